// Stand-in for the AMap Search SDK's reverse geocoding answer (the SDK can't be had).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String cityCode;

    RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
