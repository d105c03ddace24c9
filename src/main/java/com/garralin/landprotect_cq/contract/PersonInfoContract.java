/*
 * MVP contract for the profile page. The presenter unregisters, logs out, or requests a WeChat
 * token from appId, appSecret and code. The view has success callbacks for unregister, logout and
 * WeChat binding, the last carrying an openId.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:个人资料相关协议
 */
public interface PersonInfoContract {
    interface PersonInfoPresenterContract extends BasePresenter<PersonInfoViewContract> {

        void unregister();

        void logout();

        void getWxToken(String appId, String appSecret, String code);
    }

    interface PersonInfoViewContract extends BaseView {

        void unregisterSuccess();

        void logoutSuccess();

        void bindWxSuccess(String openId);
    }

    interface PersonInfoModelContract extends IModel<PersonInfoPresenterContract> {
    }
}
