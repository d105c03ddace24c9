package com.garralin.cloudlib.util;

import android.content.Context;

/**
 * Internet check used before the cloud nodes are loaded.
 */
public class NetworkUtils {

    public static boolean isConnectInternet(Context context) {
        return ConnectUtil.isNetworkConnected(context);
    }
}
