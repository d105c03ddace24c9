/*
 * Declares the native entry points behind a Java wrapper for a custom vector marker tile layer.
 * Except for the constructor, the upcast and delete, each method takes the native object's address
 * as a long together with the Java wrapper that holds it. Object results come back as raw long
 * addresses, which the caller must wrap and check for zero. Enumerations cross as ints, and the
 * class keeps no state of its own.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.IntVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

/**
 * Every member is static and native, so the class serves only as a namespace for the bindings; any
 * call fails with UnsatisfiedLinkError until the native library that defines them has been loaded.
 */
public class CustomVectorMarkerTileLayerModuleJNI {
  /**
   * Builds a native layer from a data source and a decoder, each passed as its native address
   * beside its Java wrapper, and returns the new object's address; whichever wrapper takes that
   * address as owned is the one that later hands it to delete_CustomVectorMarkerTileLayer.
   */
  public final static native long new_CustomVectorMarkerTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
  public final static native void CustomVectorMarkerTileLayer_setAllClickCallBack(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayer_setSelectVectorAvailable(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayer_setSelectSymbolAvailable(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayer_setIsRelativeCoord(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  /**
   * The sub-layer names arrive as the address of a native StringVector paired with its Java
   * wrapper, so one call carries the whole list across instead of one name at a time.
   */
  public final static native void CustomVectorMarkerTileLayer_setOmittedSubLayersForSelect(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, StringVector jarg2_);
  /**
   * Both showSubLayers and setSubLayers3DStyle take a StringVector of names and a BoolVector of
   * flags, each passed as an address plus its wrapper.
   */
  public final static native void CustomVectorMarkerTileLayer_showSubLayers(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
  public final static native void CustomVectorMarkerTileLayer_setSubLayers3DStyle(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
  /**
   * The screen position goes in by address, and the result is a bare native address rather than an
   * object; callers wrap it and treat 0 as no result, as the layer wrappers do for their
   * object-returning getters.
   */
  public final static native long CustomVectorMarkerTileLayer_selectCustomSymbol(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native long CustomVectorMarkerTileLayer_getTileDecoder(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  /**
   * The cache capacity crosses as a Java long, so it is a signed 64-bit value on the Java side.
   */
  public final static native long CustomVectorMarkerTileLayer_getTileCacheCapacity(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_setTileCacheCapacity(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2);
  /**
   * Render orders travel as plain ints; in the wrapper, VectorTileRenderOrder.swigToEnum and
   * swigValue convert between these ints and the enum in each direction.
   */
  public final static native int CustomVectorMarkerTileLayer_getLabelRenderOrder(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_setLabelRenderOrder(long jarg1, CustomVectorMarkerTileLayer jarg1_, int jarg2);
  public final static native int CustomVectorMarkerTileLayer_getBuildingRenderOrder(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_setBuildingRenderOrder(long jarg1, CustomVectorMarkerTileLayer jarg1_, int jarg2);
  public final static native long CustomVectorMarkerTileLayer_getVectorTileEventListener(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_setVectorTileEventListener(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, VectorTileEventListener jarg2_);
  /**
   * Each layer-name query returns the address of a native StringVector for the caller to wrap; the
   * two per-layer variants also take the layer name as a Java String.
   */
  public final static native long CustomVectorMarkerTileLayer_getDataSourceLayersName(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native long CustomVectorMarkerTileLayer_getDataSourceSubLayersName(long jarg1, CustomVectorMarkerTileLayer jarg1_, String jarg2);
  public final static native long CustomVectorMarkerTileLayer_getDataSourceLayerPropertyNames(long jarg1, CustomVectorMarkerTileLayer jarg1_, String jarg2);
  /**
   * Colours are split into separate red, green and blue floats, while opacity and stroke width
   * each have their own call.
   */
  public final static native void CustomVectorMarkerTileLayer_setSelectedFillColor(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void CustomVectorMarkerTileLayer_setSelectedFillOpacity(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayer_setSelectedStrokeColor(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void CustomVectorMarkerTileLayer_setSelectedStrokeOpacity(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayer_setSelectedStrokeWidth(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayer_setTileLayerVectorOpacity(long jarg1, CustomVectorMarkerTileLayer jarg1_, float jarg2);
  public final static native void CustomVectorMarkerTileLayer_clear(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  /**
   * Unlike the paired vector parameters above, this MapPosVectorVector follows a long with no
   * pairing of its own, and the call returns an int produced on the native side.
   */
  public final static native int CustomVectorMarkerTileLayer_addCustomSymbol(long jarg1, CustomVectorMarkerTileLayer jarg1_, int jarg2, long jarg3, MapPosVectorVector jarg4, String jarg5, long jarg6, String jarg7);
  /**
   * Both visibility calls take an IntVector by address and wrapper, so a whole set of ints is
   * passed in a single crossing.
   */
  public final static native void CustomVectorMarkerTileLayer_notToShowCustomSymbols(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomVectorMarkerTileLayer_showCustomSymbols(long jarg1, CustomVectorMarkerTileLayer jarg1_, long jarg2, IntVector jarg2_);
  public final static native void CustomVectorMarkerTileLayer_deleteCustomSymbol(long jarg1, CustomVectorMarkerTileLayer jarg1_, int jarg2);
  public final static native void CustomVectorMarkerTileLayer_setOnlyLabelInTile(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayer_isOnlyLabelInTile(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_onlyShowCustomSymbol(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native void CustomVectorMarkerTileLayer_setBkVisibile(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayer_getBkVisibile(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_setLabelVisibile(long jarg1, CustomVectorMarkerTileLayer jarg1_, boolean jarg2);
  public final static native boolean CustomVectorMarkerTileLayer_getLabelVisibile(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native void CustomVectorMarkerTileLayer_highLightFeature(long jarg1, CustomVectorMarkerTileLayer jarg1_, int jarg2, String jarg3);
  public final static native void CustomVectorMarkerTileLayer_clearHighLight(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  /**
   * Both accept a null wrapper, which lets a factory query a bare address before any Java object
   * exists for it, as CustomVectorTileLayer.swigCreatePolymorphicInstance does with its own
   * module.
   */
  public final static native String CustomVectorMarkerTileLayer_swigGetClassName(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  public final static native Object CustomVectorMarkerTileLayer_swigGetDirectorObject(long jarg1, CustomVectorMarkerTileLayer jarg1_);
  /**
   * Converts an address of this type into the address handed to the base wrapper's constructor;
   * the two values may differ, which is why a wrapper stores both.
   */
  public final static native long CustomVectorMarkerTileLayer_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Frees the native object and takes no wrapper; a wrapper's delete calls this only while it
   * still owns the memory, then zeroes its own address so the call cannot repeat.
   */
  public final static native void delete_CustomVectorMarkerTileLayer(long jarg1);
}
