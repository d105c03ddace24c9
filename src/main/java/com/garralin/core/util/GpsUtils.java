/*
 * Counts visible GNSS satellites whose carrier-to-noise density is above 35 dB-Hz and maps that
 * count to a four-level signal icon and label. A lazily created single instance registers a
 * GnssStatus callback in its constructor. Each status update recounts into a static field and
 * notifies the registered listeners, and refreshSatellite later reads that field to restyle an
 * ImageView and a TextView. Registration can be undone and redone with removeSatelliteListener and
 * addSatelliteListener.
 */
package com.garralin.core.util;

import android.content.Context;
import android.graphics.Color;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.R;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

    private LocationManager mLocationManager;
    private GnssStatus.Callback mGnssStatusCallback;

    private static GpsUtils mInstance;
    /**
     * Listeners are called in insertion order on each status update, and null entries are skipped.
     */
    private List<OnSatelliteListener> mOnSatelliteListenerList = new ArrayList<>();
    // 信噪比大于 35 的卫星数
    private static int gpscount = 0;

    private GpsUtils(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GpsStatus listeners are refused on Android 12+ (UnsupportedOperationException):
            // satellites strong enough for a fix (C/N0 above 35 dB-Hz) are counted from GnssStatus.
            mGnssStatusCallback = new GnssStatus.Callback() {

                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    // Reset before counting so the value reflects only the latest update.
                    gpscount = 0;
                    for (int i = 0; i < status.getSatelliteCount(); i++) {
                        if (status.getCn0DbHz(i) > 35) {
                            gpscount++;
                        }
                    }
                    for (int i = 0; i < mOnSatelliteListenerList.size(); i++) {
                        OnSatelliteListener listener = mOnSatelliteListenerList.get(i);
                        if (listener != null) {
                            listener.onSatelliteChange();
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            mGnssStatusCallback = null;
        }
        if (mLocationManager != null && mGnssStatusCallback != null) {
            mLocationManager.registerGnssStatusCallback(mGnssStatusCallback);
        }
    }

    /**
     * The first call creates the instance from the application context, so no Activity is held;
     * later calls ignore their argument.
     */
    public static GpsUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GpsUtils(context.getApplicationContext());
        }
        return mInstance;
    }

    public void addOnSatelliteListener(OnSatelliteListener onSatelliteListener) {
        mOnSatelliteListenerList.add(onSatelliteListener);
    }

    /**
     * Removing a listener that is not in the list does nothing.
     */
    public void removeOnSatelliteListener(OnSatelliteListener onSatelliteListener) {
        if (mOnSatelliteListenerList.contains(onSatelliteListener)) {
            mOnSatelliteListenerList.remove(onSatelliteListener);
        }
    }

    /**
     * Static, so it works without the instance, but it shows the lowest level until a status
     * update arrives. Fewer than 2 satellites shows very weak, 2 weak, 3 medium, and 4 or more
     * strong; the text size of 13 is in sp.
     */
    public static void refreshSatellite(ImageView iv, TextView tv) {
        tv.setTextSize(13);
        if (gpscount < 2) {
            iv.setImageResource(R.mipmap.satellite_0);
            tv.setText("极弱");
            tv.setTextColor(Color.parseColor("#999999"));
        } else if (gpscount == 2) {
            iv.setImageResource(R.mipmap.satellite_1);
            tv.setText("弱");
            tv.setTextColor(Color.parseColor("#F7043D"));
        } else if (gpscount == 3) {
            iv.setImageResource(R.mipmap.satellite_2);
            tv.setText("中");
            tv.setTextColor(Color.parseColor("#F7B504"));
        } else {
            iv.setImageResource(R.mipmap.satellite_3);
            tv.setText("强");
            tv.setTextColor(Color.parseColor("#0598F7"));
        }
    }

    /**
     * Registers the same callback again, for example after removeSatelliteListener.
     */
    public void addSatelliteListener() {
        if (mLocationManager != null && mGnssStatusCallback != null) {
            mLocationManager.registerGnssStatusCallback(mGnssStatusCallback);
        }
    }

    public void removeSatelliteListener() {
        if (mLocationManager != null && mGnssStatusCallback != null) {
            mLocationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
        }
    }

    public interface OnSatelliteListener {
        void onSatelliteChange();
    }
}
