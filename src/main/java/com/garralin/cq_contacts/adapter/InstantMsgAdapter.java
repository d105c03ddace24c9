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
import com.garralin.core.util.TimeUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.ui.ChatActivity;
import com.garralin.cq_contacts.view.GlideCircleTransform;
import com.garralin.cq_contacts.view.SwipeMenuLayout;

import java.util.List;

/**
 * 消息
 */
public class InstantMsgAdapter extends RecyclerView.Adapter<InstantMsgAdapter.InstantMsgHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Kept by reference, not copied. A null list shows no rows.
     */
    private List<ChatBasic> msgList ;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public InstantMsgAdapter(Context mContext, List<ChatBasic> msgList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.msgList = msgList;
    }

    public void updateData(List<ChatBasic> msgList){
        this.msgList = msgList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InstantMsgHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = mInflater.inflate(R.layout.swipe_recycler_item_workmate_msg, viewGroup, false);
        return new InstantMsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final InstantMsgHolder holder, final int position) {
        ChatBasic chatBasic = msgList.get(position);

        ChatMessage chatMessage = chatBasic.getLastChatMessage();

        // Only the value 2 counts as muted and shows the ignore icon. Every other value hides it.
        if (chatBasic.getIsIgnoreNotify()!=2){
            holder.ivMsgIgnore.setVisibility(View.GONE);
        }else {
            holder.ivMsgIgnore.setVisibility(View.VISIBLE);
        }

        // A count of 0 or less hides the badge. Larger counts are capped, so 150 shows "99". A
        // muted row keeps the badge visible but shows two spaces instead of digits.
        int num = chatBasic.getRedNum();
        if (num>0){
            holder.tv_msg_num.setVisibility(View.VISIBLE);
            if (num>99){
                num = 99;
            }
            if (chatBasic.getIsIgnoreNotify()!=2){
                holder.tv_msg_num.setText(num+"");
            }else {
                holder.tv_msg_num.setText("  ");
            }

        }else {
            holder.tv_msg_num.setVisibility(View.GONE);
        }

        holder.tv_msg_name.setText(chatBasic.getName());
        // The text is always set, even to a single space, so a recycled row never keeps the
        // previous row's preview.
        if (chatMessage!=null&&!TextUtils.isEmpty(chatMessage.getContent())){
            holder.tv_msg_content.setText(chatMessage.getContent());
        }else {
            holder.tv_msg_content.setText(" ");
        }

        // getTime is boxed. The null test must stay before the == 0 test, because unboxing a null
        // Long throws.
        if (chatMessage==null
                ||chatMessage.getTime()==null
                ||chatMessage.getTime()==0){
            holder.tv_msg_time.setText(" ");
        }else {
            holder.tv_msg_time.setText(TimeUtil.getDateToString2(chatMessage.getTime()));
        }
        // A nonzero top time marks the row selected. Zero leaves the selected state untouched.
        if (chatBasic.getTopTime()!=0){
            holder.itemView.setSelected(true);
        }

        //1同事 2工作组
        if (chatBasic.getType() == ChatActivity.TEAM){
            // Work groups always use the bundled group icon and never load a URL.
            Glide.with(mContext).load(R.mipmap.icon_work_group)
                    .apply(new RequestOptions().transform(new GlideCircleTransform())
                            .placeholder(R.mipmap.icon_work_group)
                            .error(R.mipmap.icon_work_group)
                    ).into(holder.iv_msg_icon);
        }else if ((chatBasic.getType() == ChatActivity.P2P)){
            // A colleague with no icon URL loads the bundled colleague icon directly. A type other
            // than 1 or 2 loads nothing, so the image keeps whatever the recycled view showed.
            if (!TextUtils.isEmpty(chatBasic.getIconUrl())){
                Glide.with(mContext).load(chatBasic.getIconUrl())
                        .apply(new RequestOptions().transform(new GlideCircleTransform())
                                .placeholder(R.mipmap.icon_colleague)
                                .error(R.mipmap.icon_colleague)
                        ).into(holder.iv_msg_icon);
            }else {
                Glide.with(mContext).load(R.mipmap.icon_colleague)
                        .apply(new RequestOptions().transform(new GlideCircleTransform())
                                .placeholder(R.mipmap.icon_colleague)
                                .error(R.mipmap.icon_colleague)
                        ).into(holder.iv_msg_icon);
            }


        }
        holder.ly_item_workmate_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(view,position);
                }
            }
        });

        // Returning true consumes the long press, so the plain click listener does not also fire.
        holder.ly_item_workmate_msg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemLongClick(view,position);
                }
                return true;
            }
        });

        // The row's root view must be a SwipeMenuLayout or this cast throws.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除操作
                ((SwipeMenuLayout) holder.itemView).smoothClose();
                if (mItemClickListener != null){
                    mItemClickListener.onItemDelete(view,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return msgList != null ? msgList.size() : 0;
    }

    static class InstantMsgHolder extends RecyclerView.ViewHolder {
        ImageView iv_msg_icon;
        ImageView iv_msg_new;
        TextView tv_msg_name;
        TextView tv_msg_content;
        TextView tv_msg_time;
        TextView tv_msg_num;
        View ivMsgIgnore;
        View deleteView;
        View ly_item_workmate_msg;

        public InstantMsgHolder(@NonNull View itemView) {
            super(itemView);

            iv_msg_icon = itemView.findViewById(R.id.iv_msg_icon);
            iv_msg_new = itemView.findViewById(R.id.iv_msg_new);
            tv_msg_name = itemView.findViewById(R.id.tv_msg_name);
            tv_msg_content = itemView.findViewById(R.id.tv_msg_content);
            tv_msg_time = itemView.findViewById(R.id.tv_msg_time);
            tv_msg_num = itemView.findViewById(R.id.tv_msg_num);
            ivMsgIgnore = itemView.findViewById(R.id.iv_msg_ignore);
            deleteView = itemView.findViewById(R.id.item_msg_delete);
            ly_item_workmate_msg = itemView.findViewById(R.id.ly_item_workmate_msg);

        }
    }

    /**
     * Positions are adapter indices captured when the row was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemDelete(View view, int position);

    }
}
