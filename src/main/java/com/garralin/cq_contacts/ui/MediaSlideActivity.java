/*
 * Shows a swipeable full-screen gallery of chat images and videos received as a serialized list,
 * opened at a chosen index, and lets the user save the item on screen to the device album. start
 * packs the list and index into an Intent; iniData reads them back, hands the same list to the
 * inner pager adapter and keeps showMedia and showPosition in step with the selected page. The
 * download button copies a local file into the album when it exists and its MD5 matches; otherwise
 * downloadMedia fetches it, stores the new local path in the chat database, refreshes the pages
 * and then saves it. Video saving copies into DCIM before Android 10 and inserts a MediaStore row
 * from Android 10 on.
 */
package com.garralin.cq_contacts.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.base.CommonArgs;
import com.garralin.core.Common;
import com.garralin.core.api.SignApi;
import com.garralin.core.down.DownLoadManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.nicevideoplayer.NiceVideoPlayer;
import com.garralin.core.nicevideoplayer.NiceVideoPlayerManager;
import com.garralin.core.nicevideoplayer.TxVideoPlayerController;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.landprotect_cq.util.ProgressDilogUtil;
import com.garralin.cq_contacts.view.MediaSlideRelativeLayout;
import com.garralin.cq_contacts.view.statusbar.StatusBarUtil;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;

import com.github.chrisbanes.photoview.PhotoView;

