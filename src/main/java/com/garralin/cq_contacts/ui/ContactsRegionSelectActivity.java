/*
 * Lets the user pick one administrative region by drilling through a server-side hierarchy, then
 * returns it to the caller as the "region" extra. On start, the intent supplies maxLevel,
 * rootRegionCode and selectedRegionCode, and getSelectedAppRegionData loads both the breadcrumb
 * path (treeList) and the visible list (showList). The RecyclerView shows regionBeanList; tapping
 * a name drills into children through getDataByPid, which adds a breadcrumb title only when
 * children come back. Breadcrumb rows are tracked twice, in titleViews for order and in
 * inflatViews for their regions, and each navigation step updates both together. Turning on a
 * select icon records the region and, after a short delay, clicks the hidden confirm text to
 * finish.
 */
package com.garralin.cq_contacts.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.RxJavaUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.api.RegionApi;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.RegionLevelComparator;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 描述:政区选择
 */
public class ContactsRegionSelectActivity extends SimpleActivity {
    private static final int GET_REGION_SUCCESS = 1;
    private static final int GET_REGION_FAIL = 2;

    private View titleBack;
    private TextView titleTv, titleRightTv;
    private View titleView;

    private LinearLayout organizaNameParent;
    private RecyclerView recyclerOrganiza;

    private BaseSimpleAdapter simpleAdapter;

    //可进入的最大层级
    private int maxLevel;
    /**
     * Maps each breadcrumb row view to the region it stands for. A Hashtable keeps no order, so
     * titleViews holds the top-to-bottom order, and the two must always be changed in step.
     */
    private Map<View, RegionBean> inflatViews = new Hashtable<>();
    private List<View> titleViews = new ArrayList<>();
    /**
     * Rows shown in the list. The field is reassigned to lists parsed from responses, so each time
     * the adapter is handed the new list through setDatas rather than relying on this reference.
     */
    private List<RegionBean> regionBeanList = new ArrayList<>();

    /**
     * Path built on selection: the breadcrumb regions sorted by level, followed by the chosen
     * region.
     */
    private List<RegionBean> regionBeenSelList = new ArrayList<>();
    private List<RegionBean> regionBeenShowList = new ArrayList<>();
    private List<RegionBean> regionBeenTreeList = new ArrayList<>();

    /**
     * Region put into the result as the "region" extra when the confirm handler runs; null until a
     * select icon is turned on.
     */
    private RegionBean regionBeanSelect;
    /**
     * Holds the pending network requests. Whichever request method runs first creates it, and
     * onDestroy disposes it.
     */
    private CompositeDisposable mCompositeDisposable;

    //已经选中的政区编码
    private String selectedRegionCode;
    //根政区Code
    private String rootRegionCode = "-1";
    //是否隐藏导航栏
    private boolean hideNavBar = false;


