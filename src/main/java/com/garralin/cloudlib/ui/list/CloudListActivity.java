/*
 * Shows locally stored cloud query records in a paged list that the user can search, sort by time
 * and limit to favourites, and pulls new records down from the server. Every change of search
 * text, sort order or filter calls initData, which re-queries the first PAGESIZE rows from
 * LocalCloudDao and replaces mClouds. Scrolling to the end makes the load-more wrapper call
 * loadMoreDatas, which appends the next page using mClouds.size() as the offset. The sync button
 * starts an RxJava chain on the io scheduler. It fetches the server records, reconciles them with
 * the local table, downloads each record's db file and inserts the record. synObserver then
 * reports each record on the main thread, reloading the list and advancing the progress dialog.
 * The filter panel edits tempIsFavOnly, which is copied into isFavOnly only when the user
 * confirms.
 */
package com.garralin.cloudlib.ui.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.adapter.ItemDecorationPowerful;
import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.bean.ListCloudBean;
import com.garralin.cloudlib.callback.OnResultCallback;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.CloudDataManager;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.manager.RetrofitManager;
import com.garralin.cloudlib.manager.StringUtil;
import com.garralin.cloudlib.manager.api.MyServiceCloudApi;
import com.garralin.cloudlib.manager.net.HttpCloudResultResponse;
import com.garralin.cloudlib.manager.net.HttpResponse;
import com.garralin.cloudlib.ui.detail.CloudDetailActivity;
import com.garralin.cloudlib.ui.list.adapter.CloudAdapter;
import com.garralin.cloudlib.ui.list.adapter.CloudFilterAdapter;
import com.garralin.cloudlib.util.CloudTimeUtil;
import com.garralin.cloudlib.util.ConnectUtil;
import com.garralin.cloudlib.util.DensityUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudlib.view.GwEditText;
import com.garralin.cloudlib.view.UploadDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wenld.multitypeadapter.wrapper.LoadMoreWrapper2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CloudListActivity extends AppCompatActivity {
    private static final String TAG = CloudListActivity.class.getSimpleName();
    /**
     * Label of the favourites-only chip; also used in initFilterRecycler to recognise that chip
     * when it is tapped.
     */
    private static final String STR_FILTER_FAV = "仅显示收藏";
    /**
     * Time order passed to every DAO query; starts descending and is flipped by the time-sort
     * header.
     */
    private SortType timeSortType = SortType.Desc;
    private Context mContext;
    /**
     * 每页显示记录条数
     */
    private static int PAGESIZE = 20;

    /**
     * 搜索关键词
     */
    private String mSearchKey = null;
    /**
     * Favourites-only flag that queries actually use; it changes only on the panel's OK button or
     * when its chip is removed.
     */
    private boolean isFavOnly = false;
    /**
     * Staged value edited inside the filter panel; closing the panel by tapping outside it leaves
     * isFavOnly untouched.
     */
    private boolean tempIsFavOnly = false;

    /**
     * Created lazily by initData or loadMoreDatas, whichever runs first.
     */
    private LocalCloudDao mCloudDao;

    /**
     * 历史记录数据集
     */
    private List<ListCloudBean> mClouds = new ArrayList<>();
    /**
     * Chip labels shown in filterRv; it is changed in place with clear/add/remove and each change
     * is followed by notifyDataSetChanged.
     */
    private List<String> filterStrs = new ArrayList<>();

    private View backView;
    private View ll_search;
    private GwEditText search_input_et;
    private ImageView timeSortIv;
    private View timeSortView;
    private View filterView;
    private SwipeRefreshLayout srl;
    private RecyclerView recyclerView;
    private RecyclerView filterRv;
    private CloudAdapter cloudAdapter;
    private LoadMoreWrapper2 loadMoreAdapter;
    private View titleRight;
    private View offline_tips;
    private CloudFilterAdapter filterAdapter;

    private FrameLayout filterFrame;
    private View filterContentView;
    private View filterFavTopView;
    private ImageView filterFavTopIv;
    private View filterFavContentView;
    private ImageView filterFavCheckIv;
    private TextView filterResetTv;
    private TextView filterOkTv;
    private TextView filterNumTv;

    /**
     * Built on the first sync and reused by later ones; it is not cancelable by back press, so
     * only its cancel button or the end of the sync closes it.
     */
    private UploadDialog uploadDialog;
    /**
     * Set in synObserver.onSubscribe; the cancel button and the per-record step both dispose it to
     * stop the sync.
     */
    private Disposable synDis;
    /**
     * Number of records delivered to onNext in the current sync; reset to 0 before each sync.
     */
    private int index;
    /**
     * Number of records that need downloading, set in the flatMap step on the io thread and read
     * on the main thread for the progress bar.
     */
    private int total;
    /**
     * Volatile because the cancel button writes it on the main thread while the per-record step
     * reads it on an io thread.
     */
    private volatile boolean synCancel;

    /**
     * No-arg Handler bound to the looper of the thread that builds the activity, so hideNumRun
     * runs on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Hides the filter count message; posted with a 3 s delay after each filter confirmation.
     */
    private Runnable hideNumRun = new Runnable() {
        @Override
        public void run() {
            filterNumTv.setVisibility(View.GONE);
        }
    };
    /**
     * Holds the sync subscription so onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CloudListActivity.class));
    }

    /**
     * The extra is read in onCreate and stored in the static PAGESIZE, so later instances started
     * without the extra keep this page size.
     */
    public static void startActivity(Context context, int pagesize) {
        Intent intent = new Intent(context, CloudListActivity.class);
        intent.putExtra("PageSize", pagesize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clib_activity_cloud_list);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mContext = this;
        if (getIntent() != null) {
            // The default is the current static value, so a missing extra keeps whatever size was
            // last set.
            PAGESIZE = getIntent().getIntExtra("PageSize", PAGESIZE);
        }

        // Recreated if missing or already disposed, because a disposed CompositeDisposable
        // disposes anything added to it at once.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        // Order matters: views are looked up before listeners are attached, and initRecycler must
        // create loadMoreAdapter before initData so the first page gets bound.
        initUI();
        initFilterUI();
        initRecycler();
        initClick();

        initFilterClick();

        initFilterRecycler();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops any running sync from calling back into a destroyed activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }


    private void initUI() {
        backView = findViewById(R.id.title_back);
        ll_search = findViewById(R.id.ll_search);
        titleRight = findViewById(R.id.title_right);
        // The sync button is shown only when CloudManager.isUserServie is set.
        titleRight.setVisibility(CloudManager.isUserServie ? View.VISIBLE : View.GONE);
        search_input_et = findViewById(R.id.search_input_et);

        timeSortView = findViewById(R.id.cloudservice_time);
        timeSortIv = findViewById(R.id.cloudservice_time_iv);
        timeSortIv.setImageResource(R.drawable.drop);
        filterView = findViewById(R.id.cloudservice_filter);

        srl = findViewById(R.id.cloudservice_sfl);
        srl.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // Swipe-to-refresh is turned off; the color scheme has effect only if it is enabled again.
        srl.setEnabled(false);

        recyclerView = findViewById(R.id.cloudservice_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        offline_tips = findViewById(R.id.offline_tips);
        // Needs offline_tips, so it runs only after that view has been found.
        refreshOfflineTips();

        filterNumTv = findViewById(R.id.tv_filter_num);

        filterRv = findViewById(R.id.cloudservice_filter_rv);
        filterRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A fully transparent divider, so the decoration just adds 10 dp of space between filter
        // chips.
        filterRv.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.HORIZONTAL,
                Color.parseColor("#00ffffff"), DensityUtil.dip2px(mContext, 10)));

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_input_et.getWindowToken(), 0);
    }

    private void initFilterUI() {
        filterFrame = findViewById(R.id.cloudservice_filter_frame);
        filterContentView = findViewById(R.id.cloudservice_filter_content);
        filterFavTopView = findViewById(R.id.cloudservice_filter_favorite);
        filterFavTopIv = findViewById(R.id.cloudservice_filter_favorite_iv);
        filterFavContentView = findViewById(R.id.cloudservice_filter_favorite_content);
        filterFavCheckIv = findViewById(R.id.cloudservice_filter_favorite_check);

        filterResetTv = findViewById(R.id.cloudservice_filter_reset);
        filterOkTv = findViewById(R.id.cloudservice_filter_ok);

    }

    /**
     * 刷新收藏check
     * @param check 是否check
     */
    private void refreshFavCheckView(boolean check) {
        if (check) {
            filterFavCheckIv.setImageResource(R.drawable.icon_check_rec_sel);
        } else {
            filterFavCheckIv.setImageResource(R.drawable.icon_check_rec_normal);
        }
    }

    private void initClick() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is enabled and requested on tap, which lets showSoftInput open the
                // keyboard for the search box.
                search_input_et.setFocusable(true);
                search_input_et.setFocusableInTouchMode(true);
                search_input_et.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(search_input_et, 0);

            }
        });

        search_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the query synchronously on the main thread from the first
                // page; clearing the box gives an empty string, not null.
                mSearchKey = s.toString();
                initData();
            }
        });

        timeSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSortView.setSelected(true);
                // Asc and Desc swap with each other; any other SortType value falls back to Desc.
                if (timeSortType == SortType.Asc) {
                    timeSortType = SortType.Desc;
                    timeSortIv.setImageResource(R.drawable.drop);
                } else if (timeSortType == SortType.Desc) {
                    timeSortType = SortType.Asc;
                    timeSortIv.setImageResource(R.drawable.rise);
                } else {
                    timeSortType = SortType.Desc;
                    timeSortIv.setImageResource(R.drawable.drop);
                }
                //排序
                initData();
            }
        });

        //点击筛选 显示筛选面板
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterFrame.setVisibility(View.VISIBLE);
                // Starts the staged value from the applied one, so the checkbox shows the filter
                // currently in force.
                tempIsFavOnly = isFavOnly;
                refreshFavCheckView(tempIsFavOnly);
            }
        });
    }

    private void initFilterClick() {
        // Tapping the dimmed frame closes the panel without applying the staged value.
        filterFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterFrame.getVisibility() == View.VISIBLE) {
                    filterFrame.setVisibility(View.GONE);
                }
            }
        });

        // Returning true consumes every touch on the panel content, so the user can tap inside it
        // without it counting as a click that closes the frame.
        filterContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //拦截,不做点击
                return true;
            }
        });

        filterFavTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterFavContentView.getVisibility() == View.VISIBLE) {
                    //收缩
                    filterFavContentView.setVisibility(View.GONE);
                    filterFavTopIv.setImageResource(R.drawable.arror_down);
                } else {
                    filterFavContentView.setVisibility(View.VISIBLE);
                    filterFavTopIv.setImageResource(R.drawable.arror_up);
                }
            }
        });


        filterFavContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the staged value changes; the list is not re-queried until OK is pressed.
                tempIsFavOnly = !tempIsFavOnly;
                refreshFavCheckView(tempIsFavOnly);
            }
        });


        filterResetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset clears only the staged value; the applied filter stays until OK.
                tempIsFavOnly = false;
                refreshFavCheckView(tempIsFavOnly);
            }
        });


        filterOkTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //应用过滤条件
                isFavOnly = tempIsFavOnly;
                // The panel is hidden before the re-query so that initData reloads mClouds under
                // the new flag.
                filterFrame.setVisibility(View.GONE);
                initData();

                //显示count 3秒消失
                handler.removeCallbacks(hideNumRun);
                // The count is read after initData, so it is the size of the first page only; with
                // PAGESIZE 20 and 35 favourites it shows 20.
                filterNumTv.setText("共筛选出" + (mClouds == null ? 0 : mClouds.size()) + "条");
                filterNumTv.setVisibility(View.VISIBLE);
                // Removing the old callback first means each confirmation gets a full 3 seconds.
                handler.postDelayed(hideNumRun, 3000);

                //过滤标签
                filterStrs.clear();
                if (isFavOnly) {
                    filterStrs.add(STR_FILTER_FAV);
                }
                if (CollectionUtil.isEmpty(filterStrs)) {
                    filterRv.setVisibility(View.GONE);
                } else {
                    filterAdapter.notifyDataSetChanged();
                    filterRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //初始化recyclerView
    private void initRecycler() {
        // cloudAdapter renders mClouds and LoadMoreWrapper2 adds the loading footer row after it.
        cloudAdapter = new CloudAdapter(mClouds);
        loadMoreAdapter = new LoadMoreWrapper2(cloudAdapter);
        loadMoreAdapter.setLoadMoreView(R.layout.clib_item_loading);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreWrapper2.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the next page; the wrapper calls this when the footer is reached while
                // load-more is enabled.
                loadMoreDatas();
            }
        });

        cloudAdapter.setOnItemClickListener(new CloudAdapter.OnItemClickListener() {
            @Override
            public void delete(ListCloudBean rootCloud, int position) {
                delCloud(rootCloud, position);
            }

            @Override
            public void onItemClick(ListCloudBean rootCloud, int position) {
                showCloudDetail(rootCloud);
            }

            @Override
            public void onFavClick(ListCloudBean rootCloud, int position) {
                // The flag is flipped before persisting and flipped back if updateFav fails, so
                // memory and database stay in agreement.
                rootCloud.isFavorite = !rootCloud.isFavorite;
                if (mCloudDao.updateFav(rootCloud)) {
                    if (!isFavOnly) {
                        loadMoreAdapter.notifyItemChanged(position);
                    } else {
                        if (!rootCloud.isFavorite) {
                            // With favourites-only active, un-favouriting removes the row; rows
                            // whose favourite flag is set again stay in place.
                            mClouds.remove(position);
                            loadMoreAdapter.notifyItemRemoved(position);
                            // Rebinding every row from the removed position on keeps their stored
                            // positions correct for later clicks.
                            loadMoreAdapter.notifyItemRangeChanged(position, loadMoreAdapter.getItemCount());
                        }
                    }
                } else {
                    //回滚
                    rootCloud.isFavorite = !rootCloud.isFavorite;
                    ToastUtil.showMsg(mContext,"改变收藏状态失败！");
                }
            }
        });

        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synClouds();

            }
        });
    }

    /**
     * Syncs server records into the local table and downloads each one's db file, showing progress
     * in uploadDialog.
     */
    private void synClouds() {
        // Stops before any dialog or request when there is no network.
        if (!ConnectUtil.isNetworkConnected(this)) {
            ToastUtil.showMsg(this, "网络未连接!");
            return;
        }
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(this);
            uploadDialog.setCancelable(false);
        }
        uploadDialog.setTitle("正在同步");
        uploadDialog.setDescr("同步云查询");
        uploadDialog.show();
        // Shows an empty 0/0 progress until flatMap learns how many records need downloading.
        uploadDialog.updateProgressDex(0, 0);
        uploadDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling disposes the subscription and sets synCancel, which the io-thread
                // step also checks.
                if (synObserver != null && !synDis.isDisposed()) {
                    synDis.dispose();
                    compositeDisposable.remove(synDis);
                }
                synCancel = true;
                uploadDialog.dismiss();
            }
        });

        // Counters and the cancel flag are reset before subscribing, so a new sync never starts
        // already cancelled.
        index = 0;
        total = 0;
        synCancel = false;

        //纯查询云查询
        RetrofitManager.getManager().create(MyServiceCloudApi.class)
                .getPureCloudResult(0)
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<HttpCloudResultResponse<JsonArray>>() {
                    @Override
                    public boolean test(HttpCloudResultResponse<JsonArray> cloudResultResponse) throws Exception {
                        if (!cloudResultResponse.getStatus().equalsIgnoreCase("OK")) {
                            throw new Exception(TAG + cloudResultResponse.getErrorMessage());
                        }
                        return true;
                    }
                })
                .map(new Function<HttpCloudResultResponse<JsonArray>, List<LocalCloud>>() {
                    @Override
                    public List<LocalCloud> apply(HttpCloudResultResponse<JsonArray> cloudResultResponse) throws Exception {

                        JsonArray rowsArray = cloudResultResponse.getResult();
                        List<LocalCloud> list = new ArrayList<>();
                        if (rowsArray != null) {
                            for (int i = 0; i < rowsArray.size(); i++) {
                                try {
                                    JSONObject obj = new JSONObject(rowsArray.get(i).toString());
                                    // A missing or non-integer "type" counts as 0, so rows without
                                    // a type are still kept.
                                    int typeFlag = 0;//没有类型就默认为0
                                    try {
                                        typeFlag = obj.getInt("type");
                                    } catch (Exception e) {


                                    }
                                    //只处理type为0的数据
                                    if (typeFlag == 0) {
                                        //是否已经被删除
                                        int isDeleted = obj.getInt("isDeleted");
                                        LocalCloud localCloud = new LocalCloud();
                                        localCloud.cloudType = LocalCloud.CLOUD;
                                        localCloud.cloudId = StringUtil.getString(obj.getString("id"), "null", "");
                                        localCloud.isDeleted = isDeleted;
                                        localCloud.localName = StringUtil.getString(obj.getString("name"), "null", "");
                                        localCloud.createTime = CloudTimeUtil.parseServiceTime(StringUtil.getString(obj.getString("querytime"), "null", ""));
                                        localCloud.url = StringUtil.getString(obj.getString("result"), "null", "");
                                        // 1 when a result url exists, else 0; the download step
                                        // later overwrites it on failure.
                                        localCloud.isSuccess = TextUtils.isEmpty(localCloud.url) ? 0 : 1;//1成功
                                        String relId = StringUtil.getString(obj.getString("relId"), "null", "");

                                        localCloud.noteId = StringUtil.getString(obj.getString("nodeId"), "null","dc155516-9f49-4857-878a-45746cb0b434");
                                        localCloud.requestId = StringUtil.getString(obj.getString("requestId"), "null", "");
                                        localCloud.tag = StringUtil.getString(obj.getString("tag"), "null", "");
                                        // The node id comes from "nodeId"; the fallback is the
                                        // node id CloudManager holds for this tag, or the fixed
                                        // default when that is empty.
                                        localCloud.noteId = StringUtil.getString(obj.getString("nodeId"), "null", TextUtils.isEmpty(CloudManager.getInstance().getNodeIdByTag(localCloud.tag)) ? "dc155516-9f49-4857-878a-45746cb0b434" : CloudManager.getInstance().getNodeIdByTag(localCloud.tag));
                                        //后台没给requestId时，relId为-1用cloudId，否则用relId
                                        if (TextUtils.isEmpty(localCloud.requestId)) {
                                            if ("-1".equals(relId)) {
                                                localCloud.requestId = localCloud.cloudId;
                                            } else {
                                                localCloud.requestId = relId;
                                            }
                                        }
                                        //没有tag时按relId区分基础/高级查询
                                        if (TextUtils.isEmpty(localCloud.tag)) {
                                            if ("-1".equals(relId)) {
                                                localCloud.tag = "基础查询";
                                            } else {
                                                localCloud.tag = "高级查询";
                                            }
                                        }
                                        // bhOrName takes "num" when present, otherwise falls back
                                        // to requestId.
                                        if (!TextUtils.isEmpty(StringUtil.getString(obj.getString("num"), "null", ""))) {
                                            localCloud.bhOrName = StringUtil.getString(obj.getString("num"), "null", "");
                                        } else {
                                            localCloud.bhOrName = StringUtil.getString(obj.getString("num"), "null", localCloud.requestId);
                                        }

                                        // "param" holds a JSON string of its own, so it is parsed
                                        // a second time; mj falls back to 0.0.
                                        String param = obj.getString("param");
                                        JSONObject paramObj = new JSONObject(param);
                                        localCloud.mj = StringUtil.getDouble(paramObj.getString("mj"), 0.0);
                                        localCloud.analyzeType_exchange = StringUtil.getString(paramObj.getString("analyzetype"), "null", "");
                                        // The geometry is taken from sourceRange first, then
                                        // range2000, then range.
                                        if(paramObj.has("sourceRange")){
                                            localCloud.wkt = StringUtil.getString(paramObj.getString("sourceRange"), "null", "");
                                        }else if(paramObj.has("range2000")){
                                            localCloud.wkt = StringUtil.getString(paramObj.getString("range2000"), "null", "");
                                        }else {
                                            localCloud.wkt = StringUtil.getString(paramObj.getString("range"), "null", "");
                                        }
                                        localCloud.mark = "0";
                                        list.add(localCloud);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Re-thrown as a plain Exception so RxJava routes it to
                                    // onError with the parse message.
                                    throw new Exception("解析后台返回数据rows失败：" + e.toString());
                                }
                            }
                        }
                        return list;
                    }
                })
                .map(new Function<List<LocalCloud>, List<LocalCloud>>() {
                    @Override
                    public List<LocalCloud> apply(List<LocalCloud> netClouds) throws Exception {
                        // An empty list goes on unchanged, so flatMap sets total to 0 and the sync
                        // completes at once.
                        if (CollectionUtil.isEmpty(netClouds)) {
                            return netClouds;
                        }
                        LocalCloudDao cloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                        List<LocalCloud> localClouds = cloudDao.queryAll();
                        Log.i("haha", "sync cloud size: " + netClouds.size() + ", " + (localClouds == null ? 0 : localClouds.size()));
                        // Each server record is matched to a local one by cloudId; the inner loop
                        // stops at the first match.
                        if (CollectionUtil.isNotEmpty(localClouds)) {
                            Iterator<LocalCloud> matchIterator = netClouds.iterator();
                            while (matchIterator.hasNext()) {
                                LocalCloud netCloud = matchIterator.next();
                                boolean removed = false;
                                for (LocalCloud localCloud : localClouds) {
                                    if (localCloud.cloudId.equals(netCloud.cloudId)) {
                                        //已经被删除，直接在数据库删除
                                        if (netCloud.isDeleted == 1) {
                                            matchIterator.remove();
                                            removed = true;
                                            cloudDao.delete(localCloud.requestId);
                                        }
                                        //本地已存在，不需要再同步
                                        else if (CloudDataManager.getInstance().checkCloudFileExist(netCloud.cloudId)) {
                                            matchIterator.remove();
                                            removed = true;
                                        }
                                        break;
                                    }
                                }
                                //url为空
                                if (!removed && TextUtils.isEmpty(netCloud.url)) {
                                    matchIterator.remove();
                                }
                            }

                        }
                        // Second pass for records with no local match: deleted or url-less ones
                        // are dropped as well. Example: A (deleted, local), B (local, file
                        // present), C (new, url), D (new, no url) leaves only C.
                        Iterator<LocalCloud> iterator = netClouds.iterator();
                        while (iterator.hasNext()) {
                            LocalCloud netCloud = iterator.next();
                            //已经被删除
                            if (netCloud.isDeleted == 1) {
                                iterator.remove();
                            }
                            //url为空
                            else if (TextUtils.isEmpty(netCloud.url)) {
                                iterator.remove();
                            }
                        }

                        for (LocalCloud netCloud : netClouds) {
                            Log.i("haha", "need sync cloud: " + netCloud.cloudId);
                        }

                        return netClouds;
                    }
                })
                .flatMap(new Function<List<LocalCloud>, ObservableSource<LocalCloud>>() {
                    @Override
                    public ObservableSource<LocalCloud> apply(List<LocalCloud> localClouds) throws Exception {
                        // total is set before any record is emitted, so onNext always sees the
                        // final count.
                        total = localClouds.size();
                        // fromIterable emits the records one after another, so the next step
                        // handles them in sequence on the io thread.
                        return Observable.fromIterable(localClouds);
                    }
                })
                .map(new Function<LocalCloud, LocalCloud>() {
                    @Override
                    public LocalCloud apply(LocalCloud netCloud) throws Exception {
                        // Disposing here stops delivery downstream; the rest of this call still
                        // runs for the current record.
                        if (synCancel) {
                            if (synDis != null && !synDis.isDisposed()) {
                                synDis.dispose();
                            }
                        }
                        // The url is signed first; if signing fails the record is marked FAIL, but
                        // the download is still tried with the unsigned url.
                        if (!TextUtils.isEmpty(netCloud.url)) {
                            //获取签名
                            Response<JsonObject> signResponse = RetrofitManager.getManager()
                                    .create(MyServiceCloudApi.class).getSignUrl(netCloud.url).execute();
                            String dbUrl = netCloud.url;//签名后的含参地址
                            if (signResponse.isSuccessful()) {
                                // The signed address is the "data" string of the JSON body.
                                dbUrl = signResponse.body().get("data").getAsString();//签名后
                            } else {
                                netCloud.isSuccess = LocalCloud.FAIL;//2下载失败
                            }
                            Response<ResponseBody> res = RetrofitManager.getManager().createNewRetrofit(MyServiceCloudApi.class)
                                    .download(dbUrl).execute();
                            if (res.isSuccessful()) {
                                File oldFile = null;
                                if (Build.VERSION.SDK_INT >= 24) {//7.0以上
                                    oldFile = new File(CloudManager.mContext.getDataDir(), netCloud.cloudId + ".db");
                                } else {
                                    oldFile = new File(CloudManager.mContext.getExternalCacheDir(), netCloud.cloudId + ".db");
                                }
                                // Makes sure the sub-db directory exists before the file is
                                // created in it.
                                File sub = new File(Common.getSubDbPath());
                                if (!sub.exists()) {
                                    sub.mkdirs();
                                }
                                File newFile = new File(Common.getSubDbPath(), netCloud.cloudId + ".db");
                                ResponseBody body = res.body();
                                InputStream is = null;
                                RandomAccessFile file = null;
                                //下载db文件
                                try {
                                    // A cloudId with path parts such as "../x" resolves outside
                                    // sub; it throws, and the catch below marks the record as FAIL
                                    // instead of writing it.
                                    if (!isInsideDir(sub, newFile)) {
                                        throw new IOException("invalid cloud id: " + netCloud.cloudId);
                                    }
                                    byte[] b = new byte[2048];
                                    int len = 0;
                                    int progress;
                                    //获取下载的文件大小
                                    long length = body.contentLength();
                                    //读取流
                                    is = body.byteStream();

                                    long currunt = 0;
                                    // "rwd" makes every content write reach storage synchronously.
                                    // setLength first sizes the file to the reported content
                                    // length, or to 0 when it is unknown.
                                    file = new RandomAccessFile(newFile, "rwd");
                                    file.setLength(Math.max(length, 0));
                                    while ((len = is.read(b)) != -1) {
                                        file.write(b, 0, len);
                                        currunt += len;
                                        progress = (int) (currunt * 100 / file.length());

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    netCloud.isSuccess = LocalCloud.FAIL;//2下载失败
                                } finally {
                                    if (file != null) {
                                        try {
                                            file.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                    if (body != null) {
                                        body.close();
                                    }
                                }


                            } else {
                                netCloud.isSuccess = LocalCloud.FAIL;//2下载失败
                            }
                        } else {
                            netCloud.isSuccess = 0;//0无效
                        }
                        // The record is inserted whether or not its download succeeded, with
                        // isSuccess showing the result; an insert error is only logged, so the
                        // sync continues.
                        LocalCloudDao cloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
                        try {
                            cloudDao.insert(netCloud);//插入云查询记录
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return netCloud;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(synObserver);

    }

    /**
     * Canonical paths resolve ".." and symbolic links, so the check uses the real location.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The trailing separator stops a sibling from matching; for base "/d/sub", "/d/sub2/a.db"
        // fails while "/d/sub/a.db" passes.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Tapping a chip removes that filter, reloads the list and hides the chip row once no chips
     * are left.
     */
    private void initFilterRecycler() {
        filterAdapter = new CloudFilterAdapter(filterStrs);
        filterAdapter.setOnItemClickListener(new CloudFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //目前有过滤条件的参数只有isFavOnly 所以这里暂时没有别的处理
                if (STR_FILTER_FAV.equals(filterStrs.get(position))) {
                    isFavOnly = false;
                }
                // The list is reloaded before the chip is removed from filterStrs, so the position
                // still refers to the tapped chip.
                initData();
                filterStrs.remove(position);
                filterAdapter.notifyDataSetChanged();
                //移除一个标签，刷新筛选列表 隐藏
                if (CollectionUtil.isEmpty(filterStrs)) {
                    filterRv.setVisibility(View.GONE);
                } else {
                    filterRv.setVisibility(View.VISIBLE);
                }

            }
        });
        filterRv.setAdapter(filterAdapter);
    }

    /**
     * Reloads from offset 0 with the current sort, search key and favourite flag, replacing
     * mClouds with the DAO's new list.
     */
    protected void initData() {
        if (mCloudDao == null) {
            //获取LocalCloud的dao
            mCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
        }
        mClouds = mCloudDao.getListCloudBeans(0, PAGESIZE, timeSortType, mSearchKey, isFavOnly);
        // A null result from the DAO becomes an empty list, so the adapter and loadMoreDatas
        // always have a list to work with.
        if(mClouds == null){
            mClouds = new ArrayList<>();
        }
        if (loadMoreAdapter != null) {
            // Load-more stays on only after a full page; with PAGESIZE 20, 20 rows keep it on and
            // 7 rows turn it off.
            if (CollectionUtil.isEmpty(mClouds) || mClouds.size() < PAGESIZE) {
                //已加载完 or 空数据
                loadMoreAdapter.setLoadMore(false);
            } else {
                loadMoreAdapter.loadingComplete();
                loadMoreAdapter.setLoadMore(true);
            }
            cloudAdapter.updateData(mClouds);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Consumes the sync chain on the main thread; it is a field, so it already exists when
     * synClouds subscribes it.
     */
    private Observer synObserver = new Observer<LocalCloud>() {
        @Override
        public void onSubscribe(Disposable d) {
            synDis = d;
            // Added to the composite so that onDestroy also disposes a sync still running.
            compositeDisposable.add(synDis);
        }

        @Override
        public void onNext(LocalCloud localCloud) {
            // Called once per processed record, failed downloads included; reloading the first
            // page makes newly inserted records show up.
            index++;
            CloudListActivity.this.initData();
            // Example: with 5 records to fetch, the third onNext shows 3 of 5.
            uploadDialog.setProgressMax(total);
            uploadDialog.updateProgressDex(index, total);
        }

        @Override
        public void onError(Throwable e) {
            uploadDialog.dismiss();
            // The error message is shown with TAG in front of it.
            ToastUtil.showMsg(getApplicationContext(), TAG + e.getLocalizedMessage());
        }

        @Override
        public void onComplete() {
            uploadDialog.dismiss();
            ToastUtil.showMsg(getApplicationContext(), "同步完成!");
        }
    };

    /**
     * Fetches the page that starts at the current list size; with 40 rows loaded it asks for rows
     * 40 to 59.
     */
    private void loadMoreDatas() {
        if (mCloudDao == null) {
            //获取LocalCloud的dao
            mCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
        }
        List<ListCloudBean> data = mCloudDao.getListCloudBeans(mClouds.size(), PAGESIZE, timeSortType, mSearchKey, isFavOnly);
        if(data == null){
            data = new ArrayList<>();
        }
        if (loadMoreAdapter != null) {
            if (CollectionUtil.isEmpty(data) || data.size() < PAGESIZE) {
                //已加载完 or 空数据
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreAdapter.loadingComplete();
                            loadMoreAdapter.setLoadMore(false);
                        }
                    });
                } else {
                    loadMoreAdapter.loadingComplete();
                    loadMoreAdapter.setLoadMore(false);
                }

            } else {
                // A full page may mean more rows follow, so the footer stays active.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreAdapter.loadingComplete();
                            loadMoreAdapter.setLoadMore(true);
                        }
                    });
                } else {
                    loadMoreAdapter.loadingComplete();
                    loadMoreAdapter.setLoadMore(true);
                }

            }

            if (CollectionUtil.isNotEmpty(data)) {
                // New rows are appended to the existing mClouds rather than replacing it.
                mClouds.addAll(data);
                //刷新ui
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            cloudAdapter.updateData(mClouds);
                            loadMoreAdapter.setLoadMore(true);
                            loadMoreAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    cloudAdapter.updateData(mClouds);
                    loadMoreAdapter.setLoadMore(true);
                    loadMoreAdapter.notifyDataSetChanged();

                }

            }
        }

    }


    //删除云查询
    private void delCloud(final ListCloudBean rootCloud, final int position) {
        // Without a requestId nothing is sent and nothing changes.
        if (rootCloud != null && !TextUtils.isEmpty(rootCloud.requestId)) {
            ClientFactory.getClient().delRootCloudServiceFromServer(rootCloud.requestId, new OnResultCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    //删除本地
                    if (mCloudDao.delete(rootCloud.requestId)) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // Removed by object, not by index, so it does not depend on position being
                        // in range.
                        mClouds.remove(rootCloud);
                        if (loadMoreAdapter != null) {
                            loadMoreAdapter.notifyItemRemoved(position);
                            loadMoreAdapter.notifyItemRangeChanged(position, loadMoreAdapter.getItemCount());
                        }

                    }
                }

                @Override
                public void onFail(String message) {
                    // A server failure leaves both the local row and the list unchanged.
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showCloudDetail(final ListCloudBean item) {
        // The detail screen receives only the requestId.
        CloudDetailActivity.startActivity(mContext, item.requestId);
    }

    /**
     * Shows the offline banner when there is no network at the time of the call, and hides it
     * otherwise.
     */
    public void refreshOfflineTips() {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            offline_tips.setVisibility(View.VISIBLE);
        } else {
            offline_tips.setVisibility(View.GONE);
        }
    }
}
