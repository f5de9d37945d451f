/*
 * Describes movie art entries through fixed strings for the file suffix, entry start tag, ID tag
 * and ID prefix, with no dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Movie art defines.
 */
public class CDArtDefMovie implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Movie.xml"; }
  public String getStartTag() { return "<MovieArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_MOVIE_"; }
  /**
   * The null result must be checked before any loop over it.
   */
  public String[] getDependencies() { return null; }
}
