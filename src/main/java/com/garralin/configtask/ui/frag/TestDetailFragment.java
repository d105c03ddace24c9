/*
 * Shows a task parcel on a map inside the parent detail screen: it draws the parcel's WKT shape as
 * polygons, puts one marker per photo, drone or video media, and tracks the device location and
 * heading. bindMapLayout builds the map, the inner MapContral and the location overlay, then reads
 * the cloud-query status for the parcel's request id from a content provider. Bus events carrying
 * a request id change the cloud icon and tuban.isCloudFinished only when the id matches the
 * parcel's own. The icon click itself opens results, reports a pending query, or starts a new one.
 * The navigation button turns the shape's centre into a destination through one of two remote map
 * services.
 */
package com.garralin.configtask.ui.frag;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.reuseanalysis.ui.ReuseAnalysisListFragment;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.bean.VideoLocation;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.core.Common;
import com.garralin.core.api.NavApi;
import com.garralin.core.bean.GeoBound;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.GwPackageManager;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.PhotoRangeCalculate;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.widget.GuideDialog;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.MarkerStyle;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.Polygon;
import com.google.gson.JsonObject;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import garralin.tdtlibrary.util.PubDef;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself on RxBus in every constructor and unregisters in both onDestroyView and
 * onDestroy, so bus handlers here can run whenever the fragment exists.
 */
public class TestDetailFragment extends TaskDetailFragment {

    /**
     * The MapView inside the inflated map_layout. MapContral and the location button handlers draw
     * and move the camera on it.
     */
    private MapView mapView;
    /**
     * Location overlay created in bindMapLayout. refreshLocation feeds it accuracy updates, and
     * the sensor listener gets it in registLocation.
     */
    private MapLocationOverlay overlay;

    /**
     * Stays null until registLocation runs after location permission is granted. onResume and
     * onStop skip the sensor listener while it is null.
     */
    private SensorManager mSensorManager;
    private Sensor mSensor;

    /**
     * True only when this fragment performed MapHelper.init. onDestroy then destroys MapHelper
     * entirely instead of just clearing the cache of the map it loaded.
     */
    private boolean isMapHelperLoad = false;//判断是否是地图服务出初始化了map代码
    /**
     * Created in bindMapLayout and set to null in onDestroyView. Every map drawing done by the bus
     * handlers goes through it.
     */
    private MapContral mapContral;

    private MySensorListener sensorListener;

    private static final String AUTHORITY = "com.garralin.cloudprovider";

    /**
     * Queried in bindMapLayout to find the stored cloud-query rows for this parcel's request id.
     */
    private static final Uri CLOUD_ALL_URI = Uri.parse("content://" + AUTHORITY + "/localCloud/1");
    private ContentResolver contentResolver;
    private String mapUuid;
    /**
     * Parcel shared by the click and bus handlers. They read its shapes and fid and change its
     * request id and isCloudFinished flag.
     */
    private TaskTuban tuban;

    /**
     * Keeps the parcel in tuban as well as passing it up, so this class can read and change it
     * directly.
     */
    public TestDetailFragment(TaskTuban tb, String bizId) {
        super(tb, bizId);
        RxBus.getInstance().register(this);
        tuban = tb;
    }

    /**
     * Preview variant: the preview flag and media list go to the parent, and tuban is kept here as
     * in the other constructor.
     */
    public TestDetailFragment(TaskTuban tb, String bizId, boolean isPreview, List<Media> previewMedias) {
        super(tb, bizId, isPreview, previewMedias);
        RxBus.getInstance().register(this);
        tuban = tb;
    }

