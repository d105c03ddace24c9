/*
 * Orders IRegionLevel objects by level. compare(level 3, level 1) returns 1, placing the level-1
 * object first. Explicit comparisons avoid the overflow a subtraction could hit.
 */
package com.garralin.landprotect_cq.bean;

import java.util.Comparator;

/**
 * Description: 区域级别排序类
 */
public class RegionLevelComparator implements Comparator<IRegionLevel> {
    @Override
    public int compare(IRegionLevel l1, IRegionLevel l2) {
        // Lower regionLevel sorts first. Equal levels return 0.
        if (l1.regionLevel() > l2.regionLevel()) {
            return 1;
        } else if (l1.regionLevel() < l2.regionLevel()) {
            return -1;
        } else {
            return 0;
        }
    }

}
