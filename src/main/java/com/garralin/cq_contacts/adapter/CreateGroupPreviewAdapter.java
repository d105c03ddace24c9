/*
 * Shows the people picked so far for a new work group as a RecyclerView row of round avatars with
 * names. Each tap on an item passes that person to the listener set with setOnItemClickListener.
 * addData and removeData change the held list in place and redraw. updateData replaces the list
 * outright.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

/**
 * Description    新增工作组-人员预览
 */
public class CreateGroupPreviewAdapter extends RecyclerView.Adapter<CreateGroupPreviewAdapter.GroupPreviewHolder> {
    /**
     * Kept by reference, so addData and removeData also change the caller's list; both need it to
     * be non-null.
     */
    private List<Personal> list;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public CreateGroupPreviewAdapter(Context context, List<Personal> PersonalList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = PersonalList;
    }

    /**
     * Replaces the reference without copying, then rebinds all items.
     */
    public void updateData(List<Personal> personalList) {
        this.list = personalList;
        notifyDataSetChanged();
    }
    public void addData(Personal personal) {
        this.list.add(personal);
        notifyDataSetChanged();
    }
    public void removeData(Personal personal) {
        // Removes the first element equal to the given person and does nothing if there is none;
        // the whole list is redrawn either way.
        this.list.remove(personal);
        notifyDataSetChanged();
    }

    @Override
    public GroupPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_item_create_group_preview, parent, false);
        return new GroupPreviewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupPreviewHolder holder, int position) {
        Personal personal = list.get(position);
        holder.tv_name.setText(personal.getName());
        // The avatar is cropped to a circle; the new-contact icon shows while loading and when the
        // load fails.
        Glide.with(mContext).load(personal.getIconUrl())
                .apply(new RequestOptions().transform(new GlideCircleTransform()).placeholder(R.mipmap.icon_new_contacts).error(R.mipmap.icon_new_contacts)).into(holder.iv_icon);
        // A new listener is bound each time, capturing this item's person so a recycled holder
        // reports the right one.
        holder.llItem.setOnClickListener(new SelectPersonOnClickListener(personal));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return list != null ? list.size() : 0;
    }


    class SelectPersonOnClickListener implements View.OnClickListener {
        Personal selectPersonal;

        public SelectPersonOnClickListener(Personal selectPersonal) {
            this.selectPersonal = selectPersonal;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(selectPersonal);
            }
        }
    }

    static class GroupPreviewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        View llItem;
        public GroupPreviewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Personal personal);
    }
}
