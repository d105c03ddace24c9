/*
 * Generic RecyclerView adapter over a list of T. Subclasses supply a layout per view type and fill
 * each GwHolder in bindData. The base class inflates rows, counts items and attaches an optional
 * click callback that reports the item under the row at the moment of the click.
 */
package com.garralin.core.baseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseSimpleAdapter<T> extends RecyclerView.Adapter<GwHolder> {

    protected List<T> datas;
    protected BaseSimpleItemClickListener<T> itemClickListener;

    /**
     * Stores the caller's list itself, so later edits to it show only after another notify call;
     * null makes the adapter report zero items.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Setting the listener does not trigger a rebind, so rows already on screen get it only when
     * they are next bound.
     */
    public void setItemClickListener(BaseSimpleItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<T> getData(){
        return datas;
    }

    @Override
    public GwHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GwHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayout(viewType), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final GwHolder gwHolder,final int position) {
        if (datas != null) {
            if (itemClickListener != null) {
                gwHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, because rows
                        // can shift after binding; the guard drops clicks during a removal or
                        // beyond the list end.
                        int currentPosition = gwHolder.getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= datas.size()) {
                            return;
                        }
                        itemClickListener.onClick(v, datas.get(currentPosition), currentPosition);
                    }
                });
            }
            bindData(gwHolder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract int getLayout(int viewType);

    protected abstract void bindData(GwHolder holder, T entity, int position);
}
