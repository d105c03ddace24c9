/*
 * MVP contract for password reset by phone. The presenter requests a verification code for a
 * number, then submits the new password with that number and code. The view reports each step's
 * success flag and message and shows or hides a loading message.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description: 忘记密码相关的协议
 */
public interface ForgetPwdContract {

    interface ForgetPwdPresenterContract extends BasePresenter<ForgetPwdViewContract> {

        void getVerifyCode(String tel);

        void forgetPwd(String newPwd,String tel,String verifyCode);

    }

    interface ForgetPwdViewContract extends BaseView {


        void showAfterSendVerifyCode(boolean success, String msg);

        void showAfterModify(boolean success, String msg);

        void showLoading(String msg);

        void hideLoading();
     }

    interface ForgetPwdModelContract extends IModel<ForgetPwdPresenterContract>{
    }

}
