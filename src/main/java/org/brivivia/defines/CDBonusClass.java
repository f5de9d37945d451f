/*
 * Describes bonus class entries through constant strings and a fixed list of six dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on BonusClass defines.
 */
public class CDBonusClass implements CivDefine
{
  /**
   * Every tag in this list also appears in the CDEventTriggers dependency list; the array is
   * shared and returned without copying.
   */
  private static String[] dependencies = { "<Civic>", "<Era>", "<Event>",
    "<FeatureType>", "<MinDifficulty>", "<OtherPlayerHasTech>" };

  public String getFileSuffix() { return "CIV4BonusClassInfos.xml"; }
  public String getStartTag() { return "<BonusClassInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "BONUSCLASS_"; }
  public String[] getDependencies() { return CDBonusClass.dependencies; }
}
