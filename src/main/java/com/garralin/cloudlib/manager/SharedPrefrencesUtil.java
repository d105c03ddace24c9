/*
 * Stores and reads single values in a named private SharedPreferences file, picking the typed put
 * or get from the runtime class name of the value or default.
 */
package com.garralin.cloudlib.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储SharedPrefences工具
 */
public class SharedPrefrencesUtil {

    public static String saveData(Context context, String fileName, String key, Object data) {
        // data must be non-null. A type other than Integer, Boolean, String, Float or Long writes
        // nothing, yet the edit is still committed and the type name is still returned.
        String type = data.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) data);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) data);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) data);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) data);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) data);
        }
        // commit writes synchronously, so this call blocks until the value is stored.
        editor.commit();
        return type;
    }

    public static <T> T getData(Context context, String fileName, String key, Object defValue) {
        // The default's class picks the getter, so defValue must be non-null and match the stored
        // type; getData(context, file, key, 0) reads an int. The result is cast to T unchecked, so
        // a mismatched target type fails with ClassCastException at the call site.
        String type = defValue.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defValue));
        } else if ("Boolean".equals(type)) {
            return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defValue));
        } else if ("String".equals(type)) {
            return (T) sharedPreferences.getString(key, (String) defValue);
        } else if ("Float".equals(type)) {
            return (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defValue));
        } else if ("Long".equals(type)) {
            return (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defValue));
        }

        throw new RuntimeException("get SharedPrefrences error!!");
    }

}
