/*
 * Shows the locally stored query results for one request. onStart reads the request's sub-results
 * from the local DB, sorts them by tag and builds one detail fragment for each succeeded result in
 * a shared container, plus a hidden analysis fragment. A two-column bottom grid lists the other
 * results and swaps which fragment is visible. When more than one node exists, a title button
 * toggles the node and rebuilds the fragments and the grid for that node's results. Detail
 * fragments call back here to start a cloud analysis or to navigate to the shown result's centre
 * through a map app after a coordinate lookup. mCurShowCloud and mDetailFragmentMap are shared by
 * back handling, grid clicks and analysis.
 */
package com.garralin.cloudlib.ui.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.bean.CloudNode;
import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.bean.CloudTag;
import com.garralin.cloudlib.bean.ListCloudBean;
import com.garralin.cloudlib.callback.OnAddCloudAnalyzeCallback;
import com.garralin.cloudlib.callback.OnAnalyzeClickListener;
import com.garralin.cloudlib.callback.OnNavToCloudClickListener;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.core.api.NavApi;
import com.garralin.core.bean.GeoBound;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.navigation.ARouterManager;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.GwPackageManager;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.widget.GuideDialog;
import com.google.gson.JsonObject;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.ViewHolder;

import io.reactivex.functions.Consumer;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no data of its own until onStart. Every rebuild goes through refreshSelNodeCloudList,
 * which calls initFragment and then initBottom.
 */
public class CloudDetailActivity extends AppCompatActivity {
    /**
     * Arrives as the "rootCloud" intent extra. Its requestId keys the DB lookups, bhOrName
     * prefixes the title, and wkt is the boundary sent with analysis requests.
     */
    private ListCloudBean mRootCloud;
    /**
     * Maps each succeeded cloud of the selected node to its fragment and is replaced on every
     * initFragment call. Grid clicks look fragments up with instances from the same list that
     * filled the map.
     */
    private Map<LocalCloud, BaseDetailFragment> mDetailFragmentMap;
    private RecyclerView bottomRv;
    private ResultItemAdapter bottomAdaper;

    private TextView titleTv;
    private View titleView;
    private String strTitle;
    private View backView;
    private View titleSwitch;
    private TextView titleSwitchTv;
    private LocalCloudDao mCloudDao;
    private LocalAnalyzeDao mAnalyzeDao;
    private Context mContext;

    private FragmentManager mSupportFragmentManager;

    /**
     * Cloud whose fragment is visible. After a rebuild it is the first succeeded cloud of the
     * node's list, or null if none succeeded.
     */
    private LocalCloud mCurShowCloud;
    /**
     * Recreated on every initFragment call and kept hidden until cloudAnalyseBtnClick finds a
     * successful analysis.
     */
    private CloudAnalyzeDetailFragment cloudAnalyzeDetailFragment;
    private ProgressDialog progressDialog;

    /**
     * Every sub-result of the request in tag-priority order, before any node filtering.
     */
    private List<LocalCloud> allSubClouds = new ArrayList<>();
    /**
     * Comes from CloudManager and is sorted so that a node whose name contains 国家 comes first.
     */
    private List<CloudNode> cloudNodeList;
    /**
     * Stays null when there are fewer than two nodes, in which case every sub-result is shown
     * unfiltered.
     */
    private CloudNode mCurSelNode;
    /**
     * One list instance that is cleared and refilled on each refresh. initFragment and the grid
     * listener receive this same instance, so they always see its latest contents.
     */
    private List<LocalCloud> selNodeClouds = new ArrayList<>();

