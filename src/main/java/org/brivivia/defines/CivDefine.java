package org.brivivia.defines;

/**
 * <p><code><b>public interface CivDefine</b>
 * 
 * <p><i>The <code>CivDefine</code> interface defines the methods of a
 * definition class. Each definition describes a specific area of the game
 * files: the start tag of its entries, the tag holding the ID, the prefix of
 * the ID, the suffix of its file and the definitions it depends on.</i></p>
 */
public interface CivDefine {

	/**
	 * <p><b><code>String getFileSuffix()</code></b>
	 * 
	 * <p>Returns the <i>suffix</i> of the <code>xml</code> file.</p>
	 * 
	 * @return <code>String</code> object
	 */
	public String getFileSuffix();
	
	/**
	 * <p><b><code>String getStartTag()</code></b>
	 * 
	 * <p>Returns the <code>START_TAG</code>.
	 * 
	 * @return <code>String</code> object
	 */
	public String getStartTag();

	/**
	 * <p><b><code>String getIDTag()</code></b>
	 * 
	 * <p>Returns the <code>ID_TAG</code>.
	 * 
	 * @return <code>String</code> object
	 */
	public String getIDTag();

	/**
	 * <p><b><code>String getIDPrefix()</code></b>
	 * 
	 * <p>Returns the <code>ID_PREFIX</code>.
	 * 
	 * @return <code>String</code> object
	 */
	public String getIDPrefix();

	/**
	 * <p><b><code>String[] getDependencies()</code></b>
	 * 
	 * <p>Returns all <i>dependencies</i> of this definition class.
	 * 
	 * @return <code>String</code> object array with dependencies
	 */
	public String[] getDependencies();
}
