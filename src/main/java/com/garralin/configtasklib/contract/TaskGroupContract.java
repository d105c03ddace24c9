/*
 * Declares a view that receives a list of TaskGroup objects, a presenter whose loadTaskGroupInfos
 * takes no arguments and returns void, and an empty model interface typed to the presenter.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.TaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskGroupContract {
    interface TaskGroupViewContract extends BaseView{
        void loadGroupInfos(List<TaskGroup> taskGroups);

    }

    interface TaskGroupModelContract extends IModel<TaskGroupPresenterContract>{

    }

    interface TaskGroupPresenterContract extends BasePresenter<TaskGroupViewContract>{
        void loadTaskGroupInfos();

    }
}
