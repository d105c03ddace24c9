/*
 * Shows a ranked list of strings in a RecyclerView, each row pairing a 1-based rank number with
 * its text. Rows are inflated from one layout. The first three ranks get their own number colours.
 * A row tap is reported to an optional listener, set with setOnItemClickListener, as the row's
 * current adapter position.
 */
package com.garralin.landprotect_cq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ViewHolder> {

    /**
     * Held as given. A null list yields zero rows, so onBindViewHolder is never reached for it.
     */
    private List<String> strList;

    private OnItemClickListener onItemClickListener;

    public HotSearchAdapter(List<String> strList) {
        this.strList = strList;
    }

    @Override
    public int getItemCount() {
        return strList == null ? 0 : strList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_hot_search, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchAdapter.ViewHolder viewHolder, int i) {
        Context context = viewHolder.itemView.getContext();
        // Rank is position plus one, so position 0 shows "1". Concatenating with an empty string
        // turns the int into text, so setText does not read it as a string resource id.
        viewHolder.tvNum.setText("" + (i + 1));
        viewHolder.tvDesc.setText(strList.get(i));

        // Positions 0, 1 and 2 each get a distinct colour and every later row resets to grey. The
        // reset matters because a recycled holder keeps the colour from its last bind.
        if (i == 0) {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.hot_blue1));
        } else if (i == 1) {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.hot_blue2));
        } else if (i == 2) {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.hot_blue3));
        } else {
            viewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.color_black_666666));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null) {
                    // The position is read at tap time rather than taken from i, so it follows
                    // items that moved since binding. The listener is also read then, so one set
                    // after binding still gets taps. Without a listener, taps do nothing.
                    onItemClickListener.onItemCLicked(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNum,tvDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.item_hot_search_num);
            tvDesc = itemView.findViewById(R.id.item_hot_search_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemCLicked(int pos);
    }
}
