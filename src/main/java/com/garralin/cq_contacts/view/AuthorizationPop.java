/*
 * Shows a full-screen, half-transparent popup that asks the user to authorize a login request read
 * from a scanned QR code. The constructor finds the views, wires the clicks, and then fills the
 * icon and app name from the parsed JSON. Confirm runs auth(), which fetches an activation code on
 * a worker thread and reports back on the UI thread. On success refreshAuthRightView() replaces
 * the buttons with the code and a copy link, and copy puts the code on the clipboard. The worker
 * thread and the UI thread share codeBuf and strErr.
 */
package com.garralin.cq_contacts.view;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garralin.base.CommonArgs;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ThreadUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.HttpBaseResponse;
import com.garralin.landprotect_cq.util.ProgressDilogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码授权登录
 */
public class AuthorizationPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ViewGroup rootView;
    private View titleBack;
    private TextView titleTv;

    private ImageView iv_icon;      // logo图标
    private ImageView iv_auth_right;        // 授权对勾图片
    private TextView tv_tips;               // 提示语
    private TextView tv_name;               // 软件名
    private View view_bottom_btn;        // 取消/确认按钮的ui布局
    private Button btn_cancel;          // 取消
    private Button btn_confirm;         // 确认
    private TextView tv_code;        // 激活码内容
    private TextView tv_copy;        // 复制激活码

    private ProgressDialog mProgressDialog;
    private JSONObject object;              // 解析后的二维码
    private String appname;                 // 软件名称
    private String appkey;                  // 软件标识码
    private String appIcon;                 // 授权图标
    private String machinecode;             // 授权机器码

    /**
     * The order matters because bindClick() and initData() use the views that initView() looks up.
     */
    public AuthorizationPop(Context context, JSONObject object) {
        super(context);
        this.context = context;
        this.object = object;
        initView();
        bindClick();
        initData();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied; the popup's size comes from the setWidth/setHeight calls below.
        rootView = (ViewGroup) inflater.inflate(R.layout.pop_authorization_layout, null);
        titleBack = rootView.findViewById(R.id.title_back);
        titleTv = rootView.findViewById(R.id.title_tv);
        titleTv.setText("扫码授权");

        iv_icon = rootView.findViewById(R.id.iv_icon);
        iv_auth_right = rootView.findViewById(R.id.iv_auth_right);
        tv_tips = rootView.findViewById(R.id.tv_tips);
        tv_name = rootView.findViewById(R.id.tv_name);
        view_bottom_btn = rootView.findViewById(R.id.view_bottom_btn);
        btn_cancel = rootView.findViewById(R.id.btn_cancel);
        btn_confirm = rootView.findViewById(R.id.btn_confirm);
        tv_code = rootView.findViewById(R.id.tv_code);
        tv_copy = rootView.findViewById(R.id.tv_copy);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);// 设置popWindow获取焦点，返回键消失
        // 设置popwindow背景颜色为半透明
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    // 绑定事件
    private void bindClick() {
        titleBack.setOnClickListener(this);
        iv_icon.setOnClickListener(this);
        iv_auth_right.setOnClickListener(this);
        tv_tips.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        view_bottom_btn.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back, cancel, confirm and copy ids do anything. Clicks on the other bound views
        // (icon, tick, tips, name, button panel, code) match no branch and are ignored.
        int id = v.getId();
        if (id == R.id.title_back) {            // 返回上一级
            dismiss();
        } else if (id == R.id.btn_cancel) {     // 取消
            dismiss();
        } else if (id == R.id.btn_confirm) {    // 确认
            auth();
        } else if (id == R.id.tv_copy) {        // 复制
            // codeBuf stays empty until auth succeeds, so a copy before that is skipped by the
            // isEmpty check.
            String clipTxt = codeBuf.toString();
            if (!TextUtils.isEmpty(clipTxt)) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip gets a null label; only the code text matters here.
                ClipData clip = ClipData.newPlainText(null, clipTxt);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showMsg(context, "已复制到粘贴板");
            }
        }
    }

    /**
     * getString throws JSONException when a key is missing. The catch then shows the error and
     * returns early, so the icon, tips and name are never set, and every field from the failing
     * key onward stays null.
     */
    private void initData() {
        try {
            appname = object.getString("appname");
            appIcon = object.getString("appIcon");
            appkey = object.getString("appkey");
            machinecode = object.getString("machinecode");
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showMsgInCenterLong(context, "解析二维码失败：" + e.getMessage());
            return;
        }

        // If appIcon is empty, no image is loaded and iv_icon keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(appIcon)) {
            Glide.with(context)
                    .load(appIcon)
                    .into(iv_icon);
        }
        tv_tips.setText("是否授权登录？");
        // For example, appname "Foo" is shown as 【Foo】.
        tv_name.setText("【" + appname + "】");
    }

    /**
     * The worker thread in auth() fills these two buffers and the UI-thread callback reads them.
     * StringBuffer's methods are synchronized, and the UI read happens only after the worker has
     * finished appending.
     */
    private StringBuffer strErr = new StringBuffer();
    private StringBuffer codeBuf = new StringBuffer();
    /**
     * The progress dialog is created once and reused on later clicks. Each run asks the server for
     * the activation code off the UI thread (the code into codeBuf, a failure into strErr), then
     * closes the dialog and shows the code or the error back on the UI thread.
     */
    private void auth() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDilogUtil.getProgressDialog(context);
        }
        mProgressDialog.setTitle("请稍候...");
        mProgressDialog.show();
        ThreadUtil.runOnSubThreadC(new Runnable() {
            @Override
            public void run() {
                // Both buffers are cleared at the start of each run. Without this, a second
                // confirm would append the new code or error after the old one.
                codeBuf.setLength(0);
                strErr.setLength(0);
                try {
                    // blockingFirst() blocks this worker thread until the first response arrives.
                    // A network or parse error is rethrown as an exception and caught below.
                    HttpBaseResponse response = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                            .create(ContactsApi.class).oauthApp(appkey, machinecode).blockingFirst();
                    // The status check ignores case, so "ok" and "Ok" also count as success. The
                    // data element is read as a plain string.
                    if ("OK".equalsIgnoreCase(response.getStatus())) {
                        codeBuf.append(response.getData().getAsString());
                    } else {
                        strErr.append(response.getMessage());
                    }
                } catch (Exception e) {
                    // If the exception has no message, StringBuffer appends the text "null", so
                    // the toast reads 授权失败：null.
                    strErr.append(e.getMessage());
                }

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both checks are needed: the dialog may already be gone, and dismissing
                        // only when it is showing avoids calling dismiss on a hidden dialog.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Success is judged by whether codeBuf has text, not by the status. An OK
                        // response whose data is an empty string therefore takes the failure
                        // branch, and strErr is empty.
                        if (codeBuf.length() > 0) {
                            refreshAuthRightView();
                        } else {
                            ToastUtil.showMsgInCenterLong(context, "授权失败：" + strErr);
                        }
                    }
                });
            }
        });
    }

    /**
     * 刷新UI界面
     */
    private void refreshAuthRightView() {
        // Hiding view_bottom_btn removes the cancel and confirm buttons, so auth cannot be started
        // again from this popup once a code is shown.
        iv_auth_right.setVisibility(View.VISIBLE);
        tv_tips.setText("请将下面的“激活码”输入");
        view_bottom_btn.setVisibility(View.GONE);
        tv_code.setVisibility(View.VISIBLE);
        tv_code.setText(codeBuf.toString());
        tv_copy.setVisibility(View.VISIBLE);
    }
}
