/*
 * Shows a message in a Snackbar anchored to the given view. It can be long or short, or short with
 * the snackbar's own view recolored red for errors or blue for success before it is shown.
 */
package com.garralin.configtasklib.util;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {

    /**
     *长显snackbar
     **/
    public static void show(View v, String msg) {
        Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 短显snackbar
     **/
    public static void showShort(View v, String msg) {
        Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 显示为红色主题的错误snackbar
     **/
    public static void showErrorMsg(View v, String msg) {
        Snackbar sb = Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
        View view = sb.getView();
        // The color is set on the snackbar's own view, not on the anchor view v.
        view.setBackgroundColor(Color.RED);
        sb.show();
    }

    /**
     * 显示为蓝色主题的成功snackbar
     **/
    public static void showSuccessMsg(View v, String msg) {
        Snackbar sb = Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).setActionTextColor(Color.WHITE);
        View view = sb.getView();
        view.setBackgroundColor(Color.BLUE);
        sb.show();
    }
}
