/*
 * Pairs a column name and type with an untyped value.
 */
package com.garralin.configtasklib.basedb;

public class ContentValue {
    public String name;
    public String type;
    public Object value;
}
