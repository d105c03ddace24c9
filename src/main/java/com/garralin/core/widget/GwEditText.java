/*
 * Adds a tap-to-clear icon to an edit text. Attributes set the icon image, size and margins, and
 * dip2px converts the dp defaults. onDraw places the icon at the right edge and records its bounds
 * in m_dst. It draws the icon only when the field has text, is enabled and focused, and the icon
 * is not turned off. onTouchEvent checks a press against those same bounds, padded by 10dp, then
 * clears the text and tells the listener. Because only onDraw fills in m_dst, hit testing follows
 * the last drawn position.
 */
package com.garralin.core.widget;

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

import com.garralin.core.R;

public class GwEditText extends AppCompatEditText {
	private int clearImageResId = 0;	
	private float clearWidth = 0;
	private float clearHeight = 0;
	private float clearMarginTop = 0;
	private float clearMarginRight = 0;
	private boolean clearImageGone;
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

	/**
	 * 初始化参数
	 *
	 * @param context
	 * @param attrs
	 */
	private void initParams(Context context, AttributeSet attrs) {
		// With null attrs, as from the one-argument constructor, every value below takes its
		// default.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GwEditText);
		if (ta == null)
			return;
		clearImageResId = ta.getResourceId(R.styleable.GwEditText_clear_imagesrc, R.drawable.icon_clear_graybg);
		clearWidth = ta.getDimension(R.styleable.GwEditText_clear_width, dip2px(24));
		clearHeight = ta.getDimension(R.styleable.GwEditText_clear_height, dip2px(24));
		clearMarginTop = ta.getDimension(R.styleable.GwEditText_clear_marginTop, dip2px(5));
		clearMarginRight = ta.getDimension(R.styleable.GwEditText_clear_marginRight, dip2px(0));

		ta.recycle();
	}

	public void setOnClearListener(OnClearListener l) {
		m_OnClearListener = l;
	}
	
	public void setClearImageGone(boolean clearImageGone) {
		this.clearImageGone = clearImageGone;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public int dip2px(float dpValue) {
		// Rounds to the nearest pixel. At density 2.0, 24dp gives 48.5, which truncates to 48. At
		// density 1.5, 5dp gives 7.5 + 0.5 = 8.
		final float scale = getContext().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 判断点击位置，为删除篇旁文字
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isClickClear((int) event.getX(), (int) event.getY())) {
				this.setText("");
				this.invalidate();
				if (null != m_OnClearListener) {
					m_OnClearListener.OnClear();
				}
			}
		}
		// The press is still passed on, so normal focus and cursor handling happens even after a
		// clear.
		return super.onTouchEvent(event);
	}
	private boolean isClickClear(int x, int y) {
		// These are the same conditions under which onDraw shows the icon, so a press where no
		// icon is drawn never clears text. A press on an unfocused field also never clears it.
		if (!this.isEnabled() || !isFocused() || this.getText().length() == 0 || clearImageGone) {
			return false;
		}

		// The hit area is the icon bounds grown by 10dp on each side, and the strict comparisons
		// leave out its edges.
		Rect rect = new Rect();
		rect.top = m_dst.top - dip2px(10);
		rect.bottom = m_dst.bottom + dip2px(10);
		rect.right = m_dst.right + dip2px(10);
		rect.left = m_dst.left - dip2px(10);
		if ((x > rect.left) && (x < rect.right) && (y > rect.top) && (y < rect.bottom)) {
			return true;
		}

		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int m_width = this.getWidth();
		int m_height = this.getHeight();

		// 绘制清除图标
		TextPaint textPaint = this.getPaint();

		Drawable drawable = getResources().getDrawable(clearImageResId);
		// The clear image must be a bitmap drawable, because this cast requires it.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		m_dst.right = (int) (m_width - clearMarginRight);
		m_dst.left = (int) (m_dst.right - clearWidth);

		// //多行
		if ((this.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
			// An input type with the multi-line flag set pins the icon to the top margin. Any
			// other value centers the icon vertically.
			m_dst.top = (int) clearMarginTop;
			m_dst.bottom = (int) (m_dst.top + clearHeight);
		} else {
			// Centers the icon vertically. With a 100px tall view and a 48px icon, top is 50 - 24
			// = 26 and bottom is 74.
			m_dst.top = (int) (m_height / 2 - clearHeight / 2);
			m_dst.bottom = (int) (m_height / 2 + clearHeight / 2);
		}

		if ((this.getText().length() > 0) && this.isEnabled() && isFocused() && !clearImageGone) {
			canvas.save();
			// The view draws its content shifted by the scroll offset. Translating back by
			// getScrollX keeps the icon fixed in view coordinates, the same frame as the touch
			// point checked in isClickClear.
			canvas.translate(getScrollX(), 0);
			canvas.drawBitmap(bitmap, null, m_dst, textPaint);
			canvas.restore();
		}

		super.onDraw(canvas);
	}

	public interface OnClearListener {
		void OnClear();
	}
}
