/*
 * Empty MVP contract for the version history screen. The presenter, view and model interfaces
 * declare nothing beyond their base types.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:历史版本 协议类
 */
public interface VersionContract {

    public interface VersionPresenterContract extends BasePresenter<VersionViewContract> {

    }

    public interface VersionViewContract extends BaseView {

    }

    public interface VersionModelContract extends IModel<VersionPresenterContract> {

    }
}
