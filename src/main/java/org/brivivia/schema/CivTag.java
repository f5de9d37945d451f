package org.brivivia.schema;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * <p><code><b>public class CivTag</b>
 * 
 * <p><i>The <code>CivTag</code> is the internal tag representation of the
 * XML lines of the game files. Each line becomes one node, linked to its
 * siblings (<code>next</code>/<code>prev</code>), to its children
 * (<code>down</code>/<code>up</code>) and, for tags that can be repeated, to
 * its further values (<code>multiNext</code>/<code>multiPrev</code>).</i></p>
 * 
 * <p>Tags ending in <code>Type</code> and <code>PrereqTech</code> tags below
 * the root are treated as multi tags.</p>
 * 
 * <p><code>toLines</code> turns a tree back into lines, and
 * <code>stripTags</code> removes the tags which are identical to those of an
 * original tree.</p>
 */
public class CivTag {

	// siblings
	private CivTag next;
	private CivTag prev;
	// children / parent
	private CivTag down;
	private CivTag up;
	// further values of a multi tag
	private CivTag multiNext;
	private CivTag multiPrev;
	// the definition of the tag itself
	private String prefix;
	private String tag;
	private String value;
	// if the tag could have multiple declarations
	private boolean multi;
	// if a tag is removable
	private boolean identical;
	/**
	 * The private constructor.
	 */
	private CivTag() {
	}
	/**
	 * Create the tags of the given lines and return the first tag.
	 */
	public static CivTag createTag(List lines) {
		
		// the names of the open tags
		Stack stack = new Stack();
		
		// current always points at an empty placeholder that the next tag line fills in. start is
		// returned even when no line holds a tag, and its tag and prefix are then null.
		CivTag start = new CivTag();
		CivTag current = start;
		
		Iterator iter = lines.iterator();
		while (iter.hasNext()) {
			String line = (String) iter.next();
			
			// --------------------------------------------------------------
			// FIRST :: get the tag itself
			// --------------------------------------------------------------
			// get the first < so it is the place where we start
			int pos1 = line.indexOf("<");
			// Lines without '<' must be blank, or a RuntimeException is thrown. Only the first '<'
			// of a line is looked at.
			if (pos1 == -1) {
				
				// only blank lines are allowed without a tag
				line = line.trim();
				if (line.length() > 0)
					throw new RuntimeException();
				continue;
			}
			
			// the indentation
			String prefix = line.substring(0, pos1);
			
			// look for the tag, which could end up on a > or /> case
			int pos2 = line.indexOf(">", pos1);
			// Everything between '<' and the first '>' becomes the tag, attributes included. The
			// open tags are matched with their closing tags by name alone.
			if (pos2 == -1)
				throw new RuntimeException();
			// the tag itself
			String tag = line.substring(pos1 + 1, pos2);
			
			// --------------------------------------------------------------
			// SECOND :: get the value if there is one
			// --------------------------------------------------------------
			int pos3 = line.indexOf("</", pos2);
			// the value of the tag, could also be null
			String value;
			// A value exists only when "</" follows that '>'. For example "<A>5</A>" gives tag "A"
			// and value "5".
			if (pos3 > -1)
				value = line.substring(pos2 + 1, pos3);
			else
				value = null;
			
			// --------------------------------------------------------------
			// THIRD :: check the tag itself
			// --------------------------------------------------------------
			// start checking the tag, if this is a stop mark, a value tag, or
			// a start tag
			if (tag.charAt(0) == '/') {
				
				// it is surely a STOP <XXX> TAG
				tag = tag.substring(1);
				
				// peek has to return the same value as the tag if the document is XML valid
				if (tag.equals(stack.peek())) {
					
					// Reached only when the closing name equals the innermost open tag. With no
					// tag open, Stack.peek throws EmptyStackException.
					stack.pop();
					
					// drop the current tag if it is still empty
					if (current.tag == null && current.value == null) {
						
						// The placeholder behind the last child is unlinked from whichever chain
						// holds it, so current becomes that last child.
						if (current.prev != null) {
							
							current = current.prev;
							current.next = null;
						} else if (current.multiPrev != null) {
						
							current = current.multiPrev;
							current.multiNext = null;
						} else if (current.up != null) {
						
							current = current.up;
							current.down = null;
						}
					}
					
					// go back to the first tag of this level
					// Further values hang off their head by multiNext and siblings by next, in any
					// mix, and only the first node of a level has up. So the walk follows both
					// back to the first node before up leads to the closed tag.
					while (current.multiPrev != null || current.prev != null) {
						if (current.multiPrev != null)
							current = current.multiPrev;
						else
							current = current.prev;
					}
					
					// and up to the closed tag
					if (current.up != null)
						current = current.up;
					
					// The next placeholder follows the closed tag, joining its multi chain if it
					// is in one.
					if (current.multi) {
						
						// MULTI >> set to horizontal navigation
						current.multiNext = new CivTag();
						current.multiNext.multiPrev = current;
						current = current.multiNext;
						current.multi = true;
					} else {
						
						// VERTICAL >> just add a new "current element", which is
						// called "next"
						current.next = new CivTag();
						current.next.prev = current;
						current = current.next;
					}
					
				} else
					throw new RuntimeException();
				
			} else if (tag.charAt(0) == '!' || tag.charAt(0) == '?') {
				
				// it is surely a comment or the XML declaration
				current.prefix = prefix;
				current.tag = tag;
				current.value = null;
				
				// continue with a new sibling
				current.next = new CivTag();
				current.next.prev = current;
				current = current.next;
				
			} else if (tag.charAt(tag.length() - 1) == '/') {

				// it is surely a <XXX/> tag
				tag = tag.substring(0, tag.length() - 1);

				current.prefix = prefix;
				current.tag = tag;
				current.value = null;
				
				// continue with a new sibling
				current.next = new CivTag();
				current.next.prev = current;
				current = current.next;
			} else if (value != null) {
				
				// it is surely a <XXX>Y</XXX> tag
				current.prefix = prefix;
				current.tag = tag;
				current.value = value;
				
				// tags ending in "Type" below the root can be repeated
				if (tag.length() > 4 && tag.substring(tag.length() - 4, tag.length()).equals("Type") 
					&& current.up != null) {
					
					current.multi = true;
				}
				
				// PrereqTech tags below the root can be repeated
				if (tag.equals("PrereqTech") && current.up != null)
					current.multi = true;
				
				if (current.multi) {
					
					// MULTI >> set to horizontal navigation
					current.multiNext = new CivTag();
					current.multiNext.multiPrev = current;
					current = current.multiNext;
					// The new placeholder is marked multi as well, so a following value tag is
					// chained by multiNext whatever its name.
					current.multi = true;
				} else {
					
					// VERTICAL >> just add a new "current element", which is
					// called "next"
					current.next = new CivTag();
					current.next.prev = current;
					current = current.next;
				}
				
			} else {
				
				// it is surely a <XXX> tag
				current.prefix = prefix;
				current.tag = tag;
				current.value = null;
				
				// continue with its first child
				current.down = new CivTag();
				current.down.up = current;
				current = current.down;
				// -----------------------------------------
				// add the new tag to the stack
				// -----------------------------------------
				stack.push(tag.split("\\s")[0]);
				// -----------------------------------------
			}
		}
		
		// remove last tag if it is empty
		if (current.tag == null && current.value == null) {
			
			// For a complete document this unlinks the placeholder behind the root. The three
			// steps run in turn, not as alternatives.
			if (current.prev != null) {
				
				current = current.prev;
				current.next = null;
			}
			
			if (current.multiPrev != null) {
			
				current = current.multiPrev;
				current.multiNext = null;
			}
			
			if (current.up != null) {
			
				current = current.up;
				current.down = null;
			}
		}
		
		return start;
	}

