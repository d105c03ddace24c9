/*
 * Defines how the new-cloud screen talks to its presenter. The view asks for a query built from
 * one WKT or an array of them, or for a WKT around the current location. The presenter reads a new
 * number from the model and answers through the view's progress and result methods.
 */
package com.garralin.cloudquery2.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.DrawType;
import com.garralin.mobile.core.MapPos;

public interface NewAddCloudFragContract {

    interface NewAddCloudPresenterContract extends BasePresenter<NewAddCloudViewContract> {
        void sendCloudQuery(DrawType type, String wkt, MapPos cloudPoint);
        void sendCloudQuery(DrawType type, String[] wkts, MapPos cloudPoint);
        String getStandPointWkt(LocationRefreshBean pos);
    }
    interface NewAddCloudModelContract extends IModel<NewAddCloudPresenterContract> {
        /**
        *@Description 获取编号
        */
        String getBh();
    }
    interface NewAddCloudViewContract extends BaseView {
        void sendCloudResult(boolean isSuccess, String errMsg);
        void showProgressDialog();
        void hideProgressDialog();
    }
}
