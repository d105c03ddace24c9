/*
 * Watches vertical swipes over its children and reports a finished swipe to a listener as toTop or
 * toBottom. onInterceptTouchEvent records where the gesture starts and takes the gesture over from
 * the children once the move is mostly vertical. onTouchEvent then tracks the latest position and
 * decides the direction on finger up.
 */
package com.garralin.cq_contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 监听上下滑动手势的布局
 */
public class MediaSlideRelativeLayout extends RelativeLayout {
    /**
     * mPosX/mPosY hold the ACTION_DOWN point and mCurPosX/mCurPosY the latest move. Both methods
     * write these fields, and onTouchEvent reads them on ACTION_UP.
     */
    float mPosX;
    float mPosY;
    float mCurPosX;
    float mCurPosY;

    private OnFlingListener onFlingListener;

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    public MediaSlideRelativeLayout(Context context) {
        super(context);
    }

    public MediaSlideRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPosX = ev.getX();
                    mPosY = ev.getY();
                    // Setting mCurPosY equal to mPosY here means a tap with no move gives a zero
                    // delta on up, so no callback fires.
                    mCurPosY = mPosY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    mCurPosX = ev.getX();
                    mCurPosY = ev.getY();
                    // Coordinates are in pixels. For example, dy 60 and dx 20 give a ratio of 3,
                    // so the gesture is intercepted. With dx 0 the float division gives Infinity,
                    // which also passes.
                    if (Math.abs(mCurPosY - mPosY) > 25 && Math.abs(mCurPosY - mPosY) / Math.abs(mCurPosX - mPosX) > 2) {
                        isIntercept = true;
                    }
                    break;
            }
        } catch (IllegalArgumentException ex) {
        }
        // Returning true sends the rest of the gesture to this view's onTouchEvent instead of the
        // child.
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // onInterceptTouchEvent does not see the moves that come straight to this view.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                mCurPosX = ev.getX();
                mCurPosY = ev.getY();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A positive delta means the finger moved down, which calls toBottom. A negative
                // delta calls toTop. A move of 25 pixels or less in either direction calls
                // neither.
                if ((mCurPosY - mPosY) > 0
                        && (Math.abs(mCurPosY - mPosY) > 25)) {
                    if (onFlingListener != null) {
                        onFlingListener.toBottom();
                    }
                } else if ((mCurPosY - mPosY) < 0
                        && (Math.abs(mCurPosY - mPosY) > 25)) {
                    if (onFlingListener != null) {
                        onFlingListener.toTop();
                    }
                }
            }
            // Returning true for every action, including ACTION_DOWN, keeps the rest of the
            // gesture coming to this view once it lands here.
            return true;
        } catch (IllegalArgumentException ex) {
        }
        return false;
    }

    public interface OnFlingListener {
        void toBottom();

        void toTop();
    }
}
