package org.brivivia.screen;

import javax.swing.JFrame;

/**
 * <p><code><b>public class WoCConvFrame</b>
 * 
 * <p><i>This frame will be the surrounding window object for the WoC
 * Converter graphical user interface, holding a tabbed pane.</i>
 */
public class WoCConvFrame extends JFrame {

	/**
	 * The tabbed pane as the content pane.
	 */
	private WoCTabbedPane tabPane = new WoCTabbedPane();
	
	/**
	 * The standard constructor.
	 */
	public WoCConvFrame() {
		
		// set the standard text in the frame
		super("WoC Converter                                         " +
			"version 0.64 (rev. 413) build 06/07/2008                        " +
			"the WoC Developers Team");
		
		// the standard content pane is the tabbed panel
		setContentPane(tabPane);
		
		// set the close operation
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
}
