/*
 * Describes unit art entries through constant strings for the file suffix, start tag, ID tag and
 * ID prefix, without dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Unit art defines.
 */
public class CDArtDefUnit implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Unit.xml"; }
  public String getStartTag() { return "<UnitArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_UNIT_"; }
  /**
   * Null instead of an empty array; iterating it unchecked throws.
   */
  public String[] getDependencies() { return null; }
}
