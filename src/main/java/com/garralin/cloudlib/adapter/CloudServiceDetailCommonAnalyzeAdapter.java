/*
 * Feeds a ListView one table row per inner list of ContentValue, and puts each value's text into a
 * shared row layout of up to four cells. getView inflates that layout only when the ListView has
 * no view to recycle. It stores a ViewHolder with the cell and divider views as the row's tag, so
 * a recycled row skips the lookups. Each bind first makes the optional columns visible again, then
 * hides the ones the record's field count does not use.
 */
package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.db.ContentValue;

import java.util.List;

//普通类型详情结果adapter
public class CloudServiceDetailCommonAnalyzeAdapter extends BaseAdapter {

    /**
     * Each inner list is one record, with values in column order; a null outer list gives zero
     * rows through getCount.
     */
    private List<List<ContentValue>> commonValues;

    public CloudServiceDetailCommonAnalyzeAdapter(List<List<ContentValue>> landTypeEntities){
        commonValues = landTypeEntities;
    }

    @Override
    public int getCount() {
        return commonValues == null ? 0 : commonValues.size();
    }

    @Override
    public Object getItem(int position) {
        return commonValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;

        if (convertView == null){
            // Inflated with attachToRoot false so the ListView attaches the row itself; the holder
            // is tagged on the view and read back in the else branch for recycled rows.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_comon_cloud_detail_table, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }


        List<ContentValue> commonValue = commonValues.get(position);

        // Visibility is restored before branching because a recycled row may have had its left and
        // third columns hidden by an earlier two-field record.
        vh.tv_left.setVisibility(View.VISIBLE);
        vh.firstDividerView.setVisibility(View.VISIBLE);
        vh.tv_third.setVisibility(View.VISIBLE);
        vh.thirdDividerView.setVisibility(View.VISIBLE);
        //按字段个数决定显示的列
        if (commonValue.size() == 2){
            // Two fields use only the mid and right cells, e.g. [name, area] shows name in mid and
            // area in right.
            vh.tv_left.setVisibility(View.GONE);
            vh.firstDividerView.setVisibility(View.GONE);
            vh.tv_third.setVisibility(View.GONE);
            vh.thirdDividerView.setVisibility(View.GONE);
            vh.tv_mid.setText(commonValue.get(0).value.toString());
            vh.tv_right.setText(commonValue.get(1).value.toString());
        } else if (commonValue.size() == 3){
            // Three fields fill left, mid and right, with the third column and its divider hidden.
            vh.tv_third.setVisibility(View.GONE);
            vh.thirdDividerView.setVisibility(View.GONE);
            vh.tv_left.setText(commonValue.get(0).value.toString());
            vh.tv_mid.setText(commonValue.get(1).value.toString());
            vh.tv_right.setText(commonValue.get(2).value.toString());
        } else if (commonValue.size() == 4){
            // Four fields fill left, mid, third and right in that order. Other sizes, such as 1 or
            // 5, set no text, so the cells keep whatever the recycled row showed before.
            vh.tv_left.setText(commonValue.get(0).value.toString());
            vh.tv_mid.setText(commonValue.get(1).value.toString());
            vh.tv_third.setText(commonValue.get(2).value.toString());
            vh.tv_right.setText(commonValue.get(3).value.toString());
        }

        return convertView;
    }

    /**
     * Caches the four cells and three dividers of one row layout so binding does not repeat
     * findViewById.
     */
    class ViewHolder{

        private TextView tv_left;
        private TextView tv_mid;
        private TextView tv_third;
        private TextView tv_right;

        private View firstDividerView;
        private View secondDividerView;
        private View thirdDividerView;

        public ViewHolder(View contentView){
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
