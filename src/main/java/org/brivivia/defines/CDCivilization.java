/*
 * Describes civilization entries through constant strings for the file suffix, start tag, ID tag
 * and CIVILIZATION_ prefix, plus a list of ten dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Civilization defines.
 */
public class CDCivilization implements CivDefine
{
  /**
   * Ten tags covering art, buildings, civics, colour, leaders, techs and units; the static array
   * is shared across all calls to getDependencies.
   */
  private static String[] dependencies = { "<ArtDefineTag>",
    "<BuildingClassType>" , "<BuildingType>", "<CivicType>",
    "<DefaultPlayerColor>", "<LeaderName>", "<TechType>",
    "<UnitArtStyleType>", "<UnitClassType>", "<UnitType>" };

  public String getFileSuffix() { return "CIV4CivilizationInfos.xml"; }
  public String getStartTag() { return "<CivilizationInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "CIVILIZATION_"; }
  public String[] getDependencies() { return CDCivilization.dependencies; }
}
