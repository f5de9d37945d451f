package org.brivivia.convert;

import java.util.List;

import org.brivivia.defines.CivDefine;

/**
 * Interface for a basic XMLConverter class
 */
public interface XMLConverter {

	/**
	 * convert the xml list
	 * 
	 * @param list
	 * @param define
	 *            the define of the current xml
	 * @return the converted list
	 */
	public List convert(List list, CivDefine define);

}
