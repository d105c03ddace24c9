/*
 * Provides a vector data source whose features live in an OGR-readable store, opened from a root
 * path or from an OGRVectorDataBase plus an index. Each public constructor creates the native
 * object, owns it, and then connects the director, so native code can call overridden Java methods
 * such as loadElements. Edits go through add and remove, followed by commit or rollback, each of
 * which returns a VectorElementVector. Fields, SQL queries, extents and intersections are direct
 * native calls on the same handle. delete() frees the native object through this class's own entry
 * and then runs the base class cleanup.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.components.VectorData;
import com.garralin.mobile.geometry.GeometrySimplifier;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.renderers.components.CullState;
import com.garralin.mobile.styles.StyleSelector;
import com.garralin.mobile.utils.Log;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;

/**
 * Vector datasource that utilizes OGR drivers for creating datasource.
 */
public class OGRVectorDataSource extends VectorDataSource {
  /**
   * This class keeps its own copy of the handle, so its native calls and its delete use the
   * OGR-specific entry points.
   */
  private transient long swigCPtr;
  
  public OGRVectorDataSource(long cPtr, boolean cMemoryOwn)
  {
    super(cPtr, cMemoryOwn);
    // The handle is set after super() because a constructor must call super first; it holds the
    // same value given to the base class.
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OGRVectorDataSource obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is inherited from VectorDataSource and is cleared here before the
        // native delete, so a repeated call does not free twice.
        swigCMemOwn = false;
        OGRVectorDataSourceModuleJNI.delete_OGRVectorDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    // super.delete() runs on every call, owned or not, so the base class can clear its own state
    // as well.
    super.delete();
  }
  
