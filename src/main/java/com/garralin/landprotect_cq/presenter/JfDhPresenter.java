/*
 * Presenter with no requests of its own; it only provides the getAction and getModel overrides
 * from RxPresenter, and both return null.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.core.base.RxPresenter;
import com.garralin.landprotect_cq.contract.JfDhContract.JfDhModelContract;
import com.garralin.landprotect_cq.contract.JfDhContract.JfDhPresenterContract;
import com.garralin.landprotect_cq.contract.JfDhContract.JfDhViewContract;

public class JfDhPresenter extends RxPresenter<JfDhViewContract, JfDhModelContract, JfDhPresenterContract>
        implements JfDhPresenterContract {

    @Override
    public JfDhPresenterContract getAction() {
        return null;
    }

    @Override
    protected JfDhModelContract getModel() {
        return null;
    }
}
