/*
 * An MVP contract for a work group's detail page: loading it, deleting it, leaving it, messaging
 * its members and looking up a member. Each presenter call has a matching view success or display
 * callback.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;

public interface WorkGroupDetailContract {
    interface WorkGroupDetailViewContract extends BaseView{
        void afterGetWorkGroup(WorkGroup workGroup);
        void deleteSuccess();
        void quitSuccess();
        void sendMsgSuccess(String text);

        /**
         * Receives two people, the group admin and the person searched for, while
         * searchWorkGroupInfoToServer is given only one.
         */
        void showSearchPersonInfo(Personal adminPersonal, Personal personal);
    }

    interface WorkGroupDetailPresenterContract extends BasePresenter<WorkGroupDetailViewContract>{
        void getWorkGroupById(String sessionId);
        void deleteWorkGroup(String sessionId);
        /**
         * Needs both the session and the user id of the member who leaves.
         */
        void quitWorkGroupFromServer(String sessionId, String userId);
        void sendMsgToGroupMembers(String targetId, String content, String workGroupId);
        void searchWorkGroupInfoToServer(Personal person);
    }

    interface WorkGroupDetailModelContract extends IModel<WorkGroupDetailPresenterContract> {

    }
}
