/*
 * Builds its views in code: a cover filling the area, a title at the top start, the length at the
 * bottom end and a centred button whose label shows the state. A click pauses or starts the
 * NiceVideoPlayer given through setController. While playing, a Runnable reposted every 500 ms
 * reports the progress. Completion, errors and reset from the player stop that loop and restore
 * the label.
 */
package com.garralin.core.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Controller drawn over NiceVideoPlayer: cover picture, title, length and a play/pause button.
 * While playing it reports the progress in percent to the VideoPlayProgressListener.
 */
public class TxVideoPlayerController extends FrameLayout {

    private static final int PROGRESS_INTERVAL = 500;

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView playButton;
    private NiceVideoPlayer player;
    private VideoPlayProgressListener progressListener;

    /**
     * Keeps reposting itself until removeCallbacks stops it; returns only when no player has been
     * set.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            // Before the video is prepared, or while paused, the duration counts as 0 and no
            // progress is sent, but the task still reposts itself.
            int duration = player.isPlaying() ? player.getDuration() : 0;
            if (duration > 0 && progressListener != null) {
                // The 100L keeps the product in long so long videos cannot overflow int; e.g.
                // position 45,000 ms of 180,000 ms gives 25.
                progressListener.progress((int) (player.getCurrentPosition() * 100L / duration));
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        // 12 dp in pixels, truncated rather than rounded.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        length.setPadding(pad, pad, pad, pad);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        playButton = new TextView(context);
        playButton.setText("播放");
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(18);
        playButton.setBackgroundColor(0x80000000);
        playButton.setPadding(pad * 2, pad, pad * 2, pad);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * @param seconds video length in seconds
     */
    public void setLenght(int seconds) {
        if (seconds > 0) {
            // E.g. 125 seconds shows "02:05". Minutes are not capped at 59, so 3,725 seconds shows
            // "62:05".
            length.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            // Zero or a negative length clears the text.
            length.setText("");
        }
    }

    /**
     * @param millis video length in milliseconds (a chat video's length)
     */
    public void setLenght(long millis) {
        // Truncates to whole seconds, e.g. 59,999 ms shows "00:59".
        setLenght((int) (millis / 1000));
    }

    /**
     * The cover picture.
     */
    public ImageView imageView() {
        return cover;
    }

    public void setVideoPlayProgressListener(VideoPlayProgressListener listener) {
        this.progressListener = listener;
    }

    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            playButton.setText("播放");
            removeCallbacks(progressTask);
        } else if (player.start()) {
            // The cover stays hidden from here on, until reset shows it again.
            cover.setVisibility(GONE);
            playButton.setText("暂停");
            // Removing before posting keeps a single progress loop, however often the button is
            // pressed.
            removeCallbacks(progressTask);
            postDelayed(progressTask, PROGRESS_INTERVAL);
        }
    }

    void onPlayCompleted() {
        removeCallbacks(progressTask);
        if (progressListener != null) {
            // Completion always reports 100, even when the last periodic report was lower.
            progressListener.progress(100);
        }
        playButton.setText("播放");
    }

    void onPlayError() {
        removeCallbacks(progressTask);
        // After an error, the next click calls start again on the same view.
        playButton.setText("播放失败");
    }

    void reset() {
        removeCallbacks(progressTask);
        cover.setVisibility(VISIBLE);
        playButton.setText("播放");
    }
}
