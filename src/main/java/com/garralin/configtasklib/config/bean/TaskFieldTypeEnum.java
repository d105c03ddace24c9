/*
 * Groups field type identifiers, given both as type names and as numeric code strings, into three
 * public arrays named for string, integer and double values; no string appears in more than one
 * array, so any identifier matches at most one group. The private constants repeat the same
 * strings one by one.
 */
package com.garralin.configtasklib.config.bean;

public class TaskFieldTypeEnum {//字段类型
    public static final String[] STRINGTYPES = {"varchar", "geometry", "text", "1", "2", "4", "5", "9", "10"};//只读短文本 长文本 文本 地图 手写 日期 时间
    public static final String[] INTTYPES = {"int", "int4", "6", "8",};//整数
    public static final String[] DOUBLETYPES = {"double", "decimal", "3", "7"};
    private static final String VARCHAR = "varchar";
    private static final String GEOMETRY = "geometry";
    private static final String TEXT = "text";
    private static final String LONGTEXT = "1";
    private static final String SHOTTEXT = "2";
    private static final String DATE = "4";
    private static final String TIME = "5";
    private static final String GEOMETRY9 = "9";
    private static final String SIGN = "10";
    private static final String BH = "6";
    private static final String INTEGER = "8";
    private static final String DECIMAL3 = "3";
    private static final String AREA = "7";
    private static final String DECIMAL = "decimal";
    private static final String DOUBLE = "double";
    private static final String INT4 = "int4";
    private static final String INT = "int";
}
