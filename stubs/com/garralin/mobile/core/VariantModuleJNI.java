// Stand-in for the native map engine's Variant / VariantVector / StringVariantMap entry points,
// plain Java. A variant is a one-element Object[] in the engine table holding null, String,
// Boolean, Long, Double, List<Object> (array) or Map<String, Object> (object).
package com.garralin.mobile.core;

import com.garralin.mobile.shadows.Handles;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain Java over one-element Object[] entries in the handle table, where SWIG declares each entry
 * point native.
 */
public class VariantModuleJNI {
  static Object value(long ptr) {
    Object[] v = Handles.get(ptr);
    return v == null ? null : v[0];
  }

  static long make(Object value) {
    return Handles.put(new Object[] {value});
  }

  public static long new_Variant__SWIG_0() {
    return make(null);
  }

  public static long new_Variant__SWIG_1(boolean v) {
    return make(v);
  }

  public static long new_Variant__SWIG_2(long v) {
    return make(v);
  }

  public static long new_Variant__SWIG_3(double v) {
    return make(v);
  }

  public static long new_Variant__SWIG_4(String v) {
    return make(v);
  }

  public static long new_Variant__SWIG_5(long p, VariantVector v) {
    return make(new ArrayList<>(vec(p)));
  }

  public static long new_Variant__SWIG_6(long p, StringVariantMap v) {
    return make(new LinkedHashMap<>(map(p)));
  }

  public static void delete_Variant(long ptr) {
    Handles.free(ptr);
  }

  public static boolean Variant_equalsInternal(long ptr, Variant self, long o, Variant other) {
    return java.util.Objects.equals(value(ptr), value(o));
  }

  public static int Variant_getType(long ptr, Variant self) {
    Object v = value(ptr);
    VariantType t = v == null ? VariantType.VARIANT_TYPE_NULL
        : v instanceof String ? VariantType.VARIANT_TYPE_STRING
        : v instanceof Boolean ? VariantType.VARIANT_TYPE_BOOL
        : v instanceof Long ? VariantType.VARIANT_TYPE_INTEGER
        : v instanceof Double ? VariantType.VARIANT_TYPE_DOUBLE
        : v instanceof List ? VariantType.VARIANT_TYPE_ARRAY : VariantType.VARIANT_TYPE_OBJECT;
    return t.swigValue();
  }

  /** A string as it is; any other value as its JSON text (so a null variant reads "null"). */
  public static String Variant_getString(long ptr, Variant self) {
    Object v = value(ptr);
    return v instanceof String ? (String) v : json(v);
  }

