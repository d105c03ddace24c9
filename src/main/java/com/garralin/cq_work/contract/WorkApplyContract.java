/*
 * Declares the MVP trio for submitting a work application: the view hands addWorkApply a
 * WorkListBean with its media, and the presenter answers through applySuccess once the submission
 * succeeds.
 */
package com.garralin.cq_work.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.bean.Media;
import com.garralin.cq_work.bean.WorkListBean;

import java.util.List;

public interface WorkApplyContract {

    interface WorkApplyPresenterContract extends BasePresenter<WorkApplyViewContract> {
        void addWorkApply(WorkListBean workBean, List<Media> medias);
    }

    interface WorkApplyViewContract extends BaseView {
        void applySuccess();
    }


    interface WorkApplyModelContract extends IModel<WorkApplyPresenterContract> {
    }
}
