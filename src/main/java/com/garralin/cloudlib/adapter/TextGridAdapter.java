/*
 * Base of the GridView adapters: subclasses supply each item's text and selected state. getView
 * inflates the one-line cell only when no convertView is given, then sets that text and the
 * TextView's selected state so the layout can highlight it.
 */
package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.cloudlib.R;

import java.util.List;

/**
 * A grid of one-line cells, the selected one highlighted.
 */
public abstract class TextGridAdapter<T> extends BaseAdapter {
    private final List<T> list;

    protected TextGridAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract CharSequence text(T item);

    protected abstract boolean selected(T item);

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid asks for no item or view.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloudservice_detail_analyse, parent, false);
        }
        T item = list.get(position);
        TextView tv = convertView.findViewById(R.id.item_cloudservice_detail_analyse_tv);
        tv.setText(text(item));
        tv.setSelected(selected(item));
        return convertView;
    }
}
