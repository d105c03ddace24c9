package com.garralin.configtasklib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout holding the map area of the tuban detail screen (R.id.frame in
 * config_task_detail_layout); touches pass through to its children.
 */
public class OnInterceptFrameLayout extends FrameLayout {

    public OnInterceptFrameLayout(Context context) {
        super(context);
    }

    public OnInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
