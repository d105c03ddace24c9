/*
 * Shows recorded audio clips as rows whose bar width grows with clip length and whose icon
 * animates while the clip's isStart flag is set. The isStart flags across the list act as shared
 * playback state. Tapping a playing clip clears its flag, refreshes the list and releases
 * MediaManager; tapping another clip marks it as started, clears the rest and passes it to the
 * listener. A long press passes the item and its position to the listener instead.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.AudioMedia;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.widget.record.MediaManager;

public class AudioAdapter extends BaseSimpleAdapter<AudioMedia> {
    //音频的最长时长
    public static final int MaxAudioTime = 180;
    private onAudioListener audioListener;
    public void setAudioListener(onAudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_audio_record_layout;
    }

    @Override
    protected void bindData(GwHolder holder, final AudioMedia audioMedia, final int postion) {
        Media media = audioMedia.getMedia();
        // A row with no media returns before any view, animation or listener is set.
        if (media == null) {
            return;
        }
        LinearLayout timeLengthLayout = holder.getView(R.id.time_length);
        ImageView audioImg = holder.getView(R.id.audio_img);
        TextView timeTv = holder.getView(R.id.time_tv);
        if (media != null) {
            int audioLenght = getAudioLenght(holder.itemView.getContext(), media.f_mediatimelength);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(audioLenght, DensityUtil.dip2px(holder.itemView.getContext(), 35));
            layoutParams.setMargins(DensityUtil.dip2px(holder.itemView.getContext(), 10), 0, 0, 0);
            timeLengthLayout.setLayoutParams(layoutParams);
            timeTv.setText(media.f_mediatimelength + "″");
        }
        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) audioImg.getDrawable();
        if (audioMedia.isStart) {
            drawable.start();
        } else {
            // Going back to frame 0 before stopping makes an idle row show the first frame rather
            // than wherever the animation halted.
            drawable.selectDrawable(0);
            drawable.stop();
        }
        timeLengthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioMedia.isStart) {
                    audioMedia.isStart = false;
                    notifyDataSetChanged();
                    MediaManager.release();
                } else {
                    // The flags change here without a refresh; rows show the new state on their
                    // next bind.
                    for (AudioMedia media : datas) {
                        if (media.equals(audioMedia)) {
                            media.isStart = true;
                        } else {
                            media.isStart = false;
                        }
                    }
                    if (audioListener != null) {
                        audioListener.onAudioPlay(audioMedia);
                    }
                }
            }
        });
        timeLengthLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (audioListener != null) {
                    audioListener.onAudioLongClick(audioMedia, postion);
                }
                // Returning true consumes the long press, so the tap handler does not run when
                // the finger lifts.
                return true;
            }
        });
    }

    /**
     * 获取ImageView的长度
     *
     * @param mContext
     * @param time     每一个长度
     * @return
     */
    protected int getAudioLenght(Context mContext, long time) {
        // 获取屏幕宽度与控件最小的宽度的差值
        int maxDistance = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 150);
        // 单位px
        int minDp = DensityUtil.getScreenWidth(mContext) - maxDistance;
        // value为不超过音频最大时间的音频实际时间
        long value = MaxAudioTime;
        if (time > value) {
            value = MaxAudioTime;
        } else {
            value = time;
        }
        // maxDistance cancels out, so minDp is 150dp in pixels, and the integer division runs
        // first. At density 2, 300 / 180 = 1, so a clip of 60 gets 100 + 60 = 160px, and any clip
        // of 180 or more gets 280px.
        return DensityUtil.dip2px(mContext, 50) + (int) (minDp / MaxAudioTime * value);
    }

    public interface onAudioListener {
        void onAudioPlay(AudioMedia media);
        void onAudioLongClick(AudioMedia audioMedia, int position);
    }
}
