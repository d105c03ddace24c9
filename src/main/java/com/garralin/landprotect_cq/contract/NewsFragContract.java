/*
 * MVP contract for the news center: getNewsUrl takes no arguments, and the view receives a single
 * address string through showNews.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:消息中心 协议
 */
public interface NewsFragContract {

    public interface NewsPresenterContract extends BasePresenter<NewsViewContract> {

        void getNewsUrl();
    }

    public interface NewsViewContract extends BaseView {
        void showNews(String gwNewUrl);
    }

    public interface NewsModelContract extends IModel<NewsPresenterContract> {

    }
}
