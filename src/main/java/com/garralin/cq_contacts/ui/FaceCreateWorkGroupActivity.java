/*
 * Runs face-to-face group creation. The user types a four-digit code, and once all four digits are
 * in, the activity reads the last known location and sends the code, longitude and latitude to the
 * faceToFace request to list nearby people who used the same code. A non-empty reply switches to
 * the join view, shows those people in a grid and starts a looper thread that repeats the request
 * about every two seconds, handing results to mHandler on the main thread. The join button sends
 * faceToFaceJoin, stores the returned group and a local system message, broadcasts, and opens the
 * team chat. release stops polling on back press and destroy.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.location.AMapLocationUtil;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.ChatMessageDef;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.landprotect_cq.util.ProgressDilogUtil;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.google.gson.JsonObject;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.ViewHolder;

import garralin.tdtlibrary.location.MyLocationOverlay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 面对面建群
 */
public class FaceCreateWorkGroupActivity extends Activity {
    /**
     * Number of digits in a code. addCode refuses input at this size, and refreshCodeView starts
     * the lookup when codeList reaches it.
     */
    private static final int CODE_LENGTH = 4;
    /**
     * Bound on location reads per lookup. setLocate retries while locateNum is below this, so at
     * most three reads happen before the request goes out anyway.
     */
    private static final int MAX_LOACATE_NUM = 3;
    /**
     * Message codes handled by mHandler. GET_SUCCESS_PERSON_LIST is the one cloudRunnable sends
     * with each polled list.
     */
    private static final int GET_SUCCESS_SWITCH = 1;
    private static final int GET_SUCCESS_PERSON_LIST = 2;
    private static final int GET_FAIL_PERSON_LIST = 3;
    /**
     * Bundle key under which a Personal list travels in a Message to mHandler.
     */
    private static final String STR_PERSON_LIST = "peron_list";
    /**
     * Digits entered so far, one single-character string each, in entry order and at most
     * CODE_LENGTH long. Joined, they form the code sent to both requests and shown in the local
     * system message.
     */
    private List<String> codeList = new ArrayList<>();

    private Context mContext;

    private View view_title_cancel;
    private View view_input_num;//面对面建群
    private View view_join_group;//加入工作组
    //面对面功能,最多4位数字
    private TextView tv_result1, tv_result2, tv_result3, tv_result4;//输入的数字
    private TextView tv_round1, tv_round2, tv_round3, tv_round4;//输入内容为空时，显示为圆形
    private TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5, tv_num6, tv_num7, tv_num8, tv_num9, tv_num0;
    private View view_del;

    private Button btn_join;
    private TextView tv_join1, tv_join2, tv_join3, tv_join4;//加入工作组-输入的数字
    private RecyclerView recycler_view;

    /**
     * Stays null until the join view is first shown; switchJoinGroupView builds it once and
     * afterwards only refreshes it.
     */
    private CommonAdapter commonAdapter;
    /**
     * People shown in the join grid. It is given to the adapter with setItems and updated in place
     * by clear and addAll, followed by notifyDataSetChanged. Its size gates the join button, which
     * needs at least two.
     */
    private List<Personal> personalList = new ArrayList<>();
    /**
     * Set by switchJoinGroupView. onBackPressed reads it to decide between returning to the keypad
     * and closing.
     */
    private boolean isShowJoinView;//是否显示加入群组界面

    /**
     * Filled from the join reply. Its workId and accid must both be non-empty before the chat is
     * opened.
     */
    private WorkGroup workGroup = new WorkGroup();

    /**
     * Coordinates sent as strings with each request. When setLocate finds no location they keep
     * their previous values, which start at 0.0.
     */
    private double lon;
    private double lat;
    /**
     * Counts setLocate calls since the fourth digit was entered; refreshCodeView resets it to zero
     * before the first call.
     */
    private int locateNum;//定位次数
    private MyLocationOverlay myLocationOverlay;
    /**
     * Created lazily and shared by the lookup and the join request. Each success and error path
     * dismisses it if it is showing, and mHandler dismisses it on any message.
     */
    private ProgressDialog progressDialog;
    private StringBuffer strErr = new StringBuffer();

