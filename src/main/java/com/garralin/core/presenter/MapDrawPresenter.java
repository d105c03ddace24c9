/*
 * Presenter for the map-drawing screen that registers itself with the RxBus singleton when
 * constructed and unregisters once the base class has detached its view. Every construction should
 * therefore be paired with a detachView call, or the bus keeps the registration.
 */
package com.garralin.core.presenter;

import com.garralin.core.base.RxPresenter;
import com.garralin.core.contract.MapDrawContract;
import com.garralin.core.databus.RxBus;

public class MapDrawPresenter extends RxPresenter<MapDrawContract.MapDrawViewContract, MapDrawContract.MapDrawModelContract,
        MapDrawContract.MapDrawPresenterContract> implements  MapDrawContract.MapDrawPresenterContract {


    public MapDrawPresenter() {
        RxBus.getInstance().register(this);
    }


    @Override
    public void detachView() {
        super.detachView();
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public MapDrawContract.MapDrawPresenterContract getAction() {
        // Returns itself as the action interface, so callers talk directly to this presenter.
        return this;
    }

    @Override
    protected MapDrawContract.MapDrawModelContract getModel() {
        return null;
    }


}
