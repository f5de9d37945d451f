/*
 * Describes terrain art entries through constant strings naming the file suffix, start tag, ID tag
 * and ID prefix, and declares no dependencies.
 */
package org.brivivia.defines;

/**
 * Class for Information on Terrain art defines.
 */
public class CDArtDefTerrain implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Terrain.xml"; }
  public String getStartTag() { return "<TerrainArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_TERRAIN_"; }
  /**
   * Returns null, not a zero-length array, so callers must guard before iterating.
   */
  public String[] getDependencies() { return null; }
}
