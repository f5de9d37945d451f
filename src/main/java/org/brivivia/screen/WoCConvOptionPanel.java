/*
 * Builds the option panel for splitting an XML file: a drop-down of object kinds taken from the
 * shared infos table, a label showing the file suffix of the chosen kind, four check boxes and a
 * schema path chooser. When an item is chosen, BoxHandler finds the infos entry with the same text
 * and puts that definition's file suffix in the label. Callers read the user's choices back
 * through the getters. getOption returns a position in infos, so the drop-down order and the table
 * order must stay the same.
 */
package org.brivivia.screen;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.brivivia.convert.XMLAndDependency;
import org.brivivia.defines.CDAnimation;
import org.brivivia.defines.CDArtDefBonus;
import org.brivivia.defines.CDArtDefBuilding;
import org.brivivia.defines.CDArtDefCivilization;
import org.brivivia.defines.CDArtDefFeature;
import org.brivivia.defines.CDArtDefImprovement;
import org.brivivia.defines.CDArtDefLeader;
import org.brivivia.defines.CDArtDefMovie;
import org.brivivia.defines.CDArtDefTerrain;
import org.brivivia.defines.CDArtDefUnit;
import org.brivivia.defines.CDBonus;
import org.brivivia.defines.CDBonusClass;
import org.brivivia.defines.CDBuild;
import org.brivivia.defines.CDBuilding;
import org.brivivia.defines.CDBuildingClass;
import org.brivivia.defines.CDCivilization;
import org.brivivia.defines.CDEntityEvent;
import org.brivivia.defines.CDEventTriggers;
import org.brivivia.defines.CDEvents;
import org.brivivia.defines.CDFeature;
import org.brivivia.defines.CDFormation;
import org.brivivia.defines.CDImprovement;
import org.brivivia.defines.CDLeader;
import org.brivivia.defines.CDPromotion;
import org.brivivia.defines.CDReligion;
import org.brivivia.defines.CDSpecialUnit;
import org.brivivia.defines.CDTech;
import org.brivivia.defines.CDTerrain;
import org.brivivia.defines.CDUnit;
import org.brivivia.defines.CDUnitArtStyle;
import org.brivivia.defines.CDUnitArtStyleSingle;
import org.brivivia.defines.CDUnitClass;

public class WoCConvOptionPanel extends JPanel
{
    /**
     * Each entry pairs a display text with a definition object and an XMLAndDependency. The texts
     * fill the drop-down in this order, so inserting or reordering entries changes what index
     * getOption reports for a kind. BoxHandler matches by text, so if two entries had the same
     * text it would always use the first.
     */
    public static final CivConvInfo[] infos = new CivConvInfo[] {
        new CivConvInfo("Animations",new CDAnimation(),new XMLAndDependency()),
        new CivConvInfo("Bonusses",new CDBonus(),new XMLAndDependency()),
        new CivConvInfo("Bonus Arts",new CDArtDefBonus(),new XMLAndDependency()),
        new CivConvInfo("Bonus Classes",new CDBonusClass(),new XMLAndDependency()),
        new CivConvInfo("Builds",new CDBuild(),new XMLAndDependency()),
        new CivConvInfo("Buildings",new CDBuilding(),new XMLAndDependency()),        
        new CivConvInfo("Building Arts",new CDArtDefBuilding(),new XMLAndDependency()),
        new CivConvInfo("Building Classes",new CDBuildingClass(),new XMLAndDependency()),
        new CivConvInfo("Civilizations",new CDCivilization(),new XMLAndDependency()),
        new CivConvInfo("Civilization Arts",new CDArtDefCivilization(),new XMLAndDependency()),
        new CivConvInfo("Entity Events",new CDEntityEvent(),new XMLAndDependency()),
        new CivConvInfo("Events",new CDEvents(),new XMLAndDependency()),
        new CivConvInfo("Event Triggers",new CDEventTriggers(),new XMLAndDependency()),
        new CivConvInfo("Features",new CDFeature(),new XMLAndDependency()),
        new CivConvInfo("Feature Arts",new CDArtDefFeature(),new XMLAndDependency()),
        new CivConvInfo("Formation",new CDFormation(),new XMLAndDependency()),
        new CivConvInfo("Improvements",new CDImprovement(),new XMLAndDependency()),
        new CivConvInfo("Improvement Arts",new CDArtDefImprovement(),new XMLAndDependency()),
        new CivConvInfo("Leaders",new CDLeader(),new XMLAndDependency()),
        new CivConvInfo("Leader Arts",new CDArtDefLeader(),new XMLAndDependency()),
        new CivConvInfo("Movie Arts",new CDArtDefMovie(),new XMLAndDependency()),
        new CivConvInfo("Promotions",new CDPromotion(),new XMLAndDependency()),
        new CivConvInfo("Religions",new CDReligion(),new XMLAndDependency()),
        new CivConvInfo("Special Units",new CDSpecialUnit(),new XMLAndDependency()),
        new CivConvInfo("Technologies",new CDTech(),new XMLAndDependency()),
        new CivConvInfo("Terrains",new CDTerrain(),new XMLAndDependency()),        
        new CivConvInfo("Terrain Arts",new CDArtDefTerrain(),new XMLAndDependency()),
        new CivConvInfo("Units",new CDUnit(),new XMLAndDependency()),
        new CivConvInfo("Unit Arts",new CDArtDefUnit(),new XMLAndDependency()),
        new CivConvInfo("Unit Classes",new CDUnitClass(),new XMLAndDependency()),
        new CivConvInfo("Unit Art Styles per Civilization", new CDUnitArtStyle
                (),new XMLAndDependency()),
        new CivConvInfo("Unit Art Styles per single Unit", new CDUnitArtStyleSingle(),new XMLAndDependency())
      };
    /**
     * Package-visible and created in the constructor; getSchemaFile returns its label text.
     */
    WoCFilePanel schemaPanel;
    /**
     * Its items are the infos texts, position for position.
     */
    private JComboBox box;
    /**
     * Holds the file suffix of the chosen definition; starts as a single space until a kind is
     * picked.
     */
    private JLabel label;
    private JCheckBox extract, strip, firaxisoriginal, copyschema;

