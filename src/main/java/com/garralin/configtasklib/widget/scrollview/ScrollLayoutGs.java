package com.garralin.configtasklib.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom sheet of the patrol map screen; it behaves like ScrollLayout.
 */
public class ScrollLayoutGs extends ScrollLayout {

    public ScrollLayoutGs(Context context) {
        super(context);
    }

    public ScrollLayoutGs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLayoutGs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
