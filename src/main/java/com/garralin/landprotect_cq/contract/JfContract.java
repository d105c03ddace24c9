/*
 * Smallest points contract: getJf takes no arguments, and the view receives the total as an int
 * through showJf.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:积分相关协议
 */
public interface JfContract {

    public interface JfPresenterContract extends BasePresenter<JfViewContract> {

        public void getJf();
    }

    public interface JfViewContract extends BaseView {
        public void showJf(int jf);
    }

    public interface JfModelContract extends IModel<JfPresenterContract> {

    }
}
