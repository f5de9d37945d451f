/*
 * Describes 2D audio script entries through constant strings; each entry's ID is read from a
 * ScriptID tag rather than the Type tag used by most other defines.
 */
package org.brivivia.defines;

/**
 * Class for Information on Audio 2D script defines.
 */
public class CDAudio2DScripts implements CivDefine
{
  /**
   * A zero-length array rather than null, so callers can loop over the result with no null check.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "Audio2DScripts.xml"; }
  public String getStartTag() { return "<Script2DSound>"; }
  public String getIDTag() { return "<ScriptID>"; }
  public String getIDPrefix() { return "AS2D_"; }
  public String[] getDependencies() { return CDAudio2DScripts.dependencies; }
}
