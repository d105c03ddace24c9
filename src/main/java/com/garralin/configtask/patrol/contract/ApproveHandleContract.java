/*
 * Ties a model, a view and a presenter together for handling one approval step. The view is asked
 * to confirm through submitApprove and is told of success through submitSuccess. The presenter
 * checks the audit user, submits or rejects a record, and pushes an approval onward, with the
 * record bean and handle type carried through to the success callback.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface ApproveHandleContract {
    interface ApproveHandleModelContract extends IModel<ApproveHandlePresenterContract> {
    }

    interface ApproveHandleViewContract extends BaseView {
        void submitApprove(int type, String description);
        void submitSuccess(ApproveRecordBean recordBean, int handleType);
    }

    interface ApproveHandlePresenterContract extends BasePresenter<ApproveHandleViewContract> {
        void checkAuditUser(String tbId, int type);
        void submitApproveRecord(String taskid, String tbid, String approveUser, String description, int nextstep, int option, String remark, int sjlx, int stepindex, String stepname, int userRole,ApproveRecordBean recordBean, int handleType);
        void rejectTask(String tbid, String taskid, String reason, String rolename, String itemId, ApproveRecordBean recordBean, int handleType);
        void pushApprove(String taskId, String tbId);
    }
}
