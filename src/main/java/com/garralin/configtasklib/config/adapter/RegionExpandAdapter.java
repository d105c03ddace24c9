/*
 * Feeds an ExpandableListView with regions as groups and their sub-regions as children, reading
 * directly from the list given at construction. Group rows show the name and an arrow that follows
 * the expanded state. Child rows show the name and a chosen mark taken from each child's isChosen
 * flag. Both kinds of row reuse recycled views through a holder stored in the view's tag.
 */
package com.garralin.configtasklib.config.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.RegionEntity;

import java.util.List;

public class RegionExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Stored as given, not copied, so later changes to the caller's list appear on the next
     * refresh; a null list gives no groups.
     */
    private List<RegionEntity> regionFilterList;

    public RegionExpandAdapter(List<RegionEntity> regionFilterList) {
        this.regionFilterList = regionFilterList;
    }

    @Override
    public int getGroupCount() {
        return regionFilterList != null ? regionFilterList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports 0 children.
        return regionFilterList.get(groupPosition).getRegionEntityList() != null
                ? regionFilterList.get(groupPosition).getRegionEntityList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return regionFilterList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from hashCode, and hasStableIds returns false, so the list does not rely on
        // these ids staying the same across data changes.
        return regionFilterList.get(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A recycled view already carries its holder in the tag. Otherwise the layout is inflated
        // and its views are looked up once.
        if (convertView != null)
            groupHolder = (GroupHolder) convertView.getTag();
        else {
            convertView = View.inflate(parent.getContext(), R.layout.item_work_area_parent, null);
            groupHolder = new GroupHolder();
            groupHolder.tvParentName = convertView.findViewById(R.id.tv_parent_name);
            groupHolder.ivParentLevel = convertView.findViewById(R.id.iv_parent_level);
            convertView.setTag(groupHolder);
        }
        // String.valueOf turns a null name into the text null instead of throwing.
        groupHolder.tvParentName.setText(String.valueOf(regionFilterList.get(groupPosition).getName()));
        // Expanded groups show the down arrow and collapsed groups show the up arrow.
        if (isExpanded) {//展开
            groupHolder.ivParentLevel.setImageResource(R.drawable.arror_down);
        } else {//收起
            groupHolder.ivParentLevel.setImageResource(R.drawable.arror_up);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView != null)
            childHolder = (ChildHolder) convertView.getTag();
        else {
            convertView = View.inflate(parent.getContext(), R.layout.item_work_area, null);
            childHolder = new ChildHolder();
            childHolder.ivChosenMark = convertView.findViewById(R.id.iv_chosen_mark);
            childHolder.tvName = convertView.findViewById(R.id.tv_region_name);
            childHolder.tvChosenMark = convertView.findViewById(R.id.tv_chosen_mark);
            // The text mark is hidden when the view is created and this adapter never shows it, so
            // reused views keep it hidden.
            childHolder.tvChosenMark.setVisibility(View.GONE);
            convertView.setTag(childHolder);
        }
        // Each bind reads isChosen again, so a recycled view never keeps the previous child's
        // mark.
        childHolder.ivChosenMark.setSelected(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).isChosen());
        childHolder.tvName.setText(String.valueOf(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).getName()));
        return convertView;
    }

    static class ChildHolder {
        ImageView ivChosenMark;
        TextView tvName;
        TextView tvChosenMark;
    }

    static class GroupHolder {
        TextView tvParentName;
        ImageView ivParentLevel;
    }
}
