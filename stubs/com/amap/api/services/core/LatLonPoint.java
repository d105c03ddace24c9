// Stand-in for the AMap Search SDK's LatLonPoint (the SDK and its search servers can't be had):
// a latitude/longitude pair, as the map code reads it.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
