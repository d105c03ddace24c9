/*
 * Groups the view, presenter and model interfaces of the ConfigTaskHome MVP feature, with the
 * presenter bound to this view and the model to this presenter.
 */
package com.garralin.configtask.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface ConfigTaskHomeContract {
    interface ConfigTaskHomeViewContract extends BaseView {
    }

    interface ConfigTaskHomePresenterContract extends BasePresenter<ConfigTaskHomeViewContract> {
        /**
         * Only the presenter adds operations; all three take no arguments and return nothing.
         */
        void getConfigEnumDb();

        void downRegionDB();

        void initPatrolPermission();
    }

    interface ConfigTaskHomeModelContract extends IModel<ConfigTaskHomePresenterContract> {
    }
}
