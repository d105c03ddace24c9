/*
 * Lets the user draw a plot polygon on a map by tapping points or typing coordinates, shows any
 * shape already stored on tb, and on finish writes the shape, area and center onto tb before
 * starting a cloud query service. initView prepares the map, location overlay, tap-to-draw
 * listener and view references, then asks the presenter to refresh the work area, while bindClick
 * wires the buttons. With a bizId, the finish button starts a presenter chain: setPatrolXsbh or
 * setApproveSpbh lead to checkXzqdmByLocation, showXzqdmByLocation requests getVillageCode, and
 * showVillageCode ends in sendCloud. Without a bizId, finish calls sendCloud directly. center84 is
 * the shared state that every callback in this chain reads.
 */
package com.garralin.configtask.ui.frag;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.contract.TestPlotContract;
import com.garralin.configtask.presenter.TestPlotPresenter;
import com.garralin.configtasklib.config.TaskArgsParser;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.ui.PlotMapFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.core.Common;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.map.DrawType;
import com.garralin.core.map.MoveOrientation;
import com.garralin.core.map.PlotMapManager;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.ui.ClickType;
import com.garralin.mobile.ui.MapClickInfo;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Polygon;
import com.google.gson.JsonObject;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map fragment that serves as its own view contract, since getAction returns this. The drawing
 * itself (points, undo, adjust mode, WKT output) lives in the PlotMapManager singleton, so this
 * class only forwards user input to it and reads results back.
 */
public class TestPlotFragment extends PlotMapFragment<TestPlotPresenter, TestPlotContract.TestPlotViewContract> implements TestPlotContract.TestPlotViewContract {
    private MapView mapView;
    /**
     * This class assigns it only in initView, when MapHelper was already initialized. The
     * MapHelper calls in initView, the layer popup, onDestroyView and the config-layer cleanup all
     * pass this value.
     */
    String mapUuid;

    /**
     * Captured once in initView. locateToMyWorkArea uses it to turn region coordinates into map
     * positions.
     */
    private Projection m_proj;
    /**
     * Created by showShape only when tb carries a shape; otherwise it stays null. onDestroy clears
     * it, detaches the layer and nulls both fields.
     */
    private LocalVectorDataSource m_vdsPolygon = null;
    private VectorLayer m_layerPolygon = null;

    private ImageView plotAreaBack;
    private CardView plotAreaTip;
    private View plotAreaTip2;
    private TextView plotAreaTipTv, plotAreaTipTv2;
    private ImageView plotAreaTipCloseIv, plotAreaTipCloseIv2, plotAreaIvLayer,
            plotAreaIvMultipolygon, plotAreaIvRevoke,
            iv_input_coord_group, map_iv_locate_work_area,
            map_iv_auto_add_point,
            iv_adjust, iv_move_close;
    private LinearLayout plotAreaOperate;
    private Button plotAreaFinishBtn;
    private View iv_move_top, iv_move_bottom, iv_move_left, iv_move_right;
    private View ly_view_move;
    /**
     * These flags record that the user closed a tip. Leaving adjust mode therefore does not show
     * that tip again.
     */
    private boolean isGoneTipView, isGoneTipView2;
    /**
     * onDestroyView reads this to choose between destroying MapHelper entirely and only clearing
     * the cache of this page's mapUuid.
     */
    private boolean isMapHelperLoad;//是否由本页面初始化MapHelper

    /**
     * Filled by registLocation. The listener is attached in onResume and removed in onStop, so no
     * sensor events arrive while the fragment is stopped.
     */
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private MySensorListener sensorListener;
    //位置显示
    private MapLocationOverlay overlay;

    /**
     * Set only through setChosenRegion. While it is null, locateToMyWorkArea does nothing and
     * returns false.
     */
    private RegionEntity mChosenRegion = null;//选择的区域

    /**
     * Created lazily on the first finish with a bizId and reused afterwards. showErrorMsg,
     * showVillageCode and the failure branch of showXzqdmByLocation dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Center of the drawn polygon from PlotMapManager.getCenter. Y is passed on as latitude and X
     * as longitude. The finish button sets it before any presenter request, and the callbacks
     * setPatrolXsbh, setApproveSpbh, showXzqdmByLocation and showVillageCode read it without a
     * null check.
     */
    private MapPos center84;

    /**
     * Both arguments go to the superclass. The bizId and tb used throughout this class come from
     * there.
     */
    public TestPlotFragment(String bizId, TaskTuban taskTuban) {
        super(bizId, taskTuban);
    }

