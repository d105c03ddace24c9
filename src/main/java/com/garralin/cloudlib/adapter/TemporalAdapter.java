/*
 * Shows one card per CloudAnalyseEntity in a RecyclerView, choosing between two card layouts by
 * comparing the query item's name with the "遥感影像分析" string. Matching items get a title with up to
 * two label/value pairs and an image. Every other item gets a text title, the same image area and
 * a collapsible table with column headers, an optional total row and data rows sorted by the area
 * column. All row data is fetched from the CloudDataManager singleton, keyed by cloud id, table
 * name and the item's formatted time. The expanded flag and sort order are kept on each entity, so
 * a recycled ViewHolder shows the state of whichever item it is bound to.
 */
package com.garralin.cloudlib.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garralin.cloudlib.R;
import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.bean.CloudAnalyseEntity;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.Constant;
import com.garralin.cloudlib.bean.FieldsBean;
import com.garralin.cloudlib.db.ContentValue;
import com.garralin.cloudlib.db.manager.CloudDataManager;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.manager.StringUtil;
import com.garralin.cloudlib.util.BitmapUtils;
import com.garralin.cloudlib.util.DensityUtil;
import com.garralin.cloudlib.view.AutoListView;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every bind step sets visibility explicitly, because one ViewHolder can be reused for either card
 * kind.
 */
