/*
 * Applies the same edge-to-edge window setup as BaseImmersiveActivity, on top of the
 * permission-gated activity base. SimpleActivity.onCreate calls initWindowSetting before the
 * layout is set, and before BasePermissionActivity checks any permissions. hideNavBar chooses
 * whether the navigation bar is laid under and made transparent too. Each SDK branch adds only the
 * light-bar flags available at that level.
 */
package com.garralin.core.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseImmersivePermissionActivity<T extends BasePresenter, Contract> extends BasePermissionActivity<T, Contract> {
    /**
     * Private here. When it is true, the navigation bar is treated like the status bar: laid under
     * and made transparent.
     */
    private boolean hideNavBar = false;

    @Override
    protected void initWindowSetting() {
        super.initWindowSetting();
        if (hideNavBar) {
            // Clearing the translucent flags stops the system's own scrim, which would hide the
            // transparent colors set below.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // From API 26 the navigation-bar icons can also be made dark, which is why this branch is
        // split out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 to 25 support only the light status-bar flag.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Before API 23 no light-bar flags exist, so the icons keep the system's default
            // color.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Without this flag the window ignores setStatusBarColor and setNavigationBarColor.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (hideNavBar)
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
