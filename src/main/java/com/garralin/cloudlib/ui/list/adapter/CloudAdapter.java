/*
 * Binds each ListCloudBean to a history row: bhOrName, createTime to the minute, address, a state
 * text worked out from the finish, fail and total counts, and a favourite label. One listener
 * interface takes three taps (the whole row, fav and delete), each with the holder's current
 * adapter position. updateData swaps the list reference and redraws every row.
 */
package com.garralin.cloudlib.ui.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.bean.ListCloudBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The query history rows: number or name, time, address, progress of the request's tags, and the
 * favourite and delete buttons.
 */
public class CloudAdapter extends RecyclerView.Adapter<CloudAdapter.Holder> {
    private List<ListCloudBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void delete(ListCloudBean rootCloud, int position);

        void onItemClick(ListCloudBean rootCloud, int position);

        void onFavClick(ListCloudBean rootCloud, int position);
    }

    public CloudAdapter(List<ListCloudBean> list) {
        this.list = list;
    }

    public void updateData(List<ListCloudBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloud_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListCloudBean cloud = list.get(position);
        holder.name.setText(cloud.bhOrName);
        // createTime is read as epoch milliseconds and formatted in the default time zone; a new
        // formatter is made on every bind.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(cloud.createTime)));
        holder.address.setText(cloud.address == null ? "" : cloud.address);
        String state;
        // Order matters: done beats failures, and failures beat progress. With a total of 5,
        // finished 5 shows done even with failNum 2, finished 3 with failNum 1 shows one failure,
        // and finished 3 with failNum 0 shows 3/5. A total of 0 is never done, so it shows 0/0
        // unless something failed.
        if (cloud.finishNum >= cloud.totalNum && cloud.totalNum > 0) {
            state = "已完成";
        } else if (cloud.failNum > 0) {
            state = "失败" + cloud.failNum + "项";
        } else {
            state = "分析中 " + cloud.finishNum + "/" + cloud.totalNum;
        }
        holder.state.setText(state);
        holder.fav.setText(cloud.isFavorite ? "已收藏" : "收藏");
        // The listeners are set again on every bind because holders are recycled. Each one
        // captures the bound item, while the position is read at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(cloud, holder.getAdapterPosition());
            }
        });
        holder.fav.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onFavClick(cloud, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.delete(cloud, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, address, state, fav, delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_cloud_list_name);
            time = itemView.findViewById(R.id.item_cloud_list_time);
            address = itemView.findViewById(R.id.item_cloud_list_address);
            state = itemView.findViewById(R.id.item_cloud_list_state);
            fav = itemView.findViewById(R.id.item_cloud_list_fav);
            delete = itemView.findViewById(R.id.item_cloud_list_delete);
        }
    }
}
