/*
 * Tests the install panel, which merges each module's AudioDefines into the mod's
 * Assets/XML/Audio/AudioDefines.xml and logs its steps in a text area. Building the panel runs the
 * whole install. Each test first clears the Modules folder and the mod's XML tree, then writes a
 * mod file and module files. It builds the panel and checks the merged file and the log. The cases
 * cover replacing and adding sounds, creating the mod file from a default, modules already merged,
 * ordering by the loading controls, and merges that come before a default file is created.
 */
package org.brivivia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.swing.JTextArea;

import org.brivivia.CivFileTest;
import org.junit.Before;
import org.junit.Test;

/**
 * The install works on the working directory, which the build sets to a mod's Assets/Modules
 * folder; each test lays out the mod around it anew.
 */
public class WoCInstallMainPanelTest {

	/**
	 * The working directory must be the Modules folder, and the mod root is two levels up, above
	 * Assets/Modules.
	 */
	private File modules = new File("").getAbsoluteFile();
	private File mod = modules.getParentFile().getParentFile();
	private File modFile = new File(mod, "Assets/XML/Audio/AudioDefines.xml");

	/**
	 * Deletes children before their parent, since File.delete fails on a folder that is not empty.
	 * listFiles returns null for a plain file, which ends the loop.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			delete(children[i]);
		file.delete();
	}

	@Before
	public void clean() {
		// Fails before anything is deleted unless the working directory is named Modules.
		assertEquals("Modules", modules.getName());
		File[] children = modules.listFiles();
		for (int i = 0; i < children.length; i++)
			delete(children[i]);
		// Removes the mod's whole XML tree, so no test starts with a mod file.
		delete(new File(mod, "Assets/XML"));
	}

	/** An AudioDefines file holding the given sound ids and file names, in pairs. */
	private static String audio(String[] sounds) {
		String text = "<?xml version=\"1.0\"?>\n<Civ4AudioDefines xmlns=\"x-schema:AudioDefinesSchema.xml\">\n\t<SoundDatas>\n";
		// Reads the array as id and file name pairs; an odd length throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < sounds.length; i += 2)
			text += "\t\t<SoundData>\n\t\t\t<SoundID>" + sounds[i] + "</SoundID>\n\t\t\t<Filename>" + sounds[i + 1]
					+ "</Filename>\n\t\t</SoundData>\n";
		return text + "\t</SoundDatas>\n</Civ4AudioDefines>\n";
	}

	private void module(String name, String[] sounds) throws IOException {
		// Each module is a folder holding Name_AudioDefines.xml, for example
		// ModA/ModA_AudioDefines.xml.
		CivFileTest.write(new File(modules, name + "/" + name + "_AudioDefines.xml"), audio(sounds));
	}

	private static String install() {
		// Building the panel is what runs the install; the first text area holds the log.
		return ((JTextArea) WoCConvMainPanelTest.find(new WoCInstallMainPanel(), JTextArea.class, new LinkedList()).get(0))
				.getText();
	}

	@Test
	public void installMergesTheModulesIntoTheModsFile() throws IOException {
		CivFileTest.write(modFile, audio(new String[] { "SND_A", "a", "SND_B", "b" }));
		// ModA changes SND_B and adds SND_C, and ModB adds SND_D.
		module("ModA", new String[] { "SND_B", "b_changed", "SND_C", "c" });
		module("ModB", new String[] { "SND_D", "d" });

		String log = install();

		String merged = CivFileTest.read(modFile);
		String n = System.lineSeparator();
		// The original entries stay first, in their places, with SND_B's file name replaced. The
		// closing tags are cut off so that startsWith can match.
		assertTrue(merged, merged.startsWith(audio(new String[] { "SND_A", "a", "SND_B", "b_changed" })
				.replace("\t</SoundDatas>\n</Civ4AudioDefines>\n", "").replace("\n", n)));
		assertTrue(merged, merged.indexOf("<SoundID>SND_C</SoundID>" + n + "\t\t\t<Filename>c</Filename>") > 0);
		assertTrue(merged, merged.indexOf("<SoundID>SND_D</SoundID>" + n + "\t\t\t<Filename>d</Filename>") > 0);
		assertTrue(merged, merged.endsWith("\t\t</SoundData>" + n + "\t</SoundDatas>" + n + "</Civ4AudioDefines>" + n));
		// Each module's merge is logged with its full path.
		assertTrue(log, log.indexOf("Action: Merge processed successfully: " + new File(modules, "ModA/ModA_AudioDefines.xml")) > 0);
		assertTrue(log, log.indexOf("Action: Merge processed successfully: " + new File(modules, "ModB/ModB_AudioDefines.xml")) > 0);
		assertTrue(log, log.indexOf("Action: Merge file written successfully") > 0);
		// The log ends with \n, not the platform separator.
		assertTrue(log, log.endsWith("Message: Application done\n"));
	}

