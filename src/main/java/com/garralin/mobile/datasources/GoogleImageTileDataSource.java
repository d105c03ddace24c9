/*
 * Wraps a native tile data source so Java code can create it, load tiles from it and subclass it.
 * Each instance keeps its own native pointer, while the superclass holds an upcast pointer to the
 * same object. The inherited swigCMemOwn flag decides whether delete frees the native object. The
 * public constructors create the native object owned by Java and then connect it back to this
 * wrapper, so native calls can reach Java overrides of loadTile.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

public class GoogleImageTileDataSource extends TileDataSource {
  private long swigCPtr;

  public GoogleImageTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the pointer returned by the upcast call, and this class keeps cPtr
    // for its own native calls. Both refer to one native object.
    super(GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(GoogleImageTileDataSource obj) {
    // A null wrapper maps to a pointer of 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared first, so delete only drops the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * Repeat calls are harmless: after the first, swigCPtr is 0, so later calls, including the one
   * from finalize, skip the native delete. swigCMemOwn is inherited, so clearing it here means
   * super.delete() sees the object as not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GoogleImageTileDataSourceModuleJNI.delete_GoogleImageTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Turns a raw pointer into the most specific Java wrapper. A pointer of 0 gives null, and a Java
   * object already attached to the native object is returned as is. Otherwise the native class
   * name is resolved in this package: a name of HTTPTileDataSource, for example, loads
   * com.garralin.mobile.datasources.HTTPTileDataSource through its (long, boolean) constructor.
   * Any exception is logged and yields null.
   */
  public static GoogleImageTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0)
      return null;
    {
      GoogleImageTileDataSource ret = (GoogleImageTileDataSource)GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_swigGetDirectorObject(cPtr, null);
      if (ret != null) {
        return ret;
      }
    }
    String sName = GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> klass = Class.forName("com.garralin.mobile.datasources." + sName);
      @SuppressWarnings("unchecked")
      java.lang.reflect.Constructor<GoogleImageTileDataSource> constructor = (java.lang.reflect.Constructor<GoogleImageTileDataSource>) klass.getDeclaredConstructor(new Class<?>[] { long.class, boolean.class });
      return constructor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
      return null;
    }
  }

  public GoogleImageTileDataSource(int minZoom, int maxZoom) {
    this(GoogleImageTileDataSourceModuleJNI.new_GoogleImageTileDataSource__SWIG_0(minZoom, maxZoom), true);
    // Must follow this(...), because swigCPtr and swigCMemOwn are set there. Passing this lets
    // native calls to overridable methods reach a Java subclass.
    GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public GoogleImageTileDataSource(int minZoom, int maxZoom, Projection projection) {
    this(GoogleImageTileDataSourceModuleJNI.new_GoogleImageTileDataSource__SWIG_1(minZoom, maxZoom, Projection.getCPtr(projection), projection), true);
    GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile tile) {
    // Only an object of exactly this class uses the virtual entry. For a subclass, for example one
    // whose override calls super.loadTile, the explicit entry runs the native implementation
    // without dispatching back into the override. A result pointer of 0 gives null, and any other
    // result is wrapped with ownership set.
    long cPtr = (getClass() == GoogleImageTileDataSource.class) ? GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_loadTileSwigExplicitGoogleImageTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public String swigGetClassName() {
    return GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return GoogleImageTileDataSourceModuleJNI.GoogleImageTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
