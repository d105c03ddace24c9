/*
 * Shows the patches of one task split into "not yet submitted" and "submitted" tabs, and submits
 * the ones the user selects. The not-submitted tab uses an expandable list with a single group,
 * and its adapter reports the current selection through a listener into selectTbs. The submitted
 * tab uses a RecyclerView. The presenter loads each tab's data and calls back showUnUploadTubans
 * or showUploadedTubans. During a submit it calls setUploadDialogTotalSize first, then
 * updateUploadDialogProgress with byte deltas, then closeUploadDialog.
 */
package com.garralin.configtasklib.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.ItemDecorationPowerful;
import com.garralin.configtasklib.config.adapter.WeiUploadAdapter;
import com.garralin.configtasklib.config.adapter.YiUploadAdapter;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.bean.UploadBean;
import com.garralin.configtasklib.contract.TaskUploadFragContract;
import com.garralin.configtasklib.presenter.TaskUploadFragPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.widget.UploadDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadFragment extends BaseFragment<TaskUploadFragContract.TaskUploadFragPresenterContract, TaskUploadFragContract.TaskUploadFragViewContract>
        implements TaskUploadFragContract.TaskUploadFragViewContract {
    private String bizId;
    /**
     * Starts as an empty list, so the submit guard works before the user selects anything. The
     * adapter's listener replaces it with the list it reports.
     */
    private List<TaskTuban> selectTbs = new ArrayList<>();
    protected TextView titleTv; //头部title
    protected ExpandableListView unUploadExpandView;//未上传列表
    protected RecyclerView uploadedRecycler;//已上传列表
    protected WeiUploadAdapter weiUploadAdapter;//未上传列表适配器
    protected YiUploadAdapter yiUploadAdapter;//已上传列表适配器
    protected View weiView;//未上传按钮
    protected View yiView;//已上传按钮
    protected TextView uploadTv;
    protected TextView uploadNum;
    protected View bgtipView;
    protected View bottomView;
    private UploadDialog uploadDialog;
    /**
     * Total bytes for the current submit; set in setUploadDialogTotalSize.
     */
    private long totalSize;
    /**
     * Running sum of the deltas the presenter reports. It is reset to zero when a new total is
     * set.
     */
    private long uploadSize;

    /**
     * TaskTubanMapFragment builds subclasses named in CONFIG_UPLOAD through a public constructor
     * with this single String parameter. bizId is kept in the arguments too, for the system to
     * re-create the fragment.
     */
    public TaskUploadFragment(String bizId) {
        this.bizId = bizId;
        Bundle args = new Bundle();
        args.putString("bizId", bizId);
        setArguments(args);
    }

    /**
     * No-argument constructor used when the system re-creates the fragment. bizId then comes from
     * the arguments in onCreate.
     */
    public TaskUploadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After re-creation the field is null, so it is restored from the arguments before the
        // base class's onCreate runs.
        if (bizId == null && getArguments() != null) {
            bizId = getArguments().getString("bizId");
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("数据提交");
        rootView.findViewById(R.id.title_right_tv).setVisibility(View.GONE);
        unUploadExpandView = rootView.findViewById(R.id.un_upload_expand);
        uploadedRecycler = rootView.findViewById(R.id.uploaded_recycler);
        weiView = rootView.findViewById(R.id.tv_wei_upload);
        yiView = rootView.findViewById(R.id.tv_yi_upload);
        uploadTv = rootView.findViewById(R.id.upload_tv);
        uploadNum = rootView.findViewById(R.id.upload_num_tv);
        bgtipView = rootView.findViewById(R.id.activity_data_upload_none);
        bottomView = rootView.findViewById(R.id.bottom_layout);
    }

    @Override
    protected void bindClick() {
        // List setup is done here rather than in initView, and relies on the views initView found.
        uploadedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        uploadedRecycler.addItemDecoration(new ItemDecorationPowerful(1, Color.parseColor("#333333"), 1));

        try {
            // Both adapters get the task's groups for GroupCode.LIST. If any presenter call
            // throws, one or both adapters stay null, and the show callbacks below then do
            // nothing.
            weiUploadAdapter = new WeiUploadAdapter(mPresenter.getTbTaskGroupsByGroupCode(bizId, GroupCode.LIST));
            yiUploadAdapter = new YiUploadAdapter(mPresenter.getBizName(bizId), mPresenter.getTbTaskGroupsByGroupCode(bizId, GroupCode.LIST));
            unUploadExpandView.setAdapter(weiUploadAdapter);
            uploadedRecycler.setAdapter(yiUploadAdapter);
            weiUploadAdapter.setOnSelectListener(new WeiUploadAdapter.onSelectListener() {
                @Override
                public void onSelected(List<TaskTuban> tubanList, int totalSize) {
                    selectTbs = tubanList;//获取用户选择的图斑
                    uploadNum.setText("选择:" + totalSize);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        weiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the tab highlight, then asks the presenter for the not-submitted
                // patches. The presenter answers through showUnUploadTubans.
                try {
                    yiView.setSelected(false);
                    weiView.setSelected(true);
                    mPresenter.getUnUploadTaskTubans(bizId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        yiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    yiView.setSelected(true);
                    weiView.setSelected(false);
                    // The presenter answers through showUploadedTubans.
                    mPresenter.getUploadedTaskTubans(bizId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //点击上传
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submitting with nothing selected, including before the first selection
                // event.
                if (CollectionUtil.isEmpty(selectTbs)) {
                    showErrorMsg("请选择需要提交的数据!");
                    return;
                }
                mPresenter.uploadDatas(bizId, selectTbs);//上传
            }
        });
        //未上传按钮默认是选中的
        weiView.callOnClick();
        //加载Oss配置数据
        mPresenter.getOOSinfo();
    }

    @Override
    public void showUnUploadTubans(String taskName, List<TaskTuban> taskTubanList) {//获取未上传的列表
        if (weiUploadAdapter != null) {
            unUploadExpandView.setVisibility(View.VISIBLE);
            uploadedRecycler.setVisibility(View.GONE);
            if (CollectionUtil.isEmpty(taskTubanList)) {//列表为空
                weiUploadAdapter.setData(null);
                bgtipView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            } else {//列表不为空
                bgtipView.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                List<UploadBean> uploadBeanList = new ArrayList<>();
                uploadBeanList.add(new UploadBean(taskTubanList, taskName));
                weiUploadAdapter.setData(uploadBeanList);//设置列表数据
                for (int i = 0;i<weiUploadAdapter.getGroupCount();i++) {
                    unUploadExpandView.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void showUploadedTubans(String taskName, List<TaskTuban> taskTubanList) {//获取已上传的列表
        // Sets the data even when the list is empty, and always hides the submit bar because this
        // tab has no submit action.
        if (yiUploadAdapter != null) {
            unUploadExpandView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            uploadedRecycler.setVisibility(View.VISIBLE);
            yiUploadAdapter.setDatas(taskTubanList);
            if (CollectionUtil.isEmpty(taskTubanList)) {
                bgtipView.setVisibility(View.VISIBLE);
            } else {
                bgtipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUploadDialogTotalSize(long totalSize) {
        // Starts a new submit: it stores the total, zeroes the sent count, and builds the dialog
        // once so it can be reused. The dialog cannot be cancelled and shows sizes, starting at 0
        // of the total.
        this.totalSize = totalSize;
        uploadSize = 0L;
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
            uploadDialog.setCancelable(false);
            uploadDialog.isShowSize(true);
            uploadDialog.setCanceledOnTouchOutside(false);
        }
        uploadDialog.show();
        uploadDialog.updateProgress((int)uploadSize,(int)totalSize);
    }

    @Override
    public void updateUploadDialogProgress(long dexUploadeSize) {
        // Adds each delta to the running sum. For example, with a total of 1000, deltas of 300 and
        // 200 show 500 of 1000. Deltas that come without a prior setUploadDialogTotalSize add on
        // to the previous submit's sum.
        uploadSize += dexUploadeSize;
        if(uploadDialog!= null){
            uploadDialog.updateProgress((int)uploadSize,(int)totalSize);
        }
    }

    @Override
    public void closeUploadDialog() {
        if(uploadDialog != null){
            uploadDialog.dismiss();
        }
    }

    @Override
    public void refreshData() {
        // Reloads whichever tab is highlighted; when the not-submitted tab is not selected, the
        // submitted tab is reloaded.
        if (weiView.isSelected()) {
            try {
                mPresenter.getUnUploadTaskTubans(bizId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mPresenter.getUploadedTaskTubans(bizId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected TaskUploadFragContract.TaskUploadFragPresenterContract getPresenter() {
        // Creates a new presenter instance on each call.
        return new TaskUploadFragPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_task_upload_layout;
    }

    @Override
    public TaskUploadFragContract.TaskUploadFragViewContract getAction() {
        return this;
    }

}
