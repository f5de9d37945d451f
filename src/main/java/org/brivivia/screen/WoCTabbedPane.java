/*
 * Holds the two main tabs, the modules installer and the converter, in that order.
 */
package org.brivivia.screen;

import javax.swing.JTabbedPane;

public class WoCTabbedPane extends JTabbedPane
{
    private WoCInstallMainPanel installPanel;
    private WoCConvMainPanel convPanel;

    public WoCTabbedPane()
    {
        // Built and added first so it sits at index 0, where WoCInstallFrame.getInstallPane
        // expects it; constructing it also runs the audio merge.
        installPanel = new WoCInstallMainPanel();
        addTab("Modules Installer", installPanel);
        convPanel = new WoCConvMainPanel();
        addTab("Converter", convPanel);
    }
}
