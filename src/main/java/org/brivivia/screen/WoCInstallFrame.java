/*
 * Top-level window whose content is the tabbed pane; closing it ends the program.
 */
package org.brivivia.screen;

import javax.swing.JFrame;

public class WoCInstallFrame extends JFrame
{

    private WoCTabbedPane tabPane;

    public WoCInstallFrame()
    {
        super("WoC Installer                                         version 0.1 build 20/05/2009                        Modder: SampleModder - Credits: WoC Team");

        tabPane = new WoCTabbedPane();
        setContentPane(tabPane);

        setDefaultCloseOperation(EXIT_ON_CLOSE);

    }
    /**
     * Relies on WoCTabbedPane adding the install panel as its first tab; if the tabs were
     * reordered, this cast would fail.
     */
    public WoCInstallMainPanel getInstallPane()
    {
        return (WoCInstallMainPanel)tabPane.getComponentAt(0);
    }
}
