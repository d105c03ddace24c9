/*
 * An empty MVP contract for the message list screen. It only ties the view, presenter and model
 * types together and declares no methods.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

public interface MessageListContract {
    interface MessageListViewContract extends BaseView{

    }

    interface MessageListPresenterContract extends BasePresenter<MessageListViewContract>{

    }

    interface MessageListModelContract extends IModel<MessageListPresenterContract> {

    }
}
