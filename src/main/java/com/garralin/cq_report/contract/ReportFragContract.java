/*
 * MVP contract whose presenter adds only getConfigEnumDb, while its view and model add nothing to
 * BaseView and IModel. Its nested names match those in ReportContract, so references need the
 * outer interface name.
 */
package com.garralin.cq_report.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface ReportFragContract {

    interface ReportPresenterContract extends BasePresenter<ReportViewContract> {

        void getConfigEnumDb();
    }

    interface ReportViewContract extends BaseView {
    }

    interface ReportModelContract extends IModel<ReportPresenterContract> {
    }
}
