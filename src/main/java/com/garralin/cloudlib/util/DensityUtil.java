/*
 * Both values come from the context's current display metrics.
 */
package com.garralin.cloudlib.util;

import android.content.Context;

/**
 * dp to pixels, and the screen width.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
