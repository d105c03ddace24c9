/*
 * Lists the user's past reports in a paged, pull-to-refresh list with search, time sorting and a
 * status filter. Each query goes through the presenter with the current search text, sort order,
 * filter code and page. Results come back through showReports, which either replaces the list on a
 * fresh load or appends to it on load more, and through afterDelSuccess after a delete.
 * mReportList is the shared backing list of ReportAdapter, which LoadMoreWrapper2 wraps and the
 * RecyclerView shows, so changes are signalled on the wrapper. Search, clear, refresh, sort and
 * filter all restart at page 1 via initData.
 */
package com.garralin.cq_report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.bean.SortType;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.SoftInputUtil;
import com.garralin.core.util.StatusBarUtils;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_report.adapter.ReportAdapter;
import com.garralin.cq_report.adapter.ReportStatusAdapter;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.bean.ReportStatus;
import com.garralin.cq_report.bean.SelectBean;
import com.garralin.cq_report.contract.ReportHistoryContract;
import com.garralin.cq_report.presenter.ReportHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReportHistoryActivity extends BaseImmersiveActivity<ReportHistoryContract.ReportHistoryPresenterContract, ReportHistoryContract.ReportHistoryViewContract> implements ReportHistoryContract.ReportHistoryViewContract {

    /**
     * Sent with every request, and also used to work out the next page and to decide whether
     * another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R2.id.tv_test)
    TextView tvTest;
    @BindView(R2.id.activity_report_history_title)
    View titleView;
    @BindView(R2.id.report_common_title_tv)
    TextView tvTitle;
    @BindView(R2.id.report_common_title_right_tv)
    TextView tvTitleRight;
    @BindView(R2.id.activity_report_history_search_et)
    GwEditText etSearch;
    @BindView(R2.id.activity_report_history_time_sort_iv)
    ImageView ivTimeSort;
    @BindView(R2.id.activity_report_history_filter)
    View viewFilter;
    @BindView(R2.id.activity_report_history_filter_tv)
    TextView tvFilter;
    @BindView(R2.id.activity_report_history_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.activity_report_history_rv)
    RecyclerView recyclerView;
    private Unbinder bind;
    /**
     * Starts as None, so the first request goes unsorted; once the sort button is tapped it only
     * alternates between Desc and Asc.
     */
    private SortType timeSortType = SortType.None;

    /**
     * Stays -1 until a status is picked in the filter popup; after that it holds
     * ReportStatus.getStatusCode of the picked item's name.
     */
    private int filterStatus = -1;

    /**
     * 1-based page number of the most recent request.
     */
    private int mPageIndex = 1;
    private ReportAdapter adapter;
    private LoadMoreWrapper2 loadMoreWrapper2;
    private List<SelectBean> mStatusList;
    private List<ReportBean> mReportList;
    private PopupWindow popupWindow;
    private ReportStatusAdapter<SelectBean> statusAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_report_history;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTextDark(this, false);
        bind = ButterKnife.bind(this);
        SoftInputUtil.hideSoftInput(this);
        int statusHeight = DensityUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // The title bar grows by the status bar height and is padded down by the same amount, so
        // its 50 dp content sits below the status bar. For example, if 50 dp comes to 150 px and
        // the status bar is 72 px, the bar is 222 px tall with 72 px of top padding.
        layoutParams.height = DensityUtil.dip2px(mContext, 50) + statusHeight;
        titleView.setLayoutParams(layoutParams);
        titleView.setPadding(0, statusHeight, 0, 0);
        tvTitle.setText("历史举报");
        refreshTimeSortView();
        // Fills the string resource's format placeholder with a fixed value and renders the result
        // as HTML.
        tvTest.setText(Html.fromHtml(String.format(getResources().getString(R.string.str_report_time), "2021-09-01")));
        initRecycler();

    }

    @Override
    protected void bindClick() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                // Reacts to the on-screen keyboard's Search key (no KeyEvent) and to a hardware
                // Enter's key-down, not to its key-up. The Search action is consumed, so that the
                // platform does not follow it with an Enter key that would reload a second time.
                if ((id == EditorInfo.IME_ACTION_UNSPECIFIED || id == EditorInfo.IME_ACTION_SEARCH)
                        && (event == null ? id == EditorInfo.IME_ACTION_SEARCH : event.getAction() == KeyEvent.ACTION_DOWN)) {
                    initData();
                    // Hides the keyboard after the search request is sent; if getSystemService
                    // yields null, the keyboard is left as it is.
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return id == EditorInfo.IME_ACTION_SEARCH;
            }
        });
        etSearch.setOnClearListener(new GwEditText.OnClearListener() {
            @Override
            public void OnClear() {
                initData();
            }
        });
        // initData needs etSearch to be bound, and its results need mReportList and
        // loadMoreWrapper2 from initRecycler; the filter options are built here once.
        initData();
        initFilterData();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL,
                0, DensityUtil.dip2px(mContext, 8)));

        // The same list instance is handed to the adapter, so later clear, add and remove calls on
        // mReportList change what is shown once the wrapper is notified.
        mReportList = new ArrayList<>();
        adapter = new ReportAdapter();
        adapter.setDatas(mReportList);
        adapter.setOnReportItemClickListener(new ReportAdapter.OnReportItemClickListener() {
            @Override
            public void delReport(int position, ReportBean report) {
                // The presenter receives the position and passes it back to afterDelSuccess, which
                // removes that row.
                mPresenter.delReport(position, report);
            }

            @Override
            public void seeDetail(ReportBean report) {
                ReportDetailActivity.startActivity(mContext, report);
            }
        });
        loadMoreWrapper2 = new LoadMoreWrapper2(adapter);
        loadMoreWrapper2.setLoadMoreView(R.layout.item_loading);
        loadMoreWrapper2.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        });
        // Load more stays off until showReports receives a full page.
        loadMoreWrapper2.setLoadMore(false);
        recyclerView.setAdapter(loadMoreWrapper2);
        swipeRefreshLayout.setColorSchemeColors(mContext.getResources().getColor(R.color.blue),
                mContext.getResources().getColor(R.color.camera_progress_three),
                mContext.getResources().getColor(R.color.red));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });


    }

    private void initFilterData() {
        // Filter options, with the first one marked selected; showFilterPop reuses this list, so
        // the selection persists between popups.
        mStatusList = new ArrayList<>();
        mStatusList.add(new SelectBean("0", "全部", true));
        mStatusList.add(new SelectBean("1", "处理中", false));
        mStatusList.add(new SelectBean("2", "不属实", false));
        mStatusList.add(new SelectBean("3", "已核实", false));
    }

    private void initData() {
        // A fresh load always asks for page 1, and the false flag tells showReports to replace the
        // list.
        mPageIndex = 1;
        mPresenter.getReportList(etSearch.getText().toString().trim(), timeSortType, filterStatus, mPageIndex, PAGE_SIZE, false);
    }

    private void loadMoreData() {
        // Derives the next page from the number of items held, using integer division: 20 items
        // gives page 3, and 25 items gives 25/10+1 = 3 as well. A partly filled page is therefore
        // requested again, and showReports drops entries whose id it already holds.
        mPageIndex = mReportList.size() / PAGE_SIZE + 1;
        mPresenter.getReportList(etSearch.getText().toString().trim(), timeSortType, filterStatus, mPageIndex, PAGE_SIZE, true);
    }

    private void refreshTimeSortView() {
        switch (timeSortType) {
            case Asc:
                ivTimeSort.setImageResource(R.mipmap.icon_sort_up);
                break;
            case Desc:
                ivTimeSort.setImageResource(R.mipmap.icon_sort_down);
                break;
            default:
                ivTimeSort.setImageResource(R.mipmap.icon_sort);
                break;
        }
    }

    @OnClick({R2.id.report_commont_title_back, R2.id.activity_report_history_time_sort, R2.id.activity_report_history_filter})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.report_commont_title_back) {
            onBackPressed();

        } else if (id == R.id.activity_report_history_time_sort) {
            // Toggle order: None or Asc becomes Desc, and Desc becomes Asc; the icon is updated
            // and the list reloads from page 1.
            if (timeSortType == SortType.Desc) {
                timeSortType = SortType.Asc;
            } else {
                timeSortType = SortType.Desc;
            }
            refreshTimeSortView();
            initData();

        } else if (id == R.id.activity_report_history_filter) {
            showFilterPop(viewFilter);

        }
    }

    private void showFilterPop(View anchor) {
        // A new RecyclerView and adapter are built each time the popup opens; only mStatusList
        // keeps state between openings.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setBackgroundResource(R.drawable.bg_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, Color.parseColor("#E4E8EF"), DensityUtil.dip2px(mContext, 1)));
        statusAdapter = new ReportStatusAdapter<>();
        statusAdapter.setDatas(mStatusList);
        statusAdapter.setOnItemClickListner(new ReportStatusAdapter.OnItemClickListner<SelectBean>() {
            @Override
            public void onChoose(SelectBean data) {
                // Marks as selected only the item whose id matches, ignoring case, and clears
                // every other item.
                for (SelectBean item : mStatusList) {
                    if (data.id.equalsIgnoreCase(item.id)) {
                        item.isSelect = true;
                    } else {
                        item.isSelect = false;
                    }
                }
                statusAdapter.notifyDataSetChanged();
                filterStatus = ReportStatus.getStatusCode(data.name);
                tvFilter.setText(data.name);
                // By the time a choice can be made, popupWindow refers to the popup created below.
                popupWindow.dismiss();
                initData();
            }
        });
        recyclerView.setAdapter(statusAdapter);
        // 180 dp wide with wrapped height; the true flag makes it focusable, so it takes key input
        // such as Back.
        popupWindow = new PopupWindow(recyclerView, DensityUtil.dip2px(mContext, 180), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setFocusable(true);
        // Shown 4 dp below the filter view.
        popupWindow.showAsDropDown(anchor, 0, DensityUtil.dip2px(mContext, 4));
    }

    @Override
    protected ReportHistoryContract.ReportHistoryPresenterContract getPresenter() {
        // Reuses the presenter if one is already set, otherwise creates a new one.
        return mPresenter == null ? new ReportHistoryPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public ReportHistoryContract.ReportHistoryViewContract getAction() {
        return this;
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // A failed page request ends the load-more, so the next one can be asked for.
        if (loadMoreWrapper2 != null)
            loadMoreWrapper2.loadingComplete();
    }

    @Override
    public void showReports(List<ReportBean> reportBeans, boolean isLoadMore) {
        // A fresh load clears the list first; a load more keeps the existing rows.
        if (!isLoadMore) {
            mReportList.clear();
        }
        swipeRefreshLayout.setRefreshing(false);
        loadMoreWrapper2.loadingComplete();
        // Load more is enabled only for an exactly full page: 10 items means more may follow,
        // while 7, 0 or null stops it.
        if (!CollectionUtil.isNotEmpty(reportBeans) || reportBeans.size() != PAGE_SIZE) {
            loadMoreWrapper2.setLoadMore(false);
        } else {
            loadMoreWrapper2.setLoadMore(true);
        }
        // Load-more pages are merged by id: each incoming item is added only if no held item has
        // an equal getId(), so an overlapping page fetched again by loadMoreData adds only its new
        // items. A load more into an empty list falls through to the else branch.
        if (isLoadMore && CollectionUtil.isNotEmpty(mReportList) && CollectionUtil.isNotEmpty(reportBeans)) {
            for (ReportBean addBean : reportBeans) {
                boolean exsit = false;
                for (ReportBean reportBean : mReportList) {
                    if (addBean.getId().equals(reportBean.getId())) {
                        exsit = true;
                        break;
                    }
                }
                if (!exsit) {
                    mReportList.add(addBean);
                }
            }
        } else if (reportBeans != null) {
            // Fresh loads add every item with no id check; an empty page (null) adds nothing.
            mReportList.addAll(reportBeans);
        }
        loadMoreWrapper2.notifyDataSetChanged();
    }

    @Override
    public void afterDelSuccess(int position) {
        // position indexes mReportList directly; it is the value passed to delReport from the
        // adapter callback.
        mReportList.remove(position);
        loadMoreWrapper2.notifyDataSetChanged();
    }
}
