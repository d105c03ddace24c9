/*
 * A GridView that adds a drag state. A long press records the item's position and view and dims
 * it; onTouchEvent then swallows moves and, on release, looks up the item under the finger and
 * reports the pair if it differs. endDrag restores the item and clears the state after a release
 * or cancel.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items can be moved: long-press an item, drag it onto another place and let go;
 * OnChanageListener.onChange(from, to) then reports the move (the adapter reorders its data).
 */
public class DragGridView extends GridView {

    private OnChanageListener onChangeListener;
    /**
     * INVALID_POSITION means no drag is in progress; onTouchEvent checks it before anything else.
     */
    private int dragPosition = INVALID_POSITION;
    private View dragView;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                dragView = view;
                view.setAlpha(0.5f);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    public void setOnChangeListener(OnChanageListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moves are consumed, so the grid neither scrolls nor passes them on while an
                    // item is held.
                    return true;
                case MotionEvent.ACTION_UP:
                    int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                    int from = dragPosition;
                    // State is reset before the callback, so the listener sees a grid with no drag
                    // in progress.
                    endDrag();
                    // Dropping outside any item, or back on the starting item, reports nothing.
                    if (to != INVALID_POSITION && to != from && onChangeListener != null) {
                        onChangeListener.onChange(from, to);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    endDrag();
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void endDrag() {
        if (dragView != null) {
            dragView.setAlpha(1f);
        }
        dragView = null;
        dragPosition = INVALID_POSITION;
    }

    public interface OnChanageListener {
        void onChange(int from, int to);
    }
}
