/*
 * Declares the contract for an upload screen. The model and the presenter both declare uploadDatas
 * with the same task id and TaskTuban list. The view has the same upload dialog methods as the
 * detail and select contracts: total size and progress as long values, plus close. It receives
 * un-uploaded and uploaded items separately, each paired with a task name.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskUploadFragContract {
    interface TaskUploadFragViewContract extends BaseView{

        void showUnUploadTubans(String taskName, List<TaskTuban> tubans);

        void showUploadedTubans(String taskName,List<TaskTuban> tubans);

        public abstract void updateUploadDialogProgress(long sentByte);

        public abstract void setUploadDialogTotalSize(long totalSize);

        void closeUploadDialog();

        void refreshData();
    }

    interface TaskUploadFragModelContract extends IModel<TaskUploadFragPresenterContract> {

        void uploadDatas(String taskId,List<TaskTuban> tubans);
    }

    interface TaskUploadFragPresenterContract extends BasePresenter<TaskUploadFragViewContract>{
        /**
         * Both loaders take a task id, return void and declare throws Exception.
         */
        void getUnUploadTaskTubans(String taskId) throws Exception;

        void getUploadedTaskTubans(String taskId) throws Exception;

        /**
         * Returns a String and may throw, unlike getTaskName in the map and list contracts, which
         * declares no exception.
         */
        String getBizName(String taskId) throws Exception;

        List<TbTaskGroup> getListTbGroups(String taskId) throws Exception;

        /**
         * Takes a GroupCode object, unlike getTabTbGroups in the detail contract, which takes only
         * a task id.
         */
        List<TbTaskGroup> getTbTaskGroupsByGroupCode(String taskId, GroupCode groupCode) throws Exception;

        void uploadDatas(String taskId, List<TaskTuban> cacheUploads);

        void getOOSinfo();
    }
}
