/*
 * Shows one contact's profile in a layout picked by an int mode read from the launching Intent,
 * then wires the buttons that layout contains. onCreate reads the extras, sets the matching
 * content view, clears Glide's caches, then calls initUI to fill views and initClick to attach
 * listeners. Both methods switch on the same mode, so each view is only looked up and used in the
 * branch whose layout holds it. From the chat view the "more" icon reopens this screen in delete
 * mode, where confirming asks the presenter to delete the friend on the server and at once removes
 * the local chat files, messages and chat entry. If the contact has no chat account, a dialog
 * instead offers to invite them through the system share sheet.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.base.ActivityController;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.contract.PersonalDetailContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.presenter.PersonalDetailPresenter;
import com.garralin.cq_contacts.view.LogoffDialog;
import com.garralin.cq_contacts.view.OnlineToOffDialog;

import java.io.File;
import java.util.List;

/**
 * Serves as its own view contract, since getAction returns this, so presenter callbacks such as
 * deleteSuccess arrive here.
 */
public class PersonalDetailActivity extends BasePermissionActivity<PersonalDetailContract.PersonalDetailPresenterContract, PersonalDetailContract.PersonalDetailViewContract> implements PersonalDetailContract.PersonalDetailViewContract {
    /**
     * Private key, so only the two start helpers below set it; it is read into isStartFromChat.
     */
    private static final String IS_FROM_CHAT = "IS_FROM_CHAT";
    public static final String S_PER = "per";
    public static final String S_TYPE = "type";
    public static final String GROUP_TYPE = "groupType";
    /**
     * Mode values stored under S_TYPE; ADD, CHAT and DELETE each get their own layout, while
     * DETAIL reuses the chat layout with the chat button hidden.
     */
    public static final int ADD = 1; //加好友
    public static final int CHAT = 2; //聊天
    public static final int DELETE = 3; //删除
    public static final int DETAIL = 4; //详情

    private View title_back;
    private int type;
    /**
     * In delete mode a value of 1 hides the delete button; startFromChat always passes 2, so the
     * button stays visible on that path.
     */
    private int workGroupType;
    private Personal personal;
    private ImageView iv_icon;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_dep_name;
    private TextView tv_job_name;
    private TextView tv_business_area;
    private TextView tv_phone;
    private TextView tv_beizhu;
    private TextView tvRegionArea;
    private Button btn_add;
    private Button btn_chat;
    private ImageView iv_more;
    private Button btn_delete;
    private Context mContext;
    private RelativeLayout ly_recommend;
    /**
     * True only when the page was opened through startFromChat; it changes what the chat button
     * does.
     */
    private boolean isStartFromChat = false;

