/*
 * Turns a text view into a hold-to-record button. A long press, when the permission flag is set,
 * asks the shared AudioManager to prepare. Its wellPrepared callback posts to mStateHandler, which
 * shows the dialog, sets isRecording and starts a worker loop that adds 0.1 s to mTime every 100
 * ms. Finger moves switch between the recording and cancel states. Lifting the finger reports the
 * clip, cancels it or flags it as too short, and hitting the time limit stops it from the handler.
 * reset() returns every flag to idle.
 */
package com.garralin.cq_report.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garralin.configtasklib.widget.record.AudioManager;
import com.garralin.configtasklib.widget.record.DialogManager;
import com.garralin.configtasklib.widget.record.FileUtils;
import com.garralin.core.util.DensityUtil;
import com.garralin.cq_report.R;

/**
 * 录音按钮
 */

public class AudioRecordButton extends AppCompatTextView implements AudioManager.AudioStageListener
{
	/**
	 * Values of the position attribute, used in onDraw to pick the side for the compound drawable;
	 * init defaults to left.
	 */
	private static final int POSITION_LEFT = 1;
	private static final int POSITION_TOP = 2;
	private static final int POSITION_RIGHT = 3;
	private static final int POSITION_BOTTOM = 4;

	private int mPosition;//图片位置
	private int mScaleWidth;
	private int mScaleHeight;//图片大小


	/**
	 * The label and dialog mode come from these states; since mCurrentState starts as normal,
	 * changeState(STATE_NORMAL) on a fresh button changes nothing.
	 */
	private static final int STATE_NORMAL = 1;
	private static final int STATE_RECORDING = 2;
	private static final int STATE_WANT_TO_CANCEL = 3;

	private int mCurrentState = STATE_NORMAL;
	private boolean isRecording = false;
	private DialogManager mDialogManager;

	private AudioManager mAudioManager;

	/**
	 * Seconds counted by the worker loop in 0.1 steps, checked against 0.8 for too-short clips and
	 * against mMaxRecordTime for the limit.
	 */
	private float mTime = 0;
	private boolean isOverTime=false;
	/**
	 * Example: with max 60 and mTime 50.3, (int)(60 - 50.3) is 9, which is below 10, so "9"
	 * seconds left is shown.
	 */
	private int mMaxRecordTime=60;
	private int mRemainedTime=10;

	Context mContext;
	/**
	 * Set when a long press or start() begins preparing; a release while false is treated as a
	 * plain tap.
	 */
	private boolean mReady;

    /**
     * Pixel slack below the bottom edge before a move counts as cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 30;
	private static final int MSG_AUDIO_PREPARED = 0x110;
	private static final int MSG_VOICE_CHANGE = 0x111;
	private static final int MSG_DIALOG_DIMISS = 0x112;
    private static final int MSG_VOICE_STOP = 0x04;
	private String mDir;
	private AudioFinishRecorderListener mListener;

    /**
     * Read on every long press; when false the press is consumed and nothing is recorded.
     */
    private boolean mHasRecordPromission=true;
	private Drawable mDrawable;

