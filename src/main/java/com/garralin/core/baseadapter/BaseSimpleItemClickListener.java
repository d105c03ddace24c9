/*
 * Callback that receives the clicked row view, its list item and its adapter position.
 */
package com.garralin.core.baseadapter;

import android.view.View;

public interface BaseSimpleItemClickListener<T> {
    void onClick(View view, T t,int pos);
}
