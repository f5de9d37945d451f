/*
 * Stacks two folder choosers vertically under one titled border, one for the schema folder and one
 * for the conversion folder. Each starts at a fixed default location, and the two getters return
 * their label texts.
 */
package org.brivivia.screen;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class WoCSchemaFilePanel extends JPanel
{
    WoCPathPanel schemaPanel;
    WoCPathPanel convPanel;

    public WoCSchemaFilePanel()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(
           BorderFactory.createTitledBorder(
                           BorderFactory.createLoweredBevelBorder(),"1. Select paths", TitledBorder.CENTER, TitledBorder.TOP)
            );
        // Starts at the schema folder of a default install.
        schemaPanel = new WoCPathPanel("","Select WoC schema path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\World of Civilization\\Assets\\Schemas\\");
        add(schemaPanel);
 
        // Starts at the Mods folder of a default install.
        convPanel = new WoCPathPanel("","Select conversion path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\");
        add(convPanel);
    }

    /**
     * Returns the schema chooser's label text, which stays the default until the user approves
     * another folder.
     */
    public String getSchemaPath()
    {
        return schemaPanel.getPath();
    }

    /**
     * Returns the conversion chooser's label text, with the same default behaviour.
     */
    public String getConvPath()
    {
        return convPanel.getPath();
    }
}
