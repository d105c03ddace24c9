package com.garralin.core.map;

/**
 * Geometry kind passed to PlotMapAction.getCenter and getWkt(DrawType).
 */
public enum DrawType {
    TYPE_POINT,     // 点
    TYPE_POLYGON;     // 多边形
}
