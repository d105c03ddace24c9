/*
 * Stores and reads single preference values, picking the typed SharedPreferences call from the
 * runtime class of the value or default passed in. saveData writes to the named private file and
 * commits synchronously. getData reads with the default's type, so the default must match the type
 * used when saving.
 */
package com.garralin.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPrefrences 工具类
 */
public class SharedPrefrencesUtil {

    public static String saveData(Context context, String fileName, String name, Object obj){
        // Dispatch uses the simple class name, so only Integer, Boolean, String, Float and Long
        // are written. Any other type commits an editor with no change but its name is still
        // returned. A null obj throws before anything is written.
        String type = obj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if("Integer".equals(type)){
            edit.putInt(name, (Integer)obj);
        }else if("Boolean".equals(type)){
            edit.putBoolean(name, (Boolean)obj);
        }else if("String".equals(type)){
            edit.putString(name, (String) obj);
        }else if("Float".equals(type)){
            edit.putFloat(name, (Float) obj);
        }else if("Long".equals(type)){
            edit.putLong(name, (Long) obj);
        }
        // commit writes synchronously, and its boolean result is ignored.
        edit.commit();
        return type;
    }

    public static <T> T getData(Context context, String fileName, String name, Object defaultObj){
        // The default's class picks the getter: getData(..., 0) reads an int and getData(..., 0L)
        // reads a long. A value stored under another type makes SharedPreferences throw
        // ClassCastException.
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if("Integer".equals(type)){
            return  (T) Integer.valueOf(sp.getInt(name, (Integer) defaultObj));
        }else if("Boolean".equals(type)){
            return  (T) Boolean.valueOf(sp.getBoolean(name, (Boolean) defaultObj));
        }else if("String".equals(type)){
            return (T) sp.getString(name, (String) defaultObj);
        }else if("Float".equals(type)){
            return (T) Float.valueOf(sp.getFloat(name, (Float) defaultObj));
        }else if("Long".equals(type)){
            return  (T) Long.valueOf(sp.getLong(name, (Long) defaultObj));
        }
        // Reached only for default types outside the five handled above.
        throw  new RuntimeException("get SharedPrefrences error!!");
    }
}
