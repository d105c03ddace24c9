/*
 * A view that draws a circular progress ring: a full circle in one color, an arc over the same
 * circle in another color for the current fraction of a maximum, and centered text showing either
 * the percentage or a label supplied by the caller. The setters store values and request a redraw,
 * except SetMax, whose value appears only at the next draw. onMeasure captures the width that all
 * the geometry uses.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garralin.configtasklib.util.DensityUtil;

//环形进度条
public class MyCircleProgress extends View {

    private static final String TAG = "MyCircleProgress";
    private Paint _paint;
    private RectF _rectF;
    private float _width;
    private float _current = 0;
    private float _max = 100;
    private float _arcWidth = 17;
    private int _Color;
    private int _otherColor;
    private Rect _rect;
    private Context _context;
    private String _txt = null;

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _context = context;
        _paint = new Paint();
        _paint.setAntiAlias(true);
        _rectF = new RectF();
        _rect = new Rect();
    }

    /**
     * 设置当前进度和颜色并重绘
     */
    public void SetCurrentAndColor(float current, int color, int otherColor) {
        this._current = current;
        this._Color = color;
        this._otherColor = otherColor;
        invalidate();
    }

    public void SetDistance(float cu, String txt, int color, int otherColor) {
        this._current = cu;
        this._txt = txt;
        this._Color = color;
        this._otherColor = otherColor;
        invalidate();
    }

    /**
     * 最大的范围
     */
    public void SetMax(float maxVal) {
        this._max = maxVal;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, so the ring is sized and centered as if the view were square; a
        // taller view leaves space below it.
        _width = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画外圆
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(DensityUtil.dip2px(_context, 6));
        _paint.setColor(_otherColor);
        float halfWidth = _width / 2;
        // The circle and the arc's bounding box are both inset by _arcWidth pixels, so the arc
        // runs exactly over the background ring.
        canvas.drawCircle(halfWidth, halfWidth, halfWidth - _arcWidth, _paint);
        //画圆
        _paint.setColor(_Color);
        _rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth);
        // The arc starts at 120 degrees, measured clockwise from three o'clock, and sweeps in
        // proportion: current 25 of max 100 sweeps 90 degrees.
        canvas.drawArc(_rectF, 120, _current * 360 / _max, false, _paint);
        //写字
        String val = null;
        if (_txt != null) {
            val = _txt;
            _paint.setColor(Color.parseColor("#60A9FF"));
            _paint.setTextSize(DensityUtil.dip2px(_context, 11));
            _paint.setStrokeWidth(1);
        } else {
            // Float concatenation keeps the decimal, so 25 of 100 shows as 25.0%.
            val = _current * 100f / _max + "%";
            _paint.setColor(_Color);
            _paint.setTextSize(DensityUtil.dip2px(_context, 12));
            _paint.setStrokeWidth(2);
        }
        _paint.getTextBounds(val, 0, val.length(), _rect);
        // The paint is still in STROKE style here, so the text is drawn as an outline; the offsets
        // center its measured bounds on the ring's center.
        canvas.drawText(val, halfWidth - _rect.width() / 2, halfWidth + _rect.height() / 2, _paint);
    }
}
