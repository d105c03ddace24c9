/*
 * Shows a cloud record on a map embedded in the inherited detail screen. bindMapLayout inflates
 * the map and its buttons, sets up the shared MapHelper and creates an empty polygon layer;
 * setData or setDatas must come after it, because they parse the record's WKT into that layer and
 * fit the view to the outline. addBitmapOnMap places a bitmap as a semi-transparent raster layer
 * from decoded boundary points, and clearBitmapOnMap removes it. Lifecycle callbacks hide or show
 * the map, register or unregister an orientation sensor listener, and release layers and MapHelper
 * state. A navigation path sends a centre point to a remote coordinate service and then opens a
 * navigation screen.
 */
package com.garralin.cloudquery2.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.callback.OnAnalyzeClickListener;
import com.garralin.cloudlib.callback.OnNavToCloudClickListener;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.ui.detail.CloudServiceDetailFrg;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudquery2.R;
import com.garralin.cloudquery2.util.WktEncryptUtil;
import com.garralin.core.api.NavApi;
import com.garralin.core.bean.GeoBound;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.location.MapLocationOverlay;
import com.garralin.core.location.MySensorListener;
import com.garralin.core.mapload.MapHelper;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.GwPackageManager;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.widget.GuideDialog;
import com.garralin.mobile.core.MapBounds;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.ScreenBounds;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.core.ScreenPosVector;
import com.garralin.mobile.core.Variant;
import com.garralin.mobile.datasources.BitmapOverlayRasterTileDataSource;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileSubstitutionPolicy;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.utils.BitmapUtils;
import com.garralin.mobile.vectorelements.Polygon;
import com.google.gson.JsonObject;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudDetailFragment extends CloudServiceDetailFrg {
    private MapView mapView;
    /**
     * True only when this instance performed the one-time MapHelper.init; onDestroy uses it to
     * choose between a full MapHelper.onDestroy and clearing only this fragment's map cache.
     */
    private boolean isMapHelperLoad = false;
    /**
     * Holds the outline polygons; created in initLayer, cleared before each redraw in addLayer,
     * and set to null in clearLayer.
     */
    private LocalVectorDataSource m_vdsPolygon;
    /**
     * The current bitmap overlay, or null when none is shown; at most one is kept because
     * addBitmapOnMap clears the old one first.
     */
    private RasterTileLayer bitmapLayer;
    private VectorLayer m_layerPolygon;
    private View cloudDetailIvFocus, cloudDetailIvLocate, cloudDetailIvNav, cloudDetailIvAnalysis;
    /**
     * Location overlay that the orientation sensor listener is attached to in registLocation;
     * removed in onDestroyView.
     */
    private MapLocationOverlay overlay;
    private Sensor mSensor;
    private MySensorListener sensorListener;
    private SensorManager mSensorManager;
    private OnAnalyzeClickListener onAnalyzeClickListener;
    private OnNavToCloudClickListener onNavToCloudClickListener;

    @Override
    public void setData(LocalCloud localCloud) {
        // The super call runs first so the inherited mLocalCloud holds the new record before
        // addLayer reads it.
        super.setData(localCloud);
        addLayer();
    }

    @Override
    public void setDatas(List<LocalCloud> localClouds) {
        super.setDatas(localClouds);
        addLayer();
    }

    @Override
    public void bindMapLayout(ViewGroup viewGroup) {
        super.bindMapLayout(viewGroup);
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // inflated root and findViewById can be called on it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cld_map_layout, viewGroup, false);
        viewGroup.addView(view);
        mapView = view.findViewById(R.id.mapview);
        cloudDetailIvFocus = view.findViewById(R.id.map_iv_focus);
        cloudDetailIvLocate = view.findViewById(R.id.map_iv_locate);
        cloudDetailIvNav = view.findViewById(R.id.map_iv_nav);
        cloudDetailIvAnalysis = view.findViewById(R.id.map_iv_analysis);
        // Map options: eight tile-loading threads, no zoom controls, no rotation, and a scale bar
        // inset 5dp from its corner.
        mapView.getOptions().setTileThreadPoolSize(8);
        mapView.getOptions().setZoomViewEnble(false);
        mapView.getOptions().setRotatable(false);
        mapView.getOptions().setScaleBarPadding(new ScreenPos(DensityUtil.dip2px(getContext(),5),DensityUtil.dip2px(getContext(),5)));
        // The four button fields must be assigned before this call, since bindMapClick sets
        // listeners on them directly.
        bindMapClick();
        //该方法只会初始化一次
        if (!MapHelper.isInit()) {
            // The application context is passed so the shared MapHelper does not hold this
            // activity; later fragments take the else branch and load a new map, keeping its id in
            // Common.mapLoaduuid.
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        } else
            Common.mapLoaduuid = MapHelper.loadNewMap(mapView, true);
        MapHelper.getInstance().initSatellite(Common.mapLoaduuid);

        overlay = new MapLocationOverlay(getActivity(), mapView);
        // Must run last, after the map is ready; setData and setDatas rely on m_vdsPolygon from
        // this call.
        initLayer();
    }

    private void bindMapClick() {
        cloudDetailIvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusCloud();
            }
        });
        cloudDetailIvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location step is skipped silently only when both fine and coarse permission
                // are missing; either one is enough to continue.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return;
                startLocation("CloudDetail");
            }
        });
        // The nav and analysis buttons only forward to listeners from the host, and do nothing
        // until those setters have been called.
        cloudDetailIvNav.setOnClickListener(view -> {
            if (onNavToCloudClickListener != null)
                onNavToCloudClickListener.onNavToCloudClick();
        });
        cloudDetailIvAnalysis.setOnClickListener(view -> {
            if (onAnalyzeClickListener != null)
                onAnalyzeClickListener.onAnalyzeClick();
        });
    }

    private void initLayer() {
        // A KD-tree index over the map's base projection; polygons added later must already be in
        // that projection, which MapUtil provides in addLayer.
        m_vdsPolygon = new LocalVectorDataSource(mapView.getOptions()
                .getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_layerPolygon = new VectorLayer(m_vdsPolygon);
        mapView.getLayers().add(m_layerPolygon);
    }

    private void addLayer() {
        // A missing record, an empty WKT, or WKT that fails to parse each return early and leave
        // the current polygons in place, because clear() is only reached after the first two
        // checks.
        if (mLocalCloud == null)
            return;
        if(TextUtils.isEmpty(mLocalCloud.wkt))
            return;
        // Cleared before parsing so that a parse failure leaves the layer empty rather than
        // showing the previous record's outline.
        m_vdsPolygon.clear();
        WKTReader wktReader = new WKTReader();
        Geometry geometry;
        try {
            geometry = wktReader.read(mLocalCloud.wkt);
        } catch (Exception e) {
            return;
        }

        List<Polygon> listPolygons;

        // The global is_gcj02 flag picks which MapUtil conversion builds the polygons; both get
        // the same projection and the same two fixed colour values.
        if (com.garralin.core.Common.is_gcj02)
            listPolygons = MapUtil.getGcj02PolygonListFromGeom(mapView.getOptions().getBaseProjection(),
                    geometry, 0xff0000, 0xffff0000);
        else
            listPolygons = MapUtil.getPolygonListFromGeom(mapView.getOptions().getBaseProjection(),
                    geometry, 0xff0000, 0xffff0000);
        if (listPolygons != null && listPolygons.size() > 0) {
            for (Polygon polygon : listPolygons) {
                m_vdsPolygon.add(polygon);
                // Each polygon is tagged with the record's cloudId as metadata under the key
                // "cloud".
                polygon.setMetaDataElement("cloud",new Variant(mLocalCloud.cloudId));
            }
            // The view is fitted only when at least one polygon was built, so an empty geometry
            // leaves the camera where it is.
            zoomToBound(MapUtil.getListPoints(geometry));
        }
    }

    /**
     * Re-fits the view to the current record's outline. Returns false with no camera move when
     * there is no record, no WKT, or the WKT fails to parse.
     */
    private boolean focusCloud() {
        if (mLocalCloud == null)
            return false;
        if(TextUtils.isEmpty(mLocalCloud.wkt))
            return false;
        WKTReader wktReader = new WKTReader();
        Geometry geometry;
        try {
            geometry = wktReader.read(mLocalCloud.wkt);
        } catch (Exception e) {
            return false;
        }

        zoomToBound(MapUtil.getListPoints(geometry));

        return true;
    }

    @Override
    public void addBitmapOnMap(Bitmap bitmap, String cloudId, String mapPolygon) {
        clearBitmapOnMap();
        // Boundary points are decoded from mapPolygon using cloudId; a null or empty result shows
        // a toast and adds nothing.
        List<MapPos> points = WktEncryptUtil.getWktPoses(cloudId, mapPolygon);
        if (CollectionUtil.isEmpty(points)) {
            ToastUtil.showMsgInCenterLong(getContext(), "获取边界失败");
            return;
        }
        BitmapOverlayRasterTileDataSource bitmapDataSource = null;
        com.garralin.mobile.graphics.Bitmap tileBitmapSkrt = BitmapUtils.createBitmapFromAndroidBitmap(bitmap);

        MapPosVector mapPoses = new MapPosVector();
        ScreenPosVector screenPoses = new ScreenPosVector();
        // Three bitmap pixel corners, in screen order, that pair with the three map positions
        // built below; pos1 is (0, height), so for a 200x100 bitmap the three corners are (0,100),
        // (200,100) and (200,0).
        ScreenPos pos1 = new ScreenPos(0, bitmap.getHeight()); // left-bottom
        ScreenPos pos2 = new ScreenPos(bitmap.getWidth(), bitmap.getHeight()); // right-bottom
        ScreenPos pos3 = new ScreenPos(bitmap.getWidth(), 0); // right-top

        screenPoses.add(pos1);
        screenPoses.add(pos2);
        screenPoses.add(pos3);

        List<MapPos> mapPoints = new ArrayList<>();
        List<GeoPoint> g84List = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(points)) {
            for (MapPos wkrtPosition : points) {
                // Points are read as WGS84 and turned into base-projection positions for the
                // overlay, while g84List keeps them as GeoPoints for zoomToBound.
                mapPoints.add(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(),
                        wkrtPosition));
                g84List.add(MapUtil.MapPos84ToGeoPoint(wkrtPosition));
            }
        }
        // Indexes 0 to 3 are read here, so fewer than four decoded points raise
        // IndexOutOfBoundsException. edge80Length is the 0-to-1 side and edge84Length the 0-to-3
        // side, both in projected units.
        double edge80Length = Math.sqrt(Math.pow(mapPoints.get(1).getX() - mapPoints.get(0).getX(), 2) +
                Math.pow(mapPoints.get(1).getY() - mapPoints.get(0).getY(), 2));
        double edge84Length = Math.sqrt(Math.pow(mapPoints.get(0).getX() - mapPoints.get(3).getX(), 2) +
                Math.pow(mapPoints.get(0).getY() - mapPoints.get(3).getY(), 2));
        // The length the 0-3 side would need to match the bitmap's aspect ratio, given the 0-1
        // side; for example, a 0-1 side of 20 and a 200x100 bitmap give 20*100/200 = 10.
        double edgeNewLength = edge80Length * bitmap.getHeight() / bitmap.getWidth();
        //0 84  1
        //3     2
        MapPos p84_1 = mapPoints.get(0);
        MapPos p84_2 = mapPoints.get(1);
        MapPos p84_3 = mapPoints.get(2);
        MapPos p84_4 = mapPoints.get(3);
        // Each anchor sits on the line through the midpoint of a side, moved half of edgeNewLength
        // toward one end. Example: points 0=(0,10), 1=(20,10), 2=(20,0), 3=(0,0) with a 200x100
        // bitmap give a ratio of 10/10 = 1, so this anchor is (0,10), point 0 itself; with a
        // 200x50 bitmap the ratio is 0.5 and it becomes (0,7.5).
        double xlo = ((p84_1.getX() + p84_4.getX()) / 2) + (p84_1.getX() - p84_4.getX()) * (edgeNewLength / (edge84Length)) / 2;
        double ylo = ((p84_1.getY() + p84_4.getY()) / 2) + (p84_1.getY() - p84_4.getY()) * (edgeNewLength / (edge84Length)) / 2;
        MapPos pos_left_bottom = new MapPos(xlo, ylo);

        // The same construction on the 1-2 side, shifted toward point 1; in the 200x100 example it
        // gives (20,10).
        double xro = ((p84_2.getX() + p84_3.getX()) / 2) + (p84_2.getX() - p84_3.getX()) * (edgeNewLength / (edge84Length)) / 2;
        double yro = ((p84_2.getY() + p84_3.getY()) / 2) + (p84_2.getY() - p84_3.getY()) * (edgeNewLength / (edge84Length)) / 2;
        MapPos pos_right_bottom = new MapPos(xro, yro);

        // The sign is flipped, so this anchor is shifted toward point 2 instead; in the examples
        // it gives (20,0) for a 200x100 bitmap and (20,2.5) for 200x50.
        double xrt = ((p84_2.getX() + p84_3.getX()) / 2) - (p84_2.getX() - p84_3.getX()) * (edgeNewLength / (edge84Length)) / 2;
        double yrt = ((p84_2.getY() + p84_3.getY()) / 2) - (p84_2.getY() - p84_3.getY()) * (edgeNewLength / (edge84Length)) / 2;
        MapPos pos_right_top = new MapPos(xrt, yrt);

        mapPoses.add(pos_left_bottom);
        mapPoses.add(pos_right_bottom);
        mapPoses.add(pos_right_top);

        // The overlay is tiled for zoom levels 1 through 18, with the three bitmap corners pinned
        // to the three computed map positions.
        bitmapDataSource = new BitmapOverlayRasterTileDataSource(
                1, 18, tileBitmapSkrt, mapView.getOptions().getBaseProjection(), mapPoses, screenPoses);

        bitmapLayer = new RasterTileLayer(bitmapDataSource);
        // The layer is drawn at 0.8 opacity so the base map shows through the bitmap.
        bitmapLayer.setTileSubstitutionPolicy(TileSubstitutionPolicy.TILE_SUBSTITUTION_POLICY_VISIBLE);
        bitmapLayer.setLayerOpacity(0.8f);
        mapView.getLayers().add(bitmapLayer);

        // The camera fits the decoded boundary points, not the stretched anchors.
        zoomToBound(g84List);
    }

    @Override
    public void clearBitmapOnMap() {
        // Calling this with no overlay does nothing, so addBitmapOnMap and clearLayer can call it
        // without checking first.
        if (bitmapLayer != null) {
            mapView.getLayers().remove(bitmapLayer);
            bitmapLayer = null;
        }
    }


    /**
     * 将地图缩放至包含给定点的范围（状态栏以下、底部预留90dp）
     */
    private void zoomToBound(List<GeoPoint> listPoints) {
        // Screen metrics come from the activity, so the call returns without moving when the
        // fragment is detached.
        if (getActivity() == null)
            return;
        ArrayList<GeoPoint> geoPointList = new ArrayList<>();
        // Each point is copied into a new GeoPoint from its E6 values before MapUtil.getMapBounds
        // builds the bounding box in the base projection.
        for (int i = 0; i < listPoints.size(); i++) {
            geoPointList.add(new GeoPoint(listPoints.get(i).getLatitudeE6(),
                    listPoints.get(i).getLongitudeE6()));
        }

        MapBounds mapBounds = MapUtil.getMapBounds(mapView.getOptions().getBaseProjection(), geoPointList);

        ScreenPos leftTop = new ScreenPos(0, DensityUtil.getStatusBarHeight(getActivity()));
        ScreenPos rightBottom = new ScreenPos(DensityUtil.getScreenWidth(getActivity())
                , DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dip2px(getActivity(), 90));

        ScreenBounds screenBounds = new ScreenBounds(leftTop, rightBottom);
        // The false and 1 arguments are passed as-is to moveToFitBounds on the map view.
        mapView.moveToFitBounds(mapBounds, screenBounds, false, 1);
    }


    //  定位

    @RegisterRxBus(
            method = "startLocation"
    )
    private void startLocation(String targetClass) {
        // Called with the tag "CloudDetail" from the locate button; the RegisterRxBus annotation
        // also registers it under the name startLocation.
        Log.i("yk--->", targetClass + "进行了定位!");
        // Uses only the last cached fix; when there is none, the call returns without moving the
        // map.
        LocationRefreshBean locationInfo = AMapLocationUtil.getInstance(getContext())
                .getLastLocation();
        if (locationInfo != null) {
            //定位变化时的操作
            mapView.setFocusPos(MapUtil.getPosOnMapFrom84(mapView.getOptions().getBaseProjection(), new MapPos(locationInfo.getLon(), locationInfo.getLat())), .1f);
            mapView.setZoom(16, 1.5f);
        }
    }


    private void initLocate() {

        //请求定位权限
        int permission = ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine-location permission is checked; when it is missing both fine and coarse are
        // requested with code 11, and registLocation then runs from onRequestPermissionsResult.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            registLocation();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 11);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11 matches the request code used in initLocate; results for other codes are ignored
        // here.
        if (requestCode == 11) {
            // An empty result array, as when the request is cancelled, leaves things unchanged.
            // Any single denial stops here without asking again.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                registLocation();
            }
        }
    }

    private void registLocation() {
        // Only looks up the orientation sensor and builds the listener; registration happens in
        // onResume, so a sensor set up after resuming starts reporting at the next resume.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorListener = new MySensorListener();
        sensorListener.setMapLocationOverlay(overlay);
    }

    // 定位相关代码结束


    @Override
    public void onPause() {
        super.onPause();
        // mapLayout is inherited; hiding it on pause and showing it on resume keeps the map view
        // hidden while the fragment is in the background.
        if (mapLayout != null)
            mapLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips registration until registLocation has created the sensor manager.
        if (mSensorManager != null)
            mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (mapLayout != null)
            mapLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered in onStop while registered in onResume, so a pause without a stop keeps the
        // listener registered.
        if (mSensorManager != null)
            mSensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onDestroyView() {
        // The overlay is removed before super.onDestroyView, while the map view it was built on
        // still exists.
        if (overlay != null)
            overlay.removeOverlay();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Layers are removed before MapHelper is destroyed or its cache cleared, while mapView is
        // still set.
        clearLayer();
        //销毁地图
        if (isMapHelperLoad)//main
            MapHelper.onDestroy();
        else//其它
            MapHelper.clearCache(Common.mapLoaduuid);
        super.onDestroy();
    }

    private void clearLayer() {
        if (mapView != null) {
            if (m_layerPolygon != null) {
                mapView.getLayers().remove(m_layerPolygon);
                m_layerPolygon = null;
                m_vdsPolygon = null;
            }

            // Must run before mapView is set to null, because clearBitmapOnMap removes the layer
            // through mapView.
            clearBitmapOnMap();
            mapView = null;
        }
    }

    /**
     * 跳转至地图导航
     */
    private void navToCloud() {

        // Without a network connection the method stops early with a toast, since both coordinate
        // conversions are remote calls.
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showMsg(getContext(),"当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        List<GeoPoint> listPoints = MapUtil.getListPoints(mLocalCloud.wkt);
        GeoPoint geoPoint = null;
        if (listPoints != null) {
            GeoBound geoBound = new GeoBound((ArrayList<GeoPoint>) listPoints);
            if (geoBound.mGeoCenter != null)
                geoPoint = geoBound.mGeoCenter;
            else {
                // When GeoBound has no centre, the E6 values are averaged instead; for example,
                // (30000000, 120000000) and (32000000, 122000000) give (31000000, 121000000).
                double lat = 0, lon = 0;
                for (int i = 0; i < listPoints.size(); i++) {
                    lat += listPoints.get(i).getLatitudeE6();
                    lon += listPoints.get(i).getLongitudeE6();
                }
                lat /= listPoints.size();
                lon /= listPoints.size();
                geoPoint = new GeoPoint((int) lat, (int) lon);
            }
        }
        // A centre with latitude or longitude exactly 0 is treated as having no target and only
        // shows a toast.
        if (geoPoint != null && geoPoint.mLat != 0 && geoPoint.mLon != 0) {
            // A result of 0 lets the user choose through the dialog, while 1 and 2 go straight to
            // intoGuideMap with that type.
            int mapApps = GwPackageManager.checkGaodeAndBaidu(getActivity());
            if (mapApps == 0) {
                showGuideDialog(geoPoint);
            } else if (mapApps == 1) {
                //跳转百度导航界面
                intoGuideMap(1, geoPoint);

            } else if (mapApps == 2) {
                //跳转高德导航界面
                intoGuideMap(2, geoPoint);
            } else {
                ToastUtil.showMsg(getContext(), "没有安装高德地图");
            }

        } else {
            ToastUtil.showMsg(getContext(),"无地块边界或照片，无法设置目的地！");
        }
    }

    /**
     * 跳转地图
     *
     * @param type 1 baidu 2 gaode
     */
    private void intoGuideMap(int type, GeoPoint geoPoint) {

        if (type == 1) {
            /**
             * 百度坐标转换API
             */
            NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://api.map.baidu.com")).create(NavApi.class).getBaiDu(geoPoint.getLon() + "," + geoPoint.getLat(),
                    "1", "5", "YOUR_BAIDU_AK", "YOUR_BAIDU_MCODE")
                    .compose(RxUtil.transToMain()).subscribe(new Consumer<JsonObject>() {
                @Override
                public void accept(JsonObject result) throws Exception {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String status = jsonObject.getString("status");
                    // Navigation starts only when status is "0" and the result array has an entry;
                    // any other status or an empty array finishes with no message.
                    if (status.equals("0")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        if (jsonArray.length() > 0) {
                            jsonObject = jsonArray.getJSONObject(0);
                            double lon = Double.parseDouble(jsonObject.getString("x"));
                            double lat = Double.parseDouble(jsonObject.getString("y"));

                            // The converted degrees are scaled to E6 integers, so 31.5 becomes
                            // 31500000.
                            GeoPoint geoPoint = new GeoPoint((int) (lat * 1e6), (int) (lon * 1e6));
                            startActivity(ARouterManager.getInstance().startNavBaidu(geoPoint));
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showMsg(getContext(), "获取百度导航数据失败：" + throwable.getLocalizedMessage());
                }
            });

        } else {
            // Any type other than 1 takes this branch, including the index returned by the guide
            // dialog.
            Map<String, Object> params = new HashMap<>();
            params.put("key", "YOUR_AMAP_KEY");
            params.put("locations", geoPoint.getLon() + "," + geoPoint.getLat());
            params.put("coordsys", "gps");

            NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://restapi.amap.com")).create(NavApi.class).getGaoDe(params).compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject result) throws Exception {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            String info = jsonObject.getString("info");
                            // On "ok", locations is split at the comma into longitude and
                            // latitude; a value that does not parse becomes 0 through
                            // StringUtil.getDouble.
                            if (info.equals("ok")) {
                                String locations = jsonObject.getString("locations");
                                double lon = StringUtil.getDouble(locations.split(",")[0], 0);
                                double lat = StringUtil.getDouble(locations.split(",")[1], 0);

                                GeoPoint geoPoint = new GeoPoint((int) (lat * 1e6), (int) (lon * 1e6));
                                startActivity(ARouterManager.getInstance().startNavGaode(geoPoint));
                            } else {
                                ToastUtil.showMsg(getContext(), "获取高德导航信息失败：" + info);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showMsg(getContext(), "获取高德导航信息失败.：" + throwable.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * 导航地图选择框
     */
    private void showGuideDialog(GeoPoint geoPoint) {
        GuideDialog guideDialog = new GuideDialog(getActivity());
        guideDialog.setOnChoiceMapDialogListener(new GuideDialog.OnChoiceMapDialogListener() {
            @Override
            public void choiceMap(int index) {
                // The index chosen in the dialog is passed straight through as the intoGuideMap
                // type.
                intoGuideMap(index, geoPoint);
            }
        });
        guideDialog.show();
        // The width is set only after show(), so the dialog window is resized to 85% of the
        // display width.
        WindowManager.LayoutParams params = guideDialog.getWindow().getAttributes();
        params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        guideDialog.getWindow().setAttributes(params);
    }

    @Override
    public void setOnAnalyzeClickListener(OnAnalyzeClickListener onAnalyzeClickListener) {
        super.setOnAnalyzeClickListener(onAnalyzeClickListener);
        // A copy is kept because the analysis button's click handler reads this field, not the
        // superclass's.
        this.onAnalyzeClickListener = onAnalyzeClickListener;
    }

    @Override
    public void setOnNavToCloudClickListener(OnNavToCloudClickListener onNavToCloudClickListener) {
        super.setOnNavToCloudClickListener(onNavToCloudClickListener);
        // A copy is kept for the nav button's click handler, which calls this listener rather than
        // navToCloud.
        this.onNavToCloudClickListener = onNavToCloudClickListener;
    }
}
