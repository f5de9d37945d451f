/*
 * Rewrites custom unit art paths in a list of XML lines and copies every other line unchanged into
 * a new list. convert finds the art path marker in a line and splits the text after it into a
 * group folder, a unit folder and the rest. It reshapes the unit folder when it embeds the group
 * name, then prefixes it with an era and domain folder that getCategory picks from substrings of
 * the unit name. The define argument is not read here.
 */
package org.brivivia.convert;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.brivivia.defines.CivDefine;

public class XMLNifConverter implements XMLConverter {

    /**
     * Everything up to and including this marker is kept as it is; only the text after it is
     * reshaped.
     */
    private static final String strNif = "NIF>Art/Custom/Units/";

    // later matches override earlier ones, so more specific names come after
    private String getCategory(String unit) {
        // Stays empty when none of the names below occurs in the unit, so convert then adds no
        // category prefix. Matching is case sensitive and may hit anywhere in the string.
        String cat = "";

        int pos = unit.indexOf("Archer");
        if (pos != -1)
            cat = "Ancient/Land/";
        pos = unit.indexOf("Axeman");
        if (pos != -1)
            cat = "Ancient/Land/";
        pos = unit.indexOf("Chariot");
        if (pos != -1)
            cat = "Ancient/Land/";
        pos = unit.indexOf("Scout");
        if (pos != -1)
            cat = "Ancient/Land/";
        pos = unit.indexOf("Spearman");
        if (pos != -1)
            cat = "Ancient/Land/";
        pos = unit.indexOf("Warrior");
        if (pos != -1)
            cat = "Ancient/Land/";

        pos = unit.indexOf("Galley");
        if (pos != -1)
            cat = "Ancient/Naval/";

        pos = unit.indexOf("Catapult");
        if (pos != -1)
            cat = "Classical/Land/";
        pos = unit.indexOf("Explorer");
        if (pos != -1)
            cat = "Classical/Land/";
        pos = unit.indexOf("Horseman");
        if (pos != -1)
            cat = "Classical/Land/";
        pos = unit.indexOf("Spy");
        if (pos != -1)
            cat = "Classical/Land/";
        pos = unit.indexOf("Swordsman");
        if (pos != -1)
            cat = "Classical/Land/";
        pos = unit.indexOf("WarElephant");
        if (pos != -1)
            cat = "Classical/Land/";

        pos = unit.indexOf("Trireme");
        if (pos != -1)
            cat = "Classical/Naval/";

        pos = unit.indexOf("Crossbowman");
        if (pos != -1)
            cat = "Medieval/Land/";
        pos = unit.indexOf("Knight");
        if (pos != -1)
            cat = "Medieval/Land/";
        pos = unit.indexOf("Longbowman");
        if (pos != -1)
            cat = "Medieval/Land/";
        pos = unit.indexOf("Maceman");
        if (pos != -1)
            cat = "Medieval/Land/";
        pos = unit.indexOf("Pikeman");
        if (pos != -1)
            cat = "Medieval/Land/";
        pos = unit.indexOf("Trebuchet");
        if (pos != -1)
            cat = "Medieval/Land/";

        pos = unit.indexOf("Caravel");
        if (pos != -1)
            cat = "Medieval/Naval/";

        pos = unit.indexOf("Cavalry");
        if (pos != -1)
            cat = "Renaissance/Land/";
        pos = unit.indexOf("Cuirassier");
        if (pos != -1)
            cat = "Renaissance/Land/";
        pos = unit.indexOf("Grenadier");
        if (pos != -1)
            cat = "Renaissance/Land/";
        pos = unit.indexOf("Musketman");
        if (pos != -1)
            cat = "Renaissance/Land/";
        pos = unit.indexOf("Rifleman");
        if (pos != -1)
            cat = "Renaissance/Land/";

        pos = unit.indexOf("Frigate");
        if (pos != -1)
            cat = "Renaissance/Naval/";
        pos = unit.indexOf("Galleon");
        if (pos != -1)
            cat = "Renaissance/Naval/";
        pos = unit.indexOf("Privateer");
        if (pos != -1)
            cat = "Renaissance/Naval/";
        pos = unit.indexOf("ShipOfTheLine");
        if (pos != -1)
            cat = "Renaissance/Naval/";

        pos = unit.indexOf("Airship");
        if (pos != -1)
            cat = "Industrial/Air/";

        pos = unit.indexOf("Cannon");
        if (pos != -1)
            cat = "Industrial/Land/";

        pos = unit.indexOf("Ironclad");
        if (pos != -1)
            cat = "Industrial/Naval/";
        // IroncladWarship also contains Ironclad, so both checks hit and give the same category.
        pos = unit.indexOf("IroncladWarship");
        if (pos != -1)
            cat = "Industrial/Naval/";

        pos = unit.indexOf("Artillery");
        if (pos != -1)
            cat = "WW1/Land/";
        pos = unit.indexOf("Infantry");
        if (pos != -1)
            cat = "WW1/Land/";
        pos = unit.indexOf("Machinegun");
        if (pos != -1)
            cat = "WW1/Land/";

        pos = unit.indexOf("Dreadnought");
        if (pos != -1)
            cat = "WW1/Naval/";
        
        // PreDreadnought also contains Dreadnought, so this later check replaces WW1/Naval with
        // Industrial/Naval.
        pos = unit.indexOf("PreDreadnought");
        if (pos != -1)
            cat = "Industrial/Naval/";
        
        pos = unit.indexOf("Bomber");
        if (pos != -1)
            cat = "WW2/Air/";
        pos = unit.indexOf("Fighter");
        if (pos != -1)
            cat = "WW2/Air/";
        pos = unit.indexOf("LightBomber");
        if (pos != -1)
            cat = "WW2/Air/";
        
        // EarlyBomber first matches Bomber as WW2/Air and is set back to WW1/Air here;
        // EarlyFighter is handled the same way after Fighter.
        pos = unit.indexOf("EarlyBomber");
        if (pos != -1)
            cat = "WW1/Air/";
        pos = unit.indexOf("EarlyFighter");
        if (pos != -1)
            cat = "WW1/Air/";

        // ATInfantry was already matched by Infantry as WW1/Land above; this check moves it to
        // WW2/Land.
        pos = unit.indexOf("ATInfantry");
        if (pos != -1)
            cat = "WW2/Land/";
        pos = unit.indexOf("Halftrack");
        if (pos != -1)
            cat = "WW2/Land/";
        pos = unit.indexOf("Marine");
        if (pos != -1)
            cat = "WW2/Land/";
        pos = unit.indexOf("Paratrooper");
        if (pos != -1)
            cat = "WW2/Land/";
        pos = unit.indexOf("Tank");
        if (pos != -1)
            cat = "WW2/Land/";
        // EarlyTank contains Tank, so this check must come after the Tank check to overwrite
        // WW2/Land with WW1/Land.
        pos = unit.indexOf("EarlyTank");
        if (pos != -1)
            cat = "WW1/Land/";

        pos = unit.indexOf("Battleship");
        if (pos != -1)
            cat = "WW2/Naval/";
        pos = unit.indexOf("Destroyer");
        if (pos != -1)
            cat = "WW2/Naval/";
        pos = unit.indexOf("Submarine");
        if (pos != -1)
            cat = "WW2/Naval/";
        pos = unit.indexOf("Transport");
        if (pos != -1)
            cat = "WW2/Naval/";

        pos = unit.indexOf("Gunship");
        if (pos != -1)
            cat = "Modern/Air/";
        pos = unit.indexOf("JetBomber");
        if (pos != -1)
            cat = "Modern/Air/";
        pos = unit.indexOf("JetFighter");
        if (pos != -1)
            cat = "Modern/Air/";
        
        // EarlyJetFighter contains JetFighter and gets Modern/Air first; this later check lowers
        // it to WW2/Air.
        pos = unit.indexOf("EarlyJetFighter");
        if (pos != -1)
            cat = "WW2/Air/";

        // MechInfantry and SAMInfantry both contain Infantry, so their earlier WW1/Land result is
        // replaced by Modern/Land here.
        pos = unit.indexOf("MechInfantry");
        if (pos != -1)
            cat = "Modern/Land/";
        pos = unit.indexOf("MobileArtillery");
        if (pos != -1)
            cat = "Modern/Land/";
        pos = unit.indexOf("ModernArmor");
        if (pos != -1)
            cat = "Modern/Land/";
        pos = unit.indexOf("SAMInfantry");
        if (pos != -1)
            cat = "Modern/Land/";

        pos = unit.indexOf("AttackSub");
        if (pos != -1)
            cat = "Modern/Naval/";
        pos = unit.indexOf("BallisticSub");
        if (pos != -1)
            cat = "Modern/Naval/";
        pos = unit.indexOf("Carrier");
        if (pos != -1)
            cat = "Modern/Naval/";
        
        // EarlyCarrier contains Carrier, so Modern/Naval is replaced by WW2/Naval.
        pos = unit.indexOf("EarlyCarrier");
        if (pos != -1)
            cat = "WW2/Naval/";

        // Both stealth names also contain Bomber or Fighter, and these checks come last, so
        // Future/Air overrides the WW2/Air set earlier.
        pos = unit.indexOf("StealthBomber");
        if (pos != -1)
            cat = "Future/Air/";
        pos = unit.indexOf("StealthFighter");
        if (pos != -1)
            cat = "Future/Air/";

        // The result keeps its trailing slash so that convert can put it directly in front of the
        // unit folder.
        return cat;
    }

