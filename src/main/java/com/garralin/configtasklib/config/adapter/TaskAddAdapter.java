/*
 * Supplies a list view with one row per LowerTaskNote showing its task name, and reports a tap on
 * the row's parent view to AddAdapterListener with that row's position. Rows are reused through a
 * ViewHolder kept in each row view's tag.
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

public class TaskAddAdapter extends BaseAdapter {
    private List<LowerTaskNote> mTaskBizList;
    private AddAdapterListener mAddAdapterListener;
    private StringBuffer strErr = new StringBuffer();

    public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
        this.mAddAdapterListener = addAdapterListener;
    }


    /**
     * The list is held as given and read on every call, so it must be non-null.
     */
    public TaskAddAdapter(List<LowerTaskNote> list) {
        mTaskBizList = list;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; a recycled view brings back
        // its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_add, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(mTaskBizList.get(position).taskName);
        // The click listener is replaced on every bind, so the captured position always matches
        // the row currently shown.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mAddAdapterListener != null) {
                    mAddAdapterListener.onAdd(position);
                }
            }
        });
        return convertView;
    }

    public interface AddAdapterListener {
        void onAdd(int position);
    }

    /**
     * Caches the row's child views once per inflated row; only mView and tvName are used in
     * getView.
     */
    class ViewHolder {
        private View mView;
        private TextView tvName;
        private ImageView ivAdd;
        private TextView tv_new;

        public ViewHolder(View inflate) {
            mView = inflate.findViewById(R.id.view_parent);
            tvName = inflate.findViewById(R.id.tv_name);
            ivAdd = inflate.findViewById(R.id.iv_add);
            tv_new = inflate.findViewById(R.id.tv_new);
        }

    }
}
