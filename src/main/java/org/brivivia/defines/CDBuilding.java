/*
 * Describes building entries through constant strings for the file suffix, start tag, ID tag and
 * BUILDING_ prefix, together with the longest list of dependency tags apart from those of CDUnit
 * and CDLeader.
 */
package org.brivivia.defines;

/**
 * Class for Information on Building defines.
 */
public class CDBuilding implements CivDefine
{
  /**
   * Twenty-seven tags in alphabetical order, including near-duplicates such as Bonus and
   * BonusType, or BuildingClass and BuildingClassType, which are distinct strings; the array is
   * returned without a copy.
   */
  private static String[] dependencies = { "<ArtDefineTag>", "<Bonus>",
    "<BonusType>", "<BuildingClass>", "<BuildingClassType>", "<CivicOption>",
    "<DomainType>", "<FlavorType>", "<FreeBonus>", "<FreeBuilding>",
    "<FreePromotion>", "<FreeStartEra>", "<GlobalReligionCommerce>",
    "<GreatPeopleUnitClass>", "<HolyCity>", "<MaxStartEra>",
    "<MovieDefineTag>", "<ObsoleteTech>", "<PowerBonus>", "<PrereqReligion>",
    "<PrereqTech>", "<ProductionTraitType>", "<ReligionType>",
    "<SpecialBuildingType>", "<SpecialistType>", "<StateReligion>",
    "<VictoryPrereq>" };

  public String getFileSuffix() { return "CIV4BuildingInfos.xml"; }
  public String getStartTag() { return "<BuildingInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "BUILDING_"; }
  public String[] getDependencies() { return CDBuilding.dependencies; }
}
