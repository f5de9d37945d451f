package org.brivivia.convert;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.brivivia.XMLTools;
import org.brivivia.defines.CivDefine;

/**
 * Replaces the AndDependencyTypes block of the list with one rebuilt from the lines that name any
 * of the civilisation's dependency tags.
 */
public class XMLAndDependency implements XMLConverter {

    /**
     * build the list of dependency list for civilisation list
     * 
     * @param list
     *            the original list of lines
     * @param define
     *            the civilisation define
     * @return the list of dependency type lines
     */
    private List buildDependencies(List list, CivDefine define) {

        if (list == null) {
            return null;
        }
        if (define == null) {
            return null;
        }
        // With no dependency tags, the null result makes convert drop the old block without adding
        // a new one.
        if (define.getDependencies() == null) {
            return null;
        }

        List dependencies = new LinkedList();

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String line = (String) iter.next();
            boolean found = false;
            for (int i = 0; i < define.getDependencies().length; i++) {
                // This is a plain substring test, so a tag also matches inside a longer tag name,
                // and one hit is enough.
                if (line.indexOf(define.getDependencies()[i]) > -1) {
                    found = true;
                }
            }
            if (found) {
                String type = XMLTools.getTagContent(line);
                // Entries whose content is NONE get no DependencyType line.
                if (type != null && !type.equals("NONE")) {
                    type = "\t\t\t\t<DependencyType>" + type + "</DependencyType>";
                    XMLTools.addValue(dependencies, type);
                }
            }
        }
        return dependencies;
    }

    /**
     * remove all and dependecies in the list
     * 
     * @param list
     *            the original list
     * @return a filtered list
     */
    private List removeAndDependencies(List list) {
        if (list == null) {
            return null;
        }

        List newList = new LinkedList();

        boolean fDep = false;

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String line = (String) iter.next();
            // The marker lines are dropped too, because the flag is raised before the add and
            // cleared after it.
            if (line.indexOf("<AndDependencyTypes>") > -1) {
                fDep = true;
            }

            if (!fDep) {
                newList.add(line);
            }

            if (line.indexOf("</AndDependencyTypes>") > -1) {
                fDep = false;
            }
        }
        return newList;

    }

    /**
     * add and dependencies list into list
     * 
     * @param list
     *            the original list
     * @param dependencies
     *            the list to add to it
     * @return the new list
     */
    private List addAndDependencies(List list, List dependencies) {
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return list;
        }
        if (dependencies == null) {
            return list;
        }
        if (dependencies.size() == 0) {
            return list;
        }

        List newList = new LinkedList();

        boolean fType = false;
        boolean fAnd = false;

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            String line = (String) iter.next();

            // The block goes in once, just before the first line after a Type line that is not a
            // bTypeDependency line, so it follows any bTypeDependency lines. With no Type line, or
            // with Type as the last line, nothing is inserted.
            if (fType == true && fAnd == false && line.indexOf("<bTypeDependency>") == -1) {
                newList.add("\t\t\t<AndDependencyTypes>");

                Iterator it = dependencies.iterator();
                while (it.hasNext()) {
                    newList.add(it.next());
                }

                newList.add("\t\t\t</AndDependencyTypes>");

                fAnd = true;
            }

            if (line.indexOf("<Type>") > -1) {
                fType = true;
            }

            newList.add(line);

        }

        return newList;
    }

    /**
     * replace the dependencies to correct ones
     * 
     * @param list
     *            the list to filter
     * @param dependencies
     *            the new dependencies
     * @return the new list
     */
    private List replaceDependencies(List list, List dependencies) {
        // Removal always runs, so a null or empty dependency list leaves the list with no
        // AndDependencyTypes block at all.
        List list1 = removeAndDependencies(list);
        List list2 = addAndDependencies(list1, dependencies);
        return list2;
    }

    /**
     * convert the And Dependencies list
     */
    public List convert(List list, CivDefine define) {
        if (list == null) {
            return null;
        }
        List dependencies = buildDependencies(list, define);
        List newList = replaceDependencies(list, dependencies);
        return newList;
    }

}
