package com.garralin.mobile.datasources;

import java.lang.reflect.Constructor;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.components.TileData;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.utils.Log;

/**
 * Tile data source that downloads terrain tiles from a url.
 */
public class TerrainTileDataSource extends TileDataSource {
  /**
   * Holds the same native address as the base class's private pointer. Each class clears its own
   * copy in delete().
   */
  private transient long swigCPtr;

  public TerrainTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(TerrainTileDataSourceModuleJNI.TerrainTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TerrainTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it. Ownership is cleared before the native
   * call, so a later call (for example from the finalizer after an explicit delete) only zeroes
   * the pointers. super.delete() then finds ownership already false and does not free the object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TerrainTileDataSourceModuleJNI.delete_TerrainTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	  /**
	   * Clears ownership first, so the delete() that follows drops the pointers without freeing
	   * the native object.
	   */
	  @SuppressWarnings("deprecation")
	protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete() and finalize() never free the native object. The native side is told
   * about the change through the JNI call.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_change_ownership(this, swigCPtr, true);
  }

  /**
   * A zero pointer yields null. A native object backed by a Java subclass comes back as that same
   * Java instance. Otherwise the wrapper class is looked up by name in
   * com.garralin.mobile.datasources and built with its (long, boolean) constructor. A class outside
   * that package, or one without that constructor, is logged and gives null.
   */
  public static TerrainTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    
    // At first try director cast feature:
    Object directObj = TerrainTileDataSourceModuleJNI.TerrainTileDataSource_swigGetDirectorObject(cPtr, null); 
    if (directObj != null) {
      // We have director object, so it is the instance of subclassed java class. Simply return it:
      return (TerrainTileDataSource)directObj;
    }

    // Get class name from default swig BaseClass. Then create object of that class using java reflection:
    String className = TerrainTileDataSourceModuleJNI.TerrainTileDataSource_swigGetClassName(cPtr, null);
    TerrainTileDataSource retObj = null;
    
    try {
      Class<?> retObjClass = Class.forName("com.garralin.mobile.datasources." + className);
      
      Class<?>[] ctorParamTypes = new Class<?>[] {long.class, boolean.class};
      // The values are boxed to Long and Boolean here and unboxed again by newInstance to match
      // the long and boolean constructor parameters.
      Object[] ctorParams = new Object[] {cPtr, cMemoryOwn};
      
      Constructor<?> cons = retObjClass.getDeclaredConstructor(ctorParamTypes);
      retObj = (TerrainTileDataSource)cons.newInstance(ctorParams);
    } catch (Exception e) {
      Log.error("garralin Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }

    return retObj;
  }

  /**
   * Constructs a new TerrainTileDataSource.
   * @param minZoom Minimum zoom level of the data source.
   * @param maxZoom Maximum zoom level of the data source.
   * @param baseURL The base url for downloading the tiles.
   * @param type Type of terrain data source
   */
  public TerrainTileDataSource(int minZoom, int maxZoom, String baseURL, TerrainTileDataSourceType type) {
    // The native object is created owned by this wrapper. director_connect must follow this(...),
    // because swigCPtr is only set there. It lets native calls to overridable methods reach Java
    // overrides.
    this(TerrainTileDataSourceModuleJNI.new_TerrainTileDataSource__SWIG_0(minZoom, maxZoom, baseURL, type.swigValue()), true);
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Constructs a new TerrainTileDataSource.
   * @param minZoom Minimum zoom level of the data source.
   * @param maxZoom Maximum zoom level of the data source.
   * @param baseURL The base url for downloading the tiles.
   */
  public TerrainTileDataSource(int minZoom, int maxZoom, String baseURL) {
    this(TerrainTileDataSourceModuleJNI.new_TerrainTileDataSource__SWIG_1(minZoom, maxZoom, baseURL), true);
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Constructs a new TerrainTileDataSource.
   * @param minZoom Minimum zoom level of the data source.
   * @param maxZoom Maximum zoom level of the data source.
   * @param baseURL The base url for downloading the tiles.
   * @param projection Projection of the tile data source
   * @param type Type of terrain data source
   */
  public TerrainTileDataSource(int minZoom, int maxZoom, String baseURL, Projection projection, TerrainTileDataSourceType type) {
    // Projection.getCPtr gives 0 for a null projection.
    this(TerrainTileDataSourceModuleJNI.new_TerrainTileDataSource__SWIG_2(minZoom, maxZoom, baseURL, Projection.getCPtr(projection), projection, type.swigValue()), true);
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Constructs a new TerrainTileDataSource.
   * @param minZoom Minimum zoom level of the data source.
   * @param maxZoom Maximum zoom level of the data source.
   * @param baseURL The base url for downloading the tiles.
   * @param projection Projection of the tile data source
   */
  public TerrainTileDataSource(int minZoom, int maxZoom, String baseURL, Projection projection) {
    this(TerrainTileDataSourceModuleJNI.new_TerrainTileDataSource__SWIG_3(minZoom, maxZoom, baseURL, Projection.getCPtr(projection), projection), true);
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Returns the base url for downloading the tiles.
   * @return The base url of the source.
   */
  public String getBaseURL() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getBaseURL(swigCPtr, this);
  }

  /**
   * Set base URL for remote server
   * @param baseURL New base url to be used
   */
  public void setBaseURL(String baseURL) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setBaseURL(swigCPtr, this, baseURL);
  }

  /**
   * Returns the subdomains to be used in the tile url. 
   * @return The subdomains to be used in the tile url.
   */
  public StringVector getSubdomains() {
    // The returned wrapper owns its native vector, so it is freed when that wrapper is deleted or
    // finalized.
    return new StringVector(TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getSubdomains(swigCPtr, this), true);
  }

  /**
   * Sets the subdomains to be used in the tile url. 
   * @param subdomains Subdomains
   */
  public void setSubdomains(StringVector subdomains) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setSubdomains(swigCPtr, this, StringVector.getCPtr(subdomains), subdomains);
  }

  /**
   * Use TMS urls scheme instead of Google.
   * @return If the TMS urls scheme should be used instead of Google.
   */
  public boolean isTMSScheme() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_isTMSScheme(swigCPtr, this);
  }

  /**
   * Set if TMS urls scheme should be used instead of Google.
   * @param tmsScheme If the TMS urls scheme should be used instead of Google.
   */
  public void setTMSScheme(boolean tmsScheme) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setTMSScheme(swigCPtr, this, tmsScheme);
  }

