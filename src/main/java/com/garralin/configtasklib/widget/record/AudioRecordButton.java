/*
 * A TextView that works as a hold-to-record button: a long-press makes the audio manager prepare,
 * and its wellPrepared callback posts MSG_AUDIO_PREPARED. The handler then shows the dialog and
 * starts a polling thread. That thread adds 0.1 s to mTime every 100 ms, drives the level and
 * countdown updates, and posts MSG_VOICE_STOP once the limit is passed. Finger-up or cancel then
 * discards a too-short clip, reports a finished one with its file path, or discards a cancelled
 * one, and reset clears the state. The recording flags, time and thread are static, so every
 * instance shares them.
 */
package com.garralin.configtasklib.widget.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.util.DensityUtil;

public class AudioRecordButton extends TextView implements AudioManager.AudioStageListener {
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGE = 0x111;
    private static final int MSG_VOICE_STOP = 0x4;
    private static final int MSG_DIALOG_DIMISS = 0x112;
    /**
     * Written both by the handler and by the polling thread, hence volatile.
     */
    private static volatile boolean isRecording = false;
    private static boolean mReady;
    private static volatile float mTime;
    private static volatile Thread mVoiceThread;
    private static long recordTimeLength;
    /**
     * Limit in seconds, compared against mTime.
     */
    private static int mMaxRecordTime = 60;// 最长录音时长;
    private static final int STATE_RECORDING = 2;
    /**
     * Pixel margin below the bottom edge that wantToCancel allows before it treats the touch as a
     * cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 30;
    private static final int STATE_WANT_TO_CANCEL = 3;
    private static boolean isOverTime = false;
    boolean isShcok;
    Context mContext;
    private DialogManager mDialogManager;
    /**
     * When fewer whole seconds than this remain, the countdown tip appears and the device vibrates
     * once.
     */
    private int mRemainedTime = 10;
    private AudioManager mAudioManager;
    private int mCurrentState = STATE_NORMAL;
    private boolean mHasRecordPromission = true;
    private Drawable mDrawable;
    private int mPosition;
    private int mScaleWidth;
    private int mScaleHeight;
    private Vibrator vibrator;
    private static final int STATE_NORMAL = 1;
    /**
     * Runs on mVoiceThread and loops until recording stops or a newer thread replaces it. Each
     * pass sleeps 100 ms and then adds 0.1, so mTime counts sleeps, not wall-clock time.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording && Thread.currentThread() == mVoiceThread) {
                try {
                    // Once the limit is passed, stopping is handed to the handler's thread rather
                    // than done here.
                    if (mTime > mMaxRecordTime) {
                        mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                        return;
                    }
                    Thread.sleep(100);
                    // Rechecks under the same class lock that reset takes, so a reset during the
                    // sleep prevents one more increment after recording has stopped.
                    synchronized (AudioRecordButton.class) {
                        if (!isRecording || Thread.currentThread() != mVoiceThread) {
                            return;
                        }
                        mTime += 0.1f;
                    }
                    mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so all dialog and
     * listener work runs on that thread.
     */
    private final Handler mStateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:

                    //显示再次弹出的对话框，需要在audio end prepared以后
                    mDialogManager.showRecordingDialog();
                    // Set only after preparation completes, so a finger-up before this point sees
                    // !isRecording and is treated as too short.
                    isRecording = true;
                    // A new thread per recording; any older loop exits because it no longer
                    // matches mVoiceThread.
                    mVoiceThread = new Thread(mGetVoiceLevelRunnable);
                    mVoiceThread.start();
                    //记录录音时长
                    recordTimeLength = System.currentTimeMillis();
                    Log.i("录音", "Handler-->1<--isRecording -" + isRecording);
                    break;
                case MSG_VOICE_CHANGE:
                    showRemainedTime();
                    mDialogManager.updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    Log.i("录音", "Handler-->2<--isRecording -" + isRecording);
                    break;
                case MSG_DIALOG_DIMISS:
                    if (mDialogManager != null) {
                        mDialogManager.dimissDialog();
                    }
                    Log.i("录音", "Handler-->3<--isRecording -" + isRecording);
                    break;
                case MSG_VOICE_STOP:
                    // reset below clears mReady, so the later finger-up takes the !mReady branch
                    // and does not report a second time.
                    isOverTime = true;
                    mDialogManager.dimissDialog();
                    mAudioManager.release();
                    if (mListener != null) {
                        // Reports the polled mTime, whereas finger-up reports wall-clock time.
                        mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
                    }
                    reset();
                    Log.i("录音", "Handler-->4<--isRecording -" + isRecording);
                    break;

