/*
 * Defines the MVP triple for TestPlot: the view extends the shared plot view with setters for a
 * chosen region and two lookup results, the presenter offers a work-area refresh and two point
 * lookups, and the model reads offline task regions for a task id.
 */
package com.garralin.configtask.contract;

import android.content.Context;

import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.contract.BasePlotViewContract;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TestPlotContract {
    interface TestPlotViewContract extends BasePlotViewContract {
        void setChosenRegion(RegionEntity regionEntity);

        void setPatrolXsbh(String xsbh);

        void setApproveSpbh(String spbh);
    }

    interface TestPlotPresenterContract extends BasePresenter<TestPlotViewContract> {
        void refreshAndChooseWorkArea(String chosenAreaCode, TaskTuban taskTuban);

        /**
         * Both lookups take the point as latitude first, then longitude.
         */
        void getApproveSpbh(double lat, double lon);

        void getPatrolXsbh(double lat, double lon);
    }

    interface TestPlotModelContract extends IModel<TestPlotPresenterContract> {
        /**
         * Implemented by TestPlotModel, which returns an empty list rather than null when nothing
         * is stored or parsing fails.
         */
        List<RegionEntity> getOfflineTaskRegions(Context context, String taskId);
    }
}
