/*
 * Groups the map screen's model, view and presenter interfaces; the model is typed to the
 * presenter, the presenter to the view.
 */
package com.garralin.core.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * 地图contract
 */
public interface MapContract {

    interface MapModelContract extends IModel<MapPresenterContract> {
    }

    interface MapViewContract extends BaseView {
    }

    interface MapPresenterContract extends BasePresenter<MapViewContract> {
    }
}
