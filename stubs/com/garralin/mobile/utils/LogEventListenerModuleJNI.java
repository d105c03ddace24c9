// Stand-in for the native map engine's LogEventListener entry points, plain Java: a listener is
// its own Java object in the engine table; the base handlers take no event (false).
package com.garralin.mobile.utils;

import com.garralin.mobile.shadows.Handles;

public class LogEventListenerModuleJNI {
  public static long new_LogEventListener() {
    return Handles.put(new Object[1]);
  }

  public static void LogEventListener_director_connect(LogEventListener obj, long ptr, boolean own, boolean weak) {
    Object[] slot = Handles.get(ptr);
    slot[0] = obj;
  }

  public static void LogEventListener_change_ownership(LogEventListener obj, long ptr, boolean take) {
  }

  public static void delete_LogEventListener(long ptr) {
    Handles.free(ptr);
  }

  public static Object LogEventListener_swigGetDirectorObject(long ptr, LogEventListener self) {
    Object[] slot = Handles.get(ptr);
    return slot == null ? null : slot[0];
  }

  public static String LogEventListener_swigGetClassName(long ptr, LogEventListener self) {
    return "LogEventListener";
  }

  public static boolean LogEventListener_onDebugEvent(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onDebugEventSwigExplicitLogEventListener(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onInfoEvent(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onInfoEventSwigExplicitLogEventListener(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onWarnEvent(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onWarnEventSwigExplicitLogEventListener(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onErrorEvent(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onErrorEventSwigExplicitLogEventListener(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onFatalEvent(long ptr, LogEventListener self, String e) {
    return false;
  }

  public static boolean LogEventListener_onFatalEventSwigExplicitLogEventListener(long ptr, LogEventListener self, String e) {
    return false;
  }
}