	/**
	 * Write the tag, its children, its further values and its following
	 * siblings as lines into the list.
	 */
	private static void toLines(CivTag ct, List list) {

		// Recursion follows next and multiNext as well as down, so depth grows with the length of
		// each chain. A node with children is written as an opening and closing pair, followed by
		// its multiNext chain. A leaf without value becomes "<tag/>", a comment or declaration
		// "<tag>".
		if (ct == null)
			return;

		String str;
		
		if (ct.down != null) {
			
			str = ct.prefix + "<" + ct.tag + ">";
			list.add(str);
			toLines(ct.down, list);
			str = ct.prefix + "</" + ct.tag.split("\\s")[0] + ">";
			list.add(str);
			
			// the further values and the siblings behind this one
			toLines(ct.multiNext, list);
			toLines(ct.next, list);
		} else {
			
			if (ct.value == null && ct.tag != null && (ct.tag.charAt(0) == '!' || ct.tag.charAt(0) == '?'))
				str = ct.prefix + "<" + ct.tag + ">";
			else if (ct.value == null)
				str = ct.prefix + "<" + ct.tag + "/>";
			else str = ct.prefix + "<" + ct.tag + ">" + ct.value + "</" + ct.tag + ">";
			list.add(str);
			
			// walk down the horizontal multiple tags
			toLines(ct.multiNext, list);
			// go on with the next tags behind this one
			toLines(ct.next, list);
		}
	}
	
