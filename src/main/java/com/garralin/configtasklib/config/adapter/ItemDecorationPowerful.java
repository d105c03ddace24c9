/*
 * Reserves a gap after every item except the last in getItemOffsets, then paints that gap in
 * onDraw. Both methods share isLast, so the offsets and the drawn rectangles always skip the same
 * items. Any orientation value other than HORIZONTAL is treated as vertical.
 */
package com.garralin.configtasklib.config.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of the given colour and thickness (px) after every row (VERTICAL) or column
 * (HORIZONTAL) but the last.
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int thickness;
    /**
     * The fill-style anti-aliased paint is built once and reused on every draw pass.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemDecorationPowerful(int orientation, int color, int thickness) {
        this.orientation = orientation;
        // The thickness has a floor of 1 px, so 0 or -3 becomes 1.
        this.thickness = Math.max(thickness, 1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * This returns true when there is no adapter, when the view has no adapter position (for
     * example while it is being removed), or when it is the last item; with 5 items, position 4 is
     * last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The Rect is reused between calls, so it is set explicitly even when no gap is
            // wanted.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The gap goes on the right in horizontal lists and at the bottom otherwise, which
            // matches the rectangles drawn in onDraw.
            outRect.set(0, 0, thickness, 0);
        } else {
            outRect.set(0, 0, 0, thickness);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The cast holds because RecyclerView gives its children its own LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The divider starts past the child's right margin and spans the parent's height
                // inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                // The divider starts below the child's bottom margin; onDraw paints under the
                // children.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + thickness, paint);
            }
        }
    }
}
