/*
 * Lets the user walk down a region hierarchy loaded from the server and return one chosen region
 * together with the regions above it. onViewCreated reads the intent extras, builds the list and a
 * breadcrumb column, then loads the children of the root code. Tapping a name adds a breadcrumb
 * and loads that region's children. Tapping a breadcrumb or pressing Back removes the breadcrumbs
 * after it and reloads. Breadcrumbs live in both inflatViews and titleViews, which every path
 * updates together, and mRequestSeq makes sure only the newest response fills the list.
 */
package com.garralin.landprotect_cq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.api.RegionApi;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.landprotect_cq.bean.RegionLevelComparator;
import com.google.gson.JsonObject;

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

import org.json.JSONObject;

public class RegionAcrossSelectActivity extends SimpleActivity {

    private View titleBack;
    private TextView titleTv;
    private TextView titleRightTv;
    private LinearLayout organizaNameParent;
    private RecyclerView recyclerOrganiza;

    /**
     * Maps each breadcrumb view to its region; Hashtable values come back in no set order, which
     * is why confirm sorts them.
     */
    private Map<View, RegionBean> inflatViews = new Hashtable<>();
    /**
     * Breadcrumb views in display order, outermost first; a view's index here decides what a
     * breadcrumb tap removes.
     */
    private List<View> titleViews = new ArrayList<>();

    private StringBuffer strErr = new StringBuffer();
    private List<RegionBean> regionBeanList = new ArrayList<>();
    /**
     * Filled only on confirm: the breadcrumb regions in comparator order, then the chosen region
     * last.
     */
    private List<RegionBean> regionBeenSelList = new ArrayList<>();
    /**
     * Parent code used for the first load and when Back removes the last breadcrumb, unless the
     * intent supplies rootRegionCode.
     */
    private String rootRegionCode = "-1";
    private BaseSimpleAdapter<RegionBean> simpleAdapter;

    private CompositeDisposable mCompositeDisposable;
    /**
     * Raised on every request; a response whose captured number differs is dropped, so a slow
     * older reply cannot overwrite a newer list.
     */
    private int mRequestSeq;

    private boolean needCross;//是否需要跨级选择
    private int maxLevel ;//最大级别

    @Override
    protected int getLayout() {
        return R.layout.activity_organiza_select;
    }

    @Override
    protected void onViewCreated() {
        Intent intent = getIntent();
        // Defaults to 1; names whose level is not below this cannot be opened (see the name click
        // handler).
        maxLevel = intent.getIntExtra("maxLevel",1);
        if (intent.hasExtra("rootRegionCode")){
            rootRegionCode = intent.getStringExtra("rootRegionCode");
        }
        if (intent.hasExtra("needCross")){
            needCross = intent.getBooleanExtra("needCross",false);
        }
        initView();
        getDataByPid(rootRegionCode);
    }

    /**
     * The single current choice; set when a row's check turns on, cleared only when that same row
     * turns off.
     */
    private RegionBean regionBeanSelect;
    private void initView(){
        titleBack = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(View.GONE);
        titleRightTv = findViewById(R.id.title_right_tv);
        // The confirm button shows only in cross-level mode; in single mode a check tap confirms
        // at once.
        if (needCross) {
            titleRightTv.setVisibility(View.VISIBLE);
        }else{
            titleRightTv.setVisibility(View.GONE);
        }
        titleRightTv.setText("确定");
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice the activity finishes without setResult, so the caller gets no
                // region.
                if (regionBeanSelect != null){
                    // Example: breadcrumbs for two ancestors plus a chosen child give a
                    // three-entry regionList, ancestors first in comparator order and the child
                    // last.
                    regionBeenSelList.addAll(inflatViews.values());
                    if (regionBeenSelList.size() >0) {
                        Collections.sort(regionBeenSelList, new RegionLevelComparator());
                    }
                    regionBeenSelList.add(regionBeanSelect);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("region",regionBeanSelect);
                    bundle.putSerializable("regionList",(Serializable) regionBeenSelList);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                }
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
        recyclerOrganiza.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        simpleAdapter = new BaseSimpleAdapter<RegionBean>() {
            @Override
            protected int getLayout(int type) {
                return R.layout.item_organiza_select_layout;
            }

            @Override
            protected void bindData(GwHolder holder, final RegionBean data, final int position) {
                ImageView selectImg = holder.getView(R.id.img_select);
                selectImg.setVisibility(View.VISIBLE);
                TextView nameTv = holder.getView(R.id.tv_name);
                nameTv.setText(data.getName());
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with maxLevel 3, level 1 and 2 names open their children while
                        // a level-3 name does nothing; the list is emptied first so old rows do
                        // not show while the request runs.
                        if (data.getLevel() < maxLevel) {
                            regionBeanList.clear();
                            simpleAdapter.notifyDataSetChanged();
                            addRegionTitle(data);
                            getDataByPid(data.getCode());
                        }
                    }
                });

                selectImg.setSelected(data.isSelected());

                selectImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles this row's own flag; selection lives on the RegionBean, so it
                        // persists until the list is replaced by a new load.
                        data.setSelected(!data.isSelected());

