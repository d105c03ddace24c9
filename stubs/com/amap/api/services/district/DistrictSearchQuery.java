// Stand-in for the AMap Search SDK's district query (the SDK can't be had).
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords = "";
    boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
