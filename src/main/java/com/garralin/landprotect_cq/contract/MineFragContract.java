/*
 * MVP contract for the personal center. The presenter uploads a head image file or its URL,
 * fetches the work count and points, and handles a QR login result. The view refreshes the head
 * image from a URL and shows both counts as ints.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:个人中心相关协议
 */
public interface MineFragContract {

    public interface MineFragPresenterContract extends BasePresenter<MineFragViewContract> {
        void uploadHead(String filePath);

        void uploadHeadImgUrl(String url);

        void getWorkNum();

        void loginQRCode(String result);

        //获取积分
        void getJf();
    }

    public interface MineFragViewContract extends BaseView {
        void refreshHeadImg(String headUrl);

        void showWorkNum(int workNB);
        void showJf(int jf);

    }

    public interface MineFragModelContract extends IModel<MineFragPresenterContract> {

    }
}
