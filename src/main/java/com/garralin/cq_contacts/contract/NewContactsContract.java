/*
 * An MVP contract for handling incoming friend requests. The list position is passed into each
 * presenter call and handed back in afterIgnore or afterAgree, so the view can update that exact
 * row.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface NewContactsContract {
    interface NewContactsViewContract extends BaseView{
        void afterIgnore(int position);
        void afterAgree(int position);
    }

    interface NewContactsPresenterContract extends BasePresenter<NewContactsViewContract>{
        void ignoreAppleFriend(String friendConnectId, int position);
        /**
         * A single call covers both agreeing and refusing; refuseReason travels with it and
         * applies to the refusal case.
         */
        void isAgreeFriendApplyToServer(String friendConnectId, String refuseReason, boolean isAgree, int position);
    }

    interface NewContactsModelContract extends IModel<NewContactsPresenterContract> {

    }
}
