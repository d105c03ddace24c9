package garralin.tdtlibrary.offline;

import garralin.tdtlibrary.util.GeoPoint;

/**
 * Degrees to and from GeoPoint's millionths of a degree (latitude first in GeoPoint).
 */
public class GeoPointEx {

    /**
     * x is the longitude, y the latitude, in degrees.
     */
    public static GeoPoint Double2GeoPoint(double x, double y) {
        return new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
    }

    /** Longitude in degrees. */
    public static double getdX(GeoPoint g) {
        return g.getLongitudeE6() / 1E6;
    }

    /** Latitude in degrees. */
    public static double getdY(GeoPoint g) {
        return g.getLatitudeE6() / 1E6;
    }
}