                default:
                    break;
            }
        }
    };
    private AudioFinishRecorderListener mListener;

    public void setOnAudioTouchListener(OnAudioTouchListener onAudioTouchListener) {
        this.onAudioTouchListener = onAudioTouchListener;
    }

    private OnAudioTouchListener onAudioTouchListener;

    public boolean isHasRecordPromission() {
        return mHasRecordPromission;
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        this.mHasRecordPromission = hasRecordPromission;
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
        mDialogManager = DialogManager.getInstance(getContext());

        // This view registers as the stage listener so that wellPrepared arrives here.
        String dir = FileUtils.getSnap_Path(mContext);
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setDirString(dir);
        mAudioManager.setOnAudioStageListener(this);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isHasRecordPromission()) {
                    try {
                        // Set before prepareAudio so the touch-up path knows a start was
                        // attempted; cleared again if prepare throws.
                        mReady = true;
                        mAudioManager.prepareAudio();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mReady = false;
                        return true;
                    }
                    // Returns true when permission is missing or prepare throws, and false once a
                    // recording has been requested.
                    changeState(STATE_RECORDING);
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * Starts recording without a long-press, repeating the constructor's audio manager setup. The
     * permission flag is not checked, and exceptions from prepareAudio reach the caller.
     */
    public void start() {
        mReady = true;
        String dir = FileUtils.getSnap_Path(mContext);
        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setDirString(dir);
        mAudioManager.setOnAudioStageListener(this);
        mAudioManager.prepareAudio();
        changeState(STATE_RECORDING);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;

    }

    private void showRemainedTime() {
        // Truncates to whole seconds: with a limit of 60 and mTime 50.35, i = 9, which is below
        // the default threshold of 10, so the tip shows 9.
        int i = (int) (mMaxRecordTime - mTime);
//        剩余时间XX秒
        if (i < mRemainedTime) {
            // Vibrates only once per recording; reset clears the flag.
            if (!isShcok) {
                isShcok = true;
                doShock();
            }
            mDialogManager.getTipsTxt().setText("还可以说" + i + "秒" + "  ");
        }
    }

    private void doShock() {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates wait and vibrate durations in ms, and -1 means it does not
        // repeat.
        vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
    }

    @Override
    public void wellPrepared() {
        // Posting to the handler runs the start-up steps on the handler's thread, whatever thread
        // calls this.
        mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @Override
    public boolean onPreDraw() {
        return super.onPreDraw();
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            // Only notifies the listener; recording itself begins with the long-press.
            case MotionEvent.ACTION_DOWN:

                if (onAudioTouchListener != null) {
                    onAudioTouchListener.onActionDown();
                }
                Log.i("录音", "record-->-1<--" + "isRecording-" + isRecording);
                break;
            case MotionEvent.ACTION_MOVE:


                // While recording, leaving the bounds switches to cancel, and moving back inside
                // switches back unless auto-stop has happened.
                if (isRecording) {
                    if (wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CANCEL);
                    } else if (!isOverTime) {
                        changeState(STATE_RECORDING);
                    }
                }
                Log.i("录音", "record-->-2<--" + "isRecording-" + isRecording);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:


                if (onAudioTouchListener != null) {
                    onAudioTouchListener.onActionUp();
                }
                // No start is pending here: there was no long-press, prepare failed, or auto-stop
                // already reset, so the state is just cleared.
                if (!mReady) {
                    Log.i("录音", "record-->1<--" + "  " + "isRecording-" + isRecording);
                    reset();
                    return super.onTouchEvent(event);
                }

                // Less than 0.8 s of polled time, or preparation never finished: the clip is
                // discarded and the too-short notice stays for 1200 ms until MSG_DIALOG_DIMISS
                // closes it.
                if (!isRecording || mTime < 0.8f) {
                    Log.i("录音", "record-->2<--" + "mTime-" + mTime);
                    mDialogManager.tooShort();
                    mAudioManager.cancel();
                    mStateHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1200);
                } else if (mCurrentState == STATE_RECORDING) {
                    //在录音
                    if (isOverTime) {
                        return super.onTouchEvent(event);
                    }
                    mDialogManager.dimissDialog();
                    mAudioManager.release();
                    Log.i("录音", "record-->3<--" + "isRecording -" + isRecording);

                    if (mListener != null) {
                        Log.i("录音", "record-->4<--" + "isRecording-" + isRecording);
                        // Wall-clock time since MSG_AUDIO_PREPARED: for example, 3500 ms elapsed
                        // gives 3.5 seconds.
                        float time = (System.currentTimeMillis() - recordTimeLength) / 1000f;
                        mListener.onFinished(time, mAudioManager.getCurrentFilePath());
                    }


                } else if (mCurrentState == STATE_WANT_TO_CANCEL) {
                    Log.i("录音", "record-->5<--" + "isRecording-" + isRecording);
                    //取消
                    mAudioManager.cancel();
                    mDialogManager.dimissDialog();
                }


                // Clears the shared state; the polling thread stops at its next check.
                reset();
                break;

        }

        return super.onTouchEvent(event);
    }

    private void reset() {
        synchronized (AudioRecordButton.class) {
            isRecording = false;
        }
        changeState(STATE_NORMAL);
        mReady = false;
        mTime = 0;
        isOverTime = false;
        isShcok = false;
        Log.i("录音", "reset-->1<--" + "isRecording -" + isRecording);
    }

    /**
     * True when the touch leaves the view horizontally, goes above its top, or goes more than
     * DISTANCE_Y_CANCEL pixels below its bottom; for example, a height of 100 cancels for y < 0 or
     * y > 130.
     */
    private boolean wantToCancel(int x, int y) {

        int width = getWidth();
        int hight = getHeight();
        if (y < 0
                || y < -DISTANCE_Y_CANCEL
                || y > getHeight() + DISTANCE_Y_CANCEL
                || x < 0 || x > getWidth())
            return true;
        return false;
    }

    private void changeState(int state) {
        // Repeats of the current state are ignored, so text and dialog change only on transitions.
        if (mCurrentState != state) {
            mCurrentState = state;
            switch (mCurrentState) {
                case STATE_NORMAL:
                    setText("长按录音");
                    break;
                case STATE_RECORDING:
                    setText("松开结束");
                    // The dialog's recording view is shown only once preparation has finished.
                    if (isRecording) {
                        mDialogManager.recording();
                    }
                    break;
                case STATE_WANT_TO_CANCEL:
                    setText("松开取消");
                    mDialogManager.wantToCancel();
                    break;
            }
        }
    }

    public interface AudioFinishRecorderListener {
        /**
         * seconds is the wall-clock duration on finger-up, or the polled mTime on auto-stop.
         */
        void onFinished(float seconds, String filePath);
    }

    public interface OnAudioTouchListener {
        void onActionDown();

        void onActionUp();

    }


    public int getMaxRecordTime() {
        return mMaxRecordTime;
    }

    public void setMaxRecordTime(int mMaxRecordTime) {
        // Writes the static field, so the limit applies to every instance.
        this.mMaxRecordTime = mMaxRecordTime;
    }

    public void init(Context context, AttributeSet attrs) {
        // Reads the drawable, its width and height (20 dp each by default) and its position
        // (default 3, which onDraw places on the right).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioRecordButton);
        mDrawable = a.getDrawable(R.styleable.AudioRecordButton_drawable);
        mScaleWidth = a.getDimensionPixelOffset(R.styleable.AudioRecordButton_drawableWidth, DensityUtil.dip2px(mContext, 20));
        mScaleHeight = a.getDimensionPixelOffset(R.styleable.AudioRecordButton_drawableHeight, DensityUtil.dip2px(mContext, 20));
        mPosition = a.getInt(R.styleable.AudioRecordButton_position, 3);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDrawable != null) {
            // setBounds takes left, top, right and bottom, so the drawable spans from 16 dp to
            // mScaleWidth across and from 0 to mScaleHeight down.
            mDrawable.setBounds(DensityUtil.dip2px(mContext, 16), 0, mScaleWidth, mScaleHeight);

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values 1 to 4 place the drawable left, top, right or bottom; any other value leaves the
        // compound drawables unchanged.
        switch (mPosition) {
            case 1:
                //		setCompoundDrawables 参数 左，上，右，下
                setCompoundDrawables(mDrawable, null, null, null);
                break;
            case 2:

                setCompoundDrawables(null, mDrawable, null, null);

                break;
            case 3:
                setCompoundDrawables(null, null, mDrawable, null);
                break;
            case 4:

                setCompoundDrawables(null, null, null, mDrawable);

                break;
        }
    }

    /**
     * The drawable goes wherever mPosition places it on the next draw.
     */
    public void setDrawableLeft(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }

    public void setDrawableLeft(int drawableLeft, Context context) {
        mDrawable = context.getResources().getDrawable(drawableLeft);
        invalidate();
    }
}
