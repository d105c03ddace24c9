/*
 * Lays its children out in one horizontal row and reveals the hidden ones by scrolling the whole
 * layout. The first child gets the layout's full width, and the rest keep their natural widths
 * beyond its right edge. Touches are taken over once a sideways move passes the touch slop, and on
 * release the layout scrolls either to menuWidth or back to 0.
 */
package com.garralin.cq_contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子视图是内容，其余子视图是菜单（如“删除”），排在内容右边；向左滑出菜单，
 * smoothClose() 收回。
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    /**
     * Sum of the measured widths of the non-GONE children after the first. It is recomputed on
     * every measure pass and used as the scroll offset of the open state.
     */
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Only the child at index 0 is forced to the layout's width. Heights are
            // unconstrained, so the row takes the tallest child's height.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Every child is stretched to the row's height. Children after the first start past
            // the right edge and appear only when the layout is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // Takes the gesture once the finger has moved more than touchSlop sideways in either
            // direction from the down point, so plain taps still reach the children.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Opens only when the finger ends more than half the menu width left of where it went
            // down. With a 200 px menu, a 120 px left swipe scrolls to 200, while an 80 px swipe
            // closes.
            if (downX - ev.getX() > menuWidth / 2f) {
                scrollTo(menuWidth, 0);
            } else {
                smoothClose();
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** 收起菜单。 */
    public void smoothClose() {
        scrollTo(0, 0);
    }
}
