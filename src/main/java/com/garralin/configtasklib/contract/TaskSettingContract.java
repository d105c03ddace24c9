/*
 * Declares the interfaces for a task setting screen. The view receives two LowerTaskNote lists,
 * current and ready, through initRecycle. The presenter's getLowerTaskNoteList takes no arguments
 * and returns void, and the model interface adds nothing to IModel.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskSettingContract {

    interface TaskSettingViewContract extends BaseView{

        void initRecycle(List<LowerTaskNote> currentTask, List<LowerTaskNote> readyTasks);
    }

    interface TaskSettingModelContract extends IModel<TaskSettingPresenterContract>{

    }

    interface TaskSettingPresenterContract extends BasePresenter<TaskSettingViewContract>{

        void getLowerTaskNoteList();
    }

}
