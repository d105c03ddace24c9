package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.CommunityBean;
import com.garralin.landprotect_cq.bean.DeptBean;
import com.garralin.landprotect_cq.bean.UserRoleBean;

import java.util.List;

/**
 * Description:申请巡图协议
 */
public interface ApplyPatrolContract {
    /**
     * Loads the role, department and community choices for the patrol request form, then submits
     * it.
     */
    public interface ApplyPatrolPresenterContract extends BasePresenter<ApplyPatrolViewContract> {
        void getUserRoleList(int roleType);

        void getOrganizationByRegion(String regionCode);

        void getCommunityList(String regionCode);

        /**
         * Start and finish times are passed as strings, and occupation as an int code.
         */
        void applyPatrol(String startTimeStr, String finishTimeStr, String patrolTask, String address, String apReason, int occupation, String community,String departMent);
    }

    public interface ApplyPatrolViewContract extends BaseView {
        void showUserRolePop(List<UserRoleBean> beanList);

        void showDeptPop(List<DeptBean> deptBeanList);

        void showCommunityPop(List<CommunityBean> communityBeanList);

        /**
         * Called once the patrol request has been accepted.
         */
        void applySuccess();
    }

    public interface ApplyPatrolModelContract extends IModel<ApplyPatrolPresenterContract> {

    }
}
