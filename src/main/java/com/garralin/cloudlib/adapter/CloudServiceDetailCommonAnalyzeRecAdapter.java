/*
 * RecyclerView version of the ContentValue table-row adapter. onCreateViewHolder inflates the
 * shared four-cell row layout, and the holder caches its cells and dividers. onBindViewHolder
 * fills those cells by each record's field count. Unlike the ListView version, four or more fields
 * take the four-column branch, so only the first four values are shown.
 */
package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.db.ContentValue;

import java.util.List;

//普通类型详情结果adapter
public class CloudServiceDetailCommonAnalyzeRecAdapter extends RecyclerView.Adapter<CloudServiceDetailCommonAnalyzeRecAdapter.ViewHolder> {

    /**
     * Each inner list is one record in column order; a null outer list gives an item count of
     * zero.
     */
    private List<List<ContentValue>> commonValues;

    public CloudServiceDetailCommonAnalyzeRecAdapter(List<List<ContentValue>> landTypeEntities){
        commonValues = landTypeEntities;
    }

    @Override
    public int getItemCount() {
        return commonValues == null ? 0 : commonValues.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder vh = null;
        // Every holder gets a freshly inflated row with attachToRoot false, since RecyclerView
        // attaches item views itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_comon_cloud_detail_table, parent, false);
        vh = new ViewHolder(convertView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused across positions, so every visibility that a branch may change is
        // reset below before the new record is applied.
        List<ContentValue> commonValue = commonValues.get(position);

        //按字段个数决定显示的列
        holder.tv_left.setVisibility(View.VISIBLE);
        // With the line above, this restores columns that a previous two- or three-field binding
        // on this holder hid.
        holder.firstDividerView.setVisibility(View.VISIBLE);
        holder.tv_third.setVisibility(View.VISIBLE);
        holder.thirdDividerView.setVisibility(View.VISIBLE);
        if (commonValue.size() == 2){
            // Two fields show only mid and right, e.g. [name, area] puts name in mid and area in
            // right.
            holder.tv_left.setVisibility(View.GONE);
            holder.firstDividerView.setVisibility(View.GONE);
            holder.tv_third.setVisibility(View.GONE);
            holder.thirdDividerView.setVisibility(View.GONE);
            holder.tv_mid.setText(commonValue.get(0).value.toString());
            holder.tv_right.setText(commonValue.get(1).value.toString());
        } else if (commonValue.size() == 3){
            // Three fields fill left, mid and right, with the third column and its divider hidden.
            holder.tv_third.setVisibility(View.GONE);
            holder.thirdDividerView.setVisibility(View.GONE);
            holder.tv_left.setText(commonValue.get(0).value.toString());
            holder.tv_mid.setText(commonValue.get(1).value.toString());
            holder.tv_right.setText(commonValue.get(2).value.toString());
        } else if (commonValue.size() >= 4){
            // Four or more fields fill the cells from the first four values, e.g. six fields show
            // values 0 to 3 and drop 4 and 5. Records of size 0 or 1 set no text, so the holder
            // keeps its previous binding's values.
            holder.tv_left.setText(commonValue.get(0).value.toString());
            holder.tv_mid.setText(commonValue.get(1).value.toString());
            holder.tv_third.setText(commonValue.get(2).value.toString());
            holder.tv_right.setText(commonValue.get(3).value.toString());
        }
    }

    /**
     * Holds the row's four cells and three dividers, looked up once per created holder.
     */
    class ViewHolder extends  RecyclerView.ViewHolder{

        private TextView tv_left;
        private TextView tv_mid;
        private TextView tv_third;
        private TextView tv_right;

        private View firstDividerView;
        private View secondDividerView;
        private View thirdDividerView;

        public ViewHolder(View contentView){
            super(contentView);
            tv_left = contentView.findViewById(R.id.item_cloud_detail_table_left);
            tv_mid = contentView.findViewById(R.id.item_cloud_detail_table_mid);
            tv_third = contentView.findViewById(R.id.item_cloud_detail_table_third);
            tv_right = contentView.findViewById(R.id.item_cloud_detail_table_right);

            firstDividerView = contentView.findViewById(R.id.item_cloud_detail_table_divider_first);
            secondDividerView = contentView.findViewById(R.id.item_cloud_detail_table_divider_second);
            thirdDividerView = contentView.findViewById(R.id.item_cloud_detail_table_divider_third);
        }
    }
}
