/*
 * Turns horizontal swipes across the layout into toLeft/toRight callbacks. onInterceptTouchEvent
 * records the down point and takes over the gesture once a move is mostly horizontal. onTouchEvent
 * then picks the direction on release, using the positions last recorded by the intercept step.
 */
package com.garralin.cloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SwitchPagerRelativeLayout extends RelativeLayout{

    private OnFlingListener onFlingListener;
    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    public SwitchPagerRelativeLayout(Context context) {
        super(context);
    }

    public SwitchPagerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPagerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These hold the down point and the latest move point, shared by interception and release
     * handling.
     */
    float mPosX,mPosY,mCurPosX,mCurPosY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isTouchPointInImgView(ev)){
            return false;
        }
        boolean move = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = ev.getX();
                mPosY = ev.getY();
                // Resetting the current x means a tap with no move gives zero travel, so no
                // callback fires on release.
                mCurPosX = mPosX;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = ev.getX();
                mCurPosY = ev.getY();
                                // The gesture is intercepted only after more than 25px of
                                // horizontal travel that is over twice the vertical travel; zero
                                // vertical travel divides to Infinity, which passes.
                                if(Math.abs(mCurPosX - mPosX) > 25){
                    if(Math.abs(mCurPosX - mPosX) / Math.abs(mCurPosY - mPosY) > 2){
                        move = true;
                    }
                }
                break;
        }
        return move;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isTouchPointInImgView(ev)){
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Travel to the right (x grew) calls toLeft and travel to the left calls toRight;
                // 25px or less calls neither.
                if(mCurPosX - mPosX > 0
                        && (Math.abs(mCurPosX - mPosX) > 25)){
                    if(onFlingListener != null){
                        onFlingListener.toLeft();
                    }
                }else if(mCurPosX - mPosX < 0
                        && (Math.abs(mCurPosX - mPosX) > 25)){
                    if(onFlingListener != null){
                        onFlingListener.toRight();
                    }
                }
                break;
        }
        // Returning true keeps the later events of the gesture coming here.
        return true;
    }

    private boolean isTouchPointInImgView(MotionEvent ev){
        return false;
    }



    public interface OnFlingListener{
        public void toLeft();
        public void toRight();
    }


}
