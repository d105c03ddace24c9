/*
 * Stores and reads single values in a named private SharedPreferences file. The typed put or get
 * is chosen from the runtime class of the value or the default. saveData and getData handle the
 * same five types: Integer, Boolean, String, Float and Long. A value saved as one type should be
 * read back with a default of the same type.
 */
package com.garralin.configtasklib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrencesUtil {

    /**
     * Save the shared preferences
     * 存储数据
     *
     * @param contentName 存储数据的名字
     * @param key         数据的KEY
     * @param value       存放的数据值，数据类型限制在(Integer,int,Boolean,boolean,String,Float,float,Long,long)中
     * @return 数据值数据类型的字符串
     */
    @SuppressLint("CommitPrefEdits")
    public static String saveData(Context context, String contentName,
                                  String key, Object value) {
        // value must be non-null, since its class picks the branch. A type outside the five, such
        // as Double, stores nothing, but commit still runs and "Double" is returned.
        String type = value.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences(contentName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if ("Long".equals(type)) {
            editor.putLong(key, ((Long) value).longValue());
        }
        // commit writes synchronously, and its success flag is discarded.
        editor.commit();
        return type;
    }

    /**
     * 读取SharedPreferences里的数据
     *
     * @param contentName 需要读取的sharedPreferences的名字
     * @param key         key
     * @param defvalue    默认值，该类型会决定SharedPreferences中同key值的返回数据类型。
     * @return 返回默认值或者SharedPreferences中的数据
     */
    @SuppressWarnings("unchecked")
    public static <T> T getData(Context context, String contentName,
                                String key, Object defvalue) {
        // defvalue must be non-null, since its class picks the getter. For example, a default of 0
        // goes to getInt and returns the stored int, or 0 when the key is missing.
        String type = defvalue.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(contentName,
                Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return (T) Integer.valueOf((sp.getInt(key,
                    ((Integer) defvalue).intValue())));
        } else if ("Boolean".equals(type)) {
            return (T) Boolean.valueOf(sp.getBoolean(key,
                    ((Boolean) defvalue).booleanValue()));
        } else if ("String".equals(type)) {
            return (T) sp.getString(key, (String) defvalue);
        } else if ("Float".equals(type)) {
            return (T) Float
                    .valueOf((sp.getFloat(key, ((Float) defvalue).floatValue())));
        } else if ("Long".equals(type)) {
            return (T) Long
                    .valueOf((sp.getLong(key, ((Long) defvalue).longValue())));
        }
        // Reached only for a default outside the five types.
        throw new RuntimeException("get SharedPrefrences error!!");
    }
}
