// Stand-in for the native map engine's ScreenBounds entry points, plain Java:
// bounds are a float[4] {minX, minY, maxX, maxY} in the engine table.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

/**
 * Plain Java over a float[4] in the handle table, where SWIG declares each entry point native; a
 * handle with no entry reads as all zeros, and ScreenPos arguments are read through their getters
 * while their handles are ignored.
 */
public class ScreenBoundsModuleJNI {
  static float[] b(long ptr) {
    float[] v = Handles.get(ptr);
    return v == null ? new float[4] : v;
  }

  public static long new_ScreenBounds__SWIG_0() {
    return Handles.put(new float[4]);
  }

  public static long new_ScreenBounds__SWIG_1(long p1, ScreenPos min, long p2, ScreenPos max) {
    return Handles.put(new float[] {Math.min(min.getX(), max.getX()), Math.min(min.getY(), max.getY()),
        Math.max(min.getX(), max.getX()), Math.max(min.getY(), max.getY())});
  }

  public static void delete_ScreenBounds(long ptr) {
    Handles.free(ptr);
  }

  public static boolean ScreenBounds_equalsInternal(long ptr, ScreenBounds self, long o, ScreenBounds other) {
    return java.util.Arrays.equals(b(ptr), b(o));
  }

  public static long ScreenBounds_getCenter(long ptr, ScreenBounds self) {
    float[] v = b(ptr);
    return ScreenPosModuleJNI.make((v[0] + v[2]) / 2, (v[1] + v[3]) / 2);
  }

  public static float ScreenBounds_getWidth(long ptr, ScreenBounds self) {
    return b(ptr)[2] - b(ptr)[0];
  }

  public static float ScreenBounds_getHeight(long ptr, ScreenBounds self) {
    return b(ptr)[3] - b(ptr)[1];
  }

  public static long ScreenBounds_getMin(long ptr, ScreenBounds self) {
    return ScreenPosModuleJNI.make(b(ptr)[0], b(ptr)[1]);
  }

  public static long ScreenBounds_getMax(long ptr, ScreenBounds self) {
    return ScreenPosModuleJNI.make(b(ptr)[2], b(ptr)[3]);
  }

  public static boolean ScreenBounds_contains__SWIG_0(long ptr, ScreenBounds self, long p, ScreenPos pos) {
    float[] v = b(ptr);
    return pos.getX() >= v[0] && pos.getX() <= v[2] && pos.getY() >= v[1] && pos.getY() <= v[3];
  }

  public static boolean ScreenBounds_contains__SWIG_1(long ptr, ScreenBounds self, long o, ScreenBounds other) {
    float[] v = b(ptr);
    float[] w = b(o);
    return w[0] >= v[0] && w[2] <= v[2] && w[1] >= v[1] && w[3] <= v[3];
  }

  public static boolean ScreenBounds_intersects(long ptr, ScreenBounds self, long o, ScreenBounds other) {
    float[] v = b(ptr);
    float[] w = b(o);
    return w[0] <= v[2] && w[2] >= v[0] && w[1] <= v[3] && w[3] >= v[1];
  }

  public static int ScreenBounds_hashCodeInternal(long ptr, ScreenBounds self) {
    return java.util.Arrays.hashCode(b(ptr));
  }

  public static String ScreenBounds_toString(long ptr, ScreenBounds self) {
    return "ScreenBounds " + java.util.Arrays.toString(b(ptr));
  }
}
