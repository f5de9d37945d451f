/*
 * Converts the game XML files under the panel's conversion path, reading each into a CivFile and
 * writing it under the target path through the chosen converter. convert picks the definition from
 * the option panel first, because readStdFile and splitFile both read info. In changed-only mode
 * it then loads a reference file from the game install, which splitFile uses to drop objects that
 * match it. Errors go into the errors list instead of stopping the run, and the collected list
 * becomes the panel's final message.
 */
package org.brivivia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.brivivia.screen.WoCConvMainPanel;
import org.brivivia.screen.WoCConvOptionPanel;

public class WoCReader extends WoCFileOper {

	private WoCConvMainPanel main;
	private CivFile stdFile;
	
	public WoCReader(WoCConvMainPanel main) {
		this.main=main;
	}
	
	/**
	 * Tries the Beyond the Sword, then Warlords, then base Assets/XML folders under the game path,
	 * falling back whenever findPath yields null; outside changed-only mode it returns null.
	 */
	private String findCivPath() {
		boolean changed=main.isChangedOnly();
		String path=null;
		if (changed) {
			path=main.getCivPath();
			path=path+System.getProperty("file.separator")+"Beyond the Sword";
			path=path+System.getProperty("file.separator")+"Assets";
			path=path+System.getProperty("file.separator")+"XML";
			path=findPath(path);
			if (path == null) {
				path=main.getCivPath();
				path=path+System.getProperty("file.separator")+"Warlords";
				path=path+System.getProperty("file.separator")+"Assets";
				path=path+System.getProperty("file.separator")+"XML";
				path=findPath(path);
			}
			if (path == null) {
				path=main.getCivPath();
				path=path+System.getProperty("file.separator")+"Assets";
				path=path+System.getProperty("file.separator")+"XML";
				path=findPath(path);
			}
		}
		return path;
	}
	
	private void readStdFile() {
		// Reset so a missing reference file leaves stdFile null rather than holding one from an
		// earlier run.
		stdFile=null;
		if (main.isChangedOnly()) {
			String path = findCivPath();
			if (path != null) {
				File file = new File(path);
				try {
					BufferedReader reader = new BufferedReader(
							                    new FileReader(file));
					stdFile = new CivFile();
					try {
						stdFile.readFile(reader,info.getDefinition());
					} finally {
						reader.close();
					}
				} catch (FileNotFoundException ex) {
					errors.add("Error processing " + path);
				} catch (IOException ex) {
					errors.add("Error processing " + path);
				}
			}
		}
		
	}

	public void convert() {
		
		// Must run before readStdFile, which parses with info.getDefinition().
		setDefinition();
		readStdFile();
		File file = new File(main.getConvPath());
		List list = new LinkedList();
		list.add(file);
		processList(list);
		/*
		 * Write successfull conversion of Civ4 files and end.
		 */
		if (errors.isEmpty()) {
			main.setText("All files processed successfully.");
		} else {
			String message="The following errors occurred : \n\n";
			Iterator iter=errors.iterator();
			while (iter.hasNext()) {
				message += iter.next() + "\n";
			}
			main.setText(message);
		}
	}
	
	private void setDefinition() {
		info=WoCConvOptionPanel.infos[main.getOption()];
	}
	
	protected boolean processCheck() {
		if (info == null) 
			errors.add("Undefined option !");
		return info != null;
	}
	
	protected void processFile(File file) {
		splitFile(file);
	}
	
	/**
	 * Mirrors the file's folders below the source path under the target path, creating each
	 * missing level in turn so parents exist before mkdir runs on children. For source /src,
	 * target /out and file /src/a/b/x.xml, subdirs becomes a/b, /out/a and /out/a/b are created,
	 * and /out/a/b/x.xml is returned; a file directly in /src maps to /out/x.xml. The file's
	 * absolute path must start with the source path plus one separator.
	 */
	private File prepareTarget(File file) {
		// COPY DIR STRUCT. IF TARGET <> SOURCE
		String source=main.getConvPath();
		String target = main.getTargetPath();
		if (source.equals(target)) 
			return file;
			
		String path = file.getAbsolutePath();
		String subdirs = path.substring(source.length() + 1);
		int pos = subdirs.lastIndexOf(System.getProperty("file.separator"));
		if (pos > -1) {
			subdirs = subdirs.substring(0,pos); // Last portion is file name.
		} else {
			subdirs = null;
		}
		String subdir = target;
		while (subdirs != null) {
			pos = subdirs.indexOf(System.getProperty("file.separator"));
			if (pos > -1) {
				subdir += System.getProperty("file.separator") +
				          subdirs.substring(0,pos);
				subdirs = subdirs.substring(pos + 1);
			} else {
				subdir += System.getProperty("file.separator") +
				          subdirs;
				subdirs = null;
			}
			File dir = new File(subdir);
			if (!dir.exists())
				dir.mkdir();
		}
		subdir += System.getProperty("file.separator") + file.getName();

		return new File(subdir);
	}
	
	private void splitFile(File file) {
		if (!suffixMatch(file)) 
			return;
		String path = file.getAbsolutePath();
		File target = prepareTarget(file);
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			CivFile civFile = new CivFile();
			try {
				civFile.readFile(reader,info.getDefinition());
			} finally {
				reader.close();
			}
			// Tag stripping only applies in changed-only mode, as it also compares against
			// stdFile.
			if (main.isChangedOnly()) { // Remove all unchanged Elements
				civFile.removeUnchangedObjects(stdFile);
				if (main.isStripTags()) {
					civFile.removeUnneededTags(stdFile);
					civFile.removeTypeOnlyObjects();
				}
			}
			if (!main.isFiraxisOriginal()) {
				civFile.writeFiles(target,info.getDefinition(),
						                  info.getConverter());
			} else { // Firaxis original
				File schemaFile = new File(main.getSchemaPath());
				civFile.writeDirectories(target,info.getDefinition(),
						  info.getConverter(),
						  main.isCopySchema(),
						  schemaFile);
			}
		} catch (FileNotFoundException ex) {
			errors.add("Error processing " + path);
		} catch (IOException ex) {
			errors.add("Error processing " + path);
		}
	}
}
