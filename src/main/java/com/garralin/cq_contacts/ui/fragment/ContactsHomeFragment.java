package com.garralin.cq_contacts.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.InstantMsgAdapter;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.ContactsContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.presenter.ContactsPresenter;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.garralin.cq_contacts.ui.ContactsActivity;
import com.garralin.cq_contacts.ui.NewContactsActivity;
import com.garralin.cq_contacts.ui.TaskAssignActivity;
import com.garralin.cq_contacts.view.LogoffDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 通讯录首页（主界面按meta-data CONTACTS_HOME加载）：即 ContactsActivity 的消息页——会话列表（含IM最近会话）与未读数、
 * 一键已读、删除会话、下拉刷新好友申请，以及好友申请、任务、巡田任务入口；工作组、通讯录、搜索与“+”
 * 打开 ContactsActivity 的对应页。
 */
public class ContactsHomeFragment extends BaseFragment<ContactsContract.ContactsPresenterContract, ContactsContract.ContactsViewContract>
        implements ContactsContract.ContactsViewContract {
    private Unbinder unbinder;
    private SwipeRefreshLayout msgSrl;
    private RecyclerView recyclerInstantMsg;
    private TextView tvMsgNum;
    private TextView tvFriReqNum;
    private InstantMsgAdapter instantMsgAdapter;
    private List<ChatBasic> chatBasicList = new ArrayList<>();
    private List<Personal> reqPersonalList = new ArrayList<>();
    private int msgNewNum;

    @Override
    protected int getLayout() {
        return R.layout.fragment_contacts_home;
    }

    @Override
    protected ContactsContract.ContactsPresenterContract getPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public ContactsContract.ContactsViewContract getAction() {
        return this;
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        msgSrl = rootView.findViewById(R.id.msg_srl);
        msgSrl.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        recyclerInstantMsg = rootView.findViewById(R.id.recycler_instant_msg);
        recyclerInstantMsg.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        tvMsgNum = rootView.findViewById(R.id.tv_msg_num2);
        tvFriReqNum = rootView.findViewById(R.id.tv_msg_fri_req_num);
        refreshReqList(reqPersonalList);
        getReqFriData();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    @Override
    protected void bindClick() {
        msgSrl.setOnRefreshListener(this::getReqFriData);
        rootView.findViewById(R.id.iv_clear).setOnClickListener(v -> clearUnread());
        rootView.findViewById(R.id.ly_contacts_tab).setOnClickListener(v -> openContacts(ContactsActivity.BOTTOM_CONTACTS));
        rootView.findViewById(R.id.ly_my_tab).setOnClickListener(v -> openContacts(ContactsActivity.BOTTOM_MY));
        rootView.findViewById(R.id.ll_search).setOnClickListener(v -> openContacts(ContactsActivity.BOTTOM_MSG));
    }

    @Override
    public void onResume() {
        super.onResume();
        setMsgData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) setMsgData();
    }

    private void openContacts(int tab) {
        startActivity(new Intent(getActivity(), ContactsActivity.class).putExtra(ContactsActivity.FLAG_LAYOUT, tab));
    }

    /**
     * 消息入口点击：好友申请、任务、巡田任务（系统消息与视频入口不处理）
     */
    void onMsgUiClick(View view) {
        int id = view.getId();
        if (id == R.id.msg_fri_req) {
            NewContactsActivity.start(getActivity(), reqPersonalList);
        } else if (id == R.id.msg_task || id == R.id.msg_patrol_task) {
            Intent intent = new Intent(getActivity(), TaskAssignActivity.class);
            intent.putExtra("msg_type", id == R.id.msg_task ? 2 : 3);
            startActivity(intent);
        }
    }

    private void getReqFriData() {
        if (!CommonArgs.IS_ONLINE_LOGIN || !ConnectUtil.isNetworkConnected(getActivity())) {
            stopMsgRefresh();
            return;
        }
        ContactsActivity.getReRecentContacts(getActivity(), this::setMsgData);
        mPresenter.getWaitApplyFriendListFromServer();
    }

    private int pendingRequests() {
        int n = 0;
        for (Personal p : reqPersonalList) {
            if (p.getFriendApplyStatus() == 0) n++;
        }
        return n;
    }

    /** 会话列表与角标（聊天未读加待处理好友申请，超过99按99），任务与巡查任务行。 */
    private void setMsgData() {
        if (mPresenter == null || getView() == null) return;
        ContactsActivity.showSysMsg(rootView.findViewById(R.id.msg_system), ContactsActivity.loadSysMsg(getActivity().getContentResolver()));
        chatBasicList = mPresenter.getChatBasics();
        showBadge(mPresenter.getAllMessageNum() + pendingRequests());
        ContactsActivity.refreshTaskMsgNum(ContactsActivity.loadTaskMsg(), rootView.findViewById(R.id.msg_task),
                rootView.findViewById(R.id.tv_msg_task_num), rootView.findViewById(R.id.tv_msg_task_content), rootView.findViewById(R.id.tv_msg_task_time));
        ContactsActivity.refreshTaskMsgNum(ContactsActivity.loadPatrolTaskMsg(), rootView.findViewById(R.id.msg_patrol_task),
                rootView.findViewById(R.id.tv_msg_patrol_task_num), rootView.findViewById(R.id.tv_msg_patrol_task_content), rootView.findViewById(R.id.tv_msg_patrol_task_time));
        if (instantMsgAdapter == null) {
            instantMsgAdapter = new InstantMsgAdapter(getActivity(), chatBasicList);
            instantMsgAdapter.setOnItemClickListener(new InstantMsgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    openChat(chatBasicList.get(position));
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }

                @Override
                public void onItemDelete(View view, int pos) {
                    deleteChat(pos);
                }
            });
            recyclerInstantMsg.setAdapter(instantMsgAdapter);
        } else {
            instantMsgAdapter.updateData(chatBasicList);
        }
    }

    private void showBadge(int num) {
        msgNewNum = Math.min(num, 99);
        tvMsgNum.setVisibility(msgNewNum > 0 ? View.VISIBLE : View.INVISIBLE);
        tvMsgNum.setText(String.valueOf(msgNewNum));
        ShortcutBadger.applyCount(getActivity(), msgNewNum);
        RxBus.getInstance().sendDataActoin(msgNewNum, "msgNumToMineFragment");
    }

    private void openChat(ChatBasic basic) {
        if (basic.getRedNum() > 0) {
            showBadge(msgNewNum - basic.getRedNum());
            basic.setRedNum(0);
            instantMsgAdapter.notifyDataSetChanged();
        }
        if (basic.getType() == ChatActivity.P2P) {
            Personal personal = new Personal();
            personal.setName(basic.getName());
            personal.setId(basic.getChatid());
            personal.setAccid(basic.getId());
            personal.setIconUrl(basic.getIconUrl());
            ChatActivity.start(getActivity(), ChatActivity.P2P, personal, null);
        } else if (basic.getType() == ChatActivity.TEAM) {
            WorkGroup workGroup = new WorkGroup();
            workGroup.setName(basic.getName());
            workGroup.setWorkId(basic.getChatid());
            workGroup.setAccid(basic.getId());
            ChatActivity.start(getActivity(), ChatActivity.TEAM, null, workGroup);
        }
    }

    private void deleteChat(int pos) {
        LogoffDialog dialog = new LogoffDialog(getActivity(), null, "将同时删除本地聊天记录，确认删除？", 2);
        dialog.setOnDialogListener(new LogoffDialog.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog logoffDialog) {
                logoffDialog.dismiss();
                mPresenter.deleteBasicAndMessage(chatBasicList.get(pos));
                setMsgData();
            }

            @Override
            public void setcancel(LogoffDialog logoffDialog) {
                logoffDialog.dismiss();
            }
        });
        dialog.setOperateStr("否", "是");
        dialog.show();
    }

    /** 一键已读：聊天消息全部标为已读，只剩待处理的好友申请计入角标。 */
    private void clearUnread() {
        if (msgNewNum == 0 || msgNewNum <= pendingRequests()) {
            ToastUtil.showMsgInCenterLong(getActivity(), "暂无私信和群未读消息");
            return;
        }
        mPresenter.clearAllMessageNew();
        setMsgData();
    }

    @Override
    public void refreshReqList(List<Personal> personals) {
        stateMain();
        reqPersonalList = personals;
        int n = pendingRequests();
        rootView.findViewById(R.id.msg_fri_req).setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        tvFriReqNum.setText(String.valueOf(n));
        setMsgData();
        stopMsgRefresh();
    }

    @Override
    public void stopMsgRefresh() {
        if (msgSrl.isRefreshing()) msgSrl.setRefreshing(false);
    }

    /**
     * 收到的新消息：按会话存入本地聊天库（未读），刷新会话列表与角标。群消息带 workId，私聊带对方 userId；
     * 会话名取扩展字段 name。
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (getActivity() == null) return;
            for (IMMessage m : messages) {
                Map<String, Object> ext = m.getRemoteExtension();
                if (ext == null || ext.get("userId") == null || ext.get("name") == null) continue;
                boolean p2p = m.getSessionType() == SessionTypeEnum.P2P;
                ChatMessage message = new ChatMessage();
                message.setId(m.getUuid());
                message.setBasicId(m.getSessionId());
                message.setUserType(0);
                message.setType(p2p ? ChatActivity.P2P : ChatActivity.TEAM);
                message.setMsgContentType(m.getMsgType().getValue());
                message.setContent(m.getMsgType() == MsgTypeEnum.text ? m.getContent() : m.getMsgType().getSendMessageTip());
                message.setUserid(String.valueOf(ext.get("userId")));
                message.setUsername(String.valueOf(ext.get("userName")));
                message.setTime(m.getTime());
                ChatBasic basic = new ChatBasic();
                basic.setId(m.getSessionId());
                basic.setChatid(String.valueOf(p2p ? ext.get("userId") : ext.get("workId")));
                basic.setName(String.valueOf(ext.get("name")));
                basic.setType(p2p ? ChatActivity.P2P : ChatActivity.TEAM);
                basic.setTime(String.valueOf(m.getTime()));
                basic.setLastChatMessage(message);
                ChatDatabase.getInstance(getActivity()).chatBasicDao().saveAndUpdateBasicFromDb(basic);
                ChatDatabase.getInstance(getActivity()).chatMessageDao().saveOrUpdateMessage(message);
            }
            setMsgData();
        }
    };

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    // 以下是 ContactsActivity 其它页的回调，首页不显示这些页。
    @Override
    public void refreshFragment(List<Personal> personals) {
    }

    @Override
    public void refreshWorkGroupFragment(List<WorkGroup> workGroups) {
    }

    @Override
    public void refreshDepFragment(List<Personal> personals, List<RegionBean> regionBeans) {
    }

    @Override
    public void refreshSearchDepFragment(List<Personal> personals) {
    }

    @Override
    public void dismissRefreshView() {
    }

    @Override
    public void refreshSearchWorkGroupFragment(List<WorkGroup> workGroups) {
    }

    @Override
    public void showQRDialog(byte[] qrBitmap) {
    }

    @Override
    public void showSearchPersonInfo(Personal personal) {
    }

    @Override
    public void refreshUserImg(String imgUrl) {
    }

    @Override
    public void refreshSelectedAppRegionList(List<RegionBean> regionBeans) {
    }
}
