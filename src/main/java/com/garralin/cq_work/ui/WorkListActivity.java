/*
 * Shows a paged, filterable and sortable list of work records for one status passed in through the
 * Intent. initView binds the views and loads page 1; every later reload clears mWorkList and calls
 * loadDatas, which builds condition and sort strings from the filter label, the sort state and the
 * search text, and then asks the presenter for a page. The page number comes from the number of
 * rows already held. The presenter answers through afterGeWorkList, which appends the rows and
 * turns load-more on or off depending on whether a full page came back. RxBus events can close the
 * screen.
 */
package com.garralin.cq_work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_work.R;
import com.garralin.cq_work.R2;
import com.garralin.cq_work.adapter.WorkAdapter;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.bean.WorkStatus;
import com.garralin.cq_work.contract.WorkListContract.WorkListPresenterContract;
import com.garralin.cq_work.contract.WorkListContract.WorkListViewContract;
import com.garralin.cq_work.pop.FilterPopWindow;
import com.garralin.cq_work.presenter.WorkListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The view side of the list screen: the presenter calls afterGeWorkList, and item taps open a PDF
 * or detail screen depending on the record's status.
 */
public class WorkListActivity extends BaseImmersiveActivity<WorkListPresenterContract, WorkListViewContract> implements WorkListViewContract{
    private static final String ASC = "ASC";
    private static final String DESC = "DESC";
    //从Intent传入
    private String m_timeName;
    /**
     * Defaults to 0 when the Intent has no extra; it decides the title, the time label, the filter
     * choices and the status condition sent to the presenter.
     */
    private int m_status;

    /**
     * These extra keys are shared by start() and initView(), so both must use them unchanged.
     */
    private static String TIME_NAME="timeName";
    private static String STATUS="status";

