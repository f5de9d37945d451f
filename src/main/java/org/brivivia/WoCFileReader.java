/*
 * Collects the game XML files under a path into CivFile objects, one pass per CivConvInfo
 * definition, and keeps them in a list that the merge code and orderByMLF work on. read sets each
 * definition in turn and passes the path to processList, and processFile parses every file whose
 * name ends in the current definition's suffix. Failures go to the inherited errors list and to
 * the panel, and read summarizes them at the end. civFiles is never cleared, so repeated read
 * calls append to it.
 */
package org.brivivia;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.brivivia.convert.XMLAndDependency;
import org.brivivia.defines.CDAudioDefines;
import org.brivivia.screen.CivConvInfo;
import org.brivivia.screen.WoCInstallMainPanel;

public class WoCFileReader extends WoCReader {

	private WoCInstallMainPanel main;
	private List civFiles;
	private CivFile stdFile;
	private String path="";
	private CivFile mlfCivFile=null;
	
	/**
	 * Default definition set; read replaces it with the array it is given.
	 */
	private CivConvInfo[] infos = {new CivConvInfo("Generic", new CDAudioDefines(),
			                                       new XMLAndDependency())
	                              };

	public WoCFileReader(WoCInstallMainPanel main) {
		super(null);
		this.main=main;
		civFiles=new LinkedList();
	}
	
	public void setInfos(CivConvInfo[] infos) {
		this.infos=infos;
	}
	
	/**
	 * Sort the list of civFiles by the order of the MLF_Tag options
	 * Those that don't match any MLF_Tag option are dropped from the list.
	 * @param mlfReader WoCFileReader which has read the MLF_Tag.xml file.
	 */
	public void orderByMLF(WoCFileReader mlfReader) {
		List civFilesSorted = new LinkedList();
		// The MLF reader must hold at least one file, or get(0) throws; only its first file
		// supplies the ordering.
		mlfCivFile=(CivFile) mlfReader.getCivFiles().get(0);
		List mlf = mlfCivFile.getObjects();
		if (mlf == null)
			mlf = new LinkedList();
		Iterator iterMLF=mlf.iterator();
		while (iterMLF.hasNext()) {
			CivObject mlfObject=(CivObject) iterMLF.next();
			String mlfID=mlfObject.getID();
			if (mlfID != null) {
				mlfID=mlfID.toLowerCase(Locale.ENGLISH);
				Iterator iterCivFile=civFiles.iterator();
				// Every file whose lower-cased path contains the ID is appended, so a file
				// matching two IDs appears twice and one matching none is lost; for IDs "a" and
				// "b", a path ending in ab.xml is added once for each.
				while (iterCivFile.hasNext()) {
					CivFile civFile=(CivFile) iterCivFile.next();
					String filePath = civFile.getFile().getPath().toLowerCase(Locale.ENGLISH);
					if (filePath.indexOf(mlfID)>=0) {
						civFilesSorted.add(civFile);
					}
				}
			}
		}
		civFiles=civFilesSorted;
	}
	
	public void processFile(File file) {
		if (file.getName().endsWith(info.getDefinition().getFileSuffix())) {
			try {
				stdFile = new CivFile();
				stdFile.readFile(file,info.getDefinition());
				stdFile.setInfo(info.getDefinition());
				civFiles.add(stdFile);
			} catch (Exception ex) {
				errors.add("Error processing " + file.getPath());
				main.setErrorText("Error processing " + file.getPath());
			}
			// Logged even after a parse failure, since it follows the catch.
			main.setLogText("File processed: " + file.getPath());
		}
	}
	
	public List getCivFiles() {
		return civFiles;
	}
	public void setDefinition(CivConvInfo info) {
		this.info=info;
	}
	
	public void read(String path, CivConvInfo[] infos) {
		this.path=path;
		this.infos=infos;
		for (int i=0; i < infos.length; i++) {
			setDefinition(infos[i]);
			File file = new File(path);
			List list = new LinkedList();
			list.add(file);
			processList(list);
		}
		/*
		 * Write successfull read of Civ4 files to status line and end.
		 */
		if (errors.isEmpty()) {
			main.setMessageText("Successfully read files on path " + path);
		} else {
			String message="The following errors occurred : \n\n";
			Iterator iter=errors.iterator();
			while (iter.hasNext()) {
				message += iter.next() + "\n";
			}
			main.setErrorText(message);
		}
	}
	public void setPath(String inPath) {
		path=inPath;
	}
	public String getPath() {
		return path;
	}
}
