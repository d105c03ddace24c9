/*
 * Lists the locally stored messages of one category, newest first. The "msg_type" intent extra
 * picks the category: 2 or 3. initData reads all messages from GwMessageManager, filters them by
 * keywords in their content, converts them to GwMessage, sorts them with MyComparator and hands
 * them to TaskAssignAdapter. An empty result shows a placeholder image instead. initData runs on
 * creation, on pull-to-refresh and on each "new.msg" broadcast. Tapping an unread item marks it
 * read, and back then returns RESULT_OK with "is_refresh" so the caller can update its counts.
 */
package com.garralin.cq_contacts.ui;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.util.CollectionUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.TaskAssignAdapter;
import com.garralin.cq_contacts.bean.GwMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskAssignActivity extends SimpleActivity {
    private TextView title;
    private ImageView noneIv;//显示没有任务信息
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TaskAssignAdapter adapter;
    private ContentResolver sysMsgResolver;
    private SysTaskBroadcastReceiver mSysTaskBroadcastReceiver;

    // UI的消息类型
    private int msgType;

    /**
     * The single list instance the adapter shows. initData clears and refills it in place, and
     * item clicks index into it by adapter position.
     */
    private List<GwMessage> dbMessageList = new ArrayList<GwMessage>();

    // 表示消息是否进行过处理, 返回时是否需要通知刷新
    private boolean mNeedFreshNum = false;

    private StringBuffer strErr = new StringBuffer();

    private static final String AUTHORITY = "com.garralin.GwMessageProvider";
    private static final Uri gwSysMsg = Uri.parse("content://" + AUTHORITY + "/GwMessage");
    private static final Uri updateIsHandle = Uri.parse("content://" + AUTHORITY + "/GwMessage/Update/1");

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initView();
        initData();
        registReceiver();
    }

    private void initView() {
        title = findViewById(R.id.title_tv);
        noneIv = findViewById(R.id.activity_task_assign_none);
        swipeRefreshLayout = findViewById(R.id.activity_task_assign_refresh);
        swipeRefreshLayout.setColorSchemeColors(mContext.getResources().getColor(R.color.blue), mContext.getResources().getColor(R.color.camera_progress_three), mContext.getResources().getColor(R.color.red));
        recyclerView = findViewById(R.id.activity_task_assign_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator stops right away. The reload happens in the same call
                // through initData.
                swipeRefreshLayout.setRefreshing(false);
                initData();
            }
        });
        adapter = new TaskAssignAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TaskAssignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only the first tap on an unread item marks it. The in-memory flag changes before
                // the manager call, so if the update fails an error shows but the row stays marked
                // until the next reload. The detail screen opens on every tap.
                if (!dbMessageList.get(pos).isHandled) {
                    dbMessageList.get(pos).isHandled = true;
                    adapter.notifyDataSetChanged();
                    mNeedFreshNum = true;
                    // 点击修改该项消息状态为已读, 传递的是消息ID
                    setMsgIsHandle(dbMessageList.get(pos).id);
                }
                MessageDetailActivity.activityStart(mContext, dbMessageList.get(pos));
            }
        });
    }

    private List<GwMessage> loadTaskMsg() {
        // Returns null when the manager has no messages. Type 2 keeps messages whose content
        // contains none of the three keywords; type 3 keeps those containing at least one.
        // Messages with empty content, and any msgType other than 2 or 3, add nothing to the list.
        List<Message> list = GwMessageManager.getInstance().getAllMessage();
        if (CollectionUtil.isNotEmpty(list)) {
            List<GwMessage> gwMessages = new ArrayList<>();
            for (Message message : list) {
                if (msgType == 2 && !TextUtils.isEmpty(message.content)) {
                    if (message.content.contains("线索任务") || message.content.contains("汇总统计") || message.content.contains("巡查任务")) {
                        continue;
                    }
                    GwMessage gwMessage = new GwMessage();
                    gwMessage.id = message.id;
                    gwMessage.bizId = message.taskBizId;
                    gwMessage.title = message.title;
                    gwMessage.content = message.content;
                    gwMessage.time = message.senddate;
                    gwMessage.isHandled = message.isHandle == 1;
                    gwMessages.add(gwMessage);
                } else if (msgType == 3 && !TextUtils.isEmpty(message.content)) {
                    if (!message.content.contains("线索任务") && !message.content.contains("汇总统计") && !message.content.contains("巡查任务")) {
                        continue;
                    }
                    GwMessage gwMessage = new GwMessage();
                    gwMessage.id = message.id;
                    gwMessage.bizId = message.taskBizId;
                    gwMessage.title = message.title;
                    gwMessage.content = message.content;
                    gwMessage.time = message.senddate;
                    gwMessage.isHandled = message.isHandle == 1;
                    gwMessages.add(gwMessage);
                }
            }
            return gwMessages;
        }
        return null;
    }

    // 设置该消息已读信息
    private void setMsgIsHandle(String msgId) {
        // The manager returns false when it cannot update the message; that case shows an error
        // message.
        boolean success = GwMessageManager.getInstance().setMessageIsRead(msgId);
        if (!success) {
            showSimpleErrorMsg("更新任务里面消息状态错误!");
        }
    }

    private void initData() {
        // msgType is re-read from the intent on each reload and defaults to 0. With 0 the title is
        // not set, loadTaskMsg adds nothing and the placeholder shows.
        msgType = getIntent().getIntExtra("msg_type", 0);
        if (msgType == 2) {
            title.setText("工作任务消息");
        } else if (msgType == 3) {
            title.setText("巡查任务消息");
        }
        List<GwMessage> list = loadTaskMsg();
        dbMessageList.clear();
        if (list != null) {
            dbMessageList.addAll(list);
        }

        // The field is always initialized, so this check always passes and the list is sorted and
        // rebound on every reload.
        if (dbMessageList != null) {
            MyComparator comparator = new MyComparator();
            Collections.sort(dbMessageList, comparator);
            adapter.setDatas(dbMessageList);
        }
        if (CollectionUtil.isEmpty(dbMessageList)) {
            noneIv.setVisibility(View.VISIBLE);
        } else {
            noneIv.setVisibility(View.GONE);
        }
    }

    // 消息比较器, 按时间倒序
    class MyComparator implements Comparator<GwMessage> {
        @Override
        public int compare(GwMessage c1, GwMessage c2) {
            // The comparator strips "-", spaces and ":" and compares the remaining strings in
            // reverse order. For example, "10:05" and "09:30" become "1005" and "0930", so "10:05"
            // is listed first. The ordering matches time order only for zero-padded, fixed-width
            // timestamps, and time must be non-null.
            String time1 = c1.time.replace("-", "").replace(" ", "").replace(":", "");
            String time2 = c2.time.replace("-", "").replace(" ", "").replace(":", "");
            return time2.compareTo(time1);
        }
    }

    private void registReceiver() {
        // The null check stops a second registration. unregistReceiver sets the field back to
        // null, so a repeated call does nothing.
        if (mSysTaskBroadcastReceiver == null) {
            mSysTaskBroadcastReceiver = new SysTaskBroadcastReceiver();
            registerReceiver(mSysTaskBroadcastReceiver, new IntentFilter("new.msg"));
        }
    }

    private void unregistReceiver() {
        if (mSysTaskBroadcastReceiver != null) {
            unregisterReceiver(mSysTaskBroadcastReceiver);
            mSysTaskBroadcastReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the title back button and the system back key come here. The result with
        // "is_refresh" is set only when at least one item was marked read; otherwise default back
        // handling runs and no result is set.
        if (mNeedFreshNum) { // 需要刷新, 通知上一界面
            Intent intent = new Intent();
            intent.putExtra("is_refresh", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregistReceiver();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_assign;
    }

    /**
     * 接收通知信息变化
     */
    public class SysTaskBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a handler runs on the main thread, so initData can
            // touch the views directly.
            initData();
        }
    }
}
