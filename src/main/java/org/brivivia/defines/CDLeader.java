/*
 * Describes leaderhead entries through constant strings for the file suffix, start tag, ID tag and
 * LEADER_ prefix, along with twenty-eight dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Leader defines.
 */
public class CDLeader implements CivDefine
{
  /**
   * Twenty-eight tags, seventeen of them ending in AttitudeThreshold; the rest cover art,
   * attitude, contact, era, favourite civic and religion, flavour, improvement, memory, trait and
   * unit AI types. getDependencies returns this single static array directly, so changes made
   * through one caller show up for all.
   */
  private static String[] dependencies = { "<AdoptCivicRefuseAttitudeThreshold>",
    "<ArtDefineTag>", "<AttitudeType>", "<ContactType>",
    "<ConvertReligionRefuseAttitudeThreshold>",
    "<DeclareWarRefuseAttitudeThreshold>",
    "<DeclareWarThemRefuseAttitudeThreshold>",
    "<DefensivePactRefuseAttitudeThreshold>",
    "<DemandTributeAttitudeThreshold>", "<EraType>", "<FavoriteCivic>",
    "<FavoriteReligion>", "<FlavorType>",
    "<HappinessBonusRefuseAttitudeThreshold>",
    "<HealthBonusRefuseAttitudeThreshold>", "<ImprovementType>",
    "<MapRefuseAttitudeThreshold>", "<MemoryType>",
    "<NoGiveHelpAttitudeThreshold>", "<OpenBordersRefuseAttitudeThreshold>",
    "<PermanentAllianceRefuseAttitudeThreshold>",
    "<StopTradingRefuseAttitudeThreshold>",
    "<StopTradingThemRefuseAttitudeThreshold>",
    "<StrategicBonusRefuseAttitudeThreshold>",
    "<TechRefuseAttitudeThreshold>", "<TraitType>", "<UnitAIType>",
    "<VassalRefuseAttitudeThreshold>" };

  /**
   * The file suffix uses LeaderHead, while CDArtDefLeader uses Leaderhead; the two strings differ
   * in case.
   */
  public String getFileSuffix() { return "CIV4LeaderHeadInfos.xml"; }
  public String getStartTag() { return "<LeaderHeadInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "LEADER_"; }
  public String[] getDependencies() { return CDLeader.dependencies; }
}
