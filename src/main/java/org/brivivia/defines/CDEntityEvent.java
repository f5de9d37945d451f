/*
 * Describes entity event entries through constant strings for the file suffix, start tag, ID tag
 * and ENTITY_EVENT_ prefix, with one dependency tag.
 */
package org.brivivia.defines;

/**
 * Class for Information on Entity Event defines.
 */
public class CDEntityEvent implements CivDefine
{
  /**
   * A single tag held in a shared static array that is handed out directly.
   */
  private static String[] dependencies = { "<AnimationPathType>" };

  public String getFileSuffix() { return "Civ4EntityEventInfos.xml"; }
  public String getStartTag() { return "<EntityEventInfo>"; }
  public String getIDTag() { return "<Type>"; }
  public String getIDPrefix() { return "ENTITY_EVENT_"; }
  public String[] getDependencies() { return CDEntityEvent.dependencies; }
}
