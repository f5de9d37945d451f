/*
 * Describes religion entries through constant strings for the file suffix, start tag, ID tag and
 * RELIGION_ prefix, with two dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Religion defines.
 */
public class CDReligion implements CivDefine
{
  /**
   * Two tags in a shared static array that getDependencies returns directly.
   */
  private static String[] dependencies = { "<TechPrereq>", "<FreeUnitClass>" };

  public String getFileSuffix() { return "CIV4ReligionInfo.xml"; }
  public String getStartTag() { return "<ReligionInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "RELIGION_"; }
  public String[] getDependencies() { return CDReligion.dependencies; }
}
