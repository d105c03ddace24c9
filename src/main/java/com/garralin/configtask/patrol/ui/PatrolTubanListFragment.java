/*
 * Adds a second tab of sign-in days to the inherited tuban list; the sign-in list is paged and
 * fetched from the server. The PatrolTaskNetBean given to the constructor sets the time window
 * that both lists use: initData asks the parent for tubans between its start and end times, and
 * getSignData requests sign-in days in the same range. Tapping a sign-in day opens a track view
 * for that day. Adding a tuban first requests a number for the current location and then opens a
 * detail fragment, while area applications go through a region picker and return through
 * onActivityResult. Requests share one CompositeDisposable and the RxBus registration made in
 * initView, and onDestroy releases both.
 */
package com.garralin.configtask.patrol.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.ConfigCommon;
import com.garralin.configtask.R;
import com.garralin.configtask.patrol.PatrolArgs;
import com.garralin.configtask.patrol.adapter.SignInDataAdapter;
import com.garralin.configtask.patrol.api.PatrolApi;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.bean.SignInDateBean;
import com.garralin.configtask.ui.RegionMultiSelectActivity;
import com.garralin.configtask.util.TaskUAVutil;
import com.garralin.configtasklib.UINavManager;
import com.garralin.configtasklib.config.adapter.ItemDecorationPowerful;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.contract.TaskTubanListContract;
import com.garralin.configtasklib.ui.TaskDetailFragment;
import com.garralin.configtasklib.ui.TaskTubanListFragment;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.core.baseadapter.BaseSimpleItemClickListener;
import com.garralin.core.baseadapter.LoadMoreWrapper2;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.SnackbarUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.util.UAVutil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 任务图斑列表界面
 */
public class PatrolTubanListFragment extends TaskTubanListFragment {

    /**
     * Leaves showSignTab false and patrolTaskNetBean unset; initData, initTab and getSignData all
     * read that bean, and only the three-argument constructor supplies it.
     */
    public PatrolTubanListFragment(String taskInstId) {
        super(taskInstId);
    }

    private TextView tvPatrolPhoto;
    private TextView tvPatrolSign;
    private View viewPatrolSign;
    private View signViewRefresh;
    private RecyclerView signRecycler;
    private LoadMoreWrapper2 signLoadMoreWrapper;
    private SignInDataAdapter signInDataAdapter;
    /**
     * Rows of the sign-in list. The same list object is passed to the adapter in initSignRecycler,
     * getSignData appends each page to it, and the next page number is derived from its size.
     */
    private List<SignInDateBean> signInDateBeans = new ArrayList<>();
    /**
     * Created lazily by whichever request runs first and shared by getSignData, registZyq and
     * addTuban, so onDestroy can dispose every pending request at once.
     */
    private CompositeDisposable mCompositeDisposable;

    private boolean showSignTab = false;//是否显示签到中心tab
    private PatrolTaskNetBean patrolTaskNetBean;
    /**
     * Read once in initView from shared preferences; the add button refuses to create a tuban
     * while it is false.
     */
    private boolean isSignIn;
    /**
     * Request code for the region picker launched by requestArea; onActivityResult only handles
     * results carrying it.
     */
    public static final int REQUEST_MULTI_APPLY = 12121;
    /**
     * Spinner shown while registZyq waits; it is created on demand and set back to null whenever a
     * response dismisses it.
     */
    private ProgressDialog mProgress;

    /**
     * Chooses which tab opens first and supplies the patrol task whose start and end times bound
     * both the tuban query and the sign-in query.
     */
    public PatrolTubanListFragment(String taskInstId, boolean showSignTab, PatrolTaskNetBean patrolTaskNetBean) {
        super(taskInstId);
        this.showSignTab = showSignTab;
        this.patrolTaskNetBean = patrolTaskNetBean;
    }

    @Override
    protected int getLayout() {
        return R.layout.patrol_tuban_list_fragment;
    }

