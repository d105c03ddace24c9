/*
 * Lists Personal search results as item_contacts_child rows, each showing the name, an optional
 * region label and a circular avatar loaded by Glide. The adapter holds the caller's list, and
 * updateData replaces it and rebinds every row. Row taps report the clicked view and the bound
 * position to the OnItemClickListener. The host then maps that position back to an entry.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

/**
 * 联系人搜索的Adapter
 */
public class SearchPersonRecyclerAdapter extends RecyclerView.Adapter<SearchPersonRecyclerAdapter.SearchPersonHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Personal> list;
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SearchPersonRecyclerAdapter(Context context, List<Personal> mPersonalArrayList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = mPersonalArrayList;

    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, which also refreshes the positions
     * captured by row listeners.
     */
    public void updateData(List<Personal> mPersonalArrayList) {
        list = mPersonalArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchPersonHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_contacts_child, viewGroup, false);
        return new SearchPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPersonHolder holder, final int position) {
        Personal personal = list.get(position);
        holder.tv_name.setText(personal.getName());
        // INVISIBLE rather than GONE, so the label keeps its space and the row layout doesn't
        // shift between people with and without a region.
        if (TextUtils.isEmpty(personal.getRegionName())) {
            holder.tvIsLiaison.setVisibility(View.INVISIBLE);
        } else {
            holder.tvIsLiaison.setText(personal.getRegionName());
            holder.tvIsLiaison.setVisibility(View.VISIBLE);
        }

        // The person icon serves as both placeholder and error image, so a missing or failing URL
        // still shows an avatar.
        Glide.with(mContext).load(list.get(position).getIconUrl())
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform())
                        .placeholder(R.mipmap.icon_person)
                        .error(R.mipmap.icon_person)).into(holder.iv);

        // The listener captures position at bind time, so the position matches the list as it was
        // at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs against it.
        return list != null ? list.size() : 0;
    }

    class SearchPersonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv;
        TextView tvIsLiaison;

        public SearchPersonHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv = itemView.findViewById(R.id.iv);
            tvIsLiaison = itemView.findViewById(R.id.tv_is_liaison);

        }
    }

    /**
     * Only the view and the position are passed, not the Personal itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
