/*
 * Declares the contract for a map screen of TaskTuban items. Unlike the list contract, the
 * presenter's queries return lists of TaskTuban directly, and the view has no showTbs, paging or
 * region methods. Most queries and edits declare throws Exception. addRecords, checkRecordByTbIds,
 * getTaskName, receiveTbsInDb and getLowerTaskNote do not.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskTubanMapContract {
    interface TaskTubanMapViewContract extends BaseView{

        void leaveSelMode();

        void showLoading(String msg);

        void hideLoading();

        void refreshData();

        void receiveTaskState(List<TaskTuban> tubanList);

        void hasReceivedTask(List<TaskTuban> tubanList);
    }

    interface TaskTubanMapModelContract extends IModel<TaskTubanMapPresenterContract> {

    }

    interface TaskTubanMapPresenterContract extends BasePresenter<TaskTubanMapViewContract>{

        /**
         * The selection arguments are passed as a String array, with the limit alongside them.
         */
        List<TaskTuban> getTaskTubans(String taskId, String selection, String[] selectionArgs, String limit) throws Exception;

        /**
         * Takes only a task id, with no item id, and returns a single TaskTuban.
         */
        TaskTuban getTaskTuban(String taskId) throws Exception;

        /**
         * getAllTaskTubans and getMyTaskTubans share one signature, matching the paired count
         * methods below.
         */
        List<TaskTuban> getAllTaskTubans(String taskId) throws Exception;


        List<TaskTuban> getMyTaskTubans(String taskId) throws Exception;


        /**
         * Returns the matches as a list, whereas the list contract's searchTbsByStr returns void.
         */
        List<TaskTuban> search(String taskId, String keyword) throws Exception;

        boolean deleteTbs(String taskId,List<TaskTuban> taskTubans)  throws Exception;

        TaskTuban createNewTuban(String taskId) throws Exception;

        void addRecords(String taskId, List<TaskTuban> taskTubans);

        void checkRecordByTbIds(String taskId,List<TaskTuban> taskTubans);

        List<TbTaskGroup> getListTbGroups(String taskId) throws Exception;

        List<TbTaskGroup> getSearchTbTaskGroups(String taskId) throws Exception;

        /**
         * Counts take only a task id, unlike the list contract, where a region filter narrows the
         * count.
         */
        int getAllTaskTubanNum(String taskId) throws Exception;

        int getMyTaskTubanNum(String taskId) throws Exception;

        String getTaskName(String taskId);

        void receiveTbsInDb(String taskId, List<TaskTuban> tubans);

        /**
         * Looks up by task id alone, like getTaskNoteByBizId in the list contract, and has no
         * throws clause.
         */
        LowerTaskNote getLowerTaskNote(String taskId);
    }
}
