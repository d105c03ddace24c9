/*
 * Wraps a native HTTP tile data source built from a base URL, and exposes its request settings:
 * subdomains, tiling scheme, max-age checking, headers, request counting, caching, offline
 * databases and zoom offset. Every getter and setter forwards to the native object through
 * swigCPtr and passes this wrapper too. After delete, those calls pass a pointer of 0. The
 * superclass holds an upcast pointer to the same native object, and the shared swigCMemOwn flag
 * decides whether delete frees it. Subclasses can override buildTileURL, which native code reaches
 * once a constructor has connected this wrapper.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

public class HTTPTileDataSource extends TileDataSource {
  /**
   * Native pointer as this class sees it; it is 0 after delete.
   */
  private long swigCPtr;

  public HTTPTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the upcast pointer, and this class keeps cPtr for its own calls. Both
    // name one native object.
    super(HTTPTileDataSourceModuleJNI.HTTPTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(HTTPTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared first, so delete forgets the pointer without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * Repeat calls are harmless: after the first, swigCPtr is 0 and the native delete is skipped.
   * Clearing the inherited swigCMemOwn before super.delete() means the superclass sees the object
   * as not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HTTPTileDataSourceModuleJNI.delete_HTTPTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * A pointer of 0 gives null, and an already attached Java object is returned as is. Otherwise
   * the native class name picks a class in this package, which is built through its (long,
   * boolean) constructor. Any exception, including a class that cannot be found, is logged and
   * gives null.
   */
  public static HTTPTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0)
      return null;
    {
      HTTPTileDataSource ret = (HTTPTileDataSource)HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetDirectorObject(cPtr, null);
      if (ret != null) {
        return ret;
      }
    }
    String sName = HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> klass = Class.forName("com.garralin.mobile.datasources." + sName);
      @SuppressWarnings("unchecked")
      java.lang.reflect.Constructor<HTTPTileDataSource> constructor = (java.lang.reflect.Constructor<HTTPTileDataSource>) klass.getDeclaredConstructor(new Class<?>[] { long.class, boolean.class });
      return constructor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + sName + " error: " + e.getMessage());
      return null;
    }
  }

  public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL) {
    this(HTTPTileDataSourceModuleJNI.new_HTTPTileDataSource__SWIG_0(minZoom, maxZoom, baseURL), true);
    // Runs after this(...) has stored swigCPtr, and connects the native object to this Java
    // object.
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL, Projection projection) {
    this(HTTPTileDataSourceModuleJNI.new_HTTPTileDataSource__SWIG_1(minZoom, maxZoom, baseURL, Projection.getCPtr(projection), projection), true);
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void setBaiduTile(boolean baiduTile) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setBaiduTile(swigCPtr, this, baiduTile);
  }

  public String getBaseURL() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getBaseURL(swigCPtr, this);
  }

  public void setBaseURL(String baseURL) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setBaseURL(swigCPtr, this, baseURL);
  }

  public StringVector getSubdomains() {
    // The result is wrapped with its ownership flag set to true, so this new StringVector wrapper
    // is marked as owning the returned native object.
    return new StringVector(HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getSubdomains(swigCPtr, this), true);
  }

  public void setSubdomains(StringVector subdomains) {
    // Both the raw pointer and the Java vector are passed; the Java argument stays reachable until
    // the native call returns.
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setSubdomains(swigCPtr, this, StringVector.getCPtr(subdomains), subdomains);
  }

  public boolean isTMSScheme() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_isTMSScheme(swigCPtr, this);
  }

  public void setTMSScheme(boolean useMapBoxTilingScheme) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setTMSScheme(swigCPtr, this, useMapBoxTilingScheme);
  }

  public boolean isMaxAgeHeaderCheck() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_isMaxAgeHeaderCheck(swigCPtr, this);
  }

  public void setMaxAgeHeaderCheck(boolean maxAgeHeaderCheck) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setMaxAgeHeaderCheck(swigCPtr, this, maxAgeHeaderCheck);
  }

  public StringMap getHTTPHeaders() {
    // Wrapped with ownership set to true, like getSubdomains.
    return new StringMap(HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getHTTPHeaders(swigCPtr, this), true);
  }

  public void setHTTPHeaders(StringMap headers) {
    // Passes the map's raw pointer along with the map itself, so the map cannot be collected
    // during the call.
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setHTTPHeaders(swigCPtr, this, StringMap.getCPtr(headers), headers);
  }

  public int getRequestCount() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getRequestCount(swigCPtr, this);
  }

  public void resetRequestCount() {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_resetRequestCount(swigCPtr, this);
  }

  public void setCacheSize(int size) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setCacheSize(swigCPtr, this, size);
  }

  public void setCachePath(boolean mapmode, String packagePath) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setCachePath(swigCPtr, this, mapmode, packagePath);
  }

  public void setOfflineDb(StringVector paths) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setOfflineDb(swigCPtr, this, StringVector.getCPtr(paths), paths);
  }

  public void setZoomOffset(int zoom) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setZoomOffset(swigCPtr, this, zoom);
  }

  public void setTdtRand(boolean tdtRand) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setTdtRand(swigCPtr, this, tdtRand);
  }

  protected String buildTileURL(String urlTemplate, MapTile tile) {
    // Only an object of exactly HTTPTileDataSource uses the virtual entry. For a subclass, for
    // example one whose override calls super.buildTileURL, the explicit entry runs the native
    // implementation directly instead of dispatching back into the override, which would recurse.
    return (getClass() == HTTPTileDataSource.class) ? HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileURL(swigCPtr, this, urlTemplate, MapTile.getCPtr(tile), tile) : HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileURLSwigExplicitHTTPTileDataSource(swigCPtr, this, urlTemplate, MapTile.getCPtr(tile), tile);
  }

  public String swigGetClassName() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
