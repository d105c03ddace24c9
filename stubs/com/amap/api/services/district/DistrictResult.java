// Stand-in for the AMap Search SDK's district answer (the SDK can't be had).
package com.amap.api.services.district;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final int code;

    DistrictResult(ArrayList<DistrictItem> district, int code) {
        this.district = district;
        this.code = code;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return code;
    }
}
