/*
 * Lists the native functions behind MapRenderer. Instance functions take the native renderer
 * pointer first and the Java wrapper second, which keeps the wrapper reachable for the duration of
 * the call. Object arguments likewise arrive as a pointer followed by the object. Functions
 * returning long give a native pointer: MapRenderer wraps it in MapPos, ScreenPos, ViewState or
 * ViewStateMini, or, for the listener getter, passes it to the polymorphic factory, where zero
 * means no listener.
 */
package com.garralin.mobile.renderers;

import com.garralin.mobile.components.Options;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;

public class MapRendererModuleJNI {
	public final static native long MapRenderer_getMapRendererListener(long jarg1, MapRenderer jarg1_);
	/**
	 * Receives the listener both as a pointer and as the Java object. A pointer of 0 stands for a
	 * null listener.
	 */
	public final static native void MapRenderer_setMapRendererListener(long jarg1, MapRenderer jarg1_, long jarg2, MapRendererListener jarg2_);
	public final static native long MapRenderer_getViewState(long jarg1, MapRenderer jarg1_);
	public final static native long MapRenderer_getViewStateMini(long jarg1, MapRenderer jarg1_);
	public final static native void MapRenderer_requestRedraw(long jarg1, MapRenderer jarg1_);
	public final static native void MapRenderer_captureRendering(long jarg1, MapRenderer jarg1_, long jarg2, RendererCaptureListener jarg2_, boolean jarg3);
	public final static native long MapRenderer_screenToWorldMini(long jarg1, MapRenderer jarg1_, long jarg2, ScreenPos jarg2_, long jarg3, Options jarg3_);
	public final static native long MapRenderer_screenToWorld0(long jarg1, MapRenderer jarg1_, long jarg2, ScreenPos jarg2_);
	public final static native long MapRenderer_worldToScreenMini(long jarg1, MapRenderer jarg1_, long jarg2, MapPos jarg2_, long jarg3, Options jarg3_);
	public final static native long MapRenderer_screenToMap(long jarg1, MapRenderer jarg1_, long jarg2, ScreenPos jarg2_);
	public final static native void MapRenderer_beginUpdateLayerSymbolTiles(long jarg1, MapRenderer jarg1_);
	public final static native void MapRenderer_deleteLayerSymbolTiles(long jarg1, MapRenderer jarg1_);
	public final static native void MapRenderer_updateTileLayerValidTiles(long jarg1, MapRenderer jarg1_);
	public final static native void MapRenderer_setKineticRatio(long jarg1, MapRenderer jarg1_, double jarg2);

	/**
	 * Camera functions take positions as a MapPos pointer plus object, and angles as floats.
	 */
	public final static native void MapRenderer_setFocus(long jarg1, MapRenderer jarg1_, long jarg2, MapPos jarg2_);
	public final static native void MapRenderer_setCameraPos(long jarg1, MapRenderer jarg1_, long jarg2, MapPos jarg2_);
	public final static native void MapRenderer_setTilt(long jarg1, MapRenderer jarg1_, float jarg2);
	public final static native void MapRenderer_setRotate(long jarg1, MapRenderer jarg1_, float jarg2);


	/**
	 * Frees a native renderer. MapRenderer.delete calls it only while its wrapper holds ownership,
	 * and clears ownership first.
	 */
	public final static native void delete_MapRenderer(long jarg1);
}
