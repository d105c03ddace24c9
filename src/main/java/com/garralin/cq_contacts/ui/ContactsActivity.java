package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.databus.RxBus;
import com.garralin.core.networkobsever.NetType;
import com.garralin.core.networkobsever.Network;
import com.garralin.core.networkobsever.NetworkManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.RxJavaUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.R2;
import com.garralin.cq_contacts.adapter.InstantMsgAdapter;
import com.garralin.cq_contacts.adapter.SearchPersonRecyclerAdapter;
import com.garralin.cq_contacts.adapter.SearchWorkGroupRecyclerAdapter;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.GwMessage;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.ContactsContract;
import com.garralin.cq_contacts.dataCursor.DataCursor;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.presenter.ContactsPresenter;
import com.garralin.cq_contacts.ui.fragment.ContactsFragment2;
import com.garralin.cq_contacts.ui.fragment.NewContactsFragment2;
import com.garralin.cq_contacts.ui.fragment.WorkGroupFragment;
import com.garralin.cq_contacts.view.AuthorizationPop;
import com.garralin.cq_contacts.view.LogoffDialog;
import com.garralin.zxing.android.CaptureActivity;
import com.garralin.zxing.bean.ZxingConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen hosts the message list, work group and department contact tabs, and a search
 * overlay. It is also the view that ContactsPresenter reports back to.
 */
public class ContactsActivity extends BaseImmersiveActivity<ContactsContract.ContactsPresenterContract, ContactsContract.ContactsViewContract> implements ContactsContract.ContactsViewContract {
    public static final String FLAG_LAYOUT = "FLAG_LAYOUT";
    public static final int BOTTOM_MSG = 111;
    public static final int BOTTOM_CONTACTS = 112;
    public static final int BOTTOM_FRI_REQ = 113;
    public static final int BOTTOM_MY = 114;
    public static final String BROADCAST_NEW_GROUP = "BROADCAST_NEW_GROUP";
    /**
     * The request codes here are 15 for the scanner, 10 for friend request screens, 19 for system
     * messages and 20 for task messages. Each must stay distinct because onActivityResult branches
     * on them.
     */
    public static final int REQUEST_CODE_SCAN = 0x000f;
    public static final String IS_REFRESH = "is_refresh";
    public static final int REQ_CODE_REFRESH = 0x0a;
    private static final int REFRESH_TYPE_FRI = 9;
    private static final int REFRESH_TYPE_WORK = 8;
    private static final int REFRESH_TYPE_DER = 7;
    public static final int TASKMSG_CODE_REFRESH=0x14;
    public static final int SYSMSG_CODE_REFRESH=0x13;
    /**
     * This is built from the same authority string as AUTHORITY, so a change to one must be made
     * in the other.
     */
    private static final Uri gwSysMsg = Uri.parse("content://" + "com.garralin.GwMessageProvider"  + "/GwMessage");
    private static final String AUTHORITY = "com.garralin.GwMessageProvider";
    private View ly_rootview;
    private LinearLayout ly_msg;
    //---接收好友请求的组件
    private View view_msg_fri_req;
    private TextView tv_msg_fri_req_content;
    private TextView tv_msg_fri_req_num;
    //---系统消息的组件
    private View view_msg_system;
    private TextView tv_msg_system_content;
    private TextView tv_msg_system_time;
    private TextView tv_msg_system_num;
    //---线索任务消息的组件

    private View view_msg_task;
    private TextView tv_msg_task_content;
    private TextView tv_msg_task_time;
    private TextView tv_msg_task_num;
    private View view_msg_patrol_task;
    private TextView tv_msg_patrol_task_content;
    private TextView tv_msg_patrol_task_time;
    private TextView tv_msg_patrol_task_num;

    private ScrollView scrollview_msg;
    private int scrollY = 0;
    private TextView tvContacts;
    private TextView tvNotifyTitle;
    private TextView tvWorkCircle;
    //消息清空布局
    private ImageView iv_clear;
    //联系人创建按钮布局
    private LinearLayout llRightAction;
    private RecyclerView recyclerInstantMsg;
    //---下路消息栏
    private View ly_msg_tab;
    private View ly_contacts_tab;
    private View ly_fri_req_tab;
    private View ly_my_tab;
    private ImageView iv_msg_tab;
    private ImageView iv_contacts_tab;
    private ImageView iv_fri_req_tab;
    private ImageView iv_my_tab;
    private TextView tv_msg_tab;
    private TextView tv_contacts_tab;
    private TextView tv_fri_req_tab;
    private TextView tv_my_tab;
    private SwipeRefreshLayout msg_srl;
    private View ly_contacts;
    private ViewPager viewPager;
    //刷新布局
    private View ly_refresh;
    private ImageView iv_invite;
    //工作组布局
    private View lyWorkCircle;
    private ViewPager workCircleViewPager;
    //搜索布局
    private View ll_search;
    private TextView et_friend_search;
    private View ly_search;
    private View searchtitleIvBack;
    private GwEditText searchtitleEtSearch;
    private TextView searchtitleTvConfirm;
    private View ly_search_dep;
    private View ly_search_contacts;
    private RecyclerView recycler_search_dep;
    private RecyclerView recycler_search_contacts;
    private View offline_tips;
    private TextView tv_msg_num;
    private int msgNewNum;
    //---
    private MyBroadcastReceiver mBroadcastReceiver;
    private ReqFriReceiver reqFriReceiver;
    private SysTaskMsgReceiver mSysTaskMsgReceiver;
    private WorkGroupReceiver workGroupReceiver;
    private UserImgUpdateReceiver mUserImgUpdateReceiver;
    private StringBuffer strErr = new StringBuffer();



    private InstantMsgAdapter instantMsgAdapter;
    private FragmentStatePagerAdapter adapter;
    private FragmentStatePagerAdapter workCircleAdapter;

    private List<WorkGroup> workGroupList;

    private SearchWorkGroupRecyclerAdapter searchWorkGroupAdapter;
    private List<WorkGroup> searchWorkGroupList = new ArrayList<WorkGroup>();

    private List<WorkGroup> friGroupList;
    private List<Fragment> fragments;
    private ContactsFragment2 friendFragment;

    private List<WorkGroup> depGroupList;
    private List<Personal> depPersonalList;
    private List<RegionBean> regionList;
    private NewContactsFragment2 depFragment;
    private WorkGroupFragment workGroupFragment;

    private List<Personal> workPerList;
    private List<Personal> friPerList;
    private List<Personal> depPerList;
    private List<ChatBasic> chatBasicList = new ArrayList<ChatBasic>();

    //标记软键盘是否可见
    private boolean isSoftInputVisiable = false;
    private int firstHeight;

    private SearchPersonRecyclerAdapter searchDepAdapter;
    private List<Personal> searchDepPersonList = new ArrayList<>();
    private Context mContext;

    private SearchPersonRecyclerAdapter searchContactAdapter;
    private List<Personal> searchContactPersonList = new ArrayList<>();
    private List<Personal> reqPersonalList = new ArrayList<Personal>();
    private Unbinder binder;

