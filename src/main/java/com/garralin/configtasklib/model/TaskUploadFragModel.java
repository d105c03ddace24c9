/*
 * Model for the data upload screen; it keeps no state and passes its presenter to BaseModel.
 */
package com.garralin.configtasklib.model;

import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.contract.TaskUploadFragContract;
import com.garralin.configtasklib.ui.base.BaseModel;

import java.util.List;

/**
 * 描述：数据上传model
 */
public class TaskUploadFragModel extends BaseModel<TaskUploadFragContract.TaskUploadFragPresenterContract, TaskUploadFragContract.TaskUploadFragModelContract> implements TaskUploadFragContract.TaskUploadFragModelContract {
    public TaskUploadFragModel(TaskUploadFragContract.TaskUploadFragPresenterContract taskUploadFragPresenterContract) {
        super(taskUploadFragPresenterContract);
    }

    /**
     * Returns this object, so callers reach the upload methods through the model contract.
     */
    @Override
    public TaskUploadFragContract.TaskUploadFragModelContract getAction() {
        return this;
    }

    @Override
    public void uploadDatas(String id, List<TaskTuban> selectTbs) {
    }

}
