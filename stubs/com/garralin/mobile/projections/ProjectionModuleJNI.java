// Stand-in for the native map engine's Projection entry points, plain Java: bounds and WGS84
// conversions of the two projections the engine has here (EPSG3857 spherical Mercator, EPSG4326).
package com.garralin.mobile.projections;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.shadows.Handles;
import com.garralin.mobile.shadows.Mercator;

public class ProjectionModuleJNI {
  private static boolean mercator(Projection p) {
    return p instanceof EPSG3857;
  }

  public static void delete_Projection(long ptr) {
  }

  public static long Projection_getBounds(long ptr, Projection self) {
    double hx = mercator(self) ? Math.PI * Mercator.EARTH_RADIUS : 180;
    double hy = mercator(self) ? Math.PI * Mercator.EARTH_RADIUS : 90;
    return Handles.put(new MapBounds(new MapPos(-hx, -hy), new MapPos(hx, hy)));
  }

  /** Metres per map unit at a map position. */
  public static double Projection_getLocalScale(long ptr, Projection self, long p, MapPos pos) {
    if (mercator(self)) {
      return Math.cos(Math.toRadians(Mercator.toWgs84(pos).getY()));
    }
    return Math.PI * Mercator.EARTH_RADIUS / 180 * Math.cos(Math.toRadians(pos.getY()));
  }

  /** Internal coordinates span the Mercator width, as in the engine. */
  public static double Projection_fromInternalScale(long ptr, Projection self, double s) {
    return mercator(self) ? s : s * 180 / (Math.PI * Mercator.EARTH_RADIUS);
  }

  public static long Projection_fromWgs84(long ptr, Projection self, long p, MapPos pos) {
    MapPos r = mercator(self) ? Mercator.fromWgs84(pos) : pos;
    return MapPos.toHandle(r.getX(), r.getY(), r.getZ());
  }

  public static long Projection_toWgs84(long ptr, Projection self, long p, MapPos pos) {
    MapPos r = mercator(self) ? Mercator.toWgs84(pos) : pos;
    return MapPos.toHandle(r.getX(), r.getY(), r.getZ());
  }

  public static long Projection_fromLatLong(long ptr, Projection self, double lat, double lon) {
    return Projection_fromWgs84(ptr, self, 0, new MapPos(lon, lat));
  }

  public static long Projection_toLatLong(long ptr, Projection self, double x, double y) {
    MapPos w = mercator(self) ? Mercator.toWgs84(new MapPos(x, y)) : new MapPos(x, y);
    return MapPos.toHandle(w.getY(), w.getX(), 0);
  }

  public static String Projection_getName(long ptr, Projection self) {
    return mercator(self) ? "EPSG:3857" : "EPSG:4326";
  }

  public static void Projection_setSupportWgs84(long ptr, Projection self, boolean value) {
  }

  public static boolean Projection_isSupportWgs84(long ptr, Projection self) {
    return true;
  }

  public static String Projection_swigGetClassName(long ptr, Projection self) {
    Object o = Handles.get(ptr);
    return o instanceof Projection ? o.getClass().getSimpleName() : "EPSG3857";
  }

  /** A projection handed out by the engine is the Java object that was given to it. */
  public static Object Projection_swigGetDirectorObject(long ptr, Projection self) {
    Object o = Handles.get(ptr);
    return o instanceof Projection ? o : null;
  }
}
