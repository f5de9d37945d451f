package org.brivivia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.brivivia.convert.XMLConverter;
import org.brivivia.defines.CivDefine;
import org.brivivia.schema.CivTag;

/**
 * A symbolization of a collection of xml lines.
 * Used to represent xml definition structures within
 * 		an xml file such as "Class", "Unit", "UnitUpgrade",
 * 		and so forth.
 *  
 * Contains code for reading xml lines of data from a
 * 		different list.
 * Contains code for merging the current data with another
 * 		structure of data.
 * Contains code for manipulating xml structures contained
 * 		within the data.
 * Contains code for outputing the data to an xml file.
 * 
 */
public class CivObject 
{

	/**
	 * A list of xml data. 
	 * All of which is contained within the symbolized
	 * 		xml structure.
	 * 
	 */
	private List lines;
	
	
	/**
	 * If applicable, represents the value associated with
	 * 		the top identifier tag in the xml structure.
	 * 
	 */
	private String id;
	
	
	/**
	 * Default construction
	 * 
	 */
	public CivObject()
	{
	}
	
	
	/**
	 * Reads the necessary number of lines from the ListIterator so as to
	 * 		create the lines of the xml structure.
	 * Lines stop being added to lines list once the end of the current xml
	 * 		structure has been reached.
	 * If the start of the next xml structure is reached, the ListItertor
	 * 		will be rolled back one index so that the next time 
	 * 		readDefinition is called, it will start from the top
	 * 		line of the next xml object in the file.
	 * 
	 * @param iter
	 * 			a ListIterator of characther strings (xml lines) that is pre-set
	 * 			to the start of the new object.
	 * 			Will be altered by this method.
	 * 
	 * @param def
	 * 			CivDefine that contains the start and identifier tags
	 * 
	 */
	public void readDefinition(ListIterator iter, CivDefine def)
	{
		lines = new LinkedList();

		// Derived by replacing the leading '<'. Example: "<Unit>" gives "</Unit>". This assumes
		// the start tag begins with '<' and has no attributes.
		String endtag = "</" + def.getStartTag().substring(1); 
		
		// Counts the lines taken in this call. Lines tested while count is 0 can neither end the
		// object nor supply its id, so an object always begins at its first line.
		int count = 0;
		
		while (iter.hasNext())
		{
			String line = (String)iter.next();
			if (line == null)
			{
				// Null entries are skipped and not counted.
				continue;
			}

			// The id tag may appear anywhere in a later line. When several lines match, the last
			// one wins.
			if (line.indexOf(def.getIDTag()) > -1 && count > 0)
			{
				id = XMLTools.getTagContent(line);
			}
			
			if (line.indexOf(def.getStartTag()) > -1  && count != 0)
			{
				// A start tag on a later line belongs to the next structure. The iterator steps
				// back so the next call begins on it.
				if (iter.hasPrevious())
				{
					iter.previous();
				}
				break;
			}
			
			lines.add(line);
			
			// The end tag line is kept before stopping, so the structure ends on its closing line.
			if (line.indexOf(endtag) > -1)
			{
				if (count != 0)
				break;
			}
			
			count++;
		}
		
	}	// readDefinition
	
	
	/**
	 * Writes the lines of xml data contained within 
	 * 		this xml structure
	 * 
	 * @param writer
	 * 			a link open and ready to write to the
	 * 			file specified for output.
	 * 
	 * @throws IOException
	 * 			if we encounter an error while writing to
	 * 			the file.
	 * 
	 */
	public void writeDefinition(BufferedWriter writer) throws IOException
	{
		if (lines != null)
		{
			Iterator iter = lines.iterator();
			while (iter.hasNext())
			{
				String line = (String)iter.next();
				// Each stored line gets the platform separator again, so output line endings
				// follow the running system.
				line = line + System.getProperty("line.separator");
				writer.write(line, 0, line.length());
			}
		}
		
	}	// writeDefinition
	

