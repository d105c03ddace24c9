/*
 * Title-less success dialog on success_dialog_layout. The two- and three-argument constructors
 * fill the info line with a wait time in seconds, and the three-argument one also sets the tip
 * text to a query-sent message.
 */
package com.garralin.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.garralin.core.R;

public class CloudSuccessDialog extends Dialog {
    /**
     * Both views stay null with the one-argument constructor; success_tips is only looked up by
     * the three-argument one.
     */
    private TextView success_dialog_info;
    private TextView success_tips;

    public CloudSuccessDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        setContentView(R.layout.success_dialog_layout);
    }


    public CloudSuccessDialog(Context context,String returnResultTime){
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        setContentView(R.layout.success_dialog_layout);
        success_dialog_info = findViewById(R.id.success_dialog_info);
        success_dialog_info.setText(getDialogInfo(returnResultTime));
    }

    public CloudSuccessDialog(Context context,String returnResultTime,int type){
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        setContentView(R.layout.success_dialog_layout);
        success_tips = findViewById(R.id.yun);
        success_dialog_info = findViewById(R.id.success_dialog_info);
        success_dialog_info.setText(getDialogInfo(returnResultTime));
        success_tips.setText("查询请求发送成功");
    }

    /**
     * A null or empty time falls back to 15 seconds; "30" yields "30秒左右查询结果将发送到您的手机". The value is
     * inserted as given, without a numeric check.
     */
    private String getDialogInfo(String returnResultTime){
        if(returnResultTime != null && !returnResultTime.equals("")){
            return returnResultTime+"秒左右查询结果将发送到您的手机";
        }else{
            return "15秒左右查询结果将发送到您的手机";
        }

    }

}
