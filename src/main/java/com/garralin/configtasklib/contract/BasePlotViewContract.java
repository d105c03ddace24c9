/*
 * Declares a view interface extending BaseView with three display callbacks: one takes a village
 * code string, one a JsonObject from the server, and one a RegionEntity.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.ui.base.BaseView;
import com.google.gson.JsonObject;

public interface BasePlotViewContract extends BaseView {
    void showVillageCode(String str);

    void showRegionFromServer(JsonObject jsonObject);

    void showXzqdmByLocation(RegionEntity regionEntity);
}
