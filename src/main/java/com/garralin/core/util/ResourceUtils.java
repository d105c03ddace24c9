/*
 * Looks up resource ids at run time by name and type, always in the application's own package, and
 * reads string and colour values through those ids. Every typed helper goes through getIdByName,
 * so an unknown name gives the 0 that getIdentifier returns for no match.
 */
package com.garralin.core.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static int getIdByName(Context context, String defType, String name) {
        // Taking the package from the application context makes the lookup target the app's
        // resources whichever component context is passed.
        String packageName = context.getApplicationContext().getPackageName();
        return context.getResources().getIdentifier(name, defType, packageName);
    }

    public static int getResLayoutId(Context context, String layoutName) {
        return getIdByName(context, "layout", layoutName);
    }

    public static int getResStrId(Context context, String strName) {
        return getIdByName(context, "string", strName);
    }

    public static int getResColorId(Context context, String colorName) {
        return getIdByName(context, "color", colorName);
    }

    public static int getResColorValue(Context context, String colorName){
        int colorId = getResColorId(context, colorName);
        int color = 0;

        // The initial 0 is always overwritten; ContextCompat.getColor resolves the id found by
        // name.
        color = ContextCompat.getColor(context, colorId);
        return color;
    }

    public static int getDrawableId(Context context, String drawableName){
        return getIdByName(context, "drawable", drawableName);
    }

    public static String getResString(Context context, String strName) {
        int strId = getResStrId(context, strName);
        // The string is read with the id from getResStrId, so it depends on the name lookup above.
        return context.getResources().getString(strId);
    }

    public static int getResId(Context context, String idName) {
        return getIdByName(context, "id", idName);
    }
}
