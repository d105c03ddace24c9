// Stand-in for the item click listener of the wenld MultiTypeAdapter library (JitPack, not served).
package com.wenld.multitypeadapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<T> {
    void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T item, int position);
}
