/*
 * Runs the patrol map screen. It builds a map view with switchable base maps, configurable tile
 * layers, a highlight layer for the picked region, a vector layer for recorded track lines, and a
 * location overlay fed by RxBus location events and the orientation sensor. User actions such as
 * starting or stopping a patrol, choosing layers, drilling into regions and tapping the map go to
 * a PatrolMapPresenter. Its results come back through the PatrolMapViewContract methods, which
 * fill the statistics, grid manager and feature info panels or open other fragments. The patrol
 * flag is saved in shared preferences under a per-user, per-year key and announced through RxBus
 * actions, and the track view polls the local track database every second. The caches of built
 * layers and positions are reset in onDestroyView.
 */
package com.garralin.configtask.patrol.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.adapter.ConfigLayerAdapter;
import com.garralin.core.mapload.config.ConfigLayer;
import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtask.patrol.bean.LayerInfoBean;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.bean.UserInspectionOverview;
import com.garralin.configtask.patrol.contract.PatrolMapContract;
import com.garralin.configtask.patrol.presenter.PatrolMapPresenter;
import com.garralin.configtask.ui.MainActivity;
import com.garralin.configtask.ui.frag.TestDetailFragment;
import com.garralin.configtask.ui.widget.LogoffDialog2;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.widget.MyCircleProgress;
import com.garralin.configtasklib.widget.scrollview.ScrollLayoutGs;
import com.garralin.core.Common;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.mapload.MapLoadCommon;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyle;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.PointStyle;
import com.garralin.mobile.styles.PointStyleBuilder;
import com.garralin.mobile.ui.ClickType;
import com.garralin.mobile.ui.MapClickInfo;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Point;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * View side of PatrolMapContract. mPresenter and rootView come from BaseFragment, and the
 * presenter reports back through the overridden contract methods below, so most visible changes
 * happen in those callbacks rather than in the click handlers.
 */