	/**
	 * Return the lines of the given tag tree, or null if there is no tag.
	 */
	public static List toLines(CivTag start) {

		if (start == null)
			return null;

		List list = new LinkedList();
		toLines(start, list);
		return list;
	}
	
	/**
	 * Check the same tag and it's sub tags for equality.
	 */
	public boolean equals(Object o) {
		
		if (o == null)
			return false;
		
		// if there is no tag, it does not make sense
		// to consider this tag to be equal
		if (this.tag == null)
			return false;
		
		if (this.getClass().equals(o.getClass())) {
			
			CivTag ct = (CivTag) o;
			
			if (ct.tag == null)
				return false;
			
			if (!this.tag.equals(ct.tag))
				return false;
			
			// The value counts only when this node has one. <A/> equals <A>5</A>, but not the
			// reverse.
			if (this.value != null && !this.value.equals(ct.value))
				return false;
			
			boolean match = true;
			
			// check the down code (tags) as well
			if (this.down != null) {
				
				CivTag temp1 = this.down;
				CivTag temp2 = ct.down;
				
				// Children are compared pairwise along next and must be equally many. Each child
				// also compares its own children and further values. Siblings of this node itself
				// are not compared.
				while (temp1 != null && temp2 != null) {
					
					match = match && (temp1.equals(temp2));
					temp1 = temp1.next;
					temp2 = temp2.next;
				}
				
				// both must be NULL
				if (temp1 != null || temp2 != null)
					match = false;
			}
			
			// all further values have to be identical as well
			if (this.multi) {
			
				// Further values compare by tag and value, and those with children by their
				// children too, in order, and both chains must be equally long.
				CivTag t1 = this.multiNext;
				CivTag t2 = ct.multiNext;
				
				boolean found = true;
				
				while (t1 != null && t2 != null) {
				
					if (t1.tag == null) found = false;
					if (!t1.tag.equals(t2.tag)) found = false;
					if (t1.value != null && !t1.value.equals(t2.value)) found = false;
					if (t1.down != null && !t1.equals(t2)) found = false;
					
					if (!found) break;
					
					t1 = t1.multiNext;
					t2 = t2.multiNext;
				}
				
				// both must be NULL
				if (t1 != null || t2 != null)
					found = false;
				
				if (!found)
					match = false;
			}
			
			return match;
		}
		
		return false;
	}

	/**
	 * <p>Add the tag, its children and its following siblings to the list,
	 * in the order of the source lines. Further values of multi tags are not
	 * added.</p>
	 */
	public static void enumerate(CivTag ct, List list) {

		if (ct == null)
			return;

		list.add(ct);
		
		if (ct.down != null)
			enumerate(ct.down, list);
		
		if (ct.next != null)
			enumerate(ct.next, list);
	}
	