  public static boolean Variant_getBool(long ptr, Variant self) {
    Object v = value(ptr);
    return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).doubleValue() != 0;
  }

  public static long Variant_getLong(long ptr, Variant self) {
    Object v = value(ptr);
    return v instanceof Number ? ((Number) v).longValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
  }

  public static double Variant_getDouble(long ptr, Variant self) {
    Object v = value(ptr);
    return v instanceof Number ? ((Number) v).doubleValue() : v instanceof Boolean && (Boolean) v ? 1 : 0;
  }

  public static int Variant_getArraySize(long ptr, Variant self) {
    Object v = value(ptr);
    return v instanceof List ? ((List<?>) v).size() : 0;
  }

  public static long Variant_getArrayElement(long ptr, Variant self, int idx) {
    Object v = value(ptr);
    return make(v instanceof List && idx >= 0 && idx < ((List<?>) v).size() ? ((List<?>) v).get(idx) : null);
  }

  public static long Variant_getObjectKeys(long ptr, Variant self) {
    Object v = value(ptr);
    return Handles.put(new ArrayList<>(v instanceof Map ? ((Map<String, ?>) v).keySet() : new ArrayList<String>()));
  }

  public static long Variant_getObjectElement(long ptr, Variant self, String key) {
    Object v = value(ptr);
    return make(v instanceof Map ? ((Map<?, ?>) v).get(key) : null);
  }

  public static int Variant_hashCodeInternal(long ptr, Variant self) {
    return java.util.Objects.hashCode(value(ptr));
  }

  public static String Variant_toString(long ptr, Variant self) {
    return json(value(ptr));
  }

  public static long Variant_fromString(String text) {
    return make(fromJson(com.alibaba.fastjson.JSON.parse(text)));
  }

  private static Object fromJson(Object o) {
    if (o instanceof List) {
      List<Object> l = new ArrayList<>();
      for (Object e : (List<?>) o) {
        l.add(fromJson(e));
      }
      return l;
    }
    if (o instanceof Map) {
      Map<String, Object> m = new LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
        m.put(String.valueOf(e.getKey()), fromJson(e.getValue()));
      }
      return m;
    }
    if (o instanceof Number) {
      Number n = (Number) o;
      return n.doubleValue() == Math.rint(n.doubleValue()) && !(o instanceof java.math.BigDecimal) ? (Object) n.longValue() : (Object) n.doubleValue();
    }
    return o;
  }

  static String json(Object v) {
    return com.alibaba.fastjson.JSON.toJSONString(v);
  }

  // VariantVector: a List<Object> of values
  static List<Object> vec(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_VariantVector__SWIG_0() {
    return Handles.put(new ArrayList<Object>());
  }

  public static long new_VariantVector__SWIG_1(long reserve) {
    return Handles.put(new ArrayList<Object>((int) reserve));
  }

  public static void delete_VariantVector(long ptr) {
    Handles.free(ptr);
  }

  public static long VariantVector_size(long ptr, VariantVector self) {
    return vec(ptr).size();
  }

  /**
   * Gives the size, where a native vector's capacity can exceed it; reserve below does nothing.
   */
  public static long VariantVector_capacity(long ptr, VariantVector self) {
    return vec(ptr).size();
  }

  public static void VariantVector_reserve(long ptr, VariantVector self, long n) {
  }

  public static boolean VariantVector_isEmpty(long ptr, VariantVector self) {
    return vec(ptr).isEmpty();
  }

  public static void VariantVector_clear(long ptr, VariantVector self) {
    vec(ptr).clear();
  }

  public static void VariantVector_add(long ptr, VariantVector self, long e, Variant element) {
    vec(ptr).add(value(e));
  }

  public static long VariantVector_get(long ptr, VariantVector self, int i) {
    return make(vec(ptr).get(i));
  }

  public static void VariantVector_set(long ptr, VariantVector self, int i, long e, Variant element) {
    vec(ptr).set(i, value(e));
  }

  // StringVariantMap: a Map<String, Object> of values
  static Map<String, Object> map(long ptr) {
    return Handles.get(ptr);
  }

  public static long new_StringVariantMap__SWIG_0() {
    return Handles.put(new LinkedHashMap<String, Object>());
  }

  public static long new_StringVariantMap__SWIG_1(long other, StringVariantMap o) {
    return Handles.put(new LinkedHashMap<>(map(other)));
  }

  public static void delete_StringVariantMap(long ptr) {
    Handles.free(ptr);
  }

  public static long StringVariantMap_size(long ptr, StringVariantMap self) {
    return map(ptr).size();
  }

  public static boolean StringVariantMap_empty(long ptr, StringVariantMap self) {
    return map(ptr).isEmpty();
  }

  public static void StringVariantMap_clear(long ptr, StringVariantMap self) {
    map(ptr).clear();
  }

  public static long StringVariantMap_get(long ptr, StringVariantMap self, String key) {
    if (!map(ptr).containsKey(key)) {
      throw new IndexOutOfBoundsException("key not found");
    }
    return make(map(ptr).get(key));
  }

  public static void StringVariantMap_set(long ptr, StringVariantMap self, String key, long v, Variant value) {
    map(ptr).put(key, value(v));
  }

  /**
   * Removing a missing key does nothing here, where SWIG's map wrapper throws, as StringMap_del
   * above does.
   */
  public static void StringVariantMap_del(long ptr, StringVariantMap self, String key) {
    map(ptr).remove(key);
  }

  public static boolean StringVariantMap_has_key(long ptr, StringVariantMap self, String key) {
    return map(ptr).containsKey(key);
  }

  public static String StringVariantMap_get_key(long ptr, StringVariantMap self, long pos) {
    return new ArrayList<>(map(ptr).keySet()).get((int) pos);
  }
}
