/*
 * Describes feature entries through constant strings for the file suffix, start tag, ID tag and
 * FEATURE_ prefix, and lists three dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Feature defines.
 */
public class CDFeature implements CivDefine
{
  /**
   * Three tags in a shared static array that getDependencies returns directly.
   */
  private static String[] dependencies = { "<ArtDefineTag>", "<EffectType>",
    "<TerrainType>" };

  public String getFileSuffix() { return "CIV4FeatureInfos.xml"; }
  public String getStartTag() { return "<FeatureInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "FEATURE_"; }
  public String[] getDependencies() { return CDFeature.dependencies; }
}