public class PatrolMapFragment extends BaseFragment<PatrolMapContract.PatrolMapPresenterContract, PatrolMapContract.PatrolMapViewContract>
        implements PatrolMapContract.PatrolMapViewContract {

    /**
     * Error buffer passed to RegionDbManager lookups for the region picker and printed in its
     * failure toast. Because it is a field, those lookups share one buffer instead of getting one
     * per call.
     */
    private StringBuffer strErr = new StringBuffer();
    /**
     * Both prefixes are built from the backend.url system property, with a fixed fallback host
     * when it is unset. They are static finals, so they are read once when the class loads and
     * setting the property afterwards changes nothing.
     */
    public static final String CQ_MAP_SERVER_PREURL = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap";
    /**
     * Base for the region highlight tile services made in showHighLightZone, which append a
     * /vmap/... service path to it.
     */
    private static final String CQ_MAP_PREURL = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver";

    protected ViewGroup mapRootVG;
    private MapView mapView;
    /**
     * True only when this fragment called MapHelper.init itself. onDestroyView then tears the
     * whole helper down; otherwise it clears only the cache of this map's uuid.
     */
    private boolean isMapHelperLoad;
    private View map_iv_layer;
    private View map_iv_user_zone;
    private View map_iv_locate;
    private View map_view_loca;
    private View map_sginin;
    private TextView map_sginin_tv;
    private ImageView map_sginin_iv;
    private View map_patrol_task;
    private View map_patrol_new;
    private View map_patrol_upload;
    private ImageView map_iv_loca;
    private TextView map_tv_loca;
    /**
     * State of the track toggle. It drives the button colours and the visibility of m_layerLine;
     * polling already started by showLoca keeps running when the toggle is switched off.
     */
    private boolean isShowLoca = false;
    /**
     * WGS84 positions collected by showLoca's subscriber and used to frame the map. While the list
     * is empty, switching the track toggle on starts a new poll instead of only showing the line
     * layer.
     */
    private List<MapPos> totalMapPosList = new ArrayList<>();
    private ImageView patrol_map_iv_tj;
    private ScrollLayoutGs scrollLayout;
    /**
     * Pixel offset from the top at which the sliding panel rests in its exit state, set once in
     * setScrollLayout.
     */
    private int exitOffset;
    private View patrol_map_view_tj;
    private View viewInspection;

    //巡查审核相关
    private View view_inspection_wg;
    private TextView tvXcqk;
    private TextView tvTimePeriod;
    private TextView tvTotalArea;
    private TextView tvTotalNum;
    private TextView tvCoveredArea;
    private TextView tvH5;
    private MyCircleProgress distanceProgress;
    private MyCircleProgress progressProgress;
    /**
     * Start and end of the overview's time period as timestamps, parsed in
     * ShowUserInspectionOverview. showLoca reads track points up to endTime, so both stay 0 until
     * an overview with a valid period arrives.
     */
    private long startTime;
    private long endTime;
    /**
     * Lower time bound for the next track query. showLoca resets it to startTime, and each
     * non-empty read moves it to the createtime of the last row returned, so later ticks ask only
     * for newer points.
     */
    private long lastPointTime;
    /**
     * Holds the track polling subscription. It is created lazily in showLoca and cleared, not
     * disposed, in onDestroyView, so the same container can take new subscriptions afterwards.
     */
    private CompositeDisposable compositeDisposable;
    //审核部分
    private View view_inspection_sh;
    private TextView tv_sh_timePeriod;
    private TextView tv_sh_h5;
    private View view_more_sh;
    private TextView tv_completeNum;
    private TextView tv_waitNum;
    private MyCircleProgress complete_progress;
    private MyCircleProgress wait_progress;
    /**
     * Patrol state shown on the sign-in button. initData loads it from preferences; startPatrol,
     * stopPatrol and notifySignInState change it. Adding a new clue is refused while it is false.
     */
    private boolean isSignIn;
    //定位相关特效
    private LineStyle lineStyle;
    private PointStyle pointStyle;
    /**
     * Two local sources share the map projection. m_vdsLayer backs a vector layer that is added to
     * the map here. m_vdsLine receives the dots and segments that showLoca draws for the recorded
     * track.
     */
    private LocalVectorDataSource m_vdsLayer;
    private VectorLayer m_layerLayer;
    private LocalVectorDataSource m_vdsLine;
    private VectorLayer m_layerLine;
    /**
     * Orientation sensor state. It stays null until registLocation runs, which needs the fine
     * location permission or a granted request.
     */
    private Sensor mSensor;
    private SensorManager mSensorManager;
    private MySensorListener sensorListener;
    private Projection m_proj;
    private MapLocationOverlay overlay;
    /**
     * Config layers from the presenter. The same objects are given to ConfigLayerAdapter, so open
     * flags changed here or in the popup are shared.
     */
    private List<ConfigLayer> configLayerList =new ArrayList<>();
    /**
     * Built tile layers keyed by ConfigLayer id. A key appears only after a build yielded layers,
     * and its list is then reused to toggle visibility.
     */
    private HashMap<String,List<TileLayer>> layerHashMap =new HashMap<>();
    private RecyclerView configLayerRecycler;
    private ConfigLayerAdapter configLayerAdapter;

    //行政区域相关
    private PopupWindow zonePopupWindow;
    /**
     * Rows shown by the region picker. It is seeded with the user's own region and replaced in
     * place by child regions when drilling down or when a breadcrumb is tapped, followed by
     * notifyDataSetChanged.
     */
    private List<RegionEntity> zoneList = new ArrayList<>();
    private View viewZoneTitle;
    private TextView tvZoneName;
    private TextView tvZoneCode;
    private RecyclerView recyclerZoneUser;
    private BaseSimpleAdapter<RegionEntity> zoneAdapter;
    /**
     * Maps each breadcrumb title view to the region it stands for. titleViews holds the same views
     * in screen order, so a tap can cut off every title after the tapped one.
     */
    private Map<View, RegionEntity> inflatViews = new Hashtable<>();
    private List<View> titleViews = new ArrayList<>();
    /**
     * Highlight tile layer for the picked region. showHighLightZone removes the previous one
     * before adding a new one, and the grid panel's dismiss button removes it as well.
     */
    private Layer zoneLayer;
    private View viewGridManager;
    private View tvDismiss;

    //要素点击图层内容相关
    private View viewLayerUserInfo;
    private View iv_layer_info_dismiss;
    private TextView tv_layer_info_loc;
    private TextView tv_layer_info_tbbh;
    private TextView tv_layer_info_dlmc;
    private TextView tv_layer_info_area;
    private View view_layer_info_person;
    private TextView tv_layer_info_person_name;
    private TextView tv_layer_info_person_role;
    private View iv_layer_info_person_call;
    private View iv_layer_info_person_chat;


    @Override
    protected PatrolMapContract.PatrolMapPresenterContract getPresenter() {
        return new PatrolMapPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_patrol_map;
    }

    @Override
    protected void initView() {
        mapRootVG = rootView.findViewById(R.id.map_group_view);
        // The map is built first because initData, called below, adds config layers to mapView and
        // the track code reads m_proj.
        initMapView(mapRootVG);
        map_iv_layer = rootView.findViewById(R.id.map_iv_layer);
        map_iv_user_zone = rootView.findViewById(R.id.map_iv_user_zone);
        map_sginin = rootView.findViewById(R.id.map_sginin);
        map_sginin_tv = rootView.findViewById(R.id.map_sginin_tv);
        map_sginin_iv = rootView.findViewById(R.id.map_sginin_iv);
        map_patrol_task = rootView.findViewById(R.id.map_patrol_task);
        map_patrol_new = rootView.findViewById(R.id.map_patrol_new);
        map_patrol_upload = rootView.findViewById(R.id.map_patrol_upload);
        map_view_loca = rootView.findViewById(R.id.map_view_loca);
        map_iv_loca = rootView.findViewById(R.id.map_iv_loca);
        map_tv_loca = rootView.findViewById(R.id.map_tv_loca);
        map_iv_locate = rootView.findViewById(R.id.patrol_map_iv_locate);
        patrol_map_view_tj = rootView.findViewById(R.id.patrol_map_view_tj);
        patrol_map_iv_tj = rootView.findViewById(R.id.patrol_map_iv_tj);
        scrollLayout = rootView.findViewById(R.id.scrollLayout);

        // An empty listener still makes the view clickable, so taps on the sliding panel are
        // consumed there instead of reaching the views beneath it.
        rootView.findViewById(R.id.view_scrolllayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewInspection = rootView.findViewById(R.id.view_inspection);
        view_inspection_wg = rootView.findViewById(R.id.view_inspection_wg);
        view_inspection_sh = rootView.findViewById(R.id.view_inspection_sh);
        tvXcqk = rootView.findViewById(R.id.tv_xcqk);
        tvTimePeriod = rootView.findViewById(R.id.tv_timePeriod);
        tvH5 = rootView.findViewById(R.id.tv_h5);
        tvTotalArea = rootView.findViewById(R.id.tv_totalArea);
        tvTotalNum = rootView.findViewById(R.id.tv_totalNum);
        tvCoveredArea = rootView.findViewById(R.id.tv_coveredArea);
        distanceProgress = rootView.findViewById(R.id.distance_progress);
        progressProgress = rootView.findViewById(R.id.progress_progress);
        tv_sh_timePeriod = rootView.findViewById(R.id.tv_sh_timePeriod);
        tv_sh_h5 = rootView.findViewById(R.id.tv_sh_h5);
        view_more_sh = rootView.findViewById(R.id.view_more_sh);
        tv_waitNum = rootView.findViewById(R.id.tv_waitNum);
        tv_completeNum = rootView.findViewById(R.id.tv_completeNum);
        complete_progress = rootView.findViewById(R.id.complete_progress);
        wait_progress = rootView.findViewById(R.id.wait_progress);

        // Both panels are wired before initData and before any presenter callback that may show
        // them.
        initGridManagerView();
        initLayerUserInfoView();

        initData();
        setScrollLayout();

        // Requests the statistics overview. Its callback sets startTime and endTime, fills the
        // panels and finally clicks the locate button to recentre the map.
        mPresenter.getUserInspectionOverview();
        // Centring is skipped only when both fine and coarse location are denied; with either one
        // granted the map moves to the last known fix.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startLocation("PatrolMap");
    }

    private void setScrollLayout() {
        scrollLayout.setMaxOffset(scrollLayout.getScreenHeight() - 1);
        // Offsets are in pixels from the top. On a 2000 px screen at density 3, the max offset is
        // 1999 and the exit offset is 2000 − 540 = 1460.
        exitOffset = scrollLayout.getScreenHeight() - DensityUtil.dip2px(getActivity(), 180);
        scrollLayout.setExitOffset(exitOffset);//头部露出的高度
        scrollLayout.setIsSupportExit(true);
        scrollLayout.setAllowHorizontalScroll(false);
        // The panel starts open. ShowUserInspectionOverview later enables or disables dragging,
        // depending on the user type.
        scrollLayout.setToOpen();
        scrollLayout.getCurrentStatus();
    }


    @Override
    protected void bindClick() {
        rootView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // Same permission rule as in initView. This click is also fired from code at the end of
        // ShowUserInspectionOverview.
        map_iv_locate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startLocation("PatrolMap");
            }
        });
        // Toggles the statistics panel. The background and icon pairs swap together, so the green
        // background marks the panel as shown.
        patrol_map_view_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewInspection.getVisibility()==View.GONE){
                    viewInspection.setVisibility(View.VISIBLE);
                    patrol_map_view_tj.setBackgroundResource(R.drawable.map_icon_bg_g);
                    patrol_map_iv_tj.setImageResource(R.drawable.icon_map_tj);
                }else{
                    viewInspection.setVisibility(View.GONE);
                    patrol_map_view_tj.setBackgroundResource(R.drawable.map_icon_bg);
                    patrol_map_iv_tj.setImageResource(R.drawable.icon_map_tj_g);
                }
            }
        });
        // Starting goes through a confirmation dialog and the presenter; stopping uploads the
        // track first. In both cases the button changes only when the presenter calls startPatrol
        // or stopPatrol.
        map_sginin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSignIn) {
                    signIn();
                } else {
                    stopSignIn();
                }
            }
        });
        // The flag passed to getPatrolTask separates listing patrol tasks (true) from making a new
        // clue (false). Only the second path needs an active patrol.
        map_patrol_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getPatrolTask(true);
            }
        });
        map_patrol_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSignIn) {
                    ToastUtil.showMsg(getActivity(), "请开始巡查后再新增线索!");
                    return;
                }
                mPresenter.getPatrolTask(false);

            }
        });
        // Opens the base map and config layer chooser, anchored under this button.
        map_iv_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullChosePop(v, ConfigCommon.mapLoaduuid);
            }
        });
        map_iv_user_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUserZonePop(rootView);
            }
        });
        // Switching on loads the track only if no positions are cached yet; otherwise it just
        // shows the existing line layer. Switching off hides the layer but keeps the positions and
        // the polling.
        map_view_loca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowLoca) {
                    isShowLoca = false;
                    map_view_loca.setBackgroundColor(Color.parseColor("#ffffff"));
                    map_iv_loca.setImageResource(R.mipmap.icon_loca_g);
                    map_tv_loca.setTextColor(Color.parseColor("#3B9164"));
                    if (m_layerLine != null) {
                        m_layerLine.setVisible(false);
                    }
                } else {
                    isShowLoca = true;
                    map_view_loca.setBackgroundColor(Color.parseColor("#3B9164"));
                    map_iv_loca.setImageResource(R.mipmap.icon_loca_w);
                    map_tv_loca.setTextColor(Color.parseColor("#ffffff"));
                    if(totalMapPosList.size()==0){
                        showLoca();
                    }else{
                        if (m_layerLine != null) {
                            m_layerLine.setVisible(true);
                        }
                    }

                }
            }
        });
        // Opens MainActivity with the SHOW_PATROL value in the show_view extra; this fragment's
        // own state is left as it is.
        map_patrol_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("show_view", ConfigCommon.SHOW_PATROL);
                startActivity(intent);
            }
        });
        // Uses the patrol business id the presenter already holds. When it is empty, the presenter
        // is asked to fetch it from the server instead of opening the list now.
        view_more_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bizId = mPresenter.getPatrolBizId();
                if (TextUtils.isEmpty(bizId)) {
                    mPresenter.getPatrolBizIdFromServer();
                } else {
                    showApproveList(bizId);
                }
            }
        });
    }

    /**
     * Updates the flag and the button only. Unlike startPatrol and stopPatrol, it writes no
     * preferences and sends no service action.
     */
    public void notifySignInState(boolean mIsSignIn) {
        isSignIn = mIsSignIn;
        notifySignInBtn();
    }

    @Override
    public void showApproveList(String patrolBizId) {
        // Replaces the content of R.id.frame and adds the change to the back stack, so back
        // returns to this map.
        PatrolApproveListFragment patrolApproveListFragment = new PatrolApproveListFragment(patrolBizId);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, patrolApproveListFragment).addToBackStack(null).commit();

    }

    private void initData() {
        // The preference key joins the user id, the current year and a suffix. A flag saved in one
        // calendar year is therefore not found in the next and reads as false.
        isSignIn = (boolean) SharedPrefrencesUtil.getData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);

        configLayerList.clear();
        configLayerList.addAll(mPresenter.initChongqingLayerData());
        if(CollectionUtil.isNotEmpty(configLayerList)){
            // A layer whose status is not 3 but is marked open is forced closed and skipped. Every
            // other layer goes through refreshLayerVisible, which builds or shows the open ones
            // and hides any built closed ones.
            for (ConfigLayer layer : configLayerList) {
                if(layer.getStatus()!=3){
                    if(layer.isOpen()){
                        layer.setOpen(false);
                        continue;
                    }
                }
                refreshLayerVisible(layer);
            }
        }
        if(mapView!=null){
            // mapView is set in initMapView, which initView runs before this method.
            MapHelper.getInstance().locateToMyArea(mapView);
        }
        notifySignInBtn();
    }

    private void notifySignInBtn() {
        // While a patrol is on, the layer with id "6" is opened once if its status is 3 and it is
        // closed. The loop stops at the first id "6" either way, and ending the patrol does not
        // close that layer.
        map_sginin.setSelected(isSignIn);
        if (isSignIn) {
            map_sginin_iv.setImageResource(R.mipmap.icon_write_white);
            map_sginin_tv.setText("结束巡查");
            map_sginin_tv.setTextColor(Color.parseColor("#FFFFFF"));
            if(CollectionUtil.isNotEmpty(configLayerList)){
                for (ConfigLayer layer : configLayerList) {
                    if("6".equals(layer.getId())){
                        if(layer.getStatus()==3){
                            if(!layer.isOpen()){
                                layer.setOpen(true);
                                refreshLayerVisible(layer);
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            map_sginin_iv.setImageResource(R.mipmap.icon_write_green);
            map_sginin_tv.setText("开始巡查");
            map_sginin_tv.setTextColor(Color.parseColor("#3B9164"));
        }
    }

    private void signIn() {
        // Three checks run before any dialog: online login, network access, and a last fix whose
        // longitude and latitude are both above zero. A fix at 0 or below on either axis counts as
        // missing.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (getContext() != null && !NetworkUtils.isConnectInternet(getContext())) {
            showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        LocationRefreshBean currentLoaction = ConfigCommon.aMapUtil.getLastLocation();
        if (currentLoaction != null && currentLoaction.getLon() > 0 && currentLoaction.getLat() > 0) {
            LogoffDialog2 dialog = new LogoffDialog2(getContext(), "确认在当前地点开始巡查吗？", null, 2);
            dialog.setOperateStr("取消", "确认");
            dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
                @Override
                public void setConfirm(LogoffDialog2 dialog) {
                    dialog.dismiss();
                    // stateLoading is shown before the request; the presenter's success path leads
                    // to startPatrol.
                    stateLoading();
                    mPresenter.signIn(currentLoaction.getLon(), currentLoaction.getLat());
                }

                @Override
                public void setcancel(LogoffDialog2 dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The width, a 0.85 fraction passed to the dialog, is applied after show.
            dialog.setWidth(0.85);
        } else {
            showErrorMsg("未获取到当前定位");
        }
    }

    @Override
    public void startPatrol() {
        // Saves the flag and the batch start time in milliseconds under the same user-and-year key
        // scheme that initData reads, then sends the RxBus action that starts the patrol service.
        isSignIn = true;
        notifySignInBtn();
        SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", isSignIn);
        SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "sign_in_batch_time", System.currentTimeMillis());
        RxBus.getInstance().sendDataActoin("startPatrolService");
        showSuccessMsg("已开始轨迹记录，请确保app获取位置信息为“始终允许”！点击【结束巡查】可结束本次巡查轨迹记录!");
    }

    @Override
    public void ShowUserInspectionOverview(UserInspectionOverview userInspectionOverview) {
        // Both links open the same page: the trimmed overview url with the access token, region
        // code and region name appended as query parameters. An empty url shows a toast instead.
        tv_sh_h5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(userInspectionOverview.url)) {
                    ToastUtil.showMsg(getContext(), "地址为空！");
                    return;
                }
                String url = userInspectionOverview.url.trim() + "?accessToken=" + CommonArgs.UISTOKEN + "&code=" + CommonArgs.REGION_CODE + "&label=" + CommonArgs.REGIONNAME;
                WebActivity.startActivity(getContext(), url);
            }
        });
        tvH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(userInspectionOverview.url)) {
                    ToastUtil.showMsg(getContext(), "地址为空！");
                    return;
                }
                String url = userInspectionOverview.url.trim() + "?accessToken=" + CommonArgs.UISTOKEN + "&code=" + CommonArgs.REGION_CODE + "&label=" + CommonArgs.REGIONNAME;
                WebActivity.startActivity(getContext(), url);
            }
        });
        // A period of the form "A至B" gives startTime at A 00:00:00 and endTime at B 23:59:59.
        // Without the separator, or on a parse error, both keep their previous values.
        String[] periodParts = userInspectionOverview.timePeriod.split("至");
        try {
            if (periodParts.length > 1) {
                String startDate = periodParts[0].trim() + " 00:00:00";
                String endDate = periodParts[1].trim() + " 23:59:59";
                startTime = TimeUtil.dateToStamp(startDate);
                endTime = TimeUtil.dateToStamp(endDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Types 1 and 3 show the personal or area statistics with a toggle button and a locked
        // panel, and only type 1 shows the patch count. Type 2 shows the review block in a
        // draggable panel. Any other value leaves the visibility as it was.
        if (userInspectionOverview.userType == 1) {
            patrol_map_view_tj.setVisibility(View.VISIBLE);
            scrollLayout.setEnable(false);
            viewInspection.setVisibility(View.GONE);
            tvTotalNum.setVisibility(View.VISIBLE);

            tvH5.setText("排行榜");
            view_inspection_wg.setVisibility(View.VISIBLE);
            tvXcqk.setText("我的巡查情况");
        } else if (userInspectionOverview.userType == 2) {
            view_inspection_sh.setVisibility(View.VISIBLE);
            viewInspection.setVisibility(View.VISIBLE);
            scrollLayout.setEnable(true);
        } else if (userInspectionOverview.userType == 3) {
            patrol_map_view_tj.setVisibility(View.VISIBLE);
            scrollLayout.setEnable(false);
            viewInspection.setVisibility(View.GONE);
            tvTotalNum.setVisibility(View.GONE);
            tvH5.setText("统计");

            view_inspection_wg.setVisibility(View.VISIBLE);
            tvXcqk.setText("辖区巡查情况");
        }
        // Review figures are written for every user type; only their visibility differs between
        // types.
        tv_sh_timePeriod.setText("(" + userInspectionOverview.timePeriod + ")");
        tv_completeNum.setText("已审核\n" + userInspectionOverview.completeNum + "个");
        tv_waitNum.setText("待审核\n" + userInspectionOverview.waitNum + "个");
        // The completed ring shows percent and the waiting ring its complement. A percent of
        // "37.5" gives 62.5 for the waiting ring. An empty percent leaves both rings as they were.
        if (!TextUtils.isEmpty(userInspectionOverview.percent)) {
            float percent = Float.parseFloat(userInspectionOverview.percent);
            float waitPercent = floatSubtract(100, percent);
            complete_progress.SetCurrentAndColor(percent, Color.parseColor("#027Afc"), Color.parseColor("#E7F0FD"));
            wait_progress.SetCurrentAndColor(waitPercent, Color.parseColor("#FFB639"), Color.parseColor("#FFF9ED"));
        }
        tvTimePeriod.setText("(" + userInspectionOverview.timePeriod + ")");
        tvTotalArea.setText(userInspectionOverview.totalArea + "亩\n" + "巡查总图斑面积");
        tvTotalNum.setText(userInspectionOverview.totalNum + "个\n" + "图斑数量");
        tvCoveredArea.setText(userInspectionOverview.coveredArea + "亩\n" + "轨迹有效覆盖");

        // Empty progress or distance strings count as 0. A distance of 0 or less draws the
        // distance ring in the grey colour, while its label still shows the raw string followed by
        // km.
        float distance = 0;
        float progress = 0;
        if (!TextUtils.isEmpty(userInspectionOverview.progress)) {
            progress = Float.parseFloat(userInspectionOverview.progress);
        }
        if (!TextUtils.isEmpty(userInspectionOverview.distance)) {
            distance = Float.parseFloat(userInspectionOverview.distance);
        }
        if (distance > 0) {
            distanceProgress.SetDistance(60, userInspectionOverview.distance + "km", Color.parseColor("#60A9FF"), Color.parseColor("#FFFFFF"));
        } else {
            distanceProgress.SetDistance(60, userInspectionOverview.distance + "km", Color.parseColor("#f2f2f2"), Color.parseColor("#FFFFFF"));

        }
        progressProgress.SetCurrentAndColor(progress, Color.parseColor("#64D4B5"), Color.parseColor("#f2f2f2"));
        // Recentres on the last fix, under the locate button's permission check.
        map_iv_locate.callOnClick();
    }

    /**
     * Subtracts through BigDecimal values built from the decimal strings, so 100 − 33.3 returns
     * the float nearest 66.7 and the error of the float arithmetic does not carry into the result.
     */
    private float floatSubtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    private void stopSignIn() {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if (getContext() != null && !NetworkUtils.isConnectInternet(getContext())) {
            showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // Uploading the track is the only step here. The presenter's success path leads to
        // stopPatrol, which updates the button and the preferences.
        stateLoading();
        mPresenter.uploadTack();
    }

    @Override
    public void stopPatrol() {
        isSignIn = false;
        notifySignInBtn();
        // Resets the batch time to 0 and sends the RxBus action that stops the patrol service.
        SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", isSignIn);
        SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "sign_in_batch_time", 0L);
        RxBus.getInstance().sendDataActoin("stopPatrolService");
    }

    //服务停止是增加这个处理
    @RegisterRxBus(method = "stopIsSignIn")
    public void stopIsSignIn() {
        // RxBus entry for the service reporting that it stopped. It runs the same path as a user
        // stop, including sending stopPatrolService.
        stopPatrol();
    }

    //服务开始时增加这个处理
    @RegisterRxBus(method = "startIsSignIn")
    public void startIsSignIn() {
        // RxBus counterpart for a started service. startPatrol also saves a new batch time and
        // shows the start message.
        startPatrol();
    }

    public void showFullChosePop(View view, String baseMapType) {
        int poiWindowWidth;
        // A fresh popup, layout and adapter are built on each open, so the selection rows always
        // reflect the current MapHelper type.
        View layerSwitchLayout = LayoutInflater.from(getContext()).inflate(R.layout.patrol_map_layersswitch_layout, null);
        poiWindowWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(layerSwitchLayout, poiWindowWidth, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        initLayerSwitch(popupWindow, layerSwitchLayout, baseMapType);
        // 设置POPwindow可获得点击焦点
        popupWindow.setTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup. The
        // interceptor returns false and lets every touch through to normal handling.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimationAlpha);
        // Anchored under the button and shifted 136 dp to the left.
        popupWindow.showAsDropDown(view, DensityUtil.dip2px(getContext(), -136), 0);
    }

    private void initLayerSwitch(final PopupWindow popupWindow, View layersSwitchView, String baseMapType) {
        final RelativeLayout rl_vecmap = layersSwitchView.findViewById(R.id.layerSwitch_vector);
        final RelativeLayout rl_imgmap = layersSwitchView.findViewById(R.id.layerSwitch_image);
        final RelativeLayout rl_offline_imgmap = layersSwitchView.findViewById(R.id.layerSwitch_offline_image);

        // Type 1 marks the vector row, 0 the image row and 2 the offline row. Any other type
        // leaves all three unselected.
        if (MapHelper.getInstance().getType() == 1) {
            rl_vecmap.setSelected(true);
            rl_imgmap.setSelected(false);
            rl_offline_imgmap.setSelected(false);
        } else if (MapHelper.getInstance().getType() == 0) {
            rl_vecmap.setSelected(false);
            rl_imgmap.setSelected(true);
            rl_offline_imgmap.setSelected(false);
        } else if (MapHelper.getInstance().getType() == 2) {
            rl_vecmap.setSelected(false);
            rl_imgmap.setSelected(false);
            rl_offline_imgmap.setSelected(true);
        }

        rl_vecmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(true);
                rl_imgmap.setSelected(false);
                rl_offline_imgmap.setSelected(false);
                MapHelper.getInstance().showStreet();
                popupWindow.dismiss();
            }
        });
        rl_imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(false);
                rl_imgmap.setSelected(true);
                rl_offline_imgmap.setSelected(false);
                MapHelper.getInstance().showSatellite();
                popupWindow.dismiss();
            }
        });
        rl_offline_imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(false);
                rl_imgmap.setSelected(false);
                rl_offline_imgmap.setSelected(true);
                MapHelper.getInstance().showOffline();
                popupWindow.dismiss();
            }
        });
        configLayerRecycler = layersSwitchView.findViewById(R.id.config_layer_recycler);
        configLayerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        configLayerAdapter = new ConfigLayerAdapter();
        // A layer whose status is not 3 cannot be opened: if it arrives open, it is closed again
        // with a toast and the list is redrawn. Otherwise its tiles are shown or hidden, and a
        // layer that is now open also moves the map to its position.
        configLayerAdapter.setLayerClickListener(new ConfigLayerAdapter.LayerClickListener() {
            @Override
            public void openOrRemoveLayer(ConfigLayer data) {
                if(data.getStatus()!=3){
                    if(data.isOpen()){
                        ToastUtil.showMsgInCenterLong(getContext(),"服务已停用，请联系管理员启用");
                        data.setOpen(false);
                        configLayerAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                refreshLayerVisible(data);
                if(data.isOpen()){
                    locateToLayer(data);
                }
            }
        });
        configLayerAdapter.setDatas(configLayerList);
        configLayerRecycler.setAdapter(configLayerAdapter);
    }

    /**
     * Tile layers are built once per ConfigLayer id and view, and cached in layerHashMap. After that,
     * opening or closing only toggles visibility. If the URL is empty or yields no layers, nothing
     * is cached, so the next open tries to build again. Closing a layer that was never built does
     * nothing.
     */
    private void refreshLayerVisible(ConfigLayer configLayer){
        if(configLayer.isOpen()){
            if(layerHashMap.get(configLayer.getId())==null){
                List<TileLayer>layers=null;
                if(!TextUtils.isEmpty(configLayer.getUrl())){
                    layers=getLayerByUrl(configLayer.getUrl(),true);
                }
                if(CollectionUtil.isNotEmpty(layers)){
                    layerHashMap.put(configLayer.getId(),layers);
                    for (TileLayer layer : layers) {
                        mapView.getLayers().add(layer);
                    }
                }
            }else{
                for (TileLayer tileLayer : layerHashMap.get(configLayer.getId())) {
                    tileLayer.setVisible(true);
                }
            }
        }else{
            if(layerHashMap.get(configLayer.getId())!=null){
                for (TileLayer tileLayer : layerHashMap.get(configLayer.getId())) {
                    tileLayer.setVisible(false);
                }
            }
        }
    }

    private List<TileLayer> getLayerByUrl(String serviceUrl, boolean needCache) {
        List<TileLayer> tileLayers = new ArrayList<>();
        if (!TextUtils.isEmpty(serviceUrl)) {
            // The service string may hold several URLs joined by $. For "a$b" with needCache true,
            // two layers are made and only the one from a gets the disk cache path; empty pieces
            // are skipped.
            String[] urls = serviceUrl.split("\\$");
            for (int i = 0; i < urls.length; i++) {
                String url = urls[i];
                Log.d("bzh", "url: " + url);
                if (!TextUtils.isEmpty(url)) {
                    // Each source serves zoom levels 1 to 18 in the map's projection, with empty
                    // HTTP headers set just below.
                    HTTPTileDataSource source = new HTTPTileDataSource(1, 18, url, m_proj);//HTTPTileDataSource底层是网络加载+cache
                    if (needCache && i == 0) {
                        source.setCachePath(false, MapLoadCommon.CACHE_PATH);
                    }
                    source.setHTTPHeaders(new StringMap());
                    // The 512 tile size is read from each piece, but the zoom offset test looks at
                    // the whole service string, so the offset applies to every piece when any of
                    // them contains yzltmap.
                    if (!TextUtils.isEmpty(url) && url.contains("tilesize=512")) {
                        source.setTileSize(512);
                    }
                    if (serviceUrl.contains("yzltmap")) {
                        source.setZoomOffset(-1); //yzltmap 服务的瓦片层级偏移一级
                    }
                    RasterTileLayer tileLayer = new RasterTileLayer(source);
                    // Preloading is on for every layer built here, including the region highlight.
                    tileLayer.setPreloading(true);
                    tileLayers.add(tileLayer);
                }

            }
        }
        return tileLayers;
    }

    private void locateToLayer(ConfigLayer configLayer) {
        // A location counts only when longitude and latitude are both above zero. The zoom is zmin
        // when that is above 0, else 16. The point is shifted to GCJ-02 first when Common.is_gcj02
        // is set, and then projected.
        if(configLayer.getLon()> 0&& configLayer.getLat() > 0){
            mapView.setZoom(configLayer.getZmin()>0?configLayer.getZmin():16f, 0.5f);
            if (Common.is_gcj02) {
                MapPos mapPos = MapUtil.getPosOnMapFrom84(m_proj, GCJ02Util.gps84ToGcj02(new MapPos(configLayer.getLon(), configLayer.getLat())));
                mapView.setFocusPos(mapPos, 0.5f);
            } else {
                MapPos mapPos = MapUtil.getPosOnMapFrom84(m_proj, new MapPos(configLayer.getLon(), configLayer.getLat()));
                mapView.setFocusPos(mapPos, 0.5f);
            }
        }
    }

    private void showUserZonePop(View rootView) {
        // The popup is built once; later opens show the same window and list, so the drill-down
        // level reached last time is still shown.
        if (zonePopupWindow == null || zoneAdapter == null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_user_zone, null);
            zonePopupWindow = new PopupWindow(inflate, DensityUtil.dip2px(getContext(), 260), ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The user's own region seeds the list. If it is missing or has no code, zoneList
            // keeps whatever it held before.
            RegionEntity regionEntity = RegionDbManager.getInstance(getContext().getApplicationContext()).getRegionByCode(CommonArgs.REGION_CODE, strErr);
            if (regionEntity != null && !TextUtils.isEmpty(regionEntity.getCode())) {
                zoneList.clear();
                zoneList.add(regionEntity);
            }
            // Breadcrumb maps are reset for a new popup, since any earlier title views belonged to
            // another layout.
            inflatViews.clear();
            titleViews.clear();
            initUserZone(zonePopupWindow, inflate);
            zonePopupWindow.setTouchable(true);
            zonePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            zonePopupWindow.setOutsideTouchable(true);
            zonePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            zonePopupWindow.setAnimationStyle(R.style.AnimationTrans);
            zonePopupWindow.showAtLocation(rootView, Gravity.END, 0, 0);
        } else {
            zonePopupWindow.showAtLocation(rootView, Gravity.END, 0, 0);
        }
    }

    private void initUserZone(PopupWindow popupWindow, View inflate) {
        TextView tvZoneName = inflate.findViewById(R.id.tv_zone);
        if (CollectionUtil.isNotEmpty(zoneList)) {
            tvZoneName.setText(zoneList.get(0).getName());
        }
        LinearLayout viewParent = inflate.findViewById(R.id.view_parent_zone);
        RecyclerView recyclerZone = inflate.findViewById(R.id.recycler_zone);
        recyclerZone.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerZone.addItemDecoration(new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL));
        zoneAdapter = new BaseSimpleAdapter<RegionEntity>() {
            @Override
            protected int getLayout(int viewType) {
                return R.layout.group_task_class;
            }

            @Override
            protected void bindData(GwHolder viewHolder, RegionEntity item, int postion) {
                ImageView ivParentLevel = viewHolder.getView(R.id.iv_parent_level);
                TextView tvParentName = viewHolder.getView(R.id.tv_parent_name);
                tvParentName.setText(item.getName());

                ivParentLevel.setImageResource(R.drawable.arror_up);
                // Levels below 5 can be expanded. Level 5 rows hide the arrow, and the click
                // handler ignores them as well.
                if (item.getLevel() < 5) {
                    ivParentLevel.setVisibility(View.VISIBLE);
                } else {
                    ivParentLevel.setVisibility(View.INVISIBLE);
                }
                ivParentLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getLevel() == 5) return;
                        // Children are looked up by the region code as parent code. Only a
                        // non-empty result adds a breadcrumb and replaces the rows; otherwise a
                        // toast reports the failure.
                        List<RegionEntity> regionListByPCode = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionListByPCode(item.getCode(), new StringBuffer());
                        if (CollectionUtil.isNotEmpty(regionListByPCode)) {
                            addRegionTitle(item, viewParent);

                            zoneList.clear();
                            zoneList.addAll(regionListByPCode);
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showMsgInCenterLong(getContext(), "未获取到数据：" + strErr.toString());
                        }
                    }
                });

                // Picking a row closes the popup and asks the presenter for that region's managers
                // and shape, which arrive in showUserZone.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        mPresenter.getUserZone(item.getCode(), item.getName(), item.getLevel());
                    }
                });
            }
        };
        zoneAdapter.setDatas(zoneList);
        recyclerZone.setAdapter(zoneAdapter);
    }

    /**
     * Adds a breadcrumb title for the region just expanded. The first title hides its top line and
     * each new title hides its bottom line, while older titles are set to show theirs, so lines
     * appear only between titles.
     */
    private void addRegionTitle(RegionEntity bean, LinearLayout organizaNameParent) {
        if (organizaNameParent != null) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_zone_title_layout, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 40)));
            View topLine = inflate.findViewById(R.id.top_line);
            View bottomLine = inflate.findViewById(R.id.bottom_line);
            TextView tv = inflate.findViewById(R.id.name_organi_title);
            tv.setText(bean.getName());
            bottomLine.setVisibility(View.INVISIBLE);
            if (inflatViews.size() == 0) {
                topLine.setVisibility(View.INVISIBLE);
            }
            if (titleViews.size() != 0) {
                for (int i = 0; i < titleViews.size(); i++) {
                    if (i == 0) {
                        titleViews.get(i).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                    } else {
                        titleViews.get(i).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                        titleViews.get(i).findViewById(R.id.top_line).setVisibility(View.VISIBLE);
                    }
                }
            }
            organizaNameParent.addView(inflate);
            inflatViews.put(inflate, bean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegionEntity regionEntity = inflatViews.get(inflate);
                    // With a single title, a tap selects that region the same way a row tap does.
                    if (titleViews.size() == 1) {
                        if (zonePopupWindow != null) {
                            zonePopupWindow.dismiss();
                        }
                        mPresenter.getUserZone(regionEntity.getCode(), regionEntity.getName(), regionEntity.getLevel());
                        return;
                    }
                    // Titles after the tapped one are removed from the layout and from the view
                    // map first, and only then trimmed from titleViews, so the indices in the
                    // first loop stay valid. With titles 0 to 3 and a tap on 1, titles 2 and 3 go.
                    for (int i = titleViews.indexOf(inflate) + 1; i < titleViews.size(); i++) {
                        if (i < titleViews.size()) {
                            organizaNameParent.removeView(titleViews.get(i));
                            inflatViews.remove(titleViews.get(i));
                        }
                    }
                    // 移除当前标题之后的所有标题
                    int index = titleViews.indexOf(inflate);
                    while (titleViews.size() > index + 1) {
                        titleViews.remove(titleViews.size() - 1);
                    }

                    inflate.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                    // The rows are reloaded with the tapped region's children; an empty result
                    // leaves the current rows in place.
                    if (regionEntity != null) {
                        List<RegionEntity> regionList = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionListByPCode(regionEntity.getCode(), strErr);
                        if (CollectionUtil.isNotEmpty(regionList)) {
                            zoneList.clear();
                            zoneList.addAll(regionList);
                            if (zoneAdapter != null) {
                                zoneAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showUserZone(GridManagerBean managerBean, String zoneCode, String zoneName, int level) {
        // A null bean changes nothing. Otherwise the map fits the region's WKT shape when there is
        // one, the region is outlined according to its level, and the manager list is shown.
        if (managerBean != null) {
            if (!TextUtils.isEmpty(managerBean.getShape())) {
                showZoneShape(managerBean.getShape());
            } else {
                showErrorMsg("没有获取到区域数据");
            }
            showHighLightZone(zoneCode, level);
            showGridMangerLayout(managerBean.getLandUsers(), zoneCode, zoneName);
        }
    }

    private void showZoneShape(String shape) {
        WKTReader wktReader = new WKTReader();
        Geometry geometry = null;
        try {
            // Parse errors show a message and leave the map where it is.
            geometry = wktReader.read(shape);
        } catch (Exception e) {
            showErrorMsg("加载多边形失败！" + e.toString());
            return;
        }
        // The points are cast to ArrayList<GeoPoint>, which selects this overload of zoomToBound
        // rather than the MapPos one.
        zoomToBound((ArrayList<GeoPoint>) MapUtil.getListPoints(geometry));
    }

    private void zoomToBound(ArrayList<GeoPoint> listPoints) {
        MapBounds bounds = MapUtil.getMapBounds(m_proj, listPoints);
        // The fit area keeps the status bar plus 50 dp at the top and 280 dp at the bottom of the
        // screen clear; the move is animated over 0.5.
        ScreenPos leftBottom = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 50));
        ScreenPos rightTop = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 280));
        ScreenBounds screenBounds = new ScreenBounds(leftBottom, rightTop);
        mapView.moveToFitBounds(bounds, screenBounds, false, 0.5f);
    }


    private void showHighLightZone(String zoneCode, int level) {
        // An earlier highlight is removed even when the level is outside 2 to 5 and no new URL is
        // made.
        if (zoneLayer != null) {
            mapView.getLayers().remove(zoneLayer);
        }
        String url = null;
        // Levels 2, 3, 4 and 5 each have their own service path and style id, with the same
        // control parameter. zoneCode is spliced into that parameter, and tilesize=512 makes
        // getLayerByUrl use 512-pixel tiles.
        if (level == 2) {
            url = CQ_MAP_PREURL + "/vmap/SXQ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=SXQ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22SXQ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + zoneCode + "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 3) {
            url = CQ_MAP_PREURL + "/vmap/QXJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=QXJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22QXJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + zoneCode + "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 4) {
            url = CQ_MAP_PREURL + "/vmap/XZJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=XZJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22XZJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + zoneCode + "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 5) {
            url = CQ_MAP_PREURL + "/vmap/CJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=CJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22CJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + zoneCode + "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        }
        if (url != null) {
            // Built without the disk cache, and only the first layer is kept as zoneLayer.
            List<TileLayer> tileLayers = getLayerByUrl(url, false);
            if (CollectionUtil.isNotEmpty(tileLayers)) {
                zoneLayer = tileLayers.get(0);
                mapView.getLayers().add(zoneLayer);
            }
        }
    }

    private void initGridManagerView() {
        viewGridManager = rootView.findViewById(R.id.view_grid_manager);
        tvDismiss = rootView.findViewById(R.id.tv_dismiss);
        viewZoneTitle = rootView.findViewById(R.id.view_zone_title);
        tvZoneName = rootView.findViewById(R.id.tv_zone_name);
        tvZoneCode = rootView.findViewById(R.id.tv_zone_code);
        recyclerZoneUser = rootView.findViewById(R.id.recycler_zone_user);
        recyclerZoneUser.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerZoneUser.addItemDecoration(new ItemDecorationPowerful(DividerItemDecoration.VERTICAL, rootView.getResources().getColor(R.color.divider_color), DensityUtil.dip2px(getContext(), 1)));

        // Closing the panel also removes the highlight. A later location lookup in
        // showGridLandUsersLayout can then display, since it is skipped while the panel is
        // visible.
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewGridManager.setVisibility(View.GONE);
                if (zoneLayer != null && mapView != null) {
                    mapView.getLayers().remove(zoneLayer);
                }
            }
        });
    }

    @Override
    public void showGridMangerLayout(List<GridManagerBean.LandUser> landUsers, String zoneCode, String zoneName) {
        // Shows the region title row, unlike showGridLandUsersLayout, which hides it. A new
        // adapter is made on each call, and an empty list hides the recycler while the title
        // stays.
        viewGridManager.setVisibility(View.VISIBLE);
        viewZoneTitle.setVisibility(View.VISIBLE);
        tvZoneName.setText(zoneName);
        tvZoneCode.setText(zoneCode);
        if (CollectionUtil.isNotEmpty(landUsers)) {
            BaseSimpleAdapter<GridManagerBean.LandUser> gridUserAdapter = new BaseSimpleAdapter<GridManagerBean.LandUser>() {
                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_grid_manager;
                }

                @Override
                protected void bindData(GwHolder viewHolder, GridManagerBean.LandUser landUser, int postion) {
                    TextView tvRole = viewHolder.getView(R.id.item_grid_tv_role);
                    TextView tvName = viewHolder.getView(R.id.item_grid_tv_name);
                    TextView tvRegion = viewHolder.getView(R.id.item_grid_tv_region);
                    tvRole.setText(landUser.getZhuanBanName());
                    tvName.setText(landUser.getRname());
                    // With organization "X" and post "Y" this reads "X(Y)"; an empty post gives
                    // just "X".
                    tvRegion.setText(TextUtils.isEmpty(landUser.getUserPost()) ? landUser.getOrganizationname() : (landUser.getOrganizationname() + "(" + landUser.getUserPost() + ")"));
                    View groupChat = viewHolder.getView(R.id.item_grid_chat);
                    View callPhone = viewHolder.getView(R.id.item_grid_call);
                    groupChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startChat(landUser);
                        }
                    });
                    callPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callUser(landUser.getInitphone());
                        }
                    });
                }
            };
            gridUserAdapter.setDatas(landUsers);
            recyclerZoneUser.setAdapter(gridUserAdapter);
            recyclerZoneUser.setVisibility(View.VISIBLE);
        } else {
            recyclerZoneUser.setVisibility(View.GONE);
        }
    }

    /**
     * 查询服务器当前定位区域负责人
     */
    private void showLandUsersByLoc(final double lon, final double lat) {
        // While the panel is visible, a region or earlier result is on screen, so no lookup is
        // made.
        if (viewGridManager.getVisibility() == View.VISIBLE) {
            return;
        }
        mPresenter.findGridLandUsersByLoc(lon, lat);
    }

    @Override
    public void showGridLandUsersLayout(List<GridManagerBean.LandUser> landUsers) {
        // Checked again because the panel may have been opened while the request was in flight.
        if (viewGridManager.getVisibility() == View.VISIBLE) {
            return;
        }
        viewGridManager.setVisibility(View.VISIBLE);
        viewZoneTitle.setVisibility(View.GONE);
        if (CollectionUtil.isNotEmpty(landUsers)) {
            BaseSimpleAdapter<GridManagerBean.LandUser> gridUserAdapter = new BaseSimpleAdapter<GridManagerBean.LandUser>() {
                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_grid_manager;
                }

                @Override
                protected void bindData(GwHolder viewHolder, GridManagerBean.LandUser landUser, int postion) {
                    TextView tvRole = viewHolder.getView(R.id.item_grid_tv_role);
                    TextView tvName = viewHolder.getView(R.id.item_grid_tv_name);
                    TextView tvRegion = viewHolder.getView(R.id.item_grid_tv_region);
                    tvRole.setText(landUser.getZhuanBanName());
                    tvName.setText(landUser.getRname());
                    tvRegion.setText(TextUtils.isEmpty(landUser.getUserPost()) ? landUser.getOrganizationname() : (landUser.getOrganizationname() + "(" + landUser.getUserPost() + ")"));
                    View groupChat = viewHolder.getView(R.id.item_grid_chat);
                    View callPhone = viewHolder.getView(R.id.item_grid_call);
                    groupChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startChat(landUser);
                        }
                    });
                    callPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callUser(landUser.getInitphone());
                        }
                    });
                }
            };
            gridUserAdapter.setDatas(landUsers);
            recyclerZoneUser.setAdapter(gridUserAdapter);
            recyclerZoneUser.setVisibility(View.VISIBLE);
        } else {
            recyclerZoneUser.setVisibility(View.GONE);
        }
    }

    private void startChat(GridManagerBean.LandUser landUser){
        // Users without an account id cannot chat, and tapping one's own entry does nothing.
        if (TextUtils.isEmpty(landUser.getAccid())) {
            showSuccessMsg("账号未激活");
            return;
        }
        if (landUser.getAccid().equals(CommonArgs.ACCID)) {
            return;
        }
        Intent intent = ARouterManager.getInstance().startToChat(landUser.getUserid(), landUser.getAccid(), landUser.getRname(), landUser.getUserPost(), landUser.getZhuanBanName());
        startActivity(intent);
    }

    private void callUser(String phone){
        // ACTION_CALL dials at once rather than opening the dialer, which requires the CALL_PHONE
        // permission; without it ACTION_DIAL opens the dialer with the number.
        Intent intent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void initLayerUserInfoView(){
        // Wires the feature info panel, which showLayerUserInfo fills after a map tap; the close
        // icon only hides it.
        viewLayerUserInfo =rootView.findViewById(R.id.view_layer_user_info);
        iv_layer_info_dismiss =rootView.findViewById(R.id.iv_layer_info_dismiss);
        tv_layer_info_loc =rootView.findViewById(R.id.tv_layer_info_loc);
        tv_layer_info_tbbh =rootView.findViewById(R.id.tv_layer_info_tbbh);
        tv_layer_info_dlmc =rootView.findViewById(R.id.tv_layer_info_dlmc);
        tv_layer_info_area =rootView.findViewById(R.id.tv_layer_info_area);
        view_layer_info_person =rootView.findViewById(R.id.view_layer_info_person);
        tv_layer_info_person_name =rootView.findViewById(R.id.tv_layer_info_person_name);
        tv_layer_info_person_role =rootView.findViewById(R.id.tv_layer_info_person_role);
        iv_layer_info_person_call =rootView.findViewById(R.id.iv_layer_info_person_call);
        iv_layer_info_person_chat =rootView.findViewById(R.id.iv_layer_info_person_chat);
        iv_layer_info_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewLayerUserInfo.setVisibility(View.GONE);
            }
        });
    }


    private void showLayerUserInfoByLoc(double lon,double lat){
        // Takes WGS84 degrees from the map click and asks the presenter for the feature and land
        // user at that point.
        mPresenter.spatialFilterLayerInfo(lon,lat);
    }

    @Override
    public void showLayerUserInfo(LayerInfoBean layerInfoBean, GridManagerBean.LandUser landUser) {
        // A null bean leaves the panel as it was. The person row appears only when a land user is
        // known and the current user id is set and differs from that user's id.
        if(layerInfoBean!=null){
            viewLayerUserInfo.setVisibility(View.VISIBLE);
            tv_layer_info_loc.setText(layerInfoBean.getZldwmc());
            tv_layer_info_tbbh.setText(layerInfoBean.getTbbh());
            tv_layer_info_dlmc.setText(layerInfoBean.getDlmc()+"：");
            tv_layer_info_area.setText(layerInfoBean.getTbmj()+"平方米");
            if(landUser!=null&&CommonArgs.USERID!=null&&!CommonArgs.USERID.equals(landUser.getUserid())){
                view_layer_info_person.setVisibility(View.VISIBLE);
                tv_layer_info_person_name.setText(landUser.getUsername());
                String postInfo = TextUtils.isEmpty(landUser.getUserPost()) ? landUser.getOrganizationname() : (landUser.getOrganizationname() + "(" + landUser.getUserPost() + ")");
                tv_layer_info_person_role.setText(postInfo);
                iv_layer_info_person_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callUser(landUser.getInitphone());
                    }
                });
                iv_layer_info_person_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startChat(landUser);
                    }
                });
            }else{
                view_layer_info_person.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPatrolTubanList(LowerTaskNote lowerTaskEntity, PatrolTaskNetBean patrolTaskBean) {
        // Opens the patch list for the task's bizId in place of the map; back returns here.
        PatrolTubanListFragment patrolTubanListFragment = new PatrolTubanListFragment(lowerTaskEntity.bizId, false, patrolTaskBean);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, patrolTubanListFragment).addToBackStack(null).commit();
    }

    @Override
    public void newTuban(String xsbh, String bizId) {
        try {
            // The report date field gets today's date as yyyy-MM-dd and the clue number field gets
            // xsbh. add is used instead of replace, so the map fragment stays under the detail
            // page. Any exception, including one from the presenter, is shown as a message.
            TaskTuban tuban = mPresenter.createNewTuban(bizId);
            if (tuban != null) {
                for (TaskFields c : tuban.tbFields) {
                    if (c.f_fieldname.equals("f_jbsj")) {
                        c.value = TimeUtil.stampToDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                    }else if (c.f_fieldname.equals("f_xsbh")) {
                        c.value = xsbh;
                    }
                }
                TestDetailFragment fragment = new TestDetailFragment(tuban, bizId);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).addToBackStack(null).commit();
            }
        } catch (Exception e) {
            showErrorMsg("新增图斑失败："+e.getMessage());
        }
    }


    /**
     * 初始化地图视图
     */
    protected void initMapView(ViewGroup root_layout) {
        // Registering first lets the RxBus-annotated methods of this fragment receive location and
        // patrol events.
        RxBus.getInstance().register(this);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, root_layout, false);
        root_layout.addView(view);

        mapView = view.findViewById(R.id.mapview);
        // Tiles load on eight threads, and the zoom buttons and rotation are turned off.
        mapView.getOptions().setTileThreadPoolSize(8);

        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);

        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 60)));

        mapView.setMapEventListener(new OnMapEventListener());

        if (MapHelper.isInit()) {
            // If the helper already exists, a new map is loaded on it and its uuid kept in
            // Common.mapLoaduuid. Otherwise this fragment initialises the helper and owns its
            // teardown.
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        } else {
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);
        m_proj = mapView.getOptions().getBaseProjection();
        overlay = new MapLocationOverlay(getActivity(), mapView);
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        // Track lines and dots share one colour; lines are 3 wide and dots size 3.
        lineStyleBuilder.setWidth(3.0f);
        lineStyleBuilder.setColor(new com.garralin.mobile.graphics.Color(0xFF2F86FA));
        lineStyle = lineStyleBuilder.buildStyle();//线策略
        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setColor(new com.garralin.mobile.graphics.Color(0xFF2F86FA));
        pointStyleBuilder.setSize(3.0f);
        pointStyle = pointStyleBuilder.buildStyle();//点策略
        // Both local sources use a KD-tree spatial index.
        m_vdsLayer = new LocalVectorDataSource(m_proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layerLayer = new VectorLayer(m_vdsLayer);
        mapView.getLayers().add(m_layerLayer);

        m_vdsLine = new LocalVectorDataSource(m_proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layerLine = new VectorLayer(m_vdsLine);
        mapView.getLayers().add(m_layerLine);
        // Without fine location, both location permissions are requested with code 11, handled in
        // onRequestPermissionsResult. With it, the sensor is set up and the map centred.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            registLocation();
            startLocation("PatrolMap");
        } else {
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
        }
    }

    @RegisterRxBus(method = "startLocation")
    private void startLocation(String fragmentTag) {
        Log.i("yk--->", fragmentTag + "进行了定位!");
        LocationRefreshBean locationRefreshBean = ConfigCommon.aMapUtil.getLastLocation();
        if (locationRefreshBean != null) {
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(locationRefreshBean.getLon(), locationRefreshBean.getLat())), 0.1f);
            mapView.setZoom(16, 0.5f);
        }
    }

    private void registLocation() {
        // Sets up the orientation sensor and a listener tied to the overlay; the listener is
        // registered only in onResume.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }

    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationRefreshBean) {
        if (overlay != null) {
            overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(), locationRefreshBean.getAccuracy());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mSensorManager stays null until registLocation runs, so no listener is registered
        // without the location permission.
        if (mSensorManager != null) {
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                // All granted leads to sensor setup. Any denial stops without asking again. An
                // empty result, which happens when the request is cancelled, does nothing.
                if (grantResults.length > 0) {
                    boolean isAllGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            isAllGranted = false;
                            break;
                        }
                    }
                    if (isAllGranted) {
                        // A grant sets up the sensor only. The map is centred later, by the locate
                        // button or the overview callback.
                        registLocation();
                        return;
                    }

                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, so the sensor is not read while the fragment is stopped.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: overlay, map layers, then the helper, which is destroyed
        // entirely if this fragment initialised it and otherwise only loses this map's cache.
        if (overlay != null) {
            overlay.removeOverlay();
        }
        if (mapView != null && mapView.getLayers() != null) {
            mapView.getLayers().clear();
        }
        if (isMapHelperLoad) {
            MapHelper.onDestroy();
        } else {
            MapHelper.clearCache(Common.mapLoaduuid);
        }
        RxBus.getInstance().unRegister(this);
        // Clearing stops the track polling from showLoca and keeps the container usable when the
        // view is made again. The position cache is cleared so a new view starts its track fetch
        // from scratch, and the tile layer cache so a new view's map gets its open layers again.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        totalMapPosList.clear();
        layerHashMap.clear();
        super.onDestroyView();
    }

    private class OnMapEventListener extends MapEventListener {
        @Override
        public void onMapMoved() {
            super.onMapMoved();
        }

        @Override
        public void onMapStable() {
            super.onMapStable();

        }

        @Override
        public void onMapClicked(MapClickInfo mapClickInfo) {
            // Only single clicks query feature info; the click position is first turned back into
            // WGS84 degrees.
            if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
                MapPos mapPos = MapUtil.getPos84FromPosOnMap(m_proj,mapClickInfo.getClickPos());
                showLayerUserInfoByLoc(mapPos.getX(),mapPos.getY());
            }
            super.onMapClicked(mapClickInfo);
        }
    }


    private void showLoca() {
        // Each call restarts from startTime, so the first tick reads the whole period.
        lastPointTime=startTime;
        if(compositeDisposable==null){
            compositeDisposable=new CompositeDisposable();
        }
        // Every second the database is read from lastPointTime to endTime on the interval's
        // thread. The tick number travels with the rows so the next step can tell the first tick,
        // 0, from later ones. A failed read throws, which ends the stream and shows the message.
        compositeDisposable.add(Observable.interval(1000,TimeUnit.MILLISECONDS)
                .map(new Function<Long, Map<Long,List<TrackPointEntity>>>() {
                    @Override
                    public Map<Long,List<TrackPointEntity>> apply(Long aLong) throws Exception {
                        List<TrackPointEntity> trackPointEntityList = new ArrayList<>();
                        StringBuffer strErr = new StringBuffer();
                        boolean res = TrackDbManager.getInstance().getTrackPointList(trackPointEntityList, lastPointTime, endTime, strErr);
                        if (res) {
                            Map<Long,List<TrackPointEntity>>map=new HashMap<>();
                            map.put(aLong,trackPointEntityList);
                            return map;
                        } else {
                            throw new Exception(strErr.toString());
                        }
                    }
                }).map(new Function<Map<Long,List<TrackPointEntity>>, List<MapPos>>() {
                    @Override
                    public List<MapPos> apply(Map<Long, List<TrackPointEntity>> longListMap) throws Exception {
                        List<TrackPointEntity> allList=new ArrayList<>();
                        // The map holds a single entry, so changeTime ends as the current tick
                        // number.
                        long changeTime=-1;
                        for (Map.Entry<Long, List<TrackPointEntity>> entryItem : longListMap.entrySet()) {
                            changeTime=entryItem.getKey();
                            allList.addAll(entryItem.getValue());
                        }
                        List<MapPos> positions = new ArrayList<>();
                        if(CollectionUtil.isNotEmpty(allList)){
                            // The createtime of the last row becomes the next lower bound.
                            lastPointTime =allList.get(allList.size()-1).getCreatetime();
                            // Points are grouped by batch. A batch with one point becomes a dot;
                            // longer batches become segments between consecutive points, so p1,
                            // p2, p3 give p1–p2 and p2–p3.
                            Map<Long,List<MapPos>>map=new HashMap<>();
                            for (TrackPointEntity entity : allList) {
                                MapPos mapPos=new MapPos(entity.getLon(),entity.getLat());
                                List<MapPos> mapPoses=map.get(entity.getBatch());
                                if(mapPoses==null){
                                    mapPoses=new ArrayList<>();
                                    mapPoses.add(mapPos);
                                    map.put(entity.getBatch(),mapPoses);
                                }else{
                                    mapPoses.add(mapPos);
                                }
                            }
                            for (Map.Entry<Long, List<MapPos>> entry : map.entrySet()) {
                                List<MapPos> batchPositions=entry.getValue();
                                if(batchPositions!=null){
                                    if(batchPositions.size()==1){
                                        MapPos mapPos=batchPositions.get(0);
                                        Point point = MapUtil.getPoint(MapUtil.getPosOnMapFrom84(m_proj, mapPos), pointStyle);
                                        m_vdsLine.add(point);
                                    }else if(batchPositions.size()>1){
                                        for (int i = 0; i <batchPositions.size()-1 ; i++) {
                                            MapPos mapPos1=batchPositions.get(i);
                                            MapPos mapPos2=batchPositions.get(i+1);
                                            Line line = MapUtil.getLine(m_proj, mapPos1,mapPos2, lineStyle);
                                            m_vdsLine.add(line);
                                        }
                                    }
                                }
                                // Only points from the first tick are returned for framing; later
                                // ticks draw new lines without moving the map.
                                if(changeTime==0){
                                    if(CollectionUtil.isNotEmpty(batchPositions)) {
                                        positions.addAll(batchPositions);
                                    }
                                }
                            }
                        }
                        return positions;
                    }
                }).compose(RxUtil.transToMain())
                .subscribe(new Consumer<List<MapPos>>() {
                    @Override
                    public void accept(List<MapPos> mapPosList) throws Exception {
                        // A single collected position centres the map at zoom 16; more than one
                        // are fitted together on screen.
                        if(CollectionUtil.isNotEmpty(mapPosList)){
                            totalMapPosList.addAll(mapPosList);
                            if(totalMapPosList.size() == 1){
                                mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(totalMapPosList.get(0).getX(),totalMapPosList.get(0).getY())), 0.1f);
                                mapView.setZoom(16, 0.5f);
                            }else{
                                zoomToBound(totalMapPosList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    private void zoomToBound(List<MapPos> beans) {
        // Fits WGS84 positions into the area below the status bar and above the bottom 90 dp,
        // without animation; an empty list does nothing.
        if (CollectionUtil.isEmpty(beans)) {
            return;
        }
        ArrayList<GeoPoint> ListPoint = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            GeoPoint geoPoint = MapUtil.MapPos84ToGeoPoint(beans.get(i));
            ListPoint.add(geoPoint);
        }
        MapBounds bounds = MapUtil.getMapBounds(m_proj, ListPoint);
        ScreenPos leftBottom = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()));
        ScreenPos rightTop = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 90));
        ScreenBounds screenBounds = new ScreenBounds(leftBottom, rightTop);
        mapView.moveToFitBounds(bounds, screenBounds, false, 0.0f);
    }

    @Override
    public PatrolMapContract.PatrolMapViewContract getAction() {
        // The fragment itself serves as the view contract handed to the presenter.
        return this;
    }
}
