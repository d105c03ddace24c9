/*
 * Declares the MVP trio for the work screen: the presenter fetches a count and submits a land-use
 * application, and the view receives the count through afterRefreshNum.
 */
package com.garralin.cq_work.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface WorkFragContract {

    interface WorkPresenterContract extends BasePresenter<WorkViewContract> {
        void getSum();

        void addLandUseApply(String wkt, int type);
    }

    interface WorkViewContract extends BaseView {
        void afterRefreshNum(int num, String errorMsg);
    }


    interface WorkModelContract extends IModel<WorkPresenterContract> {

    }
}
