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

	/**
	 * The declaration, a root with attributes, a comment, a block among repeated values and a
	 * repeated value followed by other tags in a block are all written back as they were read.
	 */
	@Test
	public void createTagAndToLinesKeepEveryLine() {
		List lines = Arrays.asList(new String[] {
			"<?xml version=\"1.0\"?>",
			"<Civ4UnitInfos xmlns=\"x-schema:CIV4UnitSchema.xml\">",
			"\t<!-- units -->",
			"\t<UnitInfo>",
			"\t\t<DefaultUnitAIType>UNITAI_ATTACK</DefaultUnitAIType>",
			"\t\t<UnitAIs>",
			"\t\t\t<UnitAIType>UNITAI_ATTACK</UnitAIType>",
			"\t\t\t<Hidden/>",
			"\t\t\t<bUnitAI>1</bUnitAI>",
			"\t\t</UnitAIs>",
			"\t\t<iCost>10</iCost>",
			"\t</UnitInfo>",
			"</Civ4UnitInfos>" });

		assertEquals(lines, CivTag.toLines(CivTag.createTag(lines)));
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

	/**
	 * A changed tag is kept when a Type run follows it, when it lies in a block among repeated
	 * values, and when the original holds its new value elsewhere; a change in a Type run after a
	 * block keeps the leaves of its level.
	 */
	@Test
	public void stripTagsKeepsEveryChangedTag() {
		String[] orig = { "<X>", "\t<Type>A</Type>", "\t<iGold>5</iGold>", "\t<FeatureType>F</FeatureType>", "\t<iB>2</iB>",
			"\t<iC>3</iC>", "</X>" };
		String[] changed = (String[]) orig.clone();
		changed[2] = "\t<iGold>10</iGold>";
		assertEquals(Arrays.asList(new String[] { "<X>", "\t<Type>A</Type>", "\t<iGold>10</iGold>", "</X>" }),
				strip(changed, orig));

		orig = new String[] { "<X>", "\t<Type>A</Type>", "\t<Block>", "\t\t<V>1</V>", "\t</Block>", "\t<iA>1</iA>",
			"\t<FeatureType>F</FeatureType>", "\t<iB>3</iB>", "\t<iC>3</iC>", "</X>" };
		changed = (String[]) orig.clone();
		changed[7] = "\t<iB>2</iB>";
		assertEquals(Arrays.asList(new String[] { "<X>", "\t<Type>A</Type>", "\t<iA>1</iA>", "\t<FeatureType>F</FeatureType>",
			"\t<iB>2</iB>", "\t<iC>3</iC>", "</X>" }), strip(changed, orig));

		orig = new String[] { "<X>", "\t<Type>A</Type>", "\t<Flavors>", "\t\t<FlavorType>F</FlavorType>", "\t\t<Block>",
			"\t\t\t<iV>2</iV>", "\t\t</Block>", "\t</Flavors>", "</X>" };
		changed = (String[]) orig.clone();
		changed[5] = "\t\t\t<iV>1</iV>";
		assertEquals(Arrays.asList(changed), strip(changed, orig));

		orig = new String[] { "<X>", "\t<Type>A</Type>", "\t<Attack>", "\t\t<iValue>5</iValue>", "\t</Attack>", "\t<Defense>",
			"\t\t<iValue>3</iValue>", "\t</Defense>", "</X>" };
		changed = (String[]) orig.clone();
		changed[6] = "\t\t<iValue>5</iValue>";
		assertEquals(Arrays.asList(new String[] { "<X>", "\t<Type>A</Type>", "\t<Defense>", "\t\t<iValue>5</iValue>",
			"\t</Defense>", "</X>" }), strip(changed, orig));
	}
}
