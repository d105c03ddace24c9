/*
 * Forwards each location fix from the Android location service to an attached MapLocationOverlay
 * so it can refresh its accuracy display, and writes every callback to the error log under the tag
 * yk. The overlay can be attached at any time with setMapLocationOverlay; until then fixes are
 * only logged.
 */
package com.garralin.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

public class MyLocationListener implements LocationListener {
    private MapLocationOverlay mapLocationOverlay;

    public void setMapLocationOverlay(MapLocationOverlay mapLocationOverlay) {
        this.mapLocationOverlay = mapLocationOverlay;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e("yk", "onLocationChanged" + location.toString());
        if (mapLocationOverlay != null) {
            mapLocationOverlay.onRefreshAccuracy(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("yk", "onStatusChanged" + status);
        // Only the three LocationProvider status constants get their own message; any other value
        // is logged just once, by the line above.
        if (status == LocationProvider.OUT_OF_SERVICE) {
            Log.e("yk", "无服务" + status);
        } else if (status == LocationProvider.AVAILABLE) {
            Log.e("yk", "provider可用" + status);
        } else if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            Log.e("yk", "provider不可用" + status);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.e("yk", "onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.e("yk", "onProviderDisabled");
    }
}