    /**
     * Keeps the suffix label in step with the drop-down selection.
     */
    private class BoxHandler implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            // Changing the selection fires one event for the item left and one for the item
            // chosen; only the chosen item updates the label.
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
              // The cast holds because the drop-down was filled with String items only.
              String selected = (String) e.getItem();           
               // Items always come from infos, so a match is found; the return stops at the first
               // one.
               for (int i = 0; i < infos.length; i++)
                {
                   if (selected.equals(infos[i].getText()))
                    {
                      label.setText(infos[i].getDefinition().getFileSuffix());
                      return;
                    }
                }
            }
        }
    }
    public WoCConvOptionPanel()
    {
        // A 30-pixel horizontal gap separates the west, center and east regions.
        setLayout(new BorderLayout(30,0));
        setBorder(
           BorderFactory.createTitledBorder(
                           BorderFactory.createLoweredBevelBorder(),"2. Select what objects the XML file you want to split contains", TitledBorder.CENTER, TitledBorder.TOP)
            );
        // Copies the display texts so that drop-down item i is infos[i].
        String[] options = new String[infos.length];
        for (int i = 0; i < infos.length; i++)
            options[i]=infos[i].getText();
        box = new JComboBox(options);
        box.setEditable(false);
        // Index -1 leaves nothing selected, so getOption returns -1 until the user picks. The
        // listener is added afterwards, so this call does not fire it.
        box.setSelectedIndex(-1);
        box.addItemListener(new BoxHandler());
        add(box, BorderLayout.PAGE_START);

        label = new JLabel(" ");
        add(label, BorderLayout.EAST);
        
        extract = new JCheckBox("Create changed definitions only");
        strip = new JCheckBox("Strip unneeded tags");
        firaxisoriginal = new JCheckBox("Create original firaxis filename");
        copyschema = new JCheckBox("Copy schema along with original filenames");

        // The first two check boxes stack vertically on the west side; the other two stack in the
        // center region.
        Box checkBox = new Box(BoxLayout.Y_AXIS);
        checkBox.add(extract);
        checkBox.add(strip);
        add(checkBox, BorderLayout.WEST);

        Box checkBoxRight = new Box(BoxLayout.Y_AXIS);
        checkBoxRight.add(firaxisoriginal);
        checkBoxRight.add(copyschema);
        add(checkBoxRight, BorderLayout.CENTER);

        // Lets the user pick a schema file or folder. The label starts at a fixed default install
        // location, and getSchemaFile returns whatever it shows.
        schemaPanel = new WoCFilePanel("","Select WoC schemas path", "C:\\Program Files\\Firaxis Games\\Sid Meier's Civilization 4\\Beyond the Sword\\Mods\\World of Civilization\\Assets\\Schemas\\");
        add(schemaPanel, BorderLayout.SOUTH);
    }

    /**
     * Position in infos of the chosen kind, or -1 while nothing is selected. Callers must check
     * for -1 before indexing infos with it.
     */
    public int getOption()
    {
        return box.getSelectedIndex();
    }
    public boolean isChangedOnly()
    {
        return extract.isSelected();
    }
    public boolean isStripTags()
    {
        return strip.isSelected();
    }
    public boolean isFiraxisOriginal()
    {
        return firaxisoriginal.isSelected();
    }
    public boolean isCopySchema()
    {
        return copyschema.isSelected();
    }
    /**
     * Returns the schema chooser's label text, which stays the default location until the user
     * approves another choice.
     */
    public String getSchemaFile()
    {
        return schemaPanel.getPath();
    }
}
