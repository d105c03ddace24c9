/*
 * View holder that caches child view lookups by resource id, so repeated binds of a recycled row
 * avoid searching the view tree again. The static factories build holders from a ready view or by
 * inflating a layout into the parent without attaching it.
 */
package com.garralin.core.gdpoi;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public SimpleHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public SimpleHolder(View itemView) {
        super(itemView);
    }

    private SparseArray<View> views = new SparseArray<>();

    /**
     * The cast is unchecked: asking for the wrong view type fails with a ClassCastException where
     * the result is assigned. Ids that are not found return null and are not cached, so they are
     * searched again on the next call.
     */
    public <V extends View> V getView(int rid) {
        if (views.get(rid) == null) {
            View view = itemView.findViewById(rid);
            if (view != null) {
                views.put(rid, view);
            }
        }

        return (V) views.get(rid);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, View itemView) {
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleHolder(context, itemView);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SimpleHolder(context, view);
    }
}
