/*
 * Orders IRegionLevel items by ascending regionLevel(). The explicit comparisons return -1, 0 or
 * 1, so extreme levels cannot overflow as a subtraction could.
 */
package com.garralin.cq_report.bean;

import java.util.Comparator;

public class RegionLevelComparator implements Comparator<IRegionLevel> {
    @Override
    public int compare(IRegionLevel o1, IRegionLevel o2) {
        return (o1.regionLevel() > o2.regionLevel() ? 1 : (o1.regionLevel() < o2.regionLevel() ? -1 : 0));
    }
}
