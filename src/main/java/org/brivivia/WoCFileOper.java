package org.brivivia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.brivivia.screen.CivConvInfo;

/**
 * The super class for any process of the application that
 * 		requires operation on a list of files.
 *
 */
public class WoCFileOper
{

	/**
	 * Stores the list of errors that occurred during
	 * 		the processing of each file.
	 * 
	 */
	protected List errors;
	
	
	/**
	 * Stores the user selected application settings that 
	 * 		designates to us where to get our source file
	 * 		information from for generation.
	 * 
	 */
	protected CivConvInfo info;
	
	
	/**
	 * Compares against the suffix of the currently selected definition.
	 */
	protected boolean suffixMatch(File file)
	{
		return suffixMatch(file, info.getDefinition().getFileSuffix());
	}
	
	
	/**
	 * Case-insensitive match on the end of the name. Example: "unit.XML" matches ".xml"; a name
	 * shorter than the suffix never matches.
	 */
	protected boolean suffixMatch(File file, String suffix)
	{
		String name = file.getName();
		if (name.length() < suffix.length())
		{
			return false;
		}
		name = name.substring(name.length() - suffix.length(), name.length());
		name = name.toUpperCase();
		suffix = suffix.toUpperCase();
		
		return name.equals(suffix);
		
	}	// suffixMatch
	
	
	/**
	 * Appends the directory's entries to the end of list. file must be a readable directory, since
	 * the loop reads files.length.
	 */
	protected void appendFiles(File file, List list)
	{
		String[] files = file.list();
		for (int i = 0; i < files.length; i++)
		{
			list.add(new File(file.getAbsolutePath() + File.separator + files[i]));
		}
		
	}	// appendFiles
	
	
	/**
	 * Traverses the directory tree starting at path.
	 * Returns the absolute path of the first file found whose
	 * 		name ends with the definition's file suffix,
	 * 		or null if there is none.
	 * 
	 */
	protected String findPath(String path)
	{
		
		String location = null;
		
		File file = new File(path);
		List list = new LinkedList();
		list.add(file);
		boolean found = false;
		
		// Entries are taken from the front and directory contents are added at the back, so the
		// tree is searched breadth-first and the shallowest match wins.
		while (! list.isEmpty() && location == null)
		{
			file = (File)list.get(0);
			list.remove(0);
				
			if (file.isDirectory())
			{
				appendFiles(file, list);
				continue;
			}

			if (suffixMatch(file))
			{
				location = file.getAbsolutePath();
			}
			
		}
		
		return location;

	}	// findPath


	/**
	 * Performs any and all checks necessary prior to
	 * 		processing all files in the file list.
	 * Default version always returns true.
	 * 
	 * @return whether or not to proceed with processing
	 * 			all the files
	 * 			false if processing files should not be undertaken
	 * 			true if processing should be undertaken
	 * 
	 */
	protected boolean processCheck()
	{
		return true;
	}
	
	
	/**
	 * Performs any and all necessary processing on the 
	 * 		file received by the file parameter.
	 * 
	 * @param file
	 * 			a link to the file object to be processed.
	 * 
	 */
	protected void processFile(File file)
	{
	}


	/**
	 * Processes every file in the list.
	 * Directories are expanded into their contents, which
	 * 		are processed in turn.
	 * 
	 * @param list
	 * 			the files and directories to process.
	 * 			Emptied by this method.
	 * 
	 */
	protected void processList(List list)
	{
		errors = new LinkedList();
		
		// When the check fails, list is left untouched and nothing is processed.
		if (! processCheck())
		{
			return;
		}
		
		// Directories are expanded at the back of the list, so files are processed in
		// breadth-first order.
		while (! list.isEmpty())
		{
			File file = (File)list.get(0);
			list.remove(0);
			
			if (file.isDirectory())
			{
				appendFiles(file, list);
				continue;
			}
			processFile(file);
		}
		
	}	// processList

}	// WoCFileOper
