/*
 * Builds a mixed list in one RecyclerView from a single row layout. When a member list is given,
 * row 0 hosts a nested RecyclerView of those members through ProgramGroupListAdapter, and every
 * later row shows one RegionBean name. Because all rows share one holder type, each bind hides
 * every section first and then reveals only what that position needs. Tapping a member opens
 * PersonalDetailActivity directly, while tapping a region forwards its RegionBean to the
 * OnItemClickListener. The level of the last entry in the shown-region list decides how the member
 * block starts out.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.core.util.CollectionUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.ui.PersonalDetailActivity;

import java.util.List;

/**
 * 地区列表的Adapter，首项为专办组成员，其后为下级地区
 */
public class RegionAreaListAdapter extends RecyclerView.Adapter<RegionAreaListAdapter.RegionAreaHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * A null value means there is no member row, but an empty non-null list still takes row 0.
     */
    private List<Personal> personalList;
    private List<RegionBean> regionList;
    private List<RegionBean> regionBeenShowList;
    private OnItemClickListener mItemClickListener;
    /**
     * A new instance is created on every bind of row 0 and never reused.
     */
    private ProgramGroupListAdapter programGroupListAdapter;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Row 0 is the member block when personalList is non-null, and the rows after it are regionList
     * entries. Of regionBeenShowList, only
     * the last entry's level is read here.
     */
    public RegionAreaListAdapter(Context context, List<Personal> mPersonalArrayList, List<RegionBean> mRegionList, List<RegionBean> mRegionBeenShowList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        personalList = mPersonalArrayList;
        regionList = mRegionList;
        regionBeenShowList = mRegionBeenShowList;
    }

    public void updateData(List<Personal> mPersonalArrayList, List<RegionBean> mRegionList, List<RegionBean> mRegionBeenShowList) {
        personalList = mPersonalArrayList;
        regionList = mRegionList;
        regionBeenShowList = mRegionBeenShowList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RegionAreaListAdapter.RegionAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_region_area, parent, false);
        return new RegionAreaListAdapter.RegionAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionAreaHolder holder,  int position) {
        // Reset first, because the same holder type serves both the member row and region rows, so
        // a recycled holder may carry either layout's visibility.
        holder.llProgramGroupContent.setVisibility(View.GONE);
        holder.llPersonListTitle.setVisibility(View.GONE);
        holder.rvOrganization.setVisibility(View.GONE);
        holder.llRegionContent.setVisibility(View.GONE);

        // offset maps adapter positions to regionList indexes. With members present, position 3
        // reads regionList.get(2); without them, position 3 reads regionList.get(3).
        int offset = null != personalList ? 1 : 0;
        if (offset == 1 && position == 0) {
            holder.llProgramGroupContent.setVisibility(View.VISIBLE);
            holder.llRegionContent.setVisibility(View.GONE);
            // The layout manager and a fresh adapter are set on each bind of row 0, so the nested
            // list reflects the current personalList.
            holder.rvOrganization.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            programGroupListAdapter = new ProgramGroupListAdapter(mContext, personalList);
            holder.rvOrganization.setAdapter(programGroupListAdapter);
            programGroupListAdapter.setOnItemClickListener(new ProgramGroupListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Personal selectPersonal) {
                    PersonalDetailActivity.start(mContext, selectPersonal, PersonalDetailActivity.CHAT,1);

                }
            });

            // If the last shown region has level 5, the title is hidden and the members show
            // expanded. Any other level shows the title with the fold icon, and the members stay
            // hidden from the reset until tapped. With a null or empty list, both the title and
            // the members stay hidden.
            if (CollectionUtil.isNotEmpty(regionBeenShowList)) {
                if (regionBeenShowList.get(regionBeenShowList.size() - 1).getLevel() == 5) {
                    holder.llPersonListTitle.setVisibility(View.GONE);

                    holder.rvOrganization.setVisibility(View.VISIBLE);
                } else {
                    holder.llPersonListTitle.setVisibility(View.VISIBLE);
                    holder.ivFold.setImageResource(R.mipmap.icon_fold);
                }
            }

            // Toggles on the list's current visibility and swaps the fold or unfold icon to match.
            holder.llPersonListTitle.setOnClickListener(view -> {
                if (holder.rvOrganization.getVisibility() == View.GONE) {
                    holder.ivFold.setImageResource(R.mipmap.icon_unfold);
                    holder.rvOrganization.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFold.setImageResource(R.mipmap.icon_fold);
                    holder.rvOrganization.setVisibility(View.GONE);
                }
            });
        } else if (CollectionUtil.isNotEmpty(regionList) && position - offset < regionList.size()) {
            RegionBean bean = regionList.get(position - offset);
            holder.llProgramGroupContent.setVisibility(View.GONE);
            holder.llRegionContent.setVisibility(View.VISIBLE);
            holder.tvRegionName.setText(bean.getName());
            holder.llItemView.setOnClickListener(new ItemOnClickListener(bean));
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the member row (0 or 1) plus the region count, e.g. a member list and 4
        // regions give 5 rows.
        int i = 0;
        if (null != personalList) {
            i = 1;
        }
        return i + (regionList != null ? regionList.size() : 0);
    }

    static class RegionAreaHolder extends RecyclerView.ViewHolder {
        View llItemView;
        View llProgramGroupContent;
        View llRegionContent;
        RecyclerView rvOrganization;
        TextView tvRegionName;
        View llPersonListTitle;
        ImageView ivFold;

        public RegionAreaHolder(@NonNull View itemView) {
            super(itemView);
            llItemView = itemView.findViewById(R.id.ll_item_view);
            llProgramGroupContent = itemView.findViewById(R.id.ll_program_group_content);
            llRegionContent = itemView.findViewById(R.id.ll_region_content);
            rvOrganization = itemView.findViewById(R.id.rv_organization);
            tvRegionName = itemView.findViewById(R.id.tv_region_name);
            llPersonListTitle = itemView.findViewById(R.id.ll_person_list_title);
            ivFold = itemView.findViewById(R.id.iv_fold);
        }
    }

    /**
     * Receives region taps only; member taps go straight to PersonalDetailActivity.
     */
    public interface OnItemClickListener {
        void onItemClick(RegionBean selectRegionBean);
    }

    // 地区Item点击事件
    class ItemOnClickListener implements View.OnClickListener {
        RegionBean selectRegionBean;

        public ItemOnClickListener(RegionBean selectRegionBean) {
            this.selectRegionBean = selectRegionBean;
        }

        @Override
        public void onClick(View view) {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(selectRegionBean);
            }
        }
    }
}
