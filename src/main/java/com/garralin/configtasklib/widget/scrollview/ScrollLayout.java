package com.garralin.configtasklib.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Bottom sheet that is dragged up and down over the screen. It rests in one of three places,
 * measured from the top of the layout:
 * <ul>
 * <li>CLOSED: content top at minOffset (fully pulled up);</li>
 * <li>OPENED: the lower part of the screen shows the height given to setMaxOffset;</li>
 * <li>EXIT: only the height given to setExitOffset shows (when exit is supported).</li>
 * </ul>
 * The public fields maxOffset and exitOffset hold the resulting distances from the top
 * (screen height minus the visible height). Progress goes from 0 (OPENED) to 1 (CLOSED) and from
 * 0 to -1 (OPENED to EXIT).
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private static final int DURATION = 300;
    private static final int FLING_VELOCITY = 800;

    public int maxOffset = 0;
    public int exitOffset = 0;
    /**
     * When true, every vertical drag moves the sheet, even one that starts on scrolling content.
     */
    public boolean needIntercepted = false;

    private int minOffset = 0;
    private boolean isSupportExit = false;
    private boolean allowHorizontalScroll = true;
    private boolean enable = true;
    private Status currentStatus = Status.OPENED;
    private OnScrollChangedListener onScrollChangedListener;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * @param offset height of the sheet shown in the OPENED state
     */
    public void setMaxOffset(int offset) {
        this.maxOffset = getScreenHeight() - offset;
    }

    /**
     * @param offset height of the sheet still shown in the EXIT state
     */
    public void setExitOffset(int offset) {
        this.exitOffset = getScreenHeight() - offset;
    }

    /**
     * @param minOffset distance from the top of the content when CLOSED
     */
    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    /**
     * false stops the sheet from being dragged; its children keep all touches.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void setToOpen() {
        scroller.forceFinished(true);
        scrollTo(0, -maxOffset);
    }

    public void setToClosed() {
        scroller.forceFinished(true);
        scrollTo(0, -minOffset);
    }

    public void setToExit() {
        if (!isSupportExit) {
            return;
        }
        scroller.forceFinished(true);
        scrollTo(0, -exitOffset);
    }

    public void scrollToOpen() {
        smoothScrollTo(-maxOffset);
    }

    public void scrollToClose() {
        smoothScrollTo(-minOffset);
    }

    public void scrollToExit() {
        if (isSupportExit) {
            smoothScrollTo(-exitOffset);
        }
    }

    private void smoothScrollTo(int y) {
        int dy = y - getScrollY();
        if (dy == 0) {
            return;
        }
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, dy, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /** Lowest scrollY reachable (the sheet at its lowest place). */
    private int lowestScrollY() {
        return isSupportExit ? -exitOffset : -maxOffset;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (maxOffset == minOffset) {
            return;
        }
        if (onScrollChangedListener != null) {
            float progress;
            if (-y <= maxOffset) {
                progress = (float) (-y - minOffset) / (maxOffset - minOffset);
                // 0 at OPENED, 1 at CLOSED.
                progress = 1 - progress;
            } else {
                progress = exitOffset == maxOffset ? 0 : (float) (-y - maxOffset) / (maxOffset - exitOffset);
            }
            onScrollChangedListener.onScrollProgressChanged(progress);
        }
        Status reached = null;
        if (y == -minOffset) {
            reached = Status.CLOSED;
        } else if (y == -maxOffset) {
            reached = Status.OPENED;
        } else if (isSupportExit && y == -exitOffset) {
            reached = Status.EXIT;
        }
        if (reached != null && reached != currentStatus) {
            currentStatus = reached;
            if (onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(reached);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop) {
                    break;
                }
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                // Fully pulled up and dragging further up: the content scrolls, not the sheet.
                if (!needIntercepted && currentStatus == Status.CLOSED && dy < 0) {
                    break;
                }
                dragging = true;
                lastY = ev.getY();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scroller.forceFinished(true);
                // Only touches on the sheet itself (not above its top) move it.
                return event.getY() >= -getScrollY();
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastY - event.getY());
                lastY = event.getY();
                int target = getScrollY() + delta;
                target = Math.max(lowestScrollY(), Math.min(-minOffset, target));
                scrollTo(0, target);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    settle(velocity);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves to the resting place the fling points at, or else to the nearest one.
     */
    private void settle(float velocity) {
        int top = -getScrollY();
        if (Math.abs(velocity) > FLING_VELOCITY) {
            if (velocity < 0) {
                // Up.
                smoothScrollTo(top > maxOffset ? -maxOffset : -minOffset);
            } else if (top < maxOffset) {
                smoothScrollTo(-maxOffset);
            } else {
                smoothScrollTo(lowestScrollY());
            }
            return;
        }
        int[] stops = isSupportExit ? new int[]{minOffset, maxOffset, exitOffset} : new int[]{minOffset, maxOffset};
        int best = stops[0];
        for (int stop : stops) {
            if (Math.abs(stop - top) < Math.abs(best - top)) {
                best = stop;
            }
        }
        smoothScrollTo(-best);
    }
}