    /*
     * This method will convert all Art nif style files into a new folder based
     * style. The first two folders are taken from the nif path and used to
     * build a new style nif path: NIF>Art/Custom/Units/{Group}/{Unit}/{File}
     * =>
     * NIF>Art/Custom/Units/{Group}/{Category}{Unit}/{File}
     * 
     * If the unit folder contains the group name, the group part is removed
     * from it.
     */

    public List convert(List list, CivDefine define) {

        // if list is null, return null
        if (list == null) {
            return null;
        }

        // A new list is built, so the caller's list is not changed, and the line order is kept.
        List newList = new LinkedList();

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            // get the line of the xml content
            String line = (String) iter.next();

            // get the position of the art path
            int pos = line.indexOf(strNif);

            // if not Art
            if (pos == -1) {
                // Lines without the marker are copied verbatim.
                newList.add(line);
                continue;
            }

            // The line is split right after the marker. For a line with
            // NIF>Art/Custom/Units/Rome/Swordsman_Rome/Swordsman.nif</NIF>, pre ends with the
            // marker and post is Rome/Swordsman_Rome/Swordsman.nif</NIF>.
            String pre = line.substring(0, pos + strNif.length());
            String post = line.substring(pos + strNif.length());

            // take the first two folders of post as group and unit
            String group = "";
            String unit = "";
            // Each pass takes the segment before the next slash and removes it, with its slash,
            // from post. The loop stops after two segments or when no slash is left. In the
            // example, group becomes Rome, unit becomes Swordsman_Rome and post becomes
            // Swordsman.nif</NIF>. With only one slash, unit stays empty and the rebuilt line gets
            // an empty folder between the group and the file. With no slash, group and unit both
            // stay empty.
            int p = post.indexOf('/');
            int c = 0;
            while ((p != -1) && (c < 2)) {
                if (c == 0) {
                    group = post.substring(0, p);
                }
                if (c == 1) {
                    unit = post.substring(0, p);
                }
                c++;
                post = post.substring(p + 1);
                p = post.indexOf('/');
            }

            // extract another unit info if necessary, when the group follows a unit name
            p = unit.indexOf(group);
            // indexOf returns 0 for an empty group, and also for a group at the very start of the
            // unit. So the rewrite runs only when the group is found after at least one leading
            // character.
            if (p > 0) {
                // p - 1 drops the single character just before the group as a separator. In the
                // example, p is 10, temp1 is Swordsman and temp2 is empty, so unit becomes
                // Swordsman/Unknown01.
                String temp1 = unit.substring(0, p - 1);
                String temp2 = unit.substring(p + group.length());
                // For a unit Swordsman_Rome_Legion, temp2 is _Legion; its first character is
                // dropped, which gives Swordsman/Legion.
                if (temp2.equals("")) {
                    unit = temp1 + "/Unknown01";
                } else {
                    // remove first char
                    unit = temp1 + "/" + temp2.substring(1);
                }
            }

            // The category is looked up on the reshaped unit, so in the example unit becomes
            // Classical/Land/Swordsman/Unknown01.
            unit = getCategory(unit) + unit;

            // The example is rebuilt as
            // Units/Rome/Classical/Land/Swordsman/Unknown01/Swordsman.nif</NIF>. A two-folder path
            // comes out unchanged when the category is empty and the unit does not contain the
            // group after its first character.
            line = pre + group + "/" + unit + "/" + post;

            newList.add(line);

        }

        return newList;
    }

}
