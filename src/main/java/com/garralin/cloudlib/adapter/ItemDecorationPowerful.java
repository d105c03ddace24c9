/*
 * Leaves size pixels before every item except the first and paints that gap in the given colour.
 * getItemOffsets reserves the space on the left for horizontal lists and on top otherwise, and
 * onDraw fills that same strip beside each visible child.
 */
package com.garralin.cloudlib.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of a given size and colour between the items of a list, across or down.
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public ItemDecorationPowerful(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position 0 gets no gap, so gaps appear only between items.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // Any orientation other than RecyclerView.HORIZONTAL is treated as vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = size;
        } else {
            outRect.top = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                // The strip runs from size pixels before the child's edge up to that edge,
                // matching the reserved offset. With size 2 and a child whose left is 100, it
                // covers x 98 to 100.
                c.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
