/*
 * Binds one member row: name, role, post and a circular photo, plus a message icon for starting a
 * chat. Tapping the icon opens a one-to-one chat when the member has a chat account id; otherwise
 * it shows a dialog that can lead to sharing an invitation link as plain text through the system
 * chooser. The context passed in is used for image loading, toasts, the dialog and starting
 * activities, and the dialog code casts it to Activity.
 */
package com.garralin.cq_contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.garralin.cq_contacts.view.OnlineToOffDialog;

/**
 * 工作组成员机构目录
 */

public class MemberViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivProfilePhoto;
    private TextView tvRname;
    private TextView tvRole;
    private TextView tvPost;
    private ImageView ivMessage; //进入聊天
    /**
     * Must be an Activity, since inviteSinglePerson casts it to one to read the screen width.
     */
    private Context mContext;

    public MemberViewHolder(View itemView,Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ivProfilePhoto = itemView.findViewById(R.id.iv_profile_photo);
        tvRname = itemView.findViewById(R.id.tv_rname);
        tvRole = itemView.findViewById(R.id.tv_role);
        tvPost = itemView.findViewById(R.id.tv_post);
        ivMessage = itemView.findViewById(R.id.iv_iv_message);
    }

    public void update(final Personal personal) {
        tvRname.setText(personal.getName());
        tvRole.setText(personal.getZhuanBanRole());
        tvPost.setText(personal.getPost());

        Glide.with(mContext).load(personal.getIconUrl())
                .apply(new RequestOptions().transform(new GlideCircleTransform())
                        .placeholder(R.mipmap.icon_colleague)
                        .error(R.mipmap.icon_colleague)
                ).into(ivProfilePhoto);

        // An empty role hides the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(personal.getZhuanBanRole())){
            tvRole.setVisibility(View.GONE);
        }else {
            tvRole.setVisibility(View.VISIBLE);
        }

        // The message icon is hidden on the signed-in user's own row; getId must not return null
        // here.
        if (personal.getId().equals(CommonArgs.USERID)){
            ivMessage.setVisibility(View.GONE);
        }else {
            ivMessage.setVisibility(View.VISIBLE);
        }
        // A fresh listener is set on every bind so the click always acts on the person currently
        // shown in this recycled holder.
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing account id, including the literal text "null", is treated as not
                // reachable by chat, so the invite flow runs instead of opening the chat.
                if (TextUtils.isEmpty(personal.getAccid())||"null".equals(personal.getAccid())){
                    inviteSinglePerson(personal);
                }else {
                    // 1: single chat
                    ChatActivity.start(mContext,ChatActivity.P2P, personal,null);
                }

            }
        });

    }

    private void inviteSinglePerson(final Personal personal) {

        // Offline login and no network each stop with a toast before any dialog is shown.
        if (!CommonArgs.IS_ONLINE_LOGIN) { //离线模式
            ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");//离线登陆不可用
            return;
        }
        if (!ConnectUtil.isNetworkConnected(mContext)) { //检查网络连接
            ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        final OnlineToOffDialog dialog = new OnlineToOffDialog(mContext, "无法发送消息！",
                "对方版本过低或还未使用本软件");
        dialog.show();
        // The dialog window is widened to the full display width after show().
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setLeftButtonText("知道了");
        dialog.setRightButtonText("邀请使用");
        dialog.setOnOnlineToOfflineClickListener(new OnlineToOffDialog.OnOnlineToOfflineClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dialog.dismiss();
                sendInvite(personal);
            }
        });
    }

    private void sendInvite(Personal personal) {
        // Connectivity and login are checked again because either may change while the dialog is
        // open.
        if (!ConnectUtil.isNetworkConnected(mContext)) { //检查网络连接
            ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        if (!CommonArgs.IS_ONLINE_LOGIN) { //离线模式
            ToastUtil.showMsg(mContext,"离线登录状态，不支持使用该功能!");//离线登陆不可用
            return;
        }
        // The message is the host app name inside a fixed Chinese sentence, followed by a download
        // link.
        String inviteContent = "我正在使用" + mContext.getString(R.string.host_app_name)
                + "，功能很强大，您也来看看吧！"
                + "https://download.example:5443//static/html/download.html?proId=cqygb-tzz-zs";

        shareLink(inviteContent);
    }

    private void shareLink(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareSubject = "f分享";

        intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser lets the user pick which app shares the text; it is started from mContext.
        Intent chooser = Intent.createChooser(intent, "分享");
        mContext.startActivity(chooser);
    }


}
