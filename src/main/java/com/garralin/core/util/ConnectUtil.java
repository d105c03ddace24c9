/*
 * Tells whether the device's active network is connected, asking ConnectivityManager on each call.
 */
package com.garralin.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectUtil {

    /**
     * True while the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or a missing service reports not connected instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
