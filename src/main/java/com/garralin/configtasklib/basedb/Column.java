/*
 * Holds a column's name, declared type and not-null flag.
 */
package com.garralin.configtasklib.basedb;

public class Column {
    /** 列名 */
    public String name;
    /** 类型 */
    public String type;
    /** 非null值 */
    public int notnull;
}
