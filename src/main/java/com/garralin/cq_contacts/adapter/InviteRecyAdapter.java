/*
 * Lists people as rows of a name and a selection toggle for choosing whom to invite, with each
 * row's toggle first drawn from the person's chosen flag. Tapping a toggle flips it and reports
 * the row position and the new state to an optional listener; updateData replaces the whole list
 * and redraws.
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
import com.garralin.cq_contacts.bean.Personal;

import java.util.List;

//邀请
public class InviteRecyAdapter extends RecyclerView.Adapter<InviteRecyAdapter.InviteRecyholder>{

    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private List<Personal> list;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }


    public InviteRecyAdapter(Context mContext, List<Personal> list) {
        mInflater = LayoutInflater.from(mContext);
        this.list = list;

    }

    public void updateData(List<Personal> searchedList){
        this.list = searchedList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public InviteRecyholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = mInflater.inflate(R.layout.item_invite_choose, viewGroup, false);
        return new InviteRecyholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final InviteRecyholder holder, final int position) {
        Personal p = list.get(position);
        holder.tv_name.setText(p.getName());
        // Sets the toggle from the model on every bind, so a recycled holder never keeps the
        // previous row's state.
        holder.iv_select.setSelected(p.isChosen());
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip changes only the view; the Personal keeps its chosen flag unless the
                // listener updates it, and the next bind restores the toggle from that flag.
                holder.iv_select.setSelected(!holder.iv_select.isSelected());
                if (mItemClickListener!=null){
                    mItemClickListener.onSelect(view,position,holder.iv_select.isSelected());
                }
            }
        });

    }

    class InviteRecyholder extends RecyclerView.ViewHolder {
        private ImageView iv_select;
        private TextView tv_name;

        public InviteRecyholder(@NonNull View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {

        void onSelect(View view, int position,boolean isSelect);

    }
}
