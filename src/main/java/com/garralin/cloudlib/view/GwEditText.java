/*
 * Draws a clear icon inside an EditText and empties the text when a touch lands on it. The
 * constructors read the icon and its size and margins in pixels. Each onDraw recomputes the icon
 * bounds in m_dst, and onTouchEvent hit-tests against those bounds, so a touch is judged by where
 * the icon was last drawn.
 */
package com.garralin.cloudlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.garralin.cloudlib.R;

/**
 * EditText that draws a clear icon at its right edge. A touch-down inside the shown icon's bounds,
 * widened by 10dp on each side, empties the text and notifies the listener.
 */
public class GwEditText extends AppCompatEditText {

    private int clearImageResId = 0;//清除按钮图片资源

    private float clearWidth = 0;//清除按钮宽
    private float clearHeight = 0;//清除按钮高
    private float clearMarginTop = 0;//清除按钮上边距
    private float clearMarginRight = 0;//清除按钮右边距

    /**
     * Written by every onDraw and read by isClickClear; all edges are 0 until the first draw.
     */
    private Rect m_dst = new Rect();//清除按钮描绘区域
    private OnClearListener m_OnClearListener = null;//清除按钮响应事件

    public GwEditText(Context context) {
        super(context);
        initParams(context,null);
    }

    public GwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context,attrs);
    }

    public GwEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context,attrs);
    }


    private void initParams(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every value below is its default;
        // getDimension yields pixels, so 24dp at density 2.0 gives 48px.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.GwEditText);
        if (arr != null) {
            clearImageResId = arr.getResourceId(R.styleable.GwEditText_clear_imagesrc, R.drawable.icon_clear_graybg);
            clearWidth = arr.getDimension(R.styleable.GwEditText_clear_width, dip2px(24));
            clearHeight = arr.getDimension(R.styleable.GwEditText_clear_height, dip2px(24));
            clearMarginTop = arr.getDimension(R.styleable.GwEditText_clear_marginTop, dip2px(5));
            clearMarginRight = arr.getDimension(R.styleable.GwEditText_clear_marginRight, dip2px(0));
            arr.recycle();
        }


    }


    /**
     * 设置清空按钮响应事件
     */

    public void setOnClearListener(OnClearListener listener) {
        m_OnClearListener = listener;
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
     * giving 28.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The text is cleared on touch-down, and the event still goes to super below, so
            // normal cursor and focus handling runs.
            if (isClickClear(x, y)) {
                setText("");
                invalidate();
                if (m_OnClearListener != null) {
                    m_OnClearListener.OnClear();
                }
            }
        }


        return super.onTouchEvent(event);
    }

    private boolean isClickClear(int x, int y) {
        // These are the same conditions under which onDraw shows the icon, so a hidden icon cannot
        // be hit.
        if (!isEnabled() || !isFocused() || getText().length() == 0) {
            return false;
        }

        final int FAULT_TOLERANT = 10;
        // m_dst is grown by 10dp on each side with strict edges: with m_dst spanning 1014..1080
        // and a 28px margin, x must fall in 987..1107.
        Rect r = new Rect();
        r.top = m_dst.top - dip2px(FAULT_TOLERANT);
        r.bottom = m_dst.bottom + dip2px(FAULT_TOLERANT);
        r.right = m_dst.right + dip2px(FAULT_TOLERANT);
        r.left = m_dst.left - dip2px(FAULT_TOLERANT);

        return (x > r.left && x < r.right && y > r.top && y < r.bottom);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        TextPaint paint = getPaint();

        // The cast throws ClassCastException unless the resource is a bitmap image.
        Drawable drawable = getResources().getDrawable(clearImageResId);
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();

        // Width 1080, margin 0 and icon width 48 give left 1032 and right 1080.
        m_dst.right = (int) (width - clearMarginRight);
        m_dst.left = (int) (m_dst.right - clearWidth);

//多行
        if ((this.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {

            m_dst.top = (int) (clearMarginTop);
            m_dst.bottom = (int) (m_dst.top + clearHeight);
        } else {
            // With height 100 and icon height 48, the icon is centred at top 26 and bottom 74.
            m_dst.top = (int) (height / 2 - clearHeight / 2);
            m_dst.bottom = (int) (height / 2 + clearHeight / 2);
        }

        if (this.getText().length() > 0 && isEnabled() && isFocused()) {
            canvas.save();
            // Undoing the horizontal scroll keeps the icon at the visible right edge, in the same
            // view-relative coordinates as the touch events.
            canvas.translate(getScrollX(), 0);
            canvas.drawBitmap(bitmap, null, m_dst, paint);
            canvas.restore();
        }
        // The text is drawn after the icon, so it paints over the icon where they overlap.
        super.onDraw(canvas);
    }


    public interface OnClearListener {
        void OnClear();
    }


}
