package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.JfInfo;

import java.util.List;

/**
 * Description:积分明细相关协议
 */
public interface JfDetailContract {
    public interface JfDetailPresenterContract extends BasePresenter<JfDetailViewContract> {

        /**
         * skip and limit page the list. The two booleans choose whether loading and load errors
         * are shown.
         */
        public void getJfList(boolean showLoadErr, int skip, int limit, boolean showLoading);
    }

    public interface JfDetailViewContract extends BaseView {

        /**
         * noData tells the view there are no records to show.
         */
        public void showJfList(List<JfInfo> jfList, boolean noData);
    }

    public interface JfDetailModelContract extends IModel<JfDetailPresenterContract> {

    }

}
