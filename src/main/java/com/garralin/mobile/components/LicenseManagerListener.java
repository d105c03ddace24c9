/*
 * Wraps a native license-update listener that Java subclasses can extend. The no-argument
 * constructor creates a native listener and registers this Java object with it through
 * director_connect, and swigGetDirectorObject later returns that object. onLicenseUpdated forwards
 * license data to the native side. swigReleaseOwnership and swigTakeOwnership change the ownership
 * flag both here and natively, and delete() frees the native object only while this wrapper owns
 * it.
 */
package com.garralin.mobile.components;

import com.garralin.mobile.utils.Log;
import java.lang.reflect.Constructor;

public class LicenseManagerListener
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public LicenseManagerListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  




  public static long getCPtr(LicenseManagerListener obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        LicenseManagerListenerModuleJNI.delete_LicenseManagerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect()
  {
    // Dropping ownership first makes delete only zero the pointer, which leaves the native object
    // in place.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    LicenseManagerListenerModuleJNI.LicenseManagerListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LicenseManagerListenerModuleJNI.LicenseManagerListener_change_ownership(this, swigCPtr, true);
  }
  
  public static LicenseManagerListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr != 0L) {
      // If a Java listener backs the native object, that existing Java object is returned instead
      // of a new wrapper.
      Object obj = LicenseManagerListenerModuleJNI.LicenseManagerListener_swigGetDirectorObject(cPtr, null);
      if (obj != null) {
        return (LicenseManagerListener)obj;
      }
      
      String name = LicenseManagerListenerModuleJNI.LicenseManagerListener_swigGetClassName(cPtr, null);
      try {
        // Otherwise the class is looked up by its native class name within this package and built
        // through its (long, boolean) constructor. Any failure is logged and yields null, and a 0
        // pointer also yields null.
        Class<?> klass = Class.forName("com.garralin.mobile.components." + name);
        Constructor<?> constructor = klass.getDeclaredConstructor(new Class[] { Long.TYPE, Boolean.TYPE });
        return (LicenseManagerListener)constructor.newInstance(new Object[] { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) });
      } catch (Exception ex) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
    }
    return null;
  }
  



  public void onLicenseUpdated(String licenseData)
  {
    LicenseManagerListenerModuleJNI.LicenseManagerListener_onLicenseUpdated(swigCPtr, this, licenseData);
  }
  
  public String swigGetClassName()
  {
    return LicenseManagerListenerModuleJNI.LicenseManagerListener_swigGetClassName(swigCPtr, this); }
  
  public Object swigGetDirectorObject() { return LicenseManagerListenerModuleJNI.LicenseManagerListener_swigGetDirectorObject(swigCPtr, this); }
  
  public LicenseManagerListener() {
    this(LicenseManagerListenerModuleJNI.new_LicenseManagerListener(), true);
    LicenseManagerListenerModuleJNI.LicenseManagerListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
