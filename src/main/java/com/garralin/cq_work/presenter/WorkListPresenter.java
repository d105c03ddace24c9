/*
 * Fetches one page of work items and hands them to the list view. getWorkList sends the filter,
 * optional sort and paging values to WorkApi on the io scheduler. On the main thread it checks the
 * reply's status, turns each entry of the reply's rows array into a WorkListBean, and passes the
 * list to afterGeWorkList with a null message. Any failure reaches that same view method as a null
 * list plus a message. No model object takes part, so getModel returns null and the request is
 * built here.
 */
package com.garralin.cq_work.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_work.api.WorkApi;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.contract.WorkListContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkListPresenter
        extends RxPresenter<WorkListContract.WorkListViewContract, WorkListContract.WorkListModelContract, WorkListContract.WorkListPresenterContract>
        implements WorkListContract.WorkListPresenterContract {
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getWorkList(String filterParam, String sortParam, int page, int rows) {
        // filterParam, page and rows are always sent, even when filterParam is null; sortParam is
        // left out entirely when it is null or empty.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("filterParam", filterParam);
        if (!TextUtils.isEmpty(sortParam)) {
            parameters.put("sortParam", sortParam);
        }
        parameters.put("page", page);
        parameters.put("rows", rows);

        WorkApi workApi = NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(WorkApi.class);
        // The request runs on the io scheduler and both consumers run on the Android main thread,
        // where the view is called; the subscription is handed to addSubscribe.
        addSubscribe(workApi.getWorkList(parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // The loading state ends before parsing, so it is cleared even when the body turns
                // out to be an error.
                getView().stateMain();
                // The Gson object is re-parsed as org.json through its text, and all later reads
                // use org.json.
                JSONObject result = new JSONObject(jsonObject.toString());
                // A status other than ok, compared without case, is thrown with the server's
                // message. RxJava routes an exception thrown in this consumer to the error
                // consumer below, so the view gets a null list and that message.
                if (!"ok".equalsIgnoreCase(result.getString("status"))) {
                    throw new Exception(result.getString("message"));
                }

                List<WorkListBean> lstItems = new ArrayList<>();
                JSONArray rows = result.getJSONArray("rows");
                // Every field is read with getString, which throws when a key is absent, so one
                // incomplete row fails the whole page instead of being skipped. A JSON null comes
                // back as the text null, which is the value given as the second argument.
                for (int iRow = 0; iRow < rows.length(); iRow++) {
                    JSONObject jObjItem = new JSONObject(rows.get(iRow).toString());
                    WorkListBean item = new WorkListBean();
                    item.Id= StringUtil.getString(jObjItem.getString("id"),"null","");
                    item.requestid= StringUtil.getString(jObjItem.getString("requestid"),"null","");
                    item.busiNumber= StringUtil.getString(jObjItem.getString("busiNumber"),"null","");
                    item.landLocation= StringUtil.getString(jObjItem.getString("landLocation"),"null","");
                    item.createTime= StringUtil.getString(jObjItem.getString("createTime"),"null","");
                    item.applyTime= StringUtil.getString(jObjItem.getString("applyTime"),"null","");
                    // The response key is all lower case, updatetime, unlike the bean field
                    // updateTime.
                    item.updateTime= StringUtil.getString(jObjItem.getString("updatetime"),"null","");
                    // Numeric fields are also read as text and converted by StringUtil.getInt with
                    // 0 as the fallback argument.
                    item.busiType= StringUtil.getInt(jObjItem.getString("busiType"),0);
                    item.status=StringUtil.getInt(jObjItem.getString("status"),0);
                    item.jflx=StringUtil.getInt(jObjItem.getString("jflx"),0);
                    item.xmjb=StringUtil.getInt(jObjItem.getString("xmjb"),0);
                    item.landUse=StringUtil.getInt(jObjItem.getString("landUse"),0);
                    item.shape=StringUtil.getString(jObjItem.getString("shape"),"null","");
                    item.xzqdm=StringUtil.getString(jObjItem.getString("xzqdm"),"null","");

                    item.applyUser=StringUtil.getString(jObjItem.getString("applyUser"),"null","");
                    item.phone=StringUtil.getString(jObjItem.getString("phone"),"null","");
                    item.startTime=StringUtil.getString(jObjItem.getString("startTime"),"null","");
                    item.endTime=StringUtil.getString(jObjItem.getString("endTime"),"null","");
                    item.feedback=StringUtil.getString(jObjItem.getString("feedback"),"null","");
                    item.landUsearea=StringUtil.getString(jObjItem.getString("landUsearea"),"null","");
                    item.bz=StringUtil.getString(jObjItem.getString("bz"),"null","");

                    item.xmmc=StringUtil.getString(jObjItem.getString("xmmc"),"null","");
                    item.fwztmj=StringUtil.getString(jObjItem.getString("fwztmj"),"null","");
                    item.ybdfsmj=StringUtil.getString(jObjItem.getString("ybdfsmj"),"null","");
                    item.sfyhdz=StringUtil.getInt(jObjItem.getString("sfyhdz"),0);
                    item.fwwzcd=StringUtil.getInt(jObjItem.getString("fwwzcd"),0);
                    item.cbdmj=StringUtil.getString(jObjItem.getString("cbdmj"),"null","");
                    item.lyzk=StringUtil.getInt(jObjItem.getString("lyzk"),0);
                    lstItems.add(item);
                }
                // An empty rows array still counts as success and delivers an empty list.
                getView().afterGeWorkList(lstItems,null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().stateMain();
                // The throwable's message can itself be null.
                getView().afterGeWorkList(null,throwable.getMessage());
            }
        }));
    }

    @Override
    public WorkListContract.WorkListPresenterContract getAction() {
        return this;
    }

    @Override
    protected WorkListContract.WorkListModelContract getModel() {
        return null;
    }
}
