/*
 * Describes event trigger entries through constant strings for the file suffix, start tag, ID tag
 * and EVENTTRIGGER_ prefix, plus thirteen dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Event Triggers defines.
 */
public class CDEventTriggers implements CivDefine
{
  /**
   * Thirteen tags, which include all six tags that CDBonusClass lists; getDependencies returns
   * this same array to every caller, so any change to it is seen by all.
   */
  private static String[] dependencies = { "<BonusType>", "<Civic>", "<Era>",
    "<Event>", "<FeatureType>", "<ImprovementType>", "<MinDifficulty>",
    "<ObsoleteTech>", "<OtherPlayerHasTech>", "<PrereqTech>",
    "<ReligionType>", "<RouteType>", "<TerrainType>" };

  public String getFileSuffix() { return "CIV4EventTriggerInfos.xml"; }
  public String getStartTag() { return "<EventTriggerInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "EVENTTRIGGER_"; }
  public String[] getDependencies() { return CDEventTriggers.dependencies; }
}
