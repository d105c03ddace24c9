/*
 * Pager adapter that builds one page per Media: a zoomable PhotoView for photos, or a video player
 * with a Glide-loaded cover for videos. Both kinds prefer an existing local file over the server
 * path. Each page is added to the container and returned as its own key, which isViewFromObject
 * compares by identity and destroyItem removes. getItemPosition answers POSITION_NONE, so every
 * page is rebuilt on notifyDataSetChanged, which keeps pages correct after the activity removes
 * items from the list it shares with this adapter.
 */
package com.garralin.core.bigmedia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.core.R;
import com.garralin.core.bean.Media;
import com.garralin.core.nicevideoplayer.NiceVideoPlayer;
import com.garralin.core.nicevideoplayer.TxVideoPlayerController;
import com.garralin.core.nicevideoplayer.VideoPlayProgressListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.List;

public class BigMediaPagerAdapter extends PagerAdapter {
    private List<Media> mMediaList;

    public BigMediaPagerAdapter(List<Media> mediaList) {
        // The constructor stores the caller's list reference, so removals made by the activity are
        // seen here once notifyDataSetChanged is called.
        this.mMediaList = mediaList;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no pages.
        return mMediaList == null ? 0 : mMediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = mMediaList.get(position).getType();
        // 1: photo, 2: video
        switch (type) {
            case Media.TYPE_PHOTO:
                return instantiatePhotoItem(container, position);
            case Media.TYPE_VIDEO:
                // For any other type, no view is added and null is returned.
                return instantiateVideoItem(container, position);
        }
        return null;
    }

    public Object instantiatePhotoItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        Media media = mMediaList.get(position);
        String url = null;
        // A local file is used only if it exists. Otherwise the server path is used. If neither
        // applies, url stays null.
        if (!TextUtils.isEmpty(media.getLocalPath()) && new File(media.getLocalPath()).exists()) {
            url = media.getLocalPath();
        }
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(media.getServerpath())) {
                url = media.getServerpath();
            }
        }
        // A null url from the checks above is passed to Glide unchanged.
        Glide.with(container).load(url).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    public Object instantiateVideoItem(@NonNull ViewGroup container, int position) {
        Media media = mMediaList.get(position);
        NiceVideoPlayer niceVideoPlayer = new NiceVideoPlayer(container.getContext());
        TxVideoPlayerController controller = new TxVideoPlayerController(container.getContext());
        controller.setTitle("视频");
        controller.setLenght(media.getTimeLength());
        controller.setVideoPlayProgressListener(new VideoPlayProgressListener() {
            @Override
            public void progress(int progress) {
            }
        });
        String url = null;
        // As with photos, a local path is used only if the file exists. The
        // same url feeds both the thumbnail and the player.
        if (!TextUtils.isEmpty(media.getLocalPath()) && new File(media.getLocalPath()).exists()) {
            url = media.getLocalPath();
        } else {
            // Unlike the photo branch, the server path is taken without an emptiness check, so url
            // can be empty or null here.
            url = media.getServerpath();
        }
        // A placeholder image shows while the cover loads, and an error image shows if the load
        // fails.
        Glide.with(container)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.default_pic).error(R.mipmap.error_pic))
                .into(controller.imageView());
        niceVideoPlayer.setController(controller);
        niceVideoPlayer.setUp(url, null);
        container.addView(niceVideoPlayer);
        return niceVideoPlayer;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so the pager destroys and recreates each page, including
        // its video player, on every data change.
        return POSITION_NONE;

    }
}
