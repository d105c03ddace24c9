/*
 * Builds a horizontal row of equally wide text segments, one for each entry of TEXTS, and keeps
 * one of them styled as selected. A click on a segment first restyles the row through
 * setSelectedIndex and then passes the segment's index to the registered listener, if there is
 * one.
 */
package com.garralin.cloudlib.view.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of segments of which one is selected; a tap on another segment selects it and reports
 * its index. The segments are the detail view's analysis models: image, thematic map, online map.
 */
public class SegmentControl extends LinearLayout {
    /**
     * The length and order of this array fix the number of segments and the index each one
     * reports, so the first entry is index 0.
     */
    private static final String[] TEXTS = {"影像", "专题图", "在线地图"};
    private int selectedIndex;
    private OnSegmentControlClickListener listener;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TEXTS.length; i++) {
            // A per-iteration copy is needed because the lambda can only capture an effectively
            // final local, not the loop variable i.
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(TEXTS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            });
            // Width 0 with weight 1 splits the width equally among the segments, so a 300 px
            // control gives three segments of 100 px each.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The first segment starts selected, and the listener is not called for this initial
        // selection.
        setSelectedIndex(0);
    }

    /**
     * There is no range check, so an index that matches no child, such as -1 or 3, leaves every
     * segment unselected.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == index);
            tv.setTextColor(i == index ? Color.WHITE : Color.parseColor("#2F80ED"));
            tv.setBackgroundColor(i == index ? Color.parseColor("#2F80ED") : Color.WHITE);
        }
    }

    /**
     * Passing null stops the reports, but taps still change the selection.
     */
    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}
