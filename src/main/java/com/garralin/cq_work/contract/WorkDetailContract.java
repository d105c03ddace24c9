/*
 * Declares the MVP trio for a work item's detail screen: the presenter loads a work item's media
 * or revokes it by id, and hands results back through showWorkMedias and revoke.
 */
package com.garralin.cq_work.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.core.bean.Media;

import java.util.List;

public interface WorkDetailContract {

    interface WorkDetailPresenterContract extends BasePresenter<WorkDetailViewContract> {
        void getWorkMedias(String id);

        void revoke(String id);
    }

    interface WorkDetailViewContract extends BaseView {
        void showWorkMedias(List<Media> medias);

        void revoke(boolean isSuccess);
    }


    interface WorkDetailModelContract extends IModel<WorkDetailPresenterContract> {

    }
}
