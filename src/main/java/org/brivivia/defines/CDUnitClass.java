/*
 * Describes unit class entries through constant strings for the file suffix, start tag, ID tag and
 * UNITCLASS_ prefix, and declares no dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Unit Class defines.
 */
public class CDUnitClass implements CivDefine
{
  /**
   * Zero-length rather than null, so a loop over getDependencies runs no times without needing a
   * null check.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "CIV4UnitClassInfos.xml"; }
  public String getStartTag() { return "<UnitClassInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "UNITCLASS_"; }
  public String[] getDependencies() { return CDUnitClass.dependencies;  }
}
