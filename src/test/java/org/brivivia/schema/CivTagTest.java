package org.brivivia.schema;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CivTagTest {

	@Test
	public void testPrintsTheTreeWithoutTheUnchangedTags() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			CivTag.test();
		} finally {
			System.setOut(console);
		}

		String n = System.lineSeparator();
		assertEquals("<tag1>" + n + "\t<tag2>" + n + "\t\t<tag3>ABC</tag3>" + n + "\t\t<tag4>DEF</tag4>" + n
				+ "\t\t<tag5>" + n + "\t\t\t<tag6>XXX</tag6>" + n + "\t\t</tag5>" + n + "\t</tag2>" + n
				+ "</tag1>" + n, out.toString());
	}

	private static List strip(String[] lines, String[] orig) {
		CivTag tag = CivTag.createTag(Arrays.asList(lines));
		CivTag.stripTags(tag, CivTag.createTag(Arrays.asList(orig)));
		return CivTag.toLines(tag);
	}

	/**
	 * A run of repeated tags is kept whole when one of its values changed, and dropped whole when
	 * none did.
	 */
	@Test
	public void stripTagsKeepsOrDropsRepeatedTagsTogether() {
		String[] orig = {
			"<UnitInfo>",
			"\t<Type>UNIT_A</Type>",
			"\t<Flavors>",
			"\t\t<FlavorType>FLAVOR_A</FlavorType>",
			"\t\t<FlavorType>FLAVOR_B</FlavorType>",
			"\t</Flavors>",
			"\t<iCost>10</iCost>",
			"</UnitInfo>" };
		String[] changed = (String[]) orig.clone();
		changed[4] = "\t\t<FlavorType>FLAVOR_C</FlavorType>";

		assertEquals(Arrays.asList(new String[] {
			"<UnitInfo>",
			"\t<Type>UNIT_A</Type>",
			"\t<Flavors>",
			"\t\t<FlavorType>FLAVOR_A</FlavorType>",
			"\t\t<FlavorType>FLAVOR_C</FlavorType>",
			"\t</Flavors>",
			"</UnitInfo>" }), strip(changed, orig));
		assertEquals(Arrays.asList(new String[] { "<UnitInfo>", "\t<Type>UNIT_A</Type>", "</UnitInfo>" }),
				strip(orig, orig));
	}
}
