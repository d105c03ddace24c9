package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

import java.util.List;

/**
 * Contract for the patrol task list, covering sign-in, track upload and zero reports.
 */
public interface PatrolTaskListContract {
    interface PatrolTaskListModelContract extends IModel<PatrolTaskListPresenterContract> {
    }

    interface PatrolTaskListViewContract extends BaseView {
        void showPatrolTaskList(List<PatrolTaskNetBean> patrolTaskNetBeans);

        void showPatrolTubanList(LowerTaskNote task, PatrolTaskNetBean patrolTaskNetBean, boolean upload);

        /**
         * type and pos tell the view which entry started patrolling.
         */
        void startPatrol(int type, int pos);

        void stopPatrol(int type);

        void showApproveList(String patrolBizId);

        void notifyZeroReport(int type);
    }

    interface PatrolTaskListPresenterContract extends BasePresenter<PatrolTaskListViewContract> {
        void getPatrolBizIdFromServer();

        String getPatrolBizId();
        /**
         * 获取当前负责人的巡检计划
         */
        void getPatrolConfigTask(PatrolTaskNetBean patrolTaskNetBean, boolean upload);

        void uploadTack(int type);

        void signIn(int type, double x, double y);

        /**
         * Tasks are queried by year and quarter within one patrolBizId.
         */
        void getPatrolTaskList(int year, int quarter, String patrolBizId);

        void loadTaskAndSyn(LowerTaskNote task, PatrolTaskNetBean patrolTaskNetBean, boolean upload);

        /**
         * The quarter is passed separately from the task bean.
         */
        void sendZeroReport(PatrolTaskNetBean patrolTaskNetBean, int quarter);

        /**
         * Builds the year choices from a year given as a string.
         */
        List<String> getYearArray(String year);
    }
}
