/*
 * Checks that XMLNifConverter files unit NIF paths under Ancient/Land after the Greek folder:
 * Archer_Greek_Elite becomes Archer/Elite, and GreekArcher keeps its name. Lines without a NIF,
 * such as Type, pass through unchanged.
 */
package org.brivivia.convert;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.brivivia.defines.CDArtDefUnit;
import org.junit.Test;

public class XMLNifConverterTest {

	@Test
	public void convertMovesUnitArtIntoEraAndDomainFolders() {
		List lines = Arrays.asList(new String[] {
			"\t\t\t<Type>ART_DEF_UNIT_ARCHER</Type>",
			"\t\t\t<NIF>Art/Custom/Units/Greek/Archer_Greek_Elite/Archer.nif</NIF>",
			"\t\t\t<NIF>Art/Custom/Units/Greek/GreekArcher/Archer.nif</NIF>" });

		List converted = new XMLNifConverter().convert(lines, new CDArtDefUnit());

		assertEquals(Arrays.asList(new String[] {
			"\t\t\t<Type>ART_DEF_UNIT_ARCHER</Type>",
			"\t\t\t<NIF>Art/Custom/Units/Greek/Ancient/Land/Archer/Elite/Archer.nif</NIF>",
			"\t\t\t<NIF>Art/Custom/Units/Greek/Ancient/Land/GreekArcher/Archer.nif</NIF>" }), converted);
	}
}
