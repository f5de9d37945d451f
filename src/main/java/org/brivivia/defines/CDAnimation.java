/*
 * Describes animation category entries through constant strings: the file name suffix, the tag
 * that opens each entry, the tag that holds its ID, the ID prefix and a one-tag dependency list.
 */
package org.brivivia.defines;

/**
 * Class for Information on Animation defines.
 */
public class CDAnimation implements CivDefine
{
  /**
   * A single static array that getDependencies returns as is, so each caller receives the same
   * instance.
   */
  private static String[] dependencies = { "<DefaultTo>" };

  public String getFileSuffix() { return "Civ4AnimationInfos.xml"; }
  public String getStartTag() { return "<AnimationCategory>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ANIMCAT_"; }
  public String[] getDependencies() { return CDAnimation.dependencies; }
}
