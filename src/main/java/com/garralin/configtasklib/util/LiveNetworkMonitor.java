/*
 * Answers whether the device has an active network, using the application context taken at
 * construction so the check can be repeated later.
 */
package com.garralin.configtasklib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Monitors the network connection state.
 */
public class LiveNetworkMonitor {


    private Context applicationContext;

    public LiveNetworkMonitor(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Check if there is any connectivity
     */
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts; no active network gives false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