    /**
     * Size of every request; loadDatas derives the page number from it and afterGeWorkList treats
     * a shorter result as the last page.
     */
    private static int PAGE_SIZE=20;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.title_right_tv)
    TextView tvTitleRight;

    @BindView(R2.id.searchet)
    EditText searchEt;
    @BindView(R2.id.filter)
    View filter;
    @BindView(R2.id.filtext)
    TextView filterTv;
    @BindView(R2.id.timesort)
    View timeSort;
    @BindView(R2.id.timesorttext)
    TextView timeSortTv;
    @BindView(R2.id.timeimg)
    ImageView time_img;
    @BindView(R2.id.viewSortFilter)
    View viewSortFilter;

    private List<WorkListBean> mWorkList = new ArrayList<>();
    private WorkAdapter workAdapter;
    /**
     * Three states cycled by the time-sort control: "" (no sort), ASC and DESC; loadDatas sends a
     * sort string only when this is non-empty.
     */
    private String sortType="";

    private LoadMoreWrapper2 loadMoreAdapter;
    Unbinder bind;

    /**
     * Puts the two extras that initView reads; the status should be a WorkStatus value, since the
     * title and query depend on it.
     */
    public static void start(Context context,String timeName,int status){
        Intent intent = new Intent(context,WorkListActivity.class);
        intent.putExtra(TIME_NAME,timeName);
        intent.putExtra(STATUS,status);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        // Binding has to come first, because the lines below write to tvTitle and timeSortTv;
        // registering with RxBus lets the finishApply and finishRevoke handlers receive events.
        bind = ButterKnife.bind(this);
        RxBus.getInstance().register(this);

        m_timeName = getIntent().getStringExtra(TIME_NAME);
        m_status = getIntent().getIntExtra(STATUS,0);
        tvTitle.setText(WorkStatus.getTitleStatusStr(m_status));
        timeSortTv.setText(WorkStatus.getTypeTimeStr(m_status,true));

        initRecycler();

        loadDatas(true);
    }

    /**
     * Wraps workAdapter in LoadMoreWrapper2 and gives the wrapper to the RecyclerView, so every
     * refresh below is sent through loadMoreAdapter; load-more starts off until a full first page
     * comes back.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));

        workAdapter = new WorkAdapter();
        workAdapter.setDatas(mWorkList);
        loadMoreAdapter = new LoadMoreWrapper2(workAdapter);
        loadMoreAdapter.setLoadMoreView(R.layout.item_loading);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDatas(false);
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.gray_divider));
        recyclerView.addItemDecoration(divider);
        loadMoreAdapter.setLoadMore(false);
        workAdapter.setItemClickListener(new BaseSimpleItemClickListener<WorkListBean>() {
            @Override
            public void onClick(View view, WorkListBean data, int position) {
                // DTJW records are refused with a toast, DTJ records open the PDF screen, and
                // every other status opens the detail screen.
                if(data.status == WorkStatus.DTJW){
                    ToastUtil.showMsg(WorkListActivity.this,"当前查询结果未完成,无法查看!");
                    return;
                }
                else if(data.status ==WorkStatus.DTJ){
                    PdfAcitvity.start(WorkListActivity.this,data);
                }
                else{
                    WorkDetailActivity.startActivity(WorkListActivity.this, data);
                }
            }
        });
        timeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves to the next state, for example ASC to DESC to "" to ASC again,
                // and updates the icon to match.
                if(sortType.equalsIgnoreCase("")){
                    sortType=ASC;
                    time_img.setImageResource(R.mipmap.icon_sort_up);
                }
                else if(sortType.equalsIgnoreCase(ASC)){
                    sortType=DESC;
                    time_img.setImageResource(R.mipmap.icon_sort_down);
                }
                else if(sortType.equalsIgnoreCase(DESC)){
                    sortType="";
                    time_img.setImageResource(R.mipmap.icon_sort);
                }
                // Clearing the list before the reload makes loadDatas compute page 1 again, so the
                // list is refetched in the new order from the top.
                mWorkList.clear();
                loadMoreAdapter.notifyDataSetChanged();
                loadDatas(true);
            }
        });
    }

    /**
     * Combines the filter label, sort state and search text into query strings and requests the
     * next page. For example, with status 2, a filter label that maps to type 3 and search "ab",
     * the condition is "Q_status_S_EQ=2; Q_busiType_S_EQ=3;Q_busiNumber_S_LK=ab".
     */
    private void loadDatas(boolean isShowLoading) {
        String strSort = "";

        if(!TextUtils.isEmpty(sortType)){
            // With m_timeName "t" and sortType ASC, this gives "SORT_t_ASC".
            strSort = "SORT_"+m_timeName+"_"+sortType;
        }

        String strCondition = "";
        // For DTJ, the filter label is compared with the three fixed labels offered by
        // getFilterItems; any other label, including the first "all" entry, selects status <=
        // m_status or status 4.
        if(m_status == WorkStatus.DTJ){
            if("已生成".equals(filterTv.getText().toString())){
                strCondition ="Q_status_S_EQ=1";
            }else if("生成中".equals(filterTv.getText().toString())){
                strCondition ="Q_status_S_EQ=0";
            }else if("已撤销".equals(filterTv.getText().toString())){
                strCondition ="Q_status_S_EQ=4";
            }
            else{
                strCondition ="Q_status_S_LE="+m_status+";QOR_status_S_EQ=4";
            }
        }
        else {
            strCondition ="Q_status_S_EQ="+m_status;

            // A result of -1 means the label names no work type, and then no type condition is
            // added.
            int nType = WorkStatus.WorkType.getTypeCodeFromStr(filterTv.getText().toString());
            if(nType!=-1){
                strCondition += "; Q_busiType_S_EQ="+nType;
            }
        }

        String strSearch = searchEt.getText().toString().trim();
        if(!TextUtils.isEmpty(strSearch)){
            strCondition += ";Q_busiNumber_S_LK="+strSearch;
        }

        if(isShowLoading)
            stateLoading();

        // Integer division gives the next page when every earlier page was full: 0 rows give page
        // 1, 20 give page 2, 40 give page 3.
        int page = mWorkList.size()/PAGE_SIZE+1;
        mPresenter.getWorkList(strCondition,strSort,page,PAGE_SIZE);
    }

    /**
     * Attaches the search and filter handlers; each one clears the list before reloading so that
     * paging starts again at page 1.
     */
    @Override
    protected void bindClick() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The on-screen keyboard's Search key (no key event) reloads, a hardware Enter on
                    // its key-down only (its key-up comes too). The Search action is consumed, so that
                    // the platform does not follow it with an Enter key that would reload a second time.
                    if (event == null ? actionId == EditorInfo.IME_ACTION_SEARCH : event.getAction() == KeyEvent.ACTION_DOWN) {
                        mWorkList.clear();
                        loadMoreAdapter.notifyDataSetChanged();
                        loadDatas(true);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if(imm!=null){
                            imm.hideSoftInputFromWindow(searchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Only the Search action is consumed; any other action, and IME_NULL from a
                // hardware Enter, falls through to the default handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload (clearing the search returns the
                // unfiltered list); typing text does nothing until the user submits a search.
                if(TextUtils.isEmpty(s)){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if(imm!=null){
                        imm.hideSoftInputFromWindow(searchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    mWorkList.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                    loadDatas(true);
                }
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and sized to the filter control; the chosen
                // name is stored only as filterTv's text, which loadDatas reads back as the
                // filter.
                FilterPopWindow window = new FilterPopWindow(WorkListActivity.this);
                window.setWidth(filter.getWidth());
                window.showPopupWindow(v);
                window.setItemClick(new FilterPopWindow.OnItemClickListener() {
                    @Override
                    public void onClick(String name) {
                        filterTv.setText(name);
                        window.dismiss();

                        mWorkList.clear();
                        loadMoreAdapter.notifyDataSetChanged();
                        loadDatas(true);
                    }
                });
                window.setDatas(getFilterItems());
                window.setSeletData(filterTv.getText().toString());
            }
        });
    }

    /**
     * The first entry is always the "all" label, which loadDatas treats as no filter; DTJ lists
     * get three fixed state labels and other statuses get five work-type titles.
     */
    private List<FilterPopWindow.PBean> getFilterItems() {
        List<FilterPopWindow.PBean> datas = new ArrayList<>();
        datas.add(new FilterPopWindow.PBean("全部"));

        if(m_status != WorkStatus.DTJ){
            datas.add(new FilterPopWindow.PBean(WorkStatus.WorkType.getTypeTitleStr(WorkStatus.WorkType.NFSQ)));
            datas.add(new FilterPopWindow.PBean(WorkStatus.WorkType.getTypeTitleStr(WorkStatus.WorkType.SSNYDSQ)));
            datas.add(new FilterPopWindow.PBean(WorkStatus.WorkType.getTypeTitleStr(WorkStatus.WorkType.LSYDSQ)));
            datas.add(new FilterPopWindow.PBean(WorkStatus.WorkType.getTypeTitleStr(WorkStatus.WorkType.ZJDFK)));
            datas.add(new FilterPopWindow.PBean(WorkStatus.WorkType.getTypeTitleStr(WorkStatus.WorkType.JCPHJLXZ)));
        }
        else{
            datas.add(new FilterPopWindow.PBean("已生成"));
            datas.add(new FilterPopWindow.PBean("生成中"));
            datas.add(new FilterPopWindow.PBean("已撤销"));
        }
        return datas;
    }

    @OnClick({R2.id.title_back})
    public void onClick(View view){
        // Only title_back is bound here, so this check always passes and the screen closes.
        if(view.getId()==R.id.title_back){
            finish();
        }
    }

    @Override
    protected WorkListPresenterContract getPresenter() {
        return new WorkListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_list;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and leaves RxBus so that no later event or callback reaches a
        // destroyed screen.
        super.onDestroy();
        if(bind!=null)
            bind.unbind();
        RxBus.getInstance().unRegister(this);
    }

    /**
     * A null list means the request failed: a toast is shown and loading stops, and the rows
     * already shown are kept. An empty list or one shorter than PAGE_SIZE ends paging; a full page
     * keeps load-more on.
     */
    @Override
    public void afterGeWorkList(List<WorkListBean> list, String strErr) {
        if(list==null){
            ToastUtil.showMsg(mContext,"数据获取失败！"+strErr);
            if(loadMoreAdapter!=null)
                loadMoreAdapter.loadingComplete();
            return;
        }
        if(loadMoreAdapter==null)
            return;
        if(!CollectionUtil.isEmpty(list)){
            if(list.size()<PAGE_SIZE){
                //监听数据加载结束事件
                if(recyclerView.isComputingLayout()){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreAdapter.loadingComplete();
                            loadMoreAdapter.setLoadMore(false);
                        }
                    });
                }else{
                    //监听数据加载结束事件
                    loadMoreAdapter.loadingComplete();
                    loadMoreAdapter.setLoadMore(false);
                }

            }else{

                if(recyclerView.isComputingLayout()){
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreAdapter.loadingComplete();
                            loadMoreAdapter.setLoadMore(true);
                        }
                    });
                }else{
                    //监听数据加载结束事件
                    loadMoreAdapter.loadingComplete();
                    loadMoreAdapter.setLoadMore(true);
                }

            }
        }
        else{
            if(recyclerView.isComputingLayout()){
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        //监听数据加载结束事件
                        loadMoreAdapter.loadingComplete();
                        loadMoreAdapter.setLoadMore(false);
                    }
                });
            }else{
                //监听数据加载结束事件
                loadMoreAdapter.loadingComplete();
                loadMoreAdapter.setLoadMore(false);
            }
        }

        // New rows are appended to mWorkList and the shared list is passed back to the adapter, so
        // the next page number counts all rows received so far.
        if(CollectionUtil.isNotEmpty(list)){
            mWorkList.addAll(list);
            if(recyclerView.isComputingLayout()){
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                       workAdapter.setDatas(mWorkList);
                       loadMoreAdapter.notifyDataSetChanged();
                    }
                });
            }else{
                workAdapter.setDatas(mWorkList);
                loadMoreAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Closes this list when an RxBus event arrives for the "finishApply" method name; the tag
     * value is not used.
     */
    @RegisterRxBus(method = "finishApply")
    public void finishApply(String tag){
        finish();
    }
    @RegisterRxBus(method = "finishRevoke")
    public void finishRevoke(String tag){
        finish();
    }

    @Override
    public WorkListViewContract getAction() {
        return this;
    }
}
