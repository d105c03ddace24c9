/*
 * Declares a callback for a holder attached to the window, along with its position.
 */
package com.garralin.configtasklib.config.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

public interface ICoustomAdapter {
    void onViewAttachedToWindow(RecyclerView.ViewHolder holder, int position);
}
