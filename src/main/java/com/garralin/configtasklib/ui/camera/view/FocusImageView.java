package com.garralin.configtasklib.ui.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The focus mark: shown at the touched point while the camera focuses, then green when it
 * focused or red when it failed, and hidden a second later.
 */
public class FocusImageView extends ImageView {

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void startFocus(Point point) {
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        setColorFilter(Color.WHITE);
        setVisibility(VISIBLE);
    }

    public void onFocusSuccess() {
        done(Color.GREEN);
    }

    public void onFocusFailed() {
        done(Color.RED);
    }

    private void done(int color) {
        setColorFilter(color);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 1000);
    }
}
