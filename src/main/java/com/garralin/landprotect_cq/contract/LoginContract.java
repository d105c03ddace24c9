package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.GwLoginInfo;

/**
 * Description:登录页面的协议
 */
public interface LoginContract {

    /**
     * Covers login, third-party registration, verification codes and a two-step WeChat flow that
     * gets the token first and the user info second.
     */
    public interface LoginPresenterContract extends BasePresenter<LoginViewContract> {
        void login(GwLoginInfo loginInfo);

        String getLocalVersion();

        void getOssInfo();

        void registerOther(String name,String password,String phone,String verifyCode,String type);

        void getVerifyCode(String tel);

        /**
         * The access token and openid obtained here are what getWxUserInfo takes.
         */
        void getWxToken(String appId, String appSecret, String code);

        void getWxUserInfo(String accessToken, String openId);

    }

    public interface LoginViewContract extends BaseView {

        /**
         * 在线登录显示
         *
         * @param success
         * @param msg
         */
        void afterOnlineLogin(boolean success, String msg);

        void hideLoadingDlg();

        /**
         * 验证码显示
         *
         * @param success
         * @param msg
         */
        void showAfterSendVerifyCode(boolean success, String msg);

        /**
         * Reports the WeChat outcome along with the user name, password, access token and openid,
         * or the error message.
         */
        void afterWxLogin(boolean success, String userName, String passWord, String accessToken, String openid,String errorMsg);
    }

    public interface LoginModelContract extends IModel<LoginPresenterContract> {

    }
}
