/*
 * Declares a reduced list-selection contract. The view shows and appends TaskTuban pages, tracks
 * an upload dialog through long byte counts, is told when sending finishes, and receives a share
 * id and JSON. The presenter fetches groups and filtered pages, shares items with a single
 * receiver string, and returns LowerTaskNote entries.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskTubanListSelectContract {
    interface TaskTubanListSelectViewContract extends BaseView{

        void showTbs(List<TaskTuban> tubans, boolean hasMore);

        void loadMoreTbs(List<TaskTuban> tubans, boolean hasMore);

        public abstract void updateUploadDialogProgress(long sentByte);

        public abstract void setUploadDialogTotalSize(long totalSize);

        void onSendFinish();

        void closeUploadDialog();

        /**
         * Takes only a share id and JSON, whereas the list contract's sendShareTuban adds five
         * more strings.
         */
        void sendShareTuban(String shareId, String shareJson);
    }

    interface TaskTubanListSelectModelContract extends IModel<TaskTubanListSelectPresenterContract> {

    }

    interface TaskTubanListSelectPresenterContract extends BasePresenter<TaskTubanListSelectViewContract>{
        List<TbTaskGroup> getListTbGroups(String taskId) throws Exception;

        /**
         * Has the same signature as getTubansByFilter in the list contract, including the int
         * offset and the throws clause.
         */
        void getTubansByFilter(String taskId, String regionFilterStr, String  filterSql, String  searchSql, boolean onlyMy, boolean sortDesc, int offset) throws Exception;

        /**
         * Takes only the items, a task id and a receiver, unlike the longer share signature in the
         * list contract.
         */
        void shareTaskTbs(List<TaskTuban> taskTbs, String taskId, String receiver);

        List<LowerTaskNote> getLowerTaskNodeList();

        void getOOSinfo();
    }
}
