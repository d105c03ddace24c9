/*
 * Converts dp to pixels and reads screen, status bar and view sizes from resources, display
 * metrics and an unbounded measure.
 */
package com.garralin.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is looked up by name among the system's resources; 0 when no such
        // dimension is found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The width the view wants when measured without limits (works before layout).
     */
    public static int getViewWidth(View view) {
        measureUnspecified(view);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        measureUnspecified(view);
        return view.getMeasuredHeight();
    }

    private static void measureUnspecified(View view) {
        // UNSPECIFIED lets the view take whatever size it wants, and the 0 in the spec is ignored
        // in this mode. The result overwrites the view's measured size until the next layout pass
        // measures it again.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