	public AudioRecordButton(Context context, AttributeSet attrs)
	{
		super(context,attrs);


		mContext=context;

		init(context, attrs);
		mDialogManager = DialogManager.getInstance(getContext());
		mDir = FileUtils.getSnap_Path(mContext);
		mAudioManager = AudioManager.getInstance(mDir);
		mAudioManager.setDirString(mDir);
		// Registering this view lets wellPrepared arrive once preparation is done.
		mAudioManager.setOnAudioStageListener(AudioRecordButton.this);

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if(isHasRecordPromission()){
                    try
                    {
                        // Set before prepareAudio, so a release after a failed prepare still takes
                        // the not-recording branch in onTouchEvent.
                        mReady = true;
                        mAudioManager.prepareAudio();
                    } catch (Exception e)
                    {
                        e.printStackTrace();

                        return true;
                    }
                    changeState(STATE_RECORDING);
                    // Returning false leaves the long click unconsumed after a successful start.
                    return false;
                }else{
                    return true;
                }
            }
    });
		
	}
    public void setOnAudioTouchListener(OnAudioTouchListener onAudioTouchListener) {
        this.onAudioTouchListener = onAudioTouchListener;
    }



    public boolean isHasRecordPromission() {
        return mHasRecordPromission;
    }

    public void setHasRecordPromission(boolean mHasRecordPromission) {
        this.mHasRecordPromission = mHasRecordPromission;

    }

    public AudioRecordButton(Context context) {
        this(context,null);
	}

	public void setDirString(String dir) {
		mDir = dir;
		// Creates a manager only if none exists; an existing one just gets the new directory.
		if(mAudioManager==null){
			mAudioManager = AudioManager.getInstance(dir);
		}
		mAudioManager.setDirString(mDir);
	}

	/**
	 * Starts without a long press and without checking the permission flag; falls back to the
	 * snapshot directory when none was set, and re-registers this view as listener.
	 */
	public void start() {
		  mReady = true;
		if(TextUtils.isEmpty(mDir)){
			mDir = FileUtils.getSnap_Path(mContext);
		}
         mAudioManager = AudioManager.getInstance(mDir);
		 mAudioManager.setDirString(mDir);
		 mAudioManager.setOnAudioStageListener(AudioRecordButton.this);
		mAudioManager.prepareAudio();
		changeState(STATE_RECORDING);
	}
	
	public void setAudioFinishRecorderListener(
			AudioFinishRecorderListener listener) {
		mListener = listener;

	}
	/**
	 * 录音完成后的回调
	 */
	public interface AudioFinishRecorderListener
	{
		void onFinished(float seconds, String filePath);
	}

	/**
	 * Exits once isRecording turns false or the limit passes; with a 60 s limit, stop is posted
	 * after roughly 601 ticks.
	 */
	private Runnable mGetVoiceLevelRunnable = new Runnable() {
		@Override
		public void run() {
			while (isRecording) {
				try {
					if(mTime>mMaxRecordTime){
						mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
						break;
					}
					Thread.sleep(100);
					mTime += 0.1f;
					mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};
	private long recordTimeLength;

	/**
	 * Moves worker-thread and listener events onto the handler's thread, where the dialog and text
	 * are updated.
	 */
	private final Handler mStateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_AUDIO_PREPARED:
				mDialogManager.showRecordingDialog();
				isRecording = true;
				new Thread(mGetVoiceLevelRunnable).start();
                // Wall-clock start, used for the duration reported on a normal release.
                recordTimeLength = System.currentTimeMillis();
				break;
			case MSG_VOICE_CHANGE:
				showRemainedTime();
				mDialogManager.updateVoiceLevel(mAudioManager.getVoiceLevel(7));
				break;
			case MSG_DIALOG_DIMISS:
				if (mDialogManager != null) {
					mDialogManager.dimissDialog();
				}
				break;
		       case MSG_VOICE_STOP:
					// 停止录音
			         isOverTime=true;
					mDialogManager.dimissDialog();
					mAudioManager.release();
					if (mListener != null) {
						mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
					}
					reset();
			  break;
			}
		}
	};
	private void showRemainedTime() {
		int remainedShowTime= (int) (mMaxRecordTime-mTime);

		if(remainedShowTime<mRemainedTime){
			// Vibrates once per recording; reset clears the flag.
			if(!isShcok){
				isShcok=true;
				doShock();
			}
			mDialogManager.getTipsTxt().setText("还可以说"+remainedShowTime+"秒  ");
		}

	}
	private Vibrator vibrator;
	boolean isShcok;

	private void doShock() {
		vibrator=(Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		// Pattern: wait 100 ms, vibrate 400, wait 100, vibrate 400; -1 means no repeat.
		vibrator.vibrate(new long[]{100,400,100,400}, -1);
	}

	@Override
    public void wellPrepared()
	{

		mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
	}

	
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			if(onAudioTouchListener!=null){
				onAudioTouchListener.onActionDown();
			}
			

			break;
		case MotionEvent.ACTION_MOVE:
			
				// Moves before preparation finishes are ignored.
				if (isRecording)
				{
					// 根据x,y来判断用户想要取消
					if (wantToCancel(x, y))
					{
						changeState(STATE_WANT_TO_CANCEL);
					}else if(!isOverTime){
						changeState(STATE_RECORDING);
					}
					
				}
		
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if(onAudioTouchListener!=null){
				onAudioTouchListener.onActionUp();
			}
			
			if (!mReady)
			{
				Log.i("录音", "record-->1<---");
				reset();
				return super.onTouchEvent(event);
			}
			// 如果prepare没有结束
            if (!isRecording || mTime < 0.8f){
				Log.i("录音", "record-->2<---");
                mDialogManager.tooShort();
                mAudioManager.cancel();
                mStateHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1200);// 1.2秒后消失窗体
            } else if (mCurrentState == STATE_RECORDING) {

				if (isOverTime) {
					return super.onTouchEvent(event);

				}
				mDialogManager.dimissDialog();
				mAudioManager.release();
				Log.i("录音", "record-->3<---");
				if (mListener != null) {
					Log.i("录音", "record-->4<---");
					// Floating-point division keeps the fraction, so 2.9 s is reported as 2.9.
					float time = (System.currentTimeMillis() - recordTimeLength) / 1000f;
					mListener.onFinished(time, mAudioManager.getCurrentFilePath());
				}
			} else if (mCurrentState == STATE_WANT_TO_CANCEL) {
				Log.i("录音", "record-->5<---");
				mAudioManager.cancel();
				mDialogManager.dimissDialog();
			}


			// Reached by every release that had started a press, whatever the branch.
			reset();
			break;
		}
		Log.i("录音", "record-->7<---");
		return super.onTouchEvent(event);
	}

	private void reset()
	{
		// Clearing this ends the worker loop at its next check.
		isRecording = false;
		changeState(STATE_NORMAL);
		mReady = false;
		mTime = 0;
		isOverTime=false;
		isShcok=false;

	}

	/**
	 * Cancel when x is outside 0..width, y is above the top edge, or y is more than 30 px below
	 * the bottom.
	 */
	private boolean wantToCancel(int x, int y)
	{

		if (x < 0 || x > getWidth())
		{
			return true;
		}
		// 超过按钮的高度
		if (y < 0 || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL)
		{
			return true;
		}

		return false;
	}

	private void changeState(int state)
	{
		// Only real changes reach the dialog, so repeated move events don't call it again.
		if (mCurrentState != state)
		{
			mCurrentState = state;
			switch (state)
			{
			case STATE_NORMAL:
				setText(mContext.getString(R.string.long_click_record));

				break;
			case STATE_RECORDING:
				setText(R.string.hang_up_finsh);
				// On a long press this runs before preparation, so the dialog is only told later
				// if the state changes back.
				if (isRecording){
					mDialogManager.recording();
				}
				break;
			case STATE_WANT_TO_CANCEL:
				setText(R.string.release_cancel);

				mDialogManager.wantToCancel();
				break;

			}
		}
	}

	public int getMaxRecordTime() {
		return mMaxRecordTime;
	}

	public void setMaxRecordTime(int mMaxRecordTime) {
		this.mMaxRecordTime = mMaxRecordTime;
	}

 private OnAudioTouchListener onAudioTouchListener;

	public interface OnAudioTouchListener{
		void onActionDown();
		void onActionUp();
	}


	public void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context
				.obtainStyledAttributes(attrs, R.styleable.AudioRecordButton);
		//可以使用canvas直接画出来，也可以获取到drawable
		mDrawable = typedArray.getDrawable(R.styleable.AudioRecordButton_drawable);
		// Both sizes default to 20 dp converted to pixels.
		mScaleWidth = typedArray.getDimensionPixelOffset(R.styleable.AudioRecordButton_drawableWidth,DensityUtil.dip2px(mContext,20));
		mScaleHeight = typedArray.getDimensionPixelOffset(R.styleable.AudioRecordButton_drawableHeight,DensityUtil.dip2px(mContext,20));
		mPosition = typedArray.getInt(R.styleable.AudioRecordButton_position,POSITION_LEFT);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mDrawable != null) {
			// setCompoundDrawables uses the drawable's existing bounds, so they have to be set
			// first.
			mDrawable.setBounds(0, 0, mScaleWidth, mScaleHeight); // already px (getDimensionPixelOffset)
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (mPosition) {
			case POSITION_LEFT:
				this.setCompoundDrawables(mDrawable, null, null, null);
				break;
			case POSITION_TOP:
				this.setCompoundDrawables(null, mDrawable, null, null);
				break;
			case POSITION_RIGHT:
				this.setCompoundDrawables(null, null, mDrawable, null);
				break;
			case POSITION_BOTTOM:
				this.setCompoundDrawables(null, null, null, mDrawable);
				break;
		}

	}

	/**
	 * Replaces only the drawable; the side still comes from mPosition.
	 */
	public void setDrawableLeft(Drawable drawable) {
		this.mDrawable = drawable;
		this.invalidate();
	}

	public void setDrawableLeft(int resId, Context context) {
		this.mDrawable = context.getResources().getDrawable(resId);
		this.invalidate();
	}


	@Override
	public boolean isInEditMode() {
		return true;
	}

	@Override
	public boolean onPreDraw() {

		return super.onPreDraw();
	}
}
