// Stand-in for the native map engine's EPSG3857 natives (Robolectric shadow): spherical Mercator
// on EARTH_RADIUS 6378137 m (see Mercator).
package com.garralin.mobile.shadows;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.EPSG3857ModuleJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EPSG3857ModuleJNI.class, isInAndroidSdk = false)
public class ShadowEPSG3857ModuleJNI {
  @Implementation
  public static int EPSG3857_EARTH_RADIUS_get() {
    return Mercator.EARTH_RADIUS;
  }

  @Implementation
  public static long new_EPSG3857() {
    return Handles.id();
  }

  @Implementation
  public static long EPSG3857_fromWgs84(long ptr, EPSG3857 self, long p, MapPos wgs84) {
    MapPos r = Mercator.fromWgs84(wgs84);
    return MapPos.toHandle(r.getX(), r.getY(), r.getZ());
  }

  @Implementation
  public static long EPSG3857_toWgs84(long ptr, EPSG3857 self, long p, MapPos pos) {
    MapPos r = Mercator.toWgs84(pos);
    return MapPos.toHandle(r.getX(), r.getY(), r.getZ());
  }

  @Implementation
  public static String EPSG3857_getName(long ptr, EPSG3857 self) {
    return "EPSG:3857";
  }

  @Implementation
  public static double EPSG3857_fromInternalScale(long ptr, EPSG3857 self, double scale) {
    return scale;
  }

  /** One state stands for the object and its base here, so the base's pointer is the same. */
  @Implementation
  public static long EPSG3857_SWIGSmartPtrUpcast(long ptr) {
    return ptr;
  }
}
