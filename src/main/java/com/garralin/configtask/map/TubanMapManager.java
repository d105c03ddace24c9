/*
 * Draws task parcels on a MapView as polygons, labels or short marker lines across three vector
 * layers, and turns taps on the polygons into selection toggles or detail requests. Map move and
 * zoom events set flags, and once the map is stable a throttled job builds a SQL filter for the
 * visible WGS84 box and hands it to OnMapMovedListener; addOverlays takes a parcel list and
 * redraws every layer from it. tubanMap keeps each parcel seen so far, keyed by FID, and carries
 * its selection flag across redraws, while polygonsMap holds only the polygons of the latest draw.
 * Taps collect FIDs in mClickedIds, and a Handler message then toggles selection in manage mode,
 * shows details, or opens a choice dialog when several parcels were hit. removeAll detaches the
 * layers and the map listener and nulls the context and view, so the instance cannot be reused
 * afterwards.
 */
package com.garralin.configtask.map;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garralin.configtask.ui.dialog.ConfigTaskTbClickSelectDialog;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.core.Common;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.Variant;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.PolygonStyle;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.styles.TextStyleBuilder;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Polygon;
import com.garralin.mobile.vectorelements.Text;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TubanMapManager {
    private Context mContext;
    private MapView            mMapView;
    private Projection         mProj                        = null;  // 该地图使用的空间参考
    /**
     * Each data source backs exactly one of the layers below; initLayer creates them in pairs, and
     * removeAll sets both the layer and its source to null.
     */
    private LocalVectorDataSource m_vdsPolygon         = null;
    private LocalVectorDataSource m_vdsText         = null;
    private LocalVectorDataSource m_vdsLine         = null;
    private VectorLayer            m_layerPolygon        = null;
    private VectorLayer            m_layerText        = null;
    private VectorLayer            m_layerLine        = null;
    private String configFieldName;
    /**
     * Default fill for unselected polygons; addPolygonOverlay shadows it with a local variable so
     * that a selected parcel can switch to the blue fill.
     */
    private int fillColor         = 0x00FF0000;
    private int redStrokeColor     = 0xFFFF0000;
    private int yellowStrokeColor  = 0xFFF7B51C;
    private int blueFillColor     = 0x662F86FA;
    private int blueStrokeColor    = 0xFF2F86FA;
    /**
     * Size threshold in addOverlays: a list of 199 parcels gets polygons and labels, while a list
     * of 200 or more gets only marker lines.
     */
    private int MAX_NUM           = 200;
    /**
     * Row cap written into the LIMIT clause that getFiltersSqlOnMoved builds for each viewport
     * query.
     */
    private int LIMIT_NUM         = 500;
    /**
     * Prebuilt styles used only by refreshPolygon to restyle polygons that already exist;
     * addPolygonOverlay builds new polygons from the raw colours instead.
     */
    private PolygonStyle redStyle;
    private PolygonStyle yellowStyle;
    private PolygonStyle chosenStyle;
    /**
     * Metadata key under which each polygon stores its parcel FID, so that the click listener can
     * map a tapped element back to tubanMap.
     */
    private final static String TASK_TB_CLICK_KEY = "tubanid";
    private final static int POLYGON_CLICK = 1;
    private volatile boolean isTouchMap = false;
    private OnMapMovedListener onMapMovedListener;
    private volatile boolean mIsMapMoved = false;//地图是否已经移动
    private volatile boolean mIsMapZoomed = false;//地图是否已经放大缩小
    /**
     * Starts at 0, so the first refreshOnMapMoved call always passes the 500 ms check.
     */
    private long lastRefreshTime;//最后一次刷新数据的时间
    //任务内的所有图斑（键为FID，值为图斑对象）
    private Map<String, TaskTuban> tubanMap = new HashMap<>();
    //任务内的所有图斑，在此处绘制对应的多边形对象（键为FID，值为图斑对应的多边形列表）
    private Map<String, List<Polygon>> polygonsMap = new HashMap<>();
    /**
     * FIDs hit by the current tap, without duplicates; they are cleared after a single-hit toggle,
     * in showTaskTbDetail, or when the choice dialog is dismissed.
     */
    private List<String> mClickedIds = new ArrayList<>();
    /**
     * Selection mode: when true a tap toggles a parcel's isSelected flag, and when false it opens
     * the parcel's details.
     */
    private boolean isManage;
    private ShowDetailListener showDetailListener;

    public void setOnMapMovedListener(OnMapMovedListener onMapMovedListener) {
        this.onMapMovedListener = onMapMovedListener;
    }

    public void setShowDetailListener(ShowDetailListener showDetailListener) {
        this.showDetailListener = showDetailListener;
    }

    /**
     * Receives a where clause with four placeholders, its bound values and a LIMIT/offset suffix
     * describing the current viewport.
     */
    public interface OnMapMovedListener {
        void getDataFilter(String whereClause, String[] whereArgs, String limit);
    }

    public interface ShowDetailListener {
        void showTbDetail(TaskTuban task);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the manager. It is fed by the polygon click listener once the last hit
     * element of a tap has been reported.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == POLYGON_CLICK) {
                // A tap on polygons without a FID leaves the list empty, and then nothing happens.
                if(CollectionUtil.isEmpty(mClickedIds)){
                    return;
                }
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One hit in manage mode toggles that parcel and clears the list; in view
                        // mode it goes to showTaskTbDetail, which does the clearing. Two or more
                        // hits go to the dialog.
                        if(mClickedIds.size() == 1) {
                            String id = mClickedIds.get(0);
                            if(isManage){
                                chooseTubanAndSetColor(id);
                                mClickedIds.clear();
                            }else{
                                showTaskTbDetail(id);
                            }
                        }else{
                            chooseTaskTb();
                        }
                    }
                });
            }
        }
    };

    /**
     * mProj must be assigned before initLayer, because the data sources are created with this
     * projection.
     */
    public TubanMapManager(Context context,MapView mapView){
        this.mContext = context;
        this.mMapView = mapView;
        this.mProj = mapView.getOptions().getBaseProjection();
        initLayer();
        initConfigName();
    }

    /**
     * Reads f_lon/f_lat from the parcel and, only when both are non-zero, optionally centres the
     * map on it at zoom 18 and then requests data for the resulting view. A null task or a missing
     * coordinate leaves the map untouched.
     */
    public void init(TaskTuban task,TbTaskGroup configTuban, boolean isNeedFocus){
        if(task == null){
            return;
        }
        // A null configTuban keeps the previous label field; addTextOverlay and the choice dialog
        // read configFieldName.
        if(configTuban != null){
            this.configFieldName = configTuban.f_fieldname;
        }
        double x = 0;
        double y = 0;
        int foundCount = 0;
        // Stops as soon as both fields are seen; a value that StringUtil.getDouble cannot parse
        // becomes the default 0, which the check below treats as missing.
        for(TaskFields fields : task.tbFields){
            if ("f_lon".equals(fields.f_fieldname)){
                x = StringUtil.getDouble(String.valueOf(fields.value),0);
                foundCount++;
            }else if("f_lat".equals(fields.f_fieldname)){
                y = StringUtil.getDouble(String.valueOf(fields.value),0);
                foundCount++;
            }
            if(foundCount == 2){
                break;
            }
        }
        if(x != 0 && y != 0){
            if(isNeedFocus) {
                MapPos center = new MapPos(x, y);
                //第一次进入要  定位去图斑中心
                if (Common.is_gcj02) {
                    center = GCJ02Util.gps84ToGcj02(center);
                }
                mMapView.setZoom(18, 0);
                mMapView.setFocusPos(MapUtil.getPosOnMapFrom84(mProj, center), 0);
            }
            // Runs on the calling thread here, whereas refreshOnMapMoved moves the same work to a
            // worker thread.
            getFiltersSqlOnMoved();
        }
    }

    public boolean isManage() {
        return isManage;
    }

    /**
     * Leaving manage mode calls chooseTubanAndSetColor for every selected parcel; since that
     * toggles, each flag flips back to false and its drawn polygons return to yellow or red.
     */
    public void setManage(boolean manage) {
        isManage = manage;
        if(!manage){
            //关闭可选模式时取消所有被选中的图斑
            List<TaskTuban> clickedTubans = getClickedTubans();
            if(CollectionUtil.isNotEmpty(clickedTubans)){
                for(TaskTuban tb : clickedTubans){
                    chooseTubanAndSetColor(tb.getFid());
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see and change the same selection state.
     */
    public Map<String, TaskTuban> getTubanMap() {
        return tubanMap;
    }

    /**
     * Builds three polygon styles that differ only in fill and stroke colour (all with stroke
     * width 2), then creates the three KD-tree-indexed sources and layers and wires the click and
     * map listeners.
     */
    private void initLayer(){
        PolygonStyleBuilder styleBuilder;
        styleBuilder = new PolygonStyleBuilder();
        styleBuilder.setColor(new Color(fillColor));
        LineStyleBuilder lineBuilder = new LineStyleBuilder();
        lineBuilder.setWidth(2);
        lineBuilder.setColor(new Color(redStrokeColor));
        styleBuilder.setLineStyle(lineBuilder.buildStyle());
        redStyle = styleBuilder.buildStyle();

        styleBuilder = new PolygonStyleBuilder();
        styleBuilder.setColor(new Color(fillColor));
        lineBuilder = new LineStyleBuilder();
        lineBuilder.setWidth(2);
        lineBuilder.setColor(new Color(yellowStrokeColor));
        styleBuilder.setLineStyle(lineBuilder.buildStyle());
        yellowStyle = styleBuilder.buildStyle();

        styleBuilder = new PolygonStyleBuilder();
        styleBuilder.setColor(new Color(blueFillColor));
        lineBuilder = new LineStyleBuilder();
        lineBuilder.setWidth(2);
        lineBuilder.setColor(new Color(blueStrokeColor));
        styleBuilder.setLineStyle(lineBuilder.buildStyle());
        chosenStyle = styleBuilder.buildStyle();

        m_vdsPolygon = new LocalVectorDataSource(mProj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_vdsText = new LocalVectorDataSource(mProj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_vdsLine = new LocalVectorDataSource(mProj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layerPolygon = new VectorLayer(m_vdsPolygon);
        m_layerText = new VectorLayer(m_vdsText);
        m_layerLine = new VectorLayer(m_vdsLine);

        mMapView.getLayers().add(m_layerPolygon);
        mMapView.getLayers().add(m_layerText);
        mMapView.getLayers().add(m_layerLine);

        // The SDK reports each hit element separately; FIDs are collected until haveMoreSelected()
        // is false, so exactly one POLYGON_CLICK message is sent per tap, and only that last
        // callback returns true.
        m_layerPolygon.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                // Every polygon receives this key in addPolygonOverlay, so the value read here is
                // the FID stored at draw time.
                String id = vectorElementClickInfo.getVectorElement().getMetaDataElement(TASK_TB_CLICK_KEY).getString();

                if (!TextUtils.isEmpty(id) && !mClickedIds.contains(id)) {
                    mClickedIds.add(id);
                }
                if(!vectorElementClickInfo.haveMoreSelected()){
                    mHandler.sendEmptyMessage(POLYGON_CLICK);
                }
                return !vectorElementClickInfo.haveMoreSelected();
            }
        });

        // Label and marker-line layers return false for every click, so taps on them never reach
        // mClickedIds.
        m_layerText.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                return false;
            }
        });
        m_layerLine.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                return false;
            }
        });
        // Move and zoom callbacks only raise flags; onMapStable clears them and refreshes once, so
        // a stable event with no movement in between triggers no query.
        mMapView.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapMoved() {
                super.onMapMoved();
                if(!mIsMapMoved) {
                    mIsMapMoved = true;
                }
            }

            @Override
            public void onMapZoomChange(float fZoom, float bZoom) {
                super.onMapZoomChange(fZoom, bZoom);
                if(!mIsMapZoomed) {
                    mIsMapZoomed = true;
                }
            }

            @Override
            public void onMapStable() {
                super.onMapStable();
                if(mIsMapZoomed || mIsMapMoved){
                    mIsMapMoved = false;
                    mIsMapZoomed = false;
                    refreshOnMapMoved();
                }
            }

            @Override
            public void onMapIdle() {
                super.onMapIdle();
            }
        });
    }

    /**
     * Throttles queries to one per 500 ms window: with lastRefreshTime at 1000, a call at 1400 is
     * dropped and a call at 1600 runs. The accepted call builds the filter on a worker thread, so
     * the listener is invoked off the UI thread.
     */
    public void refreshOnMapMoved(){
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastRefreshTime > 500){
            lastRefreshTime = currentTime;
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    getFiltersSqlOnMoved();
                }
            });
        }
    }

    /**
     * Takes the screen's bottom-left corner (0, screen height) and top-right corner (screen width,
     * status bar height), so the box covers the area below the status bar. Both corners go screen
     * to map to WGS84, and in GCJ-02 mode they are shifted back to WGS84 to match the stored
     * f_lon/f_lat values.
     */
    private void getFiltersSqlOnMoved() {
        ScreenPos leftBottomScreen = new ScreenPos(0, DensityUtil.getScreenHeight(mContext));
        ScreenPos rightTopScreen = new ScreenPos(DensityUtil.getScreenWidth(mContext), DensityUtil.getStatusBarHeight(mContext));
        MapPos leftBottomPos = MapUtil.getPos84FromPosOnMap(mProj, mMapView.screenToMap(leftBottomScreen));
        MapPos rightTopPos = MapUtil.getPos84FromPosOnMap(mProj, mMapView.screenToMap(rightTopScreen));
        if (Common.is_gcj02) {
            leftBottomPos = GCJ02Util.gcj02ToGps84(leftBottomPos);
            rightTopPos = GCJ02Util.gcj02ToGps84(rightTopPos);
        }
        // Placeholders bind in order: max lon, min lon, max lat, min lat, which matches the
        // whereArgs array below.
        String whereClause = " f_lon < ? and f_lon > ? and f_lat < ? and f_lat > ? ";
        String[] whereArgs = new String[]{String.valueOf(rightTopPos.getX()),String.valueOf(leftBottomPos.getX()),String.valueOf(rightTopPos.getY()),String.valueOf(leftBottomPos.getY())};
        // This carries " LIMIT 500 offset 0", which caps one query at LIMIT_NUM
        // rows and always starts from the first.
        String limit = " LIMIT " + LIMIT_NUM +" offset " + 0;
        // Without a listener the computed filter is simply dropped.
        if(this.onMapMovedListener != null){
            this.onMapMovedListener.getDataFilter(whereClause, whereArgs, limit);
        }
    }

    /**
     * Synchronized because it can be reached from worker threads. polygonsMap and all three
     * sources are cleared first, so a null or empty list just empties the map. tubanMap is kept,
     * which is how selection survives a redraw.
     */
    public synchronized void addOverlays(List<TaskTuban> tubanList){
        polygonsMap.clear();
        m_vdsPolygon.clear();
        m_vdsText.clear();
        m_vdsLine.clear();
        if (tubanList == null || tubanList.size() <= 0) {
            return;
        }
        try {
            if (tubanList != null && tubanList.size() > 0) {
                for (int i = 0; i < tubanList.size(); i++) {
                    TaskTuban tuban = tubanList.get(i);
                    // The centre is used only for labels and marker lines; polygons are built from
                    // the shape fields, so a null centre still draws the polygon.
                    MapPos poi = getCenterPos(tuban);
                    if (Common.is_gcj02) {
                        poi = GCJ02Util.gps84ToGcj02(poi);
                    }
                    //加载图斑超过一定个数时，不显示注记和图斑，只画线标记位置
                    if (tubanList.size() < MAX_NUM) {
                        addPolygonOverlay(tuban,poi,m_vdsPolygon);
                        if (poi != null) {
                            addTextOverlay(tuban, poi, m_vdsText);
                        }
                    }else{
                        if(poi != null) {
                            addLineOverlay(poi, m_vdsLine);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showMsgInCenterLong(mContext, "图层加载失败："+e.getMessage());
                }
            });
        }
    }

    /**
     * 图斑所在位置画多边形
     * @param tuban
     * @param centerPoi
     * @param lvds
     */
    private void addPolygonOverlay(TaskTuban tuban, MapPos centerPoi, LocalVectorDataSource lvds){
        // Collects the FID and the shape fields, casting their values to String, and derives
        // status 1 (yellow) when f_ismy or f_ismycreate equals 1 or when f_status is anything
        // other than 2; otherwise status stays 0 (red).
        if(tuban != null) {
            String fid = null,shape = null,shape1 = null,shape_g = null;
            int status=0;
            boolean is84 = false;
            for(TaskFields fields : tuban.tbFields) {
                if(fields.f_fieldname.equals(BaseField.fshape)) {
                    if (fields.value == null) {
                        shape = null;
                    } else {
                        shape = (String) fields.value;
                    }
                }else if(fields.f_fieldname.equals(BaseField.fshape1)) {
                    if (fields.value == null) {
                        shape1 = null;
                    } else {
                        shape1 = (String) fields.value;
                    }
                }else if(fields.f_fieldname.equals(BaseField.fid)) {
                    if (fields.value == null) {
                        fid = null;
                    } else {
                        fid = (String) fields.value;
                    }
                }else if(fields.f_fieldname.equals("f_shape_g")) {
                    if (fields.value == null) {
                        shape_g = null;
                    } else {
                        shape_g = (String) fields.value;
                    }
                }else{
                    if(fields.f_fieldname.equals(BaseField.fismy)) {
                        if(((Integer)fields.value).intValue() == 1){
                            status = 1;
                        }
                    } else if(fields.f_fieldname.equals("f_ismycreate")){
                        if(((Integer)fields.value).intValue() == 1){
                            status = 1;
                        }
                    } else if(fields.f_fieldname.equals("f_status")) {
                        int is_status = ((Integer)fields.value).intValue();
                        if(is_status != 2){
                            status = 1;
                        }
                    }
                }
            }
            //如果任务中未包含该图斑，则将该图斑保存到map中
            //如果包含该图斑且已选中，则以选中样式显示
            boolean isChosen = false;
            // The first object stored for a FID stays in tubanMap; a later object with the same
            // FID is not stored, and only inherits the stored isSelected flag. For example, after
            // redraws A then B of parcel 7, tubanMap still holds A, and B is marked selected when
            // A was.
            if(!TextUtils.isEmpty(fid)){
                if(tubanMap.containsKey(fid)){
                    TaskTuban tubanInMap = tubanMap.get(fid);
                    if(tubanInMap != null){
                        if(tubanInMap.isSelected){
                            tuban.isSelected = true;
                            isChosen = true;
                        }
                    }
                }else{
                    tubanMap.put(fid,tuban);
                }
            }
            String shape_wkt;
            // shape1 wins over shape when non-empty. In GCJ-02 mode a non-empty f_shape_g
            // overrides both and is drawn without the GCJ-02 shift, since it is taken as already
            // being in the map's datum.
            if(shape1 != null && !shape1.equals("")){
                shape_wkt = shape1;
            }else{
                shape_wkt = shape;
            }
            if(Common.is_gcj02 && !TextUtils.isEmpty(shape_g)){
                shape_wkt = shape_g;
                is84 = true;
            }
            if (shape_wkt != null && !shape_wkt.equals("")) {
                WKTReader reader = new WKTReader();
                Geometry geom;
                // An unparsable WKT silently skips drawing, although the parcel has already been
                // registered in tubanMap above.
                try {
                    geom = reader.read(shape_wkt);
                } catch (Exception e) {
                    return;
                }
                // Selected parcels get the blue fill and blue stroke; the others keep the default
                // fill, with a yellow stroke for status 1 and red otherwise.
                int fillColor = this.fillColor;
                int strokeColor;
                if(isChosen){
                    strokeColor = blueStrokeColor;
                    fillColor = blueFillColor;
                }else if (status == 1) {
                    strokeColor = yellowStrokeColor;
                } else {
                    strokeColor = redStrokeColor;
                }

                List<Polygon> polygonsList;
                if(!Common.is_gcj02 || is84) {
                    polygonsList = MapUtil.getPolygonListFromGeom(mProj, geom, fillColor, strokeColor);
                }else{
                    polygonsList = MapUtil.getGcj02PolygonListFromGeom(mProj, geom, fillColor, strokeColor);
                }
                if (polygonsList != null && polygonsList.size() > 0) {
                    // Every polygon is tagged with the FID for click lookup, but polygonsMap gets
                    // an entry only for a non-empty FID; a second parcel with the same FID in one
                    // list replaces the first list.
                    for(Polygon p : polygonsList) {
                        lvds.add(p);
                        p.setMetaDataElement(TASK_TB_CLICK_KEY,new Variant(fid));
                    }
                    if(!TextUtils.isEmpty(fid)){
                        polygonsMap.put(fid,polygonsList);
                    }
                }
            }
        }
    }

    /**
     * Label text prefers the configured field's display value, then f_tbmc, then f_tbbh; when all
     * are empty no text is added. Screens above 350 dpi get smaller font and stroke sizes.
     */
    private void addTextOverlay(TaskTuban tuban,MapPos centerPoi,LocalVectorDataSource lvds) {
        String f_tbbh = null;                    // 图斑编号
        String f_tbmc = null;                    // 图斑名称
        String configValue = "";
        TextStyleBuilder tsbuilder = new TextStyleBuilder();
        tsbuilder.setStrokeColor(new Color(0xFF01FDFD));
        tsbuilder.setColor(new Color(0xFF01FDFD));
        if(DensityUtil.getScreenDPI(mContext) > 350) {
            tsbuilder.setFontSize(DensityUtil.dip2px(mContext,6));
            tsbuilder.setStrokeWidth(DensityUtil.dip2px(mContext,0.2f));
        }else{
            tsbuilder.setFontSize(DensityUtil.dip2px(mContext,10));
            tsbuilder.setStrokeWidth(DensityUtil.dip2px(mContext,0.6f));
        }
        tsbuilder.setHideIfOverlapped(false);
        // centerPoi is already in the map's datum (addOverlays shifts it in GCJ-02 mode) and is
        // only projected here.
        MapPos textPos = MapUtil.getPosOnMapFrom84(mProj, centerPoi);
        // The string given here is replaced by setText before the element is added to the source.
        Text text = new Text(textPos, tsbuilder.buildStyle(), "hh_yk");
        text.autoNotifyElementChanged(false);
        String textString;
        for(TaskFields fields : tuban.tbFields) {
            if(fields.f_fieldname.equals("f_tbmc")) {
                if (fields.value == null) {
                    f_tbmc = null;
                } else {
                    f_tbmc = (String) fields.value;
                }
            }else if(fields.f_fieldname.equals("f_tbbh")) {
                if (fields.value == null) {
                    f_tbbh = null;
                } else {
                    f_tbbh = (String) fields.value;
                }
            }
            // Checked for every field in the same pass, so when several fields share the
            // configured name, the last one wins.
            if(!TextUtils.isEmpty(configFieldName) && fields.f_fieldname.equals(configFieldName)){
                configValue = fields.getShowValue();
            }
        }
        if (!TextUtils.isEmpty(configValue)) {
            textString = configValue;
            text.setText(textString);
            lvds.add(text);
        } else {
            if (TextUtils.isEmpty(f_tbmc)) {
                textString = f_tbbh;
            } else {
                textString = f_tbmc;
            }
            if (!TextUtils.isEmpty(textString)) {
                text.setText(textString);
                lvds.add(text);
            }
        }
    }

    /**
     * Marks a parcel with a width-6 red segment running from its centre to a point 0.0004 higher
     * in Y, with the offset applied before projection.
     */
    private void addLineOverlay(MapPos centerPoi,LocalVectorDataSource lvds){
        MapPosVector linePois = new MapPosVector();
        MapPos linePos1 = MapUtil.getPosOnMapFrom84(mProj, centerPoi);
        linePois.add(linePos1);
        MapPos linePos2 = MapUtil.getPosOnMapFrom84(mProj, new MapPos(centerPoi.getX(),centerPoi.getY()+0.0004));
        linePois.add(linePos2);
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setWidth(6);
        lineStyleBuilder.setColor(new Color(0xFFFF0000));
        Line line = new Line(linePois, lineStyleBuilder.buildStyle());
        line.autoNotifyElementChanged(false);
        lvds.add(line);
    }


    /**
     * 获得图斑的中心点坐标
     * @param tuban
     * @return
     */
    public static MapPos getCenterPos(TaskTuban tuban) {
        if (tuban != null) {
            double x = 0.0;
            double y = 0.0;
            int foundCount = 0;
            for (TaskFields fields : tuban.tbFields) {
                if ("f_lon".equals(fields.f_fieldname)) {
                    x = StringUtil.getDouble(String.valueOf(fields.value), 0);
                    foundCount++;
                } else if ("f_lat".equals(fields.f_fieldname)) {
                    y = StringUtil.getDouble(String.valueOf(fields.value), 0);
                    foundCount++;
                }
                if (foundCount == 2) {
                    break;
                }
            }
            if(x!= 0 && y!= 0){
                return new MapPos(x,y);
            }
            String shape = null;
            for (TaskFields fields : tuban.tbFields) {
                if (BaseField.fshape.equals(fields.f_fieldname)) {
                    if (fields.value == null) {
                        shape = null;
                    } else {
                        shape = (String) fields.value;
                    }
                    break;
                }
            }
            GeoPoint poi = MapUtil.getCenterGeoPos(shape);
            return MapUtil.GeoPointToMapPos84(poi);
        }
        return null;
    }

    /**
     * Returns null when tubanMap is empty, and otherwise a possibly empty list in HashMap
     * iteration order.
     */
    public List<TaskTuban> getClickedTubans(){
        if(tubanMap == null || tubanMap.size() == 0){
            return null;
        }
        List<TaskTuban> clickedList = new ArrayList<>();
        for(String key:tubanMap.keySet()){
            TaskTuban tuban = tubanMap.get(key);
            if(tuban != null && tuban.isSelected){
                clickedList.add(tuban);
            }
        }
        return clickedList;
    }

    private void initConfigName(){
    }

    /**
     * Maps each clicked FID to its tubanMap entry (null when absent) for the dialog. The action
     * for a choice is decided by isManage at the moment of choosing, and dismissing the dialog
     * clears mClickedIds.
     */
    private void chooseTaskTb() {
        HashMap<String,TaskTuban> showMap = new HashMap<>();
        for(String s :mClickedIds){
            showMap.put(s, tubanMap.get(s));
        }
        ConfigTaskTbClickSelectDialog dialog = new ConfigTaskTbClickSelectDialog(mContext, configFieldName,mClickedIds, showMap);
        dialog.setOnChoiceDialogListener(new ConfigTaskTbClickSelectDialog.OnChoiceDialogListener() {
            @Override
            public void choice(String fid) {
                if(isManage) {
                    chooseTubanAndSetColor(fid);
                }else{
                    showTaskTbDetail(fid);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mClickedIds.clear();
            }
        });
        dialog.show();
        // The size is set after show(): height fraction 0.22 for exactly two hits and 0.27 for
        // more.
        if(mClickedIds.size() == 2){
            dialog.setWH(0.85,0.22);
        }else{
            dialog.setWH(0.85,0.27);
        }
    }

    /**
     * An empty ID or an unknown FID only shows a toast; a found parcel clears the tap list before
     * the callback receives it.
     */
    private void showTaskTbDetail(String id) {
        if(TextUtils.isEmpty(id)){
            ToastUtil.showMsg(mContext, "图斑的ID为NULL!");
            return;
        }
        TaskTuban item = tubanMap.get(id);
        if(item == null){
            ToastUtil.showMsg(mContext, "未找到图斑!");
            return;
        }
        mClickedIds.clear();
        if(showDetailListener != null){
            showDetailListener.showTbDetail(item);
        }
    }

    /**
     * Flips the flag on the tubanMap entry and restyles only polygons in polygonsMap, that is,
     * those from the latest draw; undrawn parcels just keep the new flag.
     */
    private void chooseTubanAndSetColor(String fid){
        TaskTuban tuban = tubanMap.get(fid);
        tuban.isSelected = !tuban.isSelected;
        refreshPolygon(tuban,fid);
    }

    /**
     * Applies the prebuilt styles: blue when selected, otherwise yellow or red using the same
     * status rule as addPolygonOverlay.
     */
    private void refreshPolygon(TaskTuban tuban,String fid){
        if(tuban == null || TextUtils.isEmpty(fid)){
            return;
        }
        List<Polygon> polygonList = polygonsMap.get(fid);
        if (polygonList != null && polygonList.size() != 0) {
            if (tuban.isSelected) {
                for (Polygon polygon : polygonList) {
                    polygon.setStyle(chosenStyle);
                }
            } else {
                int status = 0;
                for (TaskFields fields : tuban.tbFields) {
                    if (fields.f_fieldname.equals("f_ismy")) {
                        if (((Integer) fields.value).intValue() == 1) {
                            status = 1;
                        }
                    } else if(fields.f_fieldname.equals("f_ismycreate")){
                        if (((Integer) fields.value).intValue() == 1) {
                            status = 1;
                        }
                    } else if (fields.f_fieldname.equals("f_status")) {
                        int is_status = ((Integer) fields.value).intValue();
                        if (is_status != 2) {
                            status = 1;
                        }
                    }
                }
                for (Polygon polygon : polygonList) {
                    if (status == 1) {
                        polygon.setStyle(yellowStyle);
                    } else {
                        polygon.setStyle(redStyle);
                    }
                }
            }
        }
    }

    /**
     * Same restyling as the overload above, but the FID is read from the parcel's own fields; a
     * parcel without a FID is left unchanged.
     */
    private void refreshPolygon(TaskTuban tuban){
        if(tuban == null){
            return;
        }
        String fid = null;
        int status = 0;
        for(TaskFields fields : tuban.tbFields){
            if(fields.f_fieldname.equals(BaseField.fid)){
                fid = (String) fields.value;
            }else{
                if(fields.f_fieldname.equals("f_ismy")){
                    if(((Integer)fields.value).intValue() == 1){
                        status = 1;
                    }
                } else if(fields.f_fieldname.equals("f_ismycreate")){
                    if(((Integer)fields.value).intValue() == 1){
                        status = 1;
                    }
                } else if(fields.f_fieldname.equals("f_status")){
                    int is_status = ((Integer)fields.value).intValue();
                    if(is_status != 2){
                        status = 1;
                    }
                }
            }
        }
        if(fid == null || TextUtils.isEmpty(fid)){
            return;
        }
        List<Polygon> polygonList = polygonsMap.get(fid);
        if (polygonList != null && polygonList.size() != 0) {
            if (tuban.isSelected) {
                for(Polygon polygon : polygonList){
                    polygon.setStyle(chosenStyle);
                }
            } else {
                for(Polygon polygon : polygonList) {
                    if (status == 1) {
                        polygon.setStyle(yellowStyle);
                    } else {
                        polygon.setStyle(redStyle);
                    }
                }
            }
        }
    }

    /**
     * Clears every selected flag in tubanMap and restyles the parcels that are currently drawn.
     */
    public void clearChosen() {
        for(String s : tubanMap.keySet()) {
            TaskTuban item = tubanMap.get(s);
            if(item.isSelected) {
                item.isSelected = false;
                refreshPolygon(item);
            }
        }
    }


    /**
     * Returns true when at least one parcel in tubanMap is selected.
     */
    public boolean getNotReceivedTubans() {
        boolean hasTb = false;
        List<TaskTuban> tbs = new ArrayList<>();
        for(String s : tubanMap.keySet()) {
            TaskTuban item = tubanMap.get(s);
            if(item.isSelected) {
                hasTb = true;
                int status = 0;
                for(TaskFields field : item.tbFields) {
                    if("f_ismy".equals(field.f_fieldname)) {
                        status = (int) field.value;
                        break;
                    }
                }
                if(status == 0) {
                    tbs.add(item);
                }
            }
        }
        return hasTb;
    }

    /**
     * Collects the centre of every known parcel as a GeoPoint in micro-degrees, latitude first:
     * latitude 30.5 becomes 30500000. The map moves only when at least one centre was found.
     */
    public void zoomToTask(){
        ArrayList<GeoPoint> points = new ArrayList<>();
        if(tubanMap != null && tubanMap.size() > 0){
            for(String id : tubanMap.keySet()){
                MapPos centerPos = getCenterPos(tubanMap.get(id));
                if(centerPos != null){
                    points.add(new GeoPoint((int) (centerPos.getY() * 1E6),(int) (centerPos.getX() * 1E6)));
                }
            }
        }
        if(CollectionUtil.isNotEmpty(points)){
            zoomToBound(points);
        }
    }

    /**
     * Fits the bounds of the points into the screen area between the status bar and the bottom
     * edge.
     */
    private void zoomToBound(ArrayList<GeoPoint> points) {
        MapBounds bounds = MapUtil.getMapBounds(mProj,points);
        ScreenPos leftTopPos = new ScreenPos(0,DensityUtil.getStatusBarHeight(mContext));
        ScreenPos rightBotPos = new ScreenPos(DensityUtil.getScreenWidth(mContext), DensityUtil.getScreenHeight(mContext));
        ScreenBounds boundsScreen = new ScreenBounds(leftTopPos, rightBotPos);
        mMapView.moveToFitBounds(bounds, boundsScreen, false, 0.5f);
    }

    /**
     * Clears the caches and the tap list, removes all three layers from the map and unhooks the
     * map listener. Context and view are nulled last, since the steps above still need mMapView.
     */
    public void removeAll(){
        if(tubanMap != null && tubanMap.size() > 0){
            tubanMap.clear();
        }
        if(polygonsMap != null && polygonsMap.size() > 0){
            polygonsMap.clear();
        }
        if(mClickedIds != null && mClickedIds.size() > 0){
            mClickedIds.clear();
        }
        if(m_layerPolygon != null){
            mMapView.getLayers().remove(m_layerPolygon);
            m_layerPolygon = null;
            m_vdsPolygon = null;
        }
        if(m_layerText != null){
            mMapView.getLayers().remove(m_layerText);
            m_layerText = null;
            m_vdsText = null;
        }
        if(m_layerLine != null){
            mMapView.getLayers().remove(m_layerLine);
            m_layerLine = null;
            m_vdsLine = null;
        }
        if(mMapView != null){
            mMapView.setMapEventListener(null);
        }
        mContext = null;
        mMapView = null;
    }

}
