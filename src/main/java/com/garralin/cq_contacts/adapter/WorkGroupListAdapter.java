/*
 * Lists work groups in a RecyclerView with recycler_item_work_group rows that show the group name.
 * Data comes in through the constructor and can be swapped with updateData, which redraws all
 * rows. One listener receives both taps and long presses, each with the row view and its position.
 * With no listener set, both gestures do nothing.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.util.List;

public class WorkGroupListAdapter extends RecyclerView.Adapter<WorkGroupListAdapter.WorkGroupHolder> {

	private List<WorkGroup> list;
	private Context mContext;
	private LayoutInflater mInflater;
	private OnItemClickListener mItemClickListener;


	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.mItemClickListener = onItemClickListener;
	}


	public WorkGroupListAdapter(Context context, List<WorkGroup> workGroupList) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		list = workGroupList;
	}

	public void updateData(List<WorkGroup> workGroupList){
		list = workGroupList;
		// A full refresh is used because old and new lists are never compared.
		notifyDataSetChanged();
	}

	@Override
	public WorkGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_work_group, parent, false);
		return new WorkGroupHolder(view);
	}

	@Override
	public void onBindViewHolder(WorkGroupHolder holder, final int position) {
		WorkGroup data = list.get(position);

		holder.tv_name.setText(data.getName());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mItemClickListener) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		
		// Returning true consumes the long press even without a listener, so Android fires no tap
		// after it.
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(mItemClickListener != null){
					mItemClickListener.onItemLongClick(v, position);
				}
				return true;
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return list != null ? list.size() : 0;
	}

	/**
	 * Both methods must be implemented, so a caller that only needs taps still has to provide
	 * onItemLongClick.
	 */
	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
		
		void onItemLongClick(View view, int position);
	}

	class WorkGroupHolder extends RecyclerView.ViewHolder {

		ImageView iv_icon;
		TextView tv_name;
		public WorkGroupHolder(View itemView) {
			super(itemView);
			iv_icon = itemView.findViewById(R.id.iv_icon);
			tv_name = itemView.findViewById(R.id.tv_name);
		}
	}
}
