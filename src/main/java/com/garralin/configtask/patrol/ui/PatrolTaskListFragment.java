/*
 * Shows a paged list of patrol tasks for one chosen year and lets the user start or end a patrol,
 * send a zero report, and open the track, tuban, approval and upload screens. The presenter
 * fetches pages and runs sign-in, track upload and zero report, then calls back into the view
 * methods here, which change the shared patrolTaskNetBeans list and refresh rows through the
 * load-more wrapper. The sign-in state is kept both in isSignIn and in shared preferences, and
 * starting or stopping a patrol sends action strings on the core RxBus. Every resume clears the
 * list and reloads page 1, while events from the config RxBus drive a progress dialog during task
 * message processing.
 */
package com.garralin.configtask.patrol.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.adapter.PatrolTaskListAdapter;
import com.garralin.configtask.patrol.adapter.SimpleTextAdapter;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.contract.PatrolTaskListContract;
import com.garralin.configtask.patrol.presenter.PatrolTaskListPresenter;
import com.garralin.configtask.ui.widget.LogoffDialog2;
import com.garralin.configtask.util.PopupWindowUtil;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.ui.TaskUploadFragment;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.NetworkUtils;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.TimeUtil;

import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The presenter talks back to this fragment through the view contract, which getAction returns as
 * this instance.
 */
