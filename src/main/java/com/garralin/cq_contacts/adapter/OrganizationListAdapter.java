/*
 * Shows a list of regions as rows of a name and an arrow, styling the final row apart from the
 * others. Tapping a row hands that region's code, not its position, to an optional listener;
 * updateData replaces the list and redraws every row.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.RegionBean;

import java.util.List;

/**
 * 组织
 */
public class OrganizationListAdapter extends RecyclerView.Adapter<OrganizationListAdapter.OrganizationHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private List<RegionBean> regionBeenShowList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public OrganizationListAdapter(Context mContext, List<RegionBean> regionBeenShowList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.regionBeenShowList = regionBeenShowList;
    }

    public void updateData(List<RegionBean> mRegionBeenShowList){
        this.regionBeenShowList = mRegionBeenShowList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrganizationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = mInflater.inflate(R.layout.item_organization, viewGroup, false);
        return new OrganizationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrganizationHolder holder, final int position) {
        // The last row hides its arrow and uses black text, other rows keep the arrow and grey
        // text; with three regions only position 2 is styled as last. INVISIBLE keeps the arrow's
        // space so names stay aligned.
        if (position == regionBeenShowList.size() -1){
            holder.ivArrow.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_black_ff666666));
        }

        RegionBean bean = regionBeenShowList.get(position);
        holder.tvName.setText(bean.getName());
        // A new listener built per bind fixes the code of the region bound now, so clicks on a
        // recycled row report its current region.
        holder.llItemView.setOnClickListener(new ItemOnClickListener(bean.getCode()));
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder, which reads the size without a check,
        // only runs with a list present.
        return regionBeenShowList != null ? regionBeenShowList.size() : 0;
    }

    /**
     * Holds one region code and forwards it on click; does nothing when no listener is set.
     */
    class ItemOnClickListener implements View.OnClickListener {
        String selectedRegionCode;
        public ItemOnClickListener(String code) {
            this.selectedRegionCode = code;
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(selectedRegionCode);
            }
        }
    }

    static class OrganizationHolder extends RecyclerView.ViewHolder {
        View llItemView;
        TextView tvName;
        ImageView ivArrow;

        public OrganizationHolder(@NonNull View itemView) {
            super(itemView);
            llItemView = itemView.findViewById(R.id.ll_item_view);
            tvName = itemView.findViewById(R.id.tv_name);
            ivArrow = itemView.findViewById(R.id.iv_arrow);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(String regionCode);

    }
}
