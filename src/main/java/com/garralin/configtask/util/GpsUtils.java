/*
 * Counts satellites with a strong signal whenever the platform reports GPS satellite status, keeps
 * the count in a static field, and notifies registered listeners so they can redraw through
 * refreshSatellite. One instance is created lazily from the application context. It registers its
 * status listener on construction, and addSatelliteListener and removeSatelliteListener
 * re-register or unregister it. Without fine location permission the constructor stops early, so
 * later registration calls do nothing and the count stays at zero.
 */
package com.garralin.configtask.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.garralin.configtask.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GpsUtils {
    private LocationManager mLocationManager;
    /**
     * Static and shared by all callers. refreshSatellite reads it without an instance, so it holds
     * the result of the latest status event.
     */
    private static int gpscount = 0;

    private static GpsUtils mInstance = null;

    /**
     * The instance is built once, so the permission check in the constructor runs only on the
     * first call; granting permission later does not register the listener.
     */
    public static GpsUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GpsUtils(context.getApplicationContext());
        }

        return mInstance;
    }

    public interface OnSatelliteListener {
        void onSatelliteChange();
    }

    private List<OnSatelliteListener> mOnSatelliteListenerList = new ArrayList<>();

    /**
     * Duplicates are allowed and each copy is notified; removal drops one occurrence.
     */
    public void addOnSatelliteListener(OnSatelliteListener listener) {
        mOnSatelliteListenerList.add(listener);
    }

    public void removeOnSatelliteListener(OnSatelliteListener listener) {
        if (mOnSatelliteListenerList.contains(listener)) {
            mOnSatelliteListenerList.remove(listener);
        }
    }

    private GpsStatus.Listener mGpsStatusListener;

    private GpsUtils(Context context) {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            mGpsStatusListener = new GpsStatus.Listener() {
                @Override
                public void onGpsStatusChanged(int event) {
                    Log.i("haha","onGpsStatusChanged: ");
                    // Reset on every event type, so first-fix, start and stop events also bring
                    // the displayed count to zero until the next satellite status event.
                    gpscount=0;
                    switch (event) {
                        case GpsStatus.GPS_EVENT_FIRST_FIX:
                            break;
                        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                            @SuppressLint("MissingPermission") GpsStatus gpsStatus = mLocationManager.getGpsStatus(null); //取当前状态
                            int maxSatellites = gpsStatus.getMaxSatellites();
                            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                            // 只统计信噪比大于35的卫星
                            while (iters.hasNext() && gpscount <= maxSatellites) {
                                GpsSatellite s = iters.next();
                                float snr = s.getSnr();
                                if(snr>35){
                                    gpscount++;
                                }
                            }
                            // Listeners are called synchronously after gpscount is updated, so
                            // each one sees the new value.
                            if(mOnSatelliteListenerList!=null){
                                for(int i=0;i<mOnSatelliteListenerList.size();i++){
                                    OnSatelliteListener onSatelliteListener=mOnSatelliteListenerList.get(i);
                                    if(onSatelliteListener!=null){
                                        onSatelliteListener.onSatelliteChange();
                                    }
                                }
                            }
                            break;

                        case GpsStatus.GPS_EVENT_STARTED:
                            break;
                        case GpsStatus.GPS_EVENT_STOPPED:
                            break;
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            mGpsStatusListener = null;
        }
        if(mLocationManager!=null&&mGpsStatusListener!=null)
            mLocationManager.addGpsStatusListener(mGpsStatusListener);
    }

    public static void refreshSatellite(ImageView satelliteIcon,
                                        TextView satelliteText) {
        satelliteText.setTextSize(13);
        // Fewer than 2 strong satellites shows the lowest level, 2 the second, 3 the third, and 4
        // or more the highest. For example, a count of 5 shows satellite_3.
        if (gpscount < 2) {
            satelliteIcon.setImageResource(R.drawable.satellite_0);
            satelliteText.setText("极弱");
            satelliteText.setTextColor(Color.parseColor("#999999"));
        } else if (gpscount == 2) {
            satelliteIcon.setImageResource(R.drawable.satellite_1);
            satelliteText.setText("弱");
            satelliteText.setTextColor(Color.parseColor("#F7043D"));
        } else if (gpscount == 3) {
            satelliteIcon.setImageResource(R.drawable.satellite_2);
            satelliteText.setText("中");
            satelliteText.setTextColor(Color.parseColor("#F7B504"));
        } else {
            satelliteIcon.setImageResource(R.drawable.satellite_3);
            satelliteText.setText("强");
            satelliteText.setTextColor(Color.parseColor("#0598F7"));
        }
    }

    /**
     * Registers the same listener object again, for use after removeSatelliteListener. Does
     * nothing if permission was missing at construction.
     */
    public void addSatelliteListener(){
        if(mLocationManager!=null&&mGpsStatusListener!=null)
            mLocationManager.addGpsStatusListener(mGpsStatusListener);
    }

    public void removeSatelliteListener(){
        if(mLocationManager!=null&&mGpsStatusListener!=null)
            mLocationManager.removeGpsStatusListener(mGpsStatusListener);
    }
}
