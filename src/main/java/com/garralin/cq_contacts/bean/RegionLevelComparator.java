/*
 * Orders IRegionLevel items in ascending order of regionLevel(). For example, levels 2 and 5
 * compare as -1, so level 2 sorts first, and equal levels give 0.
 */
package com.garralin.cq_contacts.bean;

import java.util.Comparator;

public class RegionLevelComparator implements Comparator<IRegionLevel> {
    @Override
    public int compare(IRegionLevel o1, IRegionLevel o2) {
        return o1.regionLevel() > o2.regionLevel() ? 1 : (o1.regionLevel() < o2.regionLevel() ? -1 : 0);
    }
}
