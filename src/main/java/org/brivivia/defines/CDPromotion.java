/*
 * Describes promotion entries through constant strings for the file suffix, start tag, ID tag and
 * PROMOTION_ prefix, plus eight dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Promotion defines.
 */
public class CDPromotion implements CivDefine
{
  /**
   * Eight tags, three of them promotion prerequisites (PromotionPrereq, PromotionPrereqOr1 and
   * PromotionPrereqOr2); the array is returned without a copy.
   */
  private static String[] dependencies = { "<FeatureType>",
    "<LayerAnimationPath>", "<PromotionPrereq>", "<PromotionPrereqOr1>",
    "<PromotionPrereqOr2>", "<StateReligionPrereq>", "<TechPrereq>",
    "<UnitCombatType>" };

  public String getFileSuffix() { return "CIV4PromotionInfos.xml"; }
  public String getStartTag() { return "<PromotionInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "PROMOTION_"; }
  public String[] getDependencies() { return CDPromotion.dependencies; }
}
