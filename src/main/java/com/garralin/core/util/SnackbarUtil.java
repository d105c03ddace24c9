/*
 * Shows snackbars anchored to the given view: plain messages in long or short duration, and short
 * error or success messages on red or blue backgrounds.
 */
package com.garralin.core.util;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {

    public static void show(View v, String msg){

        Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View v, String msg){

        Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void showErrorMsg(View v, String message) {
        // The white action text colour only shows if an action is added, and these helpers add
        // none. The background is coloured through the snackbar's own view.
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        snackbar.show();
    }

    public static void showSuccessMsg(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT)
                .setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLUE);
        snackbar.show();
    }
}
