/*
 * MVP contract for the search screen. The presenter runs a query, loads hot terms and keeps a
 * search history that it can add to, clear, and return directly as a List. The view shows the
 * history and hot terms as strings, and results as NewsBean items.
 */
package com.garralin.landprotect_cq.contract;

import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;
import com.garralin.landprotect_cq.bean.NewsBean;

import java.util.List;

/**
 * Description:搜索界面协议
 */
public interface SearchContract {
    public interface SearchPresenterContract extends BasePresenter<SearchViewContract> {
        void search(String query);

        void getHotList();

        List<String> getSearchHistory();

        void addSearchToHistory(String query);

        void clearHistory();
    }

    public interface SearchViewContract extends BaseView {
        void showHistory(List<String> listSearchHistory);

        void showSearchResult(List<NewsBean> data);

        void showHotList(List<String> hotList);
    }

    public interface SearchModelContract extends IModel<SearchPresenterContract> {

    }
}
