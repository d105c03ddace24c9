/*
 * Static native entry points through which the HTTPTileDataSource proxy creates, configures,
 * queries and destroys its native counterpart, together with static Java methods that native code
 * calls back into. Instance-level functions take the raw native pointer first and the Java proxy
 * second, and passing the proxy keeps that object reachable for the length of the call. The
 * SwigDirector methods route native virtual calls for zoom limits, tile-change notices and URL
 * building to the Java object, so a Java subclass can override them. The static initializer runs
 * swig_module_init when the class loads, before any of these methods can be called.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.projections.Projection;

public class HTTPTileDataSourceModuleJNI {
  /**
   * The cache-size bounds come from the native library through calls rather than being held as
   * Java constants.
   */
  public final static native int MIN_CACHE_SIZE_get();
  public final static native int MAX_CACHE_SIZE_get();
  public final static native int DEFAULT_CACHE_SIZE_get();
  /**
   * Both constructors return the address of a new native object; the second also passes the
   * projection both as its pointer and as the Java object.
   */
  public final static native long new_HTTPTileDataSource__SWIG_0(int jarg1, int jarg2, String jarg3);
  public final static native long new_HTTPTileDataSource__SWIG_1(int jarg1, int jarg2, String jarg3, long jarg4, Projection jarg4_);
  public final static native void delete_HTTPTileDataSource(long jarg1);
  public final static native void HTTPTileDataSource_setBaseURL(long jarg1, HTTPTileDataSource jarg1_, String jarg2);
  public final static native String HTTPTileDataSource_getBaseURL(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setSubdomains(long jarg1, HTTPTileDataSource jarg1_, long jarg2, StringVector jarg2_);
  public final static native long HTTPTileDataSource_getSubdomains(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setCacheSize(long jarg1, HTTPTileDataSource jarg1_, int jarg2);
  public final static native void HTTPTileDataSource_resetRequestCount(long jarg1, HTTPTileDataSource jarg1_);
  public final static native int HTTPTileDataSource_getRequestCount(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setHTTPHeaders(long jarg1, HTTPTileDataSource jarg1_, long jarg2, StringMap jarg2_);
  public final static native long HTTPTileDataSource_getHTTPHeaders(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setCachePath(long jarg1, HTTPTileDataSource jarg1_, boolean jarg2, String jarg3);
  public final static native void HTTPTileDataSource_setMaxAgeHeaderCheck(long jarg1, HTTPTileDataSource jarg1_, boolean jarg2);
  public final static native boolean HTTPTileDataSource_isMaxAgeHeaderCheck(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setTMSScheme(long jarg1, HTTPTileDataSource jarg1_, boolean jarg2);
  public final static native boolean HTTPTileDataSource_isTMSScheme(long jarg1, HTTPTileDataSource jarg1_);
  public final static native void HTTPTileDataSource_setTdtRand(long jarg1, HTTPTileDataSource jarg1_, boolean jarg2);
  public final static native void HTTPTileDataSource_setBaiduTile(long jarg1, HTTPTileDataSource jarg1_, boolean jarg2);
  public final static native void HTTPTileDataSource_setZoomOffset(long jarg1, HTTPTileDataSource jarg1_, int jarg2);
  public final static native void HTTPTileDataSource_setOfflineDb(long jarg1, HTTPTileDataSource jarg1_, long jarg2, StringVector jarg2_);
  public final static native String HTTPTileDataSource_buildTileURL(long jarg1, HTTPTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  /**
   * Converts a pointer of this type into the form a base-class proxy expects, for when a proxy
   * hands its pointer to its superclass constructor.
   */
  public final static native long HTTPTileDataSource_SWIGSmartPtrUpcast(long jarg1);

  /**
   * Called from native code when a virtual method of a connected native object is invoked, so the
   * call lands on the Java object and any override it has.
   */
  public static int SwigDirector_HTTPTileDataSource_getMinZoom(HTTPTileDataSource jself) {
    return jself.getMinZoom();
  }
  public static int SwigDirector_HTTPTileDataSource_getMaxZoom(HTTPTileDataSource jself) {
    return jself.getMaxZoom();
  }
  public static void SwigDirector_HTTPTileDataSource_notifyTilesChanged(HTTPTileDataSource jself, boolean jarg1) {
    jself.notifyTilesChanged(jarg1);
  }
  public static String SwigDirector_HTTPTileDataSource_buildTileURL(HTTPTileDataSource jself, String jarg1, long jarg2) {
    // The native tile address is wrapped in a new MapTile created with its ownership flag set
    // before it reaches the Java method.
    return jself.buildTileURL(jarg1, new MapTile(jarg2, true));
  }
  public final static native void HTTPTileDataSource_director_connect(HTTPTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void HTTPTileDataSource_change_ownership(HTTPTileDataSource obj, long cptr, boolean take_or_release);
  /**
   * Runs the native base implementation directly instead of dispatching back to Java; proxies use
   * it for subclasses so that calling the inherited behaviour does not loop into the override.
   */
  public final static native String HTTPTileDataSource_buildTileURLSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, String jarg2, long jarg3, MapTile jarg3_);
  public final static native String HTTPTileDataSource_swigGetClassName(long jarg1, HTTPTileDataSource jarg1_);
  public final static native Object HTTPTileDataSource_swigGetDirectorObject(long jarg1, HTTPTileDataSource jarg1_);
  static {
    // Runs once at class load.
    swig_module_init();
  }
  private final static native void swig_module_init();
}
