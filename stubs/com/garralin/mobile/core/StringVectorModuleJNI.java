// Stand-in for the native map engine's StringVector entry points, plain Java (a List<String>).
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.List;

public class StringVectorModuleJNI {
  public static List<String> list(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_StringVector__SWIG_0() {
    return Handles.put(new ArrayList<String>());
  }

  public static long new_StringVector__SWIG_1(long reserve) {
    return Handles.put(new ArrayList<String>((int) reserve));
  }

  public static void delete_StringVector(long ptr) {
    Handles.free(ptr);
  }

  public static long StringVector_size(long ptr, StringVector self) {
    return list(ptr).size();
  }

  /**
   * Gives the size, where a native vector's capacity can exceed it; reserve below does nothing.
   */
  public static long StringVector_capacity(long ptr, StringVector self) {
    return list(ptr).size();
  }

  public static void StringVector_reserve(long ptr, StringVector self, long n) {
  }

  public static boolean StringVector_isEmpty(long ptr, StringVector self) {
    return list(ptr).isEmpty();
  }

  public static void StringVector_clear(long ptr, StringVector self) {
    list(ptr).clear();
  }

  public static void StringVector_add(long ptr, StringVector self, String s) {
    list(ptr).add(s);
  }

  public static String StringVector_get(long ptr, StringVector self, int i) {
    return list(ptr).get(i);
  }

  public static void StringVector_set(long ptr, StringVector self, int i, String s) {
    list(ptr).set(i, s);
  }
}
