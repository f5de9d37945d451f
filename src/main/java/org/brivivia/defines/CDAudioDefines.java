/*
 * Describes sound data entries through constant strings; each entry's ID is read from its SoundID
 * tag and starts with the SND_ prefix.
 */
package org.brivivia.defines;

/**
 * Class for Information on Audio defines.
 */
public class CDAudioDefines implements CivDefine
{
  /**
   * Empty rather than null, so a caller can iterate the result without guarding it.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "AudioDefines.xml"; }
  public String getStartTag() { return "<SoundData>"; }
  public String getIDTag() { return "<SoundID>"; }
  public String getIDPrefix() { return "SND_"; }
  public String[] getDependencies() { return CDAudioDefines.dependencies; }
}
