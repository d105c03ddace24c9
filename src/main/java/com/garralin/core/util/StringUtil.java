package com.garralin.core.util;

import android.text.TextUtils;

import com.garralin.core.basedb.dao.BaseDao;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static String getString(String string, String defStr){
        // TextUtils.isEmpty treats null and "" alike, so both give defStr.
        return TextUtils.isEmpty(string) ? defStr : string;
    }



    public static String getString(String string, String exceptStr,String defStr)
    {
        // Only null or an exact match of exceptStr gives defStr; "" passes through unchanged
        // unless exceptStr is "".
        if (string == null)
            return defStr;
        if (exceptStr != null && string.equals(exceptStr))
            return defStr;
        return string;
    }

    /**
     * Same as the three-argument getString, except that the match with exceptStr ignores case.
     */
    public static String getStringIgnoreCase(String string, String exceptStr, String defStr)
    {
        if (string == null)
            return defStr;
        if (exceptStr != null && string.equalsIgnoreCase(exceptStr))
            return defStr;
        return string;
    }
    public static double getDouble(String string, double defValue){
        if(TextUtils.isEmpty(string)) {
            return defValue;
        }else{
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "NaN" and
            // "Infinity", so those do not fall back to defValue.
            try{
                return Double.parseDouble(string);
            }catch (Exception e){
                return defValue;
            }
        }
    }
    /**
     * Empty, null or the literal text "null" give defValue. So does any text Integer.parseInt
     * rejects, including overflow and surrounding spaces.
     */
    public static int getInt(String string, int defValue){
        if(TextUtils.isEmpty(string)||string.equals("null")) {
            return defValue;
        }else{
            try{
                return Integer.parseInt(string);
            }catch (Exception e){
                return defValue;
            }
        }
    }
    /**
     * Only null is checked up front; "" and bad numbers reach defValue through the parse failure.
     */
    public static long getLong(String string, long defValue){
        if(string==null) {
            return defValue;
        }else{
            try{
                return Long.parseLong(string);
            }catch (Exception e){
                return defValue;
            }
        }
    }

    public static long getLong(String string){
        // null and the text "null" become "", whose parse fails, so they give 0 like any other
        // text that does not parse.
        if(string==null||string.equals("null")) {
            string="";
        }
        try{
            return Long.parseLong(string);
        }catch (Exception e){
            return 0;
        }
    

    }

    public static boolean isNumeric(String str) {
        // null, empty or all-whitespace text is not numeric.
        if(str != null && !"".equals(str.trim()))
            ;
        else
            return false;
        // Walks back from the last character and returns true only if every character passes
        // Character.isDigit, which also accepts digits from other scripts; a sign, a decimal point
        // or a space gives false.
        int i = str.length();
        do{
            if(--i < 0)
                return true;
        } while(Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * 将字符串中的中文字符转为unicode(utf-8)
     */
    public static String encodeChinese(String string) {
        // split("") yields one-character strings, and each one in the range is replaced by its
        // UTF-8 percent-encoding, e.g. "a中" becomes "a%E4%B8%AD". If encoding throws, the original
        // string is returned.
        String[] chars = string.split("");
        try {
            for (int i = 0; i < chars.length; i++) {
                if (isContainChinese(chars[i])) {
                    Arrays.fill(chars, i, i + 1, URLEncoder.encode(chars[i], "utf-8"));
                }
            }
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < chars.length; i++) {
                result.append(chars[i]);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * 判断字符串中是否有中文
     */
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }


    /**
     * 获取被 花括号 包裹的内容
     */
    public static List<String> getStrsBetweenBrace(String s) {
        if(s == null) return null;
        List<String> ret = new ArrayList<>();
        // [^}]+ stops at the first closing brace and needs at least one character, so "{}" is
        // skipped and "{a{b}}" yields "a{b". Null input gives null, not an empty list.
        Pattern pattern = Pattern.compile("\\{([^\\}]+)\\}");
        Matcher m = pattern.matcher(s);
        while (m.find()) {
            ret.add(m.group(1));
        }
        return ret;
    }
    public static int getInt(int value, int defVaule) {
        if(value==BaseDao.DEFAULTNUM){
            return defVaule;
        }
        return value;
    }


}
