/*
 * Shows a list of people handed in through the launching Intent, lets the user tick them one by
 * one or all at once, and on send opens the system share chooser with a fixed invitation text plus
 * a download link. The `personalList` is shared by reference with the adapter, so the chosen flags
 * set here are the same ones the adapter draws. Once a share is launched, `isShareSucces` makes
 * the activity finish the next time it stops. The skip action stores the current time in shared
 * preferences under a per-user key.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.InviteRecyAdapter;
import com.garralin.cq_contacts.bean.Personal;

import java.util.ArrayList;
import java.util.List;

public class InviteChooseActivity extends Activity {

    /**
     * Passed as the first string argument to `SharedPrefrencesUtil.saveData` when skipping; public
     * so other code can look up the stored value.
     */
    public static final String SKIP_INVITE = "SKIP_INVITE";

    /**
     * Appended to `CommonArgs.USERID` to make the skip key, so each user gets a separate
     * timestamp.
     */
    public static final String SKIP_DATE = "SKIP_DATE";

    private Context mContext;

    private TextView tv_close;

    private TextView tv_skip;

    private TextView tv_dep_name;

    private ImageView iv_all_choose;

    private RecyclerView recycler_view;

    private Button btn_send;

    private InviteRecyAdapter adapter;

    /**
     * Replaced in `onCreate` by the "list" extra, and the adapter is built on that same list.
     */
    private List<Personal> personalList = new ArrayList<Personal>();

    private StringBuffer strErr = new StringBuffer();

    /**
     * Appended unchanged to the invitation text in both share paths.
     */
    private StringBuffer urlBuf = new StringBuffer("https://download.example:5443//static/html/download.html?proId=cqygb-tzz-zs");

    private ProgressDialog progressDialog;

    private static final int INVITE_SUCCESS = 1;

    private static final int INVITE_FAIL = 2;

    /**
     * Read from the "needWarn" extra; it decides whether the skip button is shown.
     */
    private boolean mNeedWarn;

    // five days in milliseconds
    public static final long SKIP_GAP = 1000 * 60 * 60 * 24 * 5;

    /**
     * Both branches dismiss the progress dialog first if it is showing; success then shares, and
     * failure toasts whatever `strErr` holds.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INVITE_SUCCESS:
                    // Setting the flag before sharing makes `onStop` finish this screen once the
                    // chooser covers it.
                    isShareSucces = true;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    String shareTxt = "我正在使用国土调查云，功能很强大，您也来看看吧！" + urlBuf.toString();
                    shareLink(shareTxt);
                    break;
                case INVITE_FAIL:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showMsgInCenterLong(mContext, "邀请失败：" + strErr.toString());
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_choose);
        mContext = this;
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // The Intent must carry extras. Without them `getExtras` returns null and this line throws
        // a NullPointerException.
        personalList = (List<Personal>) data.getSerializable("list");
        mNeedWarn = data.getBoolean("needWarn");
        initUI();
        initClick();
        // Cleared on create, so only a share launched by this instance can trigger the finish in
        // `onStop`.
        isShareSucces = false;
    }

    private boolean isShareSucces;

    @Override
    protected void onStop() {
        super.onStop();

        // After a share has been launched, leaving the screen closes it, so returning does not
        // show the picker again.
        if (isShareSucces) {
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void initUI() {
        tv_close = findViewById(R.id.tv_close);
        tv_skip = findViewById(R.id.tv_skip);
        tv_dep_name = findViewById(R.id.tv_dep_name);
        // The header shows the first entry's `getDepId`. With an empty list it shows a blank
        // instead of indexing past the end.
        tv_dep_name.setText(personalList.size() > 0 ? personalList.get(0).getDepId() : "");
        iv_all_choose = findViewById(R.id.iv_all_choose);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        btn_send = findViewById(R.id.btn_send);
        if (mNeedWarn) {
            tv_skip.setVisibility(View.VISIBLE);
        } else {
            tv_skip.setVisibility(View.GONE);
        }

    }

    private void initClick() {
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteChooseActivity.this.finish();
            }
        });

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipInvite();
                InviteChooseActivity.this.finish();

            }
        });

        iv_all_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the select-all state, copies it to every entry, then redraws all rows,
                // since rows can't see the flag change otherwise.
                iv_all_choose.setSelected(!iv_all_choose.isSelected());
                if (iv_all_choose.isSelected()) {
                    for (Personal p : personalList) {
                        p.setChosen(true);
                    }
                } else {
                    for (Personal p : personalList) {
                        p.setChosen(false);
                    }
                }

                adapter.notifyDataSetChanged();

            }
        });

        adapter = new InviteRecyAdapter(mContext, personalList);

        adapter.setOnItemClickListener(new InviteRecyAdapter.OnItemClickListener() {
            @Override
            public void onSelect(View v, int pos, boolean isSelect) {
                // Select-all turns on only if every entry is now chosen. For example, with three
                // entries and two chosen, choosing the third sets it, while unticking any entry
                // clears it.
                personalList.get(pos).setChosen(isSelect);
                if (isSelect) {
                    iv_all_choose.setSelected(true);
                    for (Personal p : personalList) {
                        if (!p.isChosen()) {
                            iv_all_choose.setSelected(false);
                            break;
                        }
                    }
                } else {
                    iv_all_choose.setSelected(false);
                }
            }
        });

        recycler_view.setAdapter(adapter);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInvite();
            }
        });

    }


    private void sendInvite() {
        // The checks run in order: the network check first, then the online-login check. Either
        // one failing shows a toast and stops before anything is shared.
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }
        // Only entries whose chosen flag is set are gathered. If none are chosen, the user is
        // asked to pick at least one.
        List<Personal> personals =new ArrayList<>();
        for (Personal p : personalList) {
           if(p.isChosen()){
               personals.add(p);
           }
        }
        if (personals.size()>0) {
            // Builds a comma-joined id list and drops the trailing comma, so ids 7 and 9 give
            // "7,9".
            StringBuffer ids=new StringBuffer();
            for (Personal p : personals) {
                ids.append(p.getId()).append(",");
            }
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
            isShareSucces = true;
            String shareTxt = "我正在使用国土调查云，功能很强大，您也来看看吧！" + urlBuf.toString();
            shareLink(shareTxt);
        } else {
            ToastUtil.showMsgInCenterShort(mContext, "请至少选择一个用户");
        }


    }


    /**
     * Sends plain text through `ACTION_SEND`, wrapped in a chooser so the user picks the target
     * app each time.
     */
    private void shareLink(String shareText) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "f分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent = Intent.createChooser(shareIntent, "分享");
        mContext.startActivity(shareIntent);

    }


    private void skipInvite() {
        // Stores the current time in milliseconds under `USERID + SKIP_DATE`. For example, user
        // "u1" gets the key "u1SKIP_DATE".
        SharedPrefrencesUtil.saveData(mContext, SKIP_INVITE, CommonArgs.USERID + SKIP_DATE, System.currentTimeMillis());
    }
}
