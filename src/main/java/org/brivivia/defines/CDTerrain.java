/*
 * Describes terrain entries through constant strings for the file suffix, start tag, ID tag and
 * TERRAIN_ prefix, with a single dependency tag.
 */
package org.brivivia.defines;

/**
 * Class for Information on Terrain defines.
 */
public class CDTerrain implements CivDefine
{
  /**
   * One tag, ArtDefineTag, held in a shared static array.
   */
  private static String[] dependencies = { "<ArtDefineTag>" };

  public String getFileSuffix() { return "CIV4TerrainInfos.xml"; }
  public String getStartTag() { return "<TerrainInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "TERRAIN_"; }
  public String[] getDependencies() { return CDTerrain.dependencies; }
}
