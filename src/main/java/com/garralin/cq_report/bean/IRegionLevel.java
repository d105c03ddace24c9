/*
 * Gives an integer region level that RegionLevelComparator sorts by.
 */
package com.garralin.cq_report.bean;

public interface IRegionLevel {
    int regionLevel();
}
