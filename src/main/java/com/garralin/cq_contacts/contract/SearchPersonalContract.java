/*
 * An MVP contract for searching a person or work group by a query string or QR content. Person
 * results come back through showSearchPersonInfo.
 */
package com.garralin.cq_contacts.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.cq_contacts.bean.Personal;

public interface SearchPersonalContract {
    interface SearchPersonalViewContract extends BaseView{
        void showSearchPersonInfo(Personal personal);
    }

    interface SearchPersonalPresenterContract extends BasePresenter<SearchPersonalViewContract>{
        void searchWorkGroupInfoToServer(String queryString);
        /**
         * Joins a group from the scanned QR text, the same input as ContactsContract's method of
         * the same name.
         */
        void applyWorkGroupByQRCode(String qrContent);
    }

    interface SearchPersonalModelContract extends IModel<SearchPersonalPresenterContract> {

    }
}
