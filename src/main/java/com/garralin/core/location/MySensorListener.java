/*
 * Passes every sensor reading to an attached MapLocationOverlay through onRefreshSensor and drops
 * readings while no overlay has been set; accuracy changes are ignored.
 */
package com.garralin.core.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class MySensorListener implements SensorEventListener {

    private MapLocationOverlay mapLocationOverlay;

    public void setMapLocationOverlay(MapLocationOverlay mapLocationOverlay) {
        this.mapLocationOverlay = mapLocationOverlay;
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (mapLocationOverlay != null) {
            mapLocationOverlay.onRefreshSensor(sensorEvent);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