	/**
	 * Converts our current lines according to
	 * 		our conversion information stored within
	 * 		whichever CivDefine object we receive.
	 * An identifier must be contained within the xml
	 * 		structure for conversion to take place.
	 * 
	 * @param converter
	 * 			the detailed conversion factors.
	 * 
	 * @param def
	 * 			identification information that
	 * 			guides the conversion (information on
	 * 			exactly what we are converting).
	 * 
	 */
	public void convert(XMLConverter converter, CivDefine def)
	{
		// Only identified objects are converted; the header and footer pass through unchanged.
		if (id != null)
		{
			lines = converter.convert(lines, def);
			return;
		}
		
	}	// convert
	
	
	/**
	 * Returns the identifier of this xml structure.
	 * Identifiers are defined within the meta data and found within
	 * 		the xml file.
	 * 
	 * @return
	 * 			the value in the identifier tag of this xml structure.
	 * 
	 */
	public String getID()
	{
		return id;
	}
	
	
	/**
	 * Determines if the paramter symbolizes the same xml structure
	 * 		with the same xml lines of data.
	 * 
	 * @return
	 * 			true if all structure members and xml data lines are equal
	 * 			false if any structure members or xml data are different
	 * 
	 */
	public boolean equals(Object o)
	{
		
		if (o == null)
		{
			return false;
		}
		
		boolean equal = false;

		if (this.getClass().equals(o.getClass()))
		{
			CivObject other = (CivObject)o;
			
			// Ids must both be null or be equal before any lines are compared.
			if (id == null)
			{
				if (other.id == null)
				{
					equal = true;
				}
			}
			else
			{
				if (other.id != null)
				{
					if (id.equals(other.id))
					{
						equal = true;
					}
				}
			}
			
			if (equal)
			{
				Iterator thisIter = lines.iterator();
				Iterator otherIter = other.lines.iterator();
				String line1;
				String line2;
				
				while (thisIter.hasNext())
				{
					line1 = (String)thisIter.next();
					// line2 stays null when the other object has fewer lines, which makes the
					// comparison fail.
					line2 = null;
					
					if (otherIter.hasNext())
					{
						line2 = (String)otherIter.next();
					}
					
					if (! line1.equals(line2))
					{
						equal = false;
						break;
					}
				}
				
				// Extra lines in the other object also make them unequal.
				if (otherIter.hasNext())
				{
					equal = false;
				}
				
				return equal;
			}
			else
			{
				return equal;
			}
			
		}
		else
		{
			return equal;
		}
		
	}
	
	
	/**
	 * Removes all xml tags found within the parameter
	 * 		CivObject that also match the xml tags
	 * 		found in this xml object.
	 * Tags that are matched are removed from this object's
	 * 		xml lines.
	 * Object itself is not removed.
	 * Nothing is done if the identifiers differ.
	 * 
	 * @param orig
	 * 			the xml object with the xml tags
	 * 
	 */
	public void stripTags(CivObject orig)
	{
		// id must not be null here; objects with different ids are left unchanged.
		if (! id.equals(orig.id))
		{
			return;
		}
		
		CivTag thisTags = CivTag.createTag(lines);
		CivTag origTags = CivTag.createTag(orig.lines);
		
		CivTag.stripTags(thisTags, origTags);
		
		lines = CivTag.toLines(thisTags);
		
	}	// stripTags
	
	
	/**
	 * Returns whether or not this xml object has any
	 * 		meaningful tags.
	 * Meaningful tags are opening tags found on the lines
	 * 		following the line that contains the type tag.
	 * 
	 * @return
	 * 			true if the xml object has a type tag and no
	 * 				opening tags after it
	 * 			false otherwise
	 * 
	 */
	public boolean hasNoTags()
	{
		boolean typeFound = false;
		boolean tagFound = false;
		
		Iterator iter = lines.iterator();
		
		while (iter.hasNext())
		{
			String line = (String)iter.next();
			
			int pos = -1;
			
			// Only lines after the "<Type>" line are scanned. The Type line itself is tested for
			// "<Type>" after this scan, so its own tags never count.
			if (typeFound)
			{
				pos = 0;
				boolean first = true;
				while (pos != -1)
				{
					if (! first)
					{
						pos = line.indexOf('<', pos+1);
					}
					else
					{
						pos = line.indexOf('<');
						first = false;
					}
					
					if (pos != -1)
					{
						// closing tags do not count
						if (line.substring(pos+1, pos+2).equals("/"))
						{
							continue;
						}
					}
					else
					{
						break;
					}
					
					tagFound = true;
					break;
				}
			}
			
			pos = line.indexOf("<Type>");
			if (pos != -1)
			{
				typeFound = true;
			}
			
		}	// while xml object has lines to process
		
		// Objects without a "<Type>" line always return false.
		if (typeFound && ! tagFound)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}	// hasNoTags
	
	
	/**
	 * Returns whether or not this xml object has an
	 * 		associated identifier.
	 * 
	 * @return
	 * 			true if this xml object has an identifier
	 * 			false if this xml object does not have an
	 * 				identifier.
	 * 
	 */
	public boolean isID()
	{
		
		if (getID() != null)
		{
			return true;
		}
		
		return false;
		
	}
	
	
	/**
	 * Tests whether f lies at or below base after both are made canonical, which resolves "..". A
	 * path that cannot be resolved counts as outside.
	 */
	private static boolean isInside(String base, File f)
	{
		try
		{
			String b = new File(base).getCanonicalPath();
			String p = f.getCanonicalPath();
			return p.equals(b) || p.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
		}
		catch (IOException ex)
		{
			return false;
		}
	}
	
	
	/**
	 * Copies the files contained within the files list
	 * 		from their current location under path to the
	 * 		same relative location under target.
	 * Existing files are not overwritten.
	 * 
	 */
	private void copyFiles(List files, String path, String target)
	{
		byte[] buffer = new byte[4096];
		
		Iterator iter = files.iterator();
		while (iter.hasNext())
		{
			File file = (File)iter.next();
			
			if (file.isDirectory())
			{
				continue;
			}
			
			String filePath = file.getAbsolutePath();
			// The part of the absolute path after path is kept below target. Example: path
			// "/src/Art" and file "/src/Art/a.dds" with target "/out/Art" give "/out/Art/a.dds".
			filePath = target + filePath.substring(path.length());
			File newF = new File(filePath);
			if (newF.exists())
			{
				continue;
			}
			
			try
			{
				BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
				BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(newF));
				
				int num = 0;
				
				while (num != -1)
				{
					num = in.read(buffer, 0, buffer.length);
					if (num != -1)
					{
						out.write(buffer, 0, num);
					}
				}
				
				in.close();
				out.flush();
				out.close();
			}
			catch (FileNotFoundException ex)
			{
			}
			catch (IOException ex)
			{
			}
			
		}	// while
		
	}	// copyFiles
	
	
	/**
	 * Copies the file at the location contained in the
	 * 		path parameter to the target location directory.
	 * 
	 * @param path
	 * 			the relative path of the file to be copied.
	 * 			The full path to this file is contructed from considering
	 * 			the parameter path relative to the source directory.
	 * 
	 * @param target
	 * 			the directory of files to copy path to.
	 * 
	 */
	private void copyFile(String path, String source, String target)
	{
		String baseSource = source;
		String baseTarget = target;
        // The path uses '/' as in the xml. Each leading segment is added to both source and
        // target, and missing target directories are created one level at a time.
        int pos = path.indexOf('/');
		while (pos != -1)
		{
			String subdir = path.substring(0, pos);
			source = source + System.getProperty("file.separator") + subdir;
			target = target + System.getProperty("file.separator") + subdir;
			
			path = path.substring(pos + 1);
			
			File dir = new File(target);
			// Every step is checked against the starting directories. The walk stops without
			// copying as soon as either side would leave them.
			if (! isInside(baseTarget, dir) || ! isInside(baseSource, new File(source)))
			{
				return;
			}
			if (! dir.exists())
			{
				dir.mkdir();
			}
			
			pos = path.indexOf('/');
		}
		
		// Example: "Art/Units/b.dds" creates target/Art and target/Art/Units, then copies b.dds.
		String file = source + System.getProperty("file.separator") + path;
		if (! isInside(baseSource, new File(file))
				|| ! isInside(baseTarget, new File(target + System.getProperty("file.separator") + path)))
		{
			return;
		}
		List list = new LinkedList();
		list.add(new File(file));
		copyFiles(list, source, target);
		
	}	// copyFile
	
	
	/**
	 * Copies the files of the directory containing the path
	 * 		parameter to the target location directory.
	 * A tree of directories from the path parameter will be
	 * 		built relative to the target directory.
	 * 
	 * @param path
	 * 			the relative path of the art to be copied.
	 * 			The full path is contructed from considering
	 * 			the parameter path relative to the source directory.
	 * 
	 * @param target
	 * 			the directory to copy path to.
	 * 
	 */
	private void copyDir(String path, String source, String target)
	{
		String baseSource = source;
		String baseTarget = target;
        // Same walk as copyFile, but the final segment is dropped. Every file in the directory
        // holding it is copied; subdirectories are skipped by copyFiles.
        int pos = path.indexOf('/');
		while (pos != -1)
		{
			String subdir = path.substring(0, pos);
			source = source + System.getProperty("file.separator") + subdir;
			target = target + System.getProperty("file.separator") + subdir;
			
			path = path.substring(pos + 1);
			
			File dir = new File(target);
			if (! isInside(baseTarget, dir) || ! isInside(baseSource, new File(source)))
			{
				return;
			}
			if (! dir.exists())
			{
				dir.mkdir();
			}
			
			pos = path.indexOf('/');
		}
		
		List list = new LinkedList();

		File file = new File(source);
		String[] files = file.list();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				list.add(new File(file.getAbsolutePath() + File.separator + files[i]));
			}
		}
		
		copyFiles(list, source, target);
		
	}	// copyDir
	
	
	/**
	 * Copies the button file as specified in the parameter
	 * 		line to the file directory.
	 * 
	 * @param line
	 * 			the line of xml that contains the button
	 * 
	 * @param file
	 * 			the file that this object is currently located in
	 * 			to which the button will be copied to.
	 * 
	 */
	private void copyButton(String line, File file, String source)
	{
		
		int pos = line.indexOf("<Button>");
		if (pos == -1)
		{
			return;
		}
		
		// 8 is the length of "<Button>".
		String buttonPath = line.substring(pos + 8);
		pos = buttonPath.indexOf("</Button>");
		if (pos == -1)
		{
			return;
		}
		buttonPath = buttonPath.substring(0, pos);
		
		// An empty value, or one starting with ',', names no file path and is skipped.
		if (buttonPath.length() == 0 || buttonPath.charAt(0) == ',')
		{
			return;
		}
		
		String target = file.getAbsolutePath();
		pos = target.lastIndexOf(System.getProperty("file.separator"));
		if (pos == -1)
		{
			return;
		}
		// Target is the directory that holds file.
		target = target.substring(0, pos);
		
		copyFile(buttonPath, source, target);
		
	}	// copyButton
	
	
	/**
	 * Copies the nif file as specified in the parameter
	 * 		line to the file directory.
	 * 
	 * @param line
	 * 			the line of xml that contains the art
	 * 
	 * @param file
	 * 			the file that this object is currently located in
	 * 			to which the art will be copied to.
	 * 
	 */
	private void copyArt(String line, File file, String source)
	{
		
		int pos = line.indexOf("<NIF>");
		if (pos == -1)
		{
			return;
		}
		
		// 5 is the length of "<NIF>".
		String nifPath = line.substring(pos + 5);
		pos = nifPath.indexOf("</NIF>");
		if (pos == -1)
		{
			return;
		}
		
		nifPath = nifPath.substring(0, pos);
		
		String target = file.getAbsolutePath();
		pos = target.lastIndexOf(System.getProperty("file.separator"));
		if (pos == -1)
		{
			return;
		}
		target = target.substring(0, pos);
		
		// The whole directory holding the NIF is copied, not only the NIF itself.
		copyDir(nifPath, source, target);
		
	}	// copyArt
	
	
	/**
	 * Processes all the lines currently contained within 
	 * 		this xml object for art graphic files that need to
	 * 		be copied from their current location to a location
	 * 		specified by the parameter.
	 * For each art file, this will create the necessary directory
	 * 		heirarchies leading to the copied file in the secondary
	 * 		location.
	 * 
	 * @param file
	 * 			the file location to copy the art files to.
	 * 
	 * @param source
	 * 			the location to copy the art from.
	 * 
	 */
	public void copyArt(File file, String source)
	{
		Iterator iter = lines.iterator();
		while (iter.hasNext())
		{
			String line = (String)iter.next();
			// Every line is checked for both a button and a NIF entry.
			copyButton(line, file, source);
			copyArt(line, file, source);
		}
		
	}	// copyArt
	
	
}	// CivObject
