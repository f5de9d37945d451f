package org.brivivia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.brivivia.convert.XMLConverter;
import org.brivivia.defines.CivDefine;

/**
 * A symbolization of the contents of an xml file.
 *  
 * Contains code for reading lines of data from an xml file.
 * Contains code for merging the current data with another
 * 		structure of data.
 * Contains code for manipulating xml structures contained
 * 		within the data.
 * Contains code for outputing the data to an xml file.
 * 
 */
public class CivFile 
{

	/**
	 * a list of the lines of data
	 * read from the xml file
	 * 
	 */
	private List lines;
	
	
	/**
	 * a list of CivObject objects representing the 
	 * 		information contained in an xml file. A list
	 * 		of the major xml structures within the data.
	 * 
	 */
	private List objects;
	
	
	/**
	 * a list of errors occurring in the process of manipulting
	 * 		xml lines of data.
	 * 
	 */
	private List errors;
	
	
	/**
	 * the file that this CivFile symbolizes
	 * 
	 */
	private File file;
	
	
	/**
	 * the CivDefine (meta data) associated with file.
	 * Only contained for reference files.
	 * 
	 */
	private CivDefine info;
	
	
	/**
	 * Default constructor
	 *
	 */
	public CivFile()
	{
	}
	
	
	/**
	 * Reads an xml file into the lines list.
	 * 
	 * @param reader
	 * 			a link to the file open for reading.
	 * 
	 * @throws IOException
	 * 			if an error occured while reading the file
	 * 
	 */
	public void readFile(BufferedReader reader) throws IOException
	{
		// Any earlier content is discarded. Lines are stored without their terminators;
		// CivObject.writeDefinition appends the platform line separator again on output.
		lines = new LinkedList();
		String line = "";
		
		// readLine returns null only at end of stream, so an empty reader leaves lines empty
		// rather than null.
		while (line != null)
		{
			line = reader.readLine();
			if (line != null)
			{
				lines.add(line);
			}
		}
		
	}	// readFile
	
	
	/**
	 * Reads an xml file into the lines list.
	 * 
	 * @param reader
	 * 			a link to the file open for reading.
	 * 
	 * @param def
	 * 			current CivDefine information
	 * 
	 * @throws IOException
	 * 			if an error occured while reading the file
	 * 
	 */
	public void readFile(BufferedReader reader, CivDefine def) throws IOException
	{
		// The lines list must be filled before the objects are built, because the iterator below
		// walks it.
		readFile(reader);
		
		objects = new LinkedList();
		ListIterator iter = lines.listIterator();
		
		// Each readDefinition call takes one structure's lines and leaves iter at the start of the
		// next one. Every call takes at least one line, so the loop always ends. The first and
		// last entries hold the lines before the first structure and after the last one; later
		// methods treat them as header and footer.
		while (iter.hasNext())
		{
			CivObject obj = new CivObject();
			obj.readDefinition(iter, def);
			objects.add(obj);
		}
		
	}	// readFile
	
	
	/**
	 * Reads an xml file into the lines list.
	 * 
	 * @param inFile
	 * 			The file the information will be read from.
	 * 
	 * @param def
	 * 			current CivDefine information
	 * 
	 * @throws IOException
	 * 			if an error occured while reading the file.
	 * 
	 */
	public void readFile(File inFile, CivDefine def) throws IOException
	{
		// Set before reading so getFile reports this file even if building the objects fails part
		// way.
		file = inFile;

		BufferedReader reader = new BufferedReader(new FileReader(file));
		
		readFile(reader);
		reader.close();
		
		objects = new LinkedList();
		ListIterator iter = lines.listIterator();
		
		while (iter.hasNext())
		{
			CivObject obj = new CivObject();
			obj.readDefinition(iter, def);
			objects.add(obj);
		}
		
	}	// readFile
	
	
	/**
	 * Returns the file this CivFile information originated from.
	 * 
	 * @return
	 * 			the originating file.
	 * 
	 */
	public File getFile()
	{
		return file;
	}
	
	
	/**
	 * Sets the file this CivFile information originated from.
	 * 
	 * @param inFile
	 * 			the originating file.
	 * 
	 */
	public void setFile(File inFile)
	{
		file = inFile;
	}
	
	
	/**
	 * Returns the reference files' associated CivDefine information.
	 * 
	 * @return
	 * 			the reference files' CivDefine information.
	 * 
	 */
	public CivDefine getInfo()
	{
		return info;
	}
	
	
	/**
	 * Sets the reference files' associated CivDefine information.
	 * 
	 * @param info
	 * 			the reference files' CivDefine information.
	 * 
	 */
	public void setInfo(CivDefine info)
	{
		this.info = info;
	}
	
	
	/**
	 * Returns whether or not this CivFile symbolizes a reference file
	 * 
	 * @return
	 * 			true if this CivFile is a reference file
	 * 			false if this CivFile is not a reference file
	 * 
	 */
	public boolean isInfo()
	{
		if (info != null)
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Returns the objects contained within the currently
	 * 		loaded xml file.
	 * Arranged as a list of CivObject objects.
	 * 
	 * @return
	 * 			a list of xml objects
	 * 
	 */
	public List getObjects()
	{
		return objects;
	}
	
	
	/**
	 * Removes all objects equal to the objects found in the 
	 * 		parameter.
	 * Ignores header and footer objects in consideration
	 * 		of removal.
	 * 
	 * @param stdFile
	 * 			the objects to use as leading objects for removal.
	 * 
	 */
	public void removeUnchangedObjects(CivFile stdFile)
	{
		if (stdFile == null)
		{
			return;
		}
		
		// Requires both object lists to hold at least one entry; get(0) on an empty list throws
		// IndexOutOfBoundsException.
		CivObject header = (CivObject)objects.get(0);
		CivObject footer = (CivObject)objects.get(objects.size() - 1);
		CivObject stdHeader = (CivObject)stdFile.objects.get(0);
		CivObject stdFooter = (CivObject)stdFile.objects.get(stdFile.objects.size() - 1);
		CivObject obj;
		CivObject stdObj;
		ListIterator objIter = objects.listIterator();
		ListIterator stdIter;
		
		while (objIter.hasNext())
		{
			obj = (CivObject)objIter.next();
			// Compared by reference, so only the edge entries themselves are skipped, not other
			// objects whose lines happen to equal them.
			if (obj == header || obj == footer)
			{
				continue;
			}
			
			stdIter = stdFile.objects.listIterator();
			while (stdIter.hasNext())
			{
				stdObj = (CivObject)stdIter.next();
				if (stdObj == stdHeader || stdObj == stdFooter)
				{
					continue;
				}
				
				// equals requires the same id and identical lines in the same order, so an object
				// edited in any line is kept.
				if (obj.equals(stdObj))
				{
					// Removed through the iterator to avoid a ConcurrentModificationException; the
					// inner scan stops because obj is already gone.
					objIter.remove();
					break;
				}
			}
		}
		
	}	// removeUnchangedObjects
	
	
	/**
	 * Merges the CivObjects from stdFile into
	 * 		this CivFile.
	 * Overwrite objects with the same ID from
	 * 		inserting from stdFile.
	 * Inserts objects with un-matched identifiers
	 * 		into this CivFile before the first object
	 * 		without an identifier following an identified
	 * 		object, or before the last object of this CivFile.
	 * 
	 * @param stdFile
	 * 			the objects to merge into this CivFile.
	 * 
	 * @return
	 * 			true if merge was performed (objects were added or replaced)
	 * 			false if no merge was performed.
	 * 
	 */
	public boolean mergeObjects(CivFile stdFile)
	{
		CivObject sourceObj = null;
		// stdFile must not be null here.
		ListIterator stdFileObjects = stdFile.objects.listIterator();
		boolean isMerge = false;

		while (stdFileObjects.hasNext())
		{
			sourceObj = (CivObject)stdFileObjects.next();
			
			// Objects without an id, such as the header and footer, are never merged.
			if (sourceObj != null && sourceObj.isID())
			{
				if (isIDExist(sourceObj.getID()))
				{
					// replaceObject returns false when every object with that id already has
					// identical lines, so only a real change sets isMerge.
					if (replaceObject(sourceObj))
					{
						isMerge = true;
					}
				}
				else
				{
					// An insertion always changes the list, so it always counts as a merge.
					insertObject(sourceObj);
					isMerge = true;
				}
			}
			
		}	// while our objects remain
		
		return isMerge;
		
	}	// mergeObjects
	
	
	/**
	 * Inserts the parameter obj into the objects list.
	 * Inserts the object before the first xml object
	 * 		without an identifier that follows an object
	 * 		with an identifier, or before the last object.
	 * 
	 * @param obj
	 * 			CivObject to be inserted.
	 * 
	 */
	public void insertObject(CivObject obj)
	{
		boolean isID = false;
		ListIterator thisObjects = objects.listIterator();
		CivObject lastObject = null;
		
		while (thisObjects.hasNext())
		{
			lastObject = (CivObject)thisObjects.next();
			
			// Keeps walking while objects have ids or no identified object has been seen yet. It
			// stops at the first unidentified object after an identified one, which is usually the
			// footer.
			if (lastObject.isID() || ! isID)
			{
				if (lastObject.isID())
				{
					isID = true;
				}
			}
			else
			{
				break;
			}
		}
		
		// ListIterator.add inserts after the element just returned, so that element is removed and
		// re-added after obj to place obj before it. Example: [H, A, B, F] becomes [H, A, B, obj,
		// F]; with no identified objects, [H, F] becomes [H, obj, F]. The list must not be empty,
		// or remove() throws IllegalStateException.
		thisObjects.remove();
		thisObjects.add(obj);
		thisObjects.add(lastObject);
		
	}
	
	
	/**
	 * Replaces any objects of the same identifier in 
	 * 		this list of xml objects.
	 * Replaces by overwriting the object in this list
	 * 		with the encountered object in the parameter.
	 * 
	 * @param replacement
	 * 			the object to replace
	 * 
	 * @return
	 * 			true if replacement was performed (objects were replaced)
	 * 			false if no replacement was performed
	 * 
	 */
	public boolean replaceObject(CivObject replacement)
	{
		boolean replaced = false;
		ListIterator thisObjects = objects.listIterator();
		
		// Every object with a matching id is replaced, not only the first.
		while (thisObjects.hasNext())
		{
			CivObject obj = (CivObject)thisObjects.next();
			
			if (obj != null && obj.isID())
			{
				boolean isEqualID = obj.getID().equals(replacement.getID());
				boolean isEqualObj = obj.equals(replacement);
				// Identical objects are left alone so the return value reports an actual change.
				if (isEqualID && ! isEqualObj)
				{
					thisObjects.set(replacement);
					replaced = true;
				}
			}
		}
		
		return replaced;
		
	}	// replaceObject
	
	
	/**
	 * Returns the last CivObject 
	 * 		with an identifier matching 
	 * 		the parameter.
	 * 
	 * @param id
	 * 			the identifier to scan for
	 * 
	 * @return
	 * 			the xml object with the identifier id
	 * 
	 */
	public CivObject getObject(String id)
	{
		CivObject found = null;
		ListIterator thisObjects = objects.listIterator();
		
		// The scan does not stop at a match, so the last object with that id is returned; null
		// when none has it.
		while (thisObjects.hasNext())
		{
			CivObject obj = (CivObject)thisObjects.next();
			
			if (obj != null && obj.isID())
			{
				if (obj.getID().equals(id))
				{
					found = obj;
				}
			}
		}
		
		return found;
		
	}	// getObject
	
	
	/**
	 * Returns whether or not this CivFile contains
	 * 		a CivObject with an identifier matching
	 * 		the parameter.
	 * 
	 * @param id
	 * 			the identifier to search for.
	 * 
	 * @return
	 * 			true if the parameter identifier was found in this CivFile
	 * 			false if the parameter was not found in this CivFile
	 * 
	 */
	public boolean isIDExist(String id)
	{
		boolean found = false;
		ListIterator thisObjects = objects.listIterator();
		
		while (thisObjects.hasNext())
		{
			CivObject obj = (CivObject)thisObjects.next();
			
			if (obj != null && obj.isID())
			{
				if (obj.getID().equals(id))
				{
					found = true;
				}
			}
		}
		
		return found;
		
	}	// isIDExist
	
	
	/**
	 * Removes any xml tags that are in this CivFiles'
	 * 		objects and equal to tags in the parameter object
	 * 		of the same identifier.
	 * Object itself is not removed.
	 * 
	 * @param stdFile
	 * 			the tags to use as principals of removal.
	 * 
	 */
	public void removeUnneededTags(CivFile stdFile)
	{
		if (stdFile == null)
		{
			return;
		}
		
		boolean notEdge = false;
		boolean notEdgeStd = false;
		CivObject obj;
		CivObject stdObj;
		ListIterator objIter = objects.listIterator();
		ListIterator stdIter;
		
		while (objIter.hasNext())
		{
			// Evaluated before next(). hasNext() already held for the loop, so this is false only
			// for the first entry. Entries without an id are excluded by the check below.
			notEdge = (objIter.hasPrevious() && objIter.hasNext());
			obj = (CivObject)objIter.next();
			
			if (notEdge)
			{
				stdIter = stdFile.objects.listIterator();
				while (stdIter.hasNext())
				{
					notEdgeStd = (stdIter.hasPrevious() && stdIter.hasNext());
					stdObj = (CivObject)stdIter.next();
					if (notEdgeStd)
					{
						// Only the first matching object in stdFile is used for stripping.
						if (obj.getID() != null && obj.getID().equals(stdObj.getID()))
						{
							obj.stripTags(stdObj);
							break;
						}
					}
				}
			}
		}
		
	}	// removeUnneededTags
	
	
	/**
	 * Removes any objects within this CivFile data
	 * 		that contain no other data besides a type
	 * 		tag.
	 * Ignores header and footer objects in consideration
	 * 		of removal.
	 *
	 */
	public void removeTypeOnlyObjects()
	{
		// Requires at least one entry, as get(0) on an empty list throws.
		CivObject header = (CivObject)objects.get(0);
		CivObject footer = (CivObject)objects.get(objects.size() - 1);
		Iterator iter = objects.listIterator();
		
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			if (obj == header || obj == footer)
			{
				continue;
			}
			
			if (obj.hasNoTags())
			{
				iter.remove();
			}
		}
		
	}
	
	
	/**
	 * Outputs the current xml lines of data to the file provided
	 * 		by the parameter.
	 * 
	 * @param writer
	 * 			a link to the file to write to.
	 * 
	 * @throws IOException
	 * 			if an error occurs during the write.
	 * 
	 */
	public void writeFile(BufferedWriter writer) throws IOException
	{
		// objects stays null until a readFile overload taking a CivDefine has run; nothing is
		// written then. The writer is neither flushed nor closed here; the caller owns it.
		if (objects == null)
		{
			return;
		}
		
		Iterator iter = objects.iterator();
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			obj.writeDefinition(writer);
		}
		
	}	// writeFile
	
	
	/**
	 * Converts the rules, definition, structures, classes, ect.
	 * 		to the latest version contained within the parameter CivDefine.
	 * 
	 * 
	 * @param converter
	 * 			our conversion details that we operate under
	 * 
	 * @param def
	 * 			our current CivDefine that is the latest version of all structures.
	 * 
	 */
	public void convert(XMLConverter converter, CivDefine def)
	{
		// objects must have been built by readFile with a CivDefine first.
		Iterator iter = objects.iterator();
		
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			obj.convert(converter, def);
		}
		
		return;
		
	}	// convert
	
	
	/**
	 * Takes the single file supplied by the file parameter and converts it into a 
	 * 		series of multiple files. Based on the numbers of xml objects contained within.
	 * Each CivObject with an identifier is written to its own file based on the objects
	 * 		identifier.
	 * 
	 * @param file
	 * 			the single multi-tiered file to divide into different xml objects to become
	 * 			the new files
	 * 
	 * @param def
	 * 			current CivDefine which contains the prefix information that
	 * 			marks each section of the xml document as an identifier. Used as
	 * 			a basis for naming the new files. Also contains the suffix that will
	 * 			be used as a suffix of the names of the new files.
	 * 
	 * @param defConv
	 * 			conversion details applied to each new file.
	 * 
	 */
	public void writeFiles(File file, CivDefine def, XMLConverter defConv) throws IOException
	{
        errors = new LinkedList();


		// path becomes the directory with a trailing separator. Example: "/mods/Mod_X.xml" gives
		// "/mods/".
		String name = file.getName();
		String path = file.getAbsolutePath();
		int pos = path.lastIndexOf(System.getProperty("file.separator"));
		if (pos > -1)
		{
			path = path.substring(0, pos + 1);
		}
		
		String dirPath = path;
		String suffix = def.getFileSuffix();

		// Case-insensitive search for the suffix anywhere in the name. Names without it produce no
		// output. Example: name "Mod_X.xml" with suffix "X.xml" gives pos 4.
		pos = name.toUpperCase().indexOf(suffix.toUpperCase());
		if (pos == -1)
		{
			return;
		}
		
		// The suffix must not be empty, or charAt(0) throws. The underscore is added after the
		// search, so the source name need not contain it.
		if (suffix.charAt(0) != '_')
		{
			suffix = '_' + suffix;
		}
		
		// Keeps the text before the suffix as a prefix ending in '_'. With the example above, path
		// becomes "/mods/Mod_" and suffix "_X.xml".
		if (pos > 0)
		{
			path = path + name.substring(0, pos);
			if (name.charAt(pos-1) != '_')
			{
				path = path + '_';
			}
		}
		
		// Requires at least one object; the header and footer are copied into every output file.
		CivObject header = (CivObject)objects.get(0);
		CivObject footer = (CivObject)objects.get(objects.size() - 1);
		boolean newObj = true;
		int count = 1;
		File temp = null;
		File newF = null;
		BufferedWriter writer = null;
		
		Iterator iter = objects.iterator();
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			
			if (obj == header || obj == footer)
			{
				continue;
			}
			
			// A converted id that resolves outside dirPath, for example through "..", is reported
			// in errors and no file is written for it.
			if (obj.getID() != null && ! isInside(dirPath, new File(path + XMLTools.convertTagContent(obj.getID(), def.getIDPrefix()) + suffix)))
			{
				errors.add("Error processing " + obj.getID());
				continue;
			}
			
			// newObj is true once the current temporary file has received an identified object.
			// Each output file holds the header, any unidentified objects, one identified object
			// and the footer. Unidentified objects go with the identified object that follows
			// them.
			if (newObj)
			{
				newObj = false;
				
				// Finishes the previous output: footer, close, conversion, then rename to the name
				// chosen for its identified object.
				if (writer != null)
				{
					footer.writeDefinition(writer);
					writer.flush();
					writer.close();

					convertFile(temp, def, defConv);
					temp.renameTo(newF);
					newF = null;
				}
				
				// The same temporary name is reused for every output, so the previous one must be
				// renamed away first. createNewFile returns false without error if the file
				// already exists.
				temp = new File(path + "Temp" + suffix);
				try
				{
					temp.createNewFile();
				}
				catch (IOException ex)
				{
					errors.add("Error processing " + temp.getAbsolutePath());
					return;
				}
					
				try
				{
					writer = new BufferedWriter(new FileWriter(temp));
					header.writeDefinition(writer);
				}
				catch (IOException ex)
				{
					if (writer != null)
						writer.close();
					writer = null;
					temp.delete();
					errors.add("Error processing " + obj.getID());
					newF = null;
					newObj = true;
					continue;
				}
			}
			
			if (obj.getID() != null)
			{
				String filename = XMLTools.convertTagContent(obj.getID(), def.getIDPrefix());
				filename = path + filename + suffix;
				newF = new File(filename);
				// Existing files are never overwritten; a count goes before the suffix instead.
				// Example: if "/mods/Mod_Sword_X.xml" exists, "/mods/Mod_Sword1_X.xml" is tried
				// next, then "Mod_Sword2_X.xml".
				count = 0;
				while (newF.exists() == true)
				{
					count++;
					filename = XMLTools.convertTagContent(obj.getID(), def.getIDPrefix());
					filename = path + filename + count + suffix;
					newF = new File(filename);
				}
				newObj = true;
			}
			
			try
			{
				obj.writeDefinition(writer);
			}
			catch (IOException ex)
			{
				writer.flush();
				writer.close();
				writer = null;
				temp.delete();
				errors.add("Error processing " + obj.getID());
				newF = null;
				newObj = true;
			}
		}
		
		// The loop leaves the last file open, so it is finished here the same way. Objects without
		// an id after the last identified one have no name, and their file is dropped.
		if (writer != null)
		{
			footer.writeDefinition(writer);
			writer.flush();
			writer.close();
	
			convertFile(temp, def, defConv);
			if (newF != null)
				temp.renameTo(newF);
			else
				temp.delete();
		}
		
	}	// writeFiles
	
	
	/**
	 * Takes the single file supplied by the file parameter and converts it into a 
	 * 		series of multiple files. Based on the numbers of xml objects contained within.
	 * Each CivObject is written to its own file inside a directory named
	 * 		after the objects identifier.
	 * 
	 * @param file
	 * 			the single multi-tiered file to divide into different xml objects to become
	 * 			the new files
	 * 
	 * @param def
	 * 			current CivDefine which contains the suffix that will
	 * 			be used as the names of the new files.
	 * 
	 * @param defConv
	 * 			conversion details applied to each new file.
	 * 
	 * @param copySchema
	 * 			whether to copy schemaFile into each new directory.
	 * 
	 * @param schemaFile
	 * 			the schema file to copy.
	 * 
	 */
	public void writeDirectories(File file, CivDefine def, XMLConverter defConv, boolean copySchema, File schemaFile) throws IOException
	{
        // Errors are reset on each call and collected by convertFile as well.
        errors = new LinkedList();


		String path = file.getAbsolutePath();
		int pos = path.lastIndexOf(System.getProperty("file.separator"));
		if (pos > -1)
		{
			path = path.substring(0, pos + 1);
		}
		
		String suffix = def.getFileSuffix();

		// Requires at least one object; the header and footer are copied into every output file.
		CivObject header = (CivObject)objects.get(0);
		CivObject footer = (CivObject)objects.get(objects.size() - 1);
		boolean newObj = true;
		int count = 1;
		File temp = null;
		File newF = null;
		BufferedWriter writer = null;

		Iterator iter = objects.iterator();
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			
			if (obj == header || obj == footer)
			{
				continue;
			}
			
			// Each object gets a directory named from its id next to the source file; one without
			// an id uses the source file's directory. A name resolving outside that directory is
			// reported in errors and skipped.
			String dirNameObj = obj.getID() == null ? "" : XMLTools.convertDirName(obj.getID());
			String dirNameNew = path + dirNameObj;
			File dir = new File(dirNameNew);
			if (! isInside(path, dir))
			{
				errors.add("Error processing " + obj.getID());
				continue;
			}
			// mkdir returns false without error when the directory already exists.
			dir.mkdir();
			dirNameNew = dir.toString() + System.getProperty("file.separator"); 
			
			if (newObj)
			{
				newObj = false;
				
				if (writer != null)
				{
					footer.writeDefinition(writer);
					writer.flush();
					writer.close();

					convertFile(temp, def, defConv);
					temp.renameTo(newF);
					newF = null;
				}
				
				// The temporary file is created in the directory of the object that opens the
				// output.
				temp = new File(dirNameNew + "Temp" + suffix);
				try
				{
					temp.createNewFile();
				}
				catch (IOException ex)
				{
					errors.add("Error processing " + temp.getAbsolutePath());
					return;
				}
					
				try
				{
					writer = new BufferedWriter(new FileWriter(temp));
					header.writeDefinition(writer);
				}
				catch (IOException ex)
				{
					if (writer != null)
						writer.close();
					writer = null;
					temp.delete();
					errors.add("Error processing " + obj.getID());
					newF = null;
					newObj = true;
					continue;
				}
			}
			
			if (obj.getID() != null)
			{
				// The file name is the suffix alone inside the object's directory. Example:
				// "/mods/Sword/X.xml", then "/mods/Sword/1X.xml" if that exists.
				String filename = dirNameNew + suffix;
				newF = new File(filename);
				count = 0;
				while (newF.exists() == true)
				{
					count++;
					filename = dirNameNew + count + suffix;
					newF = new File(filename);
				}
				
				// The schema is copied only into directories of identified objects.
				if (copySchema)
				{
					copySchemaFile(schemaFile, new File(dirNameNew));
				}

				
				newObj = true;
			}
			
			try
			{
				obj.writeDefinition(writer);
			}
			catch (IOException ex)
			{
				writer.flush();
				writer.close();
				writer = null;
				temp.delete();
				errors.add("Error processing " + obj.getID());
				newF = null;
				newObj = true;
			}
		}
		
		if (writer != null)
		{
			footer.writeDefinition(writer);
			writer.flush();
			writer.close();
	
			convertFile(temp, def, defConv);
			if (newF != null)
				temp.renameTo(newF);
			else
				temp.delete();
		}
		
	}	// writeDirectories
	
	
	/**
	 * Reads the file supplied by the parameter and
	 * 		converts it according to the details supplied
	 * 		by the XMLConverter.
	 * 
	 * @param file
	 * 			the file to convert.
	 * 
	 * @param defConv
	 * 			conversion details gathered during the pre-conversion
	 * 			analysis steps.
	 * 
	 */
	private void convertFile(File file, CivDefine def, XMLConverter defConv)
	{
		String path = file.getAbsolutePath();
		// The converted copy is written beside the file under a longer name, for example
		// "Temp_X.xml" becomes "Temp_X.xmltemp_tmp.tmp".
		File temp = new File(path + "temp_tmp.tmp");
		try
		{
			temp.createNewFile();
		}
		catch (IOException ex)
		{
			errors.add("Error processing " + path);
			return;
		}
			
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(file));
			BufferedWriter writer = new BufferedWriter(new FileWriter(temp));

			// The file is read back into a fresh CivFile so conversion works on exactly the lines
			// just written, with header and footer included.
			CivFile civFile = new CivFile();
			civFile.readFile(reader, def);
			civFile.convert(defConv, def);
			civFile.writeFile(writer);
			
			reader.close();
			writer.flush();
			writer.close();
		}
		catch (FileNotFoundException ex)
		{
			temp.delete();
			errors.add("Error processing " + path);
			return;
		}
		catch (IOException ex)
		{
			temp.delete();
			errors.add("Error processing " + path);
			return;
		}
		
		// The original is replaced only after the converted copy has been fully written and
		// closed.
		file.delete();
		temp.renameTo(file);
		
	}	// convertFile
	
	
	/**
	 * Tests whether f lies at or below base after both are made canonical, which resolves "..".
	 * The separator is appended so that base "/mods/a" does not accept "/mods/ab". A path that
	 * cannot be resolved counts as outside.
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
	 * Copies source into the target directory under its own name. A directory given as source is
	 * ignored, and I/O errors are silently dropped.
	 */
	private void copySchemaFile(File source, File target)
	{
		byte[] buffer = new byte[4096];
		
		if (source.isDirectory())
		{
			return;
		}
		
		String path = target.getAbsolutePath();
		String sourceFile = source.getName();
		path = path + System.getProperty("file.separator") + sourceFile;
		File newF = new File(path);
		
		try
		{
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(source));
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
			target.delete();
		}
		catch (FileNotFoundException ex)
		{
		}
		catch (IOException ex)
		{
		}
		
	}	// copySchemaFile
	
	
	/**
	 * Processes all the lines currently contained within 
	 * 		this CivFile for art graphic files that need to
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
		// objects must have been built first; each object copies the art its own lines refer to.
		Iterator iter = objects.iterator();
		while (iter.hasNext())
		{
			CivObject obj = (CivObject)iter.next();
			obj.copyArt(file, source);
		}
		
	}	// copyArt
	
	
}	// CivFile
