/*
 * Declares the view and presenter interfaces for a task detail screen, with an empty model
 * interface typed to the presenter. The view takes the tab list and drives an upload dialog
 * through its total size, progress, close and after-upload methods. The presenter loads tabs,
 * saves and fetches a TaskTuban, and uploads a list of them for a task.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskDetailContract {

    interface TaskDetailViewContract extends BaseView{
        void setTabs(List<TabTaskInfo> tabs);

        void updateUploadDialogProgress(long progress);

        void setUploadDialogTotalSize(long totalSize);

        void closeUploadDialog();

        void afterUpload();
    }

    interface TaskDetailModelContract extends IModel<TaskDetailPresenterContract>{

    }

    interface TaskDetailPresenterContract extends BasePresenter<TaskDetailViewContract>{
        void getTabs(String taskId);

        /**
         * save reports success as a boolean, while uploadDatas below returns void.
         */
        boolean save(String taskId, TaskTuban taskTuban);

        TaskTuban getTubanById(String taskId, String tbId);

        void getOOSinfo();


        List<TbTaskGroup> getTabTbGroups(String taskId);

        void uploadDatas(String taskId, List<TaskTuban> cacheUploads);

    }
}
