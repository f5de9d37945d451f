/*
 * Describes soundscape script entries through constant strings for the file suffix, the
 * ScriptSoundscape start tag, the ScriptID tag and the ASSS_ prefix.
 */
package org.brivivia.defines;

/**
 * Class for Information on Audio Soundscape script defines.
 */
public class CDAudioSoundscapeScripts implements CivDefine
{
  /**
   * An empty array, so getDependencies returns no tags yet never returns null.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "AudioSoundscapeScripts.xml"; }
  public String getStartTag() { return "<ScriptSoundscape>"; }
  public String getIDTag() { return "<ScriptID>"; }
  public String getIDPrefix() { return "ASSS_"; }
  public String[] getDependencies() { return CDAudioSoundscapeScripts.dependencies; }
}