    /**
     * Created on the first request and disposed in onDestroy, together with every request
     * subscription added to it, including those added by polling.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Launches the activity from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FaceCreateWorkGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_create_work_group);
        mContext = this;
        // Views must be bound before initClick attaches listeners to them.
        initUI();
        initClick();
    }

    private void initUI() {
        view_title_cancel = findViewById(R.id.view_title_cancel);
        view_input_num = findViewById(R.id.view_input_num);
        tv_result1 = findViewById(R.id.tv_result1);
        tv_result2 = findViewById(R.id.tv_result2);
        tv_result3 = findViewById(R.id.tv_result3);
        tv_result4 = findViewById(R.id.tv_result4);
        tv_round1 = findViewById(R.id.tv_round1);
        tv_round2 = findViewById(R.id.tv_round2);
        tv_round3 = findViewById(R.id.tv_round3);
        tv_round4 = findViewById(R.id.tv_round4);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_num3 = findViewById(R.id.tv_num3);
        tv_num4 = findViewById(R.id.tv_num4);
        tv_num5 = findViewById(R.id.tv_num5);
        tv_num6 = findViewById(R.id.tv_num6);
        tv_num7 = findViewById(R.id.tv_num7);
        tv_num8 = findViewById(R.id.tv_num8);
        tv_num9 = findViewById(R.id.tv_num9);
        tv_num0 = findViewById(R.id.tv_num0);
        view_del = findViewById(R.id.view_del);

        view_join_group = findViewById(R.id.view_join_group);
        tv_join1 = findViewById(R.id.tv_join1);
        tv_join2 = findViewById(R.id.tv_join2);
        tv_join3 = findViewById(R.id.tv_join3);
        tv_join4 = findViewById(R.id.tv_join4);
        recycler_view = findViewById(R.id.recycler_view);
        btn_join = findViewById(R.id.btn_join);

        // Starts on the keypad with the join view hidden.
        switchJoinGroupView(false);
    }

    /**
     * Each of the ten digit keys appends its own digit through addCode, and delete removes the
     * last digit through removeCode.
     */
    private void initClick() {
        view_title_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("0");
            }
        });

        tv_num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("1");
            }
        });

        tv_num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("2");
            }
        });

        tv_num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("3");
            }
        });

        tv_num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("4");
            }
        });

        tv_num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("5");
            }
        });

        tv_num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("6");
            }
        });

        tv_num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("7");
            }
        });

        tv_num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("8");
            }
        });

        tv_num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCode("9");
            }
        });

        view_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeCode();
            }
        });

        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked in order: online login, then network, then member count. The first
                // failure shows a message and nothing is sent.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                // personalList holds whoever the lookup returned, so with only one person found
                // the group cannot be created.
                if (personalList.size() < 2) {
                    ToastUtil.showMsgInCenterLong(mContext, "创建工作组至少需要两个成员");
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = ProgressDilogUtil.getProgressDialog(mContext);
                }
                progressDialog.show();

                // The request is built on a thread from ThreadUtil. Its subscribers touch views
                // and finish the activity, and the stream is composed with RxUtil.transToMain
                // before subscribing.
                ThreadUtil.runOnSubThreadC(new Runnable() {
                    @Override
                    public void run() {
                        // Joins the digits in entry order, so 7, 0, 3, 9 become "7039".
                        StringBuilder sb = new StringBuilder();
                        for (String code : codeList) {
                            sb.append(code);
                        }
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        // Sends the access token, longitude and latitude as decimal strings built
                        // by appending to "", and the joined code. The disposable is kept so
                        // onDestroy can cancel it.
                        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                .create(ContactsApi.class)
                                .faceToFaceJoin(CommonArgs.ACCESSTOKEN, lon + "", lat + "", sb.toString())
                                .compose(RxUtil.<JsonObject>transToMain())
                                .subscribe(new Consumer<JsonObject>() {
                                    @Override
                                    public void accept(JsonObject jsonObject) throws Exception {
                                        // The Gson JsonObject is re-parsed as an org.json object,
                                        // so the opt getters below return defaults instead of
                                        // throwing on missing keys.
                                        JSONObject json = new JSONObject(jsonObject.toString());
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // status is compared case-insensitively, so "OK" and "ok"
                                        // both count; any other value shows the server's message.
                                        if ("ok".equalsIgnoreCase(json.optString("status"))) {
                                            JSONObject obj = json.optJSONObject("data");
                                            // Without a data object, workGroup keeps whatever it
                                            // held before, and the empty-id check below decides
                                            // the outcome.
                                            if (obj != null) {
                                                workGroup.setWorkId(obj.optString("id"));
                                                workGroup.setName(obj.optString("name"));
                                                workGroup.setAccid(obj.optString("accid"));
                                                workGroup.setCreateTime(obj.optLong("createTime"));
                                                workGroup.setOrgIdOfOwner(obj.optString("orgIdOfOwner"));
                                                workGroup.setOrgNameOfOwner(obj.optString("orgNameOfOwner"));
                                                workGroup.setOwner(obj.optString("owner"));
                                                workGroup.setOwnerName(obj.optString("ownerName"));
                                                workGroup.setSomeOfmembers(obj.optString("someOfmembers"));
                                                workGroup.setState(obj.optInt("state"));
                                            }

                                            // Both ids are needed: accid becomes the id of the
                                            // chat entry and the key of the message saved by
                                            // saveLocalSysMsg, and workId becomes the chat id.
                                            if (TextUtils.isEmpty(workGroup.getWorkId())
                                                    || TextUtils.isEmpty(workGroup.getAccid())) {
                                                ToastUtil.showMsgInCenterLong(mContext, "获取群组信息失败：" + strErr);
                                            } else {
                                                // The local system message is stored and broadcast
                                                // first, then the new-group broadcast is sent, the
                                                // activity finishes and the team chat opens for
                                                // workGroup.
                                                saveLocalSysMsg();
                                                Intent intent = new Intent();
                                                intent.setAction("BROADCAST_NEW_GROUP");
                                                mContext.sendBroadcast(intent);
                                                // finish() only schedules the close, so mContext can
                                                // still start ChatActivity on the next line.
                                                finish();
                                                ChatActivity.start(mContext, ChatActivity.TEAM, null, workGroup);
                                            }
                                        } else {
                                            // A non-ok status keeps the user on the join view with
                                            // the server's message appended.
                                            ToastUtil.showMsgInCenterLong(mContext, "加入工作组失败：" + json.optString("message"));
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed request dismisses the dialog and shows the
                                        // throwable's message; the user stays on the join view.
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtil.showMsgInCenterLong(mContext, "加入工作组失败：" + throwable.getMessage());
                                    }
                                }));
                    }
                });
            }
        });
    }

    /**
     * Digits beyond CODE_LENGTH are ignored, so a fifth tap has no effect and cannot restart the
     * lookup.
     */
    private void addCode(String code) {
        if (codeList.size() < CODE_LENGTH) {
            codeList.add(code);
            refreshCodeView();
        }
    }

    /**
     * Delete on an empty code does nothing.
     */
    private void removeCode() {
        if (codeList.size() > 0) {
            codeList.remove(codeList.size() - 1);
            refreshCodeView();
        }
    }

    /**
     * Each entered digit replaces a round placeholder with a text view showing that digit, left to
     * right. For codeList 5, 2: round1 and round2 hide, result1 shows 5, result2 shows 2, and
     * round3 and round4 stay visible.
     */
    private void refreshCodeView() {
        switch (codeList.size()) {
            case 0:
                tv_round1.setVisibility(View.VISIBLE);
                tv_round2.setVisibility(View.VISIBLE);
                tv_round3.setVisibility(View.VISIBLE);
                tv_round4.setVisibility(View.VISIBLE);
                tv_result1.setVisibility(View.GONE);
                tv_result2.setVisibility(View.GONE);
                tv_result3.setVisibility(View.GONE);
                tv_result4.setVisibility(View.GONE);
                break;
            case 1:
                tv_round1.setVisibility(View.GONE);
                tv_round2.setVisibility(View.VISIBLE);
                tv_round3.setVisibility(View.VISIBLE);
                tv_round4.setVisibility(View.VISIBLE);
                tv_result1.setVisibility(View.VISIBLE);
                tv_result2.setVisibility(View.GONE);
                tv_result3.setVisibility(View.GONE);
                tv_result4.setVisibility(View.GONE);
                tv_result1.setText(codeList.get(0));
                break;
            case 2:
                tv_round1.setVisibility(View.GONE);
                tv_round2.setVisibility(View.GONE);
                tv_round3.setVisibility(View.VISIBLE);
                tv_round4.setVisibility(View.VISIBLE);
                tv_result1.setVisibility(View.VISIBLE);
                tv_result2.setVisibility(View.VISIBLE);
                tv_result3.setVisibility(View.GONE);
                tv_result4.setVisibility(View.GONE);
                tv_result1.setText(codeList.get(0));
                tv_result2.setText(codeList.get(1));
                break;
            case 3:
                tv_round1.setVisibility(View.GONE);
                tv_round2.setVisibility(View.GONE);
                tv_round3.setVisibility(View.GONE);
                tv_round4.setVisibility(View.VISIBLE);
                tv_result1.setVisibility(View.VISIBLE);
                tv_result2.setVisibility(View.VISIBLE);
                tv_result3.setVisibility(View.VISIBLE);
                tv_result4.setVisibility(View.GONE);
                tv_result1.setText(codeList.get(0));
                tv_result2.setText(codeList.get(1));
                tv_result3.setText(codeList.get(2));
                break;
            // Only reaching full length triggers the lookup. Because addCode refuses a fifth
            // digit, this runs once each time the code is completed.
            case 4:
                tv_round1.setVisibility(View.GONE);
                tv_round2.setVisibility(View.GONE);
                tv_round3.setVisibility(View.GONE);
                tv_round4.setVisibility(View.GONE);
                tv_result1.setVisibility(View.VISIBLE);
                tv_result2.setVisibility(View.VISIBLE);
                tv_result3.setVisibility(View.VISIBLE);
                tv_result4.setVisibility(View.VISIBLE);
                tv_result1.setText(codeList.get(0));
                tv_result2.setText(codeList.get(1));
                tv_result3.setText(codeList.get(2));
                tv_result4.setText(codeList.get(3));

                //判断数字
                StringBuilder sb = new StringBuilder();
                for (String code : codeList) {
                    sb.append(code);
                }
                // The sequence 1234 is rejected: the code is cleared and this method calls itself,
                // landing in case 0 so that all four placeholders show again.
                if ("1234".equals(sb.toString())) {
                    ToastUtil.showMsgInCenterLong(mContext, "数字过于简单，请重新输入");
                    codeList.clear();
                    refreshCodeView();
                } else {
                    // The counter is reset so that each completed code gets a fresh set of
                    // location attempts.
                    locateNum = 0;
                    setLocate(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取定位
     *
     * @param locateState 定位
     */
    public boolean setLocate(int locateState) {
        // Counts this attempt before the check, so the limit applies to calls made. With no
        // location, calls one and two show a message and retry at once. The third call, with
        // locateNum at 3, falls through and sends the request with whatever lon and lat hold.
        locateNum++;
        AMapLocationUtil aMapLocationUtil = AMapLocationUtil.getInstance(this);
        LocationRefreshBean locationBean = aMapLocationUtil.getLastLocation();
        // A null bean, a zero longitude or a zero latitude all count as no location.
        if (locationBean == null || locationBean.getLon() == 0.0 || locationBean.getLat() == 0.0) {
            ToastUtil.showMsg(mContext, "暂未定位到您的位置，请稍后重试！");
            if (locateNum < MAX_LOACATE_NUM) {
                setLocate(0);
                return false;
            }
        }
        // After retries run out, a non-null bean is still copied even if one of its coordinates is
        // zero.
        if (locationBean != null) {
            lon = locationBean.getLon();
            lat = locationBean.getLat();
        }
        // Reached after a valid read or once retries are used up; the return value only tells
        // which of the two happened.
        getFacePersonList();
        return true;
    }

    /**
     * One-shot lookup of people with the same code near lon and lat. A non-empty result fills
     * personalList and switches to the join view, which in turn schedules the polling loop.
     */
    private void getFacePersonList() {
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressDilogUtil.getProgressDialog(mContext);
        }
        progressDialog.show();
        StringBuilder sb = new StringBuilder();
        for (String code : codeList) {
            sb.append(code);
        }

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Same argument shape as the join call: token, longitude and latitude as strings, and the
        // joined code.
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .faceToFace(CommonArgs.ACCESSTOKEN, lon + "", lat + "", sb.toString())
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The dialog is dismissed before the status is checked, so it closes on
                        // both ok and failed replies.
                        JSONObject json = new JSONObject(jsonObject.toString());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if ("ok".equalsIgnoreCase(json.optString("status"))) {

                            // This local list shadows the field, so a reply with no people leaves
                            // the shown list and the current view untouched.
                            List<Personal> personalList = new ArrayList<>();
                            JSONArray array = json.optJSONArray("data");

                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // Each element maps id to id, rname to name and username to
                                    // rName. An icon URL is added only when imgUrl is set and the
                                    // storage config reports valid values.
                                    JSONObject obj = array.optJSONObject(i);
                                    Personal personal = new Personal();
                                    personal.setId(obj.optString("id"));
                                    personal.setName(obj.optString("rname"));
                                    personal.setrName(obj.optString("username"));
                                    String filename = obj.optString("imgUrl");
                                    if (!TextUtils.isEmpty(filename) && OOSConfig.isValuesValid()) {
                                        String imgUrl = "http://" + OOSConfig.bucket + "."
                                                + OOSConfig.endpoint + File.separator + filename;
                                        personal.setIconUrl(imgUrl);
                                    }
                                    personalList.add(personal);
                                }
                            }
                            // A successful but empty reply shows nothing and keeps the keypad;
                            // only a non-empty list moves on.
                            if (CollectionUtil.isNotEmpty(personalList)) {
                                FaceCreateWorkGroupActivity.this.personalList.clear();
                                FaceCreateWorkGroupActivity.this.personalList.addAll(personalList);
                                switchJoinGroupView(true);
                            }
                        } else {
                            ToastUtil.showMsgInCenterLong(FaceCreateWorkGroupActivity.this.mContext, "联网获取人员信息失败：" + json.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showMsgInCenterLong(FaceCreateWorkGroupActivity.this.mContext, "联网获取人员信息失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Background thread that owns myLooper and newPeopleHandler while polling runs. release quits
     * its looper and interrupts it.
     */
    private Thread newPeopleListThread;
    private Looper myLooper;
    /**
     * One poll sends the lookup again with the current code and location. On an ok reply it posts
     * the parsed list to mHandler as GET_SUCCESS_PERSON_LIST, then reschedules itself on
     * newPeopleHandler. Failed polls and non-ok replies post nothing, so the grid keeps its last
     * state.
     */
    Runnable cloudRunnable = new Runnable() {
        @Override
        public void run() {
            // Start of this run; used below to space runs two seconds apart.
            long startTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            for (String code : codeList) {
                sb.append(code);
            }
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ContactsApi.class)
                    .faceToFace(CommonArgs.ACCESSTOKEN, lon + "", lat + "", sb.toString())
                    .compose(RxUtil.<JsonObject>transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject json = new JSONObject(jsonObject.toString());
                            if ("ok".equalsIgnoreCase(json.optString("status"))) {

                                List<Personal> personalList = new ArrayList<>();
                                JSONArray array = json.optJSONArray("data");

                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.optJSONObject(i);
                                        Personal personal = new Personal();
                                        personal.setId(obj.optString("id"));
                                        personal.setName(obj.optString("rname"));
                                        personal.setrName(obj.optString("username"));
                                        String filename = obj.optString("imgUrl");
                                        if (!TextUtils.isEmpty(filename) && OOSConfig.isValuesValid()) {
                                            String imgUrl = "http://" + OOSConfig.bucket + "."
                                                    + OOSConfig.endpoint + File.separator + filename;
                                            personal.setIconUrl(imgUrl);
                                        }
                                        personalList.add(personal);
                                    }
                                }
                                // The list, possibly empty, goes through a Bundle; mHandler
                                // ignores empty lists.
                                Message msg = new Message();
                                msg.what = GET_SUCCESS_PERSON_LIST;
                                Bundle bundle = new Bundle();
                                // The cast holds because the list is an ArrayList, which is
                                // Serializable.
                                bundle.putSerializable(STR_PERSON_LIST, (Serializable) personalList);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors are swallowed. Rescheduling below does not depend on the reply,
                        // so polling continues after a failure.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
            //每2秒刷新一次人员列表
            long spentTime = System.currentTimeMillis() - startTime;
            // The next run is timed from when this run began, so runs start about every 2 seconds.
            // spentTime is the time already spent: if building and subscribing
            // took 300 ms, the next run is posted 1700 ms later; past 2000 ms it is posted at
            // once.
            if (spentTime > 2000) {
                newPeopleHandler.post(this);
            } else {
                newPeopleHandler.postDelayed(this, 2000 - spentTime);
            }
        }
    };
    /**
     * Created on newPeopleListThread inside getFacePeopleLoop, so cloudRunnable runs on that
     * thread. release clears its pending posts.
     */
    private Handler newPeopleHandler;

    /**
     * Posted on mHandler 500 ms after the join view appears. release removes it if it has not run
     * yet.
     */
    private final Runnable startLoopRunnable = new Runnable() {
        @Override
        public void run() {
            getFacePeopleLoop();
        }
    };

    private void getFacePeopleLoop() {
        // Polling is skipped only when both the online login flag and the network are absent.
        if (!CommonArgs.IS_ONLINE_LOGIN && !ConnectUtil.isNetworkConnected(mContext)) {
            return;
        }
        newPeopleListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread needs its own Looper so that newPeopleHandler, created on it, runs
                // cloudRunnable here; loop() blocks until release() quits myLooper.
                Looper.prepare();
                myLooper = Looper.myLooper();

                newPeopleHandler = new Handler();
                newPeopleHandler.post(cloudRunnable);

                Looper.loop();
            }
        });
        // Each call starts a new thread and overwrites newPeopleListThread and myLooper with the
        // new ones.
        newPeopleListThread.start();
    }

    /**
     * 加入工作组
     *
     * @param isJoin true 显示界面  false 隐藏
     */
    private void switchJoinGroupView(boolean isJoin) {
        // Records the view state before switching, so onBackPressed reads the current mode.
        isShowJoinView = isJoin;
        if (isJoin) {
            view_input_num.setVisibility(View.GONE);
            view_join_group.setVisibility(View.VISIBLE);

            // The join view echoes the four digits only when the code is complete.
            if (codeList.size() == CODE_LENGTH) {
                tv_join1.setText(codeList.get(0));
                tv_join2.setText(codeList.get(1));
                tv_join3.setText(codeList.get(2));
                tv_join4.setText(codeList.get(3));
            }
            // The adapter and a four-column vertical grid are set up on first show; later shows
            // only refresh the existing adapter.
            if (commonAdapter == null) {
                recycler_view.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
                // Each cell shows the person's name and a circle-cropped avatar loaded with Glide,
                // with icon_person as the placeholder and the error image.
                commonAdapter = new CommonAdapter<Personal>(mContext, Personal.class, R.layout.item_work_group_peron_black_bg) {
                    @Override
                    protected void convert(ViewHolder holder, Personal personal, int position) {
                        ImageView iv_icon = holder.getView(R.id.iv_icon);
                        TextView tv_name = holder.getView(R.id.tv_name);

                        tv_name.setText(personal.getName());

                        Glide.with(mContext).load(personal.getIconUrl())
                                .apply(new RequestOptions().transform(new GlideCircleTransform()).placeholder(R.mipmap.icon_person).error(R.mipmap.icon_person))
                                .into(iv_icon);
                    }
                };
                commonAdapter.setItems(personalList);
                recycler_view.setAdapter(commonAdapter);
            } else {
                // RecyclerView does not allow notifyDataSetChanged while it computes layout, so
                // the call is posted to run after the current pass.
                if (recycler_view.isComputingLayout()) {
                    recycler_view.post(new Runnable() {
                        @Override
                        public void run() {
                            commonAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    commonAdapter.notifyDataSetChanged();
                }
            }
            // Polling is scheduled half a second after every switch to the join view.
            mHandler.postDelayed(startLoopRunnable, 500);
        } else {
            // Hiding the join view does not stop polling by itself; onBackPressed calls release
            // before calling this.
            view_input_num.setVisibility(View.VISIBLE);
            view_join_group.setVisibility(View.GONE);
        }
    }

    /**
     * Created with the activity on the main thread, so it runs on the main looper and may touch
     * views. The poll thread reaches the UI only through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message closes a visible progress dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                // Replaces the shown list with a non-empty list and switches to the join view,
                // with the same effect as a successful one-shot lookup.
                case GET_SUCCESS_SWITCH:
                    List<Personal> personalList = (List<Personal>) msg.getData()
                            .getSerializable(STR_PERSON_LIST);
                    if (CollectionUtil.isNotEmpty(personalList)) {
                        FaceCreateWorkGroupActivity.this.personalList.clear();
                        FaceCreateWorkGroupActivity.this.personalList.addAll(personalList);
                        switchJoinGroupView(true);
                    }
                    break;
                // Polled lists update the grid in place without switching views.
                case GET_SUCCESS_PERSON_LIST:
                    List<Personal> list = (List<Personal>) msg.getData().getSerializable(STR_PERSON_LIST);
                    if (CollectionUtil.isNotEmpty(list)) {
                        // allShown stays true only when every incoming id is already shown. The list
                        // is replaced only when someone new appears; members who merely drop out
                        // do not cause a refresh. With A, B, C shown, a reply of A, B changes
                        // nothing, while A, D replaces the list with A, D.
                        boolean allShown = true;
                        for (Personal p : list) {
                            boolean found = false;
                            for (Personal shown : FaceCreateWorkGroupActivity.this.personalList) {
                                if (p.getId().equals(shown.getId())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {//有新成员
                                allShown = false;
                                break;
                            }
                        }

                        if (!allShown) {
                            FaceCreateWorkGroupActivity.this.personalList.clear();
                            FaceCreateWorkGroupActivity.this.personalList.addAll(list);
                            if (recycler_view.isComputingLayout()) {
                                recycler_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        commonAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                // Appends the current content of strErr to the failure text.
                case GET_FAIL_PERSON_LIST:
                    ToastUtil.showMsgInCenterLong(mContext, "联网获取人员信息失败：" + strErr.toString());
                    break;
            }
        }
    };

    /**
     * 保存建群的本地系统消息并发送广播
     */
    private void saveLocalSysMsg() {
        // Returns quietly when there is no group.
        if (workGroup == null) {
            return;
        }
        // The system message is keyed to the group accid and timestamped now. It shows its time
        // and uses user type 2 and LOCAL_SYS_MSG.
        ChatMessage sysMsgLast = new ChatMessage();
        sysMsgLast.setId(UUID.randomUUID().toString());
        sysMsgLast.setBasicId(workGroup.getAccid());
        sysMsgLast.setShowTime(true);
        sysMsgLast.setTime(System.currentTimeMillis());
        sysMsgLast.setUserType(2);
        sysMsgLast.setMsgContentType(ChatMessageDef.LOCAL_SYS_MSG);
        StringBuilder sb = new StringBuilder();
        for (String code : codeList) {
            sb.append(code);
        }
        // The text says the user started the chat and that nearby people can join with the code,
        // for example 7039.
        sysMsgLast.setContent("你发起了聊天，身边的人可通过数字" + sb.toString() + "加入");

        // The chat entry uses accid as its id and workId as its chat id, and holds the system
        // message as its last message.
        ChatBasic basic = new ChatBasic();
        basic.setId(workGroup.getAccid());
        basic.setName(workGroup.getName());
        basic.setChatid(workGroup.getWorkId());
        basic.setType(ChatActivity.TEAM);
        basic.setTime(String.valueOf(System.currentTimeMillis()));
        basic.setLastChatMessage(sysMsgLast);
        // The chat entry is saved before the message, both through ChatDatabase DAOs.
        ChatDatabase.getInstance(getApplicationContext()).chatBasicDao().saveAndUpdateBasicFromDb(basic);
        ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().saveOrUpdateMessage(sysMsgLast);

        // The broadcast carries the saved message under the key "ChatMessage" with
        // ChatActivity.BROADCAST_ACTION.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(ChatActivity.BROADCAST_ACTION);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChatMessage", sysMsgLast);
        broadcastIntent.putExtras(bundle);
        sendBroadcast(broadcastIntent);
    }

    /**
     * Back from the join view returns to an empty keypad, and back from the keypad closes the
     * activity. Polling stops in both cases.
     */
    @Override
    public void onBackPressed() {
        release();
        if (isShowJoinView) {
            codeList.clear();
            // With codeList empty, this shows all four placeholders and hides every digit.
            refreshCodeView();
            switchJoinGroupView(false);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops here too, which covers a destroy that was not preceded by a back press.
        release();
        //本Activity内的网络请求，可在此取消
        if (mCompositeDisposable != null && (!mCompositeDisposable.isDisposed())) {
            // Disposing cancels every request subscription still held, so no reply callback runs
            // against the destroyed activity.
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Tears down polling: it removes a pending start, quits the poll looper so Looper.loop returns
     * and the thread can end, interrupts the thread if it is alive, and drops queued polls. Each
     * step checks its state first, so calling it with nothing running does nothing.
     */
    public void release() {
        mHandler.removeCallbacks(startLoopRunnable);
        // quit ends loop() on the poll thread. Clearing the reference makes a second release skip
        // this step.
        if (myLooper != null) {
            myLooper.quit();
            myLooper = null;
        }
        // The interrupt reaches only a thread that is still running; the reference is dropped
        // either way.
        if (newPeopleListThread != null) {
            if (newPeopleListThread.isAlive()) {
                newPeopleListThread.interrupt();
            }
            newPeopleListThread = null;
        }
        // The handler itself is kept; this clears any polls still queued on it.
        if (newPeopleHandler != null) {
            newPeopleHandler.removeCallbacksAndMessages(null);
        }
    }
}
