/*
 * Hosts the default map page. It inflates the map layout into its container and then either joins
 * an already initialised MapHelper as an extra map tracked by mapLoadUuid, or initialises
 * MapHelper itself. Satellite and configured layers and the layer chooser are tied to that uuid,
 * and onDestroyView undoes whichever path was taken.
 */
package com.garralin.landprotect_cq.ui.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralin.core.base.SimpleFragment;
import com.garralin.core.mapload.MapHelper;
import com.garralin.landprotect_cq.R;
import com.garralin.mobile.ui.MapView;

/**
 * 地图管理（主界面默认页）：天地图在线/离线底图与专题图层，右上角切换图层
 */
public class MapMgrFragment extends SimpleFragment {
    private MapView mapView;
    /**
     * Stays null when this page initialised MapHelper itself, and that null is what the later
     * MapHelper calls receive.
     */
    private String mapLoadUuid;
    /**
     * True only when this page ran MapHelper.init, and so owns the full MapHelper teardown.
     */
    private boolean isMapHelperLoad;

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_mgr;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup mapGroup = view.findViewById(R.id.fragment_map_mgr_map);
        View mapLayout = LayoutInflater.from(getActivity()).inflate(R.layout.map_layout, mapGroup, false);
        mapGroup.addView(mapLayout);
        mapView = mapLayout.findViewById(R.id.mapview);
        // 其他页面已初始化MapHelper时只在其上加载一份地图，否则由本页初始化
        if (MapHelper.isInit()) {
            mapLoadUuid = MapHelper.loadNewMap(mapView, true);
        } else {
            MapHelper.init(getContext().getApplicationContext(), mapView);
            isMapHelperLoad = true;
        }
        // Layers are added only after one of the two branches has made MapHelper ready.
        MapHelper.getInstance().initSatellite(mapLoadUuid);
        MapHelper.getInstance().initConfigLayer(mapLoadUuid);
        MapHelper.getInstance().locateToMyArea(mapView);
        view.findViewById(R.id.fragment_map_mgr_layer).setOnClickListener(v -> MapHelper.getInstance().showChosePop(v, mapLoadUuid));
    }

    @Override
    public void onDestroyView() {
        if (isMapHelperLoad) {
            // This page created MapHelper, so it tears the whole helper down.
            MapHelper.onDestroy();
        } else {
            // Another page owns MapHelper, so only this page's map cache is released and the
            // helper is left running.
            MapHelper.clearCache(mapLoadUuid);
        }
        super.onDestroyView();
    }
}
