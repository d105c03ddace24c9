/*
 * Groups the view, model and presenter interfaces for one screen. The model is typed to the
 * presenter and the presenter to the view, and only the presenter adds a method, deleteMedia,
 * which reports its result as a boolean.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

public interface BigPhotoFragContract {

    interface BigPhotoViewContract extends BaseView {
    }

    interface BigPhotoModelContract extends IModel<BigPhotoPresenterContract> {
    }

    interface BigPhotoPresenterContract extends BasePresenter<BigPhotoViewContract> {
       boolean deleteMedia(String taskId, Media media);
    }
}