    /**
     * Leaves tuban null. onCreate fills it from the arguments before anything reads it.
     */
    public TestDetailFragment() {
        RxBus.getInstance().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fragment the system re-creates takes its tuban from the arguments the constructor kept.
        if (tuban == null && getArguments() != null) {
            tuban = (TaskTuban) getArguments().getSerializable("tb");
        }
        // Runs after tuban is restored, so the parcel is already set when the parent's onCreate
        // executes.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindMapLayout(ViewGroup parentView) {
        // The parent's layout binding runs first; the map view is then inflated without attaching
        // and added to parentView as its last child.
        super.bindMapLayout(parentView);
        View mapView = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, parentView, false);
        parentView.addView(mapView);
        this.mapView = mapView.findViewById(R.id.mapview);
        // Uses eight tile threads, hides the zoom view, disables rotation, and pads the scale bar
        // 10 dp from the left and 60 dp from the top, converted to pixels for this screen.
        this.mapView.getOptions().setTileThreadPoolSize(8);
        this.mapView.getOptions().setZoomViewEnble(false);
        this.mapView.getOptions().setRotatable(false);
        this.mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 60)));
        // Wires the parent's buttons before the map loads, because fixTuban may call
        // taskDetailIvLocate.callOnClick when the parcel has no shape.
        bindMapClick();
        // When MapHelper already exists, a new map is loaded on this view and its uuid stored in
        // ConfigCommon.mapLoaduuid. Otherwise this fragment initialises MapHelper and records that
        // in isMapHelperLoad.
        if (MapHelper.isInit()) {
            ConfigCommon.mapLoaduuid = MapHelper.loadNewMap(this.mapView, true);
        } else {
            MapHelper.init(getContext().getApplicationContext(), this.mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(ConfigCommon.mapLoaduuid);
        // MapContral must exist before fixTuban and reloadMediaMarkers, which both draw through
        // it: first the parcel shape with a camera fit, then every non-selected media marker.
        mapContral = new MapContral(this.mapView);
        mapContral.fixTuban(this.tuban);
        reloadMediaMarkers(null);

        overlay = new MapLocationOverlay(getActivity(), this.mapView);

        // The cloud status is read only when the parcel already has a request id. Without one, the
        // icon keeps its layout default and isCloudFinished stays unchanged.
        if (tuban != null && !TextUtils.isEmpty(tuban.getRequestId())) {
            contentResolver = getActivity().getContentResolver();
            Cursor cursor = contentResolver.query(CLOUD_ALL_URI,
                    new String[]{CommonArgs.USERID},
                    " requestId=? ",
                    new String[]{tuban.getRequestId()},
                    null);
            // 所有记录都成功才算云查询完成
            boolean isSucccess = true;
            // A null cursor counts as an unfinished query.
            if (cursor == null) {
                isSucccess = false;
            } else {
                // One row with isSuccess other than 1 makes the result unfinished. Rows with 1, 1
                // and 0 give false. A query that returns no rows leaves the flag true, so the
                // result icon shows.
                while (cursor.moveToNext()) {
                    boolean rowSucceeded = cursor.getInt(cursor.getColumnIndex("isSuccess")) == 1 ? true : false;
                    if (!rowSucceeded) {
                        isSucccess = false;
                    }
                }
                cursor.close();
            }
            if (isSucccess) {
                // Finished queries show the result icon and unlock opening the result screen in
                // the cloud click handler. Unfinished ones show the in-progress icon.
                taskDetailIvCloud.setImageResource(R.mipmap.new_cloud_result_icon_translucent);
                tuban.isCloudFinished = true;
            } else {
                taskDetailIvCloud.setImageResource(R.mipmap.new_cloud_ing_icon_translucent);
                tuban.isCloudFinished = false;
            }
        }

    }

    /**
     * Runs both as the bus method "startLocation" and from the locate button. It only moves the
     * camera; without a last known location it does nothing.
     */
    @RegisterRxBus(method = "startLocation")
    private void startLocation(String from) {
        Log.i("yk--->", from +"进行了定位!");
        LocationRefreshBean locationRefreshBean = ConfigCommon.aMapUtil.getLastLocation();
        if (locationRefreshBean != null) {
            // The last fix is WGS84 longitude and latitude, converted into the map's base
            // projection before focusing. The zoom is then set to level 16.
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(locationRefreshBean.getLon(), locationRefreshBean.getLat())), 0.1f);
            mapView.setZoom(16f,1.5f);
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Only fine location is checked here. If it is missing, both fine and coarse are requested
        // with code 11, and onRequestPermissionsResult completes the set-up.
        int locationPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            registLocation();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 11 matches the one used in onViewCreated. Any denial stops here without
        // asking again. An empty result, as when the request is cancelled, does nothing.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                registLocation();
            }
        }
    }

    /**
     * Gets the orientation sensor and a listener tied to the overlay, but does not register it.
     * Registration happens in onResume, so a grant that arrives while resumed takes effect only at
     * the next onResume.
     */
    private void registLocation() {//添加位置监听器
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the parent's map layout while paused; onResume shows it again.
        if (mapLayout != null) mapLayout.setVisibility(View.GONE);
    }

    private void bindMapClick() {
        // The cloud icon has three outcomes. A finished query opens the result screen, a pending
        // request id shows a wait message, and a parcel with no request id starts a new cloud
        // query.
        taskDetailIvCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shape = "";
                // Here shape is preferred over shape1, unlike fixTuban and navToGallery, which
                // prefer shape1 when it is non-empty.
                if (TextUtils.isEmpty(tuban.getShape())) {
                    shape = tuban.getShape1();
                } else {
                    shape = tuban.getShape();
                }
                if (!TextUtils.isEmpty(shape)) {
                    if (tuban.isCloudFinished) {
                        // Opens the cloud result screen with type 0 and the parcel's request id.
                        Intent intent = ARouterManager.getInstance().startToCloudMain();
                        intent.putExtra("type", 0);
                        intent.putExtra("requestId", tuban.getRequestId());
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(tuban.getRequestId())) {
                            showErrorMsg("查询还未分析完成,请稍候。");
                        } else if (!TextUtils.isEmpty(shape))// 云查询
                        {
                            // The new UUID is stored on the parcel before the service starts.
                            // Later bus events such as sendCloudSuccess and refreashCloud only act
                            // when they carry this same id.
                            String requsetId = UUID.randomUUID().toString();
                            tuban.setRequestId(requsetId);
                            // The centre point and area are both derived from the WKT shape and
                            // sent with it to the cloud service as type 2, labelled with the
                            // parcel fid.
                            GeoPoint geoPoint = MapUtil.getCenterGeoPos(shape);
                            double mj = MapUtil.getArea(shape);

                            Intent cloudIntent = ARouterManager.getInstance().startToCLoudService();
                            cloudIntent.putExtra("bh", "GW配置任务" + tuban.getFid());
                            cloudIntent.putExtra("requsetId", requsetId);
                            cloudIntent.putExtra("type", 2);
                            cloudIntent.putExtra("wkt", shape);
                            cloudIntent.putExtra("centerLat", geoPoint.getLat());
                            cloudIntent.putExtra("centerLon", geoPoint.getLon());
                            cloudIntent.putExtra("mj", mj);
                            getActivity().startService(cloudIntent);
                        }

                    }
                } else {
                    showErrorMsg("该地块未获取到SHAPE,无法进行查询");
                }
            }
        });
        taskDetailIvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the shape drawing and camera fit for the current parcel.
                mapContral.fixTuban(tuban);
            }
        });
        taskDetailIvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns silently unless fine or coarse location is granted; either one is
                // enough.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startLocation("TestDetail");
            }
        });
        taskDetailIvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navToGallery();
            }
        });

        // Shows the reuse-analysis entry and on click adds ReuseAnalysisListFragment into
        // R.id.frame on the back stack, so Back returns here.
        taskDetailViewReuseAnalysis.setVisibility(View.VISIBLE);
        taskDetailViewReuseAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReuseAnalysisListFragment newFragment = new ReuseAnalysisListFragment();
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Returns null when there is no parcel, no DAO factory, or the query throws. Otherwise it
     * returns a list, possibly empty, of the parcel's media.
     */
    public List<Media> getAllMedias() {
        if (tuban == null)
            return null;
        try {
            BaseDaoFactory daoFactory = TaskDataManagerFactory.getTaskDataManager(getBizId()).getDaoFactory();
            if (daoFactory != null) {
                MediaDao mediaDao = daoFactory.getBaseDao(MediaDao.class, Media.class);
                // Query by example: only f_galleryid is set, so the DAO matches media whose
                // gallery id equals the parcel fid.
                Media WhereMedia = new Media();
                WhereMedia.f_galleryid = tuban.getFid();
                List<Media> WhereMediaList = mediaDao.query(WhereMedia);
                List<Media> mediaList = new ArrayList<>();
                if (WhereMediaList != null) {
                    for (Media t : WhereMediaList) {
                        // Types 3 and 6 are left out of the list and so never get map markers from
                        // reloadMediaMarkers.
                        if (t.f_type != 3 && t.f_type != 6)
                            mediaList.add(t);
                    }
                }
                return mediaList;
            }
        } catch (Exception ex) {
            Log.e("yk-->", ex.getLocalizedMessage());
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Bus method and initial loader; the data argument is ignored. Clears every media marker and
     * range polygon, then draws each media unselected, so none moves the camera.
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "reloadMediaMarkers")
    public void reloadMediaMarkers(String data) {
        mapContral.removeAllGMediaMarkers();
        List<Media> mediaList = getAllMedias();
        if (CollectionUtil.isNotEmpty(mediaList)) {
            for (Media m : mediaList) {
                mapContral.loadGMediaMarker(m);
            }
        }
    }

    /**
     * Clears all media markers and draws only the given media as selected, which also centres the
     * map on it.
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "showSelTaskMediaMarker")
    public void showSelTaskMediaMarker(Media media) {
        Log.i("haha", "showSelTaskMediaMarker: ");
        mapContral.removeAllGMediaMarkers();
        mapContral.loadGMediaMarker(media, true);
    }

    /**
     * Moves a video media's marker to the track item at position, and shows the photo-range
     * polygon for type 7, without moving the camera.
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "updateVideoMarker")
    public void updateVideoMarker(Media media, Integer position) {
        Log.i("haha", "updateVideoMarker: ");
        mapContral.updateVideoMarker(media, position, true);
    }

    /**
     * Ignores ids for other parcels. A match marks the query finished and shows the result icon,
     * so the next icon click opens the result screen, then refreshes the parent's main state.
     */
    @RegisterRxBus(method = "refreashCloud")
    public void refreashCloud(String requsetId) {
        if (!TextUtils.isEmpty(requsetId) && requsetId.equals(tuban.getRequestId())) {
            taskDetailIvCloud.setImageResource(R.mipmap.new_cloud_result_icon_translucent);
            tuban.isCloudFinished = true;
            stateMain();
        }
    }

    /**
     * A new result for the current id puts the parcel back to in-progress and sets cloudChange so
     * the parent knows the cloud state changed.
     */
    @RegisterRxBus(method = "newAddCloudResult")
    public void newAddCloudResult(String requsetId) {
        if (!TextUtils.isEmpty(requsetId) && requsetId.equals(tuban.getRequestId())) {
            taskDetailIvCloud.setImageResource(R.mipmap.new_cloud_ing_icon_translucent);
            tuban.isCloudFinished = false;
            tuban.setRequestId(requsetId);
            cloudChange = true;
            stateMain();
        }
    }

    /**
     * Refreshes the parent state only for the current id. stateMain is posted through
     * ThreadUtil.runOnUiThread, so the event can come from any thread.
     */
    @RegisterRxBus(method = "setCloudRequestId")
    public void setCloudRequestId(String requsetId) {
        if (!TextUtils.isEmpty(requsetId) && requsetId.equals(tuban.getRequestId())) {
            tuban.setRequestId(requsetId);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stateMain();
                }
            });
        }
    }

    /**
     * Clearing the request id makes the next cloud icon click take the new-query branch with a
     * fresh UUID instead of the wait message.
     */
    @RegisterRxBus(method = "newAddCloudResultFail")
    public void newAddCloudResultFail(String requsetId) {
        if (!TextUtils.isEmpty(requsetId) && requsetId.equals(tuban.getRequestId())) {

            taskDetailIvCloud.setImageResource(R.drawable.new_cloud_icon_translucent);
            tuban.isCloudFinished = false;
            tuban.setRequestId("");
            cloudChange = true;
        }
    }

    /**
     * The argument is ignored: the shape is re-read from tuban.shape1, and loadShape replaces the
     * old polygons. plotChange tells the parent that the plot changed.
     */
    @RegisterRxBus(method = "refreshShape")
    public void refreshShape(String shape) {
        stateMain();
        plotChange = true;
        if (tuban != null && !TextUtils.isEmpty(tuban.getShape1())) {
            mapContral.loadShape(tuban.getShape1());
        }
    }

    /**
     * The service accepted the query for this parcel, so the icon switches to in-progress and the
     * parcel is not finished yet.
     */
    @RegisterRxBus(method = "sendCloudSuccess")
    public void sendCloudSuccess(String requsetId) {
        if (!TextUtils.isEmpty(requsetId) && requsetId.equals(tuban.getRequestId())) {
            taskDetailIvCloud.setImageResource(R.mipmap.new_cloud_ing_icon_translucent);
            tuban.isCloudFinished = false;
            cloudChange = true;
        }
    }

    /**
     * Owns one local vector data source with a KD-tree index on a layer added to the map. Parcel
     * polygons, media markers and the single photo-range polygon all live in it, and their own
     * fields track them so they can be removed.
     */
    private class MapContral {
        private MapView mapView;
        private LocalVectorDataSource dataSource = null;
        private VectorLayer vectorLayer = null;
        private Projection m_proj;
        /**
         * Polygons drawn from the parcel shape, kept so loadShape can remove exactly those and
         * leave the media markers alone.
         */
        private List<Polygon> shapePolygons;

        public MapContral(MapView mv) {
            this.mapView = mv;
            this.m_proj = mv.getOptions().getBaseProjection();
            shapePolygons = new ArrayList<>();
            this.dataSource = new LocalVectorDataSource(mv.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
            this.vectorLayer = new VectorLayer(dataSource);
            this.mapView.getLayers().add(vectorLayer);
            // The listener returns false for every vector element click.
            vectorLayer.setVectorElementEventListener(new VectorElementEventListener() {
                @Override
                public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                    return false;
                }
            });

        }

        /**
         * Prefers shape1 and falls back to shape. A bad WKT string shows a toast and draws
         * nothing. An empty shape triggers the locate button instead, which centres on the last
         * location if permission allows.
         */
        public void fixTuban(TaskTuban tuban) {
            if (mapView == null) return;
            String shape = null;
            if (tuban != null) {
                if (TextUtils.isEmpty(tuban.getShape1())) {
                    shape = tuban.getShape();
                } else {
                    shape = tuban.getShape1();
                }
            }
            if (!TextUtils.isEmpty(shape)) {
                WKTReader reader = new WKTReader();
                Geometry geom = null;
                try {
                    geom = reader.read(shape);
                } catch (Exception ex) {
                    ToastUtil.showMsgInCenterShort(getActivity(), "加载多边形失败！" + ex.toString());
                    return;
                }
                List<Polygon> polygons = null;
                // Uses GCJ-02 conversion when Common.is_gcj02 is set and the fragment is attached;
                // otherwise plain WGS84. The projection comes from the base map view.
                if (getActivity()!=null&&Common.is_gcj02) {
                    polygons = MapUtil.getGcj02PolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(), geom, 0xFF0000, 0xFF7CFC00);
                } else {
                    polygons = MapUtil.getPolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(), geom, 0xFF0000, 0xFF7CFC00);
                }
                // New polygons are added to shapePolygons and the data source without removing
                // earlier ones; only loadShape clears them.
                if (polygons.size() > 0) {
                    for (Polygon polygon : polygons) {
                        shapePolygons.add(polygon);
                        dataSource.add(polygon);
                    }
                }
                if (geom != null) {
                    List<GeoPoint> geoPoints = MapUtil.getListPoints(geom);
                    // Fits the camera to every point of the geometry, not just the first polygon.
                    zoomToBound(geoPoints);
                }
            } else {
                taskDetailIvLocate.callOnClick();
            }
        }


        /**
         * Copies each point into a new GeoPoint, latitude first. It then fits the bounds inside a
         * screen rectangle from below the status bar down to 90 dp above the bottom, so the shape
         * stays clear of the lowest 90 dp.
         */
        private void zoomToBound(List<GeoPoint> geoPointList) {
            if (getActivity() == null) return;
            ArrayList<GeoPoint> list = new ArrayList<>();
            for (int i = 0; i < geoPointList.size(); i++) {
                list.add(new GeoPoint(geoPointList.get(i).getLatitudeE6(), geoPointList.get(i).getLongitudeE6()));
            }
            MapBounds mapBounds = MapUtil.getMapBounds(mapView.getOptions().getBaseProjection(), list);
            ScreenPos start = new ScreenPos(0, DensityUtil.getStatusBarHeight(getActivity()));
            ScreenPos end = new ScreenPos(DensityUtil.getScreenWidth(getActivity()),
                    DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dip2px(getActivity(), 90));
            ScreenBounds screenBounds = new ScreenBounds(start, end);
            mapView.moveToFitBounds(mapBounds, screenBounds, false, 0f);
        }

        //根据shape 加载多边形
        private void loadShape(String shape) {
            if (TextUtils.isEmpty(shape)) {
                ToastUtil.showMsg(getContxt(), "SHAPE为空,无法展示!");
                return;
            }
            if (CollectionUtil.isNotEmpty(shapePolygons)) {
                for (Polygon p : shapePolygons) {
                    dataSource.remove(p);
                }
                shapePolygons.clear();
            }
            if (!TextUtils.isEmpty(shape)) {
                boolean is_gcj02 = Common.is_gcj02;
                if (!TextUtils.isEmpty(shape)) {
                    WKTReader reader = new WKTReader();
                    Geometry geom = null;
                    try {
                        geom = reader.read(shape);
                    } catch (Exception ex) {
                        ToastUtil.showMsg(getContxt(), "随手拍详情加载shape失败!");
                        return;
                    }
                    List<Polygon> polygons = null;
                    // Same projection choice as fixTuban, but with the stored base projection
                    // m_proj and without the attached-activity check.
                    if (Common.is_gcj02) {
                        polygons = MapUtil.getGcj02PolygonListFromGeom(m_proj, geom, 0xFF0000, 0xFF7CFC00);
                    } else {
                        polygons = MapUtil.getPolygonListFromGeom(m_proj, geom, 0xFF0000, 0xFF7CFC00);
                    }
                    if (polygons != null && polygons.size() > 0) {
                        for (Polygon polygon : polygons) {
                            shapePolygons.add(polygon);
                            dataSource.add(polygon);
                        }
                    }
                }
            }
        }

        /**
         * Maps media f_id to its marker, so each media has at most one marker. Redrawing a media
         * first removes the old one through this table.
         */
        private Hashtable<String, Marker> arrowMarkers = new Hashtable<>();
        /**
         * The only photo-range polygon on the map. Drawing or updating any media removes it first,
         * so a range shows only for the latest selected drone item.
         */
        private Polygon playingPolygon;
        private Marker playingVideoMaker;

        public void loadGMediaMarker(Media gMedia) {
            loadGMediaMarker(gMedia, false);
        }

        /**
         * Drops any range polygon and this media's old marker, then builds a marker by type. Type
         * 1 is a photo, 5 a drone shot, 2 and 7 are videos with 7 using the plane icon. Any other
         * type gets no marker. A selected media with a position also centres the map.
         */
        public void loadGMediaMarker(Media gMedia, boolean isSelect) {
            if (playingPolygon != null) {
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }
            if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.f_id)) {
                dataSource.remove(arrowMarkers.get(gMedia.f_id));
                arrowMarkers.remove(gMedia.f_id);
            }
            Marker m = null;
            MapPos mp = null;
            if (gMedia.f_type == 1)///拍照
            {
                if (Common.is_gcj02) {
                    // gps84ToGcj02 takes latitude then longitude, while MapPos takes longitude
                    // then latitude.
                    mp = GCJ02Util.gps84ToGcj02(gMedia.f_lat, gMedia.f_lon);
                } else {
                    mp = new MapPos(gMedia.f_lon, gMedia.f_lat);
                }
                m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                        mp), getMSB(isSelect));
                // The marker rotation is (360 - azimuth) % 360: an azimuth of 90 gives 270, and 0
                // gives 0. A photo with an empty f_azimuth keeps the unrotated marker, while a drone
                // media with an empty f_azimuth gets no marker.
                if (!TextUtils.isEmpty(gMedia.f_azimuth)) {
                    m.setRotation((360f - Float.parseFloat(gMedia.f_azimuth)) % 360f);
                }

            } else if (gMedia.f_type == 5)//无人机
            {
                if (!TextUtils.isEmpty(gMedia.f_azimuth)) {
                    if (Common.is_gcj02) {
                        mp = GCJ02Util.gps84ToGcj02(gMedia.f_lat, gMedia.f_lon);
                    } else {
                        mp = new MapPos(gMedia.f_lon, gMedia.f_lat);
                    }

                    m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                            mp), getPlaneMSB(isSelect));

                    m.setRotation((360f - Float.parseFloat(gMedia.f_azimuth)) % 360f);
                    if (isSelect) {
                        // The range polygon takes the azimuth normalised into 0..360 for inputs
                        // above -360: -30 becomes 330 and 90 stays 90. It also takes altitude and
                        // yuntai, plus the raw WGS84 lon and lat rather than the GCJ-02 position.
                        playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),
                                m_proj, gMedia.f_altitude,
                                (Double.parseDouble(gMedia.f_azimuth) + 360d) % 360d,
                                gMedia.f_yuntai, 77d, gMedia.f_lon, gMedia.f_lat,
                                getPlanePhotoRangeSB().buildStyle()
                        );
                        if (playingPolygon != null) {
                            dataSource.add(playingPolygon);
                        }
                    }
                }
            } else if (gMedia.f_type == 2 || gMedia.f_type == 7)//拍视频
            {
                // Only the first track item positions the marker here; updateVideoMarker moves it
                // to later items.
                VideoLocation vl = getVideoLocation(gMedia);
                if (vl != null && vl.itemsList != null && vl.itemsList.size() > 0) {
                    if (Common.is_gcj02) {
                        mp = GCJ02Util.gps84ToGcj02(vl.itemsList.get(0).y, vl.itemsList.get(0).x);
                    } else {
                        mp = new MapPos(vl.itemsList.get(0).x, vl.itemsList.get(0).y);
                    }
                    if (gMedia.f_type == 7) {
                        m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                                mp), getPlaneMSB(isSelect));
                    } else {
                        m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                                mp), getMSB(isSelect));
                    }
                    // The cast applies before the remainder: angel 45 gives 315, and angel -30
                    // gives 390 % 360 = 30.
                    m.setRotation((float) (360f - vl.itemsList.get(0).angel) % 360.0f);
                    if (isSelect && gMedia.f_type == 7) {
                        playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),
                                m_proj, vl.itemsList.get(0).altitude,
                                (vl.itemsList.get(0).angel + 360d) % 360d,
                                vl.itemsList.get(0).yuntai, 77d,
                                vl.itemsList.get(0).x, vl.itemsList.get(0).y,
                                getPlanePhotoRangeSB().buildStyle()
                        );
                        if (playingPolygon != null) {
                            dataSource.add(playingPolygon);
                        }
                    }
                }
            }
            if (m != null) {
                dataSource.add(m);
                // The marker is registered under the media id so the next redraw or
                // removeAllGMediaMarkers can take it off the map.
                arrowMarkers.put(gMedia.f_id, m);
            }
            if (isSelect && mp != null) {
                moveToCenter(MapUtil.MapPos84ToGeoPoint(mp));
            }
        }

        /**
         * Returns early for null or non-video media, leaving the map as it was. A position outside
         * the track removes the old marker and range polygon and draws nothing new.
         */
        public void updateVideoMarker(Media gMedia, int position, boolean isSelect) {
            if (gMedia == null) return;
            if (!(gMedia.f_type == 2 || gMedia.f_type == 7))//拍视频
            {
                return;
            }
            if (playingPolygon != null) {
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }
            if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.f_id)) {
                dataSource.remove(arrowMarkers.get(gMedia.f_id));
                arrowMarkers.remove(gMedia.f_id);
            }
            Marker m = null;
            MapPos mp = null;
            VideoLocation vl = getVideoLocation(gMedia);
            if (vl != null && vl.itemsList != null && vl.itemsList.size() > 0) {
                if (position >= 0 && position < vl.itemsList.size()) {
                    if (Common.is_gcj02) {
                        mp = GCJ02Util.gps84ToGcj02(vl.itemsList.get(position).y, vl.itemsList.get(position).x);
                    } else {
                        mp = new MapPos(vl.itemsList.get(position).x, vl.itemsList.get(position).y);
                    }
                    if (gMedia.f_type == 7) {
                        m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                                mp), getPlaneMSB(isSelect));
                    } else {
                        m = new Marker(MapUtil.getPosOnMapFrom84(m_proj,
                                mp), getMSB(isSelect));
                    }
                    m.setRotation((float) (360f - vl.itemsList.get(position).angel) % 360.0f);
                    if (isSelect && gMedia.f_type == 7) {
                        playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),
                                m_proj, vl.itemsList.get(position).altitude,
                                (vl.itemsList.get(position).angel + 360d) % 360d,
                                vl.itemsList.get(position).yuntai, 77d,
                                vl.itemsList.get(position).x, vl.itemsList.get(position).y,
                                getPlanePhotoRangeSB().buildStyle()
                        );
                        if (playingPolygon != null) {
                            dataSource.add(playingPolygon);
                        }
                    }
                }
            }

            if (m != null) {
                dataSource.add(m);
                arrowMarkers.put(gMedia.f_id, m);
            }
        }

        /**
         * Returns null for a null media, an empty record, or any JSON error. Required keys include
         * endtime, timeinterval, items, and each item's position and angel, so a missing one gives
         * null and no marker.
         */
        private VideoLocation getVideoLocation(Media gMedia) {
            VideoLocation videoLocation = null;
            if (gMedia != null && !TextUtils.isEmpty(gMedia.f_videorecord)) {
                try {
                    JSONObject object = new JSONObject(gMedia.f_videorecord);
                    videoLocation = new VideoLocation();
                    // Accepts "startime" when "starttime" is absent. Likewise each item falls back
                    // from x to lon and from y to lat.
                    if (object.has("starttime")) {
                        videoLocation.starttime = object.getDouble("starttime");
                    } else {
                        videoLocation.starttime = object.getDouble("startime");
                    }
                    videoLocation.endtime = object.getDouble("endtime");
                    videoLocation.timeinterval = object.getInt("timeinterval");
                    JSONArray items = object.getJSONArray("items");
                    videoLocation.itemsList = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = (JSONObject) items.get(i);
                        VideoLocation.Item vItem = videoLocation.new Item();
                        vItem.position = item.getInt("position");
                        if (item.has("x")) {
                            vItem.x = item.getDouble("x");
                        } else {
                            vItem.x = item.getDouble("lon");
                        }
                        if (item.has("y")) {
                            vItem.y = item.getDouble("y");
                        } else {
                            vItem.y = item.getDouble("lat");
                        }
                        vItem.angel = item.getDouble("angel");
                        // Altitude and yuntai are optional and keep the item's defaults when
                        // absent.
                        if (item.has("altitude")) {
                            vItem.altitude = item.getDouble("altitude");
                        }
                        if (item.has("yuntai")) {
                            vItem.yuntai = item.getDouble("yuntai");
                        }
                        videoLocation.itemsList.add(vItem);
                    }
                } catch (Exception ex) {
                    videoLocation = null;
                    ex.printStackTrace();
                }
            }
            return videoLocation;
        }

        /**
         * Removes every tracked media marker and the range polygon, and leaves the parcel shape
         * polygons in place.
         */
        public void removeAllGMediaMarkers() {
            if (arrowMarkers != null) {
                Set<String> keys = arrowMarkers.keySet();
                for (String key : keys) {
                    dataSource.remove(arrowMarkers.get(key));
                }
                arrowMarkers.clear();
            }
            if (playingPolygon != null) {
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }

        }

        /**
         * Arrow style for photo and plain video markers: a selected or normal bitmap at size 18,
         * scaled with screen density.
         */
        private MarkerStyle getMSB(boolean isSelect) {
            MarkerStyle ms = null;
            if (isSelect) {
                ms = getSelMSB().buildStyle();
            } else {
                ms = getNomalMSB().buildStyle();
            }
            return ms;
        }

        private MarkerStyleBuilder getNomalMSB() {
            MarkerStyleBuilder ms_builder = new MarkerStyleBuilder();
            ms_builder.setBitmap(PubDef.resIdToGwBitmap(getContext(), R.mipmap.task_picture_arrow_0));
            ms_builder.setScaleWithDPI(true);
            ms_builder.setSize(18f);
            return ms_builder;
        }

        private MarkerStyleBuilder getSelMSB() {
            MarkerStyleBuilder ms_builder = new MarkerStyleBuilder();

            ms_builder.setBitmap(PubDef.resIdToGwBitmap(getContext(), R.mipmap.task_picture_arrow_sel));
            ms_builder.setScaleWithDPI(true);
            ms_builder.setSize(18f);

            return ms_builder;
        }

        /**
         * Plane-icon style for drone and type-7 video markers, at size 26 with the selected or
         * normal icon.
         */
        private MarkerStyle getPlaneMSB(boolean isSelect) {
            MarkerStyle ms = null;
            if (isSelect) {
                ms = getPlaneMSBFromRes(R.mipmap.icon_task_photopoint_sel).buildStyle();
            } else {
                ms = getPlaneMSBFromRes(R.mipmap.icon_task_photopoint_normal).buildStyle();
            }
            return ms;
        }

        private MarkerStyleBuilder getPlaneMSBFromRes(int resId) {
            MarkerStyleBuilder ms_builder = new MarkerStyleBuilder();
            ms_builder.setBitmap(PubDef.resIdToGwBitmap(getContext(), resId));
            ms_builder.setScaleWithDPI(true);
            ms_builder.setSize(26f);
            return ms_builder;
        }

        /**
         * Style for the photo-range polygon: a fill colour plus an outline 2 wide.
         */
        private PolygonStyleBuilder getPlanePhotoRangeSB() {
            PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
            polygonStyleBuilder.setColor(new Color(0x33FF0000));
            LineStyleBuilder linestylebuilder = new LineStyleBuilder();
            linestylebuilder.setColor(new Color(0xFF0000FF));
            linestylebuilder.setWidth(2);
            polygonStyleBuilder.setLineStyle(linestylebuilder.buildStyle());
            return polygonStyleBuilder;
        }

        /**
         * Shifts only the latitude so the point sits in the middle of the map area above the
         * bottom panel, not the screen centre. Latitude is treated as linear down the screen.
         */
        private void moveToCenter(GeoPoint geoPoint) {
            ScreenPos top_left = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()));
            ScreenPos bottom_right = new ScreenPos(DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.getScreenHeight(getContext()));

            MapPos top_left_mp = mapView.screenToMap(top_left);
            MapPos bottom_right_mp = mapView.screenToMap(bottom_right);

            GeoPoint top_left_gp = MapUtil.getGeoPointFromPosOnMap(m_proj, top_left_mp);
            GeoPoint bottom_right_gp = MapUtil.getGeoPointFromPosOnMap(m_proj, bottom_right_mp);

            // The y of this point is the panel's top edge: screen height minus the scroll layout's
            // maxOffset less 44 dp. With no scroll layout, only the 44 dp term remains. Only the
            // latitude of this point is used.
            ScreenPos centerPos = new ScreenPos(DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.getScreenHeight(getContext())
                            - ((TestDetailFragment.this.scrollLayout == null ? 0 : TestDetailFragment.this.scrollLayout.maxOffset) - DensityUtil.dip2px(TestDetailFragment.this.getContext(), 44))
            );
            MapPos centerMp = mapView.screenToMap(centerPos);
            GeoPoint centerGeo = MapUtil.getGeoPointFromPosOnMap(m_proj, centerMp);

            // 按底部面板遮挡区域修正纬度，使目标点落在可见区域中心
            int centerLatY = (int) (geoPoint.getLatitudeE6() + (bottom_right_gp.getLatitudeE6() - top_left_gp.getLatitudeE6()) * 1f / 2 - (centerGeo.getLatitudeE6() - top_left_gp.getLatitudeE6()) * 1f / 2);

            int centerLonX = geoPoint.getLongitudeE6();

            GeoPoint targetpoint = new GeoPoint(centerLatY, centerLonX);
            mapView.setFocusPos(MapUtil.getPosOnMapFromGeoPoint(m_proj, targetpoint), 0.5f);
        }

    }

    /**
     * Bus method that passes each location fix's lon, lat and accuracy to the overlay once it
     * exists.
     */
    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationRefreshBean) {
        if (overlay != null) {
            overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(), locationRefreshBean.getAccuracy());
        }
    }

    /**
     * Needs a network connection. The destination is the centre of the shape's vertices,
     * preferring shape1. The installed-map check then picks the dialog for 0, a direct service for
     * 1 or 2, and a message for anything else.
     */
    private void navToGallery() {
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        List<GeoPoint> vertex_list = MapUtil.getListPoints(TextUtils.isEmpty(tuban.getShape1()) ? tuban.getShape() : tuban.getShape1());
        GeoPoint target = null;
        if (vertex_list != null) {
            GeoBound geoBound = new GeoBound((ArrayList<GeoPoint>) vertex_list);
            if (geoBound.mGeoCenter == null) {
                double y = 0;
                for (int i = 0; i < vertex_list.size(); i++) {
                    y += vertex_list.get(i).getLatitudeE6();
                    vertex_list.get(i).getLongitudeE6();
                }
                // The bound has no centre only for an empty vertex list, so this centre has a zero
                // lat and lon and counts as no target below.
                geoBound.mGeoCenter = new GeoPoint((int) (y / vertex_list.size()), 0);
            }
            target = geoBound.mGeoCenter;
        }
        // A missing centre, or one with zero latitude or longitude, counts as no destination.
        if (target == null || target.mLat == 0 || target.mLon == 0) {
            showErrorMsg("无地块边界或照片，无法设置目的地！");
            return;
        }
        int mapType = GwPackageManager.checkGaodeAndBaidu(getActivity());
        if (mapType == 0) {
            show(target);
            //设置选择弹窗
        } else if (mapType == 1) {
            intoGuideMap(1, target);
        } else if (mapType == 2) {
            intoGuideMap(2, target);
        } else {
            showErrorMsg("没有安装高德地图");
        }
    }

    /**
     * Both branches ask a remote service for coordinates of the target's "lon,lat" and start
     * navigation to the returned point. Any mapType other than 1 takes the second branch. Results
     * arrive on the main thread through RxUtil.transToMain.
     */
    private void intoGuideMap(int mapType, GeoPoint target) {
        if (mapType == 1) {
            //1百度
            NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://api.map.baidu.com"))
                    .create(NavApi.class)
                    .getBaiDu(target.getLon() + "," + target.getLat(), "1", "5", "YOUR_BAIDU_AK",
                            "YOUR_BAIDU_MCODE")
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject o) throws Exception {
                            JSONObject object = new JSONObject(o.toString());
                            // Only status "0" with at least one result starts navigation. Any
                            // other response ends silently. x is the longitude and y the latitude,
                            // so x 116.4 and y 39.9 give GeoPoint(39900000, 116400000).
                            if (object.getString("status").equals("0")) {
                                JSONArray result = object.getJSONArray("result");
                                if (result.length() > 0) {
                                    JSONObject data = result.getJSONObject(0);
                                    double x = Double.parseDouble(data.getString("x"));
                                    double y = Double.parseDouble(data.getString("y"));
                                    GeoPoint end = new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
                                    Intent baiduIntent = ARouterManager.getInstance().startNavBaidu(end);
                                    startActivity(baiduIntent);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorMsg("获取百度导航数据失败：" + throwable.getLocalizedMessage());
                        }
                    });
        } else {
            //2高德
            Map<String, Object> map = new HashMap<>();
            map.put("key", "YOUR_AMAP_KEY");
            map.put("locations", target.getLon() + "," + target.getLat());
            map.put("coordsys", "gps");
            NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://restapi.amap.com"))
                    .create(NavApi.class)
                    .getGaoDe(map)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject o) throws Exception {
                            JSONObject object = new JSONObject(o.toString());
                            String msg = object.getString("info");
                            // Any info other than "ok" shows the message. The "locations" string
                            // is split as "x,y", and an unparsable part becomes 0.
                            if (!msg.equals("ok")) {
                                showErrorMsg("获取高德导航信息失败：" + msg);
                                return;
                            }
                            String locations = object.getString("locations");
                            double x = StringUtil.getDouble(locations.split(",")[0], 0);
                            double y = StringUtil.getDouble(locations.split(",")[1], 0);
                            GeoPoint end = new GeoPoint((int) (y * 1E6), (int) (x * 1E6));
                            Intent gaodeIntent = ARouterManager.getInstance().startNavGaode(end);
                            startActivity(gaodeIntent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorMsg("获取高德导航信息失败.：" + throwable.getLocalizedMessage());
                        }
                    });
        }

    }

    /**
     * Lets the user pick map type 1 or 2 and forwards the choice with the same target. The width
     * is set after show(), to 85% of the display width: 1080 px gives 918.
     */
    private void show(final GeoPoint target) {
        GuideDialog guideDialog = new GuideDialog(getActivity());
        guideDialog.setOnChoiceMapDialogListener(new GuideDialog.OnChoiceMapDialogListener() {
            @Override
            public void choiceMap(int type) {
                //type=1百度，type=2高德
                intoGuideMap(type, target);
            }
        });
        guideDialog.show();
        WindowManager.LayoutParams params = guideDialog.getWindow().getAttributes();
        params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        guideDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            // The sensor listener is registered only once registLocation has run, and onStop
            // removes it again.
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (mapLayout != null) mapLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the location overlay, leaves the bus, and drops MapContral. Bus events after
        // this have no map controller to draw with.
        super.onDestroyView();
        if (overlay != null) {
            overlay.removeOverlay();
        }
        RxBus.getInstance().unRegister(this);
        if (mapContral != null) {
            mapContral = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unRegister(this);
        // Destroys MapHelper only if this fragment initialised it; otherwise it clears just the
        // cache for ConfigCommon.mapLoaduuid.
        if (isMapHelperLoad) MapHelper.onDestroy();
        else MapHelper.clearCache(ConfigCommon.mapLoaduuid);
    }
}
