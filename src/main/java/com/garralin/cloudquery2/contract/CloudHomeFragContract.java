/*
 * Ties the home screen's presenter, model and view types together for the base MVP classes; none
 * of the three adds a method.
 */
package com.garralin.cloudquery2.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface CloudHomeFragContract {
    interface CloudHomePresenterContract extends BasePresenter<CloudHomeViewContract> {

    }
    interface CloudHomeModelContract extends IModel<CloudHomePresenterContract> {

    }
    interface CloudHomeViewContract extends BaseView {

    }

}
