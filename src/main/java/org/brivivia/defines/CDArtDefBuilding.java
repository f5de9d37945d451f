/*
 * Describes building art entries through constant getter strings for the file suffix, start tag,
 * ID tag and ID prefix, with no dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Building art defines.
 */
public class CDArtDefBuilding implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Building.xml"; }
  public String getStartTag() { return "<BuildingArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_BUILDING_"; }
  /**
   * Null here, not a zero-length array, so iterating the result without a null check throws a
   * NullPointerException.
   */
  public String[] getDependencies() { return null; }
}
