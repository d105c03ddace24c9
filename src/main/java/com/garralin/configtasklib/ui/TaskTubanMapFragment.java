/*
 * Shows the tasks' survey patches (图斑) for one task id on a map screen, and wires the title bar,
 * search box, all/mine filter, add, upload and manage controls. The map itself is left to
 * subclasses through the empty hooks initMapView and showOverlays. Every data read and write goes
 * through the presenter with bizId. Add and upload replace the container R.id.frame with a detail
 * or upload fragment. The class to use for each can be named in the app's manifest meta-data under
 * CONFIG_DETAIL or CONFIG_UPLOAD, and the base fragment is the fallback.
 */
package com.garralin.configtasklib.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskTubanMapContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.presenter.TaskTubanMapFragPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.widget.GwEditText;

import java.util.List;

/**
 * 图斑地图界面
 */
public class TaskTubanMapFragment extends BaseFragment<TaskTubanMapContract.TaskTubanMapPresenterContract, TaskTubanMapContract.TaskTubanMapViewContract>
        implements TaskTubanMapContract.TaskTubanMapViewContract {
    /**
     * Task id passed to every presenter call and to the detail and upload fragments built from
     * this screen.
     */
    protected String bizId;//任务Id

    protected ViewGroup mapRootVG;//地图根布局

    protected TextView titleTv;//标题

    protected View rightView;//顶部右侧视图
    protected TextView rightTv;//顶部右侧文字
    protected ImageView rightIv;//顶部右侧图片

    protected GwEditText gwEdit;//输入框
    protected View searchView;//搜索布局
    protected TextView searchTv;//搜索
    protected View stateFilterView;
    protected View allTbView;
    protected TextView allTbTv;//全部图斑
    protected View myTbView;
    protected TextView myTbTv;//我的图斑

    protected ImageView switchLayerIv;
    protected ImageView gpsIv;
    protected TextView gpsTv;
    protected ImageView iv_manage;// 管理
    protected ImageView iv_locate_center;// 居中
    protected View locateIv;
    protected View locateWorkIv;
    protected View bottomLayout;
    protected LinearLayout manageLayout;// 管理布局
    protected LinearLayout manageReceive;// 管理 接收
    protected LinearLayout manageDel;// 管理 删除
    protected LinearLayout manageUav;// 管理 航线
    protected View view__choose_tips;//选择提示
    protected ImageView iv_tips_close;//关闭提示

    //自定义的详情、上传
    private TaskDetailFragment detailFragment;
    private TaskUploadFragment uploadFragment;
    private ProgressDialog mProgressDialog;

    /**
     * Takes bizId only through this constructor; no arguments bundle is set here.
     */
    public TaskTubanMapFragment(String bizId) {
        this.bizId = bizId;
    }

    @Override
    protected void initView() {
        // Registers this fragment on the bus so it can receive posted events.
        RxBus.getInstance().register(this);
        mapRootVG = rootView.findViewById(R.id.map_group_view);// 地图容器

        // Runs before any other view below is looked up, so an override can rely only on the map
        // container here, not on the title or filter fields.
        initMapView(mapRootVG);


        titleTv = rootView.findViewById(R.id.title_tv);// 标题
        rightView = rootView.findViewById(R.id.title_right);// 右侧
        rightTv = rootView.findViewById(R.id.title_right_tv);
        rightIv = rootView.findViewById(R.id.title_right_iv);
        gwEdit = rootView.findViewById(R.id.task_tb_map_et_key);
        searchView = rootView.findViewById(R.id.view_search);// 搜索
        searchTv = rootView.findViewById(R.id.task_tb_map_tv_search);
        stateFilterView = rootView.findViewById(R.id.filter_dc_state);
        allTbView = rootView.findViewById(R.id.task_map_all);
        allTbTv = rootView.findViewById(R.id.task_map_all_num);
        myTbView = rootView.findViewById(R.id.task_map_my);
        myTbTv = rootView.findViewById(R.id.task_map_my_num);
        switchLayerIv = rootView.findViewById(R.id.task_map_iv_layer);// 切换底图
        gpsIv = rootView.findViewById(R.id.task_map_iv_satellite);
        gpsTv = rootView.findViewById(R.id.task_map_tv_satellite);
        iv_manage = rootView.findViewById(R.id.iv_manage);// 管理
        iv_locate_center = rootView.findViewById(R.id.iv_locate_center);// 居中
        locateIv = rootView.findViewById(R.id.task_map_iv_locate);// 定位
        locateWorkIv = rootView.findViewById(R.id.task_map_iv_locate_myarea);
        view__choose_tips = rootView.findViewById(R.id.view__choose_tips);// 选择提示
        iv_tips_close = rootView.findViewById(R.id.iv_tips_close);
        bottomLayout = rootView.findViewById(R.id.task_tb_list_bottom_layout);
        manageLayout = rootView.findViewById(R.id.task_tb_list_manage_layout);// 管理
        manageReceive = rootView.findViewById(R.id.task_tb_list_manage_receive);// 管理 接收
        manageDel = rootView.findViewById(R.id.task_tb_list_manage_del);// 管理 删除
        manageUav = rootView.findViewById(R.id.task_tb_list_manage_uav);// 管理 航线


        // The right side of the title is reused as a "列表" button with a list icon; its click
        // handler is set in bindClick.
        rightTv.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.VISIBLE);
        rightTv.setText("列表");
        rightIv.setImageResource(R.drawable.icon_task_list);

    }

    /**
     * Empty hook; subclasses override it to put their map view into the given container.
     */
    protected void initMapView(ViewGroup mapRootView) {

    }

    @Override
    protected void bindClick() {
        rootView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //搜索框提示
        try {
            List<TbTaskGroup> searchTbTaskGroups = mPresenter.getSearchTbTaskGroups(bizId);
            if (CollectionUtil.isNotEmpty(searchTbTaskGroups)) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("请输入");
                for (TbTaskGroup tbGroup : searchTbTaskGroups) {
                    buffer.append(tbGroup.f_alias);
                }
                gwEdit.setHint(buffer.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 搜索
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box stops here with a message, so the presenter never searches with an
                // empty key.
                if (TextUtils.isEmpty(gwEdit.getText())) {
                    showErrorMsg("输入内容为空!");
                    return;
                }

                // 搜索默认是全部图斑
                allTbView.setSelected(true);
                myTbView.setSelected(false);

                try {
                    // The presenter's result goes straight to the showOverlays hook. An exception
                    // is only logged, and the map keeps what it already shows.
                    List<TaskTuban> tubanList = mPresenter.search(bizId, gwEdit.getText().toString());
                    showOverlays(tubanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //全部图斑、我的图斑总数
        refreshNum();

        // 全部图斑高亮
        allTbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTbView.setSelected(true);
                myTbView.setSelected(false);
                // The receive entry is only updated while the manage panel is shown. It is visible
                // only when the task note exists, has mode 2, and "all" is selected.
                if (manageLayout.getVisibility() == View.VISIBLE) {
                    LowerTaskNote lowerTaskNote = mPresenter.getLowerTaskNote(bizId);
                    if (lowerTaskNote != null && lowerTaskNote.mode == 2 && allTbView.isSelected())
                        manageReceive.setVisibility(View.VISIBLE);
                    else
                        manageReceive.setVisibility(View.GONE);
                }
            }
        });

        // 我的图斑高亮
        myTbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTbView.setSelected(true);
                allTbView.setSelected(false);

                if (manageLayout.getVisibility() == View.VISIBLE) {
                    LowerTaskNote lowerTaskNote = mPresenter.getLowerTaskNote(bizId);
                    if (lowerTaskNote != null && lowerTaskNote.mode == 2 && allTbView.isSelected())
                        manageReceive.setVisibility(View.VISIBLE);
                    else
                        manageReceive.setVisibility(View.GONE);
                }

            }
        });


        // 初次进入 全部按钮选中
        allTbView.setSelected(true);
        myTbView.setSelected(false);


        // 新增
        rootView.findViewById(R.id.task_map_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewTuban();
            }
        });

        // 上传
        rootView.findViewById(R.id.task_map_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });


        // 关闭选择提示
        iv_tips_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view__choose_tips.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Empty hook; subclasses override it to draw the given patches on the map.
     */
    protected void showOverlays(List<TaskTuban> tubanList) {

    }

    /**
     * Reads both counts from the presenter and shows them as, for example, "全部(12)" and "我的(3)".
     * If either read throws, neither label is changed.
     */
    protected void refreshNum() {
        try {
            int allTbCount = mPresenter.getAllTaskTubanNum(bizId);
            int myTbCount = mPresenter.getMyTaskTubanNum(bizId);
            allTbTv.setText("全部(" + allTbCount + ")");
            myTbTv.setText("我的(" + myTbCount + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增图斑
     */
    private void addNewTuban() {
        try {
            TaskTuban tuban = mPresenter.createNewTuban(bizId);
            if (tuban != null)
                showTubanDetail(tuban);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg("新增图斑失败：" + e.getMessage());
        }
    }

    /**
     * 图斑详情
     *
     * @param taskTuban 任务图斑
     */
    protected void showTubanDetail(TaskTuban taskTuban) {
        //反射获取
        try {
            // Reads the app's manifest meta-data. When the app declares none, metaData is null and
            // the exception is caught below, which leads to the default detail fragment.
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            String detailClasName = info.metaData.getString("CONFIG_DETAIL");
            if (!TextUtils.isEmpty(detailClasName)) {
                // The named class needs a public constructor taking (TaskTuban, String). A missing
                // class or constructor throws and falls through to the default.
                Object fragment = Class.forName(detailClasName).getConstructor(TaskTuban.class, String.class).newInstance(taskTuban, bizId);
                // A built object that is not a TaskDetailFragment is dropped, and the default
                // below is used instead.
                if (fragment instanceof TaskDetailFragment) {
                    detailFragment = (TaskDetailFragment) fragment;
                    // Replaces the container's content and adds the change to the back stack, so
                    // Back comes back to this map.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, detailFragment).addToBackStack(null).commit();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default path, taken when no class is configured, the class cannot be built, or it has
        // the wrong type.
        detailFragment = new TaskDetailFragment(taskTuban, bizId);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, detailFragment).addToBackStack(null).commit();
    }

    /**
     * 上传
     */
    private void upload() {
        //反射获取
        try {
            ApplicationInfo info = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            String uploadClasName = info.metaData.getString("CONFIG_UPLOAD");
            if (!TextUtils.isEmpty(uploadClasName)) {
                Object fragment = Class.forName(uploadClasName).getConstructor(String.class).newInstance(bizId);
                if (fragment instanceof TaskUploadFragment) {
                    uploadFragment = (TaskUploadFragment) fragment;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default upload screen, used whenever the configured one is absent or cannot be built.
        uploadFragment = new TaskUploadFragment(bizId);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, uploadFragment).addToBackStack(null).commit();
    }


    @Override
    protected TaskTubanMapContract.TaskTubanMapPresenterContract getPresenter() {
        // Creates a new presenter instance on each call.
        return new TaskTubanMapFragPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.task_tb_map_layout;
    }

    @Override
    public void showLoading(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setTitle(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // A no-op when the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void hasReceivedTask(final List<TaskTuban> tubanList) {
        // 提示已经被认领
        String msgTips = "";
        if (tubanList.size() == 1) {
            msgTips = "该图斑已被其他人认领，是否继续认领？";
        } else {
            msgTips = "已有图斑被其他人认领过，是否继续认领？";
        }
        new AlertDialog.Builder(getActivity()).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.addRecords(bizId, tubanList);
            }
        }).setTitle("提示").setMessage(msgTips).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void receiveTaskState(List<TaskTuban> tubanList) {
        // Hands the patches straight back to the presenter to be marked as received in the local
        // database.
        mPresenter.receiveTbsInDb(bizId, tubanList);
    }

    @Override
    public void leaveSelMode() {
        // Leaving selection mode is done by a Back press on the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public void refreshData() {
        // Refreshing this screen reloads only the two count labels, not the map overlays.
        refreshNum();
    }

    @Override
    public TaskTubanMapContract.TaskTubanMapViewContract getAction() {
        return this;
    }
}
