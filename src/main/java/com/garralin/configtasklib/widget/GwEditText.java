/*
 * An EditText that paints a clear icon at its right edge while it has text, is enabled and has
 * focus, and empties itself when that icon is pressed. The icon resource, size and margins come
 * from styled attributes once, at construction. onDraw recomputes the icon rectangle m_dst on
 * every draw, and the touch hit test reads that same rectangle, so a press is matched against
 * where the icon was last painted. After clearing, the optional listener is told, and the touch
 * still goes on to the normal EditText handling.
 */
package com.garralin.configtasklib.widget;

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

import com.garralin.configtasklib.R;

public class GwEditText extends EditText {

    /**
     * Read once in initParams; onDraw casts the drawable to BitmapDrawable, so the resource must
     * be a bitmap or drawing throws ClassCastException.
     */
    private int clearImageResId = 0;
    private float clearWidth = 0;
    private float clearHeight = 0;
    private float clearMarginTop = 0;
    private float clearMarginRight = 0;
    /**
     * Shared between onDraw, which rewrites it in view coordinates, and isClickClear, which tests
     * touches against it.
     */
    private Rect m_dst = new Rect();
    private OnClearListener m_OnClearListener = null;

    public GwEditText(Context context) {
        super(context);
        initParams(context, null);
    }

    public GwEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    public GwEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context, attrs);
    }

    private void initParams(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every lookup below falls back to
        // its default: a 24dp square icon, a 5dp top margin and no right margin.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GwEditText);

        if (a == null) {
            return;
        }

        clearImageResId = a.getResourceId(R.styleable.GwEditText_clear_imagesrc, R.drawable.icon_clear_graybg);
        clearWidth = a.getDimension(R.styleable.GwEditText_clear_width,
                dip2px(24));
        clearHeight = a.getDimension(R.styleable.GwEditText_clear_height,
                dip2px(24));
        clearMarginTop = a.getDimension(R.styleable.GwEditText_clear_marginTop, dip2px(5));
        clearMarginRight = a.getDimension(R.styleable.GwEditText_clear_marginRight, dip2px(0));
        a.recycle();
    }

    public void setOnClearListener(OnClearListener listener) {
        m_OnClearListener = listener;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 1.75 is 17.5, plus 0.5
        // gives 18.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The hit test counts only while the icon is drawn: text present, enabled and
            // focused.
            boolean isClear = isClickClear((int) event.getX(), (int) event.getY());
            if (isClear) {
                this.setText("");
                this.invalidate();
                if (m_OnClearListener != null)
                    m_OnClearListener.OnClear();
            }
        }
        // Returning the base result keeps cursor placement and focus handling working even for a
        // press that cleared the text.
        return super.onTouchEvent(event);
    }

    private boolean isClickClear(int x, int y) {
        if (!this.isEnabled() || !isFocused() || this.getText().length() == 0)
            return false;
        Rect inRect = new Rect();
        // The hit area is the icon grown by 10dp on every side, with strict bounds: a 24dp icon at
        // density 2 is 48px, so the touch zone spans 88px, not counting its edge pixels.
        inRect.top = m_dst.top - dip2px(10);
        inRect.bottom = m_dst.bottom + dip2px(10);
        inRect.right = m_dst.right + dip2px(10);
        inRect.left = m_dst.left - dip2px(10);
        if (x > inRect.left && x < inRect.right) {
            if (y > inRect.top && y < inRect.bottom) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        TextPaint textPaint = getPaint();
        BitmapDrawable bitmapDrawable;
        bitmapDrawable = (BitmapDrawable) getResources().getDrawable(this.clearImageResId);

        Bitmap clearBitMap = bitmapDrawable.getBitmap();
        float m_mariginRight = clearMarginRight;
        m_dst.right = (int) (width - m_mariginRight);
        m_dst.left = (int) (m_dst.right - clearWidth);
        // An input type that includes the multi-line flag pins the icon to the top; any other
        // value centers it vertically.
        if ((this.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            m_dst.top = (int) clearMarginTop;
            m_dst.bottom = (int) (m_dst.top + clearHeight);
        } else {
            m_dst.top = (int) (height / 2 - clearHeight / 2);
            m_dst.bottom = (int) ((height / 2) + clearHeight / 2);
        }

        if (this.getText().length() > 0 && this.isEnabled() && isFocused()) {

            canvas.save();
            // Shifting by the horizontal scroll keeps the icon at the visible right edge when long
            // text scrolls the content.
            canvas.translate(getScrollX(), 0);
            canvas.drawBitmap(clearBitMap, null, m_dst,
                    textPaint);
            canvas.restore();
        }
        // The icon is painted before the base text, so text that reaches the right edge draws over
        // it.
        super.onDraw(canvas);
    }


    public interface OnClearListener {
        public void OnClear();

    }
}
