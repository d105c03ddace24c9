/*
 * Links an empty model, view and presenter through their generic parameters, each adding nothing
 * to IModel, BaseView and BasePresenter.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface PatrolApproveDetailContract {
    interface ApproveDetailModelContract extends IModel<ApproveDetailPresenterContract> {
    }

    interface ApproveDetailViewContract extends BaseView {
    }

    interface ApproveDetailPresenterContract extends BasePresenter<ApproveDetailViewContract> {
    }
}
