/*
 * Enumerates the three values Asc, Desc and None used to choose a sort order.
 */
package com.garralin.core.bean;

public enum SortType {
    Asc,
    Desc,
    None
}
