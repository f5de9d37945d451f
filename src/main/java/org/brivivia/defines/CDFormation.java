/*
 * Describes unit formation entries through constant strings; the ID is read from a Name tag
 * instead of Type, and the returned prefix is an empty string.
 */
package org.brivivia.defines;

/**
 * Class for Information on Formation defines.
 */
public class CDFormation implements CivDefine
{
  /**
   * One dependency tag, returned through the shared static array.
   */
  private static String[] dependencies = { "<EventType>" };

  public String getFileSuffix() { return "CIV4FormationInfos.xml"; }
  public String getStartTag() { return "<UnitFormation>"; }
  public String getIDTag() { return "<Name>"; }
  public String getIDPrefix() { return ""; }
  public String[] getDependencies() { return CDFormation.dependencies;}
}
