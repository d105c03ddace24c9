/*
 * Runs one chat screen for a person-to-person or team conversation. It shows messages stored in
 * the local chat database, sends text, pictures, videos, voice, files and share cards through the
 * IM SDK, and writes sent and received messages back as ChatBasic and ChatMessage rows. init fixes
 * the chat target from the start intent before initData reads the database. From then on
 * m_ChatType decides whether m_personal or m_workGroup supplies the session account. Lookups for
 * users, groups and notices, history sync, task previews and file downloads go through the
 * presenter. Broadcast receivers, an SDK observer and RxBus methods bring in new messages, refresh
 * and finish requests, share results and forward requests, and onDestroy releases all of them.
 */
package com.garralin.cq_contacts.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.core.Common;
import com.garralin.core.base.BaseActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.listener.AcceptShareCloudListener;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.LogUtils;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.ChatAdapter;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.ChatMessageDef;
import com.garralin.cq_contacts.bean.DownloadInfo;
import com.garralin.cq_contacts.bean.Notice;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.ShareType;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.ChatContract;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.db.ChatDbManager;
import com.garralin.cq_contacts.download.DownloadCallBack;
import com.garralin.cq_contacts.download.DownloadProgressHandler;
import com.garralin.configtasklib.widget.record.AudioRecordButton;
import com.garralin.cq_contacts.gallery.record.FileUtils;
import com.garralin.cq_contacts.presenter.ChatPresenter;
import com.garralin.cq_contacts.util.ContentUriUtil;
import com.garralin.cq_contacts.view.LogoffDialog;
import com.garralin.cq_contacts.view.PullListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.noober.menu.FloatMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The activity is also its own view contract, returned by getAction, and it is the
 * AcceptShareCloudListener whose onSuccess and onError open the cloud screen or report a failed
 * receive. chatList is the shared state behind the adapter, so every path that adds or removes
 * rows calls chatAdapter.setChatList afterwards.
 */
public class ChatActivity extends BaseActivity<ChatContract.ChatPresenterContract, ChatContract.ChatViewContract> implements ChatContract.ChatViewContract, AcceptShareCloudListener {
    private static final String AUTHORITY = "com.garralin.cloudprovider";
    /**
     * Content URI that checkRequestId queries, with requestId as the selection argument.
     */
    private static final Uri CLOUD_ALL_URI = Uri.parse("content://com.garralin.cloudprovider/localCloud/1");
    /**
     * CHAT_P and CHAT_W are the Bundle keys for the Serializable Personal and WorkGroup that start
     * and startFrom store and init reads back. CHAT_TYPE carries one of P2P, TEAM or PATROL.
     */
    public static final String CHAT_P = "personal";
    public static final String CHAT_W = "workGroup";
    public static final String CHAT_TYPE = "chatType";
    /**
     * GallerySaveBroadcastReceiver reads the literal keys msgId, shareoper and shareAcceptedId,
     * which equal CHAT_MSGID, CHAT_SHARE_OPER and CHAT_SHARE_ACCEPTEDID.
     * CHAT_SHARE_GALLERY_ISONLINE and CHAT_SHARE_TASK_ISONLINE have the same value, isOnline, so
     * one intent can hold only one of those two flags.
     */
    public static final String CHAT_MSGID = "msgId";
    public static final String CHAT_SHAREID = "shareId";
    public static final String CHAT_SHARE_ACCEPTEDID = "shareAcceptedId";
    public static final String CHAT_SHARE_ANALYSE_TYPE = "analyseType";
    public static final String CHAT_SHARE_CAN_ACCEPT = "canAccept";
    public static final String CHAT_SHARE_CAN_CANCEL = "canCancel";
    public static final String CHAT_SHARE_CLOUDID = "cloudid";
    public static final String CHAT_SHARE_GALLERY = "gallery";
    public static final String CHAT_SHARE_GALLERY_ISONLINE = "isOnline";
    public static final String CHAT_SHARE_OPER = "shareoper";
    public static final String CHAT_SHARE_TARGET = "userTarget";
    public static final String CHAT_SHARE_TASK_CONFIG_TASK_INFO = "taskTaskInfo";
    public static final String CHAT_SHARE_TASK_CONFIG_TASK_TUBAN = "taskTaskTuban";
    public static final String CHAT_SHARE_TASK_DCZF_PRJ = "taskDczfPrj";
    public static final String CHAT_SHARE_TASK_DCZF_TB = "taskDczfTb";
    public static final String CHAT_SHARE_TASK_ISONLINE = "isOnline";
    public static final String CHAT_SHARE_TASK_ONLINE_MEDIAS = "onlineMedias";
    /**
     * Chat type codes. P2P and TEAM are also written into the type fields of ChatMessage and
     * ChatBasic rows, and the send callbacks use the literals 1 and 2 for the same meanings. With
     * PATROL, init keeps the default Personal and WorkGroup objects, and the methods that branch
     * on type leave PATROL out or treat it as a team.
     */
    public static final int TEAM = 2;
    public static final int P2P = 1;
    public static final int PATROL = 3;
    /**
     * Request codes for startActivityForResult. The system file chooser uses the literal 1, so
     * these two values must stay different from 1 and from each other, or onActivityResult would
     * send a result down the wrong branch.
     */
    private static final int WXCAMERA_CODE = 114;
    private static final int PHOTO_CODE = 113;
    private Context mContext;
    public static final String CHAT_ID = "chat_id";
    /**
     * Current account's display name and id, read from shared preferences in initView. Every send
     * method writes them into the message's remote extension as userName and userId.
     */
    private String username;
    private String userId;
    protected View m_back;
    protected ImageView iv_personal;
    protected ImageView title_group_iv;
    protected TextView tvTitle;
    /**
     * Each receiver field stays null until registerReceiver creates and registers it. onDestroy
     * unregisters it and sets it back to null. The null checks let registerReceiver run more than
     * once without registering a receiver twice.
     */
    private MyBroadcastReceiver mBroadcastReceiver;
    private ChatAdapter chatAdapter;
    private PullListView chatHistoryLv;
    private EditText et_send;
    private ImageView iv_audio_switch;
    private AudioRecordButton audioRecordBt;
    private Button bt_send;
    private ImageView iv_add;
    /**
     * Rows on screen, oldest first. ChatAdapter is given this same list, so any code that adds,
     * removes or changes rows must call chatAdapter.setChatList to redraw.
     */
    private List<ChatMessage> chatList = new ArrayList<>();
    /**
     * Number of extra pages loaded by pull-to-refresh. initData resets it to 0, and each pull
     * increments it before it queries the database.
     */
    private int page = 0;
    /**
     * Last known bottom of the visible window, used by the global-layout listener to detect the
     * soft keyboard. 0 means it has not been measured yet.
     */
    private int firstHeight;
    /**
     * Own avatar URL taken from CommonArgs. It is sent as userIconUrl and passed to
     * updateMyMessageIcon after every successful send that stores a row.
     */
    private String userIconUrl;
    /**
     * Default objects, so that calls to getAccid or getName never hit null when init leaves one of
     * them unset. MyBroadcastReceiver still reads both, whatever the chat type.
     */
    private Personal m_personal = new Personal();
    private WorkGroup m_workGroup = new WorkGroup();
    /**
     * Set once by init from the intent. Any value other than P2P takes the group path in
     * getHistoryMessage, pullHistoryMessage and previewMedia.
     */
    private int m_ChatType;
    /**
     * ly_add_share is the panel under the plus button, and lyAddShareTwo is its second row, which
     * iv_add shows only in team chats. Touching the list, opening the keyboard, onResume and back
     * presses all hide both.
     */
    private View ly_add_share;
    private View ly_task;
    private View lyAddShareTwo;
    private View lyChatSendMsg;

    private FrameLayout flTbs;
    private StringBuffer strErr = new StringBuffer();
    private View view_top_notice;
    private TextView tv_top_notice_title;
    private String topNoticeId;
    private ChatMessage topNotice;
    private View iv_quick_snap;
    private View iv_cloud_query;
    /**
     * Fetched lazily by checkRequestId and then reused.
     */
    private ContentResolver contentResolver;
    private View ly_take_photo;
    private View ly_album;

    /**
     * 打开聊天界面
     *
     * @param context
     * @param personal
     */
    public static void start(Context context, int type, Personal personal, WorkGroup workGroup) {
        // The chat target travels in a Bundle that is merged into the intent extras, while from is
        // a separate extra. init reads CHAT_TYPE, then CHAT_P or CHAT_W, from those extras. Either
        // object may be null, and init keeps its default object in that case.
        Intent starter = new Intent(context, ChatActivity.class);
        Bundle bundles = new Bundle();
        bundles.putInt(CHAT_TYPE, type);
        bundles.putSerializable(CHAT_P, personal);
        bundles.putSerializable(CHAT_W, workGroup);
        starter.putExtras(bundles);
        // start always sets from to false, and startFrom lets the caller choose the value.
        starter.putExtra("from", false);
        context.startActivity(starter);
    }

    /**
     * 打开聊天界面，并标记来源
     *
     * @param context
     */
    public static void startFrom(Context context, int type, Personal personal, WorkGroup workGroup, boolean from) {
        Intent starter = new Intent(context, ChatActivity.class);
        Bundle bundles = new Bundle();
        bundles.putInt(CHAT_TYPE, type);
        bundles.putSerializable(CHAT_P, personal);
        bundles.putSerializable(CHAT_W, workGroup);
        starter.putExtras(bundles);
        // Same extras as start, except that the caller supplies the from value.
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    private GallerySaveBroadcastReceiver mGallerySaveBroadcastReceiver;
    /**
     * Actions registered in registerReceiver. BROADCAST_ACTION delivers a serialized ChatMessage
     * to append. BROADCAST_REFRESH_MSG reloads from the database and may rename the group.
     * BROADCAST_FINISH_ACTIVITY closes the screen whose account equals CHAT_ID. The fields are
     * public static and not final, so a new value takes effect for registrations made after the
     * change.
     */
    public static String BROADCAST_ACTION = "Chat";
    public static String BROADCAST_REFRESH_MSG = "Chat_Refreh_Msg";
    public static String BROADCAST_FINISH_ACTIVITY = "BROADCAST_FINISH_ACTIVITY";
    public static String BUNDLE_GROUP_NAME = "BUNDLE_GROUP_NAME";
    private RefreshMsgBroadcastReceiver mRefreshMsgBroadcastReceiver;
    private FinishAcBroadcastReceiver finishAcBroadcastReceiver;
    /**
     * Pending share-result update. GallerySaveBroadcastReceiver fills these three fields, and
     * onNewIntent applies them to the matching row and then resets them to null, 0 and null.
     */
    private String mNeedUpdateMsgId = null;
    private int mShareOperType = 0;
    private String mShareAcceptedId = null;
    /**
     * Passed to audioRecordBt.setMaxRecordTime in bindClick.
     */
    private static final int MAX_AUDIO_TIME = 180;

    @Override
    protected ChatContract.ChatPresenterContract getPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }


