/*
 * Manages the base map layers and the thematic overlay layers for one main MapView and for any
 * extra MapViews registered by UUID. init stores the shared context and main view and must run
 * before getInstance, whose private constructor adds street, street-label, satellite and
 * satellite-label tile layers to the main view, plus two hidden offline layers. loadNewMap builds
 * the same set of layers for another view and stores it in a Cache under a new UUID. Later calls
 * that pass that UUID copy the chosen base type, held in the singleton's type field, onto that
 * view. The layer-switch popup changes the type and turns thematic layers on or off; these layers
 * are built from ConfigLayer URLs and kept in a static map keyed by layer id.
 */
package com.garralin.core.mapload;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.Common;
import com.garralin.core.R;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.mapload.config.ConfigLayer;
import com.garralin.core.mapload.config.ConfigLayerAdapter;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.GCJ02Util;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.StringMap;
import com.garralin.mobile.core.StringVector;
import com.garralin.mobile.datasources.CustomOfflineTdtTileDataSource;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.layers.CustomOfflineTdtTileLayer;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.ui.MapView;

import garralin.tdtlibrary.offline.TOfflineMapInfo;
import garralin.tdtlibrary.offline.TOfflineMapManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every field below is static except type, so all views and popups share one set of thematic
 * layers and one registry of extra views.
 */
public class MapHelper {
    /**
     * Prefix for the thematic layer URLs; CQ_MAP_SERVER_PREURL appends the /vmap path segment used
     * by initChongqingLayerData.
     */
    private static final String CQ_MAP_PREURL = "http://tiles.example:8091/mapserver";
    private final static String CQ_MAP_SERVER_PREURL = CQ_MAP_PREURL + "/vmap";
    /**
     * Tile layers built for each thematic ConfigLayer, keyed by ConfigLayer id.
     * refreshLayerVisible fills an entry the first time a layer is opened and reuses it after
     * that. Only clearConfigLayer empties it. The same TileLayer objects are added to whichever
     * view opens the layer.
     */
    private static HashMap<String, List<TileLayer>> layerHashMap = new HashMap<String, List<TileLayer>>();
    /**
     * Rows shown in the layer-switch list. initConfigLayer refills it in place, so the adapter
     * given this object in initLayerSwitch sees the new contents.
     */
    private static List<ConfigLayer> configLayerList = new ArrayList<>();
    /**
     * Per-view layer sets created by loadNewMap, keyed by the UUID it returns, and removed by
     * clearCache.
     */
    private static Map<String, Cache> idCacheMap = new HashMap<>();

    private static MapHelper helper;
    /**
     * context and mapView are set by init and set back to null by onDestroy; the constructor and
     * loadNewMap both read them.
     */
    private static Context context;
    private static MapView mapView;

    /**
     * Main-view layers, created once in the private constructor and toggled by the show methods.
     */
    private static GwLoadLayer mTDTStreet;
    private static GwLoadLayer mTDTStreetLable;
    private static GwLoadLayer mTDTSatellite;
    private static GwLoadLayer mTDTSatelliteLabel;
    /**
     * The offline fields stay null, or only the image pair is set, when the constructor catches an
     * IOException; setOfflineVisible checks for null for that reason.
     */
    private static CustomOfflineTdtTileDataSource mTdtOffline;
    private static CustomOfflineTdtTileLayer mlayerTdtOffline;
    private static CustomOfflineTdtTileDataSource mTdtOffline_label;
    private static CustomOfflineTdtTileLayer mlayerTdtOfflineLabel;
    //当前的类型
    //0
    private static final int TYPE_SATELLITE = 0x00;
    //1
    private static final int TYPE_STREET = 0x01;
    //2
    private static final int TYPE_OFFLINE = 0x02;
    /**
     * Current base type, one of the three TYPE_ constants. As an int field it starts at 0, which
     * is TYPE_SATELLITE. Every Cache reads it through helper.type, so all registered views follow
     * the main view's choice.
     */
    private int type;

