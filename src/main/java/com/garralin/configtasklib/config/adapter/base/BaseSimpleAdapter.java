/*
 * Gives RecyclerView lists a generic base that holds one data list and binds position N to
 * datas[N]. onCreateViewHolder inflates the layout chosen by getLayout for each view type into a
 * GwHolder, and onBindViewHolder passes the item to the subclass's bindData. Until setDatas is
 * called, the count is 0 and binding does nothing. A click listener set before binding is attached
 * to each row.
 */
package com.garralin.configtasklib.config.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseSimpleAdapter<T> extends RecyclerView.Adapter<GwHolder> {

    /**
     * Subclasses read and index this list directly, and may change how positions map to it.
     */
    protected List<T> datas;
    protected BaseSimpleItemClickListener<T> itemClickListener;

    /**
     * The list is stored by reference, and every row is refreshed. Returns this adapter.
     */
    public BaseSimpleAdapter<T> setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public void setItemClickListener(BaseSimpleItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<T> getData() {
        return this.datas;
    }

    @NonNull
    @Override
    public GwHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new GwHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayout(viewType), viewGroup, false));
    }

    /**
     * Returns the layout resource to inflate for a view type that getItemViewType produced.
     */
    protected abstract int getLayout(int viewType);

    /**
     * Fills one row; postion is the adapter position passed to onBindViewHolder.
     */
    protected abstract void bindData(GwHolder holder, T input, int postion);

    @Override
    public void onBindViewHolder(@NonNull final GwHolder holder, final int position) {
        if (datas != null) {
            if (itemClickListener != null) {
                // The listener reads the holder's current position and datas only when clicked.
                // It is attached only if a listener was set before binding.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentPosition = holder.getAdapterPosition();
                        // Skips clicks on rows that are being removed, or whose position is past
                        // the current list, e.g. after setDatas has shrunk it.
                        if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= datas.size()) {
                            return;
                        }
                        itemClickListener.onClick(v, datas.get(currentPosition), currentPosition);
                    }
                });
            }
            bindData(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
