// Stand-in for the AMap Search SDK's exception (the SDK can't be had): a failed search call.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The SDK's code for a failed or refused request. */
    public static final int CODE_AMAP_SERVICE_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return CODE_AMAP_SERVICE_UNKNOWN_ERROR;
    }
}
