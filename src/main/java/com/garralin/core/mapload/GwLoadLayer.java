/*
 * Wraps one raster tile base map. The constructor builds an HTTP tile source over the given URL
 * template and projection, wraps it in a RasterTileLayer and points the source at the shared cache
 * directory, creating that directory first if it is missing.
 */
package com.garralin.core.mapload;

import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.projections.Projection;

import java.io.File;

/**
 * 底图加载
 */
public class GwLoadLayer {
    //图层
    private TileLayer tileLayer = null;
    //图片管理
    private HTTPTileDataSource dataSource = null;
    //加载url
    private String loadUrl = "";

    public GwLoadLayer(String url, Projection proj) {
        loadUrl = url;
        dataSource = new HTTPTileDataSource(1, 18, loadUrl, proj);
        tileLayer = new RasterTileLayer(dataSource);
        // The directory must exist before setCachePath runs; mkdirs also creates missing parents,
        // and its boolean result is ignored.
        File file = new File(MapLoadCommon.CACHE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        dataSource.setCachePath(false, MapLoadCommon.CACHE_PATH);
    }

    /**
     * @return TileLayer
     */
    public TileLayer getTileLayer() {
        return tileLayer;
    }

    /***
     * @return 底图对应url
     */
    public String getLoadUrl() {
        return loadUrl;
    }

    /***
     * 设置显隐
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        // Only toggles display; the layer object and its data source are kept, so it can be shown
        // again later.
        tileLayer.setVisible(isVisible);
    }

}
