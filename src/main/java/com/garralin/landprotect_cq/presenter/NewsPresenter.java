/*
 * Fetches the web-page list from the server at CommonArgs.BASEURL, using a fixed string argument,
 * and hands the view the URL of the entry whose alias name is "首页". getNewsUrl checks the base URL
 * and the network, then puts the view in its loading state and subscribes through addSubscribe.
 * The success consumer reads the reply with org.json, and parseNewsUrl turns its data string into
 * WebInfo objects with fastjson. Each outcome ends in showNews, or in showErrorMsg with a message.
 */
package com.garralin.landprotect_cq.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.landprotect_cq.api.NewsApi;
import com.garralin.landprotect_cq.bean.WebInfo;
import com.garralin.landprotect_cq.contract.NewsFragContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class NewsPresenter extends RxPresenter<NewsFragContract.NewsViewContract, NewsFragContract.NewsModelContract, NewsFragContract.NewsPresenterContract> implements NewsFragContract.NewsPresenterContract {
    @Override
    public void getNewsUrl() {
        // With no base URL the method returns at once, without a loading state or any message to
        // the view.
        if(TextUtils.isEmpty(CommonArgs.BASEURL)){
            return;
        }
        if(ConnectUtil.isNetworkConnected(getView().getContxt())){
            getView().stateLoading();
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(NewsApi.class)
                    .getWebInfos("GDBHGZBAPP").compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject o) throws Exception {
                            // The loading state ends before the reply is checked, so it is cleared
                            // on the URL branch and on the empty-result branch alike.
                            getView().stateMain();
                            JSONObject jsonObject = new JSONObject(o.toString());
                            // Status matching here is case-sensitive: only exactly "OK" counts as
                            // success.
                            if (jsonObject.getString("status").equals("OK")) {
                                String data = jsonObject.getString("data");
                                String url = parseNewsUrl(data);
                                if(TextUtils.isEmpty(url)){
                                    getView().showErrorMsg("获取信息为空");
                                }else{
                                    getView().showNews(url);
                                }
                            } else {
                                // RxJava passes an exception thrown from this consumer on to the
                                // error consumer below, so a non-OK reply is shown as "获取信息失败："
                                // plus the server's message; a missing key makes getString throw
                                // and takes the same path.
                                throw new Exception(jsonObject.getString("message"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().stateMain();
                            getView().showErrorMsg("获取信息失败："+throwable.getLocalizedMessage());
                        }
                    }));
        }else{
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
        }
    }

    /**
     * Returns null for empty data, an empty parsed list, or no match; otherwise it returns the URL
     * of the first entry whose alias name equals "首页". For entries with alias names "a" then "首页",
     * the second entry's URL is returned.
     */
    private String parseNewsUrl(String data) {
        if(TextUtils.isEmpty(data)){
            return null;
        }
        List<WebInfo> list = com.alibaba.fastjson.JSONObject.parseArray(data,WebInfo.class);
        if(CollectionUtil.isEmpty(list)){
            return null;
        }
        for (WebInfo webInfo: list) {
            // The constant is on the left, so an entry with a null alias name is skipped instead
            // of throwing.
            if("首页".equals(webInfo.getAliasname())){
                return webInfo.getUrl();
            }
        }
        return null;
    }

    @Override
    public NewsFragContract.NewsPresenterContract getAction() {
        return this;
    }

    @Override
    protected NewsFragContract.NewsModelContract getModel() {
        return null;
    }
}
