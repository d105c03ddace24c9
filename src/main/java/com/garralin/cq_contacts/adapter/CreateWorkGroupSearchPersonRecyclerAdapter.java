/*
 * Lists people found by a search while a work group is being built. Each bound person whose id is
 * in the preview list is marked chosen, and the select icon reflects that. Two callbacks are
 * routed through one listener: the select icon passes the person, and a tap on the row passes the
 * view and its position. When the UI flag is set, the select icon is hidden.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

/**
 * Description     创建工作组适配器
 */
public class CreateWorkGroupSearchPersonRecyclerAdapter extends RecyclerView.Adapter<CreateWorkGroupSearchPersonRecyclerAdapter.SearchPersonHolder> {
    private List<Personal> list;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Ids of these people decide which rows bind as chosen; it must be non-null, since
     * onBindViewHolder iterates it.
     */
    private List<Personal> mPreviewPersonalList;
    /**
     * When true, the select icon is hidden on every row this adapter binds.
     */
    private boolean mChangeUiTypeFlag;//界面显示样式标记

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public CreateWorkGroupSearchPersonRecyclerAdapter(Context context, List<Personal> PersonalList, List<Personal> previewPersonalList, boolean changeUiTypeFlag) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = PersonalList;
        this.mPreviewPersonalList = previewPersonalList;
        this.mChangeUiTypeFlag = changeUiTypeFlag;
    }

    /**
     * Swaps the list reference only; the preview list stays as passed to the constructor.
     */
    public void updateData(List<Personal> personalList) {
        this.list = personalList;
        notifyDataSetChanged();
    }

    @Override
    public SearchPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_contacts_child, parent, false);
        return new SearchPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchPersonHolder holder, final int position) {
        // Never set back to visible here, which works because the flag is fixed for the adapter's
        // lifetime.
        if(mChangeUiTypeFlag){
            holder.ivSelectPerson.setVisibility(View.GONE);
        }
        Personal personal = list.get(position);
        // Matches on id, not object identity: if the preview list holds a person with id "7", the
        // search result with id "7" is marked chosen. The match only ever sets chosen to true, and
        // it changes the Personal object itself, so the mark persists after the preview entry is
        // gone. personal.getId() must be non-null for the equals call.
        for (Personal previewPersonal : mPreviewPersonalList) {
            if (personal.getId().equals(previewPersonal.getId())) {
                personal.setChosen(true);
                break;
            }
        }
        holder.ivSelectPerson.setSelected(personal.isChosen());
        holder.tvName.setText(personal.getName());
        // An empty region name makes the label INVISIBLE, not GONE, so the row keeps its layout
        // width.
        if (TextUtils.isEmpty(personal.getRegionName())) {
            holder.tvIsLiaison.setVisibility(View.INVISIBLE);
        }else{
            holder.tvIsLiaison.setText(personal.getRegionName());
            holder.tvIsLiaison.setVisibility(View.VISIBLE);
        }

        // Captures this row's person so the select callback reports the right person even after
        // the holder is recycled.
        holder.ivSelectPerson.setOnClickListener(new SelectPersonOnClickListener(personal));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reports the adapter position as it was when this row was bound.
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The avatar is cropped to a circle; the plain person icon shows while loading and when
        // the load fails.
        Glide.with(mContext).load(personal.getIconUrl())
                .apply(new RequestOptions().transform(new GlideCircleTransform()).placeholder(R.mipmap.icon_person).error(R.mipmap.icon_person)).into(holder.ivProfilePhoto);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    class SelectPersonOnClickListener implements View.OnClickListener {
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

    static class SearchPersonHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectPerson;
        ImageView ivProfilePhoto;
        TextView tvName;
        TextView tvIsLiaison;

        public SearchPersonHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelectPerson = itemView.findViewById(R.id.iv_select_person);
            tvIsLiaison = itemView.findViewById(R.id.tv_is_liaison);
            ivProfilePhoto = itemView.findViewById(R.id.iv_profile_photo);
        }
    }

    /**
     * One listener serves both kinds of taps: row taps report view and position, select icon taps
     * report the person.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onSelectPersonClick(Personal personal);
    }
}
