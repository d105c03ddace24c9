// Stand-in for the native map engine's heap: the engine's C++ objects are plain Java objects here,
// kept in a table keyed by the long "pointer" the SWIG wrappers carry.
package com.garralin.mobile.shadows;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Handles {
  private static final Map<Long, Object> TABLE = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT = new AtomicLong(1);

  private Handles() {
  }

  /** A fresh pointer value, not in the table (for objects that live only on the Java side). */
  public static long id() {
    return NEXT.getAndIncrement();
  }

  public static long put(Object peer) {
    long ptr = id();
    TABLE.put(ptr, peer);
    return ptr;
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(long ptr) {
    return ptr == 0 ? null : (T) TABLE.get(ptr);
  }

  /** Reads and frees: for results handed to a wrapper that owns them. */
  @SuppressWarnings("unchecked")
  public static <T> T take(long ptr) {
    return ptr == 0 ? null : (T) TABLE.remove(ptr);
  }

  public static void free(long ptr) {
    TABLE.remove(ptr);
  }

  /** Removes the first entry that is this very object (engine lists hold objects by identity). */
  public static boolean removeSame(List<?> list, Object o) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) == o) {
        list.remove(i);
        return true;
      }
    }
    return false;
  }
}
