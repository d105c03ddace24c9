/*
 * An MVP contract for the main contacts screen, which covers friends, pending friend requests,
 * departments by region, work groups, QR codes and the local chat list. Server operations are void
 * and report back through the view's refresh and show methods. The local database operations
 * getChatBasics and getAllMessageNum return their results synchronously. The model interface adds
 * no methods beyond IModel.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.util.List;

public interface ContactsContract {
    interface ContactsViewContract extends BaseView{
        void refreshReqList(List<Personal> personals);
        void refreshFragment(List<Personal> personals);
        void refreshWorkGroupFragment(List<WorkGroup> workGroups);
        /**
         * Receives people and regions together, so one region query fills both parts of the
         * department page.
         */
        void refreshDepFragment(List<Personal> personals, List<RegionBean> regionBeans);
        void refreshSearchDepFragment(List<Personal> personals);
        void dismissRefreshView();
        void refreshSearchWorkGroupFragment(List<WorkGroup> workGroups);
        /**
         * Receives the QR image as raw bytes, not as a decoded bitmap.
         */
        void showQRDialog(byte[] qrBitmap);
        void showSearchPersonInfo(Personal personal);
        void refreshUserImg(String imgUrl);
        /**
         * Ends the message list's refresh indicator, separate from dismissRefreshView, which is
         * used for the contact lists.
         */
        void stopMsgRefresh();
        void refreshSelectedAppRegionList(List<RegionBean> regionBeans);
    }

    interface ContactsPresenterContract extends BasePresenter<ContactsViewContract>{
        void getFriendListFromServer();
        void getWaitApplyFriendListFromServer();
        /**
         * Takes a region code, the same kind of key as getSelectedAppRegionListFromServer, whose
         * regions come back through refreshSelectedAppRegionList.
         */
        void getDepListFromServer(String regionCode);
        void searchWorkGroupInfoToServer(String qrContent);
        void getSearchUserOrgRelationListFromServer(String keyWord);
        /**
         * page and rows select the page; isSearch sends the result to
         * refreshSearchWorkGroupFragment instead of refreshWorkGroupFragment.
         */
        void getWorkGroupListFromServer(int page, int rows, String keyWord, boolean isSearch);
        void applyWorkGroupByQRCode(String qrContent);
        void getAppQRCode(String apkPath);
        void loginQRCode(String qrCode);
        void getSelectedAppRegionListFromServer(String regionCode);

        /**
         * 本地数据库操作
         */
        List<ChatBasic> getChatBasics();
        /**
         * Removes a conversation entry together with its messages.
         */
        void deleteBasicAndMessage(ChatBasic basic);
        void clearAllMessageNew();
        int getAllMessageNum();
        void getPath(String path);
    }

    interface ContactsModelContract extends IModel<ContactsPresenterContract> {

    }
}
