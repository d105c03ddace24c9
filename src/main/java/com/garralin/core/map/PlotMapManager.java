/*
 * Lets the user draw one or more polygons on a map view and exports them as WKT. Map taps, typed
 * coordinate text or WKT input become vertices of the shape in progress. Each vertex is shown as a
 * point, edge lines, edge-length labels, a fill polygon and an area label, each kind kept in its
 * own vector layer. multi moves a complete shape into the finished list, and the getWkt methods
 * turn that list into one JTS Polygon or MultiPolygon. addPos checks each new vertex and
 * moveAdjustPos each moved one for overlap with other shapes and for validity, leaving the verdict
 * in two shared flags. The call order is init, then getInstance, then start; adjust mode lets a
 * tapped vertex be nudged step by step.
 */
package com.garralin.core.map;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.garralin.core.Common;
import com.garralin.core.R;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.LatLonPointToWgsLatLonPointUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.MultiPolygonCheackUtil;
import com.garralin.core.util.PubDef;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.Variant;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.styles.PointStyle;
import com.garralin.mobile.styles.PointStyleBuilder;
import com.garralin.mobile.ui.ClickType;
import com.garralin.mobile.ui.MapClickInfo;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Point;
import com.garralin.mobile.vectorelements.Text;
import com.garralin.mobile.vectorelements.VectorElement;
import com.garralin.mobile.vectorelements.VectorElementVector;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import garralin.tdtlibrary.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lazily created singleton that holds all drawing state: the shape being drawn, the finished
 * shapes, the vertex picked for adjusting and the vector data sources that display them.
 */
public class PlotMapManager implements PlotMapAction {
    /**
     * Read from the map view in the constructor, after init has set it to EPSG4326. It is used for
     * every conversion between stored coordinates and map positions.
     */
    private Projection proj;
    private static PlotMapManager instance;
    /**
     * Set only by init. The constructor and the GWPolygon methods use these, so init must run
     * before the first getInstance call.
     */
    private static Context mContext;
    private static MapView mMapView;
    /**
     * Each entry was finished by multi and carries a delete marker tagged with its fid. This field
     * is set to null by removeAll.
     */
    private List<GWPolygon> gwPolygons;//画完的多边形图形
    /**
     * Created lazily by addPos and by addPosWithOutCheck. It is replaced by a fresh, empty shape
     * in multi and set to null by clear.
     */
    private GWPolygon currentGw;//当前正在画的多边形
    /**
     * Each element kind has one data source and one layer. start adds the layers in the order
     * polygon, line, point, distance text, label; the point and label layers get click listeners
     * there.
     */
    private LocalVectorDataSource pointVds;
    private VectorLayer pointLayer;
    private LocalVectorDataSource lineVds;
    private VectorLayer lineLayer;
    private LocalVectorDataSource distTextVds;
    private VectorLayer distTextLayer;
    private LocalVectorDataSource polygonVds;
    private VectorLayer polygonLayer;
    private LocalVectorDataSource polygonLabelVds;
    private VectorLayer polygonLabelLayer;
    /**
     * addSearchMarker clears this source first, so it holds at most one marker.
     */
    private LocalVectorDataSource m_PoiMarker = null;      //标注数据源
    private VectorLayer m_layour_PoiMarker = null;         //标注图层
    /**
     * Raster tile layer for zoom levels 1 to 18, built in the constructor from the URL template
     * below and added to the map by start.
     */
    private TileLayer regionLayer;
    private HTTPTileDataSource regionDataSource;

    /**
     * The tile data source fills the {x}, {y} and {z} placeholders of this template for each tile
     * request.
     */
    private final String regionLayerUrl = "http://203.0.113.10:8091/mapserver/vmap/tl_xzq/getMAP?x={x}&y={y}&l={z}&styleId=tl_xzq";
    /**
     * adjustPoint, adjustGw and adjustIndex are set together by the point-layer click listener.
     * adjustIndex stays -1 until a vertex is picked.
     */
    private Point adjustPoint;//当前调节的点元素
    private GWPolygon adjustGw;//当前调整图形
    private int adjustIndex = -1;//调整点位于当前图形的坐标集合的下标

    private Marker poiCurrentMarker;//搜索位置标注
    private boolean isAdjust;//是否调整图形
    /**
     * Results of the last check. Written by checkIegal and checkUpdateIegal, cleared by
     * setWktWithOutCheck, and read by callers afterwards.
     */
    private boolean isCover;//是否覆盖
    /**
     * isCover and isIllegal are reset together at the start of each check. An overlap returns
     * before the validity test, so one check never sets both.
     */
    private boolean isIllegal;//是否不合法
    /**
     * Metadata keys stored on the drawn elements. The point-layer listener reads the polygon id
     * and point index to find the tapped vertex. The label-layer listener reads the delete id to
     * find the shape to remove.
     */
    private static final String KEY_POLYGON_ID = "key_polygon_id";//多边形id
    private static final String KEY_POINT_INDEX = "key_point_index";//点下标
    private static final String KEY_LINE_INDEX = "key_line_index";//线元素下标
    private static final String KEY_DIST_INDEX = "key_dist_index";//长度文本标注下标
    private static final String KEY_ANGLE_INDEX = "key_angle_index";//角度文本标注下标
    private static final String KEY_POLYGON_DELETE_ID = "key_polygon_delete_id";//多边形元素删除按钮id
    /**
     * When true, start's map listener hands taps to plotMapCallback and adds no vertex.
     */
    private boolean isTuban;
    /**
     * Side of the square that getCenter builds around a lone vertex. It is in the units of the
     * stored coordinates.
     */
    private double mLength = 0.0001;

    /**
     * Receives the tap position as reported by the map, without the conversion addPos input gets.
     * It is only called while isTuban is true.
     */
    public interface PlotMapCallback {
        void getMapPos(MapPos mapPos);
    }

    /**
     * Must run before getInstance. It sets the base projection that the constructor then copies
     * into proj.
     */
    public static void init(Context context, MapView mapView) {
        mContext = context;
        mMapView = mapView;
        mapView.getOptions().setBaseProjection(new EPSG4326());

    }

