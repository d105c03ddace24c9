/*
 * Java proxy for a native in-memory source of VectorElement objects: elements are added, removed,
 * replaced or cleared through native calls, and query, getAll and getDataExtent return new owning
 * wrappers around native results. loadElements is the method native code can call back into a Java
 * subclass for, through the connection made in each public constructor. Memory follows the same
 * scheme as the other proxies: swigCPtr holds this type's address, the VectorDataSource base holds
 * the upcast address, and delete releases this level before the base.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.datasources.components.VectorData;
import com.garralin.mobile.geometry.GeometrySimplifier;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

public class LocalVectorDataSource extends VectorDataSource {
  /**
   * Native address at this class's type; zero once deleted.
   */
  private long swigCPtr;

  // Standard JNI wrappers.
  public LocalVectorDataSource(long cPtr, boolean cMemoryOwn) {
    // The base proxy gets the upcast address of the same object.
    super(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(LocalVectorDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    // delete zeroes swigCPtr, so a finalizer run after an explicit delete does nothing at this
    // level.
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning proxy frees the native object, and the flag is cleared first so the free
      // happens once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LocalVectorDataSourceModuleJNI.delete_LocalVectorDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  // Director-related methods and attributes.
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // With ownership already cleared, delete just forgets the pointers.
    delete();
  }
    
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java stops owning and the native side is told; swigTakeOwnership reverses it.
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * Returns null for 0, reuses a Java object already connected to the native one, and otherwise
   * constructs the class the native side names from this package; lookup or cast failures are
   * logged and give null.
   */
  public static LocalVectorDataSource swigCreatePolymorphicInstance(long cObj, boolean ownCObject) {
    if (cObj == 0)
      return null;
    // reuse the existing Java director object, if any
    Object directorObject = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetDirectorObject(cObj, null);
    if (directorObject != null)
    {
      return (LocalVectorDataSource)directorObject;
    }
    // otherwise instantiate the proxy class named by the native side
    String directorClassName = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetClassName(cObj, null);
	try {
      Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + directorClassName);
      java.lang.reflect.Constructor<?> constructor =
        clazz.getDeclaredConstructor(new Class<?>[] {long.class, Boolean.TYPE});
      return (LocalVectorDataSource)constructor.newInstance(new Object[] {cObj, ownCObject});
    }
    catch (Exception e)
    {
	  Log.error("garralin Mobile SDK: Could not instantiate class: " + directorClassName +
        " error: " + e.getMessage());
      return null;
    }
  }

  public LocalVectorDataSource(Projection projection) {
    this(LocalVectorDataSourceModuleJNI.new_LocalVectorDataSource__SWIG_0(Projection.getCPtr(projection), projection), true);
    // Connects after the pointer is set so native virtual calls to loadElements reach this object
    // or its override.
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public LocalVectorDataSource(Projection projection, LocalSpatialIndexType spatialIndexType) {
    // The index type crosses to native code as its int value, so a null spatialIndexType throws
    // before any native object is made.
    this(LocalVectorDataSourceModuleJNI.new_LocalVectorDataSource__SWIG_1(Projection.getCPtr(projection), projection, spatialIndexType.swigValue()), true);
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public VectorElementVector query(MapBounds queryBounds) {
    // The result is wrapped as an owning VectorElementVector; the bounds go across as both pointer
    // and object.
    return new VectorElementVector(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_query(swigCPtr, this, MapBounds.getCPtr(queryBounds), queryBounds), true);
  }

   public VectorData loadElements(CullState vectorTileClipper) {
    // Subclasses take the explicit path so calling super.loadElements runs the native
    // implementation without re-entering the Java override; a zero result becomes null.
    long cPtr = (getClass() == LocalVectorDataSource.class) ? LocalVectorDataSourceModuleJNI.LocalVectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(vectorTileClipper), vectorTileClipper) : LocalVectorDataSourceModuleJNI.LocalVectorDataSource_loadElementsSwigExplicitLocalVectorDataSource(swigCPtr, this, CullState.getCPtr(vectorTileClipper), vectorTileClipper);
    return (cPtr == 0) ? null : new VectorData(cPtr, true);
  }

  public void clear() {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_clear(swigCPtr, this);
  }

  public VectorElementVector getAll() {
    // Returns a new owning vector of the current elements.
    return new VectorElementVector(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getAll(swigCPtr, this), true);
  }

  public void setAll(VectorElementVector elements) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_setAll(swigCPtr, this, VectorElementVector.getCPtr(elements), elements);
  }

  public void add(VectorElement vectorElement) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_add(swigCPtr, this, VectorElement.getCPtr(vectorElement), vectorElement);
  }

  public void addAll(VectorElementVector vectorElements) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_addAll(swigCPtr, this, VectorElementVector.getCPtr(vectorElements), vectorElements);
  }

  public boolean remove(VectorElement vectorElement) {
    // The boolean result comes straight from native code.
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_remove(swigCPtr, this, VectorElement.getCPtr(vectorElement), vectorElement);
  }

  public boolean removeAll(VectorElementVector vectorElements) {
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_removeAll(swigCPtr, this, VectorElementVector.getCPtr(vectorElements), vectorElements);
  }

  public GeometrySimplifier getGeometrySimplifier() {
    long cPtr = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getGeometrySimplifier(swigCPtr, this);
    // A zero pointer means no simplifier is set and gives null; otherwise the proxy is resolved
    // through GeometrySimplifier.swigCreatePolymorphicInstance with ownership set.
    return (cPtr == 0) ? null : GeometrySimplifier.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setGeometrySimplifier(GeometrySimplifier simplifier) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_setGeometrySimplifier(swigCPtr, this, GeometrySimplifier.getCPtr(simplifier), simplifier);
  }

  public MapBounds getDataExtent() {
    // New owning MapBounds around the native result.
    return new MapBounds(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getDataExtent(swigCPtr, this), true);
  }

  public String swigGetClassName() {
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
