/*
 * Reads the same file suffix as CDUnitArtStyle but describes the nested StyleUnit entries instead;
 * their ID comes from the UnitType tag with the UNIT_ prefix, the same prefix CDUnit returns.
 */
package org.brivivia.defines;

/**
 * Class for Information on single Unit Art Style defines.
 */
public class CDUnitArtStyleSingle implements CivDefine
{
  /**
   * UnitType is both a dependency tag here and this class's ID tag; the array is returned without
   * copying.
   */
  private static String[] dependencies = { "<EarlyArtDefineTag>",
    "<LateArtDefineTag>", "<MiddleArtDefineTag>", "<UnitType>" };

  public String getFileSuffix() { return "CIV4UnitArtStyleTypeInfos.xml"; }
  public String getStartTag() { return "<StyleUnit>"; }
  public String getIDTag() { return "<UnitType>"; }
  public String getIDPrefix() { return "UNIT_"; }
  public String[] getDependencies() { return CDUnitArtStyleSingle.dependencies;  }
}
