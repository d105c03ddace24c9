/*
 * MVP contract for the report history list. The presenter loads one page of reports by keywords,
 * sort type and status, with a flag for cached results, and deletes a report. The view takes a
 * page through showReports and a row position through afterDelSuccess.
 */
package com.garralin.cq_report.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.bean.SortType;
import com.garralin.cq_report.bean.ReportBean;

import java.util.List;

public interface ReportHistoryContract {

    interface ReportHistoryPresenterContract extends BasePresenter<ReportHistoryViewContract> {

        void getReportList(String keyWords,SortType sortType,int status,int page,int rows,boolean isNeedCache);

        /**
         * The list position is passed along with the bean, and afterDelSuccess takes the same kind
         * of position, so the view can drop that row.
         */
        void delReport(int position, ReportBean bean);

    }

    interface ReportHistoryViewContract extends BaseView {

        void showReports(List<ReportBean> data, boolean isNotEmpty);

        void afterDelSuccess(int position);
    }

    interface ReportHistoryModelContract extends IModel<ReportHistoryPresenterContract> {


    }
}
