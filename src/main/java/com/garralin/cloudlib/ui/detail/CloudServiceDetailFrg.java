/*
 * Shows the details of one or more cloud analysis results: a horizontal RecyclerView of analysis
 * types, a ViewPager of tables kept in step with it, a data-source label, and a result image that
 * is either shown in a photo frame or handed to map hooks. setData or setDatas fills
 * analyzeTypeList from CloudUtil lookups, sorts it and calls refreshCloudDetail, which marks the
 * selected entry, moves both lists to it and refreshes the source label and image. Taps on the
 * type strip, settled ViewPager swipes, the model segment control and the add-to-map toggle each
 * change the shared selection state and, except when the online-map model is chosen, re-run the
 * image refresh. onCreateView must have run before setData, setDatas or refreshCloudDetail,
 * because they use the adapters and views that initUI creates.
 */
package com.garralin.cloudlib.ui.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garralin.cloudlib.R;
import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.adapter.CloudServiceDetailAnalyseRecyclerAdapter;
import com.garralin.cloudlib.adapter.ComonCloudDetailTableAdapter;
import com.garralin.cloudlib.bean.CloudAnalyseEntity;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.callback.OnAnalyzeClickListener;
import com.garralin.cloudlib.callback.OnNavToCloudClickListener;
import com.garralin.cloudlib.db.manager.CloudDataManager;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.util.BitmapUtils;
import com.garralin.cloudlib.util.DensityUtil;
import com.garralin.cloudlib.util.ImageUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudlib.view.segmentcontrol.SegmentControl;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CloudServiceDetailFrg extends BaseDetailFragment {
    /**
     * 分析模型选择--亿图众筹
     */
    public final static int ANALYZE_MODEL_JT_INDEX = 0;
    /**
     * 分析模型选择--专题图
     */
    public final static int ANALYZE_MODEL_THEMATIC_MAP_INDEX = 1;

    /**
     * 分析模型选择--在线地图
     */
    public final static int ANALYZE_MODEL_ONLINE_MAP_INDEX = 2;
    /**
     * Starting model index, so the segment state begins at the JT model; changeAnalyzeType resets
     * to ANALYZE_MODEL_JT_INDEX directly rather than to this field.
     */
    private final int initAnalyzeModelIndex = ANALYZE_MODEL_JT_INDEX;
    /**
     * 选中的模型索引，默认为亿图众筹
     */
    private int selAnalyseModexIndex = initAnalyzeModelIndex;

    /**
     * Optional callbacks for the JT navigation and analysis buttons; while null, a tap on the
     * matching button does nothing.
     */
    private OnAnalyzeClickListener onAnalyzeClickListener;
    private OnNavToCloudClickListener onNavToCloudClickListener;
    /**
     * Protected so a subclass can reach the map container and the add-to-map toggle; bindMapLayout
     * receives mapLayout during initClick.
     */
    protected ViewGroup mapLayout;
    protected View addPicOnMapView;
    /**
     * 分析类型横向排列，使用RecycleView
     */
    private RecyclerView recycleView_analyze_type;
    private CloudServiceDetailAnalyseRecyclerAdapter analyseAdapter;

    /**
     * Index into analyzeTypeList of the selected type, read by refreshImage and refreshCloudSource
     * and by the page listener. It is not bounded when set, so readers check it against the list
     * size.
     */
    private int selAnalyzeTypeIndex;
    /**
     * One list is passed to both the type strip and the table pager; it is cleared and refilled in
     * place, never reassigned, and its sorted order defines the item and page indices.
     */
    private List<CloudAnalyseEntity> analyzeTypeList = new ArrayList<>();

    private ComonCloudDetailTableAdapter tableAdapter;
    private View mapJtOperation;
    private View cloudDetailIvJtNav;
    private View cloudDetailIvJtAnalysis;
    protected LocalCloud mLocalCloud;
    /**
     * 底部详情图片布局
     */
    private View detailPicView;
    private TextView tv_source;
    private View photoFrameView;
    private PhotoView imagePhotoView;
    private View imageNoneView;
    private TextView imageNoneTv;
    private View longImageNoneView;
    private TextView longImageNoneTv;
    private SegmentControl segmentControl;
    /**
     * 是否添加到地图上
     */
    private boolean addPicOnMap = false;

    private ViewPager detailViewPager;

    public CloudServiceDetailFrg() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.clib_cloud_service_detail_layout, container, false);

        initUI(view);

        return view;
    }

    private void initUI(View view) {
        detailPicView = view.findViewById(R.id.cloudservice_detail_pic_content);
        mapJtOperation = view.findViewById(R.id.map_jt_operation);

        cloudDetailIvJtNav = view.findViewById(R.id.map_iv_jt_nav);
        cloudDetailIvJtAnalysis = view.findViewById(R.id.map_iv_jt_analysis);
        photoFrameView = view.findViewById(R.id.cloudservice_detail_photo_frame);
        imagePhotoView = view.findViewById(R.id.cloudservice_detail_layer_pic);
        imageNoneView = view.findViewById(R.id.cloudservice_detail_empty_pic);
        imageNoneTv = view.findViewById(R.id.cloud_detail_empty_text);
        longImageNoneView = view.findViewById(R.id.cloudservice_detail_long_pic);
        longImageNoneTv = view.findViewById(R.id.cloud_detail_long_text);
        segmentControl = view.findViewById(R.id.cloudservice_detail_pic_segcontrol);
        mapLayout = view.findViewById(R.id.map_layout);
        addPicOnMapView = view.findViewById(R.id.cloud_detail_add_pic_on_map);
        recycleView_analyze_type = view.findViewById(R.id.cloud_detail_table_recycle_view);
        detailViewPager = view.findViewById(R.id.cloud_detail_viewpager);
        tv_source = view.findViewById(R.id.cloud_detail_source_tv);
        // The list field outlives the view, so clearing it keeps a recreated view from showing
        // entries left over from an earlier setData.
        analyzeTypeList.clear();
        recycleView_analyze_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        analyseAdapter = new CloudServiceDetailAnalyseRecyclerAdapter(analyzeTypeList);
        recycleView_analyze_type.setAdapter(analyseAdapter);
        detailViewPager.setOffscreenPageLimit(-1);
        tableAdapter = new ComonCloudDetailTableAdapter(analyzeTypeList, "", 0.0);
        detailViewPager.setAdapter(tableAdapter);
        detailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires many times during a swipe; the type changes only once
                // scrolling rests exactly on a page (offset 0 and 0 pixels) that differs from the
                // current selection. This check also ignores the callback raised by
                // refreshCloudDetail's own setCurrentItem, because that method stores the index
                // before moving the pager.
                if (selAnalyzeTypeIndex == i) {
                    return;
                }
                if (v == 0 && i1 == 0) {
                    changeAnalyzeType(i);
                    Log.i("haha", "onPageScrolled: " + i + ", " + v + ", " + i1);
                }
            }

            @Override
            public void onPageSelected(int i) {
                Log.i("haha", "onPageSelected: " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.i("haha", "onPageScrollStateChanged: " + i);
            }
        });
        // The frame background depends on the frame's laid-out height, which is unknown at this
        // point, so the listener builds it after layout.
        photoFrameView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        initClick();
    }

    /**
     * Height last seen for the photo frame; it starts at 0 so the first positive height triggers
     * setPhotoFrame.
     */
    private int mPrePhotoFrameHeight = 0;
    /**
     * Runs on every layout pass of the tree; comparing with the cached height means the frame
     * bitmap is rebuilt only when the height changes. As a field initializer, it already exists
     * when initUI registers it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = photoFrameView.getHeight();
            if (height != mPrePhotoFrameHeight) {
                mPrePhotoFrameHeight = height;
                setPhotoFrame();
            }
        }
    };

    /**
     * 修改分析类型
     */
    private void changeAnalyzeType(int index) {
        // Both the current selAnalyzeTypeIndex and index must be valid positions, or get throws.
        // refreshCloudDetail re-marks isSel for every entry afterwards anyway.
        analyzeTypeList.get(selAnalyzeTypeIndex).isSel = false;
        analyzeTypeList.get(index).isSel = true;
        selAnalyzeTypeIndex = index;
        // A newly selected type always starts with mjSortType at DEFAULT_SORT_TYPE; the table is
        // redrawn only when a reset was actually needed.
        if (analyzeTypeList.get(index).mjSortType != DEFAULT_SORT_TYPE) {
            analyzeTypeList.get(index).mjSortType = DEFAULT_SORT_TYPE;
            tableAdapter.notifyDataSetChanged();
        }
        // Changing type also returns the model segment to the JT model and reshows the add-to-map
        // toggle, which the online-map model hides.
        selAnalyseModexIndex = ANALYZE_MODEL_JT_INDEX;
        segmentControl.setSelectedIndex(ANALYZE_MODEL_JT_INDEX);
        addPicOnMapView.setVisibility(View.VISIBLE);
        refreshCloudDetail(selAnalyzeTypeIndex);
    }

    private void initClick() {
        bindMapLayout(mapLayout);
        // Passing null to setOnClickListener still marks these views clickable, so they take taps
        // without reacting.
        imagePhotoView.setOnClickListener(null);
        imageNoneView.setOnClickListener(null);

        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // A tap on the already selected segment is ignored, so the image is not reloaded
                // for nothing.
                if (index == selAnalyseModexIndex) {
                    return;
                }
                selAnalyseModexIndex = index;
                // 模型改变之后刷新图片
                if (index == ANALYZE_MODEL_ONLINE_MAP_INDEX) {
                    // The online-map model has no detail image, so the picture panel and toggle
                    // are hidden and any overlay is removed through the clearBitmapOnMap hook.
                    // addPicOnMap keeps its value, so returning to another model sends the image
                    // to the map again if the toggle was on.
                    detailPicView.setVisibility(View.GONE);
                    addPicOnMapView.setVisibility(View.GONE);
                    clearBitmapOnMap();
                } else {
                    detailPicView.setVisibility(View.VISIBLE);
                    addPicOnMapView.setVisibility(View.VISIBLE);
                    mapJtOperation.setVisibility(View.VISIBLE);
                    refreshImage();
                }
            }
        });
        addPicOnMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between showing the image in the panel and passing it to
                // addBitmapOnMap; the toggle view's selected state mirrors the flag.
                addPicOnMap = !addPicOnMap;
                addPicOnMapView.setSelected(addPicOnMap);
                refreshImage();
            }
        });
        analyseAdapter.setOnItemClickListener(new CloudServiceDetailAnalyseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CloudAnalyseEntity analyse, int position) {
                // A tap on the selected type does nothing; any other position takes the same path
                // as a settled swipe.
                if (position != selAnalyzeTypeIndex) {
                    changeAnalyzeType(position);
                }
            }
        });
        cloudDetailIvJtNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNavToCloudClickListener != null) {
                    onNavToCloudClickListener.onNavToCloudClick();
                }
            }
        });
        cloudDetailIvJtAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAnalyzeClickListener != null) {
                    onAnalyzeClickListener.onAnalyzeClick();
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param localCloud
     */
    @Override
    public void setData(LocalCloud localCloud) {
        Log.i("haha", "setData: ");
        // The type list for one result is rebuilt from its analyzeType_exchange string: each name
        // is resolved through CloudUtil and kept only if it also appears in the tag's query item
        // list. Any exception stops the loop, shows its message as a toast and keeps the entries
        // added so far.
        this.mLocalCloud = localCloud;
        try {
            analyzeTypeList.clear();
            List<CloudQueryItem> cloudQueryItems = CloudUtil.getCloudQueryItemsByTag(mLocalCloud.tag, mLocalCloud.noteId);
            String[] analyzeTypes = getAnalyzeType(mLocalCloud.analyzeType_exchange);
            for (int i = 0; i < analyzeTypes.length; i++) {
                CloudQueryItem analyzeType = CloudUtil.getCloudQueryItemFromAnalyzeType(mLocalCloud.tag, analyzeTypes[i], mLocalCloud.noteId);
                //当指定区域已选中图层中存在，就添加这个图层
                if (CollectionUtil.isNotEmpty(cloudQueryItems)
                        && analyzeType != null
                        && cloudQueryItems.contains(analyzeType)) {
                    analyzeTypeList.add(new CloudAnalyseEntity(analyzeType));
                }
            }
        } catch (Exception e) {
            ToastUtil.showMsg(getContext(), e.getMessage());
        }
        // Sorts by ascending getSort(), and an entry without a query item counts as 99. For sorts
        // 3 and 1 the compare returns 3 - 1 = 2, so the sort-1 entry comes first.
        Collections.sort(analyzeTypeList, new Comparator<CloudAnalyseEntity>() {
            @Override
            public int compare(CloudAnalyseEntity cloudAnalyseEntity, CloudAnalyseEntity t1) {
                int sort1 = cloudAnalyseEntity.cloudQueryItem != null ? cloudAnalyseEntity.cloudQueryItem.getSort() : 99;
                int sort2 = t1.cloudQueryItem != null ? t1.cloudQueryItem.getSort() : 99;
                return sort1 - sort2;
            }
        });
        analyseAdapter.notifyDataSetChanged();
        // The table adapter gets the list together with this result's cloudId and mj, and the
        // selection then restarts at the first type.
        tableAdapter.updateData(analyzeTypeList, mLocalCloud.cloudId, mLocalCloud.mj);

        refreshCloudDetail(INIT_ANALYZETYPE_SELINDEX);
    }

    /**
     * 设置多个分析结果的数据，跳过时序类结果
     *
     * @param cloudList
     */
    public void setDatas(List<LocalCloud> cloudList) {
        // Merges the types of several results into one list, and each entry carries its own
        // cloudId so that refreshImage loads from the matching result. mLocalCloud is read from
        // the first element before the loop; an empty or null list throws here, the exception is
        // caught and mLocalCloud keeps its previous value.
        try {
            analyzeTypeList.clear();
            mLocalCloud = cloudList.get(0);
            for (LocalCloud cloud : cloudList) {
                if (cloud.tag.contains("时序")) {
                    continue;
                }
                List<CloudQueryItem> cloudQueryItems = CloudUtil.getCloudQueryItemsByTag(cloud.tag, cloud.noteId);
                String[] analyzeTypes = getAnalyzeType(cloud.analyzeType_exchange);
                for (int i = 0; i < analyzeTypes.length; i++) {
                    CloudQueryItem analyzeType = CloudUtil.getCloudQueryItemFromAnalyzeType(cloud.tag, analyzeTypes[i], cloud.noteId);
                    //当指定区域已选中图层中存在，就添加这个图层
                    if (CollectionUtil.isNotEmpty(cloudQueryItems)
                            && analyzeType != null
                            && cloudQueryItems.contains(analyzeType)) {
                        analyzeTypeList.add(new CloudAnalyseEntity(analyzeType, cloud.cloudId));
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showMsg(getContext(), e.getMessage());
        }
        Collections.sort(analyzeTypeList, new Comparator<CloudAnalyseEntity>() {
            @Override
            public int compare(CloudAnalyseEntity cloudAnalyseEntity, CloudAnalyseEntity t1) {
                int sort1 = cloudAnalyseEntity.cloudQueryItem != null ? cloudAnalyseEntity.cloudQueryItem.getSort() : 99;
                int sort2 = t1.cloudQueryItem != null ? t1.cloudQueryItem.getSort() : 99;
                return sort1 - sort2;
            }
        });
        analyseAdapter.notifyDataSetChanged();
        // Without a LocalCloud there is no cloudId or mj to pass, so the table is only redrawn
        // from the shared list.
        if (mLocalCloud != null) {
            tableAdapter.updateData(analyzeTypeList, mLocalCloud.cloudId, mLocalCloud.mj);
        } else {
            tableAdapter.notifyDataSetChanged();
        }

        refreshCloudDetail(INIT_ANALYZETYPE_SELINDEX);
    }

    private void setPhotoFrame() {
        // Uses the full screen width instead of the frame's own width, together with the height
        // cached by the layout listener.
        int width = DensityUtil.getScreenWidth(getContext());
        int height = mPrePhotoFrameHeight;
        // Before the first layout either size can be 0; the frame is then skipped until a later
        // layout pass reports a positive height.
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = BitmapUtils.combinateFrame(getContext(), width, height, R.drawable.bg_album_left_top, R.drawable.bg_album_left);
        // The combined bitmap replaces the frame's background each time the height changes.
        photoFrameView.setBackground(new BitmapDrawable(bitmap));
    }

    /**
     * 获取图片并刷新
     */
    private void refreshImage() {
        // Each missing piece (empty list, index past the end, no query item, no table content, no
        // image table) returns without touching the views, so whatever image was shown before
        // stays on screen.
        if (CollectionUtil.isEmpty(analyzeTypeList)) {
            return;
        }
        if (selAnalyzeTypeIndex >= analyzeTypeList.size()) {
            return;
        }
        CloudQueryItem cloudQueryItem = analyzeTypeList.get(selAnalyzeTypeIndex).cloudQueryItem;
        if (cloudQueryItem == null) {
            return;
        }
        if (cloudQueryItem.getTableContent() == null) {
            return;
        }
        if (cloudQueryItem.getTableContent().getImageTable() == null) {
            return;
        }
        String columnName = cloudQueryItem.getTableContent().getImageTable().getName();
        // A blank image column still shows the panel but leaves the photo and placeholder views as
        // they were.
        if (TextUtils.isEmpty(columnName)) {
            detailPicView.setVisibility(View.VISIBLE);
            return;
        }
        // The lookup key includes the entry's cloudId, the image column and the selected model
        // index, which is why a model change calls this method again.
        byte[] bytes = CloudDataManager.getInstance().getImage(analyzeTypeList.get(selAnalyzeTypeIndex).cloudId, columnName, null, selAnalyseModexIndex);
        if (bytes == null || bytes.length == 0) {
            // With no bytes, the empty placeholder is shown and names the layer's display name.
            detailPicView.setVisibility(View.VISIBLE);
            imagePhotoView.setVisibility(View.GONE);
            imageNoneView.setVisibility(View.VISIBLE);
            imageNoneTv.setText("查询范围内无" + cloudQueryItem.getDisplayname());
        } else {
            if (addPicOnMap == true) {
                // With the map toggle on, the panel is hidden and the decoded bitmap is passed to
                // addBitmapOnMap with its WKT boundary, looked up with the same key; if there is
                // no boundary, only a toast is shown.
                detailPicView.setVisibility(View.GONE);
                //生成bitmap
                Bitmap bitmap = ImageUtil.decodeByteArray(bytes);
                String bitmapWkt = CloudDataManager.getInstance().getImageWkt(analyzeTypeList.get(selAnalyzeTypeIndex).cloudId, columnName, null, selAnalyseModexIndex);
                //填写坐标
                if (!TextUtils.isEmpty(bitmapWkt)) {
                    addBitmapOnMap(bitmap, analyzeTypeList.get(selAnalyzeTypeIndex).cloudId, bitmapWkt);
                } else {
                    ToastUtil.showMsgInCenterLong(getContext(), "未获取到边界");
                }
            } else {
                detailPicView.setVisibility(View.VISIBLE);
                imageNoneView.setVisibility(View.GONE);
                imagePhotoView.setVisibility(View.VISIBLE);
                // Glide decodes the byte array off the main thread and then sets the bitmap on the
                // PhotoView.
                Glide.with(getContext()).asBitmap().load(bytes).into(imagePhotoView);
            }
        }
    }

    /**
     * Hook called once from initClick with the map container; it does nothing in this class, and a
     * subclass can override it.
     */
    public void bindMapLayout(ViewGroup mapLayout) {

    }

    /**
     * Receives the decoded image, its owning cloudId and its WKT boundary while the map toggle is
     * on; it does nothing in this class.
     */
    public void addBitmapOnMap(Bitmap bitmap, String cloudId, String wkt) {

    }

    /**
     * Called when the online-map model is chosen; it does nothing in this class.
     */
    public void clearBitmapOnMap() {
    }

    /**
     * Selection used after setData and setDatas, which is the first type in sort order.
     */
    private static final int INIT_ANALYZETYPE_SELINDEX = 0;
    private static final SortType DEFAULT_SORT_TYPE = SortType.Desc;

    public void refreshCloudDetail(int selAnalyzeIndex) {
        // The index is stored first so that the page listener ignores the scroll caused by
        // setCurrentItem and so that refreshCloudSource and refreshImage read the new value. Only
        // the entry at that index is marked selected, and none is marked if the index is out of
        // range.
        this.selAnalyzeTypeIndex = selAnalyzeIndex;

        for (int i = 0; i < analyzeTypeList.size(); i++) {
            if (i == selAnalyzeIndex) {
                analyzeTypeList.get(i).isSel = true;
            } else {
                analyzeTypeList.get(i).isSel = false;
            }
        }
        analyseAdapter.notifyDataSetChanged();
        detailViewPager.setCurrentItem(selAnalyzeIndex);
        recycleView_analyze_type.scrollToPosition(selAnalyzeIndex);

        refreshCloudSource();

        refreshImage();
    }

    private void refreshCloudSource() {
        // The label is hidden for an empty list, an out-of-range index, a missing query item or an
        // empty datasource; otherwise it shows the prefix followed by the datasource.
        if (CollectionUtil.isEmpty(analyzeTypeList)) {
            tv_source.setVisibility(View.GONE);
            return;
        }
        if (selAnalyzeTypeIndex >= analyzeTypeList.size()) {
            tv_source.setVisibility(View.GONE);
            return;
        }
        String datasource = "";
        CloudQueryItem cloudQueryItem = analyzeTypeList.get(selAnalyzeTypeIndex).cloudQueryItem;
        if (cloudQueryItem != null) {
            datasource = cloudQueryItem.getDatasource();
        }
        if (TextUtils.isEmpty(datasource)) {
            tv_source.setVisibility(View.GONE);
        } else {
            tv_source.setVisibility(View.VISIBLE);
            tv_source.setText("数据来源：" + datasource);
        }
    }

    // 按顿号拆分分析类型，忽略空项
    private String[] getAnalyzeType(String analyzeTypes) {
        List<String> analyzeTypeNames = new ArrayList<>();
        // String.split drops trailing empty strings and the isEmpty check drops inner ones, so
        // "A、、B、" gives {"A", "B"}. A null argument throws here, and both callers catch it.
        String[] analyzeTypesOld = analyzeTypes.split("、");
        if (analyzeTypesOld != null && analyzeTypesOld.length > 0) {
            for (int i = 0; i < analyzeTypesOld.length; i++) {
                if (!TextUtils.isEmpty(analyzeTypesOld[i])) {
                    analyzeTypeNames.add(analyzeTypesOld[i]);
                }
            }
        }
        return analyzeTypeNames.toArray(new String[analyzeTypeNames.size()]);
    }

    /**
     * Replaces any previous listener; passing null turns the analysis button tap into a no-op.
     */
    public void setOnAnalyzeClickListener(OnAnalyzeClickListener listener) {
        onAnalyzeClickListener = listener;
    }

    /**
     * Same rule for the navigation button.
     */
    public void setOnNavToCloudClickListener(OnNavToCloudClickListener listener) {
        onNavToCloudClickListener = listener;
    }
}
