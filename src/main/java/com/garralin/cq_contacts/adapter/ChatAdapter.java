/*
 * Binds a list of chat messages to one row layout per item. Every row holds containers for all
 * message kinds, and getView hides them all before showing the single container picked by the
 * message's content type, share type and direction. Each bind helper fills avatars, timestamps and
 * media through Glide, runs looping level animators on loading images, parses share JSON for
 * notice and task cards, and forwards taps to an OnItemClickListener. Voice playback state lives
 * in the adapter (isPlay, playMedia) and in each message's start flag. playAudio keeps that state
 * in step with MediaManager, the chat database and notifyDataSetChanged, and downloads the audio
 * file first when no valid local copy exists.
 */
package com.garralin.cq_contacts.adapter;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.core.Common;
import com.garralin.core.down.DownLoadManager;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.FileUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.ChatMessageDef;
import com.garralin.cq_contacts.bean.FileType;
import com.garralin.cq_contacts.bean.ShareType;
import com.garralin.cq_contacts.db.ChatDatabase;
import com.garralin.cq_contacts.gallery.record.FileUtils;
import com.garralin.configtasklib.widget.record.MediaManager;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * 聊天界面的适配器
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Single context used for inflating rows, Glide requests, dip2px conversions, toasts,
     * clipboard access and the chat database lookups in click handlers; it comes from the
     * constructor and is never replaced.
     */
    private Context mContext;
    /**
     * Holds the very list object handed to the constructor or setters, not a copy. Changes the
     * caller makes to it appear after the next notifyDataSetChanged, and playAudio writes start
     * flags into these same message objects.
     */
    private List<ChatMessage> chatList = new ArrayList<>();

    /**
     * May stay null. Every tap handler checks it and then does nothing, so rows still render and
     * long-press copying of text still works without a listener.
     */
    private OnItemClickListener mOnItemClickListener;

    private StringBuffer strErr = new StringBuffer();

    /**
     * Mode flag from the constructor. When it equals 1, the sender name above received bubbles is
     * hidden: INVISIBLE keeps its space, except in notice rows, where GONE removes it. Any other
     * value shows getUsername in that spot.
     */
    private int type;
    //是否播放音频
    private boolean isPlay;
    //播放的音频
    private ChatMessage playMedia;
    //最大播放时长
    private static final int MaxTime = 20;

    /**
     * The list is stored by reference and type is fixed for the adapter's lifetime; only the list
     * can be swapped later, through updateData or setChatList.
     */
    public ChatAdapter(Context context, List<ChatMessage> list, int type) {
        mContext = context;
        chatList = list;
        this.type = type;
    }

    /**
     * Replaces any earlier listener. Handlers read the field at tap time, so a change takes effect
     * on rows already on screen without a redraw.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mOnItemClickListener = mListener;
    }

    /**
     * @param list 更新整个列表
     */
    public void updateData(List<ChatMessage> list) {
        // Swaps the backing list by reference and redraws every visible row. playMedia is kept,
        // and playAudio compares it by identity, so a playing message is still recognised only if
        // the same object sits in the new list.
        chatList = list;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as updateData: a reference swap followed by a full redraw, with the
     * playback fields left untouched.
     */
    public void setChatList(List<ChatMessage> list) {
        chatList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Throws if chatList was set to null, since the size is read straight from whatever list
        // is currently held.
        return chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id does not follow its message when items are
        // inserted or removed above it.
        return position;
    }

    /**
     * Builds or reuses a row and then routes the message to exactly one bind helper. Media
     * placeholders are checked first, then the platform content types, the local system code, the
     * notice and config-task share types, and finally plain text. Within each kind, userType 0
     * selects the received (from) layout and any other value selects the sent (to) layout.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //当前条目的消息
        final ChatMessage bean = chatList.get(position);
        // A recycled row already carries its ViewHolder in its tag, so inflation and the long run
        // of findViewById lookups happen only once per physical row. The layout is inflated with
        // no parent, so the root does not get layout params from the list at this point.
        if (convertView == null) {
            holder = new ViewHolder();
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.chatting_item, null);
            holder.chatting_item_to = inflate.findViewById(R.id.chatting_item_to);
            holder.chatting_item_from = inflate.findViewById(R.id.chatting_item_from);
            holder.chatting_item_share_from = inflate.findViewById(R.id.chatting_item_share_from);
            holder.chatting_item_share_to = inflate.findViewById(R.id.chatting_item_share_to);
            holder.chattingFileFrom = inflate.findViewById(R.id.chatting_file_from);
            holder.chattingFileTo = inflate.findViewById(R.id.chatting_file_to);
            holder.chatting_pic_from = inflate.findViewById(R.id.chatting_pic_from);
            holder.chatting_pic_to = inflate.findViewById(R.id.chatting_pic_to);
            holder.chatting_video_from = inflate.findViewById(R.id.chatting_video_from);
            holder.chatting_video_to = inflate.findViewById(R.id.chatting_video_to);
            holder.chatting_audio_from = inflate.findViewById(R.id.chatting_audio_from);
            holder.chatting_audio_to = inflate.findViewById(R.id.chatting_audio_to);
            holder.chatting_sys_msg = inflate.findViewById(R.id.chatting_sys_msg);
            holder.chatting_notice_from = inflate.findViewById(R.id.chatting_notice_from);
            holder.chatting_notice_to = inflate.findViewById(R.id.chatting_notice_to);

            //item_from
            holder.tv_item_from_time = inflate.findViewById(R.id.tv_item_from_time);
            holder.item_from_iv = inflate.findViewById(R.id.item_from_iv);
            holder.tv_item_from_content = inflate.findViewById(R.id.tv_item_from_content);
            holder.tv_item_from_name = inflate.findViewById(R.id.tv_item_from_name);
            //item_to
            holder.tv_item_to_time = inflate.findViewById(R.id.tv_item_to_time);
            holder.item_to_iv = inflate.findViewById(R.id.item_to_iv);
            holder.tv_item_to_content = inflate.findViewById(R.id.tv_item_to_content);

            holder.share_to_content = inflate.findViewById(R.id.share_to_content);
            holder.tv_share_to_time = inflate.findViewById(R.id.tv_share_to_time);
            holder.tv_share_to_content = inflate.findViewById(R.id.tv_share_to_content);
            holder.tv_share_to_heading = inflate.findViewById(R.id.tv_share_to_heading);
            holder.tv_share_to_loc = inflate.findViewById(R.id.tv_share_to_loc);
            holder.tv_share_to_type = inflate.findViewById(R.id.tv_share_to_type);
            holder.tv_share_to_username = inflate.findViewById(R.id.tv_share_to_username);
            holder.tv_share_to_cloud_tip1 = inflate.findViewById(R.id.tv_share_to_cloud_tip1);
            holder.tv_share_to_cloud_tip2 = inflate.findViewById(R.id.tv_share_to_cloud_tip2);
            holder.view_share_to_loc = inflate.findViewById(R.id.share_to_loc);
            holder.view_share_to_username = inflate.findViewById(R.id.share_to_username);
            holder.share_to_iv = inflate.findViewById(R.id.share_to_iv);
            holder.bt_share_to_see = inflate.findViewById(R.id.bt_share_to_see);
            holder.bt_share_to_cancel = inflate.findViewById(R.id.bt_share_to_cancel);
            holder.iv_share_to_pic = inflate.findViewById(R.id.iv_share_to_pic);
            // setFlags replaces the whole flag set of the text paint with the underline flag
            // alone, rather than OR-ing it into the existing flags; the same call is made on every
            // link-style button below.
            holder.bt_share_to_see.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.bt_share_to_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            holder.share_from_content = inflate.findViewById(R.id.share_from_content);
            holder.tv_share_from_name = inflate.findViewById(R.id.tv_share_from_name);
            holder.tv_share_from_time = inflate.findViewById(R.id.tv_share_from_time);
            holder.tv_share_from_content = inflate.findViewById(R.id.tv_share_from_content);
            holder.tv_share_from_heading = inflate.findViewById(R.id.tv_share_from_heading);
            holder.tv_share_from_loc = inflate.findViewById(R.id.tv_share_from_loc);
            holder.tv_share_from_type = inflate.findViewById(R.id.tv_share_from_type);
            holder.tv_share_from_username = inflate.findViewById(R.id.tv_share_from_username);
            holder.tv_share_from_cloud_tip1 = inflate.findViewById(R.id.tv_share_from_cloud_tip1);
            holder.tv_share_from_cloud_tip2 = inflate.findViewById(R.id.tv_share_from_cloud_tip2);
            holder.view_share_from_loc = inflate.findViewById(R.id.share_from_loc);
            holder.view_share_from_username = inflate.findViewById(R.id.share_from_username);
            holder.share_from_iv = inflate.findViewById(R.id.share_from_iv);

            holder.bt_share_from_read = inflate.findViewById(R.id.bt_share_from_read);
            holder.bt_share_from_receive = inflate.findViewById(R.id.bt_share_from_receive);
            holder.bt_share_from_see = inflate.findViewById(R.id.bt_share_from_see);
            holder.tv_share_from_cancel_text = inflate.findViewById(R.id.share_cancel_tv);
            holder.iv_share_from_pic = inflate.findViewById(R.id.iv_share_from_pic);
            holder.iv_share_from_state_save = inflate.findViewById(R.id.iv_share_from_state_save);
            holder.tv_share_from_state_save = inflate.findViewById(R.id.tv_share_from_state_save);
            // The three received-share action texts get the same underline-only paint flags as the
            // sent-side buttons above.
            holder.bt_share_from_read.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.bt_share_from_receive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.bt_share_from_see.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            holder.fileFromContent = inflate.findViewById(R.id.file_from_content);
            holder.tvFileFromTime = inflate.findViewById(R.id.tv_file_from_time);
            holder.tvFileFromName = inflate.findViewById(R.id.tv_file_from_name);
            holder.ivFileFromIcon = inflate.findViewById(R.id.iv_file_from_icon);
            holder.tvFromFileName = inflate.findViewById(R.id.tv_from_file_name);
            holder.tvFromFileSize = inflate.findViewById(R.id.tv_from_file_size);
            holder.ivFromFilePic = inflate.findViewById(R.id.iv_from_file_pic);

            holder.fileToContent = inflate.findViewById(R.id.file_to_content);
            holder.tvFileToTime = inflate.findViewById(R.id.tv_file_to_time);
            holder.ivFileToIcon = inflate.findViewById(R.id.iv_file_to_icon);
            holder.tvToFileName = inflate.findViewById(R.id.tv_to_file_name);
            holder.tvToFileSize = inflate.findViewById(R.id.tv_to_file_size);
            holder.ivToFilePic = inflate.findViewById(R.id.iv_to_file_pic);

            holder.tv_pic_from_time = inflate.findViewById(R.id.tv_pic_from_time);
            holder.tv_pic_from_name = inflate.findViewById(R.id.tv_pic_from_name);
            holder.iv_pic_from_icon = inflate.findViewById(R.id.iv_pic_from_icon);
            holder.iv_pic_from_content = inflate.findViewById(R.id.iv_pic_from_content);

            holder.tv_pic_to_time = inflate.findViewById(R.id.tv_pic_to_time);
            holder.iv_pic_to_icon = inflate.findViewById(R.id.iv_pic_to_icon);
            holder.iv_pic_to_content = inflate.findViewById(R.id.iv_pic_to_content);

            holder.tv_video_from_time = inflate.findViewById(R.id.tv_video_from_time);
            holder.tv_video_from_name = inflate.findViewById(R.id.tv_video_from_name);
            holder.iv_video_from_icon = inflate.findViewById(R.id.iv_video_from_icon);
            holder.iv_video_from_content = inflate.findViewById(R.id.iv_video_from_content);
            holder.view_video_from_parent = inflate.findViewById(R.id.view_video_from_parent);

            holder.tv_video_to_time = inflate.findViewById(R.id.tv_video_to_time);
            holder.iv_video_to_icon = inflate.findViewById(R.id.iv_video_to_icon);
            holder.iv_video_to_content = inflate.findViewById(R.id.iv_video_to_content);
            holder.view_video_to_parent = inflate.findViewById(R.id.view_video_to_parent);

            holder.audio_from_iv = inflate.findViewById(R.id.audio_from_iv);
            holder.tv_audio_from_time = inflate.findViewById(R.id.tv_audio_from_time);
            holder.tv_audio_from_name = inflate.findViewById(R.id.tv_audio_from_name);
            holder.ly_audio_from_img = inflate.findViewById(R.id.ly_audio_from_img);
            holder.iv_audio_from_img = inflate.findViewById(R.id.iv_audio_from_img);
            holder.tv_audio_from_length = inflate.findViewById(R.id.tv_audio_from_length);
            holder.tv_audio_from_isRead = inflate.findViewById(R.id.tv_audio_from_isRead);

            holder.tv_audio_to_time = inflate.findViewById(R.id.tv_audio_to_time);
            holder.audio_to_iv = inflate.findViewById(R.id.audio_to_iv);
            holder.ly_audio_to_img = inflate.findViewById(R.id.ly_audio_to_img);
            holder.iv_audio_to_img = inflate.findViewById(R.id.iv_audio_to_img);
            holder.tv_audio_to_length = inflate.findViewById(R.id.tv_audio_to_length);

            holder.tv_sys_time = inflate.findViewById(R.id.tv_sys_time);
            holder.tv_sys_content = inflate.findViewById(R.id.tv_sys_content);

            holder.tv_notice_from_time = inflate.findViewById(R.id.tv_notice_from_time);
            holder.tv_notice_from_name = inflate.findViewById(R.id.tv_notice_from_name);
            holder.notice_from_iv = inflate.findViewById(R.id.notice_from_iv);
            holder.notice_from_content = inflate.findViewById(R.id.notice_from_content);
            holder.tv_notice_from_top = inflate.findViewById(R.id.tv_notice_from_top);
            holder.tv_notice_from_title = inflate.findViewById(R.id.tv_notice_from_title);
            holder.tv_notice_from_content = inflate.findViewById(R.id.tv_notice_from_content);
            holder.ly_notice_from_pic = inflate.findViewById(R.id.ly_notice_from_pic);
            holder.notice_from_pic1 = inflate.findViewById(R.id.notice_from_pic1);
            holder.notice_from_pic2 = inflate.findViewById(R.id.notice_from_pic2);
            holder.notice_from_pic3 = inflate.findViewById(R.id.notice_from_pic3);

            holder.tv_notice_to_time = inflate.findViewById(R.id.tv_notice_to_time);
            holder.notice_to_iv = inflate.findViewById(R.id.notice_to_iv);
            holder.notice_to_content = inflate.findViewById(R.id.notice_to_content);
            holder.tv_notice_to_top = inflate.findViewById(R.id.tv_notice_to_top);
            holder.tv_notice_to_title = inflate.findViewById(R.id.tv_notice_to_title);
            holder.tv_notice_to_content = inflate.findViewById(R.id.tv_notice_to_content);
            holder.ly_notice_to_pic = inflate.findViewById(R.id.ly_notice_to_pic);
            holder.notice_to_pic1 = inflate.findViewById(R.id.notice_to_pic1);
            holder.notice_to_pic2 = inflate.findViewById(R.id.notice_to_pic2);
            holder.notice_to_pic3 = inflate.findViewById(R.id.notice_to_pic3);
            // Storing the holder in the tag is what makes the else branch below work: a recycled
            // convertView always carries the holder created together with it.
            inflate.setTag(holder);
            convertView = inflate;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //先将几条条目置于隐藏后面根据条件再显示--->(文本--图片--视频--语音--文件)
        holder.chatting_item_to.setVisibility(View.GONE);
        // A recycled row may still show the container of its previous message, so all fifteen
        // containers are reset here. Any new helper must follow the same pattern and make only its
        // own container visible.
        holder.chatting_item_from.setVisibility(View.GONE);
        holder.chatting_item_share_from.setVisibility(View.GONE);
        holder.chatting_item_share_to.setVisibility(View.GONE);
        holder.chatting_pic_from.setVisibility(View.GONE);
        holder.chatting_pic_to.setVisibility(View.GONE);
        holder.chattingFileFrom.setVisibility(View.GONE);
        holder.chattingFileTo.setVisibility(View.GONE);
        holder.chatting_video_from.setVisibility(View.GONE);
        holder.chatting_video_to.setVisibility(View.GONE);
        holder.chatting_audio_from.setVisibility(View.GONE);
        holder.chatting_audio_to.setVisibility(View.GONE);
        holder.chatting_sys_msg.setVisibility(View.GONE);
        holder.chatting_notice_from.setVisibility(View.GONE);
        holder.chatting_notice_to.setVisibility(View.GONE);
        // Temporary upload codes are tested before anything else. A message carrying one of the
        // four placeholder codes therefore always gets the spinner bubble from mediaFrom or
        // mediaTo, whatever its share type.
        if (bean.getMsgContentType() == ChatMessageDef.TMP_IMG_CODE || bean.getMsgContentType() == ChatMessageDef.TMP_VIDEO_CODE
                || bean.getMsgContentType() == ChatMessageDef.TMP_AUDIO_CODE || bean.getMsgContentType() == ChatMessageDef.TMP_FILE_CODE) {
            if (bean.getUserType() == 0) {//接收
                // Placeholder rows reuse the picture containers and picture animators, so they
                // share state with imageFrom and imageTo on recycled rows.
                mediaFrom(parent, bean, holder);
            } else {//发送
                mediaTo(parent, bean, holder);
            }
        } else {
            // Content types are compared with the numeric values of the platform's MsgTypeEnum.
            // Order matters only against the share-type checks further down, because each
            // content-type test is exact.
            if (bean.getMsgContentType() == MsgTypeEnum.video.getValue()) {//视频
                if (bean.getUserType() == 0) {//接收
                    videoFrom(parent, bean, holder);
                } else {//发送
                    videoTo(parent, bean, holder);
                }
            } else if (bean.getMsgContentType() == MsgTypeEnum.image.getValue()) {//图片动态
                if (bean.getUserType() == 0) {//接收
                    imageFrom(parent, bean, holder);
                } else {//发送
                    imageTo(parent, bean, holder);
                }
            } else if (bean.getMsgContentType() == MsgTypeEnum.file.getValue()) {//文件类型
                if (bean.getUserType() == 0) {//接收
                    fileFrom(parent, bean, holder);
                } else {//发送
                    fileTo(parent, bean, holder);
                }
            } else if (bean.getMsgContentType() == MsgTypeEnum.audio.getValue()) {//语音
                if (bean.getUserType() == 0) {//接收
                    audioFrom(bean, holder);
                } else {//发送
                    audioTo(bean, holder);
                }
            } else if (bean.getMsgContentType() == ChatMessageDef.LOCAL_SYS_MSG) {//系统通知
                // System notices have no direction, so this is the only branch that ignores
                // userType.
                sysMsg(bean, holder);
            } else if (bean.getShareType() == ShareType.NOTICE_MSG_SHARE) {
                if (bean.getUserType() == 0) {//接收
                    noticeFrom(bean, holder);
                } else {//发送
                    noticeTo(bean, holder);
                }
            } else if (bean.getShareType() == ShareType.CONFIG_TASK_SHARE) {
                // Config-task shares use the share containers, which hold a richer card with
                // action buttons instead of a plain text bubble.
                if (bean.getUserType() == 0) {//接收
                    configTaskFrom(bean, holder);
                } else {//发送
                    configTaskTo(bean, holder);
                }
            } else {//文本
                //获取当前条目应该显示的布局 取到LinearLayout 然后显示
                if (bean.getUserType() == 0) {//接收
                    // Anything that matched nothing above, including unknown content types, falls
                    // through to a plain text bubble showing getContent.
                    textFrom(bean, holder);
                } else {//发送
                    textTo(bean, holder);
                }
            }
        }
        // The returned view is the same object for every message kind; only the visibility of its
        // inner containers differs.
        return convertView;
    }

    /**
     * Binds a sent voice message: avatar, optional timestamp, a bubble whose width grows with
     * duration, and a tap on the bubble that toggles playback through playAudio.
     */
    private void audioTo(ChatMessage bean, ViewHolder holder) {
        //item_to
        holder.chatting_audio_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.audio_to_iv);
        // isShowTime is decided outside this adapter. The helper only shows or hides the header
        // and formats getTime with the month-day hour:minute pattern, so no year is shown.
        if (bean.isShowTime()) {
            holder.tv_audio_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_audio_to_time.setText(timeString);
        } else {
            holder.tv_audio_to_time.setVisibility(View.GONE);
        }
        // Duration is divided by 1000 with integer truncation before display. For example 2999
        // becomes 2, and anything under 1000 becomes 0, which the next check raises to 1, so no
        // bubble ever reads 0″.
        int timeLength = Long.valueOf(bean.getTimeLength()/1000).intValue();
        if (timeLength == 0){
            timeLength = 1;
        }

        // Width comes from getAudioLength, and height is a fixed dip2px of 35. The left margin of
        // dip2px 10 is set only on the sent side, since the received bubble uses the layout's own
        // params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getAudioLength(timeLength), DensityUtil.dip2px(mContext, 35));
        params.setMargins(DensityUtil.dip2px(mContext, 10), 0, 0, 0);
        holder.ly_audio_to_img.setLayoutParams(params);
        holder.tv_audio_to_length.setText(timeLength+"″");
        holder.audio_to_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );
        // The cast requires the layout to give this ImageView an AnimationDrawable. The recycled
        // row may still hold a running animation from another message, so it is stopped and
        // rewound unless this exact message is the one playing.
        AnimationDrawable ani = (AnimationDrawable) holder.iv_audio_to_img.getDrawable();
        // Empty on purpose: when playback is active and this message carries the start flag, a
        // running animation is left alone so a redraw does not interrupt it.
        if (isPlay && bean.isStart()) {

        } else {
            // selectDrawable(0) before stop puts the idle first frame back, otherwise the wave
            // icon would freeze on whatever frame was current.
            if (ani.isRunning()) {
                ani.selectDrawable(0);
                ani.stop();
            }
        }
        // The same AnimationDrawable instance is captured here and passed to playAudio, which
        // starts or stops it directly without waiting for a redraw.
        holder.ly_audio_to_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控制播放
                playAudio(bean,ani);
            }
        });
    }

    /**
     * Received counterpart of audioTo that also shows the sender name by mode and an unread
     * marker, and marks the message read on its first tap before playing.
     */
    private void audioFrom(ChatMessage bean, ViewHolder holder) {
        holder.chatting_audio_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.audio_from_iv);
        if (bean.isShowTime()) {
            holder.tv_audio_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_audio_from_time.setText(timeString);
        } else {
            holder.tv_audio_from_time.setVisibility(View.GONE);
        }
        // Mode 1 hides the name as INVISIBLE, so the bubble stays aligned as if a name were
        // present.
        if (this.type == 1) {
            holder.tv_audio_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_audio_from_name.setVisibility(View.VISIBLE);
            holder.tv_audio_from_name.setText(bean.getUsername());
        }
        // The unread marker is shown only when getIsRead equals exactly 2; any other value,
        // including 0, hides it.
        if (bean.getIsRead() == 2){
            holder.tv_audio_from_isRead.setVisibility(View.VISIBLE);
        }else {
            holder.tv_audio_from_isRead.setVisibility(View.GONE);
        }
        // Same truncation as the sent side: a duration of 1500 shows 1″ and one of 61000 shows
        // 61″, while the width stops growing past MaxTime through getAudioLength.
        int timeLength = Long.valueOf(bean.getTimeLength()/1000).intValue();
        if (timeLength == 0){
            timeLength = 1;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getAudioLength(timeLength), DensityUtil.dip2px(mContext, 35));
        // No margin is set here, so the received bubble sits flush, unlike the sent bubble with
        // its left margin.
        holder.ly_audio_from_img.setLayoutParams(params);
        holder.tv_audio_from_length.setText(timeLength+"″");
        holder.audio_from_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                }
            }
        });
        // Same reset as the sent side: unless this message is the playing one, a running animation
        // inherited from recycling is stopped on frame 0.
        AnimationDrawable ani = (AnimationDrawable) holder.iv_audio_from_img.getDrawable();
        if (isPlay && bean.isStart()) {

        } else {
            if (ani.isRunning()) {
                ani.selectDrawable(0);
                ani.stop();
            }
        }
        holder.ly_audio_from_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row and the in-memory bean are both updated, so the change survives
                // a reload and the next redraw hides the unread marker without re-querying. A
                // value already at 1 skips the write.
                if (bean.getIsRead() != 1) {
                    ChatDatabase.getInstance(mContext).chatMessageDao().updateIsReadToDb(bean.getId());
                    bean.setIsRead(1);
                }
                //控制播放
                playAudio(bean,ani);
            }
        });
    }

    /**
     * Binds a sent file message: avatar, a type icon chosen from the file name's suffix, the name
     * and size texts, and click and long-press forwarding.
     */
    private void fileTo(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        holder.chattingFileTo.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.ivFileToIcon);
        // Starts from the remote URL and switches to the local path only if that path is
        // non-empty, is not the literal text "null", exists on disk and has an MD5 from
        // FileUtil.getMD5Three equal to the stored getFileMD5.
        String fileUrl = bean.getImageUrl();
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            fileUrl = bean.getLocalPath();
        }
        // getShareId holds the file name here and getShareAcceptedId the size text; the suffix of
        // the name decides the icon through FileType.getFileExtensionImgToType.
        holder.ivToFilePic.setImageResource(FileType.getFileExtensionImgToType(FileUtils.getFileSuff(bean.getShareId())));
        holder.tvToFileName.setText(bean.getShareId());
        holder.tvToFileSize.setText(bean.getShareAcceptedId());
        if (bean.isShowTime()) {
            holder.tvFileToTime.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tvFileToTime.setText(timeString);
        } else {
            holder.tvFileToTime.setVisibility(View.GONE);
        }
        holder.ivFileToIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );
        // The click passes only the message id, so the listener has to look the message up again
        // to open or download the file.
        holder.fileToContent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onFileClick(bean.getId());
                        }
                    }
                }
        );
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener above.
        holder.fileToContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(bean);
                }
                return true;
            }
        });
    }

    /**
     * Received file bubble; it differs from fileTo by the sender name, the read marking on tap and
     * the direction code 0 in showPersonDetail.
     */
    private void fileFrom(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        holder.chattingFileFrom.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.ivFileFromIcon);
        String fileUrl = bean.getImageUrl();
        // Same local-copy test as fileTo: empty, "null", missing or MD5-mismatched paths all fall
        // back to getImageUrl.
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            fileUrl = bean.getLocalPath();
        }
        holder.ivFromFilePic.setImageResource(FileType.getFileExtensionImgToType(FileUtils.getFileSuff(bean.getShareId())));
        holder.tvFromFileName.setText(bean.getShareId());
        holder.tvFromFileSize.setText(bean.getShareAcceptedId());
        if (bean.isShowTime()) {
            holder.tvFileFromTime.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tvFileFromTime.setText(timeString);
        } else {
            holder.tvFileFromTime.setVisibility(View.GONE);
        }

        // Mode 1 hides the sender name while keeping its space, as in the other received layouts.
        if (this.type == 1) {
            holder.tvFileFromName.setVisibility(View.INVISIBLE);
        } else {
            holder.tvFileFromName.setVisibility(View.VISIBLE);
            holder.tvFileFromName.setText(bean.getUsername());
        }
        holder.ivFileFromIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                        }
                    }
                }
        );
        holder.fileFromContent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Read marking happens only when a listener is set; without one a tap
                            // changes nothing, not even the stored read state.
                            if (bean.getIsRead() != 1) {
                                ChatDatabase.getInstance(mContext).chatMessageDao().updateIsReadToDb(bean.getId());
                                bean.setIsRead(1);
                            }
                            mOnItemClickListener.onFileClick(bean.getId());
                        }
                    }
                }
        );
        holder.fileFromContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(bean);
                }
                return true;
            }
        });
    }

    /**
     * Binds a sent picture: avatar, a looping level animation on the content view, a size taken
     * from the stored width-to-height ratio, and the image from the local copy or the remote URL.
     */
    private void imageTo(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_to
        holder.chatting_pic_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_pic_to_icon);
        //轮询旋转图标
        if (holder.picToAnimator != null) {
            // The holder is reused across rows, so the previous animator must be cancelled.
            // Otherwise each rebind would add another infinite animator driving the same
            // ImageView.
            holder.picToAnimator.cancel();
        }
        // Animates the ImageView's image level from 0 to 10000 over 1500 ms, forever. Whatever
        // level-aware drawable is showing, such as the loading placeholder, is redrawn at each
        // level. The animator is kept in the holder so the next bind can cancel it.
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_pic_to_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.picToAnimator = picAnimator;
        // A ratio of 0 skips resizing, which also avoids a division by zero, and the view keeps
        // whatever size the recycled row last had. Ratios at or below 1 get width dip2px 100 and
        // wider ones dip2px 140. Height is width divided by the ratio, truncated: if dip2px gives
        // 420 for 140, a ratio of 2 yields 210, and if it gives 300 for 100, a ratio of 0.5 yields
        // 600.
        if (bean.getWidthHeight() != 0) {
            ViewGroup.LayoutParams imgParamsFrom = holder.iv_pic_to_content.getLayoutParams();
            if (bean.getWidthHeight() <= 1) {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 100);
            } else {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 140);
            }
            imgParamsFrom.height = (int) (imgParamsFrom.width / bean.getWidthHeight());
            holder.iv_pic_to_content.setLayoutParams(imgParamsFrom);
        }
        // Picture source follows the same rule as file rows: use the local path only when it
        // exists and its MD5 matches getFileMD5, otherwise the remote getImageUrl.
        String pic = bean.getImageUrl();
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            pic = bean.getLocalPath();
        }
        // Glide shows rotate_loading2 while loading, first draws a thumbnail at one tenth of the
        // target size, crossfades over 100 ms and shows error_pic on failure. Both option sets use
        // centerCrop, so the picture fills the sized view.
        Glide.with(mContext).load(pic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.rotate_loading2))
                .transition(withCrossFade(100)).thumbnail(0.1f).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic))
                .into(holder.iv_pic_to_content);
        if (bean.isShowTime()) {
            holder.tv_pic_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_pic_to_time.setText(timeString);
        } else {
            holder.tv_pic_to_time.setVisibility(View.GONE);
        }
        holder.iv_pic_to_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );
        // A tap on the picture passes only the message id; the listener resolves which image to
        // open from it.
        holder.iv_pic_to_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onPicClick(bean.getId());
                        }
                    }
                }
        );
    }

    /**
     * Received picture row, built the same way as imageTo plus the sender name by mode; the
     * animator lives in picFromAnimator.
     */
    private void imageFrom(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_from
        holder.chatting_pic_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_pic_from_icon);
        //轮询旋转图标
        if (holder.picFromAnimator != null) {
            // Cancels the animator left by the previous bind of this holder, including one started
            // by mediaFrom, which shares this view.
            holder.picFromAnimator.cancel();
        }
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_pic_from_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.picFromAnimator = picAnimator;
        // Same sizing rule as imageTo: 0 keeps the old size, ratios up to 1 get the narrow width,
        // wider ones the broad width, and height is width divided by the ratio.
        if (bean.getWidthHeight() != 0) {
            ViewGroup.LayoutParams imgParamsFrom = holder.iv_pic_from_content.getLayoutParams();
            if (bean.getWidthHeight() <= 1) {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 100);
            } else {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 140);
            }
            imgParamsFrom.height = (int) (imgParamsFrom.width / bean.getWidthHeight());
            holder.iv_pic_from_content.setLayoutParams(imgParamsFrom);
        }
        String pic = bean.getImageUrl();
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            pic = bean.getLocalPath();
        }
        // The same Glide chain as the sent side: spinner placeholder, one tenth thumbnail, 100 ms
        // crossfade and error_pic on failure.
        Glide.with(mContext).load(pic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.rotate_loading2))
                .transition(withCrossFade(100)).thumbnail(0.1f).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic))
                .into(holder.iv_pic_from_content);
        if (bean.isShowTime()) {
            holder.tv_pic_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_pic_from_time.setText(timeString);
        } else {
            holder.tv_pic_from_time.setVisibility(View.GONE);
        }
        // Name visibility follows the mode flag exactly as in the text and file rows.
        if (this.type == 1) {
            holder.tv_pic_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_pic_from_name.setVisibility(View.VISIBLE);
            holder.tv_pic_from_name.setText(bean.getUsername());
        }
        holder.iv_pic_from_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                        }
                    }
                }
        );
        holder.iv_pic_from_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onPicClick(bean.getId());
                        }
                    }
                }
        );

    }

    /**
     * Binds a sent video as a still image inside a RelativeLayout frame. Sizing is applied to the
     * frame rather than to the ImageView, so any overlay inside the frame scales with it.
     */
    private void videoTo(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_to
        holder.chatting_video_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_video_to_icon);
        //轮询旋转图标
        if (holder.videoToAnimator != null) {
            // Video rows keep their own animator slots, so cancelling here does not touch an
            // animator started by a picture bind of this holder.
            holder.videoToAnimator.cancel();
        }
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_video_to_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.videoToAnimator = picAnimator;
        if (bean.getWidthHeight() != 0) {
            // The cast works only while view_video_to_parent sits inside a RelativeLayout in the
            // row layout; a different parent would fail here at bind time.
            RelativeLayout.LayoutParams imgParamsFrom = (RelativeLayout.LayoutParams) holder.view_video_to_parent.getLayoutParams();
            if (bean.getWidthHeight() <= 1) {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 100);
            } else {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 140);
            }
            // Height follows the same truncating division as the picture rows, so a ratio of 4 at
            // width 420 gives height 105.
            imgParamsFrom.height = (int) (imgParamsFrom.width / bean.getWidthHeight());
            holder.view_video_to_parent.setLayoutParams(imgParamsFrom);
        }
        // The local path replaces the URL only after the existence and MD5 checks pass; otherwise
        // Glide loads from getImageUrl.
        String pic = bean.getImageUrl();
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            pic = bean.getLocalPath();
        }
        Glide.with(mContext).load(pic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.rotate_loading2))
                .transition(withCrossFade(100)).thumbnail(0.1f).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic))
                .into(holder.iv_video_to_content);
        if (bean.isShowTime()) {
            holder.tv_video_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_video_to_time.setText(timeString);
        } else {
            holder.tv_video_to_time.setVisibility(View.GONE);
        }
        holder.iv_video_to_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );

        // Video taps reuse onPicClick with the message id; the listener must tell videos from
        // pictures itself.
        holder.iv_video_to_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onPicClick(bean.getId());
                        }
                    }
                }
        );
    }


    /**
     * Received video row: the same frame sizing and loading as videoTo, plus the sender name by
     * mode and direction code 0 for avatar taps.
     */
    private void videoFrom(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_from
        holder.chatting_video_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_video_from_icon);
        //轮询旋转图标
        if (holder.videoFromAnimator != null) {
            holder.videoFromAnimator.cancel();
        }
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_video_from_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.videoFromAnimator = picAnimator;
        if (bean.getWidthHeight() != 0) {
            // Requires a RelativeLayout parent for the frame, as on the sent side.
            RelativeLayout.LayoutParams imgParamsFrom = (RelativeLayout.LayoutParams) holder.view_video_from_parent.getLayoutParams();
            if (bean.getWidthHeight() <= 1) {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 100);
            } else {
                imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 140);
            }
            imgParamsFrom.height = (int) (imgParamsFrom.width / bean.getWidthHeight());
            holder.view_video_from_parent.setLayoutParams(imgParamsFrom);
        }
        String pic = bean.getImageUrl();
        if (!TextUtils.isEmpty(bean.getLocalPath()) && !"null".equals(bean.getLocalPath())
                && new File(bean.getLocalPath()).exists() && FileUtil.getMD5Three(bean.getLocalPath()).equals(bean.getFileMD5())) {
            pic = bean.getLocalPath();
        }
        // Same Glide options as the other media rows: spinner placeholder, one tenth thumbnail,
        // 100 ms crossfade, centerCrop and error_pic.
        Glide.with(mContext).load(pic).apply(new RequestOptions().centerCrop().placeholder(R.drawable.rotate_loading2))
                .transition(withCrossFade(100)).thumbnail(0.1f).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic))
                .into(holder.iv_video_from_content);
        if (bean.isShowTime()) {
            holder.tv_video_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_video_from_time.setText(timeString);
        } else {
            holder.tv_video_from_time.setVisibility(View.GONE);
        }
        // Mode 1 hides the sender name but keeps its space.
        if (this.type == 1) {
            holder.tv_video_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_video_from_name.setVisibility(View.VISIBLE);
            holder.tv_video_from_name.setText(bean.getUsername());
        }
        holder.iv_video_from_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                        }
                    }
                }
        );
        // As on the sent side, the content tap goes to onPicClick with the message id.
        holder.iv_video_from_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onPicClick(bean.getId());
                        }
                    }
                }
        );
    }

    /**
     * Binds a sent text bubble: avatar, content, optional time, a long press that copies the
     * content, and an avatar tap reporting direction 1.
     */
    private void textTo(final ChatMessage bean, ViewHolder holder) {
        //item_to
        holder.chatting_item_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.item_to_iv);
        holder.tv_item_to_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_item_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_item_to_time.setText(timeString);
        } else {
            holder.tv_item_to_time.setVisibility(View.GONE);
        }
        // Copying needs no listener. When the clipboard service is unavailable it returns false,
        // so the long press is not consumed.
        holder.tv_item_to_content.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (systemService == null){
                            return false;
                        }
                        // The clip label is null and the text is the raw getContent, not the text
                        // view's current text.
                        systemService.setPrimaryClip(ClipData.newPlainText(null, bean.getContent()));
                        ToastUtil.showMsg(mContext,"已复制到粘贴板");
                        return true;
                    }
                }
        );
        // Direction code 1 tells the listener the avatar belongs to the sent side.
        holder.item_to_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );
    }

    /**
     * Received text bubble with the sender name shown unless the mode is 1; avatar taps report
     * direction 0.
     */
    private void textFrom(final ChatMessage bean, ViewHolder holder) {
        //item_from
        holder.chatting_item_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.item_from_iv);
        holder.tv_item_from_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_item_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_item_from_time.setText(timeString);
        } else {
            holder.tv_item_from_time.setVisibility(View.GONE);
        }
        if (this.type == 1) {
            holder.tv_item_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_item_from_name.setVisibility(View.VISIBLE);
            holder.tv_item_from_name.setText(bean.getUsername());
        }
        holder.item_from_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                        }
                    }
                }
        );

        // Copies getContent to the clipboard and shows a toast; returning true stops the long
        // press from also firing a click.
        holder.tv_item_from_content.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (systemService == null){
                            return false;
                        }
                        systemService.setPrimaryClip(ClipData.newPlainText(null, bean.getContent()));
                        ToastUtil.showMsg(mContext,"已复制到粘贴板");
                        return true;
                    }
                }
        );
    }

    /**
     * 发送方的多媒体占位消息
     *
     * @param parent
     * @param bean
     * @param holder
     */
    private void mediaTo(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_to
        holder.chatting_pic_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_pic_to_icon);
        // Audio placeholders shrink the content view to a square of dip2px 40 on both sides.
        // Picture and video placeholders keep whatever size the recycled view already had.
        if (bean.getMsgContentType() == ChatMessageDef.TMP_AUDIO_CODE) {
            ViewGroup.LayoutParams imgParamsFrom = holder.iv_pic_to_content.getLayoutParams();
            imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 40);
            imgParamsFrom.height = imgParamsFrom.width;
            holder.iv_pic_to_content.setLayoutParams(imgParamsFrom);
        }
        //轮询旋转图标
        if (holder.picToAnimator != null) {
            // This animator slot is shared with imageTo, so a row switching between placeholder
            // and picture always stops the previous animation first.
            holder.picToAnimator.cancel();
        }
        // Same level animation as picture rows (0 to 10000 over 1500 ms, repeating forever), so
        // the placeholder drawable keeps turning until a later bind cancels it.
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_pic_to_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.picToAnimator = picAnimator;
        // Loads the loading drawable resource itself through Glide with a 0 ms crossfade, so the
        // spinner appears without a fade; its error image is the same drawable.
        Glide.with(mContext).load(R.drawable.rotate_loading2)
                .transition(withCrossFade(0)).apply(new RequestOptions().centerCrop().error(R.drawable.rotate_loading2))
                .into(holder.iv_pic_to_content);
        if (bean.isShowTime()) {
            holder.tv_pic_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_pic_to_time.setText(timeString);
        } else {
            holder.tv_pic_to_time.setVisibility(View.GONE);
        }
        holder.iv_pic_to_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Placeholder rows pass an empty user id, so the listener receives
                            // direction 1 with no id to look up.
                            mOnItemClickListener.showPersonDetail(1,"");
                        }
                    }
                }
        );
    }

    /**
     * 接收方的多媒体占位消息
     *
     * @param parent
     * @param bean
     * @param holder
     */
    private void mediaFrom(ViewGroup parent, ChatMessage bean, ViewHolder holder) {
        //item_from
        holder.chatting_pic_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.iv_pic_from_icon);
        // Same square shrink for received audio placeholders; other placeholder kinds keep the
        // recycled size.
        if (bean.getMsgContentType() == ChatMessageDef.TMP_AUDIO_CODE) {
            ViewGroup.LayoutParams imgParamsFrom = holder.iv_pic_from_content.getLayoutParams();
            imgParamsFrom.width = DensityUtil.dip2px(parent.getContext(), 40);
            imgParamsFrom.height = imgParamsFrom.width;
            holder.iv_pic_from_content.setLayoutParams(imgParamsFrom);
        }
        //轮询旋转图标
        if (holder.picFromAnimator != null) {
            // Shares picFromAnimator with imageFrom, so cancelling here stops any animation left
            // by a picture bind of this holder.
            holder.picFromAnimator.cancel();
        }
        ObjectAnimator picAnimator = ObjectAnimator.ofInt(holder.iv_pic_from_content, "ImageLevel", 0, 10000);
        picAnimator.setDuration(1500);
        picAnimator.setRepeatCount(-1);
        picAnimator.start();
        holder.picFromAnimator = picAnimator;
        // Unlike mediaTo, a failed load shows error_pic instead of the spinner.
        Glide.with(mContext).load(R.drawable.rotate_loading2)
                .transition(withCrossFade(0)).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic))
                .into(holder.iv_pic_from_content);
        if (bean.isShowTime()) {
            holder.tv_pic_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_pic_from_time.setText(timeString);
        } else {
            holder.tv_pic_from_time.setVisibility(View.GONE);
        }
        // Sender name follows the mode flag as in the real received rows.
        if (this.type == 1) {
            holder.tv_pic_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_pic_from_name.setVisibility(View.VISIBLE);
            holder.tv_pic_from_name.setText(bean.getUsername());
        }
        holder.iv_pic_from_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Direction 0 with an empty id: the placeholder carries no user to
                            // look up.
                            mOnItemClickListener.showPersonDetail(0,"");
                        }
                    }
                }
        );
    }

    /**
     * 系统消息
     *
     * @param bean
     * @param holder
     */
    private void sysMsg(final ChatMessage bean, ViewHolder holder) {
        // System messages use a centred container with no avatar, no name and no click action,
        // only the time header and a long press to copy.
        holder.chatting_sys_msg.setVisibility(View.VISIBLE);
        holder.tv_sys_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_sys_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_sys_time.setText(timeString);
        } else {
            holder.tv_sys_time.setVisibility(View.GONE);
        }
        // The long press copies getContent through the clipboard and returns false only when the
        // service is missing.
        holder.tv_sys_content.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (systemService == null){
                            return false;
                        }
                        systemService.setPrimaryClip(ClipData.newPlainText(null, bean.getContent()));
                        ToastUtil.showMsg(mContext,"已复制到粘贴板");
                        return true;
                    }
                });
    }

    /**
     * Binds a received notice card. The shared JSON supplies title, body, a pinned flag, the
     * notice id and up to three thumbnails, and a tap sends that id with the message id to
     * onNoticeClick.
     */
    private void noticeFrom(final ChatMessage bean, ViewHolder holder) {
        holder.chatting_notice_from.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.notice_from_iv);
        // getContent is a first value only; once the JSON parses and has a "content" key, the body
        // text is replaced.
        holder.tv_notice_from_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_notice_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_notice_from_time.setText(timeString);
        } else {
            holder.tv_notice_from_time.setVisibility(View.GONE);
        }

        // Notice rows remove the name with GONE instead of INVISIBLE, so the card moves up when
        // the mode is 1.
        if (this.type == 1) {
            holder.tv_notice_from_name.setVisibility(View.GONE);
        } else {
            holder.tv_notice_from_name.setVisibility(View.VISIBLE);
            holder.tv_notice_from_name.setText(bean.getUsername());
        }
        // Each thumbnail is a square one fifth of the screen width, e.g. 1080 / 5 = 216 pixels;
        // integer division drops remainders, so 1079 also gives 215.
        int width = DensityUtil.getScreenWidth(mContext)/5;
        ViewGroup.LayoutParams layoutParams = holder.notice_from_pic1.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.notice_from_pic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.notice_from_pic2.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = width;
        holder.notice_from_pic2.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = holder.notice_from_pic3.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = width;
        holder.notice_from_pic3.setLayoutParams(layoutParams2);

        // Stays null if parsing fails before "id" is read, and the click then passes null as the
        // notice id.
        String objectId = null;
        String json = bean.getShareJson();
        // getString and getBoolean throw when a key is missing, so one absent field skips
        // everything after it. The views that would have been updated keep whatever the recycled
        // row showed before.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each text field goes through StringUtil.getString with the literal "null" and an
            // empty string as extra arguments, the same pairing used for every JSON text in this
            // adapter.
            holder.tv_notice_from_title.setText(StringUtil.getString(jsonObject.getString("title"), "null", ""));
            holder.tv_notice_from_content.setText(StringUtil.getString(jsonObject.getString("content"), "null", ""));
            // isTop must be present and boolean-convertible, otherwise the JSONException skips the
            // id and thumbnails below.
            boolean isTop = jsonObject.getBoolean("isTop");
            if (isTop){
                holder.tv_notice_from_top.setVisibility(View.VISIBLE);
            }else {
                holder.tv_notice_from_top.setVisibility(View.GONE);
            }
            objectId = StringUtil.getString(jsonObject.getString("id"), "null", "");
            // getJSONArray throws when "list" is missing or not an array, so the image strip then
            // keeps its recycled visibility.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null){
                // The thumbnail strip is chosen by count: 0 hides the strip, 1 shows one slot, 2
                // show two, and any larger count shows three.
                if (jsonArray.length() == 0){
                    holder.ly_notice_from_pic.setVisibility(View.GONE);
                }else if (jsonArray.length() == 1){
                    holder.ly_notice_from_pic.setVisibility(View.VISIBLE);
                    holder.notice_from_pic1.setVisibility(View.VISIBLE);
                    holder.notice_from_pic2.setVisibility(View.GONE);
                    holder.notice_from_pic3.setVisibility(View.GONE);
                    // Each entry must be a JSON object with a "serverpath" string. A URL
                    // containing "obs" gets a resize query asking for a fixed 100-pixel height,
                    // while other URLs load unchanged.
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic1);
                }else if (jsonArray.length() == 2){
                    holder.ly_notice_from_pic.setVisibility(View.VISIBLE);
                    holder.notice_from_pic1.setVisibility(View.VISIBLE);
                    holder.notice_from_pic2.setVisibility(View.VISIBLE);
                    holder.notice_from_pic3.setVisibility(View.GONE);
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url1 = ((JSONObject) jsonArray.get(1)).getString("serverpath");
                    if (url1.contains("obs")){
                        url1 = url1+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic1);
                    Glide.with(mContext).load(url1).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic2);
                }else {
                    // Arrays of three or more show only the first three entries; any beyond index
                    // 2 are ignored.
                    holder.ly_notice_from_pic.setVisibility(View.VISIBLE);
                    holder.notice_from_pic1.setVisibility(View.VISIBLE);
                    holder.notice_from_pic2.setVisibility(View.VISIBLE);
                    holder.notice_from_pic3.setVisibility(View.VISIBLE);
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url1 = ((JSONObject) jsonArray.get(1)).getString("serverpath");
                    if (url1.contains("obs")){
                        url1 = url1+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url2 = ((JSONObject) jsonArray.get(2)).getString("serverpath");
                    if (url2.contains("obs")){
                        url2 = url2+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic1);
                    Glide.with(mContext).load(url1).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic2);
                    Glide.with(mContext).load(url2).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_from_pic3);
                }
            }else {
                holder.ly_notice_from_pic.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Parse errors are only printed. The card stays visible with whatever fields were
            // filled before the failing key.
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous listener can capture the id found during
        // parsing.
        String finalId = objectId;
        holder.notice_from_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onNoticeClick(finalId, bean.getId());
                        }
                    }
                });
    }

    /**
     * Sent notice card, parsed the same way as noticeFrom but with no sender name view and the
     * sent-side container.
     */
    private void noticeTo(final ChatMessage bean, ViewHolder holder) {
        holder.chatting_notice_to.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.notice_to_iv);
        holder.tv_notice_to_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_notice_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_notice_to_time.setText(timeString);
        } else {
            holder.tv_notice_to_time.setVisibility(View.GONE);
        }
        // Same one-fifth-of-screen squares as the received card, set on all three slots before
        // deciding which are visible.
        int width = DensityUtil.getScreenWidth(mContext)/5;
        ViewGroup.LayoutParams layoutParams = holder.notice_to_pic1.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.notice_to_pic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.notice_to_pic2.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = width;
        holder.notice_to_pic2.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = holder.notice_to_pic3.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = width;
        holder.notice_to_pic3.setLayoutParams(layoutParams2);
        String json = bean.getShareJson();
        String objectId = null;
        // As on the received side, a missing key aborts the rest of the parse and leaves later
        // views in their recycled state.
        try {
            JSONObject jsonObject = new JSONObject(json);
            holder.tv_notice_to_title.setText(StringUtil.getString(jsonObject.getString("title"), "null", ""));
            holder.tv_notice_to_content.setText(StringUtil.getString(jsonObject.getString("content"), "null", ""));
            boolean isTop = jsonObject.getBoolean("isTop");
            if (isTop){
                holder.tv_notice_to_top.setVisibility(View.VISIBLE);
            }else {
                holder.tv_notice_to_top.setVisibility(View.GONE);
            }
            objectId = StringUtil.getString(jsonObject.getString("id"), "null", "");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null){
                // The same 0, 1, 2 and three-or-more split decides which sent-side slots are
                // visible.
                if (jsonArray.length() == 0){
                    holder.ly_notice_to_pic.setVisibility(View.GONE);
                }else if (jsonArray.length() == 1){
                    holder.ly_notice_to_pic.setVisibility(View.VISIBLE);
                    holder.notice_to_pic1.setVisibility(View.VISIBLE);
                    holder.notice_to_pic2.setVisibility(View.GONE);
                    holder.notice_to_pic3.setVisibility(View.GONE);
                    // URLs containing "obs" get the same fixed-height resize query as on the
                    // received card.
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic1);
                }else if (jsonArray.length() == 2){
                    holder.ly_notice_to_pic.setVisibility(View.VISIBLE);
                    holder.notice_to_pic1.setVisibility(View.VISIBLE);
                    holder.notice_to_pic2.setVisibility(View.VISIBLE);
                    holder.notice_to_pic3.setVisibility(View.GONE);
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url1 = ((JSONObject) jsonArray.get(1)).getString("serverpath");
                    if (url1.contains("obs")){
                        url1 = url1+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic1);
                    Glide.with(mContext).load(url1).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic2);
                }else {
                    // Only indices 0 to 2 are loaded, whatever the array length.
                    holder.ly_notice_to_pic.setVisibility(View.VISIBLE);
                    holder.notice_to_pic1.setVisibility(View.VISIBLE);
                    holder.notice_to_pic2.setVisibility(View.VISIBLE);
                    holder.notice_to_pic3.setVisibility(View.VISIBLE);
                    String url = ((JSONObject) jsonArray.get(0)).getString("serverpath");
                    if (url.contains("obs")){
                        url = url+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url1 = ((JSONObject) jsonArray.get(1)).getString("serverpath");
                    if (url1.contains("obs")){
                        url1 = url1+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    String url2 = ((JSONObject) jsonArray.get(2)).getString("serverpath");
                    if (url2.contains("obs")){
                        url2 = url2+"?x-image-process=image/resize,m_fixed,h_100";
                    }
                    Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic1);
                    Glide.with(mContext).load(url1).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic2);
                    Glide.with(mContext).load(url2).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_pic)
                            .error(R.mipmap.error_pic)).into(holder.notice_to_pic3);
                }
            }else {
                holder.ly_notice_to_pic.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the click listener below is still attached with the
            // id parsed so far, possibly null.
            e.printStackTrace();
        }
        // Final copy for capture by the click handler; null when the "id" key was never reached.
        String finalObjectId = objectId;
        holder.notice_to_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onNoticeClick(finalObjectId, bean.getId());
                        }
                    }
                });
    }

    /**
     * 配置任务
     *
     * @param bean
     * @param holder
     */
    private void configTaskFrom(final ChatMessage bean, ViewHolder holder) {
        // Binds a received config-task card. Unlike the notice card, every JSON field is guarded
        // by has, so missing keys are simply skipped. The share state in getIsSaveShare decides
        // which action texts and status label are shown.
        holder.chatting_item_share_from.setVisibility(View.VISIBLE);
        // Both cloud tips are hidden and the location and username rows are forced visible, so
        // values set by an earlier bind of this holder do not leak through.
        holder.tv_share_from_cloud_tip1.setVisibility(View.GONE);
        holder.tv_share_from_cloud_tip2.setVisibility(View.GONE);
        holder.view_share_from_loc.setVisibility(View.VISIBLE);
        holder.view_share_from_username.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.share_from_iv);
        holder.tv_share_from_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_share_from_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_share_from_time.setText(timeString);
        } else {
            holder.tv_share_from_time.setVisibility(View.GONE);
        }
        // Mode 1 hides the sender name with INVISIBLE, keeping the card aligned.
        if (this.type == 1) {
            holder.tv_share_from_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_share_from_name.setVisibility(View.VISIBLE);
            holder.tv_share_from_name.setText(bean.getUsername());
        }
        // objectId and bizId stay null when their keys are absent, and the listeners then receive
        // null for them.
        String objectId = null;
        String json = bean.getShareJson();
        String bizId = null;
        // The task icon is set first as the fallback image; it is replaced only when the JSON has
        // a usable image URL.
        holder.iv_share_from_pic.setImageResource(R.mipmap.icon_task_select);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // has guards each key, so a missing field leaves that text view with its recycled
            // content instead of aborting the parse.
            if (jsonObject.has("heading")) {
                holder.tv_share_from_heading.setText(StringUtil.getString(jsonObject.getString("heading"), "null", ""));
            }
            if (jsonObject.has("loc")) {
                holder.tv_share_from_loc.setText(StringUtil.getString(jsonObject.getString("loc"), "null", ""));
            }
            // The "heading" value fills both the heading and the type text views.
            if (jsonObject.has("heading")) {
                holder.tv_share_from_type.setText(StringUtil.getString(jsonObject.getString("heading"), "null", ""));
            }
            if (jsonObject.has("username_from")) {
                holder.tv_share_from_username.setText(StringUtil.getString(jsonObject.getString("username_from"), "null", ""));
            }
            if (jsonObject.has("id")) {
                objectId = StringUtil.getString(jsonObject.getString("id"), "null", "");
            }
            if (jsonObject.has("bizId")) {
                bizId = StringUtil.getString(jsonObject.getString("bizId"), "null", "");
            }
            // The image is loaded only when "image_url" is non-empty and not the literal "null";
            // otherwise the task icon set above stays.
            if (jsonObject.has("image_url")) {
                if (jsonObject.getString("image_url") != null && !TextUtils.isEmpty(jsonObject.getString("image_url"))
                        && !"null".equals(jsonObject.getString("image_url"))) {
                    holder.iv_share_from_pic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(jsonObject.getString("image_url")).apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic)).into(holder.iv_share_from_pic);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Four display states follow. A saved share shows only the see action with a dark status
        // label, cancelled or deleted and denied shares show an explanation text with a grey
        // label, and any other value shows the read and receive actions.
        if (bean.getIsSaveShare() == ChatMessageDef.SHARE_SAVED) {
            holder.bt_share_from_read.setVisibility(View.GONE);
            holder.bt_share_from_receive.setVisibility(View.GONE);
            holder.bt_share_from_see.setVisibility(View.VISIBLE);
            holder.tv_share_from_cancel_text.setVisibility(View.GONE);
            holder.iv_share_from_state_save.setVisibility(View.GONE);
            holder.tv_share_from_state_save.setVisibility(View.VISIBLE);
            holder.tv_share_from_state_save.setText("已下载");
            holder.tv_share_from_state_save.setTextColor(Color.parseColor("#333333"));
        } else if (bean.getIsSaveShare() == ChatMessageDef.SHARE_CANCELED || bean.getIsSaveShare() == ChatMessageDef.SHARE_DELETEED) {
            // Cancelled and deleted shares share one layout, with the cancel explanation text and
            // a grey label.
            holder.bt_share_from_read.setVisibility(View.GONE);
            holder.bt_share_from_receive.setVisibility(View.GONE);
            holder.bt_share_from_see.setVisibility(View.GONE);
            holder.tv_share_from_cancel_text.setVisibility(View.VISIBLE);
            holder.tv_share_from_cancel_text.setText(mContext.getResources().getText(R.string.share_task_cancel));
            holder.iv_share_from_state_save.setVisibility(View.GONE);
            holder.tv_share_from_state_save.setVisibility(View.VISIBLE);
            holder.tv_share_from_state_save.setText("已取消\n/删除");
            holder.tv_share_from_state_save.setTextColor(Color.parseColor("#8A8A8A"));
        } else if (bean.getIsSaveShare() == ChatMessageDef.SHARE_DENIED) {//提取没权限
            // A denied share shows the denied explanation from resources and a grey label, with no
            // actions.
            holder.bt_share_from_read.setVisibility(View.GONE);
            holder.bt_share_from_receive.setVisibility(View.GONE);
            holder.bt_share_from_see.setVisibility(View.GONE);
            holder.tv_share_from_cancel_text.setVisibility(View.VISIBLE);
            holder.tv_share_from_cancel_text.setText(mContext.getResources().getText(R.string.share_task_denied));
            holder.iv_share_from_state_save.setVisibility(View.GONE);
            holder.tv_share_from_state_save.setVisibility(View.VISIBLE);
            holder.tv_share_from_state_save.setText("无权限");
            holder.tv_share_from_state_save.setTextColor(Color.parseColor("#8A8A8A"));
        } else {
            // The fallback state covers unsaved shares and any value not matched above, and offers
            // both read and receive.
            holder.bt_share_from_read.setVisibility(View.VISIBLE);
            holder.bt_share_from_receive.setVisibility(View.VISIBLE);
            holder.bt_share_from_see.setVisibility(View.GONE);
            holder.tv_share_from_cancel_text.setVisibility(View.GONE);
            holder.iv_share_from_state_save.setVisibility(View.VISIBLE);
            holder.tv_share_from_state_save.setVisibility(View.GONE);
        }
        // After the state branches, the save icon ends up GONE in every case, whatever the branch
        // set.
        holder.iv_share_from_state_save.setVisibility(View.GONE);
        String finalBizId = bizId;
        String finalObjectId = objectId;
        // Tapping the save icon calls the same accept callback as the receive action.
        holder.iv_share_from_state_save.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The callback's shareId parameter receives the JSON "id", messageId
                            // the database id, and shareTitle getShareId.
                            mOnItemClickListener.onConfigTaskAcceptClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                        }
                    }
                });
        // The read action opens the preview callback with the same four arguments.
        holder.bt_share_from_read.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onConfigTaskPreviewClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                        }
                    }
                });
        // The see action, shown only in the saved state, calls onConfigTaskSeeClick.
        holder.bt_share_from_see.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onConfigTaskSeeClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                        }
                    }
                });
        // Receive calls the accept callback, the same target as the save icon.
        holder.bt_share_from_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onConfigTaskAcceptClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                }
            }
        });
        holder.share_from_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.showPersonDetail(0,bean.getUserid());
                        }
                    }
                }
        );
        // A tap on the card body acts according to the stored share state.
        holder.share_from_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The switch uses raw numbers: 1 opens see, 0 and 4 open preview, 2
                            // shows the cancel text as a toast, and 3 or any other value does
                            // nothing.
                            switch (bean.getIsSaveShare()) {
                                case 1:
                                    mOnItemClickListener.onConfigTaskSeeClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                                    break;
                                case 4:
                                case 0:
                                    mOnItemClickListener.onConfigTaskPreviewClick(finalBizId, finalObjectId, bean.getId(),bean.getShareId());
                                    break;
                                case 2:
                                    ToastUtil.showMsg(mContext, mContext.getResources().getText(R.string.share_task_cancel).toString());
                                    break;
                                case 3:
                                    break;
                            }
                        }
                    }
                });

        // The long press goes to the listener with the whole message and is always consumed.
        holder.share_from_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(bean);
                }
                return true;
            }
        });
    }

    /**
     * Binds a sent config-task card. It parses the same guarded JSON fields as configTaskFrom but
     * offers a "see my share" action and a cancel action, both fed with basicId and the current
     * share state.
     */
    private void configTaskTo(final ChatMessage bean, ViewHolder holder) {
        holder.chatting_item_share_to.setVisibility(View.VISIBLE);
        // Location and username rows are forced visible and cloud tips hidden, resetting any state
        // left on the recycled holder.
        holder.view_share_to_loc.setVisibility(View.VISIBLE);
        holder.view_share_to_username.setVisibility(View.VISIBLE);
        holder.tv_share_to_cloud_tip1.setVisibility(View.GONE);
        holder.tv_share_to_cloud_tip2.setVisibility(View.GONE);
        Glide.with(mContext).load(bean.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_person_def).error(R.mipmap.icon_person_def))
                .into(holder.share_to_iv);
        holder.tv_share_to_content.setText(bean.getContent());
        if (bean.isShowTime()) {
            holder.tv_share_to_time.setVisibility(View.VISIBLE);
            String timeString = TimeUtil.getDateToString(bean.getTime(), "MM-dd HH:mm");
            holder.tv_share_to_time.setText(timeString);
        } else {
            holder.tv_share_to_time.setVisibility(View.GONE);
        }
        String json = bean.getShareJson();
        String objectId = null;
        String bizId = null;
        holder.iv_share_to_pic.setImageResource(R.mipmap.icon_task_select);
        // The parsed object is declared outside the try, but nothing after the block reads it; all
        // values needed later are copied into locals.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // Each key is checked with has first, so absent fields are skipped without throwing.
            if (jsonObject.has("heading")) {
                holder.tv_share_to_heading.setText(StringUtil.getString(jsonObject.getString("heading"), "null", ""));
            }
            if (jsonObject.has("loc")) {
                holder.tv_share_to_loc.setText(StringUtil.getString(jsonObject.getString("loc"), "null", ""));
            }
            // The heading value is repeated into the type text view, as on the received card.
            if (jsonObject.has("heading")) {
                holder.tv_share_to_type.setText(StringUtil.getString(jsonObject.getString("heading"), "null", ""));
            }
            if (jsonObject.has("username_from")) {
                holder.tv_share_to_username.setText(StringUtil.getString(jsonObject.getString("username_from"), "null", ""));
            }
            if (jsonObject.has("id")) {
                objectId = StringUtil.getString(jsonObject.getString("id"), "null", "");
            }
            if (jsonObject.has("bizId")) {
                bizId = StringUtil.getString(jsonObject.getString("bizId"), "null", "");
            }
            // A non-empty image URL that is not "null" replaces the default task icon; otherwise
            // the icon stays.
            if (jsonObject.has("image_url")) {
                if (jsonObject.getString("image_url") != null && !TextUtils.isEmpty(jsonObject.getString("image_url"))
                        && !"null".equals(jsonObject.getString("image_url"))) {
                    holder.iv_share_to_pic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(jsonObject.getString("image_url"))
                            .apply(new RequestOptions().centerCrop().error(R.mipmap.error_pic)).into(holder.iv_share_to_pic);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null when the JSON lacked "bizId" or failed to parse.
        String finalBizId = bizId;
        String finalObjectId = objectId;
        // The see action reports the current getIsSaveShare at tap time, so the listener sees a
        // state updated since the bind.
        holder.bt_share_to_see.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onConfigTaskSeeMyShareClick(finalBizId, finalObjectId, bean.getIsSaveShare(), bean.getBasicId(),bean.getId(),bean.getShareId());
                        }
                    }
                });
        // Visibility is first chosen by whether the share is cancelled; the next statement then
        // hides the button in every case, as the existing note says.
        if (bean.getIsSaveShare() == ChatMessageDef.SHARE_CANCELED) {
            holder.bt_share_to_cancel.setVisibility(View.GONE);
        } else {
            holder.bt_share_to_cancel.setVisibility(View.VISIBLE);
        }
        //隐藏取消分享按钮
        holder.bt_share_to_cancel.setVisibility(View.GONE);
        // The listener stays attached even though the button is hidden, so making the button
        // visible again needs no other change.
        holder.bt_share_to_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onCancelShareConfigTaskClick(finalBizId, finalObjectId, bean.getBasicId(),bean.getId(),bean.getShareId());
                        }
                    }
                });
        holder.share_to_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Direction 1 marks the avatar as the sent side.
                            mOnItemClickListener.showPersonDetail(1,bean.getUserid());
                        }
                    }
                }
        );
        // A tap on the card body calls the same see-my-share callback as the button, with
        // identical arguments.
        holder.share_to_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onConfigTaskSeeMyShareClick(finalBizId, finalObjectId, bean.getIsSaveShare(), bean.getBasicId(),bean.getId(),bean.getShareId());
                        }
                    }
                });
        // The long press is consumed and passes the full message to the listener.
        holder.share_to_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(bean);
                }
                return true;
            }
        });
    }

    /**
     * Maps a duration in whole units to a bubble width in pixels. The base is dip2px 50, plus a
     * share of dip2px 100 that grows linearly up to MaxTime; above MaxTime it is capped at base
     * plus the full share.
     */
    private int getAudioLength(long timeLength) {
        int minWidth = DensityUtil.dip2px(mContext, 100);
        if (timeLength > MaxTime) {
            return minWidth + DensityUtil.dip2px(mContext, 50);
        } else {
            // minWidth / MaxTime is an integer division done before the multiply. If dip2px gives
            // 300 for 100 and 150 for 50, then 5 yields 150 + 15*5 = 225, 20 yields 450, and 21
            // also yields 450. If it gives 275, the step truncates to 13 and 20 yields 410.
            return DensityUtil.dip2px(mContext, 50) + (int) (minWidth / MaxTime * timeLength);
        }
    }

    /**
     * Toggles voice playback for one message. A second tap on the message that is playing stops
     * it. Any other tap stops the current sound, marks only this message as started, starts the
     * bubble animation and plays from a verified local file. Without one, it first downloads the
     * file, stores its path and then plays.
     */
    private void playAudio(final ChatMessage msg, AnimationDrawable animationDrawable) {
        //在播放的音频再点击
        if (isPlay && playMedia != null && playMedia == msg) {
            // Stopping the same message clears its flag, rewinds the animation, releases the
            // player and redraws, so every row rebinds to the idle frame.
            msg.setStart(false);
            if (animationDrawable == null) {
            } else {
                // 停止动画
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            // MediaManager.release is called before isPlay is cleared; the redraw runs in a later
            // layout pass, so it already sees isPlay false.
            MediaManager.release();
            notifyDataSetChanged();
            isPlay = false;
            return;
        }

        // The tapped bubble's animation is rewound first so that start below always begins from
        // frame 0.
        if (animationDrawable == null) {
        } else {
            // 停止动画
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
        // Compares by identity across the whole list, so exactly one object (this msg) ends up
        // with the start flag, even if another entry has equal content.
        for (ChatMessage chatMessage : chatList) {
            if (chatMessage == msg) {
                chatMessage.setStart(true);
            } else {
                chatMessage.setStart(false);
            }
        }
        // Releases any sound still playing for another message before starting a new one.
        MediaManager.release();
        // The rebind triggered here happens in a later layout pass, by which time isPlay and
        // playMedia are set. Only this message's row then keeps its animation running, while other
        // rows rewind theirs.
        notifyDataSetChanged();
        animationDrawable.start();//开始播放
        //更改当前播放状态
        isPlay = true;
        playMedia = msg;
        //本地文件有效时直接播放，播放完成后停止动画
        if (!TextUtils.isEmpty(msg.getLocalPath()) && !"null".equals(msg.getLocalPath())
                && new File(msg.getLocalPath()).exists() && FileUtil.getMD5Three(msg.getLocalPath()).equals(msg.getFileMD5())) {
            // A valid local copy plays at once. On completion the animation is rewound and the
            // playback flags are cleared, without a redraw.
            MediaManager.playSound(msg.getLocalPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animationDrawable == null) {
                } else {
                    // 停止动画
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    isPlay = false;
                    msg.setStart(false);
                }
            }
        });
            return;
        }
        // Observable.just(1) only triggers the map, which does the directory setup and download
        // inside the stream. transToMain then decides where the subscriber runs.
        Observable.just(1)
                .map(new Function<Integer, File>() {
                    @Override
                    public File apply(Integer integer) throws Exception {
                        // Creates the chat audio directory on first use; mkdirs also builds any
                        // missing parent directories.
                        File saveDir = new File(Common.getChatAudioDirPath() + File.separator);
                        if (!saveDir.exists()) {
                            saveDir.mkdirs();
                        }
                        // The file is named after the message id with an .mp3 suffix, so each
                        // message downloads to its own path, and a repeat download of the same
                        // message reuses that name.
                        File file = new File(Common.getChatAudioDirPath() + File.separator + msg.getId() + ".mp3");
                        file.createNewFile();
                        // The download helper reports failure as false. Turning that into an
                        // exception sends the stream to the error consumer instead of playing an
                        // empty file.
                        boolean result = DownLoadManager.getInstance().downloadFile(
                                msg.getImageUrl(), Common.getChatAudioDirPath(), msg.getId() + ".mp3");
                        if (!result) {
                            throw new Exception("download file failed");
                        }
                        return file;
                    }
                })
                .compose(RxUtil.<File>transToMain())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The path is stored on the bean and in the database, so later taps and
                        // rebinds find it through the local-copy check.
                        msg.setLocalPath(file.getAbsolutePath());
                        ChatDatabase.getInstance(mContext).chatMessageDao().updateMessageLocalPath(file.getAbsolutePath(), msg.getId());
                        // Playback after download uses the same completion handling as a local
                        // file: rewind the animation and clear isPlay and the start flag.
                        MediaManager.playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (animationDrawable == null) {
                        } else {
                            // 停止动画
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                            isPlay = false;
                            msg.setStart(false);
                        }
                    }
                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including the download exception message, is shown as a
                        // short toast.
                        Toast.makeText(mContext,throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Caches every view of the all-in-one row layout so a rebind only changes visibility and
     * content. It also stores the four looping animators so the next bind can cancel them.
     */
    private static class ViewHolder {
        //item_to
        LinearLayout chatting_item_to;
        TextView tv_item_to_time;
        ImageView item_to_iv;
        TextView tv_item_to_content;
        //item_from
        LinearLayout chatting_item_from;
        TextView tv_item_from_time;
        ImageView item_from_iv;
        TextView tv_item_from_content;
        TextView tv_item_from_name;

        //share_to
        LinearLayout chatting_item_share_to;
        TextView tv_share_to_time;
        ImageView share_to_iv;
        View share_to_content;
        TextView tv_share_to_content;
        TextView bt_share_to_see;
        TextView bt_share_to_cancel;
        TextView tv_share_to_heading;
        TextView tv_share_to_loc;
        TextView tv_share_to_type;
        TextView tv_share_to_username;
        TextView tv_share_to_cloud_tip1;
        TextView tv_share_to_cloud_tip2;
        ImageView iv_share_to_pic;
        View view_share_to_loc;
        View view_share_to_username;
        //share_from
        LinearLayout chatting_item_share_from;
        TextView tv_share_from_time;
        TextView tv_share_from_name;
        View share_from_content;
        //share_Content
        TextView bt_share_from_read;
        TextView bt_share_from_see;
        TextView bt_share_from_receive;
        TextView tv_share_from_content;
        TextView tv_share_from_heading;
        TextView tv_share_from_loc;
        TextView tv_share_from_type;
        TextView tv_share_from_username;
        TextView tv_share_from_cloud_tip1;
        TextView tv_share_from_cloud_tip2;
        ImageView share_from_iv;
        ImageView iv_share_from_pic;
        TextView tv_share_from_cancel_text;
        View view_share_from_loc;
        View view_share_from_username;
        //文件保存后显示的图标
        ImageView iv_share_from_state_save;
        TextView tv_share_from_state_save;
        //file_from
        LinearLayout chattingFileFrom;
        LinearLayout fileFromContent;
        TextView tvFileFromTime;
        TextView tvFileFromName;
        ImageView ivFileFromIcon;
        TextView tvFromFileName;
        TextView tvFromFileSize;
        ImageView ivFromFilePic;

        //file_to
        LinearLayout chattingFileTo;
        LinearLayout fileToContent;
        TextView tvFileToTime;
        ImageView ivFileToIcon;
        TextView tvToFileName;
        TextView tvToFileSize;
        ImageView ivToFilePic;

        //chatting_pic_from
        LinearLayout chatting_pic_from;
        TextView tv_pic_from_time;
        TextView tv_pic_from_name;
        ImageView iv_pic_from_icon;
        ImageView iv_pic_from_content;
        /**
         * Shared by imageFrom and mediaFrom; it is written on each bind and cancelled by the next
         * bind of either kind.
         */
        ObjectAnimator picFromAnimator;

        //chatting_pic_to
        LinearLayout chatting_pic_to;
        TextView tv_pic_to_time;
        ImageView iv_pic_to_icon;
        ImageView iv_pic_to_content;
        /**
         * Shared by imageTo and mediaTo, with the same cancel-before-replace rule.
         */
        ObjectAnimator picToAnimator;

        //chatting_video_from
        LinearLayout chatting_video_from;
        /**
         * The frame sized by videoFrom; its layout params must be RelativeLayout params for the
         * cast in the bind code.
         */
        RelativeLayout view_video_from_parent;
        TextView tv_video_from_time;
        TextView tv_video_from_name;
        ImageView iv_video_from_icon;
        ImageView iv_video_from_content;
        /**
         * Video rows keep separate animator slots from picture rows, so the two kinds cancel only
         * their own animators.
         */
        ObjectAnimator videoFromAnimator;
        //chatting_video_to
        LinearLayout chatting_video_to;
        RelativeLayout view_video_to_parent;
        TextView tv_video_to_time;
        ImageView iv_video_to_icon;
        ImageView iv_video_to_content;
        ObjectAnimator videoToAnimator;

        //chatting_audio_from
        LinearLayout chatting_audio_from;
        ImageView audio_from_iv;
        TextView tv_audio_from_time;
        TextView tv_audio_from_name;
        LinearLayout ly_audio_from_img;
        ImageView iv_audio_from_img;
        TextView tv_audio_from_length;
        /**
         * Shown only when the message's read value equals 2; audioFrom hides it otherwise.
         */
        TextView tv_audio_from_isRead;
        //chatting_audio_to
        LinearLayout chatting_audio_to;
        TextView tv_audio_to_time;
        ImageView audio_to_iv;
        LinearLayout ly_audio_to_img;
        ImageView iv_audio_to_img;
        TextView tv_audio_to_length;
        //chatting_sys_msg
        LinearLayout chatting_sys_msg;
        TextView tv_sys_time;
        TextView tv_sys_content;

        //chatting_notice_from
        LinearLayout chatting_notice_from;
        TextView tv_notice_from_time;
        TextView tv_notice_from_name;
        ImageView notice_from_iv;
        View notice_from_content;
        TextView tv_notice_from_top;
        TextView tv_notice_from_title;
        TextView tv_notice_from_content;
        View ly_notice_from_pic;
        ImageView notice_from_pic1;
        ImageView notice_from_pic2;
        ImageView notice_from_pic3;

        //chatting_notice_to
        LinearLayout chatting_notice_to;
        TextView tv_notice_to_time;
        ImageView notice_to_iv;
        View notice_to_content;
        TextView tv_notice_to_top;
        TextView tv_notice_to_title;
        TextView tv_notice_to_content;
        View ly_notice_to_pic;
        ImageView notice_to_pic1;
        ImageView notice_to_pic2;
        ImageView notice_to_pic3;



    }

    /**
     * Callbacks for every tap and long press in the list. Direction codes are 0 for received and 1
     * for sent. In the config-task callbacks, shareId receives the JSON "id", messageId the
     * database id, and shareTitle getShareId of the message.
     */
    public interface OnItemClickListener {
        /**
         * 显示对方人员信息- 头像点击
         *
         * @param type   0:别人；1：自己
         * @param userId   点击的用户ID
         */
        void showPersonDetail(int type, String userId);

        /**
         * 文件点击
         *
         * @param messageId 消息ID
         */
        void onFileClick(String messageId);

        /**
         * 图片点击 数据库存储的 messageId
         *
         * @param id 自动生成的
         */
        void onPicClick(String id);

        /**
         * 长按
         *
         * @param msg
         */
        void onLongClick(ChatMessage msg);

        /**
         * 通知消息点击
         * @param noticeId 公告ID
         * @param id 自动生成的
         */
        void onNoticeClick(String noticeId,String id);

        /**
         * 配置任务的接收与保存
         *
         * @param bizId
         * @param shareId
         */
        void onConfigTaskAcceptClick(String bizId, String shareId,String messageId,String shareTitle);

        /**
         * 配置任务的预览
         *
         * @param bizId
         * @param shareId
         */
        void onConfigTaskPreviewClick(String bizId, String shareId,String messageId,String shareTitle);

        /**
         * 配置任务的查看
         *
         * @param bizId
         * @param shareId
         */
        void onConfigTaskSeeClick(String bizId, String shareId,String messageId,String shareTitle);

        /**
         * 查看我分享的配置任务
         *
         * @param bizId
         * @param shareId
         * @param isSaveShare
         * @param basicTaskId
         */
        void onConfigTaskSeeMyShareClick(String bizId, String shareId, int isSaveShare, String basicTaskId,String messageId,String shareTitle);

        /**
         * 配置任务的取消分享
         *
         * @param bizId
         * @param shareId
         * @param basicTaskId
         */
        void onCancelShareConfigTaskClick(String bizId, String shareId, String basicTaskId,String messageId,String shareTitle);
    }


}
