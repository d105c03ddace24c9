/*
 * Adapts work groups and their people to an ExpandableListView for choosing group members. A group
 * row shows the group name through StringUtil.getString with a fallback label, plus an arrow icon
 * chosen by its expanded state. A child row is a pinyin letter header when the person has a
 * pyTitle. Otherwise it is a person row with a round avatar, the name and a tick reflecting
 * isChosen. The tick is hidden unless the adapter was built in multi-select mode.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

//创建群组选择人员适配器
public class CreateGroupChoseAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<WorkGroup> workGroupList;
    /**
     * Stays false when the two-argument constructor is used, which hides the tick on every person
     * row.
     */
    private boolean isMultiSelect;//是否是多选模式


    public CreateGroupChoseAdapter(Context mContext, List<WorkGroup> workGroupList) {
        this.mContext = mContext;
        this.workGroupList = workGroupList;
    }
    public CreateGroupChoseAdapter(Context mContext, List<WorkGroup> workGroupList, boolean isMultiSelect) {
        this.mContext = mContext;
        this.workGroupList = workGroupList;
        this.isMultiSelect = isMultiSelect;
    }

    @Override
    public int getGroupCount() {
        return workGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null personals list counts as zero children.
        return workGroupList.get(groupPosition).getPersonals() != null ? workGroupList.get(groupPosition).getPersonals().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return workGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return workGroupList.get(groupPosition).getPersonals().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from hashCode and hasStableIds returns false, so the list view does not rely on
        // them across data changes.
        return workGroupList.get(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return workGroupList.get(groupPosition).getPersonals().get(childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder tag;
        // Every group view this adapter inflates gets a GroupHolder tag, so the cast holds for
        // views recycled from this adapter.
        if (convertView != null) {
            tag = (GroupHolder) convertView.getTag();
        } else {
            convertView = View.inflate(parent.getContext(), R.layout.item_contacts_group, null);
            tag = new GroupHolder();
            tag.iv = (ImageView) convertView.findViewById(R.id.iv);
            tag.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(tag);
        }
        if (isExpanded) {
            // The icon is reloaded on every bind because a recycled row may have been in the other
            // state.
            Glide.with(mContext).load(R.drawable.v_arrow_down).into(tag.iv);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_open).into(tag.iv);
        }
        // The group name is passed to StringUtil.getString together with "null" and the fallback
        // label "未命名分组".
        tag.tvName.setText(StringUtil.getString(workGroupList.get(groupPosition).getName(),"null","未命名分组"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        // A non-null pyTitle marks a letter header row with no avatar or tick.
        if (workGroupList.get(groupPosition).getPersonals().get(childPosition).getPyTitle() != null) {
            view = View.inflate(parent.getContext(), R.layout.layout_contact_item_gap, null);
            TextView tvGap = view.findViewById(R.id.tv_py_title);
            tvGap.setText(workGroupList.get(groupPosition).getPersonals().get(childPosition).getPyTitle());
        } else {
            // convertView is ignored, so each child row is inflated anew.
            view = View.inflate(parent.getContext(), R.layout.item_create_group_chose_child, null);
            View lyParent = view.findViewById(R.id.ly_parent);
            ImageView ivIcon = view.findViewById(R.id.iv);
            TextView tvName = view.findViewById(R.id.tv_name);
            ImageView ivChose = view.findViewById(R.id.iv_chose);
            // The avatar is cropped to a circle; the default person icon shows while loading and
            // when the URL is missing or fails.
            Glide.with(mContext).load(workGroupList.get(groupPosition).getPersonals().get(childPosition).getIconUrl())
                    .apply(new RequestOptions().transform(new GlideCircleTransform()).placeholder(R.mipmap.icon_person_enabled).error(R.mipmap.icon_person_enabled)).into(ivIcon);
            tvName.setText(workGroupList.get(groupPosition).getPersonals().get(childPosition).getName());
            tvName.setText(workGroupList.get(groupPosition).getPersonals().get(childPosition).getName());
            // Chosen state drives three things together: the tick's selected flag, the blue or
            // gray tick image, and the parent layout's selected flag.
            if (workGroupList.get(groupPosition).getPersonals().get(childPosition).isChosen()) {
                ivChose.setSelected(true);
                Glide.with(mContext).load(R.mipmap.icon_check_round_tick_blue).into(ivChose);
                lyParent.setSelected(true);
            }else{
                ivChose.setSelected(false);
                Glide.with(mContext).load(R.mipmap.icon_check_round_tick_gray).into(ivChose);
                lyParent.setSelected(false);
            }
            // In single-select mode only the tick is hidden; the parent layout still carries the
            // selected state.
            if(!isMultiSelect){
                ivChose.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        ImageView iv;
        TextView tvName;
    }
}
