/*
 * Describes 3D audio script entries through fixed strings; IDs come from the ScriptID tag and
 * carry the AS3D_ prefix.
 */
package org.brivivia.defines;

/**
 * Class for Information on Audio 3D script defines.
 */
public class CDAudio3DScripts implements CivDefine
{
  /**
   * Zero-length, not null, so a loop over getDependencies simply runs no times.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "Audio3DScripts.xml"; }
  public String getStartTag() { return "<Script3DSound>"; }
  public String getIDTag() { return "<ScriptID>"; }
  public String getIDPrefix() { return "AS3D_"; }
  public String[] getDependencies() { return CDAudio3DScripts.dependencies; }
}
