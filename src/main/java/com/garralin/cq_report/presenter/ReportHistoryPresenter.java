/*
 * Loads the paged list of reports with an optional search, status filter and sort, and deletes
 * single reports. getReportList turns its arguments into a filter string and a sort string for the
 * report API, then passes the parsed page, together with isNeedAppend, to the view. delReport
 * sends a delete by id and tells the view which position to remove. Both run on the IO scheduler,
 * update the view on the main thread, and turn a non-ok status into an error shown with the server
 * message.
 */
package com.garralin.cq_report.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.SortType;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.ConnectUtil;
import com.garralin.cq_report.api.ReportApi;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.contract.ReportHistoryContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class ReportHistoryPresenter extends RxPresenter<ReportHistoryContract.ReportHistoryViewContract, ReportHistoryContract.ReportHistoryModelContract, ReportHistoryContract.ReportHistoryPresenterContract> implements ReportHistoryContract.ReportHistoryPresenterContract {
    @Override
    public ReportHistoryContract.ReportHistoryPresenterContract getAction() {
        return this;
    }

    @Override
    protected ReportHistoryContract.ReportHistoryModelContract getModel() {
        return null;
    }

    @Override
    public void getReportList(String searchkey, SortType sortType, int status, int pageIndex, int pageSize, boolean isNeedAppend) {
        // Offline sessions get an error and return before stateLoading, so no loading state is
        // left to clear.
        if (!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        getView().stateLoading();
        String filterStr = null, sortStr = null;
        // SortType.None leaves sortStr null, so the request carries no sort; any value other than
        // Asc sorts descending.
        if (sortType != SortType.None) {
            if (sortType == SortType.Asc) {
                sortStr = "SORT_reporttime_ASC";
            } else {
                sortStr = "SORT_reporttime_DESC";
            }
        }
        StringBuilder filterBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(searchkey)) {
            // With searchkey abc this appends (Q_number_S_LK=abc;QOR_reportlocation_S_LK=abc).
            filterBuilder.append("(Q_number_S_LK=" + searchkey + ";QOR_reportlocation_S_LK=" + searchkey + ")");
        }
        // A status of -1 means no status filter; any other value, such as 2, adds
        // Q_reportstatus_S_EQ=2, joined to the search part by a semicolon.
        if (status != -1) {
            if (filterBuilder.length() > 0) {
                filterBuilder.append(";");
            }
            filterBuilder.append("Q_reportstatus_S_EQ=" + status);
        }
        // When neither part was added, filterStr stays null rather than becoming an empty string.
        if (filterBuilder.length() > 0) {
            filterStr = filterBuilder.toString();
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ReportApi.class)
                .getReportList(filterStr, sortStr, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        String status = responseJson.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            getView().stateMain();
                            // optJSONObject returns null when data is missing or is not an object,
                            // which leads to showReports(null, ...) instead of an exception.
                            JSONObject dataJsonObj = responseJson.optJSONObject("data");
                            if (dataJsonObj != null) {
                                // getString throws if content is absent, and that error lands in
                                // the error consumer.
                                String content = dataJsonObj.getString("content");
                                if (!TextUtils.isEmpty(content)) {
                                    // isNeedAppend is passed through unchanged, so the view
                                    // decides whether to add to its list or replace it.
                                    getView().showReports(com.alibaba.fastjson.JSONObject.parseArray(content, ReportBean.class), isNeedAppend);
                                } else {
                                    getView().showReports(null, isNeedAppend);
                                }
                            } else {
                                getView().showReports(null, isNeedAppend);
                            }
                        } else {
                            throw new Exception(responseJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("获取数据失败：" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void delReport(int position, ReportBean report) {
        // Connectivity is checked first; without a network only a message is shown, and neither a
        // request nor a loading state starts.
        if (ConnectUtil.isNetworkConnected(getView().getContxt())) {
            getView().stateLoading();
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ReportApi.class)
                    .delReportById(report.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            JSONObject responseJson = new JSONObject(jsonObject.toString());
                            String status = responseJson.getString("status");
                            if ("ok".equalsIgnoreCase(status)) {
                                getView().stateMain();
                                // position is the caller's index of the deleted report, handed
                                // back so the view can update that row.
                                getView().afterDelSuccess(position);
                            } else {
                                throw new Exception(responseJson.getString("message"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().stateMain();
                            // A failed delete leaves the row in place; only the view state and the
                            // message change.
                            getView().showErrorMsg("撤销失败：" + throwable.getMessage());
                        }
                    }));

        } else {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
        }
    }


}