    /**
     * The instance is created on the first call. removeAll resets it, so the call after that
     * builds a new manager with new data sources, which needs init again.
     */
    public static PlotMapManager getInstance() {
        if (instance == null) {
            synchronized (PlotMapManager.class) {
                if (instance == null) {
                    instance = new PlotMapManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the data sources and layers but adds only the search-marker layer to the map, through
     * initMarkerLayer. The drawing layers wait for start.
     */
    private PlotMapManager() {
        proj = mMapView.getOptions().getBaseProjection();
        pointVds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        pointLayer = new VectorLayer(pointVds);
        lineVds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        lineLayer = new VectorLayer(lineVds);
        distTextVds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        distTextLayer = new VectorLayer(distTextVds);
        polygonVds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        polygonLayer = new VectorLayer(polygonVds);
        polygonLabelVds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        polygonLabelLayer = new VectorLayer(polygonLabelVds);
        gwPolygons = new ArrayList<>();
        regionDataSource = new HTTPTileDataSource(1, 18, regionLayerUrl, proj);
        regionLayer = new RasterTileLayer(regionDataSource);
        initMarkerLayer();
    }

     /**********************增加查找标注**************************/
    private void initMarkerLayer() {
        // Unlike the drawing layers, this layer is added to the map at once. Its listener returns
        // false, so a tap on the search marker is not reported as handled.
        m_PoiMarker = new LocalVectorDataSource(proj,
                LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layour_PoiMarker = new VectorLayer(m_PoiMarker);
        mMapView.getLayers().add(m_layour_PoiMarker);
        m_layour_PoiMarker.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                return false;
            }
        });
    }

    /**
     * Replaces the search marker with one at the tip's point, then zooms to level 16.5 and centres
     * on it. The point is used as given when Common.is_gcj02 is set; otherwise
     * LatLonPointToWgsLatLonPointUtil.toGPSPoint converts it first.
     */
    public void addSearchMarker(Tip result){
        m_PoiMarker.clear();
        LatLonPoint point = result.getPoint();
        LatLonPoint point2;
        if (Common.is_gcj02){
            point2 = new LatLonPoint(point.getLatitude(),point.getLongitude());
        }else{
            point2 = LatLonPointToWgsLatLonPointUtil.toGPSPoint(point.getLatitude(),point.getLongitude());
        }
        // GeoPoint takes integer micro-degrees. The cast truncates, so a latitude of 30.1234567
        // becomes 30123456.
        GeoPoint geoPoint = new GeoPoint((int)(point2.getLatitude()*1E6),(int)(point2.getLongitude()*1E6));
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(mContext, R.mipmap.red_bubble_1));
        markerStyleBuilder.setScaleWithDPI(true);
        markerStyleBuilder.setSize(26);
        poiCurrentMarker = new Marker(PubDef.getPosOnMapFromGeoPoint(proj, geoPoint), markerStyleBuilder.buildStyle());
        poiCurrentMarker.setVisible(true);
        m_PoiMarker.add(poiCurrentMarker);
        mMapView.setZoom(16.5f,0.5f);
        mMapView.setFocusPos(PubDef.getPosOnMapFromGeoPoint(proj, geoPoint),0.2f);

    }


    /**
     * Switches map taps between vertex input and the callback; see start.
     */
    public void setIsTuBan(boolean tb){
        isTuban = tb;
    }

    public boolean isAdjust() {
        return isAdjust;
    }

    /**
     * 是否能进行图斑调整
     */
    public boolean canAdjust() {
        // Returns true when any finished shape exists or the current shape has at least one
        // vertex. It returns false after removeAll, when gwPolygons is null.
        if (gwPolygons == null || gwPolygons.size() == 0) {
            if (currentGw == null || currentGw.pointList.size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when a current shape exists and has no vertices. It returns false while
     * currentGw is null.
     */
    public boolean isPointListNull(){
        if (currentGw != null && currentGw.pointList.size()==0){
            return true;
        }
        return false;
    }

    /**
     * Same test as canAdjust(), but with nothing drawn it also returns true when originWkt parses
     * as any geometry. Empty text or a ParseException gives false.
     */
    public boolean canAdjust(String originWkt) {
        if (gwPolygons == null || gwPolygons.size() == 0) {
            if (currentGw == null || currentGw.pointList.size() == 0) {
                if(TextUtils.isEmpty(originWkt)) {
                    return false;
                }
                WKTReader wktReader = new WKTReader();
                Geometry geometry;
                try {
                    geometry = wktReader.read(originWkt);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return false;
                }
                if (geometry == null){
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Throws when init has not run or removeAll has cleared the map view. It adds the region and
     * drawing layers and installs three listeners: a map listener that turns taps into vertices or
     * callback calls, a point-layer listener that picks a vertex in adjust mode, and a label-layer
     * listener that deletes a finished shape when its delete marker is tapped.
     */
    @Override
    public void start() {
        if (mMapView == null) {
            throw new RuntimeException("没有初始化MAPVIEW!");
        }
         if(regionLayer != null){
             mMapView.getLayers().add(regionLayer);
         }
        mMapView.getLayers().add(polygonLayer);
        mMapView.getLayers().add(lineLayer);
        mMapView.getLayers().add(pointLayer);
        mMapView.getLayers().add(distTextLayer);
        mMapView.getLayers().add(polygonLabelLayer);
        mMapView.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(MapClickInfo mapClickInfo) {
               // In isTuban mode, every tap goes to the callback regardless of click type.
               // Otherwise only single taps are converted with getPos84FromPosOnMap and passed to
               // addPos, which applies the overlap and validity checks.
               if (isTuban){
                   if (plotMapCallback != null){
                       plotMapCallback.getMapPos(mapClickInfo.getClickPos());
                   }
               }else {
                   if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
                    addPos(MapUtil.getPos84FromPosOnMap(proj, mapClickInfo.getClickPos()));
                     }
               }
                super.onMapClicked(mapClickInfo);
            }
        });
        // Each tap on a point first restores the style of the vertex picked before. Then, only in
        // adjust mode and only for a Point, it looks up the tapped vertex by its metadata.
        // Returning true marks the tap as handled; a miss leaves the previous vertex still picked.
        pointLayer.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                if (adjustPoint != null) {
                    // Only the newest vertex of a shape wears the last-point style. Restoring by
                    // index keeps that rule after the selection style is removed.
                    if (adjustIndex == adjustGw.pointList.size() - 1) {
                        adjustPoint.setStyle(adjustGw.getLastPointStyle());
                    } else {
                        adjustPoint.setStyle(adjustGw.getNomalPointStyle());
                    }
                }
                if (vectorElementClickInfo != null && vectorElementClickInfo.getVectorElement() != null) {
                    VectorElement vectorElement = vectorElementClickInfo.getVectorElement();
                    if (isAdjust && vectorElement instanceof Point) {//开启调整模式且选择的是点标注
                        String fid = vectorElement.getMetaDataElement(KEY_POLYGON_ID).getString();
                        long pointIndex = vectorElement.getMetaDataElement(KEY_POINT_INDEX).getLong();
                        // The current shape is searched first. A finished shape has a different
                        // fid from the current one, because multi starts a fresh shape with a new
                        // UUID.
                        if (currentGw != null && CollectionUtil.isNotEmpty(currentGw.pointList) && currentGw.fid.equals(fid)) {//是否当前图形的点图列表
                            adjustGw = currentGw;
                            adjustIndex = (int) pointIndex;
                            adjustPoint = currentGw.pointList.get(adjustIndex);
                            adjustPoint.setStyle(getSelectPointStyle());
                            return true;
                        } else if (CollectionUtil.isNotEmpty(gwPolygons)) {
                            for (GWPolygon gwPolygon : gwPolygons) {
                                if (gwPolygon.fid.equals(fid)) {
                                    // The index is checked against the list size before use. The
                                    // break ends the search once the matching id is found, even
                                    // when the index is out of range.
                                    if (gwPolygon.pointList != null && gwPolygon.pointList.size() > pointIndex) {
                                        adjustGw = gwPolygon;
                                        adjustIndex = (int) pointIndex;
                                        adjustPoint = gwPolygon.pointList.get(adjustIndex);
                                        adjustPoint.setStyle(getSelectPointStyle());
                                        return true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                return false;
            }
        });
        // Area labels are Text elements, so only the delete markers, which are Markers tagged in
        // multi, pass this filter. The matched shape's points, lines, length labels, fill, area
        // label and marker are all removed from their sources.
        polygonLabelLayer.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                if (vectorElementClickInfo != null && vectorElementClickInfo.getVectorElement() != null){
                    VectorElement vectorElement = vectorElementClickInfo.getVectorElement();
                    if (vectorElement instanceof Marker){

                        Variant variant = vectorElement.getMetaDataElement(KEY_POLYGON_DELETE_ID);
                        if (variant != null && !variant.getString().equals("null")){
                            String polygonId = variant.getString();
                            if (!TextUtils.isEmpty(polygonId) && CollectionUtil.isNotEmpty(gwPolygons)){
                                for (GWPolygon gwPolygon : gwPolygons){
                                    if (gwPolygon.fid.equals(polygonId)){
                                        // The loop returns straight after remove, so the iteration
                                        // never continues over the changed list.
                                        gwPolygons.remove(gwPolygon);
                                        for (Point i : gwPolygon.pointList){
                                            pointVds.remove(i);
                                        }
                                        for (Line i : gwPolygon.lineList){
                                            lineVds.remove(i);
                                        }
                                        for (Text i : gwPolygon.distTextList){
                                            distTextVds.remove(i);
                                        }
                                        polygonVds.remove(gwPolygon.polygon);
                                        polygonLabelVds.remove(gwPolygon.areaTx);
                                        polygonLabelVds.remove(gwPolygon.deleteMarker);
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    private PlotMapCallback plotMapCallback;

    public void setMapCallBack(PlotMapCallback plotMapCallback) {
        this.plotMapCallback = plotMapCallback;
    }

    /**
     * Ignored in adjust mode. checkIegal sets isCover and isIllegal, and the vertex is appended
     * only when both are false. The flags are left set for callers such as input and getWkt, which
     * stop at the first rejected vertex.
     */
    @Override
    public void addPos(MapPos mapPos) {
        if (isAdjust) return;
        if (currentGw == null) {
            currentGw = new GWPolygon();
        }
        checkIegal(mapPos);
        if (!isCover && !isIllegal){
            currentGw.addPos(mapPos);
        }
    }

    /**
     * Appends without checking and without touching isCover or isIllegal. setWktWithOutCheck
     * clears both flags before using it.
     */
    public void addPosWithOutCheck(MapPos mapPos){
        if (isAdjust) return;
        if (currentGw == null) {
            currentGw = new GWPolygon();
        }
        currentGw.addPos(mapPos);
    }

    /**
     * Undoes the newest vertex of the shape in progress only; finished shapes are not affected.
     */
    @Override
    public void revoke() {
        if (currentGw != null) {
            currentGw.revoke();
            // An undone vertex that was picked for adjusting is no longer picked.
            if (adjustGw == currentGw && adjustIndex >= currentGw.pointList.size()) {
                adjustGw = null;
                adjustPoint = null;
            }
        }
    }

    /**
     * While isAdjust is true, addPos and addPosWithOutCheck do nothing, and the point layer picks
     * vertices.
     */
    @Override
    public void adjust() {
        isAdjust = true;
    }

    /**
     * When nothing has been drawn yet, this loads originWkt as vertices before entering adjust
     * mode. Each ring's last point is skipped as the repeat of its first, so a closed square of 5
     * points gives 4 vertices. A Polygon stays as the current shape. Each MultiPolygon part is
     * finished with multi, so later parts are checked against earlier ones. A parse failure is
     * printed and adjust mode is still entered.
     */
    @Override
    public void adjust(String originWkt) {
        if (gwPolygons == null || gwPolygons.size() == 0) {
            if (currentGw == null || CollectionUtil.isEmpty(currentGw.posList)) {
                if (!TextUtils.isEmpty(originWkt)) {
                    WKTReader wktReader = new WKTReader();
                    Geometry polygon;
                    try {
                        polygon = wktReader.read(originWkt);
                        String type = polygon.getGeometryType();
                        if (type.equalsIgnoreCase("Polygon")) {
                            List<com.garralin.core.bean.GeoPoint> pointList = MapUtil.getListPoints(polygon);
                            List<com.garralin.core.bean.GeoPoint> gps =null;
                            if (pointList != null && pointList.size() > 0) {
                                // With Common.is_gcj02 set, the parsed points are converted by
                                // gps84ToGcj02Geo before they become vertices. getWkt(DrawType)
                                // converts them back for its second string.
                                if(Common.is_gcj02){
                                   gps = new ArrayList<>();
                                    for (com.garralin.core.bean.GeoPoint geoPoint : pointList) {
                                        com.garralin.core.bean.GeoPoint gcj02 = GCJ02Util.gps84ToGcj02Geo(geoPoint);
                                        gps.add(gcj02);
                                    }
                                }else {
                                    gps = pointList;
                                }
                            }
                            if (gps!= null && gps.size() > 0) {
                                for (int k = 0; k < gps.size() - 1; k++) {
                                    com.garralin.core.bean.GeoPoint geoPoint = gps.get(k);
                                    addPos(MapUtil.GeoPointToMapPos84(geoPoint));
                                }
                            }
                        } else if (type.equalsIgnoreCase("MultiPolygon")){
                            MultiPolygon multiPolygon = (MultiPolygon) polygon;
                            for (int i = 0; i < multiPolygon.getNumGeometries(); i++) {
                                Geometry gm = multiPolygon.getGeometryN(i);
                                List<com.garralin.core.bean.GeoPoint> pointList = MapUtil.getListPoints(gm);
                                List<com.garralin.core.bean.GeoPoint> gps = null;
                                if (pointList != null && pointList.size() > 0) {
                                    if(Common.is_gcj02){
                                        gps = new ArrayList<>();
                                        for (com.garralin.core.bean.GeoPoint geoPoint : pointList) {
                                            com.garralin.core.bean.GeoPoint gcj02 = GCJ02Util.gps84ToGcj02Geo(geoPoint);
                                            gps.add(gcj02);
                                        }
                                    }else {
                                        gps = pointList;
                                    }
                                }
                                if (gps!= null && gps.size() > 0) {
                                    for (int k = 0; k < gps.size() - 1; k++) {
                                        com.garralin.core.bean.GeoPoint geoPoint = gps.get(k);
                                        addPos(MapUtil.GeoPointToMapPos84(geoPoint));
                                    }
                                    multi();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Set only after loading, because addPos returns at once while adjust mode is on.
        isAdjust = true;
    }

    /**
     * Does nothing until a vertex is picked. The picked point's map position is converted to
     * stored coordinates, moved one step in the given direction and checked by checkUpdateIegal.
     * The shape is updated and redrawn only when neither flag is set. Altitude is carried over
     * unchanged.
     */
    @Override
    public void moveAdjustPos(MoveOrientation moveOrientation, int moveLength) {
        if (adjustPoint != null) {
            MapPos adjustPos = MapUtil.getPos84FromPosOnMap(proj, adjustPoint.getPos());
            double lng = adjustPos.getX();
            double lat = adjustPos.getY();
            double alt = adjustPos.getZ();
            switch (moveOrientation) {
                case TOP://向上
                    lat = adjustPos.getY() + MapUtil.getMoveLat(moveLength);
                    break;
                case LEFT://向左
                    // A longitude step depends on latitude, so getMoveLng also takes the current
                    // latitude; getMoveLat needs only the length.
                    lng = adjustPos.getX() - MapUtil.getMoveLng(adjustPos.getY(), moveLength);
                    break;
                case RIGHT://向右
                    lng = adjustPos.getX() + MapUtil.getMoveLng(adjustPos.getY(), moveLength);
                    break;
                case BOTTOM://向下
                    lat = adjustPos.getY() - MapUtil.getMoveLat(moveLength);
                    break;
            }
            MapPos pos = new MapPos(lng, lat, alt);
            checkUpdateIegal(adjustGw,adjustIndex,pos);//判断是否合法
            if (!isCover && !isIllegal){
                adjustGw.updatePos(adjustIndex, pos);// 更新当前调整的多边形
                mMapView.invalidate();
            }
        }
    }

    /**
     * Leaves adjust mode and gives the picked vertex back its normal or last-point style by its
     * index. adjustGw, adjustIndex and adjustPoint keep their values.
     */
    @Override
    public void endAdjust() {
        isAdjust = false;
        if (adjustGw != null) {
            if (adjustIndex == adjustGw.pointList.size() - 1) {
                adjustPoint.setStyle(adjustGw.getLastPointStyle());
            } else {
                adjustPoint.setStyle(adjustGw.getNomalPointStyle());
            }
        }
    }

    /**
     * Moves a complete current shape into gwPolygons and starts a new one. A shape with fewer than
     * three vertices has no fill polygon and is kept: the toast appears only if it has points, and
     * an empty shape returns silently.
     */
    @Override
    public void multi() {
        if (currentGw == null) {
            return;
        }
        if (!currentGw.checkIsPolygon()) {
            if (CollectionUtil.isNotEmpty(currentGw.pointList)) {
                ToastUtil.showMsg(mContext, "当前图形还未绘制完成!");
            }
            return;
        }
        // The copy shares the same on-screen element objects and fid, so nothing is redrawn. The
        // fresh GWPolygon created below gets a new fid and no elements.
        GWPolygon showGw = currentGw.copy();//1.添加一个已确认完成图斑
        // The delete marker is only created here, which is why only finished shapes have one.
        // updatePos moves it when a vertex of this shape is adjusted.
        showGw.deleteMarker = MapUtil.addPolygonDeleteIv(mContext,proj,showGw.posList,R.mipmap.close_multi_icon);//增加绘制多边形的删除按钮
        showGw.deleteMarker.setMetaDataElement(KEY_POLYGON_DELETE_ID,new Variant(showGw.fid));//添加id标记
        polygonLabelVds.add(showGw.deleteMarker);
        gwPolygons.add(showGw);//2.添加到多边形列表
        // A vertex picked for adjusting in the finished shape is now moved in its copy.
        if (adjustGw == currentGw) {
            adjustGw = showGw;
        }
        currentGw = new GWPolygon();//打开新的任务画图
    }

    /**
     * Drops all shapes and empties every drawing data source. The layers and listeners stay in
     * place, so drawing can begin again; the next addPos creates a new current shape.
     */
    @Override
    public void clear() {
        gwPolygons.clear();
        currentGw = null;
        pointVds.clear();
        lineVds.clear();
        distTextVds.clear();
        polygonVds.clear();
        polygonLabelVds.clear();
    }

    /**
     * Tears the manager down. It empties and nulls the data sources, takes the drawing and region
     * layers off the map, installs a plain map listener, and resets instance and mMapView. init
     * must run again before getInstance.
     */
    @Override
    public void removeAll() {
        gwPolygons.clear();
        gwPolygons = null;
        pointVds.clear();
        pointVds = null;
        mMapView.getLayers().remove(pointLayer);
        lineVds.clear();
        lineVds = null;
        mMapView.getLayers().remove(lineLayer);
        distTextVds.clear();
        distTextVds = null;
        mMapView.getLayers().remove(distTextLayer);
        polygonVds.clear();
        polygonVds = null;
        mMapView.getLayers().remove(polygonLayer);
		polygonLabelVds.clear();
        polygonLabelVds = null;
        mMapView.getLayers().remove(polygonLabelLayer);
		if(regionLayer != null ){
			mMapView.getLayers().remove(regionLayer);
		 }
        mMapView.setMapEventListener(new MapEventListener());
        instance = null;
        mMapView = null;
    }


    /**
     * Parses typed coordinates into shapes. Text with several parts, split on ';' or the
     * full-width semicolon, gives one shape per part: each part that forms a polygon is finished
     * by multi, and a part that does not returns false unless it is the last. A rejected vertex
     * leaves both loops through the label. The result is true when the flags are clear after the
     * last check.
     */
    @Override
    public boolean input(String coorString) {

        if (coorString.split(";|；").length > 1) {
            label:
            for (int j = 0; j < coorString.split(";|；").length; j++) {
                List<MapPos> mapPosList = new ArrayList<>();
                // A part that cannot be parsed returns false at once. Parts before it have already
                // been finished and stay drawn.
                if (!formatCoor(coorString.split(";|；")[j], mapPosList))
                    return false;

                for (int i = 0; i < mapPosList.size(); i++) {
                    addPos(mapPosList.get(i));
                    if (isCover || isIllegal){
                        break label;
                    }
                }
                // Zooms to the shape in progress after each part. This runs before multi swaps in
                // an empty shape.
                if (currentGw.getPosList().size() > 0){
                    zoomToBound(currentGw.getPosList());
                }
                if (!currentGw.checkIsPolygon()) {
                    if (j != coorString.split(";|；").length - 1) {
                        return false;
                    }
                } else {
                    multi();
                }

            }

        } else {
            // A single part is added to the current shape but not finished, so a later multi or
            // getWkt call completes it.
            List<MapPos> mapPosList = new ArrayList<>();
            if (!formatCoor(coorString, mapPosList)) {
                return false;
            }
            for (int i = 0; i < mapPosList.size(); i++) {
                addPos(mapPosList.get(i));
                // A rejected point ends the loop, as in the parts above.
                if (isCover || isIllegal) {
                    break;
                }
            }
            if (currentGw.getPosList().size() > 0){
                zoomToBound(currentGw.getPosList());
            }
        }
        // The toast is delayed by 500 ms. new Handler() binds to the calling thread's looper, so
        // input must run on a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {//延迟显示坐标不合法提示
            public void run() {
                if (isCover){
                    ToastUtil.showMsgInCenterLong(mContext,"绘制的多边形相交");
                }
                if (isIllegal){
                    ToastUtil.showMsgInCenterLong(mContext,"绘制的多边形不合法");
                }
            }
        }, 500);

        return !(isCover || isIllegal);
    }

    /**
     * Loads a WKT shape into the current shape through addPos with checks. The ring's closing
     * point is skipped and loading stops at the first rejected vertex. Unlike adjust(String), no
     * coordinate conversion is applied.
     */
    @Override
    public void getWkt(String originWkt) {
        if (!TextUtils.isEmpty(originWkt)) {
            List<com.garralin.core.bean.GeoPoint> gps = MapUtil.getListPoints(originWkt);
            if (CollectionUtil.isEmpty(gps)) return;
            for (int k = 0; k < gps.size() - 1; k++) {
                com.garralin.core.bean.GeoPoint geoPoint = gps.get(k);
                addPos(MapUtil.GeoPointToMapPos84(geoPoint));
                if (isCover || isIllegal){
                    break;
                }
            }
            if (currentGw.getPosList().size()>0){
                zoomToBound(currentGw.getPosList());
            }
        }
    }

    /**
     * Same as getWkt(String) but with no checks. The flags are cleared first, so callers reading
     * them afterwards see no rejection.
     */
    @Override
    public void setWktWithOutCheck(String originWkt) {
        if (!TextUtils.isEmpty(originWkt)) {
            List<com.garralin.core.bean.GeoPoint> gps = MapUtil.getListPoints(originWkt);
            if (CollectionUtil.isEmpty(gps)) return;
            isCover = false;
            isIllegal = false;
            for (int k = 0; k < gps.size() - 1; k++) {
                com.garralin.core.bean.GeoPoint geoPoint = gps.get(k);
                addPosWithOutCheck(MapUtil.GeoPointToMapPos84(geoPoint));
                if (isCover || isIllegal){
                    break;
                }
            }
            if (currentGw.getPosList().size()>0){
                zoomToBound(currentGw.getPosList());
            }
        }
    }

    /**
     * Returns null for any type other than TYPE_POLYGON. The center is the mean of the vertices of
     * the current shape and of all finished shapes, each projected to map positions before
     * averaging and converted back afterwards. An incomplete current shape returns null; a null
     * current shape only shows a toast, and the finished shapes are still averaged.
     */
    @Override
    public MapPos getCenter(DrawType drawType) {

        MapPos center = null;
        if (drawType == DrawType.TYPE_POLYGON) {
            List<MapPos> list = new ArrayList<>();
            if (currentGw != null) {
                // A lone vertex (x, y) gains three more, unchecked, to form a square. With L =
                // 0.0001 and (116, 40), the added vertices are (116, 39.9999), (116.0001, 39.9999)
                // and (116.0001, 40). They stay in the current shape and are drawn like any
                // others.
                if (currentGw.getPosList().size() == 1) {//只有一个点时补成一个小正方形
                    MapPos mapPos1 = currentGw.getPosList().get(0);
                    MapPos mapPos2 = new MapPos(mapPos1.getX(),mapPos1.getY() - mLength);
                    MapPos mapPos3 = new MapPos(mapPos2.getX() + mLength,mapPos2.getY());
                    MapPos mapPos4 = new MapPos(mapPos3.getX(),mapPos3.getY() + mLength);
                    currentGw.addPos(mapPos2);
                    currentGw.addPos(mapPos3);
                    currentGw.addPos(mapPos4);
                }
                if (currentGw.checkIsPolygon()){
                    if (CollectionUtil.isNotEmpty(currentGw.getPosList())) {
                        list.addAll(currentGw.getPosList());
                    }
                }else {
                    ToastUtil.showMsg(mContext, "当前图形还未绘制完成!");
                    return null;
                }

            }else {
                ToastUtil.showMsg(mContext,"请进行勾绘!");
            }
            if (CollectionUtil.isNotEmpty(gwPolygons)) {
                for (GWPolygon gwPolygon : gwPolygons) {
                    if (CollectionUtil.isNotEmpty(gwPolygon.getPosList())) {
                        list.addAll(gwPolygon.getPosList());
                    }
                }
            }
            if (CollectionUtil.isEmpty(list)) return null;
            // Example: map positions (0,0), (2,0), (2,2), (0,2) sum to (4,4); dividing by 4 gives
            // the center (1,1).
            double x = 0, y = 0;
            for (MapPos pos : list) {
                MapPos posOnMap = MapUtil.getPosOnMapFrom84(proj, pos);
                x += posOnMap.getX();
                y += posOnMap.getY();
            }
            MapPos p = new MapPos(x / list.size(), y / list.size());
            center = MapUtil.getPos84FromPosOnMap(proj, p);
        }

        return center;
    }

    /**
     * Finishes the current shape with multi first, then builds two WKT strings. Index 0 holds the
     * stored coordinates. Index 1 holds them after gcj02ToGps84 when Common.is_gcj02 is set, and
     * unchanged otherwise. Exactly one finished shape gives POLYGON text; any other count goes to
     * the MultiPolygon branch. Types other than TYPE_POLYGON return null.
     */
    @Override
    public String[] getWkt(DrawType drawType) {
        String wkt[] = null;
        if (drawType == DrawType.TYPE_POLYGON) {//多边形
            multi();
            GeometryFactory geometryFactory = new GeometryFactory();
            com.vividsolutions.jts.geom.MultiPolygon multiPolygon;
            String geo;
            String geo84;
            if (gwPolygons.size() == 1) {
                GWPolygon gwPolygon = gwPolygons.get(0);
                Polygon polygon = getWktPolygonByPos(gwPolygon.getPosList());
                // JTS Geometry.toString returns the geometry's WKT text.
                geo = polygon.toString();
                List<MapPos> posList = new ArrayList<>();
                if(Common.is_gcj02){
                    for (MapPos mapPos : gwPolygon.getPosList()) {
                        MapPos gcj02 = GCJ02Util.gcj02ToGps84(mapPos);
                        posList.add(gcj02);
                    }
                }else{
                    posList.addAll(gwPolygon.getPosList());
                }
                Polygon polygon2 = getWktPolygonByPos(posList);
                geo84 = polygon2.toString();

            } else {
                Polygon[] polygons = new Polygon[gwPolygons.size()];
                Polygon polygons84[] = new Polygon[gwPolygons.size()];
                for (int i = 0; i < gwPolygons.size(); i++) {
                    GWPolygon gwPolygon = gwPolygons.get(i);
                    polygons[i] = getWktPolygonByPos(gwPolygon.getPosList());
                    List<MapPos> posList = new ArrayList<>();
                    if(Common.is_gcj02){
                        for (MapPos mapPos : gwPolygon.getPosList()) {
                            MapPos gcj02 = GCJ02Util.gcj02ToGps84(mapPos);
                            posList.add(gcj02);
                        }
                    }else{
                        posList.addAll(gwPolygon.getPosList());
                    }
                    polygons84[i] = getWktPolygonByPos(posList);
                }
                multiPolygon = geometryFactory.createMultiPolygon(polygons);
                geo = multiPolygon.toString();
                com.vividsolutions.jts.geom.MultiPolygon multiPolygon84 = geometryFactory.createMultiPolygon(polygons84);
                geo84 = multiPolygon84.toString();
            }

            wkt = new String[2];
            wkt[0] = geo;
            wkt[1] = geo84;
        }
        return wkt;
    }

    /**
     * Builds WKT without finishing anything or adding delete markers. It returns null while the
     * current shape has vertices but no fill polygon, or when there is no finished shape and no
     * complete current one. The current shape is included through a copy only when it has a fill
     * polygon.
     */
    @Override
    public String getWkt() {
        if (CollectionUtil.isNotEmpty(gwPolygons)) {
            if (currentGw.pointList.size() > 0 && !currentGw.checkIsPolygon()){
                return null;
            }
        } else {
            if (currentGw == null || !currentGw.checkIsPolygon()){
                return null;
            }
        }

        List<GWPolygon> gwPolygonList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(gwPolygons)) {
            gwPolygonList.addAll(gwPolygons);
        }
        GWPolygon gwPolygon = currentGw.copy();
        if (gwPolygon.polygon != null){
            gwPolygonList.add(gwPolygon);
        }
        String poInWKT ="";
        GeometryFactory geometryFactory = new GeometryFactory();
        if(gwPolygonList.size()==1){
            Polygon polygon = getWktPolygonByPos(gwPolygonList.get(0).getPosList());
            poInWKT = polygon.toString();
        } else {
            Polygon [] polygons = new Polygon[gwPolygonList.size()];
            for (int i = 0; i < gwPolygonList.size(); i++){
                Polygon polygon = getWktPolygonByPos(gwPolygonList.get(i).getPosList());
                polygons[i] = polygon;
            }
            com.vividsolutions.jts.geom.MultiPolygon multiPolygon = geometryFactory.createMultiPolygon(polygons);
            poInWKT = multiPolygon.toString();
        }

        return poInWKT;
    }

    /**
     * 解析字符串获取坐标点
     *
     * @param coorString
     */
    private boolean formatCoor(String coorString, List<MapPos> mapPosList) {
        // Collects every unsigned decimal number in the text with the regex, so any separators
        // work and a minus sign is dropped ("-116" reads as 116). The numbers are paired as x then
        // y. Empty or odd counts fail. A trailing pair equal to the first pair is dropped as the
        // closing point. Each x must lie in [70, 140] and each y in [0, 60], and the whole list
        // must pass checkPolygonLegal. On failure, mapPosList may already hold some positions.
        List<Double> coorList = new ArrayList<>();
        String digitalPattern = "\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(digitalPattern);
        Matcher matcher = pattern.matcher(coorString);
        while (matcher.find()) {
            double d = Double.parseDouble(matcher.group(0));
            coorList.add(d);
        }
        if (coorList.size() == 0 || coorList.size() % 2 == 1) {
            ToastUtil.showMsgInCenterShort(mContext, "请输入正确的坐标");
            return false;
        } else {
            // Example: "116.1,39.1,116.2,39.2,116.3,39.1,116.1,39.1" gives 8 numbers. The last
            // pair equals the first, so 6 numbers, or 3 positions, remain.
            if (coorList.size() > 3) {
                if (coorList.get(0).equals(coorList.get(coorList.size() - 2)) && coorList.get(1).equals(coorList.get(coorList.size() - 1))) {
                    coorList.remove(coorList.size() - 1);
                    coorList.remove(coorList.size() - 1);
                }
            }
            for (int i = 0; i < coorList.size(); ) {
                // The count is even at this point, so i + 1 is always a valid index.
                if (coorList.get(i) < 70 || coorList.get(i) > 140 || coorList.get(i + 1) < 0 || coorList.get(i + 1) > 60) {
                    ToastUtil.showMsgInCenterShort(mContext, "请输入正确范围的坐标");
                    return false;
                }
                MapPos mapPos = new MapPos(coorList.get(i), coorList.get(i + 1));
                mapPosList.add(mapPos);
                i += 2;
            }
            if (!MultiPolygonCheackUtil.checkPolygonLegal(mapPosList)) {
                ToastUtil.showMsgInCenterShort(mContext, "请输入正确的坐标");
                return false;
            }
        }
        return true;
    }

    /**
     * Fits the map to the bounding box of the given positions. The target screen area runs from
     * below the status bar down to 90 dp above the bottom edge.
     */
    private void zoomToBound(List<MapPos> mapPosList) {
        ArrayList<com.garralin.core.bean.GeoPoint> geoPointList = new ArrayList<>();
        for (int i = 0; i < mapPosList.size(); i++) {
            MapPos mapPos = mapPosList.get(i);
            com.garralin.core.bean.GeoPoint geoPoint = MapUtil.MapPos84ToGeoPoint(mapPos);
            geoPointList.add(geoPoint);
        }

        MapBounds mapBounds = MapUtil.getMapBounds(proj,geoPointList);
        ScreenPos leftTop = new ScreenPos(0,DensityUtil.getStatusBarHeight(mContext));
        ScreenPos rightBottom = new ScreenPos(DensityUtil.getScreenWidth(mContext),DensityUtil.getScreenHeight(mContext)- DensityUtil.dip2px(mContext,90));
        ScreenBounds screenBounds =  new ScreenBounds(leftTop,rightBottom);
        mMapView.moveToFitBounds(mapBounds,screenBounds,false,0);
    }


    /**
     * One drawn shape. posList, posListX and posListY share indices, and pointList entry i is
     * vertex i. With n >= 3 vertices, lineList and distTextList hold n entries: entry i is the
     * edge from vertex i to vertex (i + 1) mod n, the last one being the closing edge. With 2
     * vertices they hold one edge. polygon and areaTx exist only from the third vertex on.
     */
    private class GWPolygon {
        private String fid;//当前多边形id
        private List<MapPos> posList;//当前多边形的点坐标点集合
        private List<Line> lineList;//当前多边形的线元素集合
        private List<Point> pointList;//当前多边形的点元素集合
        /**
         * Separate x and y lists are kept in step with posList for
         * MultiPolygonCheackUtil.PositionPnpoly, which takes them as two lists.
         */
        private List<Double> posListX;
        private List<Double> posListY;
        private List<Text> distTextList;//当前多边形的距离文本标注
        private com.garralin.mobile.vectorelements.Polygon polygon;
        private Text areaTx;//面积标注
        private Marker deleteMarker;//删除面标注

        /**
         * Each new shape gets a random UUID as fid. That id tags all its elements, and the click
         * listeners and overlap checks compare shapes by it.
         */
        public GWPolygon() {
            fid = UUID.randomUUID().toString();
            posList = new ArrayList<>();
            posListX = new ArrayList<>();
            posListY = new ArrayList<>();
            lineList = new ArrayList<>();
            pointList = new ArrayList<>();
            distTextList = new ArrayList<>();
            polygon = null;
            areaTx = null;

        }

        /**
         * Appends a vertex and adds its elements to the shared data sources at once. The point's
         * KEY_POINT_INDEX is its index in pointList, which the point-layer listener uses to find
         * the vertex again.
         */
        public void addPos(MapPos lngLat) {
            posList.add(lngLat);
            posListX.add(lngLat.getX());
            posListY.add(lngLat.getY());
            // The previous newest point loses the last-point style, so only the new point carries
            // it.
            if (pointList.size() > 0) {
                pointList.get(pointList.size() - 1).setStyle(getNomalPointStyle());
            }
            Point point = MapUtil.getPoint(MapUtil.getPosOnMapFrom84(proj, lngLat),
                    getLastPointStyle());
            point.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
            point.setMetaDataElement(KEY_POINT_INDEX, new Variant(pointList.size()));
            pointList.add(point);//添加点图元
            pointVds.add(point);
            // From three vertices on, the closing edge sits at the end of the lists. It is removed
            // before the new edge so the index order holds. Example: going from 3 to 4 vertices,
            // [0→1, 1→2, 2→0] becomes [0→1, 1→2], then gains 2→3 and the new closing edge 3→0.
            if (lineList.size() > 2) {//删除旧闭合线
                lineVds.remove(lineList.get(lineList.size() - 1));
                lineList.remove(lineList.size() - 1);

            }
            if (distTextList.size() > 2){//删除旧距离标注
                distTextVds.remove(distTextList.get(distTextList.size() - 1));
                distTextList.remove(distTextList.size() - 1);
            }
            if (posList.size() >= 2) {//至少两个点产生一条线
                MapPos start = posList.get(posList.size() - 2);
                MapPos end = posList.get(posList.size() - 1);
                Line line = MapUtil.getLine(proj,start,end,null);
                line.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                line.setMetaDataElement(KEY_LINE_INDEX, new Variant(lineList.size()));
                lineList.add(line);//添加线图元
                lineVds.add(line);

                //距离标注
                Text text = MapUtil.getText(mContext,proj,start,end);
                text.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                text.setMetaDataElement(KEY_LINE_INDEX, new Variant(distTextList.size()));
                distTextList.add(text);
                distTextVds.add(text);
            }
            // At exactly three vertices, this adds the first closing edge. Together with the edge
            // above, the lists grow from one entry to three.
            if (posList.size() > 2) {//至少三个点产生一条闭合线，完成一个多边形绘制
                MapPos start = posList.get(posList.size() - 1);
                MapPos end = posList.get(0);
                Line line = MapUtil.getLine(proj, start, end, null);
                line.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                line.setMetaDataElement(KEY_LINE_INDEX, new Variant(lineList.size()));
                lineList.add(line);//添加线图元
                lineVds.add(line);

                Text text = MapUtil.getText(mContext, proj, start, end);
                text.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                text.setMetaDataElement(KEY_LINE_INDEX, new Variant(distTextList.size()));
                distTextList.add(text);
                distTextVds.add(text);
            }
            // The fill is built once, at the third vertex. Later vertices are appended to its
            // poses, which matches posList because new vertices always go last.
            if (posList.size() >= 3) {
                if (polygon == null) {
                    polygon = MapUtil.getPolygon(proj, posList, null);
                    polygon.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                    polygonVds.add(polygon);
                } else {
                    MapPosVector mapPosVector = polygon.getPoses();
                    mapPosVector.add(MapUtil.getPosOnMapFrom84(proj, lngLat));
                    polygon.setPoses(mapPosVector);
                }
                //面积标注
                if (areaTx == null) {
                    // The area label is created once and then updated in place. Text and position
                    // are copied from a temporary Text that is never added to a data source.
                    areaTx = MapUtil.addTextOverlay(mContext,proj,posList, null);
                    areaTx.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                    polygonLabelVds.add(areaTx);
                } else {
                    Text text = MapUtil.addTextOverlay(mContext,proj,posList, null);
                    areaTx.setText(text.getText());
                    areaTx.setPos(text.getGeometry().getCenterPos());
                }
            }
        }

        /**
         * Rebuilds the element lists from posList alone. The new elements get no metadata, are not
         * added to any data source, and all points use the last-point style. Every vertex except
         * the last gets the edge to the next vertex, and the last gets the closing edge to vertex
         * 0, so n vertices give n edges.
         */
        public void reloadElements() {
            //清除元素列表
            pointList.clear();
            distTextList.clear();
            lineList.clear();

            //添加点列表
            for (int i = 0; i < posList.size(); i++) {
                MapPos mapPos = posList.get(i);
                Point point = MapUtil.getPoint(MapUtil.getPosOnMapFrom84(proj,
                        mapPos), getLastPointStyle());
                pointList.add(point);

                //添加线和距离标注列表
                if (i >= 0 && i < posList.size() - 1) {
                    MapPos startPos = posList.get(i);
                    MapPos endPos = posList.get(i + 1);
                    com.garralin.mobile.vectorelements.Line line = MapUtil.getLine(proj,
                            startPos, endPos, null);
                    Text text = MapUtil.getText(mContext,proj,startPos, endPos);
                    lineList.add(line);
                    distTextList.add(text);
                } else {
                    MapPos startPos = posList.get(i);
                    MapPos endPos =  posList.get(0);
                    com.garralin.mobile.vectorelements.Line line = MapUtil.getLine(proj,
                            startPos, endPos, null);
                    Text text = MapUtil.getText(mContext,proj,startPos, endPos);
                    lineList.add(line);
                    distTextList.add(text);
                }
            }
            //添加面列表
            polygon = MapUtil.getPolygon(proj, posList, null);
            //添加面积标注
            areaTx = MapUtil.addTextOverlay(mContext,proj,posList, null);
        }

        /**
         * Removes the newest vertex and its point, gives the new newest point the last-point
         * style, and restores the edge invariant. Up to two edges and two labels (the closing one
         * and the one to the removed vertex) are dropped. A new closing edge is added if three or
         * more vertices remain. The fill and area label are dropped and rebuilt only when at least
         * three vertices remain.
         */
        public void revoke() {
            //1.删除尾部点坐标
            if (CollectionUtil.isNotEmpty(posList)) {
                posList.remove(posList.size() - 1);
                posListX.remove(posListX.size() - 1);
                posListY.remove(posListY.size() - 1);
            }
            //2.删除当前要素
            if (CollectionUtil.isNotEmpty(pointList)) {
                pointVds.remove(pointList.get(pointList.size() - 1));
                pointList.remove(pointList.size() - 1);
            }
            //3.改变上次添加的点要素颜色
            if (pointList.size() > 0) {
                pointList.get(pointList.size() - 1).setStyle(getLastPointStyle());
            }
            //4.删除线要素
            if (CollectionUtil.isNotEmpty(lineList)) {
                // Example: 4 vertices with [0→1, 1→2, 2→3, 3→0] lose two edges and become [0→1,
                // 1→2]; the block below then adds 2→0. From 2 vertices, the single edge goes and
                // the second removal is skipped.
                lineVds.remove(lineList.get(lineList.size() - 1));
                lineList.remove(lineList.size() - 1);
            }
            if (CollectionUtil.isNotEmpty(lineList)) {
                lineVds.remove(lineList.get(lineList.size() - 1));
                lineList.remove(lineList.size() - 1);
            }
            //5.删除距离文本
            if (CollectionUtil.isNotEmpty(distTextList)) {
                distTextVds.remove(distTextList.get(distTextList.size() - 1));
                distTextList.remove(distTextList.size() - 1);
            }
            if (CollectionUtil.isNotEmpty(distTextList)) {
                distTextVds.remove(distTextList.get(distTextList.size() - 1));
                distTextList.remove(distTextList.size() - 1);
            }
            // With two vertices left, no closing edge is added, which matches addPos's single-edge
            // state.
            if (posList!= null && posList.size() > 2){
                MapPos start = posList.get(posList.size() - 1);
                MapPos end = posList.get(0);
                Line line = MapUtil.getLine(proj,start,end,null);
                line.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                line.setMetaDataElement(KEY_LINE_INDEX, new Variant(lineList.size()));
                lineList.add(line);//添加闭合线图元
                lineVds.add(line);

                //距离标注
                Text text = MapUtil.getText(mContext,proj,start,end);
                text.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                text.setMetaDataElement(KEY_DIST_INDEX, new Variant(distTextList.size()));
                distTextList.add(text);
                distTextVds.add(text);
            }
            //6.删除多边形和面积标注
            if (polygon != null) {
                polygonVds.remove(polygon);
                polygon = null;
            }
            if (areaTx != null) {
                polygonLabelVds.remove(areaTx);
                areaTx = null;
            }
            if (posList.size() >= 3) {
                polygon = MapUtil.getPolygon(proj, posList, null);
                polygon.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                polygonVds.add(polygon);
                areaTx = MapUtil.addTextOverlay(mContext,proj,posList, null);
                areaTx.setMetaDataElement(KEY_POLYGON_ID, new Variant(fid));
                polygonLabelVds.add(areaTx);
            }

        }

        /**
         * The lists are new but the elements in them are the same objects, so both shapes refer to
         * the same drawn elements. The fid made by the constructor is overwritten with this
         * shape's fid.
         */
        public GWPolygon copy() {
            GWPolygon gp = new GWPolygon();
            gp.fid = fid;//当前多边形id
            gp.posList.addAll(posList) ;//当前多边形的点坐标点集合
            gp.posListX.addAll(posListX);
            gp.posListY.addAll(posListY);
            gp.pointList.addAll(pointList);//当前多边形的点元素集合
            gp.lineList.addAll(lineList);//当前多边形的线元素集合
            gp.distTextList.addAll(distTextList);//当前多边形的距离文本标注
            gp.polygon = polygon;
            gp.areaTx = areaTx;//面积标注
            gp.deleteMarker = deleteMarker;//删除面标注
            return gp;
        }

        /**
         * Moves vertex index to pos and updates only the elements that touch it. With two
         * vertices, the single edge's pose at the same index changes. With n >= 3, the edge before
         * it (index (index - 1 + n) mod n) gets a new end pose, and the edge after it (index
         * index) gets a new start pose. Their length labels are replaced rather than edited.
         */
        public void updatePos(int index, MapPos pos) {
            posList.set(index, pos);
            posListX.set(index, pos.getX());
            posListY.set(index, pos.getY());
            pointList.get(index).setPos(MapUtil.getPosOnMapFrom84(proj, pos));
            if(pointList.size() >= 2){
                if( pointList.size() == 2){
                    MapPosVector posVector = lineList.get(0).getPoses();
                    posVector.set(index, MapUtil.getPosOnMapFrom84(proj, pos));
                    lineList.get(0).setPoses(posVector);
                } else {
                    //处理前置线的编辑变化
                    int fp_index = (index - 1 + lineList.size()) % lineList.size();
                    // Example: n = 4, index 0. The edge before is (0 - 1 + 4) mod 4 = 3, the
                    // closing edge 3→0. The edge after is edge 0, running to vertex (0 + 1 + 4)
                    // mod 4 = 1.
                    MapPosVector pv = lineList.get(fp_index).getPoses();
                    pv.set(1, MapUtil.getPosOnMapFrom84(proj, pos));
                    lineList.get(fp_index).setPoses(pv);
                    //更新前置线的距离标注
                    //前置线的起点
                    MapPos s_mpos = posList.get(fp_index);
                    //当前点的坐标
                    MapPos c_mpos = posList.get(index);
                    Text f_distTx = MapUtil.getText(mContext,proj,s_mpos,c_mpos);
                    distTextVds.remove(distTextList.get(fp_index));
                    distTextList.set(fp_index, f_distTx);
                    distTextVds.add(distTextList.get(fp_index));

                    //处理后置线的编辑
                    pv = lineList.get(index).getPoses();
                    pv.set(0, MapUtil.getPosOnMapFrom84(proj, pos));
                    lineList.get(index).setPoses(pv);

                    //更新后置线的距离标注
                    s_mpos = posList.get(index);
                    MapPos e_mpos = posList.get((index + 1 + distTextList.size()) % distTextList.size());
                    Text r_distText = MapUtil.getText(mContext,proj,s_mpos,e_mpos);
                    //将当前距离标注对应下标元素
                    distTextVds.remove(distTextList.get(index));
                    distTextList.set(index, r_distText);
                    distTextVds.add(distTextList.get(index));
                }
            }
            // The fill's poses are rebuilt from the whole posList, and the area label takes text
            // and position from a temporary Text. Only finished shapes have a deleteMarker to
            // reposition.
            if (pointList.size() >= 3) {//更新多边形
                MapPosVector mapPosVector = new MapPosVector();
                for (MapPos mpos : posList) {
                    mapPosVector.add(MapUtil.getPosOnMapFrom84(proj, mpos));
                }
                polygon.setPoses(mapPosVector);

                //更新面积标注
                Text text = MapUtil.addTextOverlay(mContext,proj,posList, null);
                areaTx.setPos(text.getGeometry().getCenterPos());
                areaTx.setText(text.getText());
                //更新删除按钮位置
                if (deleteMarker != null) {
                    Marker markerDelete = MapUtil.addPolygonDeleteIv(mContext,proj,posList,R.mipmap.close_multi_icon);
                    deleteMarker.setPos(markerDelete.getGeometry().getCenterPos());
                }
            }

        }

        /**
         * Style for all vertices but the newest; it is built anew on each call.
         */
        public PointStyle getNomalPointStyle(){
            PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
            pointStyleBuilder.setColor(new com.garralin.mobile.graphics.Color(-4380632));
            pointStyleBuilder.setSize(10);
            return pointStyleBuilder.buildStyle();
        }

        /**
         * Style for the newest vertex. It differs from the normal style only in colour.
         */
        public PointStyle getLastPointStyle() {
            PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
            pointStyleBuilder.setColor(new com.garralin.mobile.graphics.Color(-15009239));
            pointStyleBuilder.setSize(10);
            return pointStyleBuilder.buildStyle();
        }

        /**
         * 获取当前面的线向量
         */
        private VectorElementVector getLineVEV() {
            // Returns null instead of an empty vector when the shape has no lines; the next two
            // helpers do the same for points and texts.
            if (CollectionUtil.isNotEmpty(lineList)) {
                VectorElementVector vev = new VectorElementVector();
                for (Line line : lineList) {
                    vev.add(line);
                }
                return vev;
            }
            return null;
        }

        /**
         * 获取当前面的点向量
         */
        private VectorElementVector getPointVEV() {
            if (CollectionUtil.isNotEmpty(pointList)) {
                VectorElementVector vev = new VectorElementVector();
                for (Point point : pointList) {
                    vev.add(point);
                }
                return vev;
            }
            return null;
        }

        /**
         * 获取当前面的文本向量
         */
        private VectorElementVector getTextVEV() {
            if (CollectionUtil.isNotEmpty(distTextList)) {
                VectorElementVector vev = new VectorElementVector();
                for (Text text : distTextList) {
                    vev.add(text);
                }
                return vev;
            }
            return null;
        }

        /**
         * Returns the live list, not a copy. The same holds for the two getters below.
         */
        public List<MapPos> getPosList() {
            return this.posList;
        }

        public List<Double> getPosListX() {
            return this.posListX;
        }

        public List<Double> getPosListY() {
            return this.posListY;
        }

        /**
         * Returns null below three vertices, as getWktPolygonByPos does.
         */
        public Polygon getWktPolygon() {
            return getWktPolygonByPos(this.posList);
        }

        /**
         * True from the third vertex on. revoke resets this when the count drops below three, and
         * multi, input and the getWkt methods rely on it to tell a complete shape.
         */
        public boolean checkIsPolygon() {
            Log.i("haha", "checkIsPolygon: "+(polygon != null));
            return polygon != null;
        }

    }

    /**
     * Closes the ring by repeating the first coordinate, so 3 positions become 4 coordinates. The
     * size guard returns null instead of passing JTS a ring with too few points.
     */
    private Polygon getWktPolygonByPos(List<MapPos> list) {
        if (list == null || list.size() < 3) return null;
        Coordinate[] coordinates = new Coordinate[list.size() + 1];
        for (int i = 0; i < list.size(); i++) {
            coordinates[i] = new Coordinate(list.get(i).getX(), list.get(i).getY());
        }
        coordinates[list.size()] = coordinates[0];
        GeometryFactory geometryFactory = new GeometryFactory();
        return geometryFactory.createPolygon(geometryFactory.createLinearRing(coordinates), null);
    }

    /**
     * The first coordinate is repeated here too, so two positions A, B give the path A, B, A. The
     * checks use this for a shape whose second vertex is being tested.
     */
    private LineString getWktLineByPos(List<MapPos> list) {
        if (list == null || list.size() < 2) return null;
        Coordinate[] coordinates = new Coordinate[list.size() + 1];
        for (int i = 0; i < list.size(); i++) {
            coordinates[i] = new Coordinate(list.get(i).getX(), list.get(i).getY());
        }
        coordinates[list.size()] = coordinates[0];
        GeometryFactory geometryFactory = new GeometryFactory();
        return geometryFactory.createLineString(coordinates);
    }

    /**
     * Marks the picked vertex in adjust mode; the listener and endAdjust later replace it with the
     * normal or last-point style.
     */
    private PointStyle getSelectPointStyle() {
        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setBitmap(MapUtil.resIdToGwBitmap(mContext, R.mipmap.point_selected));
        pointStyleBuilder.setSize(30);
        return pointStyleBuilder.buildStyle();
    }
    /**
     * 检查合法性
     *
     * @param mapPos
     */
    private void checkIegal(MapPos mapPos) {
        // Rounds the new point to 7 decimals with the default locale, so 116.123456789 becomes
        // 116.1234568; the raw value is passed along as the second argument. currentGw must be
        // non-null, and addPos creates it before calling. The point is tested against each
        // finished shape, and the first overlap found sets isCover and returns. After that loop,
        // the current vertices plus the point must pass checkPolygonLegal, or isIllegal is set.
        double x = StringUtil.getDouble(String.format(Locale.getDefault(), "%.7f", mapPos.getX()), mapPos.getX());
        double y = StringUtil.getDouble(String.format(Locale.getDefault(), "%.7f", mapPos.getY()), mapPos.getY());
        MapPos mapPos1 = new MapPos(x, y);
        isCover = false;
        isIllegal = false;
        if (CollectionUtil.isNotEmpty(gwPolygons)) {
            for (GWPolygon gwPolygon : gwPolygons) {
                // The first test is whether the new point lies inside the finished shape.
                if (MultiPolygonCheackUtil.PositionPnpoly(gwPolygon.getPosListX().size(), gwPolygon.getPosListX(),
                        gwPolygon.getPosListY(), mapPos1.getX(), mapPos1.getY())) {//检查点是否落在已有图形中
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMsg(mContext, "绘制的多边形相交");
                        }
                    });
                    isCover = true;
                    return;
                }
                // With one current vertex, the segment from it to the new point is tested. With
                // two or more, the polygon they would form with the new point is tested.
                if (CollectionUtil.isNotEmpty(currentGw.getPosList())) {
                    List<MapPos> mapPosList1 = new ArrayList<>();
                    for (MapPos mi : currentGw.getPosList()) {
                        mapPosList1.add(mi);
                    }
                    mapPosList1.add(mapPos1);

                    if (currentGw.getPosList().size() == 1) {
                        LineString Line1 = getWktLineByPos(mapPosList1);
                        if (gwPolygon.getWktPolygon().intersects(Line1)) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showMsg(mContext, "绘制的多边形相交");
                                }
                            });
                            isCover = true;
                            return;
                        }

                    } else if (currentGw.getPosList().size() >= 2) {

                        Polygon polygon1 = getWktPolygonByPos(mapPosList1);
                        if (polygon1.intersects(gwPolygon.getWktPolygon())) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showMsg(mContext, "绘制的多边形相交");
                                }
                            });
                            isCover = true;
                            return;
                        }
                    }
                }
            }

        }
        // The validity test uses a copy of the current vertices plus the rounded point, so the
        // shape itself is unchanged if the point is rejected.
        List<MapPos> mapPosList1 = currentGw.getPosList();
        List<MapPos> mapPosList = new ArrayList<>();
        for (int i = 0; i < mapPosList1.size(); i++) {
            double x1 = mapPosList1.get(i).getX();
            double y1 = mapPosList1.get(i).getY();
            mapPosList.add(new MapPos(x1, y1));
        }
        mapPosList.add(mapPos1);
        if (!MultiPolygonCheackUtil.checkPolygonLegal(mapPosList)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showMsg(mContext, "绘制的多边形不合法");
                }
            });
            isIllegal = true;
        }
    }

    /**
     * 检查调整节点后的合法性
     */
    private void checkUpdateIegal(GWPolygon polygon, int index, MapPos mapPos) {
        // Works like checkIegal, but the candidate list is the adjusted shape with vertex index
        // replaced by the rounded point. That list is tested against every other shape, including
        // the one in progress when it is not the adjusted shape. The first overlap returns early;
        // otherwise the candidate list decides isIllegal.
        double x = StringUtil.getDouble(String.format(Locale.getDefault(), "%.7f", mapPos.getX()), mapPos.getX());
        double y = StringUtil.getDouble(String.format(Locale.getDefault(), "%.7f", mapPos.getY()), mapPos.getY());
        MapPos mapPos1 = new MapPos(x, y);
        isCover = false;
        isIllegal = false;
        //收集除当前调整图形外的其它图形
        List<GWPolygon> list = new ArrayList<>();
        // Shapes are told apart by fid, so the adjusted shape is left out whether it is the
        // current shape or a finished one.
        if (currentGw != null && !currentGw.fid.equals(polygon.fid)){
            list.add(currentGw);
        }
        if (CollectionUtil.isNotEmpty(gwPolygons)) {
            for (GWPolygon gp : gwPolygons){
                if (!gp.fid.equals(polygon.fid)){
                    list.add(gp);
                }
            }
        }
        if (CollectionUtil.isNotEmpty(list)) {
            for (GWPolygon gwPolygon : list) {
                if (MultiPolygonCheackUtil.PositionPnpoly(gwPolygon.getPosListX().size(), gwPolygon.getPosListX(),
                        gwPolygon.getPosListY(), mapPos1.getX(), mapPos1.getY())) {//检查点是否落在已有图形中
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMsg(mContext, "绘制的多边形相交");
                        }
                    });
                    isCover = true;
                    return;
                }
                if (CollectionUtil.isNotEmpty(polygon.getPosList())) {
                    List<MapPos> mapPosList1 = new ArrayList<>();

                    for (int i = 0;i<polygon.getPosList().size();i++){
                        if (i == index){
                            mapPosList1.add(mapPos1);
                         }else{
                            double x1 = polygon.getPosList().get(i).getX();
                            double y1 = polygon.getPosList().get(i).getY();
                            mapPosList1.add(new MapPos(x1, y1));
                        }
                    }

                    // The moved point replaces one, so the list is as long as the shape: two
                    // points are tested as a segment, three or more as a polygon.
                    if (polygon.getPosList().size() == 2) {
                        LineString Line1 = getWktLineByPos(mapPosList1);
                        if (gwPolygon.getWktPolygon().intersects(Line1)) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showMsg(mContext, "绘制的多边形相交");
                                }
                            });
                            isCover = true;
                            return;
                        }

                    } else if (polygon.getPosList().size() >= 3) {

                        Polygon polygon1 = getWktPolygonByPos(mapPosList1);
                        Polygon polygon2= gwPolygon.getWktPolygon();
                        // polygon2 is null when the other shape is the one in progress with fewer
                        // than three vertices. Such a shape is then tested only by the
                        // point-in-polygon check above.
                        if ( polygon2 != null &&  polygon1.intersects(polygon2)) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showMsg(mContext, "绘制的多边形相交");
                                }
                            });
                            isCover = true;
                            return;
                        }
                    }
                }
            }

        }
        // The final validity test checks the whole shape with the moved vertex in place. The
        // overlap tests above only compare it with other shapes.
        List<MapPos> mapPosList1 = polygon.getPosList();
        List<MapPos> mapPosList = new ArrayList<>();
        for (int i = 0; i < mapPosList1.size(); i++) {
            if (i == index){
                mapPosList.add(mapPos1);
            }else{
                double x1 = mapPosList1.get(i).getX();
                double y1 = mapPosList1.get(i).getY();
                mapPosList.add(new MapPos(x1, y1));
            }
        }
        if (!MultiPolygonCheackUtil.checkPolygonLegal(mapPosList)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showMsg(mContext, "绘制的多边形不合法");
                }
            });
            isIllegal = true;
        }
    }
}
