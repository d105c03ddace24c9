/*
 * An MVP contract for the chat screen. The presenter starts file downloads, history pulls, task
 * sync and previews, and group, notice and user look-ups, and the view exposes callbacks for their
 * results and progress. getWorkGroupById and searchUserById each take a boolean (sendMsg,
 * callPhone) that has a same-named counterpart in afterGetWorkGroup and afterGetPerson, so the
 * caller's intent can travel with the result. The model interface adds no methods beyond IModel.
 */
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

public interface ChatContract {
    interface ChatViewContract extends BaseView{
        void afterDownloadChatFile(File file, String fileFormat);
        void refreshData();
        /**
         * Keyed by the same message id that downloadChatFile, syncTask and previewShareConfigTask
         * receive.
         */
        void refreshMessageState(String msgId, int msgState);
        void dismissProgressLoading(File file, String fileFormat);
        /**
         * A progress callback during a download, unlike afterDownloadChatFile and
         * dismissProgressLoading, which both receive the finished file and its format.
         */
        void updateProgressLoading(DownloadInfo downloadInfo);
        /**
         * sendMsg is passed on from getWorkGroupById; true opens the group detail for sending a
         * message.
         */
        void afterGetWorkGroup(WorkGroup workGroup, boolean sendMsg);
        void afterGetNotice(Notice message);
        void afterGetPerson(Personal personal, boolean callPhone);
    }

    interface ChatPresenterContract extends BasePresenter<ChatViewContract>{
        void downloadChatFile(String url, String savePath,String name, String msgId, DownloadProgressHandler progressHandler);
        /**
         * Takes the chat type and the session's accid; name and icon are passed on with the pulled
         * messages.
         */
        void pullHistoryMessage(int sessionType, String accid, String name, String icon);
        /**
         * Releases the presenter's subscriptions; it is the presenter's counterpart to the start
         * calls above.
         */
        void unChatPresenterSubscribe();
        void getWorkGroupById(String groupId, boolean sendMsg);
        void getNoticeById(String noticeId);
        void searchUserById(String accid, boolean callPhone);
        void syncTask(String bizId, String shareId, String msgId);
        void previewShareConfigTask(String bizId, String shareId, String msgId);
        /**
         * The only presenter method here that returns a value directly instead of reporting
         * through the view.
         */
        LowerTaskNote getLowerTaskNodeByBizId(String bizId);
    }

    interface ChatModelContract extends IModel<ChatPresenterContract> {

    }
}
