/*
 * Plain holder pairing a column name and type with one untyped value.
 */
package com.garralin.cloudlib.db;

/**
 * 字段名、类型及对应的值
 */
public class ContentValue {
    public String name;
    public String type;
    public Object value;
}
