/*
 * Draws one detail view's captured shape and media markers on a MapView in EPSG4326
 * longitude/latitude. A static init stores the context and map and sets the base projection;
 * getInstance then lazily builds one shared helper that adds its own vector layer, and throws
 * until init has run. Shape polygons, direction markers keyed by media id and a single
 * capture-range polygon all live in that layer's data source, so each load first removes whatever
 * element it replaces. onDestory drops the static references, so a later init and getInstance
 * build a fresh helper.
 */
package com.garralin.core.mapload;

import android.content.Context;
import android.text.TextUtils;

import com.garralin.core.Common;
import com.garralin.core.R;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.Media;
import com.garralin.core.bean.VideoLocation;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.PhotoRangeCalculate;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.MarkerStyle;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Polygon;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import garralin.tdtlibrary.util.PubDef;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随手拍详情地图操作助手类
 */
public class TbDetailMapHelper {

    /**
     * The single shared instance; it is reset only by onDestory.
     */
    private static TbDetailMapHelper helper;
    /**
     * Static state set by init; getInstance refuses to run while either this or mMapView is null.
     */
    private static Context context;
    private static MapView mMapView;

    /**
     * Polygons added by the last loadGalleryShape call, kept so that the next call can remove
     * exactly those.
     */
    private List<Polygon> mPolygonList = new ArrayList<>();

    private LocalVectorDataSource dataSource;
    private VectorLayer vectorLayer;

    private Marker playingVideoMaker;
    /**
     * The one capture-range footprint currently drawn; it is removed before any marker load or
     * video update draws a new one.
     */
    private Polygon playingPolygon;
    /**
     * Base projection read at construction; every marker and polygon position is converted into
     * it.
     */
    private Projection m_proj;

    //记录当前图层上各媒体的方向标记,作为类成员以便于清除
    private Hashtable<String, Marker> arrowMarkers;

    /**
     * Must run before getInstance. Because EPSG4326 is set here, the data source and m_proj built
     * later by the constructor use longitude/latitude coordinates.
     */
    public static void init(Context mContext, MapView mapView) {
        context = mContext;
        mMapView = mapView;
        mMapView.getOptions().setBaseProjection(new EPSG4326());
    }