                        if (data.isSelected()) {
                            regionBeanSelect = data;
                            // Clears every other row, matched by code, so at most one row in the
                            // current list shows as selected; this needs a full refresh, while
                            // unchecking touches only this row.
                            for(int i=0;i<regionBeanList.size();i++){
                                if (!regionBeanList.get(i).getCode().equals(data.getCode())){
                                    regionBeanList.get(i).setSelected(false);
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            if (regionBeanSelect == data) {
                                regionBeanSelect = null;
                            }
                            notifyItemChanged(position);
                        }
                        //单选时，点击选中后直接退出
                        if(!needCross) {
                            // This also runs after an uncheck, and then regionBeanSelect is null,
                            // so the screen closes without a result.
                            titleRightTv.callOnClick();
                        }
                    }
                });
            }

        };
        simpleAdapter.setDatas(regionBeanList);
        recyclerOrganiza.setAdapter(simpleAdapter);


    }

    /**
     * Appends a breadcrumb for regionBean and redraws the connector lines: the newest breadcrumb
     * never shows a bottom line, and the first one has no top line.
     */
    public void addRegionTitle(final RegionBean regionBean){
        if (organizaNameParent != null) {
            final View inflate = LayoutInflater.from(this).inflate(R.layout.item_organiza_title_layout, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,40)));
            View topLine = inflate.findViewById(R.id.top_line);
            ImageView circleCenter = inflate.findViewById(R.id.circle_center);
            View bottomLine = inflate.findViewById(R.id.bottom_line);
            TextView nameTv = inflate.findViewById(R.id.name_organi_title);
            nameTv.setText(regionBean.getName());

            bottomLine.setVisibility(View.INVISIBLE);
            // An empty map means this is the first breadcrumb, so there is nothing above it to
            // connect to.
            if(inflatViews.size() == 0) {
                topLine.setVisibility(View.INVISIBLE);
            }
            if (titleViews.size() != 0) {
                // Earlier breadcrumbs get their bottom line back, and all but the first also get a
                // top line, so the connector runs down to the new last one.
                for (int i = 0; i < titleViews.size(); i++) {
                    if ( i == 0) {
                        View view = titleViews.get(i);
                        View bline = view.findViewById(R.id.bottom_line);
                        bline.setVisibility(View.VISIBLE);
                    }else{
                        View view = titleViews.get(i);
                        View bline = view.findViewById(R.id.bottom_line);
                        bline.setVisibility(View.VISIBLE);
                        View tline = view.findViewById(R.id.top_line);
                        tline.setVisibility(View.VISIBLE);
                    }
                }
            }
            organizaNameParent.addView(inflate);
            inflatViews.put(inflate,regionBean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with breadcrumbs A, B, C, tapping A gives index 0; the loop removes
                    // B and C from the layout and the map, the next loop trims titleViews to just
                    // A, A's bottom line is hidden, and A's children are reloaded.
                    final RegionBean beanInflate = inflatViews.get(inflate);
                    int index = titleViews.indexOf(inflate);
                    for(int i=++index;i<titleViews.size();i++){
                        if (i < titleViews.size()){
                            organizaNameParent.removeView(titleViews.get(i));
                            inflatViews.remove(titleViews.get(i));
                        }
                    }
                    // Index is read again because ++index above moved it past the tapped view.
                    index = titleViews.indexOf(inflate);
                    // remove from the end so that no following title is skipped
                    for (int i = titleViews.size() - 1; i > index; i--){
                        titleViews.remove(i);
                    }
                    final View bline = inflate.findViewById(R.id.bottom_line);
                    bline.setVisibility(View.INVISIBLE);
                    if(beanInflate != null) {
                        getDataByPid(beanInflate.getCode());
                    }
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when no breadcrumbs remain; otherwise it removes the last
        // one and goes up a level.
        if (inflatViews.size() == 0 || titleViews.size() ==0){
            super.onBackPressed();
        }else{
            View inflate = titleViews.get(titleViews.size()-1);
            organizaNameParent.removeView(inflate);
            inflatViews.remove(inflate);
            titleViews.remove(inflate);
            if (titleViews.size() > 0){
                View lastTitle = titleViews.get(titleViews.size()-1);
                RegionBean regionBean = inflatViews.get(lastTitle);
                View bline = lastTitle.findViewById(R.id.bottom_line);
                // The new last breadcrumb loses its bottom line, then its children are loaded.
                bline.setVisibility(View.INVISIBLE);
                getDataByPid(regionBean.getCode());
            }else{
                // With no breadcrumbs left the list returns to the root level.
                getDataByPid(rootRegionCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        inflatViews.clear();
        regionBeenSelList.clear();
        // Disposing pending requests keeps their callbacks from touching the destroyed activity.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }

    private void getDataByPid(String pid){
        // When offline no request is made and the list keeps its current rows, which can be empty
        // right after a name tap.
        if(!ConnectUtil.isNetworkConnected(this)){
            ToastUtil.showMsg(mContext,"当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        if (mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        // Each call captures its own number so the callback can tell whether it is still the
        // latest request.
        final int requestSeq = ++mRequestSeq;
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(RegionApi.class)
                .getRegionByPid(pid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // A newer request has started since this one, so this result is ignored.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        JSONObject result = new JSONObject(jsonObject.toString());
                        // The status is compared case-insensitively; on "ok" the data array is
                        // parsed into a new list that replaces regionBeanList, so later selection
                        // loops work on the new rows.
                        if("ok".equalsIgnoreCase(result.getString("status"))){
                            regionBeanList = com.alibaba.fastjson.JSONObject.parseArray(result.getString("data"), RegionBean.class);
                            if (simpleAdapter != null){
                                simpleAdapter.setDatas(regionBeanList);
                            }
                        }else{
                            // An exception thrown in the success consumer is sent by RxJava to the
                            // error consumer below, so the server message ends up in the toast.
                            throw new Exception(result.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures and server "not ok" messages both end here as a long
                        // centred toast; the list is left unchanged.
                        ToastUtil.showMsgInCenterLong(mContext,throwable.getMessage());
                    }
                }));

    }
}
