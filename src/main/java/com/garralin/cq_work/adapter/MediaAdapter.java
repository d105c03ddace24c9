/*
 * Feeds a list of Media items. An item whose id is the string "-1" becomes a tap-to-take tile, and
 * every other item shows a Glide-loaded thumbnail. getItemViewType decides both the inflated
 * layout and the binding branch. One showDel flag is shared by all rows: a long press on any
 * thumbnail turns it on and rebinds every row so the delete icons appear, and the next tap on a
 * thumbnail turns it off instead of opening the item. User actions are reported through the
 * OnItemClickListener when one is set.
 */
package com.garralin.cq_work.adapter;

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
import com.garralin.cq_work.R;

public class MediaAdapter extends BaseSimpleAdapter<Media> {

    /**
     * Returned by getItemViewType for the placeholder item; getLayout and bindData both compare
     * against it.
     */
    private static final int TYPE_TO_TAKE = -1;
    private static final int TYPE_MEDIA = 1;
    //是否显示删除按钮
    private boolean showDel = false;
    /**
     * When false, the delete icon stays hidden even if showDel is on. setCanDel does not rebind on
     * its own, so the list must be refreshed for a change to show.
     */
    private boolean canDel = true;


    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    @Override
    public int getItemViewType(int position) {
        // The id is compared as text with the literal on the left, so a null id falls through to
        // TYPE_MEDIA instead of throwing.
        if ("-1".equals(datas.get(position).getId())) {
            return TYPE_TO_TAKE;
        }
        return TYPE_MEDIA;
    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType == TYPE_TO_TAKE) {
            return R.layout.item_media_totake;
        }
        return R.layout.item_media;
    }

    @Override
    protected void bindData(GwHolder holder, Media data, int postion) {
        // Repeats the id test from getItemViewType, so the binding branch matches the layout that
        // getLayout inflated for this position.
        if (getItemViewType(postion) == TYPE_TO_TAKE) {
            bindToTakeData(holder, data, postion);
        } else {
            bindMediaData(holder, data, postion);
        }
    }

    private void bindToTakeData(GwHolder holder, Media media, int position) {
        // The whole tile takes the tap; with no listener set, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.toTakeMedia(position);
                }
            }
        });
    }

    private void bindMediaData(GwHolder holder, Media media, final int position) {
        RelativeLayout mediaLayout = holder.getView(R.id.item_media);
        ImageView mediaIv = holder.getView(R.id.item_media_iv);
        ImageView delIv = holder.getView(R.id.item_media_del);
        ImageView playIv = holder.getView(R.id.item_media_play_iv);

        // The cast requires the thumbnail's parent in item_media to be a RelativeLayout; the
        // margins are changed on the params object the view already holds.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaIv.getLayoutParams();
        // A selected item gets a 2dp inset so the red outline background of the surrounding layout
        // shows around the image. The else branch resets both because holders are reused for other
        // items.
        if (media.isSel()) {
            int margin = DensityUtil.dip2px(holder.itemView.getContext(), 2);
            layoutParams.setMargins(margin, margin, margin, margin);
            mediaLayout.setBackgroundResource(R.drawable.btn_outrec_red_bg);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            mediaLayout.setBackground(null);
        }


        showMediaImg(holder.itemView.getContext(), media, mediaIv);
        // INVISIBLE rather than GONE keeps the icon's space reserved in the layout when delete
        // mode is off.
        if (showDel && canDel) {
            delIv.setVisibility(View.VISIBLE);
        } else {
            delIv.setVisibility(View.INVISIBLE);
        }
        mediaIv.setLongClickable(canDel);
        // Only media of type 2 gets the play overlay; for the rest it is GONE and takes no space.
        if (media.getType() == 2) {
            playIv.setVisibility(View.VISIBLE);
        } else {
            playIv.setVisibility(View.GONE);
        }
        mediaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In delete mode, the first tap only leaves the mode for every row and is not
                // passed on to toShowMedia.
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
            public boolean onLongClick(View view) {
                // Returning true consumes the press that turned delete mode on; once the mode is
                // on, false leaves the event unhandled.
                if (!showDel) {
                    showDel = true;
                    notifyDataSetChanged();
                    return true;

                }
                return false;
            }
        });

        // position is the one captured when this row was bound, and the listener receives it as
        // is.
        delIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClicked(media, position);
                }
            }

        });

    }

    /**
     * CornerTransform gets a 3dp radius converted to pixels, and Glide shows the error drawable
     * when a load fails.
     */
    private void showMediaImg(Context context, Media media, ImageView iv) {
        final RequestOptions options = new RequestOptions();
        CornerTransform cornerTransform = new CornerTransform(context, DensityUtil.dip2px(context, 3));
        cornerTransform.setExceptCorner(false, false, false, false);
        options.transform(cornerTransform)
                .error(R.drawable.bg_agree_green);
        // A non-empty local path wins over the server path; with both empty, no request is started
        // and the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(media.getLocalPath())) {
            Glide.with(context)
                    .asBitmap()
                    .load(media.getLocalPath())
                    .apply(options)
                    .into(iv);
        } else if (!TextUtils.isEmpty(media.getServerpath())) {
            Glide.with(context)
                    .asBitmap()
                    .load(media.getServerpath())
                    .apply(options)
                    .into(iv);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void toTakeMedia(int position);

        void toShowMedia(Media media, int position);

        void onDelClicked(Media media, int position);

    }
}
