/*
 * Shows LowerTaskNote task names in an AdapterView as plain rows, reusing the item_task_drag
 * layout with its extra views hidden. The caller's list is kept by reference, so count and items
 * follow changes made to it, and the adapter has no click handling of its own.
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

public class TaskSelectAdapter extends BaseAdapter{

    private List<LowerTaskNote> lowerTaskNoteList;

    public TaskSelectAdapter(List<LowerTaskNote> lowerTaskNoteList) {
        this.lowerTaskNoteList = lowerTaskNoteList;
    }

    @Override
    public int getCount() {
        return lowerTaskNoteList.size();
    }

    @Override
    public Object getItem(int position) {
        return lowerTaskNoteList.get(position);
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
        TaskSelectAdapter.ViewHolder holder=null;
        Context context = parent.getContext();
        // A holder is built and tagged only when a row is inflated; recycled views return theirs
        // through getTag.
        if (convertView == null) {
            convertView =LayoutInflater.from(context).inflate(R.layout.item_task_drag, parent, false);
            holder = new TaskSelectAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TaskSelectAdapter.ViewHolder) convertView.getTag();
        }
        // Both extra views are hidden on every bind, not just at inflation, so each row shows only
        // the name whatever state the reused view carries. TextView.GONE is the constant inherited
        // from View.
        holder.tv_new.setVisibility(TextView.GONE);
        holder.ivDel.setVisibility(TextView.GONE);
        holder.tvName.setText(lowerTaskNoteList.get(position).taskName);
        return convertView;
    }
}
