/*
 * Shows work-group search results in a RecyclerView by reusing the contact child row layout. Each
 * row gets the group's name and the same circular group icon, loaded through Glide, with the
 * liaison badge hidden. The caller supplies the list at construction and can replace it through
 * updateData, which redraws every row. Taps go to an optional listener along with the bound
 * position.
 */
package com.garralin.cq_contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.view.GlideCircleTransform;

import java.util.List;

public class SearchWorkGroupRecyclerAdapter extends RecyclerView.Adapter<SearchWorkGroupRecyclerAdapter.SearchPersonHolder>{

	/**
	 * Stored as given, not copied; a null list shows as zero rows because getItemCount checks for
	 * it.
	 */
	private List<WorkGroup> list;
	private Context mContext;
	private LayoutInflater mInflater;
	private OnItemClickListener mItemClickListener;


	public void setOnItemClickListener(OnItemClickListener onItemClickListener)
	{
		this.mItemClickListener = onItemClickListener;
	}


	public SearchWorkGroupRecyclerAdapter(Context context, List<WorkGroup> workGroupList) {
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
	public SearchPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_contacts_child, parent, false);
		return new SearchPersonHolder(view);
	}

	@Override
	public void onBindViewHolder(SearchPersonHolder holder, final int position) {

		WorkGroup data = list.get(position);

		holder.tv_name.setText(data.getName());

		// The shared layout carries a liaison badge, and hiding it on every bind keeps it off all
		// group rows, including recycled ones.
		holder.tvIsLiaison.setVisibility(View.GONE);

		// One resource serves as image, placeholder and error, so the icon looks the same whether
		// Glide succeeds, is loading or fails; GlideCircleTransform is applied to each.
		Glide.with(mContext).load(R.mipmap.icon_work_group).apply(new RequestOptions()
				.transform(new GlideCircleTransform()).placeholder(R.mipmap.icon_work_group).error(R.mipmap.icon_work_group)).into(holder.iv);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional; with none set, taps do nothing.
				if (null != mItemClickListener) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}

	/**
	 * Looks up the row's views once per inflated row so binding does not search the layout again.
	 */
	class SearchPersonHolder extends RecyclerView.ViewHolder {

		TextView tv_name;
		ImageView iv;
		TextView tvIsLiaison;//领导标志

		public SearchPersonHolder(View itemView) {
			super(itemView);
			tv_name = itemView.findViewById(R.id.tv_name);
			iv = itemView.findViewById(R.id.iv);
			tvIsLiaison = itemView.findViewById(R.id.tv_is_liaison);
		}
	}
}
