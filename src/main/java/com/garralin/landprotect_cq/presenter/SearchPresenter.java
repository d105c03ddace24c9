/*
 * Runs the search screen's online calls and keeps a per-user search history. search and getHotList
 * stop with an error message when the login is offline or no network is connected. Otherwise they
 * show loading, call SearchApi on an IO thread and hand the parsed results to the view on the main
 * thread. History is kept in shared preferences as one string joined by a separator, stored oldest
 * first. getSearchHistory reverses it to newest first and pushes it to the view, and
 * addSearchToHistory reads it, trims it and rewrites it.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.SharedPrefrencesUtil;
import com.garralin.landprotect_cq.api.SearchApi;
import com.garralin.landprotect_cq.bean.NewsBean;
import com.garralin.landprotect_cq.contract.SearchContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchPresenter extends RxPresenter<SearchContract.SearchViewContract, SearchContract.SearchModelContract, SearchContract.SearchPresenterContract> implements SearchContract.SearchPresenterContract{
    /**
     * Regex form of HISTORY_SPLIT for String.split, with * and $ escaped so they match literally;
     * the two constants must stay in step.
     */
    private static final String HISTORY_SPLIT_GET = "#\\*\\$#\\*";
    private static final String HISTORY_SPLIT = "#*$#*";
    /**
     * Cap on stored history entries; once the list holds this many, the oldest is dropped before a
     * new one is added.
     */
    private static final int HISTORY_MAX_SIZE = 5;

    @Override
    public void search(String key) {
        // History is recorded before the online and network checks, so a term is kept even when
        // the search itself is refused.
        addSearchToHistory(key);
        if (!CommonArgs.IS_ONLINE_LOGIN){
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if(!ConnectUtil.isNetworkConnected(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();
        // The request runs on the IO scheduler and results are observed on the main thread, so
        // both consumers may touch the view; the subscription is passed to addSubscribe.
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(SearchApi.class)
                .globalSearch(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        // Any status other than ok (case ignored) is thrown with the server
                        // message; RxJava hands an exception thrown in this consumer to the error
                        // consumer below, which shows it after 搜索失败：.
                        if (!"ok".equalsIgnoreCase(result.getString("status"))){
                            throw new Exception(result.getString("message"));
                        }
                        // Loading ends here, before data is parsed; if parsing then fails, the
                        // error consumer calls stateMain again and shows the error.
                        getView().stateMain();
                        JSONObject data = result.getJSONObject("data");
                        // Stays null when the news field is empty, so the view receives null
                        // rather than an empty list.
                        List<NewsBean> newsList = null;
                        if (data != null && !TextUtils.isEmpty(data.getString("news"))){
                            // fastjson parses the news string as a JSON array of NewsBean.
                            newsList = com.alibaba.fastjson.JSONObject.parseArray(data.getString("news"), NewsBean.class);
                        }
                        getView().showSearchResult(newsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("搜索失败："+ throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getHotList() {
        if (!CommonArgs.IS_ONLINE_LOGIN){
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }
        if(!ConnectUtil.isNetworkConnected(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        getView().stateLoading();
        addSubscribe(NetManager.getInstance()
                .getRetrofit(CommonArgs.BASEURL)
                .create(SearchApi.class)
                .getHotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject result = new JSONObject(jsonObject.toString());
                        if (!"ok".equalsIgnoreCase(result.getString("status"))){
                            throw new Exception(result.getString("message"));
                        }
                        // Titles come from each element's title field and empty ones are skipped,
                        // so the list may be shorter than data or empty.
                        List<String> titleList = new ArrayList<>();
                        JSONArray array = result.getJSONArray("data");
                        if (array != null && array.length() > 0){
                            for (int i = 0; i < array.length(); i++) {
                                String title = array.getJSONObject(i).getString("title");
                                if (!TextUtils.isEmpty(title)){
                                    titleList.add(title);
                                }
                            }
                        }
                        // Unlike search, loading ends only after every element has been parsed.
                        getView().stateMain();
                        getView().showHotList(titleList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取热搜榜失败\n" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void addSearchToHistory(String key) {
        // Null or empty keys are never recorded.
        if (TextUtils.isEmpty(key)) return;
        List<String> oldList = getSearchHistory();
        if (oldList != null){
            if (oldList.contains(key)){ //避免重复添加
                // An existing term keeps its old position rather than moving to newest.
                return;
            }
            //getSearchHistory返回最新在前，恢复为存储顺序（最旧在前）
            Collections.reverse(oldList);
            // Example: with a, b, c, d, e stored, adding f removes a and writes b through f.
            if (oldList.size() == HISTORY_MAX_SIZE){  //最多存HISTORY_MAX_SIZE条
                oldList.remove(0);
            }
            oldList.add(key);
            // Written to file user_<USERID> under key search_history, so each user has a separate
            // history.
            SharedPrefrencesUtil.saveData(getView().getContxt(), "user_"+ CommonArgs.USERID, "search_history", genHistoryStr(oldList));
            // Re-reading pushes the updated newest-first list to the view through showHistory; the
            // returned list is not used.
            getSearchHistory();
        }
    }

    @Override
    public List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        // Defaults to an empty string, so a user with no saved history gets an empty list and the
        // view is not updated.
        String storedHistory = (String) SharedPrefrencesUtil.getData(getView().getContxt(), "user_"+CommonArgs.USERID, "search_history", "");
        if (TextUtils.isEmpty(storedHistory)) return list;
        // Example: a#*$#*b#*$#*c splits to [a, b, c], and the loop below walks it backwards to
        // give [c, b, a], newest first.
        String[] historyArray = storedHistory.split(HISTORY_SPLIT_GET);
        if (historyArray.length == 0) return list;
        for (int i = historyArray.length-1; i >= 0; i--) {
            list.add(historyArray[i]);
        }

        // A non-empty read also updates the view, so calling this refreshes the shown history as a
        // side effect.
        getView().showHistory(list);
        return list;
    }

    @Override
    public void clearHistory() {
        SharedPrefrencesUtil.saveData(getView().getContxt(), "user_"+ CommonArgs.USERID, "search_history", "");
        // The view receives null, not an empty list, to clear its history display.
        getView().showHistory(null);
    }

    /**
     * Joins entries in list order with HISTORY_SPLIT and skips empty ones, so no blank entries or
     * doubled separators are written; an empty list gives an empty string.
     */
    private String genHistoryStr(List<String> history){
        if (CollectionUtil.isEmpty(history)) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : history) {
            if (!TextUtils.isEmpty(item)){
                if (builder.length() > 0){
                    builder.append(HISTORY_SPLIT);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    @Override
    protected SearchContract.SearchModelContract getModel() {
        // No model contract is used; the network calls above are made directly from this
        // presenter.
        return null;
    }

    @Override
    public SearchContract.SearchPresenterContract getAction() {
        return this;
    }
}
