/*
 * Shows a read-only RecyclerView list of TaskTuban items under a single header row. Position 0
 * inflates the group layout, shows bizName there and hides the toggle and select views. Every
 * later position maps to datas[position - 1] and inflates the item layout with its select icon
 * hidden. Labels come from the first one or two grouping fields, with the fid as fallback.
 * onBindViewHolder is overridden, so the base class never attaches its item click listener.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.List;

public class YiUploadAdapter extends BaseSimpleAdapter<TaskTuban> {

    private String bizName;
    private List<TbTaskGroup> groups;

    public YiUploadAdapter(String bizName, List<TbTaskGroup> groups) {
        this.bizName = bizName;
        this.groups = groups;
    }

    @Override
    protected int getLayout(int viewType) {

        // Only position 0 yields view type 0 from getItemViewType, so the header alone gets the
        // group layout.
        if (viewType == 0) {
            return R.layout.upload_wei_group_layout;
        } else {
            return R.layout.item_config_task_auto_upload;
        }
    }

    @Override
    protected void bindData(GwHolder holder, TaskTuban input, int postion) {
        // postion is the adapter position, not the data index, so 0 is always the header.
        if (postion == 0) {
            ImageView groupIv = holder.getView(R.id.group_iv);

            TextView itemGroupName = holder.getView(R.id.item_group_name);

            groupIv.setImageResource(R.drawable.daily_task_icon_s);
            itemGroupName.setText(bizName);

            holder.getView(R.id.open_close_tv).setVisibility(View.GONE);
            holder.getView(R.id.select_group_iv).setVisibility(View.GONE);
        } else {
            ImageView itemUploadTaskSelIv = holder.getView(R.id.item_upload_task_sel_iv);
            TextView itemUploadTaskName = holder.getView(R.id.item_upload_task_name);
            TextView itemUploadTaskMj = holder.getView(R.id.item_upload_task_mj);
            TextView itemUploadTaskTime = holder.getView(R.id.item_upload_task_time);

            if (groups != null && groups.size() > 0) {
                if (groups.size() == 1) {
                    final TbTaskGroup group = groups.get(0);
                    itemUploadTaskName.setText(String.valueOf(input.getShowValue(group.f_fieldname)));
                    itemUploadTaskMj.setVisibility(View.GONE);
                } else if (groups.size() >= 2) {
                    final TbTaskGroup group = groups.get(0);
                    itemUploadTaskName.setText(String.valueOf(input.getShowValue(group.f_fieldname)));
                    itemUploadTaskMj.setVisibility(View.VISIBLE);

                    final TbTaskGroup group1 = groups.get(1);
                    itemUploadTaskMj.setText(String.valueOf(input.getShowValue(group1.f_fieldname)));

                }
            } else {
                itemUploadTaskName.setText(input.getFid());
            }

            // The select icon is hidden because rows in this list cannot be selected.
            itemUploadTaskSelIv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull GwHolder gwHolder, int position) {
        // Position 0 is the header row; data rows are shifted by one
        if (position == 0) {
            // The header reads nothing from its input, so an empty TaskTuban stands in for it.
            bindData(gwHolder, new TaskTuban(), position);
        } else {
            // Shifted by one for the header: position 1 binds datas[0].
            bindData(gwHolder, datas.get(position - 1), position);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (CollectionUtil.isEmpty(datas)) {
            size = 0;
        } else {
            // One extra row for the header, so 3 items give 4 rows, while null or empty data gives
            // no rows at all, header included.
            size = datas.size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
