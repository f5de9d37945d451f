/*
 * Describes unit entries through constant strings for the file suffix, start tag, ID tag and UNIT_
 * prefix, plus the longest dependency list among these classes, at thirty-eight tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Unit defines.
 */
public class CDUnit implements CivDefine
{
  /**
   * Thirty-eight tags, some of them bare names such as Class, Combat, Domain, Special and Capture
   * next to longer forms such as DomainType and UnitCombatType; the art tags are EarlyArtDefineTag
   * and LateArtDefineTag. getDependencies returns this static array directly.
   */
  private static String[] dependencies = { "<Advisor>" , "<BonusType>",
    "<BuildType>", "<BuildingType>", "<Capture>", "<Class>", "<Combat>",
    "<CorporationType>", "<DefaultUnitAI>", "<Domain>", "<DomainCargo>",
    "<DomainType>", "<EarlyArtDefineTag>", "<FeatureType>",
    "<FlankingStrikeUnitClass>", "<FlavorType>", "<GreatPeopleType>",
    "<HolyCity>", "<Invisible>", "<LateArtDefineTag>", "<LeaderPromotion>",
    "<PrereqBuilding>", "<PrereqCorporation>", "<PrereqReligion>",
    "<PrereqTech>", "<ProductionTraitType>", "<PromotionType>",
    "<ReligionType>", "<SeeInvisible>", "<Special>", "<SpecialCargo>",
    "<StateReligion>", "<TerrainType>", "<UnitAIType>", "<UnitClassType>",
    "<UnitClassUpgradeType>", "<UnitCombatTargetType>", "<UnitCombatType>" };

  public String getFileSuffix() { return "CIV4UnitInfos.xml"; }
  public String getStartTag() { return "<UnitInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "UNIT_"; }
  public String[] getDependencies() { return CDUnit.dependencies; }
}
