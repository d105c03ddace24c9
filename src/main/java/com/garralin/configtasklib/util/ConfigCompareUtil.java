/*
 * Holds shared public static strings: three data type labels and six comparison labels for equal,
 * unequal, less, greater, null and not-null checks.
 */
package com.garralin.configtasklib.util;

public class ConfigCompareUtil {
    public static String NUMBER_TYPE = "NUMBER";
    public static String VARCHAR_TYPE = "varchar";
    public static String TEXT_TYPE = "TEXT";

    public static String JUDGE_EQUAL = "=";
    public static String JUDGE_UNEQUAL = "!=";
    public static String JUDGE_LESS = "<";
    public static String JUDGE_MORE = ">";
    public static String JUDGE_NULL = "NULL";
    public static String JUDGE_NOTNULL = "NOTNULL";
}
