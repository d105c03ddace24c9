/*
 * Lists the tasks of one task group, filtered by the search box, ordered and partly hidden by
 * per-user settings saved in shared preferences. The group is passed in through setTaskGroup
 * before the fragment is shown. The presenter is queried from bindClick, from refresh, from search
 * edits and from visibility changes, and it returns results through showTaskList. The fragment
 * registers with RxBus in initView and unregisters in onDestroy. In between, the @RegisterRxBus
 * methods receive bus events that open the tuban list, drive the message-processing progress
 * dialog and drive the initialization dialog. Task clicks and the snapshot tab both go through the
 * presenter's loadTaskAndSyn.
 */
package com.garralin.configtasklib.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.UINavManager;
import com.garralin.configtasklib.config.adapter.TaskAdapter;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleItemClickListener;
import com.garralin.configtasklib.config.bean.ProgressBean;
import com.garralin.configtasklib.config.bean.TaskGroup;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.contract.TaskListContract.TaskListPresenterContract;
import com.garralin.configtasklib.contract.TaskListContract.TaskListViewContract;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.presenter.TaskListPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.SharedPrefrencesUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.GwEditText;
import com.garralin.configtasklib.widget.LineProgressDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskListFragment extends BaseFragment<TaskListPresenterContract, TaskListViewContract> implements TaskListViewContract{


    private LinearLayout back;
    private TaskGroup currentTaskGroup;
    private GwEditText searchkey;
    private View tabTask;
    private View tabCloud;
    private View tabSnap;
    private ProgressDialog progress;
    private ImageView setting;
    /**
     * Number of the record currently being processed; dealTaskMsgs resets it to 1 and each
     * uploadProgress event increments it.
     */
    private int index = 1; //上传索引
    /**
     * Created lazily on the first showInitDialog event and reused for later ones.
     */
    private LineProgressDialog initDialog;//整个初始化过程的动态网络进度的dialog

    protected RecyclerView recycler;
    protected SwipeRefreshLayout refreshLayout;
    private TaskAdapter taskAdapter;



    @Override
    protected void initView() {
        // Registration makes this fragment's @RegisterRxBus methods, including the private ones,
        // reachable by bus events until onDestroy unregisters it.
        RxBus.getInstance().register(this);
        back = rootView.findViewById(R.id.back);
        tabTask = rootView.findViewById(R.id.tab_task);
        tabCloud = rootView.findViewById(R.id.tab_cloud);
        tabSnap = rootView.findViewById(R.id.tab_snap);
        searchkey = rootView.findViewById(R.id.searchkey);
        setting = rootView.findViewById(R.id.setting);


        refreshLayout = rootView.findViewById(R.id.refresh);
        recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    protected void bindClick() {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        taskAdapter = new TaskAdapter();
        recycler.setAdapter(taskAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        tabCloud.setOnClickListener(view -> showCloud());
        tabSnap.setOnClickListener(view -> showSnap());

        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries with the trimmed text; with no group set, the id passed is
                // null.
                String keyword = s.toString().trim();
                if(mPresenter!=null){
                    mPresenter.synTaskList(currentTaskGroup!=null?currentTaskGroup.id:null,keyword);
                }
            }
        });

        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.GRAY,Color.YELLOW);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through synTaskList so the current search text is kept.
                synTaskList("");
            }
        });
        taskAdapter.setItemClickListener(new BaseSimpleItemClickListener<LowerTaskNote>() {
            @Override
            public void onClick(View view, LowerTaskNote data, int position) {

                // Opening a task hands its bizId, local path and table version to the presenter,
                // which loads and syncs it.
                mPresenter.loadTaskAndSyn(data.bizId, data.locapath, data.tableVersion);
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaskSetting();
            }
        });

        // Initial task query, followed by requests for the enum configuration and the region
        // database.
        synTaskList("");

        mPresenter.getConfigEnumDb();//获取枚举配置信息
        mPresenter.downRegionDB();

    }

    public void setTaskGroup(TaskGroup data) {
        currentTaskGroup = data;
    }

    @Override
    public TaskListViewContract getAction() {
        return this;
    }

    @Override
    protected TaskListPresenterContract getPresenter() {
        return new TaskListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tasklist_layout;
    }


    /**
     * Uses the one-argument presenter call when the trimmed search box is empty and the keyword
     * overload otherwise, so refreshes and bus events keep the current filter.
     */
    @RegisterRxBus(method = "synTaskList")
    public void synTaskList(String tag){
        if(mPresenter!=null) {
            String keyword = searchkey != null && searchkey.getText() != null ? searchkey.getText().toString().trim() : "";
            if(TextUtils.isEmpty(keyword)) {
                mPresenter.synTaskList(currentTaskGroup != null ? currentTaskGroup.id : null);
            } else {
                mPresenter.synTaskList(currentTaskGroup != null ? currentTaskGroup.id : null, keyword);
            }
        }
    }

    @Override
    public void showTaskList(List<LowerTaskNote> notes) {
        // Results that arrive while the fragment is detached are dropped, because the preference
        // lookup below needs a Context.
        if(getContext()==null){
            //当前没有界面可挂载
            return;
        }
        List<LowerTaskNote> realShowDatas = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(notes)){
            for(LowerTaskNote note:notes){
                //读出配置文件中可能是置顶的操作
                int  bottomSetting = (int) SharedPrefrencesUtil.getData(getContext(),"sp_lower_task_setting"+ CommonArgs.USERID,note.bizId,999);
                note.setOrder(bottomSetting);
                if(note.getOrder()>=0){
                    realShowDatas.add(note);
                }

                // Negative counts are raised to 0, including on tasks that were left out of the
                // shown list above.
                if(note.totalTuban<0) note.totalTuban = 0;
                if(note.myTuban<0) note.myTuban = 0;
                if(note.uploadedTbs<0) note.uploadedTbs = 0;
            }

            //重新对数据进行排序
            Collections.sort(realShowDatas, new Comparator<LowerTaskNote>() {
                @Override
                public int compare(LowerTaskNote t1, LowerTaskNote t2) {
                    /*
                    - 返回负数 ，表示 t1 放在 t2 之前；
                    - 返回正数，表示 t2 放在 t1 之前；
                    */
                    //实现在从小到大的排列
                    return t1.getOrder()-t2.getOrder();
                }
            });
        }
        if(taskAdapter!=null){
            taskAdapter.setDatas(realShowDatas);
        }
        if(refreshLayout!=null) refreshLayout.setRefreshing(false);
    }

    @RegisterRxBus(method = "showTaskTubanList")
    private void showTaskTubanList(String bizId){
        //跳转到任务张斑的列表界面
        try {
            // A host app can name its own tuban list class in the manifest meta-data
            // CONFIG_TUBAN_LIST. That class must be a TaskTubanListFragment with a public String
            // constructor. Any failure, such as missing meta-data, an unknown class, no such
            // constructor or a failed cast, is caught and falls through to the default fragment
            // below.
            ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            String className = appInfo.metaData.getString("CONFIG_TUBAN_LIST");
            if(!TextUtils.isEmpty(className)){
                Class<?> clazz  = Class.forName(className);
                Constructor<?> myConstructor = clazz.getConstructor(String.class);
                TaskTubanListFragment obj= (TaskTubanListFragment) myConstructor.newInstance(bizId);
                if(obj instanceof TaskTubanListFragment){
                    UINavManager.getInstance().setCurrentFrag(obj);
                    TaskTubanListFragment finalObj = obj;
                    // Replaces the current content and adds a back stack entry; the return skips
                    // the default path.
                    requireActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame, finalObj)
                            .addToBackStack(null)
                            .commit();
                    return;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Default tuban list, used when no class is configured or the configured one could not be
        // created.
        TaskTubanListFragment obj = new TaskTubanListFragment(bizId);
        UINavManager.getInstance().setCurrentFrag(obj);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, obj)
                .addToBackStack(null)
                .commit();
    }

    @RegisterRxBus(method ="dealTaskMsgs")
    private void dealTaskMsgs(ArrayList<Message> messages){
        // Starts a new batch at record 1; the dialog is shown only when at least one message needs
        // processing.
        index =1;
        if(CollectionUtil.isNotEmpty(messages)){
            if(progress==null){
                progress = new ProgressDialog(getActivity());
            }
            progress.setTitle("正在处理");
            progress.setMessage("当前任务有"+messages.size()+"条记录需要处理");
            progress.setCanceledOnTouchOutside(false);
            progress.show();
        }
    }

    @RegisterRxBus(method ="uploadProgress")
    private void uploadProgress(Integer total){
        // The counter rises before the text is built: after dealTaskMsgs sets it to 1, the first
        // event displays 2 and the second displays 3.
        index++;
        if(progress!=null && progress.isShowing()){
            progress.setMessage("当前任务有"+total+"条记录需要处理\n 正在处理第"+index+"条");
        }
    }

    @RegisterRxBus(method ="endDealTaskMsg")
    private void endDealTaskMsg(String endMsg){
        if(progress!=null && progress.isShowing()){
            progress.dismiss();
        }
    }

    @RegisterRxBus(method ="showInitDialog")
    private void showInitDialog(String show){
        // The dialog cannot be cancelled by Back or by touching outside, so only a
        // dismissInitDialog event closes it.
        if(initDialog==null){
            initDialog = new LineProgressDialog(getActivity());
            initDialog.setCancelable(false);
            initDialog.setCanceledOnTouchOutside(false);
        }
        initDialog.show();

    }
    @RegisterRxBus(method ="dismissInitDialog")
    private void dismissInitDialog(String msg){
        // A non-empty message is shown as an error before the dialog closes; an empty one just
        // closes it.
        if(!TextUtils.isEmpty(msg))showErrorMsg(msg);
        if(initDialog!=null && initDialog.isShowing()){
            initDialog.dismiss();
        }
    }

    @RegisterRxBus(method ="uploadInitDialog")
    private void uploadInitDialog(ProgressBean pBean ){
        // Progress events are ignored unless the init dialog is currently on screen.
        if(initDialog!=null && initDialog.isShowing()){
            initDialog.uploadProgress(pBean.downSize,pBean.progress);
        }

    }

    /**
     * 显示任务设置界面
     */
    private void showTaskSetting() {

        // A new settings fragment is added on top without hiding this one and is recorded as the
        // current fragment in UINavManager.
        TaskSettingFragment frag = new TaskSettingFragment();
        UINavManager.getInstance().setCurrentFrag(frag);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame, frag)
                .show(frag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 显示云盘
     */
    private void showCloud() {
        Intent intent = new Intent();
        // Starts an activity in another app by explicit package and class name.
        intent.setClassName("com.garralin.landprotect_tongliao", "com.garralin.cq_work.WorkCloudActivity");
        startActivity(intent);
    }

    /**
     * 随手拍
     */
    private void showSnap() {
        // A null snapshot task only shows a toast; otherwise it is opened like a tapped task.
        LowerTaskNote note = mPresenter.getSnapTask();
        if(note==null) {
            ToastUtil.showMsg(this.requireContext(), "未获取到随手拍数据");
            return;
        }
        mPresenter.loadTaskAndSyn(note.bizId, note.locapath, note.tableVersion);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("haha", "onHiddenChanged: " + hidden);
        // Reloads when this fragment becomes visible again after being hidden.
        if(!hidden) {
            synTaskList("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("haha", "onResume: ");
        // Reloads only when visible, so a hidden instance in the back stack does not query the
        // presenter.
        if(this.isVisible()) {
            synTaskList("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the current-fragment record and unregisters from the bus so later events no
        // longer reach this destroyed fragment.
        UINavManager.getInstance().setCurrentFrag(null);
        RxBus.getInstance().unRegister(this);
    }
}
