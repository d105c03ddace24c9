/*
 * Lets the user pick a place by typing a keyword. Each edit that leaves non-blank text asks
 * SearchHelper for keyword suggestions, which report to poiSearchListener, and that listener fills
 * tipsAdapter in the results list. Tapping a suggestion returns it to the caller as the "result"
 * extra with RESULT_OK and closes the screen. Searched words are kept per user as one joined
 * string in shared preferences, stored oldest first and shown newest first in a second list. The
 * two lists swap visibility as the field goes from empty to filled and back.
 */
package com.garralin.core.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.garralin.base.CommonArgs;
import com.garralin.core.R;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.gdpoi.GPoiSearchListener;
import com.garralin.core.gdpoi.SearchHelper;
import com.garralin.core.gdpoi.TipsAdapter;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.OnItemClickListener;
import com.wenld.multitypeadapter.base.ViewHolder;

import garralin.tdtlibrary.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearchListActivity extends SimpleActivity {

    /**
     * Joins history items into one stored string. POI_HISTORY_SPLIT_GET is the same separator with
     * its regex metacharacters escaped, because String.split takes a regular expression.
     */
    private static final String POI_HISTORY_SPLIT = "#*$#*";
    private static final String POI_HISTORY_SPLIT_GET = "#\\*\\$#\\*";
    /**
     * Cap on stored history items; addSearchToHistory drops the oldest entry when the list is
     * already this long.
     */
    private static final int POI_HISTORY_MAX_SIZE = 15;
    private View searchtitleIvBack;
    private GwEditText searchtitleEtSearch;
    private TextView searchtitleTvConfirm;
    private View poihistory;
    private RecyclerView recyclerSearchHistory;
    private TextView btnClearHistory;
    private RecyclerView searchResult;
    private TipsAdapter tipsAdapter;
    private CommonAdapter<String> historyAdapter;
    private GPoiSearchListener poiSearchListener;
    /**
     * Replaced in onViewCreated by the list read from storage, so its contents are newest first.
     */
    private List<String> searchHistoryBeans=new ArrayList<>();
    private LatLonPoint latLonPoint = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_poi_search_list;
    }
    private ImageView poiNoData;
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        searchtitleIvBack=  findViewById(R.id.searchtitle_iv_back);
        searchtitleEtSearch= findViewById(R.id.searchtitle_et_search);
        searchtitleTvConfirm= findViewById(R.id.searchtitle_tv_confirm);
        poihistory= findViewById(R.id.poi_search_history);
        recyclerSearchHistory= findViewById(R.id.recycler_searchHistory);
        btnClearHistory= findViewById(R.id.btn_clearHistory);
        // Empties the stored string first, then the in-memory list, then redraws, so the history
        // list shows no rows.
        btnClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
                searchHistoryBeans.clear();
                historyAdapter.notifyDataSetChanged();
            }
        });
        searchResult= findViewById(R.id.search_result);
        poiNoData = this.findViewById(R.id.poi_no_data);
        recyclerSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new CommonAdapter<String>(mContext,String.class, R.layout.history_item) {
            @Override
            protected void convert(ViewHolder holder, final String item, final int position) {
                TextView historyItemTitle = holder.getView(R.id.historyItemTitle);
                historyItemTitle.setText(item);
                // Hides the divider under the last row only; with three items, position 2 shows
                // none.
                if (position == historyAdapter.getItemCount() - 1) {
                    holder.getView(R.id.historyItemDivider).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.historyItemDivider).setVisibility(View.VISIBLE);
                }
            }
        };
        // Loads the saved history before the adapter is attached, so the list is filled when the
        // screen first appears.
        searchHistoryBeans = getSearchHistory();
        historyAdapter.setItems( searchHistoryBeans);
        recyclerSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int position) {
                // Shows the results list and puts the chosen entry in the field. That text change
                // passes through the TextWatcher set in bindClick, which requests suggestions for
                // it.
                searchResult.setVisibility(View.VISIBLE);
                poihistory.setVisibility(View.GONE);
                // 显示搜索的结果
                searchtitleEtSearch.setText(searchHistoryBeans.get(position));
                searchtitleEtSearch.requestFocus();
                addSearchToHistory(searchHistoryBeans.get(position));

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });
                searchResult.setLayoutManager(new LinearLayoutManager(mContext));
        tipsAdapter = new TipsAdapter(mContext);
        tipsAdapter.setOnTipClickListener(new TipsAdapter.OnTipClickListener() {
            @Override
            public void onTipClick(Tip poiItem) {
                KeyBoardUtil.hideSoftInptAlways(mContext);
                // A tip is returned only while the device is connected; offline the screen stays
                // open and shows a message.
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("result",poiItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchResult.setAdapter(tipsAdapter);
        // Creates the listener only once, so the adapter registration below has one listener to
        // attach to.
        if (poiSearchListener == null)
            poiSearchListener = new  GPoiSearchListener();

        // Links the tip adapter so suggestion results from any getSuggests call that passes
        // poiSearchListener appear in the results list.
        poiSearchListener.registTip(tipsAdapter);

        searchResult.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        bindClick();
    }


    private void bindClick() {
        searchtitleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 编辑输入框的变化事件
        searchtitleEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Matches a deletion that starts at index 0 with no replacement text, e.g.
                // clearing "park" gives start 0, count 4, after 0, and brings back the history
                // list.
                if (count != 0 && after == 0 && start == 0) {
                    searchResult.setVisibility(View.GONE);
                    poihistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matches text inserted at index 0 with nothing replaced, e.g. typing the first
                // letter into an empty field (start 0, before 0), and switches to the results
                // list.
                if (charSequence != null && start == 0 && before == 0) {
                    searchResult.setVisibility(View.VISIBLE);
                    poihistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only text that is non-blank after trimming starts a suggestion request; clearing
                // the field sends none.
                if (editable != null&&!editable.equals("")&&!editable.toString().trim().equals("")) {
                    // 搜索获取关键字提示
                    SearchHelper.getInstance(mContext).getSuggests( editable.toString(), null, poiSearchListener);
                }
            }
        });
        // 建立软键盘的Action监听，执行搜索事件
        searchtitleEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search action is consumed even when the field is blank, so no other handler
                // sees it; any other action returns false for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchtitleEtSearch.getText().toString().trim())) {
                        // 隐藏键盘
                        KeyBoardUtil.hideSoftInptAlways(mContext);
                        // 搜索对应的POI信息

                        poiConfrimSearch(searchtitleEtSearch.getText().toString());
                        // The search above gets the untrimmed text while history stores the
                        // trimmed text, so "  park " is searched as typed and saved as "park".
                        addSearchToHistory(searchtitleEtSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        searchtitleTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the keyboard search action, but a blank field shows a prompt
                // instead of doing nothing.
                if (searchtitleEtSearch.getText().toString().trim() != null&&!searchtitleEtSearch.getText().toString().trim().equals("")) {
                    // 隐藏键盘
                    KeyBoardUtil.hideSoftInptAlways(mContext);
                    // 搜索对应的POI信息

                    poiConfrimSearch(searchtitleEtSearch.getText().toString());
                    addSearchToHistory(searchtitleEtSearch.getText().toString().trim());

                }else{
                    Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Offline, shows a message and returns without sending a request.
     */
    private void poiConfrimSearch(String query) {
        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        // The results list shows tips (only a tip adapter is registered), so the search asks for tips.
        SearchHelper.getInstance(mContext).getSuggests(query, null, poiSearchListener);
    }


    /**
     * Empty items and items already stored are skipped, so history holds no duplicates and an
     * existing entry keeps its place. Works on a fresh read from storage, writes the result back,
     * then reloads searchHistoryBeans from storage so the list on screen matches what was saved.
     */
    public void addSearchToHistory(String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        List<String> searchList = getSearchHistory();
        // getSearchHistory returns newest first; reversing restores stored order (oldest first),
        // so the new item is appended at the end.
        Collections.reverse(searchList);

        if (searchList != null && searchList.contains(item)) {
            return;
        }
        // Index 0 of the list in stored order, the oldest entry, is removed before appending, so a
        // list at the cap stays at the cap.
        if (searchList.size() == POI_HISTORY_MAX_SIZE) {
            searchList.remove(0);
        }
        searchList.add(item);
        SharedPrefrencesUtil.saveData(this, "user_" + CommonArgs.USERID, "poi_search_history", genHistoryStr(searchList));
        searchHistoryBeans.clear();
        searchHistoryBeans .addAll( getSearchHistory());
        historyAdapter.setItems(searchHistoryBeans);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the stored string and returns the pieces in reverse, newest first. Example: stored
     * "a#*$#*b" gives ["b", "a"]. An empty or missing value gives an empty list.
     */
    public List<String> getSearchHistory() {

        List<String> historyList = new ArrayList<String>();

        String data = (String) SharedPrefrencesUtil.getData(this, "user_" + CommonArgs.USERID, "poi_search_history", "");

        if (TextUtils.isEmpty(data))
            return historyList;

        String[] strs = data.split(POI_HISTORY_SPLIT_GET);

        // Returns the empty list when the split yields no pieces.
        if (strs.length == 0)
            return historyList;
        for (int i = strs.length-1; i >= 0; i--) {

            historyList.add(strs[i]);

        }
        return historyList;
    }


    /**
     * Writes an empty string, which getSearchHistory reads back as an empty list.
     */
    public void clearHistory() {
        SharedPrefrencesUtil.saveData(this, "user_" + CommonArgs.USERID, "poi_search_history", "");
    }

    /**
     * Joins non-empty items with the separator placed only between them, e.g. ["a", "", "b"] gives
     * "a#*$#*b"; a null or empty list gives "".
     */
    private String genHistoryStr(List<String> searchList) {
        if (CollectionUtil.isEmpty(searchList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : searchList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(POI_HISTORY_SPLIT);
            }
            builder.append(item);
        }
        return builder.toString();
    }

}
