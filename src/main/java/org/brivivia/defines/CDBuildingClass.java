/*
 * Describes building class entries through constant strings; the BUILDINGCLASS_ prefix differs
 * from the BUILDING_ prefix that CDBuilding returns.
 */
package org.brivivia.defines;

/**
 * Class for Information on building class defines.
 */
public class CDBuildingClass implements CivDefine
{
  public String getFileSuffix() { return "CIV4BuildingClassInfos.xml"; }
  public String getStartTag() { return "<BuildingClassInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "BUILDINGCLASS_"; }
  /**
   * Null rather than an empty array, so callers must check before looping.
   */
  public String[] getDependencies() { return null; }
}
