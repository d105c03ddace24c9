/*
 * MVP contract for applying for patrol duty. The presenter fetches roles for a user level and
 * departments and communities for a region code, then submits the chosen values through
 * applyPatrol. The view declares popups for role, department and community lists and an
 * applySuccess callback. The model interface adds nothing to IModel.
 */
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
    public interface ApplyPatrolPresenterContract extends BasePresenter<ApplyPatrolViewContract> {
        /**
         * userLevel is the same int code that applyPatrol later takes.
         */
        void getUserRoleList(int userLevel);

        void getOrganizationByRegion(String regionCode);

        void getCommunityList(String regionCode);

        /**
         * The ids and names are passed as strings, and userLevel as an int code.
         */
        void applyPatrol(String regionCode, String deptId, String postName, String userName, String rname, int userLevel, String roleId,String communityIds);
    }

    public interface ApplyPatrolViewContract extends BaseView {
        void showUserRolePop(List<UserRoleBean> beanList);

        void showDeptPop(List<DeptBean> deptBeanList);

        void showCommunityPop(List<CommunityBean> communityBeanList);

        void applySuccess();
    }

    public interface ApplyPatrolModelContract extends IModel<ApplyPatrolPresenterContract> {

    }
}
