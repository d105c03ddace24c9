/*
 * Runs the search screen, which has a query bar, a panel of past and popular queries, and a result
 * list that replaces that panel once results arrive. Searches start from the confirm button, the
 * keyboard's search key, a history chip or a popular item, and go to the presenter. The presenter
 * also loads history and popular queries and clears history, and results come back through
 * showSearchResult, showHotList and showHistory. The screen switches between two states by
 * swapping the visibility of historyHotView and resultView. Clearing the query box returns from
 * results to the panel, and so does the first back press.
 */
package com.garralin.landprotect_cq.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.SoftInputUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.adapter.HotSearchAdapter;
import com.garralin.landprotect_cq.adapter.SearchResultAdapter;
import com.garralin.landprotect_cq.bean.NewsBean;
import com.garralin.landprotect_cq.contract.SearchContract;
import com.garralin.landprotect_cq.presenter.SearchPresenter;
import com.garralin.landprotect_cq.view.FlowLayout;

import garralin.tdtlibrary.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseImmersiveActivity<SearchContract.SearchPresenterContract,SearchContract.SearchViewContract> implements SearchContract.SearchViewContract {
    @BindView(R.id.activity_search_top)
    View topView;
    @BindView(R.id.searchtitle_iv_back)
    View backView;
    @BindView(R.id.searchtitle_et_search)
    GwEditText etSearch;
    @BindView(R.id.searchtitle_tv_confirm)
    TextView tvSearchConfirm;
    @BindView(R.id.activity_search_history_hot)
    View historyHotView;
    @BindView(R.id.activity_search_history)
    View historyView;
    @BindView(R.id.activity_search_history_clear)
    View clearHistoryView;
    @BindView(R.id.activity_search_history_flowlayout)
    FlowLayout historyFlowlayout;
    @BindView(R.id.activity_search_hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.activity_search_result)
    View resultView;
    @BindView(R.id.activity_search_result_rv)
    RecyclerView resultRv;
    /**
     * mHotList and mNewsList are the same instances handed to the adapters in the init methods.
     * They are cleared and refilled in place, never reassigned, and each adapter is notified after
     * every refill.
     */
    private HotSearchAdapter hotSearchAdapter;
    private List<String> mHotList;
    private List<NewsBean> mNewsList;
    private SearchResultAdapter resultAdapter;

    /**
     * Assigned in initView and released in onDestroy.
     */
    private Unbinder unbinder;


    @Override
    public SearchContract.SearchViewContract getAction() {
        return this;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTextDark(this,false);
        // ButterKnife.bind creates SearchActivity_ViewBinding, which fills the @BindView fields.
        // It has to run before any code below that touches those fields.
        unbinder = ButterKnife.bind(this);
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        // The bar is 50dp plus the status bar height, and that same height is used as top padding,
        // so its content sits below the status bar. For example, at density 3 with a 72px status
        // bar, the height is 150 + 72 = 222px and the top padding is 72px.
        layoutParams.height = DensityUtil.dip2px(mContext,50) + statusBarHeight;
        topView.setLayoutParams(layoutParams);
        topView.setPadding(0,statusBarHeight,0,0);

        initHotRecycler();
        initResultRecycler();

        // Passing null takes showHistory's empty branch, which hides the history block until the
        // presenter delivers stored history.
        showHistory(null);
        mPresenter.getSearchHistory();
        mPresenter.getHotList();
    }

    private void initHotRecycler() {
        hotRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mHotList = new ArrayList<>();
        hotSearchAdapter = new HotSearchAdapter(mHotList);
        hotSearchAdapter.setOnItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemCLicked(int position) {
                // A popular item is searched directly, without copying its text into the query box
                // or going through the empty-key check.
                mPresenter.search(mHotList.get(position));
            }
        });
        hotRv.setAdapter(hotSearchAdapter);
    }

    private void initResultRecycler(){
        resultRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mNewsList = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(mNewsList);
        resultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemCLicked(int position) {
                // position indexes mNewsList, the list the adapter displays, so the tapped row and
                // the opened article match.
                showNewsDetail(mNewsList.get(position));
            }
        });
        resultRv.setAdapter(resultAdapter);
    }

    @Override
    protected void bindClick() {
        backView.setOnClickListener(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSearchConfirm.setOnClickListener(new View.OnClickListener() { //确认按钮
            @Override
            public void onClick(View v) {
                // The query is trimmed so that input made only of spaces counts as empty and is
                // rejected by search().
                search(etSearch.getText().toString().trim());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard's search key is routed through the confirm button, so both
                    // share the same validation. Other editor actions return false and get the
                    // default handling.
                    tvSearchConfirm.callOnClick();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etSearch.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                // Clearing the query drops the old results and shows the history/popular panel
                // again.
                mNewsList.clear();
                resultAdapter.notifyDataSetChanged();
                historyHotView.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
            }
        });

        clearHistoryView.setOnClickListener(new View.OnClickListener() { //清除历史记录
            @Override
            public void onClick(View v) {
                mPresenter.clearHistory();
            }
        });
    }

    /**
     * An empty key stops here with a toast and never reaches the presenter. Otherwise the keyboard
     * is hidden before the search starts.
     */
    private void search(String key){
        if(TextUtils.isEmpty(key)){
            ToastUtil.showMsg(mContext, "搜索内容不能为空");
            return;
        }
        KeyBoardUtil.hideSoftInptAlways(mContext);
        mPresenter.search(key);
    }

    @Override
    public void showSearchResult(List<NewsBean> newsList) {
        // The list is cleared before the null check, so a null or empty result shows an empty list
        // instead of the previous results. The result panel is shown either way.
        mNewsList.clear();
        if(CollectionUtil.isNotEmpty(newsList)){
            mNewsList.addAll(newsList);
        }
        resultAdapter.notifyDataSetChanged();
        historyHotView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        SoftInputUtil.hideSoftInput(mContext,etSearch);
    }

    @Override
    public void showHotList(List<String> hotList) {
        // A null or empty list leaves the popular section empty rather than keeping stale entries.
        mHotList.clear();
        if(CollectionUtil.isNotEmpty(hotList)){
            mHotList.addAll(hotList);
        }
        hotSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHistory(final List<String> historyList) {
        // Null or empty input hides the whole history block, including its clear control, and
        // returns early. The old chips stay in the layout but are hidden.
        if(CollectionUtil.isEmpty(historyList)){
            historyView.setVisibility(View.GONE);
            return;
        }else{
            historyView.setVisibility(View.VISIBLE);
        }
        if(historyFlowlayout != null){
            // The chips are rebuilt on every call, so repeated deliveries do not stack duplicates.
            historyFlowlayout.removeAllViews();
        }
        final LinearLayout.LayoutParams lp_history = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike the padding below, which is converted from dp.
        lp_history.setMargins(10, 5, 10, 5);

        int padding_h = DensityUtil.dip2px(mContext,10);
        int padding_v = DensityUtil.dip2px(mContext,2);
        for (int i = 0; i < historyList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setPadding(padding_h, padding_v, padding_h, padding_v);
            tv.setText(historyList.get(i));
            // Each chip is limited to a single line at most 20 ems wide, so a long query stays one
            // compact chip.
            tv.setMaxEms(20);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.selectot_gray_r12);
            tv.setLayoutParams(lp_history);
            // The loop index is copied into a final local so the listener can capture it.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's stored query is searched, then copied into the query box with the
                    // cursor at its end, so the box matches the results being shown.
                    mPresenter.search(historyList.get(finalI));
                    etSearch.setText(tv.getText().toString());
                    etSearch.setSelection(tv.getText().toString().length());
                    etSearch.requestFocus();
                }
            });
            historyFlowlayout.addView(tv, lp_history);
        }
    }

    private void showNewsDetail(NewsBean newsBean){
        // Only the article's URL is passed to the detail screen.
        NewsDetailActivity.startActivity(mContext,newsBean.getUrl());
    }

    @Override
    protected SearchContract.SearchPresenterContract getPresenter() {
        // A new SearchPresenter is created only when none is held yet. Otherwise the existing one
        // is returned.
        return mPresenter == null ? new SearchPresenter() : mPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onBackPressed() {
        // While results are visible, back returns to the history/popular panel. Only from that
        // panel does back leave the activity.
        if(resultView.getVisibility() == View.VISIBLE){
            resultView.setVisibility(View.GONE);
            historyHotView.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check means destroying the activity before binding took place does not throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
