/*
 * Describes event entries through constant strings for the file suffix, start tag, ID tag and
 * EVENT_ prefix, together with sixteen dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Event defines.
 */
public class CDEvents implements CivDefine
{
  /**
   * Sixteen tags in alphabetical order, among them the short Tech tag alongside PrereqTech; the
   * array is returned without copying.
   */
  private static String[] dependencies = { "<BonusGift>", "<BonusRevealed>",
    "<BonusType>", "<BuildingClass>", "<CommerceType>", "<FeatureType>",
    "<FlavorType>", "<ImprovementType>", "<PrereqTech>", "<RouteType>",
    "<SpecialistType>", "<Tech>", "<UnitClass>", "<UnitCombat>",
    "<UnitPromotion>", "<YieldType>" };

  public String getFileSuffix() { return "CIV4EventInfos.xml"; }
  public String getStartTag() { return "<EventInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "EVENT_"; }
  public String[] getDependencies() { return CDEvents.dependencies; }
}
