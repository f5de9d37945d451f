/*
 * Describes improvement art entries through constant strings for the file suffix, entry start tag,
 * ID tag and ID prefix, without any dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Improvement art defines.
 */
public class CDArtDefImprovement implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Improvement.xml"; }
  public String getStartTag() { return "<ImprovementArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_IMPROVEMENT_"; }
  /**
   * Null, not an empty array, so a caller must check before iterating.
   */
  public String[] getDependencies() { return null; }
}
