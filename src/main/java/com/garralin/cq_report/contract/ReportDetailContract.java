/*
 * MVP contract for a report detail screen: the presenter is asked for a report's media by id, and
 * the view takes a media list through showReportMedias. The model adds nothing beyond IModel.
 */
package com.garralin.cq_report.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.bean.Media;

import java.util.List;

public interface ReportDetailContract {

    interface ReportDetailPresenterContract extends BasePresenter<ReportDetailViewContract> {

        void getReportMedias(String id);

    }

    interface ReportDetailViewContract extends BaseView {

        void showReportMedias(List<Media> medias);

    }

    interface ReportDetailModelContract extends IModel<ReportDetailPresenterContract> {

    }
}
