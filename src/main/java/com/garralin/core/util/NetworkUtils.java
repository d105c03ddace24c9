/*
 * Reports connectivity by delegating to ConnectUtil.isNetworkConnected with the same context.
 */
package com.garralin.core.util;

import android.content.Context;

public class NetworkUtils {

    public static boolean isConnectInternet(Context context) {
        return ConnectUtil.isNetworkConnected(context);
    }
}
