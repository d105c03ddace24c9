/*
 * The four directions that PlotMapAction.moveAdjustPos accepts.
 */
package com.garralin.core.map;

public enum MoveOrientation {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM;
}
