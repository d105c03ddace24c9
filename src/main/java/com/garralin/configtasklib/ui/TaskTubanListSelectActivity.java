/*
 * Shows the locally stored tasks and lets the user tick TaskTuban items from one of them, then
 * sends the ticked items with the intent's targetUserIds through the presenter. bindClick wires
 * the title bar and then calls initData, which opens the first local task through switchTask.
 * switchTask builds the adapter and its load-more wrapper, records bizId, and asks the presenter
 * for the first page. The presenter answers through showTbs and loadMoreTbs, and while sending it
 * drives the upload dialog and finally onSendFinish. A popup grid of tasks, opened from the title,
 * calls switchTask again, so bizId and the adapter fields always describe the task on screen.
 */
package com.garralin.configtasklib.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.TaskSelectAdapter;
import com.garralin.configtasklib.config.adapter.TaskTubanAdapter;
import com.garralin.configtasklib.config.adapter.base.LoadMoreWrapper2;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.contract.TaskTubanListSelectContract.TaskTubanListSelectPresenterContract;
import com.garralin.configtasklib.contract.TaskTubanListSelectContract.TaskTubanListSelectViewContract;
import com.garralin.configtasklib.presenter.TaskTubanListSelectPresenter;
import com.garralin.configtasklib.ui.base.BaseActivity;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.UploadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskTubanListSelectActivity extends BaseActivity<TaskTubanListSelectPresenterContract, TaskTubanListSelectViewContract> implements TaskTubanListSelectViewContract {

    private TextView title;
    private ImageView titleIvArrow;
    private View backView;
    private RecyclerView tbRecycler;
    private TaskTubanAdapter tbListAdapter;
    private LoadMoreWrapper2 loadMoreWrapper2;
    /**
     * Filter arguments passed unchanged to every getTubansByFilter call; this class never assigns
     * these three or isMy, so only timeDesc (true) has a set value.
     */
    private String regionFilterStr;
    private String filterStr;
    private String searchFilterStr;
    private boolean isMy;
    private boolean timeDesc = true;
    /**
     * Set only after switchTask has built the adapter, so an empty value means no task is loaded
     * and the send button refuses to run.
     */
    private String bizId;
    private TextView rightTv;
    private PopupWindow popupWindow;
    private List<LowerTaskNote> lowerTaskNoteList;
    private UploadDialog uploadDialog;
    /**
     * totalSize and uploadSize feed the upload dialog: the presenter sets the total once, then
     * reports uploaded amounts that are added into uploadSize.
     */
    private long totalSize;
    private long uploadSize;
    /**
     * Read from the launching intent in initData and passed as-is to shareTaskTbs.
     */
    protected String targetUserIds;
    protected String bizName;

    @Override
    protected TaskTubanListSelectPresenterContract getPresenter() {
        return new TaskTubanListSelectPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.task_tuban_list_select_layout;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title_tv);
        title.setText("分享图斑");
        titleIvArrow = findViewById(R.id.title_iv_arrow);
        titleIvArrow.setVisibility(View.VISIBLE);
        backView = findViewById(R.id.title_back);
        rightTv = findViewById(R.id.title_right_tv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发送");
        tbRecycler = findViewById(R.id.recycler_tuban);
        tbRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void bindClick() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleIvArrow.setImageResource(R.drawable.arror_up);
                showPopupWindow(title.getRootView());
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send is checked in order: network, then login state, then a loaded task, then at
                // least one ticked item; the first failing check shows its message and stops.
                if (!NetworkUtils.isConnectInternet(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (!CommonArgs.IS_ONLINE_LOGIN || TextUtils.isEmpty(CommonArgs.ACCID)) {
                    showSuccessMsg("请重新登录");
                    return;
                }
                if (TextUtils.isEmpty(bizId)) {
                    showSuccessMsg("请先选择任务和图斑");
                    return;
                }
                // Collects ticked items from the adapter's current list; with no adapter or an
                // empty list the result stays empty and the "select items" message is shown.
                List<TaskTuban> selectedTubans = new ArrayList<>();
                List<TaskTuban> allData = null;
                if (tbListAdapter != null) {
                    allData = tbListAdapter.getData();
                }
                if (CollectionUtil.isNotEmpty(allData)) {
                    for (TaskTuban tuban : allData) {
                        if (tuban.isSelected) {
                            selectedTubans.add(tuban);
                        }
                    }
                }
                if (CollectionUtil.isNotEmpty(selectedTubans)) {
                    mPresenter.shareTaskTbs(selectedTubans, bizId, targetUserIds);
                } else {
                    showSuccessMsg("请先选择图斑");
                }
            }
        });
        // initData runs last so the click listeners exist and the views found in initView are
        // ready when switchTask and the first data callbacks use them.
        initData();
    }

    private void initData() {
        targetUserIds = getIntent().getStringExtra("targetUserIds");

        // With one or more local tasks the first is opened by default; with none the list stays
        // empty and only a message is shown.
        lowerTaskNoteList = mPresenter.getLowerTaskNodeList();
        if (CollectionUtil.isNotEmpty(lowerTaskNoteList)) {
            LowerTaskNote presentTask = lowerTaskNoteList.get(0);
            switchTask(presentTask);
        } else {
            showSuccessMsg("本地没有任务数据");
        }
        mPresenter.getOOSinfo();
    }

    private void switchTask(LowerTaskNote presentTask) {
        if (presentTask == null) {
            return;
        }
        // A task whose local path is empty or missing on disk is refused before any data is read,
        // leaving the previous task on screen.
        if (TextUtils.isEmpty(presentTask.locapath) || !new File(presentTask.locapath).exists()) {
            showErrorMsg("未找到本地任务数据，请先到任务列表里检查数据");
            return;
        }
        List<TbTaskGroup> tubans = null;
        // The initial contents come from the task's groups; showTbs later replaces them with the
        // filtered page. On an exception bizId and title keep the previous task's values.
        try {
            tubans = mPresenter.getListTbGroups(presentTask.bizId);
            tbListAdapter = new TaskTubanAdapter(tubans);
            tbListAdapter.setSelectType(true);
            loadMoreWrapper2 = new LoadMoreWrapper2(tbListAdapter);
        } catch (Exception e) {
            showErrorMsg("获取数据失败：" + e.getLocalizedMessage());
            return;
        }
        this.bizId = presentTask.bizId;
        this.bizName = presentTask.taskName;
        title.setText(presentTask.taskName);

        // A 40 dp progress bar is the footer; load-more is off until the first page reports that
        // more data exists.
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40)));
        loadMoreWrapper2.setLoadMoreView(progressBar);
        loadMoreWrapper2.setLoadMore(false);
        tbRecycler.setAdapter(loadMoreWrapper2);
        loadMoreWrapper2.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // The offset for the next page is the number of items already loaded, e.g. 20
                    // shown means the next request starts at 20.
                    int size = tbListAdapter.getData().size();
                    mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, size);
                } catch (Exception e) {
                    showErrorMsg("加载更多数据失败：" + e.getLocalizedMessage());
                }
            }
        });
        try {
            // First page for the new task starts at offset 0.
            mPresenter.getTubansByFilter(bizId, regionFilterStr, filterStr, searchFilterStr, isMy, timeDesc, 0);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg("获取数据失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void showTbs(final List<TaskTuban> tbs, final boolean hasMore) {
        Log.i("haha", "showTbs: " + tbs.size());
        if (tbListAdapter != null && loadMoreWrapper2 != null) {
            tbListAdapter.setDatas(tbs);
            loadMoreWrapper2.setLoadMore(hasMore);
            loadMoreWrapper2.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreTbs(final List<TaskTuban> tbs, final boolean hasMore) {
        Log.i("haha", "showTbs: " + tbs.size());
        if (tbListAdapter != null && loadMoreWrapper2 != null) {
            // The append and notify are posted to the recycler's message queue, so they run on the
            // UI thread and after any pending layout.
            tbRecycler.post(new Runnable() {
                @Override
                public void run() {
                    tbListAdapter.getData().addAll(tbs);
                    loadMoreWrapper2.setLoadMore(hasMore);
                    loadMoreWrapper2.loadingComplete();
                    loadMoreWrapper2.notifyDataSetChanged();
                }
            });
        }
    }

    private void showPopupWindow(View view) {
        // Three-column grid of local tasks; tapping the task already shown does nothing and leaves
        // the popup open, and out-of-range or null entries are ignored.
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (lowerTaskNoteList != null && lowerTaskNoteList.size() > i && lowerTaskNoteList.get(i) != null) {
                    if (bizId == null || !bizId.equals(lowerTaskNoteList.get(i).bizId)) {
                        switchTask(lowerTaskNoteList.get(i));
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // Full-screen popup: a transparent strip over the title bar, the task grid, then a dimmed area below
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        View titleStrip = new View(mContext);
        // The strip is as tall as the title bar, so the grid appears just below it; tapping the
        // strip closes the popup.
        ViewGroup.LayoutParams titleStripParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, title.getHeight());
        titleStrip.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        titleStrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(titleStrip, titleStripParams);

        linearLayout.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The dimmed view fills the rest of the screen below the grid and also closes the popup on
        // tap.
        ViewGroup.LayoutParams dimParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View dimView = new View(mContext);
        dimView.setBackgroundColor(Color.parseColor("#88000000"));
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(dimView, dimParams);

        popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // PopupWindow needs a background drawable for outside touches and back to dismiss it; a
        // fully transparent colour keeps it invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setFocusable(true);
        // Every way of closing the popup restores the down arrow set to up when it opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleIvArrow.setImageResource(R.drawable.arror_down);
            }
        });
        gridView.setAdapter(new TaskSelectAdapter(lowerTaskNoteList));
        // Anchored at the top-left of the root view so the full-screen layout lines up with the
        // window.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
    }

    @Override
    public void onSendFinish() {
        onBackPressed();
    }

    @Override
    public void setUploadDialogTotalSize(final long totalSize) {
        this.totalSize = totalSize;
        uploadSize = 0;
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(this);
            uploadDialog.setCancelable(false);
            uploadDialog.isShowSize(true);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        uploadDialog.show();
        // Sizes are cast to int for the dialog, so values beyond the int range lose their high
        // bits.
        uploadDialog.updateProgress((int) uploadSize, (int) totalSize);
    }

    @Override
    public void updateUploadDialogProgress(final long uploadedSize) {
        // The argument is treated as an increment, not a running total: reports of 100 then 50
        // give 150.
        uploadSize += uploadedSize;
        if (uploadDialog != null) {
            uploadDialog.updateProgress((int) uploadSize, (int) totalSize);
        }
    }

    @Override
    public void closeUploadDialog() {
        // Safe to call before any upload started, since the dialog is only dismissed if it was
        // created.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void sendShareTuban(String shareId, String shareJson) {

    }

    @Override
    public TaskTubanListSelectViewContract getAction() {
        return this;
    }
}
