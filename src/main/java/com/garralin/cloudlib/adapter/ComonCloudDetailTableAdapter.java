/*
 * Gives a ViewPager one table page per CloudAnalyseEntity. instantiateItem inflates the page, sets
 * its title, sort icon and total area, then calls refreshView. refreshView builds the column
 * header from the vector table's fields and loads the records through CloudDataManager. It sorts
 * them by area field and shows them through a CloudServiceDetailCommonAnalyzeAdapter2 in the
 * page's ListView. Tapping the header's right cell cycles the entity's mjSortType and rebuilds
 * that page's content. The sort order therefore lives on the entity, not on the view. updateData
 * swaps in new data, and because getItemPosition returns POSITION_NONE, the pager rebuilds every
 * page it holds.
 */
package com.garralin.cloudlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.bean.CloudAnalyseEntity;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.Constant;
import com.garralin.cloudlib.bean.FieldsBean;
import com.garralin.cloudlib.db.manager.CloudDataManager;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.manager.StringUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//普通类型view pager Adapter
public class ComonCloudDetailTableAdapter extends PagerAdapter {

    /**
     * One page per entity; each entity's mjSortType is changed in place by the page's click
     * handler.
     */
    private List<CloudAnalyseEntity> analyseTypes;

    /**
     * Total area shown in every page's total line, formatted with DF_CLOUD_RESULT_DISPLAY; a page
     * may replace it with "0" when its last field is of type int.
     */
    private double cloudMj;

    private String cloudId;

    public ComonCloudDetailTableAdapter(List<CloudAnalyseEntity> cloudServiceAnalyzeEntities, String cloudId, double cloudMj) {
        analyseTypes = cloudServiceAnalyzeEntities;
        this.cloudId = cloudId;
        this.cloudMj = cloudMj;
    }

    /**
     * Replaces all three values, then notifies. Since getItemPosition returns POSITION_NONE,
     * existing pages are destroyed and instantiated again from the new data.
     */
    public void updateData(List<CloudAnalyseEntity> cloudServiceAnalyzeEntities, String cloudId, double cloudMj) {
        analyseTypes = cloudServiceAnalyzeEntities;
        this.cloudId = cloudId;
        this.cloudMj = cloudMj;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return analyseTypes == null ? 0 : analyseTypes.size();
    }

    /**
     * Reports every page object as stale, so notifyDataSetChanged always rebuilds pages instead of
     * keeping old views.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page view itself as the key object, so a reference comparison
     * identifies it.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The key object is the page view, so it can be cast back and removed from the pager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Taken from the first container seen and reused for inflating all later pages.
     */
    private Context mContext;
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        if (mContext == null){
            mContext = container.getContext();
        }

        // Inflated with a null root, so layout_* attributes on the page layout's root are not
        // applied; addView below gives it the container's default params.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.clib_cloud_service_comon_detail_table, null);
        final ViewHolder holder = new ViewHolder(contentView);

        // The title set here is overwritten by refreshCommonTypeView whenever the table header
        // exists.
        holder.tv_table_result.setText(analyseTypes.get(position).cloudQueryItem.getDisplaytext());

        //缺表头信息时，显示xx(缺表头信息)
        if (analyseTypes.get(position).cloudQueryItem.getTableContent() == null ||
                analyseTypes.get(position).cloudQueryItem.getTableContent().getVectorTable() == null) {
            // This suffixed title remains only because refreshCommonTypeView returns before
            // rewriting the title in exactly these two null cases.
            holder.tv_table_result.setText(analyseTypes.get(position).cloudQueryItem.getDisplaytext() + "(缺表头信息)");
        }

        // The icon always reflects the entity's stored sort type, so a recreated page shows the
        // order chosen before.
        holder.iv_table_top_right.setImageResource(Constant.getSortTypeResId(analyseTypes.get(position).mjSortType));

        //默认显示总面积
        holder.tvTotalAreas.setText(Constant.DF_CLOUD_RESULT_DISPLAY.format(cloudMj));

        // Done before the listener is set, so the first build uses the entity's current sort type.
        refreshView(analyseTypes.get(position), holder);

