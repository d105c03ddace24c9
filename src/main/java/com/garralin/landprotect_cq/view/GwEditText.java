/*
 * Provides an EditText that draws a clear icon at its right edge while it is enabled, focused and
 * non-empty. onDraw recomputes the icon rectangle on each draw and stores it in m_dst.
 * onTouchEvent tests presses against that rectangle, widened by 10dp, and on a hit empties the
 * text and notifies the OnClearListener. Icon image, size and margins come from the GwEditText
 * styleable attributes, with defaults.
 */
package com.garralin.landprotect_cq.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garralin.landprotect_cq.R;

public class GwEditText extends EditText {
    /**
     * Icon size and margins are in pixels, read once from XML attributes when the view is
     * constructed.
     */
    private int clearImageResId = 0;
    private float clearWidth = 0;
    private float clearHeight = 0;
    private float clearMarginTop = 0;
    private float clearMarginRight = 0;
    private Rect m_dst = new Rect();
    private OnClearListener m_OnClearListener = null;
    public GwEditText(Context context) {
        super(context);
        initParams(context,null);
    }

    public GwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }


    public GwEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context, attrs);
    }

    /**
     * Defaults when an attribute is absent: icon_clear_graybg, 24dp by 24dp, a 5dp top margin
     * (used only for multi-line input) and no right margin.
     */
    private void initParams(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GwEditText);
        if(a != null){
            clearImageResId = a.getResourceId(R.styleable.GwEditText_clear_src, R.drawable.icon_clear_graybg);
            clearWidth = a.getDimension(R.styleable.GwEditText_clear_width, dip2px(24));
            clearHeight = a.getDimension(R.styleable.GwEditText_clear_height, dip2px(24));
            clearMarginTop = a.getDimension(R.styleable.GwEditText_clear_margintop, dip2px(5));
            clearMarginRight = a.getDimension(R.styleable.GwEditText_clear_marginRight, dip2px(0));
            a.recycle();
        }
    }
    public void setOnClearListener(OnClearListener listener){
        m_OnClearListener = listener;
    }

    /**
     * Rounds to the nearest pixel: with density 2.0, 24dp gives 24 × 2 + 0.5 = 48.5, truncated to
     * 48.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only ACTION_DOWN is checked, so the text is cleared as soon as the finger lands on the icon,
     * before it lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (isClickClear(x, y)) {
                setText("");
                invalidate();
                if(m_OnClearListener != null){
                    m_OnClearListener.OnClear();
                }
            }
        }
        // The event is still passed to EditText after a clear, so normal focus and cursor handling
        // goes on.
        return super.onTouchEvent(event);
    }

    /**
     * m_dst is only filled in by onDraw. The area responds only while the icon is drawn.
     */
    private boolean isClickClear(int x, int y) {
        if(!isEnabled() || !isFocused() || getText().length() == 0)
            return  false;
        // 清除图标区域向四周扩展10dp作为点击范围
        Rect rect = new Rect();
        rect.top = m_dst.top - dip2px(10);
        rect.bottom = m_dst.bottom + dip2px(10);
        rect.right = m_dst.right + dip2px(10);
        rect.left = m_dst.left - dip2px(10);
        // Bounds are exclusive: a press exactly on the widened edge does not count as a hit.
        if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        TextPaint p = getPaint();
        // The cast requires the icon resource to be a bitmap drawable.
        BitmapDrawable bd = (BitmapDrawable)getResources().getDrawable(clearImageResId);
        Bitmap b = bd.getBitmap();
        m_dst.right = (int) (width - clearMarginRight);
        m_dst.left = (int) (m_dst.right - clearWidth);
        // An input type that includes the multi-line flag pins the icon to the top.
        // Otherwise it is centred vertically: with height = 100 and a 66px icon, top is 17 and bottom
        // is 83.
        if ((getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            m_dst.top = (int) (clearMarginTop);
            m_dst.bottom = (int) (m_dst.top + clearHeight);
        } else {
            m_dst.top = (int) (height / 2 - clearHeight / 2);
            m_dst.bottom = (int) (height / 2 + clearHeight / 2);
        }
        if (getText().length() > 0 && isEnabled() && isFocused()) {
            canvas.save();
            // Shifting by the horizontal scroll offset keeps the icon at the visible right edge
            // when the text has scrolled sideways.
            canvas.translate(getScrollX(), 0);
            canvas.drawBitmap(b, null, m_dst, p);
            canvas.restore();
        }

        // The text is drawn after the icon, so long text is painted on top of it.
        super.onDraw(canvas);
    }

    public interface  OnClearListener{
        public void OnClear();
    }
}
