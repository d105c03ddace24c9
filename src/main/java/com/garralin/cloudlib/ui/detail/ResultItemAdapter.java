/*
 * Binds a list of LocalCloud results to button rows whose text is the result's tag plus a status
 * suffix, and forwards row taps as positions to one optional listener. The adapter holds the
 * caller's list reference directly, and updateData swaps that reference and redraws every row.
 */
package com.garralin.cloudlib.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.db.table.LocalCloud;

import java.util.List;

/**
 * 分析结果按钮列表的适配器
 */

public class ResultItemAdapter extends RecyclerView.Adapter<ResultItemAdapter.ViewHolder> {
    private List<LocalCloud> cloudList;
    private OnItemClickListener onItemClickListener;

    public ResultItemAdapter(List<LocalCloud> cloudList) {
        this.cloudList = cloudList;
    }

    /**
     * Stores the given reference without copying it and redraws all rows; a null list shows no
     * rows, because getItemCount treats null as 0.
     */
    public void updateData(List<LocalCloud> list) {
        this.cloudList = list;
        notifyDataSetChanged();
    }

    public List<LocalCloud> getData() {
        return cloudList;
    }

    @Override
    public int getItemCount() {
        return cloudList == null ? 0 : cloudList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloud_detail_item_result_btn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LocalCloud cloudItem = cloudList.get(position);
        // SUCCESS appends the result suffix and ANALYSIS the in-progress suffix; any other status
        // shows the bare tag.
        if (cloudItem.isSuccess == LocalCloud.SUCCESS) {
            holder.tv.setText(cloudItem.tag + "结果");
        } else if (cloudItem.isSuccess == LocalCloud.ANALYSIS) {
            holder.tv.setText(cloudItem.tag + "分析中");
        } else {
            holder.tv.setText(cloudItem.tag);
        }

        // A new listener is set on every bind. It reports the position the row had when it was
        // bound, and a tap does nothing until setOnItemClickListener has supplied a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the row's icon and label once per inflated row, so rebinding reuses these
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_cloud_detail_item_result_iv);
            tv = itemView.findViewById(R.id.item_cloud_detail_item_result_tv);
        }
    }
}
