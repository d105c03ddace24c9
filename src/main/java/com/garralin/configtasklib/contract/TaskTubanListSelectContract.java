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

        void showTbs(List<TaskTuban> taskTuban, boolean isFromLocal);

        void loadMoreTbs(List<TaskTuban> tempDataList, boolean isFromLocal);

        /**
         * Interface methods are implicitly public and abstract, so these modifiers behave the same
         * as the bare declarations around them.
         */
        public abstract void updateUploadDialogProgress(long sentByte);

        public abstract void setUploadDialogTotalSize(long totalSize);

        void onSendFinish();

        void closeUploadDialog();

        /**
         * Only two string arguments, whereas the list contract's sendShareTuban takes seven.
         */
        void sendShareTuban(String emailIds, String noNetTelephone);
    }

    interface TaskTubanListSelectModelContract extends IModel<TaskTubanListSelectPresenterContract> {

    }

    interface TaskTubanListSelectPresenterContract extends BasePresenter<TaskTubanListSelectViewContract>{
        List<TbTaskGroup> getListTbGroups(String taskId) throws Exception;

        void getTubansByFilter(String taskId, String keyword, String  fcsqs, String  tbspzts, boolean isOrderByDistance, boolean userOnly, int page) throws Exception;

        /**
         * Takes only the items, a title and a context, unlike the longer share signature in the
         * list contract.
         */
        void shareTaskTbs(List<TaskTuban> commitItems, String title, String context);

        List<LowerTaskNote> getLowerTaskNodeList();

        void getOOSinfo();
    }
}
