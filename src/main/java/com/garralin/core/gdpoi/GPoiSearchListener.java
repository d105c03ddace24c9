/*
 * Receives asynchronous input-tip and POI-search callbacks and pushes successful results into list
 * adapters registered beforehand. Tip lists go to the tip adapter and POI result pages to the
 * result adapter. A callback is dropped when its adapter has not been registered.
 */
package com.garralin.core.gdpoi;

import android.util.Log;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class GPoiSearchListener implements
        Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    /**
     * Both fields use the raw type, so list element types are not checked at compile time: this
     * adapter must bind PoiItem and the tip adapter must bind Tip.
     */
    private SimpleAdapter resAdapter;
    private SimpleAdapter tipAdapter;

    public void registTip(SimpleAdapter tipAdapter) {
        this.tipAdapter = tipAdapter;
    }

    public void registResPoi(SimpleAdapter resAdapter) {
        this.resAdapter = resAdapter;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is the success code of the search services
        if (rCode == 1000) {
            if (tipAdapter != null) {
                tipAdapter.setDatas(list);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        if (resultCode == 1000) {
            if (resAdapter != null) {
                resAdapter.setDatas(result.getPois());
            }
            Log.i("poiResult",result.getPois().toString());
        }
    }

    /**
     * Single-item results, such as those of an ID lookup, are ignored.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
