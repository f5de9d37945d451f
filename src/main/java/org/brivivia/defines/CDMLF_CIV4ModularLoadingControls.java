/*
 * Describes module entries of a modular loading controls file through constant strings; each
 * entry's ID comes from its Directory tag, with an empty-string prefix and no dependency tags.
 */
package org.brivivia.defines;

/**
 * Class for Information on Modular Loading Controls defines.
 */
public class CDMLF_CIV4ModularLoadingControls implements CivDefine
{
  /**
   * Zero-length rather than null, so callers can iterate it without a check.
   */
  private static String[] dependencies = new String[0];

  public String getFileSuffix() { return "MLF_CIV4ModularLoadingControls.xml";}
  public String getStartTag() { return "<Module>"; }
  public String getIDTag() { return "<Directory>"; }
  public String getIDPrefix() { return ""; }
  /**
   * Returns the shared empty array on every call.
   */
  public String[] getDependencies() {
    return CDMLF_CIV4ModularLoadingControls.dependencies;
  }
}
