/*
 * The presenter resolves the patrol bizId and fetches overall figures for a given bizId, which the
 * view shows through setData. The view can also open the approval list for a bizId.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.PatrolStatisticsNumBean;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface PatrolStatisticContract {
    interface PatrolStatisticModelContract extends IModel<PatrolStatisticPresenterContract> {

    }

    interface PatrolStatisticViewContract extends BaseView {
        void showApproveList(String patrolBizId);
        void setData(PatrolStatisticsNumBean bean);
    }

    interface PatrolStatisticPresenterContract extends BasePresenter<PatrolStatisticViewContract> {
        void getPatrolBizIdFromServer();

        String getPatrolBizId();

        void getOverallData(String patrolBizId);
    }
}
