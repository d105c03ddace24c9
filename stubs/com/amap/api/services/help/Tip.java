// Stand-in for the AMap Search SDK's input tip (the SDK and its search servers can't be had):
// a place's point, as the map code reads it.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private LatLonPoint point;

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPosition(LatLonPoint point) {
        this.point = point;
    }
}
