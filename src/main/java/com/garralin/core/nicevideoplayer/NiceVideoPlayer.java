/*
 * Builds its VideoView lazily on the first start, places it beneath the controller and removes it
 * again in release; setUp only records the url and headers. start makes this the current player of
 * NiceVideoPlayerManager, which releases any other player. Completion and errors are passed to the
 * controller, and leaving the window releases the view and resets the controller.
 */
package com.garralin.core.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Video player view: plays the url given to setUp (with optional request headers) under the
 * controller set with setController, which draws the cover, the play button and the progress.
 */
public class NiceVideoPlayer extends FrameLayout {

    private VideoView videoView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean prepared;
    /** 0: url is a local file path; 1: a network address. */
    private int urlMode = 1;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Map<String, String> headers) {
        // A different url drops the existing VideoView, so the next start builds one for the new
        // address; the same url keeps the view and its position.
        if (videoView != null && !TextUtils.equals(this.url, url)) {
            release();
        }
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setmURLMode(int mode) {
        this.urlMode = mode;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Starts (or resumes) playback; false when no url was set.
     */
    public boolean start() {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Done before the view is built, so a previously playing player is released first.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (videoView == null) {
            videoView = new VideoView(getContext());
            // Index 0 puts the video beneath the controller added by setController, which keeps
            // the cover and button on top.
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Until this is set, getDuration reports 0, so TxVideoPlayerController sends
                    // no progress.
                    prepared = true;
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (controller != null) {
                        controller.onPlayCompleted();
                    }
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (controller != null) {
                        controller.onPlayError();
                    }
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own and does not go on to report completion.
                    return true;
                }
            });
            // urlMode 0 turns url into a file Uri; any other value parses it as given. The headers
            // are passed in either case.
            videoView.setVideoURI(urlMode == 0 ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url), headers);
        }
        // On a later call the existing view resumes from its position instead of loading again.
        videoView.start();
        return true;
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public int getDuration() {
        return videoView != null && prepared ? videoView.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        // Cleared so that a view built later reports duration 0 until it is prepared again.
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops playback and frees the view; reset brings back the cover and
        // the "播放" label.
        release();
        if (controller != null) {
            controller.reset();
        }
        super.onDetachedFromWindow();
    }
}
