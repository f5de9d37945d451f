/*
 * Describes civilization art entries through constant strings for the file suffix, the tag that
 * opens each entry, the ID tag and the ID prefix.
 */
package org.brivivia.defines;

/**
 * Class for Information on Civilization art defines.
 */
public class CDArtDefCivilization implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Civilization.xml"; }
  public String getStartTag() { return "<CivilizationArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_CIVILIZATION_"; }
  /**
   * No dependency tags; the result is null rather than empty, so callers must guard against null.
   */
  public String[] getDependencies() { return null; }
}
