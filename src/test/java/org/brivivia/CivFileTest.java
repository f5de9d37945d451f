/*
 * Tests CivFile on files built in a fresh temporary folder. One test reads an art define file and
 * copies the art it names from a game folder into the mod folder beside that file. Another splits
 * a unit file into one file per unit, passing each through XMLAndDependency. Each test calls
 * readFile before copyArt or writeFiles. The static helpers write and read UTF-8 text and build
 * unit XML, and WoCConvMainPanelTest reuses them.
 */
package org.brivivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.brivivia.convert.XMLAndDependency;
import org.brivivia.defines.CDArtDefUnit;
import org.brivivia.defines.CDUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CivFileTest {

	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards, so files written by one
	 * test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static File write(File file, String text) throws IOException {
		// Creates any missing parent folders, so a nested path such as Art/Units/Archer can be
		// written in one call; the result is ignored because the folders may already exist.
		file.getParentFile().mkdirs();
		// Writing and reading both use UTF-8, so read returns exactly the text that was written on
		// any platform; an existing file is overwritten.
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void copyArtCopiesTheButtonAndTheWholeNifFolder() throws IOException {
		// Archer_128.dds is not named in the XML but lies beside the NIF, and Other.nif lies in a
		// folder the XML never names; the assertions use both to show where copying stops.
		File source = tmp.newFolder("game");
		write(new File(source, "Art/Buttons/archer.dds"), "button");
		write(new File(source, "Art/Units/Archer/Archer.nif"), "nif");
		write(new File(source, "Art/Units/Archer/Archer_128.dds"), "texture");
		write(new File(source, "Art/Units/Other/Other.nif"), "other");
		// The NONE entry has an empty Button and no NIF; only the archer's files are checked
		// afterwards.
		File art = write(new File(tmp.getRoot(), "mod/CIV4ArtDefines_Unit.xml"),
				"<Civ4ArtDefines>\n\t<UnitArtInfos>\n\t\t<UnitArtInfo>\n"
				+ "\t\t\t<Type>ART_DEF_UNIT_NONE</Type>\n\t\t\t<Button></Button>\n\t\t</UnitArtInfo>\n\t\t<UnitArtInfo>\n"
				+ "\t\t\t<Type>ART_DEF_UNIT_ARCHER</Type>\n"
				+ "\t\t\t<Button>Art/Buttons/archer.dds</Button>\n"
				+ "\t\t\t<NIF>Art/Units/Archer/Archer.nif</NIF>\n"
				+ "\t\t</UnitArtInfo>\n\t</UnitArtInfos>\n</Civ4ArtDefines>\n");
		CivFile civFile = new CivFile();
		civFile.readFile(art, new CDArtDefUnit());

		// The XML paths are resolved against the game folder, and the files are copied to the same
		// relative paths under the art file's parent folder.
		civFile.copyArt(art, source.getPath());

		File mod = art.getParentFile();
		assertEquals("button", read(new File(mod, "Art/Buttons/archer.dds")));
		assertEquals("nif", read(new File(mod, "Art/Units/Archer/Archer.nif")));
		assertEquals("texture", read(new File(mod, "Art/Units/Archer/Archer_128.dds")));
		// A sibling folder that no NIF points to is not copied.
		assertFalse(new File(mod, "Art/Units/Other").exists());
	}

	/** A unit object whose cost line has the given indentation. */
	public static String unit(String type, String cost, String indent) {
		// Only the cost line takes the given indent, so two units can differ in whitespace alone,
		// as the archer does in WoCConvMainPanelTest.
		return "\t\t<UnitInfo>\n\t\t\t<Class>UNITCLASS_" + type + "</Class>\n\t\t\t<Type>UNIT_" + type + "</Type>\n"
				+ "\t\t\t<Domain>DOMAIN_LAND</Domain>\n" + indent + "<iCost>" + cost + "</iCost>\n\t\t</UnitInfo>\n";
	}

	public static String units(String body) {
		return "<?xml version=\"1.0\"?>\n<Civ4UnitInfos>\n\t<UnitInfos>\n" + body + "\t</UnitInfos>\n</Civ4UnitInfos>\n";
	}

	/**
	 * Each identified object gets its own file between the source's header and footer, named after
	 * the source's prefix and its id; an existing file is kept and the new one counted.
	 */
	@Test
	public void writeFilesNamesEachObjectWithoutOverwriting() throws IOException {
		File dir = tmp.newFolder("out");
		// The file names below come from these types: UNIT_GREAT_SPY gives GreatSpy, and Mod_ is
		// taken from the front of the source's name.
		File source = write(new File(dir, "Mod_CIV4UnitInfos.xml"), units(unit("GREAT_SPY", "1", "\t\t\t") + unit("WARRIOR", "3", "\t\t\t")));
		// A file already holds the warrior's name; its text "old" must still be there afterwards.
		write(new File(dir, "Mod_Warrior_CIV4UnitInfos.xml"), "old");
		CivFile civFile = new CivFile();
		civFile.readFile(source, new CDUnit());

		// The converter is applied to each object before writing, which is why the expected text
		// holds an AndDependencyTypes block.
		civFile.writeFiles(source, new CDUnit(), new XMLAndDependency());

		assertEquals("old", read(new File(dir, "Mod_Warrior_CIV4UnitInfos.xml")));
		// The expected text is built with \n and then switched to the platform separator, since
		// the written files use that separator.
		String n = System.lineSeparator();
		// The dependency block goes before the Domain line and names the class first, then the
		// domain.
		assertEquals(units(unit("WARRIOR", "3", "\t\t\t")).replace("\t\t\t<Domain>", "\t\t\t<AndDependencyTypes>\n"
				+ "\t\t\t\t<DependencyType>UNITCLASS_WARRIOR</DependencyType>\n\t\t\t\t<DependencyType>DOMAIN_LAND</DependencyType>\n"
				+ "\t\t\t</AndDependencyTypes>\n\t\t\t<Domain>").replace("\n", n), read(new File(dir, "Mod_Warrior1_CIV4UnitInfos.xml")));
		String[] names = dir.list();
		Arrays.sort(names);
		// File.list gives no fixed order, so the names are sorted first; the warrior's new file
		// takes the suffix 1 because the plain name was taken.
		assertEquals(Arrays.asList(new String[] { "Mod_CIV4UnitInfos.xml", "Mod_GreatSpy_CIV4UnitInfos.xml",
				"Mod_Warrior1_CIV4UnitInfos.xml", "Mod_Warrior_CIV4UnitInfos.xml" }), Arrays.asList(names));
	}
}
