/*
 * Describes tech entries through constant strings for the file suffix, start tag, ID tag and TECH_
 * prefix, together with six dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Tech defines.
 */
public class CDTech implements CivDefine
{
  /**
   * Six tags, including PrereqTech; the array is shared and returned without copying.
   */
  private static String[] dependencies = { "<DomainType>", "<Era>",
    "<FirstFreeUnitClass>", "<FlavorType>", "<PrereqTech>",
    "<TerrainType>" };

  public String getFileSuffix() { return "CIV4TechInfos.xml"; }
  public String getStartTag() { return "<TechInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "TECH_"; }
  public String[] getDependencies() { return CDTech.dependencies; }
}
