/*
 * Shows one GwMessage passed through the intent: its title in the toolbar, its time formatted as
 * text, a type icon and its content. activityStart bundles the message under the key "message";
 * getLayout supplies the layout and onViewCreated reads the message back and fills the views.
 */
package com.garralin.cq_contacts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.base.SimpleActivity;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.GwMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 信息  详情
 */
public class MessageDetailActivity extends SimpleActivity {
    private TextView tv_time, tv_content;
    private ImageView iv_flag;
    private Button btn_oper;
    /**
     * 24-hour pattern with seconds, using the default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private GwMessage message;

    public static void activityStart(Context context, GwMessage message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Throws NullPointerException when the activity is started without extras; activityStart
        // always supplies them.
        message = (GwMessage) getIntent().getExtras().getSerializable("message");

        TextView tv_title = findViewById(R.id.title_tv);
        tv_title.setTextSize(16);
        tv_title.setText(message.title);

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.this.onBackPressed();
            }
        });

        tv_time = findViewById(R.id.activity_message_detail_tv_time);
        iv_flag = findViewById(R.id.activity_message_detail_iv);
        tv_content = (TextView) findViewById(R.id.activity_message_detail_tv_content);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_oper = findViewById(R.id.activity_message_detail_oper);

        // The time string is parsed to epoch milliseconds and formatted with sdf.
        long timeLong = StringUtil.getLong(message.time);
        tv_time.setText(sdf.format(new Date(timeLong)));

        // Types 1 and 4 get distinct icons; any other type keeps the layout's default image.
        switch (message.type) {
            case 1:
                iv_flag.setImageResource(R.mipmap.icon_message_mass);
                break;
            case 4:
                iv_flag.setImageResource(R.mipmap.icon_message_single);
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(message.content)) {
            tv_content.setText("");
        } else {
            // Each full-width comma becomes a line break, so "a，b" shows on two lines.
            tv_content.setText(message.content.replace("，", "\n"));
        }

        // The button is hidden and its listener does nothing.
        btn_oper.setVisibility(View.GONE);
        btn_oper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
