/*
 * Shows short or long toasts, at the default position or centered, and does nothing when the
 * context is null.
 */
package com.garralin.configtasklib.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showMsg(Context context, String msg) {
        if (context == null) {
            return;
        }
        // The application context is used so the toast keeps no Activity alive; like any toast, it
        // must be shown from a thread with a Looper.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgInCenterLong(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showMsgInCenterShort(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
