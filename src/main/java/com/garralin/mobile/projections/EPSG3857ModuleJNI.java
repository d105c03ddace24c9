/*
 * Declares the native entry points used by EPSG3857. Each instance function takes the raw pointer
 * plus the Java wrapper, which keeps the wrapper reachable while the call runs. Functions
 * returning long hand back native pointers for the caller to wrap.
 */
package com.garralin.mobile.projections;

import com.garralin.mobile.core.MapPos;

public class EPSG3857ModuleJNI {
	public final static native int EPSG3857_EARTH_RADIUS_get();
	public final static native double EPSG3857_fromInternalScale(long jarg1, EPSG3857 jarg1_, double jarg2);
	public final static native long EPSG3857_fromWgs84(long jarg1, EPSG3857 jarg1_, long jarg2, MapPos jarg2_);
	public final static native long EPSG3857_toWgs84(long jarg1, EPSG3857 jarg1_, long jarg2, MapPos jarg2_);
	public final static native String EPSG3857_getName(long jarg1, EPSG3857 jarg1_);
	public final static native void EPSG3857_setSupportWgs84(long jarg1, EPSG3857 jarg1_, boolean jarg2);
	public final static native long new_EPSG3857();
	public final static native double EPSG3857_HALF_EARTH_RADIUS_get();
	public final static native double EPSG3857_METERS_TO_INTERNAL_EQUATOR_get();
	public final static native String EPSG3857_swigGetClassName(long jarg1, EPSG3857 jarg1_);
	public final static native Object EPSG3857_swigGetDirectorObject(long jarg1, EPSG3857 jarg1_);
	/**
	 * Converts an EPSG3857 pointer into its Projection base pointer for the base-class
	 * constructor.
	 */
	public final static native long EPSG3857_SWIGSmartPtrUpcast(long jarg1);
	public final static native void delete_EPSG3857(long jarg1);
}
