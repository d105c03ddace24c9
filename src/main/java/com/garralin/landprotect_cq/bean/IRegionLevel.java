/*
 * Gives an integer level so RegionLevelComparator can order implementing objects.
 */
package com.garralin.landprotect_cq.bean;

public interface IRegionLevel {
    int regionLevel();
}
