package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

/**
 * Description:服务评价相关协议
 */
public interface QuestionaireContract {

    public interface QuestionairePresenterContract extends BasePresenter<QuestionaireViewContract> {
        /**
         * Fetches the evaluation page address for urlName. The view shows it through
         * showQuestionare.
         */
        void getUrl(String urlName);
    }

    public interface QuestionaireViewContract extends BaseView {
        void showQuestionare(String url);

    }

    public interface QuestionaireModelContract extends IModel<QuestionairePresenterContract> {
    }
}
