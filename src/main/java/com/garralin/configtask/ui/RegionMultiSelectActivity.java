/*
 * Lets the user walk a region tree fetched from the server one level at a time and pick regions at
 * maxLevel. The breadcrumb in organizaNameParent records the path: inflatViews maps each title
 * view to its region and titleViews keeps the same views in order, so both must change together.
 * Tapping a region below maxLevel adds a title and loads its children; tapping a title or pressing
 * back trims the breadcrumb and reloads that level. getDataByPid fetches the list through
 * ConfigApi and numbers each request, so only the newest response replaces regionBeanList.
 * Confirming returns the chosen regions of the current list under "regionList" with RESULT_OK.
 */
package com.garralin.configtask.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.configtask.R;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleAdapter;
import com.garralin.configtasklib.config.adapter.base.GwHolder;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.SimpleActivity;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：组织选择页面,单选和多选,通过接口获取
 */

public class RegionMultiSelectActivity extends SimpleActivity {

    /**
     * Intent extra keys read in onViewCreated; when MAX_LEVEL is absent the limit is 5.
     */
    public static final String MAX_LEVEL = "maxLevel";
    public static final String BIZ_ID = "bizId";
    public static final String ROOT_REGION = "rootRegion";
    public static final String ROOT_REGION_CODE = "rootRegionCode";
    public static final String SINGLE_CHOICE = "singleChoice";
    private View titleBack;
    private TextView titleTv;
    private TextView titleRightTv;
    private RecyclerView recyclerOrganiza;
    private LinearLayout organizaNameParent;
    private BaseSimpleAdapter simpleAdapter;
    /**
     * Hashtable allows no null keys or values, so a title is only stored with a non-null region.
     */
    private Map<View, RegionEntity> inflatViews = new Hashtable<>();
    private List<View> titleViews = new ArrayList<>();
    /**
     * The list shown on screen. Selection lives in its entities' chosen flags, so flags set at one
     * level are lost when another level's list replaces it.
     */
    private List<RegionEntity> regionBeanList = new ArrayList<>();
    private int maxLevel;
    private RegionEntity rootRegion;
    /**
     * Parent code used when no root region is passed; a present but empty extra falls through to
     * the "-1" branch below.
     */
    private String rootRegionCode = "-1";
    private String bizId;
    private boolean singleChoice;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Raised for every request; a response tagged with an older number is dropped.
     */
    private int mRequestSeq;
    private static final int GET_REGION_SUCCESS = 1;
    private static final int GET_REGION_FAIL = 2;

    @Override
    protected int getLayout() {
        return R.layout.activity_organiza_select;
    }

    @Override
    protected void onViewCreated() {
        Intent intent = getIntent();
        maxLevel = intent.getIntExtra(MAX_LEVEL, 5);
        rootRegion = (RegionEntity) intent.getSerializableExtra(ROOT_REGION);
        bizId = intent.getStringExtra(BIZ_ID);
        if (intent.hasExtra(ROOT_REGION_CODE)) {
            rootRegionCode = intent.getStringExtra(ROOT_REGION_CODE);
        }
        if (intent.hasExtra(SINGLE_CHOICE)) {
            singleChoice = intent.getBooleanExtra(SINGLE_CHOICE, false);
        }
        initView();
        // A passed root with a code gets a breadcrumb title. Otherwise a root holding only a code
        // is built without a title; for example, with no extras, rootRegionCode stays "-1" and the
        // children of "-1" are loaded.
        if (rootRegion != null && !TextUtils.isEmpty(rootRegion.getCode())) {
            addRegionTitle(rootRegion);
            getDataByPid(rootRegion.getCode(), bizId);
        }else {
            if (!TextUtils.isEmpty(rootRegionCode)) {
                rootRegion = new RegionEntity();
                rootRegion.setCode(rootRegionCode);
                getDataByPid(rootRegionCode, bizId);
            }else {
                rootRegion = new RegionEntity();
                rootRegion.setCode("-1");
                getDataByPid("-1", bizId);
            }
        }

    }

