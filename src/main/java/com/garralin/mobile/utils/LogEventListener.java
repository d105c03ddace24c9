/*
 * Lets Java code receive native log events. A subclass overrides the on*Event methods, and the
 * no-argument constructor creates a native listener and connects this object as its director so
 * native calls can reach those overrides. Each handler chooses between the plain native call and
 * the explicit base-class call by checking the runtime class. swigReleaseOwnership and
 * swigTakeOwnership move ownership between the Java and native sides, and delete() calls the
 * native delete only while swigCMemOwn is true.
 */
package com.garralin.mobile.utils;

/**
 * Callback for event logging. Useful to handle logging in a custom fashion.
 */
public class LogEventListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LogEventListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LogEventListener obj) {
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
        LogEventListenerModuleJNI.delete_LogEventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete(), so the native delete is skipped and only the Java pointer is
   * dropped.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and tells native code in the same step, so both sides agree on which one
   * deletes the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    LogEventListenerModuleJNI.LogEventListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LogEventListenerModuleJNI.LogEventListener_change_ownership(this, swigCPtr, true);
  }

  private final static String SWIG_POLYMORPHIC_PACKAGE = "com.garralin.mobile.utils";
  /**
   * Prefers the director object, so a pointer that came from a Java subclass returns that Java
   * instance. Otherwise it builds the class named by native code through its (long, boolean)
   * constructor, and returns null after logging if that fails.
   */
  public static LogEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    LogEventListener instance = (LogEventListener)LogEventListenerModuleJNI.LogEventListener_swigGetDirectorObject(cPtr, null);
    if (instance != null) {
      return instance;
    }
    String className = LogEventListenerModuleJNI.LogEventListener_swigGetClassName(cPtr, null);
    try {
      Class<?> instanceClass = Class.forName(SWIG_POLYMORPHIC_PACKAGE + "." + className);
      Class<?>[] constructorParams = {Long.TYPE, Boolean.TYPE};
      java.lang.reflect.Constructor<?> ctor = instanceClass.getDeclaredConstructor(constructorParams);
      Object[] params = {Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn)};
      instance = (LogEventListener)ctor.newInstance(params);
    } catch (Exception ex) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + ex.getMessage());
    }
    return instance;
  }


   /**
    * An exact LogEventListener makes the virtual native call. A subclass uses the explicit base
    * version, so a subclass calling super reaches the native base behaviour instead of calling
    * back into its own override.
    */
   public boolean onDebugEvent(String event) {
    return (getClass() == LogEventListener.class) ? LogEventListenerModuleJNI.LogEventListener_onDebugEvent(swigCPtr, this, event) : LogEventListenerModuleJNI.LogEventListener_onDebugEventSwigExplicitLogEventListener(swigCPtr, this, event);
  }

   public boolean onInfoEvent(String event) {
    return (getClass() == LogEventListener.class) ? LogEventListenerModuleJNI.LogEventListener_onInfoEvent(swigCPtr, this, event) : LogEventListenerModuleJNI.LogEventListener_onInfoEventSwigExplicitLogEventListener(swigCPtr, this, event);
  }

   public boolean onWarnEvent(String event) {
    return (getClass() == LogEventListener.class) ? LogEventListenerModuleJNI.LogEventListener_onWarnEvent(swigCPtr, this, event) : LogEventListenerModuleJNI.LogEventListener_onWarnEventSwigExplicitLogEventListener(swigCPtr, this, event);
  }

   public boolean onErrorEvent(String event) {
    return (getClass() == LogEventListener.class) ? LogEventListenerModuleJNI.LogEventListener_onErrorEvent(swigCPtr, this, event) : LogEventListenerModuleJNI.LogEventListener_onErrorEventSwigExplicitLogEventListener(swigCPtr, this, event);
  }

   public boolean onFatalEvent(String event) {
    return (getClass() == LogEventListener.class) ? LogEventListenerModuleJNI.LogEventListener_onFatalEvent(swigCPtr, this, event) : LogEventListenerModuleJNI.LogEventListener_onFatalEventSwigExplicitLogEventListener(swigCPtr, this, event);
  }

  public String swigGetClassName() {
    return LogEventListenerModuleJNI.LogEventListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return LogEventListenerModuleJNI.LogEventListener_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * director_connect needs the pointer that this() has just stored. It registers this Java object
   * with the native listener, passing the current ownership flag and true.
   */
  public LogEventListener() {
    this(LogEventListenerModuleJNI.new_LogEventListener(), true);
    LogEventListenerModuleJNI.LogEventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
