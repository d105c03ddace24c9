/*
 * Shows a swipeable full-screen pager of task media (photos, flight photos and videos), starting
 * at a given index, with previous and next arrows and delete, save and back buttons on a bottom
 * bar. The media list arrives through setMedias, which builds a VpAdapter over it and jumps to the
 * stored index. Every page change then goes through showSelMedia, which sets arrow and button
 * visibility and posts the selected item on RxBus. Delete, back and video progress also post named
 * RxBus actions so other listeners can reload media, update map markers or close this fragment.
 * The host calls onScrollChange to move the bottom bar along with a sliding panel.
 */
package com.garralin.configtasklib.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.contract.BigPhotoFragContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.nicevideoplayer.NiceVideoPlayer;
import com.garralin.configtasklib.nicevideoplayer.TxVideoPlayerController;
import com.garralin.configtasklib.nicevideoplayer.VideoPlayProgressListener;
import com.garralin.configtasklib.presenter.BigPhotoFragPresenter;
import com.garralin.configtasklib.ui.base.LazyLoadFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.GifIconTransformation;
import com.garralin.configtasklib.util.StringUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 获取大图显示fragment
 */
public class BigPhotoFragment extends LazyLoadFragment<BigPhotoFragContract.BigPhotoPresenterContract, BigPhotoFragContract.BigPhotoViewContract>
        implements BigPhotoFragContract.BigPhotoViewContract {


    private ViewPager vp;
    /**
     * Business id passed to the presenter when a media item is deleted; the no-argument
     * constructor leaves it null.
     */
    private String mBizId;
    /**
     * Shared with VpAdapter as the same list reference, so removing an item here is what the
     * adapter sees after notifyDataSetChanged.
     */
    private List<Media> datas;
    private VpAdapter vpAdapter;
    /**
     * Starting page from the constructor, then kept in step with the pager by onPageSelected and
     * by the arrow clicks.
     */
    private int index;
    private View toPreView, toNextView;
    private LinearLayout delPhotoReal, savePhotoReal, backPhotoReal;
    private LinearLayout bottomAction;
    /**
     * When true, showSelMedia hides the delete and save buttons on every page.
     */
    private boolean isPreview;

    /**
     * 此处加载 大图 fragment 需要 mediaList数据
     *
     * @param datas
     */
    public void setMedias(List<Media> datas) {
        // The list must be stored before loadData runs, because loadData reads it; the views used
        // by loadData must already exist at this point.
        this.datas = datas;
        loadData();
    }

    /**
     * 根据业务Id和Media索引值加载大图
     *
     * @param bizId
     * @param index
     * @param isPreview 是否为预览模式 | 是预览模式可部分屏蔽功能键
     */
    public BigPhotoFragment(String bizId, int index, boolean isPreview) {
        this.mBizId = bizId;
        this.index = index;
        this.isPreview = isPreview;
    }

    /**
     * 系统重建 fragment 时使用的无参构造
     */
    public BigPhotoFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bigphoto_layout;
    }

    /**
     * Also reachable before setMedias has supplied a list; the emptiness check makes that call a
     * no-op, and an empty list leaves the pager without an adapter.
     */
    @Override
    protected void loadData() {
        if (CollectionUtil.isNotEmpty(datas)) {
            vpAdapter = new VpAdapter(datas);
            vp.setAdapter(vpAdapter);
            // setCurrentItem alone may not fire onPageSelected for the first page shown, so
            // showSelMedia is called directly to set the initial buttons and marker.
            vp.setCurrentItem(index);
            showSelMedia(index);
        }
    }

    @Override
    protected void initView() {
        vp = rootView.findViewById(R.id.vp);
        toPreView = rootView.findViewById(R.id.iv_task_topre);
        toNextView = rootView.findViewById(R.id.iv_task_tonext);
        bottomAction = rootView.findViewById(R.id.bottom_ll);
        delPhotoReal = rootView.findViewById(R.id.del_photo_real);
        savePhotoReal = rootView.findViewById(R.id.save_photo_real);
        backPhotoReal = rootView.findViewById(R.id.back_photo_real);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 监听点击到了哪个图片 修改信息
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                // Keeps index equal to the visible page so the arrow handlers step from the right
                // place after a swipe.
                BigPhotoFragment.this.index = position;
                showSelMedia(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindClick() {
        toPreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow is hidden on the first page, so the decremented index stays inside the
                // list in normal use; the resulting page selection updates index again to the same
                // value.
                vp.setCurrentItem(--index);
            }
        });
        toNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(++index);
            }
        });

        /**
         * 删除本图片
         */
        delPhotoReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否删除改图片?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read before the presenter call so the same slot is
                        // removed from the list if the delete succeeds.
                        int curIndex = vp.getCurrentItem();
                        boolean deletResult = mPresenter.deleteMedia(mBizId, datas.get(vp.getCurrentItem()));
                        if (deletResult) {
                            // Only the local list is changed when the presenter reports success;
                            // on failure the list stays as it was and a toast is shown.
                            BigPhotoFragment.this.datas.remove(curIndex);
                            vpAdapter.notifyDataSetChanged();
                            RxBus.getInstance().sendDataActoin("onReloadMedias", "bigPhoto");//刷新图集
                            RxBus.getInstance().sendDataActoin("reloadMediaMarkers", "bigPhoto");//刷新地图marker
                            // The three actions are posted in this order: reload the media list,
                            // reload map markers, then close this viewer.
                            RxBus.getInstance().sendDataActoin("removeBigPhoto", "bigPhoto");//退出大图浏览fragment
                        } else {
                            ToastUtil.showMsg(getContext(), "删除失败！");
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

        /**
         * 保存图片到系统图库
         */
        savePhotoReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only a local file that exists is saved; a missing file does nothing and
                    // shows no message.
                    Media media = datas.get(BigPhotoFragment.this.vp.getCurrentItem());
                    File file = new File(media.f_localpath);
                    if (file.exists()) {
                        // 其次把文件插入到系统图库
                        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null);
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        getActivity().sendBroadcast(intent);
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 返回上一层
         */
        backPhotoReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the viewer first, then asks for markers to be reloaded so the map no
                // longer shows only the selected item.
                RxBus.getInstance().sendDataActoin("removeBigPhoto", "bigPhoto");
                RxBus.getInstance().sendDataActoin("reloadMediaMarkers", "bigPhoto");
            }
        });
    }

    /**
     * Decides which buttons the current page offers. Preview mode, cloud media and flight media
     * all hide delete and save; other media always allow delete and allow save only for f_type 1,
     * the photo type. The selected media is posted on every call, whatever branch ran.
     */
    private void showSelMedia(int position) {
        refreshPreNextViewVisibility(position);
        if (isPreview) {//预览模式下隐藏动作按钮
            delPhotoReal.setVisibility(View.GONE);
            savePhotoReal.setVisibility(View.GONE);
        } else if (datas.get(position).isCloud) {//从云端获取的图集布局
            delPhotoReal.setVisibility(View.GONE);
            savePhotoReal.setVisibility(View.GONE);
        } else if (datas.get(position).isFlyMedia()) {
            delPhotoReal.setVisibility(View.GONE);
            savePhotoReal.setVisibility(View.GONE);
        } else {//正常获取的图集布局
            delPhotoReal.setVisibility(View.VISIBLE);
            if (datas.get(position).f_type == 1) {
                savePhotoReal.setVisibility(View.VISIBLE);
            } else {
                savePhotoReal.setVisibility(View.GONE);
            }
        }
        RxBus.getInstance().sendDataActoin("showSelTaskMediaMarker", datas.get(position));
    }

    /**
     * Both arrows are first made visible and then hidden at the ends; with a single item, index 0
     * is also the last index, so both are hidden.
     */
    private void refreshPreNextViewVisibility(int index) {
        toPreView.setVisibility(View.VISIBLE);
        toNextView.setVisibility(View.VISIBLE);
        if (index == 0) {
            toPreView.setVisibility(View.GONE);
        }
        if (index == datas.size() - 1) {
            toNextView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据滑动状态调整底部操作栏的下边距
     *
     * @param currentStatus
     * @param offset
     */
    public void onScrollChange(ScrollLayout.Status currentStatus, int offset) {
        // Guards against calls before the views are bound or after the fragment has detached from
        // its context.
        if (bottomAction != null && getContext() != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomAction.getLayoutParams();
            // CLOSED and EXIT put the bar back on the bottom edge; OPENED lifts it by offset
            // pixels, for example offset 300 gives a 300-pixel bottom margin. Any other status
            // leaves the margins unchanged, though the params are still reapplied.
            if (currentStatus == ScrollLayout.Status.CLOSED) {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
            } else if (currentStatus == ScrollLayout.Status.OPENED) {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, offset);
            } else if (currentStatus == ScrollLayout.Status.EXIT) {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
            }
            bottomAction.setLayoutParams(lp);
        }
    }

    @Override
    protected BigPhotoFragContract.BigPhotoPresenterContract getPresenter() {
        return new BigPhotoFragPresenter();
    }

    @Override
    public BigPhotoFragContract.BigPhotoViewContract getAction() {
        return this;
    }

    /**
     * Builds one page per media item, choosing the layout by f_type. Each instantiate method adds
     * its view to the container and returns that same view as the page key, which is why
     * isViewFromObject compares by identity and destroyItem can remove the key directly.
     */
    private class VpAdapter extends PagerAdapter {

        /**
         * This field shadows the fragment's list, though both point to the same list object when
         * created by loadData.
         */
        private List<Media> datas;

        public VpAdapter(List<Media> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return CollectionUtil.isEmpty(datas) ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Media media = datas.get(position);
            // Type 1 is a plain photo, type 5 a flight photo with a watermark, and types 2 and 7
            // share the video page.
            if (media.f_type == 1) {
                return instantiatePhotoItem(container, media);
            } else if (media.f_type == 5) {
                return instantiateFlyPhotoItem(container, media);
            } else if (media.f_type == 2) {
                return instantiateVideoItem(container, position, media);
            } else if (media.f_type == 7) {
                return instantiateVideoItem(container, position, media);
            }
            return null;
        }

        private Object instantiateFlyPhotoItem(@NonNull ViewGroup container, Media media) {
            final PhotoView photoView = new PhotoView(getContext());
            String localUrl = media.f_localpath;
            String outLocalPath = null;
            // The local path is used whenever it is non-empty, without checking that the file
            // exists; otherwise the 2D flight view URL is tried, and if both are empty Glide
            // receives null.
            if (!TextUtils.isEmpty(localUrl)) {//优先文件路径
                outLocalPath = localUrl;
            } else if (!TextUtils.isEmpty(media._2dflyViewUrl))//其次外网
            {
                outLocalPath = media._2dflyViewUrl;
            }
            // The watermark text is drawn onto the image by the transformation at text size 15.
            String waterMarks = getWaterStr(media);
            GifIconTransformation gifTran = new GifIconTransformation(getActivity(), true, waterMarks);
            gifTran.setTextSize(15);
            Glide.with(getActivity()).load(outLocalPath).apply(new RequestOptions().transform(gifTran).placeholder(R.mipmap.default_pic_with_tips).error(R.mipmap.error_pic)).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        private Object instantiatePhotoItem(@NonNull ViewGroup container, Media media) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_pager_type_photo_layout, null);
            PhotoView photoView = itemView.findViewById(R.id.photo_view);
            ImageView iv_photo_cloud = itemView.findViewById(R.id.iv_photo_cloud);
            if (media.isCloud) {
                iv_photo_cloud.setVisibility(View.VISIBLE);
            } else {
                iv_photo_cloud.setVisibility(View.GONE);
            }
            final String localUrl = media.f_localpath;
            String outLocalPath = null;
            if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {//优先本地路径
                outLocalPath = localUrl;
            } else {
                final String serverUrl = media.f_serverpath;
                if (!TextUtils.isEmpty(serverUrl) && !serverUrl.contains(CommonArgs.OssInfo.BUCKET)) {
                    outLocalPath = String.format(Locale.getDefault(), "http://%s.%s/%s", CommonArgs.OssInfo.BUCKET,
                            CommonArgs.OssInfo.ENDPOINT, serverUrl);//其次外网
                } else
                    outLocalPath = serverUrl;
            }
            Glide.with(getActivity()).load(outLocalPath)

                    .apply(new RequestOptions().placeholder(R.mipmap.default_pic).error(R.mipmap.error_pic)).into(photoView);
            container.addView(itemView);
            return itemView;
        }

        private Object instantiateVideoItem(@NonNull ViewGroup container, final int position, final Media media) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_video, null);
            ImageView iv_photo_cloud = itemView.findViewById(R.id.iv_photo_cloud);
            if (media.isCloud) {
                iv_photo_cloud.setVisibility(View.VISIBLE);
            } else {
                iv_photo_cloud.setVisibility(View.GONE);
            }
            NiceVideoPlayer niceVideoPlayer = itemView.findViewById(R.id.snap_nice_video_player);

            TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
            controller.setTitle("视频");
            controller.setLenght(media.f_mediatimelength);

            controller.setVideoPlayProgressListener(new VideoPlayProgressListener() {
                @Override
                public void progress(int progress) {
                    // The pager keeps neighbouring pages alive, so progress is forwarded only when
                    // this fragment is visible and this page is the current one; position is the
                    // page index captured when the page was built.
                    if (BigPhotoFragment.this.isVisible() && vp.getCurrentItem() == position) {
                        //标志当前进度
                        RxBus.getInstance().sendDataActoin("updateVideoMarker", datas.get(position), progress);
                    }
                }
            });
            final String localUrl = media.f_localpath;
            String outLocalPath = null;
            if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {//优先本地路径
                outLocalPath = localUrl;
            } else {
                final String serverUrl = media.f_serverpath;
                // Same source choice as for photos, except only type 2 server paths are expanded
                // with the bucket and endpoint; type 7 always uses the server path unchanged.
                if (media.f_type == 2 && !TextUtils.isEmpty(serverUrl) && !serverUrl.contains(CommonArgs.OssInfo.BUCKET)) {
                    outLocalPath = String.format(Locale.getDefault(), "http://%s.%s/%s", CommonArgs.OssInfo.BUCKET,
                            CommonArgs.OssInfo.ENDPOINT, serverUrl);//其次外网
                } else
                    outLocalPath = serverUrl;
            }
            // The same path is loaded by Glide as the cover image in the controller and handed to
            // the player as its data source.
            Glide.with(getActivity()).load(outLocalPath)
                    .apply(new RequestOptions().placeholder(R.mipmap.default_pic)).into(controller.imageView());
            niceVideoPlayer.setController(controller);
            niceVideoPlayer.setUp(outLocalPath, null);
            container.addView(itemView);
            return itemView;
        }

        /**
         * Builds the watermark text as lon and lat, then a compass label, the capture time and the
         * flight altitude, with commas separating the three parts.
         */
        private String getWaterStr(Media media) {
            StringBuffer sb = new StringBuffer();
            sb.append("lon:" + media.f_lon + "  lat:" + media.f_lat);
            sb.append(",");
            // A missing or unparsable azimuth counts as 0 and is reduced modulo 360, so 400
            // becomes 40 and falls in the first band below 45. Exact multiples of 90 get a
            // cardinal label and each 45-degree band between them gets its own mixed label.
            int azimuth = StringUtil.getInt(media.f_azimuth, 0) % 360;
            if (azimuth == 0) {
                sb.append("正北");
            } else if (azimuth < 45) {
                sb.append("北偏东");
            } else if (azimuth < 90) {
                sb.append("东偏北");
            } else if (azimuth == 90) {
                sb.append("正东");
            } else if (azimuth < 135) {
                sb.append("东偏南");
            } else if (azimuth < 180) {
                sb.append("南偏东");
            } else if (azimuth == 180) {
                sb.append("正南");
            } else if (azimuth < 225) {
                sb.append("南偏西");
            } else if (azimuth < 270) {
                sb.append("西偏南");
            } else if (azimuth == 270) {
                sb.append("正西");
            } else if (azimuth < 315) {
                sb.append("西偏北");
            } else if (azimuth < 360) {
                sb.append("北偏西");
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // f_time is read as epoch milliseconds, defaulting to 0 when it cannot be parsed, and
            // formatted in the device's default time zone.
            date.setTime(StringUtil.getLong(media.f_time, 0));
            sb.append("  " + sdf.format(date));
            sb.append(",");
            sb.append("飞行高度：" + media.f_altitude + "米");
            return sb.toString();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the returned view is enough because each page was added to the container as
            // a single view.
            container.removeView((View) object);
        }

        private void saveOrgImg(final View saveImg) {
        }
    }
}
