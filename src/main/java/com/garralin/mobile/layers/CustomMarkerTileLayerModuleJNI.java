/*
 * Declares the native entry points behind the CustomMarkerTileLayer wrapper, whose bodies live in
 * a native library. Instance calls take the layer's native pointer and then the Java object
 * itself, and each object argument also passes as a pointer followed by its wrapper. Objects come
 * back as long pointers, where the wrapper reads 0 as none, and enums cross as int values.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.IntVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

public class CustomMarkerTileLayerModuleJNI {
  /**
   * Returns the pointer that the TileLayer base constructor receives in place of the layer's own
   * pointer.
   */
  public final static native long CustomMarkerTileLayer_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The wrapper constructor passes true with this result, so the new Java object owns the native
   * layer.
   */
  public final static native long new_CustomMarkerTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
  public final static native long CustomMarkerTileLayer_getTileDecoder(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native long CustomMarkerTileLayer_getTileCacheCapacity(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native void CustomMarkerTileLayer_setTileCacheCapacity(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2);
  /**
   * The int result is mapped by VectorTileRenderOrder.swigToEnum, and the matching setter takes
   * swigValue().
   */
  public final static native int CustomMarkerTileLayer_getLabelRenderOrder(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native void CustomMarkerTileLayer_setLabelRenderOrder(long jarg1, CustomMarkerTileLayer jarg1_, int jarg2);
  public final static native int CustomMarkerTileLayer_getBuildingRenderOrder(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native void CustomMarkerTileLayer_setBuildingRenderOrder(long jarg1, CustomMarkerTileLayer jarg1_, int jarg2);
  public final static native long CustomMarkerTileLayer_getVectorTileEventListener(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native void CustomMarkerTileLayer_setVectorTileEventListener(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2, VectorTileEventListener jarg2_);
  public final static native void CustomMarkerTileLayer__fZoom_set(long jarg1, CustomMarkerTileLayer jarg1_, float jarg2);
  public final static native float CustomMarkerTileLayer__fZoom_get(long jarg1, CustomMarkerTileLayer jarg1_);
  /**
   * jarg2 is the symbol type's swigValue and jarg5 the caller's id. The returned int is the id
   * that deleteCustomSymbol, showCustomSymbols and notToShowCustomSymbols take.
   */
  public final static native int CustomMarkerTileLayer_addCustomSymbol(long jarg1, CustomMarkerTileLayer jarg1_, int jarg2, long jarg3, MapPosVectorVector jarg3_, String jarg4, long jarg5, String jarg6);
  public final static native void CustomMarkerTileLayer_deleteCustomSymbol(long jarg1, CustomMarkerTileLayer jarg1_, int jarg2);
  /**
   * Returns 0 when nothing is at the screen position; otherwise the wrapper makes an owning
   * CustomSymbol.
   */
  public final static native long CustomMarkerTileLayer_selectCustomSymbol(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native void CustomMarkerTileLayer_showCustomSymbols(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomMarkerTileLayer_notToShowCustomSymbols(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomMarkerTileLayer_onlyShowCustomSymbol(long jarg1, CustomMarkerTileLayer jarg1_, boolean jarg2);
  public final static native void CustomMarkerTileLayer_showSubLayers(long jarg1, CustomMarkerTileLayer jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
  public final static native long CustomMarkerTileLayer_getDataSourceLayerPropertyNames(long jarg1, CustomMarkerTileLayer jarg1_, String jarg2);
  /**
   * swigCreatePolymorphicInstance calls this and the next method with a null object, since only a
   * raw pointer exists then.
   */
  public final static native String CustomMarkerTileLayer_swigGetClassName(long jarg1, CustomMarkerTileLayer jarg1_);
  public final static native Object CustomMarkerTileLayer_swigGetDirectorObject(long jarg1, CustomMarkerTileLayer jarg1_);
  /**
   * delete() calls this only while swigCMemOwn is true and clears that flag first, so each wrapper
   * frees its layer at most once.
   */
  public final static native void delete_CustomMarkerTileLayer(long jarg1);
}