    /**
     * Serializes the bean into the "rootCloud" extra; a null context is ignored.
     */
    public static void startActivity(Context context, ListCloudBean data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CloudDetailActivity.class);
        intent.putExtra("rootCloud", data);
        context.startActivity(intent);
    }

    /**
     * Looks up the bean for requestId in the local DB and starts the activity only when the
     * context, id, DAO and bean are all present. Otherwise it returns without any feedback.
     */
    public static void startActivity(Context context, String requestId) {
        if (context == null || TextUtils.isEmpty(requestId)) {
            return;
        }
        LocalCloudDao baseDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
        if (baseDao == null) {
            return;
        }
        ListCloudBean data = baseDao.getListCloudBean(requestId);
        if (data == null) {
            return;
        }
        startActivity(context, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clib_activity_cloud_detail);
        mContext = this;

        initUI();
        initData();
        // This is fetched after initUI and initData, but it is first used in onStart, which always
        // runs after onCreate.
        mSupportFragmentManager = getSupportFragmentManager();
    }

    private void initUI() {
        titleView = findViewById(R.id.activity_cloud_detail_title);
        backView = findViewById(R.id.title_back);
        titleTv = findViewById(R.id.title_tv);
        titleSwitch = findViewById(R.id.title_cloud_detail_switch);
        titleSwitchTv = findViewById(R.id.title_cloud_detail_switch_tv);
        bottomRv = findViewById(R.id.activity_cloud_detail_bottom_rv);
        // Two columns, so the other results appear as a grid of buttons below the detail area.
        bottomRv.setLayoutManager(new GridLayoutManager(this, 2));
        
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        titleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCloudNode();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            // If the extra is missing, mRootCloud stays null and onStart does nothing.
            mRootCloud = (ListCloudBean) getIntent().getSerializableExtra("rootCloud");
        }
    }

    @Override
    protected void onStart() {
        // Runs every time the activity returns to the foreground, so the DAO lookup, sort and
        // fragment rebuild repeat each time, and the node selection resets to the first node.
        super.onStart();
        if (mRootCloud == null) {
            return;
        }
        mAnalyzeDao = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
        mCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);


        List<LocalCloud> subClouds = mCloudDao.getLocalCloudByRequestId(mRootCloud.requestId);
        // With no sub-results, or no succeeded one below, it returns before any rebuild, so
        // fragments from an earlier pass stay as they were.
        if (subClouds == null || subClouds.size() == 0) {
            ToastUtil.showMsg(this, "getSuccessAnalysisLocalCloud fail");
            return;
        }
        boolean anySucceeded = subClouds.stream().anyMatch(localCloud -> localCloud.isSuccess == LocalCloud.SUCCESS);

        if (!anySucceeded) {
            ToastUtil.showMsg(this, "暂未获取到结果，请稍候！");
            return;
        }

        // Position in this array is the sort rank. Longer entries come before their short forms,
        // so a tag containing 基础查询 ranks 0 even though it also contains 基础 (rank 6).
        String[] tags = {
                "基础查询",
                "高级查询",
                "时序查询",
                "重庆基础",
                "重庆高级",
                "重庆时序",
                "基础",
                "高级",
                "时序",
        };
        // Each cloud gets the index of the first entry its tag contains. Example: "重庆高级" fails
        // entries 0–3 and matches index 4, while a bare "高级" only matches index 7, so the first
        // sorts ahead of the second.
        Collections.sort(subClouds, new Comparator<LocalCloud>() {
            @Override
            public int compare(LocalCloud o1, LocalCloud o2) {
                int index1 = -1, index2 = -1;
                for (int i = 0; i < tags.length; i++) {
                    if (index1 < 0 && o1.tag.contains(tags[i])) {
                        index1 = i;
                    }
                    if (index2 < 0 && o2.tag.contains(tags[i])) {
                        index2 = i;
                    }
                }
                // An unmatched tag (-1) is clamped to 0, so it ties with 基础查询 tags.
                // Collections.sort is stable, so tied clouds keep their DAO order.
                return Math.max(index1, 0) - Math.max(index2, 0);
            }
        });
        allSubClouds = subClouds;
        // Node selection filters allSubClouds, so it must be replaced before this call.
        initSelCloudNode();
    }


    @Override
    public void onBackPressed() {
        // Hardware back and the title back button share one path.
        onBack();
    }

    /**
     * When the analysis fragment is showing over a detail, back returns to that detail and the
     * grid instead of finishing the activity.
     */
    private void onBack() {
        if(cloudAnalyzeDetailFragment != null &&
                cloudAnalyzeDetailFragment.isVisible() &&
                mCurShowCloud != null &&
                mDetailFragmentMap.get(mCurShowCloud) != null){
            //隐藏，显示之前的
            FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
            // Hides every fragment the manager holds, including the analysis one, then shows only
            // the current cloud's fragment.
            for(Fragment f: mSupportFragmentManager.getFragments()){
                fragmentTransaction.hide(f);
            }
            BaseDetailFragment detailFragment = mDetailFragmentMap.get(mCurShowCloud);
            if(mCurShowCloud != null && detailFragment != null){
                fragmentTransaction.show(detailFragment).commitAllowingStateLoss();
                // Re-feeds the current cloud's data to its fragment as it is shown again.
                detailFragment.setData(mCurShowCloud);
            }
            // Restores the grid that cloudAnalyseBtnClick hid.
            bottomRv.setVisibility(View.VISIBLE);
        }else {
            //结束当前页面
            super.onBackPressed();
        }
    }

    private void initSelCloudNode() {
        cloudNodeList = CloudManager.getInstance().getNodeAndCloudItemsList();
        // The toggle only makes sense with two or more nodes. The first node after sorting becomes
        // the initial selection.
        if (cloudNodeList != null && cloudNodeList.size() > 1) {
            titleSwitch.setVisibility(View.VISIBLE);
            Collections.sort(cloudNodeList, new Comparator<CloudNode>() {
                @Override
                public int compare(CloudNode o1, CloudNode o2) {
                    // Moves any node whose name contains 国家 ahead of the others and leaves the
                    // rest in place.
                    if (o1.getName().contains("国家")) {
                        return -1;
                    }
                    if(o2.getName().contains("国家")){
                        return 1;
                    }
                    return 0;
                }
            });
            // Reset on every onStart, so a node chosen earlier is not kept after the activity
            // comes back.
            mCurSelNode = cloudNodeList.get(0);
        } else {
            titleSwitch.setVisibility(View.GONE);
        }
        // Runs even without a selection, so the fragments and grid are still built.
        refreshSelNodeCloudList();
    }

    /**
     * 更新用户选中的云列表，界面显示
     */
    private void refreshSelNodeCloudList() {
        selNodeClouds.clear();
        if (mCurSelNode != null) {
            for (LocalCloud cloud : allSubClouds) {
                // Keeps the clouds whose noteId equals the selected node's id, in the sorted order
                // of allSubClouds.
                if (mCurSelNode.getId().equals(cloud.noteId)) {
                    selNodeClouds.add(cloud);
                }
            }
            // The label names the other node kind, the one a tap will switch to.
            if (mCurSelNode.getName().contains("国家")) {
                titleSwitchTv.setText("切换省级");
            } else {
                titleSwitchTv.setText("切换国家");
            }
        } else {
            // With no selected node the whole sorted list is shown.
            selNodeClouds.addAll(allSubClouds);
        }
        // Order matters: initFragment sets mCurShowCloud, and initBottom leaves that cloud out of
        // the grid.
        initFragment(selNodeClouds);
        initBottom(selNodeClouds);
    }

    /**
     * 切换查看的专题图集合节点
     */
    private void switchCloudNode() {
        // Picks the first node in sorted order whose id differs from the current one. With more
        // than two nodes, only the first two are ever reached: from the first it goes to the
        // second, and from the second back to the first.
        if (cloudNodeList != null && cloudNodeList.size() > 1) {
            for(CloudNode node: cloudNodeList){
                if(!node.getId().equals(mCurSelNode.getId())){
                    mCurSelNode = node;
                    break;
                }
            }
        }
        // The full rebuild runs on every tap; a switch does not keep the previous node's
        // fragments.
        refreshSelNodeCloudList();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(List<LocalCloud> listLocalCloud) {
        // Cleared so the loop below can pick the first succeeded cloud of the new list.
        mCurShowCloud = null;
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
        // A rebuild (each onStart) first removes the set of fragments the last one added.
        if (mDetailFragmentMap != null) {
            for (Fragment f : mDetailFragmentMap.values()) fragmentTransaction.remove(f);
            fragmentTransaction.remove(cloudAnalyzeDetailFragment);
        }
        // A new map each time; removal of the old fragments above relies on the previous map.
        mDetailFragmentMap = new HashMap<>();
        for (LocalCloud cloud : listLocalCloud) {
            // Only succeeded clouds get a fragment. Pending or failed ones appear only in the
            // grid.
            if (cloud.isSuccess == LocalCloud.SUCCESS) {
                if (mCurShowCloud == null) {
                    mCurShowCloud = cloud;
                }
                BaseDetailFragment detailFragment = null;
                // A tag containing 时序 gets the temporal fragment. Any other tag uses the class
                // named by the manifest meta-data key CLOUD_DETAIL, created through its public
                // no-arg constructor.
                if (cloud.tag.contains("时序")) {
                    detailFragment = new TemporalDetailFragment();
                } else {
                    //专题图详情Fragment
                    try {
                        Bundle metaData = getPackageManager().
                                getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                        String className = metaData.getString("CLOUD_DETAIL");
                        if(!TextUtils.isEmpty(className)){
                            detailFragment = (BaseDetailFragment) Class.forName(className).getConstructor().newInstance();
                            // Only the reflectively created fragment gets the analyze and navigate
                            // callbacks here. The temporal and fallback fragments are built
                            // without them.
                            detailFragment.setOnAnalyzeClickListener(new OnAnalyzeClickListener() {
                                @Override
                                public void onAnalyzeClick() {
                                    cloudAnalyseBtnClick();
                                }
                            });
                            detailFragment.setOnNavToCloudClickListener(new OnNavToCloudClickListener() {
                                @Override
                                public void onNavToCloudClick() {
                                    navToCloud();
                                }
                            });
                        }
                    }catch (Exception e){
                        // Any failure, such as no meta-data bundle, an unknown class, a wrong type
                        // or no usable constructor, lands here and falls back to
                        // CloudServiceDetailFrg below.
                        e.printStackTrace();
                        detailFragment = null;
                    }
                    if (detailFragment == null) {
                        detailFragment = new CloudServiceDetailFrg();
                    }
                }

                mDetailFragmentMap.put(cloud, detailFragment);
                // All detail fragments share one container, and visibility is then controlled by
                // show and hide.
                fragmentTransaction.add(R.id.activity_detail_rl_frg, detailFragment);
            }
        }
        // Added after the details, so it sits on top in the container; it is hidden in the next
        // transaction.
        cloudAnalyzeDetailFragment = new CloudAnalyzeDetailFragment();
        fragmentTransaction.add(R.id.activity_detail_rl_frg, cloudAnalyzeDetailFragment);
        // commitNow applies the adds at once, so the second transaction can show or hide fragments
        // that are already attached.
        fragmentTransaction.commitNow();

        fragmentTransaction = mSupportFragmentManager.beginTransaction();
        for (LocalCloud key : mDetailFragmentMap.keySet()) {
            BaseDetailFragment value = mDetailFragmentMap.get(key);
            // Compares by cloudId, so only the current cloud's fragment ends up visible.
            if (mCurShowCloud.cloudId.equals(key.cloudId)) {
                fragmentTransaction.show(value);
            } else {
                fragmentTransaction.hide(value);
            }
        }
        fragmentTransaction.hide(cloudAnalyzeDetailFragment);
        fragmentTransaction.commitNow();
        //设置图集数据
        if(mCurShowCloud != null){
            // Only the clouds whose result file is downloaded: the tables read each one's sub-DB.
            List<LocalCloud> doneClouds = new ArrayList<>();
            for (LocalCloud cloud : listLocalCloud) {
                if (cloud.isSuccess == LocalCloud.SUCCESS) {
                    doneClouds.add(cloud);
                }
            }
            // Only the visible fragment gets the list of every succeeded cloud here. The other
            // fragments receive a single cloud through setData when a grid click shows them.
            mDetailFragmentMap.get(mCurShowCloud).setDatas(doneClouds);
            // The title is "<bhOrName>-<tag>", for example "A12-基础查询".
            strTitle = mRootCloud.bhOrName + "-" + mCurShowCloud.tag;
            titleTv.setText(strTitle);
        }
    }

    /**
     * 下方切换
     */
    private void initBottom(final List<LocalCloud> listLocalCloud) {
        // The grid lists every cloud of the node except the one shown, including pending and
        // failed ones.
        List<LocalCloud> bottomList = new ArrayList<>();
        for (LocalCloud cloud : listLocalCloud) {
            if (mCurShowCloud != null && mCurShowCloud.equals(cloud)) {
            } else {
                bottomList.add(cloud);
                Log.i("haha", "initBottom: " + cloud.tag);
            }
        }
        bottomAdaper = new ResultItemAdapter(bottomList);
        bottomAdaper.setOnItemClickListener(new ResultItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These loops and logs only trace the click; they change nothing.
                for (LocalCloud c : bottomAdaper.getData()) {
                    Log.i("haha", "onItemClick: before " + c.tag);
                }
                LocalCloud currentCloud = bottomAdaper.getData().get(position);
                Log.i("haha", "onItemClick: current " + currentCloud.tag);
                // A cloud still being analysed only shows a toast. A failed cloud is ignored
                // without feedback, since only SUCCESS continues.
                if (currentCloud.isSuccess == LocalCloud.ANALYSIS) {
                    ToastUtil.showMsg(mContext, currentCloud.tag + "正在分析中，请稍候");
                    return;
                }

                if (currentCloud.isSuccess == LocalCloud.SUCCESS) {
                    // Tapping the cloud that is already shown does nothing.
                    if (mCurShowCloud.cloudId.equals(currentCloud.cloudId)) {
                        return;
                    }
                    FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
                    // Hides the old fragment and shows the picked one. The picked instance comes
                    // from the same list that keyed the map, so the lookup finds its fragment.
                    fragmentTransaction.hide(mDetailFragmentMap.get(mCurShowCloud));
                    fragmentTransaction.show(mDetailFragmentMap.get(currentCloud));
                    fragmentTransaction.commitNow();
                    // Updated before setData and the title so that both use the new cloud.
                    mCurShowCloud = currentCloud;
                    mDetailFragmentMap.get(mCurShowCloud).setData(mCurShowCloud);
                    strTitle = mRootCloud.bhOrName + "-" + mCurShowCloud.tag;
                    titleTv.setText(strTitle);

                    // Rebuilds the grid without the new current cloud, so the previously shown
                    // cloud returns to the grid in its list position.
                    List<LocalCloud> bottomNewList = new ArrayList<>();
                    for (LocalCloud cloud : listLocalCloud) {
                        if (mCurShowCloud != null && mCurShowCloud.equals(cloud)) {
                        } else {
                            bottomNewList.add(cloud);
                            Log.i("haha", "onItemClick: bottom " + cloud.tag);

                        }
                    }
                    bottomAdaper.updateData(bottomNewList);
                }
            }
        });
        bottomRv.setAdapter(bottomAdaper);

    }

    /**
     * Returns the title bar view. Within this class its root view anchors the analysis popup.
     */
    public View getTitleView() {
        return titleView;
    }

    /**
     * The dialog is created once, cannot be cancelled by the user and is reused; stateMain must
     * dismiss it.
     */
    public void stateLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.show();
    }

    public void stateMain() {
        // Safe to call when no dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //---------------------------分析--------------------------
    private PopupWindow popupWindowChoose;

    /**
     * 云分析
     */
    public void cloudAnalyseBtnClick() {
        //如果没网，提示网络不好，结束
        if (!com.garralin.cloudlib.util.ConnectUtil.isNetworkConnected(mContext)) {
            // Without a network connection, nothing is queried or shown beyond this toast.
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // A null tag list means no analysis permission. An empty list is handled later in
        // showAnalysePopupWindow.
        List<CloudTag> cloudTagList = CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList());
        if (cloudTagList == null) {
            ToastUtil.showMsgInCenterLong(mContext, "没有云分析权限，无法进行云分析");
            return;
        }
        //如果当前采集结果没有分析过
        List<LocalAnalyze> localAnalyzeList = mAnalyzeDao.getLocalAnalyzeByRequestId(mRootCloud.requestId);
        // No analysis stored for this request yet, so the user is offered the type choice.
        if (localAnalyzeList.isEmpty()) {
            showAnalysePopupWindow(cloudTagList, titleView.getRootView());
        } else {
            //有数据
            List<String> successList = new ArrayList<>();
            List<String> failList = new ArrayList<>();
            // Records whose status is neither SUCCESS nor FAIL land in neither list; the count
            // check below relies on that to detect a running analysis.
            for (LocalAnalyze localAnalyze : localAnalyzeList) {
                if (localAnalyze.isSuccess == LocalAnalyze.SUCCESS) {
                    successList.add(localAnalyze.tag);
                } else if (localAnalyze.isSuccess == LocalAnalyze.FAIL) {
                    failList.add(localAnalyze.tag);
                }
            }
            //如果有"成功"数据
            if (!successList.isEmpty()) {
                // A single success is enough to show the analysis fragment over everything, hide
                // the grid and pass it the full list, including failed and pending records.
                FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();
                for (Fragment f : mSupportFragmentManager.getFragments()) {
                    fragmentTransaction.hide(f);
                }
                fragmentTransaction.show(cloudAnalyzeDetailFragment).commitAllowingStateLoss();
                bottomRv.setVisibility(View.GONE);
                cloudAnalyzeDetailFragment.setData(localAnalyzeList);
            } else {
                //如果没有成功数据的话，判断一下失败数据，如果全是失败的项目，则说明最近一次分析，全部失败，提示用户重新分析
                if (failList.size() == localAnalyzeList.size()) {
                    // Example: 3 records and 3 FAIL opens the choice again, while 2 FAIL and 1
                    // pending falls to the "in progress" toast.
                    showAnalysePopupWindow(cloudTagList,titleView.getRootView());
                } else {
                    //如果有失败数据，也有未分析完的数据，说明正在分析中
                    ToastUtil.showMsgInCenterLong(mContext, "正在分析中，请等待……");
                }
            }
        }
    }

    /**
     * 显示分析类型选择 窗口
     */
    private void showAnalysePopupWindow(List<CloudTag> cloudTagList, View root) {
        // An empty list shows a toast. A single tag is sent at once without the popup, and only
        // two or more tags open the multi-select view.
        if (cloudTagList.isEmpty()) {
            ToastUtil.showMsg(mContext, "请分配云分析角色后，进行查询");
        } else if (cloudTagList.size() == 1) {
            List<String> dataSend = new ArrayList<>();
            dataSend.add(cloudTagList.get(0).getTag());
            addCloudAnalyses(dataSend);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.clib_choose_analyse_type_dialog_layout, null);
            RecyclerView rv = v.findViewById(R.id.recycler_analyse_type);
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            View llBack = v.findViewById(R.id.dialog_back);
            ImageView ivSelectAll = v.findViewById(R.id.iv_choose_analyse_type_all);
            TextView tvSend = v.findViewById(R.id.tv_analyse_type_send);
            // Each row shows its tag and a check icon. The selection is stored on the CloudTag
            // objects, so the send button reads it straight from cloudTagList.
            CommonAdapter<CloudTag> commonAdapter = new CommonAdapter<CloudTag>(mContext,
                    CloudTag.class, R.layout.clib_item_cloud_analyse_list_layout) {
                @Override
                protected void convert(ViewHolder holderHelper, CloudTag item, int position) {
                    View rlItem = holderHelper.getView(R.id.list_item_layout);
                    ImageView ivSelect = holderHelper.getView(R.id.iv_select);
                    TextView tvName = holderHelper.getView(R.id.tv_name);
                    if (item.isSelected) {
                        ivSelect.setImageResource(R.drawable.icon_select_yes);
                    } else {
                        ivSelect.setImageResource(R.drawable.icon_select_no);
                    }
                    tvName.setText(item.getTag() + "");
                    rlItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles this row, then recomputes the select-all icon: it shows
                            // "yes" only if every tag is selected after the toggle.
                            item.isSelected = !item.isSelected;
                            notifyDataSetChanged();
                            ivSelectAll.setImageResource(R.drawable.icon_select_yes);
                            for (CloudTag it : cloudTagList) {
                                if (!it.isSelected) {
                                    ivSelectAll.setImageResource(R.drawable.icon_select_no);
                                }
                            }
                        }
                    });
                }
            };
            commonAdapter.setItems(cloudTagList);
            rv.setAdapter(commonAdapter);

            ivSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Select-all only sets every tag; tapping it again does not clear them.
                    for (CloudTag item : cloudTagList) {
                        item.isSelected = true;
                    }
                    ivSelectAll.setImageResource(R.drawable.icon_select_yes);
                    commonAdapter.notifyDataSetChanged();
                }
            });

            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> dataSend = new ArrayList<>();
                    for (CloudTag it : cloudTagList) {
                        if (it.isSelected) {
                            dataSend.add(it.getTag());
                        }
                    }
                    // Sending nothing is refused and the popup stays open. A valid send closes it
                    // after the request starts.
                    if (dataSend.isEmpty()) {
                        ToastUtil.showMsgInCenterLong(mContext, "至少选择一个云分析项");
                        return;
                    } else {
                        addCloudAnalyses(dataSend);
                        popupWindowChoose.dismiss();
                    }
                }
            });

            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowChoose.dismiss();
                }
            });

            // A full-screen, focusable popup anchored at the top-left of the activity's root view.
            popupWindowChoose = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindowChoose.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            popupWindowChoose.setFocusable(true);
            popupWindowChoose.setOutsideTouchable(true);
            popupWindowChoose.showAtLocation(root, Gravity.START | Gravity.TOP, 0, 0);
        }
    }

    /**
     * 添加多个分析任务
     */
    private void addCloudAnalyses(List<String> analysisTypeList) {
        // Needs a root bean with a boundary and a visible cloud. It returns silently otherwise,
        // before the loading dialog appears.
        if (mRootCloud == null || mRootCloud.wkt.isEmpty() || mCurShowCloud == null) {
            return;
        }
        stateLoading();

        // Type 2 request: the number, request id and boundary come from the root bean, and the
        // centre and area come from the currently shown cloud.
        CloudQueryBean cloudQueryBean = new CloudQueryBean.CloudQueryBulder()
                .setBh(mRootCloud.bhOrName)
                .setRequestId(mRootCloud.requestId)
                .setType(2)
                .setWkt(mRootCloud.wkt)
                .setCenterLon(mCurShowCloud.lon)
                .setCenterLat(mCurShowCloud.lat)
                .setMj(mCurShowCloud.mj)
                .builder();
        // Both callbacks dismiss the loading dialog. On success a service is started with the
        // intent supplied by ARouterManager.
        ClientFactory.getClient().addNewAnalyzeQuery(cloudQueryBean, analysisTypeList, new OnAddCloudAnalyzeCallback() {
            @Override
            public void onSuccess(List<CloudQueryBean> list) {
                stateMain();
                ToastUtil.showMsg(mContext, "发送请求成功");
                startService(ARouterManager.getInstance().startToCLoudService());
            }

            @Override
            public void onFail(String errorMsg) {
                stateMain();
                ToastUtil.showMsg(mContext, "发送请求失败" + errorMsg);
            }
        });
    }

    private void navToCloud() {
        // This check uses the core ConnectUtil, while the analysis path uses the cloudlib one.
        if (!ConnectUtil.isNetworkConnected(this)) {
            ToastUtil.showMsg(this, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        GeoPoint center = null;
        // The centre is the GeoBound centre when one is computed. Otherwise it is the truncated
        // average of the E6 coordinates, e.g. points (30000000, 120000000) and (30200000,
        // 120400000) give (30100000, 120200000).
        List<GeoPoint> geoPointList = MapUtil.getListPoints(mCurShowCloud.wkt);
        if(geoPointList != null){
            GeoBound bound = new GeoBound((ArrayList<GeoPoint>) geoPointList);
            if(bound.mGeoCenter == null){
                double latSum = 0;
                double lonSum = 0;
                for (int i = 0; i < geoPointList.size(); i++) {
                    latSum += geoPointList.get(i).getLatitudeE6();
                    lonSum += geoPointList.get(i).getLongitudeE6();
                }
                // 无边界中心时取各点平均值
                center = new GeoPoint((int) (latSum / geoPointList.size()), (int) (lonSum / geoPointList.size()));
            }else {
                center = bound.mGeoCenter;
            }
        }

        // A missing centre, or a zero latitude or longitude, is treated as "no location" and stops
        // here.
        if (center == null || center.mLat == 0 || center.mLon == 0) {
            ToastUtil.showMsg(this, "无地块边界或照片，无法设置目的地！");
            return;
        }

        // Return code 0 opens a choice dialog, 1 goes to Baidu, 2 to AMap, and any other value
        // only shows a toast.
        int mapApps = GwPackageManager.checkGaodeAndBaidu(this);
        if (mapApps == 0) {
            //弹窗
            showGuideDialog(center);
        } else if (mapApps == 1) {
            //百度
            intoGuideMap(1, center);
        } else if (mapApps == 2) {
            //高德
            intoGuideMap(2, center);
        } else {
            ToastUtil.showMsg(this, "没有安装高德地图");
        }
    }

    private void intoGuideMap(int code, GeoPoint gps) {
        //百度

        if (code == 1) {
            // The base URL comes from the "backend.url" system property, with the Baidu host as
            // default. The centre is sent as "lon,lat".
            Retrofit retrofit = NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://api.map.baidu.com"));
            NavApi navApi = retrofit.create(NavApi.class);
            navApi.getBaiDu(gps.getLon() + "," + gps.getLat(), "1", "5",
                    "YOUR_BAIDU_AK",
                    "YOUR_BAIDU_SHA1" + ";"
                            + "com.garralin.cloudquery_base")
                    .compose(RxUtil.transToMain()).subscribe(new Consumer<JsonObject>() {
                @Override
                public void accept(JsonObject jsonObject) throws Exception {
                    JSONObject json = new JSONObject(jsonObject.toString());
                    String status = json.getString("status");
                    // A non-"0" status returns without a toast, unlike the AMap branch, which
                    // reports its failure.
                    if (!status.equals("0")) {
                        return;
                    }
                    JSONArray resultArray = json.getJSONArray("result");
                    if (resultArray.length() > 0) {
                        JSONObject firstResult = resultArray.getJSONObject(0);
                        //第一个json格式
                        double x = Double.parseDouble(firstResult.getString("x"));
                        double y = Double.parseDouble(firstResult.getString("y"));
                        GeoPoint geoPoint = new GeoPoint((int) (y * 1000000), (int) (x * 1000000));
                        startActivity(ARouterManager.getInstance().startNavBaidu(geoPoint));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showMsg(CloudDetailActivity.this, "获取百度导航数据失败：" + throwable.getLocalizedMessage());
                }
            });

        } else {
            //高德请求
            Map<String, Object> map = new HashMap<>();
            map.put("key", "YOUR_AMAP_KEY");
            map.put("locations", gps.getLon() + "," + gps.getLat());
            map.put("coordsys", "gps");
            // Uses the same "backend.url" property as the Baidu branch, with the AMap host as
            // default.
            Retrofit retrofit = NetManager.getInstance().getRetrofit(System.getProperty("backend.url", "http://restapi.amap.com"));
            NavApi navApi = retrofit.create(NavApi.class);
            navApi.getGaoDe(map)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject json = new JSONObject(jsonObject.toString());
                            // Any info value other than "ok" shows it in a toast and stops.
                            String info = json.getString("info");
                            if (!info.equals("ok")) {
                                ToastUtil.showMsg(CloudDetailActivity.this, "获取高德导航信息失败：" + info);
                                return;
                            }
                            // "locations" is split on a comma: the first part is used as longitude
                            // x and the second as latitude y, and both are scaled like the Baidu
                            // result.
                            String locations = json.getString("locations");
                            double x = StringUtil.getDouble(locations.split(",")[0],0);
                            double y = StringUtil.getDouble(locations.split(",")[1],0);

                            GeoPoint geoPoint = new GeoPoint((int) (y * 1000000), (int) (x * 1000000));
                            startActivity(ARouterManager.getInstance().startNavGaode(geoPoint));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showMsg(CloudDetailActivity.this, "获取高德导航信息失败." + "：" + throwable.getLocalizedMessage());
                        }
                    });
        }
    }

    private void showGuideDialog(GeoPoint geoPoint) {
        GuideDialog dialog = new GuideDialog(this);
        // The chosen map id is passed unchanged to intoGuideMap.
        dialog.setOnChoiceMapDialogListener(new GuideDialog.OnChoiceMapDialogListener() {
            @Override
            public void choiceMap(int id) {
                intoGuideMap(id, geoPoint);
            }
        });
        dialog.show();
        // Set after show(), once the dialog's window exists. Example: a 1080 px wide display gives
        // a 918 px dialog.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        dialog.getWindow().setAttributes(layoutParams);
    }
}
