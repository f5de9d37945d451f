/*
 * Drives the converter tab through its Swing components as a user would. find walks the component
 * tree, and split fills in the paths, the kind and the check boxes, presses the button and returns
 * the status text. Each test builds a source unit file and a game copy of it in temporary folders,
 * then checks what Split writes under target/Units: a plain split, changed units only with
 * stripping, and original names with the schema copied. One test checks how the tab lays out its
 * three panels.
 */
package org.brivivia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.brivivia.CivFileTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WoCConvMainPanelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A pre-order, depth-first walk: each component is tested before its children, and children
	 * are visited in getComponents order. So found lists boxes in the order they were added, which
	 * split relies on.
	 */
	static List find(Component c, Class type, List found) {
		if (type.isInstance(c))
			found.add(c);
		if (c instanceof Container) {
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++)
				find(children[i], type, found);
		}
		return found;
	}

	/**
	 * Sets the panel as a user would: paths, kind, check boxes in their order on screen (changed
	 * only, strip, original names, copy schema), schema file; then presses Split.
	 */
	static String split(WoCConvMainPanel main, File civ, File source, File target, String kind, String checks,
			File schema) {
		// Takes the first matching panel in tree order.
		WoCConvFilePanel files = (WoCConvFilePanel) find(main, WoCConvFilePanel.class, new LinkedList()).get(0);
		// The paths go straight into the panels' labels; the click below has to pick them up from
		// there.
		files.civPanel.label.setText(civ.getPath());
		files.convPanel.label.setText(source.getPath());
		files.targetPanel.label.setText(target.getPath());
		WoCConvOptionPanel options = (WoCConvOptionPanel) find(main, WoCConvOptionPanel.class, new LinkedList()).get(0);
		options.schemaPanel.label.setText(schema.getPath());
		((JComboBox) find(main, JComboBox.class, new LinkedList()).get(0)).setSelectedItem(kind);
		List boxes = find(main, JCheckBox.class, new LinkedList());
		// The checks string needs at least one character per box, and 'x' selects it; "xx--" turns
		// on changed-only and strip. A shorter string throws StringIndexOutOfBoundsException.
		for (int i = 0; i < boxes.size(); i++)
			((JCheckBox) boxes.get(i)).setSelected(checks.charAt(i) == 'x');
		WoCConvConvertPanel convert = (WoCConvConvertPanel) find(main, WoCConvConvertPanel.class, new LinkedList()).get(0);
		// doClick calls the button's listeners on this thread before it returns, so the status
		// text read next already shows the result.
		convert.button.doClick();
		return convert.text.getText();
	}

	/** Three units, then one without a type, which gets no file. */
	private File source() throws IOException {
		File source = tmp.newFolder("source");
		// Compared with the game's copy, the warrior's cost changes from 10 to 15 and the archer's
		// cost line is indented with spaces. The last UnitInfo has no Type and gets no file.
		CivFileTest.write(new File(source, "Units/CIV4UnitInfos.xml"), CivFileTest.units(CivFileTest.unit("GREAT_SPY", "-1", "\t\t\t")
				+ CivFileTest.unit("WARRIOR", "15", "\t\t\t") + CivFileTest.unit("ARCHER", "25", "    ")
				+ "\t\t<UnitInfo>\n\t\t\t<Class>UNITCLASS_NONE</Class>\n\t\t</UnitInfo>\n"));
		return source;
	}

	private File civ(String game) throws IOException {
		File civ = tmp.newFolder("civ");
		// game is the subfolder under the civ folder, "Beyond the Sword/" or empty; the tests show
		// the file is found either way.
		CivFileTest.write(new File(civ, game + "Assets/XML/Units/CIV4UnitInfos.xml"), CivFileTest.units(CivFileTest.unit("GREAT_SPY", "-1", "\t\t\t")
				+ CivFileTest.unit("WARRIOR", "10", "\t\t\t") + CivFileTest.unit("ARCHER", "25", "\t\t\t")));
		return civ;
	}

	@Test
	public void splitWritesOneFilePerObject() throws IOException {
		WoCTabbedPane tabs = new WoCTabbedPane();
		// Tab index 1 is the converter tab.
		assertEquals("Converter", tabs.getTitleAt(1));
		File target = tmp.newFolder("target");

		// "----" leaves every option off, so each typed unit is split out whole.
		String text = split((WoCConvMainPanel) tabs.getComponentAt(1), tmp.getRoot(), source(), target, "Units", "----",
				tmp.getRoot());

		assertEquals("All files processed successfully.", text);
		String[] names = new File(target, "Units").list();
		Arrays.sort(names);
		// Three files for the three typed units; the untyped fourth one gets none.
		assertEquals(Arrays.asList(new String[] { "Archer_CIV4UnitInfos.xml", "GreatSpy_CIV4UnitInfos.xml",
				"Warrior_CIV4UnitInfos.xml" }), Arrays.asList(names));
		String n = System.lineSeparator();
		// Unchanged units still get the dependency block naming their class and domain.
		assertEquals(CivFileTest.units(CivFileTest.unit("GREAT_SPY", "-1", "\t\t\t")).replace("\t\t\t<Domain>", "\t\t\t<AndDependencyTypes>\n"
				+ "\t\t\t\t<DependencyType>UNITCLASS_GREAT_SPY</DependencyType>\n\t\t\t\t<DependencyType>DOMAIN_LAND</DependencyType>\n"
				+ "\t\t\t</AndDependencyTypes>\n\t\t\t<Domain>").replace("\n", n),
				CivFileTest.read(new File(target, "Units/GreatSpy_CIV4UnitInfos.xml")));
	}

	@Test
	public void converterTabStacksItsThreePanels() {
		Component[] panels = ((Container) new WoCTabbedPane().getComponentAt(1)).getComponents();

		// Each panel is 198 high with a 10-pixel gap: 10, then 10+198+10=218, then 218+208=426.
		assertEquals(Arrays.asList(new Rectangle[] { new Rectangle(10, 10, 760, 198), new Rectangle(10, 218, 760, 198),
				new Rectangle(10, 426, 760, 198) }), Arrays.asList(new Rectangle[] { panels[0].getBounds(),
				panels[1].getBounds(), panels[2].getBounds() }));
	}

	/**
	 * The unchanged spy is not written, the warrior keeps only its type and its changed cost, and
	 * the archer, changed only in its indentation, is left with its type alone and dropped.
	 */
	@Test
	public void changedOnlyWithStripWritesOnlyTheChangedTags() throws IOException {
		File target = tmp.newFolder("target");

		// "xx--" selects changed-only and strip.
		String text = split(new WoCConvMainPanel(), civ("Beyond the Sword/"), source(), target, "Units", "xx--", tmp.getRoot());

		assertEquals("All files processed successfully.", text);
		// Only the warrior's file is written.
		assertEquals(Arrays.asList(new String[] { "Warrior_CIV4UnitInfos.xml" }), Arrays.asList(new File(target, "Units").list()));
		// Class, Type and the changed cost remain. The dependency block names only the class, with
		// no DOMAIN_LAND, in line with the Domain line being stripped.
		assertEquals(CivFileTest.units("\t\t<UnitInfo>\n\t\t\t<Class>UNITCLASS_WARRIOR</Class>\n\t\t\t<Type>UNIT_WARRIOR</Type>\n"
				+ "\t\t\t<AndDependencyTypes>\n\t\t\t\t<DependencyType>UNITCLASS_WARRIOR</DependencyType>\n\t\t\t</AndDependencyTypes>\n"
				+ "\t\t\t<iCost>15</iCost>\n\t\t</UnitInfo>\n").replace("\n", System.lineSeparator()),
				CivFileTest.read(new File(target, "Units/Warrior_CIV4UnitInfos.xml")));
	}

	/**
	 * The game's own file is found under the plain Assets folder too; each changed object gets a
	 * folder of its own, holding the file under its original name and the chosen schema.
	 */
	@Test
	public void originalNamesWriteOneFolderPerObjectWithTheSchema() throws IOException {
		File target = tmp.newFolder("target");
		// The schema file that copy-schema must place beside each written file.
		File schema = CivFileTest.write(new File(tmp.getRoot(), "CIV4UnitSchema.xml"), "<Schema/>");

		// "x-xx" selects changed-only, original names and copy schema, but not strip.
		String text = split(new WoCConvMainPanel(), civ(""), source(), target, "Units", "x-xx", schema);

		assertEquals("All files processed successfully.", text);
		String[] names = new File(target, "Units").list();
		Arrays.sort(names);
		// Without strip, the archer's indentation alone makes it count as changed. The unchanged
		// spy gets no folder.
		assertEquals(Arrays.asList(new String[] { "Archer", "Warrior" }), Arrays.asList(names));
		assertTrue(CivFileTest.read(new File(target, "Units/Warrior/CIV4UnitInfos.xml")).indexOf("<iCost>15</iCost>") > 0);
		assertEquals("<Schema/>", CivFileTest.read(new File(target, "Units/Archer/CIV4UnitSchema.xml")));
		assertFalse(new File(target, "Units/Great Spy").exists());
	}
}
