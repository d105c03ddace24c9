// Stand-in for the native map engine's StringMap entry points, plain Java (an ordered map).
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plain Java over a TreeMap in the handle table, where SWIG declares each entry point native.
 */
public class StringMapModuleJNI {
  public static Map<String, String> map(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_StringMap__SWIG_0() {
    return Handles.put(new TreeMap<String, String>());
  }

  public static long new_StringMap__SWIG_1(long other, StringMap o) {
    return Handles.put(new TreeMap<>(map(other)));
  }

  public static void delete_StringMap(long ptr) {
    Handles.free(ptr);
  }

  public static long StringMap_size(long ptr, StringMap self) {
    return map(ptr).size();
  }

  public static boolean StringMap_empty(long ptr, StringMap self) {
    return map(ptr).isEmpty();
  }

  public static void StringMap_clear(long ptr, StringMap self) {
    map(ptr).clear();
  }

  public static String StringMap_get(long ptr, StringMap self, String key) {
    String v = map(ptr).get(key);
    if (v == null) {
      throw new IndexOutOfBoundsException("key not found");
    }
    return v;
  }

  public static void StringMap_set(long ptr, StringMap self, String key, String value) {
    map(ptr).put(key, value);
  }

  public static void StringMap_del(long ptr, StringMap self, String key) {
    if (map(ptr).remove(key) == null) {
      throw new IndexOutOfBoundsException("key not found");
    }
  }

  public static boolean StringMap_has_key(long ptr, StringMap self, String key) {
    return map(ptr).containsKey(key);
  }

  public static String StringMap_get_key(long ptr, StringMap self, long pos) {
    return new ArrayList<>(map(ptr).keySet()).get((int) pos);
  }
}
