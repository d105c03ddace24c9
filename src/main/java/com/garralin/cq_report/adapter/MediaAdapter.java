/*
 * Shows a grid of photo and video thumbnails, plus an optional cell for taking new media, and
 * turns taps into listener callbacks. A cell's type comes from its Media id, and that type picks
 * both its layout and its binding path. A shared showDel flag is switched on by a long-press and
 * off by a tap. Through notifyDataSetChanged it drives delete-icon visibility for all cells at
 * once, and canDel decides whether that mode can show icons at all.
 */
package com.garralin.cq_report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.bean.Media;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.CornerTransform;
import com.garralin.cq_report.R;

public class MediaAdapter extends BaseSimpleAdapter<Media> {
    /**
     * Adapter-wide delete mode. It is set by a long-press on any thumbnail, after which every
     * media cell shows its delete icon, provided canDel is also true.
     */
    private boolean showDel = false;
    private boolean canDel = true;

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    /**
     * The negative value keeps the placeholder type apart from the media type. Both getLayout and
     * bindData switch on these two values.
     */
    private final static int TYPE_TO_TAKE = -1;
    private final static int TYPE_MEDIA = 1;

    @Override
    public int getItemViewType(int position) {
        // an item with id "-1" is the placeholder for taking a new media
        if ("-1".equals(datas.get(position).getId())) {
            return TYPE_TO_TAKE;
        }
        return TYPE_MEDIA;
    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType == TYPE_TO_TAKE) {
            return R.layout.item_media_totake;
        } else {
            return R.layout.item_media;
        }
    }

    @Override
    protected void bindData(GwHolder holder, Media data, int postion) {
        // Uses the same id test as the layout choice, so a cell is bound with the view ids of the
        // layout it was inflated from.
        if (getItemViewType(postion) == TYPE_TO_TAKE) {
            bindToTakeData(holder, data, postion);
        } else {
            bindMediaData(holder, data, postion);
        }
    }

    private void bindToTakeData(GwHolder holder, final Media media, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.toTakeMedia(position);
                }
            }
        });
    }

    private void bindMediaData(GwHolder holder, final Media media, final int position) {
        RelativeLayout mediaLayout = holder.getView(R.id.item_media);
        ImageView mediaIv = holder.getView(R.id.item_media_iv);
        ImageView delIv = holder.getView(R.id.item_media_del);
        ImageView playIv = holder.getView(R.id.item_media_play_iv);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaIv.getLayoutParams();
        // Selected media gets a 2 dp inset on every side, so the red outlined background shows as
        // a frame around the image. Unselected cells reset both margins and background because a
        // recycled view may still carry a previous selection.
        if (media.isSel()) {
            int border = DensityUtil.dip2px(holder.itemView.getContext(), 2);
            layoutParams.setMargins(border, border, border, border);
            mediaLayout.setBackgroundResource(R.drawable.btn_outrec_red_bg);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            mediaLayout.setBackground(null);
        }

        showMediaImg(holder.itemView.getContext(), media, mediaIv);
        if (showDel && canDel) {
            delIv.setVisibility(View.VISIBLE);
        } else {
            delIv.setVisibility(View.GONE);
        }
        // Long-press is only enabled where deletion is allowed, so delete mode cannot be entered
        // from a cell that forbids it.
        mediaIv.setLongClickable(canDel);
        if (media.getType() == Media.TYPE_VIDEO) {
            playIv.setVisibility(View.VISIBLE);
        } else {
            playIv.setVisibility(View.GONE);
        }
        mediaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While delete mode is on, the first tap on any thumbnail only leaves delete mode
                // and redraws all cells. Only the next tap opens the media.
                if (canDel && showDel) {
                    showDel = false;
                    notifyDataSetChanged();
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.toShowMedia(media, position);
                }
            }
        });

        mediaIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long-press that turned delete mode on. When the mode
                // is already on, false leaves the event unconsumed.
                if (!showDel) {
                    showDel = true;
                    notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClicked(media, position);
                }
            }
        });
    }

    private void showMediaImg(Context context, Media media, ImageView iv) {
        RequestOptions options = new RequestOptions();
        // Corners are rounded by 3 dp with no corner excluded, and the error drawable is shown if
        // loading fails.
        CornerTransform glideTransform = new CornerTransform(context, DensityUtil.dip2px(context, 3));
        glideTransform.setExceptCorner(false, false, false, false);
        options.transform(glideTransform).error(R.drawable.bg_agree_green);

        // The local file takes priority over the server copy. If neither path is set, no load
        // starts and the view keeps whatever image it already held.
        if (!TextUtils.isEmpty(media.getLocalPath())) {
            Glide.with(context).asBitmap().load(media.getLocalPath()).apply(options).into(iv);
        } else if (!TextUtils.isEmpty(media.getServerpath())) {
            Glide.with(context).asBitmap().load(media.getServerpath()).apply(options).into(iv);
        }
    }


    public interface OnItemClickListener {
        void onDelClicked(Media media, int postion);

        void toShowMedia(Media media, int postion);

        void toTakeMedia(int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
}
