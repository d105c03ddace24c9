/*
 * A custom view that draws a rounded grey track and, on top of it, a blue rounded bar whose width
 * is the stored percentage of the view width.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar; setPercentage(0..100) fills that share of the width.
 */
public class BarPercentView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int percentage;

    public BarPercentView(Context context) {
        this(context, null);
    }

    public BarPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(Color.parseColor("#3F8CFF"));
    }

    public void setPercentage(int percentage) {
        // Values are clamped to 0..100, so 150 becomes 100 and -5 becomes 0; invalidate then
        // schedules a redraw.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public int getPercentage() {
        return percentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes the ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // Example: a width of 300 at 40 percent gives a bar 120 px wide.
        rect.set(0, 0, getWidth() * percentage / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
