/*
 * Describes special unit entries through constant strings for the file suffix, start tag, ID tag
 * and SPECIALUNIT_ prefix, with one dependency tag.
 */
package org.brivivia.defines;

/**
 * Class for Information on Special Unit defines.
 */
public class CDSpecialUnit implements CivDefine
{
  /**
   * A single UnitAIType tag, handed out as the same array instance on every call.
   */
  private static String[] dependencies = { "<UnitAIType>" };

  public String getFileSuffix() { return "CIV4SpecialUnitInfos.xml"; }
  public String getStartTag() { return "<SpecialUnitInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "SPECIALUNIT_"; }
  public String[] getDependencies() { return CDSpecialUnit.dependencies; }
}
