/*
 * Adapts a two-level list of RegionEntity objects for an ExpandableListView, where each top-level
 * entity is a group and the entities in its getRegionEntityList() are its children. Group and
 * child rows are inflated from two layouts and reused through holder objects kept in each view's
 * tag. Rows only display the name and isChosen flag read from the data at bind time. Taps on a
 * group row are not acted on here but forwarded to the GroupClickLisListener, so a visible change
 * needs that listener's code to update the entities and the rows to be bound again.
 */
package com.garralin.configtasklib.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.RegionEntity;

import java.util.List;

public class AreaFilterExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * list view is notified.
     */
    private List<RegionEntity> regionFilterList;
    /**
     * Optional; every click handler checks it for null, so group taps do nothing until one is set.
     */
    private GroupClickLisListener groupClickLisListener;

    /**
     * 构造
     */
    public AreaFilterExpandAdapter(List<RegionEntity> areaList) {
        this.regionFilterList = areaList;
    }

    public void setGroupClickLisListener(GroupClickLisListener groupClickLisListener) {
        this.groupClickLisListener = groupClickLisListener;
    }

    public interface GroupClickLisListener {
        void onGroupChosen(int groupPostion);

        void onGroupExpand(int groupPostion);
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups instead of failing.
        return regionFilterList != null ? regionFilterList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        return regionFilterList.get(groupPosition).getRegionEntityList() != null ? regionFilterList.get(groupPosition).getRegionEntityList().size() : 0;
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
        // The id is the entity's hashCode; because hasStableIds returns false, the list view does
        // not rely on ids staying the same across data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder groupHolder;
        // A recycled row already carries its GroupHolder in the tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (convertView!=null){
            groupHolder = (GroupHolder) convertView.getTag();
        }else {
            convertView = View.inflate(parent.getContext(), R.layout.item_multi_area_sys, null);
            groupHolder = new GroupHolder();

            groupHolder.viewChose = convertView.findViewById(R.id.view_chose);
            groupHolder.ivParentChosen = convertView.findViewById(R.id.iv_parent_chosen);
            groupHolder.tvParentName = convertView.findViewById(R.id.tv_parent_name);
            groupHolder.ivParentLevel = convertView.findViewById(R.id.iv_parent_level);
            convertView.setTag(groupHolder);
        }

        // Chosen state is shown through the image's selected state and is read fresh from the
        // entity on every bind, so a recycled row never keeps another group's mark.
        groupHolder.ivParentChosen.setSelected(regionFilterList.get(groupPosition).isChosen());
        groupHolder.tvParentName.setText(String.valueOf(regionFilterList.get(groupPosition).getName()));
        // The arrow follows isExpanded as passed in by the list view: arror_down when expanded,
        // arror_up when collapsed.
        if (isExpanded) {
            groupHolder.ivParentLevel.setImageResource(R.drawable.arror_down);
        }else {
            groupHolder.ivParentLevel.setImageResource(R.drawable.arror_up);
        }
        // Listeners are replaced on every bind so a recycled row reports its current
        // groupPosition, not the one it was built for; only this choose area reports
        // onGroupChosen.
        groupHolder.viewChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClickLisListener!=null){
                    groupClickLisListener.onGroupChosen(groupPosition);
                }
            }
        });
        // The name text and the arrow icon both report onGroupExpand, giving two tap targets for
        // the same action.
        groupHolder.tvParentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClickLisListener!=null){
                    groupClickLisListener.onGroupExpand(groupPosition);
                }
            }
        });
        groupHolder.ivParentLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClickLisListener!=null){
                    groupClickLisListener.onGroupExpand(groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder childHolder;
        // Same holder reuse as group rows, using the item_area_sys layout and a ChildHolder.
        if (convertView!=null){
            childHolder = (ChildHolder) convertView.getTag();
        }else {
            convertView = View.inflate(parent.getContext(), R.layout.item_area_sys, null);
            childHolder = new ChildHolder();

            childHolder.ivChosenMark = convertView.findViewById(R.id.iv_chosen_mark);
            childHolder.tvName = convertView.findViewById(R.id.tv_region_name);
            convertView.setTag(childHolder);
        }

        // Each bind reads chosen state and name from the child entity; String.valueOf turns a null
        // name into the text "null" instead of throwing.
        childHolder.ivChosenMark.setSelected(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).isChosen());
        childHolder.tvName.setText(String.valueOf(regionFilterList.get(groupPosition).getRegionEntityList().get(childPosition).getName()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list view delivers child click events for all of them.
        return true;
    }


    /**
     * Caches a group row's views; viewChose is the tap area that reports choosing the group.
     */
    static class GroupHolder {
        ImageView ivParentChosen;
        TextView tvParentName;
        ImageView ivParentLevel;
        View viewChose;
    }
    static class ChildHolder {
        ImageView ivChosenMark;
        TextView tvName;
    }
}