	public String toString() {
		
		String str;
		if (this.value == null)
			str = this.prefix + this.tag;
		else
			str = this.prefix + this.tag + " : " + this.value;
		
		return str;
	}
	
	/**
	 * Unlink the tag from its neighbours and its parent.
	 */
	private static void strip(CivTag strip) {
		
		if (strip.prev != null)
			strip.prev.next = strip.next;
		
		if (strip.next != null)
			strip.next.prev = strip.prev;
		
		if (strip.multiPrev != null)
			strip.multiPrev.multiNext = strip.multiNext;
		
		if (strip.multiNext != null)
			strip.multiNext.multiPrev = strip.multiPrev;
		
		// The removed node keeps its own links. If it was the first child, the parent's down moves
		// to its next sibling, else to its next value, else is cleared.
		if (strip.up != null) {
			
			if (strip.next != null) {
				
				strip.next.up = strip.up;
				strip.up.down = strip.next;
			} else if (strip.multiNext != null) {
				
				strip.multiNext.up = strip.up;
				strip.up.down = strip.multiNext;
			} else {
				
				strip.up.down = null;
			}
		}
	}
	
	/**
	 * Will check against the original tag and set the identical variable.
	 */
	private static void identifyDuplicates(List list, List orig) {
		
		// Each tag is compared with the original tags at the same position, at a cost of the
		// product of both counts. A parent is marked only when its whole subtree matches.
		Iterator iter1 = list.iterator();
		while (iter1.hasNext()) {
			
			CivTag ct1 = (CivTag) iter1.next();
			Iterator iter2 = orig.iterator();
			while (iter2.hasNext()) {
				
				CivTag ct2 = (CivTag) iter2.next();
				
				if (ct1.equals(ct2) && position(ct1).equals(position(ct2)))
					ct1.identical = true;
			}
		}
	}
	
	/**
	 * The position of the tag in its tree: for the tag and each of its parents, the name and the
	 * number of earlier siblings of that name.
	 */
	private static String position(CivTag ct) {
		
		String position = "";
		while (ct != null) {
			
			int count = 0;
			CivTag first = ct;
			while (first.prev != null) {
				
				first = first.prev;
				if (ct.tag.equals(first.tag))
					count++;
			}
			position = ct.tag + "[" + count + "]/" + position;
			ct = first.up;
		}
		return position;
	}
	
