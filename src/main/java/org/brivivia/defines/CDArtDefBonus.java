/*
 * Describes bonus art entries through fixed strings for the file suffix, entry start tag, ID tag
 * and ID prefix, and declares no dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Bonus art defines.
 */
public class CDArtDefBonus implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Bonus.xml"; }
  public String getStartTag() { return "<BonusArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_BONUS_"; }
  /**
   * Returns null rather than an empty array, so a caller has to test for null before looping over
   * the result.
   */
  public String[] getDependencies() { return null; }
}
