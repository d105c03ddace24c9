/*
 * Groups the view, presenter and model interfaces of the ConfigMain MVP feature; none adds
 * members, and the type arguments bind the presenter to this view and the model to this presenter.
 */
package com.garralin.configtask.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface ConfigMainContract {
    interface ConfigMainViewContract extends BaseView {
    }

    interface ConfigMainPresenterContract extends BasePresenter<ConfigMainViewContract> {
    }

    interface ConfigMainModelContract extends IModel<ConfigMainPresenterContract> {
    }
}
