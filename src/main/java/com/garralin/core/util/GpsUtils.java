package com.garralin.core.util;

import android.content.Context;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton that counts strong satellites and tells listeners when the count is
 * recomputed.
 */
public class GpsUtils {

    private LocationManager mLocationManager;
    private GpsStatus.Listener mGpsS;

    private static GpsUtils mInstance;
    private List<OnSatelliteListener> mOnSatelliteListenerList = new ArrayList<>();
    // 信噪比大于 35 的卫星数
    private static int gpscount = 0;

    /**
     * The status listener is registered here, so updates start on the first getInstance call.
     */
    private GpsUtils(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            mGpsS = new GpsStatus.Listener() {

                @Override
                public void onGpsStatusChanged(int event) {
                    Log.i("haha", "onGpsStatusChanged: ");
                    // The count is reset on every event. After a non-satellite event it stays 0
                    // until the next satellite status update.
                    gpscount = 0;
                    switch (event) {
                        case GpsStatus.GPS_EVENT_FIRST_FIX:
                            break;
                        case GpsStatus.GPS_EVENT_STOPPED:
                            break;
                        case GpsStatus.GPS_EVENT_STARTED:
                            break;
                        case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                            GpsStatus gs = mLocationManager.getGpsStatus(null);
                            int maxSatellites = gs.getMaxSatellites();
                            Iterator<GpsSatellite> iters = gs.getSatellites().iterator();

                            // Counting stops once the count goes past the reported maximum.
                            while (iters.hasNext() && gpscount <= maxSatellites) {
                                GpsSatellite gpsSatellite = iters.next();

                                float snr = gpsSatellite.getSnr();
                                if (snr > 35) {
                                    gpscount++;
                                }
                            }
                            if (mOnSatelliteListenerList == null) {
                                break;
                            }
                            // Listeners are notified only for satellite status events, after the
                            // count is updated.
                            for (int i = 0; i < mOnSatelliteListenerList.size(); i++) {
                                OnSatelliteListener listener = mOnSatelliteListenerList.get(i);
                                if (listener != null) {
                                    listener.onSatelliteChange();
                                }
                            }
                            break;
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
            mGpsS = null;
        }
        if (mLocationManager != null && mGpsS != null) {
            mLocationManager.addGpsStatusListener(mGpsS);
        }
    }

    /**
     * Not synchronized. The application context is used so the singleton does not hold an
     * Activity.
     */
    public static GpsUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GpsUtils(context.getApplicationContext());
        }
        return mInstance;
    }

    public void addOnSatelliteListener(OnSatelliteListener onSatelliteListener) {
        // Duplicates are not checked. A listener added twice is notified twice, and each remove
        // call takes out one occurrence.
        mOnSatelliteListenerList.add(onSatelliteListener);
    }

    public void removeOnSatelliteListener(OnSatelliteListener onSatelliteListener) {
        if (mOnSatelliteListenerList.contains(onSatelliteListener)) {
            mOnSatelliteListenerList.remove(onSatelliteListener);
        }
    }

    /**
     * Reads the shared static count: under 2 is very weak, 2 is weak, 3 is medium and 4 or more is
     * strong.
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
     * The constructor already registers the listener. Use this after removeSatelliteListener to
     * resume updates.
     */
    public void addSatelliteListener() {
        if (mLocationManager != null && mGpsS != null) {
            mLocationManager.addGpsStatusListener(mGpsS);
        }
    }

    public void removeSatelliteListener() {
        if (mLocationManager != null && mGpsS != null) {
            mLocationManager.removeGpsStatusListener(mGpsS);
        }
    }

    public interface OnSatelliteListener {
        void onSatelliteChange();
    }
}
