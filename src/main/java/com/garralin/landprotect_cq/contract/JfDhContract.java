/*
 * Empty MVP contract for points exchange. The three interfaces only tie presenter, view and model
 * types together and declare no methods.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface JfDhContract {
    public interface JfDhPresenterContract extends BasePresenter<JfDhViewContract> {
    }

    public interface JfDhViewContract extends BaseView {
    }

    public interface JfDhModelContract extends IModel<JfDhPresenterContract> {

    }
}
