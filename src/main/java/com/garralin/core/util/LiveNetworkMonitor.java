/*
 * Answers whether an active network exists and is connected or still connecting, asking the
 * connectivity service afresh on each call.
 */
package com.garralin.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LiveNetworkMonitor {

    private Context applicationContext;

    public LiveNetworkMonitor(Context context) {
        // Keeps the application context, so a monitor built from an Activity does not hold on to
        // that Activity.
        applicationContext = context.getApplicationContext();
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
