/*
 * Records the microphone as AMR narrow-band into a new .amr file with a random UUID name, under a
 * folder kept by one shared instance. prepareAudio builds and starts a MediaRecorder and then
 * calls the listener. getVoiceLevel polls that recorder while isPrepared is true. release stops it
 * and keeps the file, and cancel also deletes it. Call release or cancel before preparing again,
 * since prepareAudio replaces mRecorder.
 */
package com.garralin.configtasklib.widget.record;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * Records the microphone into an .amr file in the given folder.
 */
public class AudioManager {

    private static AudioManager mInstance;

    private MediaRecorder mRecorder;
    private String mDirString;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStageListener mListener;

    private AudioManager(String dir) {
        mDirString = dir;
    }

    /**
     * The dir argument counts only on the first call; later calls return the existing instance
     * unchanged, so setDirString is the way to change folders.
     */
    public static AudioManager getInstance(String dir) {
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir);
                }
            }
        }
        return mInstance;
    }

    public void setDirString(String dir) {
        this.mDirString = dir;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        mListener = listener;
    }

    public interface AudioStageListener {
        void wellPrepared();
    }

    /**
     * Starts recording into a new file; wellPrepared() follows once the recorder runs.
     */
    public void prepareAudio() {
        try {
            isPrepared = false;
            File dir = new File(mDirString);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();

            mRecorder = new MediaRecorder();
            mRecorder.setOutputFile(mCurrentFilePath);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // prepare must succeed before start; isPrepared turns true only after both, and the
            // listener then runs on this same thread.
            mRecorder.prepare();
            mRecorder.start();
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-built recorder is freed and the error is rethrown as
            // IllegalStateException; mCurrentFilePath still names the planned file.
            releaseRecorder();
            throw new IllegalStateException("录音初始化失败", e);
        }
    }

    /**
     * Voice level from 1 to maxLevel.
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mRecorder != null) {
            try {
                // getMaxAmplitude gives the peak since the previous call, 0 to 32767, so the
                // result runs from 1 to maxLevel: with maxLevel 7, a peak of 16384 gives
                // 7*16384/32768+1 = 4 and a peak of 32767 gives 6+1 = 7.
                return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception ignored) {
            }
        }
        return 1;
    }

    /**
     * Stops recording and keeps the file.
     */
    public void release() {
        if (mRecorder != null) {
            try {
                // stop throws when nothing was recorded yet; the error is only printed so the
                // recorder is still released below.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        isPrepared = false;
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            // Clearing the path makes getCurrentFilePath return null after a cancel.
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
