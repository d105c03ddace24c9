/*
 * Java proxy for a native HTTPWmsTileDataSource that forwards URL building to native code and lets
 * a Java subclass override buildTileURL through the connected callback path. The constructor hands
 * the upcast pointer to the HTTPTileDataSource base but keeps the original in swigCPtr, and delete
 * releases this level first, then the base. Ownership of the native object is tracked by the
 * inherited swigCMemOwn flag, which the ownership methods change on both sides.
 * swigCreatePolymorphicInstance turns a bare native pointer into the matching Java object.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

public class HTTPWmsTileDataSource extends HTTPTileDataSource {
  /**
   * Address of the native object at this class's type; delete zeroes it, after which calls that
   * pass it hand native code a null pointer.
   */
  private long swigCPtr;

  // Standard JNI wrappers.
  public HTTPWmsTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The base proxy receives the upcast address so its inherited methods reach the same native
    // object through the base type.
    super(HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(HTTPWmsTileDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // Relies on delete being repeatable: the pointer and flag it clears make a later call a no-op
    // at this level.
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native free so a second delete cannot free the same object
      // twice; without ownership only the pointer is dropped.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HTTPWmsTileDataSourceModuleJNI.delete_HTTPWmsTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs whether or not this level owned the object, so the base proxy also forgets its pointer.
    super.delete();
  }

  // Director-related methods and attributes.
  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete drop the pointers without freeing the native object.
    swigCMemOwn = false;
    delete();
  }
    
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side about the change so Java no longer frees the object; swigTakeOwnership
    // below does the reverse.
    HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * Turns a native pointer into a Java proxy: 0 gives null, an already connected Java object is
   * returned as is, and otherwise the class whose name the native side reports is built
   * reflectively through its (long, boolean) constructor. For a reported name of
   * HTTPWmsTileDataSource the lookup is com.garralin.mobile.datasources.HTTPWmsTileDataSource. A
   * missing class, missing constructor or failed cast is logged and yields null.
   */
  public static HTTPWmsTileDataSource swigCreatePolymorphicInstance(long cObj, boolean ownCObject) {
    if (cObj == 0)
      return null;
    // reuse the existing Java director object, if any
    Object directorObject = HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_swigGetDirectorObject(cObj, null);
    if (directorObject != null)
    {
      return (HTTPWmsTileDataSource)directorObject;
    }
    // otherwise instantiate the proxy class named by the native side
    String directorClassName = HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_swigGetClassName(cObj, null);
	try {
      Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + directorClassName);
      java.lang.reflect.Constructor<?> constructor =
        clazz.getDeclaredConstructor(new Class<?>[] {long.class, Boolean.TYPE});
      return (HTTPWmsTileDataSource)constructor.newInstance(new Object[] {cObj, ownCObject});
    }
    catch (Exception e)
    {
	  Log.error("garralin Mobile SDK: Could not instantiate class: " + directorClassName +
        " error: " + e.getMessage());
      return null;
    }
  }

  public HTTPWmsTileDataSource(int minZoom, int maxZoom, String baseURL) {
    this(HTTPWmsTileDataSourceModuleJNI.new_HTTPWmsTileDataSource__SWIG_0(minZoom, maxZoom, baseURL), true);
    // Connecting must follow this(...) because it needs swigCPtr, which that call sets.
    HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public HTTPWmsTileDataSource(int minZoom, int maxZoom, String baseURL, Projection projection) {
    this(HTTPWmsTileDataSourceModuleJNI.new_HTTPWmsTileDataSource__SWIG_1(minZoom, maxZoom, baseURL, Projection.getCPtr(projection), projection), true);
    HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected String buildTileURL(String baseURL, MapTile mapTile) {
    // An exact HTTPWmsTileDataSource calls the dispatching native method; a subclass calls the
    // explicit one so super.buildTileURL runs native code without bouncing back into its own
    // override.
    return (getClass() == HTTPWmsTileDataSource.class) ? HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_buildTileURL(swigCPtr, this, baseURL, MapTile.getCPtr(mapTile), mapTile) : HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_buildTileURLSwigExplicitHTTPWmsTileDataSource(swigCPtr, this, baseURL, MapTile.getCPtr(mapTile), mapTile);
  }

  public String swigGetClassName() {
    return HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return HTTPWmsTileDataSourceModuleJNI.HTTPWmsTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }
}
