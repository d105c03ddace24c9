/*
 * Lists point tasks, each with an icon, name, description, a progress line and an action button
 * whose text, background and clickability depend on how far the task is done. The icon is decoded
 * from a Base64 string when one is present; otherwise the launcher image set first stays. Button
 * taps go to an optional listener as the row's current adapter position. updateData swaps the
 * whole list and redraws it.
 */
package com.garralin.landprotect_cq.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.JfTaskInfo;

import java.util.List;
import java.util.Locale;

public class JfTaskAdapter extends RecyclerView.Adapter<JfTaskAdapter.ViewHolder> {

    private List<JfTaskInfo> jfTaskInfoList;

    private OnItemClickListener onItemClickListener;

    public JfTaskAdapter(List<JfTaskInfo> jfTaskInfoList) {
        this.jfTaskInfoList = jfTaskInfoList;
    }

    public void updateData(List<JfTaskInfo> jfInfoList) {
        this.jfTaskInfoList = jfInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jfTaskInfoList == null ? 0 : jfTaskInfoList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_jf_task_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        JfTaskInfo jfTaskInfo = jfTaskInfoList.get(i);
        // Reset to the default first, because a recycled holder still shows the previous row's
        // bitmap and the decode below may be skipped.
        viewHolder.iv.setImageResource(R.mipmap.ic_launcher);
        if (!TextUtils.isEmpty(jfTaskInfo.getIcon())) {
            // The icon is read as "prefix,base64data", and only the segment after the first comma
            // is decoded. A value with no comma shows the layout's default icon.
            String[] baseStr = jfTaskInfo.getIcon().split(",");
            if (baseStr.length > 1) {
                // Base64.decode throws IllegalArgumentException on malformed input.
                // decodeByteArray returns null for bytes that are not an image, and that null
                // clears the image view.
                byte[] decode = Base64.decode(baseStr[1], Base64.DEFAULT);
                viewHolder.iv.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
            }
        }
        viewHolder.tvName.setText(jfTaskInfo.getName());
        viewHolder.tvDesc.setText(jfTaskInfo.getDescription());

        // Setting a click listener also makes the view clickable, so this runs before the branches
        // below. The setClickable(false) in the finished case only takes effect because it comes
        // after this.
        viewHolder.tvOper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null) {
                    onItemClickListener.onOperClick(viewHolder.getAdapterPosition());
                }
            }
        });

        // A task count of -1 means no limit. The line shows only the finished count and the button
        // always stays active.
        if (jfTaskInfo.getTasknum() == -1) {
            viewHolder.tvLimit.setText(String.format(Locale.getDefault(), "完成%d次    不限次数",
                    jfTaskInfo.getFinishnum()));
            viewHolder.tvOper.setText(jfTaskInfo.getButtonname());
            viewHolder.tvOper.setBackgroundResource(R.drawable.bg_login);
            viewHolder.tvOper.setClickable(true);
        } else {
            // The daily cap is points per completion times the task count. With fraction 2,
            // tasknum 5 and 3 finished, the line reads 完成3/5 with a cap of 10.
            viewHolder.tvLimit.setText(String.format(Locale.getDefault(), "完成%d/%d    每日上限%d积分",
                    jfTaskInfo.getFinishnum(),
                    jfTaskInfo.getTasknum(),
                    jfTaskInfo.getFraction() * jfTaskInfo.getTasknum()));
            // Once finishnum reaches or passes tasknum, the button turns grey, shows a fixed
            // finished label and stops taking clicks.
            if (jfTaskInfo.getFinishnum() < jfTaskInfo.getTasknum()) {
                viewHolder.tvOper.setText(jfTaskInfo.getButtonname());
                viewHolder.tvOper.setBackgroundResource(R.drawable.bg_login);
                viewHolder.tvOper.setClickable(true);
            } else {
                viewHolder.tvOper.setText("已完成");
                viewHolder.tvOper.setBackgroundResource(R.drawable.bg_halfcircle_gray);
                viewHolder.tvOper.setClickable(false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onOperClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvDesc;
        TextView tvLimit;
        TextView tvOper;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_jf_task_iv);
            tvName = itemView.findViewById(R.id.item_jf_task_name_tv);
            tvDesc = itemView.findViewById(R.id.item_jf_task_desc_tv);
            tvLimit = itemView.findViewById(R.id.item_jf_task_limit_tv);
            tvOper = itemView.findViewById(R.id.item_jf_task_oper);
        }
    }
}
