/*
 * Adds a map, AMap location, an orientation-sensor listener and GPS satellite status to the camera
 * screen inherited from ConfigTaskCameraActivity. initMapView builds the map, registers the
 * location listener and RxBus, and then calls initLocation, which hands the overlay it has just
 * created to the sensor listener. updateView copies the last AMap fix into mCurLocation, which
 * checkTakePhotoDistans, getLongitudeE6 and getLatitudeE6 then read. getWkt turns the current
 * point and mAzimuthDeg into a polygon in front of the camera. The lifecycle methods remove the
 * listeners again: the satellite listener in onPause, and the location listener, the RxBus
 * registration and the map in onDestroy.
 */
package com.garralin.configtask;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garralin.base.CommonArgs;
import com.garralin.core.util.GpsUtils;
import com.garralin.configtask.util.PointUtil;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.Constant;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.ui.ConfigTaskCameraActivity;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.Spatialcalculate;
import com.garralin.core.util.UAVutil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.ui.MapView;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoActivity extends ConfigTaskCameraActivity {
    private MapView mMapView = null;
    private AMapLocationUtil aMapUtil;
    private MapLocationOverlay overlay;
    /**
     * True only when this screen started MapHelper itself; onDestroy then destroys MapHelper as a
     * whole instead of clearing just this map's cache.
     */
    private boolean isMapHelperLoad;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private MySensorListener sensorListener;
    /**
     * Kept in a field so onDestroy can remove exactly this listener from the shared
     * AMapLocationUtil instance.
     */
    private AMapLocationUtil.OnAMapLocationListener locationListener;

    private GpsUtils mGpsUtils;
    private GpsUtils.OnSatelliteListener mOnSatelliteListener;

    // 获取gps的实例
    @Override
    public void initGps() {
        mGpsUtils = GpsUtils.getInstance(this);
        // Stored in a field so onDestroy can pass the same instance to
        // removeOnAMapLocationListener.
        mOnSatelliteListener = new GpsUtils.OnSatelliteListener() {
            // 卫星状态改变
            @Override
            public void onSatelliteChange() {
                // 绑定显示卫星动画
                GpsUtils.refreshSatellite(iv_satellite, tv_satellite);
            }
        };
        // 添加卫星状态改变监听
        mGpsUtils.addOnSatelliteListener(mOnSatelliteListener);
    }

    @Override
    protected void initMapView() {
        // Inflated without a parent and then attached to the inherited mMapLayout at the end of
        // this block.
        ViewGroup mapLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.map_layout, null);
        mMapView = mapLayout.findViewById(R.id.mapview);
        mMapView.getOptions().setTileThreadPoolSize(8);
        mMapView.getOptions().setZoomViewEnble(false);
        mMapView.getOptions().setRotatable(false);
        // With EPSG4326 as the base projection, startLocation converts WGS84 lon/lat through
        // getBaseProjection before it focuses the map.
        mMapView.getOptions().setBaseProjection(new EPSG4326());
        mMapLayout.addView(mapLayout);

        // The first map initialises MapHelper directly. Later maps are loaded as extra maps, and
        // their uuid is stored in ConfigCommon.mapLoaduuid, which both initSatellite and
        // onDestroy's clearCache use; only the else branch assigns that uuid here.
        if (MapHelper.isInit() == false) {
            MapHelper.init(getApplicationContext(), mMapView);
            isMapHelperLoad = true;
        } else {
            ConfigCommon.mapLoaduuid = MapHelper.loadNewMap(mMapView, false);
        }
        MapHelper.getInstance().initSatellite(ConfigCommon.mapLoaduuid);
        // 定位
        aMapUtil = AMapLocationUtil.getInstance(this);
        // Each successful fix just recentres the map on the helper's last location, ignoring the
        // bean passed in; failures are ignored.
        aMapUtil.addOnAMapLocationListener(locationListener = new AMapLocationUtil.OnAMapLocationListener() {
            @Override
            public void onAMapLocationSuccess(final LocationRefreshBean locationBean, boolean needLocation) {
                startLocation("loc");
            }

            @Override
            public void onAMapLocationFail(String msg) {
            }
        });
        // The overlay must exist before initLocation runs, because initLocation gives it to the
        // sensor listener; the plain location marker is hidden and only the sector is shown.
        overlay = new MapLocationOverlay(TakePhotoActivity.this, mMapView);
        overlay.showLocationOverlay(false);
        overlay.showSectorOverlay(true);
        // refreshLocation below is delivered only once registered; onDestroy unregisters.
        RxBus.getInstance().register(this);
        initLocation();
    }

    /**
     * Does nothing when no fix has been recorded yet; otherwise it focuses the map on the fix
     * converted from WGS84 into map coordinates and sets the zoom to 17.
     */
    private void startLocation(String from) {
        Log.i("yk--->", from + "进行了定位!");
        LocationRefreshBean curLocation = aMapUtil.getLastLocation();
        if (curLocation != null) {
            mMapView.setFocusPos(MapUtil.getPosOnMapFrom84(mMapView.getOptions().getBaseProjection(), new MapPos(curLocation.getLon(), curLocation.getLat())), 0.1f);
            mMapView.setZoom(17f, 0.5f);
        }
    }

    // 初始化传感器参数
    @Override
    public void initLocation() {
        // 获取传感器管理服务
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // 获取方向传感器
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Only looks up the sensor and prepares the listener with the overlay; onPause unregisters
        // sensorListener from mSensorManager.
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }


    /**
     * Returns true only when a current fix exists and the centre of the wkt's points lies at least
     * setDistances metres from it. Example: with setDistances 100, a distance of 120 or exactly
     * 100 gives true and 80 gives false; no fix or no centre gives false.
     */
    @Override
    protected boolean checkTakePhotoDistans(String wkt, int setDistances) {
        GeoPoint targetPos = PointUtil.getCenterGeoPos(MapUtil.getListPoints(wkt));
        if (targetPos == null) {
            return false;
        }
        BigDecimal distances = null;
        BigDecimal distancesThreshold = null;
        if (mCurLocation != null) {
            // 当前位置与图斑中心的距离及距离阀值，单位：米
            GeoPoint locationPoint = MapUtil.MapPos84ToGeoPoint(new MapPos(mCurLocation.getLongitude(), mCurLocation.getLatitude()));
            // The comparison below is done with BigDecimal compareTo, so scale does not affect it.
            distances = new BigDecimal(Spatialcalculate.toMeters(targetPos, locationPoint));

            distancesThreshold = new BigDecimal(setDistances);
        }
        // distancesThreshold is set in the same branch as distances, so it is non-null whenever
        // distances is.
        if (distances != null && distances.compareTo(distancesThreshold) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void callUAV() {
        // Shape1 is preferred over shape when it is non-empty. groupValue is read from the feature
        // using the field name of the first LIST group and stays empty when there are no groups.
        if (taskTuban == null) {
            ToastUtil.showMsg(TakePhotoActivity.this, "图斑数据为空！");
            return;
        }
        String wkt = "";
        if (!TextUtils.isEmpty(taskTuban.getShape1())) {
            wkt = taskTuban.getShape1();
        } else {
            wkt = taskTuban.getShape();
        }
        List<TbTaskGroup> list = getListTbGroups(mBizId);
        String groupValue = "";
        if (CollectionUtil.isNotEmpty(list)) {
            groupValue = String.valueOf(taskTuban.getValue(list.get(0).f_fieldname));
        }
        Log.i("haha", "callUAV: " + taskTuban.getFid() + ", " + groupValue);
        // Once the UAV app has been opened, the callback clicks the back view to leave this
        // screen.
        UAVutil.callUAV(TakePhotoActivity.this, taskTuban.getFid(), wkt, "", groupValue, new UAVutil.AfterGotoApp() {
            @Override
            public void afterGotoApp() {
                //跳转回调
                mBackView.callOnClick();
            }
        });
    }

    /**
     * 根据bizid 获取LIST分组数据
     */
    public List<TbTaskGroup> getListTbGroups(String bizId) {
        // Returns null when no manager is found or when the lookup throws, for example
        // IllegalAccessException before a user has been initialised; otherwise it returns the LIST
        // groups.
        TaskDataManager taskDataManager;
        try {
            taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
    }

    /**
     * Lookup order: a config db path is required, then the factory's manager for bizId is tried.
     * Failing that, lowertask.db is opened and the first note for bizId supplies a locapath, which
     * must exist on disk. Returns null when there is no note, the path is empty or the file is
     * missing.
     */
    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception {
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null)
            return taskDataManager;
        BaseDaoFactory dbFactory = BaseDaoFactory.getInstance();
        // Re-initialises the shared BaseDaoFactory instance on this database every time the cached
        // lookup misses.
        dbFactory.init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao lowerTaskNoteDao = dbFactory.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizId;
        // The query receives a note that carries only bizId; only the first result is used.
        List<LowerTaskNote> datas = lowerTaskNoteDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(datas)) {
            LowerTaskNote lowTaskNote = datas.get(0);
            if (lowTaskNote != null && !TextUtils.isEmpty(lowTaskNote.locapath) && new File(lowTaskNote.locapath).exists()) {
                taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId, lowTaskNote.locapath);
                if (taskDataManager != null)
                    return taskDataManager;
            }
        }
        return null;
    }


    @Override
    protected Location getLastFix() {
        // Rebuilds an android Location with an empty provider from the AMap last fix, copying only
        // latitude and longitude; returns null when there is no fix.
        Location location = null;
        LocationRefreshBean locationRefreshBean = aMapUtil.getLastLocation();
        if (locationRefreshBean != null) {
            location = new Location("");
            location.setLatitude(locationRefreshBean.getLat());
            location.setLongitude(locationRefreshBean.getLon());
        }
        return location;
    }

    /**
     * Called through RxBus by method name while registered; it moves the overlay's position and
     * accuracy circle.
     */
    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationBean) {
        if (overlay != null) {
            overlay.onRefreshAccuracy(locationBean.getLon(), locationBean.getLat(), locationBean.getAccuracy());
        }
    }

    @Override
    protected String getUserId_2() {
        return String.valueOf(CommonArgs.USERID);
    }

    // 根据当前点和方位角构造拍摄方向上的四边形，返回其wkt
    @Override
    protected String getWkt(final com.garralin.configtasklib.config.bean.GeoPoint pt) {
        List<MapPos> ptList = new ArrayList<MapPos>();
        MapPos pt4326 = MapUtil.GeoPointToMapPos84(new GeoPoint(pt.mLat, pt.mLon));

        MapPos ptMec = MapUtil.MapPos84ToPosMec(pt4326);
        // Normalises the clockwise azimuth into [0, 360): 450 becomes 90, and 0 stays 0.
        double azimuthDeg = (mAzimuthDeg % 360D + 360D) % 360D;
        // Using 90 - azimuth turns a clockwise-from-north bearing into an anticlockwise-from-east
        // angle. The variable names are swapped: the "X" value is the northing and the "Y" value
        // the easting. Example: azimuth 0 moves 15 north, azimuth 90 moves 15 east.
        double startXMec1 = ptMec.getY() + 15 * Math.sin(Math.toRadians(90.0 - azimuthDeg));
        double startYMec1 = ptMec.getX() + 15 * Math.cos(Math.toRadians(90.0 - azimuthDeg));

        MapPos start1 = new MapPos(startYMec1, startXMec1);

        // Each corner lies sqrt(125) ≈ 11.18 from start1. At forward + atan(2) ≈ 63.43° this gives
        // 5 forward and 10 to the left. The later offsets of 116.57°, 243.43° and 296.57° give 5
        // back/10 left, 5 back/10 right and 5 forward/10 right.
        double startXMec2 = start1.getY() + Math.sqrt(11 * 11 + 2 * 2) * Math.sin((90.0 - azimuthDeg + Math.toDegrees(Math.atan(2.0))) / 180 * Math.PI);
        double startYMec2 = start1.getX() + Math.sqrt(11 * 11 + 2 * 2) * Math.cos((90.0 - azimuthDeg + Math.toDegrees(Math.atan(2.0))) / 180 * Math.PI);

        // Only the corners are converted back to WGS84; start1 stays in Mercator and is not part
        // of the polygon.
        MapPos start2 = MapUtil.MapPosMecToPos84(new MapPos(startYMec2, startXMec2));

        double startXMec3 = start1.getY() + Math.sqrt(11 * 11 + 2 * 2) * Math.sin((90.0 - azimuthDeg + 90.0 + Math.toDegrees(Math.atan(0.5))) / 180 * Math.PI);
        double startYMec3 = start1.getX() + Math.sqrt(11 * 11 + 2 * 2) * Math.cos((90.0 - azimuthDeg + 90.0 + Math.toDegrees(Math.atan(0.5))) / 180 * Math.PI);

        MapPos start3 = MapUtil.MapPosMecToPos84(new MapPos(startYMec3, startXMec3));

        double startXMec4 = start1.getY() + Math.sqrt(11 * 11 + 2 * 2) * Math.sin((90.0 - azimuthDeg + 180.0 + Math.toDegrees(Math.atan(2.0))) / 180 * Math.PI);
        double startYMec4 = start1.getX() + Math.sqrt(11 * 11 + 2 * 2) * Math.cos((90.0 - azimuthDeg + 180.0 + Math.toDegrees(Math.atan(2.0))) / 180 * Math.PI);

        MapPos start4 = MapUtil.MapPosMecToPos84(new MapPos(startYMec4, startXMec4));

        double startXMec5 = start1.getY() + Math.sqrt(11 * 11 + 2 * 2) * Math.sin((90.0 - azimuthDeg + 270.0 + Math.toDegrees(Math.atan(0.5))) / 180 * Math.PI);
        double startYMec5 = start1.getX() + Math.sqrt(11 * 11 + 2 * 2) * Math.cos((90.0 - azimuthDeg + 270.0 + Math.toDegrees(Math.atan(0.5))) / 180 * Math.PI);

        MapPos start5 = MapUtil.MapPosMecToPos84(new MapPos(startYMec5, startXMec5));

        // Added in increasing angle order (front-left, back-left, back-right, front-right), so the
        // ring runs anticlockwise.
        ptList.add(start2);
        ptList.add(start3);
        ptList.add(start4);
        ptList.add(start5);

        //构造坐标及wkt
        // 因为多边形所需坐标数量比较特殊，构造数组时，需要比点数量多一个
        Coordinate[] coordinates = new Coordinate[ptList.size() + 1];
        for (int i = 0; i < ptList.size(); i++) {
            coordinates[i] = new Coordinate(ptList.get(i).getX(), ptList.get(i).getY());
        }
        // The closing slot reuses the first Coordinate so the ring is closed, which
        // createLinearRing requires.
        coordinates[ptList.size()] = coordinates[0];

        com.vividsolutions.jts.geom.GeometryFactory factory = new com.vividsolutions.jts.geom.GeometryFactory();
        Geometry polygon = factory.createPolygon(factory.createLinearRing(coordinates), null);

        // WKT coordinates are written as x y, that is longitude then latitude.
        return polygon.toText();

    }


    @Override
    protected void updateView() {
        // Besides refreshing the text and overlay, this is what sets mCurLocation; when there is
        // no fix, the previous mCurLocation is kept.
        mAzimuthTv.setText(Constant.formatAzimuth(mAzimuthDeg));
        if (aMapUtil != null) {
            LocationRefreshBean locationRefreshBean = aMapUtil.getLastLocation();
            if (locationRefreshBean != null) {
                Location location = new Location("");
                location.setLatitude(locationRefreshBean.getLat());
                location.setLongitude(locationRefreshBean.getLon());
                mCurLocation = location;
                if (overlay != null) {
                    overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(), locationRefreshBean.getAccuracy());
                }
            }
        }
        if (overlay != null) {
            overlay.onRefreshAzimuth((float) mAzimuthDeg);
        }
    }

    /**
     * Returns mCurLocation's longitude in degrees; mCurLocation must already have been set by
     * updateView.
     */
    @Override
    protected double getLongitudeE6() {
        return mCurLocation.getLongitude();
    }

    /**
     * Returns mCurLocation's latitude in degrees and has the same precondition as getLongitudeE6.
     */
    @Override
    protected double getLatitudeE6() {
        return mCurLocation.getLatitude();
    }

    @Override
    protected void onResume() {
        // Re-attaches the satellite listener that onPause detached, before the parent resumes.
        if (mGpsUtils != null) {
            mGpsUtils.addSatelliteListener();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Detaches the satellite and orientation listeners while the screen is not in the
        // foreground.
        if (mGpsUtils != null) {
            mGpsUtils.removeSatelliteListener();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mGpsUtils != null) {
            if (mOnSatelliteListener != null) {
                mGpsUtils.removeOnSatelliteListener(mOnSatelliteListener);
            }
        }
        // Destroys MapHelper only if this screen initialised it; otherwise it clears just the
        // cache of the map loaded under ConfigCommon.mapLoaduuid.
        if (isMapHelperLoad) {
            MapHelper.onDestroy();
        } else {
            MapHelper.clearCache(ConfigCommon.mapLoaduuid);
        }
        // The location helper is the app's shared one: only this screen's listener leaves it.
        if (aMapUtil != null) {
            aMapUtil.removeOnAMapLocationListener(locationListener);
        }
        // Stops RxBus from delivering refreshLocation to this destroyed screen.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }


}
