/*
 * Base of the one-line RecyclerView rows. Every holder inflates the same layout as
 * TextGridAdapter, and onBindViewHolder sets the subclass's text and selected state and routes
 * taps to the subclass's onItemClick. selected defaults to false, so a subclass that does not
 * override it never highlights anything.
 */
package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;

import java.util.List;

/**
 * A row of one-line items (analysis types, display names, filters), the selected one
 * highlighted; a tap is handed to onItemClick with the item's position.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.Holder> {
    protected final List<T> list;

    protected TextRowAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract CharSequence text(T item);

    protected boolean selected(T item) {
        return false;
    }

    protected abstract void onItemClick(T item, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloudservice_detail_analyse, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = list.get(position);
        holder.tv.setText(text(item));
        holder.tv.setSelected(selected(item));
        // The position is read from the holder at tap time rather than taken from the bound
        // position, so a row that has moved reports where it is now. A row already removed reports
        // NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> onItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tv;

        Holder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_cloudservice_detail_analyse_tv);
        }
    }
}