    @Override
    protected void initView() {
        // Registration happens before the overlay exists, which is why refreshLocation checks
        // overlay for null. The matching unRegister is in onDestroyView.
        RxBus.getInstance().register(this);
        mapView = rootView.findViewById(R.id.mapview);
        //设置线程池队列数
        mapView.getOptions().setTileThreadPoolSize(8);
        //关闭缩放控件
        mapView.getOptions().setZoomViewEnble(false);
        //关闭双指旋转地图
        mapView.getOptions().setRotatable(false);
        // The scale bar is padded 10dp horizontally and 60dp vertically, converted to pixels for
        // the current screen density.
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 60)));
        // If another screen already initialized MapHelper, a new map is loaded for this view and
        // its uuid is kept. Otherwise MapHelper is initialized with this view and the page records
        // that it owns the helper. In that second branch mapUuid is not assigned here, so the two
        // calls below receive whatever mapUuid already holds.
        if (MapHelper.isInit()) {
            this.mapUuid = MapHelper.loadNewMap(mapView, true);
        } else {
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        //初始化卫星地图
        MapHelper.getInstance().initSatellite(mapUuid);
        //初始化配置任务图层
        MapHelper.getInstance().initConfigLayer(mapUuid);

        m_proj = mapView.getOptions().getBaseProjection();//获取地图投影坐标

        // The overlay must exist before registLocation, because registLocation hands it to the
        // sensor listener.
        overlay = new MapLocationOverlay(getContxt(), mapView);

        registLocation();

        // PlotMapManager.init must come before initDraw, because initDraw calls
        // getInstance().start() and later taps go to the same instance.
        PlotMapManager.init(getContext(), mapView);

        initDraw();

        // Either draws tb's stored shape and zooms to it, or focuses on the last known location.
        showShape();

        plotAreaBack = rootView.findViewById(R.id.plot_area_back);
        plotAreaTip = rootView.findViewById(R.id.plot_area_tip);
        plotAreaTipTv = rootView.findViewById(R.id.plot_area_tip_tv);
        plotAreaTipCloseIv = rootView.findViewById(R.id.plot_area_tip_close_iv);
        plotAreaIvLayer = rootView.findViewById(R.id.plot_area_iv_layer);
        plotAreaOperate = rootView.findViewById(R.id.plot_area_operate);
        plotAreaIvMultipolygon = rootView.findViewById(R.id.plot_area_iv_multipolygon);
        plotAreaIvRevoke = rootView.findViewById(R.id.plot_area_iv_revoke);
        plotAreaFinishBtn = rootView.findViewById(R.id.plot_area_finish);
        plotAreaTip2 = rootView.findViewById(R.id.plot_area_tip2);
        plotAreaTipTv2 = rootView.findViewById(R.id.plot_area_tip_tv2);
        plotAreaTipCloseIv2 = rootView.findViewById(R.id.plot_area_tip_iv2);
        iv_input_coord_group = rootView.findViewById(R.id.iv_input_coord_group);
        map_iv_locate_work_area = rootView.findViewById(R.id.map_iv_locate_work_area);
        map_iv_auto_add_point = rootView.findViewById(R.id.plot_area_iv_auto_add_point);
        // The auto-add-point button is always hidden on this screen.
        map_iv_auto_add_point.setVisibility(View.GONE);
        iv_adjust = rootView.findViewById(R.id.iv_adjust);
        ly_view_move = rootView.findViewById(R.id.ly_view_move);
        iv_move_close = rootView.findViewById(R.id.iv_move_close);
        iv_move_top = rootView.findViewById(R.id.iv_move_top);
        iv_move_bottom = rootView.findViewById(R.id.iv_move_bottom);
        iv_move_left = rootView.findViewById(R.id.iv_move_left);
        iv_move_right = rootView.findViewById(R.id.iv_move_right);

        // Runs after the findViewById calls, since it touches map_iv_locate_work_area and
        // plotAreaTipTv.
        setViewVisibleByBizId();

        // Asks the presenter to refresh and choose the work area for this bizId and tb.
        // locateToMyWorkArea depends on the region that arrives through setChosenRegion.
        mPresenter.refreshAndChooseWorkArea(bizId, tb);
    }

    /**
     * Only prepares the sensor objects and links the listener to the overlay. Listening starts in
     * onResume.
     */
    private void registLocation() {
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }

    /**
     * RxBus dispatches to this method by the name given in the annotation. It forwards longitude,
     * latitude and accuracy to the overlay, and skips the event when the overlay is not built yet.
     */
    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean locationRefreshBean) {
        if (overlay != null) {
            overlay.onRefreshAccuracy(locationRefreshBean.getLon(), locationRefreshBean.getLat(), locationRefreshBean.getAccuracy());
        }
    }

    /**
     * Uses only the cached last location and does not request a new fix. The camera moves only
     * when a location is cached and isForceLocation is true; otherwise nothing happens.
     */
    private void startLocation(String clsName, boolean isForceLocation) {
        LocationRefreshBean preLocationInfo = ConfigCommon.aMapUtil.getLastLocation();

        //定位过则聚焦到定位位置
        if (preLocationInfo != null && isForceLocation) {
            // Longitude and latitude are converted into the base projection and focused with a 0.1
            // animation duration. Zoom 16 is then applied with no animation.
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(preLocationInfo.getLon(), preLocationInfo.getLat())), 0.1f);
            mapView.setZoom(16, 0.0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before registLocation has run.
        if (mSensorManager != null) {
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * With an empty bizId, the work-area button is hidden and the tip reads "tap to send the
     * standing-point query directly". Otherwise the button follows the table configuration and the
     * tip says a plot range can be submitted by placing points or drawing.
     */
    private void setViewVisibleByBizId() {
        if (TextUtils.isEmpty(bizId)) {
            //隐藏定位作业区
            map_iv_locate_work_area.setVisibility(View.GONE);
            plotAreaTipTv.setText("点击直接发送【站立点】查询");
        } else {
            //按配置展示定位作业区
            if (TaskArgsParser.configWorkArea(mPresenter.getTableInfo(bizId))) {
                map_iv_locate_work_area.setVisibility(View.VISIBLE);
            } else {
                map_iv_locate_work_area.setVisibility(View.GONE);
            }
            plotAreaTipTv.setText("支持通过打点或勾绘范围提交地块范围");
        }
    }

    @Override
    protected void bindClick() {
        plotAreaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is delegated to the activity, which is also how sendCloud leaves the
                // screen.
                getActivity().onBackPressed();
            }
        });

        plotAreaTipCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag keeps setVisibleByAdjustMode(false) from showing this tip
                // again.
                plotAreaTip.setVisibility(View.GONE);
                isGoneTipView = true;
            }
        });

        plotAreaTipCloseIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plotAreaTip2.setVisibility(View.GONE);
                isGoneTipView2 = true;
            }
        });

        plotAreaIvLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MapHelper's layer chooser anchored on this button for this page's map.
                MapHelper.getInstance().showChosePop(plotAreaIvLayer, mapUuid);
            }
        });
        plotAreaTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the second tip behaves exactly like the coordinate-input button,
                // including its adjust-mode guard.
                iv_input_coord_group.callOnClick();
            }
        });
        //显示输入界面
        iv_input_coord_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputFragment();
            }
        });

        plotAreaIvRevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the shared drawing state held by PlotMapManager. This fragment keeps no
                // copy of the points.
                PlotMapManager.getInstance().revoke();
            }
        });

        plotAreaIvMultipolygon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlotMapManager.getInstance().multi();
            }
        });

        map_iv_locate_work_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locateToMyWorkArea();
            }
        });

        iv_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The UI switches to the move panel first, and then PlotMapManager enters adjust
                // mode. iv_move_close reverses both steps.
                setVisibleByAdjustMode(true);
                PlotMapManager.getInstance().adjust();
            }
        });

        ly_view_move.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps touches on the move panel from falling through to
                // the views behind it.
                return true;
            }
        });

        iv_move_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibleByAdjustMode(false);
                PlotMapManager.getInstance().endAdjust();
            }
        });

        //点击和长按实现
        iv_move_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A press moves the shape 1 pixel up immediately on ACTION_DOWN. ACTION_MOVE
                // events move it again only once more than 500 ms have passed since the press. For
                // example, with a down at t=0, a move at t=300 does nothing and a move at t=600
                // shifts another pixel. The selected state gives visual feedback until up or
                // cancel, and returning true keeps the event stream coming.
                long downTime = event.getDownTime();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //每次按下加1个像素
                        PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.TOP, 1);
                        long longClickCountTime = event.getEventTime();
                        if (!iv_move_top.isSelected()) {
                            iv_move_top.setSelected(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        long moveCountTime = event.getEventTime();
                        if (moveCountTime - downTime > 500) {
                            //每次按下加1个像素
                            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.TOP, 1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        iv_move_top.setSelected(false);
                        break;
                }
                return true;
            }
        });

        //点击和长按实现
        iv_move_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Same press and hold rule as the top button, but moving down.
                long downTime = event.getDownTime();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //每次按下加1个像素
                        PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.BOTTOM, 1);
                        long longClickCountTime = event.getEventTime();
                        if (!iv_move_bottom.isSelected()) {
                            iv_move_bottom.setSelected(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        long moveCountTime = event.getEventTime();
                        if (moveCountTime - downTime > 500) {
                            //每次按下加1个像素
                            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.BOTTOM, 1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        iv_move_bottom.setSelected(false);
                        break;
                }
                return true;
            }
        });

        //点击和长按实现
        iv_move_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Same press and hold rule as the top button, but moving left.
                long downTime = event.getDownTime();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //每次按下加1个像素
                        PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.LEFT, 1);
                        long longClickCountTime = event.getEventTime();
                        if (!iv_move_left.isSelected()) {
                            iv_move_left.setSelected(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        long moveCountTime = event.getEventTime();
                        if (moveCountTime - downTime > 500) {
                            //每次按下加1个像素
                            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.LEFT, 1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        iv_move_left.setSelected(false);
                        break;
                }
                return true;
            }
        });

        //点击和长按实现
        iv_move_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Same press and hold rule as the top button, but moving right.
                long downTime = event.getDownTime();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //每次按下加1个像素
                        PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.RIGHT, 1);
                        long longClickCountTime = event.getEventTime();
                        if (!iv_move_right.isSelected()) {
                            iv_move_right.setSelected(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        long moveCountTime = event.getEventTime();
                        if (moveCountTime - downTime > 500) {
                            //每次按下加1个像素
                            PlotMapManager.getInstance().moveAdjustPos(MoveOrientation.RIGHT, 1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        iv_move_right.setSelected(false);
                        break;
                }
                return true;
            }
        });

        plotAreaFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing is refused while in adjust mode (toast: "exit adjust mode first").
                if (PlotMapManager.getInstance().isAdjust()) {
                    ToastUtil.showMsgInCenterShort(getActivity(), "请先退出调整模式");
                    return;
                }
                center84 = PlotMapManager.getInstance().getCenter(DrawType.TYPE_POLYGON);
                // A null center means nothing usable is drawn, and the tap is ignored silently.
                if (center84 == null) {
                    return;
                }
                // With a bizId, a network connection is required and a non-cancelable progress
                // dialog stays up until a callback dismisses it.
                if (!TextUtils.isEmpty(bizId)) {
                    //判断网络
                    if (!ConnectUtil.isNetworkConnected(getActivity())) {
                        ToastUtil.showMsgInCenterShort(getActivity(), "请检查网络连接");
                        return;
                    }
                    if (center84 == null) {
                        ToastUtil.showMsgInCenterShort(getActivity(), "未获取到中心点，请重试");
                        return;
                    }
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                    }
                    progressDialog.setTitle("请稍候");
                    progressDialog.show();
                    //按业务类型请求编号或行政区信息
                    //巡查
                    if ("DTXC".equals(mPresenter.getTableInfo(bizId).f_remark)) {
                        mPresenter.getPatrolXsbh(center84.getY(), center84.getX());
                    } else if ("YDSP".equals(mPresenter.getTableInfo(bizId).f_remark)) {
                        mPresenter.getApproveSpbh(center84.getY(), center84.getX());
                    } else if (TaskArgsParser.configWorkArea(mPresenter.getTableInfo(bizId))) {
                        mPresenter.checkXzqdmByLocation(bizId, center84.getY(), center84.getX());
                    } else {
                        mPresenter.getRegionFromServer(center84.getY(), center84.getX());
                    }
                } else {
                    // Without a bizId the result is sent at once, with no network check and no
                    // dialog.
                    sendCloud();
                }
            }
        });
    }

    /**
     * Writes the drawn polygon onto tb and hands it on. It starts the cloud query service, posts
     * the same data on the library bus, signals refreshes, and leaves the screen. It reuses
     * center84 when already set and computes it otherwise.
     */
    private void sendCloud() {
        if (center84 == null) {
            center84 = PlotMapManager.getInstance().getCenter(DrawType.TYPE_POLYGON);
        }
        //保存TaskTuban到云端
        String[] wkt = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON);
        // An empty drawing ends here with the "please draw a shape" message and leaves tb
        // untouched.
        if (center84 == null || wkt == null || wkt.length == 0) {
            showErrorMsg("请绘制图形!");
            return;
        }
        // When getWkt returns two strings, the second is used for both shape and area; otherwise
        // the first is used.
        String shape = wkt.length == 2 ? wkt[1] : wkt[0];
        double lat = center84.getY();
        double lon = center84.getX();
        // The area from MapUtil.getArea is divided by 666.66. For example, 1000 becomes 1.500015.
        double area = MapUtil.getArea(wkt.length == 2 ? wkt[1] : wkt[0]) / 666.66;
        // US symbols force '.' as the decimal separator, so Float.parseFloat can read the result
        // on any device locale. For example, 1.500015 formats to "1.50" and is stored as 1.5.
        DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String tbmj_str = df.format(area);
        tb.setTbmj(Float.parseFloat(tbmj_str));
        tb.setShape1(shape);
        //同时设置到shape值
        tb.setShape(shape);
        tb.setLon(lon);
        tb.setLat(lat);
        // A random id links the tb record, the service intent and the bus message to one request.
        String requestId = UUID.randomUUID().toString();
        tb.setRequestId(requestId);
        //启动云查询服务
        String bh = "GW配置任务:" + tb.getFid();
        Intent intent = ARouterManager.getInstance().startToCLoudService();
        intent.putExtra("bh", bh);
        intent.putExtra("requsetId", requestId);
        // The intent carries the unrounded area, while tb keeps the two-decimal value.
        intent.putExtra("type", 2);
        intent.putExtra("wkt", shape);
        intent.putExtra("centerLat", lat);
        intent.putExtra("centerLon", lon);
        intent.putExtra("mj", area);
        getActivity().startService(intent);
        // The same key and value pairs are repeated for bus listeners. org.json rejects NaN or
        // infinite doubles, so a non-finite area or center would come out here as a
        // RuntimeException.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bh", bh);
            jsonObject.put("requsetId", requestId);
            jsonObject.put("type", 2);
            jsonObject.put("wkt", shape);
            jsonObject.put("centerLat", lat);
            jsonObject.put("centerLon", lon);
            jsonObject.put("mj", area);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Two separate buses are used, the library's and the core one. The action strings must
        // match their receivers exactly, including letter case.
        com.garralin.configtasklib.databus.RxBus.getInstance().sendDataActoin("sendCloudData", jsonObject.toString());
        com.garralin.configtasklib.databus.RxBus.getInstance().sendDataActoin("refreshData", "configPlot");
        RxBus.getInstance().sendDataActoin("ConfigPlot", "refreshShape");
        // The screen closes right after posting, without waiting for the service.
        getActivity().onBackPressed();
    }

    //初始化
    private void initDraw() {
        // Starts a drawing session on the shared manager. Only single taps add a point, converted
        // from map coordinates with getPos84FromPosOnMap. Every click is still passed to the
        // superclass handler.
        PlotMapManager.getInstance().start();
        mapView.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(MapClickInfo mapClickInfo) {
                if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
                    PlotMapManager.getInstance().addPos(MapUtil.getPos84FromPosOnMap(mapView.getBaseMapView().getOptions().getBaseProjection(), mapClickInfo.getClickPos()));
                }
                super.onMapClicked(mapClickInfo);
            }
        });
    }

    /**
     * 显示多边形
     */
    protected void showShape() {
        // shape1 is preferred and shape is the fallback. A null tb behaves like an empty shape and
        // leads to startLocation.
        String shape = null;
        if (tb != null) {
            shape = TextUtils.isEmpty(tb.getShape1()) ? tb.getShape() : tb.getShape1();
        }
        if (!TextUtils.isEmpty(shape)) {
            //矢量图形（如点、线、面）存放图层，非初始化不刷新
            //创建矢量图层
            m_vdsPolygon = new LocalVectorDataSource(mapView.getBaseMapView().getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
            m_layerPolygon = new VectorLayer(m_vdsPolygon);
            mapView.getLayers().add(m_layerPolygon);
            m_layerPolygon.setVectorElementEventListener(new VectorElementEventListener() {
                @Override
                public boolean onVectorElementClicked(VectorElementClickInfo vectorElementClickInfo) {
                    // Returning false leaves polygon clicks unconsumed.
                    return false;
                }
            });
            //数据加载显示在mapView上
            WKTReader wktReader = new WKTReader();
            Geometry geometry;
            try {
                geometry = wktReader.read(shape);
            } catch (Exception e) {
                ToastUtil.showMsgInCenterShort(getActivity(), "加载多边形失败！" + e.toString());
                return;
            }
            List<Polygon> polygonList;
            // The GCJ02 conversion is used only when Common.is_gcj02 is set and the fragment is
            // attached to an activity; otherwise the plain conversion is used.
            if (getActivity() != null && Common.is_gcj02) {//GCJ02坐标系下生成多边形
                polygonList = MapUtil.getGcj02PolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(), geometry, 0xff0000, 0xff7cfc00);
            } else {
                polygonList = MapUtil.getPolygonListFromGeom(mapView.getBaseMapView().getOptions().getBaseProjection(), geometry, 0xff0000, 0xff7cfc00);
            }
            if (polygonList.size() > 0) {
                for (Polygon polygon : polygonList) {
                    m_vdsPolygon.add(polygon);
                }
            }
            if (geometry != null) {
                // Fits the camera to every point of the parsed geometry.
                zoomToBound(MapUtil.getListPoints(geometry));
            }
        } else {
            startLocation(this.getClass().getSimpleName(), true);
        }
    }

    /**
     * 定位到我的作业区
     */
    public boolean locateToMyWorkArea() {
        if (mChosenRegion != null) {
            //有范围则切换到范围
            if (mChosenRegion.getXmin() != 0 && mChosenRegion.getXmax() != 0
                    && mChosenRegion.getYmin() != 0 && mChosenRegion.getYmax() != 0) {
                MapPos pos_min = null;
                MapPos pos_max = null;
                // Under GCJ02, both corners are converted from WGS84 before projection, so the box
                // lines up with the base map.
                if (Common.is_gcj02) {//GCJ02坐标系下先转换坐标
                    pos_min = MapUtil.getPosOnMapFrom84(this.m_proj, GCJ02Util.gps84ToGcj02(new MapPos(mChosenRegion.getXmin(), mChosenRegion.getYmin())));
                    pos_max = MapUtil.getPosOnMapFrom84(this.m_proj, GCJ02Util.gps84ToGcj02(new MapPos(mChosenRegion.getXmax(), mChosenRegion.getYmax())));
                } else {
                    pos_min = MapUtil.getPosOnMapFrom84(this.m_proj, new MapPos(mChosenRegion.getXmin(), mChosenRegion.getYmin()));
                    pos_max = MapUtil.getPosOnMapFrom84(this.m_proj, new MapPos(mChosenRegion.getXmax(), mChosenRegion.getYmax()));
                }
                MapBounds mapBounds = new MapBounds(pos_min, pos_max);
                // The box is fitted to the whole screen except the status bar.
                ScreenPos vecPadding_min = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()));
                ScreenPos vecPadding_max = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
                ScreenBounds screenBounds = new ScreenBounds(vecPadding_min, vecPadding_max);
                mapView.moveToFitBounds(mapBounds, screenBounds, false, 0.5f);
                return true;
            } else if (mChosenRegion.getLat() != 0 && mChosenRegion.getLon() != 0) {
                // 没有范围则跳到定位点
                mapView.setZoom(14f, 0.5f);
                if (Common.is_gcj02) {
                    // gps84ToGcj02 receives latitude first here, unlike the MapPos (x, y) form
                    // used for the corners.
                    mapView.setFocusPos(MapUtil.getPosOnMapFrom84(this.m_proj, GCJ02Util.gps84ToGcj02(mChosenRegion.getLat(), mChosenRegion.getLon())), 0.5f);
                } else {
                    // Latitude and longitude are scaled by 1E6 and truncated to int. For example,
                    // 30.1234567 becomes 30123456.
                    GeoPoint geoPoint84 = new GeoPoint((int) (mChosenRegion.getLat() * 1E6),
                            (int) (mChosenRegion.getLon() * 1E6));
                    MapPos mapPos = MapUtil.getPosOnMapFromGeoPoint(this.m_proj, geoPoint84);
                    mapView.setFocusPos(mapPos, 0.5f);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Adjust mode hides the tips, the coordinate-input button and the layer button, and shows the
     * move panel. Leaving the mode restores them, except for tips the user already closed.
     */
    private void setVisibleByAdjustMode(boolean isAdjust) {
        if (isAdjust) {
            iv_adjust.setSelected(true);
            iv_adjust.setVisibility(View.GONE);
            ly_view_move.setVisibility(View.VISIBLE);
            plotAreaTip.setVisibility(View.GONE);
            plotAreaTip2.setVisibility(View.GONE);
            iv_input_coord_group.setVisibility(View.GONE);
            plotAreaIvLayer.setVisibility(View.GONE);
        } else {
            iv_adjust.setSelected(false);
            iv_adjust.setVisibility(View.VISIBLE);
            ly_view_move.setVisibility(View.GONE);
            if (!isGoneTipView) {
                plotAreaTip.setVisibility(View.VISIBLE);
            }
            if (!isGoneTipView2) {
                plotAreaTip2.setVisibility(View.VISIBLE);
            }
            iv_input_coord_group.setVisibility(View.VISIBLE);
            plotAreaIvLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refused in adjust mode. The current drawing is cleared before the dialog opens. The dialog
     * closes only when PlotMapManager.input accepts the typed coordinates; on rejection it stays
     * open for correction.
     */
    private void showInputFragment() {
        if (PlotMapManager.getInstance().isAdjust()) {
            ToastUtil.showMsgInCenterShort(getActivity(), "请先退出调整模式");
            return;
        }
        PlotMapManager.getInstance().clear();
        FragmentManager fragmentManager = getChildFragmentManager();
        InputCoorFragment fragment = new InputCoorFragment();
        fragment.setContext(getActivity());
        fragment.show(fragmentManager, "");
        fragment.setOnDrawClickListener(new InputCoorFragment.OnDrawClickListener() {
            @Override
            public void onDrawClicked(String coor) {
                if (PlotMapManager.getInstance().input(coor)) {
                    fragment.dismiss();
                }
            }
        });
    }

    //缩放到合适的图层
    private void zoomToBound(List<GeoPoint> list) {
        if (getActivity() == null) {
            return;
        }
        ArrayList<GeoPoint> pList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pList.add(new GeoPoint(list.get(i).getLatitudeE6(), list.get(i).getLongitudeE6()));
        }
        MapBounds mapBounds = MapUtil.getMapBounds(mapView.getBaseMapView().getOptions().getBaseProjection(), pList);
        ScreenPos min = new ScreenPos(0, DensityUtil.getStatusBarHeight(getActivity()));
        ScreenPos max = new ScreenPos(DensityUtil.getScreenWidth(getActivity()), DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dip2px(getActivity(), 90));
        ScreenBounds screenBounds = new ScreenBounds(min, max);
        mapView.moveToFitBounds(mapBounds, screenBounds, false, 0.0f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears everything from the PlotMapManager singleton, so drawing state does not carry
        // over to the next screen that uses it.
        PlotMapManager.getInstance().removeAll();
        if (m_vdsPolygon != null) {
            m_vdsPolygon.clear();
        }
        if (m_layerPolygon != null) {
            mapView.getLayers().remove(m_layerPolygon);
        }
        m_vdsPolygon = null;
        m_layerPolygon = null;
    }

    @Override
    protected TestPlotPresenter getPresenter() {
        return new TestPlotPresenter();
    }

    @Override
    public void showRegionFromServer(JsonObject jsonObject) {
    }

    @Override
    protected int getLayout() {
        return R.layout.test_plot_layout;
    }

    /**
     * Presenter callback for the "DTXC" branch. A non-empty bh goes into the first f_xsbh field,
     * and an empty one leaves the fields unchanged. The chain then continues exactly as the finish
     * button's last two branches would, using the stored center84.
     */
    @Override
    public void setPatrolXsbh(String bh) {
        if (!TextUtils.isEmpty(bh)) {
            //将xsbh设置到工单数据中
            if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                for (TaskFields tbField : tb.tbFields) {
                    if ("f_xsbh".equals(tbField.f_fieldname)) {
                        tbField.value = bh;
                        break;
                    }
                }
            }
        }
        if (TaskArgsParser.configWorkArea(mPresenter.getTableInfo(bizId))) {
            mPresenter.checkXzqdmByLocation(bizId, center84.getY(), center84.getX());
        } else {
            mPresenter.getRegionFromServer(center84.getY(), center84.getX());
        }
    }

    /**
     * Presenter callback for the "YDSP" branch. It works like setPatrolXsbh but writes into the
     * first f_spbh field.
     */
    @Override
    public void setApproveSpbh(String bh) {
        if (!TextUtils.isEmpty(bh)) {
            //将spbh设置到工单数据中
            if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                for (TaskFields tbField : tb.tbFields) {
                    if ("f_spbh".equals(tbField.f_fieldname)) {
                        tbField.value = bh;
                        break;
                    }
                }
            }
        }
        if (TaskArgsParser.configWorkArea(mPresenter.getTableInfo(bizId))) {
            mPresenter.checkXzqdmByLocation(bizId, center84.getY(), center84.getX());
        } else {
            mPresenter.getRegionFromServer(center84.getY(), center84.getX());
        }
    }

    @Override
    public void showXzqdmByLocation(RegionEntity region) {
        // The result is used only when both the code and the name are non-empty. Otherwise the
        // dialog is dismissed and the toast "work area check failed" ends the chain.
        if (region != null && !TextUtils.isEmpty(region.getCode())
                && !TextUtils.isEmpty(region.getName())) {
            //将行政区代码和名称设置到工单数据中，填满3个字段即停止
            if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                // The code goes into f_xzqdm and the name into f_xzqmc, f_wfdd and f_fxdd,
                // stopping after three writes. With fields in the order f_xzqdm, f_xzqmc, f_wfdd,
                // f_fxdd, f_fxdd is not written.
                int filledCount = 0;
                for (TaskFields tbField : tb.tbFields) {
                    if ("f_xzqdm".equals(tbField.f_fieldname)) {
                        tbField.value = region.getCode();
                        filledCount++;
                    } else if ("f_xzqmc".equals(tbField.f_fieldname)) {
                        tbField.value = region.getName();
                        filledCount++;
                    } else if ("f_wfdd".equals(tbField.f_fieldname)) {
                        tbField.value = region.getName();
                        filledCount++;
                    } else if ("f_fxdd".equals(tbField.f_fieldname)) {
                        tbField.value = region.getName();
                        filledCount++;
                    }
                    if (filledCount == 3) {
                        break;
                    }
                }
            }
            // Next step of the chain, answered by showVillageCode.
            mPresenter.getVillageCode(center84.getY(), center84.getX());
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.showMsgInCenterShort(getActivity(), "检测作业区失败");
        }
    }

    @Override
    public void showVillageCode(final String villCode) {
        // The dialog is dismissed first, so the toasts below are not hidden behind it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(villCode)) {
            //设置进去
            if (CollectionUtil.isNotEmpty(tb.tbFields)) {
                for (TaskFields tbField : tb.tbFields) {
                    // The village code is written into the first f_xzqdmsys field only.
                    if ("f_xzqdmsys".equals(tbField.f_fieldname)) {
                        tbField.value = villCode;
                        break;
                    }
                }
            }
            //保存勾绘图形
            String[] wkt = PlotMapManager.getInstance().getWkt(DrawType.TYPE_POLYGON);
            // Exactly two WKT strings are required here: the first is stored as the shape, and the
            // second is used for the area.
            if (wkt == null || wkt.length != 2) {
                ToastUtil.showMsgInCenterShort(getActivity(), "获取勾绘信息失败");
                return;
            }
            tb.setShape1(wkt[0]);
            tb.setShape(wkt[0]);
            RxBus.getInstance().sendDataActoin("configPlot", "refreshShape");
            float area = (float) (MapUtil.getArea(wkt[1]) / 666.66);
            DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String tbmj_str = df.format(area);
            tb.setTbmj(Float.parseFloat(tbmj_str));
            double lat = center84.getY();
            double lon = center84.getX();
            tb.setLon(lon);
            tb.setLat(lat);
            stateMain();
            // sendCloud fetches the WKT again and then rewrites shape, shape1, tbmj, lon and lat
            // from its own values.
            sendCloud();
        } else {
            ToastUtil.showMsgInCenterShort(getActivity(), "获取行政区代码失败");
        }
    }


    @Override
    public void showErrorMsg(String msg) {
        // Also used by sendCloud for the empty-drawing message. The dismiss step ends any pending
        // request dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtil.showMsgInCenterShort(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the page that initialized MapHelper destroys it. Otherwise only this page's map
        // cache is cleared, so the other screen's map keeps working.
        if (isMapHelperLoad) {
            MapHelper.onDestroy();
        } else {
            MapHelper.clearCache(mapUuid);
        }
        MapHelper.getInstance().clearConfigLayer(mapUuid);
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public void setChosenRegion(RegionEntity chosenRegion) {
        // Only stores the region. The camera moves when locateToMyWorkArea runs.
        this.mChosenRegion = chosenRegion;
    }

    @Override
    public TestPlotContract.TestPlotViewContract getAction() {
        return this;
    }
}
