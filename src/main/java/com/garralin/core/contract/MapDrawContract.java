/*
 * Groups the model, view and presenter interfaces for map drawing; none adds members, the model
 * being typed to the presenter, the presenter to the view.
 */
package com.garralin.core.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * mapdraw包下使用的contract
 */
public interface MapDrawContract {

    interface MapDrawModelContract extends IModel<MapDrawPresenterContract> {
    }

    interface MapDrawViewContract extends BaseView {
    }

    interface MapDrawPresenterContract extends BasePresenter<MapDrawViewContract> {

    }
}
