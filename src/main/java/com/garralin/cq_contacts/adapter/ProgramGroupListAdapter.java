/*
 * Shows team members from a Personal list as item_contacts_team_member rows in a RecyclerView,
 * with name, role badge, post, department id and a circular Glide avatar. Tapping a row passes the
 * bound Personal to the OnItemClickListener, if one is set. updateData swaps the held list and
 * rebinds all rows. A private invite path runs in steps. inviteSinglePerson checks the login mode
 * and the network, then shows an OnlineToOffDialog. Its right button calls sendInvite, which
 * checks again and opens the system share chooser through shareLink.
 */
package com.garralin.cq_contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.garralin.cq_contacts.view.OnlineToOffDialog;

import java.util.List;

/**
 * 项目群中专办组成员的 Adapter
 */
public class ProgramGroupListAdapter extends RecyclerView.Adapter<ProgramGroupListAdapter.ProgramGroupHolder> {
    
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied; null yields zero rows.
     */
    private List<Personal> list;
    /**
     * May remain null; the row listener checks it, so taps before setOnItemClickListener do
     * nothing.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ProgramGroupListAdapter(Context context, List<Personal> mPersonalArrayList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = mPersonalArrayList;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every row is rebound.
     */
    public void updateData(List<Personal> mPersonalArrayList) {
        list = mPersonalArrayList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ProgramGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_contacts_team_member, parent, false);
        return new ProgramGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramGroupHolder holder, final int position) {
        // No null check is needed here: getItemCount returns 0 for a null list, so a bind only
        // happens with a valid index.
        Personal personal = list.get(position);
        holder.tvRname.setText(personal.getName());
        holder.tvRole.setText(personal.getZhuanBanRole());
        holder.tvPost.setText(personal.getPost());
        holder.tvOrganizationName.setText(personal.getDepId());
        // Uses the colleague icon as both placeholder and error image, so a missing or failing URL
        // still shows an avatar.
        Glide.with(mContext).load(personal.getIconUrl())
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform())
                        .placeholder(R.mipmap.icon_colleague)
                        .error(R.mipmap.icon_colleague)).into(holder.ivProfilePhoto);

        // Badge mapping: a null or empty role hides it, 组长 is yellow, 副组长 is green, and any other
        // role is blue. Visibility is set in both branches because recycled holders keep the last
        // row's state.
        if (TextUtils.isEmpty(personal.getZhuanBanRole())) {
            holder.tvRole.setVisibility(View.GONE);
        } else {
            holder.tvRole.setVisibility(View.VISIBLE);
            if ("组长".equals(personal.getZhuanBanRole())) {
                holder.tvRole.setBackgroundResource(R.drawable.bg_yellow_r20);
            } else if ("副组长".equals(personal.getZhuanBanRole())) {
                holder.tvRole.setBackgroundResource(R.drawable.bg_green_r20);
            } else {
                holder.tvRole.setBackgroundResource(R.drawable.bg_blue_r20);
            }
        }
        // Built anew on each bind so a recycled row reports the member it currently shows.
        holder.llItemView.setOnClickListener(new ItemOnClickListener(personal));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ProgramGroupHolder extends RecyclerView.ViewHolder {
        View llItemView;
        ImageView ivProfilePhoto;
        TextView tvRname;
        TextView tvRole;
        TextView tvPost;
        TextView tvOrganizationName;
        ImageView ivMessage;

        public ProgramGroupHolder(@NonNull View itemView) {
            super(itemView);

            llItemView = itemView.findViewById(R.id.ll_item_view);
            ivProfilePhoto = itemView.findViewById(R.id.iv_profile_photo);
            tvRname = itemView.findViewById(R.id.tv_rname);
            tvRole = itemView.findViewById(R.id.tv_role);
            tvPost = itemView.findViewById(R.id.tv_post);
            tvOrganizationName = itemView.findViewById(R.id.tv_organization_name);
            ivMessage = itemView.findViewById(R.id.iv_iv_message);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Personal selectPersonal);
    }

    // 专办组成员点击事件
    class ItemOnClickListener implements View.OnClickListener {
        Personal selectPersonal;

        public ItemOnClickListener(Personal selectPersonal) {
            this.selectPersonal = selectPersonal;
        }

        @Override
        public void onClick(View view) {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(selectPersonal);
            }
        }
    }

    // 点击单个人员 邀请其加入平台软件
    private void inviteSinglePerson(Personal mPersonal) {
        // Login mode is checked before the network. A user in offline login with no network
        // therefore sees only the offline-login toast.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }

        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");

            return;
        }
        // The dialog is shown before its window is resized. The cast below requires mContext to be
        // an Activity, otherwise it throws ClassCastException.
        OnlineToOffDialog dialog = new OnlineToOffDialog(mContext, "无法发送消息！", "对方版本过低或还未使用本软件");
        dialog.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width comes from the default display, so the dialog spans the full screen width.
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.setLeftButtonText("知道了");
        dialog.setRightButtonText("邀请使用");
        // The left button only closes the dialog. The right button closes it and then starts
        // sendInvite for the same person.
        dialog.setOnOnlineToOfflineClickListener(new OnlineToOffDialog.OnOnlineToOfflineClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dialog.dismiss();
                sendInvite(mPersonal);
            }
        });
    }

    /**
     * Checks the network first and then the login mode, since either can change between showing
     * the dialog and the tap. Each failure shows its own toast and nothing is shared.
     */
    private void sendInvite(Personal selectPersonal) {
        // 直接跳转到外部分享窗口邀请
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
        } else {
            if (CommonArgs.IS_ONLINE_LOGIN) {
                // The message combines the host app name from string resources with a fixed
                // download address.
                String text = "我正在使用" + mContext.getString(R.string.host_app_name) + "，功能很强大，您也来看看吧！https://apps.example:5443//static/html/download.html?proId=cqygb-tzz-zs";
                shareLink(text);
            } else {
                ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            }
        }
    }

    // 调起系统分享
    private void shareLink(String inviteText) {
        // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the target app each
        // time. startActivity runs on mContext without FLAG_ACTIVITY_NEW_TASK, which needs an
        // Activity context.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "f分享");
        sendIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
        Intent it = Intent.createChooser(sendIntent, "分享");
        mContext.startActivity(it);
    }
}
