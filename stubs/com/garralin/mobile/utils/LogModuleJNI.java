// Stand-in for the native map engine's Log entry points: the engine's log goes to android.util.Log
// (tag and levels kept here), and to the Java LogEventListener when one is set and takes the event.
package com.garralin.mobile.utils;

/**
 * delete_Log has an empty body, so nothing is freed. The SWIG-generated native delete releases the
 * engine's Log object.
 */
public class LogModuleJNI {
  private static boolean showError = true;
  private static boolean showWarn = true;
  private static boolean showInfo = true;
  private static boolean showDebug = false;
  private static String tag = "garralin";
  private static LogEventListener listener;

  public static void delete_Log(long ptr) {
  }

  public static boolean Log_isShowError() {
    return showError;
  }

  public static void Log_setShowError(boolean v) {
    showError = v;
  }

  public static boolean Log_isShowWarn() {
    return showWarn;
  }

  public static void Log_setShowWarn(boolean v) {
    showWarn = v;
  }

  public static boolean Log_isShowInfo() {
    return showInfo;
  }

  public static void Log_setShowInfo(boolean v) {
    showInfo = v;
  }

  public static boolean Log_isShowDebug() {
    return showDebug;
  }

  public static void Log_setShowDebug(boolean v) {
    showDebug = v;
  }

  public static String Log_getTag() {
    return tag;
  }

  public static void Log_setTag(String t) {
    tag = t;
  }

  public static long Log_getLogEventListener() {
    return LogEventListener.getCPtr(listener);
  }

  /**
   * p is ignored and only the Java listener is kept, whereas the native method binds the engine to
   * the object p points at.
   */
  public static void Log_setLogEventListener(long p, LogEventListener l) {
    listener = l;
  }

  public static void Log_fatal(String s) {
    if (listener == null || !listener.onFatalEvent(s)) {
      android.util.Log.wtf(tag, s);
    }
  }

  public static void Log_error(String s) {
    if (showError && (listener == null || !listener.onErrorEvent(s))) {
      android.util.Log.e(tag, s);
    }
  }

  public static void Log_warn(String s) {
    if (showWarn && (listener == null || !listener.onWarnEvent(s))) {
      android.util.Log.w(tag, s);
    }
  }

  public static void Log_info(String s) {
    if (showInfo && (listener == null || !listener.onInfoEvent(s))) {
      android.util.Log.i(tag, s);
    }
  }

  public static void Log_debug(String s) {
    if (showDebug && (listener == null || !listener.onDebugEvent(s))) {
      android.util.Log.d(tag, s);
    }
  }
}
