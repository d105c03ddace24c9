/*
 * Shows one approval record in detail: a map at the top that outlines the record's shape and plots
 * its media as rotated markers, and a sliding bottom panel with four tabs. Each tab is backed by a
 * child fragment that is created once and then shown or hidden. The record's data arrives through
 * the full constructor or, after the system re-creates the fragment, from the arguments bundle in
 * onCreate. bindClick builds the map through bindMapLayout and then calls initData to build the
 * tabs. The inner MapControl owns the single vector data source that holds every drawn shape,
 * marker and camera-range polygon. Methods marked for the two buses let other screens re-centre,
 * redraw or select markers, and onDestroyView unregisters everything.
 */
package com.garralin.configtask.patrol.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.bean.ApproveBaseFieldBean;
import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.configtask.patrol.contract.PatrolApproveDetailContract;
import com.garralin.configtask.patrol.presenter.PatrolApproveDetailPresenter;
import com.garralin.configtasklib.config.bean.VideoLocation;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.networkobsever.NetType;
import com.garralin.configtasklib.networkobsever.Network;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.configtasklib.ui.OnlinePhotoFragment;
import com.garralin.configtasklib.ui.base.IOnBackPressd;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;
import com.garralin.core.Common;
import com.garralin.core.api.NavApi;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.bean.GeoBound;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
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

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatrolApproveDetailFragment extends BaseFragment<PatrolApproveDetailContract.ApproveDetailPresenterContract, PatrolApproveDetailContract.ApproveDetailViewContract> implements PatrolApproveDetailContract.ApproveDetailViewContract, IOnBackPressd {
    /**
     * Bottom panel. Its maxOffset and exitOffset are set in the runnable posted from initView and
     * are read again by the scroll listener and by moveToCenter.
     */
    private ScrollLayout scrollLayout;
    /**
     * Tab title bar. Its measured height is added into the panel's exit offset.
     */
    private View tabTitleView;
    /**
     * Container of the map buttons. Its bottom margin is recomputed so the buttons sit just above
     * the panel as the panel moves.
     */
    private View widgets;
    /**
     * Tab headers. The click handlers select one of them and clear the other three.
     */
    private LinearLayout photoSnapDetail,approveDetail,wySnapDetail,wyJbxxDetail;

    /**
     * Filled once, either from the constructor or from the arguments bundle. medias drives both
     * the map markers and the photo tab.
     */
    private List<Media> medias = new ArrayList<>();
    private List<ApproveRecordBean> recordBeans = new ArrayList<>();
    private List<ApproveResultBean> resultBeans = new ArrayList<>();
    /**
     * Created in initData, so they are null until initData has run.
     */
    private ApproveBaseInfoFragment jbxxFragment,wyxxFragment;
    private OnlinePhotoFragment photoFragment;
    private ApproveHandleFragment approveFragment;
    /**
     * Null until bindMapLayout creates it, and set back to null in onDestroyView.
     */
    private MapControl mapControl;
    private String bizId,tbId;
    private ApproveBaseInfoBean baseInfo;
    /**
     * A value of -99 hides the approve tab header. The value is also handed unchanged to
     * ApproveHandleFragment.
     */
    private int approveState;
    /**
     * The child that is currently visible. showFragment compares against it to skip redundant
     * transactions and to know what to hide.
     */
    private Fragment currentFrag;
    /**
     * Created lazily in initData. It collects the delayed scroll sync and the navigation requests
     * so that onDestroyView can dispose all of them at once.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected ViewGroup mapLayout;// 地图布局

    protected ImageView taskDetailIvFocus, taskDetailIvLocate, taskDetailIvCloud,
            taskDetailIvNav;// 聚焦 定位
    private MapView mapView;
    private SensorManager mSensorManager; // 设置传感器

    private Sensor mSensor;
    /**
     * Receives the location overlay in registerLocation. It is registered with the sensor manager
     * in onResume and unregistered in onStop.
     */
    private MySensorListener sensorListener;
    //定位覆盖物
    private MapLocationOverlay overlay;
    /**
     * True only when this fragment performed MapHelper's first initialisation. onDestroyView uses
     * it to choose between a full MapHelper shutdown and clearing only this map's cache.
     */
    private boolean isMapHelperLoad;

    /**
     * The lists are copied into this fragment's own lists, so later changes to the caller's lists
     * are not seen here. Each list argument must be non-null. All values are kept in the arguments
     * too, for the system to re-create the fragment.
     */
    public PatrolApproveDetailFragment(String bizId, String tbId, ApproveBaseInfoBean baseInfoBean, List<Media> mediaList, List<ApproveRecordBean> recordBeans, List<ApproveResultBean> resultBeans, int state) {
        this.bizId = bizId;
        this.tbId = tbId;
        this.baseInfo = baseInfoBean;

        this.medias.clear();
        this.medias.addAll(mediaList);
        this.recordBeans.clear();
        this.recordBeans.addAll(recordBeans);
        this.resultBeans.clear();
        this.resultBeans.addAll(resultBeans);
        this.approveState =state;
        Bundle args = new Bundle();
        args.putString("bizId", bizId);
        args.putString("tbId", tbId);
        args.putSerializable("baseInfo", baseInfoBean);
        // Each list is wrapped in a new ArrayList because the List interface itself is not
        // Serializable, while ArrayList is, and putSerializable needs a Serializable value.
        args.putSerializable("medias", new ArrayList<>(this.medias));
        args.putSerializable("recordBeans", new ArrayList<>(this.recordBeans));
        args.putSerializable("resultBeans", new ArrayList<>(this.resultBeans));
        args.putInt("state", state);
        setArguments(args);
    }

    /**
     * Needed by the system to re-create the fragment. An instance made this way gets its data from
     * the arguments in onCreate.
     */
    public PatrolApproveDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null baseInfo marks an instance built by the no-argument constructor. In that case
        // every field is restored from the arguments before super.onCreate runs.
        if (baseInfo == null && getArguments() != null) {
            bizId = getArguments().getString("bizId");
            tbId = getArguments().getString("tbId");
            baseInfo = (ApproveBaseInfoBean) getArguments().getSerializable("baseInfo");
            medias.addAll((List<Media>) getArguments().getSerializable("medias"));
            recordBeans.addAll((List<ApproveRecordBean>) getArguments().getSerializable("recordBeans"));
            resultBeans.addAll((List<ApproveResultBean>) getArguments().getSerializable("resultBeans"));
            approveState = getArguments().getInt("state");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PatrolApproveDetailContract.ApproveDetailPresenterContract getPresenter() {
        // Supplies the presenter to BaseFragment, creating a new one on each call.
        return new PatrolApproveDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_patrol_approve_detail;
    }

    @Override
    protected void initView() {
        // Registering here lets onNetChange receive network changes. Two separate buses are
        // registered because the handlers in this class are marked with the RegisterRxBus
        // annotations of both packages.
        NetworkManager.getDefalut().register(this);
        RxBus.getInstance().register(this);//附加rxbus
        com.garralin.core.databus.RxBus.getInstance().register(this);//附加第二个rxbus
        mapLayout = rootView.findViewById(R.id.map_layout);
        widgets = rootView.findViewById(R.id.approve_detail_widgets);
        taskDetailIvFocus = rootView.findViewById(R.id.patrol_approve_detail_iv_focus);//聚焦
        taskDetailIvLocate = rootView.findViewById(R.id.patrol_approve_detail_iv_locate);//定位
        taskDetailIvCloud = rootView.findViewById(R.id.patrol_approve_detail_iv_cloud);//底图切换
        taskDetailIvNav = rootView.findViewById(R.id.patrol_approve_detail_iv_nav);//导航

        scrollLayout = rootView.findViewById(R.id.scroll_layout);
        tabTitleView = rootView.findViewById(R.id.task_tab_title);
        photoSnapDetail = rootView.findViewById(R.id.photo_snap_detail);
        approveDetail = rootView.findViewById(R.id.approve_snap_detail);
        wySnapDetail = rootView.findViewById(R.id.wy_snap_detail);
        wyJbxxDetail = rootView.findViewById(R.id.wy_jbxx_detail);

        // Posted so that the sizing code runs after layout, when getY and the measured view
        // heights hold real values.
        scrollLayout.post(new Runnable() {
            @Override
            public void run() {
                // 设置最大偏移值
                int maxOffset = (int) (DensityUtil.getRealHeight(getContext()) * 0.50);
                maxOffset += DensityUtil.dip2px(getContext(), 54);// tabtitle高度
                scrollLayout.setMaxOffset(maxOffset);
                // 设置退出偏移值
                int exitOffset = (int) scrollLayout.getY() + DensityUtil.getViewHeight(tabTitleView);
                scrollLayout.setExitOffset(exitOffset);
                scrollLayout.setIsSupportExit(true);
                scrollLayout.setAllowHorizontalScroll(true);
                scrollLayout.setToOpen();
                scrollLayout.setMinOffset(0);
                scrollLayout.setOnScrollChangedListener(new ScrollChangeListener());

                if (widgets != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) widgets.getLayoutParams();
                    // The buttons' bottom margin equals the available height minus (panel top +
                    // maxOffset), plus 30 dp. For example, 1900 − (0 + 1162) + 90 = 828 px at 3x
                    // density.
                    int mOppositeOffset = (int) (scrollLayout.getY() + scrollLayout.maxOffset);
                    params.bottomMargin = DensityUtil.calculateAvailableHeight(getActivity()) - mOppositeOffset
                            + DensityUtil.dip2px(getContext(), 30);
                    widgets.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Keeps the map buttons just above the panel while it is dragged. When a drag settles, it
     * reports the panel's final status to the approve tab.
     */
    private class ScrollChangeListener implements ScrollLayout.OnScrollChangedListener {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Only zero or negative progress moves the buttons. Any positive progress returns at
            // once and leaves the current margin untouched.
            if (currentProgress > 0)
                return;
            if (widgets != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) widgets.getLayoutParams();
                int mOppositeOffset = (int) (scrollLayout.getY() + scrollLayout.maxOffset);

                int SHTotalOffset = DensityUtil.calculateAvailableHeight(getActivity()) - mOppositeOffset;
                // At progress 0 the margin equals SHTotalOffset + 30 dp, which matches the value
                // set in initView. As progress falls below 0, the fraction THAutoMoveOffset ×
                // progress is added. For example, 400 × −0.5 lowers the margin by 200 px.
                int THAutoMoveOffset = SHTotalOffset - scrollLayout.getScreenHeight() + scrollLayout.exitOffset + (int) scrollLayout.getY();

                params.bottomMargin = SHTotalOffset
                        + (int) (THAutoMoveOffset * currentProgress)
                        + DensityUtil.dip2px(getContext(), 30);
                widgets.setLayoutParams(params);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // The null check covers drags that finish before initData has created the approve tab.
            if (approveFragment != null)
                approveFragment.onScrollChange(currentStatus, scrollLayout.maxOffset);
        }

        @Override
        public void onChildScroll(int top) {

        }
    }

    @Override
    protected void bindClick() {
        // Builds the map first, so mapControl exists before initData. Inside bindMapLayout,
        // bindMapClick sets the locate handler before fixTuban runs, so fixTuban's fallback click
        // on an empty shape reaches a listener.
        bindMapLayout(mapLayout);

        rootView.findViewById(R.id.back_approve_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the press through the activity's own back handling instead of closing this
                // fragment directly.
                getActivity().onBackPressed();//按返回键
            }
        });
        // Each tab handler selects its own header, clears the other three, and then shows the
        // matching child through showFragment.
        wyJbxxDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wyJbxxDetail.setSelected(true);
                wySnapDetail.setSelected(false);
                approveDetail.setSelected(false);
                photoSnapDetail.setSelected(false);

                showFragment(jbxxFragment);
            }
        });
        wySnapDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wyJbxxDetail.setSelected(false);
                wySnapDetail.setSelected(true);
                approveDetail.setSelected(false);
                photoSnapDetail.setSelected(false);

                showFragment(wyxxFragment);
            }
        });
        approveDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wyJbxxDetail.setSelected(false);
                wySnapDetail.setSelected(false);
                approveDetail.setSelected(true);
                photoSnapDetail.setSelected(false);

                showFragment(approveFragment);
            }
        });
        photoSnapDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wyJbxxDetail.setSelected(false);
                wySnapDetail.setSelected(false);
                approveDetail.setSelected(false);
                photoSnapDetail.setSelected(true);

                showFragment(photoFragment);
            }
        });

        // Runs last, after the map and all four tab handlers are in place.
        initData();//加载数据
    }

    private void initData() {
        // Only the header is hidden. The approve child is still created and added in both cases.
        if (approveState == -99){
            approveDetail.setVisibility(View.GONE);
        }else {
            approveDetail.setVisibility(View.VISIBLE);
        }

        //根据违法类型判断是否为非粮化
        boolean isFsh = false;
        // isFsh becomes true only when getTbInfo has a field named f_yswflx (name compared
        // ignoring case) whose value equals, ignoring case, the f_name of any enum in domain 10048
        // that carries this remark. An empty or missing enum list leaves it false. baseInfo and
        // its tb info list must be non-null here.
        List<EnumDomain> fshEnums = EnumDataManager.getInstance().getEnumDomainsByRemark(10048, "非粮化");
        if (CollectionUtil.isNotEmpty(fshEnums)){
            for (ApproveBaseFieldBean fieldBean : baseInfo.getTbInfo()) {
                if (fieldBean.getName().equalsIgnoreCase("f_yswflx")) {
                    for (EnumDomain e : fshEnums) {
                        if (e.f_name.equalsIgnoreCase(fieldBean.getValue())) {
                            isFsh = true;
                            break;
                        }
                    }
                    // Stops at the first f_yswflx field, whether or not it matched, so any later
                    // fields with the same name are never checked.
                    break;
                }
            }
        }

        jbxxFragment = new ApproveBaseInfoFragment(baseInfo.getJbxx());
        wyxxFragment = new ApproveBaseInfoFragment(baseInfo.getWyxx());
        photoFragment = new OnlinePhotoFragment(medias);
        // The approve tab receives isFsh as an int: 1 when true, 0 when false.
        approveFragment = new ApproveHandleFragment(bizId, tbId, recordBeans,resultBeans, approveState, PatrolArgs.userRole, isFsh ? 1 : 0);

        // All four child fragments are added once and hidden. showFragment only toggles
        // visibility, so each keeps its state between tabs. commitNow attaches them before
        // showFragment below runs. Children the system made again with this fragment after a
        // re-creation are removed first, so they do not show over the tabs.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            transaction.remove(child);
        }
        transaction
                .add(R.id.frame, approveFragment)
                .add(R.id.frame, photoFragment)
                .add(R.id.frame, wyxxFragment)
                .add(R.id.frame, jbxxFragment)
                .hide(approveFragment)
                .hide(photoFragment)
                .hide(wyxxFragment)
                .hide(jbxxFragment)
                .commitNow();

        //加载默认的碎片
        wyJbxxDetail.setSelected(true);
        // The jbxx tab is shown by default. currentFrag is still null at this point, so
        // showFragment shows it without hiding anything.
        showFragment(jbxxFragment);

        //延迟同步一次滑动状态
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        // A one-shot 500 ms timer, delivered on the main thread, reports the panel's status and
        // maxOffset to the approve tab once the posted sizing has had time to run. Keeping it in
        // the composite means onDestroyView cancels it if the view goes away first.
        mCompositeDisposable.add(Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtil.transToMain()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                approveFragment.onScrollChange(scrollLayout.getCurrentStatus(),scrollLayout.maxOffset);
            }
        }));
    }

    /**
     * Ignores null and the child that is already visible. commitNow applies the switch at once, so
     * currentFrag always names the child that is actually on screen.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null)
            return;

        //检查是否已经显示了要显示的frag如果是,则pass
        if (fragment == currentFrag)
            return;

        if (currentFrag != null) {
            getChildFragmentManager().beginTransaction().show(fragment).hide(currentFrag).commitNow();
        } else {
            getChildFragmentManager().beginTransaction().show(fragment).commitNow();
        }

        //保存当前显示的fragment
        currentFrag = fragment;
    }

    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        // Only the NONE type shows a message. Every other network type is ignored.
        if (netType == NetType.NONE) {
            showErrorMsg("没有网络了!");
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Only fine location is checked here. Request code 11 pairs with the check in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
            };
            requestPermissions(permissions, 11);
        } else {
            //注册方向传感器
            registerLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11 is the request code used in onViewCreated and must match it. Any denied result stops
        // here without asking again. The sensor is set up only when every result is granted, and
        // an empty result does nothing.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                //注册方向传感器
                registerLocation();
            }
        }
    }


    /**
     * Fetches the sensor manager and the orientation sensor and builds the listener, but does not
     * register it. A non-null mSensorManager is what lets onResume and onStop register and
     * unregister the listener.
     */
    private void registerLocation() {
        // 获取传感器管理服务
        mSensorManager = (SensorManager) getActivity().getSystemService(getActivity().SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }


    /**********************************************************************************地图部分*****************************************************************************************/

    /**
     * 绑定地图容器
     */
    public void bindMapLayout(ViewGroup viewGroup) {
        // Inflated with attachToRoot false and then added explicitly, so mapViewGroup refers to
        // the inflated map layout itself.
        View mapViewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, viewGroup, false);
        viewGroup.addView(mapViewGroup);
        mapView = mapViewGroup.findViewById(R.id.mapview);

        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        //禁止旋转
        mapView.getOptions().setRotatable(false);
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 60)));

        bindMapClick();

        // If MapHelper is already initialised, a new map is loaded and its id is stored in
        // Common.mapLoaduuid. Otherwise this fragment initialises MapHelper and records that fact
        // for onDestroyView.
        if (MapHelper.isInit()) {
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        } else {
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);
        // Created before fixTuban and reloadMediaMarkers, because both of them draw through it.
        mapControl = new MapControl(mapView);

        //固定至图斑范围
        mapControl.fixTuban(baseInfo);
        // Draws every media item as an unselected marker. The argument is not read.
        reloadMediaMarkers(null);

        overlay = new MapLocationOverlay(getActivity(), mapView);
    }

    private void bindMapClick() {
        // 图斑聚焦
        taskDetailIvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //固定至图斑范围
                mapControl.fixTuban(baseInfo);
            }
        });
        // 定位
        taskDetailIvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns only when both fine and coarse location are denied. Holding either one
                // is enough to continue.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The argument is used only in the log line.
                startLocation("TestDetail");
            }
        });
        // 导航
        taskDetailIvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出提示框,跳转至导航界面
                navToGallery();
            }
        });
    }

    @RegisterRxBus(method = "startLocation")
    private void startLocation(String from) {
        Log.i("yk--->", from+"进行了定位!");
        LocationRefreshBean locationRefreshBean = ConfigCommon.aMapUtil.getLastLocation();
        if (locationRefreshBean != null) {
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(locationRefreshBean.getLon(), locationRefreshBean.getLat())), 0.1f);
            mapView.setZoom(16f, 1.5f);
        }
    }

    /**
     * 重载媒体标注
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "reloadMediaMarkers")
    public void reloadMediaMarkers(String from) {
        mapControl.removeAllGMediaMarkers();
        if (CollectionUtil.isNotEmpty(medias)){
            for (Media media : medias) {
                mapControl.loadGMediaMarker(media);
            }
        }
    }

    /**
     * 展示选中的媒体标注
     * @param media
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "showSelTaskMediaMarker")
    public void showSelTaskMediaMarker(Media media) {
        // Clears all markers and then draws only this media, selected. The other media markers
        // stay hidden until reloadMediaMarkers runs again.
        Log.i("haha", "showSelTaskMediaMarker: ");
        mapControl.removeAllGMediaMarkers();
        mapControl.loadGMediaMarker(media, true);
    }


    /**
     * 展示选中的视频媒体标注
     * @param media
     * @param pos 视频播放时刻
     */
    @com.garralin.configtasklib.databus.RegisterRxBus(method = "updateVideoMarker")
    public void updateVideoMarker(Media media, Integer pos) {
        Log.i("haha", "updateVideoMarker: ");
        // pos is unboxed to an int here. Selection styling is always on, so a type 7 media also
        // gets its camera-range polygon.
        mapControl.updateVideoMarker(media, pos, true);
    }

    /**
     * 跳转至导航界面
     */
    private void navToGallery() {
        // The network check comes first, because both navigation paths depend on a remote
        // coordinate lookup.
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        // Uses the GeoBound centre when there is one. Otherwise it averages the E6 coordinates,
        // summing them in longs so large sums cannot overflow int. For example, E6 latitudes
        // 30000000 and 30000002 average to 30000001.
        List<GeoPoint> listPoints = MapUtil.getListPoints(baseInfo.getShape());
        GeoPoint gp = null;
        if (listPoints != null) {
            GeoBound geoBound = new GeoBound((ArrayList<GeoPoint>) listPoints);
            if (geoBound.mGeoCenter == null && listPoints.size() > 0) {
                long sumLat = 0;
                long sumLon = 0;
                for (int i = 0; i < listPoints.size(); i++) {
                    sumLat += listPoints.get(i).getLatitudeE6();
                    sumLon += listPoints.get(i).getLongitudeE6();
                }
                gp = new GeoPoint((int) (sumLat / listPoints.size()), (int) (sumLon / listPoints.size()));
            } else {
                gp = geoBound.mGeoCenter;
            }
        }

        // A zero latitude or a zero longitude counts as having no destination, just like a missing
        // point.
        if (gp == null || gp.mLat == 0 || gp.mLon == 0) {
            showErrorMsg("无地块边界或照片，无法设置目的地！");
            return;
        }

        // A result of 0 means both apps were found and lets the user choose. 1 goes straight to
        // type 1 and 2 goes straight to type 2. Any other value ends with an error message.
        int check = GwPackageManager.checkGaodeAndBaidu(getActivity());
        if (check == 0) {//百度高德都检测到了,弹出提示框
            showGuideDialog(gp);
        } else if (check == 1) {//检测到了百度
            intoGuideMap(1, gp);
        } else if (check == 2) {//检测到了高德
            intoGuideMap(2, gp);
        } else {
            showErrorMsg("没有安装高德地图");
        }
    }

    /**
     * 进入导航页面
     *
     * @param type
     */
    private void intoGuideMap(int type, GeoPoint gp) {
        if (type == 1) {//百度
            // The backend.url system property, when set, replaces the default base URL.
            // Coordinates are sent as "lon,lat", and the remaining arguments are passed through as
            // given.
            mCompositeDisposable.add(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://api.map.baidu.com")).create(NavApi.class)
                    .getBaiDu(gp.getLon() + "," + gp.getLat(),
                            "1", "5", "YOUR_BAIDU_AK","YOUR_BAIDU_MCODE")
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            //返回的gson格式的字符串
                            //换成jsonobject
                            JSONObject object = new JSONObject(jsonObject.toString());
                            // Any status other than "0" ends silently, and an empty result array
                            // also does nothing.
                            if (!object.getString("status").equals("0"))//请求失败
                                return;
                            //拿到result数组
                            JSONArray result = object.getJSONArray("result");

                            if (result.length() > 0) {
                                JSONObject where = result.getJSONObject(0);
                                double X = Double.parseDouble(where.getString("x"));
                                double Y = Double.parseDouble(where.getString("y"));
                                // x is read as longitude and y as latitude, and both are scaled to
                                // E6 by truncation. For example, Y = 30.1234567 becomes 30123456.
                                GeoPoint gps = new GeoPoint((int) (Y * 1e6), (int) (X * 1e6));

                                Intent intent = ARouterManager.getInstance().startNavBaidu(gps);
                                startActivity(intent);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorMsg("获取百度导航数据失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        } else {
            //GPS84→高德
            Map<String, Object> params = new HashMap<>();
            params.put("key", "YOUR_AMAP_KEY");
            params.put("locations", gp.getLon() + "," + gp.getLat());
            // The request states that the input coordinates are gps. The reply's locations field
            // is read as "lon,lat", and info must equal "ok" or an error message is shown.
            params.put("coordsys", "gps");
            mCompositeDisposable.add(NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://restapi.amap.com")).create(NavApi.class)
                    .getGaoDe(params)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject object = new JSONObject(jsonObject.toString());

                            String info = object.getString("info");
                            if (!info.equals("ok")) {
                                showErrorMsg("获取高德导航信息失败：" + info);
                                return;
                            }

                            String dstPos = object.getString("locations");
                            // The string is split on the comma, and 0 is passed as the fallback
                            // value for each part.
                            double dstLon = StringUtil.getDouble(dstPos.split(",")[0], 0);
                            double dstLat = StringUtil.getDouble(dstPos.split(",")[1], 0);
                            GeoPoint dstGeo = new GeoPoint((int) (dstLat * 1e6), (int) (dstLon * 1e6));

                            Intent intent = ARouterManager.getInstance().startNavGaode(dstGeo);
                            startActivity(intent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorMsg("获取高德导航信息失败.：" + throwable.getLocalizedMessage());
                        }
                    }));

        }
    }

    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationRefreshBean) {
        // Location updates arriving before bindMapLayout has created the overlay are dropped.
        if (overlay != null) {
            overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(),locationRefreshBean.getAccuracy());
        }
    }

    /**
     * 展示选择高德百度地图的弹框
     *
     * @param gp
     */
    private void showGuideDialog(final GeoPoint gp) {
        // Whichever map the user picks is passed straight to intoGuideMap as its type.
        GuideDialog dialog = new GuideDialog(getActivity());
        dialog.setOnChoiceMapDialogListener(new GuideDialog.OnChoiceMapDialogListener() {
            @Override
            public void choiceMap(int type) {
                intoGuideMap(type, gp);
            }
        });
        dialog.show();
        // The width is changed after show(), once the dialog window exists. It is set to 0.85 of
        // the display width; for example, 1080 px gives 918 px.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //设置宽度是屏幕的0.85
        attributes.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        dialog.getWindow().setAttributes(attributes);
    }

    /**************************************************************************地图控制类********************************************************************************/

    /**
     * 地图控制类
     *
     */
    private class MapControl {
        private LocalVectorDataSource dataSource = null;//添加点 线 多边形的素材
        private VectorLayer vectorLayer = null;//添加素材的图层

        private Polygon playingPolygon;
        private Marker playingVideoMaker;
        /**
         * Keyed by media f_id. Each draw removes any existing marker with the same id first, so
         * every id maps to at most one marker.
         */
        private Hashtable<String, Marker> arrowMarkers = new Hashtable<>();//存储marker的表
        private MapView mapView;//地图View

        private Projection m_proj;//用于84转换成自己的坐标系
        private List<Polygon> shapePolygons;//存储地块

        public MapControl(MapView mapView) {
            this.mapView = mapView;
            this.m_proj = mapView.getOptions().getBaseProjection();
            shapePolygons = new ArrayList<>();
            //创建localvectorsource
            this.dataSource = new LocalVectorDataSource(mapView.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
            //创建矢量图层
            this.vectorLayer = new VectorLayer(dataSource);
            //把本地的素材添加到地图中
            mapView.getLayers().add(this.vectorLayer);
            // Clicks on vector elements reach this listener, which returns false for every click.
            vectorLayer.setVectorElementEventListener(new VectorElementEventListener() {
                @Override
                public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                    return false;
                }
            });
        }

        /**
         * 固定至图斑
         *
         */
        public void fixTuban(ApproveBaseInfoBean baseInfo) {
            // A WKT parse failure shows a toast and stops before anything is drawn. A valid shape
            // is converted to polygons, using GCJ-02 when Common.is_gcj02 is set and the activity
            // exists, and is then fitted to the screen. An empty shape falls through to the locate
            // button instead.
            if (mapView == null)
                return;

            String shape = null;
            if (baseInfo != null){
                shape = baseInfo.getShape();
            }
            if (!TextUtils.isEmpty(shape)) {//shape不为空
                WKTReader reader = new WKTReader();
                Geometry geo = null;
                try {
                    geo = reader.read(shape);
                } catch (Exception e) {
                    ToastUtil.showMsgInCenterShort(getActivity(), "加载多边形失败！" + e.toString());
                    return;
                }

                List<Polygon> polygonList = null;
                if (getActivity() != null && Common.is_gcj02) {//如果需要纠偏将地块转成gcj02坐标
                    polygonList = MapUtil.getGcj02PolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(),
                            geo, 0x00FF0000, 0xFF7CFC00);
                } else {
                    polygonList = MapUtil.getPolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(),
                            geo, 0x00FF0000, 0xFF7CFC00);//获取多边形
                }

                // Each polygon goes both into shapePolygons, for later removal, and into the data
                // source, for drawing.
                if (polygonList.size() > 0) {
                    for (Polygon polygon : polygonList) {
                        shapePolygons.add(polygon);
                        dataSource.add(polygon);
                    }
                }

                if (geo != null) {
                    zoomToBound(MapUtil.getListPoints(geo));
                }
            } else {
                // Running the locate button's handler reuses its permission check before centring
                // on the current location.
                taskDetailIvLocate.callOnClick();
            }
        }

        /**
         * 缩放到范围
         *
         * @param geoPoints 点集合
         */
        private void zoomToBound(List<GeoPoint> geoPoints) {
            // Points are copied into a new ArrayList before the map bounds are computed. The fit
            // area runs from below the status bar down to 90 dp above the screen bottom, so the
            // shape is not fitted into that bottom strip.
            if (getActivity() == null)
                return;

            ArrayList<GeoPoint> pointList = new ArrayList<>();
            for (int i = 0; i < geoPoints.size(); i++) {
                pointList.add(new GeoPoint(
                        geoPoints.get(i).getLatitudeE6(),
                        geoPoints.get(i).getLongitudeE6()));
            }

            MapBounds mapBounds = MapUtil.getMapBounds(mapView.getOptions().getBaseProjection(), pointList);
            ScreenPos left = new ScreenPos(0, DensityUtil.getStatusBarHeight(getActivity()));
            ScreenPos right = new ScreenPos(DensityUtil.getScreenWidth(getActivity()),
                    DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dip2px(getActivity(), 90));
            ScreenBounds screenBounds = new ScreenBounds(left, right);
            mapView.moveToFitBounds(mapBounds, screenBounds, false, 0f);
        }


        //**************************************************************************加载Shape**************************************************************************
        private void loadShape(String shape) {
            // Removes the previously tracked shape polygons before drawing the new one. An empty
            // shape shows a toast and leaves the current polygons in place.
            if (TextUtils.isEmpty(shape)) {
                ToastUtil.showMsg(getContxt(), "SHAPE为空,无法展示!");
                return;
            }
            //清空之前的地块
            if (CollectionUtil.isNotEmpty(shapePolygons)) {
                for (Polygon polygon : shapePolygons) {
                    dataSource.remove(polygon);
                }
                shapePolygons.clear();
            }
            if (TextUtils.isEmpty(shape))
                return;

            boolean is_gcj02 = Common.is_gcj02;
            if (!TextUtils.isEmpty(shape)) {//shape不为空
                WKTReader reader = new WKTReader();

                Geometry geo = null;
                try {
                    geo = reader.read(shape);
                } catch (Exception e) {
                    ToastUtil.showMsg(getContxt(), "随手拍详情加载shape失败!");
                    return;
                }

                List<Polygon> polygonList = null;
                if (Common.is_gcj02) {//如果需要纠偏将地块转成gcj02坐标
                    polygonList = MapUtil.getGcj02PolygonListFromGeom(m_proj, geo, 0x00FF0000, 0xFF7CFC00);
                } else {
                    polygonList = MapUtil.getPolygonListFromGeom(m_proj, geo, 0x00FF0000, 0xFF7CFC00);//获取多边形
                }

                if (polygonList != null && polygonList.size() > 0) {
                    for (Polygon polygon : polygonList) {
                        shapePolygons.add(polygon);
                        dataSource.add(polygon);
                    }
                }
            }
        }

        //**************************************************************************加载图片Marker**************************************************************************

        /**
         * 加载GMedia标点信息
         *
         * @param media 媒体数据
         */
        public void loadGMediaMarker(Media media) {
            loadGMediaMarker(media, false);
        }

        public void loadGMediaMarker(Media media, boolean isSelect) {
            //移除之前的镜头范围多边形
            if (playingPolygon != null){
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }

            if (arrowMarkers != null && arrowMarkers.containsKey(media.f_id)) {
                dataSource.remove(arrowMarkers.get(media.f_id));
                arrowMarkers.remove(media.f_id);
            }

            MapPos mapPos = null;
            Marker marker = null;
            if (media.f_type == 1) {
                if (Common.is_gcj02) {
                    // gps84ToGcj02 takes latitude first, while MapPos takes longitude first, which
                    // is why the argument order differs between the two branches.
                    mapPos = GCJ02Util.gps84ToGcj02(media.f_lat, media.f_lon);
                } else {
                    mapPos = new MapPos(media.f_lon, media.f_lat);
                }

                marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getMSB(isSelect));
                // Turns the compass azimuth into the opposite rotation sense. For example, azimuth
                // 90 gives 270, and 0 gives 360 % 360 = 0. A type 1 media with an empty f_azimuth
                // keeps the unrotated marker.
                if (!TextUtils.isEmpty(media.f_azimuth)) {
                    marker.setRotation((360 - Float.parseFloat(media.f_azimuth)) % 360);//相机角度
                }
            } else if (media.f_type == 5) {
                if (!TextUtils.isEmpty(media.f_azimuth)){
                    if (Common.is_gcj02) {
                        mapPos = GCJ02Util.gps84ToGcj02(media.f_lat, media.f_lon);
                    } else {
                        mapPos = new MapPos(media.f_lon, media.f_lat);
                    }

                    marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getPlaneMSB(isSelect));
                    marker.setRotation((360 - Float.parseFloat(media.f_azimuth)) % 360);//相机角度
                    if (isSelect) {
                        //绘制镜头范围多边形
                        playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),m_proj, media.f_altitude,
                                (Double.parseDouble(media.f_azimuth) + 360) % 360,
                                media.f_yuntai, 77, media.f_lon, media.f_lat, getPlanePhotoRangeSB().buildStyle());
                        if (playingPolygon != null) {
                            dataSource.add(playingPolygon);
                        }
                    }
                }
            } else if (media.f_type == 2 || media.f_type == 7) {
                VideoLocation vl = getVideoLocation(media);
                // A media whose video record is missing or fails to parse gets no marker, but its
                // earlier marker has already been removed above.
                if (vl != null && vl.itemsList != null && vl.itemsList.size() > 0) {
                    if (Common.is_gcj02) {
                        mapPos = GCJ02Util.gps84ToGcj02(vl.itemsList.get(0).y, vl.itemsList.get(0).x);
                    } else {
                        mapPos = new MapPos(vl.itemsList.get(0).x, vl.itemsList.get(0).y);
                    }
                    if (media.f_type == 7){
                        marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getPlaneMSB(isSelect));
                    }else {
                        marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getMSB(isSelect));
                    }

                    // Uses the first track point's angle, turned into the opposite rotation sense.
                    // For example, an angel of 30 gives 330.
                    marker.setRotation((float) (360 - vl.itemsList.get(0).angel) % 360);//相机角度

                    if (isSelect &&  media.f_type == 7) {
                        //绘制镜头范围多边形
                        playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),m_proj, vl.itemsList.get(0).altitude,
                                (vl.itemsList.get(0).angel + 360) % 360,
                                vl.itemsList.get(0).yuntai, 77, vl.itemsList.get(0).x, vl.itemsList.get(0).y, getPlanePhotoRangeSB().buildStyle());
                        if (playingPolygon != null) {
                            dataSource.add(playingPolygon);
                        }
                    }
                }
            }

            if (marker != null) {
                dataSource.add(marker);
                arrowMarkers.put(media.f_id, marker);
            }

            // Only a selected media that yielded a position moves the map. That position may
            // already be GCJ-02 converted when it is passed on here.
            if (isSelect && mapPos != null) {
                GeoPoint geoPoint = MapUtil.MapPos84ToGeoPoint(mapPos);
                moveToCenter(geoPoint);
            }
        }

        /**
         * 更新视频播放位置点
         *
         * @param gMedia   相片
         * @param position 视频播放到的位置
         */
        public void updateVideoMarker(Media gMedia, int position, boolean isSelect) {
            // Only video types 2 and 7 are handled. position is an index into the track items: an
            // out-of-range value still removes the old marker and range polygon but draws nothing
            // new. Unlike loadGMediaMarker, this method never moves the map.
            if (gMedia == null)
                return;
            if (gMedia.f_type != 2 && gMedia.f_type != 7)
                return;

            if (playingPolygon != null) {
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }

            if (arrowMarkers != null && arrowMarkers.containsKey(gMedia.f_id)) {
                dataSource.remove(arrowMarkers.get(gMedia.f_id));
                arrowMarkers.remove(gMedia.f_id);
            }

            MapPos mapPos = null;
            Marker marker = null;
            VideoLocation vl = getVideoLocation(gMedia);
            if (vl != null && vl.itemsList != null && vl.itemsList.size() > 0 && position >= 0 && position < vl.itemsList.size()) {
                if (Common.is_gcj02) {
                    mapPos = GCJ02Util.gps84ToGcj02(vl.itemsList.get(position).y, vl.itemsList.get(position).x);
                } else {
                    mapPos = new MapPos(vl.itemsList.get(position).x, vl.itemsList.get(position).y);
                }

                if (gMedia.f_type == 7){
                    marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getPlaneMSB(isSelect));
                }else {
                    marker = new Marker(MapUtil.getPosOnMapFrom84(m_proj,mapPos), getMSB(isSelect));
                }

                marker.setRotation((float) (360 - vl.itemsList.get(position).angel) % 360);//相机角度

                if (isSelect && gMedia.f_type == 7) {
                    //绘制镜头范围多边形
                    playingPolygon = PhotoRangeCalculate.getPhotoRangePolygon(getContext(),m_proj, vl.itemsList.get(position).altitude,
                            (vl.itemsList.get(position).angel + 360) % 360,
                            vl.itemsList.get(position).yuntai, 77, vl.itemsList.get(position).x, vl.itemsList.get(position).y, getPlanePhotoRangeSB().buildStyle());
                    if (playingPolygon != null) {
                        dataSource.add(playingPolygon);
                    }
                }
            }

            if (marker != null) {
                dataSource.add(marker);
                arrowMarkers.put(gMedia.f_id, marker);
            }
        }

        /**
         * 获取得到视频的相关信息
         *
         * @return 解析失败时为null
         */
        private VideoLocation getVideoLocation(Media gMedia) {
            VideoLocation vl = null;
            // An empty or null record returns null. Any parsing exception is printed and also
            // yields null, because vl is assigned only after every item has been read.
            if (gMedia != null && !TextUtils.isEmpty(gMedia.f_videorecord)) {
                try {
                    JSONObject jo = new JSONObject(gMedia.f_videorecord);
                    VideoLocation parsed = new VideoLocation();
                    // Reads starttime when present and otherwise falls back to startime. In the
                    // same way, each item falls back from x to lon and from y to lat.
                    if (jo.has("starttime")) {//兼容startime字段
                        parsed.starttime = jo.getDouble("starttime");
                    } else {
                        parsed.starttime = jo.getDouble("startime");
                    }
                    parsed.endtime = jo.getDouble("endtime");
                    parsed.timeinterval = jo.getInt("timeinterval");

                    JSONArray ja = jo.getJSONArray("items");
                    VideoLocation.Item item;
                    parsed.itemsList = new ArrayList<>();

                    for (int k = 0; k < ja.length(); k++) {
                        JSONObject itemJson = (JSONObject) ja.get(k);
                        item = parsed.new Item();
                        item.position = itemJson.getInt("position");
                        if (itemJson.has("x")) {//没有x时取lon
                            item.x = itemJson.getDouble("x");
                        } else {
                            item.x = itemJson.getDouble("lon");
                        }

                        if (itemJson.has("y")) {
                            item.y = itemJson.getDouble("y");
                        } else {
                            item.y = itemJson.getDouble("lat");
                        }

                        item.angel = itemJson.getDouble("angel");
                        // altitude and yuntai are optional, and items without them keep the
                        // default field values of VideoLocation.Item.
                        if (itemJson.has("altitude")) {//高度字段可能没有
                            item.altitude = itemJson.getDouble("altitude");
                        }

                        if (itemJson.has("yuntai")) {//云台俯仰角字段可能没有
                            item.yuntai = itemJson.getDouble("yuntai");
                        }

                        parsed.itemsList.add(item);
                    }
                    vl = parsed;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return vl;
        }


        /**
         * 移除所有的媒体标注
         */
        public void removeAllGMediaMarkers() {
            // Removes every media marker and the range polygon. The shape polygons stay on the
            // map.
            if (arrowMarkers != null) {
                for (String key : arrowMarkers.keySet()) {
                    dataSource.remove(arrowMarkers.get(key));
                }
                arrowMarkers.clear();
            }

            if (playingPolygon != null) {
                dataSource.remove(playingPolygon);
                playingPolygon = null;
            }
        }

        //标注样式
        private MarkerStyle getMSB(boolean isSelect) {
            // Each call builds a new style from a new builder. Photo markers are size 18 and plane
            // markers size 26, both scaled with screen DPI.
            if (isSelect) {
                return getSelMSB().buildStyle();
            } else {
                return getNomalMSB().buildStyle();
            }
        }

        private MarkerStyleBuilder getNomalMSB() {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(getContext(), R.mipmap.task_picture_arrow_0));
            markerStyleBuilder.setScaleWithDPI(true);
            markerStyleBuilder.setSize(18);

            return markerStyleBuilder;
        }

        private MarkerStyleBuilder getSelMSB() {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(getContext(), R.mipmap.task_picture_arrow_sel));
            markerStyleBuilder.setScaleWithDPI(true);
            markerStyleBuilder.setSize(18);

            return markerStyleBuilder;
        }

        private MarkerStyle getPlaneMSB(boolean isSelect) {
            if (isSelect) {
                return getPlaneMSBFromRes(R.mipmap.icon_task_photopoint_sel).buildStyle();
            } else {
                return getPlaneMSBFromRes(R.mipmap.icon_task_photopoint_normal).buildStyle();
            }
        }

        private MarkerStyleBuilder getPlaneMSBFromRes(int resourceId) {
            MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
            markerStyleBuilder.setBitmap(PubDef.resIdToGwBitmap(getContext(), resourceId));
            markerStyleBuilder.setScaleWithDPI(true);
            markerStyleBuilder.setSize(26);

            return markerStyleBuilder;
        }

        private PolygonStyleBuilder getPlanePhotoRangeSB() {
            PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
            // The range polygon gets a translucent fill and a 2-wide outline.
            polygonStyleBuilder.setColor(new Color(0x33FF0000));//半透明红色

            LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
            lineStyleBuilder.setColor(new Color(0xFF0000FF));//边框颜色蓝色
            lineStyleBuilder.setWidth(2);

            polygonStyleBuilder.setLineStyle(lineStyleBuilder.buildStyle());

            return polygonStyleBuilder;
        }

        private void moveToCenter(GeoPoint geoPoint) {
            // Shifts only the latitude, by half the gap between the screen bottom and a point
            // (maxOffset − 44 dp) above it, so the point lands centred in the map area left
            // visible by the panel. For example, with leftTop 40000000, rightBottom 39990000 and
            // bottomCenter 39994000, the shift is −2000 E6. The longitude is left unchanged.
            ScreenPos left = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()));
            ScreenPos right = new ScreenPos(DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.getScreenHeight(getContext()));
            MapPos leftTopMap = mapView.screenToMap(left);
            MapPos rightBottomMap = mapView.screenToMap(right);
            GeoPoint leftTopGeo = MapUtil.getGeoPointFromPosOnMap(m_proj,leftTopMap);
            GeoPoint rightBottomGeo = MapUtil.getGeoPointFromPosOnMap(m_proj,rightBottomMap);

            ScreenPos bottomCenter = new ScreenPos(DensityUtil.getScreenWidth(getContext()),
                    DensityUtil.getScreenHeight(getContext()) - ((scrollLayout == null ? 0 : scrollLayout.maxOffset) - DensityUtil.dip2px(getContext(), 44)));
            MapPos bottomCenterMap = mapView.screenToMap(bottomCenter);
            GeoPoint bottomCenterGeo = MapUtil.getGeoPointFromPosOnMap(m_proj,bottomCenterMap);

            int lon = geoPoint.getLongitudeE6();
            int lat = (int) (geoPoint.getLatitudeE6() + (rightBottomGeo.getLatitudeE6() - leftTopGeo.getLatitudeE6()) * 1.0f / 2
                    - (bottomCenterGeo.getLatitudeE6() - leftTopGeo.getLatitudeE6()) * 1.0f / 2);
            GeoPoint newCenter = new GeoPoint(lat, lon);
            mapView.setFocusPos(MapUtil.getPosOnMapFromGeoPoint(m_proj,newCenter),0.5f);
        }
    };

    /********************************************************************************Control类结束*******************************************************************************/

    /**
     * 返回时通知刷新列表
     */
    @Override
    public boolean onBackPressed() {
        // Posts refreshList on the configtasklib bus and returns true for every back press.
        RxBus.getInstance().sendDataActoin("refreshList", "back 刷新");
        return true;
    }

    @Override
    public void onDestroyView() {
        // Pending requests and the timer are disposed before the map is torn down, so their
        // callbacks cannot act on released views. MapHelper is fully destroyed only when this
        // fragment initialised it; otherwise only this map's cache is cleared. Both buses are
        // unregistered before super.onDestroyView.
        NetworkManager.getDefalut().unRegister(this);
        if (mCompositeDisposable!=null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (overlay!=null){
            overlay.removeOverlay();
        }

        if (isMapHelperLoad) {
            MapHelper.onDestroy();
        } else {
            MapHelper.clearCache(Common.mapLoaduuid);
        }
        if (mapControl != null) {
            mapControl = null;
        }

        RxBus.getInstance().unRegister(this);//释放
        com.garralin.core.databus.RxBus.getInstance().unRegister(this);//附加第二个rxbus
        super.onDestroyView();
    }

    @Override
    public PatrolApproveDetailContract.ApproveDetailViewContract getAction() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensor listener is registered only if registerLocation has run. The map layout is
        // made visible on every resume.
        if (mSensorManager != null){
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (mapLayout != null) {
            mapLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the sensor listener that onResume registered, so orientation updates stop
        // while the fragment is not visible.
        if (mSensorManager != null){
            mSensorManager.unregisterListener(sensorListener);
        }
    }
}
