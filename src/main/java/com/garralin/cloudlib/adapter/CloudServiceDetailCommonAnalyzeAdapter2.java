/*
 * Shows each record of FieldsBean values as one ListView row, using the same recycled four-cell
 * row layout and column rules as the ContentValue adapter. After the cells are filled, it looks
 * for the first field whose display text contains 面积 and whose type Constant.isFieldTypeNumer
 * accepts. It then formats that value with DF_CLOUD_RESULT_DISPLAY and writes it into the right
 * cell, replacing the text placed there. ComonCloudDetailTableAdapter creates one of these per
 * page, with its already sorted record list.
 */
package com.garralin.cloudlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.bean.Constant;
import com.garralin.cloudlib.bean.FieldsBean;

import java.util.List;

public class CloudServiceDetailCommonAnalyzeAdapter2 extends BaseAdapter {

    /**
     * Each inner list is one record, with its fields in column order; a null outer list gives zero
     * rows through getCount.
     */
    private List<List<FieldsBean>> commonValues;

    public CloudServiceDetailCommonAnalyzeAdapter2(List<List<FieldsBean>> landTypeEntities){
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
            // Inflated without attaching; the ViewHolder rides on the view's tag so a recycled
            // convertView reuses its looked-up cells.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_comon_cloud_detail_table, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }


        List<FieldsBean> commonValue = commonValues.get(position);

        // A recycled row may still have columns hidden from a two- or three-field record, so all
        // optional columns are shown again before the size check.
        vh.tv_left.setVisibility(View.VISIBLE);
        vh.firstDividerView.setVisibility(View.VISIBLE);
        vh.tv_third.setVisibility(View.VISIBLE);
        vh.thirdDividerView.setVisibility(View.VISIBLE);
        //按字段个数决定显示的列
        if (commonValue.size() == 2){
            // Two fields fill only mid and right, e.g. [地类, 面积] puts 地类's value in mid and the
            // area in right.
            vh.tv_left.setVisibility(View.GONE);
            vh.firstDividerView.setVisibility(View.GONE);
            vh.tv_third.setVisibility(View.GONE);
            vh.thirdDividerView.setVisibility(View.GONE);
            vh.tv_mid.setText(commonValue.get(0).getValue());
            vh.tv_right.setText(commonValue.get(1).getValue());
        } else if (commonValue.size() == 3){
            vh.tv_third.setVisibility(View.GONE);
            vh.thirdDividerView.setVisibility(View.GONE);
            vh.tv_left.setText(commonValue.get(0).getValue());
            vh.tv_mid.setText(commonValue.get(1).getValue());
            vh.tv_right.setText(commonValue.get(2).getValue());
        } else if (commonValue.size() == 4){
            // Four fields fill all cells in order; sizes other than 2, 3 and 4 set no text and
            // keep the recycled row's old values.
            vh.tv_left.setText(commonValue.get(0).getValue());
            vh.tv_mid.setText(commonValue.get(1).getValue());
            vh.tv_third.setText(commonValue.get(2).getValue());
            vh.tv_right.setText(commonValue.get(3).getValue());
        }

        //数值型面积字段格式化后显示在右列
        for (int i = 0; i < commonValue.size(); i++) {
            // Only the first qualifying field is used because of the break, and it always goes to
            // the right cell whatever its index. For example, in [地类, 面积=12.5, 备注] the formatted
            // 12.5 replaces 备注's value. A value that does not parse as a double makes
            // Double.parseDouble throw NumberFormatException out of getView.
            if(commonValue.get(i).getDisplay().contains("面积") && Constant.isFieldTypeNumer(commonValue.get(i).getType())){
                Double totalMj = Double.parseDouble(commonValue.get(i).getValue());
                vh.tv_right.setText(Constant.DF_CLOUD_RESULT_DISPLAY.format(totalMj));
                break;
            }
        }

        return convertView;
    }

    /**
     * Caches the row's cells and dividers for reuse across recycled rows.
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
