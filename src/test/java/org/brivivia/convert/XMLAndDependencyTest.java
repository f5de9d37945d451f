/*
 * Tests XMLAndDependency.convert on one unit's lines. With CDUnit, the old AndDependencyTypes
 * block is replaced by one built from the unit's class and tech tags. With CDArtDefUnit, the block
 * is removed and nothing takes its place.
 */
package org.brivivia.convert;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.brivivia.defines.CDArtDefUnit;
import org.brivivia.defines.CDUnit;
import org.junit.Test;

public class XMLAndDependencyTest {

	/**
	 * The sample holds an old block naming OLD, a Special tag set to NONE and a PrereqTech given
	 * twice, so replacement, skipping NONE and removing repeats are all exercised.
	 */
	private static final List UNIT = Arrays.asList(new String[] {
		"\t\t<UnitInfo>",
		"\t\t\t<Class>UNITCLASS_ARCHER</Class>",
		"\t\t\t<Type>UNIT_ARCHER</Type>",
		"\t\t\t<bTypeDependency>0</bTypeDependency>",
		"\t\t\t<AndDependencyTypes>",
		"\t\t\t\t<DependencyType>OLD</DependencyType>",
		"\t\t\t</AndDependencyTypes>",
		"\t\t\t<Special>NONE</Special>",
		"\t\t\t<PrereqTech>TECH_ARCHERY</PrereqTech>",
		"\t\t\t<PrereqTech>TECH_ARCHERY</PrereqTech>",
		"\t\t</UnitInfo>" });

	/**
	 * The old block goes; the new one names each dependency once, skips NONE and follows the
	 * bTypeDependency line.
	 */
	@Test
	public void rebuildsTheBlockFromTheDependencyTags() {
		// Expected: OLD is gone, and UNITCLASS_ARCHER and TECH_ARCHERY each appear once, in the
		// same order as in the source.
		List converted = new XMLAndDependency().convert(UNIT, new CDUnit());

		assertEquals(Arrays.asList(new String[] {
			"\t\t<UnitInfo>",
			"\t\t\t<Class>UNITCLASS_ARCHER</Class>",
			"\t\t\t<Type>UNIT_ARCHER</Type>",
			"\t\t\t<bTypeDependency>0</bTypeDependency>",
			"\t\t\t<AndDependencyTypes>",
			"\t\t\t\t<DependencyType>UNITCLASS_ARCHER</DependencyType>",
			"\t\t\t\t<DependencyType>TECH_ARCHERY</DependencyType>",
			"\t\t\t</AndDependencyTypes>",
			"\t\t\t<Special>NONE</Special>",
			"\t\t\t<PrereqTech>TECH_ARCHERY</PrereqTech>",
			"\t\t\t<PrereqTech>TECH_ARCHERY</PrereqTech>",
			"\t\t</UnitInfo>" }), converted);
	}

	@Test
	public void aDefinitionWithoutDependenciesDropsTheBlock() {
		List converted = new XMLAndDependency().convert(UNIT, new CDArtDefUnit());

		// The 11 input lines minus the three lines of the block leave 8.
		assertEquals(8, converted.size());
		// The whole list is searched as one string; -1 means no line names a dependency.
		assertEquals(-1, converted.toString().indexOf("DependencyType"));
	}
}
