/*
 * Shows friend requests as rows, each with a circular avatar, the applicant's name, a request
 * message and either an accept button or a result label chosen by the request's status. The
 * adapter keeps the caller's list by reference, and updateData swaps in a new list and redraws
 * every row. Row taps, accept taps and delete taps from the swipe menu are forwarded with the row
 * position to one optional OnItemClickListener, which does the actual handling.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.garralin.cq_contacts.view.SwipeMenuLayout;

import java.util.List;

/**
 * 好友申请
 */
public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.FriendRequestHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Rows are read from this list in order; it may be null, which gives zero rows.
     */
    private List<Personal> list;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public FriendRequestAdapter(Context mContext, List<Personal> list) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to it show only after another
     * notify call.
     */
    public void updateData(List<Personal> searchedList){
        this.list = searchedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FriendRequestHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
            view = mInflater.inflate(R.layout.recycler_item_new_firend, viewGroup, false);
        return new FriendRequestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FriendRequestHolder holder, final int position) {
        Personal p = list.get(position);
        holder.tv_name.setText(p.getName());
        // Glide loads the avatar cropped to a circle, showing the person icon while loading and
        // when the URL fails.
        Glide.with(mContext).load(list.get(position).getIconUrl())
                .apply(new RequestOptions().transform(new GlideCircleTransform())
                        .placeholder(R.mipmap.icon_person)
                        .error(R.mipmap.icon_person)
                ).into(holder.iv_icon);
        // An empty reason or the literal text "null" counts as no reason; a request from a person
        // named A then reads 我是A.
        if (TextUtils.isEmpty(p.getApplyReason()) || "null".equals(p.getApplyReason())){
            holder.tv_content.setText("我是" + p.getName());
        }else {
            holder.tv_content.setText(p.getApplyReason());
        }

        // Status 0 means pending and shows the accept button; 1 and 2 hide it and show the label
        // 已接受 or 已拒绝. Both views are set in each of these branches because holders are recycled
        // between rows.
        int status = p.getFriendApplyStatus();
        if (status == 0){
            //未处理
            holder.tv_accept.setVisibility(View.VISIBLE);
            holder.tv_is_accept.setVisibility(View.GONE);
        }else if (status == 1){
            //已同意
            holder.tv_accept.setVisibility(View.GONE);
            holder.tv_is_accept.setVisibility(View.VISIBLE);
            holder.tv_is_accept.setText("已接受");
        }else if (status == 2){
            //已拒绝
            holder.tv_accept.setVisibility(View.GONE);
            holder.tv_is_accept.setVisibility(View.VISIBLE);
            holder.tv_is_accept.setText("已拒绝");
        }


        // Each listener captures the position from this bind and passes it with the clicked view;
        // with no listener set, the taps do nothing.
        holder.tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.onAccept(view,position);
                }

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SwipeMenuLayout) holder.itemView).smoothClose();
                if (mItemClickListener != null){
                    mItemClickListener.onDelete(view,position);
                }
            }
        });

        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(view,position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class FriendRequestHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_content;
        TextView tv_accept;
        TextView tv_is_accept;
        Button btnDelete;
        View ly_item;


        public FriendRequestHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_accept = itemView.findViewById(R.id.tv_accept);
            tv_is_accept = itemView.findViewById(R.id.tv_is_accept);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            ly_item = itemView.findViewById(R.id.ly_item);

        }
    }

    /**
     * Callbacks a screen implements to act on a row; the adapter itself calls onAccept, onDelete
     * and onItemClick.
     */
    public interface OnItemClickListener {

        void onAccept(View view, int position);

        void onDelete(View view, int position);

        void onItemClick(View view, int position);

        void onRefuse(View view, int position);

    }
}
