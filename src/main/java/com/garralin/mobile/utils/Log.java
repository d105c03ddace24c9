/*
 * Routes logging to native code. Static getters and setters control which levels are shown and the
 * tag, and the level methods send one message string each to native code. A LogEventListener can
 * be installed and read back, and the other wrappers here call Log.error when reflective
 * construction fails.
 */
package com.garralin.mobile.utils;

public class Log {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public Log(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Log obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LogModuleJNI.delete_Log(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

   public static boolean isShowError() {
    return LogModuleJNI.Log_isShowError();
  }

   public static void setShowError(boolean showError) {
    LogModuleJNI.Log_setShowError(showError);
  }

   public static boolean isShowWarn() {
    return LogModuleJNI.Log_isShowWarn();
  }

   public static void setShowWarn(boolean showWarn) {
    LogModuleJNI.Log_setShowWarn(showWarn);
  }

   public static boolean isShowInfo() {
    return LogModuleJNI.Log_isShowInfo();
  }

   public static void setShowInfo(boolean showInfo) {
    LogModuleJNI.Log_setShowInfo(showInfo);
  }

   public static boolean isShowDebug() {
    return LogModuleJNI.Log_isShowDebug();
  }

   public static void setShowDebug(boolean showDebug) {
    LogModuleJNI.Log_setShowDebug(showDebug);
  }

   public static String getTag() {
    return LogModuleJNI.Log_getTag();
  }

   public static void setTag(String tag) {
    LogModuleJNI.Log_setTag(tag);
  }

   /**
    * Returns null when native code holds no listener. Otherwise swigCreatePolymorphicInstance
    * looks for the Java director object first, so a Java subclass set earlier can come back as
    * itself rather than as a new base-class proxy.
    */
   public static LogEventListener getLogEventListener() {
    long cPtr = LogModuleJNI.Log_getLogEventListener();
    return (cPtr == 0) ? null : LogEventListener.swigCreatePolymorphicInstance(cPtr, true);
  }

   /**
    * A null logEventListener is passed as pointer 0, because getCPtr maps null to 0.
    */
   public static void setLogEventListener(LogEventListener logEventListener) {
    LogModuleJNI.Log_setLogEventListener(LogEventListener.getCPtr(logEventListener), logEventListener);
  }

   /**
    * fatal, error, warn, info and debug each forward their string unchanged to the native function
    * of the same level.
    */
   public static void fatal(String s) {
    LogModuleJNI.Log_fatal(s);
  }

   public static void error(String s) {
    LogModuleJNI.Log_error(s);
  }

   public static void warn(String s) {
    LogModuleJNI.Log_warn(s);
  }

   public static void info(String s) {
    LogModuleJNI.Log_info(s);
  }

   public static void debug(String s) {
    LogModuleJNI.Log_debug(s);
  }

}
