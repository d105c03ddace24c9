/*
 * Base for map fragments that edit the shape of a single plot, holding the business id and a
 * non-null TaskTuban given at construction.
 */
package com.garralin.configtasklib.ui;

import androidx.annotation.NonNull;

import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.contract.BasePlotViewContract;
import com.garralin.configtasklib.presenter.BasePlotMapPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;

public abstract class PlotMapFragment<T extends BasePlotMapPresenter, Contract extends BasePlotViewContract> extends BaseFragment<T, Contract> {

    protected String bizId;
    protected TaskTuban tb;

    public PlotMapFragment(String bizId, @NonNull TaskTuban tb) {
        this.bizId = bizId;
        this.tb = tb;
    }

    /**
     * Writes the shape JSON straight into the held TaskTuban object, so the change goes only to
     * that object.
     */
    protected void saveShape(String shpJson) {
        tb.setShape1(shpJson);
    }
}
