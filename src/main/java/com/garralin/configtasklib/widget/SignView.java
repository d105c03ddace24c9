/*
 * A view that collects every finger stroke into one Path, draws it in onDraw, and renders the same
 * Path onto a white bitmap in getImage. hasStroke tracks whether anything was drawn since creation
 * or the last clearPath.
 */
package com.garralin.configtasklib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: the finger draws black strokes; getImage() gives them on a white picture.
 */
public class SignView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean hasStroke;
    private float lastX, lastY;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is 6 dp wide, converted to pixels with the screen density.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view takes no touches, so nothing is drawn.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                // Stops a scrolling parent from taking over the gesture while the user signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The last point is the control point and the midpoint is the end, which smooths
                // the line: moving from (0,0) to (10,20) makes the curve end at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                hasStroke = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the lift point; a tap with no move also counts as a stroke.
                path.lineTo(x, y);
                hasStroke = true;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * The signature as a bitmap, or null when nothing has been drawn.
     */
    public Bitmap getImage() {
        if (!hasStroke || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill gives the picture an opaque background behind the strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public void clearPath() {
        path.reset();
        hasStroke = false;
        invalidate();
    }
}
