/*
 * Same edge-to-edge window setup as BaseImmersiveActivity, but for activities without a presenter.
 * SimpleActivity.onCreate calls initWindowSetting before setContentView, so the flags are in place
 * before the layout is inflated. hideNavBar chooses whether the navigation bar is also laid under
 * and made transparent. The SDK branches differ only in which light-bar flags the platform offers.
 */
package com.garralin.core.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public abstract class SimpleImmersiveActivity extends SimpleActivity{
    /**
     * Private here. When it is true, the navigation bar gets the same transparent, laid-under
     * treatment as the status bar.
     */
    private boolean hideNavBar = false;

    @Override
    protected void initWindowSetting() {
        super.initWindowSetting();
        if (hideNavBar) {
            // The translucent flags must be off, or the system scrim covers the transparent bar
            // colors set below.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // API 26 adds LIGHT_NAVIGATION_BAR, so dark navigation icons are requested only from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 only the status-bar icons can be switched to dark.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Older versions have no light-bar flags, so only the layout flags are set.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // setStatusBarColor and setNavigationBarColor take effect only with this flag, so it is
        // added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (hideNavBar)
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
