package com.garralin.mobile.layers;

import java.lang.reflect.Constructor;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.Gw3DtilesDataSource;
import com.garralin.mobile.utils.Log;

/**
 * 
 * Layer for displaying garralin 3d tiles
 * 
 */
public class Gw3DtilesLayer extends Layer {
	/**
	 * Own copy of the pointer, set from the same cPtr as the private one in Layer.
	 */
	private long swigCPtr;

	public Gw3DtilesLayer(long cPtr, boolean cMemoryOwn) {
		super(Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Gw3DtilesLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native 3D tiles layer first, then lets Layer clear its pointer. Because
	 * swigCMemOwn is shared with Layer and is cleared here, super.delete() never calls
	 * delete_Layer on the same object.
	 */
	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.delete_Gw3DtilesLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Returns the Java object backing the native layer if there is one, otherwise builds a wrapper
	 * by reflection from the native class name; logs and returns null if that fails.
	 */
	public static Gw3DtilesLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		Gw3DtilesLayer ret = null;
		Object obj = com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_swigGetDirectorObject(cPtr, null);
		if (obj != null) {
			return (Gw3DtilesLayer) obj;
		}
		String className = com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_swigGetClassName(cPtr, null);
		try {
			Class<?> jclass = Class.forName("com.garralin.mobile.layers." + className);
			@SuppressWarnings({ "unchecked", "rawtypes" })
			Constructor<?> ctor = jclass.getDeclaredConstructor(new Class[] { long.class, boolean.class });
			ret = (Gw3DtilesLayer) ctor.newInstance(new Object[] { cPtr, cMemoryOwn });
		} catch (Exception e) {
			Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
		}
		return ret;
	}

	/**
	 * Constructs a 3D tiles layer from the given data source.
	 * @param dataSource The data source.
	 */
	public Gw3DtilesLayer(Gw3DtilesDataSource dataSource) {
		// The new layer owns its native object (true), so delete() or finalize() frees it.
		this(com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.new_Gw3DtilesLayer(Gw3DtilesDataSource.getCPtr(dataSource), dataSource), true);
	}
	
	/**
	 * Check whether any layer update is in progress
	 * @return True if update is in progress
	 */
	@Override
	public boolean isUpdateInProgress() {
	  return com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_isUpdateInProgress(swigCPtr, this);
	}

	/**
	 * 
	 * @return the center pos
	 */
	public MapPos getGeoCenter()
	{
		// The MapPos wrapper owns the returned native position.
		return new MapPos(com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_getGeoCenter(swigCPtr, this), true);
	}

	/**
	 * Returns the vector element listener that is notified when the vector element is clicked.
	 * @return The vector element listener that is notified. Null if no listener is set.
	 */
	public VectorElementEventListener getVectorElementEventListener() {
		long cPtr = com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_getVectorElementEventListener(swigCPtr, this);
		// A 0 pointer means no listener is set; otherwise the listener wrapper is created as owner
		// (true).
		return (cPtr == 0) ? null : VectorElementEventListener.swigCreatePolymorphicInstance(cPtr, true);
	}

	/**
	 * Sets the listener that is notified when a vector element (model) is clicked.
	 * @param eventListener The vector element listener that is notified.
	 */
	public void setVectorElementEventListener(VectorElementEventListener eventListener) {
		com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_setVectorElementEventListener(swigCPtr, this, VectorElementEventListener.getCPtr(eventListener), eventListener);
	}

	/**
	 * 
	 * @param screenPos the pos on the screen
	 * @return the pos on the target tileset
	 */
	public MapPos screenToMap(ScreenPos screenPos)
	{
		// The MapPos wrapper owns the returned native position.
		return new MapPos(com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_screenToMap(swigCPtr, this, ScreenPos.getCPtr(screenPos), screenPos), true);
	}

	@Override
	public String swigGetClassName() {
		return com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_swigGetClassName(swigCPtr, this);
	}

	@Override
	public Object swigGetDirectorObject() {
		return com.garralin.mobile.layers.Gw3DtilesLayerModuleJNI.Gw3DtilesLayer_swigGetDirectorObject(swigCPtr, this);
	}
}
