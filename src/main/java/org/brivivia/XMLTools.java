/*
 * Static string helpers for turning XML tag values into names and for keeping string lists free of
 * duplicates.
 */
package org.brivivia;

import java.util.Iterator;
import java.util.List;

public class XMLTools {

	
	/**
	 * Drops everything up to and including the first prefix, then removes underscores and
	 * lower-cases every character except the first of each segment, which keeps its case:
	 * UNIT_WARRIOR_X with prefix UNIT_ gives WarriorX.
	 */
	public static String convertTagContent(String text, String prefix) {
		int pos = text.indexOf(prefix);
		StringBuffer buf;
		if (pos > -1) {
			buf = new StringBuffer(text.substring(pos + prefix.length()));
		} else {
			buf = new StringBuffer(text);
		}
		boolean upcase = true;
		for (int i = 0; i < buf.length(); i++) {
			if (upcase) {
				upcase = false;
			} else {
				buf.setCharAt(i,Character.toLowerCase(buf.charAt(i)));
			}
			if (buf.charAt(i) == '_') {
				upcase = true;
				buf.deleteCharAt(i);
				i--;
			}
		}
		return buf.toString();
	}

	public static String getTagContent(String line) {
		int pos1 = line.indexOf(">");
		// Expects '>' before '</'; returns null when either is missing.
		int pos2 = line.indexOf("</");
		if (pos1 > -1 && pos2 > -1) {
			String content = line.substring(pos1 + 1,pos2);
			return content;
		}
		return null;
	}
	
	public static void addValue(List list, String newValue) {
		Iterator iter = list.iterator();
		boolean found = false;
		while (iter.hasNext()) {
			String value = (String) iter.next();
			if (value.equals(newValue)) {
				found = true;
				break;
			}
		}
		if (!found) {
			list.add(newValue);
		}
	}
	
	/**
	 * Deletes everything through the first underscore, turns later underscores into spaces, and
	 * capitalizes the first letter of each word while lower-casing the rest: UNIT_GREAT_SPY gives
	 * Great Spy, and a name with no underscore becomes empty.
	 */
	public static String convertDirName(String name) {
		StringBuffer buf = new StringBuffer(name);
		boolean space = false;
		boolean objprefix = true;
		int spaceLoc = 0;
		for (int i = 0; i < buf.length(); i++) {
			if (buf.charAt(i) == '_') {
				space = true;
				
				if (objprefix) 
					spaceLoc=i;
				else
					spaceLoc=i+1;
				buf.setCharAt(i,' ');
			}
			if (objprefix) {
				buf.deleteCharAt(i);
				i--;
				if (space) {
					objprefix = false;
				}
			} else {
				if (spaceLoc == i) {
					buf.setCharAt(i,Character.toUpperCase(buf.charAt(i)));
				} else {
					buf.setCharAt(i,Character.toLowerCase(buf.charAt(i)));
				}
			}
		}
		return buf.toString();
	}
}
