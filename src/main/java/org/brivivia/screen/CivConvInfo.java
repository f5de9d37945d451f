package org.brivivia.screen;

import org.brivivia.convert.XMLConverter;
import org.brivivia.defines.CivDefine;

/**
 * <p><code><b>public class CivConvInfo</b>
 * 
 * <p><i>This class transports the needed information from
 * the GUI to the actual reader / converter.</i></p>
 */
public class CivConvInfo {

	/**
	 * The allowed actions.
	 */
	public static final int ACT_SPLIT = 1;
	/**
	 * action only ever holds one of these two codes.
	 */
	public static final int ACT_CONVERT = 2;
	
	private String text;
	private int action;
	private CivDefine define;
	private XMLConverter conv;
	
	/**
	 * Creates an info for splitting.
	 */
	public CivConvInfo(String text, CivDefine define) {
		this(text, define, null);
	}
	
	/**
	 * Creates an info for converting, or for splitting if no converter is given.
	 */
	public CivConvInfo(String text, CivDefine define, XMLConverter conv) {
		
		this.text = text;
		this.define = define;
		this.conv = conv;
		
		// A null converter is the only thing that selects splitting, so the action always matches
		// whether getConverter returns null.
		if (conv == null)
			action = ACT_SPLIT;
		else
			action = ACT_CONVERT;
	}
	
	/**
	 * Returns the status text for the user.
	 * 
	 * @return the text to be shown on the screen.
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * The action code to determine which of the actions is chosen.
	 * either CivConvInfo.ACT_SPLIT or CivConvInfo.ACT_CONVERT
	 */
	public int getAction() {
		return action;
	}
	
	public CivDefine getDefinition() {
		return define;
	}
	
	public XMLConverter getConverter() {
		return conv;
	}
}