public class MediaSlideActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object, so mediaList.set in downloadMedia changes what the
     * pager rebuilds after notifyDataSetChanged.
     */
    private List<ChatMessage> mediaList;
    /**
     * Message and index on screen; set in iniData, updated in onPageSelected and read by the
     * download button.
     */
    private ChatMessage showMedia;
    private int showPosition;
    public static final String BUNDLE_LIST_KEY = "BUNDLE_LIST_KEY";
    public static final String BUNDLE_POSTION_KEY = "BUNDLE_POSTION_KEY";

    private MediaSlideRelativeLayout ly_parent;
    private View ly_bg_transparent;
    private ViewPager viewPager;
    private ImageView iv_download;
    private View iv_back;

    private MediaPagerAdapter pagerAdapter;
    private StringBuffer strErr = new StringBuffer();
    private Context mContext;
    /**
     * Holds the download pipeline and the nested URL-signing request; created lazily in
     * downloadMedia and disposed in onDestroy.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Created on the first download and reused for later ones.
     */
    private ProgressDialog progressDialog;

    /**
     * The cast throws ClassCastException when the list's class does not implement Serializable,
     * and the ChatMessage elements must be serializable for the extra to be written.
     */
    public static void start(Context context, List<ChatMessage> mediaList, int position) {
        Intent intent = new Intent(context, MediaSlideActivity.class);
        intent.putExtra(BUNDLE_LIST_KEY, (Serializable) mediaList);
        intent.putExtra(BUNDLE_POSTION_KEY, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_slide);
        this.mContext = this;

        // Dark status-bar icons are requested first; the translucent white colour is then applied
        // whether or not that request succeeded.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this,0xCCFFFFFF);
        }
        StatusBarUtil.setStatusBarColor(this,0xCCFFFFFF);
        ly_parent = findViewById(R.id.ly_parent);
        ly_bg_transparent = findViewById(R.id.ly_bg_transparent);
        iv_download = findViewById(R.id.iv_download);
        iv_back = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.media_viewpager);
        // iniData sets showMedia, which the download listener installed by initClick reads.
        iniData();

        initClick();
    }

    private void iniData(){
        Intent intent = getIntent();
        // A missing extra leaves mediaList null, and the get call below then throws.
        mediaList = (List<ChatMessage>)intent.getSerializableExtra(BUNDLE_LIST_KEY);
        // Defaults to 0; the index must lie inside the list or mediaList.get throws
        // IndexOutOfBoundsException.
        showPosition = intent.getIntExtra(BUNDLE_POSTION_KEY,0);
        pagerAdapter = new MediaPagerAdapter(mediaList);
        viewPager.setAdapter(pagerAdapter);
        // The page listener is not yet registered, so onPageSelected does not fire for this
        // initial page; showMedia is assigned directly on the next line instead.
        viewPager.setCurrentItem(showPosition);

        showMedia = mediaList.get(showPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showMedia = mediaList.get(position);
                showPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Re-applies the status-bar colour 200 ms after setup, through a Handler bound to the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusBarUtil.setStatusBarColor(MediaSlideActivity.this,0xCCFFFFFF);
            }
        },200);
    }



    private void initClick() {
        // A fling one way hides the tinted backdrop and clears the status-bar colour; the other
        // way restores both.
        ly_parent.setOnFlingListener(new MediaSlideRelativeLayout.OnFlingListener() {
            @Override
            public void toTop() {
                ly_bg_transparent.setVisibility(View.INVISIBLE);
                StatusBarUtil.setStatusBarColor(MediaSlideActivity.this,Color.TRANSPARENT);
            }

            @Override
            public void toBottom() {
                ly_bg_transparent.setVisibility(View.VISIBLE);
                StatusBarUtil.setStatusBarColor(MediaSlideActivity.this,0xCCFFFFFF);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the player manager reports the press as handled, the activity stays open;
                // otherwise the player is released before finishing.
                if (NiceVideoPlayerManager.instance().onBackPressd()) return;
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                finish();
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null, empty or literal "null" path counts as not yet downloaded.
                if (TextUtils.isEmpty(showMedia.getLocalPath()) || "null".equals(showMedia.getLocalPath())) {
                    //要保存的文件不存在，下载
                    downloadMedia(showMedia);

                } else {
                    //需要下载的文件存在
                    File file = new File(showMedia.getLocalPath());
                    // The local copy is reused only when it exists and its MD5 equals the one
                    // recorded on the message; any mismatch falls through to a fresh download.
                    if (file.exists() && FileUtil.getMD5Three(showMedia.getLocalPath()).equals(showMedia.getFileMD5())) {
                        //直接保存
                        String info = "";
                        if(showMedia.getMsgContentType() == MsgTypeEnum.image.getValue()){
                            info = "图片已下载到相册！";
                        }else  if(showMedia.getMsgContentType() == MsgTypeEnum.video.getValue()){
                            info = "视频已下载到相册！";
                        }
                        // The toast follows the save attempt and reports its outcome. For types
                        // other than image or video the success text is empty.
                        try {
                            boolean saved;
                            // The save path is chosen by the ".mp4" substring: "/dir/42.mp4" goes
                            // to saveVideoToAlbum, "/dir/42.jpg" to insertImage, which returns
                            // null on failure.
                            if(showMedia.getLocalPath().contains(".mp4")){
                                saved = saveVideoToAlbum(mContext, showMedia.getLocalPath());
                            }else{
                                saved = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null;
                            }
                            ToastUtil.showMsgInCenterLong(mContext, saved ? info : "保存失败!");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtil.showMsgInCenterLong(mContext, "保存失败!");
                        }
                    } else {
                        //保存的文件md5验证失败，重新下载
                        downloadMedia(showMedia);
                    }
                }

            }
        });

    }

    /**
     * Shows the progress dialog, picks a target directory and file name by message type, then runs
     * the signing and download inside one Rx chain whose result decides the toast.
     */
    private void downloadMedia(ChatMessage chatMessage) {

        if (progressDialog == null) {
            progressDialog = ProgressDilogUtil.getProgressDialog(mContext);
        }
        progressDialog.setTitle("正在下载");
        progressDialog.show();

        String dirPath = "";
        // Images go to the picture directory, every other type to the video directory; for id 42
        // the files are 42.jpg or 42.mp4.
        if(chatMessage.getMsgContentType() == MsgTypeEnum.image.getValue()){
            dirPath = Common.getChatPicDirPath() + File.separator;
        }else {
            dirPath = Common.getChatVideoDirPath() + File.separator;
        }

        File file = new File(dirPath);
        if (!file.exists()) {
            // Creates the whole directory chain when it is missing.
            file.mkdirs();
        }
        String fileName ="";
        if(chatMessage.getMsgContentType() == MsgTypeEnum.image.getValue()){
            fileName = chatMessage.getId() + ".jpg";
        }else {
            fileName = chatMessage.getId() + ".mp4";
        }

        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }

        // Captured as finals for the callbacks; the index is taken now, so a swipe during the
        // download still writes the result into the slot of the message that was fetched.
        final String path = dirPath;
        final String filename = fileName;
        final int position = showPosition;
        mCompositeDisposable.add(Observable.just(1)
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer o) throws Exception {
                        // When a URL exists, a signing request is subscribed that replaces
                        // imageUrl with the response's "data" string if that is non-empty; its
                        // errors are ignored.
                        if(!android.text.TextUtils.isEmpty(chatMessage.getImageUrl())){
                            mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(SignApi.class).getSignUrl(chatMessage.getImageUrl()).subscribe(new Consumer<JsonObject>() {
                                @Override
                                public void accept(JsonObject jsonObject) throws Exception {
                                    JSONObject result = new JSONObject(jsonObject.toString());
                                    String signedUrl = result.getString("data");
                                    if (!android.text.TextUtils.isEmpty(signedUrl)) {
                                        chatMessage.setImageUrl(signedUrl);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));
                        }
                        // Downloads from whatever getImageUrl() holds at this moment; the boolean
                        // chooses the branch in the subscriber.
                        return DownLoadManager.getInstance().downloadFile(chatMessage.getImageUrl(),path,filename);
                    }
                })
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The local path is dir plus name, persisted by message id; because
                            // getItemPosition returns POSITION_NONE, every page is rebuilt and now
                            // loads from the local file.
                            chatMessage.setLocalPath(path + filename);
                            ChatDatabase.getInstance(getApplicationContext()).chatMessageDao().updateMessageLocalPath(chatMessage.getLocalPath(),chatMessage.getId());
                            mediaList.set(position,chatMessage);
                            pagerAdapter.notifyDataSetChanged();
                            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                            File file = new File(chatMessage.getLocalPath());
                            boolean saved = false;
                            if (file.exists()) {

                                // Same image/video choice as the button handler, taken here from
                                // the file name.
                                if(filename.contains(".mp4")){
                                    saved = saveVideoToAlbum(mContext, chatMessage.getLocalPath());
                                }else{
                                    saved = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null;
                                }
                            }
                            // saved stays false when the downloaded file is absent, so the toast
                            // then reports a save failure.
                            ToastUtil.showMsgInCenterShort(mContext, saved ? "已经下载到相册!" : "保存失败!");
                        }else {
                            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                            ToastUtil.showMsgInCenterShort(mContext, "下载失败!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown in the map step, including those from the download,
                        // end here and are shown as the exception message.
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        ToastUtil.showMsgInCenterShort(mContext, throwable.getMessage());
                    }
                }));
    }

    /**
     * <p>
     * 功能描述：保存视频到相册（适配Android 10）
     * </p>
     *
     * @param context 上下文
     * @param videoFile     视频文件
     * @return true表示保存成功，false表示保存失败
     */
    public static boolean saveVideoToAlbum(Context context,String videoFile) {
        // Android 10 (API 29, Q) introduced scoped storage, so the copy method differs on either
        // side of it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(context, videoFile);
        } else {
            return saveVideoToAlbumAfterQ(context, videoFile);
        }
    }


    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoFile) {
        //复制视频到DCIM目录
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(videoFile);
        File targetFile = new File(downloadDir, context.getPackageName() + File.separator +file.getName());
        targetFile.getParentFile().mkdirs();


        FileInputStream fileInputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            outputStream = new BufferedOutputStream(new FileOutputStream(targetFile));


            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop through the > 0 test.
            while ((len = fileInputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            //扫描到媒体库
            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{"video/*"},
                    (path, uri) -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Inserts a row into the external video collection, writes the bytes through it, then sets the
     * pending flag to 0 so the entry becomes visible and broadcasts a scan. IS_PENDING is the
     * shared MediaColumns key, so the Images constant names the same column here.
     */
    private static boolean saveVideoToAlbumAfterQ(Context context, String videoFile) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(videoFile);
            ContentValues values = getVideoContentValues(context, file, System.currentTimeMillis());
            Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try {
                copyFileAfterQ(context, resolver, file,insertUri);
            } catch (IOException e) {
                // Removes the inserted row when the copy fails, then rethrows so the outer catch
                // returns false.
                resolver.delete(insertUri, null, null);
                throw e;
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(insertUri, values, null, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static void copyFileAfterQ(Context context, ContentResolver resolver, File file, Uri insertUri) throws IOException {
        // Writes only when both the running platform and the app's targetSdkVersion are at least
        // Android 10; otherwise it returns without writing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream os = resolver.openOutputStream(insertUri);
            try {
                Files.copy(file.toPath(), os);
            } catch (IOException e) {
                e.printStackTrace();
                os.close();
                throw e;
            }
            // os is closed after a copy failure too, before the IOException is rethrown.
            os.close();
        }

    }


    /**
     * RELATIVE_PATH is only set from Android 10 on and puts the entry in DCIM/<package name>. The
     * three date columns all receive fileTime, and the caller passes System.currentTimeMillis().
     */
    public static ContentValues getVideoContentValues(Context context, File file, long fileTime) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, fileTime);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, fileTime);
        values.put(MediaStore.Video.Media.DATE_ADDED, fileTime);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }


    @Override
    protected void onDestroy() {
        // Cancels the download and signing subscriptions so their callbacks do not touch this
        // activity's views after destruction.
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
        }
        // Dismissing the dialog here keeps its window from leaking past the activity.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same back handling as the on-screen back button.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onBackPressed();
    }

    /**
     * Builds one page per message: a zoomable PhotoView for images and an inflated video player
     * for videos.
     */
    private class MediaPagerAdapter extends PagerAdapter {

        private List<ChatMessage> photos;

        public MediaPagerAdapter(List<ChatMessage> medias) {
            super();
            photos = medias;
        }

        @Override
        public int getCount() {
            return (photos == null) ? 0 : photos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on
            // notifyDataSetChanged, so updated local paths take effect.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The object is the view returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ChatMessage message = photos.get(position);
            if(message.getMsgContentType() == MsgTypeEnum.image.getValue()){
                PhotoView view = new PhotoView(mContext);
                // Glide loads the local path when one is set and otherwise the remote URL, with an
                // error image on failure.
                Glide.with(mContext).load(!TextUtils.isEmpty(message.getLocalPath()) &&!"null".equals(message.getLocalPath()) ? message.getLocalPath():message.getImageUrl())
                        .apply(new RequestOptions().error(R.mipmap.error_pic))
                        .into(view);
                container.addView(view);
                return view;
            }else if(message.getMsgContentType() == MsgTypeEnum.video.getValue()){
                View videoitem = LayoutInflater.from(mContext).inflate(R.layout.item_video_chat,null);
                NiceVideoPlayer mNiceVideoPlayer = videoitem.findViewById(R.id.nice_video_player);
                TxVideoPlayerController controller = new TxVideoPlayerController(mContext);
                controller.setTitle("");
                controller.setLenght(message.getTimeLength());
                // The cover comes from the same local-or-remote source, with a loading
                // placeholder.
                Glide.with(mContext)
                        .load(!TextUtils.isEmpty(message.getLocalPath()) && !"null".equals(message.getLocalPath()) ? message.getLocalPath() : message.getImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.rotate_loading2))
                        .into(controller.imageView());
                mNiceVideoPlayer.setController(controller);
                // URL mode 1 plays the remote URL when there is no local path or the file is
                // missing or fails the MD5 check; mode 0 plays the verified local file.
                if (TextUtils.isEmpty(message.getLocalPath()) || "null".equalsIgnoreCase(message.getLocalPath())) {
                    mNiceVideoPlayer.setUp(message.getImageUrl(), null);
                    mNiceVideoPlayer.setmURLMode(1);
                } else {
                    if (new File(message.getLocalPath()).exists() && FileUtil.getMD5Three(message.getLocalPath()).equals(message.getFileMD5())) {
                        mNiceVideoPlayer.setUp(message.getLocalPath(), null);
                        mNiceVideoPlayer.setmURLMode(0);
                    } else {
                        //本地文件md5验证失败，播放网络地址
                        mNiceVideoPlayer.setUp(message.getImageUrl(), null);
                        mNiceVideoPlayer.setmURLMode(1);
                    }
                }
                container.addView(videoitem);
                return videoitem;
            }

            // Other message types add no view and return null.
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view serves as its own key object.
            return view == object;
        }
    }

}
