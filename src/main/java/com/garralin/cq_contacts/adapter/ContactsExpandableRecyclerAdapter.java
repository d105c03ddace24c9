/*
 * Binds work groups as header rows and their people as member rows in a RecyclerView, using the
 * expandable adapter base class from the hgdendi library. The group count and group items come
 * from mList. TeamViewHolder and MemberViewHolder render the rows from the WorkGroup and Personal
 * beans they receive. The expand state comes in through the bind call.
 */
package com.garralin.cq_contacts.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * Description     工作组适配器
 */
public class ContactsExpandableRecyclerAdapter extends BaseExpandableRecyclerViewAdapter<WorkGroup, Personal, TeamViewHolder, MemberViewHolder> {

    /**
     * Held by reference; the adapter has no method here that replaces it.
     */
    private List<WorkGroup> mList;

    public ContactsExpandableRecyclerAdapter(List<WorkGroup> list) {
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public WorkGroup getGroupItem(int groupIndex) {
        return mList.get(groupIndex);
    }

    @Override
    public TeamViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts_team_title, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(TeamViewHolder holder, WorkGroup groupBean, boolean isExpand) {
        // The holder is refreshed from the bean first, then the arrow and expand state are applied
        // on top.
        holder.update(groupBean);
        // The arrow shows for a group that can expand; its icon follows the isExpand argument
        // passed in.
        holder.updateIvFold(groupBean.isExpandable());
        // Passes the adapter along with the state.
        holder.onExpandStatusChanged(this, isExpand);
    }

    @Override
    public MemberViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts_team_member, parent, false), parent.getContext());
    }

    @Override
    public void onBindChildViewHolder(MemberViewHolder holder, WorkGroup groupBean, Personal childBean) {
        // Only the person bean is used here; the group bean is not consulted.
        holder.update(childBean);
    }
}
