package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.DeptBean;

import java.util.List;

/**
 * Description:注册相关协议
 */
public interface RegistContract {
    interface RegistPresenterContract extends BasePresenter<RegistViewContract> {
        /**
         * Submits the form fields together with regionCode, deptNo and deptName. The result comes
         * back through showAfterRegist.
         */
        void regist(String userName, String password, String phoneNum, String verifyCode,
                    String regionCode, String deptNo, String deptName);

        void getOrganizationByRegionCode(String areaCode);

        /**
         * Same lookup narrowed by regionType. Both overloads fill the list through showDeptPop.
         */
        void getOrganizationByRegionCode(String areaCode, String regionType);

        void getVerifyCode(String tel);
    }

    interface RegistViewContract extends BaseView {
        void showDeptPop(List<DeptBean> beanList);

        void showLoading(String msg);

        void hideLoading();

        void showAfterSendVerifyCode(boolean success, String msg);

        void showAfterRegist(boolean success, String msg);
    }

    interface RegistModelContract extends IModel<RegistPresenterContract> {

    }
}
