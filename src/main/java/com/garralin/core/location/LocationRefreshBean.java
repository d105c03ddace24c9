/*
 * Immutable holder for one position fix: latitude, longitude, accuracy and a source type code, all
 * set once in the constructor.
 */
package com.garralin.core.location;

public class LocationRefreshBean {
    private double lat;
    private double lon;
    private float accuracy;
    private int type;

    /**
     * Latitude comes before longitude here.
     */
    public LocationRefreshBean(double lat,double lon,float accuracy,int type){
        this.lat = lat;
        this.lon = lon;
        this.accuracy = accuracy;
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getType() {
        return type;
    }
}
