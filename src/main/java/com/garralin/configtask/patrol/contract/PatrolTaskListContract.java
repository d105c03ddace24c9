/*
 * Drives a paged patrol task list. The presenter pages tasks by year, loads and syncs a task's
 * tubans, signs in, uploads tracks and sends zero reports. The view shows the task list and a
 * task's tuban list and updates single rows. Row-level calls carry the list position so the view
 * can update just that entry.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

import java.util.List;

public interface PatrolTaskListContract {
    interface PatrolTaskListModelContract extends IModel<PatrolTaskListPresenterContract> {
    }

    interface PatrolTaskListViewContract extends BaseView {
        void showPatrolTaskList(List<PatrolTaskNetBean> patrolTaskNetBeans);

        void showPatrolTubanList(LowerTaskNote task, PatrolTaskNetBean patrolTaskNetBean, boolean showSignTab);

        /**
         * signId and position tell the view which entry started patrolling.
         */
        void startPatrol(int signId, int position);

        void stopPatrol(int position);

        void showApproveList(String patrolBizId);

        void notifyZeroReport(int position);
    }

    interface PatrolTaskListPresenterContract extends BasePresenter<PatrolTaskListViewContract> {
        void getPatrolBizIdFromServer();

        String getPatrolBizId();
        /**
         * 获取当前负责人的巡检计划
         */
        void getPatrolConfigTask(PatrolTaskNetBean patrolTaskNetBean, boolean showSignTab);

        void uploadTack(int position);

        /**
         * Takes the row position together with the longitude and latitude of the sign-in point.
         */
        void signIn(int position, double lon, double lat);

        /**
         * Tasks are queried a page at a time within one year.
         */
        void getPatrolTaskList(int page, int pageSize, String year);

        void loadTaskAndSyn(LowerTaskNote task, PatrolTaskNetBean patrolTaskNetBean, boolean showSignTab);

        /**
         * The list position is passed separately from the task bean.
         */
        void sendZeroReport(PatrolTaskNetBean patrolTaskNetBean, int position);

        /**
         * Returns a list of year strings derived from the given year.
         */
        List<String> getYearArray(String year);
    }
}
