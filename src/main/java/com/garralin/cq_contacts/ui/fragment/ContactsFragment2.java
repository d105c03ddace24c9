/*
 * Shows work groups as an expandable list, with each organization as a group and its members as
 * children, and lets the user switch region to reload the groups from the server. Group data lives
 * in `list`, which comes from the fragment arguments, from `updateData`, or from a fetch in
 * `getDataByPid`. `refreshData` copies `list` into `teams`, the list the adapter holds, and
 * notifies the adapter. Tapping the region row opens the region picker for a result, and that
 * result's code drives the fetch. Fetch subscriptions are collected in a `CompositeDisposable`
 * that `onDetach` disposes.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.base.CommonArgs;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.ContactsExpandableRecyclerAdapter;
import com.garralin.cq_contacts.api.ContactsApi;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.RegionBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.ui.ContactsRegionSelectActivity;
import com.garralin.cq_contacts.ui.PersonalDetailActivity;
import com.google.gson.JsonObject;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ContactsFragment2 extends Fragment {

    /**
     * Request code passed to the region picker; `onActivityResult` handles a result only when it
     * carries this code.
     */
    private static final int REQUEST_REGION = 111;

    private Context mContext;
    private View view;
    private View rlChooseRegion;
    private TextView tvRegion;
    private View view_unit;
    private SwipeRefreshLayout sflOrganization;
    private RecyclerView rvOrganization;
    private ContactsExpandableRecyclerAdapter recyclerAdapter;
    /**
     * The adapter keeps this exact list object, so `refreshData` clears and refills it in place
     * rather than assigning a new list.
     */
    private List<WorkGroup> teams = new ArrayList<>();
    /**
     * Region last returned by the picker; while it is null, `chooseRegion` preselects
     * `CommonArgs.REGION_CODE`.
     */
    private RegionBean regionBeanSelect;

    /**
     * Created on the first fetch and disposed in `onDetach`, which cancels any request still
     * pending.
     */
    private CompositeDisposable mCompositeDisposable;// 网络请求管理

    private static final String ARG_PARAM = "list";

    /**
     * Source of the group data; `refreshData` copies it into `teams` and never reads `teams` back.
     */
    private List<WorkGroup> list;

    public ContactsFragment2() {}

    /**
     * The list is stored in the arguments as a `Serializable`, so the runtime list type must
     * implement it (an `ArrayList` does); any other type fails the cast with a
     * `ClassCastException`.
     */
    public static ContactsFragment2 newInstance(List<WorkGroup> list) {
        ContactsFragment2 fragment = new ContactsFragment2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, (Serializable) list);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are kept across re-creation, so `list` is restored here when the fragment
            // is rebuilt.
            list = (List<WorkGroup>) getArguments().getSerializable(ARG_PARAM);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.fragment_contacts2, container, false);
        rlChooseRegion = view.findViewById(R.id.rl_choose_region);
        tvRegion = view.findViewById(R.id.tv_region);
        view_unit = view.findViewById(R.id.view_unit);
        sflOrganization = view.findViewById(R.id.sfl_organization);
        rvOrganization = view.findViewById(R.id.rv_organization);

        // Pull-to-refresh is switched off because new data arrives only through a region change or
        // `updateData`.
        rvOrganization.setLayoutManager(new LinearLayoutManager(mContext));

        // 禁止刷新
        sflOrganization.setEnabled(false);

        // The adapter has to exist before `initData`, because `refreshData` only copies into
        // `teams` while `recyclerAdapter` is non-null.
        initAdapter();
        iniClick();
        initData();
        return view;
    }

    private void initAdapter() {
        recyclerAdapter = new ContactsExpandableRecyclerAdapter(teams);
        rvOrganization.setAdapter(recyclerAdapter);
        // Only child taps act; the group callbacks do nothing and return false.
        recyclerAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<WorkGroup, Personal>() {
            @Override
            public boolean onInterceptGroupExpandEvent(WorkGroup groupItem, boolean isExpand) {

                return false;
            }

            @Override
            public void onGroupClicked(WorkGroup groupItem) {

            }

            @Override
            public boolean onGroupLongClicked(WorkGroup groupItem) {

                return false;
            }

            @Override
            public void onChildClicked(WorkGroup groupItem, Personal childItem) {
                // Opens the tapped member's detail screen, passing the `CHAT` mode constant and
                // the argument 1.
                PersonalDetailActivity.start(mContext, childItem, PersonalDetailActivity.CHAT, 1);
            }
        });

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
        // The guard skips `dispose()` when no fetch ever ran or it was already disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private void chooseRegion() {
        // Without a network connection, a toast is shown and the picker is not opened.
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        Intent intent = new Intent(mContext, ContactsRegionSelectActivity.class);
        // Picker settings are a maximum depth of 5 and root code "-1". The preselected code is the
        // last chosen region, falling back to the default region code.
        intent.putExtra("maxLevel", 5);
        intent.putExtra("rootRegionCode", "-1");
        if (regionBeanSelect != null) {
            intent.putExtra("selectedRegionCode", regionBeanSelect.getCode());
        } else {
            intent.putExtra("selectedRegionCode", CommonArgs.REGION_CODE);
        }
        startActivityForResult(intent, REQUEST_REGION);
    }

    /**
     * Refills the same `list` object rather than replacing it. For example, if `list` held 3
     * groups and `wlist` holds 2, both `list` and `teams` end with those 2.
     */
    public void updateData(List<WorkGroup> wlist) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.addAll(wlist);
        refreshData();
    }

    private void refreshData() {
        // Before the view is created, the adapter is null, so only `list` changes; `initData`
        // later copies it into `teams`.
        if (recyclerAdapter != null) {
            teams.clear();
            teams.addAll(list);
            recyclerAdapter.notifyDataSetChanged();
        }
        // The unit view is made visible on every refresh, whether or not any groups are present.
        if (view_unit != null) {
            view_unit.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The header is the default region name followed by "专班小组"; `onActivityResult` rewrites it
        // with the chosen region's name.
        tvRegion.setText(CommonArgs.REGIONNAME + "专班小组");
        refreshData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes fall through to the superclass
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REGION) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The picker returns its choice under "region"; if that key is absent,
                // `requireNonNull` throws before any fetch starts.
                regionBeanSelect = (RegionBean) bundle.getSerializable("region");
                tvRegion.setText(Objects.requireNonNull(regionBeanSelect).getName() + "专班小组");
                getDataByPid(regionBeanSelect.getCode());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getDataByPid(String regionCode) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // Adding the request to the composite lets `onDetach` cancel it. The third API argument is
        // always an empty string here.
        mCompositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ContactsApi.class)
                .getUserOrgRelation(CommonArgs.ACCESSTOKEN, regionCode, "")
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The Gson object is re-parsed as org.json text so the `opt*` accessors
                        // can be used; a missing key yields an empty string or null instead of an
                        // exception.
                        JSONObject result = new JSONObject(jsonObject.toString());

                        // The status match ignores case. Any other status only shows the server's
                        // message and leaves `list` unchanged.
                        if ("ok".equalsIgnoreCase(result.optString("status"))) {
                            // Clearing first makes the response replace the old groups. If "data"
                            // is missing or empty, `list` stays empty and the refresh shows no
                            // groups.
                            list.clear();

                            JSONArray dataJArray = result.optJSONArray("data");

                            if (dataJArray != null && dataJArray.length() > 0) {
                                WorkGroup data;
                                for (int i = 0; i < dataJArray.length(); i++) {
                                    JSONObject zhuanBanUserInfo = dataJArray.optJSONObject(i);
                                    data = new WorkGroup();
                                    // Null entries in "data" are skipped entirely. A group whose
                                    // member array is missing or empty is still added, just
                                    // without `setPersonals`.
                                    if (zhuanBanUserInfo != null) {
                                        data.setOrgIdOfOwner(zhuanBanUserInfo.optString("organizationId"));
                                        data.setOrgNameOfOwner(zhuanBanUserInfo.optString("organizationName"));
                                        JSONArray zhuanBanUserInfos = zhuanBanUserInfo.optJSONArray("zhuanBanUserInfos");
                                        if (zhuanBanUserInfos != null && zhuanBanUserInfos.length() > 0) {
                                            List<Personal> personals = new ArrayList<>();
                                            if (zhuanBanUserInfos != null && zhuanBanUserInfos.length() > 0) {
                                                for (int j = 0; j < zhuanBanUserInfos.length(); j++) {
                                                    JSONObject zhuanBanUserInfoJO = zhuanBanUserInfos.optJSONObject(j);
                                                    if (zhuanBanUserInfoJO != null) {
                                                        Personal personal = new Personal();
                                                        personal.setId(zhuanBanUserInfoJO.optString("userId"));
                                                        personal.setName(zhuanBanUserInfoJO.optString("userRefName"));
                                                        personal.setAccid(zhuanBanUserInfoJO.optString("accId"));
                                                        personal.setZhuanBanRole(zhuanBanUserInfoJO.optString("zhuanBanRole"));
                                                        personal.setPost(zhuanBanUserInfoJO.optString("post"));
                                                        personal.setDesc(zhuanBanUserInfoJO.optString("desc"));
                                                        personal.setPost(zhuanBanUserInfoJO.optString("post"));
                                                        personal.setDepId(zhuanBanUserInfoJO.optString("company"));
                                                        personal.setPhone(zhuanBanUserInfoJO.optString("phoneNumber"));
                                                        personal.setBusiness(zhuanBanUserInfoJO.optString("business"));
                                                        personal.setRegionName(zhuanBanUserInfoJO.optString("regionName"));
                                                        String path = StringUtil.getString(zhuanBanUserInfoJO.optString("imgUrl"), "null", "");
                                                        if (!TextUtils.isEmpty(path) && OOSConfig.isValuesValid())
                                                            personal.setIconUrl("http://" + OOSConfig.bucket + "." + OOSConfig.endpoint + File.separator + path);

                                                        personals.add(personal);
                                                    }
                                                }
                                            }

                                            data.setPersonals(personals);

                                        }
                                        list.add(data);
                                    }
                                }

                            }
                            // The refresh happens only after the whole response is parsed, so the
                            // adapter sees the new groups in a single notification.
                            refreshData();

                        } else {
                            ToastUtil.showMsgInCenterLong(mContext, "获取我的单位失败：" + result.optString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error, a toast shows the throwable's message, and `list`
                        // and the display keep their previous groups.
                        ToastUtil.showMsgInCenterLong(mContext, "获取我的单位失败：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 选人界面（PersonnelSelectionTaskSharedActivity）接收选人、全选与切换单位。
     */
    public interface OnItemClickListener {
        /**
         * The meaning of the `type` values is not defined in this interface.
         */
        void onSelectPersonClick(Personal personal, int type);

        void onSelectAllPersonClick(List<Personal> personalList, boolean flag);

        void onChooseRegionClick(String code);
    }
}
