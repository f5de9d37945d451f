/*
 * Describes bonus entries through constant strings for the file suffix, start tag, ID tag and ID
 * prefix, plus a fixed list of dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Bonus defines.
 */
public class CDBonus implements CivDefine
{
  /**
   * Seven tags kept in one static array, which getDependencies returns directly, so writing into
   * the returned array changes it for every later caller.
   */
  private static String[] dependencies = { "<ArtDefineTag>", "<BonusClassType>",
    "<FeatureType>", "<TechCityTrade>", "<TechObsolete>", "<TechReveal>",
    "<TerrainType>" };

  public String getFileSuffix() { return "CIV4BonusInfos.xml"; }
  public String getStartTag() { return "<BonusInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "BONUS_"; }
  public String[] getDependencies() { return CDBonus.dependencies; }
}
