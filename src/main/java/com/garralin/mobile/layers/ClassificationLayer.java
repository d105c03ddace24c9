/*
 * Wraps a native classification layer so Java code can build one from a vector data source and
 * drive it through ClassificationLayerModuleJNI. Each method passes the stored native pointer plus
 * this object to a static native function. Any pointer that comes back is wrapped in a Java
 * object. The class keeps its own pointer while the Layer base receives an upcast one. delete()
 * frees the native object only while this wrapper owns it, and finalize() calls it as a fallback.
 */
package com.garralin.mobile.layers;

import com.garralin.mobile.datasources.VectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

import java.lang.reflect.Constructor;

public class ClassificationLayer extends Layer {
    /**
     * Native address of the layer as its own type, zero after delete(); the base class holds a
     * separate, upcast address.
     */
    private long swigCPtr;
    
    public ClassificationLayer(long cPtr, boolean cMemoryOwn) {
        // The upcast runs before the base constructor so Layer gets an address valid for its own
        // type; the raw address is then kept here.
        super(ClassificationLayerModuleJNI.ClassificationLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }
    
    public static long getCPtr(ClassificationLayer obj) {
        // A null wrapper maps to address zero, so callers can pass null straight into the native
        // functions.
        return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
        delete();
    }
    
    public synchronized void delete() {
        if (swigCPtr != 0) {
            // Only an owning wrapper frees native memory, and the inherited flag is cleared first
            // so a repeat call or the finalizer does not free twice; the address is zeroed either
            // way.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                ClassificationLayerModuleJNI.delete_ClassificationLayer(swigCPtr);
            }
            swigCPtr = 0;
        }
        // The base releases its own upcast handle after this level is done.
        super.delete();
    }
    
    public static ClassificationLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        if (cPtr == 0) {
            return null;
        }
        // If the native object already has a Java object attached, that same instance is returned
        // instead of a new wrapper.
        Object javaObject = ClassificationLayerModuleJNI.ClassificationLayer_swigGetDirectorObject(cPtr, null);
        if (javaObject != null) {
            return (ClassificationLayer)javaObject;
        }
        // Otherwise the native runtime class name picks the Java class in this package, which must
        // declare a (long, boolean) constructor; a name of ClassificationLayer, for example,
        // builds this class with the given cPtr and ownership.
        String swigClassName = ClassificationLayerModuleJNI.ClassificationLayer_swigGetClassName(cPtr, null);
        ClassificationLayer swigResult = null;
        try {
            Class<?> swigClass = Class.forName("com.garralin.mobile.layers." + swigClassName);
            Class<?>[] swigPars = { Long.TYPE, Boolean.TYPE };
            Constructor<?> swigConstr = swigClass.getDeclaredConstructor(swigPars);
            Object swigObject = swigConstr.newInstance(cPtr, cMemoryOwn);
            swigResult = (ClassificationLayer)swigObject;
        }
        catch (Exception e) {
            // Any failure, including a lookup miss or a class that is not a ClassificationLayer,
            // is logged and yields null rather than throwing.
            Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
        }
        return swigResult;
    }
    
    public ClassificationLayer(VectorDataSource dataSource, boolean isEnableTag) {
        // The Java data source is passed along with its address, and the new native object is
        // owned by this wrapper.
        this(ClassificationLayerModuleJNI.new_ClassificationLayer(VectorDataSource.getCPtr(dataSource), dataSource, isEnableTag), true);
    }
    
    public VectorDataSource getDataSource() {
        long cPtr = ClassificationLayerModuleJNI.ClassificationLayer_getDataSource(swigCPtr, this);
        // A zero address gives null; otherwise the returned wrapper takes ownership of what native
        // code hands back.
        return (cPtr == 0) ? null : VectorDataSource.swigCreatePolymorphicInstance(cPtr, true);
    }
    
    public VectorElementEventListener getVectorElementEventListener() {
        long cPtr = ClassificationLayerModuleJNI.ClassificationLayer_getVectorElementEventListener(swigCPtr, this);
        return (cPtr == 0) ? null : VectorElementEventListener.swigCreatePolymorphicInstance(cPtr, true);
    }
    
    public void setVectorElementEventListener(VectorElementEventListener vectorElementEventListener) {
        ClassificationLayerModuleJNI.ClassificationLayer_setVectorElementEventListener(swigCPtr, this, VectorElementEventListener.getCPtr(vectorElementEventListener), vectorElementEventListener);
    }
    
    public boolean isUpdateInProgress() {
        return ClassificationLayerModuleJNI.ClassificationLayer_isUpdateInProgress(swigCPtr, this);
    }
    
    public void setSelectedAvailable(boolean available) {
        ClassificationLayerModuleJNI.ClassificationLayer_setSelectedAvailable(swigCPtr, this, available);
    }
    
    public void setAllClickCallBack(boolean available) {
        ClassificationLayerModuleJNI.ClassificationLayer_setAllClickCallBack(swigCPtr, this, available);
    }
    
    public void deleteInGLThread() {
        ClassificationLayerModuleJNI.ClassificationLayer_deleteInGLThread(swigCPtr, this);
    }
    
    public void setLayerColor(Color lc) {
        ClassificationLayerModuleJNI.ClassificationLayer_setLayerColor(swigCPtr, this, Color.getCPtr(lc), lc);
    }
    
    public Color getLayerColor() {
        // The result is wrapped with ownership set, so the returned Color, not this layer, is
        // responsible for freeing it.
        return new Color(ClassificationLayerModuleJNI.ClassificationLayer_getLayerColor(swigCPtr, this), true);
    }
    
    public void select(VectorElement ele, VectorElementVector single_list) {
        ClassificationLayerModuleJNI.ClassificationLayer_select(swigCPtr, this, VectorElement.getCPtr(ele), ele, VectorElementVector.getCPtr(single_list), single_list);
    }
    
    public String swigGetClassName() {
        return ClassificationLayerModuleJNI.ClassificationLayer_swigGetClassName(swigCPtr, this);
    }
    
    public Object swigGetDirectorObject() {
        return ClassificationLayerModuleJNI.ClassificationLayer_swigGetDirectorObject(swigCPtr, this);
    }
}
