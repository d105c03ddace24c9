/*
 * Binds the measure screen's presenter, model and view types for the base MVP classes without
 * adding any methods of their own.
 */
package com.garralin.cloudquery2.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface MeasureFragContract {
    interface MeasurePresenterContract extends BasePresenter<MeasureViewContract> {
    }
    interface MeasureModelContract extends IModel<MeasurePresenterContract> {
    }
    interface MeasureViewContract extends BaseView {
    }

}
