/*
 * Map screen that configures the map view, loads map data through MapHelper and hosts a drawing
 * fragment whose finished WKT is sent over RxBus to the class passed to start. The RxBus events
 * finishDialog and mapActivityFinish end the loading state or close the screen. Location fixes
 * from AMapLocationUtil recentre the map during the first five seconds, or for as long as the user
 * has not touched the map. An orientation sensor feeds the location overlay between onResume and
 * onStop. onDestroy undoes the bus registration, map load and location listener set up in
 * initView.
 */
package com.garralin.core.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garralin.core.Common;
import com.garralin.core.R;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.contract.MapContract;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.presenter.MapPresenter;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.ui.MapView;

public class MapActivity extends BaseImmersiveActivity<MapContract.MapPresenterContract, MapContract.MapViewContract> implements
        MapContract.MapViewContract, MapDrawFragment.FragmentCallBack {

    private MapView mapView;

    /**
     * Intent extra key for the flag passed on to the fragment's setShowSkip.
     */
    private static String SKIP_NAME = "SkipName";

    private FragmentManager supportManager;
    private MapDrawFragment mapDrawFragment;
    private AMapLocationUtil aMapUtil;
    /**
     * True when this screen initialised MapHelper itself, so onDestroy tears MapHelper down
     * instead of only clearing this screen's map cache.
     */
    private boolean isMapHelperLoad;
    private boolean isShowSkip = false;
    /**
     * Set by any touch on the map; once it is true, location fixes stop recentring after the first
     * five seconds.
     */
    private boolean isTouchedMap = false;

    /**
     * mToClass is static, so all instances share it and the latest call wins; sendWkt addresses
     * its action to whatever class it holds.
     */
    public static void start(Context context, Class toClass, boolean isShowSkip){
        mToClass = toClass;
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(SKIP_NAME, isShowSkip);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTextDark(this, false);
        RxBus.getInstance().register(this);
        isShowSkip = getIntent().getBooleanExtra(SKIP_NAME, false);
        mapView = findViewById(R.id.mapview);
        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);
        mapView.getOptions().setScaleBarAlignment(-1, -1);
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(this, 10),
                DensityUtil.dip2px(this, 60)));
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchedMap = true;
                // Returning false leaves the touch unconsumed, so the map view still handles it.
                return false;
            }
        });
        // Starting camera: a fixed lon/lat point converted by MapUtil into the map's base
        // projection, with 0 as the second argument.
        mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(),
                new MapPos(106.540000, 29.590000)), 0);
        mapView.setZoom(13, 0);
        // When MapHelper is already initialised, a new map load is started and its id stored in
        // Common.mapLoaduuid for satellite setup and cache clearing. Otherwise this screen
        // initialises MapHelper and owns its teardown.
        if(MapHelper.isInit()){
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        }else{
            MapHelper.init(getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);
        supportManager = getSupportFragmentManager();
        initFragment();
        aMapUtil = AMapLocationUtil.getInstance(mContext);
        // The overlay must exist before registLocation hands it to the sensor listener; created
        // later, the listener would receive null.
        overlay = new MapLocationOverlay(mContext, mapView);
        /**
         * 定位后跟着位置走
         */
        registLocation();
        // Sets startTime here, opening the five-second window in which every changed fix recentres
        // the map.
        refreshLocation();
    }

    public MapView getMapView(){
        return mapView;
    }

    /**
     * Reuses an existing fragment, passes it the skip flag and initialises PlotMapManager with the
     * map view before adding the fragment to R.id.frame under a tag.
     */
    private void initFragment() {
        if(mapDrawFragment == null){
            mapDrawFragment = new MapDrawFragment();
        }
        mapDrawFragment.setShowSkip(isShowSkip);

        PlotMapManager.init(this, mapView);

        supportManager.beginTransaction().add(R.id.frame, mapDrawFragment, "mapDrawFragment").
                show(mapDrawFragment).commit();
    }




    @Override
    protected void bindClick() {

    }

    @Override
    protected MapContract.MapPresenterContract getPresenter() {
        // Each call builds a new presenter, which registers itself with RxBus in its constructor.
        return new MapPresenter();
    }

    @Override
    public MapContract.MapViewContract getAction() {
        return this;
    }


    /**
     * License registration happens here, before the layout containing the map view is returned.
     */
    @Override
    protected int getLayout() {
        // 此处使用证书初始化。
        MapView.registerLicense("YOUR_MAP_LICENSE_KEY", getApplicationContext());

        return R.layout.activity_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mSensorManager stays null until registLocation has run.
        if(mSensorManager != null){
            mSensorManager.registerListener(sensorListener, mSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registered in onResume but removed in onStop, so the sensor listener stays active while
        // the screen is paused but still visible.
        if(mSensorManager != null){
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unRegister(this);
        if(isMapHelperLoad){
            MapHelper.onDestroy();
        }else{
            MapHelper.clearCache(Common.mapLoaduuid);
        }
        // The location helper is shared by the whole app: only this screen's listener goes.
        if(aMapUtil != null && onAMapLocationListener != null){
            aMapUtil.removeOnAMapLocationListener(onAMapLocationListener);
        }
        // Removes any pending locationRun callback from the handler.
        handler.removeCallbacks(locationRun);
    }

    //用于传递WKT
    private static Class mToClass;

    /**
     * Shows the loading state and sends the WKT as an onDrawFinish action addressed to mToClass;
     * finishDialog later returns the screen to its main state.
     */
    @Override
    public void sendWkt(String wkt) {
        stateLoading();
        RxBus.getInstance().sendDataActoin(wkt, "onDrawFinish", mToClass);
    }

    /**
     * Bus handler for the finishDialog action; ends the loading state started by sendWkt.
     */
    @RegisterRxBus(method = "finishDialog")
    public void finishDialog(String tag){
        stateMain();
    }

    /**
     * Lets another component close this screen through the bus.
     */
    @RegisterRxBus(method = "mapActivityFinish")
    public void mapActivityFinish(String tag){
        finish();
    }

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private MySensorListener sensorListener;
    private Handler handler = new Handler();
    private Runnable locationRun = new Runnable() {
        @Override
        public void run() {
            mapLocation();
        }
    };
    private long startTime;
    AMapLocationUtil.OnAMapLocationListener onAMapLocationListener = new AMapLocationUtil.OnAMapLocationListener() {
        // A changed fix recentres the map within 5000 ms of refreshLocation, or at any time if the
        // map was never touched. For example, a changed fix 8000 ms after start, following a
        // touch, only refreshes the overlay.
        @Override
        public void onAMapLocationSuccess(LocationRefreshBean bean, boolean isChanged) {
            //5秒内或者没有移动过地图，每次定位都刷新地图
            if(isChanged && (System.currentTimeMillis() - startTime <= 5000 || !isTouchedMap)){
                mapLocation();
            }
            // The overlay's accuracy is refreshed on every fix, changed or not.
            if(overlay != null){
                overlay.onRefreshAccuracy(bean.getLon(), bean.getLat(), bean.getAccuracy());
            }
        }

        // Failures are ignored, and the map keeps its current position.
        @Override
        public void onAMapLocationFail(String errorMsg) {

        }
    };
    private MapLocationOverlay overlay;

    private void registLocation() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Orientation readings reach the overlay through MySensorListener once onResume registers
        // it.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);

    }

    private void refreshLocation() {
        startTime = System.currentTimeMillis();
        aMapUtil.addOnAMapLocationListener(onAMapLocationListener);
    }

    /**
     * Uses the last cached fix rather than requesting a new one. Without a fix it shows a toast
     * and leaves the camera unchanged; with one it moves the focus and zooms to 16, passing 0.5f
     * to each call.
     */
    public void mapLocation(){
        LocationRefreshBean lastLocation = aMapUtil.getLastLocation();
        if(lastLocation != null){
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(lastLocation.getLon(), lastLocation.getLat())), 0.5f);
            mapView.setZoom(16f, 0.5f);
        }else{
            ToastUtil.showMsg(mContext, "抱歉，未获取到您的位置！");
        }
    }

}
