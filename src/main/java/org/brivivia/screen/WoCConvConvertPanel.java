/*
 * Panel that checks the user's choices from the main panel and, if all pass, starts a WoCReader
 * conversion. Each check shows an error dialog and returns before any work starts, so only the
 * first failing check is reported. The text area holds the status text, which is set to processing
 * just before the reader runs.
 */
package org.brivivia.screen;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import org.brivivia.WoCReader;

public class WoCConvConvertPanel extends JPanel {

	JButton button;
	JTextArea text;
	/**
	 * The source of all settings and the parent of every error dialog.
	 */
	WoCConvMainPanel main;
	
	/**
	 * The handling class for the split button.
	 */
	private class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			
			String civPath = main.getCivPath();
			String convPath = main.getConvPath();
			
			// -1 stands for no option chosen and is rejected below.
			int idx = main.getOption();
			
			boolean change = main.isChangedOnly();
			boolean strip = main.isStripTags();
			
			boolean copySchema = main.isCopySchema();
			String schemaPath = main.getSchemaPath();
			
			// This check treats both null and a single space as no path.
			if (convPath == null || convPath.equals(" ")) {
				
				JOptionPane.showMessageDialog(main, "Please specify a conversion path first.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// no option has been set
			if (idx == -1) {
				
				JOptionPane.showMessageDialog(main, "Please an option first.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// change flag set, then we need the CIV path to read the changes from the original files
			if (change && (civPath == null || civPath.equals(" "))) {
			
				JOptionPane.showMessageDialog(main, "If you want to extract changed definitions only, you need to specify the CIV path.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (strip && (civPath == null || civPath.equals(" "))) {
				
				JOptionPane.showMessageDialog(main, "If you want to strip unneeded tags, you need to specify the CIV path.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// Stripping is allowed only together with the changed-only mode, so both flags must be
			// set.
			if (strip && !change) {
				
				JOptionPane.showMessageDialog(main, "You can only strip unneeded tags when you extract changed definitions only.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// the schema path must not be left at its default
			if (copySchema && (schemaPath == null || schemaPath.equals("C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\World of Civilization\\Assets\\Schemas\\")))
			{
				JOptionPane.showMessageDialog(main, "If you want to include the schema, you need to specify which schema you need.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			setText("processing ...");
			// The reader gets the whole main panel rather than the values checked above.
			WoCReader reader = new WoCReader(main);
			reader.convert();
		}
	}
	
	/**
	 * The default constructor build the GUI.
	 */
	public WoCConvConvertPanel(WoCConvMainPanel main) {
		
		this.main = main;
		
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), "3. Start splitting", TitledBorder.CENTER, TitledBorder.TOP));
		
		button = new JButton("Split");
		button.addActionListener(new ButtonListener());
		this.add(button, BorderLayout.NORTH);
		
		text = new JTextArea("");
		this.add(text, BorderLayout.CENTER);
	}
	
	/**
	 * Replaces the whole status text; the main panel's setText forwards here.
	 */
	public void setText(String str) {
		
		text.setText(str);
	}

}