    /**
     * Runs only through getInstance, after init, because it reads the static map view to build a
     * KD-tree indexed data source and attach the new layer to the map.
     */
    private TbDetailMapHelper() {
        arrowMarkers = new Hashtable<String, Marker>();
        dataSource = new LocalVectorDataSource(mMapView.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        vectorLayer = new VectorLayer(dataSource);
        mMapView.getLayers().add(vectorLayer);
        m_proj = mMapView.getOptions().getBaseProjection();
    }

    /**
     * Throws a RuntimeException until init has set both context and map view; the first call after
     * that creates the helper under a class lock.
     */
    public static TbDetailMapHelper getInstance() {
        if (context == null || mMapView == null) {
            throw new RuntimeException("环境未初始化,请先调用init方法");
        }
        if (helper == null) {
            synchronized (TbDetailMapHelper.class) {
                if (helper == null) {
                    helper = new TbDetailMapHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 加载随手拍shape
     */
    public void loadGalleryShape(String shape) {
        // The previous polygons are removed first, so an empty or unreadable shape still clears
        // the old outline.
        if (CollectionUtil.isNotEmpty(mPolygonList)) {
            for (Polygon polygon : mPolygonList) {
                dataSource.remove(polygon);
            }
            mPolygonList.clear();
        }
        if (TextUtils.isEmpty(shape)) {
            return;
        }
        if (!TextUtils.isEmpty(shape)) {
            WKTReader reader = new WKTReader();
            Geometry geom;
            // A WKT parse failure shows a toast and leaves the map with no shape.
            try {
                geom = reader.read(shape);
            } catch (Exception e) {
                ToastUtil.showMsg(context, "随手拍详情加载shape失败!");
                return;
            }
            List<Polygon> polygonList;
            // In GCJ-02 mode the geometry goes through the GCJ-02 converter; otherwise it is
            // placed as is. Both paths get the same two colour values.
            if (Common.is_gcj02) {
                polygonList = MapUtil.getGcj02PolygonListFromGeom(m_proj, geom, 0xFF0000, 0xFF7CFC00);
            } else {
                polygonList = MapUtil.getPolygonListFromGeom(m_proj, geom, 0xFF0000, 0xFF7CFC00);
            }
            // Each returned polygon is both tracked and added to the layer; a null or empty list
            // adds nothing.
            if (polygonList != null && polygonList.size() > 0) {
                for (Polygon polygon : polygonList) {
                    mPolygonList.add(polygon);
                    dataSource.add(polygon);
                }
            }
        }

    }

    /**
     * 可视区域调整到指定坐标范围
     */
    public void zoomToBound(List<GeoPoint> gomPos) {
        // Null or empty input leaves the view unchanged.
        if (CollectionUtil.isEmpty(gomPos)) {
            return;
        }

        // In GCJ-02 mode the points are shifted into a new list, and the caller's list is not
        // reassigned.
        if (Common.is_gcj02) {
            List<GeoPoint> geoPoints = new ArrayList<>();
            for (GeoPoint geoPoint : gomPos) {
                geoPoints.add(GCJ02Util.gps84ToGcj02Geo(geoPoint));
            }
            gomPos = geoPoints;
        }
        //调整指定坐标点到聚焦位置
        MapBounds gomMapBounds = MapUtil.getMapBounds(m_proj, (ArrayList) gomPos);
        if (gomMapBounds == null) {
            return;
        }

        // The fit area starts below the status bar and ends above a bottom band of half the real
        // screen height plus 54dp and another 90dp. Example: height 2000px, real height 2000px,
        // density 3 gives 2000 - (1000 + 162) - 270 = 568, so the bounds are fitted into y 0 to
        // 568 below the status bar.
        ScreenPos screenPos1 = new ScreenPos(0, DensityUtil.getStatusBarHeight(context));
        ScreenPos screenPos2 = new ScreenPos(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context) - ((int) (DensityUtil.getRealHeight(context) * 0.5) + DensityUtil.dip2px(context, 54)) - DensityUtil.dip2px(context, 90));
        ScreenBounds screenBounds = new ScreenBounds(screenPos1, screenPos2);
        mMapView.moveToFitBounds(gomMapBounds, screenBounds, false, 0.5f);
    }

    /**
     * 定位地图覆盖物
     *
     * @param gMedia
     */
    public void loadGMediaMarker(Media gMedia) {
        // Same as the two-argument form with the unselected style.
        loadGMediaMarker(gMedia, false);
    }

    /**
     * 定位地图覆盖物
     *
     * @param gMedia
     */
    public void loadGMediaMarker(Media gMedia, boolean selected) {
        MapPos mapPos;
        // Any previous footprint is removed whichever media it belonged to, so only the latest
        // selected media keeps one.
        if (playingPolygon != null) {
            dataSource.remove(playingPolygon);
            playingPolygon = null;
        }
        // An existing marker for this media id is replaced, not duplicated.
        if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.getId())) {
            Marker arrowMaker = arrowMarkers.get(gMedia.getId());
            dataSource.remove(arrowMaker);
            arrowMarkers.remove(gMedia.getId());
        }
        Marker arrowMaker = null;
        // Photos always get a marker; the azimuth string is parsed with Float.parseFloat, so an
        // empty or non-numeric value throws here.
        if (gMedia.getType() == Media.TYPE_PHOTO) {
            if (Common.is_gcj02) {
                mapPos = GCJ02Util.gps84ToGcj02(gMedia.getLat(), gMedia.getLon());
            } else {
                mapPos = new MapPos(gMedia.getLon(), gMedia.getLat());
            }
            arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getMSB(selected));
            // Example: azimuth 90 gives (360 - 90) % 360 = 270, and azimuth 0 gives 0. An azimuth
            // above 360 stays negative, because Java's % keeps the sign.
            arrowMaker.setRotation((360f - Float.parseFloat(gMedia.getAzimuth())) % 360);

        } else if (gMedia.getType() == Media.TYPE_2DFLY) {
            // A 2D-fly media with an empty azimuth gets neither a marker nor a footprint.
            if (!TextUtils.isEmpty(gMedia.getAzimuth())) {
                if (Common.is_gcj02) {
                    mapPos = GCJ02Util.gps84ToGcj02(gMedia.getLat(), gMedia.getLon());
                } else {
                    mapPos = new MapPos(gMedia.getLon(), gMedia.getLat());
                }
                arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getPlaneMSB(selected));
                arrowMaker.setRotation((360f - Float.parseFloat(gMedia.getAzimuth())) % 360);

                // 计算航拍片的拍摄范围
                if (selected) {
                    // Brings azimuths from -360 upward into 0 to 360: -30 becomes 330, 400 becomes
                    // 40.
                    double azimuth = (Double.parseDouble(gMedia.getAzimuth()) + 360) % 360;

                    // The footprint is computed from altitude, the normalised azimuth, the yuntai
                    // value and the fixed view angle, placed at the media's own longitude and
                    // latitude.
                    Polygon pg = PhotoRangeCalculate.getPhotoRangePolygon(context, m_proj, gMedia.getAltitude(), azimuth, gMedia.getYuntai(), PhotoRangeCalculate.VIEW_OF_ANGEL, gMedia.getLon(), gMedia.getLat(), getPlanePhotoRangeSB().buildStyle());

                    // Stored even when null; a null value just means there is nothing to remove
                    // later.
                    playingPolygon = pg;
                    if (pg != null) {
                        dataSource.add(pg);
                    }
                }
            }
        } else if (gMedia.getType() == Media.TYPE_VIDEO || gMedia.getType() == Media.TYPE_PLANE_VEDIO) {
            // Video types parse the videorecord JSON, and only the first track item places this
            // initial marker and footprint.
            VideoLocation videoLocation = getVideoLocation(gMedia);
            if (videoLocation != null && videoLocation.itemsList != null && videoLocation.itemsList.size() > 0) {
                if (Common.is_gcj02) {
                    // gps84ToGcj02 takes latitude first, so y goes before x, matching the photo
                    // branch.
                    mapPos = GCJ02Util.gps84ToGcj02(videoLocation.itemsList.get(0).y, videoLocation.itemsList.get(0).x);
                } else {
                    mapPos = new MapPos(videoLocation.itemsList.get(0).x, videoLocation.itemsList.get(0).y);
                }
                // Plane videos use the smaller plane marker style; ordinary videos use the sector
                // style that changes with selection.
                if (gMedia.getType() == Media.TYPE_PLANE_VEDIO) {
                    arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getPlaneMSB(selected));
                } else {
                    arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getMSB(selected));
                }

                arrowMaker.setRotation((float) (360 - videoLocation.itemsList.get(0).angel) % 360);
                if (selected) {
                    if (gMedia.getType() == Media.TYPE_PLANE_VEDIO) {
                        double azimuth = (videoLocation.itemsList.get(0).angel + 360) % 360;

                        Polygon pg = PhotoRangeCalculate.getPhotoRangePolygon(context, m_proj, videoLocation.itemsList.get(0).altitude, azimuth, videoLocation.itemsList.get(0).yuntai, PhotoRangeCalculate.VIEW_OF_ANGEL, videoLocation.itemsList.get(0).x, videoLocation.itemsList.get(0).y, getPlanePhotoRangeSB().buildStyle());

                        playingPolygon = pg;
                        if (pg != null) {
                            dataSource.add(pg);
                        }
                    }

                }
            }
        }
        // Other media types, and 2D-fly or video media without usable data, leave no marker and no
        // id entry.
        if (arrowMaker != null) {
            dataSource.add(arrowMaker);
            arrowMarkers.put(gMedia.getId(), arrowMaker);
        }
    }

    /**
     * 外部通知时间，更新播放视频marker位置
     *
     * @param gMedia
     * @param currentIndex
     */
    public void updateVideoMarker(Media gMedia, int currentIndex, boolean selected) {
        // Called repeatedly during playback: each call removes the footprint and this media's
        // marker, then redraws both at track item currentIndex.
        if (gMedia == null) {
            return;
        }
        // Non-video media are ignored entirely, and nothing is removed for them.
        if (gMedia.getType() != Media.TYPE_VIDEO && gMedia.getType() != Media.TYPE_PLANE_VEDIO) {
            return;
        }
        // 删除旧的空间覆盖物
        if (playingPolygon != null) {
            dataSource.remove(playingPolygon);
            playingPolygon = null;
        }
        if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.getId())) {
            Marker arrowMaker = arrowMarkers.get(gMedia.getId());
            dataSource.remove(arrowMaker);
            arrowMarkers.remove(gMedia.getId());
        }
        VideoLocation videoLocation = getVideoLocation(gMedia);
        // An index outside the track leaves the old marker removed and draws nothing. With five
        // items, index 5 makes the arrow disappear instead of staying at the last point.
        if (videoLocation != null && videoLocation.itemsList != null && videoLocation.itemsList.size() > 0 && currentIndex >= 0 && currentIndex < videoLocation.itemsList.size()) {
            MapPos mapPos;
            if (Common.is_gcj02) {
                mapPos = GCJ02Util.gps84ToGcj02(videoLocation.itemsList.get(currentIndex).y, videoLocation.itemsList.get(currentIndex).x);
            } else {
                mapPos = new MapPos(videoLocation.itemsList.get(currentIndex).x, videoLocation.itemsList.get(currentIndex).y);
            }
            Marker arrowMaker;
            if (gMedia.getType() == Media.TYPE_PLANE_VEDIO) {
                arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getPlaneMSB(selected));
            } else {
                arrowMaker = new Marker(MapUtil.getPosOnMapFrom84(m_proj, mapPos), getMSB(selected));
            }
            arrowMaker.setRotation((float) (360 - videoLocation.itemsList.get(currentIndex).angel) % 360);
            if (selected) {
                if (gMedia.getType() == Media.TYPE_PLANE_VEDIO) {
                    // Same normalisation as for photos: an angle of -30 gives a footprint azimuth
                    // of 330.
                    double azimuth = (videoLocation.itemsList.get(currentIndex).angel + 360) % 360;

                    Polygon pg = PhotoRangeCalculate.getPhotoRangePolygon(context, m_proj, videoLocation.itemsList.get(currentIndex).altitude, azimuth, videoLocation.itemsList.get(currentIndex).yuntai, PhotoRangeCalculate.VIEW_OF_ANGEL, videoLocation.itemsList.get(currentIndex).x, videoLocation.itemsList.get(currentIndex).y, getPlanePhotoRangeSB().buildStyle());

                    playingPolygon = pg;
                    if (pg != null) {
                        dataSource.add(pg);
                    }
                }
            }
            if (arrowMaker != null) {
                dataSource.add(arrowMaker);
                arrowMarkers.put(gMedia.getId(), arrowMaker);
            }
        }
    }

    /**
     * Parses the media's videorecord JSON into a VideoLocation. Any JSONException, including a
     * missing required key such as endtime, timeinterval, items, position or angel, returns null
     * instead of a partial object. An items entry that is not an object throws ClassCastException,
     * which is not caught here.
     */
    public static VideoLocation getVideoLocation(Media gMedia) {
        VideoLocation videoLocation = null;
        try {
            JSONObject json = new JSONObject(gMedia.getVideorecord());
            videoLocation = new VideoLocation();
            // Accepts either starttime or the spelling startime.
            if (json.has("starttime")) {
                videoLocation.starttime = json.getDouble("starttime");
            } else {
                videoLocation.starttime = json.getDouble("startime");
            }
            videoLocation.endtime = json.getDouble("endtime");
            videoLocation.timeinterval = json.getInt("timeinterval");

            JSONArray jsonArray = json.getJSONArray("items");
            videoLocation.itemsList = new ArrayList<VideoLocation.Item>();
            VideoLocation.Item item;
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = (JSONObject) jsonArray.get(i);
                item = videoLocation.new Item();
                item.position = jsonObject.getInt("position");
                // Coordinates can come as x/y or as lon/lat, and x and y win when both are
                // present.
                if (jsonObject.has("x")) {
                    item.x = jsonObject.getDouble("x");
                } else {
                    item.x = jsonObject.getDouble("lon");
                }
                if (jsonObject.has("y")) {
                    item.y = jsonObject.getDouble("y");
                } else {
                    item.y = jsonObject.getDouble("lat");
                }
                item.angel = jsonObject.getDouble("angel");
                // 可选的高度和云台角
                if (jsonObject.has("altitude")) {
                    item.altitude = jsonObject.getDouble("altitude");
                }
                if (jsonObject.has("yuntai")) {
                    item.yuntai = jsonObject.getDouble("yuntai");
                }
                videoLocation.itemsList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            videoLocation = null;
        }
        return videoLocation;
    }

    /**
     * 删除图箭头
     *
     * @param gMedia
     */
    public void removeGMediaMarker(Media gMedia) {
        // Removes only this media's marker; any footprint stays until the next load, update or
        // removeAllGMediaMarkers.
        if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.getId())) {
            Marker arrowMaker = arrowMarkers.get(gMedia.getId());
            dataSource.remove(arrowMaker);
            arrowMarkers.remove(gMedia.getId());
        }
    }

    /**
     * 清空
     */
    public void removeAllGMediaMarkers() {
        // Removes every tracked marker and the footprint, but leaves the shape polygons from
        // loadGalleryShape.
        if (arrowMarkers != null) {
            for (String key : arrowMarkers.keySet()) {
                dataSource.remove(arrowMarkers.get(key));
            }
            arrowMarkers.clear();
        }
        // 删除旧的空间覆盖物
        if (playingPolygon != null) {
            dataSource.remove(playingPolygon);
            playingPolygon = null;
        }
    }

    /**
     * Selected markers use the red sector bitmap and others the orange one, both size 40 and
     * scaled with DPI.
     */
    private MarkerStyle getMSB(boolean selected) {
        if (selected) {
            return getSelMSB().buildStyle();
        } else {
            return getNomalMSB().buildStyle();
        }
    }

    private MarkerStyleBuilder getNomalMSB() {
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(context, R.mipmap.sector_orange));
        markerStyleBuilder.setScaleWithDPI(true);
        markerStyleBuilder.setSize(40);
        return markerStyleBuilder;
    }

    private MarkerStyleBuilder getSelMSB() {
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(context, R.mipmap.sector_red));
        markerStyleBuilder.setScaleWithDPI(true);
        markerStyleBuilder.setSize(40);
        return markerStyleBuilder;
    }

    /**
     * Both branches build the same orange sector at size 26, so selection does not change how
     * plane markers look.
     */
    private MarkerStyle getPlaneMSB(boolean selected) {
        if (selected) {
            return getPlaneMSBFromRes(R.mipmap.sector_orange).buildStyle();
        } else {
            return getPlaneMSBFromRes(R.mipmap.sector_orange).buildStyle();
        }
    }

    private MarkerStyleBuilder getPlaneMSBFromRes(int resId) {
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(context, resId));
        markerStyleBuilder.setScaleWithDPI(true);
        markerStyleBuilder.setSize(26);
        return markerStyleBuilder;
    }

    /**
     * Footprint style with fixed ARGB fill and outline colours and an outline width of 2.
     */
    private PolygonStyleBuilder getPlanePhotoRangeSB() {
        PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
        polygonStyleBuilder.setColor(new Color(0x33FF0000));
        LineStyleBuilder builder = new LineStyleBuilder();
        builder.setColor(new Color(0xFF0000FF));
        builder.setWidth(2);
        polygonStyleBuilder.setLineStyle(builder.buildStyle());
        return polygonStyleBuilder;
    }

    /**
     * 清空
     */
    public void clearGalleryShapes() {
        // Removes every element from the data source while the layer stays on the map;
        // arrowMarkers, mPolygonList and playingPolygon are not reset.
        if (dataSource != null) {
            dataSource.clear();
        }
    }

    /**
     * 移除随手拍地图覆盖物
     */
    public void removeAllGalleryShapes() {
        // Also detaches the layer from the map and empties the id and polygon collections; the
        // singleton itself is kept.
        if (dataSource != null) {
            dataSource.clear();
            mMapView.getLayers().remove(vectorLayer);
        }
        arrowMarkers.clear();
        mPolygonList.clear();

    }

    /**
     * 地图销毁
     * 注意:此函数不会销毁地图,地图内存释放交个生命周期结束
     */
    public static void onDestory() {
        // Only the static references are cleared; the next init and getInstance build a new helper
        // that adds its own layer.
        mMapView = null;
        context = null;
        helper = null;
    }
}
