// Stand-in for the native map engine's MapVec entry points, plain Java:
// a vector is a double[3] in the engine table.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

/**
 * Plain Java over a double[3] in the handle table, where SWIG declares each entry point native; a
 * handle with no entry reads as a zero vector, and wrapper arguments such as self are unused.
 */
public class MapVecModuleJNI {
  static double[] v(long ptr) {
    double[] v = Handles.get(ptr);
    return v == null ? new double[3] : v;
  }

  static long make(double x, double y, double z) {
    return Handles.put(new double[] {x, y, z});
  }

  public static long new_MapVec__SWIG_0() {
    return make(0, 0, 0);
  }

  public static long new_MapVec__SWIG_1(double x, double y) {
    return make(x, y, 0);
  }

  public static long new_MapVec__SWIG_2(double x, double y, double z) {
    return make(x, y, z);
  }

  public static void delete_MapVec(long ptr) {
    Handles.free(ptr);
  }

  public static double MapVec_getX(long ptr, MapVec self) {
    return v(ptr)[0];
  }

  public static double MapVec_getY(long ptr, MapVec self) {
    return v(ptr)[1];
  }

  public static double MapVec_getZ(long ptr, MapVec self) {
    return v(ptr)[2];
  }

  public static long MapVec_add(long ptr, MapVec self, long o, MapVec other) {
    double[] a = v(ptr), b = v(o);
    return make(a[0] + b[0], a[1] + b[1], a[2] + b[2]);
  }

  public static long MapVec_sub(long ptr, MapVec self, long o, MapVec other) {
    double[] a = v(ptr), b = v(o);
    return make(a[0] - b[0], a[1] - b[1], a[2] - b[2]);
  }

  public static long MapVec_mul(long ptr, MapVec self, double f) {
    double[] a = v(ptr);
    return make(a[0] * f, a[1] * f, a[2] * f);
  }

  public static long MapVec_div(long ptr, MapVec self, double f) {
    double[] a = v(ptr);
    return make(a[0] / f, a[1] / f, a[2] / f);
  }

  public static boolean MapVec_equalsInternal(long ptr, MapVec self, long o, MapVec other) {
    return java.util.Arrays.equals(v(ptr), v(o));
  }

  public static double MapVec_length(long ptr, MapVec self) {
    double[] a = v(ptr);
    return Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
  }

  public static long MapVec_getNormalized(long ptr, MapVec self) {
    return MapVec_div(ptr, self, MapVec_length(ptr, self));
  }

  public static long MapVec_getRotated2D(long ptr, MapVec self, double sinA, double cosA) {
    double[] a = v(ptr);
    return make(a[0] * cosA - a[1] * sinA, a[0] * sinA + a[1] * cosA, a[2]);
  }

  public static double MapVec_crossProduct2D(long ptr, MapVec self, long o, MapVec other) {
    double[] a = v(ptr), b = v(o);
    return a[0] * b[1] - a[1] * b[0];
  }

  public static long MapVec_crossProduct3D(long ptr, MapVec self, long o, MapVec other) {
    double[] a = v(ptr), b = v(o);
    return make(a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]);
  }

  public static double MapVec_dotProduct(long ptr, MapVec self, long o, MapVec other) {
    double[] a = v(ptr), b = v(o);
    return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
  }

  public static int MapVec_hashCodeInternal(long ptr, MapVec self) {
    return java.util.Arrays.hashCode(v(ptr));
  }

  public static String MapVec_toString(long ptr, MapVec self) {
    double[] a = v(ptr);
    return "MapVec [x=" + a[0] + ", y=" + a[1] + ", z=" + a[2] + "]";
  }
}
