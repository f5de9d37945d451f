/*
 * Describes feature art entries through fixed strings naming the file suffix, start tag, ID tag
 * and ID prefix, and reports no dependencies.
 */
package org.brivivia.defines;

/**
 * Class for Information on Feature art defines.
 */
public class CDArtDefFeature implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Feature.xml"; }
  public String getStartTag() { return "<FeatureArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_FEATURE_"; }
  /**
   * Returns null instead of a zero-length array, so looping over it unchecked would throw.
   */
  public String[] getDependencies() { return null; }
}
