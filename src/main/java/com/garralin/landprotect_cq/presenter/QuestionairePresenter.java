/*
 * Looks up a questionnaire page URL by name and shows it in the view. getUrl sends the same
 * web-info request, with the same fixed string argument, as NewsPresenter. parseUrl then picks the
 * entry whose name equals the caller's urlName, instead of matching on the alias name. Unlike
 * NewsPresenter, there is no check for an empty CommonArgs.BASEURL before the network check.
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
import com.garralin.landprotect_cq.contract.QuestionaireContract;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class QuestionairePresenter extends RxPresenter<QuestionaireContract.QuestionaireViewContract, QuestionaireContract.QuestionaireModelContract, QuestionaireContract.QuestionairePresenterContract> implements QuestionaireContract.QuestionairePresenterContract {
    @Override
    public void getUrl(final String urlName) {
        if(ConnectUtil.isNetworkConnected(getView().getContxt())){
            getView().stateLoading();
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(NewsApi.class)
                    .getWebInfos("GDBHGZBAPP").compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject o) throws Exception {
                            // Loading ends before the reply is inspected; if an exception is
                            // thrown below, the error consumer also returns the view to its main
                            // state.
                            getView().stateMain();
                            JSONObject jsonObject = new JSONObject(o.toString());
                            if (jsonObject.getString("status").equals("OK")) {
                                String data = jsonObject.getString("data");
                                String url = parseUrl(data,urlName);
                                if(TextUtils.isEmpty(url)){
                                    getView().showErrorMsg("获取信息为空");
                                }else{
                                    getView().showQuestionare(url);
                                }
                            } else {
                                // RxJava passes the thrown exception to the error consumer, which
                                // shows "获取信息失败：" with the server's message.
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
     * Returns null for empty data, an empty list, a null urlName, or no entry with that exact
     * name, and the view then shows "获取信息为空". With two entries named "a" and "b", urlName "b"
     * yields the second entry's URL.
     */
    private String parseUrl(String data,String urlName) {
        if(TextUtils.isEmpty(data)){
            return null;
        }
        List<WebInfo> list = com.alibaba.fastjson.JSONObject.parseArray(data,WebInfo.class);
        if(CollectionUtil.isEmpty(list)){
            return null;
        }
        for (WebInfo webInfo: list) {
            // urlName is checked for null first, because equals is called on it rather than on the
            // entry's name.
            if(urlName!=null&&urlName.equals(webInfo.getName())){
                return webInfo.getUrl();
            }
        }
        return null;
    }

    @Override
    public QuestionaireContract.QuestionairePresenterContract getAction() {
        return null;
    }

    @Override
    protected QuestionaireContract.QuestionaireModelContract getModel() {
        return null;
    }
}