  public static OGRVectorDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    } else {
      // A Java object already bound through the director is returned as is, which keeps one Java
      // identity per native object.
      Object target = OGRVectorDataSourceModuleJNI.OGRVectorDataSource_swigGetDirectorObject(cPtr, null);
      if (target != null) {
        return (OGRVectorDataSource)target;
      }
      String name = OGRVectorDataSourceModuleJNI.OGRVectorDataSource_swigGetClassName(cPtr, null);
      try {
        // The class name reported by native code is looked up in this package, for example
        // OGRVectorDataSource becomes com.garralin.mobile.datasources.OGRVectorDataSource; any
        // failure is logged and returns null.
        Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + name);
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(
          new Class<?>[] {Long.TYPE, Boolean.TYPE}
        );  
        Object[] args = new Object[] {cPtr, cMemoryOwn};
        return (OGRVectorDataSource)constructor.newInstance(args);
      } catch (Exception ex) {
        Log.error("garralin Mobile SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
      return null;
    }
  }
  
  public OGRVectorDataSource(Projection dataProjection, StyleSelector selector, String rootPath) {
    this(OGRVectorDataSourceModuleJNI.new_OGRVectorDataSource__SWIG_0(Projection.getCPtr(dataProjection), dataProjection, StyleSelector.getCPtr(selector), selector, rootPath), true);
    // director_connect must come after this(...), because it needs the swigCPtr and swigCMemOwn
    // that the delegated constructor set.
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public OGRVectorDataSource(Projection dataProjection, StyleSelector selector, OGRVectorDataBase dataBase, int dataSourceIndex) {
    // The database is passed as a handle plus its wrapper; a null dataBase becomes handle 0
    // through getCPtr.
    this(OGRVectorDataSourceModuleJNI.new_OGRVectorDataSource__SWIG_1(Projection.getCPtr(dataProjection), dataProjection, StyleSelector.getCPtr(selector), selector, OGRVectorDataBase.getCPtr(dataBase), dataBase, dataSourceIndex), true);
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getCodePage() {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getCodePage(swigCPtr, this);
  }

  public void setCodePage(String codePage) {
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_setCodePage(swigCPtr, this, codePage);
  }

  public GeometrySimplifier getGeometrySimplifier() {
    long cPtr = OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getGeometrySimplifier(swigCPtr, this);
    // Handle 0 gives null; otherwise the simplifier is wrapped with ownership true.
    return (cPtr == 0) ? null : GeometrySimplifier.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setGeometrySimplifier(GeometrySimplifier simplifier) {
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_setGeometrySimplifier(swigCPtr, this, GeometrySimplifier.getCPtr(simplifier), simplifier);
  }

  public MapBounds getDataExtent() {
    // The returned native bounds are wrapped in a new MapBounds with ownership true.
    return new MapBounds(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getDataExtent(swigCPtr, this), true);
  }

  public int getFeatureCount() {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getFeatureCount(swigCPtr, this);
  }

  public OGRGeometryType getGeometryType() {
    // An integer code the enum does not define makes swigToEnum throw IllegalArgumentException.
    return OGRGeometryType.swigToEnum(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getGeometryType(swigCPtr, this));
  }

  public void add(VectorElement vectorElement) {
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_add(swigCPtr, this, VectorElement.getCPtr(vectorElement), vectorElement);
  }

  public boolean remove(VectorElement element) {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_remove(swigCPtr, this, VectorElement.getCPtr(element), element);
  }

  public boolean isCommitted() {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_isCommitted(swigCPtr, this);
  }

  public VectorElementVector commit() {
    // commit and rollback each wrap their native result in a new VectorElementVector that owns it.
    return new VectorElementVector(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_commit(swigCPtr, this), true);
  }

  public VectorElementVector rollback() {
    return new VectorElementVector(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_rollback(swigCPtr, this), true);
  }

  public StringVector getFieldNames() {
    return new StringVector(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getFieldNames(swigCPtr, this), true);
  }

  public boolean createField(String fieldName, OGRFieldType type, int length) {
    // A null type throws NullPointerException before the native call; length is passed on
    // unchanged.
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_createField(swigCPtr, this, fieldName, type.swigValue(), length);
  }

  public boolean deleteField(int fieldIndex) {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_deleteField(swigCPtr, this, fieldIndex);
  }

  public VectorElementVector query(String sql, int limit) {
    return new VectorElementVector(OGRVectorDataSourceModuleJNI.OGRVectorDataSource_query(swigCPtr, this, sql, limit), true);
  }

  public VectorData loadElements(CullState cullState) {
    // For this exact class the virtual native call is used. For a Java subclass the Explicit
    // variant runs the native base implementation directly, so a subclass override that calls
    // super.loadElements does not loop back into itself through the director.
    long cPtr = (getClass() == OGRVectorDataSource.class) ? OGRVectorDataSourceModuleJNI.OGRVectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(cullState), cullState) : OGRVectorDataSourceModuleJNI.OGRVectorDataSource_loadElementsSwigExplicitOGRVectorDataSource(swigCPtr, this, CullState.getCPtr(cullState), cullState);
    // Handle 0 yields null rather than an empty VectorData.
    return (cPtr == 0) ? null : new VectorData(cPtr, true);
  }

  public boolean testCapability(String capability) {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_testCapability(swigCPtr, this, capability);
  }

  public static void setConfigOption(String key, String value) {
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_setConfigOption(key, value);
  }

  public static String getConfigOption(String key) {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_getConfigOption(key);
  }

  public void intersection(VectorElement vectorElement, VectorElementVector vectorElements) {
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_intersection(swigCPtr, this, VectorElement.getCPtr(vectorElement), vectorElement, VectorElementVector.getCPtr(vectorElements), vectorElements);
  }

  public String swigGetClassName() {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return OGRVectorDataSourceModuleJNI.OGRVectorDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // With ownership cleared, delete() only zeroes this class's handle and skips the native free
    // here.
    swigCMemOwn = false;
    this.delete();
  }

  public void swigReleaseOwnership() {
    // Both sides are updated: the Java flag decides whether delete() frees the object, and
    // change_ownership passes the same choice to the native side.
    swigCMemOwn = false;
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OGRVectorDataSourceModuleJNI.OGRVectorDataSource_change_ownership(this, swigCPtr, true);
  }

}
