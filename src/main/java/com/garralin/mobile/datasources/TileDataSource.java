package com.garralin.mobile.datasources;

import java.lang.reflect.Constructor;

import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

/**
 * Class for loading the map tiles.
 * Each tile data source should either inherit this class or one of its subclasses.
 */
public class TileDataSource {
  /**
   * Protected so subclass delete() and director methods can clear ownership before the base
   * delete() runs.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public TileDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so repeated calls free the native object at most
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataSourceModuleJNI.delete_TileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

	  /**
	   * Clears ownership first, so the delete() that follows only zeroes the pointer.
	   */
	  @SuppressWarnings("deprecation")
	protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * A zero pointer gives null, and a Java-backed native object comes back as its Java instance.
   * Otherwise the class is found by name in com.garralin.mobile.datasources via its (long, boolean)
   * constructor. Failure is logged and gives null.
   */
  public static TileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    
    // At first try director cast feature:
    Object directObj = TileDataSourceModuleJNI.TileDataSource_swigGetDirectorObject(cPtr, null); 
    if (directObj != null) {
      // We have director object, so it is the instance of subclassed java class. Simply return it:
      return (TileDataSource)directObj;
    }

    // Get class name from default swig BaseClass. Then create object of that class using java reflection:
    String className = TileDataSourceModuleJNI.TileDataSource_swigGetClassName(cPtr, null);
    TileDataSource retObj = null;
    
    try {
      Class<?> retObjClass = Class.forName("com.garralin.mobile.datasources." + className);
      
      Class<?>[] ctorParamTypes = new Class<?>[] {long.class, boolean.class};
      Object[] ctorParams = new Object[] {cPtr, cMemoryOwn};
      
      Constructor<?> cons = retObjClass.getDeclaredConstructor(ctorParamTypes);
      retObj = (TileDataSource)cons.newInstance(ctorParams);
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }

    return retObj;
  }

  /**
   * Minimum zoom level, where the data source is visible.
   * @return Minimum zoom level, where the data source is visible.
   */
  public int getMinZoom() {
    // An exact TileDataSource uses virtual dispatch. A subclass calls the explicit base version,
    // so super.getMinZoom() from an override does not loop back through the director.
    return (getClass() == TileDataSource.class)
	        ? TileDataSourceModuleJNI.TileDataSource_getMinZoom(swigCPtr, this)
	        : TileDataSourceModuleJNI.TileDataSource_getMinZoomSwigExplicitTileDataSource(swigCPtr, this);
  }

  /**
   * Maximum zoom level, where the data source is visible. 
   * @return Maximum zoom level, where the data source is visible.
   */
  public int getMaxZoom() {
    // Same dispatch rule as getMinZoom.
    return (getClass() == TileDataSource.class)
	        ? TileDataSourceModuleJNI.TileDataSource_getMaxZoom(swigCPtr, this)
	        : TileDataSourceModuleJNI.TileDataSource_getMaxZoomSwigExplicitTileDataSource(swigCPtr, this);
  }

  /**
   * Returns the Projection of the data source.
   * @return The Projection of the data source.
   */
  public Projection getProjection() {
    long cPtr = TileDataSourceModuleJNI.TileDataSource_getProjection(swigCPtr, this);
    // A zero pointer gives null. Otherwise the polymorphic factory picks the most specific
    // projection wrapper, which owns the native object.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Set new tile size for the data source.
   * @param tileSize New tile size for data source.
   */
  public void setTileSize(int tileSize) {
    TileDataSourceModuleJNI.TileDataSource_setTileSize(swigCPtr, this, tileSize);
  }

  /**
   * Returns tile size of the data source.
   * @return Tile size of the data source.
   */
  public int getTileSize() {
    return TileDataSourceModuleJNI.TileDataSource_getTileSize(swigCPtr, this);
  }

  /**
   * Loads the data of the given tile.
   * @param tile The tile which tile data to load.
   * @return The tile data. In case of the tile could not be loaded, null is returned.
   */
  public TileData loadTile(MapTile tile) {
    long cPtr = TileDataSourceModuleJNI.TileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile);
    // A zero pointer means the tile could not be loaded and is returned as null.
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  /**
   * Notifies the data source that its tiles have changed.
   * @param removeTiles Whether the existing tiles should be removed.
   */
  public void notifyTilesChanged(boolean removeTiles) {
    // Same dispatch rule as getMinZoom, so an override can call super.notifyTilesChanged safely.
    if (getClass() == TileDataSource.class) {
      TileDataSourceModuleJNI.TileDataSource_notifyTilesChanged(swigCPtr, this, removeTiles);
    } else {
      TileDataSourceModuleJNI.TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(swigCPtr, this, removeTiles);
    }
  }

  /**
   * This method returns true if level (zoom) interval optimization is used. False returned otherwise.
   * @return True if level interval optimization is used, false otherwise.
   */
  public boolean isIntervalLevel() {
    return TileDataSourceModuleJNI.TileDataSource_isIntervalLevel(swigCPtr, this);
  }

  /**
   * Set if level (zoom) interval optimization is used.
   * @param intervalLevel New value for interval level optimization
   */
  public void setIntervalLevel(boolean intervalLevel) {
    TileDataSourceModuleJNI.TileDataSource_setIntervalLevel(swigCPtr, this, intervalLevel);
  }

  /**
   * Set known map bounds in map units.
   * @param bounds New bounds in map units.
   */
  public void setDataBounds(MapBounds bounds) {
    TileDataSourceModuleJNI.TileDataSource_setDataBounds(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  /**
   * Get known map bounds in map units.
   * @return Known map bounds for map data, in map units.
   */
  public MapBounds getDataBounds() {
    // The returned wrapper owns its native bounds object.
    return new MapBounds(TileDataSourceModuleJNI.TileDataSource_getDataBounds(swigCPtr, this), true);
  }

  /**
   * Protected constructors are used by subclasses. director_connect must run after this(...) has
   * stored the pointer, so native calls reach the subclass overrides.
   */
  protected TileDataSource() {
    this(TileDataSourceModuleJNI.new_TileDataSource__SWIG_0(), true);
    TileDataSourceModuleJNI.TileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected TileDataSource(int minZoom, int maxZoom) {
    this(TileDataSourceModuleJNI.new_TileDataSource__SWIG_1(minZoom, maxZoom), true);
    TileDataSourceModuleJNI.TileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected TileDataSource(int minZoom, int maxZoom, Projection projection) {
    this(TileDataSourceModuleJNI.new_TileDataSource__SWIG_2(minZoom, maxZoom, Projection.getCPtr(projection), projection), true);
    TileDataSourceModuleJNI.TileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String swigGetClassName() {
    return TileDataSourceModuleJNI.TileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TileDataSourceModuleJNI.TileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