    @Override
    protected void initView() {
        // Runs the parent setup first, because rootView, rightView and the other inherited views
        // used below are not declared here.
        super.initView();
        // Lets RxBus deliver shareTaskTuban calls to this instance; onDestroy removes the
        // registration.
        RxBus.getInstance().register(this);

        rightView.setVisibility(View.GONE);
        tvPatrolPhoto = rootView.findViewById(R.id.tv_patrol_photo);
        tvPatrolSign = rootView.findViewById(R.id.tv_patrol_sign);
        viewPatrolSign = rootView.findViewById(R.id.view_patrol_sign);
        signViewRefresh = rootView.findViewById(R.id.ly_refresh_sign);
        signRecycler = rootView.findViewById(R.id.recycler_sign);
        signRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Separates sign-in cards with transparent 10 dp gaps.
        signRecycler.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ContextCompat.getColor(getContext(), R.color.trans), DensityUtil.dip2px(getContxt(), 10)));
        initSignRecycler();

        // The key is built from CommonArgs.USERID, the year of the current date and "is_sign_in".
        // The default is false, so a user with no entry for the current year counts as not signed
        // in.
        isSignIn = (boolean) SharedPrefrencesUtil.getData(getContext(), "user", CommonArgs.USERID + TimeUtil.getYearOfDate(new Date()) + "is_sign_in", false);
    }

    @Override
    protected void bindClick() {
        super.bindClick();
        tvPatrolPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the flag in step with the visible tab before restyling it.
                showSignTab = false;
                initTab(false);
            }
        });
        tvPatrolSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignTab = true;
                initTab(true);
            }
        });
        // Replaces the listener that addView had after super.bindClick, so adding requires
        // isSignIn and then goes through addTuban.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSignIn) {
                    ToastUtil.showMsg(getActivity(), "请开始巡查后再新增线索!");
                    return;
                }
                addTuban();
            }
        });
        // Applies the tab chosen in the constructor and loads the first sign-in page right away,
        // whether or not that tab is visible.
        initTab(showSignTab);
        getSignData(true);
    }

    @Override
    protected void initData() {
        // If either time string fails to parse, the error is printed and the query runs with 0 for
        // that bound.
        long start = 0;
        long end = 0;
        try {
            start = TimeUtil.dateToStamp(patrolTaskNetBean.getStarttime());
            end = TimeUtil.dateToStamp(patrolTaskNetBean.getEndtime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        super.getTubanByTime(start, end);
    }

    /**
     * Colours the selected tab label blue and the other dark grey; the sign-in panel is visible
     * only on the sign tab.
     */
    public void initTab(boolean showSignTab) {
        if (!showSignTab) {
            tvPatrolPhoto.setTextColor(getContxt().getResources().getColor(R.color.color_blue_3a9efb));
            tvPatrolSign.setTextColor(getContxt().getResources().getColor(R.color.color_black_333333));
            viewPatrolSign.setVisibility(View.GONE);
            // On the photo tab the bottom bar appears only while getZeroReport() is 0 or less, and
            // any positive value hides it; the sign tab always hides it.
            if (patrolTaskNetBean.getZeroReport() > 0) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            tvPatrolSign.setTextColor(getContxt().getResources().getColor(R.color.color_blue_3a9efb));
            tvPatrolPhoto.setTextColor(getContxt().getResources().getColor(R.color.color_black_333333));
            viewPatrolSign.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the adapter in LoadMoreWrapper2 with a 40 dp ProgressBar as its footer. Load-more
     * starts disabled, and notifySignRecycler turns it on only after a full page arrives.
     */
    private void initSignRecycler() {
        signInDataAdapter = new SignInDataAdapter();
        signInDataAdapter.setItemClickListener(new BaseSimpleItemClickListener<SignInDateBean>() {
            @Override
            public void onClick(View view, SignInDateBean data, int position) {
                // Turns the row's date into a whole-day range: a date D becomes "D 00:00:00" to "D
                // 23:59:59".
                showTrackFragment(data.getDate() + " 00:00:00", data.getDate() + " 23:59:59");
            }
        });
        signInDataAdapter.setDatas(signInDateBeans);
        signLoadMoreWrapper = new LoadMoreWrapper2(signInDataAdapter);
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 40)));
        signLoadMoreWrapper.setLoadMoreView(progressBar);
        signLoadMoreWrapper.setLoadMore(false);
        signLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getSignData(false);
            }
        });
        signRecycler.setAdapter(signLoadMoreWrapper);
    }

    /**
     * 通知“签到中心”列表更新数据
     *
     * @param needNotify 是否需要刷新列表
     * @param hasMore    是否还有更多数据
     */
    private void notifySignRecycler(final boolean needNotify, final boolean hasMore) {
        // Returns quietly if called before initSignRecycler has built the adapters.
        if (null == signInDataAdapter || null == signLoadMoreWrapper) {
            return;
        }

        // RecyclerView throws if its adapter is notified while a layout is being computed, so in
        // that case the update is posted to run after the current pass.
        if (signRecycler.isComputingLayout()) {
            signRecycler.post(new Runnable() {
                @Override
                public void run() {
                    if (needNotify)
                        signLoadMoreWrapper.notifyDataSetChanged();
                    // loadingComplete ends the footer's loading state; setLoadMore then decides
                    // whether reaching the bottom asks for another page.
                    signLoadMoreWrapper.loadingComplete();
                    signLoadMoreWrapper.setLoadMore(hasMore);
                }
            });
        } else {
            if (needNotify)
                signLoadMoreWrapper.notifyDataSetChanged();
            signLoadMoreWrapper.loadingComplete();
            signLoadMoreWrapper.setLoadMore(hasMore);
        }
    }

    /**
     * With isInit true the list restarts from page one and shows the refresh view; with false, as
     * the load-more listener uses it, the next page is appended.
     */
    private void getSignData(boolean isInit) {
        // In both the offline-login case and the no-network case, a toast is shown and the method
        // returns without touching the list.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }

        if (!ConnectUtil.isNetworkConnected(getContext())) {
            ToastUtil.showMsg(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        if (isInit) {
            // Emptying the list first makes the page number computed below equal to 1.
            signInDateBeans.clear();
            signViewRefresh.setVisibility(View.VISIBLE);
        }

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The page number is size / PAGE_SIZE + 1; for example, with a page size of 10 and 20 rows
        // held, page 3 is requested. This integer division relies on every earlier page having
        // come back full.
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class).getPatrolSignInList(patrolTaskNetBean.getStarttime(), patrolTaskNetBean.getEndtime(), signInDateBeans.size() / PatrolArgs.PAGE_SIZE + 1, PatrolArgs.PAGE_SIZE)
                .map(new Function<JsonObject, List<SignInDateBean>>() {
                    @Override
                    public List<SignInDateBean> apply(JsonObject jsonObject) throws Exception {
                        // A status of "ok", in any letter case, yields the parsed data array, or
                        // an empty list when it has no elements. Any other status becomes an
                        // exception carrying the server message, which the error consumer below
                        // shows.
                        String status = jsonObject.get("status").getAsString();
                        if ("ok".equalsIgnoreCase(status)) {
                            //成功
                            JsonArray array = jsonObject.get("data").getAsJsonArray();
                            if (array.size() > 0) {
                                return new Gson().fromJson(array, new TypeToken<ArrayList<SignInDateBean>>() {
                                }.getType());
                            } else {
                                return new ArrayList<>();
                            }
                        } else {
                            //返回的数据错误
                            String message = jsonObject.get("message").getAsString();
                            throw new Exception(message);
                        }
                    }
                })
                .compose(RxUtil.<List<SignInDateBean>>transToMain())
                .subscribe(new Consumer<List<SignInDateBean>>() {
                    @Override
                    public void accept(List<SignInDateBean> signInDateBeanList) throws Exception {
                        signViewRefresh.setVisibility(View.GONE);
                        if (CollectionUtil.isNotEmpty(signInDateBeanList)) {
                            signInDateBeans.addAll(signInDateBeanList);
                            // A page shorter than PAGE_SIZE is taken as the last one and switches
                            // load-more off; an empty page does the same without redrawing.
                            notifySignRecycler(true, signInDateBeanList.size() >= PatrolArgs.PAGE_SIZE);
                        } else {
                            notifySignRecycler(false, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        signViewRefresh.setVisibility(View.GONE);
                        notifySignRecycler(false, false);
                        // Shows the error in a Snackbar anchored on the first child of the
                        // activity's content view.
                        View root = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
                        SnackbarUtil.showErrorMsg(root, throwable.getMessage());
                    }
                }));
    }

    /**
     * On a parse failure the affected bound stays 0. The track fragment replaces the content of
     * R.id.frame and is added to the back stack, so Back returns to this list.
     */
    private void showTrackFragment(String startTime, String endTime) {
        long start = 0;
        long end = 0;
        try {
            start = TimeUtil.dateToStamp(startTime);
            end = TimeUtil.dateToStamp(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PatrolTrackFragment trackFragment = new PatrolTrackFragment(start, end);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, trackFragment)
                .addToBackStack(null).commit();
    }

    @Override
    protected void requestArea() {
        // Checks connectivity before login mode, the reverse of getSignData's order.
        if (!NetworkUtils.isConnectInternet(getContext())) {
            ToastUtil.showMsgInCenterLong(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        //离线模式不能申请
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsgInCenterLong(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }
        Intent intent = new Intent(getContext(), RegionMultiSelectActivity.class);
        // Passes the presenter's granularity for bizId as maxLevel, along with bizId itself; the
        // picker's answer comes back to onActivityResult under REQUEST_MULTI_APPLY.
        int maxLevel =  mPresenter.getTaskGranularity(bizId);
        intent.putExtra("maxLevel", maxLevel);
        intent.putExtra("bizId", bizId);
        startActivityForResult(intent, REQUEST_MULTI_APPLY);
    }

    @Override
    protected void callUav(List<TaskTuban> selectes) {
        // Any exception from the presenter or the UAV call is caught and shown in a toast with its
        // message.
        try {
            List<TbTaskGroup> taskGroups = mPresenter.
                    getListTbGroups(bizId);

            TbTaskGroup tbTaskGroup = CollectionUtil.isEmpty(taskGroups) ? null : taskGroups.get(0);
            // Only the first task group's field name is passed to the UAV call, or null when there
            // are no groups.
            String groupField = tbTaskGroup == null ? null : tbTaskGroup.f_fieldname;

            // Passes an empty string as the fourth argument; afterCallUav runs from the
            // AfterGotoApp callback.
            TaskUAVutil.callUAV(getContext(), selectes, groupField, "", new UAVutil.AfterGotoApp() {
                @Override
                public void afterGotoApp() {
                    afterCallUav();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMsg(getContext(), "获取数据失败：" + e.getMessage());
        }
    }

    /**
     * Sends the comma-joined region codes built in onActivityResult as shapeText for bizId.
     * Offline login and missing network each show a toast, while a null bizId returns without any
     * message.
     */
    private void registZyq(String shapeText) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(getContext(), "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(getContext())) {
            ToastUtil.showMsg(getContext(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        if (bizId == null) {
            return;
        }

        // One spinner dialog is kept across calls, and its title is set again before each show.
        if (mProgress == null) {
            mProgress = new ProgressDialog(getContext());
            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        //设置进度条的标题
        mProgress.setTitle("正在申请");
        mProgress.show();
        //网络请求
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn delivers the response on the main thread, so the dialog and toasts can be
        // touched there.
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class)
                .regTaskZyq(bizId, shapeText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Re-parses the response with org.json. A non-ok status throws with the
                        // server message, and an exception thrown in this consumer reaches the
                        // error consumer, which dismisses the dialog and shows the failure toast.
                        JSONObject obj = new JSONObject(jsonObject.toString());
                        String status = obj.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            //成功
                            if (mProgress != null && mProgress.isShowing()) {
                                mProgress.dismiss();
                                mProgress = null;
                            }
                            ToastUtil.showMsgInCenterLong(getContext(), "申请作业区成功，请等待审核！");
                        } else {
                            //返回的数据错误
                            throw new Exception(obj.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mProgress != null && mProgress.isShowing()) {
                            mProgress.dismiss();
                            mProgress = null;
                        }
                        ToastUtil.showMsgInCenterLong(getContext(), "注册任务区失败：" + throwable.getMessage());
                    }
                }));
    }

    //新建线索
    private void addTuban() {
        // Needs a last known location from ConfigCommon.aMapUtil; without one, no request is made.
        LocationRefreshBean locationRefreshBean = ConfigCommon.aMapUtil.getLastLocation();
        if (locationRefreshBean == null) {
            showErrorMsg("未获取到当前位置");
            return;
        }

        // stateLoading and stateMain bracket the request, and each consumer calls stateMain first.
        stateLoading();
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(PatrolApi.class)
                .generateXsbh(locationRefreshBean.getLon(), locationRefreshBean.getLat())
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        stateMain();
                        String status = jsonObject.get("status").getAsString();
                        // An ok status with a non-empty number other than "null" opens the tuban
                        // with that number and returns. An ok status without a usable number, or
                        // any other status, shows an error and still opens a tuban with an empty
                        // number. A failed request only shows the error.
                        if ("ok".equalsIgnoreCase(status)) {
                            //成功
                            if (jsonObject.get("data").isJsonNull()) {
                                showErrorMsg("没有获取到线索编号");
                            } else {
                                // If data has no xsbh field the call throws, and the error
                                // consumer shows that message instead of opening a tuban.
                                String xsbh = jsonObject.get("data").getAsJsonObject().get("xsbh").getAsString();
                                if (TextUtils.isEmpty(xsbh) || "null".equalsIgnoreCase(xsbh)) {
                                    showErrorMsg("没有获取到线索编号");
                                } else {
                                    newTuban(xsbh);
                                    return;
                                }
                            }
                        } else {
                            //返回的数据错误
                            String message = jsonObject.get("message").getAsString();
                            showErrorMsg(message);
                        }
                        newTuban("");//无论成功失败都创建图斑，交给图斑页面处理后续操作
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stateMain();
                        showErrorMsg(throwable.getMessage());
                    }
                }));
    }

    /**
     * Any exception from createNewTuban or the fragment transaction is reported as a failed add; a
     * null tuban does nothing.
     */
    private void newTuban(String xsbh) {
        try {
            TaskTuban taskTuban = mPresenter.createNewTuban(bizId);
            if (taskTuban != null) {
                // Prefills two fields by name: f_jbsj gets today's date as yyyy-MM-dd in the
                // default locale, and f_xsbh gets the number passed in, which may be empty.
                for (TaskFields taskFields : taskTuban.tbFields) {
                    if (taskFields.f_fieldname.equals("f_jbsj")) {
                        taskFields.value = TimeUtil.stampToDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                    } else if (taskFields.f_fieldname.equals("f_xsbh")) {
                        taskFields.value = xsbh;
                    }
                }

                //优先使用自定义详情界面
                try {
                    // The app's CONFIG_DETAIL meta-data may name a TaskDetailFragment subclass
                    // with a public (TaskTuban, String) constructor. If the meta-data bundle is
                    // absent, or loading or building the class fails, the error is printed; an
                    // empty name skips this step, and either way the built-in TaskDetailFragment
                    // is used.
                    ApplicationInfo appInfo = getActivity().getPackageManager()
                            .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                    String detailFragClassName = appInfo.metaData.getString("CONFIG_DETAIL");
                    if (!TextUtils.isEmpty(detailFragClassName)) {
                        Class clazz = Class.forName(detailFragClassName);
                        Constructor con = clazz.getConstructor(new Class[]{TaskTuban.class, String.class});
                        TaskDetailFragment fragment = (TaskDetailFragment) con.newInstance(new Object[]{taskTuban, bizId});
                        if (fragment instanceof TaskDetailFragment) {
                            detailFragment = fragment;
                            // Registers the custom fragment with UINavManager before adding it.
                            UINavManager.getInstance().setCurrentFrag(detailFragment);
                            // add rather than replace keeps this list underneath the detail
                            // fragment, and the back stack entry lets Back remove it.
                            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment)
                                    .addToBackStack(null).commit();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailFragment = new TaskDetailFragment(taskTuban, bizId);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, detailFragment)
                        .addToBackStack(null).commit();

            }
        } catch (Exception e) {
            showErrorMsg("新增图斑失败：" + e.getMessage());
        }
    }

    /**
     * The tuban chosen for sharing, kept until shareTaskTuban is called with the picked contacts.
     */
    private TaskTuban shareTuban;

    @Override
    protected void shareTb(TaskTuban tb) {
        // The contact picker is started with startActivity, so no activity result arrives;
        // shareTaskTuban later reads the tuban stored here.
        shareTuban = tb;
        startActivity(ARouterManager.getInstance().startContactsSelectPersonActivity());
    }

    /**
     * Invoked through RxBus under the method name "shareTaskTuban"; it wraps the stored tuban in a
     * one-element list and passes it with the contact details to the presenter.
     */
    @RegisterRxBus(method = "shareTaskTuban")
    public void shareTaskTuban(String shareTaskTubanTag,String type, String accId, String userId, String userName, String iconUrl){
        if (shareTuban == null) {
            showErrorMsg("分享的图斑为空");
            return;
        }
        List<TaskTuban> taskTubans = new ArrayList<>();
        taskTubans.add(shareTuban);
        mPresenter.
                shareTaskTbs(taskTubans, bizId,shareTaskTubanTag, type, accId,userId,userName,iconUrl);
    }

    @Override
    public void sendShareTuban(String shareId, String shareJson, String type, String accId, String userId, String userName, String iconUrl) {
        // The message text is the title's current text, or an empty string when there is no title.
        String message = "";
        if (null != title && title.getText() != null) {
            message = title.getText().toString();
        }
        //accId 为多个联系人的accId，用逗号分隔
        if (accId.contains(",") && userId.contains(",") && userName.contains(",")) {
            // The three strings are split only when accId, userId and userName all contain a
            // comma; otherwise one message goes out with the values unchanged.
            String[] accIdArr = accId.split(",");
            String[] userIdArr = userId.split(",");
            String[] userNameArr = userName.split(",");
            String[] iconUrlArr = null;
            if (iconUrl.contains(",")) {
                iconUrlArr = iconUrl.split(",");
            }
            // Icons are matched by index and missing ones become empty. For example, accId "a1,a2"
            // with iconUrl "i1" sends two messages, both with an empty icon, because iconUrl has
            // no comma and is never split.
            for (int i = 0; i < accIdArr.length; i++) {
                String icon = "";
                if (iconUrlArr != null && iconUrlArr.length > i) {
                    icon = iconUrlArr[i];
                }
                RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, message, type, accIdArr[i], userIdArr[i], userNameArr[i], icon);
            }
        } else {
            RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareId, shareJson, message, type, accId, userId, userName, iconUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result under REQUEST_MULTI_APPLY; a missing or empty region
        // list does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_MULTI_APPLY) {
                List<RegionEntity> entityList = (List<RegionEntity>) data.getExtras().getSerializable("regionList");
                if (entityList != null && entityList.size() > 0) {
                    // Joins the codes with commas and drops the trailing one, so codes A and B
                    // give "A,B".
                    StringBuilder codes = new StringBuilder();
                    for (RegionEntity entity : entityList) {
                        codes.append(entity.getCode()).append(",");
                    }
                    codes.deleteCharAt(codes.length() - 1);
                    registZyq(codes.toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that RxBus stops calling this fragment.
        RxBus.getInstance().unRegister(this);
        // Disposing drops the callbacks of requests still running, which would otherwise touch the
        // views of a destroyed fragment.
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
                mCompositeDisposable = null;
            }
        }
        // Dismisses a spinner that registZyq left open.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        mProgress = null;
    }
}
