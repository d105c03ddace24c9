/*
 * Java side of a native vector data source opened from a database path with a projection and a
 * style selector. It exposes metadata (extent, feature count, geometry type, field names), queries
 * that take a condition and a limit, and intersection and selection against a given element. It
 * follows the same wrapper pattern as GDALRasterTileDataSource: its own address in swigCPtr, an
 * upcast address for VectorDataSource, ownership in the inherited swigCMemOwn, and a director link
 * so native code can call Java overrides. Results come back as new owning wrappers;
 * getGeometrySimplifier and loadElements return null for a 0 address.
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

public class GeoPkgDataSource extends VectorDataSource {
  private long swigCPtr;
  
  /**
   * The superclass gets the upcast address and the ownership flag; this class keeps the original
   * address for its own calls.
   */
  public GeoPkgDataSource(long cPtr, boolean cMemoryOwn) {
    super(GeoPkgDataSourceModuleJNI.GeoPkgDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GeoPkgDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * This level is freed only while owned, and because the flag is shared, super.delete() then sees
   * it cleared. A repeat call finds swigCPtr at 0 and only reaches super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GeoPkgDataSourceModuleJNI.delete_GeoPkgDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  /**
   * Ownership is dropped before delete(), so the native object survives and only the Java
   * addresses are zeroed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * Java stops freeing the native object, and the director link is switched to released on the
   * native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_change_ownership(this, swigCPtr, true);
  }
  
  /**
   * If native code already holds a director object for this pointer, that Java instance is
   * returned, so a subclass comes back as itself. Otherwise the native class name picks the class
   * to build (GeoPkgDataSource loads com.garralin.mobile.datasources.GeoPkgDataSource) through its
   * (long, boolean) constructor. A missing class, a missing constructor, a failed cast or any
   * other exception is logged and gives null.
   */
  public static GeoPkgDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    } else {
      Object swigDirectorObject = GeoPkgDataSourceModuleJNI.GeoPkgDataSource_swigGetDirectorObject(cPtr, null);
      if (swigDirectorObject != null) {
        return (GeoPkgDataSource)swigDirectorObject;
      } else {
        String swigClassName = GeoPkgDataSourceModuleJNI.GeoPkgDataSource_swigGetClassName(cPtr, null);
        GeoPkgDataSource swigResult = null;
        
        try {
          Class<?> clazz = Class.forName("com.garralin.mobile.datasources." + swigClassName);
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(new Class<?>[] { Long.TYPE, Boolean.TYPE });
          swigResult = (GeoPkgDataSource)constructor.newInstance(new Object[] { cPtr, cMemoryOwn });
        } catch (Exception e) {
          Log.error("garralin Mobile SDK: Could not instantiate class: " + swigClassName+ " error: " + e.getMessage());
          swigResult = null;
        }
        return swigResult;
      }
    }
  }
  
  /**
   * Projection and style selector are passed by address. The director is connected only after the
   * owning wrapper exists, so native callbacks can reach this object.
   */
  public GeoPkgDataSource(Projection projection, StyleSelector styleSelector, String databasePath) {
    this(GeoPkgDataSourceModuleJNI.new_GeoPkgDataSource(Projection.getCPtr(projection), projection, StyleSelector.getCPtr(styleSelector), styleSelector, databasePath), true);
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    
  }

  public String getCodePage() {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getCodePage(swigCPtr, this);
  }

  public void setCodePage(String codePage) {
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_setCodePage(swigCPtr, this, codePage);
  }

  public GeometrySimplifier getGeometrySimplifier() {
    // A 0 address gives null; any other address is wrapped through
    // GeometrySimplifier.swigCreatePolymorphicInstance instead of a plain constructor, so the
    // concrete class is chosen there.
    long cPtr = GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getGeometrySimplifier(swigCPtr, this);
    return (cPtr == 0) ? null : GeometrySimplifier.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setGeometrySimplifier(GeometrySimplifier simplifier) {
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_setGeometrySimplifier(swigCPtr, this, GeometrySimplifier.getCPtr(simplifier), simplifier);
  }

  public MapBounds getDataExtent() {
    return new MapBounds(GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getDataExtent(swigCPtr, this), true);
  }

  public int getFeatureCount() {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getFeatureCount(swigCPtr, this);
  }

  public OGRGeometryType getGeometryType() {
    // The native code is turned into a constant by OGRGeometryType.swigToEnum.
    return OGRGeometryType.swigToEnum(GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getGeometryType(swigCPtr, this));
  }

  public StringVector getFieldNames() {
    // Each call returns a new StringVector that owns its native list.
    return new StringVector(GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getFieldNames(swigCPtr, this), true);
  }

  public VectorElementVector query(String where, int limit) {
    // where and limit go to native code unchanged, and the returned vector owns the results.
    return new VectorElementVector(GeoPkgDataSourceModuleJNI.GeoPkgDataSource_query(swigCPtr, this, where, limit), true);
  }

  public VectorData loadElements(CullState cullState) {
    // Only an exact GeoPkgDataSource uses the virtual native call. A subclass calls the explicit
    // base version, so an override that calls super.loadElements does not dispatch back into
    // itself.
    long cPtr = (getClass() == GeoPkgDataSource.class)
      ? GeoPkgDataSourceModuleJNI.GeoPkgDataSource_loadElements(swigCPtr, this, CullState.getCPtr(cullState), cullState)
      : GeoPkgDataSourceModuleJNI.GeoPkgDataSource_loadElementsSwigExplicitGeoPkgDataSource(swigCPtr, this, CullState.getCPtr(cullState), cullState);
    return (cPtr == 0) ? null : new VectorData(cPtr, true);
  }

  public boolean testCapability(String capability) {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_testCapability(swigCPtr, this, capability);
  }

  /**
   * Takes no instance address, so it works on module-level native state rather than on one data
   * source.
   */
  public static void setConfigOption(String key, String value) {
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_setConfigOption(key, value);
  }

  public static String getConfigOption(String key) {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_getConfigOption(key);
  }

  /**
   * Results go into the caller's resultVec instead of a return value.
   */
  public void intersection(VectorElement element, VectorElementVector resultVec) {
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_intersection__SWIG_0(swigCPtr, this, VectorElement.getCPtr(element), element, VectorElementVector.getCPtr(resultVec), resultVec);
  }

  /**
   * This overload also fills clipVecs, a second caller-supplied vector, alongside resultVecs.
   */
  public void intersection(VectorElement element, VectorElementVector resultVecs, VectorElementVector clipVecs) {
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_intersection__SWIG_1(swigCPtr, this, VectorElement.getCPtr(element), element, VectorElementVector.getCPtr(resultVecs), resultVecs, VectorElementVector.getCPtr(clipVecs), clipVecs);
  }

  public void select(VectorElement element, VectorElementVector resultVec) {
    // Like intersection, this writes its matches into the caller's resultVec.
    GeoPkgDataSourceModuleJNI.GeoPkgDataSource_select(swigCPtr, this, VectorElement.getCPtr(element), element, VectorElementVector.getCPtr(resultVec), resultVec);
  }

  public String swigGetClassName() {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_swigGetClassName(swigCPtr, this);
  }
  
  public Object swigGetDirectorObject() {
    return GeoPkgDataSourceModuleJNI.GeoPkgDataSource_swigGetDirectorObject(swigCPtr, this);
  }
  
}
