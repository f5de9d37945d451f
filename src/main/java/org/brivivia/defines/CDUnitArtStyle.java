/*
 * Describes unit art style entries through constant strings for the file suffix, start tag, ID tag
 * and UNIT_ARTSTYLE_ prefix, plus four dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Unit Art Style defines.
 */
public class CDUnitArtStyle implements CivDefine
{
  /**
   * The same four tags as CDUnitArtStyleSingle, held in a separate static array, so changing one
   * array does not affect the other.
   */
  private static String[] dependencies = { "<EarlyArtDefineTag>",
    "<LateArtDefineTag>", "<MiddleArtDefineTag>", "<UnitType>" };

  public String getFileSuffix() { return "CIV4UnitArtStyleTypeInfos.xml"; }
  public String getStartTag() { return "<UnitArtStyleTypeInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "UNIT_ARTSTYLE_"; }
  public String[] getDependencies() { return CDUnitArtStyle.dependencies;  }
}
