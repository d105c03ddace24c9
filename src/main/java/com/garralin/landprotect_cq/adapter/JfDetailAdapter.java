/*
 * Lists score detail records, binding each JfInfo's fraction, description and time into three text
 * views of one row layout. The whole list can be replaced through updateData, which redraws every
 * row.
 */
package com.garralin.landprotect_cq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.JfInfo;

import java.util.List;

public class JfDetailAdapter extends RecyclerView.Adapter<JfDetailAdapter.ViewHolder> {

    private List<JfInfo> jfInfoList;

    public JfDetailAdapter(List<JfInfo> jfInfoList) {
        this.jfInfoList = jfInfoList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     * Passing null leaves zero rows.
     */
    public void updateData(List<JfInfo> jfInfoList) {
        this.jfInfoList = jfInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jfInfoList == null ? 0 : jfInfoList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_jf_detail_layout, viewGroup, false);
        return new JfDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The fraction becomes text by concatenation, because setText with a bare int would be
        // read as a string resource id.
        viewHolder.tvJf.setText("" + jfInfoList.get(i).getFraction());
        viewHolder.tvDesc.setText(jfInfoList.get(i).getDescription());
        viewHolder.tvTime.setText(jfInfoList.get(i).getTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvJf;
        TextView tvTime;
        TextView tvDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            tvJf = itemView.findViewById(R.id.item_jf_detail_tv);
            tvTime = itemView.findViewById(R.id.item_jf_detail_time_tv);
            tvDesc = itemView.findViewById(R.id.item_jf_detail_desc_tv);
        }
    }
}
