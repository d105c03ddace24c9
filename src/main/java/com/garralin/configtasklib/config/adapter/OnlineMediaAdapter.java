/*
 * Shows media items as a grid of square thumbnails, each flagged with a cloud icon and, for types
 * 2 and 7, a video icon. bindData picks one image source per item, preferring a local path, and
 * hands it to Glide for a center-cropped bitmap load with placeholder and error images.
 */
package com.garralin.configtasklib.config.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.util.DensityUtil;

import java.util.Locale;

public class OnlineMediaAdapter extends BaseSimpleAdapter<Media> {
    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_config_task_media_layout;
    }

    @Override
    protected void bindData(GwHolder holder, Media data, int postion) {
        // Each cell is a square a quarter of the screen width wide, e.g. 270 by 270 pixels on a
        // 1080-pixel-wide screen.
        int widhth = DensityUtil.getScreenWidth(holder.itemView.getContext()) / 4;
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(widhth, widhth));
        ImageView videoIcon = holder.getView(R.id.video_icon);
        ImageView itemImg = holder.getView(R.id.item_img);
        ImageView cloudIcon = holder.getView(R.id.iv_cloud);
        cloudIcon.setVisibility(View.VISIBLE);
        if (data.f_type == 2 || data.f_type == 7) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        String path =null;
        // A local path spelled as the text "null" counts as empty; otherwise the server path is
        // used, falling back to the download URL when the server path is empty.
        if(!TextUtils.isEmpty(data.f_localpath) && !"null".equalsIgnoreCase(data.f_localpath)){
            path = data.f_localpath;
        }else {
            if (!TextUtils.isEmpty(data.f_serverpath)) {
                path = data.f_serverpath;
            } else {
                path = data.f_downloadurl;
            }
            if (!TextUtils.isEmpty(path) && !path.contains(CommonArgs.OssInfo.BUCKET)) {
               path = String.format(Locale.getDefault(), "http://%s.%s/%s", CommonArgs.OssInfo.BUCKET, CommonArgs.OssInfo.ENDPOINT, path);
            }
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.error_pic);

        Glide.with(holder.itemView)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(itemImg);
    }
}
