/*
 * Makes the activity draw edge to edge under a transparent status bar, with dark status-bar icons
 * where the platform supports them. It hooks initWindowSetting, which SimpleActivity.onCreate runs
 * before setContentView. hideNavBar chooses whether the navigation bar is also laid under and made
 * transparent. The SDK branches add only the light-bar flags each API level has.
 */
package com.garralin.core.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseImmersiveActivity<T extends BasePresenter,Contract> extends BaseActivity<T,Contract>{
    /**
     * Private to this class. When it is true, initWindowSetting also lays content under the
     * navigation bar and makes that bar transparent.
     */
    private boolean hideNavBar = false;

    @Override
    protected void initWindowSetting() {
        super.initWindowSetting();
        if (hideNavBar) {
            // The translucent flags are cleared, or the system draws its own scrim and the
            // transparent colors set below don't show.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // LIGHT_NAVIGATION_BAR exists from API 26, so only this branch asks for dark navigation
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR exists from API 23, so from this level the status-bar icons turn
            // dark.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Below API 23 there is no light-bar flag, so only layout flags are set and the icons
            // keep the system's default color.
            if (hideNavBar)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Bar colors set through the window take effect only with this flag, so it is added before
        // setStatusBarColor.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (hideNavBar)
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