    @Override
    protected void initView() {
        // mContext must be set before initUI, which builds layout managers with it.
        mContext = this;
        // ButterKnife binds the @OnClick handlers here, before any views are looked up.
        binder = ButterKnife.bind(this);
        NetworkManager.getDefalut().register(this);
        initUI();
        // The starting tab comes from FLAG_LAYOUT and defaults to the message tab.
        refreshBottomTab(getIntent().getIntExtra(FLAG_LAYOUT, BOTTOM_MSG));
        //调整fragment
        setFragment();
        //注册接收器
        registerReceiver();
        //离线模式不联网
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getData(REFRESH_TYPE_DER);
        getData(REFRESH_TYPE_WORK);
        parseChatIntent(getIntent());


        ThreadUtil.runOnSubThreadC(new Runnable() {
            @Override
            public void run() {
            }
        });

    }


    @Override
    protected void onNewIntent(Intent intent) {
        parseChatIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSysMsgNum();
        refreshTaskMsgNum();
        refreshPatrolTaskMsgNum();
        setMsgData();
        clearNotifyMsg();
    }

    private void parseChatIntent(Intent intent) {
    }

    @Override
    public ContactsContract.ContactsViewContract getAction() {
        return this;
    }

    private void initUI() {
        //消息部分
        ly_rootview = findViewById(R.id.ly_rootview);
        tvContacts = findViewById(R.id.tv_contacts);
        tvNotifyTitle = findViewById(R.id.tv_notify_title);
        tvWorkCircle = findViewById(R.id.tv_work_circle);
        iv_clear = findViewById(R.id.iv_clear);
        llRightAction = findViewById(R.id.ll_right_action);
        ly_msg_tab = findViewById(R.id.ly_msg_tab);
        ly_contacts_tab = findViewById(R.id.ly_contacts_tab);
        ly_fri_req_tab = findViewById(R.id.ly_fri_req_tab);
        ly_my_tab = findViewById(R.id.ly_my_tab);
        iv_msg_tab = findViewById(R.id.iv_msg_tab);
        iv_contacts_tab = findViewById(R.id.iv_contacts_tab);
        iv_fri_req_tab = findViewById(R.id.iv_fri_req_tab);
        iv_my_tab = findViewById(R.id.iv_my_tab);
        tv_msg_tab = findViewById(R.id.tv_msg_tab);
        tv_contacts_tab = findViewById(R.id.tv_contacts_tab);
        tv_fri_req_tab = findViewById(R.id.tv_fri_req_tab);
        tv_my_tab = findViewById(R.id.tv_my_tab);
        //联系人部分
        ly_contacts = findViewById(R.id.ly_contacts);
        viewPager = findViewById(R.id.vp_contacts);
        ly_refresh = findViewById(R.id.ly_refresh);
        iv_invite = findViewById(R.id.iv_invite);
        //工作组部分
        lyWorkCircle = findViewById(R.id.ly_work_circle);
        workCircleViewPager = findViewById(R.id.vp_work_circle);
        //搜索框部分
        ll_search = findViewById(R.id.ll_search);
        et_friend_search = findViewById(R.id.et_friend_search);
        ly_search = findViewById(R.id.ly_search);
        searchtitleIvBack = findViewById(R.id.searchtitle_iv_back);
        searchtitleEtSearch = findViewById(R.id.searchtitle_et_search);
        searchtitleEtSearch.setHint("请输入专班人员姓名或手机号");
        searchtitleTvConfirm = findViewById(R.id.searchtitle_tv_confirm);
        ly_search_dep = findViewById(R.id.ly_search_dep);
        ly_search_contacts = findViewById(R.id.ly_search_contacts);
        recycler_search_dep = findViewById(R.id.recycler_search_dep);
        recycler_search_dep.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycler_search_contacts = findViewById(R.id.recycler_search_contacts);
        recycler_search_contacts.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        offline_tips = findViewById(R.id.offline_tips);
        //----消息组件初始化
        initMsgUI();

    }

