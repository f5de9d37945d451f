/*
 * Describes build entries through constant strings for the file suffix, start tag, ID tag and
 * BUILD_ prefix, along with five dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Build defines.
 */
public class CDBuild implements CivDefine
{
  /**
   * The static array is returned as is, so every caller sees the same five-element instance.
   */
  private static String[] dependencies = { "<EntityEvent>",
    "<FeatureType>", "<ImprovementType>", "<PrereqTech>", "<RouteType>" };

  public String getFileSuffix() { return "CIV4BuildInfos.xml"; }
  public String getStartTag() { return "<BuildInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "BUILD_"; }
  public String[] getDependencies() { return CDBuild.dependencies; }
}