public class PatrolTaskListFragment extends BaseFragment<PatrolTaskListContract.PatrolTaskListPresenterContract, PatrolTaskListContract.PatrolTaskListViewContract>
        implements PatrolTaskListContract.PatrolTaskListViewContract {

    private LinearLayout titleBack;
    private TextView titleTv;
    private TextView titleRightTv;
    private RecyclerView recyclerView;
    //adapter
    private PatrolTaskListAdapter adapter;
    /**
     * Every loaded page is appended here, and its size decides the next page number. Index 0 is
     * treated as the current task and is the only row that may start a patrol or send a zero
     * report.
     */
    private List<PatrolTaskNetBean> patrolTaskNetBeans = new ArrayList<>();
    private LoadMoreWrapper2 loadMoreAdapter;
    /**
     * Decides whether the row button starts or ends a patrol; it is loaded from preferences in
     * initData and rewritten in startPatrol and stopPatrol.
     */
    private boolean isSignIn;//是否签到，调用开始巡查
    private View ly_refresh;
    private TextView tv_filter_year;
    private View view_filter_year;
    /**
     * Turns the current time into a four-digit year string, used as the default filter and as
     * input for the year list.
     */
    private static final SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy", Locale.getDefault());
    /**
     * Selected year filter, sent with every list request; starts as the current year.
     */
    private String year;
    private SimpleTextAdapter popAdapter;
    private PopupWindow popupWindow;
    private View uploadView;

    private TaskUploadFragment uploadFragment;

    @Override
    protected PatrolTaskListContract.PatrolTaskListPresenterContract getPresenter() {
        return new PatrolTaskListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_patrol_task_list;
    }

    @Override
    protected void initView() {
        // Registration lets the @RegisterRxBus methods below receive events; onDestroy undoes it.
        RxBus.getInstance().register(this);

        titleBack = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("我的巡查");
        titleRightTv = rootView.findViewById(R.id.title_right_tv);
        titleRightTv.setText("全部线索");
        ly_refresh = rootView.findViewById(R.id.ly_refresh);
        view_filter_year = rootView.findViewById(R.id.view_filter_year);
        tv_filter_year = rootView.findViewById(R.id.tv_filter_year);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        uploadView = rootView.findViewById(R.id.task_map_upload);

        initRecycler();

        // No list request is made here; the first page is requested from onResume.
        initData();
    }

    @Override
    protected void bindClick() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        //查看线索
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no patrol business id is cached yet, this click only asks the server for it
                // and opens nothing itself.
                String patrolBizId = mPresenter.getPatrolBizId();
                if (TextUtils.isEmpty(patrolBizId)) {
                    mPresenter.getPatrolBizIdFromServer();
                } else {
                    showApproveList(patrolBizId);
                }
            }
        });
        //选择年份
        view_filter_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter builds the selectable years from the current year string; an empty
                // result means no popup opens.
                List<String> yearArray = mPresenter.getYearArray(TimeUtil.stampToDate(System.currentTimeMillis(), yearSdf));
                if (CollectionUtil.isNotEmpty(yearArray)) {
                    showPopupWindow(view_filter_year, yearArray);
                }
            }
        });
        //上传任务，优先使用 CONFIG_UPLOAD 元数据中配置的上传页面
        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String patrolBizId = mPresenter.getPatrolBizId();
                try {
                    // Reads the CONFIG_UPLOAD meta-data string from the app manifest. If metaData
                    // is absent, the resulting exception is caught below and the default upload
                    // page is used.
                    String uploadClassName = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString("CONFIG_UPLOAD");
                    if (!TextUtils.isEmpty(uploadClassName)) {
                        // The configured class must have a public constructor taking the business
                        // id string and must be a TaskUploadFragment; any other class falls
                        // through to the default.
                        Class taskUploadClass = Class.forName(uploadClassName);
                        Constructor constructor = taskUploadClass.getConstructor(String.class);
                        Object taskUplaodObject = constructor.newInstance(patrolBizId);
                        if (taskUplaodObject instanceof TaskUploadFragment) {
                            uploadFragment = (TaskUploadFragment) taskUplaodObject;
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(com.garralin.configtasklib.R.id.frame, uploadFragment)
                                    .addToBackStack(null)
                                    .commit();
                            // Returning here keeps the default fragment below from replacing the
                            // configured one.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the meta-data is missing or empty, the class cannot be loaded or
                // built, or the built object has the wrong type.
                uploadFragment = new TaskUploadFragment(patrolBizId);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.garralin.configtasklib.R.id.frame, uploadFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

    }

    private void initData() {
        year = TimeUtil.stampToDate(System.currentTimeMillis(), yearSdf);
        tv_filter_year.setText(year);

        // The clue-list button in the title bar appears only when approval viewing is enabled.
        if (PatrolArgs.hasApproveView) {
            titleRightTv.setVisibility(View.VISIBLE);
        } else {
            titleRightTv.setVisibility(View.GONE);
        }
        // The sign-in flag key is the user id plus the year, as MainActivity reads it, so each user's patrol state is stored
        // separately.
        isSignIn = (boolean) SharedPrefrencesUtil.getData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);

        // If a patrol was already started earlier, the patrol service is started again whenever
        // this screen is built.
        if (isSignIn) {
            //已经签到,可经行巡查
            com.garralin.core.databus.RxBus.getInstance().sendDataActoin("startPatrolService");
        }

    }

    private void initRecycler() {
        adapter = new PatrolTaskListAdapter();
        adapter.setDatas(patrolTaskNetBeans);
        //adapter点击
        adapter.setOnItemClick(new PatrolTaskListAdapter.OnItemClickListener() {
            @Override
            public void viewTrack(PatrolTaskNetBean netBean, int position) {
                showTrackFragment(netBean);
            }

            @Override
            public void sendZeroReport(PatrolTaskNetBean netBean, int position) {
                clickZeroReport(netBean, position);
            }

            @Override
            public void clickSignIn(PatrolTaskNetBean netBean, int position) {
                //判断任务是否过期
                try {
                    // If the end time cannot be parsed, the click does nothing visible; only the
                    // stack trace is printed.
                    long endTime = TimeUtil.dateToStamp(netBean.getEndtime());
                    long currentTime = System.currentTimeMillis();
                    //判断是否过期任务
                    if (position == 0 && endTime > currentTime) {
                        if (!isSignIn) {
                            signIn(position);
                        } else {
                            //结束巡查
                            stopSignIn(position);
                        }
                    } else {
                        showErrorMsg("任务已过期");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void viewTubanList(PatrolTaskNetBean patrolTaskNetBean, int position) {
                // Both buttons ask the presenter for the patrol config task; the flag tells the
                // tuban screen whether sign-in is needed, and the result arrives in
                // showPatrolTubanList.
                mPresenter.getPatrolConfigTask(patrolTaskNetBean, false);
            }

            @Override
            public void viewSignList(PatrolTaskNetBean patrolTaskNetBean, int position) {
                mPresenter.getPatrolConfigTask(patrolTaskNetBean, true);
            }
        });
        //加载更多样式
        loadMoreAdapter = new LoadMoreWrapper2(adapter);
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 40)));
        loadMoreAdapter.setLoadMoreView(progressBar);
        loadMoreAdapter.setLoadMore(false);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //list 大小/20 + 1
                mPresenter.getPatrolTaskList(patrolTaskNetBeans.size() / PatrolArgs.PAGE_SIZE + 1, PatrolArgs.PAGE_SIZE, year);
            }
        });

        recyclerView.setAdapter(loadMoreAdapter);
    }

    /**
     * With need set, the whole list is redrawn; in every case the loading footer is finished and
     * load more is set to the given flag.
     */
    private void notifyRecycler(boolean need, boolean loadMore) {
        if (adapter != null && loadMoreAdapter != null) {
            // RecyclerView rejects adapter notifications while it is computing layout, so the same
            // steps are posted to run after the current pass.
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (need) {
                            loadMoreAdapter.notifyDataSetChanged();
                        }
                        loadMoreAdapter.loadingComplete();
                        loadMoreAdapter.setLoadMore(loadMore);
                    }
                });
            } else {
                if (need) {
                    loadMoreAdapter.notifyDataSetChanged();
                }
                loadMoreAdapter.loadingComplete();
                loadMoreAdapter.setLoadMore(loadMore);
            }
        }
    }

    /**
     * Redraws one row; the same deferral as notifyRecycler keeps the notification out of a layout
     * pass.
     */
    private void notifyItem(final int position) {
        if (adapter != null && loadMoreAdapter != null) {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreAdapter.notifyItemChanged(position);
                    }
                });
            } else {
                loadMoreAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showPatrolTaskList(List<PatrolTaskNetBean> netList) {
        if (CollectionUtil.isNotEmpty(netList)) {
            // New rows are always appended; clearing happens only in onResume and when the year
            // changes.
            patrolTaskNetBeans.addAll(netList);
            //签到的，设置第一个任务为已经签到
            if (isSignIn) {
                try {
                    long endTime = TimeUtil.dateToStamp(patrolTaskNetBeans.get(0).getEndtime());
                    if (endTime > System.currentTimeMillis()) {
                        patrolTaskNetBeans.get(0).setSignIn(true);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // A page holding at least PAGE_SIZE rows may be followed by more, so load more stays
            // on; a shorter page turns it off.
            notifyRecycler(true, netList.size() >= PatrolArgs.PAGE_SIZE ? true : false);
        } else {
            // An empty or null result still refreshes the list and stops further paging.
            notifyRecycler(true, false);
        }
    }

    @Override
    public void showApproveList(String patrolBizId) {
        // Replaces the shared frame and adds to the back stack, so pressing back returns here and
        // onResume reloads the list.
        PatrolApproveListFragment fragment = new PatrolApproveListFragment(patrolBizId);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    //选择年份PopupWindow
    private void showPopupWindow(View v, List<String> years) {
        // The popup and its adapter are built once and reused; later calls only swap in the new
        // year list.
        if (popupWindow == null || popAdapter == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_pop_layout, null);
            RecyclerView popRecycler = view.findViewById(R.id.pop_recycler);
            popRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            popAdapter = new SimpleTextAdapter();
            popAdapter.setItemClickListener(new BaseSimpleItemClickListener<String>() {
                @Override
                public void onClick(View view, String data, int position) {
                    popupWindow.dismiss();
                    // Choosing the year already shown only closes the popup. Any other year clears
                    // the list and requests page 1, since 0 / PAGE_SIZE + 1 = 1.
                    if (!data.equals(year)) {
                        year = data;
                        tv_filter_year.setText(year);
                        patrolTaskNetBeans.clear();
                        ly_refresh.setVisibility(View.VISIBLE);
                        mPresenter.getPatrolTaskList(patrolTaskNetBeans.size() / PatrolArgs.PAGE_SIZE + 1, PatrolArgs.PAGE_SIZE, year);
                    }
                }
            });
            // Width follows the filter view, and height is 50dp per year at first build: three
            // years give 150dp. Later calls keep this height.
            popupWindow = new PopupWindow(view,
                    view_filter_year.getWidth(), DensityUtil.dip2px(getActivity(), 50) * years.size(), true);
            popAdapter.setDatas(years);
            popRecycler.setAdapter(popAdapter);
            popupWindow.setFocusable(true);
        } else {
            popAdapter.setDatas(years);
        }

        // Shown below the filter view with a 2-pixel vertical offset.
        PopupWindowUtil.showAsDropDown(popupWindow, v, 0, 2, Gravity.BOTTOM);
    }

    private void signIn(int position) {
        // Checks run in this order: online login, then network (skipped when there is no context),
        // then a location whose longitude and latitude are both positive; the confirm dialog opens
        // only if all pass.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        //判断网络是否可用
        if (getContext() != null) {
            if (!NetworkUtils.isConnectInternet(getContext())) {
                showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
                return;
            }
        }
        //弹出Dialog,判断地点是否可用
        LocationRefreshBean currentLoaction = ConfigCommon.aMapUtil.getLastLocation();
        if (currentLoaction == null
                || currentLoaction.getLon() <= 0 || currentLoaction.getLat() <= 0) {
            showErrorMsg("未获取到当前定位");
            return;
        }
        LogoffDialog2 dialog = new LogoffDialog2(getContext(),
                "确认在当前地点开始巡查吗？", null, 2);
        dialog.setOperateStr("取消", "确认");
        dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 dialog) {
                dialog.dismiss();
                stateLoading();
                // The location sent is the one read when the dialog was built, not a fresh fix at
                // confirm time.
                mPresenter.signIn(position, currentLoaction.getLon(), currentLoaction.getLat());
            }

            @Override
            public void setcancel(LogoffDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setWidth(0.85);
    }

    @Override
    public void startPatrol(int signNum, int position) {
        // A position past the end of the list, for example after a reload, makes this call do
        // nothing.
        if (patrolTaskNetBeans.size() > position) {
            patrolTaskNetBeans.get(position).setSignNum(signNum);
            patrolTaskNetBeans.get(position).setSignIn(true);
            notifyItem(position);
            //开启巡查服务
            isSignIn = true;
            // Saving the flag lets initData restart the patrol service the next time this screen
            // is built.
            SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", isSignIn);
            com.garralin.core.databus.RxBus.getInstance().sendDataActoin("startPatrolService");
            com.garralin.core.databus.RxBus.getInstance().sendDataActoin("startIsSignIn");
            // Without trace recording the patrol still starts; only the success message is
            // skipped.
            if (!PatrolArgs.traceRecord){
                return;
            }
            showSuccessMsg("已开始轨迹记录，请确保app获取位置信息为“始终允许”！点击【结束巡查】可结束本次巡查轨迹记录!");
        }
    }

    private void stopSignIn(int position) {
        // Without trace recording the patrol ends at once; otherwise the track is uploaded first
        // and the local stop waits for the presenter to call stopPatrol.
        if (!PatrolArgs.traceRecord) {
            //无轨迹记录，直接结束巡查
            stopPatrol(position);
            return;
        }
        stateLoading();
        mPresenter.uploadTack(position);
    }

    //stop patrol
    @Override
    public void stopPatrol(int position) {
        // The services are stopped and the flag is cleared even when the position is out of range;
        // only the row update is guarded.
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("stopPatrolService");
        com.garralin.core.databus.RxBus.getInstance().sendDataActoin("stopIsSignIn");
        isSignIn = false;
        SharedPrefrencesUtil.saveData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", isSignIn);

        if (patrolTaskNetBeans != null && patrolTaskNetBeans.size() > position) {
            patrolTaskNetBeans.get(position).setSignIn(false);
            notifyItem(position);
        }
    }

    //巡查轨迹
    private void showTrackFragment(PatrolTaskNetBean netBean) {
        // On a parse failure, the times that could not be read stay 0 and the track screen opens
        // anyway.
        long starttime = 0, endtime = 0;
        try {
            starttime = TimeUtil.dateToStamp(netBean.getStarttime());
            endtime = TimeUtil.dateToStamp(netBean.getEndtime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PatrolTrackFragment fragment = new PatrolTrackFragment(starttime, endtime);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    //巡查图班
    @Override
    public void showPatrolTubanList(LowerTaskNote patrolNote, PatrolTaskNetBean netBean, boolean needSign) {
        // The tuban screen is keyed by the config note's bizId and also gets the row bean and the
        // sign-in flag.
        PatrolTubanListFragment fragment = new PatrolTubanListFragment(patrolNote.bizId, needSign, netBean);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    //提交零报告
    private void clickZeroReport(PatrolTaskNetBean netBean, int position) {
        // A zero report needs row 0, no submitted tasks (taskNum 0) and at least one check-in
        // (signNum above 0). Any other row gets the expired message whatever its dates.
        if (position == 0) {
            //判断任务完成数量
            if (netBean.getTaskNum() == 0) {
                //是否签到
                if (netBean.getSignNum() == 0) {
                    showSuccessMsg("您尚未打卡，请打卡后再提交零报告！");
                } else {
                    showGridInspectionDialog(netBean, position);
                }
            } else {
                showSuccessMsg("您已提交过问题，不可以再提交零报告");
            }
        } else {
            //任务可能过期
            showSuccessMsg("任务已过期");
        }
    }

    //网格 零报告弹出框
    private void showGridInspectionDialog(PatrolTaskNetBean netBean, int position) {
        //判断是否在线登录
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        //判断网络是否可用
        if (getContext() != null) {
            if (!NetworkUtils.isConnectInternet(getContext())) {
                showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
                return;
            }
        }
        LogoffDialog2 dialog = new LogoffDialog2(getContext(),
                "提交零报告后，本周期不再允许新增巡查拍照，请确认是否提交零报告", "巡查零报告", 2);
        dialog.setOperateStr("取消", "确认");
        dialog.setOnDialogListener(new LogoffDialog2.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog2 dialog) {
                dialog.dismiss();
                // The presenter sends the report and then calls notifyZeroReport to update the
                // row.
                mPresenter.sendZeroReport(netBean, position);
            }

            @Override
            public void setcancel(LogoffDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setWidth(0.85);
    }

    @Override
    public void notifyZeroReport(int position) {
        if (patrolTaskNetBeans.size() > position) {
            // Adds one to the row's zero-report count rather than setting a value from the server.
            patrolTaskNetBeans.get(position).setZeroReport(patrolTaskNetBeans.get(position).getZeroReport() + 1);
            notifyItem(position);
        }
    }

    /**
     * One dialog is created on first use and reused for later batches of task messages.
     */
    private ProgressDialog progress;
    /**
     * Counter of the record being processed, shown in the progress text.
     */
    private int index = 1;

    @RegisterRxBus(method = "dealTaskMsgs")
    private void dealTaskMsgs(ArrayList<Message> upMsgs) {
        // Every batch resets the counter; an empty or null batch shows no dialog.
        index = 1;
        if (CollectionUtil.isNotEmpty(upMsgs)) {
            if (progress == null) {
                progress = new ProgressDialog(getActivity());
            }
            progress.setTitle("正在处理");
            progress.setMessage("当前任务有" + upMsgs.size() + "条记录需要处理");
            progress.setCanceledOnTouchOutside(false);
            progress.show();
        }
    }

    @RegisterRxBus(method = "uploadProgress")
    private void uploadProgress(Integer all) {
        // The counter rises once per progress event; the total shown comes from the event itself.
        index++;
        if (progress != null && progress.isShowing()) {
            progress.setMessage("当前任务有" + all + "条记录需要处理\n 正在处理第" + index + "条");
        }
    }

    @RegisterRxBus(method = "endDealTaskMsg")
    private void endDealTaskMsg(String message) {
        // Closes the dialog only if it is open, so an end event without a prior batch is harmless.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }


    @Override
    public void stateMain() {
        // Hides the refresh overlay that onResume and year changes show while a page loads.
        super.stateMain();
        if (ly_refresh != null) {
            ly_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from any screen pushed from here drops all loaded pages and reloads page 1
        // for the selected year.
        patrolTaskNetBeans.clear();
        ly_refresh.setVisibility(View.VISIBLE);
        mPresenter.getPatrolTaskList(patrolTaskNetBeans.size() / PatrolArgs.PAGE_SIZE + 1, PatrolArgs.PAGE_SIZE, year);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before the base teardown, so no events reach this fragment
        // after it is destroyed.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public PatrolTaskListContract.PatrolTaskListViewContract getAction() {
        return this;
    }
}
