/*
 * Declares the native calls behind Gw3DtilesLayer: creation from a 3D tiles data source, update
 * status, geographic center, screen-to-map conversion, listener access, type lookup and deletion.
 * Gw3DtilesLayer passes its swigCPtr and itself to each call, and it wraps each returned MapPos
 * pointer with ownership set to true.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.Gw3DtilesDataSource;

public class Gw3DtilesLayerModuleJNI {
	public final static native long new_Gw3DtilesLayer(long jarg1, Gw3DtilesDataSource jarg1_);
	public final static native boolean Gw3DtilesLayer_isUpdateInProgress(long jarg1, Gw3DtilesLayer jarg1_);
	public final static native long Gw3DtilesLayer_getGeoCenter(long jarg1, Gw3DtilesLayer jarg1_);
	public final static native long Gw3DtilesLayer_getVectorElementEventListener(long jarg1, Gw3DtilesLayer jarg1_);
	public final static native void Gw3DtilesLayer_setVectorElementEventListener(long jarg1, Gw3DtilesLayer jarg1_, long jarg2, VectorElementEventListener jarg2_);	
	public final static native long Gw3DtilesLayer_screenToMap(long jarg1, Gw3DtilesLayer jarg1_, long jarg2, ScreenPos jarg2_);
	public final static native void delete_Gw3DtilesLayer(long jarg1);
	/**
	 * Gw3DtilesLayer's constructor passes its pointer through this before handing the result to
	 * Layer's constructor.
	 */
	public final static native long Gw3DtilesLayer_SWIGSmartPtrUpcast(long jarg1);

	public final static native String Gw3DtilesLayer_swigGetClassName(long jarg1, Gw3DtilesLayer jarg1_);
	public final static native Object Gw3DtilesLayer_swigGetDirectorObject(long jarg1, Gw3DtilesLayer jarg1_);
}
