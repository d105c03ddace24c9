/*
 * Plain holder for one table column's name, its type text and a not-null flag stored as an int.
 */
package com.garralin.cloudlib.db;

/**
 * 表字段信息：名称、类型及是否非空
 */
public class Column {
    public String name;
    public String type;
    public int notnull;
}
