/*
 * Plays sound files through one static MediaPlayer shared by all callers: playSound reuses it
 * after reset, pause and resume track isPause, and release frees it so the next playSound creates
 * a new one.
 */
package com.garralin.configtasklib.widget.record;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one sound file at a time.
 */
public class MediaManager {

    private static MediaPlayer mPlayer;
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false after the reset makes MediaPlayer call the completion
                    // listener too, so callers learn of the end either way.
                    mp.reset();
                    return false;
                }
            });
        } else {
            mPlayer.reset();
        }
        isPause = false;
        try {
            // After creation or reset the player is idle, so the source is set, prepared
            // synchronously and only then started.
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setDataSource(filePath);
            mPlayer.prepare();
            mPlayer.start();
            isPause = false;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start is reported as a completion, so callers can reset their playing
            // state.
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mPlayer);
            }
        }
    }

    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        // Resumes only what pause stopped, not a finished or reset sound.
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