    @Override
    protected void initView() {
        // Registers this object with RxBus so that the @RegisterRxBus methods sendConfigTuban,
        // sendConfigTubanInContactsApp and shareTaskTuban can be reached by name. onDestroy
        // unregisters it.
        RxBus.getInstance().register(this);
        mContext = this;
        // The empty-string defaults mean that a missing login leaves userId and username empty,
        // not null, in every outgoing extension.
        userId = (String) SharedPrefrencesUtil.getData(this, "user", "userId", "");
        username = (String) SharedPrefrencesUtil.getData(mContext, "user", "rname", "");
        userIconUrl = CommonArgs.USER_ICON_URL;

        // Order matters. initUI finds the title icons that init makes visible, and init must set
        // m_ChatType and the chat target before initData takes the title and session id from them.
        initUI();
        init(getIntent());

        initData();

        ThreadUtil.runOnSubThreadC(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Besides the broadcast receivers, registerReceiver starts the SDK observer that stores
        // live messages and rebuilds the list through initData.
        registerReceiver();

        // Asks the presenter to sync this chat's history. Until it answers, the screen shows what
        // initData read from the database.
        getHistoryMessage();
    }

    private void initUI() {
        // Only looks up views. Listeners are attached in bindClick, and init decides whether the
        // title icons are visible.
        flTbs = findViewById(R.id.fl_tbs);
        m_back = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_tv);
        iv_personal = findViewById(R.id.title_personal_iv);
        title_group_iv = findViewById(R.id.title_group_iv);
        view_top_notice = findViewById(R.id.view_top_notice);
        tv_top_notice_title = findViewById(R.id.tv_top_notice_title);
        et_send = findViewById(R.id.et_send);
        et_send.clearFocus();
        iv_audio_switch = findViewById(R.id.iv_audio_switch);
        audioRecordBt = findViewById(R.id.audioRecord_bt);
        iv_add = findViewById(R.id.iv_add);
        ly_add_share = findViewById(R.id.ly_add_share);
        ly_task = findViewById(R.id.ly_task);
        lyAddShareTwo = findViewById(R.id.ly_add_share_two);
        lyChatSendMsg = findViewById(R.id.ly_chat_send_msg);
        iv_quick_snap = findViewById(R.id.iv_quick_snap);
        iv_cloud_query = findViewById(R.id.iv_cloud_query);

        ly_album = findViewById(R.id.ly_album);
        ly_take_photo = findViewById(R.id.ly_take_photo);

        bt_send = findViewById(R.id.bt_send);
        chatHistoryLv = findViewById(R.id.chatting_history_lv);
    }

