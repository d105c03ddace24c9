/*
 * An MVP contract for picking recipients when a task is shared. It offers the same candidate
 * sources as CreateWorkGroupContract (friends, departments, region pages and keyword search) and
 * adds work-group lists, but has no add, remove or create operations. getWorkGroupListFromServer
 * takes int paging and a search flag, while getUserListByRegionCodeFromServer takes string paging.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.util.List;

public interface PersonnelSelectionTaskSharedContract {
    interface PersonnelSelectionTaskSharedViewContract extends BaseView{
        void refreshContactsFragment(List<Personal> personals);
        void refreshWorkGroupFragment(List<WorkGroup> workGroups);
        void refreshPoliticalFragment(List<Personal> personals);
        void refreshSearchWorkGroupFragment(List<WorkGroup> workGroups);
        void refreshSearchDepFragment(List<Personal> personals);
        void dismissRefreshView();
        void showRefreshView();
        /**
         * Receives the chosen people and the recorded friend list, like getSuccess in
         * CreateWorkGroupContract.
         */
        void getSuccess(List<Personal> selectPerson, List<Personal> recordFriendPersons);
    }

    interface  PersonnelSelectionTaskSharedPresenterContract extends BasePresenter<PersonnelSelectionTaskSharedViewContract>{
        void getWorkGroupListFromServer(int page, int rows, String keyWord, boolean isSearch);

        void getSearchUserOrgRelationListFromServer(String keyWord);

        void getFriendListFromServer(List<Personal> myPersonList);

        void getDepPersonListFromServer();

        void getUserListByRegionCodeFromServer(String page, String rows, String regionCode);

    }

    interface PersonnelSelectionTaskSharedModelContract extends IModel<PersonnelSelectionTaskSharedPresenterContract> {

    }
}
