/*
 * Presenter for the home screen with no behaviour of its own: both getAction and getModel return
 * null, so it supplies neither an action object nor a model to its base class.
 */
package com.garralin.cloudquery2.presenter;

import com.garralin.cloudquery2.contract.CloudHomeFragContract;
import com.garralin.core.base.RxPresenter;

public class CloudHomeFragPresenter extends RxPresenter<CloudHomeFragContract.CloudHomeViewContract, CloudHomeFragContract.CloudHomeModelContract,CloudHomeFragContract.CloudHomePresenterContract> implements CloudHomeFragContract.CloudHomePresenterContract{
    @Override
    public CloudHomeFragContract.CloudHomePresenterContract getAction() {
        return null;
    }

    @Override
    protected CloudHomeFragContract.CloudHomeModelContract getModel() {
        return null;
    }
}
