/*
 * Receives a clicked row's view, its item and its position.
 */
package com.garralin.configtasklib.config.adapter.base;

import android.view.View;

public interface BaseSimpleItemClickListener<T> {
    void onClick(View v, T input, int postion);
}
