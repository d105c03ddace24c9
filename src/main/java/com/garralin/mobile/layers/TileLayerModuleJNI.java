/*
 * Declares the native functions that TileLayer uses. Instance calls take the object pointer and
 * its Java wrapper, so the wrapper stays reachable during the call. Object arguments arrive as
 * pointer and wrapper pairs. Enums cross as int values, and returned objects come back as pointers
 * that TileLayer wraps, turning 0 into null.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.TileDataSource;

public class TileLayerModuleJNI {
  /**
   * Gives the Layer view of a TileLayer pointer for the base constructor. TerrainTileLayer reaches
   * it with a pointer it has already converted.
   */
  public final static native long TileLayer_SWIGSmartPtrUpcast(long jarg1);

  public final static native long TileLayer_getDataSource(long jarg1, TileLayer jarg1_);
  public final static native long TileLayer_getUTFGridDataSource(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setUTFGridDataSource(long jarg1, TileLayer jarg1_, long jarg2, TileDataSource jarg2_);
  public final static native int TileLayer_getFrameNr(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setFrameNr(long jarg1, TileLayer jarg1_, int jarg2);
  public final static native boolean TileLayer_isPreloading(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setPreloading(long jarg1, TileLayer jarg1_, boolean jarg2);
  public final static native boolean TileLayer_isSynchronizedRefresh(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setSynchronizedRefresh(long jarg1, TileLayer jarg1_, boolean jarg2);
  /**
   * Returns the enum's int value, which TileLayer maps back with
   * TileSubstitutionPolicy.swigToEnum.
   */
  public final static native int TileLayer_getTileSubstitutionPolicy(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setTileSubstitutionPolicy(long jarg1, TileLayer jarg1_, int jarg2);
  public final static native float TileLayer_getZoomLevelBias(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setZoomLevelBias(long jarg1, TileLayer jarg1_, float jarg2);
  public final static native int TileLayer_getMaxOverzoomLevel(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setMaxOverzoomLevel(long jarg1, TileLayer jarg1_, int jarg2);
  public final static native int TileLayer_getMaxUnderzoomLevel(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setMaxUnderzoomLevel(long jarg1, TileLayer jarg1_, int jarg2);
  /**
   * Returns a pointer that TileLayer wraps in an owning MapBounds.
   */
  public final static native long TileLayer_calculateMapTileBounds(long jarg1, TileLayer jarg1_, long jarg2, MapTile jarg2_);
  public final static native void TileLayer_clearTileCaches(long jarg1, TileLayer jarg1_, boolean jarg2);
  public final static native int VECTOR_TILE_RENDER_ORDER_HIDDEN_get();
  public final static native int VECTOR_TILE_RENDER_ORDER_LAYER_get();
  public final static native int VECTOR_TILE_RENDER_ORDER_LAST_get();
  /**
   * A return of 0 is turned into a null listener by TileLayer.
   */
  public final static native long TileLayer_getTileLoadListener(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setTileLoadListener(long jarg1, TileLayer jarg1_, long jarg2, TileLoadListener jarg2_);
  public final static native long TileLayer_getUTFGridEventListener(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setUTFGridEventListener(long jarg1, TileLayer jarg1_, long jarg2, UTFGridEventListener jarg2_);
  public final static native boolean TileLayer_isUpdateInProgress(long jarg1, TileLayer jarg1_);
  public final static native String TileLayer_getName(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_deleteInGLThread(long jarg1, TileLayer jarg1_);
  /**
   * Called with a null wrapper from swigCreatePolymorphicInstance, where only the pointer is
   * known.
   */
  public final static native String TileLayer_swigGetClassName(long jarg1, TileLayer jarg1_);
  public final static native Object TileLayer_swigGetDirectorObject(long jarg1, TileLayer jarg1_);
  /**
   * Called from TileLayer.delete only while the wrapper still owns the object.
   */
  public final static native void delete_TileLayer(long jarg1);
}
