/*
 * ViewHolder that caches child-view lookups by id, plus two factories that build a holder from an
 * existing view or from an inflated layout.
 */
package com.garralin.core.baseadapter;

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
        this.views = new SparseArray<View>();

    }

    /**
     * A view that is found is cached after its first findViewById; an id that is not found is not
     * cached, so it is searched again on each call and null is returned. The cast is unchecked, so
     * a wrong target type fails at the caller's assignment.
     */
    public <V extends View> V getView(int rid) {
        View view = views.get(rid);
        if (view == null) {
            view = rootView.findViewById(rid);
            if (view != null) {
                views.put(rid, view);
            }
        }
        return (V) views.get(rid);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context, View view) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        return new GwHolder(view);
    }

    public static RecyclerView.ViewHolder createViewHolder(Context context,ViewGroup viewGroup, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new GwHolder(view);
    }
}