	/**
	 * <p>Within a level that contains a tag ending in "Type", the tags before
	 * the last one of that level are only kept identical if all of them were
	 * identical.</p>
	 * 
	 * @param ct the tree to check for identical subtags.
	 */
	private static void resolveDuplicates(CivTag ct) {
		
		CivTag curr = ct;
		
		boolean identical = false;
		boolean multitags = false;
		while (curr != null) {
			
			if (curr.down != null) {
				
				multitags = false;
				curr = curr.down;
			} else if (curr.next != null) {
				
				// A leaf ending in "Type" starts a run. identical becomes the AND of the marks of
				// that leaf and the leaves after it, without the last leaf of the level.
				if (curr.tag.length() > 4 && curr.tag.substring(curr.tag.length() - 4).equals("Type")) {
					
					multitags = true;
					identical = true;
				}
				
				if (multitags)
					identical = identical && curr.identical;
				
				curr = curr.next;
			} else {
				
				while (curr != null) {
					
					// Every leaf from the last one back to the second keeps its mark only if the
					// run was identical; the first node of the level keeps its own mark.
					while (curr.prev != null) {
						
						if (multitags && curr.down == null)
							curr.identical = curr.identical && identical;
						
						curr = curr.prev;
					}
					
					// climb until a parent has a next sibling, and go on there
					multitags = false;
					curr = curr.up;
					
					if (curr != null && curr.next != null) {
						
						curr = curr.next;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Keep all tags up to the first "Type" tag.
	 */
	private static void keepTypeTag(CivTag ct) {
		
		CivTag curr = ct;
		
		boolean found = false;
		while (curr != null) {
			
			// Every node passed through first children and siblings is unmarked, up to and
			// including the first tag named exactly "Type". A root with children or siblings is
			// therefore never deleted.
			if (curr.down != null) {
				
				if (!found)
					curr.identical = false;
				
				if (!curr.tag.equals("Type"))
					curr = curr.down;
				else {
					
					found = true;
					break;
				}
			} else if (curr.next != null) {
				
				if (!found)
					curr.identical = false;
				
				if (!curr.tag.equals("Type"))
					curr = curr.next;
				else {
					
					found = true;
					break;
				}
			} else {
				
				while (curr != null) {
					
					while (curr.prev != null)
						curr = curr.prev;
					
					curr = curr.up;
					
					if (curr != null)
						curr = curr.next;
				}
			}
		}
	}

	/**
	 * <p>Delete all identical tags, first the children, then the following
	 * siblings and then the tag itself.</p>
	 * 
	 * @param ct the CivTag, which could also be a  whole tree.
	 */
	private static void deleteTags(CivTag ct) {
		
		// Children and later siblings are stripped before this node, so when it is stripped its
		// next already skips every stripped successor.
		if (ct == null)
			return;
		
		if (ct.down != null)
			deleteTags(ct.down);
		
		if (ct.next != null)
			deleteTags(ct.next);
		
		if (ct.identical)
			strip(ct);
	}
	
	/**
	 * The static method to remove all tags which are identical to those of the
	 * original tree.
	 * 
	 * <p>So,<br>
	 * - mark all tags that are identical<br>
	 * - resolve the marks of the levels containing "Type" tags<br>
	 * - keep the tags up to the first "Type" tag<br>
	 * - then delete the marked tags
	 * 
	 * @param ct the CivTag to align the stripping
	 * @param orig the original CivTag to check against.
	 */
	public static void stripTags(CivTag ct, CivTag orig) {

		// All marks are set on the complete trees before anything is unlinked, so no comparison
		// sees a cut subtree.
		List listCT = new LinkedList();
		enumerate(ct, listCT);
		
		List listOrig = new LinkedList();
		enumerate(orig, listOrig);
		
		identifyDuplicates(listCT, listOrig);
		resolveDuplicates(ct);
		keepTypeTag(ct);
		
		deleteTags(ct);
	}
	
	/**
	 * Only tag6 differs, so tag5, tag2 and tag1 stay unmarked. tag3, tag4, tag7 and tagX are
	 * marked, and keepTypeTag unmarks tag3 and tag4. The printed lines lack just tag7 and tagX.
	 */
	public static void test() {
		
		List list = new LinkedList();
		list.add("<tag1>");
		list.add("\t<tag2>");
		list.add("\t\t<tag3>ABC</tag3>");
		list.add("\t\t<tag4>DEF</tag4>");
		list.add("\t\t<tag5>");
		list.add("\t\t\t<tag6>XXX</tag6>");
		list.add("\t\t\t<tag7/>");
		list.add("\t\t</tag5>");
		list.add("\t</tag2>");
		list.add("\t<tagX>XXX</tagX>");
		list.add("</tag1>");
		
		// create all tags
		CivTag tag = CivTag.createTag(list);
		
		List list2 = new LinkedList();
		list2.add("<tag1>");
		list2.add("\t<tag2>");
		list2.add("\t\t<tag3>ABC</tag3>");
		list2.add("\t\t<tag4>DEF</tag4>");
		list2.add("\t\t<tag5>");
		list2.add("\t\t\t<tag6>XYZ</tag6>");
		list2.add("\t\t\t<tag7/>");
		list2.add("\t\t</tag5>");
		list2.add("\t</tag2>");
		list2.add("\t<tagX>XXX</tagX>");
		list2.add("</tag1>");
		
		// create all tags
		CivTag orig = CivTag.createTag(list2);
		
		// strip the duplicates
		CivTag.stripTags(tag, orig);
		
		// print the remaining lines
		List list3 = CivTag.toLines(tag);
		Iterator iter = list3.iterator();
		while (iter.hasNext()) {
			
			String s = (String) iter.next();
			System.out.println(s);
		}
	}
	
}
