/*
 * Shows one work group either as a detail page or as a group SMS composer, chosen by a boolean
 * extra read in initView. initData fills the header, works out the user's role from the member
 * list and puts "invite" and, for managers and the owner, "remove" pseudo-entries at the front of
 * that list. initRecycle shows that list as a grid, and initMorePersonRecycler shows the real
 * members only in a vertical list. Taps on mute, pin and clear-history write straight to the local
 * ChatDatabase. Quit, dissolve, SMS sending, member lookup and group reload go through mPresenter
 * and come back through the view-contract callbacks further down.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.WorkGroupDetailContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.presenter.WorkGroupDetailPresenter;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.garralin.cq_contacts.view.LogoffDialog;
import com.garralin.cq_contacts.view.SendMsgTipsDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Binds this screen to its presenter and view contract; the base class supplies mPresenter and
 * stateLoading(), and calls getPresenter, getLayout, initView and bindClick.
 */
public class WorkGroupDetailActivity extends BasePermissionActivity<WorkGroupDetailContract.WorkGroupDetailPresenterContract,
        WorkGroupDetailContract.WorkGroupDetailViewContract> implements WorkGroupDetailContract.WorkGroupDetailViewContract {
    private Context mContext;
    private WorkGroup mWorkGroup;

    private View m_back;
    private TextView tvTitle;
    private TextView tv_workgroup_name;
    private LinearLayout llWorkgroupName;
    private LinearLayout llDetailContent;
    private LinearLayout lyMassPhoneMsg;
    private ImageView iv_qr_code;
    private View ly_person_num;
    private RecyclerView recycler_view;
    private TextView tv_person_num;
    private View iy_quick_snap;
    private View iy_cloud_query;
    private View ly_file;//工作组暂时无云盘文件功能
    private View ly_album;
    private View ly_notice;
    private View ly_qrcode;
    private TextView tvSendMsg;
    private GwEditText etMsgContent;
    private View llPreviewContent;
    private TextView tvPreviewContent;
    private ImageView iv_msg_is_notify;//消息是否提醒
    private ImageView iv_msg_is_top;//是否置顶
    private View tvClearMsg;//清除工作组聊天记录
    private LinearLayout ly_person_list_all;
    private RecyclerView recycler_person_list_all;
    private TextView tvQuit;
    private TextView tvDismiss;

    /**
     * Grid adapter over mWorkGroup's personals, pseudo-entries included; it is built once and
     * later only refilled.
     */
    private CommonAdapter personAdapter;
    /**
     * Vertical adapter over the same members with the invite and remove pseudo-entries filtered
     * out.
     */
    private CommonAdapter morePersonAdapter;
    private ProgressDialog progressDialog;
    /**
     * Last notify value read from the database by refreshMsgNotify; the mute toggle uses it to
     * choose the next state.
     */
    private int msgNotifyType;//消息免打扰状态
    public final static String FlAG_WORKGROUP = "FlAG_WORKGROUP";
    /**
     * Request code for the rename screen, checked in onActivityResult.
     */
    private final static int GROUP_NAME = 6;
    public final static String FLAG_SEND_MSG = "FLAG_SEND_MSG";
    private boolean mSendMsg;//判断是否为从群发短信过来的
    private View viewLine;
    /**
     * Used as a request code for the add, remove and member screens, and as the typeAddRemove
     * marker of the invite entry; GROUP_ADD_REMOVE + 1 marks the remove entry.
     */
    public final static int GROUP_ADD_REMOVE = 1;

    /**
     * Stays 0 when the current user is not found among the personals, and every role check then
     * treats the user as an ordinary member.
     */
    private int myRole;//本人在群组中的角色  1管理员，2群主
    /**
     * Counted in initData before the pseudo-entries are prepended, so it holds real members only
     * and drives the 100-member invite limit.
     */
    private int peopleNum;//群组中的人员数量

    StringBuffer strErr=new StringBuffer();

    /**
     * Launches this screen with the group as a Serializable extra and the SMS-mode flag; initView
     * reads both back under the same keys.
     */
    public static void start(Context context, WorkGroup workGroup, boolean isSendMsg) {
        Intent intent = new Intent(context, WorkGroupDetailActivity.class);
        intent.putExtra(FlAG_WORKGROUP, workGroup);
        intent.putExtra(FLAG_SEND_MSG, isSendMsg);
        context.startActivity(intent);
    }

    @Override
    protected WorkGroupDetailContract.WorkGroupDetailPresenterContract getPresenter() {
        // Called by the base class to create mPresenter, which later handles the server calls made
        // from this screen.
        return new WorkGroupDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_work_group_detail;
    }

    @Override
    protected String[] getPermissions() {
        // An empty array, so no runtime permissions are requested for this screen.
        return new String[0];
    }

    @Override
    protected void initView() {
        // The order matters: views must be found before initData writes to them, the extras must
        // be read before initData uses mWorkGroup, and both adapters must be built after initData
        // has prepended the pseudo-entries.
        mContext = this;
        initUI();
        mWorkGroup = (WorkGroup) getIntent().getSerializableExtra(FlAG_WORKGROUP);
        mSendMsg = getIntent().getBooleanExtra(FLAG_SEND_MSG, false);
        initData();
        initRecycle();
        initMorePersonRecycler();
    }

    private void initUI() {
        m_back = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_tv);
        tv_workgroup_name = findViewById(R.id.tv_workgroup_name);
        llWorkgroupName = findViewById(R.id.ll_workgroup_name);
        llDetailContent = findViewById(R.id.ll_detail_content);
        lyMassPhoneMsg = findViewById(R.id.ly_mass_phone_msg);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        ly_person_num = findViewById(R.id.ly_person_num);
        tv_person_num = findViewById(R.id.tv_person_num);
        recycler_view = findViewById(R.id.recycler_view);
        iy_quick_snap = findViewById(R.id.iy_quick_snap);
        iy_cloud_query = findViewById(R.id.iy_cloud_query);
        ly_file = findViewById(R.id.ly_file);
        ly_album = findViewById(R.id.ly_album);
        ly_notice = findViewById(R.id.ly_notice);
        ly_qrcode = findViewById(R.id.ly_qrcode);
        tvSendMsg = findViewById(R.id.tv_send_msg);
        etMsgContent = findViewById(R.id.et_msg_content);
        llPreviewContent = findViewById(R.id.ll_preview_content);
        tvPreviewContent = findViewById(R.id.tv_preview_content);
        iv_msg_is_notify = findViewById(R.id.iv_msg_is_notify);
        iv_msg_is_top = findViewById(R.id.iv_msg_is_top);
        tvClearMsg = findViewById(R.id.tv_clear_msg);
        ly_person_list_all = findViewById(R.id.ly_person_list_all);
        recycler_person_list_all = findViewById(R.id.recycler_person_list_all);
        tvQuit = findViewById(R.id.tv_quit);
        tvDismiss = findViewById(R.id.tv_dismiss);
        viewLine = findViewById(R.id.view_line);
        // Hides the edit text's clear icon, so the field is emptied only by editing or by
        // sendMsgSuccess.
        etMsgContent.setClearImageGone(true);
    }

    @Override
    protected void bindClick() {
        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llWorkgroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //暂时只允许创建者改名吧
                if (myRole != 2) {
                    ToastUtil.showMsgInCenterLong(mContext, "您不是工作组创建者，无权限修改工作组名称");
                    return;
                }
                // Only a role of 2 reaches here; the current name, group ids and the GROUP_NAME
                // type go to the edit screen, and onActivityResult picks up the new name.
                Intent intent = new Intent(mContext, ModifyPersonInfoActivity.class);
                intent.putExtra("extra_info", tv_workgroup_name.getText().toString().trim());
                intent.putExtra("extra_info_type", GROUP_NAME);
                intent.putExtra("EXTRA_GROUP_ID", mWorkGroup.getWorkId());
                intent.putExtra("EXTRA_ACC_ID", mWorkGroup.getAccid());
                startActivityForResult(intent, GROUP_NAME);
            }
        });

        iv_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ly_person_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the member count shows or hides the full member list; back and the title
                // back view hide it again before they close the screen.
                if (ly_person_list_all.getVisibility() == View.GONE) {
                    ly_person_list_all.setVisibility(View.VISIBLE);
                } else {
                    ly_person_list_all.setVisibility(View.GONE);
                }
            }
        });

        iv_msg_is_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Muting is a server call, so it is refused during an offline login or when no
                // network is connected, before anything changes.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                } else {
                    if (!ConnectUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                        return;
                    }
                }
                // The icon flips at once; onFailed and onException flip it back, and onSuccess
                // resets it from the database through refreshMsgNotify.
                iv_msg_is_notify.setSelected(!iv_msg_is_notify.isSelected());

                final TeamMessageNotifyTypeEnum type;//群消息类型：不提示，提示所有消息，提示管理员消息
                // The new state comes from msgNotifyType, not from the icon: if the stored value
                // equals All the group is set to Mute, and any other stored value (Mute or
                // anything else) switches it to All.
                if (msgNotifyType == TeamMessageNotifyTypeEnum.All.getValue()) {
                    type = TeamMessageNotifyTypeEnum.Mute;
                } else {
                    type = TeamMessageNotifyTypeEnum.All;
                }
                NIMClient.getService(TeamService.class).muteTeam(mWorkGroup.getAccid(), type)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                //从数据库取当前工作组的聊天基本信息，没有则新建
                                ChatBasic chatBasic = ChatDatabase.getInstance(mContext).chatBasicDao().
                                        getChatBasicById(mWorkGroup.getAccid());
                                // A missing ChatBasic row is built here with this group's ids,
                                // name, the current time, team type and no pin, so the save below
                                // has a complete row to store.
                                if (null == chatBasic) {
                                    chatBasic = new ChatBasic();
                                    chatBasic.setId(mWorkGroup.getAccid());
                                    chatBasic.setChatid(mWorkGroup.getWorkId());
                                    chatBasic.setName(mWorkGroup.getName());
                                    chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                                    chatBasic.setType(ChatActivity.TEAM);
                                    chatBasic.setTopTime(0L);
                                } else {
                                    chatBasic.setIsIgnoreNotify(type.getValue());
                                }
                                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                                // saveAndUpdateBasicFromDb keeps the stored notify value, so the new one is written here.
                                ChatDatabase.getInstance(mContext).chatBasicDao().updateIsIgnoreNotifyToDb(mWorkGroup, type.getValue());

                                // Rereads the value just written, so msgNotifyType matches the
                                // server state for the next tap.
                                refreshMsgNotify();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Undoes the early flip so the icon shows the state that is still
                                // in force.
                                iv_msg_is_notify.setSelected(!iv_msg_is_notify.isSelected());
                                ToastUtil.showMsgInCenterLong(mContext, "设置失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                iv_msg_is_notify.setSelected(!iv_msg_is_notify.isSelected());
                                ToastUtil.showMsgInCenterLong(mContext, "设置出错");
                            }
                        });
            }
        });

        iv_msg_is_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从数据库取当前工作组的聊天基本信息，没有则新建
                ChatBasic chatBasic = ChatDatabase.getInstance(mContext).chatBasicDao().
                        getChatBasicById(mWorkGroup.getAccid());
                // Pinning is local only, so unlike muting it needs no network check; a missing row
                // is built with the same fields the mute path uses.
                if (null == chatBasic) {
                    chatBasic = new ChatBasic();
                    chatBasic.setId(mWorkGroup.getAccid());
                    chatBasic.setChatid(mWorkGroup.getWorkId());
                    chatBasic.setName(mWorkGroup.getName());
                    chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                    chatBasic.setType(ChatActivity.TEAM);
                }
                // A pin stores the current time in milliseconds and unpinning stores 0; initData
                // treats any topTime above 0 as pinned.
                if (!iv_msg_is_top.isSelected()) {//点击时加入置顶时间，把置顶时间给到最新时间
                    chatBasic.setTopTime(System.currentTimeMillis());
                } else {//取消会话置顶
                    chatBasic.setTopTime(0L);
                }
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                // The icon is flipped only after the row is saved, so the next tap reads the state
                // that was just written.
                iv_msg_is_top.setSelected(!iv_msg_is_top.isSelected());
            }
        });

        tvClearMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only after the user confirms; dismissing the dialog leaves the history
                // untouched.
                showConfirmDlg("是否清空聊天记录", new LogoffDialog.OnDialogListener() {
                    @Override
                    public void setConfirm(LogoffDialog dialog) {
                        dialog.dismiss();

                        //删除数据库相关聊天记录,删除语音和图片便利删除文件
                        List<String> filePaths = ChatDatabase.getInstance(mContext).chatMessageDao().
                                getLocalPathByBasicId(mWorkGroup.getAccid());
                        // Local files named by stored message paths (voice, images) are removed
                        // first, while their paths can still be read; null or empty paths and
                        // files that no longer exist are skipped.
                        if (CollectionUtil.isNotEmpty(filePaths)) {
                            for (String filePath : filePaths) {
                                if (null != filePath && !TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }

                        // With the files gone, every stored message of this group's accid is
                        // removed.
                        ChatDatabase.getInstance(mContext).chatMessageDao()
                                .deleteMessageByBasicId(mWorkGroup.getAccid());

                        ToastUtil.showMsgInCenterShort(mContext, "清除成功！");

                        // Tells listeners for ChatActivity.BROADCAST_REFRESH_MSG that this group's
                        // history changed.
                        Intent intent = new Intent();
                        intent.setAction(ChatActivity.BROADCAST_REFRESH_MSG);
                        mContext.sendBroadcast(intent);
                    }

                    @Override
                    public void setcancel(LogoffDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });

        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving a group is a server call, so it needs an online login and a connected
                // network.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                } else {
                    if (!ConnectUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                        return;
                    }
                }
                //退群
                //群主退群时指定最早加入的管理员为新群主，没有管理员则不能退出
                //如果不是群主，直接退群
                if (myRole == 2) {
                    // Collects every member whose role is 1 (manager), so one of them can be named
                    // as the next owner.
                    List<Personal> admins = new ArrayList<>();
                    if (null != mWorkGroup.getPersonals() && mWorkGroup.getPersonals().size() > 0) {
                        for (Personal personal : mWorkGroup.getPersonals()) {
                            if (personal.getWorkGroupRole() == 1) {
                                admins.add(personal);
                            }
                        }
                    }

                    // With no managers the owner cannot leave; a plain dialog explains this and no
                    // server call is made.
                    if (admins.size() == 0) {
                        new AlertDialog.Builder(mContext).setTitle("退出群组失败！").setMessage("您是群主，退出时系统将自动指定一个管理员为群主。\n当前群组没有管理员，请先指定管理员。").show();
                    } else {
                        // Sorts managers by createTime ascending; for times 300, 100 and 200 the
                        // order becomes 100, 200, 300, and the one at 100 becomes the new owner.
                        Collections.sort(admins, new Comparator<Personal>() {
                            @Override
                            public int compare(Personal one, Personal other) {
                                if (one.getCreateTime() < other.getCreateTime()) {
                                    return -1;
                                }
                                if (one.getCreateTime() > other.getCreateTime()) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        quitWorkgroup(admins.get(0).getId());
                    }
                } else {
                    // Non-owners leave without naming a successor, so null is passed as nextId.
                    quitWorkgroup(null);
                }
            }
        });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissolveWorkGroup();
            }
        });

        iy_quick_snap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMsgInCenterShort(mContext, "暂未上线，敬请期待");
            }
        });

        iy_cloud_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMsgInCenterShort(mContext, "暂未上线，敬请期待");
            }
        });

        ly_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMsgInCenterShort(mContext, "暂未上线，敬请期待");
            }
        });

        ly_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ly_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myRole != 2 && myRole != 1) {
                    return;
                }
            }
        });

        ly_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkGroupQRActivity.start(mContext, mWorkGroup.getName(), mWorkGroup.getWorkId());
            }
        });

        etMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty and hides the preview; otherwise the
                // trimmed text is put into the fixed message template shown to the user.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    llPreviewContent.setVisibility(View.GONE);
                } else {
                    // The app name from resources appears twice, as the bracketed prefix and
                    // inside the sentence, and the trimmed input sits between fixed lead-in and
                    // closing text.
                    tvPreviewContent.setText("【" + mContext.getString(R.string.host_app_name) + "】尊敬的用户，" + mContext.getString(R.string.host_app_name) + "工作内容：\n"
                            + s.toString().trim() + "，请悉知和落实。");
                    llPreviewContent.setVisibility(View.VISIBLE);
                }
            }
        });

        etMsgContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action sends the text; blank text is ignored here rather
                // than passed to sendMsg.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etMsgContent.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().
                                getDecorView().getWindowToken(), 0);
                        sendMsg(etMsgContent.getText().toString().trim());
                    }
                    // The search action is always consumed, even when nothing is sent, so the IME
                    // does not handle it further; any other action returns false.
                    return true;
                }
                return false;
            }
        });

        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg(etMsgContent.getText().toString().trim());
            }
        });

        // A view keeps only its last click listener, so this one decides what the title back view
        // does, and it works the same as onBackPressed.
        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ly_person_list_all.getVisibility() == View.VISIBLE) {
                    ly_person_list_all.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    private void initData() {
        // Without a group there is nothing to show; the method stops after the toast, before any
        // view or role is set.
        if (null == mWorkGroup) {
            ToastUtil.showMsgInCenterLong(mContext, "初始化失败！工作组为空，请退出后重试");
            return;
        }

        // Counts the members before the pseudo-entries are added below; a null list counts as 0.
        if (null != mWorkGroup.getPersonals()) {
            peopleNum = mWorkGroup.getPersonals().size();
        } else {
            peopleNum = 0;
        }

        if (mSendMsg) {
            tvTitle.setText("群发短信");
            lyMassPhoneMsg.setVisibility(View.VISIBLE);
            llDetailContent.setVisibility(View.GONE);
        } else {
            tvTitle.setText("工作组");
            lyMassPhoneMsg.setVisibility(View.GONE);
            llDetailContent.setVisibility(View.VISIBLE);
        }

        tv_workgroup_name.setText(mWorkGroup.getName());
        tv_person_num.setText((mWorkGroup.getPersonals() != null ? mWorkGroup.getPersonals().size() : 0) + "名成员");
        // The grid starts with an "invite" entry whose typeAddRemove is GROUP_ADD_REMOVE; the
        // adapter uses that value to choose its icon and its tap target.
        List<Personal> addList = new ArrayList<>();
        Personal person = new Personal();
        person.setName("邀请");
        person.setTypeAddRemove(GROUP_ADD_REMOVE);
        addList.add(person);
        //标记自己的角色
        if (null != mWorkGroup.getPersonals() && mWorkGroup.getPersonals().size() > 0) {
            for (Personal p : mWorkGroup.getPersonals()) {
                // Finds the current user by USERID, takes their role and stops at the first match;
                // a role of 1 or 2 also adds a "remove" entry after "invite".
                if (CommonArgs.USERID.equals(p.getId())) {
                    myRole = p.getWorkGroupRole();
                    //管理员和群主可移除成员
                    if (p.getWorkGroupRole() == 1 || p.getWorkGroupRole() == 2) {
                        Personal removeItem = new Personal();
                        removeItem.setName("移除");
                        // GROUP_ADD_REMOVE + 1 is the remove marker that both adapters check for.
                        removeItem.setTypeAddRemove(GROUP_ADD_REMOVE + 1);
                        addList.add(removeItem);
                    }
                    break;
                }
            }
        }

        // The pseudo-entries go in front of the members in the same list, so the grid shows invite
        // and remove first; with a null list they become the whole list.
        if (null == mWorkGroup.getPersonals()) {
            mWorkGroup.setPersonals(addList);
        } else {
            mWorkGroup.getPersonals().addAll(0, addList);
        }

        // Sets the mute icon from the stored notify value and caches that value in msgNotifyType.
        refreshMsgNotify();

        ChatBasic chatBasic = ChatDatabase.getInstance(mContext).chatBasicDao().
                getChatBasicById(mWorkGroup.getAccid());
        // The pin icon follows the stored row: selected only when a row exists and its topTime is
        // above 0.
        if (null != chatBasic && chatBasic.getTopTime() > 0) {
            iv_msg_is_top.setSelected(true);
        } else {
            iv_msg_is_top.setSelected(false);
        }

        if(strErr.length()>0)
            ToastUtil.showMsgInCenterLong(mContext, "读取本地数据库聊天置顶失败"+strErr.toString());

        // Only the owner sees dissolve and the divider above it; everyone else has them hidden.
        if (myRole == 2) {
            tvDismiss.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvDismiss.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    private void initRecycle() {
        if (null == personAdapter) {
            // Five columns; the first call builds the adapter over mWorkGroup's personals, and
            // later calls only refill it with the current list.
            recycler_view.setLayoutManager(new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false));
            (personAdapter = new CommonAdapter<Personal>(mContext, Personal.class, R.layout.item_work_group_peron_list) {
                @Override
                protected void convert(final ViewHolder holder, final Personal person, int layoutPosition) {
                    View ly_item_parent = holder.getView(R.id.ly_item_parent);
                    ImageView iv_icon = holder.getView(R.id.iv_icon);
                    TextView tv_name = holder.getView(R.id.tv_name);
                    tv_name.setText(person.getName());
                    // The marker picks the icon: add or remove for the pseudo-entries, and the
                    // member's iconUrl for real members, with the default person icon as
                    // placeholder and on error.
                    switch (person.getTypeAddRemove()) {
                        case GROUP_ADD_REMOVE:
                            Glide.with(mContext)
                                    .load(R.mipmap.icon_add_workgroup_person)
                                    .apply(new RequestOptions()
                                            .transform(new GlideCircleTransform())
                                            .placeholder(R.mipmap.icon_add_workgroup_person)
                                            .error(R.mipmap.icon_add_workgroup_person))
                                    .into(iv_icon);
                            break;
                        case GROUP_ADD_REMOVE + 1:
                            Glide.with(mContext)
                                    .load(R.mipmap.icon_remove_workgroup_person)
                                    .apply(new RequestOptions()
                                            .transform(new GlideCircleTransform())
                                            .placeholder(R.mipmap.icon_remove_workgroup_person)
                                            .error(R.mipmap.icon_remove_workgroup_person))
                                    .into(iv_icon);
                            break;
                        default:
                            Glide.with(mContext)
                                    .load(person.getIconUrl())
                                    .apply(new RequestOptions()
                                            .transform(new GlideCircleTransform())
                                            .placeholder(R.mipmap.icon_person)
                                            .error(R.mipmap.icon_person))
                                    .into(iv_icon);
                            break;
                    }
                    ly_item_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (person.getTypeAddRemove()) {
                                case GROUP_ADD_REMOVE:
                                    // peopleNum excludes pseudo-entries, so a group of 100 real
                                    // members already blocks invites.
                                    if (peopleNum >= 100) {
                                        ToastUtil.showMsgInCenterLong(mContext, "已达到工作组人员上限（100人）");
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, CreateWorkGroupActivity.class);
                                    intent.putExtra("FLAG_ACTIVITY_TYPE", CreateWorkGroupActivity.TYPE_ADD);
                                    intent.putExtra("FLAG_LIST", mWorkGroup);
                                    // Add and remove both open CreateWorkGroupActivity with the
                                    // whole group under the same request code; an OK result
                                    // reloads the group in onActivityResult.
                                    startActivityForResult(intent, GROUP_ADD_REMOVE);
                                    break;
                                case GROUP_ADD_REMOVE + 1:
                                    Intent removeIntent = new Intent(mContext, CreateWorkGroupActivity.class);
                                    removeIntent.putExtra("FLAG_ACTIVITY_TYPE", CreateWorkGroupActivity.TYPE_REMOVE);
                                    removeIntent.putExtra("FLAG_LIST", mWorkGroup);
                                    startActivityForResult(removeIntent, GROUP_ADD_REMOVE);
                                    break;
                                default:
                                    // Real members are looked up on the server before the member
                                    // page opens; the answer comes back in showSearchPersonInfo.
                                    searchPersonal(person);
                                    break;
                            }

                        }
                    });
                }
            }).setItems(mWorkGroup.getPersonals());
            recycler_view.setAdapter(personAdapter);
        } else {
            personAdapter.setItems(mWorkGroup.getPersonals());
            personAdapter.notifyDataSetChanged();
        }
    }

    //查询这个人是否为我的好友，如果是就直接跳转到好友信息界面，如果不是就按陌生人跳转
    private void searchPersonal(Personal person) {
        // Looking up a member needs an online login and a connected network; the loading state
        // starts only when both checks pass.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // The presenter answers through showSearchPersonInfo, which receives both the server
        // result and this tapped list item.
        stateLoading();
        mPresenter.searchWorkGroupInfoToServer(person);
    }

    private void sendMsg(String content) {
        // sendMsg is reached from both the send button and the search key, so the blank check, the
        // login check and the network check are done here once.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMsgInCenterShort(mContext, "发送内容不能为空！");
            return;
        }

        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        } else {
            if (!ConnectUtil.isNetworkConnected(mContext)) {
                ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                return;
            }
        }

        sendMsgTipsDialog(content);
    }

    private void sendMsgTipsDialog(final String content) {
        // Sending waits for a confirm dialog; the left button only closes it and the right button
        // builds the receivers and sends.
        final SendMsgTipsDialog logoutDlg = new SendMsgTipsDialog(mContext, null, "该功能为重大事项、紧急通知情况下使用，\n短信内容将记录归档。请确认是否发送");
        logoutDlg.show();
        logoutDlg.setOnGWDialogListener(new SendMsgTipsDialog.OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                logoutDlg.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                logoutDlg.dismiss();
                // 发送短信
                StringBuilder receivers = new StringBuilder();
                // Receivers are joined with commas; entries with an empty id and the current user
                // are skipped, so ids A, self and B give "A,B".
                if (null != mWorkGroup.getPersonals() && mWorkGroup.getPersonals().size() > 0) {
                    for (Personal personal : mWorkGroup.getPersonals()) {
                        if (!TextUtils.isEmpty(personal.getId()) && !CommonArgs.USERID.equals(personal.getId())) {
                            if (receivers.length() == 0) {
                                receivers.append(personal.getId());
                            } else {
                                receivers.append(",");
                                receivers.append(personal.getId());
                            }
                        }
                    }
                }
                // The content and the work group id go along with the receivers; success comes
                // back through sendMsgSuccess.
                stateLoading();
                mPresenter.sendMsgToGroupMembers(receivers.toString(), content, mWorkGroup.getWorkId());
            }
        });
    }

    @Override
    public void showSearchPersonInfo(Personal personalResult, Personal person) {
        // The server result has no role of its own, so the role is copied from the tapped list
        // item before the detail screen opens.
        personalResult.setWorkGroupRole(person.getWorkGroupRole());//为了把角色放过去
        // The current user's own entry opens with the same display type as a friend; the remaining
        // cases pass 2 for friends and 1 for others.
        if (personalResult.getId().equals(CommonArgs.USERID)) {
            //本人信息
            WorkGroupPersonDetailActivity.startForResult(mContext, mWorkGroup.getWorkId(), personalResult, 2, myRole, GROUP_ADD_REMOVE);
            return;
        }

        // myRole is passed on as well, and GROUP_ADD_REMOVE is the request code, so an OK result
        // from the detail screen also reloads the group.
        if (personalResult.isMyFriend()) {
            //好友信息
            WorkGroupPersonDetailActivity.startForResult(mContext, mWorkGroup.getWorkId(), personalResult, 2, myRole, GROUP_ADD_REMOVE);
        } else {
            //陌生人信息
            WorkGroupPersonDetailActivity.startForResult(mContext, mWorkGroup.getWorkId(), personalResult, 1, myRole, GROUP_ADD_REMOVE);
        }
    }

    //更多人员列表
    private void initMorePersonRecycler() {
        // Built once; later calls rebuild the filtered list and notify. Both branches drop entries
        // marked GROUP_ADD_REMOVE or GROUP_ADD_REMOVE + 1, so only real members appear.
        if (null == morePersonAdapter) {
            recycler_person_list_all.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            morePersonAdapter = new CommonAdapter<Personal>(mContext, Personal.class, R.layout.item_group_more_person) {
                @Override
                protected void convert(ViewHolder holder, final Personal person, int layoutPosition) {
                    View ly_item = holder.getView(R.id.ly_item);
                    ImageView iv = holder.getView(R.id.iv);
                    TextView tvRole = holder.getView(R.id.tv_role);
                    Glide.with(mContext)
                            .load(person.getIconUrl())
                            .apply(new RequestOptions()
                                    .transform(new GlideCircleTransform())
                                    .placeholder(R.mipmap.icon_person)
                                    .error(R.mipmap.icon_person))
                            .into(iv);
                    // Role 1 shows as manager, 2 as owner, and any other value as member.
                    switch (person.getWorkGroupRole()) {
                        case 1:
                            tvRole.setText("管理员");
                            break;
                        case 2:
                            tvRole.setText("群主");
                            break;
                        default:
                            tvRole.setText("成员");
                    }
                    TextView tv_name = holder.getView(R.id.tv_name);
                    tv_name.setText(person.getName());
                    ly_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转人员信息
                            searchPersonal(person);
                        }
                    });
                }
            };
            // Filters the pseudo-entries out of the shared list into a new list each time, so the
            // grid's list keeps them.
            List<Personal> mPersons = new ArrayList<>();
            for (Personal p : mWorkGroup.getPersonals()) {
                if (p.getTypeAddRemove() != GROUP_ADD_REMOVE && p.getTypeAddRemove() != GROUP_ADD_REMOVE + 1) {
                    mPersons.add(p);
                }
            }
            morePersonAdapter.setItems(mPersons);
            recycler_person_list_all.setAdapter(morePersonAdapter);
        } else {
            List<Personal> mPersons = new ArrayList<>();
            for (Personal p : mWorkGroup.getPersonals()) {
                if (p.getTypeAddRemove() != GROUP_ADD_REMOVE && p.getTypeAddRemove() != GROUP_ADD_REMOVE + 1) {
                    mPersons.add(p);
                }
            }
            morePersonAdapter.setItems(mPersons);
            morePersonAdapter.notifyDataSetChanged();
        }
    }

    //退群
    private void quitWorkgroup(final String nextId) {
        // The confirm text warns that local history is removed; the removal itself happens in
        // quitSuccess after the server accepts.
        showConfirmDlg("确定退出该群组吗？退出将同时删除本地聊天记录", new LogoffDialog.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog dialog) {
                dialog.dismiss();
                stateLoading();
                // nextId is the earliest manager when the owner leaves and null otherwise; the
                // result comes back through quitSuccess.
                mPresenter.quitWorkGroupFromServer(mWorkGroup.getWorkId(), nextId);
            }

            @Override
            public void setcancel(LogoffDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void quitSuccess() {
        //清空该聊天对应的数据库记录
        //删除数据库相关聊天记录,删除语音和图片便利删除文件
        List<String> filePaths = ChatDatabase.getInstance(mContext).chatMessageDao()
                .getLocalPathByBasicId(mWorkGroup.getAccid());
        // Same clean-up as clearing the history: local files first, then the stored messages, then
        // this group's ChatBasic row.
        if (CollectionUtil.isNotEmpty(filePaths)) {
            for (String filePath : filePaths) {
                if (null != filePath && !TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }

        ChatDatabase.getInstance(mContext).chatMessageDao()
                .deleteMessageByBasicId(mWorkGroup.getAccid());
        // Only the id is set on this row before it is handed to deleteChatBasic for this group.
        ChatBasic chatBasic = new ChatBasic();
        chatBasic.setId(mWorkGroup.getAccid());
        ChatDatabase.getInstance(mContext).chatBasicDao().deleteChatBasic(chatBasic);

        ToastUtil.showMsgInCenterShort(mContext, "退出成功");

        // An open chat for this accid is told to close, the chat list is told to refresh, and then
        // this screen finishes.
        Intent intent = new Intent();
        intent.setAction(ChatActivity.BROADCAST_FINISH_ACTIVITY);
        intent.putExtra("chat_id", mWorkGroup.getAccid());
        mContext.sendBroadcast(intent);

        //广播更新新聊天列表
        Intent newGroupIntent = new Intent();
        // The rename result and dissolve send this same action, and they also refresh the list.
        newGroupIntent.setAction("BROADCAST_NEW_GROUP");
        mContext.sendBroadcast(newGroupIntent);

        finish();
    }

    //解散群组
    private void dissolveWorkGroup() {
        // The button is hidden for non-owners in initData; this check still refuses anyone whose
        // role is not 2.
        if (myRole == 2) {
            showConfirmDlg("确认解散工作组？解散后该工作组将被删除！", new LogoffDialog.OnDialogListener() {
                @Override
                public void setConfirm(LogoffDialog dialog) {
                    dialog.dismiss();
                    stateLoading();
                    mPresenter.deleteWorkGroup(mWorkGroup.getWorkId());
                }

                @Override
                public void setcancel(LogoffDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            ToastUtil.showMsgInCenterLong(mContext, "您不是群主，不可以解散此工作组");
        }
    }

    @Override
    public void deleteSuccess() {
        //清空该聊天对应的数据库记录
        //删除数据库相关聊天记录,删除语音和图片便利删除文件
        List<String> filePaths = ChatDatabase.getInstance(mContext).chatMessageDao()
                .getLocalPathByBasicId(mWorkGroup.getAccid());
        if (CollectionUtil.isNotEmpty(filePaths)) {
            for (String filePath : filePaths) {
                if (null != filePath && !TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }

        ChatDatabase.getInstance(mContext).chatMessageDao()
                .deleteMessageByBasicId(mWorkGroup.getAccid());
        ChatBasic chatBasic = new ChatBasic();
        chatBasic.setId(mWorkGroup.getAccid());
        ChatDatabase.getInstance(mContext).chatBasicDao().deleteChatBasic(chatBasic);

        ToastUtil.showMsgInCenterShort(mContext, "解散工作组成功");

        Intent intent = new Intent();
        intent.setAction(ChatActivity.BROADCAST_FINISH_ACTIVITY);
        intent.putExtra("chat_id", mWorkGroup.getAccid());
        mContext.sendBroadcast(intent);

        //广播更新新聊天列表
        Intent newGroupIntent = new Intent();
        newGroupIntent.setAction("BROADCAST_NEW_GROUP");
        mContext.sendBroadcast(newGroupIntent);

        finish();
    }

    /**
     * Every confirmation on this screen uses this dialog, with "否" (no) as the cancel label and
     * "是" (yes) as the confirm label; the size is set after show().
     */
    private void showConfirmDlg(String msg, LogoffDialog.OnDialogListener mOnDialogListener) {
        LogoffDialog dialog = new LogoffDialog(mContext, null, msg, 2);
        dialog.setOnDialogListener(mOnDialogListener);
        dialog.setOperateStr("否", "是");
        dialog.show();
        dialog.setWH(0.85, 0.22);
    }

    private void refreshMsgNotify() {
        // Reads the stored notify value for this accid and caches it for the mute toggle.
        msgNotifyType = ChatDatabase.getInstance(this).chatBasicDao().
                isIgnoreNotifyFromDb(mWorkGroup.getAccid());
        // Only Mute and All change the icon; any other stored value leaves it as it was.
        if (msgNotifyType == TeamMessageNotifyTypeEnum.Mute.getValue()) {
            iv_msg_is_notify.setSelected(true);
        } else if (msgNotifyType == TeamMessageNotifyTypeEnum.All.getValue()) {
            iv_msg_is_notify.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the expanded member list first, and only a second back finishes the screen.
        if (ly_person_list_all.getVisibility() == View.VISIBLE) {
            ly_person_list_all.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The new name is shown from result_info, and a list-refresh broadcast is sent so the chat
        // list shows the new name.
        if (requestCode == GROUP_NAME && resultCode == Activity.RESULT_OK) {
            tv_workgroup_name.setText(data.getStringExtra("result_info"));
            Intent intent = new Intent();
            intent.setAction("BROADCAST_NEW_GROUP");
            mContext.sendBroadcast(intent);
        }

        // After add, remove or a member-page change returns OK, the group is fetched again;
        // afterGetWorkGroup rebuilds the screen from it.
        if (requestCode == GROUP_ADD_REMOVE && resultCode == Activity.RESULT_OK) {
            stateLoading();
            mPresenter.getWorkGroupById(mWorkGroup.getWorkId());
        }
    }

    @Override
    public void afterGetWorkGroup(WorkGroup mWorkGroupTmp) {
        // Replacing the group and running the same three steps as initView again rebuilds the
        // role, the pseudo-entries, the counts and both lists from the fetched data.
        mWorkGroup = mWorkGroupTmp;
        initData();
        initRecycle();
        initMorePersonRecycler();
    }

    @Override
    public void sendMsgSuccess(String msg) {
        // Shows the presenter's message, empties the field and hides the keyboard before closing.
        ToastUtil.showMsgInCenterShort(mContext, msg);
        etMsgContent.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etMsgContent.getWindowToken(), 0);
        // A successful send ends the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public WorkGroupDetailContract.WorkGroupDetailViewContract getAction() {
        // Hands this activity to the base class as the view the presenter reports back to.
        return this;
    }
}
