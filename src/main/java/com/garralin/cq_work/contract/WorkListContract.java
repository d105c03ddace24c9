/*
 * Declares the MVP trio for a paged work list: the presenter takes filter and sort strings with a
 * page number and page size, and the view gets the resulting beans or an error message.
 */
package com.garralin.cq_work.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_work.bean.WorkListBean;

import java.util.List;

public interface WorkListContract {

    interface WorkListPresenterContract extends BasePresenter<WorkListViewContract> {
        void getWorkList(String filterParam, String sortParam, int page, int rows);
    }

    interface WorkListViewContract extends BaseView {
        void afterGeWorkList(List<WorkListBean> beans, String errorMsg);
    }


    interface WorkListModelContract extends IModel<WorkListPresenterContract> {
    }
}
