package org.brivivia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.brivivia.screen.WoCInstallMainPanel;

/**
 * Merges the XML files read by a source WoCFileReader into those
 * of a target WoCFileReader.
 *
 */
public class WoCMerger {

	private WoCInstallMainPanel main;
	
	public WoCMerger(WoCInstallMainPanel main) {
		this.main=main;
	}

	/**
	 * Returns only the target files that took new objects. A source whose merge reports nothing
	 * new is logged as already merged and left out.
	 */
	public List mergeCivFiles(WoCFileReader target, WoCFileReader source) throws Exception {
		/*
		 * Process Merge files
		 */
		List sources = source.getCivFiles();
		List targets = target.getCivFiles();
		List mergedCivFiles = new LinkedList();
		Iterator iterS = sources.iterator();
		while (iterS.hasNext()) {
			CivFile srcCivFile = (CivFile) iterS.next();
			CivFile targetCivFile=null;
			try {
				targetCivFile = getCivFile(targets,srcCivFile);
				// getCivFile throws when no target matches. The catch block then creates the
				// default file and retries.
				if (targetCivFile.mergeObjects(srcCivFile)) {
					main.setLogText("Merge processed successfully: " + srcCivFile.getFile().getPath());
					mergedCivFiles.add(targetCivFile);
				} else {
					main.setMessageText("Already merged: " + srcCivFile.getFile().getPath());
				}
			} catch (Exception e) {
				// Not found, process with default bts file
				String srcName=srcCivFile.getInfo().getFileSuffix(); // src File= Default BTS
				File defaultSource=new File(srcName);
				// This strips the file name from the working-directory path and climbs two levels
				// with the platform's separators. For example, /a/b/c becomes
				// /a/b/c/../../Assets/XML/Audio, which is /a/Assets/XML/Audio.
				String targetPath=defaultSource.getAbsolutePath().replace(File.separator + srcName,"");
				targetPath+=WoCInstallMainPanel.XMLAUDIO_DIR;
				File defaultTarget = new File(targetPath + File.separator + srcName); 
				copyFile(defaultTarget,defaultSource);
				main.setLogText("Default BTS file created: "+ defaultTarget.getAbsolutePath());
				// Refresh target reader
				targetPath=target.getPath();
				// The reloaded reader only supplies the new default file, which joins the targets,
				// so files that earlier sources merged into keep their merges.
				target=new WoCFileReader(main);
				target.read(targetPath,WoCInstallMainPanel.infos);
				// Retry target file
				// A second miss is not caught here, so the exception leaves mergeCivFiles.
				targetCivFile = getCivFile(target.getCivFiles(),srcCivFile);
				targets.add(targetCivFile);
				
				if (targetCivFile.mergeObjects(srcCivFile)) {
					main.setLogText("Merge processed successfully: " + srcCivFile.getFile().getPath());
					mergedCivFiles.add(targetCivFile);
				} else {
					main.setMessageText("Already merged: " + srcCivFile.getFile().getPath());
				}
			}
		}
		return mergedCivFiles;
	}

	private void copyFile(File target, File source) throws IOException {
		BufferedReader sourceReader = new BufferedReader(new FileReader(source));
		BufferedWriter targetWriter = new BufferedWriter(new FileWriter(target));
		String line = "";
		while (line != null) {
			line = sourceReader.readLine();
			if (line != null) {
				// Lines are rewritten with the platform separator, so line endings follow the
				// platform. A last line without a newline gains one.
				String lineCR = line + System.getProperty("line.separator");
				targetWriter.write(lineCR,0,lineCR.length());
			}
		}
		sourceReader.close();
		targetWriter.close();
		main.setLogText("File copied " + source.getPath());
	}
	
	private CivFile getCivFile(List files, CivFile civfile) throws Exception {
		CivFile target=null;
		Iterator iterT = files.iterator();
		while (iterT.hasNext()) {
			target=(CivFile) iterT.next();
			String civFileName = civfile.getFile().getName();
			String targetFileName = target.getFile().getName();
			// The first target whose name ends the source name wins. For example, xAudio.xml
			// matches Audio.xml.
			if (civFileName.endsWith(targetFileName)) {
				break;
			}
			// Resetting here means a null after the loop signals that no file matched.
			target = null;
		}
		if (target == null) {
			throw new Exception();
		}
		return target;
	}
}
