/*
 * Shows each filter with a trailing " ×" and never highlights it, since selected is not
 * overridden. Only the tapped position goes to the listener. Removing the filter and notifying the
 * adapter are up to the listener, because this adapter never changes its list.
 */
package com.garralin.cloudlib.ui.list.adapter;

import com.garralin.cloudlib.adapter.TextRowAdapter;

import java.util.List;

/**
 * Row of the list filters in force; a tap removes one.
 */
public class CloudFilterAdapter extends TextRowAdapter<String> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CloudFilterAdapter(List<String> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected CharSequence text(String filter) {
        return filter + " ×";
    }

    @Override
    protected void onItemClick(String filter, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
