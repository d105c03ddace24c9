/*
 * Renders a list of recorded audio clips as rows, each with a numbered label, a play/pause icon
 * and a delete icon, and forwards icon taps to one listener. The adapter keeps no playback state
 * itself. The play icon mirrors each Media's isStart flag, so after the listener starts or stops a
 * clip the caller must update that flag and rebind the row for the icon to change.
 */
package com.garralin.cq_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.bean.Media;
import com.garralin.cq_report.R;

public class AudioAdapter extends BaseSimpleAdapter<Media> {
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true. When false, the delete icon is hidden with INVISIBLE, so it still takes up
     * its space and the label and play icon do not shift.
     */
    private boolean canDel = true;

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_audio;
    }

    @Override
    protected void bindData(GwHolder holder, final Media data, final int postion) {
        TextView tvLabel = holder.getView(R.id.item_audio_tv);
        ImageView ivPlay = holder.getView(R.id.item_audio_play_iv);
        ImageView ivDel = holder.getView(R.id.item_audio_del_iv);
        if (canDel) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.INVISIBLE);
        }

        if (data.isStart()) {
            ivPlay.setImageResource(R.mipmap.icon_audio_pause);
        } else {
            ivPlay.setImageResource(R.mipmap.icon_audio_play);
        }
        String label = holder.itemView.getContext().getResources().getString(R.string.str_audio_label);
        // The label is numbered from 1, so the item at position 0 is shown as clip 1, with its
        // time length filled into the string resource as the second argument.
        tvLabel.setText(String.format(label, postion + 1, data.getTimeLength()));
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.toPlay(data, postion);
                }
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClicked(data, postion);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onDelClicked(Media media, int postion);

        void toPlay(Media media, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single layout from getLayout, so one constant type is enough.
        return 0;
    }
}
