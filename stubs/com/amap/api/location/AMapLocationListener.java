// Stand-in for the AMap location SDK (com.amap.api.location): only the members the app calls.
package com.amap.api.location;

/** Receives each fix (or failure) of an {@link AMapLocationClient}. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
