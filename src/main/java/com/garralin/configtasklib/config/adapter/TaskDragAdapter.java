/*
 * Backs an AdapterView of LowerTaskNote rows, each showing a task name and a delete icon from the
 * item_task_drag layout. The caller's list is kept by reference, so count and items follow changes
 * made to that list. Delete taps are reported by position to an optional DragAdapterListener. The
 * adapter itself removes nothing.
 */
package com.garralin.configtasklib.config.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;

import java.util.List;

public class TaskDragAdapter extends BaseAdapter {

    private List<LowerTaskNote> mTaskBizList;
    private StringBuffer strErr = new StringBuffer();
    private DragAdapterListener mDragAdapterListener;

    public void setDragAdapterListener(DragAdapterListener dragAdapterListener) {
        mDragAdapterListener = dragAdapterListener;
    }

    public TaskDragAdapter(List<LowerTaskNote> mTaskBizList) {
        this.mTaskBizList = mTaskBizList;
    }

    @Override
    public int getCount() {
        return mTaskBizList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTaskBizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    class ViewHolder{
        private TextView tvName;
        private ImageView ivDel;
        private TextView tv_new;
        public ViewHolder(View view) {
            tvName=view.findViewById(R.id.tv_name);
            ivDel=view.findViewById(R.id.iv_del);
            tv_new=view.findViewById(R.id.tv_new);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TaskDragAdapter.ViewHolder holder=null;
        Context context = parent.getContext();
        // A holder is inflated and tagged only for a new row. A recycled convertView brings its
        // holder back through getTag, which saves repeating the findViewById lookups.
        if (convertView == null) {
            convertView =LayoutInflater.from(context).inflate(R.layout.item_task_drag, parent, false);
            holder = new TaskDragAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TaskDragAdapter.ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(mTaskBizList.get(position).taskName);
        // The delete listener is replaced on every getView, so it reports the position this view
        // shows now rather than the one it was first created for.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDragAdapterListener != null)
                    mDragAdapterListener.onDel(position);
            }
        });

        return convertView;
    }

    /**
     * Receives the list position of the row whose delete icon was tapped.
     */
    public interface DragAdapterListener {
        void onDel(int position);
    }
}