    private void initMsgUI() {
        ly_msg = findViewById(R.id.ly_msg);
        scrollview_msg = findViewById(R.id.scroll_view_msg);
        msg_srl = findViewById(R.id.msg_srl);
        msg_srl.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        tv_msg_num = findViewById(R.id.tv_msg_num2);
        recyclerInstantMsg = findViewById(R.id.recycler_instant_msg);
        recyclerInstantMsg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        view_msg_fri_req = findViewById(R.id.msg_fri_req);
        tv_msg_fri_req_content = findViewById(R.id.tv_msg_fri_req_content);
        tv_msg_fri_req_num = findViewById(R.id.tv_msg_fri_req_num);

        //---系统消息
        view_msg_system = findViewById(R.id.msg_system);
        tv_msg_system_content = findViewById(R.id.tv_msg_system_content);
        tv_msg_system_time = findViewById(R.id.tv_msg_system_time);
        tv_msg_system_num = findViewById(R.id.tv_msg_system_num);
        //---任务消息
        view_msg_task = findViewById(R.id.msg_task);
        view_msg_patrol_task = findViewById(R.id.msg_patrol_task);
        tv_msg_task_num = findViewById(R.id.tv_msg_task_num);
        tv_msg_patrol_task_num = findViewById(R.id.tv_msg_patrol_task_num);
        tv_msg_task_content = findViewById(R.id.tv_msg_task_content);
        tv_msg_patrol_task_content = findViewById(R.id.tv_msg_patrol_task_content);
        tv_msg_task_time = findViewById(R.id.tv_msg_task_time);
        tv_msg_patrol_task_time = findViewById(R.id.tv_msg_patrol_task_time);
        //添加监听
        msg_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The one-second wait runs on the main thread. When offline or without a network,
                // the spinner is stopped and nothing is fetched.
                Observable.timer(1, TimeUnit.SECONDS).compose(RxJavaUtil.transformerToMain()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!CommonArgs.IS_ONLINE_LOGIN || !ConnectUtil.isNetworkConnected(mContext)) {
                            msg_srl.setRefreshing(false);
                            return;//离线，或者无网
                        }
                        // Reset here so refreshReqNum can stop the spinner on its third call after
                        // this pull.
                        refreshCount = 0;
                        getReqFriData();

                    }
                });
            }
        });
        refreshReqNum();
        refreshTaskMsgNum();
        refreshPatrolTaskMsgNum();
    }


    @OnClick({R2.id.msg_fri_req, R2.id.msg_system, R2.id.msg_patrol_task, R2.id.msg_task, R2.id.msg_video})
    public void onMsgUiClick(View view) {
        int id = view.getId();
        if (id == R.id.msg_fri_req) {
            //跳转新的好友activity
            NewContactsActivity.start(this, reqPersonalList);
        } else if (id == R.id.msg_task) {
            Intent intent = new Intent(new Intent(mContext, TaskAssignActivity.class));
            intent.putExtra("msg_type", 2);
            startActivityForResult(intent, TASKMSG_CODE_REFRESH);
        } else if (id == R.id.msg_patrol_task) {
            Intent intent = new Intent(new Intent(mContext, TaskAssignActivity.class));
            intent.putExtra("msg_type", 3);
            startActivityForResult(intent, TASKMSG_CODE_REFRESH);
        }
    }

    //===msg touch
    private int refreshCount = 0;

    @Override
    public void stopMsgRefresh() {
        if (msg_srl.isRefreshing()) {
            msg_srl.setRefreshing(false);
        }
    }

    /*--------------------------------------------------联系人区域部分--------------------------------------------------*/
    @Override
    protected int getLayout() {
        return R.layout.activity_contacts;
    }

    @OnClick({R2.id.title_back})
    public void onMainClick(View v) {
        if (v.getId() == R.id.title_back) {
            onBackPressed();
        }
    }

    @Override
    protected ContactsContract.ContactsPresenterContract getPresenter() {
        return new ContactsPresenter();
    }


    @Override
    protected void bindClick() {

        ly_msg_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBottomTab(BOTTOM_MSG);
            }
        });
        ly_contacts_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBottomTab(BOTTOM_CONTACTS);
            }
        });
        ly_my_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBottomTab(BOTTOM_MY);
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Personal> reqList = new ArrayList<>();
                for (Personal p : reqPersonalList) {
                    if (p.getFriendApplyStatus() == 0) //待处理
                    {
                        reqList.add(p);
                    }
                }
                // msgNewNum also counts pending friend requests, which this button does not clear.
                // When the total is zero or no larger than the number of pending requests, there
                // is no chat or task message left to mark read. Example: 5 unread with 2 pending
                // requests goes on to clear, then leaves the badge at 2.
                if (msgNewNum == 0 || msgNewNum <= reqList.size()) {
                    ToastUtil.showMsgInCenterLong(mContext, "暂无私信和群未读消息");
                    return;
                }
                mPresenter.clearAllMessageNew();
                for (ChatBasic chatBasic : chatBasicList) {
                    if (chatBasic.getRedNum() > 0) {
                        chatBasic.setRedNum(0);
                    }
                }
                if (instantMsgAdapter != null) {
                    instantMsgAdapter.updateData(chatBasicList);
                }
                if (GwMessageManager.getInstance().setAllMessageIsRead()) {
                    tv_msg_task_num.setVisibility(View.GONE);
                    tv_msg_patrol_task_num.setVisibility(View.GONE);
                } else {
                    showSimpleErrorMsg("更新任务里面消息状态错误!");
                }
                // After clearing, only pending friend requests still count toward the badge,
                // capped at 99 like every other badge update.
                msgNewNum = reqList.size();
                if (msgNewNum > 0) {
                    if (msgNewNum > 99)
                        msgNewNum = 99;
                    tv_msg_num.setVisibility(View.VISIBLE);
                    tv_msg_num.setText(String.valueOf(msgNewNum));
                    ShortcutBadger.applyCount(mContext, msgNewNum);//角标更新
                    RxBus.getInstance().sendDataActoin(msgNewNum, "msgNumToMineFragment");
                } else {
                    tv_msg_num.setVisibility(View.INVISIBLE);
                    ShortcutBadger.applyCount(mContext, 0);//角标更新
                    RxBus.getInstance().sendDataActoin(0, "msgNumToMineFragment");
                }
            }
        });
        ly_fri_req_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBottomTab(BOTTOM_FRI_REQ);
            }
        });

        llRightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupAddWindow(llRightAction);
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_search.setVisibility(View.VISIBLE);
                ly_rootview.setVisibility(View.GONE);
                if (lyWorkCircle.getVisibility() == View.VISIBLE)
                    searchtitleEtSearch.setHint("请输入工作组名称");
                else searchtitleEtSearch.setHint("请输入专班人员姓名或手机号");
                searchtitleEtSearch.setText("");
                showSoftInputFromWindow(searchtitleEtSearch);
            }
        });
        searchtitleEtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取窗口可见区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //记录初始高度，用于和变化后的高度比较确定是否有变化
                if (firstHeight == 0)
                    firstHeight = getWindow().getDecorView().getRootView().getHeight();
                //判断状态
                boolean isChanged = Math.abs(firstHeight - r.bottom) > firstHeight / 3 ? true : false;
                boolean isVisable = (firstHeight - r.bottom > 0) ? true : false;
                //判断窗口是否变化
                if (isChanged) {

                    if (isVisable) {
                        isSoftInputVisiable = true;
                    } else {
                        isSoftInputVisiable = false;
                    }
                    firstHeight = r.bottom;
                }
            }
        });
        searchtitleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_search.setVisibility(View.GONE);
                ly_rootview.setVisibility(View.VISIBLE);
                // These are nulled for the same reason as in onBackPressed: person and work group
                // results share recycler_search_dep, so whichever search runs next must re-attach
                // its own adapter.
                searchDepAdapter = null;
                searchWorkGroupAdapter = null;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchtitleEtSearch.getWindowToken(), 0);//强制隐藏键盘
            }
        });
        searchtitleEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input hides the results. Otherwise the search follows the visible tab:
                // work group names (page 1, 99 per page) when the work group layout shows, people
                // otherwise.
                if (TextUtils.isEmpty(s) || s.toString().trim().equals("")) {
                    ly_search_dep.setVisibility(View.GONE);
                }
                else if (lyWorkCircle.getVisibility() == View.VISIBLE) {
                    mPresenter.getWorkGroupListFromServer(1, 99, s.toString(), true);
                } else {
                    mPresenter.getSearchUserOrgRelationListFromServer(s.toString());
                }
            }
        });
        searchtitleEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed even with blank text, so the keyboard does not act on
                // it again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchtitleEtSearch.getText().toString().trim())) {
                        //隐藏键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
                        if (lyWorkCircle.getVisibility() == View.VISIBLE) {
                            mPresenter.getWorkGroupListFromServer(1, 99, searchtitleEtSearch.getText().toString(), true);
                        } else {
                            mPresenter.getSearchUserOrgRelationListFromServer(searchtitleEtSearch.getText().toString());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        searchtitleTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchtitleEtSearch.getText().toString().trim() != null && !searchtitleEtSearch.getText().toString().trim().equals("")) {
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
                    if (lyWorkCircle.getVisibility() == View.VISIBLE) {
                        mPresenter.getWorkGroupListFromServer(1, 99, searchtitleEtSearch.getText().toString(), true);
                    } else {
                        mPresenter.getSearchUserOrgRelationListFromServer(searchtitleEtSearch.getText().toString());
                    }
                } else
                    ToastUtil.showMsgInCenterShort(mContext, "请输入搜索内容");
            }
        });

        iv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the unit has no members, nothing is offered and a toast is shown.
                if (depPersonalList.size() > 0) {
                    List<Personal> inviteList = new ArrayList<>();
                    for (Personal personal : depPersonalList) {
                        // Only non-title entries of the unit with no IM account (empty, or the
                        // literal text "null") are offered for invitation.
                        if (!personal.isTitle() && (TextUtils.isEmpty(personal.getAccid()) || "null".equals(personal.getAccid()))) {
                            inviteList.add(personal);
                        }
                    }
                    if (inviteList.size() > 0) {
                        Intent intent = new Intent(mContext, InviteChooseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) inviteList);
                        bundle.putBoolean("needWarn", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtil.showMsgInCenterShort(mContext, "单位下的同事都已启用");
                    }
                } else {
                    ToastUtil.showMsgInCenterShort(mContext, "单位下暂无同事");
                }
            }
        });
    }

    private void setFragment() {
        depGroupList = new ArrayList<>();
        depPersonalList = new ArrayList<>();
        regionList = new ArrayList<>();
        workGroupList = new ArrayList<>();
        friGroupList = new ArrayList<>();
        depPerList = new ArrayList<Personal>();
        workPerList = new ArrayList<Personal>();
        friPerList = new ArrayList<Personal>();
        fragments = new ArrayList<Fragment>();
        getSupportFragmentManager();
        depFragment = NewContactsFragment2.newInstance(depGroupList);
        workGroupFragment = WorkGroupFragment.newInstance(workGroupList, false);
        friendFragment = ContactsFragment2.newInstance(friGroupList);

        fragments.add(depFragment);

        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The pager shows only the department fragment. The null check lets the pager ask
                // for a count safely before the list exists.
                return fragments != null ? fragments.size() : 0;
            }
        };

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        List<Fragment> workCircleFragments = new ArrayList<Fragment>();
        workCircleFragments.add(workGroupFragment);

        workCircleAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return workCircleFragments.get(position);
            }

            @Override
            public int getCount() {
                return workCircleFragments != null ? workCircleFragments.size() : 0;
            }
        };

        workCircleViewPager.setAdapter(workCircleAdapter);
        workCircleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getData(int type) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // The overlay is hidden again by the refresh callbacks through dismissRefreshView.
        showRefreshView();
        switch (type) {
            // Department people and the region list are both requested for CommonArgs.REGION_CODE.
            case REFRESH_TYPE_DER:  //刷新数据部门
                mPresenter.getDepListFromServer(CommonArgs.REGION_CODE);
                mPresenter.getSelectedAppRegionListFromServer(CommonArgs.REGION_CODE);
                break;
            case REFRESH_TYPE_WORK: //刷新工作组
                mPresenter.getWorkGroupListFromServer(1, 99, "", false);
                break;
            case REFRESH_TYPE_FRI: //刷新好友
                mPresenter.getFriendListFromServer();
                break;
        }
    }

    /**
     * The chat list is reloaded from the presenter each time. A null result becomes an empty list
     * so the adapter and click handlers never see null.
     */
    private void setMsgData() {
        chatBasicList = mPresenter.getChatBasics();
        if (chatBasicList == null) {
            chatBasicList = new ArrayList<ChatBasic>();
        }
        // The badge total is chat unread plus unhandled system, clue task and patrol task messages
        // plus friend requests with status 0. Example: 3 + 1 + 2 + 0 + 4 gives 10. A total of 120
        // is shown and sent as 99.
        msgNewNum = mPresenter.getAllMessageNum();
        msgNewNum += getNewMsgNum(loadSysMsg(getContentResolver()));//通知
        msgNewNum += getNewMsgNum(loadTaskMsg());//线索任务
        msgNewNum += getNewMsgNum(loadPatrolTaskMsg());//巡查任务
        //好友请求显示未处理
        List<Personal> reqList = new ArrayList<>();
        for (Personal p : reqPersonalList) {
            if (p.getFriendApplyStatus() == 0) //待处理
            {
                reqList.add(p);
            }
        }
        msgNewNum += reqList.size();
        if (msgNewNum > 0) {
            if (msgNewNum > 99)
                msgNewNum = 99;
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText(msgNewNum + "");
            ShortcutBadger.applyCount(mContext, msgNewNum);//角标更新
            RxBus.getInstance().sendDataActoin(msgNewNum, "msgNumToMineFragment");
        } else {
            tv_msg_num.setVisibility(View.INVISIBLE);
            ShortcutBadger.applyCount(mContext, 0);//角标更新
            RxBus.getInstance().sendDataActoin(0, "msgNumToMineFragment");
        }
        // The adapter is created once. Later calls hand it the newly loaded list.
        if (instantMsgAdapter == null) {
            instantMsgAdapter = new InstantMsgAdapter(mContext, chatBasicList);
            instantMsgAdapter.setOnItemClickListener(new InstantMsgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (chatBasicList.get(position).getRedNum() > 0) {
                        // The badge is lowered by this conversation's red count before
                        // setRedNum(0) clears it. Reversing the two steps would subtract zero.
                        ShortcutBadger.applyCount(mContext, msgNewNum - chatBasicList.get(position).getRedNum());//角标更新
                        RxBus.getInstance().sendDataActoin(msgNewNum - chatBasicList.get(position).getRedNum(), "msgNumToMineFragment");
                        chatBasicList.get(position).setRedNum(0);
                        instantMsgAdapter.notifyDataSetChanged();
                    }

                    // Type 1 is a one-to-one chat opened through a Personal, and type 2 a group
                    // chat opened through a WorkGroup. This matches getReRecentContacts, which
                    // stores P2P sessions as 1 and every other session type as 2.
                    if (chatBasicList.get(position).getType() == ChatActivity.P2P) {
                        Personal personal = new Personal();
                        personal.setName(chatBasicList.get(position).getName());
                        personal.setId(chatBasicList.get(position).getChatid());
                        personal.setAccid(chatBasicList.get(position).getId());
                        personal.setIconUrl(chatBasicList.get(position).getIconUrl());
                        ChatActivity.start(mContext, chatBasicList.get(position).getType(), personal, null);
                    } else if (chatBasicList.get(position).getType() == ChatActivity.TEAM) {
                        WorkGroup workGroup = new WorkGroup();
                        workGroup.setName(chatBasicList.get(position).getName());
                        workGroup.setWorkId(chatBasicList.get(position).getChatid());
                        workGroup.setAccid(chatBasicList.get(position).getId());
                        ChatActivity.start(mContext, chatBasicList.get(position).getType(), null, workGroup);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }

                @Override
                public void onItemDelete(View view, final int pos) {
                    showConfirmDlg("将同时删除本地聊天记录，确认删除？", new LogoffDialog.OnDialogListener() {
                        @Override
                        public void setConfirm(LogoffDialog logoffDialog) {
                            logoffDialog.dismiss();
                            // The presenter deletes the stored conversation and its messages
                            // before the entry is removed, because pos indexes chatBasicList as it
                            // stood when the row was swiped.
                            mPresenter.deleteBasicAndMessage(chatBasicList.get(pos));
                            chatBasicList.remove(pos);
                            instantMsgAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void setcancel(LogoffDialog logoffDialog) {
                            logoffDialog.dismiss();
                        }
                    });
                }
            });
            recyclerInstantMsg.setAdapter(instantMsgAdapter);
        } else {
            instantMsgAdapter.updateData(chatBasicList);
        }
    }

    /**
     * This adds recent IM sessions that have no local conversation yet (keyed by the session's
     * account), then runs onAdded on the UI thread.
     */
    public static void getReRecentContacts(final Context context, final Runnable onAdded) {
        //获取最近联系人列表
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        boolean hasUpdate = false;
                        if (CollectionUtil.isNotEmpty(recents)) {
                            try {
                                ChatBasic recentChatBasic;
                                for (RecentContact contact : recents) {
                                    // Null contacts, contacts with no recent message id and
                                    // sessions already stored are skipped.
                                    if (contact == null
                                            || TextUtils.isEmpty(contact.getRecentMessageId())
                                            || ChatDatabase.getInstance(context).chatBasicDao().getChatBasicCountById(contact.getContactId()) != 0) {
                                        continue;
                                    }// 当前已存在
                                    recentChatBasic = new ChatBasic();
                                    recentChatBasic.setId(contact.getContactId());
                                    recentChatBasic.setChatid(contact.getRecentMessageId());
                                    recentChatBasic.setTime(String.valueOf(contact.getTime()));
                                    recentChatBasic.setType(contact.getSessionType() == SessionTypeEnum.P2P ? ChatActivity.P2P : ChatActivity.TEAM);
                                    recentChatBasic.setName(contact.getFromNick());
                                    ChatDatabase.getInstance(context).chatBasicDao().saveAndUpdateBasicFromDb(recentChatBasic);//插入数据库
                                    if (!hasUpdate) hasUpdate = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (hasUpdate) {
                                // onAdded updates views, so it is posted to the UI thread, and
                                // only when at least one row was inserted.
                                ThreadUtil.runOnUiThread(onAdded);
                            }
                        }
                    }
                });
    }

    private void getReqFriData() {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        mPresenter.getWaitApplyFriendListFromServer();


    }

    /**
     * stateMain ends any loading state. The new list replaces the old one, and refreshReqNum
     * recounts it into the row and the badge.
     */
    @Override
    public void refreshReqList(List<Personal> reqList) {
        stateMain();
        reqPersonalList = reqList;
        refreshReqNum();
        if (msg_srl.isRefreshing()) {
            msg_srl.setRefreshing(false);
        }
    }

    private void refreshReqNum() {
        // setMsgData runs first so the badge includes the new request list.
        setMsgData();
        ++refreshCount;
        // refreshCount is reset to 0 on each pull-to-refresh and counts calls to this method since
        // then. The spinner is stopped on the third call even if no request callback has stopped
        // it.
        if (refreshCount == 3) {//第三次刷新时结束下拉刷新
            if (msg_srl.isRefreshing()) {
                msg_srl.setRefreshing(false);
            }
        }
        List<Personal> list = new ArrayList<>();
        for (Personal p : reqPersonalList) {
            if (p.getFriendApplyStatus() == 0) //待处理
            {
                list.add(p);
            }
        }
        if (list.size() > 0) {
            view_msg_fri_req.setVisibility(View.VISIBLE);
            tv_msg_fri_req_num.setVisibility(View.VISIBLE);
            tv_msg_fri_req_num.setText(list.size() + "");
            tv_msg_fri_req_content.setText("您有新的好友请求");
        } else {
            view_msg_fri_req.setVisibility(View.GONE);
            tv_msg_fri_req_num.setVisibility(View.GONE);
            tv_msg_fri_req_content.setText("您暂无好友请求");
        }
    }

    /**
     * Called on resume, on each new message and from onActivityResult. A null or empty list hides
     * the system row.
     */
    private void refreshSysMsgNum() {
        showSysMsg(view_msg_system, loadSysMsg(getContentResolver()));
    }

    /** Fills a 系统消息 row (this page's or Main's contacts page's) from the system and work-group notices. */
    public static void showSysMsg(View view_msg_system, List<GwMessage> loadMsgList) {
        TextView tv_msg_system_content = view_msg_system.findViewById(R.id.tv_msg_system_content);
        TextView tv_msg_system_time = view_msg_system.findViewById(R.id.tv_msg_system_time);
        TextView tv_msg_system_num = view_msg_system.findViewById(R.id.tv_msg_system_num);
        if (CollectionUtil.isEmpty(loadMsgList)) {
            view_msg_system.setVisibility(View.GONE);
            return;
        }
        view_msg_system.setVisibility(View.VISIBLE);
        Collections.sort(loadMsgList, new Comparator<GwMessage>() {
            @Override
            public int compare(GwMessage lhs, GwMessage rhs) {
                // Removing "-", " " and ":" turns a fixed-width time such as "yyyy-MM-dd HH:mm:ss"
                // into a plain digit string, so string order follows time order. Comparing t2 to
                // t1 puts the newest message first.
                String t1 = lhs.time.replace("-", "").replace(" ", "").replace(":", "");
                String t2 = rhs.time.replace("-", "").replace(" ", "").replace(":", "");
                return t2.compareTo(t1);
            }
        });
        GwMessage msg = loadMsgList.get(0);
        if (!TextUtils.isEmpty(msg.title)) {
            tv_msg_system_content.setText(msg.title);
            tv_msg_system_content.setVisibility(View.VISIBLE);
        } else {
            tv_msg_system_content.setVisibility(View.GONE);
        }

        // The time is shown only when it parses to a positive number.
        long time = StringUtil.getLong(msg.time);
        if (time > 0) {
            tv_msg_system_time.setVisibility(View.VISIBLE);
            tv_msg_system_time.setText(TimeUtil.getDateToString2(time));
        } else {
            tv_msg_system_time.setVisibility(View.GONE);
        }

        int newNum = getNewMsgNum(loadMsgList);
        if (newNum == 0) {
            tv_msg_system_num.setVisibility(View.GONE);
        } else {
            tv_msg_system_num.setVisibility(View.VISIBLE);
            tv_msg_system_num.setText(String.valueOf(newNum));
        }
    }

    //--msg
    public static List<GwMessage> loadSysMsg(ContentResolver sysMsgResolver) {
        // Only rows whose action is the maintenance or work group action are read.
        Cursor cursor = sysMsgResolver.query(gwSysMsg, null,
                " action= ? or action = ?",//查询维护消息
                new String[]{Message.getSytMaintenanceAction(), Message.getWorkgroupAction()}, null);
        return DataCursor.parsesSysMessages(cursor);
    }

    public static List<GwMessage> loadTaskMsg() {
        List<Message> list = GwMessageManager.getInstance().getAllMessage();
        if (CollectionUtil.isNotEmpty(list)) {
            List<GwMessage> loadMsgList = new ArrayList<>();
            for (Message m : list) {
                // Clue task, statistics and patrol keywords are excluded here, and
                // loadPatrolTaskMsg keeps exactly those. A message with empty content appears in
                // neither list.
                if (TextUtils.isEmpty(m.content)
                        || m.content.contains("线索任务")
                        || m.content.contains("汇总统计")
                        || m.content.contains("巡查任务")) {//过滤巡查任务
                    continue;
                }
                GwMessage gwMessage = new GwMessage();
                gwMessage.id = m.id;
                gwMessage.bizId = m.taskBizId;
                gwMessage.title = m.title;
                gwMessage.content = m.content;
                gwMessage.time = m.senddate;
                gwMessage.isHandled = m.isHandle == 1;
                loadMsgList.add(gwMessage);
            }
            return loadMsgList;
        }
        // This returns null when the manager holds no messages, and an empty list when all of them
        // were filtered out. Callers treat both as empty.
        return null;
    }

    public static List<GwMessage> loadPatrolTaskMsg() {
        List<Message> list = GwMessageManager.getInstance().getAllMessage();
        if (CollectionUtil.isNotEmpty(list)) {
            List<GwMessage> loadMsgList = new ArrayList<>();
            for (Message m : list) {
                // This is the complement of loadTaskMsg: only content containing one of the three
                // keywords is kept.
                if (TextUtils.isEmpty(m.content)
                        || !(m.content.contains("线索任务")
                        || m.content.contains("汇总统计")
                        || m.content.contains("巡查任务"))) {//只保留巡查任务
                    continue;
                }
                GwMessage gwMessage = new GwMessage();
                gwMessage.id = m.id;
                gwMessage.bizId = m.taskBizId;
                gwMessage.title = m.title;
                gwMessage.content = m.content;
                gwMessage.time = m.senddate;
                gwMessage.isHandled = m.isHandle == 1;
                loadMsgList.add(gwMessage);
            }
            return loadMsgList;
        }
        return null;
    }

    /**
     * This counts messages not yet handled, and returns 0 for a null or empty list.
     */
    private static int getNewMsgNum(List<GwMessage> messageList) {
        if (CollectionUtil.isEmpty(messageList)) {
            return 0;
        }
        int count = 0;
        for (GwMessage message : messageList) {
            if (!message.isHandled) {
                ++count;
            }
        }
        return count;
    }

    private void refreshTaskMsgNum() {
        refreshTaskMsgNum(loadTaskMsg(), view_msg_task, tv_msg_task_num, tv_msg_task_content, tv_msg_task_time);
    }

    /** Fills a task row (the row, unhandled count, latest title and time) from its messages. */
    public static void refreshTaskMsgNum(List<GwMessage> loadMsgList, View view_msg_task, TextView tv_msg_task_num,
                                         TextView tv_msg_task_content, TextView tv_msg_task_time) {
        if (CollectionUtil.isEmpty(loadMsgList)) {
            view_msg_task.setVisibility(View.GONE);
            return;
        }
        view_msg_task.setVisibility(View.VISIBLE);
        int newNum = getNewMsgNum(loadMsgList);
        if (newNum == 0) {
            tv_msg_task_num.setVisibility(View.GONE);
        } else {
            tv_msg_task_num.setVisibility(View.VISIBLE);
            tv_msg_task_num.setText("" + newNum);
        }
        Collections.sort(loadMsgList, new Comparator<GwMessage>() {
            @Override
            public int compare(GwMessage msg1, GwMessage msg2) {
                // Newest first by numeric time. A time that does not parse counts as 0 and sorts
                // last.
                long time1 = StringUtil.getLong(msg1.time, 0);
                long time2 = StringUtil.getLong(msg2.time, 0);
                if (time1 > time2) {
                    return -1;
                } else if (time1 < time2) {
                    return 1;
                }
                return 0;
            }
        });
        GwMessage msg = loadMsgList.get(0);
        if (!TextUtils.isEmpty(msg.title)) {
            tv_msg_task_content.setText(msg.title);
            tv_msg_task_content.setVisibility(View.VISIBLE);
        } else {
            tv_msg_task_content.setVisibility(View.GONE);
        }

        long time = StringUtil.getLong(msg.time);
        if (time > 0) {
            tv_msg_task_time.setVisibility(View.VISIBLE);
            tv_msg_task_time.setText(TimeUtil.getDateToString2(time));
        } else {
            tv_msg_task_time.setVisibility(View.GONE);
        }
    }

    private void refreshPatrolTaskMsgNum() {
        refreshTaskMsgNum(loadPatrolTaskMsg(), view_msg_patrol_task, tv_msg_patrol_task_num, tv_msg_patrol_task_content, tv_msg_patrol_task_time);
    }

    //msg----------
    @Override
    public void refreshFragment(List<Personal> personalList) {
        // friGroupList is the list handed to friendFragment at creation. It is refilled in place with a
        // single type 2 group wrapping all friends.
        friGroupList.clear();
        friPerList.clear();
        friPerList.addAll(personalList);
        WorkGroup workGroup = new WorkGroup();
        workGroup.setPersonals(friPerList);
        workGroup.setType(2);
        friGroupList.add(workGroup);
        dismissRefreshView();
    }

    @Override
    public void refreshDepFragment(List<Personal> personalList, List<RegionBean> mRegionList) {
        // These copies are kept, but the fragment receives the incoming personalList and the
        // refilled regionList.
        this.depPersonalList.clear();
        this.depPersonalList.addAll(personalList);
        regionList.clear();
        regionList.addAll(mRegionList);
        depFragment.updateData(personalList, regionList);
        dismissRefreshView();
    }

    @Override
    public void refreshSelectedAppRegionList(List<RegionBean> regionBeenShowList) {
        depFragment.updateSelectedAppRegionListData(regionBeenShowList);
    }

    //好友搜索结果处理的地方
    @Override
    public void refreshSearchDepFragment(List<Personal> depPersonalList) {
        this.searchDepPersonList.clear();
        if (depPersonalList.size() > 0) {
            ly_search_dep.setVisibility(View.VISIBLE);
            this.searchDepPersonList.addAll(depPersonalList);
            if (searchDepAdapter == null) {
                searchDepAdapter = new SearchPersonRecyclerAdapter(mContext, this.searchDepPersonList);
                searchDepAdapter.setOnItemClickListener((view, position) -> {
                    PersonalDetailActivity.start(mContext, this.searchDepPersonList.get(position), PersonalDetailActivity.CHAT, 1);
                });
                recycler_search_dep.setAdapter(searchDepAdapter);
            } else {
                searchDepAdapter.updateData(this.searchDepPersonList);
            }
        } else {
            ly_search_dep.setVisibility(View.GONE);

        }
    }

    @Override
    public void refreshSearchWorkGroupFragment(List<WorkGroup> workGroupList) {

        searchWorkGroupList.clear();
        if (workGroupList.size() > 0) {
            ly_search_dep.setVisibility(View.VISIBLE);
            searchWorkGroupList.addAll(workGroupList);
            if (searchWorkGroupAdapter == null) {
                searchWorkGroupAdapter = new SearchWorkGroupRecyclerAdapter(mContext, searchWorkGroupList);
                searchWorkGroupAdapter.setOnItemClickListener(new SearchWorkGroupRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ChatActivity.start(mContext, ChatActivity.TEAM, null, searchWorkGroupList.get(position));
                    }
                });
                // Work group results go into the same recycler and container as person results,
                // which replaces any person adapter currently attached.
                recycler_search_dep.setAdapter(searchWorkGroupAdapter);
            } else {
                searchWorkGroupAdapter.updateData(searchWorkGroupList);
            }

        } else {
            ly_search_dep.setVisibility(View.GONE);

        }
    }

    @Override
    public void refreshWorkGroupFragment(List<WorkGroup> workGroupList) {
        // The list instance handed to WorkGroupFragment at creation is kept and refilled in place
        // rather than replaced.
        this.workGroupList.clear();
        this.workGroupList.addAll(workGroupList);
        for (WorkGroup workGroup : this.workGroupList) {
            // Only groups whose name is null, blank or the literal "null", and which have a member
            // list, are renamed. A group with 5 members becomes "工作组（5）".
            if (!((workGroup.getName() == null || "".equals(workGroup.getName().trim()) || "null".equals(workGroup.getName())) && workGroup.getPersonals() != null)) {
                continue;
            }
            workGroup.setName("工作组（" + workGroup.getPersonals().size() + "）");
        }
        workGroupFragment.updateData(this.workGroupList);
        dismissRefreshView();
    }

    /**
     * Each branch runs only when its layout is not already showing, so repeated taps change
     * nothing. scrollY is saved when leaving the message tab and restored when returning to it.
     */
    private void refreshBottomTab(int tab) {
        switch (tab) {
            case BOTTOM_MSG:
                if (ly_msg.getVisibility() != View.VISIBLE) {
                    et_friend_search.setHint("请输入专班人员姓名或手机号");
                    ly_msg.setVisibility(View.VISIBLE);
                    ly_contacts.setVisibility(View.GONE);
                    lyWorkCircle.setVisibility(View.GONE);
                    ll_search.setVisibility(View.VISIBLE);
                    iv_msg_tab.setSelected(true);
                    iv_contacts_tab.setSelected(false);
                    iv_fri_req_tab.setSelected(false);
                    iv_my_tab.setSelected(false);
                    tv_msg_tab.setSelected(true);
                    tv_contacts_tab.setSelected(false);
                    tv_fri_req_tab.setSelected(false);
                    tv_my_tab.setSelected(false);
                    scrollview_msg.scrollTo(0, scrollY);
                    tvNotifyTitle.setVisibility(View.VISIBLE);
                    tvContacts.setVisibility(View.GONE);
                    tvWorkCircle.setVisibility(View.GONE);
                    iv_clear.setVisibility(View.VISIBLE);
                    llRightAction.setVisibility(View.GONE);
                }
                break;
            // The contacts tab shows the work group layout, not ly_contacts.
            case BOTTOM_CONTACTS: {
                if (lyWorkCircle.getVisibility() != View.VISIBLE) {
                    et_friend_search.setHint("请输入工作组名称");
                    scrollY = scrollview_msg.getScrollY();
                    ly_msg.setVisibility(View.GONE);
                    ly_contacts.setVisibility(View.GONE);
                    lyWorkCircle.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.VISIBLE);
                    iv_msg_tab.setSelected(false);
                    iv_contacts_tab.setSelected(true);
                    iv_fri_req_tab.setSelected(false);
                    iv_my_tab.setSelected(false);
                    tv_msg_tab.setSelected(false);
                    tv_contacts_tab.setSelected(true);
                    tv_fri_req_tab.setSelected(false);
                    tv_my_tab.setSelected(false);
                    tvNotifyTitle.setVisibility(View.GONE);
                    tvContacts.setVisibility(View.GONE);
                    tvWorkCircle.setVisibility(View.VISIBLE);
                    iv_clear.setVisibility(View.GONE);
                    llRightAction.setVisibility(View.VISIBLE);
                }
                break;
            }
            // The friend request tab changes nothing.
            case BOTTOM_FRI_REQ: {
                break;
            }
            // The "my" tab shows ly_contacts, the department contact pager.
            case BOTTOM_MY: {
                if (ly_contacts.getVisibility() != View.VISIBLE) {
                    et_friend_search.setHint("请输入专班人员姓名或手机号");
                    scrollY = scrollview_msg.getScrollY();
                    ly_msg.setVisibility(View.GONE);
                    ly_contacts.setVisibility(View.VISIBLE);
                    lyWorkCircle.setVisibility(View.GONE);
                    ll_search.setVisibility(View.VISIBLE);
                    iv_msg_tab.setSelected(false);
                    iv_contacts_tab.setSelected(false);
                    iv_fri_req_tab.setSelected(false);
                    iv_my_tab.setSelected(true);
                    tv_msg_tab.setSelected(false);
                    tv_contacts_tab.setSelected(false);
                    tv_fri_req_tab.setSelected(false);
                    tv_my_tab.setSelected(true);
                    tvNotifyTitle.setVisibility(View.GONE);
                    tvContacts.setVisibility(View.VISIBLE);
                    tvWorkCircle.setVisibility(View.GONE);
                    iv_clear.setVisibility(View.GONE);
                    llRightAction.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    public void showRefreshView() {
        ly_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshView() {
        ly_refresh.setVisibility(View.GONE);
    }

    //============ receiver
    private void registerReceiver() {
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ChatActivity.BROADCAST_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter);
        // The null checks keep each of these receivers from being registered twice.
        if (reqFriReceiver == null) {
            reqFriReceiver = new ReqFriReceiver();
            registerReceiver(reqFriReceiver, new IntentFilter("com.contacts.activity"));
        }
        if (mSysTaskMsgReceiver == null) {
            // The system and video message rows are hidden when the task message receiver is first
            // registered.
            view_msg_system.setVisibility(View.GONE);
            findViewById(R.id.msg_video).setVisibility(View.GONE);
            mSysTaskMsgReceiver = new SysTaskMsgReceiver();
            registerReceiver(mSysTaskMsgReceiver, new IntentFilter("new.msg"));
        }
        if (workGroupReceiver == null) {
            workGroupReceiver = new WorkGroupReceiver();
            registerReceiver(workGroupReceiver, new IntentFilter(BROADCAST_NEW_GROUP));
        }
    }

    /**
     * No network shows the offline tip, and Wi-Fi or mobile data hides it. Any other type leaves
     * it unchanged.
     */
    @Network(NetType.AUTO)
    public void onNetChange(NetType netType) {
        if (netType == NetType.NONE) {
            offline_tips.setVisibility(View.VISIBLE);
        } else if (netType == NetType.WIFI) {
            offline_tips.setVisibility(View.GONE);
        } else if (netType == NetType.GPRS) {
            offline_tips.setVisibility(View.GONE);
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            setMsgData();
        }
    }

    private class ReqFriReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Friend and pending request lists are reloaded only when the broadcast carries
            // IS_REFRESH set to true.
            if (intent != null && intent.hasExtra(IS_REFRESH)) {
                if (intent.getBooleanExtra(IS_REFRESH, true)) {
                    getData(REFRESH_TYPE_FRI);
                    getReqFriData();
                }
            }
        }
    }

    public class SysTaskMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshSysMsgNum();
            refreshTaskMsgNum();
            refreshPatrolTaskMsgNum();
            setMsgData();
        }
    }

    public class UserImgUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private class WorkGroupReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData(REFRESH_TYPE_WORK);
        }
    }
    //======

    private void showPopupAddWindow(View v) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_workmate_add, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        View btn_search_add = contentView.findViewById(R.id.ly_add_person);
        View btn_create = contentView.findViewById(R.id.ly_create_workmate);
        View btn_scan = contentView.findViewById(R.id.ly_scan);
        View btn_show_qr = contentView.findViewById(R.id.ly_qrcode);
        View btn_create_face_workGroup = contentView.findViewById(R.id.ly_face_create_group);
        // A tap anywhere on the popup's own background dismisses it, since the window fills its
        // area.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btn_search_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, SearchPersonalActivity.class);
                startActivity(intent);
            }
        });

        // Each action dismisses the popup first. Creating a group, showing the QR code and
        // scanning also require an online login and a network connection.
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                Intent intent = new Intent(mContext, CreateWorkGroupActivity.class);
                intent.putExtra("FLAG_ACTIVITY_TYPE", CreateWorkGroupActivity.TYPE_CREATE);
                startActivity(intent);
            }
        });
        btn_show_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                Intent intent = new Intent(mContext, PersonQRActivity.class);
                startActivity(intent);
            }
        });
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                Intent intent = new Intent(mContext, CaptureActivity.class);
				 /*ZxingConfig是配置类
				  * 设置是否播放提示音、震动、扫描框颜色等
				  * */
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(false);//是否播放扫描声音
                config.setShake(true);//是否震动
                config.setDecodeBarCode(true);//是否扫描条形码
                config.setReactColor(R.color.blue);//设置扫描框四个角的颜色
                config.setFrameLineColor(R.color.blue);//设置扫描框边框颜色
                config.setScanLineColor(R.color.blue);//设置扫描线的颜色
                config.setFullScreenScan(false);//设为false则只会在扫描框中扫描
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
        btn_create_face_workGroup.setOnClickListener(v1 -> {
            popupWindow.dismiss();
            FaceCreateWorkGroupActivity.start(mContext);
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            int h = v.getResources().getDisplayMetrics().heightPixels;
            // From API 24 the full-screen popup is shortened to the space below the anchor, so it
            // opens under the title bar instead of covering it. Example: a 2340 px screen with the
            // anchor bottom at 200 gives a height of 2140.
            popupWindow.setHeight(h - r.bottom);
        }
        popupWindow.showAsDropDown(v);
    }

    @Override
    public void showSearchPersonInfo(Personal person) {
        stateMain();
        if (TextUtils.isEmpty(person.getId())) {
            // An empty id means no such user.
            ToastUtil.showMsg(mContext, "用户不存在！" + strErr.toString());
        } else if (person.getId().equals(CommonArgs.USERID)) {
            PersonalDetailActivity.start(mContext, person, PersonalDetailActivity.CHAT, 2);
        } else if (person.isMyFriend()) {
            PersonalDetailActivity.start(mContext, person, PersonalDetailActivity.CHAT, 2);
        } else {
            //不是好友请求查询
            PersonalDetailActivity.start(mContext, person, PersonalDetailActivity.ADD, 2);
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }


    @Override
    public void onBackPressed() {
        if (ly_search.getVisibility() == View.VISIBLE) {
            // The first back press while searching only hides the keyboard; the keyboard listener
            // above keeps isSoftInputVisiable current. A back press with no keyboard showing
            // closes the search overlay.
            if (isSoftInputVisiable) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchtitleEtSearch.getWindowToken(), 0);//强制隐藏键盘
            } else {
                ly_search.setVisibility(View.GONE);
                ly_rootview.setVisibility(View.VISIBLE);
                // Both search adapters are dropped because they take turns on the same
                // recycler_search_dep. A null adapter makes the next result build a new one and
                // attach it, instead of updating one that is no longer on screen.
                searchDepAdapter = null;
                searchWorkGroupAdapter = null;
            }
        } else {
            // Leaving the screen outside search releases the chat database before finishing.
            ChatDatabase.getInstance(getApplicationContext());
            ChatDatabase.recycler();
            super.onBackPressed();
        }
    }

    //===dlg
    private void showConfirmDlg(String txt, LogoffDialog.OnDialogListener listener) {
        LogoffDialog logoffDialog = new LogoffDialog(mContext, null, txt, 2);
        logoffDialog.setOnDialogListener(listener);
        logoffDialog.setOperateStr("否", "是");
        logoffDialog.show();
        logoffDialog.setWH(0.85, 0.22);
    }

    @Override
    public void refreshUserImg(String url) {

    }

    @Override
    public void showQRDialog(byte[] qrBitmap) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only for RESULT_OK. super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    //返回的文本内容
                    final String content = data.getStringExtra("codedContent");
                    //----
                    if (content.startsWith("login:")) {
                        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
                                .setCancelable(false)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The key is the text between the first and second colon.
                                        // "login:abc" gives "abc". A payload that is just "login:"
                                        // has no index 1 after split.
                                        if (content.contains(":") && content.split(":").length > 1) {
                                            String key = content.split(":")[1];
                                            mPresenter.loginQRCode(key);
                                        }
                                    }
                                }).setTitle("确认登录?").create().show();
                    } else if (content.startsWith("workGroup:")) {    //工作组加入
                        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
                                .setCancelable(false)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The full scanned text, prefix included, is sent to apply
                                        // for joining the group.
                                        mPresenter.applyWorkGroupByQRCode(content);
                                    }
                                }).setTitle("确认加入?").create().show();
                    } else if (content.startsWith("Tools:")) {
                        // The 6 is the length of "Tools:", so the remainder is parsed as a JSON
                        // object. A parse failure shows the error and stops.
                        String toolJson = content.substring(6);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(toolJson);
                        } catch (JSONException e) {
                            ToastUtil.showMsgInCenterLong(mContext, "解析二维码失败：" + e.getMessage());
                            return;
                        }
                        AuthorizationPop authorizationPop = new AuthorizationPop(mContext, obj);
                        authorizationPop.showAtLocation(ly_rootview, Gravity.BOTTOM, 0, 0);
                    } else if (content.startsWith("http")) {
                        Uri uri = Uri.parse(content);

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {

                        // Any other scanned text is treated as a work group identifier and looked
                        // up on the server under a loading state.
                        stateLoading();     //开始执行动画效果
                        mPresenter.searchWorkGroupInfoToServer(content);
                    }
                }
            } else if (requestCode == TASKMSG_CODE_REFRESH) {
                if (data != null && data.hasExtra(IS_REFRESH) && data.getBooleanExtra(IS_REFRESH, false)) {
                    refreshTaskMsgNum();
                    refreshPatrolTaskMsgNum();
                }
            } else if (requestCode == SYSMSG_CODE_REFRESH) {
                if (data != null && data.hasExtra(IS_REFRESH) && data.getBooleanExtra(IS_REFRESH, false)) {
                    refreshSysMsgNum();
                }
            } else if (requestCode == REQ_CODE_REFRESH) {//好友请求跳转处理
                // Because hasExtra is checked first, the default of true passed to getBooleanExtra
                // never decides anything.
                if (data != null && data.hasExtra(IS_REFRESH)) {
                    if (data.getBooleanExtra(IS_REFRESH, true)) {//有数据更新


                        getData(REFRESH_TYPE_FRI);
                        getReqFriData();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.getDefalut().unRegister(this);
        binder.unbind();
        unregistReceiver();
    }

    /**
     * Each receiver is set to null after unregistering, so a second call does nothing.
     */
    private void unregistReceiver() {
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (reqFriReceiver != null) {
            unregisterReceiver(reqFriReceiver);
            reqFriReceiver = null;
        }
        if (mSysTaskMsgReceiver != null) {
            unregisterReceiver(mSysTaskMsgReceiver);
            mSysTaskMsgReceiver = null;
        }
        if (workGroupReceiver != null) {
            unregisterReceiver(workGroupReceiver);
            workGroupReceiver = null;
        }
        if (mUserImgUpdateReceiver != null) {
            unregisterReceiver(mUserImgUpdateReceiver);
            mUserImgUpdateReceiver = null;
        }
    }

    /**
     * This clears every notification posted by this app each time the screen resumes.
     */
    private void clearNotifyMsg() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // scrollY is saved so the message tab can restore its position after recreation.
        Bundle bundle = new Bundle();
        bundle.putInt("scrollY", scrollY);
        outState.putAll(bundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This restores scrollY before super, so the next switch to the message tab scrolls
            // back.
            scrollY = savedInstanceState.getInt("scrollY");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    boolean hasDel = false;
}