public class TemporalAdapter extends RecyclerView.Adapter<TemporalAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. If the caller changes this list, it must notify the adapter
     * itself.
     */
    private List<CloudAnalyseEntity> temporalCloudList;
    /**
     * One total shared by all items. It is formatted into the total row of any card whose vector
     * table reports isSummery().
     */
    private double totleMj;

    public TemporalAdapter(List<CloudAnalyseEntity> temporalCloudList, double totleMj) {
        this.temporalCloudList = temporalCloudList;
        this.totleMj = totleMj;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (temporalCloudList == null) {
            return 0;
        } else {
            return temporalCloudList.size();
        }
    }

    @NonNull
    @Override
    public TemporalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clib_item_cloud_temporal_layout, parent, false);
        return new TemporalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemporalAdapter.ViewHolder holder, int position) {
        // An entity whose cloudQueryItem is null is left unbound, so the holder keeps whatever the
        // previous item drew.
        CloudAnalyseEntity cloud = temporalCloudList.get(position);
        CloudQueryItem cloudQueryItem = cloud.cloudQueryItem;
        if (cloudQueryItem != null) {
            // Runs before any display text or formatted time is read, here and again in
            // refreshOtherTableDataView.
            cloudQueryItem.setExchangetext();
            // Uses an exact string match on the item name to pick the layout. Any other name,
            // including null, takes the table path.
            if ("遥感影像分析".equals(cloudQueryItem.getName())) {
                bindRemoteView(holder, cloud, cloudQueryItem);
            } else {
                bindOtherView(holder, cloud, cloudQueryItem);
            }
        }
    }


    /**
     * The table path binds the title, the image (type 0) and then the collapsible table.
     */
    private void bindOtherView(TemporalAdapter.ViewHolder holder, CloudAnalyseEntity cloud, CloudQueryItem cloudQueryItem) {
        bindOtherTitleView(holder, cloudQueryItem);
        bindImageView(holder, cloud, cloudQueryItem, 0);
        bindOtherTableView(holder, cloud, cloudQueryItem);
    }

    /**
     * The other path binds only the title pairs and the image, passing type -1 to
     * CloudDataManager.getImage. It has no table.
     */
    private void bindRemoteView(TemporalAdapter.ViewHolder holder, CloudAnalyseEntity cloud, CloudQueryItem cloudQueryItem) {
        bindRemoteTitleView(holder, cloud, cloudQueryItem);
        bindImageView(holder, cloud, cloudQueryItem, -1);
    }

    private void bindOtherTitleView(ViewHolder holder, CloudQueryItem cloudQueryItem) {
        // Hides the other title layout so that a holder last used by the other card kind does not
        // show both titles.
        holder.remoteTitleView.setVisibility(View.GONE);
        holder.otherTitleView.setVisibility(View.VISIBLE);

        // A null or empty display text clears the title, so a recycled holder never keeps the
        // previous item's text.
        if (!TextUtils.isEmpty(cloudQueryItem.getDisplaytext())) {
            holder.otherTitleTv.setText(cloudQueryItem.getDisplaytext());
        } else {
            holder.otherTitleTv.setText("");
        }


    }

    private void bindRemoteTitleView(ViewHolder holder, CloudAnalyseEntity cloud, CloudQueryItem cloudQueryItem) {
        holder.remoteTitleView.setVisibility(View.VISIBLE);
        holder.otherTitleView.setVisibility(View.GONE);

        // Each level of table content may be missing. Then the title pair views are left
        // untouched.
        if (cloudQueryItem.getTableContent() != null) {
            if (cloudQueryItem.getTableContent().getVectorTable() != null) {
                List<FieldsBean> fields = cloudQueryItem.getTableContent().getVectorTable().getFields();
                // With no fields there is nothing to label, so both label/value pairs are hidden.
                if (CollectionUtil.isEmpty(fields)) {
                    holder.remoteLeftLabelTv.setVisibility(View.GONE);
                    holder.remoteLeftTv.setVisibility(View.GONE);
                    holder.remoteRightLabelTv.setVisibility(View.GONE);
                    holder.remoteRightTv.setVisibility(View.GONE);
                } else {
                    holder.remoteLeftLabelTv.setVisibility(View.VISIBLE);
                    holder.remoteLeftTv.setVisibility(View.VISIBLE);


                    List<String> list = new ArrayList<>();

                    for (FieldsBean bean : fields) {
                        list.add(bean.getName());
                    }

                    // Looks up records by the field names, in field order, for this table, cloud
                    // id and time. Only the first record is read below, for at most its first two
                    // values.
                    List<List<ContentValue>> itelligentTemporalTableContentValue = CloudDataManager.getInstance().getItelligentTemporalTableContentValue(list,
                            cloudQueryItem.getTableContent().getVectorTable().getName(), cloud.cloudId, cloudQueryItem.getFormatedTime());

                    // Each label is the field's display text, with "" when it has none, followed
                    // by a full-width colon.
                    holder.remoteLeftLabelTv.setText(StringUtil.getString(fields.get(0).getDisplay(), "") + "：");


                    // Example: if the query returns [[a, b]], the left value becomes a's value. An
                    // empty outer list, an empty first record or a null value each give an empty
                    // string.
                    if (itelligentTemporalTableContentValue != null && itelligentTemporalTableContentValue.size() > 0) {
                        if (itelligentTemporalTableContentValue.get(0).size() > 0) {
                            holder.remoteLeftTv.setText(itelligentTemporalTableContentValue.get(0).get(0).value == null ? "" : (String) itelligentTemporalTableContentValue.get(0).get(0).value);
                        } else {
                            holder.remoteLeftTv.setText("");
                        }
                    } else {
                        holder.remoteLeftTv.setText("");
                    }

                    // The right pair appears only when at least two fields exist. Fields after the
                    // second are never shown in the title.
                    if (fields.size() == 1) {
                        holder.remoteRightLabelTv.setVisibility(View.GONE);
                        holder.remoteRightTv.setVisibility(View.GONE);
                    } else if (fields.size() >= 2) {
                        holder.remoteRightLabelTv.setVisibility(View.VISIBLE);
                        holder.remoteRightTv.setVisibility(View.VISIBLE);
                        holder.remoteRightLabelTv.setText(StringUtil.getString(fields.get(1).getDisplay(), "") + "：");


                        if (itelligentTemporalTableContentValue != null && itelligentTemporalTableContentValue.size() > 0) {
                            // Needs a second value in the first record. A record with only one
                            // value clears the right text, even though its label still shows.
                            if (itelligentTemporalTableContentValue.get(0).size() >= 2) {
                                holder.remoteRightTv.setText(itelligentTemporalTableContentValue.get(0).get(1).value == null ? "" : (String) itelligentTemporalTableContentValue.get(0).get(1).value);
                            } else {
                                holder.remoteRightTv.setText("");
                            }
                        } else {
                            holder.remoteRightTv.setText("");
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads image bytes only when an image table with a non-empty name exists. Otherwise neither
     * the photo view nor the empty placeholder is changed.
     */
    private void bindImageView(ViewHolder holder, CloudAnalyseEntity cloud, CloudQueryItem cloudQueryItem, int imageType) {
        if (cloudQueryItem.getTableContent() != null) {
            if (cloudQueryItem.getTableContent().getImageTable() != null) {
                String imageName = cloudQueryItem.getTableContent().getImageTable().getName();
                if (!TextUtils.isEmpty(imageName)) {
                    byte[] bytes = CloudDataManager.getInstance().getImage(cloud.cloudId, imageName, cloudQueryItem.getFormatedTime(), imageType);
                    // Null bytes mean no image for this cloud, table and time, so the "no image"
                    // view is shown instead.
                    if (bytes != null) {
                        holder.imageNoneView.setVisibility(View.GONE);
                        bindPhotoViewBg(holder);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.icon_loading);
                        // Glide decodes the byte array as a bitmap and shows the loading drawable
                        // until decoding finishes.
                        Glide.with(holder.itemView.getContext())
                                .asBitmap()
                                .load(bytes)
                                .apply(options)
                                .into(holder.imagePhotoView);
                    } else {
                        holder.imageNoneView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Sizes the image container and gives it a framed background. It is called only when image
     * bytes exist.
     */
    private void bindPhotoViewBg(ViewHolder holder) {
        //绘制边框
        int screenWidth = DensityUtil.getScreenWidth(holder.itemView.getContext());
        int height = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.vip_image_height);
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        float density = holder.itemView.getContext().getResources().getDisplayMetrics().density;
        // Scales the dimension resource for screen width and density. Example: height 300 px,
        // screen width 1080 px and density 3.0 give 300 * 1080 / 1080 * (3.0 / 3.0) = 300. With
        // density 2.0 the result is 450. The first multiply and divide use integer arithmetic
        // before the float factor is applied.
        layoutParams.height = (int) (height * screenWidth / 1080 * (3.0f / density));
        holder.imageView.setLayoutParams(layoutParams);

        // Builds the frame bitmap from the two background drawables at screen width by the
        // unscaled height. It is then wrapped as the container's background.
        Bitmap bitmap = BitmapUtils.combinateFrame(holder.itemView.getContext(), screenWidth, height, R.drawable.bg_album_left_top, R.drawable.bg_album_left);
        holder.imageView.setBackground(new BitmapDrawable(bitmap));
    }

    private void bindOtherTableView(ViewHolder holder, CloudAnalyseEntity cloud, CloudQueryItem cloudQueryItem) {
        // Restores the expanded or collapsed look from the entity, so scrolling away and back
        // keeps the state the user chose.
        if (cloud.isShowListData) {
            holder.otherShowDataTv.setText(R.string.str_list_hide);
            holder.otherShowDataIv.setImageResource(R.drawable.icon_up_collapse);
            holder.tableView.setVisibility(View.VISIBLE);
        } else {
            holder.otherShowDataTv.setText(R.string.str_list_show);
            holder.otherShowDataIv.setImageResource(R.drawable.icon_down_expand);
            holder.tableView.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and captures this holder and entity. A recycled
        // holder therefore always toggles the item it currently shows. The click flips the flag on
        // the entity and repeats the same three view updates.
        holder.otherShowDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cloud.isShowListData = !cloud.isShowListData;
                if (cloud.isShowListData) {
                    holder.otherShowDataTv.setText(R.string.str_list_hide);
                    holder.otherShowDataIv.setImageResource(R.drawable.icon_up_collapse);
                    holder.tableView.setVisibility(View.VISIBLE);
                } else {
                    holder.otherShowDataTv.setText(R.string.str_list_show);
                    holder.otherShowDataIv.setImageResource(R.drawable.icon_down_expand);
                    holder.tableView.setVisibility(View.GONE);
                }
            }
        });


        if (cloudQueryItem != null) {
            if (cloudQueryItem.getTableContent() != null) {
                if (cloudQueryItem.getTableContent().getVectorTable() != null) {
                    // The total row is shown only for summary tables, and always displays the
                    // adapter-wide totleMj, not a per-item sum.
                    if (cloudQueryItem.getTableContent().getVectorTable().isSummery()) {
                        holder.tableTotalView.setVisibility(View.VISIBLE);
                        holder.tableTotalTv.setText(Constant.DF_CLOUD_RESULT_DISPLAY.format(totleMj));
                    } else {
                        holder.tableTotalView.setVisibility(View.GONE);
                    }


                    List<FieldsBean> fields = cloudQueryItem.getTableContent().getVectorTable().getFields();
                    if (CollectionUtil.isNotEmpty(fields)) {
                        // All headers and dividers are hidden first, and the branches below switch
                        // back on only the ones needed. This clears headers left over from a
                        // holder that last showed more fields.
                        holder.tableTopFirstTv.setVisibility(View.GONE);
                        holder.tableTopSecondTv.setVisibility(View.GONE);
                        holder.tableTopThirdTv.setVisibility(View.GONE);
                        holder.tableTopFourth.setVisibility(View.GONE);

                        holder.tableTopFirstDivider.setVisibility(View.GONE);
                        holder.tableTopSecondDivider.setVisibility(View.GONE);
                        holder.tableTopThirdDivider.setVisibility(View.GONE);

                        if (fields.size() > 4) {
                            holder.tableTotalTv.setGravity(Gravity.LEFT);
                        } else {
                            holder.tableTotalTv.setGravity(fields.size() - 1);
                        }

                        // Headers are placed by field count. One field uses only the fourth
                        // column. Two use first and fourth, three use first, second and fourth. So
                        // for up to three fields the last field always sits in the sortable fourth
                        // column.
                        if (fields.size() == 1) {
                            holder.tableTopFourth.setVisibility(View.VISIBLE);
                            holder.tableTopFourthTv.setText(fields.get(0).getDisplay());
                        } else if (fields.size() == 2) {
                            holder.tableTopFirstTv.setVisibility(View.VISIBLE);
                            holder.tableTopFirstDivider.setVisibility(View.VISIBLE);
                            holder.tableTopFourth.setVisibility(View.VISIBLE);

                            holder.tableTopFirstTv.setText(fields.get(0).getDisplay());

                            holder.tableTopFourthTv.setText(fields.get(1).getDisplay());
                        } else if (fields.size() == 3) {
                            holder.tableTopFirstTv.setVisibility(View.VISIBLE);
                            holder.tableTopFirstDivider.setVisibility(View.VISIBLE);

                            holder.tableTopSecondTv.setVisibility(View.VISIBLE);
                            holder.tableTopSecondDivider.setVisibility(View.VISIBLE);

                            holder.tableTopFourth.setVisibility(View.VISIBLE);

                            holder.tableTopFirstTv.setText(fields.get(0).getDisplay());

                            holder.tableTopSecondTv.setText(fields.get(1).getDisplay());

                            holder.tableTopFourthTv.setText(fields.get(2).getDisplay());

                        } else if (fields.size() >= 4) {
                            holder.tableTopFirstTv.setVisibility(View.VISIBLE);
                            holder.tableTopFirstDivider.setVisibility(View.VISIBLE);

                            holder.tableTopSecondTv.setVisibility(View.VISIBLE);
                            holder.tableTopSecondDivider.setVisibility(View.VISIBLE);

                            holder.tableTopThirdTv.setVisibility(View.VISIBLE);
                            holder.tableTopThirdDivider.setVisibility(View.VISIBLE);

                            holder.tableTopFourth.setVisibility(View.VISIBLE);

                            holder.tableTopFirstTv.setText(fields.get(0).getDisplay());

                            holder.tableTopSecondTv.setText(fields.get(1).getDisplay());

                            holder.tableTopThirdTv.setText(fields.get(2).getDisplay());

                            holder.tableTopFourthTv.setText(fields.get(3).getDisplay());

                        }

                        // The icon follows the entity's current mjSortType, so a recycled holder
                        // shows the sort direction of its own item.
                        holder.tableTopFourthIv.setImageResource(Constant.getSortTypeResId(cloud.mjSortType));
                        // Each click advances the entity's sort type through
                        // Constant.changeSortType, updates the icon, then fetches and re-sorts the
                        // rows.
                        holder.tableTopFourth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cloud.mjSortType = Constant.changeSortType(cloud.mjSortType);
                                holder.tableTopFourthIv.setImageResource(Constant.getSortTypeResId(cloud.mjSortType));
                                refreshOtherTableDataView(holder, cloud, cloud.cloudId);
                            }
                        });

                        // First fill of the rows for this bind. Later refreshes come only from the
                        // sort header click.
                        refreshOtherTableDataView(holder, cloud, cloud.cloudId);
                    }
                }
            }
        }
    }

    /**
     * Runs a fresh query on every call and re-sorts the result by the entity's current mjSortType.
     * It assumes the query item, table content and vector table are present, which
     * bindOtherTableView has already checked on the initial call.
     */
    private void refreshOtherTableDataView(ViewHolder holder, CloudAnalyseEntity analyseEntity, String cloudId) {
        analyseEntity.cloudQueryItem.setExchangetext();
        // Returns one list of FieldsBean per record, each bean holding a display name, type and
        // value.
        List<List<FieldsBean>> fieldsLis = CloudDataManager.getInstance().getItelligentTemporalTableFieldRecordList(analyseEntity.cloudQueryItem.getTableContent().getVectorTable().getFields(),
                analyseEntity.cloudQueryItem.getTableContent().getVectorTable().getName(),
                cloudId, analyseEntity.cloudQueryItem.getFormatedTime());
        // With no records the list view is hidden and no adapter is set.
        if (CollectionUtil.isEmpty(fieldsLis)) {
            holder.tableDataLv.setVisibility(View.GONE);
            return;
        }

        holder.tableDataLv.setVisibility(View.VISIBLE);
        // The sort runs in place on the fetched list before it is given to the row adapter.
        // Collections.sort is stable, so rows that compare as 0 keep their query order.
        Collections.sort(fieldsLis, new Comparator<List<FieldsBean>>() {
            @Override
            public int compare(List<FieldsBean> fieldsBeans, List<FieldsBean> t1) {


                // The area cell of a row is its first field whose display text contains "面积". A
                // row without one yields null here.
                FieldsBean currentMj = null;
                for (FieldsBean bean : fieldsBeans
                ) {
                    if (bean.getDisplay().contains("面积")) {
                        currentMj = bean;
                        break;
                    }
                }

                FieldsBean chooseMj = null;
                for (FieldsBean bean : t1
                ) {
                    if (bean.getDisplay().contains("面积")) {
                        chooseMj = bean;
                        break;
                    }
                }

                // The numeric check uses the first row's area type only. If either row lacks an
                // area cell, or that type is not numeric, the rows compare as equal.
                if (currentMj != null && chooseMj != null &&
                        Constant.isFieldTypeNumer(currentMj.getType())) {
                    // Example: areas "12.5" and "3.0" under Asc give Double.compare(12.5, 3.0) =
                    // 1, so the 3.0 row sorts first. Under any other type the arguments swap and
                    // the 12.5 row sorts first.
                    double current = Double.parseDouble(currentMj.getValue());
                    double choose = Double.parseDouble(chooseMj.getValue());
                    int result = 0;
                    // Asc puts the smaller area first, and any other sort type puts the larger
                    // first. Equal values return 0.
                    if (analyseEntity.mjSortType == SortType.Asc) {
                        result = Double.compare(current, choose);
                    } else {
                        result = Double.compare(choose, current);
                    }

                    return result;
                }


                return 0;
            }
        });

        // A new row adapter is built on every refresh over the sorted list, replacing the list
        // view's previous adapter.
        CloudServiceDetailCommonAnalyzeAdapter2 adapter = new CloudServiceDetailCommonAnalyzeAdapter2(fieldsLis);
        holder.tableDataLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up every child view once, at creation. It also applies two fixed layout changes that
     * no bind undoes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View remoteTitleView;

        TextView remoteLeftLabelTv;

        TextView remoteLeftTv;

        TextView remoteRightLabelTv;

        TextView remoteRightTv;

        View otherTitleView;

        TextView otherTitleTv;


        /**
         * The expand/collapse toggle in the table-path title. Its text and arrow icon mirror the
         * entity's isShowListData.
         */
        View otherShowDataView;
        ImageView otherShowDataIv;
        TextView otherShowDataTv;


        /**
         * Container whose height and framed background are set in bindPhotoViewBg. The PhotoView
         * inside it receives the decoded image.
         */
        View imageView;
        PhotoView imagePhotoView;
        View imageNoneView;
        TextView imageNoneTv;

        View longImageNoneView;
        TextView longImageNoneTv;

        View tableView;
        TextView tableTopFirstTv;

        TextView tableTopSecondTv;
        TextView tableTopThirdTv;

        /**
         * Clickable fourth header column. It holds the last visible field name and the sort icon
         * that cycles mjSortType.
         */
        View tableTopFourth;
        TextView tableTopFourthTv;
        ImageView tableTopFourthIv;

        View tableTopFirstDivider;
        View tableTopSecondDivider;
        View tableTopThirdDivider;

        /**
         * Shows the data rows built by refreshOtherTableDataView, and is hidden when the query
         * returns none.
         */
        AutoListView tableDataLv;
        View tableTotalView;
        TextView tableTotalLabelTv;
        TextView tableTotalTv;

        public ViewHolder(View itemView) {
            super(itemView);
            remoteTitleView = itemView.findViewById(R.id.item_cloud_temporal_remote_title);
            remoteLeftLabelTv = itemView.findViewById(R.id.item_cloud_temporal_remote_title_left_label);
            remoteLeftTv = itemView.findViewById(R.id.item_cloud_temporal_remote_title_left_tv);
            remoteRightLabelTv = itemView.findViewById(R.id.item_cloud_temporal_remote_title_right_label);
            remoteRightTv = itemView.findViewById(R.id.item_cloud_temporal_remote_title_right_tv);

            otherTitleView = itemView.findViewById(R.id.item_cloud_temporal_other_title);
            otherTitleTv = itemView.findViewById(R.id.item_cloud_temporal_other_title_tv);
            otherShowDataView = itemView.findViewById(R.id.item_cloud_temporal_other_title_show_data_ll);
            otherShowDataIv = itemView.findViewById(R.id.item_cloud_temporal_other_title_show_data_iv);
            otherShowDataTv = itemView.findViewById(R.id.item_cloud_temporal_other_title_show_data_tv);

            imageView = itemView.findViewById(R.id.item_cloud_temporal_image);
            imagePhotoView = itemView.findViewById(R.id.item_cloud_temporal_image_iv);
            imageNoneView = itemView.findViewById(R.id.item_cloud_temporal_image_none);
            imageNoneTv = itemView.findViewById(R.id.item_cloud_temporal_image_none_text);

            longImageNoneView = itemView.findViewById(R.id.item_cloud_temporal_image_long);
            longImageNoneTv = itemView.findViewById(R.id.item_cloud_temporal_image_long_text);

            tableView = itemView.findViewById(R.id.item_cloud_temporal_tabel);
            // Forces the table container to wrap its content, so its height follows the number of
            // rows and the total row.
            ViewGroup.LayoutParams layoutParams = tableView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tableView.setLayoutParams(layoutParams);

            // The result view inside the included table layout is hidden once here. Binding never
            // shows it again.
            itemView.findViewById(R.id.cloud_detail_table_result).setVisibility(View.GONE);
            tableTopFirstTv = itemView.findViewById(R.id.cloud_detail_table_top_left_tv);
            tableTopSecondTv = itemView.findViewById(R.id.cloud_detail_table_top_mid);
            tableTopThirdTv = itemView.findViewById(R.id.cloud_detail_table_top_third);
            tableTopFourth = itemView.findViewById(R.id.cloud_detail_table_top_right);
            tableTopFourthTv = itemView.findViewById(R.id.cloud_detail_table_top_right_tv);
            tableTopFourthIv = itemView.findViewById(R.id.cloud_detail_table_top_right_iv);

            tableTopFirstDivider = itemView.findViewById(R.id.cloud_detail_table_top_divider_first);
            tableTopSecondDivider = itemView.findViewById(R.id.cloud_detail_table_top_divider_second);
            tableTopThirdDivider = itemView.findViewById(R.id.cloud_detail_table_top_divider_third);

            tableDataLv = itemView.findViewById(R.id.cloud_detail_table_content_lv);
            tableTotalView = itemView.findViewById(R.id.ll_cloud_detail_table_total);
            tableTotalLabelTv = itemView.findViewById(R.id.cloud_detail_table_total);
            tableTotalTv = itemView.findViewById(R.id.cloud_detail_table_areas);
        }
    }

}