    /**
     * The constructor throws unless init has already set mapView, so init must come first. The
     * second null check inside the lock keeps two threads from both constructing the singleton,
     * which would add the main view's layers twice.
     */
    public static MapHelper getInstance() {
        if (helper == null) {
            synchronized (MapHelper.class) {
                if (helper == null) {
                    helper = new MapHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 第一时间初始化环境
     */
    public static void init(Context mContext, MapView mView) {
        mapView = mView;
        context = mContext;
        // The projection is set before any layer is built, because the constructor and loadNewMap
        // read it and pass it to GwLoadLayer.
        mapView.getOptions().setBaseProjection(new EPSG4326());
    }

    /**
     * 是否成功初始化
     */
    public static boolean isInit() {
        // helper becomes non-null only inside getInstance, so calling init alone still returns
        // false here.
        return mapView != null && context != null && helper != null;
    }

    /**
     * Returns null instead of throwing when init has not run. A null mapv, or a singleton that has
     * not been created yet, throws IllegalArgumentException. The new view gets its own online and
     * offline layer objects, separate from the main view's.
     */
    public static String loadNewMap(MapView mapv, boolean needCache) {
        if (context == null || mapView == null) {
            return null;
        }
        if (mapv == null) {
            throw new IllegalArgumentException("init 还未调用!");
        }
        if (helper == null) {
            throw new IllegalArgumentException("MapHelper 对象为空!");
        }

        // The projection given to the layers below is read from the main view; init set that to
        // the same EPSG4326 projection that mapv receives here.
        mapv.getOptions().setBaseProjection(new EPSG4326());
        String uuid = UUID.randomUUID().toString();
        Cache cache = new Cache();
        cache.mapView = mapv;

        //TDT影像图层
        GwLoadLayer tdt = new GwLoadLayer(MapLoadCommon.Url_Satellite_Wgs84, mapView.getOptions().getBaseProjection());
        GwLoadLayer tdtLabel = new GwLoadLayer(MapLoadCommon.Url_Satellite_Label_Wgs84, mapView.getOptions().getBaseProjection());
        // Satellite and its label are added first, then street and its label, then the offline
        // pair. This differs from the constructor, which adds street before satellite.
        mapv.getLayers().add(tdt.getTileLayer());
        mapv.getLayers().add(tdtLabel.getTileLayer());
        cache.mTDTSatellite = tdt;
        cache.mTDTSatelliteLabel = tdtLabel;
        //TDT矢量图层
        GwLoadLayer tdt1 = new GwLoadLayer(MapLoadCommon.Url_Street_Wgs84, mapView.getOptions().getBaseProjection());
        GwLoadLayer tdtLabel1 = new GwLoadLayer(MapLoadCommon.Url_Street_Lable_Wgs84, mapView.getOptions().getBaseProjection());
        mapv.getLayers().add(tdt1.getTileLayer());
        mapv.getLayers().add(tdtLabel1.getTileLayer());
        cache.mTDTStreet = tdt1;
        cache.mTDTStreetLable = tdtLabel1;

        //TDT离线影像图层
        TOfflineMapManager offlineMapManager = new TOfflineMapManager(context, null);
        offlineMapManager.setMapPath(MapLoadCommon.OFFLINE_MAPS);
        ArrayList<TOfflineMapInfo> localMaps = offlineMapManager.searchLocalMaps();
        StringVector vector = new StringVector();
        for (TOfflineMapInfo localMap : localMaps) {
            vector.add(localMap.getMapPath() + localMap.getMapName());
        }
        try {
            // Both offline sources span zoom 1 to 18 in EPSG3857 with 256-pixel tiles. They differ
            // only in the dataForImage or dataForLabel call.
            CustomOfflineTdtTileDataSource mTdtOffline = new CustomOfflineTdtTileDataSource(1, 18, vector, new EPSG3857());
            mTdtOffline.setTileSize(256);
            mTdtOffline.dataForImage();
            CustomOfflineTdtTileLayer mlayerTdtOffline = new CustomOfflineTdtTileLayer(mTdtOffline);
            mapv.getLayers().add(mlayerTdtOffline);
            // The offline layers start hidden; showCurrentType below shows them only when the type
            // is neither satellite nor street.
            mlayerTdtOffline.setVisible(false);
            cache.mlayerTdtOffline = mlayerTdtOffline;
            cache.mTdtOffline = mTdtOffline;

            CustomOfflineTdtTileDataSource mTdtOffline_label = new CustomOfflineTdtTileDataSource(1, 18, vector, new EPSG3857());
            mTdtOffline_label.setTileSize(256);
            mTdtOffline_label.dataForLabel();
            CustomOfflineTdtTileLayer mlayerTdtOfflineLabel = new CustomOfflineTdtTileLayer(mTdtOffline_label);
            mapv.getLayers().add(mlayerTdtOfflineLabel);
            mlayerTdtOfflineLabel.setVisible(false);
            cache.mlayerTdtOfflineLabel = mlayerTdtOfflineLabel;
            cache.mTdtOffline_label = mTdtOffline_label;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Applies the singleton's current type to the new view. showCurrentType reads helper.type,
        // which is why helper was checked for null above.
        cache.showCurrentType();
        idCacheMap.put(uuid, cache);
        // The caller keeps this UUID for initSatellite, changeType, clearCache, initConfigLayer,
        // clearConfigLayer and the uuid popup.
        return uuid;
    }

    /**
     * Builds the main view's layer set into the static fields. No show method runs here, so the
     * online layers keep their starting visibility until one of showSatellite, showStreet,
     * showOffline or initSatellite is called.
     */
    private MapHelper() {
        if (mapView == null) {
            throw new IllegalArgumentException("MapHelper未初始化环境!");
        }
        //TDT矢量图层
        mTDTStreet = new GwLoadLayer(MapLoadCommon.Url_Street_Wgs84, mapView.getOptions().getBaseProjection());
        mTDTStreetLable = new GwLoadLayer(MapLoadCommon.Url_Street_Lable_Wgs84, mapView.getOptions().getBaseProjection());
        //TDT影像图层
        mTDTSatellite = new GwLoadLayer(MapLoadCommon.Url_Satellite_Wgs84, mapView.getOptions().getBaseProjection());
        mTDTSatelliteLabel = new GwLoadLayer(MapLoadCommon.Url_Satellite_Label_Wgs84, mapView.getOptions().getBaseProjection());

        mapView.getLayers().add(mTDTStreet.getTileLayer());
        mapView.getLayers().add(mTDTStreetLable.getTileLayer());
        mapView.getLayers().add(mTDTSatellite.getTileLayer());
        mapView.getLayers().add(mTDTSatelliteLabel.getTileLayer());

        //TDT离线图层
        TOfflineMapManager offlineMapManager = new TOfflineMapManager(context, null);
        offlineMapManager.setMapPath(MapLoadCommon.OFFLINE_MAPS);
        ArrayList<TOfflineMapInfo> localMaps = offlineMapManager.searchLocalMaps();
        StringVector vector = new StringVector();
        for (TOfflineMapInfo localMap : localMaps) {
            vector.add(localMap.getMapPath() + localMap.getMapName());
        }
        try {
            // Same offline setup as in loadNewMap, but stored in the static fields that
            // setOfflineVisible reads.
            mTdtOffline = new CustomOfflineTdtTileDataSource(1, 18, vector, new EPSG3857());
            mTdtOffline.setTileSize(256);
            mTdtOffline.dataForImage();
            mlayerTdtOffline = new CustomOfflineTdtTileLayer(mTdtOffline);
            mapView.getLayers().add(mlayerTdtOffline);
            mlayerTdtOffline.setVisible(false);

            mTdtOffline_label = new CustomOfflineTdtTileDataSource(1, 18, vector, new EPSG3857());
            mTdtOffline_label.setTileSize(256);
            mTdtOffline_label.dataForLabel();
            mlayerTdtOfflineLabel = new CustomOfflineTdtTileLayer(mTdtOffline_label);
            mapView.getLayers().add(mlayerTdtOfflineLabel);
            mlayerTdtOfflineLabel.setVisible(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示影像图层时的处理
     */
    public void initSatellite(String uuid) {
        type = TYPE_SATELLITE;
        mTDTStreet.setVisible(false);
        mTDTStreetLable.setVisible(false);
        setOfflineVisible(false);
        mTDTSatellite.setVisible(true);
        mTDTSatelliteLabel.setVisible(true);

        if (!TextUtils.isEmpty(uuid)) {
            Cache cache = idCacheMap.get(uuid);
            if (cache != null) {
                cache.showCurrentType();
            }
        }
    }

    /**
     * Changes the type and the main view's layers only. A registered view keeps its old layers
     * until changeType or showCurrentType runs for it.
     */
    public void showSatellite() {
        type = TYPE_SATELLITE;
        mTDTStreet.setVisible(false);
        mTDTStreetLable.setVisible(false);
        setOfflineVisible(false);
        mTDTSatellite.setVisible(true);
        mTDTSatelliteLabel.setVisible(true);
    }

    /**
     * 显示矢量图层时的处理
     */
    public void showStreet() {
        // The offline layers are hidden last here, but the order has no effect on the result
        // because each layer gets exactly one visibility call.
        type = TYPE_STREET;
        mTDTStreet.setVisible(true);
        mTDTStreetLable.setVisible(true);
        mTDTSatellite.setVisible(false);
        mTDTSatelliteLabel.setVisible(false);
        setOfflineVisible(false);
    }

    /**
     * 获取当前的类型
     */
    public int getType() {
        return type;
    }

    /**
     * 显示离线影像图层时的处理
     */
    public void showOffline() {
        // If neither offline layer was built, every base layer of the main view ends up hidden.
        type = TYPE_OFFLINE;
        mTDTStreet.setVisible(false);
        mTDTStreetLable.setVisible(false);
        mTDTSatellite.setVisible(false);
        mTDTSatelliteLabel.setVisible(false);
        setOfflineVisible(true);
    }

    /**
     * The null checks cover a constructor whose offline setup stopped at an IOException partway
     * through.
     */
    private static void setOfflineVisible(boolean visible) {
        if (mlayerTdtOffline != null) {
            mlayerTdtOffline.setVisible(visible);
        }
        if (mlayerTdtOfflineLabel != null) {
            mlayerTdtOfflineLabel.setVisible(visible);
        }
    }

    /**
     * 资源释放
     */
    public static void onDestroy() {
        if (mapView != null && mapView.getLayers() != null) {
            mapView.getLayers().clear();
        }
        mapView = null;
        context = null;
        helper = null;
    }

    /**
     * Popup for the main view only: it passes a null uuid, so a choice changes only the main view.
     * The height is fixed at 100dp, converted to pixels by DensityUtil.
     */
    public void showChosePop(View view) {
        final View layerSwitchLayout = LayoutInflater.from(context).inflate(R.layout.layersswitch_layout, null);
        //创建 PopupWindow 对象，指定宽度和高度
        final PopupWindow window = new PopupWindow(layerSwitchLayout, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 100f), true);
        initLayerSwitch(window, layerSwitchLayout, null);
        //设置可以点击
        window.setTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        //设置触摸监听
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning false lets every touch go on to the popup's normal handling.
                return false;
            }
        });
        window.setAnimationStyle(R.style.AnimationAlpha);
        // Drops the popup below the anchor view, shifted 136dp to the left.
        window.showAsDropDown(view, DensityUtil.dip2px(context, -136f), 0);
    }

    /**
     * Uses a different layout with wrap-content size. Choices made in it are also applied to the
     * view registered under uuid.
     */
    public void showChosePop(View view, String uuid) {
        final View layerSwitchLayout = LayoutInflater.from(context).inflate(R.layout.full_layersswitch_layout, null);
        //创建 PopupWindow 对象，指定宽度和高度
        final PopupWindow window = new PopupWindow(layerSwitchLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initLayerSwitch(window, layerSwitchLayout, uuid);
        //设置可以点击
        window.setTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        //设置触摸监听
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return false;
            }
        });
        window.setAnimationStyle(R.style.AnimationAlpha);
        window.showAsDropDown(view, DensityUtil.dip2px(context, -136f), 0);
    }

    private void initLayerSwitch(final PopupWindow popupWindow, View layerSwitchLayout, String uuid) {
        RelativeLayout rl_vecmap = layerSwitchLayout.findViewById(R.id.layerSwitch_vector);
        RelativeLayout rl_imgmap = layerSwitchLayout.findViewById(R.id.layerSwitch_image);
        RelativeLayout rl_offline_imgmap = layerSwitchLayout.findViewById(R.id.layerSwitch_offline_image);

        // Marks the row for the current type. A type outside the three constants would leave no
        // row selected, but the show methods set only these values.
        if (type == TYPE_STREET) {
            rl_vecmap.setSelected(true);
            rl_imgmap.setSelected(false);
            rl_offline_imgmap.setSelected(false);
        } else if (type == TYPE_SATELLITE) {
            rl_vecmap.setSelected(false);
            rl_imgmap.setSelected(true);
            rl_offline_imgmap.setSelected(false);
        } else if (type == TYPE_OFFLINE) {
            rl_vecmap.setSelected(false);
            rl_imgmap.setSelected(false);
            rl_offline_imgmap.setSelected(true);
        }

        // Each base-layer click first sets the row selection, then updates the main view through
        // the show method, then copies the type onto the uuid's view, and finally dismisses the
        // popup.
        rl_vecmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(true);
                rl_imgmap.setSelected(false);
                rl_offline_imgmap.setSelected(false);

                showStreet();
                if (!TextUtils.isEmpty(uuid)) {
                    Cache cache = idCacheMap.get(uuid);
                    if (cache != null) {
                        cache.showCurrentType();
                    }
                }
                popupWindow.dismiss();
            }
        });

