// Stand-in for the native map engine's EPSG:3857 maths: spherical (web) Mercator on a sphere of
// radius 6378137 m.
package com.garralin.mobile.shadows;

import com.garralin.mobile.core.MapPos;

public final class Mercator {
  public static final int EARTH_RADIUS = 6378137;

  private Mercator() {
  }

  public static MapPos fromWgs84(MapPos wgs84) {
    double a = Math.toRadians(wgs84.getY());
    double x = EARTH_RADIUS * Math.toRadians(wgs84.getX());
    double y = 0.5 * EARTH_RADIUS * Math.log((1.0 + Math.sin(a)) / (1.0 - Math.sin(a)));
    return new MapPos(x, y, wgs84.getZ());
  }

  public static MapPos toWgs84(MapPos pos) {
    double lon = Math.toDegrees(pos.getX() / EARTH_RADIUS);
    double lat = Math.toDegrees(Math.PI / 2 - 2 * Math.atan(Math.exp(-pos.getY() / EARTH_RADIUS)));
    return new MapPos(lon, lat, pos.getZ());
  }
}
