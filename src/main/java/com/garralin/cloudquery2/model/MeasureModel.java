/*
 * Model for the measure screen that stores its presenter through the base constructor and holds no
 * data; getAction hands back the instance itself as the model contract.
 */
package com.garralin.cloudquery2.model;

import com.garralin.cloudquery2.contract.MeasureFragContract;
import com.garralin.core.base.BaseModel;

public class MeasureModel extends BaseModel<MeasureFragContract.MeasurePresenterContract,MeasureFragContract.MeasureModelContract> implements MeasureFragContract.MeasureModelContract{
    public MeasureModel(MeasureFragContract.MeasurePresenterContract measurePresenterContract) {
        super(measurePresenterContract);
    }

    @Override
    public MeasureFragContract.MeasureModelContract getAction() {
        return this;
    }
}
