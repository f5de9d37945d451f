/*
 * Supplies only a file suffix for schema files; the start tag, ID tag, ID prefix and dependency
 * list are all null, so any caller must handle null for each of them.
 */
package org.brivivia.defines;

/**
 * Class for Information on Schema defines.
 */
public class CDSchema implements CivDefine
{
  public String getFileSuffix() { return "Schema.xml"; }
  public String getStartTag() { return null; }
  public String getIDTag() { return null; }
  public String getIDPrefix() { return null; }
  public String[] getDependencies() { return null; }
}
