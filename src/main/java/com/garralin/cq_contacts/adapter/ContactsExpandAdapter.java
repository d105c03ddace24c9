/*
 * Adapts a list of work groups, each holding people, to an ExpandableListView. A group row shows
 * the group name with an arrow icon chosen by its expanded state. A group with no name becomes a
 * zero-height view. A child row is either a pinyin letter header, when the person has a pyTitle,
 * or a person row with a select icon, a name and a role badge. Tapping the select icon passes that
 * person to the listener set through setOnItemClickListener. updateData swaps in a whole new list
 * and redraws.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.util.List;

//好友列表适配器
public class ContactsExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Used for the Glide loads and to build the zero-height placeholder for unnamed groups.
     */
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show up on the next redraw.
     */
    private List<WorkGroup> workGroupList;
    /**
     * May stay null; the select icon click checks for that before calling it.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public ContactsExpandAdapter(Context mContext, List<WorkGroup> workGroupList) {
        this.mContext = mContext;
        this.workGroupList = workGroupList;
    }

    /**
     * Replaces the reference rather than merging, then asks the list view to rebind every row.
     */
    public void updateData(List<WorkGroup> mWorkGroupList) {
        this.workGroupList = mWorkGroupList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return workGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose personals list is null reports zero children, so it can still expand
        // without crashing.
        return workGroupList.get(groupPosition).getPersonals() != null ? workGroupList.get(groupPosition).getPersonals().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return workGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes personals is non-null; the list view only asks for a child when getChildrenCount
        // returned more than zero.
        return workGroupList.get(groupPosition).getPersonals().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from hashCode and hasStableIds returns false, so the list view does not rely on
        // them to keep rows across data changes.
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
        // A name that is null or "" takes the else branch and yields an empty row of height 0,
        // which hides the group header.
        if(workGroupList.get(groupPosition).getName() != null && !"".equals(workGroupList.get(groupPosition).getName())){
            GroupHolder tag;
            // 回收的可能是无名分组的空白占位视图,没有holder
            if (convertView != null && convertView.getTag() instanceof GroupHolder) {
                tag = (GroupHolder) convertView.getTag();
            } else {
                // Inflated without a parent, so the row takes its layout params from the list
                // view.
                convertView = View.inflate(parent.getContext(), R.layout.item_contacts_group, null);
                tag = new GroupHolder();
                tag.iv = (ImageView) convertView.findViewById(R.id.iv);
                tag.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(tag);
            }
            // The icon is reloaded on every bind because a recycled row may have been in the other
            // state.
            if (isExpanded) {
                Glide.with(mContext).load(R.drawable.v_arrow_down).into(tag.iv);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_open).into(tag.iv);
            }
            tag.tvName.setText(workGroupList.get(groupPosition).getName());
        }else{
            // Created fresh with no tag, so the instanceof check above sends it to the inflate
            // branch if it is recycled into a named group.
            convertView = new View(mContext);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        // A non-null pyTitle marks a letter header row; it gets no select icon and no click
        // listener.
        if (workGroupList.get(groupPosition).getPersonals().get(childPosition).getPyTitle() != null) {
            view = View.inflate(parent.getContext(), R.layout.layout_contact_item_gap, null);
            TextView tvGap = view.findViewById(R.id.tv_py_title);
            tvGap.setText(workGroupList.get(groupPosition).getPersonals().get(childPosition).getPyTitle());
        } else {
            // convertView is ignored, so every child row is inflated anew on each bind.
            view = View.inflate(parent.getContext(), R.layout.item_contacts_expand_child, null);
            ImageView ivSelectPerson = view.findViewById(R.id.iv_select_person);
            ivSelectPerson.setSelected(workGroupList.get(groupPosition).getPersonals().get(childPosition).isChosen());
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(workGroupList.get(groupPosition).getPersonals().get(childPosition).getName());

            TextView tvIsLiaison = view.findViewById(R.id.tv_is_liaison);
            // The badge shows when the person is a liaison, an admin, or both.
            if(workGroupList.get(groupPosition).getPersonals().get(childPosition).isLiaison() || workGroupList.get(groupPosition).getPersonals().get(childPosition).isAdmin()){
                tvIsLiaison.setVisibility(View.VISIBLE);
                if(workGroupList.get(groupPosition).getPersonals().get(childPosition).isLiaison()){
                    tvIsLiaison.setText("联络员");
                    tvIsLiaison.setBackgroundResource(R.drawable.bg_blue_r20);
                }
                // Runs after the liaison branch, so a person who is both ends up showing the admin
                // text and green background.
                if(workGroupList.get(groupPosition).getPersonals().get(childPosition).isAdmin()){
                    tvIsLiaison.setText("管理员");
                    tvIsLiaison.setBackgroundResource(R.drawable.bg_green_r20);
                }
            }else{
                tvIsLiaison.setVisibility(View.GONE);
            }

            // A new listener is bound on each call, capturing this row's person so a recycled view
            // cannot report an earlier one.
            ivSelectPerson.setOnClickListener(new SelectPersonOnClickListener(workGroupList.get(groupPosition).getPersonals().get(childPosition)));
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

    class SelectPersonOnClickListener implements View.OnClickListener{
        Personal selectPersonal;

        public SelectPersonOnClickListener(Personal selectPersonal) {
            this.selectPersonal = selectPersonal;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onSelectPersonClick(selectPersonal);
            }
        }
    }

    public interface OnItemClickListener {
        void onSelectPersonClick(Personal personal);
    }
}
