/*
 * Shows a contacts view for one region: a horizontal strip of organizations and a vertical list of
 * region areas and people. Data arrives either from the host through updateData and
 * updateSelectedAppRegionListData, or from the network. Tapping an item in either list runs
 * getSelectedAppRegionData, which checks the tapped code against the server's show list, replaces
 * the strip and then calls getDataByPid to reload people and regions. A pick returned from the
 * region picker goes straight to getDataByPid. Every request is tracked in one
 * CompositeDisposable, which is disposed in onDetach.
 */
package com.garralin.cq_contacts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.base.CommonArgs;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.OrganizationListAdapter;
import com.garralin.cq_contacts.adapter.RegionAreaListAdapter;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.ui.ContactsRegionSelectActivity;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewContactsFragment2 extends Fragment {
    /**
     * Bundle key under which newInstance stores the serialized work group list.
     */
    private static final String ARG_PARAM = "list";

    // 单位选择
    private View rlChooseRegion;
    private TextView tvRegion;
    private View view;
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;
    private RecyclerView rvOrganization;
    private RecyclerView rvRegionArea;
    private OrganizationListAdapter organizationListAdapter;
    private RegionAreaListAdapter regionAreaListAdapter;

    /**
     * Made visible by each refreshData call that runs after the view has been inflated.
     */
    private View view_unit;

    /**
     * Region returned by the picker; while it is null, chooseRegion preselects
     * CommonArgs.REGION_CODE instead.
     */
    private RegionBean regionBeanSelect;

    /**
     * Request code that onActivityResult matches to recognise the region picker's result.
     */
    private static final int REQUEST_REGION = 0x6f;

    /**
     * People and regions for the area list, filled by updateData or refilled by getDataByPid; once
     * created they are cleared and refilled in place, never reassigned.
     */
    private List<Personal> depPersonalList;
    private List<RegionBean> regionList;
    /**
     * Items of the organization strip, replaced by updateSelectedAppRegionListData or after a
     * permitted selection in getSelectedAppRegionData.
     */
    private List<RegionBean> regionBeenShowList;

    public static NewContactsFragment2 newInstance(List<WorkGroup> list) {
        NewContactsFragment2 fragment = new NewContactsFragment2();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list's runtime class is Serializable, as
        // ArrayList is.
        args.putSerializable(ARG_PARAM, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getActivity();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_new_contacts2, container, false);

        rlChooseRegion = view.findViewById(R.id.rl_choose_region);
        tvRegion = view.findViewById(R.id.tv_region);
        view_unit = view.findViewById(R.id.view_unit);

        rvOrganization = view.findViewById(R.id.rv_organization);
        rvOrganization.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvRegionArea = view.findViewById(R.id.rv_region_area);
        rvRegionArea.setLayoutManager(new LinearLayoutManager(mContext));

        // Order matters: the adapters need the RecyclerViews configured above, and initData's
        // refreshData only reaches the area adapter once it exists.
        initAdapter();
        iniClick();
        initData();

        return view;
    }


    /**
     * Adapters are built from the current field lists, which are still null if the host has not
     * pushed data before view creation. The strip listener passes its item straight through as a
     * region code, while the area listener passes bean.getCode().
     */
    private void initAdapter() {
        organizationListAdapter = new OrganizationListAdapter(mContext, regionBeenShowList);
        rvOrganization.setAdapter(organizationListAdapter);
        organizationListAdapter.setOnItemClickListener(bean -> getSelectedAppRegionData(bean));

        regionAreaListAdapter = new RegionAreaListAdapter(mContext, depPersonalList, regionList, regionBeenShowList);
        rvRegionArea.setAdapter(regionAreaListAdapter);
        regionAreaListAdapter.setOnItemClickListener(bean -> getSelectedAppRegionData(bean.getCode()));
    }

    private void iniClick() {
        rlChooseRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Once a CompositeDisposable is disposed, RxJava disposes anything added to it later, so a
        // request started after detach is cancelled at once.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Refuses to open the picker while offline. Otherwise it starts the picker with a level cap of
     * 5 and root code "-1", and preselects the last picked region or the default code.
     */
    private void chooseRegion() {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        Intent intent = new Intent(mContext, ContactsRegionSelectActivity.class);
        intent.putExtra("maxLevel", 5);
        intent.putExtra("rootRegionCode", "-1");

        if (null != regionBeanSelect) {
            intent.putExtra("selectedRegionCode", regionBeanSelect.getCode());
        } else {
            intent.putExtra("selectedRegionCode", CommonArgs.REGION_CODE);
        }
        startActivityForResult(intent, REQUEST_REGION);
    }

    /**
     * Creates each list on first use, then clears and refills it. A null argument makes addAll
     * throw. Before onCreateView, refreshData has no adapter to update, so initAdapter picks up
     * these lists later.
     */
    public void updateData(List<Personal> wlist, List<RegionBean> mRegionList) {
        if (null == depPersonalList) {
            depPersonalList = new ArrayList<>();
        } else {
            depPersonalList.clear();
        }
        depPersonalList.addAll(wlist);

        if (null == regionList) {
            regionList = new ArrayList<>();
        } else {
            regionList.clear();
        }
        regionList.addAll(mRegionList);

        refreshData();
    }

    /**
     * Updates the strip adapter only once initAdapter has created it; before that, the refilled
     * list is what the adapter is built from.
     */
    public void updateSelectedAppRegionListData(List<RegionBean> mRegionBeenShowList) {

        if (null == regionBeenShowList) {
            regionBeenShowList = new ArrayList<>();
        } else {
            regionBeenShowList.clear();
        }
        regionBeenShowList.addAll(mRegionBeenShowList);

        if (null != organizationListAdapter) {
            organizationListAdapter.updateData(regionBeenShowList);
        }
    }

    /**
     * Before onCreateView, both the adapter and view_unit are null, so this call changes nothing
     * on screen.
     */
    private void refreshData() {
        if (null != regionAreaListAdapter) {
            regionAreaListAdapter.updateData(depPersonalList, regionList, regionBeenShowList);
        }
        if (null != view_unit) {
            view_unit.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // The title is the default region name followed by a fixed suffix; onActivityResult later
        // replaces it with the picked region's name.
        tvRegion.setText(CommonArgs.REGIONNAME + "专班小组");
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results from the region picker are handled; super still runs for every
        // result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REGION) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                regionBeanSelect = (RegionBean) bundle.getSerializable("region");
                // requireNonNull throws if the picker's bundle has no "region" entry.
                tvRegion.setText(Objects.requireNonNull(regionBeanSelect).getName() + "专班小组");

                // A new pick reloads only the people and region lists; the organization strip
                // keeps its items.
                getDataByPid(regionBeanSelect.getCode());
            }

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * 根据行政区划 ID 获取专班列表数据
     *
     * @param regionCode 区域编码
     */
    private void getDataByPid(String regionCode) {

        // Created lazily and shared by both request methods.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(ContactsApi.class)
                .getAppRegionTreeAndUsers(CommonArgs.ACCESSTOKEN, regionCode, "1", "99")
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(JsonObject result) throws Exception {
                                   // The Gson result is reparsed as org.json so that the opt*
                                   // accessors return defaults instead of throwing when a key is
                                   // missing.
                                   JSONObject jobj = new JSONObject(result.toString());
                                   if ("ok".equalsIgnoreCase(jobj.optString("status"))) {
                                       // These lists are emptied only after an "ok" status, so a
                                       // failed status leaves the current data on screen.
                                       depPersonalList.clear();
                                       regionList.clear();

                                       List<Personal> mPersonalList = new ArrayList<>();
                                       List<RegionBean> lRegionList = new ArrayList<>();

                                       JSONObject dataObj = jobj.optJSONObject("data");
                                       if (null != dataObj) {
                                           JSONArray jArr = dataObj.optJSONArray("rows");
                                           // Each non-null row becomes one Personal. For example,
                                           // the row's "rname" becomes the name and
                                           // "organizationName" becomes the dep id.
                                           if (null != jArr && jArr.length() > 0) {
                                               for (int i = 0; i < jArr.length(); i++) {
                                                   JSONObject jo = jArr.optJSONObject(i);
                                                   if (null != jo) {
                                                       Personal mPersonal = new Personal();

                                                       mPersonal.setId(jo.optString("id"));
                                                       mPersonal.setName(jo.optString("rname"));
                                                       mPersonal.setAccid(jo.optString("accid"));
                                                       mPersonal.setZhuanBanRole(jo.optString("fZhuanBanName"));
                                                       mPersonal.setDesc(jo.optString("desc"));
                                                       mPersonal.setPost(jo.optString("post"));
                                                       mPersonal.setDepId(jo.optString("organizationName"));
                                                       mPersonal.setPhone(jo.optString("phone"));
                                                       mPersonal.setBusiness(jo.optString("business"));
                                                       mPersonal.setRegionName(jo.optString("regionFullName"));
                                                       String headerUrl = StringUtil.getString(jo.optString("imgUrl"), "null", "");
                                                       if (!TextUtils.isEmpty(headerUrl) && OOSConfig.isValuesValid()) {
                                                           mPersonal.setIconUrl("http://" + CommonArgs.OssInfo.BUCKET + "." + CommonArgs.OssInfo.ENDPOINT + File.separator + headerUrl);
                                                       }
                                                       mPersonalList.add(mPersonal);
                                                   }
                                               }
                                           }
                                           // The region list is parsed with fastjson from the
                                           // "regionList" string inside "data".
                                           lRegionList = com.alibaba.fastjson.JSONObject.parseArray(dataObj.getString("regionList"), RegionBean.class);
                                       }

                                       depPersonalList.addAll(mPersonalList);
                                       regionList.addAll(lRegionList);
                                       // Only after both lists are refilled does the area adapter
                                       // receive the new data.
                                       refreshData();
                                   } else {
                                       ToastUtil.showMsgInCenterLong(mContext, "获取我的单位失败：" + jobj.optString("message"));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                // This consumer receives network failures, and also exceptions
                                // thrown inside the success consumer, such as a JSONException.
                                ToastUtil.showMsgInCenterLong(mContext, "获取我的单位失败：" + throwable.getMessage());

                            }
                        }
                ));
    }

    /**
     * 根据行政区划 ID 获取当前选择单位是否为可显示单位
     *
     * @param selectedRegionCode 行政区划 ID
     */
    private void getSelectedAppRegionData(final String selectedRegionCode) {

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getSelectedAppRegion(CommonArgs.ACCESSTOKEN, selectedRegionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jObject) throws Exception {
                        JSONObject jObj = new JSONObject(jObject.toString());
                        if ("ok".equalsIgnoreCase(jObj.optString("status"))) {
                            // The show list is replaced only after the permission check, so a
                            // no-permission return leaves the organization strip as it was.
                            boolean hasRight = false;
                            List<RegionBean> regionBeens = new ArrayList<>();
                            JSONObject dataObj = jObj.optJSONObject("data");
                            if (null != dataObj) {
                                // For example, if the selected code is "500101" and the showList
                                // codes are ["500100", "500101"], only the "500101" entry is
                                // appended to the treeList result and hasRight becomes true.
                                List<RegionBean> regionBeenList = com.alibaba.fastjson.JSONObject.parseArray(dataObj.optString("showList"), RegionBean.class);
                                regionBeens = com.alibaba.fastjson.JSONObject.parseArray(dataObj.optString("treeList"), RegionBean.class);
                                for (RegionBean regionBean : regionBeenList) {
                                    if (selectedRegionCode.equals(regionBean.getCode())) {
                                        regionBeens.add(regionBean);
                                        hasRight = true;
                                    }
                                }
                                // If the code is absent from showList, the method returns with a
                                // toast, so neither the strip nor the people list is reloaded. If
                                // "data" is missing, this check is skipped and the strip is
                                // emptied.
                                if (!hasRight) {
                                    ToastUtil.showMsg(mContext, "暂无权限，无法查看！");
                                    return;
                                }
                            }
                            regionBeenShowList.clear();
                            regionBeenShowList.addAll(regionBeens);
                            organizationListAdapter.updateData(regionBeenShowList);
                            // After a permitted selection, the people and regions for the same
                            // code are loaded next.
                            getDataByPid(selectedRegionCode);
                        } else {
                            // A non-ok status is rethrown, so the error consumer below shows the
                            // server's message.
                            throw new Exception(jObj.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the bare message with no prefix, unlike the error toasts in
                        // getDataByPid.
                        ToastUtil.showMsgInCenterLong(mContext, throwable.getMessage());
                    }
                }));
    }

}
