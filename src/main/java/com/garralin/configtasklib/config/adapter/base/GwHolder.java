/*
 * Wraps a RecyclerView row and caches child views by id, so getView finds each one only once per
 * holder. It also has static helpers that build a holder from a view or from a layout id.
 */
package com.garralin.configtasklib.config.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class GwHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private SparseArray<View> views;

    public GwHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        views = new SparseArray<>();
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong type throws
     * ClassCastException at the call site.
     */
    public <V extends View> V getView(int rid) {
        // Cache looked-up views by id
        if (views.get(rid) == null) {
            View view = rootView.findViewById(rid);
            // Ids that are not found are left uncached and looked up again on every call,
            // returning null each time.
            if (view != null) {
                views.put(rid, view);
            }
        }
        return (V) views.get(rid);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, View view) {
        // Makes the row match its parent's width and wrap its content's height before wrapping it.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GwHolder(view);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup paren, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, paren, false);
        return new GwHolder(view);
    }
}