  /**
   * Is HTTP max-age header accepted in cache
   * @return True if cache max age check is accepted, false otherwise
   */
  public boolean isMaxAgeHeaderCheck() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_isMaxAgeHeaderCheck(swigCPtr, this);
  }

  /**
   * Should HTTP max-age header be accepted in cache
   * @param accept True if cache should be checked, false otherwise
   */
  public void setMaxAgeHeaderCheck(boolean accept) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setMaxAgeHeaderCheck(swigCPtr, this, accept);
  }

  /**
   * Returns the map with HTTP headers used with get requests for downloading map tile
   * @return The HTTP headers to be used with requests
   */
  public StringMap getHTTPHeaders() {
    return new StringMap(TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getHTTPHeaders(swigCPtr, this), true);
  }

  /**
   * Sets the map with HTTP headers used with get requests for downloading map tile
   * @param headers The HTTP headers to be used with requests
   */
  public void setHTTPHeaders(StringMap headers) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setHTTPHeaders(swigCPtr, this, StringMap.getCPtr(headers), headers);
  }

  /**
   * Loads the data of the given tile.
   * @param tile The tile which tile data to load.
   * @return The tile data. In case of the tile could not be loaded, null is returned.
   */
  public TileData loadTile(MapTile tile) {
    // Only an exact TerrainTileDataSource uses the virtual native call. A subclass calls the
    // explicit base implementation, so a Java override that calls super.loadTile does not route
    // back through the director into itself. A zero pointer becomes null.
    long cPtr = (getClass() == TerrainTileDataSource.class)
	        ? TerrainTileDataSourceModuleJNI.TerrainTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile)
	        : TerrainTileDataSourceModuleJNI.TerrainTileDataSource_loadTileSwigExplicitTerrainTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  /**
   * Returns the number of downloads performed since the creation or the last reset of the tile data source.
   * @return The number of downloads performed since the creation or the last reset of the tile data source.
   */
  public int getRequestCount() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getRequestCount(swigCPtr, this);
  }

  /**
   * Resets the number of downloads to be zero.
   */
  public void resetRequestCount() {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_resetRequestCount(swigCPtr, this);
  }

  /**
   * Set new maximum cache size for data source.
   * @param size New maximum cache size
   */
  public void setCacheSize(int size) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setCacheSize(swigCPtr, this, size);
  }

  /**
   * Set new cache path for data source.
   * @param enabled enabled or disable cache
   * @param path new cache path for data source
   */
  public void setCachePath(boolean enabled, String path) {
    TerrainTileDataSourceModuleJNI.TerrainTileDataSource_setCachePath(swigCPtr, this, enabled, path);
  }

  /**
   * Get type of this data source
   * @return Type of terrain data source
   */
  public TerrainTileDataSourceType getDataSourceType() {
    // Throws IllegalArgumentException if the native side returns a value no constant carries.
    return TerrainTileDataSourceType.swigToEnum(TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getDataSourceType(swigCPtr, this));
  }

  /**
   * Returns terrain maximum support level
   * @return terrain maximum support level
   */
  public int terrainMaxZoom() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_terrainMaxZoom(swigCPtr, this);
  }

  /**
   * Returns the bounds related to the tile data source.
   * @return The bounds related to the tile data source. 
   */
  public String getBounds() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_getBounds(swigCPtr, this);
  }

  /**
   * Protected so subclasses can override URL building. Native code reaches an override through
   * SwigDirector_TerrainTileDataSource_buildTileURL. The class test follows the same rule as
   * loadTile.
   */
  protected String buildTileURL(String baseURL, MapTile tile) {
    return (getClass() == TerrainTileDataSource.class)
	        ? TerrainTileDataSourceModuleJNI.TerrainTileDataSource_buildTileURL(swigCPtr, this, baseURL, MapTile.getCPtr(tile), tile)
	        : TerrainTileDataSourceModuleJNI.TerrainTileDataSource_buildTileURLSwigExplicitTerrainTileDataSource(swigCPtr, this, baseURL, MapTile.getCPtr(tile), tile);
  }

  public String swigGetClassName() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TerrainTileDataSourceModuleJNI.TerrainTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
