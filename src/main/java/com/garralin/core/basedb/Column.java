/*
 * Holds a column's name, type text and notnull flag as plain public fields.
 */
package com.garralin.core.basedb;

public class Column {
    public String name;

    public String type;

    public int notnull;
}
