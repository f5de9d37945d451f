/*
 * Describes leaderhead art entries through constant strings for the file suffix, start tag, ID tag
 * and ID prefix, and lists no dependencies.
 */
package org.brivivia.defines;

/**
 * Class for Information on Leader art defines.
 */
public class CDArtDefLeader implements CivDefine
{
  public String getFileSuffix() { return "CIV4ArtDefines_Leaderhead.xml"; }
  public String getStartTag() { return "<LeaderheadArtInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ART_DEF_LEADER_"; }
  /**
   * Null rather than an empty array; callers have to handle the null case.
   */
  public String[] getDependencies() { return null; }
}
