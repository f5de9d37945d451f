package org.brivivia;

import org.brivivia.screen.LayoutSettings;
import org.brivivia.screen.WoCConvFrame;

/**
 * Main class to start the WoC Converter program
 *
 */
public class WoCConverter {

	private static LayoutSettings layoutSettings = new LayoutSettings();
	
	/**
	 * main method to start WoCConverter.
	 * @param args command line arguments (unused)
	 */
	public static void main(String[] args) {
		
		WoCConvFrame frame = new WoCConvFrame();
		frame.setLocation(layoutSettings.getWindowLocX(),layoutSettings.getWindowLocY());
		frame.setSize(layoutSettings.getWindowWidth(),layoutSettings.getWindowHeight());
		frame.setVisible(true);
	}
}
