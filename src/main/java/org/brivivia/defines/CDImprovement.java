/*
 * Describes improvement entries through constant strings for the file suffix, start tag, ID tag
 * and IMPROVEMENT_ prefix, plus eight dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Improvement defines.
 */
public class CDImprovement implements CivDefine
{
  /**
   * Eight tags, including ImprovementPillage and ImprovementUpgrade; the array is shared and
   * returned as is.
   */
  private static String[] dependencies = { "<ArtDefineTag>", "<BonusType>",
    "<FeatureType>", "<ImprovementPillage>", "<ImprovementUpgrade>",
    "<PrereqTech>", "<RouteType>", "<TerrainType>" };

  public String getFileSuffix() { return "CIV4ImprovementInfos.xml"; }
  public String getStartTag() { return "<ImprovementInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "IMPROVEMENT_"; }
  public String[] getDependencies() { return CDImprovement.dependencies; }
}
