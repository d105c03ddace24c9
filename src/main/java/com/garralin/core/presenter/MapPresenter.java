/*
 * Presenter for the map screen with the same lifecycle as the drawing presenter: it joins the
 * RxBus singleton when created.
 */
package com.garralin.core.presenter;

import com.garralin.core.base.RxPresenter;
import com.garralin.core.contract.MapContract;
import com.garralin.core.databus.RxBus;

public class MapPresenter extends RxPresenter<MapContract.MapViewContract, MapContract.MapModelContract,
        MapContract.MapPresenterContract> implements MapContract.MapPresenterContract{

    public MapPresenter() {
        RxBus.getInstance().register(this);
    }

    @Override
    public void detachView() {
        // The base detach runs first, then the bus registration is dropped so no further bus
        // events reach this presenter.
        super.detachView();
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public MapContract.MapPresenterContract getAction() {
        return this;
    }

    @Override
    protected MapContract.MapModelContract getModel() {
        return null;
    }
}
