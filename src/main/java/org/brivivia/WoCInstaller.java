package org.brivivia;

import org.brivivia.screen.LayoutSettings;
import org.brivivia.screen.WoCInstallFrame;

/**
 * Main class to start the WoC Installer program
 *
 */
public class WoCInstaller {

	private static LayoutSettings layoutSettings = new LayoutSettings();
	
	/**
	 * main method to start WoCInstaller.
	 * @param args command line arguments (unused)
	 */
	public static void main(String[] args) {
		
		WoCInstallFrame frame = new WoCInstallFrame();
		frame.setLocation(layoutSettings.getWindowLocX(),layoutSettings.getWindowLocY());
		frame.setSize(layoutSettings.getWindowWidth(),layoutSettings.getWindowHeight());
		// The frame is shown only after location and size are set from the layout settings, so it
		// first appears in place.
		frame.setVisible(true);
	}
}
