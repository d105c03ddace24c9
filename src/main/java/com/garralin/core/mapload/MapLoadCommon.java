/*
 * Holds the shared storage paths and the tile URL templates for the tianditu map service. Every
 * value is computed once, when the class loads. CACHE_PATH is read from external storage at that
 * moment. String.format puts the service key in place of %s in each template, while the {x}, {y}
 * and {z} placeholders pass through untouched, left for the tile source to fill for each requested
 * tile.
 */
package com.garralin.core.mapload;

import android.os.Environment;

import com.garralin.base.PathConstant;

import java.io.File;
import java.util.Locale;

/**
 * 底图saas地址
 */
public class MapLoadCommon {

    //key
    private static final String KEY_TIANDITU = "YOUR_TIANDITU_KEY";
    //本地缓存文件夹
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/geowaymap" + "/cache/";
    //本地离线文件夹
    public static final String OFFLINE_MAPS = PathConstant.OFFLINE_MAPS;

    //天地图-墨卡托卫星地图
    public static final String TDT_Satellite_Mercator = String.format(Locale.getDefault(), "https://t0.tianditu.gov.cn/DataServer?T=img_w&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    //天地图-墨卡托卫星图上标注注记
    public static final String TDT_Satellite_Label_Mercator = String.format(Locale.getDefault(), "https://t1.tianditu.gov.cn/DataServer?T=cia_w&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    //天地图-墨卡托矢量地图
    public static final String TDT_Street_Mercator = String.format(Locale.getDefault(), "https://t2.tianditu.gov.cn/DataServer?T=vec_w&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    //天地图-墨卡托矢量地图标注
    public static final String TDT_Street_Lable_Mercator = String.format(Locale.getDefault(), "https://t3.tianditu.gov.cn/DataServer?T=cva_w&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);


    //4326
    public static final String Url_Satellite_Wgs84 = String.format(Locale.getDefault(), "https://t0.tianditu.gov.cn/DataServer?T=img_c&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    /**
     * These three, like the one above, differ from their Mercator counterparts only in the _c
     * suffix of the T parameter; they use the same host prefix and key.
     */
    public static final String Url_Satellite_Label_Wgs84 = String.format(Locale.getDefault(), "https://t1.tianditu.gov.cn/DataServer?T=cia_c&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    public static final String Url_Street_Wgs84 = String.format(Locale.getDefault(), "https://t2.tianditu.gov.cn/DataServer?T=vec_c&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);
    public static final String Url_Street_Lable_Wgs84 = String.format(Locale.getDefault(), "https://t3.tianditu.gov.cn/DataServer?T=cva_c&x={x}&y={y}&l={z}&tk=%s", KEY_TIANDITU);


}
