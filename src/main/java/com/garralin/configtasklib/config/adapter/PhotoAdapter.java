/*
 * Lays out a photo-capture grid in three bands: one capture slot per PicConfig (or a single
 * add-photo slot when there are none), then a cloud-sync toggle, then the stored Media items.
 * onBindViewHolder maps each adapter position to a Media, creating new Media objects for the
 * capture slots and the toggle, and bindData draws it by f_type: type 4 as a 3D download and unzip
 * status tile, type 8 as the sync toggle, anything else as a capture slot or a thumbnail. Taps go
 * out through OnMediaActionListener and On3dTilteListener, and the sync state lives in isSyncCloud
 * across rebinds.
 */
package com.garralin.configtasklib.config.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseSimpleAdapter<Media> {

    /**
     * Each entry yields one capture slot at the head of the grid, and the list size offsets every
     * media position, so replacing the list changes which Media each position shows.
     */
    private List<PicConfig> picConfigs = new ArrayList<>();
    private OnMediaActionListener onMediaActionListener;//点击照片回调
    /**
     * Kept in the adapter rather than in a Media so the toggle keeps its state when its cell is
     * rebound; it starts false.
     */
    private boolean isSyncCloud;//是否云同步
    private On3dTilteListener on3dTilteListener;//3d标题下载状态

    public void setPicConfigs(List<PicConfig> picConfigs) {
        this.picConfigs = picConfigs;
    }

    public void setOn3dTilteListener(On3dTilteListener on3dTilteListener) {
        this.on3dTilteListener = on3dTilteListener;
    }

    public void setOnMediaActionListener(OnMediaActionListener onMediaActionListener) {
        this.onMediaActionListener = onMediaActionListener;
    }

    @Override
    protected int getLayout(int viewType) {
        // getItemViewType returns a media's f_type, so only 3D items (type 4) get the 3D layout
        // and every other type shares the common cell.
        if (viewType == 4) {
            return R.layout.item_config_task_media_3d_layout;
        } else {
            return R.layout.item_config_task_media_layout;
        }
    }

    @Override
    protected void bindData(GwHolder holder, Media data, int postion) {
        // Cells are square at a quarter of the screen width.
        int widhth = DensityUtil.getScreenWidth(holder.itemView.getContext()) / 4;
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(widhth, widhth));
        if (data.f_type == 4) {
            TextView progressTv = holder.getView(R.id.progress_tv);
            LinearLayout stateLl = holder.getView(R.id.state_ll);
            ImageView stateIcon = holder.getView(R.id.state_icon);
            TextView downlodeTv = holder.getView(R.id.downlode_tv);
            TextView stateTv = holder.getView(R.id.state_tv);

            // Progress is downloaded size over total size as a percentage, shown as 0% when the
            // total is 0; e.g. 512 of 2048 reads 25.0% here, and states 98 and 91 below rewrite it
            // as the whole number 25%.
            progressTv.setText(data._3DtotalSize == 0.0 ? "0%" : data._3DdownSize / data._3DtotalSize * 100.0 + "%");
            // The action button is hidden first and shown only for state 99 (download) and state
            // 94 (view).
            downlodeTv.setVisibility(View.GONE);
            if (data._3DdataLoadState == 99) {//未下载
                downlodeTv.setVisibility(View.VISIBLE);
                downlodeTv.setText("下载");
            } else if (data._3DdataLoadState == 98) {//下载中
                progressTv.setText(data._3DtotalSize == 0.0 ? "0%" : (int) (data._3DdownSize / data._3DtotalSize * 100.0) + "%");
                stateIcon.setImageResource(R.drawable.play_video_icon);
                stateTv.setText("正在下载");
            } else if (data._3DdataLoadState == 97) {//完成
                progressTv.setText("下载完成");
            } else if (data._3DdataLoadState == 91) {//暂停下载
                progressTv.setText(data._3DtotalSize == 0.0 ? "0%" : (int) (data._3DdownSize / data._3DtotalSize * 100.0) + "%");
                stateIcon.setImageResource(R.drawable.pause_video_icon);
                stateTv.setText("暂停下载");
            } else if (data._3DdataLoadState == 96) {//未解压
                progressTv.setText("未解压");
            } else if (data._3DdataLoadState == 95) {//正在解压
                progressTv.setText("正在解压");
            } else if (data._3DdataLoadState == 94) {//解压完成
                progressTv.setText("解压完成");
                downlodeTv.setVisibility(View.VISIBLE);
                downlodeTv.setText("查看");
            } else if (data._3DdataLoadState == 93) {//解压错误
                progressTv.setText("解压错误");
            } else if (data._3DdataLoadState == 92) {//下载错误
                progressTv.setText("下载错误");
            }

            // The button's current label picks the callback: the view label opens the 3D title,
            // any other label starts a download; with no listener set the tap is ignored.
            downlodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (on3dTilteListener != null) {
                        if (downlodeTv.getText().equals("查看")) {
                            on3dTilteListener.onShow3Dtitle(data);
                        } else {
                            on3dTilteListener.onDownLoad(data);
                        }
                    }
                }
            });
        } else if (data.f_type == 8) {//云同步开关
            ImageView itemImg = holder.getView(R.id.item_img);
            itemImg.setImageResource(R.drawable.sync_cloud_media_selector);
            // Restores the toggle from isSyncCloud, since the cell may be a recycled view.
            itemImg.setSelected(isSyncCloud);
            itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the view's own selected state and copies it into isSyncCloud before
                    // reporting it, so later rebinds show the same state.
                    v.setSelected(!v.isSelected());
                    isSyncCloud = v.isSelected();
                    if (onMediaActionListener != null) {
                        onMediaActionListener.onSync(isSyncCloud);
                    }
                }
            });
        } else {
            ImageView itemImg = holder.getView(R.id.item_img);
            TextView configName = holder.getView(R.id.config_name);
            ImageView typeImg = holder.getView(R.id.img_type_type);
            ImageView markIcon = holder.getView(R.id.icon_mark);
            ImageView cloudIcon = holder.getView(R.id.iv_cloud);
            ImageView delIcon = holder.getView(R.id.iv_del);
            TextView dateTv = holder.getView(R.id.tv_date);
            TextView rnameTv = holder.getView(R.id.tv_rname);
            ImageView videoIcon = holder.getView(R.id.video_icon);
            String path = null;

            // Positions before the PicConfig count, and position 0 in every case, are capture
            // slots; a slot with a PicConfig shows its type name in its color, and position 0
            // without one shows the add-photo image. Color.parseColor throws on a color string it
            // cannot parse.
            if ((picConfigs.size() != 0 && postion < picConfigs.size()) || postion == 0) {//拍照类型
                itemImg.setImageResource(R.drawable.icon_config_take_pic);
                if (data.picConfig != null) {
                    configName.setVisibility(View.VISIBLE);
                    configName.setText(data.picConfig.getType());
                    configName.setTextColor(Color.parseColor(data.picConfig.getColor()));
                } else {
                    if (postion == 0) {
                        itemImg.setImageResource(R.drawable.add_new_pic);
                    }
                }
            } else {//照片类型
                //云标识显示
                if (data.isCloud) {
                    cloudIcon.setVisibility(View.VISIBLE);
                } else {
                    cloudIcon.setVisibility(View.GONE);
                }
                //图片加载
                if (!TextUtils.isEmpty(data.f_localpath) && new File(data.f_localpath).exists()) {
                    path = data.f_localpath;
                } else {
                    path = data.f_serverpath;
                }
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.error_pic);

                Glide.with(holder.itemView)
                        .load(path)
                        .apply(options)
                        .into(itemImg);
            }


            if (data.f_type == 2 || data.f_type == 7) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            // The mark is a circle filled with the config's color, drawn by Glide from a
            // ColorDrawable.
            if (data.picConfig != null) {
                markIcon.setVisibility(View.VISIBLE);
                ColorDrawable markDrawable = new ColorDrawable(Color.parseColor(data.picConfig.getColor()));
                Glide.with(holder.itemView)
                        .load(markDrawable)
                        .apply(new RequestOptions().circleCrop())
                        .into(markIcon);
            } else {
                markIcon.setVisibility(View.GONE);
            }
            // Uses the same slot test as the image setup above, so capture slots request a photo
            // for their PicConfig and every other cell opens its media.
            itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaActionListener != null) {
                        if (postion == 0 || (picConfigs.size() != 0 && postion < picConfigs.size())) {
                            onMediaActionListener.onTakePic(data.picConfig);
                        } else {//点击查看
                            onMediaActionListener.onShowMedia(data);
                        }
                    }
                }
            });
        }

    }

    /**
     * Mirrors onBindViewHolder's mapping: the capture slots and the sync toggle use the base type,
     * and later positions return the media's f_type. With 3 PicConfigs, position 3 is the toggle
     * and position 4 maps to datas index 0; with none, position 2 maps to index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (picConfigs.size() != 0) {
            if (position <= picConfigs.size()) {
                return super.getItemViewType(position);
            }
            return datas.get(position - picConfigs.size() - 1).f_type;
        } else {
            if (position <= 1) {
                return super.getItemViewType(position);
            }
            return datas.get(position - 2).f_type;
        }

    }

    @Override
    public int getItemCount() {
        // One cell for the sync toggle plus either one add-photo slot or one per PicConfig, e.g. 5
        // media and 3 configs give 5 + 3 + 1 = 9 cells; a null list gives none.
        return datas == null ? 0 : datas.size() + (picConfigs.size() == 0 ? 1 : picConfigs.size()) + 1;
    }

    @Override
    public void onBindViewHolder(GwHolder gwHolder, int position) {
        if (picConfigs.size() != 0) {
            if (position < picConfigs.size()) {
                // Capture slots get a new Media of type 1 carrying their PicConfig, so bindData
                // takes its non-3D, non-toggle branch.
                Media media = new Media();
                media.f_type = 1;
                media.picConfig = picConfigs.get(position);
                bindData(gwHolder, media, position);
            } else if (position == picConfigs.size()) {//云同步
                Media media = new Media();
                media.f_type = 8;
                bindData(gwHolder, media, position);
            } else {
                // Writes the config whose typetype matches the media's f_typetype onto the stored
                // Media itself, or null when none matches, which decides whether the mark dot
                // shows.
                Media media = datas.get(position - picConfigs.size() - 1);
                media.picConfig = getPicConfigByFTypeType(media.f_typetype);
                bindData(gwHolder, media, position);
            }
        } else {
            if (position == 0) {
                Media media = new Media();
                media.f_type = 1;
                bindData(gwHolder, media, position);
            } else if (position == 1) {//云同步
                Media media = new Media();
                media.f_type = 8;
                bindData(gwHolder, media, position);
            } else {
                // Without configs the stored media keep whatever picConfig they already hold.
                bindData(gwHolder, datas.get(position - 2), position);
            }

        }
    }

    /***
     * 获得picConfig单项配置
     */
    private PicConfig getPicConfigByFTypeType(int typetype) {
        // Returns the first matching config, or null for an empty list or no match.
        if (CollectionUtil.isNotEmpty(picConfigs)) {
            for (PicConfig picConfig : picConfigs) {
                if (picConfig.getTypetype() == typetype) {
                    return picConfig;
                }
            }
        }
        return null;
    }

    public interface On3dTilteListener {
        void onShow3Dtitle(Media media);
        void onDownLoad(Media media);
    }

    public interface OnMediaActionListener {
        void onShowMedia(Media media);

        void onSync(boolean isSync);

        void onTakePic(PicConfig picConfig);
    }
}
