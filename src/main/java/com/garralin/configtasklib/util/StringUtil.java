/*
 * Helpers that turn possibly null strings into values with a fallback. Null, empty or excluded
 * text gives a default string. Numbers are parsed, and any parse failure is swallowed in favour of
 * the default.
 */
package com.garralin.configtasklib.util;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 如果为null 或者""则返回defaultStr
     */
    public static String getString(String str, String defaultStr) {
        if (TextUtils.isEmpty(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * 如果值为null或者等于exceptValue 则返回defaultStr
     */
    public static String getString(String str, String exceptValue,
                                   String defaultStr) {
        if (str == null) {
            return defaultStr;
        }
        if (exceptValue != null && str.equals(exceptValue)) {
            return defaultStr;
        }
        return str;
    }
    public static String getStringIgnoreCase(String str, String exceptValue,
                                   String defaultStr) {
        if (str == null) {
            return defaultStr;
        }
        // Same as the previous overload but compares without case, so an exceptValue of "null"
        // also excludes "NULL".
        if (exceptValue != null && str.equalsIgnoreCase(exceptValue)) {
            return defaultStr;
        }
        return str;
    }

    public static double getDouble(String str, double defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            double v = defaultValue;
            try {
                // A parse failure keeps defaultValue. For example, "abc" returns the default while
                // "1e3" returns 1000.0.
                v = Double.parseDouble(str);
            } catch (Exception e) {

            }
            return v;
        }
    }

    public static int getInt(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            int v = defaultValue;
            try {
                // Integer.parseInt does not trim, so " 12" or "12.0" fall back to defaultValue.
                v = Integer.parseInt(str);
            } catch (Exception e) {

            }
            return v;
        }
    }

    public static long getLong(String str, long defaultValue) {
        // Only null is checked here. An empty string reaches parseLong, throws, and still gives
        // defaultValue.
        if (str == null) {
            return defaultValue;
        } else {
            long v = defaultValue;
            try {
                v = Long.parseLong(str);
            } catch (Exception e) {

            }
            return v;
        }
    }

    public static long getLong(String value) {

        // Both null and the text "null" become an empty string, which fails to parse, so all three
        // give 0, as does any other text that cannot be parsed.
        if (value == null || value.equals("null")) {
            value = "";
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * 是否是数字字符串
     */
    public static boolean isNumeric(String str){
        if(str == null || str.length() == 0){
            return false;
        }
        // Scans from the end and fails on any non-digit, so "-5" and "1.5" give false.
        // Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static int getInt(int value, int defaultValue) {
        int result = -98762345;  //特殊值做不可能的值
        // Only the sentinel value is replaced by defaultValue; every other int, negatives
        // included, passes through.
        if (value == result ) {
            return defaultValue;
        } else {
            return value;
        }
    }
}