        rl_imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(false);
                rl_imgmap.setSelected(true);
                rl_offline_imgmap.setSelected(false);

                showSatellite();
                if (!TextUtils.isEmpty(uuid)) {
                    Cache cache = idCacheMap.get(uuid);
                    if (cache != null) {
                        cache.showCurrentType();
                    }
                }
                popupWindow.dismiss();
            }
        });

        rl_offline_imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_vecmap.setSelected(false);
                rl_imgmap.setSelected(false);
                rl_offline_imgmap.setSelected(true);

                showOffline();
                if (!TextUtils.isEmpty(uuid)) {
                    Cache cache = idCacheMap.get(uuid);
                    if (cache != null) {
                        cache.showCurrentType();
                    }
                }
                popupWindow.dismiss();
            }
        });

        RecyclerView configRecycler = layerSwitchLayout.findViewById(R.id.config_layer_recycler);
        configRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ConfigLayerAdapter configLayerAdapter = new ConfigLayerAdapter();
        // The toggle goes through when the item's status is 3, or when isOpen is false, which
        // means it is being closed. For example, status 3 with isOpen true adds the layers and
        // moves the map to the layer. Any status with isOpen false removes the layers. Any other
        // status with isOpen true is forced closed and the list redrawn.
        configLayerAdapter.setLayerClickListener(new ConfigLayerAdapter.LayerClickListener() {
            @Override
            public void openOrRemoveLayer(ConfigLayer data) {
                if (data.getStatus() == 3 || !data.isOpen()) {
                    // Targets the view registered under uuid when there is one, and otherwise the
                    // main view.
                    MapView view = null;
                    if (!TextUtils.isEmpty(uuid)) {
                        Cache cache = idCacheMap.get(uuid);
                        if (cache != null && cache.mapView != null) {
                            view = cache.mapView;
                        }
                    }
                    if (view == null) {
                        view = mapView;
                    }
                    // 刷新专题图层可见性，并且专题图层显示在当前图层上
                    refreshLayerVisible(data, view);
                    if (data.isOpen()) {
                        // 定位到所选专题图层范围
                        locateToLayer(data, view);
                    }
                } else {
                    //服务停用，用户不能显示
                    ToastUtil.showMsgInCenterLong(context, "服务已停用，请联系管理员启用");
                    data.setOpen(false);
                    configLayerAdapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter is given the shared static list, so rows appear only after initConfigLayer
        // has filled it.
        configLayerAdapter.setDatas(configLayerList);
        configRecycler.setAdapter(configLayerAdapter);
    }

    /**
     * Clears every layer on the registered view, not only the ones loadNewMap added, and forgets
     * the uuid. An unknown uuid does nothing.
     */
    public static void clearCache(String uuid) {
        if (idCacheMap.get(uuid) != null) {
            Cache cache = idCacheMap.get(uuid);
            if (cache != null) {
                MapView view = cache.mapView;
                if (view != null && view.getLayers() != null) {
                    view.getLayers().clear();
                }
            }
            idCacheMap.remove(uuid);
        }
    }

    /**
     * Copies helper.type onto a registered view. Call it after showStreet, showSatellite or
     * showOffline to keep that view in step with the main one.
     */
    public static void changeType(String uuid) {
        if (idCacheMap.get(uuid) != null) {
            Cache cache = idCacheMap.get(uuid);
            if (cache != null) {
                cache.showCurrentType();
            }
        }
    }

    /**
     * 地图定位到用户默认区域的中心点
     *
     * @return true-定位到默认区域；false-定位到当前区域
     */
    public boolean locateToMyArea(MapView mapView) {
        if (mapView == null) {
            return false;
        }
        // 中心点有值才定位
        if (Common.dCenterLon > 0 && Common.dCenterLat > 0) {
            mapView.setZoom(12, 0.5f);
            // 地图定位到用户默认区域的中心点
            if (Common.is_gcj02) {
                // When Common.is_gcj02 is set, the stored centre is passed through
                // GCJ02Util.gps84ToGcj02 before it is placed in the base projection.
                mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), GCJ02Util.gps84ToGcj02(Common.dCenterLat, Common.dCenterLon)), 0.5f);
            } else {
                // Both values are scaled by 1E6 and cut down to int, latitude first. For example,
                // 29.5634567 becomes 29563456, and anything below a millionth of a degree is
                // dropped.
                GeoPoint geoPoint = new GeoPoint((int) (Common.dCenterLat * 1E6), (int) (Common.dCenterLon * 1E6));
                mapView.setFocusPos(MapUtil.getPosOnMapFromGeoPoint(mapView.getOptions().getBaseProjection(), geoPoint), 0.5f);
            }
            return true;
        }
        return false;
    }

    /**
     * Opening an id seen before adds its cached tile layers again. A first open builds them from
     * the item's URL and caches them only if at least one layer was built. Closing hides and
     * removes them but keeps them cached for the next open.
     */
    private void refreshLayerVisible(ConfigLayer item, MapView mapView) {
        if (mapView == null) {
            return;
        }

        if (item.isOpen()) {
            //如果目录在已经存在
            if (layerHashMap.get(item.getId()) != null) {
                List<TileLayer> tlayerlist = layerHashMap.get(item.getId());
                for (TileLayer tile : tlayerlist) {
                    // setVisible(true) is needed because closing an item set its cached layers
                    // invisible.
                    tile.setVisible(true);
                    mapView.getLayers().add(tile);
                }
            } else {
                // An empty URL produces no layers, so nothing is cached and a later open tries
                // again.
                List<TileLayer> tileLayer = null;
                if (!TextUtils.isEmpty(item.getUrl())) {
                    tileLayer = getLayerByUrl(item.getUrl(), mapView.getOptions().getBaseProjection(), true);
                }

                if (CollectionUtil.isNotEmpty(tileLayer)) {
                    layerHashMap.put(item.getId(), tileLayer);
                    for (TileLayer tile : tileLayer) {
                        mapView.getLayers().add(tile);
                    }
                }
            }
        } else {
            //如果目录在已经存在
            if (layerHashMap.get(item.getId()) != null) {
                List<TileLayer> tlayerlist = layerHashMap.get(item.getId());
                for (TileLayer tile : tlayerlist) {
                    tile.setVisible(false);
                    mapView.getLayers().remove(tile);
                }
            }
        }
    }

    /**
     * One config URL may hold several tile URLs joined by '$'; each non-empty piece becomes its
     * own RasterTileLayer, in order. For example, "A$B" gives two layers, and only A gets the disk
     * cache when needCache is true. "A$$B" skips the empty middle piece; B has index 2, so it is
     * not cached.
     */
    private List<TileLayer> getLayerByUrl(String configUrl, Projection proj, boolean needCache) {
        List<TileLayer> res = new ArrayList<>();
        if (TextUtils.isEmpty(configUrl)) {
            return res;
        }

        String[] configUrls = configUrl.split("\\$");
        for (int i = 0; i < configUrls.length; i++) {
            String tileUrl = configUrls[i];
            if (TextUtils.isEmpty(tileUrl)) {
                continue;
            }
            HTTPTileDataSource tileDataSource = new HTTPTileDataSource(1, 18, tileUrl, proj);
            if (needCache && i == 0) {
                tileDataSource.setCachePath(false, MapLoadCommon.CACHE_PATH);
            }

            // Each source gets its own empty header map.
            StringMap httpheaders = new StringMap();
            tileDataSource.setHTTPHeaders(httpheaders);
            // A piece whose URL contains tilesize=512 gets 512-pixel tiles. Other pieces keep the
            // source's default size.
            if (!TextUtils.isEmpty(tileUrl) && tileUrl.contains("tilesize=512")) {
                tileDataSource.setTileSize(512);
            }
            // This tests the whole config string, not tileUrl. If any piece contains "yzltmap", every
            // piece gets the -1 zoom offset.
            if (configUrl.contains("yzltmap")) {
                tileDataSource.setZoomOffset(-1);
            }

            RasterTileLayer rasterTileLayer = new RasterTileLayer(tileDataSource);
            rasterTileLayer.setPreloading(true);
            res.add(rasterTileLayer);
        }
        return res;
    }

    /**
     * Skipped unless both longitude and latitude are positive. The zoom is the layer's zmin when
     * that is positive, and 16 otherwise; for example, zmin 0 gives zoom 16.
     */
    private void locateToLayer(ConfigLayer layer, MapView mapView) {
        if (mapView == null) {
            return;
        }

        if (layer.getLon() > 0 && layer.getLat() > 0) {
            float z = layer.getZmin() > 0 ? layer.getZmin() : 16;
            mapView.setZoom(z, 0.5f);
            if (Common.is_gcj02) {
                // The same GCJ02Util conversion as in locateToMyArea, here applied to a MapPos
                // built as longitude then latitude.
                mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), GCJ02Util.gps84ToGcj02(new MapPos(layer.getLon(), layer.getLat()))), 0.5f);
            } else {
                mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(layer.getLon(), layer.getLat())), 0.5f);
            }
        }
    }

    /**
     * 初始化专题图层并加到地图上
     */
    public void initConfigLayer(String uuid) {
        configLayerList.clear();
        configLayerList.addAll(initChongqingLayerData());
        MapView view = null;
        if (!TextUtils.isEmpty(uuid)) {
            Cache cache = idCacheMap.get(uuid);
            if (cache != null) {
                view = cache.mapView;
                cache.showCurrentType();
            }
        }
        if (view == null) {
            view = mapView;
        }

        if (CollectionUtil.isNotEmpty(configLayerList)) {
            for (ConfigLayer item : configLayerList) {
                if (item.getStatus() == 3 || !item.isOpen()) {
                    // 刷新专题图层可见性，并且专题图层显示在当前图层上
                    refreshLayerVisible(item, view);
                } else {
                    item.setOpen(false);
                }
            }
        }
    }

    /**
     * 清空专题图层
     */
    public void clearConfigLayer(String uuid) {
        MapView view = null;
        if (!TextUtils.isEmpty(uuid)) {
            Cache cache = idCacheMap.get(uuid);
            if (cache != null) {
                view = cache.mapView;
                cache.showCurrentType();
            }
        }
        if (view == null) {
            view = mapView;
        }
        if (MapHelper.layerHashMap != null && MapHelper.layerHashMap.size() > 0) {
            for (List<TileLayer> layerList : MapHelper.layerHashMap.values()) {
                for (TileLayer layer : layerList) {
                    layer.setVisible(false);
                    view.getLayers().remove(layer);
                }
            }
            MapHelper.layerHashMap.clear();
        }
    }

    /**
     * This builds and returns a new list; initConfigLayer puts its items into the static
     * configLayerList that the layer switch shows.
     */
    public static List<ConfigLayer> initChongqingLayerData() {
        String regionCode = CommonArgs.REGION_CODE;
        // Only the code "500000" is shortened, to its first three characters, "500". Any other
        // code goes unchanged into the filterStr of each URL below.
        if ("500000".equals(regionCode)) regionCode = regionCode.substring(0, 3);
        List<ConfigLayer> configLayerList = new ArrayList<>();
        // CommonArgs.USER_LEVER decides which administrative rows are listed and which one starts
        // open.
        int region_lever = CommonArgs.USER_LEVER;

        ConfigLayer item_sj = new ConfigLayer();
        item_sj.setId("0");
        item_sj.setName("市级行政区");
        // Every item is built with status 3 and starts closed, unless the level check below opens
        // it.
        item_sj.setStatus(3);
        item_sj.setOpen(false);
        item_sj.setUrl(CQ_MAP_SERVER_PREURL + "/SJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=SJ_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"SJ_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_xzqdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_sxq = new ConfigLayer();
        item_sxq.setId("8");
        item_sxq.setName("市辖区县政区");
        item_sxq.setStatus(3);
        item_sxq.setOpen(false);
        item_sxq.setUrl(CQ_MAP_SERVER_PREURL + "/SXQ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=SXQ_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"SXQ_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_xzqdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_qx = new ConfigLayer();
        item_qx.setId("1");
        item_qx.setName("县级行政区");
        item_qx.setStatus(3);
        item_qx.setOpen(false);
        item_qx.setUrl(CQ_MAP_SERVER_PREURL + "/QXJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=QXJ_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"QXJ_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_xzqdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_xz = new ConfigLayer();
        item_xz.setId("2");
        item_xz.setName("乡镇级行政区");
        item_xz.setStatus(3);
        item_xz.setOpen(false);
        item_xz.setUrl(CQ_MAP_SERVER_PREURL + "/XZJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=XZJ_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"XZJ_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_xzqdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_cj = new ConfigLayer();
        item_cj.setId("3");
        item_cj.setName("村级行政区");
        item_cj.setStatus(3);
        item_cj.setOpen(false);
        item_cj.setUrl(CQ_MAP_SERVER_PREURL + "/CJ_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=CJ_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"CJ_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_xzqdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_gl = new ConfigLayer();
        item_gl.setId("4");
        item_gl.setName("管理范围");
        item_gl.setStatus(3);
        item_gl.setOpen(false);
        item_gl.setUrl(CQ_MAP_SERVER_PREURL + "/YJJBNT_TZZ/getMAP?x={x}&y={y}&l={z}&styleId=YJJBNT_TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"YJJBNT_TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_zldwdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}");

        ConfigLayer item_cha = new ConfigLayer();
        item_cha.setId("6");
        item_cha.setName("巡查地块");
        item_cha.setStatus(3);
        item_cha.setOpen(false);

        String chaUrl = CQ_MAP_SERVER_PREURL + "/BGDCGD_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=BGDCGD_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"BGDCGD_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_zldwdm_S_LFK=" + regionCode + "\",\"display\":true,\"color\":null}],\"order\":[]}";
        // With a non-empty USERID, a second tile URL filtered by that user id is appended after
        // '$'. getLayerByUrl then makes two layers for this item and gives the disk cache only to
        // the first.
        if (!TextUtils.isEmpty(CommonArgs.USERID)) {
            chaUrl = chaUrl + "$http://tiles.example:8091/mapserver/vmap/BGDCGD_2020TZZ/getMAP?x={x}&y={y}&l={z}&styleId=BGDCGD_2020TZZ&ratio=1&tilesize=512&clientVersion=jssdk_bate@%20leaflet%203.0.10&control={\"otherDisplay\":false,\"layers\":[{\"id\":\"BGDCGD_2020TZZ\",\"filters\":{},\"idFilter\":null,\"filterStr\":\"Q_fuserid_S_IN=" + CommonArgs.USERID + "\",\"display\":true,\"color\":%7B%22color%22%3A%22%2300ffff%22%2C%22opacity%22%3A0.8%2C%22strokeColor%22%3A%22%2300ffff%22%2C%22strokeOpacity%22%3A1%2C%22strokeWidth%22%3A2%7D%7D%5D%2C%22order%22%3A%5B%5D%7D";
        }

        item_cha.setUrl(chaUrl);
        // Level 6 lists only item_cj, open. Level 5 lists item_cj and item_xz, with item_xz open.
        // Level 4 adds item_qx, open. Any other value, such as 0, lists five rows with item_sj
        // open. For example, level 5 returns item_cj, item_xz, item_gl, item_cha.
        if (region_lever == 6) {
            item_cj.setOpen(true);
            configLayerList.add(item_cj);
        } else if (region_lever == 5) {
            item_xz.setOpen(true);
            configLayerList.add(item_cj);
            configLayerList.add(item_xz);
        } else if (region_lever == 4) {
            item_qx.setOpen(true);
            configLayerList.add(item_cj);
            configLayerList.add(item_xz);
            configLayerList.add(item_qx);
        } else {
            item_sj.setOpen(true);
            configLayerList.add(item_cj);
            configLayerList.add(item_xz);
            configLayerList.add(item_qx);
            configLayerList.add(item_sxq);
            configLayerList.add(item_sj);
        }

        // item_gl and item_cha are appended last on every path, both closed.
        configLayerList.add(item_gl);
        configLayerList.add(item_cha);

        return configLayerList;
    }

    /**
     * Per-view copy of the singleton's layer fields. It holds no type of its own and reads
     * helper.type each time it is asked to show the current type.
     */
    private static class Cache {
        private GwLoadLayer mTDTStreet;
        private GwLoadLayer mTDTStreetLable;
        private GwLoadLayer mTDTSatellite;
        private GwLoadLayer mTDTSatelliteLabel;
        private CustomOfflineTdtTileDataSource mTdtOffline;
        private CustomOfflineTdtTileLayer mlayerTdtOffline;
        private CustomOfflineTdtTileDataSource mTdtOffline_label;
        private CustomOfflineTdtTileLayer mlayerTdtOfflineLabel;
        private MapView mapView;

        public void showCurrentType() {
            // helper must not be null here. Any type other than satellite or street is treated as
            // offline.
            if (helper.type == TYPE_SATELLITE) {
                showSatellite();
            } else if (helper.type == TYPE_STREET) {
                showStreet();
            } else {
                showOffline();
            }
        }

        public void showSatellite() {
            mTDTStreet.setVisible(false);
            mTDTStreetLable.setVisible(false);
            setOfflineVisible(false);
            mTDTSatellite.setVisible(true);
            mTDTSatelliteLabel.setVisible(true);
        }

        public void showStreet() {
            mTDTStreet.setVisible(true);
            mTDTStreetLable.setVisible(true);
            mTDTSatellite.setVisible(false);
            mTDTSatelliteLabel.setVisible(false);
            setOfflineVisible(false);
        }

        public void showOffline() {
            mTDTStreet.setVisible(false);
            mTDTStreetLable.setVisible(false);
            mTDTSatellite.setVisible(false);
            mTDTSatelliteLabel.setVisible(false);
            setOfflineVisible(true);
        }

        /**
         * The null checks let a view whose offline setup failed still switch between the online
         * types.
         */
        private void setOfflineVisible(boolean visible) {
            if (mlayerTdtOffline != null) {
                mlayerTdtOffline.setVisible(visible);
            }
            if (mlayerTdtOfflineLabel != null) {
                mlayerTdtOfflineLabel.setVisible(visible);
            }
        }

    }
}
