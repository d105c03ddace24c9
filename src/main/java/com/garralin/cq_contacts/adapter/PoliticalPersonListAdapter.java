/*
 * Shows a list of Personal entries in a RecyclerView, one item_contacts_political_child row per
 * entry, with name, role badge, post, department id and a circular avatar loaded by Glide. The
 * adapter holds the caller's list reference and swaps it through updateData, which rebinds every
 * row. Each bind attaches new listener objects that capture that row's Personal. Both listeners
 * forward to the single OnItemClickListener set through setOnItemClickListener, if there is one. A
 * constructor flag can hide the selection icon on every row.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

/**
 * 展示专办组成员的Adapter
 */
public class PoliticalPersonListAdapter extends RecyclerView.Adapter<PoliticalPersonListAdapter.PoliticalPersonHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference; a null list gives zero rows because getItemCount checks for null, so
     * onBindViewHolder is never reached with it.
     */
    private List<Personal> list;
    /**
     * May stay null; both click listeners check it before forwarding, so taps before
     * setOnItemClickListener are dropped silently.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * Fixed at construction; when true, every bound row hides the selection icon.
     */
    private boolean mChangeUiTypeFlag;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public PoliticalPersonListAdapter(Context context, List<Personal> mPersonalArrayList, boolean changeUiTypeFlag) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = mPersonalArrayList;
        mChangeUiTypeFlag = changeUiTypeFlag;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * rather than just the changed ones.
     */
    public void updateData(List<Personal> mPersonalArrayList) {
        list = mPersonalArrayList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public PoliticalPersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_contacts_political_child, parent, false);
        return new PoliticalPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoliticalPersonHolder holder, final int position) {
        // The icon is only ever hidden here and never set visible again. That holds up because the
        // flag can't change after construction, so no recycled holder ever needs it restored.
        if (mChangeUiTypeFlag) {
            holder.ivSelectPerson.setVisibility(View.GONE);
        }
        Personal personal = list.get(position);
        // Set on every bind so a recycled holder doesn't keep the previous person's selected
        // state; changing isChosen is left to the host's listener.
        holder.ivSelectPerson.setSelected(personal.isChosen());
        holder.tvName.setText(personal.getName());
        holder.tvRole.setText(personal.getZhuanBanRole());
        holder.tvPost.setText(personal.getPost());
        holder.tvOrganizationName.setText(personal.getDepId());

        // New listeners are created on each bind and capture this Personal and position, so a
        // recycled view reports the entry it now shows.
        holder.ivSelectPerson.setOnClickListener(new SelectPersonOnClickListener(personal));
        holder.rlItemView.setOnClickListener(new ItemOnClickListener(personal, position));

        // The same default person icon serves as placeholder and error image, so a missing or
        // failing icon URL still shows an avatar, passed through GlideCircleTransform.
        Glide.with(mContext).load(personal.getIconUrl())
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform())
                        .placeholder(R.mipmap.icon_person)
                        .error(R.mipmap.icon_person)).into(holder.ivProfilePhoto);

        // A null or empty role hides the badge. 组长 gets the yellow background, 副组长 the green one,
        // and any other non-empty role the blue one. Visibility is set in both branches because a
        // recycled holder may still carry the previous row's state.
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
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class PoliticalPersonHolder extends RecyclerView.ViewHolder {
        View rlItemView;
        ImageView ivSelectPerson;
        TextView tvName;
        TextView tvRole;
        TextView tvPost;
        TextView tvOrganizationName;
        ImageView ivProfilePhoto;

        public PoliticalPersonHolder(@NonNull View itemView) {
            super(itemView);

            rlItemView = itemView.findViewById(R.id.rl_item_view);
            ivSelectPerson = itemView.findViewById(R.id.iv_select_person);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRole = itemView.findViewById(R.id.tv_role);
            tvPost = itemView.findViewById(R.id.tv_post);
            tvOrganizationName = itemView.findViewById(R.id.tv_organization_name);
            ivProfilePhoto = itemView.findViewById(R.id.iv_profile_photo);
        }
    }

    /**
     * onItemClick comes from taps anywhere on the row and carries the bound position;
     * onSelectPersonClick comes only from taps on the selection icon.
     */
    public interface OnItemClickListener {
        void onItemClick(Personal selectPersonal, int position);

        void onSelectPersonClick(Personal selectPersonal);
    }

    // 子列表Item点击事件
    class ItemOnClickListener implements View.OnClickListener {
        Personal selectPersonal;
        int position;

        public ItemOnClickListener(Personal selectPersonal, int position) {
            this.selectPersonal = selectPersonal;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(selectPersonal, position);
            }
        }
    }

    // 点击选择Item事件
    class SelectPersonOnClickListener implements View.OnClickListener {
        Personal selectPersonal;

        public SelectPersonOnClickListener(Personal selectPersonal) {
            this.selectPersonal = selectPersonal;
        }

        @Override
        public void onClick(View view) {
            if (null != mItemClickListener) {
                mItemClickListener.onSelectPersonClick(selectPersonal);
            }
        }
    }
}
