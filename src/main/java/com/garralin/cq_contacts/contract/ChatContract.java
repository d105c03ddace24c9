package com.garralin.cq_contacts.contract;

import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.DownloadInfo;
import com.garralin.cq_contacts.bean.Notice;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.download.DownloadProgressHandler;

import java.io.File;

/**
 * Groups the chat screen's view, presenter and model interfaces. The presenter is typed to
 * ChatViewContract through BasePresenter.
 */
public interface ChatContract {
    interface ChatViewContract extends BaseView{
        void afterDownloadChatFile(File file, String fileFormat);
        void refreshData();
        void refreshMessageState(String msgId, int msgState);
        void dismissProgressLoading(File file, String fileFormat);
        void updateProgressLoading(DownloadInfo downloadInfo);
        /**
         * isFromServer is passed on so the view can tell the two sources apart.
         */
        void afterGetWorkGroup(WorkGroup workGroup, boolean isFromServer);
        void afterGetNotice(Notice message);
        void afterGetPerson(Personal personal, boolean isFriend);
    }

    interface ChatPresenterContract extends BasePresenter<ChatViewContract>{
        /**
         * Progress is reported through the handler passed in; the view also has
         * updateProgressLoading and dismissProgressLoading.
         */
        void downloadChatFile(String chatContent, String sessionId,String msgId, String sessionType, DownloadProgressHandler downloadProgressHandler);
        /**
         * Takes both a server-side lastMsgId and a localLastMsgId.
         */
        void pullHistoryMessage(int loadCount, String targetId, String lastMsgId, String localLastMsgId);
        void unChatPresenterSubscribe();
        void getWorkGroupById(String sessionId, boolean isPullHome);
        void getNoticeById(String noticeId);
        void searchUserById(String receiverId, boolean isPullHome);
        void syncTask(String bizId, String applyName, String sessionId);
        void previewShareConfigTask(String bizId, String configTaskId, String tableId);
        /**
         * The only presenter call here that returns its result directly; the others return void.
         */
        LowerTaskNote getLowerTaskNodeByBizId(String bizId);
    }

    interface ChatModelContract extends IModel<ChatPresenterContract> {

    }
}
