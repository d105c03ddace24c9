/*
 * Binds the version view and model contracts to RxPresenter without adding behaviour; both
 * getModel and getAction return null, so callers get neither a model nor an action object from it.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.core.base.RxPresenter;
import com.garralin.landprotect_cq.contract.VersionContract;

public class VersionPresenter extends RxPresenter<VersionContract.VersionViewContract, VersionContract.VersionModelContract, VersionContract.VersionPresenterContract>
        implements VersionContract.VersionPresenterContract {


    @Override
    protected VersionContract.VersionModelContract getModel() {
        return null;
    }

    @Override
    public VersionContract.VersionPresenterContract getAction() {
        return null;
    }

}
