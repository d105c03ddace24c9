/*
 * Tracks the device position through Android's LocationManager, registering itself for GPS and
 * network updates and for GPS status events. Every incoming fix goes through setLocationChange,
 * which filters it, stores it and forwards it to the single OnGpsLocationListener. That covers
 * live updates, satellite-status events and the last known location read at enable time.
 * enableMyLocation and disableMyLocation toggle the registrations and tell the listener the enable
 * state changed, and releaseMyLocation also drops the listener.
 */
package com.garralin.core.location;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import com.garralin.core.util.Spatialcalculate;

/********************************
 * 类的功能描述：系统GPS位置
 *******************************/
public class GpsLocation implements LocationListener, GpsStatus.Listener {
    /**
     * Receives the fixes and provider events forwarded by this class, plus onLocationEnableChange
     * after each enable or disable.
     */
    public interface OnGpsLocationListener extends android.location.LocationListener {
        void onLocationEnableChange();
    }

    private OnGpsLocationListener mListener = null;
    private LocationManager mManager = null;
    private boolean mEnable = false;
    private Location mLocation;
    /**
     * Last GPS fix that passed the drift filter; later GPS fixes are measured against it, and
     * GARRALIN fixes never change it.
     */
    private Location mLocationLast = null;
    /**
     * Counts GPS-provider fixes; nothing resets it, so after a disable and re-enable the next GPS
     * fix is still compared with the old mLocationLast.
     */
    private int m_iCount = 0;

    public GpsLocation(Context mContext, OnGpsLocationListener listener) {
        mManager = (LocationManager) mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        mListener = listener;
    }

    /**
     * Only providers named "GPS" or "GARRALIN" pass, case-insensitively. Network-provider fixes
     * therefore never reach mLocation or the listener. A null location returns at once and keeps
     * mLocation.
     */
    public void setLocationChange(Location location) {
        if (location == null)
            return;

        if (location.getProvider().toUpperCase().equals("GPS")) {
            m_iCount++;
            // Fixes are measured against the last accepted fix, not the last one received: with
            // fixes 0.06 m apart, the second is dropped and the third, 0.12 m from the first, is
            // accepted.
            if (m_iCount > 1) {
                double distance = Spatialcalculate.toMeters(mLocationLast, location);
                if (distance < 0.1) {//去除长时间不动时的零飘
                    return;
                }
                mLocation = location;

                mLocationLast = location;
                if (null != mListener) {
                    mListener.onLocationChanged(location);
                }
            } else {//第一个点不做零飘
                mLocation = location;
                mLocationLast = location;
                if (null != mListener) {
                    mListener.onLocationChanged(location);
                }
            }
        } else if (location.getProvider().toUpperCase(Locale.ROOT).equals("GARRALIN")) {
            mLocation = location;
            if (null != mListener) {
                mListener.onLocationChanged(location);
            }
        }

    }

    /**
     * Last accepted fix, or null before the first one; disabling or releasing does not clear it.
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * Repeated calls return at once without registering again or notifying; the result is always
     * true.
     */
    public boolean enableMyLocation() {
        if (mEnable) {
            return true;
        }
        Log.i("gps", "enableMyLocation");
        mEnable = true;
        addGpsListener();

        if (null != mListener) {
            mListener.onLocationEnableChange();
        }
        return true;
    }

    /**
     * Unlike enable, this removes the registrations and notifies the listener on every call, even
     * when already disabled.
     */
    public void disableMyLocation() {
        Log.i("gps", "disableMyLocation");
        mEnable = false;
        removeGpsListener();

        if (null != mListener) {
            mListener.onLocationEnableChange();
        }
    }

    /**
     * Stops updates as disableMyLocation does, but sends no enable-change notice and drops the
     * listener, so nothing is forwarded afterwards.
     */
    public void releaseMyLocation() {
        mEnable = false;
        removeGpsListener();
        mListener = null;
    }

    public boolean isMyLocationEnable() {
        return mEnable;
    }

    /**
     * Each provider is requested in its own try block, so an exception from the GPS request does
     * not prevent the network request. Both requests ask for updates at most every 1000 ms and 2
     * m. The logs only report provider state; the requests are made either way.
     */
    private void addGpsListener() {
        Location gpsLoc = null;
        if (mManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.i("gps", "enableMyLocation requestLocationUpdates GPS_PROVIDER");
        }
        try {
            //设置定位监听
            mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000,
                    2, this);
            gpsLoc = mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Apps targeting Android 12+ get UnsupportedOperationException from the GpsStatus
            // APIs; the fix above is read first so it is kept.
            if (isSystemGpsOpen())
                mManager.addGpsStatusListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Log.i("gps", "enableMyLocation requestLocationUpdates NETWORK_PROVIDER");
        }
        try {
            mManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 2, this);
            // The network last-known fix is used only when GPS gave none, and either one then goes
            // through the same filter as live fixes.
            if (null == gpsLoc)
                gpsLoc = mManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != gpsLoc) setLocationChange(gpsLoc);
    }

    private void removeGpsListener() {
        if (mManager != null) {
            mManager.removeUpdates(this);
            try {
                mManager.removeGpsStatusListener(this);
            } catch (UnsupportedOperationException e) {
                // Never added on Android 12+ targets (see addGpsListener).
            }
        }
        setLocationChange(null);
    }

    public boolean isSystemGpsOpen() {
        boolean bOpen = mManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.i("gps", "isSystemGpsOpen = " + bOpen);
        return bOpen;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                Log.i("gps", "onGpsStatusChanged GPS_EVENT_FIRST_FIX");
                break;
            // Each satellite-status event pulls the freshest last-known fix, GPS first with
            // network as fallback, so fixes arrive here as well as through onLocationChanged.
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                Log.i("gps", "onGpsStatusChanged GPS_EVENT_SATELLITE_STATUS");
                Location loc = null;
                if (mManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    loc = mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    Log.i("gps", "onGpsStatusChanged GPS_PROVIDER");
                }
                if (loc == null) {
                    if (mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        loc = mManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        Log.i("gps", "onGpsStatusChanged NETWORK_PROVIDER");
                    }
                }
                if (null != loc) setLocationChange(loc);
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i("gps", "onLocationChanged location = " + location);

        if (null == location)
            return;

        setLocationChange(location);
    }

    /**
     * Provider disabled, enabled and status callbacks are passed on unchanged whenever a listener
     * is set.
     */
    @Override
    public void onProviderDisabled(String provider) {
        Log.i("gps", "onProviderDisabled = " + provider);

        if (null != mListener) {
            mListener.onProviderDisabled(provider);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.i("gps", "onProviderEnabled = " + provider);
        if (mEnable && provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) enableMyLocation();
        else if (mEnable && provider.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) enableMyLocation();

        if (null != mListener) {
            mListener.onProviderEnabled(provider);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.i("gps", "onStatusChanged provider = " + provider + ", status =" + status);

        if (null != mListener) {
            mListener.onStatusChanged(provider, status, extras);
        }
    }

}
