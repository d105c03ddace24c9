// Stand-in for the native map engine's ScreenPos / ScreenPosVector entry points, plain Java:
// a screen position is a float[2] in the engine table.
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Java over table entries, where SWIG declares each entry point native; a position with no
 * entry reads as (0, 0).
 */
public class ScreenPosModuleJNI {
  static float[] pos(long ptr) {
    float[] p = Handles.get(ptr);
    return p == null ? new float[2] : p;
  }

  public static long make(float x, float y) {
    return Handles.put(new float[] {x, y});
  }

  public static long new_ScreenPos__SWIG_0() {
    return make(0, 0);
  }

  public static long new_ScreenPos__SWIG_1(float x, float y) {
    return make(x, y);
  }

  public static void delete_ScreenPos(long ptr) {
    Handles.free(ptr);
  }

  public static float ScreenPos_getX(long ptr, ScreenPos self) {
    return pos(ptr)[0];
  }

  public static float ScreenPos_getY(long ptr, ScreenPos self) {
    return pos(ptr)[1];
  }

  public static boolean ScreenPos_equalsInternal(long ptr, ScreenPos self, long other, ScreenPos o) {
    return pos(ptr)[0] == pos(other)[0] && pos(ptr)[1] == pos(other)[1];
  }

  public static int ScreenPos_hashCodeInternal(long ptr, ScreenPos self) {
    return Float.hashCode(pos(ptr)[0]) * 31 + Float.hashCode(pos(ptr)[1]);
  }

  public static String ScreenPos_toString(long ptr, ScreenPos self) {
    return "ScreenPos [x=" + pos(ptr)[0] + ", y=" + pos(ptr)[1] + "]";
  }

  private static List<float[]> vec(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_ScreenPosVector__SWIG_0() {
    return Handles.put(new ArrayList<float[]>());
  }

  public static long new_ScreenPosVector__SWIG_1(long capacity) {
    return Handles.put(new ArrayList<float[]>((int) capacity));
  }

  public static void delete_ScreenPosVector(long ptr) {
    Handles.free(ptr);
  }

  public static long ScreenPosVector_size(long ptr, ScreenPosVector self) {
    return vec(ptr).size();
  }

  /**
   * Gives the size, where a native vector's capacity can exceed it; reserve below does nothing.
   */
  public static long ScreenPosVector_capacity(long ptr, ScreenPosVector self) {
    return vec(ptr).size();
  }

  public static void ScreenPosVector_reserve(long ptr, ScreenPosVector self, long n) {
  }

  public static boolean ScreenPosVector_isEmpty(long ptr, ScreenPosVector self) {
    return vec(ptr).isEmpty();
  }

  public static void ScreenPosVector_clear(long ptr, ScreenPosVector self) {
    vec(ptr).clear();
  }

  public static void ScreenPosVector_add(long ptr, ScreenPosVector self, long p, ScreenPos x) {
    vec(ptr).add(new float[] {x.getX(), x.getY()});
  }

  public static long ScreenPosVector_get(long ptr, ScreenPosVector self, int i) {
    float[] p = vec(ptr).get(i);
    return make(p[0], p[1]);
  }

  public static void ScreenPosVector_set(long ptr, ScreenPosVector self, int i, long p, ScreenPos x) {
    vec(ptr).set(i, new float[] {x.getX(), x.getY()});
  }
}
