/*
 * Reserves a gap of dividerWidth after each item and paints it in the given colour. getItemOffsets
 * adds the gap at the bottom, at the right, or at both. onDraw then fills those gaps behind the
 * items. Any orientation value other than VERTICAL_DIV and HORIZONTAL_DIV acts as GRID_DIV.
 */
package com.garralin.core.baseadapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a given colour and width: below each row (VERTICAL_DIV), right of each item
 * (HORIZONTAL_DIV), or both for grids (GRID_DIV). Colour 0 leaves a transparent gap.
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_DIV = 0;
    public static final int VERTICAL_DIV = 1;
    public static final int GRID_DIV = 2;

    private final int orientation;
    private final int dividerWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemDecorationPowerful(int orientation, int dividerColor, int dividerWidth) {
        this.orientation = orientation;
        this.dividerWidth = dividerWidth;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL_DIV) {
            outRect.set(0, 0, 0, dividerWidth);
        } else if (orientation == HORIZONTAL_DIV) {
            outRect.set(0, 0, dividerWidth, 0);
        } else {
            outRect.set(0, 0, dividerWidth, dividerWidth);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A colour int of exactly 0 skips drawing, while the space reserved in getItemOffsets
        // stays.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation != HORIZONTAL_DIV) {
                // In grid mode the bottom bar is stretched by dividerWidth to fill the corner
                // under the right bar: with width 2 and a child at left 0, right 100, bottom 50,
                // it covers x 0 to 102, y 50 to 52.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (orientation == GRID_DIV ? dividerWidth : 0),
                        child.getBottom() + dividerWidth, paint);
            }
            if (orientation != VERTICAL_DIV) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            }
        }
    }
}