    /**
     * 从云端拉取近7天的历史消息
     */
    private void pullHistoryMessage() {
        // The window is the last 7 days ending now. 7*24*3600 is evaluated as an int (604,800) and
        // then multiplied by 1000L as a long, giving 604,800,000 ms. For example, endTime
        // 1,000,000,000,000 gives startTime 999,395,200,000.
        long endTime = System.currentTimeMillis();

        //7天
        long startTime = endTime - 7 * 24 * 3600 * 1000L;
        String account;
        SessionTypeEnum sessionTypeEnum;
        // Every type except P2P, PATROL included, is queried as a team session. The team path also
        // hides the second row of the plus panel.
        if (m_ChatType == P2P) {
            account = m_personal.getAccid();
            sessionTypeEnum = SessionTypeEnum.P2P;
        } else {
            account = m_workGroup.getAccid();
            sessionTypeEnum = SessionTypeEnum.Team;
            lyAddShareTwo.setVisibility(View.GONE);
        }

        // The empty message only serves as an anchor. QUERY_OLD walks back from endTime towards
        // startTime and returns at most 100 messages. The final false is the SDK's persist flag
        // for the pulled messages.
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, sessionTypeEnum, endTime);

        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, startTime, 100, QueryDirectionEnum.QUERY_OLD, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // Pulled history is converted and stored exactly like live messages from
                // incomingMessageObserver.
                onMessageIncoming(param);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Registered with observeReceiveMessage(…, true) in registerReceiver and removed with false in
     * onDestroy. The same instance must be passed both times, which is why it is held in a final
     * field.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessageIncoming(messages);
        }
    };

    /**
     * Converts SDK messages into local ChatMessage/ChatBasic rows and writes them to the database.
     * userType is 1 for the current account's messages and 0 for everyone else. An outgoing message
     * is stored or skipped and the loop goes on; the other returns inside the loop end the whole
     * method, so later messages in the batch are not processed.
     */
    private void onMessageIncoming(List<IMMessage> messages) {
        // Collects only rows that have both a user id and a user name. The list is sorted by time,
        // and when it is not empty the screen is rebuilt from the database on the UI thread.
        List<ChatMessage> historyChats = new ArrayList<>();
        ChatMessage chatMessage;
        ChatBasic chatBasic;
        Map<String, Object> remoteExtension = null;
        for (int i = 0; i < messages.size(); i++) {
            chatMessage = new ChatMessage();
            chatBasic = new ChatBasic();
            // An outgoing message is turned into rows only when its fromAccount equals
            // CommonArgs.ACCID. Otherwise it skips the block, has no user id or name, and is not
            // collected.
            if (messages.get(i).getDirect() == MsgDirectionEnum.Out) {
                if (CommonArgs.ACCID == null || TextUtils.isEmpty(CommonArgs.ACCID))
                    return;
                if (messages.get(i).getFromAccount().equals(CommonArgs.ACCID)) {
                    chatMessage.setUserType(1);//发送消息人员
                    // msgContentType holds the SDK type value, so the checks below compare against
                    // MsgTypeEnum values. Each attachment cast assumes the attachment class
                    // matches that type.
                    chatMessage.setMsgContentType(messages.get(i).getMsgType().getValue());
                    if (chatMessage.getMsgContentType() == MsgTypeEnum.image.getValue()) {
                        chatMessage.setImageUrl(((ImageAttachment) messages.get(i).getAttachment()).getUrl());
                        // For media, the attachment URL goes into imageUrl and content gets a
                        // bracketed label instead of text.
                        chatMessage.setContent("[图片]");
                    } else if (chatMessage.getMsgContentType() == MsgTypeEnum.video.getValue()) {
                        chatMessage.setImageUrl(((VideoAttachment) messages.get(i).getAttachment()).getUrl());
                        chatMessage.setContent("[视频]");
                    } else if (chatMessage.getMsgContentType() == MsgTypeEnum.audio.getValue()) {
                        // Audio rows keep the attachment's URL, duration and local path.
                        AudioAttachment attachment = (AudioAttachment) messages.get(i).getAttachment();
                        chatMessage.setImageUrl(attachment.getUrl());
                        chatMessage.setTimeLength(attachment.getDuration());
                        chatMessage.setLocalPath(attachment.getPath());
                        chatMessage.setContent(MsgTypeEnum.audio.getSendMessageTip());
                    } else
                        chatMessage.setContent(messages.get(i).getContent());
                    chatMessage.setBasicId(messages.get(i).getSessionId());
                    // The stored time is the moment of processing, not the message's own
                    // timestamp, so every message in one pulled batch gets almost the same time.
                    chatMessage.setTime(System.currentTimeMillis());

                    // The session id (the peer's account or the team id) is both the conversation
                    // row id and the message basicId. It matches the accid that initData and the
                    // pull listener query by.
                    chatBasic.setId(messages.get(i).getSessionId());
                    chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                    if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                        chatMessage.setType(P2P);
                        chatBasic.setType(P2P);
                    } else {
                        chatMessage.setType(TEAM);
                        chatBasic.setType(TEAM);
                    }
                    // The SDK uuid becomes the row id, so the same message seen live and again in
                    // pulled history maps to one id.
                    chatMessage.setId(messages.get(i).getUuid());
                    //将扩展字段的值以键值对的形式返回

                    if ((remoteExtension = messages.get(i).getRemoteExtension()) != null) {
                        for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                            if (entry.getKey().equals("userId")) {
                                if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                                    chatBasic.setChatid((String) entry.getValue());
                                }
                                chatMessage.setUserid((String) entry.getValue());

                            } else if (entry.getKey().equals("name")) {
                                // In an outgoing team message, name holds the group name. It is
                                // taken only while the conversation row has no name yet.
                                if (messages.get(i).getSessionType() == SessionTypeEnum.Team && TextUtils.isEmpty(chatBasic.getName()))
                                    chatBasic.setName((String) entry.getValue());
                            } else if (entry.getKey().equals("receiverName")) {
                                chatBasic.setName((String) entry.getValue());
                            } else if (entry.getKey().equals("userName")) {
                                chatMessage.setUsername((String) entry.getValue());
                            } else if (entry.getKey().equals("shareJson")) {
                                chatMessage.setShareJson((String) entry.getValue());
                            } else if (entry.getKey().equals("shareType")) {
                                // shareType arrives as a String because sendShareMessage writes
                                // String.valueOf, so it is parsed here. A non-numeric value would
                                // throw NumberFormatException out of this method and stop the
                                // batch.
                                chatMessage.setShareType(Integer.parseInt((String) entry.getValue()));
                            } else if (entry.getKey().equals("shareId")) {
                                chatMessage.setShareId((String) entry.getValue());
                            } else if (entry.getKey().equals("timeLength")) {
                                chatMessage.setTimeLength((Long) entry.getValue());
                            } else if (entry.getKey().equals("fileMD5")) {
                                chatMessage.setFileMD5((String) entry.getValue());
                            } else if (entry.getKey().equals("widthHeight")) {
                                // widthHeight is parsed from its string form, so both a Double and
                                // a numeric String work. For example, 0.5625 stays 0.5625.
                                chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                            } else if (entry.getKey().equals("workId")) {
                                if (messages.get(i).getSessionType() == SessionTypeEnum.Team) {
                                    chatBasic.setChatid((String) entry.getValue());
                                }
                            } else if (entry.getKey().equals("userIconUrl")) {
                                chatMessage.setIconUrl((String) entry.getValue());
                                if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                                    chatBasic.setIconUrl((String) entry.getValue());
                                }
                            }

                        }
                    }
                    // A row without both a chat id and a display name is not stored, and the
                    // loop goes on with the next message.
                    if (TextUtils.isEmpty(chatBasic.getChatid()) || TextUtils.isEmpty(chatBasic.getName()))
                        continue;
                    // The message becomes the conversation's last message before both rows are
                    // saved, the conversation row first.
                    chatBasic.setLastChatMessage(chatMessage);
                    ChatDatabase.getInstance(getApplicationContext()).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().saveOrUpdateMessage(chatMessage);
                    // userType selects the avatar update. 0 updates by the sender's user id, and 1
                    // runs the update for this account's messages. In this branch userType is
                    // always 1.
                    if (chatMessage.getUserType() == 0) {
                        ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(chatMessage.getIconUrl(), chatMessage.getUserid());
                    } else if (chatMessage.getUserType() == 1) {
                        ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(chatMessage.getIconUrl());
                    }
                }
                // This check is outside the fromAccount test, so an outgoing message from another
                // account reaches it too. With no fields set, it has no user id and is not
                // collected.
                if (!TextUtils.isEmpty(chatMessage.getUserid()) && !TextUtils.isEmpty(chatMessage.getUsername())) {
                    historyChats.add(chatMessage);
                }
                continue;
            } else {
                // Incoming messages follow the outgoing branch but also handle file attachments.
                // Here the name key is taken without conditions.
                chatMessage.setUserType(0);//发送消息人员
                chatMessage.setMsgContentType(messages.get(i).getMsgType().getValue());
                if (chatMessage.getMsgContentType() == MsgTypeEnum.image.getValue()) {
                    chatMessage.setImageUrl(((ImageAttachment) messages.get(i).getAttachment()).getUrl());
                    chatMessage.setContent("[图片]");
                } else if (chatMessage.getMsgContentType() == MsgTypeEnum.video.getValue()) {
                    chatMessage.setImageUrl(((VideoAttachment) messages.get(i).getAttachment()).getUrl());
                    chatMessage.setContent("[视频]");
                } else if (chatMessage.getMsgContentType() == MsgTypeEnum.audio.getValue()) {
                    AudioAttachment attachment = (AudioAttachment) messages.get(i).getAttachment();
                    chatMessage.setImageUrl(attachment.getUrl());
                    chatMessage.setTimeLength(attachment.getDuration());
                    chatMessage.setLocalPath(attachment.getPath());
                    chatMessage.setContent(MsgTypeEnum.audio.getSendMessageTip());
                } else if (chatMessage.getMsgContentType() == MsgTypeEnum.file.getValue()) {
                    FileAttachment attachment = (FileAttachment) messages.get(i).getAttachment();
                    chatMessage.setImageUrl(attachment.getUrl());
                    // File rows reuse two fields. shareAcceptedId holds the readable size from
                    // FileUtils.formatFileSize, and shareId later receives the original file name
                    // from fileSuffName. downloadChatFile takes the file suffix from that name.
                    chatMessage.setShareAcceptedId(FileUtils.formatFileSize(attachment.getSize()));
                    chatMessage.setLocalPath(attachment.getPath());
                    chatMessage.setContent("[文件]");
                } else
                    chatMessage.setContent(messages.get(i).getContent());
                chatMessage.setBasicId(messages.get(i).getSessionId());
                chatMessage.setTime(System.currentTimeMillis());

                chatBasic.setId(messages.get(i).getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                    chatMessage.setType(P2P);
                    chatBasic.setType(P2P);
                } else {
                    chatMessage.setType(TEAM);
                    chatBasic.setType(TEAM);
                }
                chatMessage.setId(messages.get(i).getUuid());
                //将扩展字段的值以键值对的形式返回
                if ((remoteExtension = messages.get(i).getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("userId")) {
                            if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                                chatBasic.setChatid((String) entry.getValue());
                            }
                            chatMessage.setUserid((String) entry.getValue());
                        } else if (entry.getKey().equals("name")) {
                            // A P2P sender writes its own name under name, so the receiver's
                            // conversation is titled with the peer's name. A team sender writes
                            // the group name.
                            chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("userName")) {
                            chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("shareJson")) {
                            chatMessage.setShareJson((String) entry.getValue());
                        } else if (entry.getKey().equals("shareType")) {
                            chatMessage.setShareType(Integer.parseInt((String) entry.getValue()));
                        } else if (entry.getKey().equals("shareId")) {
                            chatMessage.setShareId((String) entry.getValue());
                        } else if (entry.getKey().equals("timeLength")) {
                            // timeLength is parsed from its string form, so Integer, Long or
                            // numeric String values all work. For example, 12000 becomes 12000L
                            // and replaces the duration taken from an audio attachment.
                            chatMessage.setTimeLength(Long.parseLong(entry.getValue() + ""));
                        } else if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("fileSuffName")) {
                            // fileSuffName carries the sender's file name, produced by
                            // FileUtils.getFileName, and is stored in shareId.
                            chatMessage.setShareId((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            if (messages.get(i).getSessionType() == SessionTypeEnum.Team) {
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                            if (messages.get(i).getSessionType() == SessionTypeEnum.P2P) {
                                chatBasic.setIconUrl((String) entry.getValue());
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(chatBasic.getChatid()) || TextUtils.isEmpty(chatBasic.getName()))
                    return;
                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(getApplicationContext()).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(chatMessage.getIconUrl(), chatMessage.getUserid());
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(chatMessage.getIconUrl());
                }
                if (!TextUtils.isEmpty(chatMessage.getUserid()) && !TextUtils.isEmpty(chatMessage.getUsername())) {
                    historyChats.add(chatMessage);
                }
            }
        }

        // The sort orders the collected rows, and the non-empty test decides whether the screen is
        // rebuilt. The rebuild reads rows back from the database rather than from this list.
        if (historyChats.size() > 0) {
            Collections.sort(historyChats, new Comparator<ChatMessage>() {
                @Override
                public int compare(ChatMessage o1, ChatMessage o2) {
                    // Objects.equals compares the boxed times, and other pairs sort ascending. For
                    // example, times 300 and 100 return 1, so 100 comes first.
                    if (Objects.equals(o1.getTime(), o2.getTime())) {
                        return 0;
                    } else return o1.getTime() < o2.getTime() ? -1 : 1;
                }
            });
            // The SDK can call back off the UI thread, so the rebuild is posted there. initData
            // replaces the adapter, and calling registerReceiver again does not add broadcast
            // receivers because of their null checks.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initData();
                    registerReceiver();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the pending share result only when a message id was recorded and rows are
        // loaded. The new intent itself is not read, so the chat target stays the same.
        if (!TextUtils.isEmpty(mNeedUpdateMsgId) && CollectionUtil.isNotEmpty(chatList)) {
            for (int i = 0; i < chatList.size(); i++) {
                if (chatList.get(i).getId().equals(mNeedUpdateMsgId)) {
                    chatList.get(i).setIsSaveShare(mShareOperType);
                    // An empty accepted id keeps the row's previous value.
                    if (!TextUtils.isEmpty(mShareAcceptedId)) {
                        chatList.get(i).setShareAcceptedId(mShareAcceptedId);
                    }
                    break;
                }
            }
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            // Cleared, so a later onNewIntent without a fresh broadcast changes nothing.
            mNeedUpdateMsgId = null;
            mShareOperType = 0;
            mShareAcceptedId = null;
        }
    }

    /**
     * 初始化
     *
     * @param intent
     */
    private void init(Intent intent) {
        // The start methods always put a bundle. The type defaults to 0 if absent, and 0 falls
        // through to the final else, which is handled like a team.
        Bundle bundle = intent.getExtras();
        m_ChatType = bundle.getInt(CHAT_TYPE);
        // In P2P the person icon is shown only when a Personal was supplied. In team chats the
        // group icon is shown even if no WorkGroup came with the intent.
        if (m_ChatType == P2P) {
            Personal personal = (Personal) bundle.getSerializable(CHAT_P);
            if (personal != null) {
                m_personal = personal;
                iv_personal.setVisibility(View.VISIBLE);
            }
        } else if (m_ChatType == TEAM) {
            WorkGroup workGroup = (WorkGroup) bundle.getSerializable(CHAT_W);
            if (workGroup != null)
                m_workGroup = workGroup;
            title_group_iv.setVisibility(View.VISIBLE);
        } else if (m_ChatType == PATROL) {
            // 巡查组无需额外初始化
        } else {
            // Unknown type codes get the team handling: the WorkGroup is taken if present and the
            // group icon is shown.
            WorkGroup workGroup = (WorkGroup) bundle.getSerializable(CHAT_W);
            if (workGroup != null)
                m_workGroup = workGroup;
            title_group_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindClick() {
        chatHistoryLv.setOnPullListener(new PullListView.OnPullListener() {
            @Override
            public void loadHeaderData() {
                // page is incremented before the query, so the first pull passes 1*PageSize, the
                // second 2*PageSize, and so on. initData's own load passes 0.
                page++;
                String accid = "";
                // PATROL chats keep accid empty.
                if (m_ChatType == P2P) {
                    accid = m_personal.getAccid();
                } else if (m_ChatType == TEAM) {
                    accid = m_workGroup.getAccid();
                }
                List<ChatMessage> messageList = ChatDatabase.getInstance(ChatActivity.this).chatMessageDao().getMessageListFromDb(accid, page * ChatDbManager.PageSize);
                chatHistoryLv.hideHeaderView();
                List<ChatMessage> messages = new ArrayList<>();
                if (messageList != null && messageList.size() > 0) {
                    // The rows are reversed into the same order initData uses and then put in
                    // front of the current list.
                    for (int i = messageList.size() - 1; i > -1; i--) {
                        messages.add(messageList.get(i));
                    }
                }
                chatList.addAll(0, messages);
                chatAdapter.setChatList(chatList);
                // After n rows are prepended, the row that used to be on top is at index n, so
                // selecting it keeps the view where it was. For example, 15 loaded rows give
                // setSelection(15), and 0 rows give 0.
                chatHistoryLv.setSelection(messages.size());
            }
        });

        chatHistoryLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard and the plus panels. Returning false
                // lets the list still scroll and receive clicks.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_send.getWindowToken(), 0);

                //点击屏幕把加号下面小布局隐藏
                ly_add_share.setVisibility(View.GONE);
                lyAddShareTwo.setVisibility(View.GONE);
                return false;
            }
        });

        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs an online login, a network connection and a target account that is
                // neither empty nor the text null. Each failed check shows a toast and keeps the
                // typed text.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                // 先检查网络是否可用
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                } else {
                    if (m_ChatType == P2P) {
                        if (TextUtils.isEmpty(m_personal.getAccid()) || "null".equals(m_personal.getAccid())) {
                            ToastUtil.showMsg(ChatActivity.this, "对方版本过低，无法发送消息！" + strErr.toString());
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(m_workGroup.getAccid()) || "null".equals(m_workGroup.getAccid())) {
                            ToastUtil.showMsg(ChatActivity.this, "群组版本过低，无法发送消息！" + strErr.toString());
                            return;
                        }
                    }
                    // The button is disabled right after sending. Success clears the input if it
                    // still holds the sent text, and failure or exception enables the button
                    // again.
                    sendMessage();
                    bt_send.setEnabled(false);
                }
            }
        });

        et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim means that whitespace-only input keeps the button disabled and grey.
                // sendMessage itself checks the untrimmed text.
                if (s.toString().trim().length() > 0) {
                    bt_send.setEnabled(true);
                    bt_send.setBackgroundResource(R.drawable.set_chat_bg_b);
                } else {
                    bt_send.setEnabled(false);
                    bt_send.setBackgroundResource(R.drawable.set_chat_bg_g);
                }
            }
        });

        et_send.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detects the soft keyboard by comparing the visible window bottom with the last
                // stored height.
                Rect r = new Rect();
                //使用decorView是为了减少由于虚拟按键带来的干扰
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Measured on the first layout pass from the root view's height.
                if (firstHeight == 0) {
                    firstHeight = getWindow().getDecorView().getRootView().getHeight();
                }
                // A change larger than a third of firstHeight counts as the keyboard opening or
                // closing. For example, with firstHeight 2400 and r.bottom 1500, 900 > 800 and the
                // bottom moved up: the list scrolls down, the panels hide and firstHeight becomes
                // 1500. When the keyboard closes, r.bottom 2400 differs by 900 > 500, and
                // firstHeight goes back to 2400.
                boolean boo1 = Math.abs(firstHeight - r.bottom) > firstHeight / 3;
                //键盘弹起
                boolean boo2 = firstHeight - r.bottom > 0;
                if (boo1) {
                    if (boo2) {
                        scrollMyListViewToBottom();
                        firstHeight = r.bottom;
                        ly_add_share.setVisibility(View.GONE);
                        lyAddShareTwo.setVisibility(View.GONE);
                    } else {
                        firstHeight = r.bottom;
                    }
                }
            }
        });

        et_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击屏幕把加号下面小布局隐藏
                ly_add_share.setVisibility(View.GONE);
                lyAddShareTwo.setVisibility(View.GONE);
            }
        });
        iv_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_ChatType == P2P) {
                    // The title person icon requests the user with callPhone true, so
                    // afterGetPerson places a call instead of opening the details page.
                    seePersonalDetails(m_personal.getId(), true);
                }
            }
        });

        title_group_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_ChatType == TEAM) {
                    if (!CommonArgs.IS_ONLINE_LOGIN) {
                        ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                        return;
                    }
                    //检查网络状态
                    if (!ConnectUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                        return;
                    }
                    stateLoading();
                    // false makes afterGetWorkGroup open the group page without the send flag.
                    // lyChatSendMsg passes true for the same request.
                    mPresenter.getWorkGroupById(m_workGroup.getWorkId(), false);
                }
            }
        });

        m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_send.getWindowToken(), 0);
                finish();
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the plus panel. Opening it hides the keyboard first and scrolls to the
                // latest row, and the second row appears only in team chats.
                if (ly_add_share.getVisibility() == View.GONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_send.getWindowToken(), 0);
                    ly_add_share.setVisibility(View.VISIBLE);
                    if (m_ChatType == TEAM)
                        lyAddShareTwo.setVisibility(View.VISIBLE);
                    else
                        lyAddShareTwo.setVisibility(View.GONE);
                    scrollMyListViewToBottom();
                } else {
                    ly_add_share.setVisibility(View.GONE);
                    lyAddShareTwo.setVisibility(View.GONE);
                }
            }
        });
        ly_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // P2P passes the person's id and TEAM the group's workId. A PATROL chat leaves it
                // null, and nothing opens.
                String groupWorkId = null;
                if (m_ChatType == P2P) {
                    groupWorkId = m_personal.getId();
                } else if (m_ChatType == TEAM) {
                    groupWorkId = m_workGroup.getWorkId();
                }
                if (groupWorkId != null) {
                    Intent intent = ARouterManager.getInstance().startConfigTaskTubanSelectList(groupWorkId);
                    startActivity(intent);
                }
            }
        });
        iv_quick_snap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_cloud_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system file chooser. Its result comes back to onActivityResult under
                // request code 1.
                openSystemFile();
            }
        });
        ly_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PickerActivity.class);
                // Picker limits: at most 6 items and a size limit of 180*1024*1024 = 188,743,680.
                // onActivityResult matches the result by PHOTO_CODE together with the picker's own
                // result code.
                intent.putExtra("select_mode", 101);
                intent.putExtra("max_select_size", 180 * 1024 * 1024L);
                intent.putExtra("max_select_count", 6);
                startActivityForResult(intent, PHOTO_CODE);
            }
        });
        ly_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera screen returns CODE_MODE 0 for a photo or 1 for a video, with the
                // file path in CODE_RESULT_PATH. onActivityResult ignores any other mode.
                Intent intent = new Intent(mContext, WxCameraActivity.class);
                startActivityForResult(intent, WXCAMERA_CODE);
            }
        });
        lyChatSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_ChatType == TEAM) {
                    if (!CommonArgs.IS_ONLINE_LOGIN) {
                        ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                        return;
                    }
                    //检查网络状态
                    if (!ConnectUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                        return;
                    }
                    stateLoading();
                    mPresenter.getWorkGroupById(m_workGroup.getWorkId(), true);
                }
            }
        });

        iv_audio_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state means voice mode: the text box and send button are hidden,
                // the record button is shown, and the keyboard is closed.
                iv_audio_switch.setSelected(!iv_audio_switch.isSelected());
                if (iv_audio_switch.isSelected()) {
                    et_send.setVisibility(View.GONE);
                    bt_send.setVisibility(View.GONE);
                    audioRecordBt.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_send.getWindowToken(), 0);
                } else {
                    et_send.setVisibility(View.VISIBLE);
                    bt_send.setVisibility(View.VISIBLE);
                    audioRecordBt.setVisibility(View.GONE);
                }
            }
        });
        // The permission is checked once here and again on every touch-down below, so a grant or
        // revoke made while the screen is open takes effect at the next press.
        audioRecordBt.setMaxRecordTime(MAX_AUDIO_TIME);
        boolean hasSelfPromission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (hasSelfPromission)
            audioRecordBt.setHasRecordPromission(true);
        else {
            audioRecordBt.setHasRecordPromission(false);
        }
        audioRecordBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is inspected, and returning false leaves the button's own touch
                // handling and recording in place.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Boolean hasRecordPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                    if (hasRecordPermission) {
                        if (!audioRecordBt.isHasRecordPromission()) {
                            audioRecordBt.setHasRecordPromission(true);
                        }
                    } else {
                        if (audioRecordBt.isHasRecordPromission())
                            audioRecordBt.setHasRecordPromission(false);
                        Toast.makeText(mContext, "请打开录音权限，录音功能无法使用！", Toast.LENGTH_SHORT).show();
                    }
                }

                return false;
            }
        });

        audioRecordBt.setOnAudioTouchListener(new AudioRecordButton.OnAudioTouchListener() {
            @Override
            public void onActionDown() {
            }

            @Override
            public void onActionUp() {
            }
        });

        audioRecordBt.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, final String filePath) {
                // sendAudioMsg takes only the path and reads the duration from the file itself.
                sendAudioMsg(filePath);
            }
        });

        view_top_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewNoticeDetail(topNoticeId, topNotice.getId());
            }
        });


    }

    /**
     * 拨打电话（直接拨打）
     */
    private void callUser(String phone) {
        // ACTION_CALL places the call without the dialer; Android requires the CALL_PHONE
        // permission for it, and without that grant ACTION_DIAL opens the dialer with the number.
        Intent intent = new Intent(PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void openSystemFile() {
        // 调用系统文件管理器选择文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type, with multiple selection allowed. A multiple pick comes back as ClipData
        // and a single pick as getData, and onActivityResult handles both.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "请选择文件"), 1);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    private void initData() {
        // PATROL leaves sessionId null and the title unchanged.
        String sessionId = null;
        if (m_ChatType == P2P) {
            tvTitle.setText(m_personal.getName());
            sessionId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            tvTitle.setText(m_workGroup.getName());
            sessionId = m_workGroup.getAccid();
        }
        // Reloads from scratch. The list is cleared and page reset, so pull-to-refresh starts
        // again from the first page after every reload.
        chatList.clear();
        page = 0;
        // page is 0 here, so the query's second argument is 0.
        List<ChatMessage> messageList = ChatDatabase.getInstance(ChatActivity.this).chatMessageDao().getMessageListFromDb(sessionId, page * ChatDbManager.PageSize);
        if (messageList != null && messageList.size() > 0) {
            int len = messageList.size() - 1;
            for (int i = len; i > -1; i--) {
                chatList.add(messageList.get(i));
            }
        }
        // A new adapter is built on every call: at start, after incoming messages, from
        // refreshData and from the refresh broadcast. The item listener below is attached again
        // each time.
        chatAdapter = new ChatAdapter(this, chatList, m_ChatType);

        chatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onFileClick(String msgId) {
                previewFile(msgId);
            }

            @Override
            public void onPicClick(String msgId) {
                previewMedia(msgId);
            }

            @Override
            public void showPersonDetail(int userType, String msgUserId) {
                // userType 0 rows belong to someone else and open that user's details. Own rows
                // open the current user's details. Both pass callPhone false.
                if (userType == 0) {
                    seePersonalDetails(msgUserId, false);
                } else {
                    seePersonalDetails(ChatActivity.this.userId, false);
                }
            }

            @Override
            public void onNoticeClick(String noticeId, String msgId) {
                viewNoticeDetail(noticeId, msgId);
            }

            @Override
            public void onConfigTaskPreviewClick(String bizId, String taskId, String msgId, String shareId) {
                previewConfigTask(bizId, shareId, msgId);
            }

            @Override
            public void onConfigTaskSeeClick(String bizId, String taskId, String msgId, String shareId) {
            }

            @Override
            public void onConfigTaskAcceptClick(String bizId, String taskId, String msgId, String shareId) {

            }

            @Override
            public void onConfigTaskSeeMyShareClick(String bizId, String taskId, int isSaveShare, String userTarget, String msgId, String shareId) {
                //查看我分享的图班
                TaskTuban localTuban = null;
                // Prefers the locally stored tuban when the task's data manager has it. Any
                // exception during the lookup is printed and counts as not found, which falls back
                // to the shared preview.
                try {
                    TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                    if (taskDataManager != null)
                        localTuban = taskDataManager.getTaskTubanById(taskId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (localTuban != null) {
                    Intent intent = ARouterManager.getInstance().startConfigTaskTubanLocal(bizId, taskId);
                    startActivity(intent);
                } else {
                    previewConfigTask(bizId, shareId, msgId);
                }
            }

            @Override
            public void onCancelShareConfigTaskClick(String bizId, String taskId, String userTarget, String msgId, String shareId) {

            }

            @Override
            public void onLongClick(ChatMessage chatMessage) {
                showLongClickPop(chatMessage);
            }
        });

        chatHistoryLv.setAdapter(chatAdapter);

        // The scroll is posted, so it runs after the new adapter has laid out its rows. The notice
        // banner is then hidden.
        scrollMyListViewToBottom();

        refreshTopNoticeView();
    }

    private void registerReceiver() {
        // Live messages from the IM service take the same storage path as pulled history.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new MyBroadcastReceiver();
            //实例化过滤器并设置要过滤的广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_ACTION);
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
        if (mGallerySaveBroadcastReceiver == null) {
            mGallerySaveBroadcastReceiver = new GallerySaveBroadcastReceiver();
            // share.oper carries share results, which GallerySaveBroadcastReceiver stores for
            // onNewIntent.
            registerReceiver(mGallerySaveBroadcastReceiver, new IntentFilter("share.oper"));
        }
        if (mRefreshMsgBroadcastReceiver == null) {
            mRefreshMsgBroadcastReceiver = new RefreshMsgBroadcastReceiver();
            registerReceiver(mRefreshMsgBroadcastReceiver, new IntentFilter(BROADCAST_REFRESH_MSG));
        }
        if (finishAcBroadcastReceiver == null) {
            finishAcBroadcastReceiver = new FinishAcBroadcastReceiver();
            registerReceiver(finishAcBroadcastReceiver, new IntentFilter(BROADCAST_FINISH_ACTIVITY));
        }
    }

    private void refreshTopNoticeView() {
        // Always hides the banner. viewNoticeDetail and afterGetNotice call it after a notice is
        // marked read.
        view_top_notice.setVisibility(View.GONE);
    }

    /**
     * 查看个人详情
     *
     * @param userId
     */
    private void seePersonalDetails(final String userId, boolean callPhone) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        //检查网络状态
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // stateLoading is called before the presenter request. afterGetPerson takes the same
        // callPhone flag.
        stateLoading();
        mPresenter.searchUserById(userId, callPhone);
    }

    private void getHistoryMessage() {
        String accId = "";
        String name = "";
        String url = null;
        // Only P2P passes an icon URL. Every other type, PATROL included, uses the WorkGroup's
        // account and name.
        if (m_ChatType == P2P) {
            accId = m_personal.getAccid();
            name = m_personal.getName();
            url = m_personal.getIconUrl();
        } else {
            accId = m_workGroup.getAccid();
            name = m_workGroup.getName();
        }
        mPresenter.pullHistoryMessage(m_ChatType, accId, name, url);
    }

    @Override
    public void refreshData() {
        // Rebuilds the list and adapter from the database, the same as at start.
        initData();
    }

    @Override
    public void afterGetWorkGroup(WorkGroup workGroup, boolean sendMsg) {
        // sendMsg is true when the request came from lyChatSendMsg and false when it came from the
        // group icon.
        WorkGroupDetailActivity.start(mContext, workGroup, sendMsg);
    }

    @Override
    public void afterGetPerson(Personal personal, boolean callPhone) {
        // callPhone is true only for the title person icon. Message avatars pass false and open
        // the details page.
        if (callPhone) {
            callUser(personal.getRealPhone());
        } else {
            PersonalDetailActivity.startFromChat(this, personal);
        }

    }

    /**
     * 查询条件
     *
     * @param requestId
     * @return
     */
    private boolean checkRequestId(String requestId) {
        // The ContentResolver is fetched once and kept in the field.
        if (contentResolver == null) {
            contentResolver = getContentResolver();
        }
        // Asks for the CommonArgs.USERID column of rows whose requestId matches.
        Cursor cursor = contentResolver.query(CLOUD_ALL_URI, new String[]{CommonArgs.USERID}, " requestId=? "
                , new String[]{requestId}, null);
        return cursor != null;
    }


    private void previewFile(String msgId) {
        // File messages are not among the pictures and videos getAllMediaMessageByBasicId returns;
        // the rows on screen hold them.
        List<ChatMessage> mediaList = new ArrayList<>(chatList);
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        int curPosition = -1;
        for (int i = 0; i < mediaList.size(); i++) {
            ChatMessage chatMessage = mediaList.get(i);
            if (msgId.equals(chatMessage.getId())) {
                curPosition = i;
                break;
            }
        }
        if (curPosition >= 0) {
            final ChatMessage showMedia = mediaList.get(curPosition);
            // An empty path, or the text null, means the file was never saved locally.
            if (TextUtils.isEmpty(showMedia.getLocalPath()) || "null".equals(showMedia.getLocalPath())) {
                downloadChatFile(showMedia);
            } else {
                File file = new File(showMedia.getLocalPath());
                // The local copy opens only if it exists and its MD5 still equals the message's
                // fileMD5. Otherwise the file is downloaded again, for example after it was edited
                // or deleted.
                if (file.exists() && FileUtil.getMD5Three(showMedia.getLocalPath()).equals(showMedia.getFileMD5())) {
                    FileUtils.openAndroidFile(showMedia.getLocalPath(), this);
                } else {
                    downloadChatFile(showMedia);
                }
            }
        } else {
            ToastUtil.showMsgInCenterLong(mContext, "本地数据库不存在此文件");
        }
    }

    private void previewMedia(String msgId) {
        // The list comes from the database for this chat's session id. PATROL uses the WorkGroup
        // account.
        String id = m_ChatType == P2P ? m_personal.getAccid() : m_workGroup.getAccid();
        List<ChatMessage> mediaList = ChatDatabase.getInstance(mContext).chatMessageDao().getAllMediaMessageByBasicId(id);
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        // If msgId is not in the list, the slide view opens at the first item.
        int curPosition = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            ChatMessage chatMessage = mediaList.get(i);
            if (msgId.equals(chatMessage.getId())) {
                curPosition = i;
                break;
            }
        }
        MediaSlideActivity.start(mContext, mediaList, curPosition);
    }

    private void viewNoticeDetail(final String noticeId, String messageId) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        //检查网络状态
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // An empty notice id still runs the read update with that empty id and hides the banner,
        // without a network request.
        if (TextUtils.isEmpty(noticeId)) {
            ToastUtil.showMsg(mContext, "公告的id为空");
            ChatDatabase.getInstance(mContext).chatMessageDao().updateIsReadByNoticeId(noticeId);
            refreshTopNoticeView();
            return;
        }
        stateLoading();
        // afterGetNotice later marks the returned notice read and hides the banner.
        mPresenter.getNoticeById(noticeId);
    }

    @Override
    public void afterGetNotice(Notice notice) {
        //通知置顶重载
        ChatDatabase.getInstance(mContext).chatMessageDao().updateIsReadByNoticeId(notice.getId());
        refreshTopNoticeView();
    }

    private ProgressDialog mProgressDialog;

    private void downloadChatFile(final ChatMessage showMedia) {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        //检查网络状态
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        // A horizontal dialog on a 0–100 scale. Back presses and outside taps do not close it.
        // Only its cancel button stops the download, by unsubscribing the presenter's work.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("正在下载...");
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(0);
        // The size text reads 0/0 until updateProgressLoading writes current/total.
        mProgressDialog.setProgressNumberFormat("0/0");
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.unChatPresenterSubscribe();
                Toast.makeText(ChatActivity.this, "取消下载", Toast.LENGTH_SHORT).show();
            }
        });
        mProgressDialog.show();
        // The chat file directory is created if it is missing. The file is saved there as the
        // message id plus the suffix FileUtils.getFileSuff takes from shareId, which for file rows
        // holds the original file name. progressHandler closes the dialog on errors.
        String parentDir = Common.getChatFileDirPath() + File.separator;
        File parentDirFile = new File(parentDir);
        if (!parentDirFile.exists()) {
            parentDirFile.mkdirs();
        }
        DownloadCallBack downloadCallBack = new DownloadCallBack() {
            @Override
            public void onCompleted(File file, String msgId) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onProgress(int progress, long total, long speed) {
            }
        };
        // 需要保存附件id以及下载后的文件后缀名（无论是分享的文件还是发送的文件）
        mPresenter.downloadChatFile(showMedia.getImageUrl(),
                Common.getChatFileDirPath(),
                showMedia.getId() + FileUtils.getFileSuff(showMedia.getShareId()), showMedia.getId(), progressHandler);
    }

    @Override
    public void afterDownloadChatFile(File file, String msgId) {
        boolean show = mProgressDialog != null && mProgressDialog.isShowing();
        // Recording the path lets the next previewFile open the local copy, as long as its MD5
        // matches.
        ChatDatabase.getInstance(mContext).chatMessageDao().updateMessageLocalPath(file.getAbsolutePath(), msgId);
    }

    private void scrollMyListViewToBottom() {
        if (chatHistoryLv != null) {
            // Posted to the list's queue so it runs after pending layout, then selects the
            // adapter's last row.
            chatHistoryLv.post(new Runnable() {
                @Override
                public void run() {
                    chatHistoryLv.setSelection(chatAdapter.getCount() - 1);
                }
            });
        }
    }

    /**
     * 发送文字消息
     */
    private void sendMessage() {
        // The untrimmed check is enough here because the text watcher already keeps the button
        // disabled for whitespace-only input.
        if (TextUtils.isEmpty(et_send.getText().toString()))
            return;
        String content = et_send.getText().toString();
        // 创建文本消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
            // In a team chat, the exact text 解除禁言 also unmutes all team members through
            // TeamService. The text is then still sent as a normal message.
            if ("解除禁言".equals(content)) {
                NIMClient.getService(TeamService.class).muteAllTeamMember(m_workGroup.getAccid(), false);
            }
        }
        IMMessage message = MessageBuilder.createTextMessage(accId, sessionTypeEnum, content);
        //扩展 userName、userIconUrl
        if (m_ChatType == P2P) {
            // P2P extensions carry both sides. The sender's userId, userName, userIconUrl and name
            // (the own name, which the receiver uses as its conversation title) come first, then
            // the peer's details under the …To keys, which onSuccess reads back. Team extensions
            // carry the group name and workId instead.
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", username);
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);
        } else if (m_ChatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                ChatMessage chatMessage = new ChatMessage();
                // Text rows are created only after the server accepts the message, so a text being
                // sent has no placeholder row.
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setContent(content);
                // A time label is shown for the first row, or when more than TIME_SHOW (60,000 ms)
                // has passed since the last row. For example, a last row at 10,000 and now 75,000
                // gives 65,000 > 60,000, so the label is shown.
                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();
                // The box is cleared only if it still holds the sent text, so anything typed while
                // waiting is kept.
                if (content.equals(et_send.getText().toString()))
                    et_send.setText("");

                // The row is already in chatList. Setting its id and session fields now changes
                // the same object the adapter shows.
                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);

                // Reads back the extension just sent. For P2P, the …To keys make the conversation
                // row describe the peer (chat id, name, icon). For teams, userId, userName, name
                // and workId apply. userIconUrl sets the message's own icon in both cases.
                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        // This if stands apart from the else-if chain that follows, so each entry
                        // is checked for userId and then against the rest of the keys.
                        if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                // userType was set to 1, so the own-message icon update runs with the current
                // avatar.
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                bt_send.setEnabled(true);
                // Code 802 in a team chat gets a toast saying the group may have been dissolved.
                // Other codes are shown as numbers.
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                bt_send.setEnabled(true);
                // Exceptions are reported as an expired login, and the button is enabled again.
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送转发文件消息
     *
     * @param mMessage
     */
    private void sendShareFileMsg(ChatMessage mMessage, int chatType, String toAccid, String toUserId, String toUserName, String toIconUrl) {
        // 创建转发消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        // chatType comes from shareTaskTuban's parsed type: 1 sends P2P and 2 sends to a team,
        // both to toAccid. For team targets, toUserId holds the workId and toUserName the group
        // name.
        if (chatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = toAccid;
        } else if (chatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = toAccid;
        }
        List<String> uuids = new ArrayList<>();
        uuids.add(mMessage.getId());
        // Looks up the original SDK message on the calling thread by the row id, which is its
        // uuid. If the SDK returns nothing, no message is sent and no toast is shown.
        List<IMMessage> shareMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (CollectionUtil.isEmpty(shareMessages))
            return;
        // Builds a new message from the original and addresses it to the chosen account and
        // session type.
        IMMessage message = MessageBuilder.createForwardMessage(shareMessages.get(0), accId, sessionTypeEnum);
        //扩展 userName、userIconUrl
        if (chatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("name", username);
            map.put("userIconUrl", userIconUrl);
            // fileSuffName passes on the original file name, which the row kept in shareId.
            map.put("fileMD5", mMessage.getFileMD5());
            map.put("fileSuffName", mMessage.getShareId());
            map.put("userIdTo", toUserId);
            map.put("userNameTo", toUserName);
            map.put("userIconUrlTo", toIconUrl);
            message.setRemoteExtension(map);
        } else if (chatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", toUserName);
            map.put("workId", toUserId);
            map.put("fileMD5", mMessage.getFileMD5());
            map.put("fileSuffName", mMessage.getShareId());
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功

                ChatMessage chatMessage = new ChatMessage();
                // The row is stored under the target's session id. chatList and the adapter are
                // left unchanged.
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setMsgContentType(message.getMsgType().getValue());

                FileAttachment attachment = (FileAttachment) message.getAttachment();
                chatMessage.setImageUrl(attachment.getUrl());
                chatMessage.setContent("[文件]");
                chatMessage.setShareId(mMessage.getShareId());
                long attachmentSize = attachment.getSize() / 1000L;
                chatMessage.setShowTime(true);
                // Same field reuse as for incoming files: shareAcceptedId holds the formatted size
                // and shareId the file name.
                chatMessage.setShareAcceptedId(FileUtils.formatFileSize(attachment.getSize()));

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);

                // The local path is recorded as directory/uuid.extension. For example, uuid
                // abc-123 with extension pdf gives …/abc-123.pdf. No file is written here.
                chatMessage.setLocalPath(new StringBuilder().append(Common.getChatFileDirPath()).append(File.separator).append(message.getUuid()).append(".").append(attachment.getExtension()).toString());


                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                if (chatType == TEAM && code == 802) {
                    // The input box and send button are not touched, as this send never disabled
                    // them.
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送文件
     *
     * @param filePath
     */
    private void sendFileMsg(String filePath) {

        // A placeholder row with TMP_FILE_CODE and a random id appears at once. It is removed if
        // the copy fails, the send fails or an exception occurs, and it is replaced by a fresh row
        // on success.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setUserType(1);//发送消息人员
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setMsgContentType(ChatMessageDef.TMP_FILE_CODE);
        chatMessage.setContent("[文件]");
        if (chatList.size() == 0) {
            chatMessage.setShowTime(true);
        } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
            chatMessage.setShowTime(true);
        } else {
            chatMessage.setShowTime(false);
        }
        chatMessage.setId(UUID.randomUUID().toString());
        chatMessage.setBasicId(m_personal.getAccid());
        chatMessage.setType(m_ChatType);
        chatMessage.setUserid(m_personal.getId());
        chatMessage.setUsername(m_personal.getName());
        chatMessage.setIconUrl(userIconUrl);
        chatList.add(chatMessage);
        if (chatAdapter != null)
            chatAdapter.setChatList(chatList);
        scrollMyListViewToBottom();

        // 创建文件消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
        }
        // The message is built from the original path. The copy made below is named after the uuid
        // the SDK gave this message.
        IMMessage message = MessageBuilder.createFileMessage(accId, sessionTypeEnum, new File(filePath), "【文件】");
        String parentDir = Common.getChatFileDirPath() + File.separator;
        File parentDirFile = new File(parentDir);
        if (!parentDirFile.exists()) {
            parentDirFile.mkdirs();
        }
        // A name without a dot only triggers a toast, and sending goes on.
        if (filePath.lastIndexOf(".") == -1) {
            ToastUtil.showMsgInCenterLong(mContext, "发送文件格式错误");

        }
        // The copy is named uuid plus the suffix FileUtils.getFileSuff takes from the original
        // path.
        String filePathDest = Common.getChatFileDirPath() + File.separator + message.getUuid() + FileUtils.getFileSuff(filePath);
        if (!FileUtil.copyFile(filePath, filePathDest)) {
            ToastUtil.showMsgInCenterLong(mContext, "抱歉，复制文件失败，请重试");
            chatList.remove(chatMessage);
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            return;
        }
        // The MD5 of the copy is sent as fileMD5. previewFile later compares it with the local
        // file before opening it.
        String fileMD5 = FileUtil.getMD5Three(filePathDest);
        //扩展 userName、userIconUrl
        if (m_ChatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("name", username);
            map.put("userIconUrl", userIconUrl);
            map.put("fileMD5", fileMD5);
            // fileSuffName carries the file name, and receivers store it in shareId.
            map.put("fileSuffName", FileUtils.getFileName(filePath));
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);

        } else if (m_ChatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            map.put("fileMD5", fileMD5);
            map.put("fileSuffName", FileUtils.getFileName(filePath));
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                chatList.remove(chatMessage);
                // A fresh row replaces the placeholder just removed by reference, so the list ends
                // up with one row for this file.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setMsgContentType(message.getMsgType().getValue());

                FileAttachment attachment = (FileAttachment) message.getAttachment();
                chatMessage.setImageUrl(attachment.getUrl());
                chatMessage.setContent("[文件]");
                chatMessage.setShareId(FileUtils.getFileName(filePath));//附件名称
                long attachmentSize = attachment.getSize() / 1000L;
                chatMessage.setShareAcceptedId(FileUtils.formatFileSize(attachment.getSize()));

                // The time label is decided against the list after the placeholder has been
                // removed.
                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                // The row is added before its id and session fields are set. The adapter shows
                // this same object, so the later setters still reach the screen.
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);

                // The local path is recorded as directory/uuid.extension, using the attachment's
                // extension.
                chatMessage.setLocalPath(new StringBuilder().append(Common.getChatFileDirPath()).append(File.separator).append(message.getUuid()).append(".").append(attachment.getExtension()).toString());


                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送图片
     *
     * @param picPath
     */
    private void sendImgMsg(String picPath) {

        // Same placeholder pattern as sendFileMsg, using TMP_IMG_CODE.
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.setUserType(1);//发送消息人员
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setMsgContentType(ChatMessageDef.TMP_IMG_CODE);
        chatMessage.setContent("[图片]");
        if (chatList.size() == 0) {
            chatMessage.setShowTime(true);
        } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
            chatMessage.setShowTime(true);
        } else {
            chatMessage.setShowTime(false);
        }
        chatMessage.setId(UUID.randomUUID().toString());
        chatMessage.setBasicId(m_personal.getAccid());
        chatMessage.setType(m_ChatType);
        chatMessage.setUserid(m_personal.getId());
        chatMessage.setUsername(m_personal.getName());
        chatMessage.setIconUrl(userIconUrl);
        chatList.add(chatMessage);
        if (chatAdapter != null)
            chatAdapter.setChatList(chatList);
        scrollMyListViewToBottom();

        // 创建图片消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
        }
        IMMessage message = MessageBuilder.createImageMessage(accId, sessionTypeEnum, new File(picPath), "【图片】");

        String parentDir = Common.getChatPicDirPath() + File.separator;
        File parentDirFile = new File(parentDir);
        if (!parentDirFile.exists()) {
            parentDirFile.mkdirs();
        }
        // The copy is always named uuid.jpg, and onSuccess records the same path as the row's
        // localPath.
        String filePathDest = Common.getChatPicDirPath() + File.separator + message.getUuid() + ".jpg";
        if (!FileUtil.copyFile(picPath, filePathDest)) {
            ToastUtil.showMsgInCenterLong(mContext, "抱歉，复制图片文件失败，请重试");
            chatList.remove(chatMessage);
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            return;
        }
        String fileMD5 = FileUtil.getMD5Three(filePathDest);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只解析图片尺寸，不加载像素
        options.inJustDecodeBounds = true;
        // Decoding bounds only fills outWidth and outHeight without allocating the bitmap.
        BitmapFactory.decodeFile(filePathDest, options);
        int height = options.outHeight;
        int width = options.outWidth;

        double widthHeight = 0;
        // widthHeight = width/height. For example, 1080x1920 gives 0.5625. A zero dimension leaves
        // the value at 0.
        if (height != 0 && width != 0) {
            widthHeight = width / (height * 1.0);
        }

        //扩展 userName、userIconUrl
        if (m_ChatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("name", username);
            map.put("userIconUrl", userIconUrl);
            map.put("fileMD5", fileMD5);
            // widthHeight goes into the extension as a Double, and receivers parse it from its
            // string form.
            map.put("widthHeight", widthHeight);
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);
        } else if (m_ChatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            map.put("fileMD5", fileMD5);
            map.put("widthHeight", widthHeight);
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                chatList.remove(chatMessage);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setMsgContentType(message.getMsgType().getValue());
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                chatMessage.setImageUrl(attachment.getUrl());
                chatMessage.setContent("[图片]");
                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                // The recorded path matches the uuid.jpg copy made before sending.
                chatMessage.setLocalPath(new StringBuilder().append(Common.getChatPicDirPath()).append(File.separator).append(message.getUuid()).append(".jpg").toString());
                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送视频
     *
     * @param videoPath
     */
    private void sendVideoMsg(String videoPath) {
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.setUserType(1);//发送消息人员
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setMsgContentType(ChatMessageDef.TMP_VIDEO_CODE);
        chatMessage.setContent("[视频]");
        if (chatList.size() == 0) {
            chatMessage.setShowTime(true);
        } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
            chatMessage.setShowTime(true);
        } else {
            chatMessage.setShowTime(false);
        }
        chatMessage.setId(UUID.randomUUID().toString());
        chatMessage.setBasicId(m_personal.getAccid());
        chatMessage.setType(m_ChatType);
        chatMessage.setUserid(m_personal.getId());
        chatMessage.setUsername(m_personal.getName());
        chatMessage.setIconUrl(userIconUrl);
        chatList.add(chatMessage);
        if (chatAdapter != null)
            chatAdapter.setChatList(chatList);
        scrollMyListViewToBottom();

        // 创建视频消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
        }
        // MediaPlayer is used only to read metadata: duration in milliseconds and video width and
        // height. If it cannot be created, whether it returns null or throws, all three stay 0.
        File file = new File(videoPath);
        MediaPlayer mp = null;
        try {
            mp = MediaPlayer.create(mContext, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = mp == null ? 0 : mp.getDuration();
        int height = mp == null ? 0 : mp.getVideoHeight();
        int width = mp == null ? 0 : mp.getVideoWidth();
        // Released as soon as the metadata has been read.
        if (mp != null)
            mp.release();
        // The message uses the original file. A copy named uuid.mp4 is made next, and a failed
        // copy removes the placeholder and stops before sending.
        IMMessage message = MessageBuilder.createVideoMessage(accId, sessionTypeEnum, file, duration, width, height, "【视频】");

        String parentDir = Common.getChatVideoDirPath() + File.separator;
        File parentDirFile = new File(parentDir);
        if (!parentDirFile.exists()) {
            parentDirFile.mkdirs();
        }
        String filePathDest = Common.getChatVideoDirPath() + File.separator + message.getUuid() + ".mp4";
        if (!FileUtil.copyFile(videoPath, filePathDest)) {
            ToastUtil.showMsgInCenterLong(mContext, "抱歉，复制视频文件失败，请重试");
            chatList.remove(chatMessage);
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            return;
        }
        String fileMD5 = FileUtil.getMD5Three(filePathDest);

        // 宽高比
        double widthHeight = 0;
        // For example, 1920x1080 gives about 1.778.
        if (height != 0 && width != 0) {
            widthHeight = width / (height * 1.0);
        }

        //扩展 userName、userIconUrl
        if (m_ChatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", username);
            // timeLength is the MediaPlayer duration, and receivers parse it back with
            // Long.parseLong.
            map.put("timeLength", duration);
            map.put("fileMD5", fileMD5);
            map.put("widthHeight", widthHeight);
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);
        } else if (m_ChatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            map.put("timeLength", duration);
            map.put("fileMD5", fileMD5);
            map.put("widthHeight", widthHeight);
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                chatList.remove(chatMessage);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setMsgContentType(message.getMsgType().getValue());
                chatMessage.setImageUrl(((VideoAttachment) message.getAttachment()).getUrl());
                chatMessage.setContent("[视频]");
                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                chatMessage.setLocalPath(new StringBuilder().append(Common.getChatVideoDirPath()).append(File.separator).append(message.getUuid()).append(".mp4").toString());
                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        // Reading timeLength back restores the video duration on the stored row.
                        if (entry.getKey().equals("timeLength")) {
                            chatMessage.setTimeLength(Long.parseLong(entry.getValue() + ""));
                        } else if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送语音
     *
     * @param filePath
     */
    private void sendAudioMsg(String filePath) {

        // Same placeholder pattern as the other media senders, using TMP_AUDIO_CODE.
        final ChatMessage chatMessage = new ChatMessage();
        chatMessage.setUserType(1);//发送消息人员
        chatMessage.setTime(System.currentTimeMillis());
        chatMessage.setMsgContentType(ChatMessageDef.TMP_AUDIO_CODE);
        chatMessage.setContent("[图片]");
        if (chatList.size() == 0) {
            chatMessage.setShowTime(true);
        } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
            chatMessage.setShowTime(true);
        } else {
            chatMessage.setShowTime(false);
        }
        chatMessage.setId(UUID.randomUUID().toString());
        chatMessage.setBasicId(m_personal.getAccid());
        chatMessage.setType(m_ChatType);
        chatMessage.setUserid(m_personal.getId());
        chatMessage.setUsername(m_personal.getName());
        chatMessage.setIconUrl(userIconUrl);
        chatList.add(chatMessage);
        if (chatAdapter != null)
            chatAdapter.setChatList(chatList);
        scrollMyListViewToBottom();

        // 创建语音消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
        }
        File file = new File(filePath);
        // Uri.parse is applied to a plain file path. A null player means the file could not be
        // opened, so the placeholder is removed before returning.
        MediaPlayer mp = MediaPlayer.create(mContext, Uri.parse(filePath));
        if (mp == null) {
            ToastUtil.showMsgInCenterLong(mContext, "初始化音频文件失败，请重试");
            chatList.remove(chatMessage);
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            return;
        }
        // The player's duration in milliseconds goes into the audio message and, for P2P, into the
        // timeLength extension.
        long duration = mp.getDuration();
        mp.release();
        String fileMD5 = FileUtil.getMD5Three(filePath);
        IMMessage message = MessageBuilder.createAudioMessage(accId, sessionTypeEnum, file, duration);
        //扩展 userName、userIconUrl
        if (m_ChatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("name", username);
            map.put("userIconUrl", userIconUrl);
            map.put("timeLength", duration);
            map.put("fileMD5", fileMD5);
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);
        } else if (m_ChatType == TEAM) {
            // Team audio sends no timeLength, so receivers take the duration from the audio
            // attachment.
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            map.put("fileMD5", fileMD5);
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                chatList.remove(chatMessage);
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setMsgContentType(message.getMsgType().getValue());
                AudioAttachment attachment = (AudioAttachment) message.getAttachment();
                chatMessage.setImageUrl(attachment.getUrl());
                chatMessage.setTimeLength(attachment.getDuration());
                chatMessage.setLocalPath(attachment.getPath());
                // getSendMessageTip supplies the SDK's label for audio messages, stored as the row
                // content.
                chatMessage.setContent(message.getMsgType().getSendMessageTip());
                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);

                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("fileMD5")) {
                            chatMessage.setFileMD5((String) entry.getValue());
                        } else if (entry.getKey().equals("widthHeight")) {
                            chatMessage.setWidthHeight(Double.parseDouble(entry.getValue() + ""));
                        } else if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }

                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                chatList.remove(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                bt_send.setEnabled(true);
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 发送自定义消息
     *
     * @param shareId
     * @param shareJson
     * @param shareType
     * @param content
     */
    private void sendShareMessage(String shareId, String shareJson, int shareType, String content) {
        // 创建文本消息
        SessionTypeEnum sessionTypeEnum = null;
        String accId = null;
        if (m_ChatType == P2P) {
            sessionTypeEnum = SessionTypeEnum.P2P;
            accId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionTypeEnum = SessionTypeEnum.Team;
            accId = m_workGroup.getAccid();
        }
        // A text message whose content is the card title. The card itself is described by
        // shareJson, shareType and shareId in the extension.
        IMMessage message = MessageBuilder.createTextMessage(accId, sessionTypeEnum, content);
        //扩展 userId、userIdTo、userName、userIconUrl
        if (m_ChatType == P2P) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", username);
            map.put("shareJson", shareJson);
            // shareType is sent as a String because onMessageIncoming parses it with
            // Integer.parseInt.
            map.put("shareType", String.valueOf(shareType));
            map.put("shareId", shareId);
            map.put("userIdTo", m_personal.getId());
            map.put("userNameTo", m_personal.getName());
            map.put("userIconUrlTo", m_personal.getIconUrl());
            message.setRemoteExtension(map);
        } else if (m_ChatType == TEAM) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("userName", username);
            map.put("userIconUrl", userIconUrl);
            map.put("name", m_workGroup.getName());
            map.put("workId", m_workGroup.getWorkId());
            map.put("shareJson", shareJson);
            map.put("shareType", String.valueOf(shareType));
            map.put("shareId", shareId);
            message.setRemoteExtension(map);
        }

        // 发送消息。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 发送成功
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setUserType(1);//发送消息人员
                chatMessage.setTime(System.currentTimeMillis());
                chatMessage.setContent(content);

                chatMessage.setId(message.getUuid());
                chatMessage.setBasicId(message.getSessionId());
                chatMessage.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                chatMessage.setShareJson(shareJson);
                chatMessage.setShareType(shareType);
                chatMessage.setShareId(shareId);
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(message.getSessionId());
                chatBasic.setTime(String.valueOf(System.currentTimeMillis()));
                chatBasic.setType(message.getSessionType() == SessionTypeEnum.P2P ? 1 : 2);
                Map<String, Object> remoteExtension = null;
                if ((remoteExtension = message.getRemoteExtension()) != null) {
                    for (Map.Entry<String, Object> entry : remoteExtension.entrySet()) {
                        if (entry.getKey().equals("userId")) {
                            if (message.getSessionType() == SessionTypeEnum.Team) {
                                chatMessage.setUserid((String) entry.getValue());
                            }
                        }
                        if (entry.getKey().equals("userIdTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUserid((String) entry.getValue());
                                chatBasic.setChatid((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("userName")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatMessage.setUsername((String) entry.getValue());
                        } else if (entry.getKey().equals("userNameTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                chatMessage.setUsername((String) entry.getValue());
                                chatBasic.setName((String) entry.getValue());
                            }
                        } else if (entry.getKey().equals("name")) {
                            if (message.getSessionType() == SessionTypeEnum.Team)
                                chatBasic.setName((String) entry.getValue());
                        } else if (entry.getKey().equals("workId")) {
                            chatBasic.setChatid((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrl")) {
                            chatMessage.setIconUrl((String) entry.getValue());
                        } else if (entry.getKey().equals("userIconUrlTo")) {
                            if (message.getSessionType() == SessionTypeEnum.P2P)
                                chatBasic.setIconUrl((String) entry.getValue());
                        }
                    }
                }
                // Unlike the media senders, the rows are saved before the message is added to
                // chatList. The time label is then decided against the current list.
                chatBasic.setLastChatMessage(chatMessage);
                ChatDatabase.getInstance(mContext).chatBasicDao().saveAndUpdateBasicFromDb(chatBasic);
                ChatDatabase.getInstance(mContext).chatMessageDao().saveOrUpdateMessage(chatMessage);
                if (chatMessage.getUserType() == 0) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateOtherMessageIconByUserId(userIconUrl, userId);
                } else if (chatMessage.getUserType() == 1) {
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMyMessageIcon(userIconUrl);
                }

                if (chatList.size() == 0) {
                    chatMessage.setShowTime(true);
                } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                    chatMessage.setShowTime(true);
                } else {
                    chatMessage.setShowTime(false);
                }
                chatList.add(chatMessage);
                if (chatAdapter != null)
                    chatAdapter.setChatList(chatList);
                scrollMyListViewToBottom();
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                if (m_ChatType == TEAM && code == 802) {
                    ToastUtil.showMsgInCenterLong(ChatActivity.this, "发送失败！工作组可能已经被解散");
                } else
                    Toast.makeText(ChatActivity.this, "发送失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                // 错误
                Toast.makeText(ChatActivity.this, "发送失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 配置图板通过RxBus，发送图班在聊天中
     *
     * @param shareId
     * @param shareJson
     * @param bizName
     */
    @RegisterRxBus(method = "sendConfigTuban")
    public void sendConfigTuban(String shareId, String shareJson, String bizName) {
        // Content is bizName followed by 分享. shareTaskTuban strips those two characters before
        // forwarding, and the receiving method adds them again.
        sendShareMessage(shareId, shareJson, ShareType.CONFIG_TASK_SHARE, bizName + "分享");
    }

    /**
     * 转发或从图斑列表分享图斑卡片：发给选中的人员（type "1"）或工作组（其 workId 在 userIdTo 中），
     * 消息与 sendShareMessage 的卡片相同（shareType 7，内容为名称加“分享”）。
     */
    @RegisterRxBus(method = "sendConfigTubanInContactsApp")
    public void sendConfigTubanInContactsApp(String shareId, String shareJson, String bizName, String type, String accIdTo, String userIdTo, String userNameTo, String iconUrlTo) {
        // Any type other than "1" is sent as a team message, with the workId passed in userIdTo.
        boolean p2p = "1".equals(type);
        IMMessage message = MessageBuilder.createTextMessage(accIdTo, p2p ? SessionTypeEnum.P2P : SessionTypeEnum.Team, bizName + "分享");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userName", username);
        map.put("userIconUrl", userIconUrl);
        // name follows the same rule as the other senders: the own name for P2P, or the group name
        // passed as userNameTo for teams.
        map.put("name", p2p ? username : userNameTo);
        map.put("shareJson", shareJson);
        map.put("shareType", "7");
        map.put("shareId", shareId);
        if (p2p) {
            map.put("userIdTo", userIdTo);
            map.put("userNameTo", userNameTo);
            map.put("userIconUrlTo", iconUrlTo);
        } else {
            map.put("workId", userIdTo);
        }
        message.setRemoteExtension(map);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Success only shows a toast. Nothing is stored locally or added to chatList.
                ToastUtil.showMsg(mContext, "已转发给" + userNameTo);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(ChatActivity.this, "转发失败！code_" + code, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(ChatActivity.this, "转发失败！由于登录失效，请重新登录后使用", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void previewConfigTask(final String bizId, final String shareId, final String msgId) {
        if (TextUtils.isEmpty(bizId)) {
            ToastUtil.showMsg(mContext, "任务id为空");
            return;
        }
        if (TextUtils.isEmpty(shareId)) {
            ToastUtil.showMsg(mContext, "任务分享id为空");
            return;
        }
        // When no local task node exists for bizId, the task is synced first with the same share
        // and message ids. Otherwise the share is previewed directly.
        if (mPresenter.getLowerTaskNodeByBizId(bizId) == null) {
            mPresenter.syncTask(bizId, shareId, msgId);
        } else {
            mPresenter.previewShareConfigTask(bizId, shareId, msgId);
        }
    }

    @Override
    public void refreshMessageState(String msgId, int isSaveShare) {
        boolean isUpdate = false;
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getId().equals(msgId)) {
                // Only a changed value is written, both to the row and to the database with a null
                // accepted id. The adapter is refreshed only when something changed.
                if (isSaveShare != chatList.get(i).getIsSaveShare()) {
                    chatList.get(i).setIsSaveShare(isSaveShare);
                    ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMessageIsSaveShareByID(isSaveShare, null, msgId);
                    isUpdate = true;
                }
                break;
            }
        }
        if (isUpdate && chatAdapter != null) {
            chatAdapter.setChatList(chatList);
        }
    }

    @Override
    public void updateProgressLoading(DownloadInfo progress) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Shows the percentage and the current and total sizes, each formatted by
            // FileUtils.formatFileSize and joined by a slash. Nothing happens once the dialog is
            // gone.
            mProgressDialog.setProgress(progress.getProgress());

            mProgressDialog.setProgressNumberFormat(FileUtils.formatFileSize(progress.getCurrentSize()) + "/" + FileUtils.formatFileSize(progress.getFileSize()));
        }
    }

    @Override
    public void dismissProgressLoading(File file, String msgId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // A null file only closes the dialog. Otherwise the path is saved for the message and the
        // file is opened.
        if (file != null) {
            ChatDatabase.getInstance(mContext).chatMessageDao().updateMessageLocalPath(file.getAbsolutePath(), msgId);
            FileUtils.openAndroidFile(file.getAbsolutePath(), this);
        }
    }

    DownloadProgressHandler progressHandler = new DownloadProgressHandler() {
        @Override
        public void onProgress(int progress, long total, long speed) {
        }

        @Override
        public void onError(Throwable e) {
            // Errors close the dialog without a toast.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onCompleted(File file, String msgId) {

        }
    };

    private void clearNotifyMsg() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only those for this chat.
        notificationManager.cancelAll();
    }

    private void showLongClickPop(ChatMessage chatMessage) {
        // Only share cards and file messages get the forward menu. Other long presses do nothing.
        if (chatMessage.getShareType() == ShareType.CONFIG_TASK_SHARE || chatMessage.getMsgContentType() == MsgTypeEnum.file.getValue()) {
            FloatMenu floatMenu = new FloatMenu(ChatActivity.this);
            floatMenu.items("转发");
            floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    floatMenu.dismiss();
                    // The chosen message stays in shareMessage, where shareTaskTuban reads it
                    // later.
                    shareMessage = chatMessage;
                    startActivity(new Intent(ChatActivity.this, PersonnelSelectionTaskSharedActivity.class));
                }
            });
            // Shown at the raw touch-down point recorded by dispatchTouchEvent.
            floatMenu.show(point);
        }
    }

    private ChatMessage shareMessage;

    @RegisterRxBus(method = "shareTaskTuban")
    public void shareTaskTuban(String targetUserIds, String type, String accId, String userId, String userName, String iconUrl) {
        // A message must first be chosen through the long-press menu.
        if (shareMessage == null) {
            showErrorMsg("分享的消息为空");
            return;
        }
        if (shareMessage.getShareType() == ShareType.CONFIG_TASK_SHARE) {
            String content = shareMessage.getContent();
            // 去掉末尾的"分享"二字
            if (content != null && content.length() > 2 && content.contains("分享")) {
                // For example, 任务分享 becomes 任务, and sendConfigTubanInContactsApp adds 分享 again.
                content = content.substring(0, content.length() - 2);
            }
            // Goes through RxBus to the method registered as sendConfigTubanInContactsApp. The
            // order of the arguments must match its parameters.
            RxBus.getInstance().sendDataActoin("sendConfigTubanInContactsApp", shareMessage.getShareId(), shareMessage.getShareJson(), content, type, accId, userId, userName, iconUrl);
        } else if (shareMessage.getMsgContentType() == MsgTypeEnum.file.getValue()) {
            // type is parsed as the chat type for sendShareFileMsg, so it must be a number string:
            // 1 means P2P and 2 means team. Other text throws NumberFormatException.
            sendShareFileMsg(shareMessage, Integer.parseInt(type), accId, userId, userName, iconUrl);
        }
    }


    /**
     * Raw screen position of the last touch-down, used to place the long-press menu.
     */
    private Point point = new Point();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded before normal dispatch, so presses that child views consume are captured
            // too.
            point.x = (int) event.getRawX();
            point.y = (int) event.getRawY();
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置当前聊天对象并清除通知栏消息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Panels are closed whenever the screen comes back.
        ly_add_share.setVisibility(View.GONE);
        lyAddShareTwo.setVisibility(View.GONE);
        if (m_ChatType == P2P) {
            // Tells the SDK which session is on screen. onPause resets it to none. PATROL sets
            // nothing.
            NIMClient.getService(MsgService.class).setChattingAccount(m_personal.getAccid(), SessionTypeEnum.P2P);
        } else if (m_ChatType == TEAM) {
            NIMClient.getService(MsgService.class).setChattingAccount(m_workGroup.getAccid(), SessionTypeEnum.Team);
        }
        // Clears the app's notifications every time the chat becomes visible.
        clearNotifyMsg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        String sessionId = null;
        if (m_ChatType == P2P) {
            sessionId = m_personal.getAccid();
        } else if (m_ChatType == TEAM) {
            sessionId = m_workGroup.getAccid();
        }
        // Runs the DAO's new-flag update for this session's stored rows. PATROL passes a null
        // session id.
        ChatDatabase.getInstance(mContext).chatMessageDao().updateMessageIsNewByBasicID(sessionId);
        // Resets the session set in onResume.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A file reader view held statically in FileUtils is stopped if one exists.
        if (FileUtils.readerView != null) {
            FileUtils.readerView.onStop();
        }
        // Removes the same observer instance registered in registerReceiver. RxBus and the
        // receivers are released below.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        RxBus.getInstance().unRegister(this);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (mGallerySaveBroadcastReceiver != null) {
            unregisterReceiver(mGallerySaveBroadcastReceiver);
            mGallerySaveBroadcastReceiver = null;
        }
        if (mRefreshMsgBroadcastReceiver != null) {
            unregisterReceiver(mRefreshMsgBroadcastReceiver);
            mRefreshMsgBroadcastReceiver = null;
        }
        if (finishAcBroadcastReceiver != null) {
            unregisterReceiver(finishAcBroadcastReceiver);
            finishAcBroadcastReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments on screen get back presses first. After that, an open plus panel is closed,
        // and only then does back finish the screen.
        if (CollectionUtil.isNotEmpty(getSupportFragmentManager().getFragments())) {
            super.onBackPressed();
            return;
        }
        if (ly_add_share.getVisibility() == View.VISIBLE) {
            ly_add_share.setVisibility(View.GONE);
            lyAddShareTwo.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes arrive here: the camera, the media picker and the system file
        // chooser (literal 1). Each branch repeats the login, network and P2P account checks
        // before sending.
        if (requestCode == WXCAMERA_CODE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    ToastUtil.showMsg(mContext, "抱歉，拍摄失败，请重新拍摄！");
                    return;
                } else {
                    if (!CommonArgs.IS_ONLINE_LOGIN) {
                        ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                        return;
                    }
                    //检查网络状态
                    if (!ConnectUtil.isNetworkConnected(mContext)) {
                        ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                        return;
                    }
                    if (m_ChatType == P2P) {
                        if (TextUtils.isEmpty(m_personal.getAccid()) || "null".equals(m_personal.getAccid())) {
                            ToastUtil.showMsg(ChatActivity.this, "对方版本过低，无法发送消息！" + strErr.toString());
                            return;
                        }
                    }
                    // A missing CODE_MODE defaults to 0, a photo.
                    int resultMode = data.getIntExtra("CODE_MODE", 0);
                    String resultPath = data.getStringExtra("CODE_RESULT_PATH");
                    if (resultMode == 0) {//照片
                        if (!TextUtils.isEmpty(resultPath)) {
                            sendImgMsg(resultPath);
                        }
                    } else if (resultMode == 1) {//视频
                        if (!TextUtils.isEmpty(resultPath)) {
                            sendVideoMsg(resultPath);

                        }
                    }
                }
            }
        }
        // The picker reports success with its own result code rather than RESULT_OK.
        if (requestCode == PHOTO_CODE && resultCode == 19901026) {
            if (data == null) {
                ToastUtil.showMsg(mContext, "抱歉，文件丢失，请重新选择！");
                return;
            } else {
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                //检查网络状态
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (m_ChatType == P2P) {
                    if (TextUtils.isEmpty(m_personal.getAccid()) || "null".equals(m_personal.getAccid())) {
                        ToastUtil.showMsg(ChatActivity.this, "对方版本过低，无法发送消息！" + strErr.toString());
                        return;
                    }
                }
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                // Each selected item is sent separately: mediaType 1 as a picture and 3 as a
                // video, with other types skipped. Picking six items starts six placeholders and
                // six sends.
                for (Media media : selectList) {
                    if (media.mediaType == 1) {//图片
                        sendImgMsg(media.path);
                    } else if (media.mediaType == 3) {//视频
                        sendVideoMsg(media.path);
                    }
                }
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtil.showMsg(mContext, "抱歉，文件丢失，请重新选择！");
                return;
            } else {
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                //检查网络状态
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (m_ChatType == P2P) {
                    if (TextUtils.isEmpty(m_personal.getAccid()) || "null".equals(m_personal.getAccid())) {
                        ToastUtil.showMsg(ChatActivity.this, "对方版本过低，无法发送消息！" + strErr.toString());
                        return;
                    }
                }
                // ClipData means several files and getData a single file. In either case the user
                // confirms before anything is sent.
                if (data.getClipData() != null)
                    sendConfirmDialog(data, false);
                else if (data.getData() != null) {
                    sendConfirmDialog(data, true);
                }
            }
        }
        // Called after every branch that does not return early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendConfirmDialog(final Intent data, final boolean single) {
        showConfirmDlg("是否发送文件", new LogoffDialog.OnDialogListener() {
            @Override
            public void setConfirm(LogoffDialog dlg) {
                dlg.dismiss();
                if (single) {
                    // ContentUriUtil turns the content URI into a file path. An empty result shows
                    // a toast instead of sending.
                    String path = ContentUriUtil.getPathByOS(mContext, data.getData());
                    LogUtils.i("文件选择", "select file path==" + path);
                    if (!TextUtils.isEmpty(path))
                        sendFileMsg(path);
                    else
                        ToastUtil.showMsg(ChatActivity.this, "解析文件失败");
                } else {
                    int totalCount = data.getClipData().getItemCount();
                    for (int i = 0; i < totalCount; i++) {
                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                        // Each URI is resolved on its own. A failure shows a toast numbered from
                        // 1, for example 第3个 for the third item, and the remaining files are still
                        // sent.
                        String path = ContentUriUtil.getPathByOS(mContext, fileUri);
                        if (!TextUtils.isEmpty(path))
                            sendFileMsg(path);
                        else
                            ToastUtil.showMsg(ChatActivity.this, "解析第" + (i + 1) + "个文件失败");
                    }
                }
            }

            @Override
            public void setcancel(LogoffDialog dlg) {
                dlg.dismiss();
            }
        });
    }

    private void showConfirmDlg(String msgPrompt, LogoffDialog.OnDialogListener listener) {
        LogoffDialog dlg = new LogoffDialog(mContext, null, msgPrompt, 2);
        dlg.setOnDialogListener(listener);
        dlg.setOperateStr("取消", "发送");
        dlg.show();
        // The size is applied after show.
        dlg.setWH(0.85, 0.22);
    }

    @Override
    public void onSuccess(final String requestId) {
        //跳转到云端主界面
        stateMain();
        // Leaves the loading state and opens the cloud main screen with type 0 and the request id.
        Intent intent = ARouterManager.getInstance().startToCloudMain();
        intent.putExtra("type", 0);
        intent.putExtra("requestId", requestId);
        startActivity(intent);
    }

    @Override
    public void onError(String msg) {
        // The failure text is prefixed with 接收失败 and shown through showSuccessMsg.
        stateMain();
        showSuccessMsg("接收失败:" + msg);
    }


    @Override
    public ChatContract.ChatViewContract getAction() {
        return this;
    }

    private class GallerySaveBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String requestId = intent.getStringExtra("msgId");
            int isSaveShare = intent.getIntExtra("shareoper", 0);
            String shareAcceptedId = intent.getStringExtra("shareAcceptedId");
            // Only records the result, and the list changes at the next onNewIntent. An empty
            // msgId leaves any pending result unchanged.
            if (!TextUtils.isEmpty(requestId)) {
                mNeedUpdateMsgId = requestId;
                mShareOperType = isSaveShare;
                mShareAcceptedId = shareAcceptedId;
            }
        }
    }

    private class RefreshMsgBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads from the database before applying an optional group rename.
            initData();

            if (intent.hasExtra(BUNDLE_GROUP_NAME) && intent.getStringExtra(BUNDLE_GROUP_NAME) != null && !TextUtils.isEmpty(intent.getStringExtra(BUNDLE_GROUP_NAME))) {
                if (m_ChatType == TEAM) {
                    if (m_workGroup != null) {
                        // The rename is written into m_workGroup, so later reloads in initData
                        // keep the new title.
                        m_workGroup.setName(intent.getStringExtra(BUNDLE_GROUP_NAME));
                        tvTitle.setText(m_workGroup.getName());
                    }
                }
            }
        }
    }

    private class FinishAcBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String accId = intent.getStringExtra(ChatActivity.CHAT_ID);
            // In P2P, a matching account opens ContactsActivity before finishing. For other types,
            // a match just finishes.
            if (m_ChatType == P2P) {
                if (m_personal.getAccid().equals(accId)) {
                    startActivity(new Intent(mContext, ContactsActivity.class));
                    finish();
                }
            } else {
                if (m_workGroup.getAccid().equals(accId)) {
                    finish();
                }
            }
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            ChatMessage chatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
            // Accepts the message only when its basicId equals this chat's peer account or group
            // account. Both are compared, and the one not in use is the default object.
            if (chatMessage.getBasicId().equals(m_personal.getAccid()) || chatMessage.getBasicId().equals(m_workGroup.getAccid())) {
            } else {
                return;
            }
            // Same time-label rule as the send paths, based on the last row in chatList.
            if (chatList.size() == 0) {
                chatMessage.setShowTime(true);
            } else if (System.currentTimeMillis() - chatList.get(chatList.size() - 1).getTime() > TIME_SHOW) {
                chatMessage.setShowTime(true);
            } else {
                chatMessage.setShowTime(false);
            }
            // Appended directly from the broadcast, without reading the database.
            chatList.add(chatMessage);
            if (chatAdapter != null)
                chatAdapter.setChatList(chatList);
            scrollMyListViewToBottom();
        }
    }

    /**
     * Gap after which a new row shows its time label: 60,000 ms, one minute. The field is public
     * static and not final, so it can be changed at run time.
     */
    public static int TIME_SHOW = 1000 * 60;

}
