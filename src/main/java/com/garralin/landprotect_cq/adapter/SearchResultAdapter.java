/*
 * Shows NewsBean titles in rows inflated from item_choose_str_left and reports row clicks by
 * position. The constructor keeps the list it is given rather than a copy, so later changes to
 * that list show only after the owner notifies the adapter. Clicks go to the listener most
 * recently passed to setOnItemClickListener.
 */
package com.garralin.landprotect_cq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.bean.NewsBean;

import java.util.List;

/**
 * 搜索结果列表，每行显示新闻标题
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private List<NewsBean> newsList;

    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which reads newsList without a null
        // check, is never reached in that case.
        return newsList == null ? 0 : newsList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_choose_str_left, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        viewHolder.tvTitle.setText(newsList.get(i).getTitle());
        // A new listener is set on every bind. The position is read with getAdapterPosition at
        // click time rather than taken from i, so it follows items that have moved. It can be
        // RecyclerView.NO_POSITION (-1) while a layout update is pending.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCLicked(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_choose_str_left_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemCLicked(int pos);
    }
}
