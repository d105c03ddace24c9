/*
 * Drives an expandable list in which each UploadBean is a group row showing its biz name and a
 * select-all toggle, and each TaskTuban in that bean's tbs list is a child row with its own
 * toggle. Selection state lives only in the TaskTuban.isSelected flags, which group and child rows
 * both read while binding. A click flips those flags, calls notifyDataSetChanged so every row is
 * redrawn from them, and then reports to the optional onSelectListener. setData has to be called
 * before the list asks for children, because only getGroupCount copes with a null beans list.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.bean.UploadBean;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class WeiUploadAdapter extends BaseExpandableListAdapter {

    /**
     * Optional callback; while it is null, clicks still change the flags and redraw, but nothing
     * is reported.
     */
    private onSelectListener onSelectListener;
    private List<TbTaskGroup> groups;

    /**
     * Set only through setData and indexed directly by every callback except getGroupCount, which
     * treats null or empty as zero groups.
     */
    List<UploadBean> beans;

    /**
     * groups only sets how child rows are labelled. One entry fills the name, two or more also
     * fill the second line, and none or null falls back to the fid.
     */
    public WeiUploadAdapter(List<TbTaskGroup> groups) {
        this.groups = groups;
    }

    /**
     * The list is kept by reference, and the toggles write isSelected on these same TaskTuban
     * objects, so the caller's list shows the current selection.
     */
    public void setData(List<UploadBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(WeiUploadAdapter.onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.isEmpty(beans) ? 0 : beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty tbs list gives zero children, but a null beans list fails here because
        // it is indexed before the check.
        return CollectionUtil.isEmpty(beans.get(groupPosition).getTbs()) ? 0 : beans.get(groupPosition).getTbs().size();
    }

    @Override
    public UploadBean getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public TaskTuban getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getTbs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so the child id repeats across groups: the third child of every
        // group gets id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_wei_group_layout, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.groupIv.setImageResource(R.drawable.daily_task_icon_s);
        // The label and arrow follow the expanded state, but the arrow is hidden once when the
        // holder is built.
        if (isExpanded) {
            groupViewHolder.openCloseTv.setText("收起");
            groupViewHolder.arrorIv.setImageResource(R.drawable.arror_up);
        } else {
            groupViewHolder.openCloseTv.setText("展开");
            groupViewHolder.arrorIv.setImageResource(R.drawable.arror_down);
        }

        // The group counts as selected only when every child is selected
        boolean isSelect = true;
        // A null or empty child list leaves isSelect true, so that group is drawn selected. Its
        // click handler then returns early without changing anything.
        if (beans.get(groupPosition).getTbs() != null) {
            for (TaskTuban tuBan : beans.get(groupPosition).getTbs()) {
                if (!tuBan.isSelected) {
                    isSelect = false;
                    break;
                }
            }
        }

        groupViewHolder.selectGroupIv.setSelected(isSelect);
        groupViewHolder.itemGroupName.setText(beans.get(groupPosition).getBizName());

        // The click handler uses the state computed at bind time: a fully selected group clears
        // all its children, otherwise it selects all. For example, 3 children with 2 selected
        // gives false, so a click sets all 3 to true.
        final boolean finalIsSelect = isSelect;
        groupViewHolder.selectGroupIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtil.isEmpty(beans.get(groupPosition).getTbs())) {
                    return;
                }
                for (TaskTuban tuBan : beans.get(groupPosition).getTbs()) {
                    tuBan.isSelected = !finalIsSelect;
                }
                // Redraws the group and its children so their toggles show the new flags.
                notifyDataSetChanged();
                if (onSelectListener != null) {
                    // Reports the group's whole child list and its size, whether the click
                    // selected or cleared them.
                    onSelectListener.onSelected(beans.get(groupPosition).getTbs(), beans.get(groupPosition).getTbs().size());
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config_task_auto_upload, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Captured so the click handler flips the flag on this exact item.
        final TaskTuban tb = beans.get(groupPosition).getTbs().get(childPosition);

        childViewHolder.itemUploadTaskSelIv.setSelected(tb.isSelected);
        // The label comes from the show value of the first grouping field. With two or more fields
        // the second one also fills the area line.
        if (groups != null && groups.size() > 0) {
            if (groups.size() == 1) {
                final TbTaskGroup group = groups.get(0);
                childViewHolder.itemUploadTaskName.setText(String.valueOf(tb.getShowValue(group.f_fieldname)));
                childViewHolder.itemUploadTaskMj.setVisibility(View.GONE);
            } else if (groups.size() >= 2) {
                final TbTaskGroup group = groups.get(0);
                childViewHolder.itemUploadTaskName.setText(String.valueOf(tb.getShowValue(group.f_fieldname)));
                childViewHolder.itemUploadTaskMj.setVisibility(View.VISIBLE);

                final TbTaskGroup group1 = groups.get(1);
                childViewHolder.itemUploadTaskMj.setText(String.valueOf(tb.getShowValue(group1.f_fieldname)));

            }
        } else {
            // With no grouping fields the fid is shown and the second line is left as the recycled
            // view had it.
            childViewHolder.itemUploadTaskName.setText(tb.getFid());
        }
        childViewHolder.itemUploadTaskSelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tb.isSelected = !tb.isSelected;
                notifyDataSetChanged();

                if (onSelectListener != null) {
                    // Gathers only this group's selected children, in list order. With 4 children
                    // where the 1st and 3rd are selected, it reports those two and a size of 2.
                    List<TaskTuban> alTbs = new ArrayList<>();
                    for (int i = 0; i < beans.get(groupPosition).getTbs().size(); i++) {
                        TaskTuban old = beans.get(groupPosition).getTbs().get(i);
                        if (old.isSelected) {
                            alTbs.add(old);
                        }
                    }
                    onSelectListener.onSelected(alTbs, alTbs.size());
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Looks up a group row's views once so that recycled rows skip findViewById.
     */
    private class GroupViewHolder {
        View itemView;
        private ImageView groupIv;

        private TextView itemGroupName;
        private ImageView arrorIv;
        private TextView openCloseTv;
        private ImageView selectGroupIv;

        public GroupViewHolder(View itemView) {
            this.itemView = itemView;

            groupIv = itemView.findViewById(R.id.group_iv);

            itemGroupName = itemView.findViewById(R.id.item_group_name);
            arrorIv = itemView.findViewById(R.id.arror_iv);
            openCloseTv = itemView.findViewById(R.id.open_close_tv);
            selectGroupIv = itemView.findViewById(R.id.select_group_iv);
            // The arrow stays hidden, so the images set on it in getGroupView never show.
            arrorIv.setVisibility(View.GONE);
        }
    }

    /**
     * The time and cloud views are looked up but never written by this adapter.
     */
    private class ChildViewHolder {

        View itemView;
        private ImageView itemUploadTaskSelIv;
        private TextView itemUploadTaskName;
        private TextView itemUploadTaskMj;
        private TextView itemUploadTaskTime;
        private ImageView cloudMyIv;
        private ImageView cloudOrganIv;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            itemUploadTaskSelIv = itemView.findViewById(R.id.item_upload_task_sel_iv);
            itemUploadTaskName = itemView.findViewById(R.id.item_upload_task_name);
            itemUploadTaskMj = itemView.findViewById(R.id.item_upload_task_mj);
            itemUploadTaskTime = itemView.findViewById(R.id.item_upload_task_time);
            cloudMyIv = itemView.findViewById(R.id.cloud_my_iv);
            cloudOrganIv = itemView.findViewById(R.id.cloud_organ_iv);
        }
    }

    /**
     * Both callers pass a list together with that list's own size.
     */
    public interface onSelectListener {

        void onSelected(List<TaskTuban> selected, int selectdSize);

    }
}