    /**
     * Draws content behind a transparent status bar. On API 23 and above the status bar icons are
     * switched to dark. On API 26 and above the navigation bar icons are darkened too, but only
     * when hideNavBar is set, which also lays content behind the navigation bar and makes that bar
     * transparent.
     */
    @Override
    protected void initWindowSetting() {
        super.initWindowSetting();
        if (hideNavBar) {
            // The translucent flags must be cleared, otherwise the colours set through
            // setStatusBarColor and setNavigationBarColor below do not show.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hideNavBar) {
                //状态栏和导航栏字体图标为深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                //状态栏字体和图标为深色
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hideNavBar) {
                //状态栏字体和图标为深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            if (hideNavBar) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        // Without this flag the window ignores the status and navigation bar colours set below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (hideNavBar) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contacts_organiza_select;
    }

    /**
     * Reads the intent extras before initView and the first request so that both see them.
     * maxLevel falls back to 1 when absent, rootRegionCode keeps "-1" unless supplied, and
     * selectedRegionCode stays null if not passed and is sent as it is to getSelectedAppRegion.
     */
    @Override
    protected void onViewCreated() {
        Intent intent = getIntent();
        maxLevel = intent.getIntExtra("maxLevel", 1);
        if (intent.hasExtra("rootRegionCode")) {
            rootRegionCode = intent.getStringExtra("rootRegionCode");
        }
        if (intent.hasExtra("selectedRegionCode")) {
            selectedRegionCode = intent.getStringExtra("selectedRegionCode");
        }
        initView();
        getSelectedAppRegionData();
    }

    private void initView() {
        titleBack = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("政区选择");
        // Confirm action. It is hidden and is triggered from code by setRegionBeanSelList rather
        // than tapped.
        titleRightTv = (TextView) findViewById(R.id.title_right_tv);//确定
        titleRightTv.setVisibility(View.GONE);
        titleRightTv.setText("确定");
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle args = new Bundle();
                args.putSerializable("region", regionBeanSelect);
                intent.putExtras(args);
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
        // Each row binds a name that drills down and a selection icon that picks the region.
        simpleAdapter = new BaseSimpleAdapter<RegionBean>() {

            @Override
            protected int getLayout(int viewType) {
                return R.layout.item_contacts_organiza_select_layout;
            }

            @Override
            protected void bindData(GwHolder holder, final RegionBean data, int postion) {
                final ImageView imgSelect = holder.getView(R.id.img_select);
                TextView view = holder.getView(R.id.tv_name);
                view.setText(data.getName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drill-down is limited by level. With maxLevel 3, a level 2 row loads its
                        // children, while a level 3 row ignores the tap. Passing data makes
                        // getDataByPid add this row as a breadcrumb title if children come back.
                        if (data.getLevel() < maxLevel) {
                            //继续进入下一层
                            getDataByPid(data.getCode(), data);
                        }
                    }
                });
                // On every bind, the icon state comes only from selectedRegionCode, so a row shows
                // as selected when its code matches the code passed in the intent.
                if (!TextUtils.isEmpty(selectedRegionCode) && selectedRegionCode.equals(data.getCode())) {
                    imgSelect.setSelected(true);
                } else {
                    imgSelect.setSelected(false);
                }
                imgSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle happens on the view itself. notifyDataSetChanged below only
                        // queues a rebind, so the isSelected checks that follow still see the
                        // toggled value.
                        imgSelect.setSelected(!imgSelect.isSelected());
                        if (imgSelect.isSelected()) {
                            regionBeanSelect = data;
                            //同一层级最多只能选择一个
                            for (int i = 0; i < regionBeanList.size(); i++) {
                                if (regionBeanList.get(i).isSelected()) {
                                    regionBeanList.get(i).setSelected(false);
                                }
                            }
                        }
                        notifyDataSetChanged();
                        if (imgSelect.isSelected()) {
                            // Only turning an icon on leads to returning a result; turning it off
                            // just refreshes the list.
                            setRegionBeanSelList(data);
                        }
                    }
                });
            }
        };
        simpleAdapter.setDatas(regionBeanList);
        recyclerOrganiza.setAdapter(simpleAdapter);
    }

    /**
     * Builds the path for the chosen region, then finishes through the confirm handler. The
     * breadcrumb regions come out of the Hashtable in no set order, so they are sorted with
     * RegionLevelComparator before the chosen region is appended last.
     */
    private void setRegionBeanSelList(RegionBean data) {
        regionBeanSelect = data;
        regionBeenSelList.addAll(inflatViews.values());
        if (regionBeenSelList.size() > 0) {
            Collections.sort(regionBeenSelList, new RegionLevelComparator());
        }
        regionBeenSelList.add(regionBeanSelect);
        //确定回调
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtil.<Long>transformerToMain())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the main thread through transformerToMain, about 200 ms after
                        // the tap, and sends the result and closes the screen through the confirm
                        // listener.
                        titleRightTv.callOnClick();
                    }
                });
    }

    /**
     * 新增标题布局
     *
     * @param bean
     */
    public void addRegionTitle(RegionBean bean) {
        // Appends one 40dp breadcrumb row for bean. The new row hides its bottom connector, and
        // also its top connector when it is the first row. Every existing row gets its bottom
        // connector shown and, except the first, its top connector, so the lines join each row to
        // its neighbours.
        if (organizaNameParent != null) {

            LayoutInflater inflater = LayoutInflater.from(this);
            final View inflate = inflater.inflate(R.layout.item_organiza_title_layout, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40)));
            View top_line = inflate.findViewById(R.id.top_line);
            ImageView circle_center = inflate.findViewById(R.id.circle_center);
            View bottom_line = inflate.findViewById(R.id.bottom_line);
            TextView name_organi_title = inflate.findViewById(R.id.name_organi_title);
            name_organi_title.setText(bean.getName());
            bottom_line.setVisibility(View.INVISIBLE);
            if (inflatViews.size() == 0) {
                top_line.setVisibility(View.INVISIBLE);
            }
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
            // Both collections gain the row here. The removal paths below, in backToTop and in
            // onBackPressed remove from both.
            inflatViews.put(inflate, bean);
            titleViews.add(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row is handled in three cases, depending on how many rows exist.
                    // With a single row, that row is removed and the top level reloads.
                    if (inflatViews.size() == 1 && titleViews.size() == 1) {
                        //只有一层
                        backToTop();
                        return;
                    } else if (inflatViews.size() == 1 && titleViews.size() == 2) {
                        //选中层
                        for (int i = titleViews.indexOf(inflate) + 1; i < titleViews.size(); i++) {
                            if (i < titleViews.size()) {
                                titleViews.remove(i);
                            }
                        }
                        // After titleViews is trimmed, backToTop removes the new last row from the
                        // layout, the map and the list, then reloads from there.
                        backToTop();
                        return;
                    } else {
                        // General case: the tapped row becomes the last one and its children are
                        // reloaded. Later rows are first removed from the layout and the map while
                        // titleViews is still intact, so the indices in the first loop stay valid;
                        // the second loop then trims the list from the end. Example: with rows A,
                        // B, C, D, tapping B removes C and D.
                        RegionBean regionBean = inflatViews.get(inflate);
                        //移除后面层
                        for (int i = titleViews.indexOf(inflate) + 1; i < titleViews.size(); i++) {
                            if (i < titleViews.size()) {
                                organizaNameParent.removeView(titleViews.get(i));
                                inflatViews.remove(titleViews.get(i));
                            }
                        }
                        for (int i = titleViews.size() - 1; i > titleViews.indexOf(inflate); i--) {
                            titleViews.remove(i);
                        }
                        // The tapped row is now last, so its connector to a following row is
                        // hidden.
                        inflate.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                        if (regionBean != null) {
                            // Passing null data makes the response replace the list without adding
                            // another title.
                            getDataByPid(regionBean.getCode(), null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Pops the last breadcrumb row and does nothing when there are no rows. If rows remain, the
     * children of the new last row are reloaded. If none remain, users whose CommonArgs.USER_LEVER
     * is 5 or 6 get their own root region from getInitData, and all others get the children of
     * rootRegionCode.
     */
    private void backToTop() {
        //回到上一层
        if (inflatViews.size() != 0 && titleViews.size() != 0) {
            View view = titleViews.get(titleViews.size() - 1);
            organizaNameParent.removeView(view);
            inflatViews.remove(view);
            titleViews.remove(view);
            if (titleViews.size() > 0) {
                View lastTitle = titleViews.get(titleViews.size() - 1);
                RegionBean regionBean = inflatViews.get(lastTitle);
                lastTitle.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                getDataByPid(regionBean.getCode(), null);
            } else {
                if (CommonArgs.USER_LEVER != 5 && CommonArgs.USER_LEVER != 6) {
                    getDataByPid(rootRegionCode, null);
                } else {
                    //跨层级的用户，应该重新转到自己的顶层节点
                    getInitData();
                }
            }
        }
    }

    /**
     * Follows the same steps as backToTop, except that with no breadcrumb rows the normal back
     * behaviour runs and the activity closes.
     */
    @Override
    public void onBackPressed() {
        // 处理自己的逻辑
        if (inflatViews.size() == 0 || titleViews.size() == 0) {
            super.onBackPressed();
        } else {
            View view = titleViews.get(titleViews.size() - 1);
            organizaNameParent.removeView(view);
            inflatViews.remove(view);
            titleViews.remove(view);
            if (titleViews.size() > 0) {
                View lastTitle = titleViews.get(titleViews.size() - 1);
                RegionBean regionBean = inflatViews.get(lastTitle);
                lastTitle.findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
                getDataByPid(regionBean.getCode(), null);
            } else {
                if (CommonArgs.USER_LEVER != 5 && CommonArgs.USER_LEVER != 6) {
                    getDataByPid(rootRegionCode, null);
                } else {
                    //跨层级的用户，应该重新转到自己的顶层节点
                    getInitData();
                }
            }
        }
    }

    /**
     * Disposing cancels requests still in flight, so their callbacks no longer touch the views or
     * the adapter after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        inflatViews.clear();
        regionBeenSelList.clear();
        if ((mCompositeDisposable != null) && (!mCompositeDisposable.isDisposed())) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Loads the children of pid. With non-null data (drill-down from a row), the list and
     * breadcrumb change only when at least one child comes back, so tapping a leaf leaves the
     * screen as it is. With null data (breadcrumb or back navigation), the response always
     * replaces the list.
     */
    private void getDataByPid(final String pid, final RegionBean data) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(RegionApi.class)
                .getAppRegionByPid(CommonArgs.ACCESSTOKEN, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(final JsonObject jsonObject) throws Exception {
                                   JSONObject org = new JSONObject(jsonObject.toString());
                                   String status = org.optString("status");
                                   // A status other than "ok", in any letter case, is thrown.
                                   // RxJava routes an exception thrown in the success consumer to
                                   // the error consumer, so the server's message appears as a
                                   // toast.
                                   if (!"ok".equalsIgnoreCase(status)) {
                                       throw new Exception(org.optString("message"));
                                   }
                                   final List<RegionBean> regionBeen = com.alibaba.fastjson.JSONObject.parseArray(org.getString("data"), RegionBean.class);
                                   if (data != null) {
                                       if (regionBeen != null && regionBeen.size() > 0) {
                                           // Clears the previous list object before the field is
                                           // switched to the new one.
                                           regionBeanList.clear();
                                           //进入下一层成功，加入父节点 ---加入标题
                                           addRegionTitle(data);
                                           regionBeanList = regionBeen;
                                           simpleAdapter.setDatas(regionBeanList);
                                       }
                                   } else {
                                       regionBeanList = regionBeen;
                                       simpleAdapter.setDatas(regionBeanList);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network, parsing and status errors all end here as a long
                                // centred toast, and the list keeps its current rows.
                                ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                            }
                        }));
    }

    /**
     * Loads the signed-in user's own root region as a one-row list. backToTop and onBackPressed
     * use it, instead of the rootRegionCode children, when the last breadcrumb is left by users at
     * levels 5 or 6.
     */
    private void getInitData() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(RegionApi.class)
                .getInitRegionByPid(CommonArgs.ACCESSTOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(final JsonObject jsonObject) throws Exception {
                                   JSONObject org = new JSONObject(jsonObject.toString());
                                   String status = org.optString("status");
                                   if (!"ok".equalsIgnoreCase(status)) {
                                       throw new Exception(org.optString("message"));
                                   }
                                   regionBeanList.clear();
                                   //自己的根单位
                                   RegionBean regionBean = com.alibaba.fastjson.JSONObject.parseObject(org.getString("data"), RegionBean.class);
                                   regionBeanList.add(regionBean);
                                   simpleAdapter.setDatas(regionBeanList);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                            }
                        }));
    }

    //初始化数据
    private void getSelectedAppRegionData() {
        // Rebuilds the screen around selectedRegionCode: treeList entries become breadcrumb rows
        // in response order, and showList becomes the list.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(RegionApi.class)
                .getSelectedAppRegion(CommonArgs.ACCESSTOKEN, selectedRegionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(final JsonObject jsonObject) throws Exception {
                                   JSONObject org = new JSONObject(jsonObject.toString());
                                   String status = org.optString("status");
                                   if (!"ok".equalsIgnoreCase(status)) {
                                       throw new Exception(org.optString("message"));
                                   }
                                   regionBeanList.clear();
                                   JSONObject dataObj = org.optJSONObject("data");
                                   if (dataObj != null) {
                                       List<RegionBean> showList = com.alibaba.fastjson.JSONObject.parseArray(dataObj.optString("showList"), RegionBean.class);
                                       List<RegionBean> regionBeanTreeList = com.alibaba.fastjson.JSONObject.parseArray(dataObj.optString("treeList"), RegionBean.class);
                                       // An empty or missing treeList leaves no breadcrumb, so the
                                       // back button closes the screen directly.
                                       if (CollectionUtil.isNotEmpty(regionBeanTreeList)) {
                                           for (RegionBean regionBean : regionBeanTreeList) {
                                               addRegionTitle(regionBean);
                                           }
                                       }
                                       // If showList is empty or missing, regionBeanList stays
                                       // cleared and no new data is handed to the adapter.
                                       if (CollectionUtil.isNotEmpty(showList)) {
                                           regionBeanList.clear();
                                           regionBeanList = showList;
                                           simpleAdapter.setDatas(regionBeanList);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                            }
                        }));
    }

}
