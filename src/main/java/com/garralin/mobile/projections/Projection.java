/*
 * Base wrapper for native map projections. It holds a pointer to a native object and a flag saying
 * whether this wrapper owns it, and forwards every query and coordinate conversion to
 * ProjectionModuleJNI. delete, called directly or from finalize, frees the native object only when
 * it is owned, and zeroes the pointer either way. swigCreatePolymorphicInstance turns a bare
 * native pointer into the most specific Java class it can find, so a subclass such as EPSG3857
 * comes back as its own type.
 */
package com.garralin.mobile.projections;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.utils.Log;

/**
 * Base class for map projections.
 */
public class Projection {
  private transient long swigCPtr;
  /**
   * Protected so that a subclass can clear it in its own delete before calling this one, which
   * prevents a second free.
   */
  protected transient boolean swigCMemOwn;

  public Projection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Projection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing once the pointer is zero. Because the flag is cleared before the
   * native delete, the native object cannot be freed twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProjectionModuleJNI.delete_Projection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * For internal use only
   */

  public static Projection swigCreatePolymorphicInstance(long swigCPtr, boolean swigCMemOwn) {
    if (swigCPtr == 0) {
        return null;
    }
    // Passing null as the wrapper argument is enough here, since only the raw pointer identifies
    // the object.
    Projection result = (Projection)ProjectionModuleJNI.Projection_swigGetDirectorObject(swigCPtr, null);
    if (result != null) {
      return result;
    }
    String sName = ProjectionModuleJNI.Projection_swigGetClassName(swigCPtr, null);

    try {
        // For example, a native name of EPSG3857 loads com.garralin.mobile.projections.EPSG3857
        // and invokes its (long, boolean) constructor with the given pointer and ownership flag.
        Class swigClass = Class.forName("com.garralin.mobile.projections." + sName);
        java.lang.reflect.Constructor swigConstructor = swigClass.getDeclaredConstructor(new Class<?>[] {Long.TYPE, Boolean.TYPE});
        return (Projection)swigConstructor.newInstance(new Object[]{swigCPtr, Boolean.valueOf(swigCMemOwn)});
    } catch (Exception e) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
    }
    return null;
  }


  /**
   * Equality compares native pointers, so two wrappers around the same native object are equal.
   * hashCode keeps the low 32 bits of that same pointer, which keeps it consistent with this.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Projection)
      equal = ((Projection)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MapBounds getBounds() {
    // Each native object returned by the calls in this class is wrapped with the ownership flag
    // set to true.
    return new MapBounds(ProjectionModuleJNI.Projection_getBounds(swigCPtr, this), true);
  }

  public double getLocalScale(MapPos projScale) {
    return ProjectionModuleJNI.Projection_getLocalScale(swigCPtr, this, MapPos.getCPtr(projScale), projScale);
  }

  public double fromInternalScale(double internalScale) {
    return ProjectionModuleJNI.Projection_fromInternalScale(swigCPtr, this, internalScale);
  }

  public MapPos fromWgs84(MapPos mapPos) {
    return new MapPos(ProjectionModuleJNI.Projection_fromWgs84(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos), true);
  }

  public MapPos toWgs84(MapPos projPos) {
    return new MapPos(ProjectionModuleJNI.Projection_toWgs84(swigCPtr, this, MapPos.getCPtr(projPos), projPos), true);
  }

  public MapPos fromLatLong(double latitude, double longitude) {
    return new MapPos(ProjectionModuleJNI.Projection_fromLatLong(swigCPtr, this, latitude, longitude), true);
  }

  public MapPos toLatLong(double mapX, double mapY) {
    return new MapPos(ProjectionModuleJNI.Projection_toLatLong(swigCPtr, this, mapX, mapY), true);
  }

  public String getName() {
    return ProjectionModuleJNI.Projection_getName(swigCPtr, this);
  }

  public void setSupportWgs84(boolean value) {
    ProjectionModuleJNI.Projection_setSupportWgs84(swigCPtr, this, value);
  }

  public boolean isSupportWgs84() {
    return ProjectionModuleJNI.Projection_isSupportWgs84(swigCPtr, this);
  }

  public String swigGetClassName() {
    return ProjectionModuleJNI.Projection_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return ProjectionModuleJNI.Projection_swigGetDirectorObject(swigCPtr, this);
  }

}
