/*
 * Implements the empty approval detail presenter contract on top of RxPresenter, supplying neither
 * a model nor an action object, so it adds no behaviour of its own.
 */
package com.garralin.configtask.patrol.presenter;

import com.garralin.configtask.patrol.contract.PatrolApproveDetailContract;
import com.garralin.core.base.RxPresenter;

public class PatrolApproveDetailPresenter extends RxPresenter<PatrolApproveDetailContract.ApproveDetailViewContract,
        PatrolApproveDetailContract.ApproveDetailModelContract,
        PatrolApproveDetailContract.ApproveDetailPresenterContract> implements PatrolApproveDetailContract.ApproveDetailPresenterContract {
    /**
     * Returns null, so this presenter has no model.
     */
    @Override
    protected PatrolApproveDetailContract.ApproveDetailModelContract getModel() {
        return null;
    }

    @Override
    public PatrolApproveDetailContract.ApproveDetailPresenterContract getAction() {
        return null;
    }
}
