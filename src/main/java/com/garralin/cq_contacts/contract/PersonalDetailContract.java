/*
 * An MVP contract for a person's detail page, with server calls to add or delete a friend. Only
 * deletion has a success callback in the view.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface PersonalDetailContract {
    interface PersonalDetailViewContract extends BaseView{
        void deleteSuccess();
    }

    interface PersonalDetailPresenterContract extends BasePresenter<PersonalDetailViewContract>{
        /**
         * applyReason carries the request text, the same kind of field as Personal.applyReason.
         */
        void addFriendToServer(String fId, String applyReason);
        void deleteFriendToServer(String fId);
    }

    interface PersonalDetailModelContract extends IModel<PersonalDetailPresenterContract> {

    }
}
