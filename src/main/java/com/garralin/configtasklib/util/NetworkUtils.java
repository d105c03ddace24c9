/*
 * Reports whether the device has an active connected network, using the system
 * ConnectivityManager.
 */
package com.garralin.configtasklib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Whether an active network connection exists.
     */
    public static boolean isConnectInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network; a null context or a
        // missing service also gives false.
        return info != null && info.isConnected();
    }
}