    private void initView() {
        titleBack = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setVisibility(View.GONE);
        titleRightTv = findViewById(R.id.title_right_tv);
        // In single-choice mode the confirm button is hidden, and ticking a region triggers it
        // through callOnClick instead.
        if (singleChoice) {
            titleRightTv.setVisibility(View.GONE);
        }else {
            titleRightTv.setVisibility(View.VISIBLE);
        }
        titleRightTv.setText("确定");
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the current list is scanned, so picks made at a level that has since been
                // replaced are not returned.
                List<RegionEntity> data = new ArrayList<>();
                for (RegionEntity regionBean : regionBeanList) {
                    if (regionBean.isChosen()) {
                        data.add(regionBean);
                    }
                }
                // With nothing chosen the screen stays open and a toast asks the user to finish
                // choosing.
                if (data.size() > 0) {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("regionList", (Serializable) data);
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }else {
                    ToastUtil.showMsgInCenterLong(mContext, "请选择完毕后确定");
                }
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
        simpleAdapter = new BaseSimpleAdapter<RegionEntity>() {
            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_organiza_select_layout;
            }

            @Override
            protected void bindData(GwHolder holder, final RegionEntity data, final int postion) {
                final ImageView imgSelect = holder.getView(R.id.img_select);
                // Only regions exactly at maxLevel show the tick icon, so only they can be
                // selected.
                if (data.getLevel() == maxLevel) {
                    imgSelect.setVisibility(View.VISIBLE);
                }else {
                    imgSelect.setVisibility(View.GONE);
                }
                TextView nameTv = holder.getView(R.id.tv_name);
                nameTv.setText(data.getName());
                nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the list before the request empties the screen while the child
                        // level loads, and the new title is added before the fetch.
                        if (data.getLevel() < maxLevel) {
                            regionBeanList.clear();
                            simpleAdapter.setDatas(regionBeanList);
                            addRegionTitle(data);
                            getDataByPid(data.getCode(), bizId);
                        }else if(data.getLevel() == maxLevel){

                        }
                    }
                });

                // Holders are reused, so the icon state is set from the entity on every bind.
                imgSelect.setSelected(data.isChosen());
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getLevel() == maxLevel) {
                            // Toggles the entity's flag. In single-choice mode the tap then runs
                            // the confirm handler at once, returning every chosen entry of the
                            // current list, or a toast if the tap cleared the only one.
                            data.setChosen(!data.isChosen());
                            imgSelect.setSelected(data.isChosen());
                            notifyItemChanged(postion);
                            if (singleChoice) {
                                titleRightTv.callOnClick();
                            }
                        }else {

                        }
                    }
                });
            }
        };
        simpleAdapter.setDatas(regionBeanList);
        recyclerOrganiza.setAdapter(simpleAdapter);
    }

    /**
     * Appends a breadcrumb title and redraws the connector lines. The new title's bottom line is
     * hidden because it is last, and the first title's top line is hidden. When adding a third
     * title, title 0 shows its bottom line, title 1 shows both lines and title 2 shows only its
     * top line.
     */
    public void addRegionTitle(RegionEntity bean) {

        if (organizaNameParent != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_organiza_title_layout, null);
            // Each title row is 40dp high, converted to pixels for this device.
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40)));

            View topLine = inflate.findViewById(R.id.top_line);
            ImageView circleCenter = inflate.findViewById(R.id.circle_center);
            View bottomLine = inflate.findViewById(R.id.bottom_line);

            TextView name = inflate.findViewById(R.id.name_organi_title);
            name.setText(bean.getName());
            bottomLine.setVisibility(View.INVISIBLE);
            // An empty map means this is the first title.
            if (inflatViews.size() == 0) {
                topLine.setVisibility(View.INVISIBLE);
            }

            if (titleViews.size() == 0) {

            }else {
                for (int i = 0; i < titleViews.size(); i++) {
                    if (i == 0) {
                        View view1 =  titleViews.get(i).findViewById(R.id.bottom_line);
                        view1.setVisibility(View.VISIBLE);
                    }else {
                        titleViews.get(i).findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                        titleViews.get(i).findViewById(R.id.top_line).setVisibility(View.VISIBLE);
                    }
                }
            }

            organizaNameParent.addView(inflate);
            inflatViews.put(inflate, bean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking title A in A, B, C removes B and C from the layout and the map,
                    // trims titleViews to A, hides A's bottom line because A is now last, and
                    // reloads A's children.
                    RegionEntity regionBean = inflatViews.get(inflate);
                    int indexOf = titleViews.indexOf(inflate);
                    // titleViews is not changed inside this loop, so the indices stay valid; the
                    // list is trimmed afterwards.
                    for (int i = indexOf + 1; i < titleViews.size(); i++) {
                        if (i < titleViews.size()) {
                            organizaNameParent.removeView(titleViews.get(i));
                            inflatViews.remove(titleViews.get(i));
                        }
                    }
                    int indexOf1 = titleViews.indexOf(inflate);
                    // drop every title after the clicked one, from the end
                    while (titleViews.size() > indexOf1 + 1) {
                        titleViews.remove(titleViews.size() - 1);
                    }

                    inflate.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                    // A title missing from the map triggers no reload.
                    if (regionBean != null) {
                        getDataByPid(regionBean.getCode(), bizId);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (inflatViews.size() == 0 || titleViews.size() == 0) {
            super.onBackPressed();
        }else {
            View view = titleViews.get(titleViews.size() - 1);
            organizaNameParent.removeView(view);
            inflatViews.remove(view);
            titleViews.remove(view);

            if (titleViews.size() > 0) {
                View view1 = titleViews.get(titleViews.size() - 1);
                RegionEntity regionBean = inflatViews.get(view1);
                view1.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                getDataByPid(regionBean.getCode(), bizId);
            }else {
                if (rootRegion != null && !TextUtils.isEmpty(rootRegion.getCode())) {
                    getDataByPid(rootRegion.getCode(), bizId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inflatViews != null) {
            inflatViews.clear();
        }
        if (regionBeanList != null) {
            regionBeanList.clear();
        }
        // A disposed CompositeDisposable also disposes anything added to it later, so a request
        // whose thread is still running is cancelled as soon as it is added.
        if (mCompositeDisposable!=null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * 获取pid下节点列表的方法
     */
    private void getDataByPid(String regionCode, String productId) {
        // The number is taken before clear() disposes the earlier subscriptions; clear(), unlike
        // dispose(), leaves the composite usable for this request.
        final int requestSeq = ++mRequestSeq;
        mCompositeDisposable.clear();
        // The connectivity check and the request setup run on a new thread; the response is
        // handled on the main thread through observeOn.
        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean connectInternet = NetworkUtils.isConnectInternet(mContext);
                if (!connectInternet) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }
                Observable<JsonObject> observable;
                // An empty or null product id uses the one-argument getRegionByPid; otherwise
                // bizId is sent as the product id.
                if (TextUtils.isEmpty(productId)) {
                    observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class).getRegionByPid(regionCode);
                }else {
                    observable = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ConfigApi.class).getRegionByPid(regionCode, productId);
                }

                mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                // Drops a response that was already queued before a newer request
                                // started. If a region tap takes number 3 and a title tap then
                                // takes 4, a late reply for 3 is ignored.
                                if (requestSeq != mRequestSeq) {
                                    return;
                                }
                                JSONObject json = new JSONObject(jsonObject.toString());
                                // A status of "ok", in any case, parses the "data" string into
                                // RegionEntity objects that replace the list. Any other status
                                // throws with the server's message, which RxJava routes to the
                                // error consumer below.
                                if("ok".equalsIgnoreCase(json.getString("status"))){
                                    String data = json.getString("data");
                                    regionBeanList = com.alibaba.fastjson.JSONObject.parseArray(data, RegionEntity.class);
                                    simpleAdapter.setDatas(regionBeanList);
                                }else{
                                    throw new Exception(json.getString("message"));
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network errors, parse errors and non-ok statuses all end here as
                                // a centred toast of the message.
                                ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                            }
                        }));
            }
        }).start();
    }
}
