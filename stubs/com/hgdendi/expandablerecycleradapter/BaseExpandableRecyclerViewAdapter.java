/* Stand-in for the hgdendi ExpandableRecyclerAdapter library (not served): a RecyclerView adapter
 * over groups that expand to show their children. Only the members the app calls. */
package com.hgdendi.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int index);

        boolean isExpandable();
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<G, C> {
        /** true 拦截展开/收起。 */
        boolean onInterceptGroupExpandEvent(G groupItem, boolean isExpand);

        void onGroupClicked(G groupItem);

        boolean onGroupLongClicked(G groupItem);

        void onChildClicked(G groupItem, C childItem);
    }

    private final Set<G> expanded = new HashSet<>();
    private ExpandableRecyclerViewOnClickListener<G, C> listener;

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpand);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(CVH holder, G groupBean, C childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<G, C> listener) {
        this.listener = listener;
    }

    public boolean isGroupExpanding(G group) {
        return expanded.contains(group);
    }

    /** position -> {group index, child index or -1 for the group row}. */
    private int[] locate(int position) {
        int p = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            G group = getGroupItem(g);
            if (p == position) return new int[]{g, -1};
            p++;
            if (expanded.contains(group)) {
                int n = group.getChildCount();
                if (position < p + n) return new int[]{g, position - p};
                p += n;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            G group = getGroupItem(g);
            count += 1 + (expanded.contains(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, 0) : onCreateChildViewHolder(parent, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final G group = getGroupItem(at[0]);
        if (at[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, group, expanded.contains(group));
            holder.itemView.setOnClickListener(v -> {
                boolean isExpand = expanded.contains(group);
                if (listener != null) {
                    listener.onGroupClicked(group);
                    if (listener.onInterceptGroupExpandEvent(group, isExpand)) return;
                }
                if (!group.isExpandable()) return;
                if (isExpand) expanded.remove(group);
                else expanded.add(group);
                groupHolder.onExpandStatusChanged(this, !isExpand);
                notifyDataSetChanged();
            });
            holder.itemView.setOnLongClickListener(v -> listener != null && listener.onGroupLongClicked(group));
        } else {
            final C child = group.getChildAt(at[1]);
            onBindChildViewHolder((CVH) holder, group, child);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onChildClicked(group, child);
            });
        }
    }
}
