// Stand-in for the AMap Search SDK's district (the SDK can't be had): name, codes and outline.
package com.amap.api.services.district;

public class DistrictItem {
    private final String name, adcode, citycode;
    private final String[] boundary;

    DistrictItem(String name, String adcode, String citycode, String[] boundary) {
        this.name = name;
        this.adcode = adcode;
        this.citycode = citycode;
        this.boundary = boundary;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    /** Each part as "lon,lat;lon,lat;...". */
    public String[] districtBoundary() {
        return boundary;
    }
}
