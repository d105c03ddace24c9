/*
 * Header row for a group in an expandable list built on BaseExpandableRecyclerViewAdapter. It
 * shows the owning organization name of a WorkGroup and a fold arrow whose image tracks expand and
 * collapse events from the base adapter. Binding code can also call updateIvFold to show or hide
 * the arrow.
 */
package com.garralin.cq_contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

public class TeamViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder{

    private TextView mTitleView;
    private ImageView ivFold;

    public TeamViewHolder(View itemView) {
        super(itemView);
        ivFold = itemView.findViewById(R.id.iv_fold);
        mTitleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void onExpandStatusChanged(RecyclerView.Adapter castAdapter, boolean isExpanding) {
        // Expanding shows icon_unfold and collapsing shows icon_fold.
        ivFold.setImageResource(isExpanding ? R.mipmap.icon_unfold : R.mipmap.icon_fold);
    }


    public void update(WorkGroup team) {
        mTitleView.setText(team.getOrgNameOfOwner());
    }

    public void updateIvFold(boolean isExpanding) {
        // When false the arrow is hidden but keeps its space, so the title does not shift.
        if (isExpanding) {
            ivFold.setVisibility(View.VISIBLE);
            ivFold.setImageResource(isExpanding ? R.mipmap.icon_fold : R.mipmap.icon_unfold);
        } else {
            ivFold.setVisibility(View.INVISIBLE);
        }
    }
}
