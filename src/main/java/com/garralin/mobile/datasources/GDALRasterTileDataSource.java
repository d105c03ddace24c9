/*
 * Java side of a native tile source built for a zoom range from a path, optionally with a
 * projection given as text. The wrapper keeps its own address in swigCPtr, while the
 * TileDataSource superclass is given an upcast address, and ownership lives in the inherited
 * swigCMemOwn. Both constructors connect a director, so native code can call back into Java
 * overrides through the callbacks in GDALRasterTileDataSourceModuleJNI. loadTile picks between a
 * virtual and a non-virtual native call depending on whether the object is a subclass.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.utils.Log;

import java.io.IOException;

public class GDALRasterTileDataSource extends TileDataSource {
  private long swigCPtr;
  
  /**
   * The base class receives the upcast form of cPtr together with cMemoryOwn, which is why
   * swigCMemOwn is used here without a field of its own.
   */
  public GDALRasterTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GDALRasterTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * swigCMemOwn is the inherited field, so clearing it before freeing this level means
   * super.delete() already sees it as false. A repeat call only reaches super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GDALRasterTileDataSourceModuleJNI.delete_GDALRasterTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * Ownership is dropped before delete(), so only the Java addresses are zeroed and the native
   * object is not freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * Java stops freeing the object, and the native director link is told to release it as well.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_change_ownership(this, swigCPtr, true);
  }
  
  /**
   * Maps a native pointer to a Java object. If native code already holds a director object for it,
   * that exact Java instance, possibly a subclass, is returned. Otherwise the native class name is
   * resolved in this package (a name GDALRasterTileDataSource loads
   * com.garralin.mobile.datasources.GDALRasterTileDataSource) and its (long, boolean) constructor
   * is called reflectively. A 0 pointer, or any exception along the way, which is logged, yields
   * null.
   */
  public static GDALRasterTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    } else {
      Object swigDirectorObject = GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_swigGetDirectorObject(cPtr, null);
      if (swigDirectorObject != null) {
        return (GDALRasterTileDataSource)swigDirectorObject;
      } else {
        String swigClassName = GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_swigGetClassName(cPtr, null);
        GDALRasterTileDataSource swigResult = null;
        
        try {
          Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + swigClassName);
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(new Class<?>[] { Long.TYPE, Boolean.TYPE });
          swigResult = (GDALRasterTileDataSource)constructor.newInstance(new Object[] { cPtr, cMemoryOwn });
        } catch (Exception e) {
          Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName+ " error: " + e.getMessage());
          swigResult = null;
        }
        return swigResult;
      }
    }
  }
  
  public GDALRasterTileDataSource(int minZoom, int maxZoom, String databasePath) throws IOException {
    this(GDALRasterTileDataSourceModuleJNI.new_GDALRasterTileDataSource__SWIG_0(minZoom, maxZoom, databasePath), true);
    // The director is connected only after construction, so native virtual calls can reach this
    // Java object and any subclass override.
    GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    
  }

  public GDALRasterTileDataSource(int minZoom, int maxZoom, String databasePath, String projectionWKT) throws IOException {
    this(GDALRasterTileDataSourceModuleJNI.new_GDALRasterTileDataSource__SWIG_1(minZoom, maxZoom, databasePath, projectionWKT), true);
    GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    
  }

  public MapBounds getDataExtent() {
    return new MapBounds(GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_getDataExtent(swigCPtr, this), true);
  }

  public TileData loadTile(MapTile mapTile) {
    // Exact class check: a plain instance uses the virtual native call, while a subclass uses the
    // explicit base version, because the virtual one would dispatch back into the subclass
    // override and loop.
    long cPtr = (getClass() == GDALRasterTileDataSource.class)
      ? GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile)
      : GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_loadTileSwigExplicitGDALRasterTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    // A 0 address means no tile and yields null; otherwise the TileData owns the native result.
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public String swigGetClassName() {
    return GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return GDALRasterTileDataSourceModuleJNI.GDALRasterTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }
  
}
