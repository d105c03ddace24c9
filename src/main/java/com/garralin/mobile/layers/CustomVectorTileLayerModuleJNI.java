/*
 * Declares the native entry points behind a custom vector tile layer. They cover creation from a
 * tile data source and a vector tile decoder, selection and highlight styling, and per
 * data-source-layer colors and opacity. They also cover render orders, tile cache capacity,
 * listener access and direct read/write of native fields. Every instance call takes the native
 * object pointer first and its Java wrapper second, the convention Layer and Gw3DtilesLayer follow
 * when they pass swigCPtr and this. Objects cross as long pointers, and the class holds no state
 * of its own.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.BoolVector;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.TileDataSource;
import com.garralin.mobile.vectortiles.VectorTileDecoder;

public class CustomVectorTileLayerModuleJNI {
	/**
	 * Creates the native layer and returns its pointer. Each object argument goes both as its
	 * native pointer and as its Java wrapper, which keeps that wrapper reachable during the call
	 * so its finalizer cannot free the native object while native code still uses it.
	 */
	public final static native long new_CustomVectorTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
	/**
	 * Returns the decoder as a bare native pointer, not a Java object, so a caller has to wrap it,
	 * and the ownership flag it picks decides whether deleting that wrapper frees the native
	 * decoder.
	 */
	public final static native long CustomVectorTileLayer_getTileDecoder(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer_setSelectedAvailable(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	/**
	 * The color crosses as three separate float arguments. The selected stroke color setter below
	 * uses the same three-float form.
	 */
	public final static native void CustomVectorTileLayer_setSelectedFillColor(long jarg1, CustomVectorTileLayer jarg1_, float jarg2, float jarg3, float jarg4);
	public final static native void CustomVectorTileLayer_setSelectedFillOpacity(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native void CustomVectorTileLayer_setSelectedStrokeColor(long jarg1, CustomVectorTileLayer jarg1_, float jarg2, float jarg3, float jarg4);
	public final static native void CustomVectorTileLayer_setSelectedStrokeOpacity(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	/**
	 * The int and the String go to native code unchanged, and nothing on this side checks the
	 * String for null.
	 */
	public final static native void CustomVectorTileLayer_highLightFeature(long jarg1, CustomVectorTileLayer jarg1_, int jarg2, String jarg3);
	public final static native void CustomVectorTileLayer_setSelectedStrokeWidth(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native void CustomVectorTileLayer_clearHighLight(long jarg1, CustomVectorTileLayer jarg1_);
	/**
	 * The listener crosses as pointer plus wrapper, but the getter below returns only a pointer.
	 * Gw3DtilesLayer's matching getter turns such a pointer into null when it is zero and into a
	 * wrapper through swigCreatePolymorphicInstance otherwise.
	 */
	public final static native void CustomVectorTileLayer_setVectorTileEventListener(long jarg1, CustomVectorTileLayer jarg1_, long jarg2, VectorTileEventListener jarg2_);
	public final static native long CustomVectorTileLayer_getVectorTileEventListener(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer_setTileCacheCapacity(long jarg1, CustomVectorTileLayer jarg1_, long jarg2);
	public final static native long CustomVectorTileLayer_getTileCacheCapacity(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native long CustomVectorTileLayer_getDataSourceLayersName(long jarg1, CustomVectorTileLayer jarg1_);
	/**
	 * Two native vectors go in, a StringVector and a BoolVector, each as pointer and wrapper so
	 * neither can be finalized mid-call.
	 */
	public final static native void CustomVectorTileLayer_showSubLayers(long jarg1, CustomVectorTileLayer jarg1_, long jarg2, StringVector jarg2_, long jarg3, BoolVector jarg3_);
	public final static native long CustomVectorTileLayer_getDataSourceLayerPropertyNames(long jarg1, CustomVectorTileLayer jarg1_, String jarg2);
	/**
	 * Takes two strings and returns the color as a native pointer, unlike the setters below, which
	 * take separate float components.
	 */
	public final static native long CustomVectorTileLayer_getDataSourceLayerColor(long jarg1, CustomVectorTileLayer jarg1_, String jarg2, String jarg3);
	public final static native void CustomVectorTileLayer_setDataSourceLayerStrokeColor(long jarg1, CustomVectorTileLayer jarg1_, String jarg2, float jarg3, float jarg4, float jarg5);
	/**
	 * The fill setter takes two strings and four floats, while the stroke setter above takes one
	 * string and three floats, and the native signature fixes these arities.
	 */
	public final static native void CustomVectorTileLayer_setDataSourceLayerFillColor(long jarg1, CustomVectorTileLayer jarg1_, String jarg2, String jarg3, float jarg4, float jarg5, float jarg6, float jarg7);
	public final static native void CustomVectorTileLayer_setDataSourceLayerStrokeOpacity(long jarg1, CustomVectorTileLayer jarg1_, String jarg2, float jarg3);
	public final static native void CustomVectorTileLayer_setBuildingRenderOrder(long jarg1, CustomVectorTileLayer jarg1_, int jarg2);
	public final static native void CustomVectorTileLayer_setLabelRenderOrder(long jarg1, CustomVectorTileLayer jarg1_, int jarg2);
	public final static native int CustomVectorTileLayer_getBuildingRenderOrder(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native int CustomVectorTileLayer_getLabelRenderOrder(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native long CustomVectorTileLayer_getDataSourceSubLayersName(long jarg1, CustomVectorTileLayer jarg1_, String jarg2);
	/**
	 * Maps a layer pointer to the pointer the Layer base class stores. Gw3DtilesLayer's
	 * constructor does the same with its own upcast before calling super, so base and subclass
	 * keep separate pointer values.
	 */
	public final static native long CustomVectorTileLayer_SWIGSmartPtrUpcast(long jarg1);

	/**
	 * In the factories of Layer and Gw3DtilesLayer, a name returned by such a call is prefixed
	 * with the layers package and instantiated through a (long, boolean) constructor. A failure
	 * there is logged and yields null.
	 */
	public final static native String CustomVectorTileLayer_swigGetClassName(long jarg1, CustomVectorTileLayer jarg1_);
	/**
	 * Returns an existing Java object tied to the native layer, or null. The factories in Layer
	 * and Gw3DtilesLayer call their equivalents with a null wrapper and return a non-null result
	 * directly instead of building a new wrapper.
	 */
	public final static native Object CustomVectorTileLayer_swigGetDirectorObject(long jarg1, CustomVectorTileLayer jarg1_);

	/**
	 * From here down, each _name_get/_name_set pair reads or writes one native member field
	 * directly, using the same pointer-then-wrapper arguments as the methods above.
	 */
	public final static native float CustomVectorTileLayer__fZoom_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__fZoom_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native long CustomVectorTileLayer__dataSourceLayersName_get(long jarg1, CustomVectorTileLayer jarg1_);
	/**
	 * The setter takes a StringVector as pointer and wrapper, while the getter above returns only
	 * a pointer.
	 */
	public final static native void CustomVectorTileLayer__dataSourceLayersName_set(long jarg1, CustomVectorTileLayer jarg1_, long jarg2, StringVector jarg2_);
	public final static native float CustomVectorTileLayer__strokeColorR_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__strokeColorR_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native float CustomVectorTileLayer__strokeColorG_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__strokeColorG_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native float CustomVectorTileLayer__strokeColorB_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__strokeColorB_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native boolean CustomVectorTileLayer__bStrokeColorChange_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__bStrokeColorChange_set(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	public final static native float CustomVectorTileLayer__strokeOpacity_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__strokeOpacity_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native boolean CustomVectorTileLayer__bStrokeOpacityChange_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__bStrokeOpacityChange_set(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	public final static native float CustomVectorTileLayer__defaultFillColorR_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__defaultFillColorR_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native float CustomVectorTileLayer__defaultFillColorG_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__defaultFillColorG_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native float CustomVectorTileLayer__defaultFillColorB_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__defaultFillColorB_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native boolean CustomVectorTileLayer__bFillColorChange_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__bFillColorChange_set(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	public final static native float CustomVectorTileLayer__defaultFillOpacity_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__defaultFillOpacity_set(long jarg1, CustomVectorTileLayer jarg1_, float jarg2);
	public final static native boolean CustomVectorTileLayer__bFillOpacityChange_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__bFillOpacityChange_set(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	public final static native int CustomVectorTileLayer__featurePropertyKeyIndex_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__featurePropertyKeyIndex_set(long jarg1, CustomVectorTileLayer jarg1_, int jarg2);
	public final static native String CustomVectorTileLayer__featurePropertyKey_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__featurePropertyKey_set(long jarg1, CustomVectorTileLayer jarg1_, String jarg2);
	public final static native boolean CustomVectorTileLayer__fromStyleJson_get(long jarg1, CustomVectorTileLayer jarg1_);
	public final static native void CustomVectorTileLayer__fromStyleJson_set(long jarg1, CustomVectorTileLayer jarg1_, boolean jarg2);
	/**
	 * Frees the native layer. In the wrappers shown, delete() clears the ownership flag before
	 * such a call and zeroes the pointer after it, so it runs at most once per object even when
	 * finalize() calls delete() again.
	 */
	public final static native void delete_CustomVectorTileLayer(long jarg1);
}
