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
         * pageIndex and pageSize page the list. isIncome chooses income or spending records, and
         * isAppend is handed on to showJfList.
         */
        public void getJfList(boolean isIncome, int pageIndex, int pageSize, boolean isAppend);
    }

    public interface JfDetailViewContract extends BaseView {

        /**
         * isAppend is the flag given to getJfList.
         */
        public void showJfList(List<JfInfo> jfList, boolean isAppend);
    }

    public interface JfDetailModelContract extends IModel<JfDetailPresenterContract> {

    }

}
