// Stand-in for the AMap location SDK (com.amap.api.location): only the members the app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * One fix, in GCJ-02 like the real SDK's, or a failure (error code other than 0) with its reason.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider could give a position. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_LAST_LOCATION_CACHE = 9;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
