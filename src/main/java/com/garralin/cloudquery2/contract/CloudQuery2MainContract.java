/*
 * Declares the main screen's MVP types. Only the presenter adds methods, two result fetches that
 * each take a tag string; model and view add nothing.
 */
package com.garralin.cloudquery2.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface CloudQuery2MainContract {
    interface MainModelContract extends IModel<MainPresenterContract> {

    }
    interface MainViewContract extends BaseView {
    }
    interface MainPresenterContract extends BasePresenter<MainViewContract> {
        void getAnalyseResults4(String tag);
        void getCloudResults4(String tag);
    }
}
