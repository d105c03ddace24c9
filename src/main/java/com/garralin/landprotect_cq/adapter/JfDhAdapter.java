/*
 * Lists exchange offers from JfDhInfo records. Each row shows the cash value alone, the same value
 * followed by a fixed red-packet label, and the points cost with its unit suffix. updateData swaps
 * in a new list and redraws all rows.
 */
package com.garralin.landprotect_cq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.JfDhInfo;

import java.util.List;

public class JfDhAdapter extends RecyclerView.Adapter<JfDhAdapter.ViewHolder> {

    private List<JfDhInfo> jfDhInfoList;

    public JfDhAdapter(List<JfDhInfo> jfDhInfoList) {
        this.jfDhInfoList = jfDhInfoList;
    }

    /**
     * Same contract as the constructor: the reference is kept, null yields zero rows, and
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(List<JfDhInfo> jfInfoList) {
        this.jfDhInfoList = jfInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jfDhInfoList == null ? 0 : jfDhInfoList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_jf_dh_layout, viewGroup, false);
        return new JfDhAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        JfDhInfo info = jfDhInfoList.get(i);
        // Concatenating with an empty string turns the value into text, so setText does not take
        // it as a resource id.
        viewHolder.tvCashValue.setText("" + info.getWxCash());
        // For a value of 5 this view reads 5 followed by the label, while the view above shows
        // just 5. The points view below likewise appends its unit to the raw number.
        viewHolder.tvCashWithText.setText(info.getWxCash() + "元微信现金红包");
        viewHolder.tvJf.setText(info.getJf() + "积分");
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCashValue;
        TextView tvCashWithText;
        TextView tvDhTime;
        TextView tvJf;
        TextView tvOper;
        public ViewHolder(View itemView) {
            super(itemView);
            tvCashValue = itemView.findViewById(R.id.item_jf_dh_cash_num_tv);
            tvCashWithText = itemView.findViewById(R.id.item_jh_dh_cash_tv);
            tvDhTime = itemView.findViewById(R.id.item_jf_dh_time_tv);
            tvJf = itemView.findViewById(R.id.item_jf_dh_jf_tv);
            tvOper = itemView.findViewById(R.id.item_jf_dh_oper);
        }
    }
}
