// Stand-in for the AMap location SDK (com.amap.api.location): only the members the app calls.
// Positions come from Android's LocationManager (the GPS provider and its last known fix) and are
// handed out in GCJ-02, as the real SDK does inside China.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garralin.core.util.TransformUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns Android GPS updates into AMapLocation fixes converted to GCJ-02 by TransformUtil, and
 * hands each fix to every registered listener. startLocation registers systemListener on the main
 * looper, then posts either the last known fix or a failure saying the provider is off; if that
 * registration throws, it posts a permission failure instead. A posted success is dropped if
 * stopLocation ran first, but a posted failure is not. Fixes from a mock provider become failures
 * with code 15 unless the option allows mocks.
 */
public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toAMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            deliver(failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS未开启"));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Listens to the GPS provider and reports its last known fix (or why there is none) at once. */
    public void startLocation() {
        if (started || manager == null) {
            return;
        }
        final AMapLocation first;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0,
                    systemListener, Looper.getMainLooper());
            started = true;
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                first = toAMapLocation(last);
            } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                first = failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS未开启");
            } else {
                first = null;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            deliverLater(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        if (first != null) {
            deliverLater(first);
        }
    }

    public void stopLocation() {
        if (started) {
            manager.removeUpdates(systemListener);
            started = false;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation toAMapLocation(Location location) {
        if (!option.isMockEnable() && location.isFromMockProvider()) {
            return failure(15, "模拟定位结果被禁止");
        }
        AMapLocation fix = new AMapLocation(location);
        double[] gcj = TransformUtil.gps84ToGcj02(location.getLatitude(), location.getLongitude());
        fix.setLatitude(gcj[0]);
        fix.setLongitude(gcj[1]);
        fix.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI);
        return fix;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation fail = new AMapLocation("lbs");
        fail.setErrorCode(code);
        fail.setErrorInfo(info);
        return fail;
    }

    private void deliverLater(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    deliver(location);
                }
            }
        });
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
