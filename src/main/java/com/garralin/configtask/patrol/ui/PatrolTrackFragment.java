/*
 * Shows the patrol track recorded between startTime and endTime on a map, with an optional layer
 * of TaskTuban items and a region picker that lists grid managers. initView builds the map first
 * (projection, styles, track layer, location overlay), then the manager panel, then starts a
 * one-second poll. Each poll reads the track points after lastPointTime, draws each batch as
 * connected lines or a lone point, and fits the view only on the first tick. When the presenter
 * returns a biz id, a TubanMapManager loads items inside the time window as the map moves and
 * opens a detail fragment when one is tapped. Region choices go to the presenter; the showUserZone
 * callback fits the region polygon, overlays a highlight tile layer and lists managers with chat
 * and call actions, while lifecycle hooks pair sensor registration and release the poll, bus and
 * map resources.
 */
package com.garralin.configtask.patrol.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.map.TubanMapManager;
import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtask.patrol.contract.PatrolTrackContract;
import com.garralin.configtask.patrol.presenter.PatrolTrackPresenter;
import com.garralin.configtask.ui.frag.TestDetailFragment;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.patrol.bean.TrackPointEntity;
import com.garralin.configtasklib.patrol.db.TrackDbManager;
import com.garralin.configtasklib.util.DensityUtil;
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
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.RxUtil;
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
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.Layer;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineStyle;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.PointStyle;
import com.garralin.mobile.styles.PointStyleBuilder;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Point;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own view contract, because getAction returns this. rootView and mPresenter are
 * inherited and are used from initView onward.
 */
public class PatrolTrackFragment extends BaseFragment<PatrolTrackContract.PatrolTrackPresenterContract, PatrolTrackContract.PatrolTrackViewContract> implements PatrolTrackContract.PatrolTrackViewContract
{
    /**
     * Container that the map layout is inflated into by initMapView.
     */
    protected ViewGroup mapRootVG;
    private MapView mapView;
    //定位相关
    private SensorManager mSensorManager;
    private MySensorListener sensorListener;
    private Sensor mSensor;
    /**
     * Location marker on the map. refreshLocation feeds it accuracy and sensorListener feeds it
     * heading; onDestroyView removes it.
     */
    private MapLocationOverlay overlay;

    /**
     * Only created when the presenter returns a non-empty biz id, so it stays null otherwise.
     */
    private TubanMapManager mapManager;

    /**
     * Both bounds are compared directly with track point createtime values and with f_createtime
     * in the TaskTuban filter, so they must use the same time unit as those columns.
     */
    public PatrolTrackFragment(long startTime, long endTime)
    {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Also the first lower bound for the track query, since initData copies it into lastPointTime.
     */
    private long startTime;
    private long endTime;

    private LinearLayout titleBack;
    private TextView titleTv;
    private View map_iv_locate;
    private View map_iv_layer;
    private View map_iv_user_zone;

    /**
     * Base projection, read once the map is loaded. It converts WGS84 positions to map positions
     * for lines, points and fitted bounds.
     */
    private Projection m_proj;

    /**
     * Receives every track line and point the poll draws. The shown code only ever adds to it, so
     * the track grows across ticks.
     */
    private LocalVectorDataSource m_vdsLine;
    private VectorLayer m_layerLine;

    /**
     * Assigned inside the check in initMapView. It keys the TaskTuban queries and the media lookup
     * in showTubanDetail.
     */
    private String bizId;

    /**
     * Stays 0 until the first poll result is handled with points, or until the fallback locate
     * click runs, so that fallback fires at most once.
     */
    private int showLocate = 0;

    /**
     * Lower bound of the next track query. It moves to the createtime of the last point returned
     * each time a poll finds points.
     */
    private long lastPointTime;

    /**
     * WGS84 points used to fit the view; only the first tick adds to it, and onDestroyView clears
     * it.
     */
    private List<MapPos> totalMapPosList = new ArrayList<>();

    /**
     * The line and point styles share one colour and are built in initMapView, so single-point
     * batches look like the lines.
     */
    private LineStyle lineStyle;
    private PointStyle pointStyle;

    /**
     * True only when this fragment called MapHelper.init. onDestroyView then destroys the helper
     * entirely instead of just clearing this map's cache.
     */
    private boolean isMapHelperLoad;

    /**
     * Error buffer shared by the region lookups in the popup and in the breadcrumb clicks.
     */
    private StringBuffer strErr = new StringBuffer();
    /**
     * Rows shown in the region popup. It is cleared and refilled in place whenever the user drills
     * down or goes back up.
     */
    private List<RegionEntity> zoneList = new ArrayList<>();

    private PopupWindow zonePopupWindow;
    private BaseSimpleAdapter<RegionEntity> zoneAdapter;
    /**
     * Maps each breadcrumb view to its region, while titleViews keeps the same views in on-screen
     * order; both are trimmed together when a breadcrumb is clicked.
     */
    private Map<View,RegionEntity> inflatViews = new Hashtable<>();
    private List<View> titleViews = new ArrayList<>();
    /**
     * Bottom panel showing the selected region's code, name and managers; tvDismiss hides it.
     */
    private View viewGridManager;
    private View tvDismiss;
    private View viewZoneTitle;
    private TextView tvZoneName;
    private TextView tvZoneCode;
    private RecyclerView recyclerZoneUser;
    /**
     * Current highlight tile layer. It is removed before a new one is added and when the panel is
     * dismissed.
     */
    private Layer zoneLayer;

    @Override
    protected PatrolTrackContract.PatrolTrackPresenterContract getPresenter()
    {
        // Creates the presenter for this view; the fragment's own calls reach it through
        // mPresenter.
        return new PatrolTrackPresenter();
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_patrol_track;
    }

    /**
     * Order matters here. map_iv_locate is looked up before initMapView attaches its listener, and
     * initMapView creates m_proj, the styles and m_vdsLine, which the poll started in initData
     * uses.
     */
    @Override
    protected void initView()
    {
        mapRootVG = rootView.findViewById(R.id.map_group_view);
        titleBack = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);

        map_iv_locate = rootView.findViewById(R.id.map_iv_locate);
        map_iv_layer = rootView.findViewById(R.id.map_iv_layer);
        map_iv_user_zone = rootView.findViewById(R.id.map_iv_user_zone);

        initMapView(mapRootVG);
        initGridManagerView();
        initData();
    }

