/*
 * An MVP contract for building a work group or changing its members. The presenter loads
 * candidates from friends, departments, region pages or a keyword search into the view's
 * fragments. It then adds or removes members of an existing session, or checks and creates a new
 * group. Success callbacks report each outcome.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.util.List;

public interface CreateWorkGroupContract {
    interface CreateWorkGroupViewContract extends BaseView{
        void refreshContactsFragment(List<Personal> personals);
        void refreshPoliticalFragment(List<Personal> personals);
        void refreshSearchDepFragment(List<Personal> personals);
        void dismissRefreshView();
        void showRefreshView();
        void addSuccess();
        void removeSuccess();
        void createSuccess(WorkGroup workGroup);
        /**
         * Receives both the chosen people and the recorded friend list, matching the list
         * getFriendListFromServer is given.
         */
        void getSuccess(List<Personal> selectPerson, List<Personal> recordFriendPersons);
    }

    interface CreateWorkGroupPresenterContract extends BasePresenter<CreateWorkGroupViewContract>{
        void getFriendListFromServer(List<Personal> myPersonList);
        void getDepPersonListFromServer();
        /**
         * The page number and page size are passed as strings.
         */
        void getUserListByRegionCodeFromServer(String pageNo, String pageSize, String regionCode);
        void getSearchUserOrgRelationListFromServer(String keyWord);
        void addPersonToWorkGroup(List<String> userId, String sessionId);
        void removePersonFromWorkGroup(List<String> userId, String sessionId);
        /**
         * Takes the same values as createWorkGroupToServer, but with the group name before accid
         * instead of after it, so keep the argument order straight.
         */
        void getWorkGroupSizeICreate(List<String> personalIds, String workGroupName,String accid);
        void createWorkGroupToServer(List<String> personalIds, String accid, String workGroupName);
    }

    interface CreateWorkGroupModelContract extends IModel<CreateWorkGroupPresenterContract> {

    }
}
