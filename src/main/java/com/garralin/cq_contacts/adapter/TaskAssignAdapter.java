/*
 * Binds GwMessage items into item_message rows through BaseSimpleAdapter, which supplies the datas
 * list and the GwHolder view lookups. Each row shows a title, content, a time formatted as
 * yyyy-MM-dd HH:mm:ss and a marker for unhandled items. Taps report only the position to an
 * optional listener.
 */
package com.garralin.cq_contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.GwMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskAssignAdapter extends BaseSimpleAdapter<GwMessage> {

    /**
     * One formatter is reused for every row and uses the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_message;
    }

    @Override
    protected void bindData(GwHolder holder, GwMessage data, final int postion) {
        ImageView ivType = holder.getView(R.id.item_message_iv_type);
        ImageView ivIsNew = holder.getView(R.id.item_message_iv_isnew);
        TextView tvTitle = holder.getView(R.id.item_message_tv_title);
        TextView tvContent = holder.getView(R.id.item_message_tv_content);
        TextView tvTime = holder.getView(R.id.item_message_tv_time);
        holder.getView(R.id.item_message_divider);

        tvTitle.setText(datas.get(postion).title);
        // The time string is parsed by StringUtil.getLong as epoch milliseconds, so a value of
        // 1000 formats as one second past the epoch in the device time zone.
        long time = StringUtil.getLong(datas.get(postion).time);
        tvTime.setText(sdf.format(new Date(time)));
        tvContent.setText(datas.get(postion).content);

        // INVISIBLE keeps the marker's space so titles line up either way, and setting both states
        // stops recycled rows from keeping a stale marker.
        if (!datas.get(postion).isHandled) {
            ivIsNew.setVisibility(View.VISIBLE);
        } else {
            ivIsNew.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener looks the item up itself.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(postion);
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
