/*
 * Declares the native entry points behind GDALRasterTileDataSource, plus the static callbacks
 * native code uses to reach a Java object's overridable methods. Each callback receives the Java
 * instance and forwards to it, turning raw addresses into wrappers and back.
 */
package com.garralin.mobile.datasources;

import com.garralin.mobile.core.MapTile;
import com.garralin.mobile.datasources.components.TileData;

import java.io.IOException;

public class GDALRasterTileDataSourceModuleJNI {

    /**
     * swig_module_init runs once when the class loads, before any native method declared here can
     * be called.
     */
    static
    {
        swig_module_init();
    }  

    public final static native long new_GDALRasterTileDataSource__SWIG_0(int jarg1, int jarg2, String jarg3) throws IOException;

    public final static native long new_GDALRasterTileDataSource__SWIG_1(int jarg1, int jarg2, String jarg3, String jarg4) throws IOException;

    public final static native long GDALRasterTileDataSource_getDataExtent(long jarg1, GDALRasterTileDataSource jarg1_);

    public final static native long GDALRasterTileDataSource_loadTile(long jarg1, GDALRasterTileDataSource jarg1_, long jarg2, MapTile jarg2_);

    /**
     * Non-virtual entry that runs the base implementation without dispatching back to Java, used
     * for subclasses.
     */
    public final static native long GDALRasterTileDataSource_loadTileSwigExplicitGDALRasterTileDataSource(long jarg1, GDALRasterTileDataSource jarg1_, long jarg2, MapTile jarg2_);

    public final static native void delete_GDALRasterTileDataSource(long jarg1);

    public final static native long GDALRasterTileDataSource_SWIGSmartPtrUpcast(long jarg1);

    public final static native String GDALRasterTileDataSource_swigGetClassName(long jarg1, GDALRasterTileDataSource jarg1_);

    public final static native Object GDALRasterTileDataSource_swigGetDirectorObject(long jarg1, GDALRasterTileDataSource jarg1_);

    public static int SwigDirector_GDALRasterTileDataSource_getMinZoom(GDALRasterTileDataSource self) {
      return self.getMinZoom();
    }

    public static int SwigDirector_GDALRasterTileDataSource_getMaxZoom(GDALRasterTileDataSource self) {
      return self.getMaxZoom();
    }

    /**
     * Wraps the incoming tile address in an owning MapTile, calls the Java loadTile, and returns
     * the result's address, or 0 when loadTile returns null.
     */
    public static long SwigDirector_GDALRasterTileDataSource_loadTile(GDALRasterTileDataSource self, long mapTile) {
      return TileData.getCPtr(self.loadTile(new MapTile(mapTile, true)));
    }

    public static void SwigDirector_GDALRasterTileDataSource_notifyTilesChanged(GDALRasterTileDataSource self, boolean expired) {
      self.notifyTilesChanged(expired);
    }

    public final static native void GDALRasterTileDataSource_change_ownership(GDALRasterTileDataSource obj, long cptr, boolean take_or_release);
    /**
     * GDALRasterTileDataSource's constructors pass the current ownership flag and true for
     * weak_global.
     */
    public final static native void GDALRasterTileDataSource_director_connect(GDALRasterTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
    private final static native void swig_module_init();
}
