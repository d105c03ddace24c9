/*
 * Generic RecyclerView adapter base. Subclasses supply the row layout and bind one item into a
 * SimpleHolder, while this class inflates rows and keeps the item list.
 */
package com.garralin.core.gdpoi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleHolder> {
    private List<T> datas;

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row; null is allowed and
     * shows no rows.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(),parent,false);

        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleHolder holder, int position) {

        // Only called for positions below getItemCount, so a null list is never read here.
        bindData(datas.get(position),holder,position);
    }

    @Override
    public int getItemCount() {
        return (datas == null ? 0 : datas.size());
    }

    public List<T> getDatas() {
        return datas;
    }

    public abstract int getLayout();
    public abstract void bindData(T data, SimpleHolder holder, int position);
}
