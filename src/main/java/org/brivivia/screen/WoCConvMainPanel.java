package org.brivivia.screen;

import javax.swing.JPanel;

/**
 * The main window layout for three panels.
 */
public class WoCConvMainPanel extends JPanel {

	private WoCConvFilePanel filePanel;
	private WoCConvOptionPanel optionPanel;
	private WoCConvConvertPanel convertPanel;
	private LayoutSettings layoutSettings;

	public WoCConvMainPanel() {

		// Set up the main panel
		this.setLayout(null);

		// get the layout settings
		layoutSettings = new LayoutSettings();

		// Create the panels
		filePanel = new WoCConvFilePanel();
		// With the null layout, children appear only where their own bounds put them. The three
		// panels are stacked from (10, 10), each 760 x 198, with 10 pixels between them.
		int width = layoutSettings.getInstallPanelWidth();
		int height = layoutSettings.getInstallPanelHeight();
		int step = height + layoutSettings.getPanelDistanceY();
		filePanel.setBounds(layoutSettings.getOffset(), layoutSettings.getOffset(), width, height);
		this.add(filePanel);

		optionPanel = new WoCConvOptionPanel();
		optionPanel.setBounds(layoutSettings.getOffset(), layoutSettings.getOffset() + step, width, height);
		this.add(optionPanel);

		// The convert panel gets this panel so its listener can read paths and options through the
		// getters below.
		convertPanel = new WoCConvConvertPanel(this);
		convertPanel.setBounds(layoutSettings.getOffset(), layoutSettings.getOffset() + 2 * step, width, height);
		this.add(convertPanel);

	}

	public String getCivPath() {

		return filePanel.getCivPath();
	}

	public String getConvPath() {

		return filePanel.getConvPath();
	}

	public String getTargetPath() {

		return filePanel.getTargetPath();
	}

	public int getOption() {

		return optionPanel.getOption();
	}

	public boolean isChangedOnly() {

		return optionPanel.isChangedOnly();
	}

	public boolean isStripTags() {

		return optionPanel.isStripTags();
	}

	public boolean isFiraxisOriginal() {

		return optionPanel.isFiraxisOriginal();
	}

	public void setText(String str) {

		convertPanel.setText(str);
	}
	
	
	public boolean isCopySchema() {
		
			return optionPanel.isCopySchema();
	}
	
	public String getSchemaPath() {
		
		return optionPanel.getSchemaFile();
	}
}
