/*
 * MVP contract for submitting a report. The presenter takes a longitude and latitude and the view
 * receives province, city and district through showRegionInfo. The presenter also turns enum
 * domains into select options and submits a report with its media, and the view has reportSuccess
 * for a finished submission. The model adds nothing beyond IModel.
 */
package com.garralin.cq_report.contract;

import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.bean.Media;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.cq_report.bean.ReportBean;

import java.util.List;

public interface ReportContract {

    interface ReportPresenterContract extends BasePresenter<ReportViewContract> {

        void getRegionByLoc(double lon,double lat);

        /**
         * SelectBean here is the configtasklib class, not com.garralin.cq_report.bean.SelectBean.
         */
        List<SelectBean> domainsToSelectBeen(List<EnumDomain> enumDomains, String defaultVal);

        void addReport(ReportBean bean, List<Media> medias);
    }

    interface ReportViewContract extends BaseView {

        void showRegionInfo(RegionBean provinceBean,RegionBean cityBean,RegionBean districtBean);

        void reportSuccess();
    }

    interface ReportModelContract extends IModel<ReportPresenterContract> {

    }
}