        //切换面积排序方式
        holder.table_top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured as final and the entity is read from the current list
                // at click time. The new sort type is saved on the entity, and only this page is
                // redrawn with it.
                analyseTypes.get(position).mjSortType = Constant.changeSortType(analyseTypes.get(position).mjSortType);
                holder.iv_table_top_right.setImageResource(Constant.getSortTypeResId(analyseTypes.get(position).mjSortType));
                refreshView(analyseTypes.get(position), holder);
            }
        });

        container.addView(contentView);
        return contentView;
    }

    /**
     * The third header column is hidden first; only the four-or-more-fields branch of
     * refreshCommonTypeView shows it again.
     */
    private void refreshView(CloudAnalyseEntity analyseType, ViewHolder holder){
        holder.tv_table_top_third.setVisibility(View.GONE);
        holder.table_top_divider_third.setVisibility(View.GONE);
        refreshCommonTypeView(analyseType, holder);
    }

    /**
     * Builds the header, sets total visibility, loads records, sorts them by the entity's
     * mjSortType, and binds a new row adapter. It changes the header on every call and can be run
     * again on the same holder.
     */
    private void refreshCommonTypeView(final CloudAnalyseEntity analyseType, ViewHolder holder){

        CloudQueryItem cloudQueryItem = analyseType.cloudQueryItem;

        CloudQueryItem.TableContentBean tableContentBean = cloudQueryItem.getTableContent();
        // Without header information nothing below runs, leaving the list and header as inflated
        // and the suffixed title from instantiateItem.
        if (tableContentBean == null) return;

        if (tableContentBean.getVectorTable() == null) return;
        holder.tv_table_result.setText(StringUtil.getString(cloudQueryItem.getDisplaytext(),""));

        List<FieldsBean> fields = tableContentBean.getVectorTable().getFields();
        // A null field list counts as zero fields, and no header branch matches it.
        int size = fields == null ? 0 : fields.size();
        // The total label's weight equals the number of header cells to the left of the right
        // cell: 1 here, 2 for three fields, 3 for four or more.
        if(size == 2){ //两个字段
            holder.tv_table_top_left.setVisibility(View.GONE);
            holder.tv_table_top_mid.setVisibility(View.VISIBLE);
            holder.tv_table_top_third.setVisibility(View.GONE);
            holder.table_top_right.setVisibility(View.VISIBLE);
            holder.table_top_divider_first.setVisibility(View.GONE);
            holder.table_top_divider_second.setVisibility(View.VISIBLE);
            holder.tv_table_top_mid.setText(fields.get(0).getDisplay());
            holder.tv_table_top_right.setText(fields.get(1).getDisplay());
            ((LinearLayout.LayoutParams)holder.tv_table_mj_name.getLayoutParams()).weight = 1f;
            // The weight was changed inside the existing params object; setting them again makes
            // the view request a new layout with that weight.
            holder.tv_table_mj_name.setLayoutParams(holder.tv_table_mj_name.getLayoutParams());
        }else if (size == 3){
            holder.tv_table_top_left.setVisibility(View.VISIBLE);
            holder.tv_table_top_mid.setVisibility(View.VISIBLE);
            holder.tv_table_top_third.setVisibility(View.GONE);
            holder.table_top_right.setVisibility(View.VISIBLE);
            holder.table_top_divider_first.setVisibility(View.VISIBLE);
            holder.table_top_divider_second.setVisibility(View.VISIBLE);
            holder.tv_table_top_left.setText(fields.get(0).getDisplay());
            holder.tv_table_top_mid.setText(fields.get(1).getDisplay());
            holder.tv_table_top_right.setText(fields.get(2).getDisplay());
            ((LinearLayout.LayoutParams)holder.tv_table_mj_name.getLayoutParams()).weight = 2f;
            holder.tv_table_mj_name.setLayoutParams(holder.tv_table_mj_name.getLayoutParams());

        }else if(size >= 4){
            holder.tv_table_top_left.setVisibility(View.VISIBLE);
            holder.tv_table_top_mid.setVisibility(View.VISIBLE);
            holder.tv_table_top_third.setVisibility(View.VISIBLE);
            holder.table_top_right.setVisibility(View.VISIBLE);
            holder.table_top_divider_first.setVisibility(View.VISIBLE);
            holder.table_top_divider_second.setVisibility(View.VISIBLE);
            holder.table_top_divider_third.setVisibility(View.VISIBLE);
            holder.tv_table_top_left.setText(fields.get(0).getDisplay());
            holder.tv_table_top_mid.setText(fields.get(1).getDisplay());
            holder.tv_table_top_third.setText(fields.get(2).getDisplay());
            holder.tv_table_top_right.setText(fields.get(3).getDisplay());
            ((LinearLayout.LayoutParams)holder.tv_table_mj_name.getLayoutParams()).weight = 3f;
            holder.tv_table_mj_name.setLayoutParams(holder.tv_table_mj_name.getLayoutParams());
        }

        // This list is hidden on every refresh of a common-type page.
        holder.lv_gddb_label.setVisibility(View.GONE);

        //根据是否汇总显示总面积、面积文本
        if(tableContentBean.getVectorTable().isSummery()){
            holder.ll_cloud_detail_table_total.setVisibility(View.VISIBLE);
        }else {
            holder.ll_cloud_detail_table_total.setVisibility(View.GONE);
        }

        // Runs before the record query, which reads the item's formatted time.
        analyseType.cloudQueryItem.setExchangetext();
        // Records are looked up by the table's fields and name, the entity's own cloudId and the
        // formatted time; each inner list is one record.
        List<List<FieldsBean>> commonTable = CloudDataManager.getInstance().getItelligentTemporalTableFieldRecordList(analyseType.cloudQueryItem.getTableContent().getVectorTable().getFields(),
                analyseType.cloudQueryItem.getTableContent().getVectorTable().getName(),
                analyseType.cloudId,analyseType.cloudQueryItem.getFormatedTime());
        if(CollectionUtil.isEmpty(commonTable)){
            // With no records, only the list is hidden; the total line keeps the visibility set
            // above and shows cloudMj.
            holder.lv_table_detail.setVisibility(View.GONE);
        } else {
            holder.lv_table_detail.setVisibility(View.VISIBLE);

            if(tableContentBean.getVectorTable().isSummery()){
                holder.ll_cloud_detail_table_total.setVisibility(View.VISIBLE);

                //最后一个字段为int类型时总面积显示为0
                boolean lastFieldIsInt = false;

                // The flag can only be set at the last index, so this checks whether the last
                // field's type equals "int" exactly. For example, fields [地类, 数量 with type int]
                // make the total read "0".
                for (int i = 0; i < fields.size(); i++) {
                    if (i == size -1 && fields.get(i).getType().equals("int")) {
                        lastFieldIsInt = true;
                        break;
                    }
                }

                if(lastFieldIsInt){
                    holder.tvTotalAreas.setText("0");
                }
            }else {
                holder.ll_cloud_detail_table_total.setVisibility(View.GONE);
            }

            if(CollectionUtil.isEmpty(commonTable)){
                holder.cloud_detail_total_content_below_line.setVisibility(View.GONE);
            }else {
                // In this branch commonTable is non-empty, so the line below the total is shown.
                holder.cloud_detail_total_content_below_line.setVisibility(View.VISIBLE);
            }

            //按面积字段及当前排序方式对记录排序
            Collections.sort(commonTable, new Comparator<List<FieldsBean>>() {
                @Override
                public int compare(List<FieldsBean> rec1, List<FieldsBean> rec2) {

                    // Each record's sort key is its first field whose display contains 面积.
                    // Records lacking one sort after those that have one. Only the first record's
                    // field type is checked for being numeric.
                    FieldsBean mjField1 = null;
                    FieldsBean mjField2 = null;

                    for (FieldsBean fieldsBean : rec1) {
                        if (fieldsBean.getDisplay().contains("面积")) {
                            mjField1 = fieldsBean;
                            break;
                        }
                    }

                    for (FieldsBean fieldsBean : rec2) {
                        if (fieldsBean.getDisplay().contains("面积")) {
                            mjField2 = fieldsBean;
                            break;
                        }
                    }

                    // If only one record lacks an area field it sorts last, e.g. rec1 with area
                    // and rec2 without gives 0 - 1 = -1, so rec1 comes first. Two records both
                    // lacking one compare equal.
                    if (mjField1 == null || mjField2 == null) {
                        return (mjField1 == null ? 1 : 0) - (mjField2 == null ? 1 : 0);
                    }
                    if (mjField1 != null && mjField2 != null){
                        // Asc orders by ascending area; any other sort type, Desc or None, orders
                        // descending, e.g. 3.0 vs 5.0 gives -1 under Asc and 1 otherwise.
                        // Non-numeric types return 0, and since Collections.sort is stable, those
                        // records keep their loaded order.
                        if (Constant.isFieldTypeNumer(mjField1.getType())) {
                            double mj1 = Double.parseDouble(mjField1.getValue());
                            double mj2 = Double.parseDouble(mjField2.getValue());

                            if (analyseType.mjSortType == SortType.Asc) {
                                return Double.compare(mj1, mj2);
                            } else {
                                return Double.compare(mj2, mj1);
                            }
                        }
                    }

                    return 0;
                }
            });
            // commonTable was sorted in place, so the new adapter shows records in the chosen
            // order; a new adapter is bound on every refresh.
            CloudServiceDetailCommonAnalyzeAdapter2 commonAdapter = new CloudServiceDetailCommonAnalyzeAdapter2(commonTable);
            holder.lv_table_detail.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Holds one page's header cells, sort icon, total line and lists. Its constructor hides the
     * drawn-area and input-area labels and starts the total line visible.
     */
    class ViewHolder{
        private TextView tv_table_result;

        private TextView tv_table_top_left;
        private TextView tv_table_top_mid;
        private TextView tv_table_top_third;
        private TextView tv_table_top_right;
        private View table_top_right;
        private ImageView iv_table_top_right;
        private View table_top_divider_first;
        private View table_top_divider_second;
        private View table_top_divider_third;

        /**
         * Final because it is set once in the constructor; only its visibility changes afterwards.
         */
        private final View ll_cloud_detail_table_total;

        private View cloud_detail_total_content_below_line;
        private TextView tv_table_mj_name;
        private TextView tvTotalAreas;

        private ListView lv_table_detail;
        private ListView lv_gddb_label;

        public ViewHolder(View contentView){
            tv_table_result = contentView.findViewById(R.id.cloud_detail_table_result);

            TextView tv_table_mj_draw = contentView.findViewById(R.id.cloud_detail_table_mj_draw); //绘制面积
            tv_table_mj_draw.setVisibility(View.GONE);

            TextView tv_table_mj_cal = contentView.findViewById(R.id.cloud_detail_table_mj_cal); //输入面积
            tv_table_mj_cal.setVisibility(View.GONE);

            tv_table_top_left = contentView.findViewById(R.id.cloud_detail_table_top_left_tv);
            tv_table_top_mid = contentView.findViewById(R.id.cloud_detail_table_top_mid);
            tv_table_top_third = contentView.findViewById(R.id.cloud_detail_table_top_third);
            tv_table_top_right = contentView.findViewById(R.id.cloud_detail_table_top_right_tv);
            table_top_right = contentView.findViewById(R.id.cloud_detail_table_top_right);
            iv_table_top_right = contentView.findViewById(R.id.cloud_detail_table_top_right_iv);
            table_top_divider_first = contentView.findViewById(R.id.cloud_detail_table_top_divider_first);
            table_top_divider_second = contentView.findViewById(R.id.cloud_detail_table_top_divider_second);
            table_top_divider_third = contentView.findViewById(R.id.cloud_detail_table_top_divider_third);

            ll_cloud_detail_table_total = contentView.findViewById(R.id.ll_cloud_detail_table_total);
            ll_cloud_detail_table_total.setVisibility(View.VISIBLE);
            cloud_detail_total_content_below_line = contentView.findViewById(R.id.cloud_detail_table_content_belowline);
            tv_table_mj_name = contentView.findViewById(R.id.cloud_detail_table_total);
            tvTotalAreas = contentView.findViewById(R.id.cloud_detail_table_areas);
            lv_table_detail = contentView.findViewById(R.id.cloud_detail_table_content_lv);
            lv_gddb_label =  contentView.findViewById(R.id.cloud_detail_table_content_gddb_lv);
        }
    }
}