	@Test
	public void aMissingModFileIsCreatedFromTheDefaultOne() throws IOException {
		// No mod file exists, only a default in Modules. Its folder is created below so the new
		// file can be written there.
		CivFileTest.write(new File(modules, "AudioDefines.xml"), audio(new String[] { "SND_A", "a" }));
		module("ModA", new String[] { "SND_C", "c" });
		modFile.getParentFile().mkdirs();

		String log = install();

		assertTrue(log, log.indexOf("Action: Default BTS file created") > 0);
		// The default's sounds come first, then the module's.
		assertEquals(audio(new String[] { "SND_A", "a", "SND_C", "c" }).replace("\n", System.lineSeparator()),
				CivFileTest.read(modFile));
	}

	@Test
	public void aModuleAlreadyMergedIsLoggedAndNothingIsWritten() throws IOException {
		CivFileTest.write(modFile, audio(new String[] { "SND_A", "a", "SND_C", "c" }));
		// The module's only sound is already in the mod file with the same file name.
		module("ModA", new String[] { "SND_C", "c" });

		String log = install();

		assertTrue(log, log.indexOf("Message: Already merged: " + new File(modules, "ModA/ModA_AudioDefines.xml")) > 0);
		// No write is logged.
		assertEquals(-1, log.indexOf("written"));
	}

	@Test
	public void theLoadingControlsOrderTheModulesAndLeaveOutTheUnlisted() throws IOException {
		CivFileTest.write(modFile, audio(new String[] { "SND_A", "a" }));
		// ModB is written before ModA, but the controls list ModA first, and ModX is not listed.
		module("ModB", new String[] { "SND_C", "from_b" });
		module("ModA", new String[] { "SND_C", "from_a" });
		module("ModX", new String[] { "SND_X", "x" });
		CivFileTest.write(new File(modules, "MLF_CIV4ModularLoadingControls.xml"),
				"<?xml version=\"1.0\"?>\n<Civ4ModularLoadingControls>\n\t<ConfigurationInfos>\n\t\t<ConfigurationInfo>\n"
				+ "\t\t\t<Type>Default</Type>\n\t\t\t<Modules>\n"
				+ "\t\t\t\t<Module>\n\t\t\t\t\t<Directory>ModA</Directory>\n\t\t\t\t\t<bLoad>1</bLoad>\n\t\t\t\t</Module>\n"
				+ "\t\t\t\t<Module>\n\t\t\t\t\t<Directory>ModB</Directory>\n\t\t\t\t\t<bLoad>1</bLoad>\n\t\t\t\t</Module>\n"
				+ "\t\t\t</Modules>\n\t\t</ConfigurationInfo>\n\t</ConfigurationInfos>\n</Civ4ModularLoadingControls>\n");

		install();

		// ModB's value wins because it is merged after ModA's, and SND_X is missing because ModX
		// is left out.
		assertEquals(audio(new String[] { "SND_A", "a", "SND_C", "from_b" }).replace("\n", System.lineSeparator()),
				CivFileTest.read(modFile));
	}

	/** Modules merged before a default file is created keep their merges. */
	@Test
	public void modulesMergedBeforeADefaultFileKeepTheirMerges() throws IOException {
		CivFileTest.write(modFile, audio(new String[] { "SND_A", "a" }));
		module("ModA", new String[] { "SND_B", "b" });
		// ModB holds only an Audio2DScripts file. A default of that file lies in Modules, but the
		// mod has no such file yet.
		String scripts = "<Script2DSounds>\n\t<Script2DSound>\n\t\t<ScriptID>AS2D_X</ScriptID>\n\t</Script2DSound>\n</Script2DSounds>\n";
		CivFileTest.write(new File(modules, "Audio2DScripts.xml"), scripts);
		CivFileTest.write(new File(modules, "ModB/ModB_Audio2DScripts.xml"), scripts.replace("AS2D_X", "AS2D_Y"));
		module("ModC", new String[] { "SND_C", "c" });
		// These controls list the Module elements with no ConfigurationInfo around them, yet they
		// still set the order.
		CivFileTest.write(new File(modules, "MLF_CIV4ModularLoadingControls.xml"), "<Civ4ModularLoadingControls>\n"
				+ "\t<Module>\n\t\t<Directory>ModA</Directory>\n\t</Module>\n\t<Module>\n\t\t<Directory>ModB</Directory>\n\t</Module>\n"
				+ "\t<Module>\n\t\t<Directory>ModC</Directory>\n\t</Module>\n</Civ4ModularLoadingControls>\n");

		install();

		// ModA's sound, merged before the default file was created, is still there next to ModC's.
		assertEquals(audio(new String[] { "SND_A", "a", "SND_B", "b", "SND_C", "c" }).replace("\n", System.lineSeparator()),
				CivFileTest.read(modFile));
	}
}