    @Override
    protected void bindClick()
    {
        titleBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes the screen through the activity's back handling, which also pops a
                // TestDetailFragment if one was added.
                getActivity().onBackPressed();
            }
        });

        map_iv_layer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the base-map chooser for the map registered under the uuid stored by
                // initMapView.
                MapHelper.getInstance().showChosePop(v, ConfigCommon.mapLoaduuid);
            }
        });
        map_iv_user_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the region popup on the whole root view; the popup itself is docked to
                // the end edge.
                showUserZonePop(rootView);

            }
        });
    }

    /**
     * Holds the polling subscription. initData recreates it when it is missing or disposed, and
     * onDestroyView disposes it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Sets the title from the day part of each timestamp, taking the text before the first space.
     * Start and end on the same day D give "D巡查轨迹"; different days D1 and D2 give "D1至D2巡查轨迹".
     */
    private void initData()
    {
        lastPointTime = startTime;
        titleTv.setText("巡查轨迹");
        String startTimeStr = TimeUtil.stampToDate(startTime);
        String endTimeStr = TimeUtil.stampToDate(endTime);
        String[] startArr = startTimeStr.split(" ");
        String[] endArr = endTimeStr.split(" ");

        if (startArr.length > 0 && endArr.length > 0)
        {
            String startDay = startArr[0];
            String endDay = endArr[0];
            if (startDay.equals(endDay))
            {
                titleTv.setText(startDay + "巡查轨迹");
            } else
            {
                titleTv.setText(startDay + "至" + endDay + "巡查轨迹");
            }
        }

          if (compositeDisposable == null || compositeDisposable.isDisposed())
        {
            compositeDisposable = new CompositeDisposable();
        }
        //        起一个定时器，每秒查询一次上次取到的时间之后、结束时间之前的轨迹点
        Observable<Long> observable = Observable.interval(1 * 1000, TimeUnit.MILLISECONDS);
        // RxJava interval emits 0, 1, 2 and so on, one second apart. A failed query throws with
        // the database error text, which ends the whole stream in the error consumer, so polling
        // stops after the message is shown.
        compositeDisposable.add(observable.map(new Function<Long, Map<Long,List<TrackPointEntity>>>()
        {
            @Override
            public Map<Long,List<TrackPointEntity>> apply(Long aLong) throws Exception
            {
                List<TrackPointEntity> entityList = new ArrayList<>();
                StringBuffer strError = new StringBuffer();
                boolean isSuccess = TrackDbManager.getInstance().getTrackPointList(entityList,lastPointTime,endTime,strError);
                if (!isSuccess)
                {
                    throw new Exception(strError.toString());
                }
                // Pairs the points with the tick index so the next step can tell the first tick,
                // index 0, from later ones.
                Map<Long,List<TrackPointEntity>> map = new HashMap<>();
                map.put(aLong,entityList);
                return map;
            }
        }).map(new Function<Map<Long,List<TrackPointEntity>>, List<MapPos>>()
        {
            @Override
            public List<MapPos> apply(Map<Long,List<TrackPointEntity>> map) throws Exception
            {
                // Stays -1 only if the map were empty; the map built above always holds exactly
                // one entry, so the loop reads that entry and breaks.
                long tickIndex = -1;
                List<TrackPointEntity> entityList = new ArrayList<>();
                for (Map.Entry<Long,List<TrackPointEntity>> entry :map.entrySet())
                {
                    tickIndex = entry.getKey();
                    entityList.addAll(entry.getValue());
                    break;
                }

                List<MapPos> total = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(entityList))
                {
                    // Advances the query window to the createtime of the last entity in the
                    // returned list, so the next poll starts from there.
                    lastPointTime = entityList.get(entityList.size() -1).getCreatetime();
                    // Points are grouped by batch so that lines never join two batches. HashMap
                    // iteration order is unspecified, but each batch is drawn on its own, so the
                    // order does not matter.
                    Map<Long,List<MapPos>> positionsByBatch = new HashMap<>();

                    //按批次分组，方便分别画每一批次的线段
                    for (TrackPointEntity entity : entityList)
                    {
                        MapPos mapPos = new MapPos(entity.getLon(),entity.getLat());
                        List<MapPos> mapPosList = positionsByBatch.get(entity.getBatch());
                        if (mapPosList == null)
                        {
                            mapPosList = new ArrayList<>();
                            mapPosList.add(mapPos);
                            positionsByBatch.put(entity.getBatch(),mapPosList);
                        }else
                        {
                            mapPosList.add(mapPos);
                        }
                    }
                    for (Map.Entry<Long,List<MapPos>> entry :positionsByBatch.entrySet())
                    {
                        List<MapPos> mapPosList = entry.getValue();
                        if (mapPosList == null)
                        {
                            continue;
                        }
                        // A batch with a single point has no segment to draw, so it is shown as a
                        // point instead.
                        if (mapPosList.size() == 1)
                        {
                            MapPos mapPos =  mapPosList.get(0);
                            Point point = MapUtil.getPoint(MapUtil.getPosOnMapFrom84(m_proj, mapPos), pointStyle);
                            m_vdsLine.add(point);
                        }else if (mapPosList.size() > 1)
                        {
                            //多个点，依次连线
                            for (int i = 0; i < mapPosList.size() -1; i++)
                            {
                                MapPos mapPos1 =  mapPosList.get(i);
                                MapPos mapPos2 = mapPosList.get(i + 1);

                                // Draws one segment per consecutive pair. For example, a batch of
                                // 4 points gives the pairs 0-1, 1-2 and 2-3, so 3 lines are added.
                                Line line =  MapUtil.getLine(m_proj,mapPos1,mapPos2,lineStyle);
                                m_vdsLine.add(line);
                            }
                        }
                        //只有第一次才要进行缩放地图范围
                        if (tickIndex == 0 && CollectionUtil.isNotEmpty(mapPosList)){
                            total.addAll(mapPosList);
                        }
                    }

                }
                // Non-empty only on the first tick, and only when that tick found points. Every
                // later tick returns an empty list even when it drew new segments.
                return total;
            }
        }).compose(RxUtil.<List<MapPos>>transToMain())
                .subscribe(new Consumer<List<MapPos>>()
            {
                @Override
                public void accept(List<MapPos> mapPosList) throws Exception
                {
                    // A first tick with points grows totalMapPosList and fits the view. An empty
                    // result triggers the locate button only while showLocate is 0, which happens
                    // only when the first tick found nothing.
                    if (CollectionUtil.isNotEmpty(mapPosList))
                    {
                        showLocate++;
                        totalMapPosList.addAll(mapPosList);
                        // A single point has no extent to fit, so the map is centred on it and set
                        // to zoom level 16 instead.
                        if (totalMapPosList.size() == 1)
                        {
                            MapPos mapPos = MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(),new MapPos
                                    (totalMapPosList.get(0).getX(),totalMapPosList.get(0).getY()));
                            mapView.setFocusPos(mapPos,0.1f);
                            mapView.setZoom(16,0.5f);
                        }else
                        {
                            // Uses the List<MapPos> overload, which reads its input as WGS84
                            // coordinates.
                            zoomToBound(totalMapPosList);
                        }
                    }else
                    {
                        // No track on the first tick, so the map falls back to the last known
                        // device location; the increment keeps this from repeating.
                        if (showLocate == 0)
                        {
                            map_iv_locate.callOnClick();
                            showLocate++;
                        }

                    }
                }
            }, new Consumer<Throwable>()
            {
                @Override
                public void accept(Throwable throwable) throws Exception
                {
                    // Also reached for a database failure in the first map step, and the poll ends
                    // after this.
                    showErrorMsg(throwable.getMessage());
                }
            }));
    }


    /**
     * Converts each WGS84 MapPos to a GeoPoint and fits their bounds into the screen area. It
     * returns at once on a null or empty list.
     */
    private void zoomToBound(List<MapPos> points)
    {
        if(CollectionUtil.isEmpty(points))
        {
            return;
        }
        ArrayList<GeoPoint> points84 = new ArrayList<>();
        for(int i=0;i<points.size();i++)
        {
            GeoPoint point = MapUtil.MapPos84ToGeoPoint(points.get(i));
            points84.add(point);
        }

        MapBounds bounds = MapUtil.getMapBounds(m_proj,points84);
        // The fit area runs from the status bar height down to the screen height minus 90dp,
        // leaving room for the controls at the bottom.
        ScreenPos leftBottom = new ScreenPos(0,DensityUtil.getStatusBarHeight(getContext()));
        ScreenPos rightTop = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(),90));
        ScreenBounds screenBounds = new ScreenBounds(leftBottom,rightTop);
        mapView.moveToFitBounds(bounds,screenBounds,false,0);
    }

    protected void initMapView(ViewGroup map_group_view)
    {
        // Registers the @RegisterRxBus methods startLocation and refreshLocation; onDestroyView
        // unregisters them.
        RxBus.getInstance().register(this);
        View mapLayout = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, map_group_view, false);
        map_group_view.addView(mapLayout);
        MapView mapView = mapLayout.findViewById(R.id.mapview);
        this.mapView = mapView;
        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(),10),DensityUtil.dip2px(getContext(),60)));
        // The first map in the app initialises MapHelper and sets isMapHelperLoad. Later maps load
        // alongside it and store the returned uuid in ConfigCommon.mapLoaduuid, which the layer
        // chooser and cache clearing use.
        if (MapHelper.isInit())
        {
            ConfigCommon.mapLoaduuid =  MapHelper.loadNewMap(mapView, true);
        } else
        {
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        MapHelper.getInstance().initSatellite(ConfigCommon.mapLoaduuid);
        MapHelper.getInstance().initConfigLayer(Common.mapLoaduuid);
        //获取图层所用的坐标系
        m_proj = mapView.getOptions().getBaseProjection();

        // Created before registLocation, because that method hands this overlay to the sensor
        // listener.
        overlay = new MapLocationOverlay(getActivity(), mapView);

        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setWidth(3);
        lineStyleBuilder.setColor(new Color(0xff2f86fa));
        lineStyle = lineStyleBuilder.buildStyle();

        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setColor(new Color(0xff2f86fa));
        pointStyleBuilder.setSize(3);
        pointStyle =  pointStyleBuilder.buildStyle();


        // A KD-tree indexed source in the base projection, holding all track geometry; its layer
        // is added once here.
        m_vdsLine = new LocalVectorDataSource(m_proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layerLine = new VectorLayer(m_vdsLine);
        mapView.getLayers().add(m_layerLine);

        //注册权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            // The sensor listener is only prepared here. It is registered in onResume and
            // unregistered in onStop.
            registLocation();
        } else
        {
            // Request code 11 must match the check in onRequestPermissionsResult.
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION }, 11);
        }

        map_iv_locate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Does nothing only when both fine and coarse location are denied; either grant is
                // enough to centre on the last location.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                startLocation("PatrolTrack");
            }
        });
        // Assigns bizId and tests it in one step. The TaskTuban map features are set up only when
        // the presenter returns a non-empty id.
        if (!TextUtils.isEmpty(bizId = mPresenter.getPatrolBizId()))
        {

            mapManager = new TubanMapManager(getActivity(), mapView);
            mapManager.setOnMapMovedListener(new TubanMapManager.OnMapMovedListener()
            {
                @Override
                public void getDataFilter(String dataFilter, String[] params, String limit)
                {
                    //需要组装时间条件

                    try
                    {
                        // Strict bounds on both ends: with startTime 100 and endTime 200, a row at
                        // 100 or 200 is left out and a row at 150 is kept.
                        String timeFilter = "(f_createtime > " +startTime +" and f_createtime < " + endTime + ")";
                        String filter = "";
                        if (!TextUtils.isEmpty(dataFilter))
                        {
                            filter = dataFilter + "and" + timeFilter;
                        }else
                        {
                            filter = timeFilter;
                        }

                        // Queries with the combined filter and the manager's own params and limit,
                        // then hands the result to the manager to draw; any failure shows a
                        // message instead.
                        List<TaskTuban> tubans = mPresenter.getTaskTubans(bizId, filter, params, limit);
                        Log.i("haha", "getDataFilter: " + tubans.size());
                        mapManager.addOverlays(tubans);
                    } catch (Exception e)
                    {
                        showErrorMsg("地图移动获取数据失败：" + e.getLocalizedMessage());
                    }
                }
            });

            mapManager.setShowDetailListener(new TubanMapManager.ShowDetailListener()
            {
                @Override
                public void showTbDetail(TaskTuban taskTuban)
                {
                    // Tapping a drawn TaskTuban opens its detail screen.
                    showTubanDetail(taskTuban);
                }
            });


            //        获取地块相关信息
            try
            {
                // Loads the item for this biz id and the first task group, or null when there are
                // none, to initialise the manager; a failure only shows a message.
                TaskTuban tuban = mPresenter.getTaskTuban(bizId);
                List<TbTaskGroup> tbTaskGroups = mPresenter.getListTbGroups(bizId);
                TbTaskGroup taskGroup = CollectionUtil.isEmpty(tbTaskGroups) ? null : tbTaskGroups.get(0);
                mapManager.init(tuban, taskGroup, false);
            } catch (Exception e)
            {
                showErrorMsg("获取数据失败：" + e.getLocalizedMessage());
            }
            // The no-argument Handler posts to the current thread's looper. After 500 ms it
            // triggers the first data load for the current map view.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mapManager.refreshOnMapMoved();
                }
            }, 500);
        }
    }

    //展示地块调查界面
    protected void showTubanDetail(TaskTuban tuban)
    {
        // Skips the call when the fragment is detached or its activity is finishing, since the
        // transaction needs a live activity.
        if (getActivity() != null && !getActivity().isFinishing())
        {
            List<Media> medias = mPresenter.getTbPicAndVideos(bizId, tuban.getFid());
            // Passes the item, biz id, a true flag and its pictures and videos. The fragment is
            // added to R.id.frame on the back stack, so back returns to this map.
            TestDetailFragment testDetailFragment = new TestDetailFragment(tuban, bizId, true, medias);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame,testDetailFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Builds one raster tile layer per '$'-separated URL and skips empty pieces. For "a$$b", the
     * pieces are "a", "" and "b", which gives two layers.
     */
    private List<TileLayer> getLayerByUrl(String layerUrl, boolean isLocal)
    {
        List<TileLayer> layerList = new ArrayList<>();
        if (TextUtils.isEmpty(layerUrl))
            return layerList;

        // The separator is escaped because split takes a regular expression, and a bare $ would
        // match end of input.
        String[] urlArray = layerUrl.split("\\$");
        for (int i = 0; i < urlArray.length; i++)
        {
            String url = urlArray[i];
            Log.d("bzh", "url: " + url);
            if (!TextUtils.isEmpty(url))
            {
                // Tiles cover zoom levels 1 to 18 in the map's base projection.
                HTTPTileDataSource httpTileDataSource = new HTTPTileDataSource(1, 18, url,m_proj);
                // Only a local source caches, and only for piece index 0. Empty pieces still count
                // toward the index, so a leading empty piece means nothing is cached.
                if (isLocal && i == 0)
                {
                    httpTileDataSource.setCachePath(false, MapLoadCommon.CACHE_PATH);
                }
                httpTileDataSource.setHTTPHeaders(new StringMap());
                // URLs asking for 512-pixel tiles get a matching tile size; the highlight URLs
                // built in showHighLightZone all do.
                if (!TextUtils.isEmpty(url) && url.contains("tilesize=512"))
                {
                    httpTileDataSource.setTileSize(512);
                }
                // The check runs on the whole joined string, so a match shifts zoom by -1 for
                // every piece, not just the matching one.
                if (layerUrl.contains("yzltmap")) {
                    httpTileDataSource.setZoomOffset(-1);
                }

                RasterTileLayer tileLayer = new RasterTileLayer(httpTileDataSource);
                tileLayer.setPreloading(true);
                layerList.add(tileLayer);
            }
        }
        return layerList;
    }

    /**
     * After the first call, the popup and adapter are reused as they are, still showing whatever
     * level was last browsed. Only the first call builds the popup and seeds the list with the
     * user's own region.
     */
    private void showUserZonePop(View v) {
        if (this.zonePopupWindow != null && zoneAdapter != null) {
            this.zonePopupWindow.showAtLocation(v, Gravity.END, 0, 0);
            return;
        }
        // 260dp wide, full height, and focusable because of the true flag.
        int width = DensityUtil.dip2px(getContext(), 260);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_user_zone, null);
        this.zonePopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RegionDbManager manager = RegionDbManager.getInstance(getContext().getApplicationContext());
        // Looks up the region for CommonArgs.REGION_CODE. When it is missing or has no code,
        // zoneList keeps its previous contents, which are empty on first use.
        RegionEntity userZone = manager.getRegionByCode(CommonArgs.REGION_CODE, strErr);
        if (userZone != null && !TextUtils.isEmpty(userZone.getCode())) {
            zoneList.clear();
            zoneList.add(userZone);
        }
        // A freshly built popup starts with no breadcrumbs, so the crumb bookkeeping is reset to
        // match.
        inflatViews.clear();
        titleViews.clear();
        initUserZone(zonePopupWindow, view);
        this.zonePopupWindow.setTouchable(true);
        // A background together with outside touch lets taps outside the window close the popup.
        this.zonePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.zonePopupWindow.setOutsideTouchable(true);
        // Returning false lets every touch reach the popup's normal handling.
        this.zonePopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View arg0, MotionEvent arg1) {

                return false;

            }

        });
        this.zonePopupWindow.setAnimationStyle(R.style.AnimationTrans);
        this.zonePopupWindow.showAtLocation(v, Gravity.END, 0, 0);
    }

    /**
     * Fills the popup: its heading shows the first region's name, and the recycler lists zoneList.
     * Arrow taps drill down a level and row taps pick a region.
     */
    private void initUserZone(PopupWindow window, View view) {
        TextView tvZone = view.findViewById(R.id.tv_zone);
        if (CollectionUtil.isNotEmpty(zoneList)) {
            tvZone.setText(zoneList.get(0).getName());
        }
        LinearLayout viewParent = view.findViewById(R.id.view_parent_zone);
        RecyclerView recyclerZoneView = view.findViewById(R.id.recycler_zone);
        recyclerZoneView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerZoneView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // One row per region. Levels below 5 show an arrow to drill down; level 5 is treated as
        // the deepest, so the arrow is hidden and ignored.
        zoneAdapter = new BaseSimpleAdapter<RegionEntity>() {
            @Override
            protected int getLayout(int viewType) {
                return R.layout.group_task_class;
            }

            @Override
            protected void bindData(GwHolder viewHolder, RegionEntity regionEntity, int postion) {
                ImageView ivZone = viewHolder.getView(R.id.iv_parent_level);
                TextView tvzone = viewHolder.getView(R.id.tv_parent_name);
                tvzone.setText(regionEntity.getName());
                ivZone.setImageResource(R.drawable.arror_up);
                if (regionEntity.getLevel() < 5) {
                    ivZone.setVisibility(View.VISIBLE);
                } else {
                    ivZone.setVisibility(View.INVISIBLE);
                }
                ivZone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (regionEntity.getLevel() == 5) {
                            return;
                        }
                        StringBuffer lookupErr = new StringBuffer();
                        // Fetches the child regions by parent code. Only when children exist is a
                        // breadcrumb added for this region and the list replaced; otherwise the
                        // lookup error is shown in a toast.
                        List<RegionEntity> listRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionListByPCode(regionEntity.getCode(), lookupErr);
                        if (CollectionUtil.isNotEmpty(listRegion)) {
                            //添加标题进去
                            addRegionTitle(regionEntity, viewParent);
                            zoneList.clear();
                            zoneList.addAll(listRegion);
                            // Called on the adapter itself, since this code runs inside the
                            // anonymous adapter.
                            notifyDataSetChanged();
                            return;
                        }
                        ToastUtil.showMsgInCenterLong(getContext(), "未获取到数据：" + lookupErr.toString());
                    }
                });
                // Picking a row closes the popup and passes the region's code, name and level to
                // the presenter.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        mPresenter.getUserZone(regionEntity.getCode(), regionEntity.getName(), regionEntity.getLevel());
                    }
                });
            }
        };
        // Binds the shared zoneList; later drill-downs clear and refill that list and then notify
        // the adapter.
        zoneAdapter.setDatas(zoneList);
        recyclerZoneView.setAdapter(zoneAdapter);
    }

    /**
     * 添加标题：一般先处理上一个标题的蓝色线框
     *
     * @param organizaNameParent
     */
    private void addRegionTitle(final RegionEntity bean, LinearLayout organizaNameParent) {
        // Each crumb is 40dp tall. A new crumb hides its bottom line, and the first crumb, added
        // while inflatViews is empty, also hides its top line.
        if (organizaNameParent != null) {
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_zone_title_layout, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 40)));
            View viewTop = inflate.findViewById(R.id.top_line);
            View viewDown = inflate.findViewById(R.id.bottom_line);
            TextView itemTitleNameTv = inflate.findViewById(R.id.name_organi_title);
            itemTitleNameTv.setText(bean.getName());
            viewDown.setVisibility(View.INVISIBLE);
            if (inflatViews.size() == 0) {
                viewTop.setVisibility(View.INVISIBLE);
            }
            //把以前的底部显示
            if (titleViews.size() != 0) {
                // Existing crumbs are connected. With crumbs A and B, adding C shows A's bottom
                // line and B's top and bottom lines, while C keeps only its top line.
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
            // The crumb is recorded in both structures, so a click can find its region and its
            // position.
            inflatViews.put(inflate, bean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegionEntity regionEntity = inflatViews.get(inflate);
                    //如果至今为第一个时，直接刷新当前布局
                    if (titleViews.size() == 1) {
                        //结束全屏布局
                        if (zonePopupWindow != null) {
                            // With a single crumb, the click picks that region, as a row tap
                            // would: the popup closes and the presenter is asked for it.
                            zonePopupWindow.dismiss();
                        }
                        mPresenter.getUserZone(regionEntity.getCode(), regionEntity.getName(), regionEntity.getLevel());
                        return;
                    }
                    //从刷新的粒度筛选出来，删除它之后的box
                    for (int i = titleViews.indexOf(inflate) + 1; i < titleViews.size(); i++) {
                        if (i < titleViews.size()) {
                            // Removes from the layout and the map every crumb after the clicked
                            // one. For crumbs A, B, C, D with B clicked, C and D go.
                            organizaNameParent.removeView(titleViews.get(i));
                            inflatViews.remove(titleViews.get(i));
                        }
                    }
                    int index = titleViews.indexOf(inflate);
                    // Trims titleViews to the clicked crumb's position plus one; in the example,
                    // it becomes A and B.
                    while (titleViews.size() > index + 1) {
                        titleViews.remove(titleViews.size() - 1);
                    }
                    //本身也要去掉底部蓝色短线
                    inflate.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                    // Reloads the clicked region's children into the list; if the lookup returns
                    // nothing, the list is left as it was.
                    if (regionEntity != null) {
                        List<RegionEntity> listRegion = RegionDbManager.getInstance(getContxt().getApplicationContext()).getRegionListByPCode(regionEntity.getCode(), strErr);
                        if (CollectionUtil.isNotEmpty(listRegion)) {
                            zoneList.clear();
                            zoneList.addAll(listRegion);
                            if (zoneAdapter != null) {
                                zoneAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Does nothing for null data. A region without a shape still gets its highlight layer and
     * manager panel, after an error message.
     */
    @Override
    public void showUserZone(GridManagerBean zoneData, String code, String name, int level) {
        if (zoneData != null) {
            if (!TextUtils.isEmpty(zoneData.getShape())) {
                showZoneShape(zoneData.getShape());
            } else {
                showErrorMsg("没有获取到区域数据");
            }
            showHighLightZone(code, level);
            showGridMangerLayout(zoneData.getLandUsers(), code, name);
        }
    }

    /**
     * Parses the WKT polygon and fits the view on its vertices. A parse failure shows the error
     * and skips the fit.
     */
    private void showZoneShape(String wkt) {
        WKTReader read = new WKTReader();
        Geometry curShape = null;
        try {
            curShape = read.read(wkt);
        } catch (Exception ee) {
            showErrorMsg("加载多边形失败！" + ee.toString());
            return;
        }
        // Resolves to the ArrayList<GeoPoint> overload below, not the MapPos one.
        ArrayList<GeoPoint> listPoints = (ArrayList<GeoPoint>) MapUtil.getListPoints(curShape);
        //调整视野范围
        //构建边界
        zoomToBound(listPoints);
    }

    /**
     * Fits GeoPoints with a larger bottom margin than the track fit, keeping the region above the
     * manager panel.
     */
    private void zoomToBound(ArrayList<GeoPoint> points) {
        MapBounds bounds = MapUtil.getMapBounds(m_proj, points);
        //这里设置时要考虑状态栏问题 指南针
        ScreenPos leftBottom = new ScreenPos(0, DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 50));
        //控制区域的view，包括了下方view大小，需要做自适应高度
        ScreenPos rightTop = new ScreenPos(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 280));
        ScreenBounds screenBounds = new ScreenBounds(leftBottom, rightTop);
        mapView.moveToFitBounds(bounds, screenBounds, false, 0.5f);
    }

    /**
     * The previous highlight is always removed first. Levels 2 to 5 each pick their own tile
     * service path, and any other level leaves url null, so no new layer is added.
     */
    private void showHighLightZone(String code, int level) {
        //移除以前的区域
        if (zoneLayer != null) {
            mapView.getLayers().remove(zoneLayer);
        }
        String url = null;
        if (level == 2) {
            // The base comes from the backend.url system property, falling back to the default
            // shown. The region code is spliced into the fixed query text, so each level only
            // differs by its service path.
            url = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/SXQ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=SXQ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22SXQ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + code +
                    "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 3) {
            url = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/QXJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=QXJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22QXJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + code +
                    "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 4) {
            url = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/XZJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=XZJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22XZJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + code +
                    "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        } else if (level == 5) {
            url = System.getProperty("backend.url", "http://203.0.113.10:8091") + "/mapserver/vmap/CJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=CJ_2020TZZ&ratio=2&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control=%7B%22otherDisplay%22%3Afalse%2C%22layers%22%3A%5B%7B%22id%22%3A%22CJ_2020TZZ%22%2C%22filters%22%3A%7B%7D%2C%22idFilter%22%3Anull%2C%22filterStr%22%3A%22Q_xzqdm_S_EQ%3D" + code +
                    "%22%2C%22display%22%3Atrue%2C%22color%22%3A%7B%22color%22%3A%22%23ff0000%22%2C%22opacity%22%3A0%2C%22strokeColor%22%3A%22%23ff0000%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%2C%22fill%22%3Afalse%7D%5D%2C%22order%22%3A%5B%5D%7D";
        }
        // getLayerByUrl is called with isLocal false, so nothing is cached. The URL holds no '$',
        // so it yields one layer.
        if (url != null) {
            List<TileLayer> lstLayer = getLayerByUrl(url, false);
            if (CollectionUtil.isNotEmpty(lstLayer)) {
                zoneLayer = lstLayer.get(0);
                mapView.getLayers().add(zoneLayer);
            }
        }
    }

    /**
     * Binds the manager panel once. Its dismiss action hides the panel and drops the highlight
     * layer.
     */
    private void initGridManagerView() {
        viewGridManager = rootView.findViewById(R.id.view_grid_manager);
        tvDismiss = rootView.findViewById(R.id.tv_dismiss);
        viewZoneTitle = rootView.findViewById(R.id.view_zone_title);
        tvZoneName = rootView.findViewById(R.id.tv_zone_name);
        tvZoneCode = rootView.findViewById(R.id.tv_zone_code);
        recyclerZoneUser = rootView.findViewById(R.id.recycler_zone_user);
        recyclerZoneUser.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list gets 1dp vertical dividers in the divider colour.
        recyclerZoneUser.addItemDecoration(new ItemDecorationPowerful(DividerItemDecoration.VERTICAL, rootView.getResources().getColor(R.color.divider_color), DensityUtil.dip2px(getContext(), 1)));
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGridManager.setVisibility(View.GONE);
                if (zoneLayer != null && mapView != null) {
                    mapView.getLayers().remove(zoneLayer);
                }
            }
        });

    }


    /**
     * Shows the panel with the region name and code. A new adapter is built on each call; when
     * there are no managers, the list is hidden.
     */
    @Override
    public void showGridMangerLayout(List<GridManagerBean.LandUser> landUser, String code, String name) {
        viewGridManager.setVisibility(View.VISIBLE);
        viewZoneTitle.setVisibility(View.VISIBLE);
        //获取到code和name
        tvZoneName.setText(name);
        tvZoneCode.setText(code);
        if (CollectionUtil.isNotEmpty(landUser)) {
            BaseSimpleAdapter<GridManagerBean.LandUser> adapter = new BaseSimpleAdapter<GridManagerBean.LandUser>() {
                @Override
                protected int getLayout(int viewType) {
                    return R.layout.item_grid_manager;
                }

                @Override
                protected void bindData(GwHolder viewHolder, final GridManagerBean.LandUser bean, int postion) {
                    TextView roleTv = viewHolder.getView(R.id.item_grid_tv_role);
                    TextView nameTv = viewHolder.getView(R.id.item_grid_tv_name);
                    TextView regionTv = viewHolder.getView(R.id.item_grid_tv_region);
                    roleTv.setText(bean.getZhuanBanName());
                    nameTv.setText(bean.getRname());
                    // Organisation, then post in brackets when there is one. For example,
                    // organisation X with post Y shows "X(Y)", and an empty post shows just "X".
                    regionTv.setText(TextUtils.isEmpty(bean.getUserPost()) ? (bean.getOrganizationname()) : (bean.getOrganizationname() + "(" + bean.getUserPost() + ")"));
                    View viewChat = viewHolder.getView(R.id.item_grid_chat);
                    View viewCall = viewHolder.getView(R.id.item_grid_call);
                    viewChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startChat(bean);
                        }
                    });
                    viewCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the manager's initphone to callUser.
                            callUser(bean.getInitphone());
                        }
                    });
                }
            };
            adapter.setDatas(landUser);
            recyclerZoneUser.setAdapter(adapter);
            recyclerZoneUser.setVisibility(View.VISIBLE);
        } else {
            recyclerZoneUser.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases: an empty accid shows a not-activated message, the current user's own accid does
     * nothing, and any other account opens the chat screen through the router.
     */
    private void startChat(GridManagerBean.LandUser bean) {
        if (TextUtils.isEmpty(bean.getAccid())) {
            showSuccessMsg("账号未激活");
        } else if (bean.getAccid().equals(CommonArgs.ACCID)) {
            return;
        } else {
            startActivity(ARouterManager.getInstance().startToChat(bean.getUserid(), bean.getAccid(),
                    bean.getRname(), bean.getUserPost(), bean.getZhuanBanName()));
        }
    }

    private void callUser(String phone) {
        // ACTION_CALL dials at once and needs CALL_PHONE; without that grant ACTION_DIAL opens
        // the dialer with the number instead.
        Intent intent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        // Builds a tel: URI from the number as given.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    //将地图定位到最近一次获取的位置
    @RegisterRxBus(method = "startLocation")
    private void startLocation(String eventName) {
        Log.i("yk--->", eventName + "进行了定位!");
        // Also called directly by the locate button and by the initData fallback. No stored
        // location means no move; otherwise the map centres on that position at zoom 16.
        LocationRefreshBean location = ConfigCommon.aMapUtil.getLastLocation();
        if (location != null) {
            MapPos mapPos = MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(location.getLon(), location.getLat()));
            mapView.setFocusPos(mapPos,0.1f);
            mapView.setZoom(16,0.5f);
        }
    }

    /**
     * Prepares the orientation sensor and its listener. Nothing is registered until onResume,
     * which skips registration while mSensorManager is still null.
     */
    private void registLocation()
    {
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        //获取方向角和磁北极数据
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }

    /**
     * Bus handler for location updates; it moves the overlay's position and accuracy. The null
     * check covers events that arrive before initMapView creates it.
     */
    @RegisterRxBus(method = "refreshLocation")
    private void refreshLocation(LocationRefreshBean event)
    {
        if (overlay != null)
        {
            overlay.onRefreshAccuracy(event.getLon(), event.getLat(), event.getAccuracy());
        }
    }

    /**
     * Paired with onStop, so the sensor only runs while the fragment is visible.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        //为方向传感器注册监听器
        if (mSensorManager != null)
        {
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either location permission is enough; if both are denied, nothing is asked again. An
        // empty result, as after a cancelled dialog, does nothing.
        if (requestCode == 11)
        {
            if (grantResults.length > 0)
            {
                // Empty results are ignored, so a cancelled dialog neither registers nor shows an
                // error.
                boolean isSuccess = false;
                for (int result : grantResults)
                {
                    if (result == PackageManager.PERMISSION_GRANTED)
                    {
                        isSuccess = true;
                        break;
                    }
                }
                if (isSuccess)
                {
                    //成功后进行定位
                    registLocation();
                } else
                {
                    showErrorMsg("未获取到定位权限");
                }
            }
        }
    }

    /**
     * Stops the orientation updates started in onResume.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        //取消注册的传感器监听器
        if (mSensorManager != null)
        {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Releases resources in a fixed order: overlay, map helper, polling stream, cached points, bus
     * registration. The poll is disposed here so no later tick draws on a destroyed map.
     */
    @Override
    public void onDestroyView()
    {
        if (overlay != null)
        {
            overlay.removeOverlay();
        }
        // Only the fragment that initialised MapHelper tears it down entirely; other maps clear
        // just their own cache entry.
        if (isMapHelperLoad)
        {
            MapHelper.onDestroy();
        }else
        {
            //只清空缓存即可
            MapHelper.clearCache(ConfigCommon.mapLoaduuid);
        }

        if (compositeDisposable != null &&  !compositeDisposable.isDisposed())
        {
            compositeDisposable.dispose();
        }
//        对象释放
        totalMapPosList.clear();
        // Undoes the registration made in initMapView, so bus events stop reaching this view.
        RxBus.getInstance().unRegister(this);
        super.onDestroyView();
    }

    /**
     * The contract view is this fragment itself.
     */
    @Override
    public PatrolTrackContract.PatrolTrackViewContract getAction()
    {
        return this;
    }
}
