/*
 * Hosts a map screen whose behaviour is chosen by the intent's "type" extra. The detail and list
 * types hand over to another activity and finish, while the new and measure types add a fragment
 * over the map and may pass it a WKT geometry. initView() sets up the map, the shared MapHelper
 * state, the location overlay and the sensor listener, and stores type and wkt for bindClick() to
 * read. One second after bindClick(), a timer calls startLocation, which centres on the last
 * cached fix unless a geometry was supplied. Location updates arrive through the RxBus
 * registration made in initView() and removed in onDestroy().
 */
package com.garralin.cloudquery2.ui;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.ui.detail.CloudDetailActivity;
import com.garralin.cloudlib.ui.list.CloudListActivity;
import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.R2;
import com.garralin.cloudquery2.contract.CloudQuery2MainContract;
import com.garralin.cloudquery2.presenter.CloudQuery2MainPresenter;
import com.garralin.cloudquery2.ui.fragment.MeasureFragment;
import com.garralin.cloudquery2.ui.fragment.NewAddCloudFragment;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.ui.MapView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MainActivity extends BasePermissionActivity<CloudQuery2MainContract.MainPresenterContract, CloudQuery2MainContract.MainViewContract> implements CloudQuery2MainContract.MainViewContract {

    @BindView(R2.id.mapView)
    MapView mapView;

    /**
     * Values of the "type" intent extra. When the extra is absent, TYPE_NEW is used.
     */
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_NEW = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_MEASURE = 3;

    private FragmentManager supportManager;
    private NewAddCloudFragment newAddCloudFragment;
    private MeasureFragment measureFragment;
    private int type;
    private AMapLocationUtil aMapUtil;
    private MapLocationOverlay overlay;
    private SensorManager mSensorManager; // 传感器管理器
    private MySensorListener sensorListener; // 方向传感器事件监听器
    private Sensor mSensor; // 传感器

    //记录是否需要定位到当前位置
    private boolean needLocate = true;
    //记录地图是否由本页面初始化
    private boolean isMapHelperLoad;
    //记录传递过来的地图参数
    private float zoom;
    /**
     * These are set only when a "zoom" extra is present. Both must then be strings that
     * Double.parseDouble accepts.
     */
    private String lat,lon;
    /**
     * WKT geometry handed to the new or measure fragment. When it is non-empty it also turns off
     * auto-centring on the device.
     */
    private String wkt;


    @Override
    public CloudQuery2MainContract.MainViewContract getAction() {
        return this;
    }

    @Override
    protected void initView() {
        // Binding injects mapView, so it must run before any of the map setup below.
        ButterKnife.bind(this);
        // Registers this activity's @RegisterRxBus methods, refreshLocation and startLocation.
        RxBus.getInstance().register(this);
        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);
        mapView.getOptions().setScaleBarAlignment(-1f, -1f);
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(this,10),DensityUtil.dip2px(this,60)));
        //判断MapHelper是否进行过初始化
        if(MapHelper.isInit()){
            // MapHelper was already initialised elsewhere, so a new map is loaded on this view.
            // Its id goes into the shared Common.mapLoaduuid, which onDestroy later clears.
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView,true);
        }else {
            // This page performs the first initialisation, so it owns MapHelper and destroys it
            // completely in onDestroy.
            MapHelper.init(getApplicationContext(),mapView);
            isMapHelperLoad = true;
        }
        //开启卫星图
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);
        type = getIntent().getIntExtra("type", TYPE_NEW);
        wkt = getIntent().getStringExtra("wkt");
        supportManager = getSupportFragmentManager();
        aMapUtil = AMapLocationUtil.getInstance(mContext);
        overlay = new MapLocationOverlay(mContext, mapView);
        //传递过来的参数：zoom,lat,lon
        if(getIntent().hasExtra("zoom")){
            // The 15f default applies only when the zoom extra exists but is not stored as a
            // float.
            zoom = getIntent().getFloatExtra("zoom",15f);
            lat = getIntent().getStringExtra("lat");
            lon = getIntent().getStringExtra("lon");
            //地图跳转定位
            mapView.setZoom(zoom,0.1f);
            // Longitude is passed first, then latitude. Unlike startLocation, the values are used
            // as given, with no conversion from WGS84 to the base projection.
            mapView.setFocusPos(new MapPos(Double.parseDouble(lon),Double.parseDouble(lat)),0.1f);
        }
        // Only creates the sensor and listener; the listener is registered in onResume.
        registLocation();
    }

    public MapView getMapView() {
        return mapView;
    }

    private void registLocation() {
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        // Heading changes from the orientation sensor go to the same overlay that shows the
        // position.
        sensorListener.setMapLocationOverlay(overlay);
    }

    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean location) {
        if (overlay != null) {
            overlay.onRefreshAccuracy(location.getLon(), location.getLat(), location.getAccuracy());
        }
    }

    @Override
    protected void bindClick() {
        // Both result queries run with the "MAIN" tag for every type, including the types that
        // finish straight away.
        mPresenter.getCloudResults4("MAIN");
        mPresenter.getAnalyseResults4("MAIN");
        if (type == TYPE_DETAIL) {
            String requestId = getIntent().getStringExtra("requestId");
            // When a request id is present, this screen is replaced by the detail screen. When it
            // is absent, the screen stays open and shows only the map.
            if (!TextUtils.isEmpty(requestId)) {
                finish();
                CloudDetailActivity.startActivity(mContext, requestId);
            }
        } else if (type == TYPE_NEW) {
            if (newAddCloudFragment == null) {
                newAddCloudFragment = new NewAddCloudFragment();
            }
            PlotMapManager.init(this, mapView);
            // A supplied geometry is shown by the fragment, so the delayed startLocation must not
            // move the map away from it.
            if (!TextUtils.isEmpty(wkt)) {
                newAddCloudFragment.setWkt(wkt);
                needLocate = false;
            } else {
                needLocate = true;
            }
            supportManager.beginTransaction().add(R.id.frame, newAddCloudFragment, "newAddCloudFragment").show(newAddCloudFragment).commit();
        } else if (type == TYPE_LIST) {
            finish();
            CloudListActivity.startActivity(this);
        } else if (type == TYPE_MEASURE) {
            if (measureFragment == null) {
                measureFragment = new MeasureFragment();
            }
            PlotMapManager.init(this, mapView);
            if (!TextUtils.isEmpty(wkt)) {
                measureFragment.setWkt(wkt);
                needLocate = false;
            } else {
                needLocate = true;
            }
            supportManager.beginTransaction().add(R.id.frame, measureFragment, "measureFragment").show(measureFragment).commit();
        }

        // The timer is started for every type, even after finish(). Inside accept, "this" is the
        // anonymous Consumer, so the logged name is an anonymous class's simple name, which is an
        // empty string.
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                startLocation(this.getClass().getSimpleName());
            }
        });
    }

    @RegisterRxBus(method = "startLocation")
    private void startLocation(String clzName) {

        Log.i("yk--->", clzName + "进行了定位!");
        LocationRefreshBean lastLocation = aMapUtil.getLastLocation();
        if (lastLocation != null && needLocate) {
            // The cached fix is in WGS84 longitude/latitude and is converted to the map's base
            // projection before focusing. The map is then zoomed to 16.
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(lastLocation.getLon(), lastLocation.getLat())), 0.5f);
            mapView.setZoom(16f, 0.5f);
        }
    }

    @Override
    protected CloudQuery2MainContract.MainPresenterContract getPresenter() {
        return new CloudQuery2MainPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.cloudquery2_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            // Paired with unregisterListener in onStop, so heading updates arrive only while the
            // screen is visible.
            mSensorManager.registerListener(
                    sensorListener,
                    mSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the RxBus subscriptions added in initView().
        RxBus.getInstance().unRegister(this);
        if (aMapUtil != null) {
            aMapUtil.onDestroy();
        }
        // Only the page that initialised MapHelper tears it down. Any other page clears just the
        // map it loaded under Common.mapLoaduuid.
        if(isMapHelperLoad){
            MapHelper.onDestroy();
        }else {
            MapHelper.clearCache(Common.mapLoaduuid);
        }
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,};
    }
}
