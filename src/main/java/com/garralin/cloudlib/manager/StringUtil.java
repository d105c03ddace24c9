/*
 * Converts strings to strings or numbers with a fallback default, so empty input and parse errors
 * give the default instead of throwing; isNumeric checks for all-digit text.
 */
package com.garralin.cloudlib.manager;

import android.text.TextUtils;

public class StringUtil {
    public static String getString(String value, String def) {
        String strRet;

        // TextUtils.isEmpty treats null and "" alike; whitespace such as " " is returned as is.
        if(TextUtils.isEmpty(value)) {
            strRet = def;
        }else {
            strRet = value;
        }

        return strRet;
    }

    public static String getString(String value, String exceptVal, String def)
    {
        String strRet;

        // Unlike the two-argument form, "" is kept; def replaces only null or a value equal to
        // exceptVal, so getString("N/A", "N/A", "-") gives "-".
        if (value == null) {
            strRet = def;
        } else if (exceptVal != null && value.equals(exceptVal)) {
            strRet = def;
        } else {
            strRet = value;
        }

        return strRet;
    }

    public static String getStringIgnoreCase(String value, String exceptVal, String def)
    {
        String strRet;

        if (value == null) {
            strRet = def;
        } else if (exceptVal != null && value.equalsIgnoreCase(exceptVal)) {
            strRet = def;
        } else {
            strRet = value;
        }

        return strRet;
    }


    public static double getDouble(String value, double def) {
        double dblRet;
        // "1e3" parses to 1000.0, while "abc" falls back to def.
        if (TextUtils.isEmpty(value)) {
            dblRet = def;
        } else {
            try {
                dblRet = Double.parseDouble(value);
            } catch (Exception e) {
                dblRet = def;
            }
        }

        return dblRet;
    }

    public static int getInt(String value, int def) {
        int iRet;

        if( TextUtils.isEmpty(value) ) {
            iRet = def;
        } else {
            try {
                // Text outside the int range, such as "3000000000", throws NumberFormatException
                // and gives def.
                iRet = Integer.parseInt(value);
            } catch (Exception e) {
                iRet = def;
            }
        }

        return iRet;
    }

    public static long getLong(String str, long def) {
        long lRet;
        // Only null is checked here; "" fails parsing and falls back to def.
        if(str == null) {
            lRet = def;
        } else {
            try	{
                lRet = Long.parseLong(str);
            } catch (Exception e) {
                lRet = def;
            }
        }

        return lRet;
    }

    public static long getLong(String value) {
        String strVal = value;
        // Null and the text "null" both become "", which fails parsing; every failure returns 0L.
        if(null == strVal || strVal.equals("null")){
            strVal = "";
        }
        try {
            return Long.parseLong(strVal);
        } catch (Exception e) {
        }
        return 0L;
    }

    /*
  是否是数字
  * @param str 要验证的字符串
  * @return true|false
  */
    public static boolean isNumeric(String str)
    {
        if (str == null || str.length() == 0)
        {
            return false;
        } else
        {
            // Scans from the end and stops at the first non-digit, so "-5" and "1.5" are false;
            // Character.isDigit also accepts Unicode digits beyond 0-9.
            int i = str.length();
            while (--i >= 0)
            {
                if (!Character.isDigit(str.charAt(i)))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
