/*
 * Adjusts an activity's window for the status bar by setting window flags, system UI visibility
 * bits and the bar colour. Each change applies to the window as soon as it is called.
 */
package com.garralin.cq_contacts.view.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、颜色、深色文字。
 */
public class StatusBarUtil {

    /** 内容根视图是否为状态栏留出空间。 */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The first child of android.R.id.content is the activity's own layout root. If no content
        // has been set yet, nothing changes.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /** 状态栏透明，内容延伸到状态栏下。 */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is why both flag calls come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These layout flags let the content extend under the status bar while keeping the insets
        // stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 状态栏文字深色（dark=true）或浅色；成功返回true。 */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes, and every other visibility bit is kept. When that
        // bit is set, the bar's icons and text are drawn dark.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
