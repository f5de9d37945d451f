/*
 * Stacks three path choosers vertically, one each for the game install, the source to convert and
 * the target, each starting from its own default path. It passes their paths on to callers, and
 * the target falls back to the source path when it is unset.
 */
package org.brivivia.screen;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class WoCConvFilePanel extends JPanel {

	WoCPathPanel civPanel;
	WoCPathPanel convPanel;
	WoCPathPanel targetPanel;
	
	/**
	 * The default constructor build the GUI.
	 */
	public WoCConvFilePanel() {
		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "1. Select paths", TitledBorder.CENTER, TitledBorder.TOP));
		
		civPanel = new WoCPathPanel("", "Select CIV path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\");
		this.add(civPanel);
		
		convPanel = new WoCPathPanel("", "Select source path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\World of Civilization\\");
		this.add(convPanel);
		
		targetPanel = new WoCPathPanel("", "Select target path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\");
		this.add(targetPanel);
	}
	
	public String getCivPath() {
		
		return civPanel.getPath();
	}
	
	public String getConvPath() {
		
		return convPanel.getPath();
	}
	
	/**
	 * Returns the target path, or the source path if no target path is set.
	 */
	public String getTargetPath() {
		
		// Only a single space counts as unset here, so an empty string is returned as the target
		// path.
		if (this.targetPanel.getPath().equals(" ")) {
			
			return this.convPanel.getPath();
		}
		else {
			return this.targetPanel.getPath();
		}
	}
	
}
