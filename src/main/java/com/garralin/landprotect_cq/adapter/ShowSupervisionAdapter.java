/*
 * Lists plain text lines, one row per String in the list given to the constructor, using the
 * item_choose_str_left row layout. Rows have no click handling.
 */
package com.garralin.landprotect_cq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;

import java.util.List;

/**
 * 监督员提示列表，每行一条
 */
public class ShowSupervisionAdapter extends RecyclerView.Adapter<ShowSupervisionAdapter.ViewHolder> {

    private List<String> tips;

    public ShowSupervisionAdapter(List<String> tips) {
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return tips == null ? 0 : tips.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_choose_str_left, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The list is read by position on every bind, so it must not shrink without the adapter
        // being notified, or the index goes out of bounds.
        viewHolder.tvTip.setText(tips.get(i));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTip;

        ViewHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.item_choose_str_left_tv);
        }
    }
}