    /**
     * Opens the page in CHAT mode with group type 2 through plain startActivity, so no result
     * comes back to the caller.
     */
    public static void startFromChat(Context context, Personal personal) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(S_TYPE, CHAT);
        bundle.putInt(GROUP_TYPE, 2);
        bundle.putSerializable(S_PER, personal);
        bundle.putBoolean(IS_FROM_CHAT, true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the page for a result with request code 10, so context must be an Activity or the
     * cast throws ClassCastException.
     */
    public static void start(Context context, Personal personal, int type, int workGroupType) {
        Intent intent = new Intent(context, PersonalDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(S_TYPE, type);
        bundle.putInt(GROUP_TYPE, workGroupType);
        bundle.putSerializable(S_PER, personal);
        bundle.putBoolean(IS_FROM_CHAT, false);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 10);
    }

    /**
     * Left empty; listeners are attached in initClick, which onCreate calls once the per-mode
     * layout is in place.
     */
    @Override
    protected void bindClick() {
    }

    /**
     * Left empty; views are looked up in initUI, because which ids exist depends on the mode read
     * in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected PersonalDetailContract.PersonalDetailPresenterContract getPresenter() {
        return new PersonalDetailPresenter();
    }

    @Override
    public PersonalDetailContract.PersonalDetailViewContract getAction() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the method returns before any layout, view lookup or listener of this
        // class is set up.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            return;
        }
        // Missing keys read as 0 for the ints and false for the boolean, so a bare Intent matches
        // none of the four modes below.
        type = args.getInt(S_TYPE);
        workGroupType = args.getInt(GROUP_TYPE);
        personal = (Personal) args.getSerializable(S_PER);
        isStartFromChat = args.getBoolean(IS_FROM_CHAT);
        if (type == ADD) {
            setContentView(R.layout.activity_personal_detail);
        } else if (type == CHAT) {
            setContentView(R.layout.activity_personal_detail_chat);
        } else if (type == DELETE) {
            setContentView(R.layout.activity_personal_detail_delete);
        } else if (type == DETAIL) {
            setContentView(R.layout.activity_personal_detail_chat);
        }
        // mContext has to be set before clearGlideCache and initUI, since both pass it to Glide
        // and the views rely on it.
        mContext = this;
        clearGlideCache();
        initUI();
        initClick();
    }

    /*
     * 初始化控件
     */
    private void initUI() {
        title_back = findViewById(R.id.title_back);
        // Each case only looks up the ids present in the layout that onCreate chose for that mode.
        switch (type) {
            case ADD:
                iv_icon = findViewById(R.id.iv_icon);
                tv_name = findViewById(R.id.tv_name);
                tv_id = findViewById(R.id.tv_id);
                tv_dep_name = findViewById(R.id.tv_dep_name);
                tv_job_name = findViewById(R.id.tv_job_name);
                tv_business_area = findViewById(R.id.tv_business_area);
                btn_add = findViewById(R.id.btn_add);
                tv_business_area.setText(StringUtil.getString(personal.getBusiness(), "null", ""));
                tv_name.setText(StringUtil.getString(personal.getName(), "null", ""));
                tv_id.setText("ID：" + StringUtil.getString(personal.getId(), "null", ""));
                tv_dep_name.setText(StringUtil.getString(personal.getDepId(), "null", ""));
                tv_job_name.setText(StringUtil.getString(personal.getPost(), "null", ""));
                // Glide loads the avatar asynchronously, showing icon_person while loading and
                // also when the load fails.
                Glide.with(mContext).load(personal.getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_person).error(R.mipmap.icon_person)).into(iv_icon);
                break;
            case CHAT:
            case DETAIL:
                iv_icon = findViewById(R.id.iv_icon);
                tv_name = findViewById(R.id.tv_name);
                tv_id = findViewById(R.id.tv_id);
                tvRegionArea = findViewById(R.id.tv_region_area);
                tv_dep_name = findViewById(R.id.tv_dep_name);
                tv_job_name = findViewById(R.id.tv_job_name);
                tv_business_area = findViewById(R.id.tv_business_area);
                tv_phone = findViewById(R.id.tv_phone);
                tv_beizhu = findViewById(R.id.tv_beizhu);
                btn_chat = findViewById(R.id.btn_chat);
                iv_more = findViewById(R.id.iv_more);
                tv_business_area.setText(StringUtil.getString(personal.getBusiness(), "null", ""));
                tv_name.setText(StringUtil.getString(personal.getName(), "null", ""));
                tv_id.setText("ID：" + StringUtil.getString(personal.getId(), "null", ""));
                tvRegionArea.setText(StringUtil.getString(personal.getRegionName(), "null", ""));
                tv_dep_name.setText(StringUtil.getString(personal.getDepId(), "null", ""));
                tv_job_name.setText(StringUtil.getString(personal.getPost(), "null", ""));
                tv_phone.setText(StringUtil.getString(personal.getPhone(), "null", ""));
                tv_beizhu.setText(StringUtil.getString(personal.getDesc(), "null", ""));

                Glide.with(mContext).load(personal.getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_person).error(R.mipmap.icon_person)).into(iv_icon);
                //本人或仅查看详情时不显示聊天按钮
                if (personal.getId().equals(CommonArgs.USERID) || type == DETAIL) {
                    btn_chat.setVisibility(View.GONE);
                }
                break;
            case DELETE:
                ly_recommend = findViewById(R.id.ly_recommend);
                btn_delete = findViewById(R.id.btn_delete);
                // Example: start(..., DELETE, 1) hides the delete button, so that screen only
                // shows the recommend row.
                if (workGroupType == 1) {
                    btn_delete.setVisibility(View.GONE);
                }
                break;
        }

    }

    /*
     * 初始化点击事件
     */
    private void initClick() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // DETAIL has no case here, so its hidden chat button and its more icon receive no
        // listeners.
        switch (type) {
            case ADD:
                btn_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Online login is checked first, then network, and only then is the
                        // loading state shown and the add request sent with an empty second
                        // argument.
                        if (!CommonArgs.IS_ONLINE_LOGIN) {
                            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                            return;
                        }
                        if (!ConnectUtil.isNetworkConnected(mContext)) {
                            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                            return;
                        }
                        stateLoading();
                        mPresenter.addFriendToServer(personal.getId(), "");
                    }
                });
                break;
            case CHAT:
                btn_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When reached from a chat, ChatActivity is removed from
                        // ActivityController before a new one-to-one chat starts and this page
                        // finishes.
                        if (isStartFromChat) {
                            ActivityController.getInstance().removeActivity(ChatActivity.class);
                            ChatActivity.start(mContext, ChatActivity.P2P, personal, null);
                            finish();
                        } else {
                            //人员详情页面聊天
                            if (!TextUtils.isEmpty(personal.getAccid()) && !"null".equals(personal.getAccid())) {
                                ChatActivity.start(mContext, ChatActivity.P2P, personal, null);
                            } else {
                                //先邀请加入
                                inviteSinglePerson();
                            }
                        }
                    }
                });
                iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reopens this same activity in DELETE mode for the same contact and group
                        // type, through the for-result start.
                        PersonalDetailActivity.start(mContext, personal, DELETE, workGroupType);
                    }
                });
                break;
            case DELETE:
                ly_recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delDialog();
                    }
                });
                break;
        }
    }

    /*
     * 删除的dialog
     */
    private void delDialog() {
        // Uses the same online-login and network checks as adding a friend, so no dialog appears
        // while offline.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        final LogoffDialog logoffDlg = new LogoffDialog(mContext, null,
                "确定将联系人“" + personal.getName() + "”删除，将同时删除与该联系人的聊天记录", 2);
        logoffDlg.setOnDialogListener(new LogoffDialog.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog dialog) {
                // The server delete request is sent and the local cleanup below runs at once in
                // this same callback, without waiting for deleteSuccess.
                logoffDlg.dismiss();
                stateLoading();
                mPresenter.deleteFriendToServer(personal.getId());
                // Looks up the local file paths of messages stored under the contact's accid; null
                // or empty paths are skipped, and missing files are left alone.
                List<String> pathList = ChatDatabase.getInstance(mContext).chatMessageDao()
                        .getLocalPathByBasicId(personal.getAccid());
                if (CollectionUtil.isNotEmpty(pathList)) {
                    for (String path : pathList) {
                        if (path != null && !TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }

                // After the files, the message rows and then the chat list entry are deleted, both
                // keyed by accid; the ChatBasic only needs its id set for the delete to match.
                ChatDatabase.getInstance(mContext).chatMessageDao()
                        .deleteMessageByBasicId(personal.getAccid());
                ChatBasic basic = new ChatBasic();
                basic.setId(personal.getAccid());
                ChatDatabase.getInstance(mContext).chatBasicDao().deleteChatBasic(basic);
            }

            @Override
            public void setcancel(LogoffDialog dialog) {
                dialog.dismiss();
            }
        });
        logoffDlg.show();
        logoffDlg.setWH(0.91, 0.24);
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showMsgInCenterShort(mContext, "删除成功");
        Intent intent = new Intent();
        intent.putExtra("is_refresh", true);
        intent.setAction("com.contacts.activity");
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void inviteSinglePerson() {
        // Same gating as the other network actions, so the invite dialog only appears when online
        // and connected.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        final OnlineToOffDialog dialog = new OnlineToOffDialog(mContext, "无法发送消息！",
                "对方版本过低或还未使用本软件");
        // The window attributes below are read and changed after show, widening the dialog to the
        // display width.
        dialog.show();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 宽度即为屏幕的宽度
        layoutParams.width = this.getWindowManager().getDefaultDisplay().getWidth();
        // 将属性设置给窗体
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setLeftButtonText("知道了");
        dialog.setRightButtonText("邀请使用");
        // The left button only closes the dialog; the right one closes it and then goes on to
        // sendInvite.
        dialog.setOnOnlineToOfflineClickListener(new OnlineToOffDialog.OnOnlineToOfflineClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dialog.dismiss();
                //邀请
                sendInvite();
            }
        });
    }

    /**
     * 发起邀请
     */
    private void sendInvite() {
        // Both conditions are checked again when the invite button is pressed, here with the
        // network check first.
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        // The share text is the app name from resources inside a fixed sentence, followed by a
        // fixed download address.
        shareLink("我正在使用" + mContext.getString(R.string.host_app_name) + "，功能很强大，您也来看看吧！" + "https://download.example:5443//static/html/download.html?proId=cqygb-tzz-zs");
    }

    /**
     * Sends the text as a plain-text ACTION_SEND wrapped in a chooser, so the user picks the
     * target app and nothing returns here.
     */
    private void shareLink(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "f" + "分享");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(intent, "分享");
        mContext.startActivity(chooser);
    }

    @Override
    protected String[] getPermissions() {
        // An empty array means this screen asks the permission base class for no runtime
        // permissions.
        return new String[0];
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, so the branch
     * follows the calling thread. On the main thread memory is cleared now and disk on a new
     * thread; otherwise disk is cleared now and memory is posted to the UI thread through
     * ThreadUtil.
     */
    private boolean clearGlideCache() {
        // The cache directory path is only logged, when Glide returns one; it is not used for the
        // clearing.
        File file = Glide.getPhotoCacheDir(mContext);
        if (file != null) {
            Log.i("haha", "clearGlideCache: " + file.getAbsolutePath());
        }
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mContext).clearDiskCache();
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearMemory();
                    }
                });
            }
            // True means both clears were done or started, not that both finished, since one half
            // runs asynchronously; onCreate ignores the result.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
