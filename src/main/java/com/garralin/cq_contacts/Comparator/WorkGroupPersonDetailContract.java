/*
 * Groups the view, presenter and model interfaces for a work group member detail screen. The
 * presenter takes the member and group ids for each action. The view receives one success callback
 * each for removing a member, adding an admin and removing an admin. Adding a friend has no
 * matching view callback here.
 */
package com.garralin.cq_contacts.Comparator;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface WorkGroupPersonDetailContract {
    interface WorkGroupPersonDetailViewContract extends BaseView {
        void removePersonSuccess();
        void addAdminSuccess();
        void removeAdminSuccess();
    }

    interface WorkGroupPersonDetailPresenterContract extends BasePresenter<WorkGroupPersonDetailViewContract> {
        void removePersonFromWorkGroup(String personalId, String workGroupId);
        void addAdminToWorkGroup(String workGroupId, String personalId);
        void removeAdminToWorkGroup(String workGroupId, String personalId);
        void addFriendToServer(String id, String desc);
    }

    /**
     * Declares no methods of its own; it only ties IModel to the presenter contract above.
     */
    interface WorkGroupPersonDetailModelContract extends IModel<WorkGroupPersonDetailContract.WorkGroupPersonDetailPresenterContract>
    {

    }
}
