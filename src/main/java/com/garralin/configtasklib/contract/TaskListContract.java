package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskListContract {
    interface TaskListViewContract extends BaseView {
        void showTaskList(List<LowerTaskNote> notes);


    }

    interface TaskListModelContract extends IModel<TaskListPresenterContract> {

    }

    interface TaskListPresenterContract extends BasePresenter<TaskListViewContract> {
        LowerTaskNote getSnapTask();

        /**
         * The version is a plain int, so valid values are not checked by the type system.
         */
        void loadTaskAndSyn(String taskId, String localPath, int version);

        /**
         * Overloaded by argument count only. This form takes a class id; the two-argument form
         * takes a class id and a task name filter.
         */
        void synTaskList(String classId);

        void synTaskList(String classId, String taskName);

        void downRegionDB();

        void getConfigEnumDb();
    }
}
