package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskListContract {
    interface TaskListViewContract extends BaseView {
        void showTaskList(List<LowerTaskNote> taskGroups);


    }

    interface TaskListModelContract extends IModel<TaskListPresenterContract> {

    }

    interface TaskListPresenterContract extends BasePresenter<TaskListViewContract> {
        LowerTaskNote getSnapTask();

        /**
         * The action is a plain int, so valid values are not checked by the type system.
         */
        void loadTaskAndSyn(String taskId, String taskType, int action);

        /**
         * Overloaded by argument count only. This form takes a task id; the two-argument form
         * takes a group id and a task type.
         */
        void synTaskList(String taskId);

        void synTaskList(String groupId, String taskType);

        void downRegionDB();

        void getConfigEnumDb();
    }
}
