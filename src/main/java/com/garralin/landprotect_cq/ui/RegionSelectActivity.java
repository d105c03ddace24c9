/*
 * Lets the user drill down a region hierarchy one level at a time and returns the picked region,
 * plus its ancestors, to the calling screen. onViewCreated reads maxLevel and the root parent
 * code, builds the views and loads the top-level list through getDataByPid. Tapping a region below
 * maxLevel adds it to a breadcrumb trail (titleViews and inflatViews) and loads its children.
 * Breadcrumb clicks and the back key trim that trail and reload. Picking a region at maxLevel
 * fills the result lists and, after a short timer, fires the hidden confirm button, which sets the
 * result and finishes.
 */
package com.garralin.landprotect_cq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.baseadapter.BaseSimpleAdapter;
import com.garralin.core.baseadapter.GwHolder;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.api.RegionApi;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.landprotect_cq.bean.RegionLevelComparator;
import com.garralin.landprotect_cq.util.RxJavaUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RegionSelectActivity extends SimpleActivity {
    private View titleBack;
    private TextView titleTv;
    private TextView titleRightTv;
    private LinearLayout organizaNameParent;
    /**
     * Maps each breadcrumb view to the region it stands for. Its values are the picked region's
     * ancestors, but Hashtable iteration order is unspecified, so they are sorted before use.
     */
    private Map<View, RegionBean> inflatViews = new Hashtable<>();
    /**
     * Keeps breadcrumb views in the order they were added. Trimming the trail relies on these
     * indexes, which the map cannot give.
     */
    private List<View> titleViews = new ArrayList<>();
    private RecyclerView recyclerOrganiza;
    private View titleView;
    /**
     * Rows of the level now shown. Each successful response replaces this reference.
     */
    private List<RegionBean> regionBeanList = new ArrayList<>();
    /**
     * Ancestors in RegionLevelComparator order, followed by the picked region last. Returned under
     * "regionList".
     */
    private List<RegionBean> regionBeenSelList = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable;
    /**
     * Raised on every request. A response is applied only while the number it captured still
     * equals this field.
     */
    private int mRequestSeq;
    private static final int GET_REGION_SUCCESS = 1;
    private static final int GET_REGION_FAIL = 2;
    private BaseSimpleAdapter simpleAdapter;
    private RegionBean regionBeanSelect;
    /**
     * Level at which a region counts as final and can be picked. Shallower levels drill down,
     * deeper ones do nothing.
     */
    private int maxLevel;
    /**
     * Parent code used for the top-level list, and again when the back key empties the trail.
     */
    private String rootRegionCode = "-1";

    @Override
    protected int getLayout() {
        return R.layout.activity_organiza_select;
    }

    @Override
    protected void onViewCreated() {
        Intent intent = getIntent();
        // Defaults to 1 when the caller passes no level.
        maxLevel = intent.getIntExtra("maxLevel",1);
        if(intent.hasExtra("rootRegionCode")){
            rootRegionCode = intent.getStringExtra("rootRegionCode");
        }
        initView();
        getDataByPid(rootRegionCode);
    }

    private void initView() {
        titleBack = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        // Both header texts stay GONE. The confirm button is only ever triggered through
        // callOnClick, which runs the listener despite the visibility.
        titleTv.setVisibility(View.GONE);
        titleRightTv = findViewById(R.id.title_right_tv);
        titleRightTv.setVisibility(View.GONE);
        titleRightTv.setText("确定");
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // regionBeanSelect is set just before the timer that triggers this handler, so
                // both extras describe the same pick.
                bundle.putSerializable("region", regionBeanSelect);
                bundle.putSerializable("regionList",(Serializable)regionBeenSelList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        organizaNameParent = findViewById(R.id.organiza_name_parent);
        recyclerOrganiza = findViewById(R.id.recycler_organiza);
        recyclerOrganiza.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerOrganiza.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        (simpleAdapter = new BaseSimpleAdapter<RegionBean>() {

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_organiza_select_layout;
            }

            @Override
            protected void bindData(GwHolder holder, final RegionBean data, int postion) {
                final ImageView imgSelect = holder.getView(R.id.img_select);
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(data.getName());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the old rows at once, so they are not shown or tapped again while
                        // the next fetch is running.
                        regionBeanList.clear();
                        simpleAdapter.setDatas(regionBeanList);
                        // Below maxLevel the tap drills down. At maxLevel it picks the region.
                        // Above maxLevel nothing happens beyond clearing the list.
                        if (data.getLevel() < maxLevel) {
                            addRegionTitle(data);
                            getDataByPid(data.getCode());
                        }else if(data.getLevel() == maxLevel){
                            regionBeanSelect = data;
                            // Ancestors come from the breadcrumb map values, whose order is
                            // arbitrary, hence the sort that follows.
                            for(RegionBean bean:inflatViews.values()){
                                regionBeenSelList.add(bean);
                            }
                            if(regionBeenSelList.size()>0){
                                Collections.sort(regionBeenSelList,new RegionLevelComparator());
                            }
                            // Appended after sorting so the picked region stays last in the list.
                            regionBeenSelList.add(regionBeanSelect);
                            // Waits 200 ms, then confirms on the main thread. The timer sits in
                            // mCompositeDisposable, so onDestroy cancels it if the screen goes
                            // away first.
                            mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS).
                                    compose(RxJavaUtil.<Long>transformerToMain())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            titleRightTv.callOnClick();
                                        }
                                    }));

                        }
                    }
                });

                // Holders are recycled, so the check mark is set from the model flag on every
                // bind.
                if (data.isSelected()) {
                    imgSelect.setSelected(true);
                } else {
                    imgSelect.setSelected(false);
                }

                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only regions at maxLevel can be checked. Checking one clears the
                        // selected flag on every other row of the current list and marks this one.
                        if(data.getLevel() != maxLevel){
                            return;
                        }
                        // Unchecking only redraws the list. The result lists and the timer are
                        // touched only when the row ends up checked.
                        imgSelect.setSelected(!imgSelect.isSelected());
                        if (imgSelect.isSelected()) {
                            regionBeanSelect = data;
                            // Clears every other checked row in the current list, so at most one
                            // stays selected.
                            for (int i = 0; i < regionBeanList.size(); i++) {
                                if (regionBeanList.get(i).isSelected()) {
                                    regionBeanList.get(i).setSelected(false);
                                }
                            }
                            data.setSelected(true);
                        }
                        // Redraws all rows so rows unchecked in the loop above lose their mark.
                        notifyDataSetChanged();
                        if(imgSelect.isSelected()){
                            regionBeenSelList.addAll(inflatViews.values());
                            Collections.sort(regionBeenSelList,new RegionLevelComparator());
                            regionBeenSelList.add(regionBeanSelect);
                            mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS).
                                    compose(RxJavaUtil.<Long>transformerToMain())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            titleRightTv.callOnClick();
                                        }
                                    }));
                        }
                    }
                });
            }
        }).setDatas(regionBeanList);
        recyclerOrganiza.setAdapter(simpleAdapter);
    }

    public void addRegionTitle(final RegionBean bean) {
        if (organizaNameParent != null) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.item_organiza_title_layout, null);
            // Fixed 40 dp row height, converted to pixels for this screen's density.
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40)));
            View topLine = inflate.findViewById(R.id.top_line);
            ImageView circleCenter = inflate.findViewById(R.id.circle_center);
            View bottomLine = inflate.findViewById(R.id.bottom_line);
            TextView textView = inflate.findViewById(R.id.name_organi_title);
            textView.setText(bean.getName());
            // The newest entry has no line below it, and the first entry has no line above it.
            // With trail A then B, A's bottom line and B's top line show, while B's bottom line
            // stays hidden.
            bottomLine.setVisibility(View.INVISIBLE);
            if (inflatViews.size() == 0) {
                topLine.setVisibility(View.INVISIBLE);
            }

            // Turns connector lines back on for all earlier entries. Entry 0 keeps its top line
            // hidden.
            if (titleViews.size() != 0) {
                for (int i = 0; i < titleViews.size(); i++) {
                    if (i == 0) {
                        titleViews.get(i).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                    } else {
                        titleViews.get(i).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                        titleViews.get(i).findViewById(R.id.top_line).setVisibility(View.VISIBLE);
                    }
                }
            }
            organizaNameParent.addView(inflate);
            // Registered in both the map and the list, so the click and back handlers can find and
            // remove it.
            inflatViews.put(inflate, bean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Region read before trimming. The clicked entry itself stays in the trail.
                    final RegionBean regionBean = inflatViews.get(inflate);
                    // Drop every title after the clicked one from the layout and the map
                    int startIndex = titleViews.indexOf(inflate);
                    while (true) {
                        startIndex++;
                        if (startIndex >= titleViews.size()) {
                            break;
                        }
                        if (startIndex < titleViews.size()) {
                            organizaNameParent.removeView(titleViews.get(startIndex));
                            inflatViews.remove(titleViews.get(startIndex));
                        }
                    }

                    // Drops the same trailing entries from titleViews, leaving A, B in the
                    // example. B is now last, so its bottom line is hidden and B's children are
                    // reloaded.
                    int endIndex = titleViews.indexOf(inflate);
                    while (endIndex + 1 < titleViews.size()) {
                        titleViews.remove(endIndex + 1);
                    }
                    inflate.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                    if(regionBean != null){
                        getDataByPid(regionBean.getCode());
                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // Back pops one breadcrumb before leaving the screen. Trail A, B reloads A's children.
        // Trail A alone reloads the root list. An empty trail closes the activity.
        if (inflatViews.size() != 0 && titleViews.size() != 0) {
            View lastTitle = titleViews.get(titleViews.size() - 1);
            organizaNameParent.removeView(lastTitle);
            inflatViews.remove(lastTitle);
            titleViews.remove(lastTitle);
            if (titleViews.size() > 0) {
                lastTitle = titleViews.get(titleViews.size() - 1);
                RegionBean lastRegionBean = inflatViews.get(lastTitle);
                // The new last entry loses its bottom line, matching the state it had when it was
                // newest.
                lastTitle.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                getDataByPid(lastRegionBean.getCode());
            }else{
                getDataByPid(rootRegionCode);
            }

        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops references to breadcrumb views and picked regions held by this activity.
        inflatViews.clear();
        regionBeenSelList.clear();
        // Disposing cancels any pending region request and confirm timer, so neither touches views
        // after destruction.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private void getDataByPid(String pid) {
        // Created lazily because the first call comes from onViewCreated.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Example: tapping A then B quickly sends requests 1 and 2. A's late answer carries 1
        // while the field holds 2, so it is ignored.
        final int requestSeq = ++mRequestSeq;
        mCompositeDisposable.add(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(RegionApi.class)
                .getRegionByPid(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // The Gson tree is re-parsed with org.json to read "status", then the
                        // "data" string is mapped to RegionBean with fastjson.
                        JSONObject object = new JSONObject(jsonObject.toString());
                        // Matches "ok" in any letter case. Any other status is treated as a
                        // failure.
                        if ("ok".equalsIgnoreCase(object.getString("status"))) {
                            List<RegionBean> regionBeanList = com.alibaba.fastjson.JSONObject.parseArray(object.getString("data"), RegionBean.class);
                            RegionSelectActivity.this.regionBeanList = regionBeanList;
                            simpleAdapter.setDatas(regionBeanList);
                        } else {
                            // In RxJava 2, an exception thrown in the success consumer reaches the
                            // error consumer below, so the server message is shown as a toast.
                            throw new Exception(object.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network, parse and status failures all end here. The list keeps whatever
                        // it held, which is empty after a row tap.
                        ToastUtil.showMsgInCenterLong(mContext,throwable.getMessage());
                    }
                }));
    }
}
