/*
 * Backs the report form: it builds a nested choice tree from flat enum rows, looks up the region
 * for a location, and submits a report after uploading its media. addReport runs the upload as a
 * chain. uploadMedia starts one transfer on a worker thread, the client's listener reports the
 * outcome, and each success starts the next item by advancing curUploadMediaIndex, a field shared
 * by addReport, the listener and uploadMedia. When the chain ends, addReportJson converts the
 * shape's area, joins the media JSON through getMediasJson and posts the report, then updates the
 * view with the result.
 */
package com.garralin.cq_report.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.Media;
import com.garralin.core.net.NetManager;
import com.garralin.core.net.OOSClient;
import com.garralin.core.net.OOSConfig;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.core.util.ThreadUtil;
import com.garralin.cq_report.api.ReportApi;
import com.garralin.landprotect_cq.bean.RegionBean;
import com.garralin.cq_report.bean.ReportBean;
import com.garralin.cq_report.contract.ReportContract;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class ReportPresenter extends RxPresenter<ReportContract.ReportViewContract, ReportContract.ReportModelContract, ReportContract.ReportPresenterContract> implements ReportContract.ReportPresenterContract {
    /**
     * When set, getRegionByLoc shifts both coordinates by fixed offsets before the query.
     */
    private boolean isLocInWh = false;
    /**
     * Index of the media item being uploaded; it is -1 before any upload and is reset to 0 at the
     * start of each addReport call that has media.
     */
    private int curUploadMediaIndex = -1;

    @Override
    public ReportContract.ReportPresenterContract getAction() {
        return this;
    }

    @Override
    protected ReportContract.ReportModelContract getModel() {
        return null;
    }

    /**
     * Builds a tree of SelectBean from flat enum rows and marks the rows that match value. Level-1
     * rows become roots, and every other row is attached under the node whose id equals its f_pid,
     * found by getAddSelectBeen. Rows whose parent is absent are dropped. Returns null when the
     * list is empty; value must be non-null because contains is called on it.
     */
    @Override
    public List<SelectBean> domainsToSelectBeen(List<EnumDomain> enumDomains, String value) {
        //按层级排序
        if (CollectionUtil.isNotEmpty(enumDomains)) {
            // Sorting reorders the caller's list in place so parents come before children; the
            // comparator subtracts levels, so levels 2 and 1 give 1 and the level-1 row comes
            // first.
            Collections.sort(enumDomains, new Comparator<EnumDomain>() {
                @Override
                public int compare(EnumDomain o1, EnumDomain o2) {
                    return o1.f_level - o2.f_level;
                }
            });
            List<SelectBean> rstSelectBeen = new ArrayList<>();
            String[] valueAry = null;  //值列表
            // A value containing & is a multi-select, so A&B becomes [A, B]; any other value, such
            // as A, is matched whole against f_code.
            if (value.contains("&")) {
                valueAry = value.split("&");
            }
            List<SelectBean> curSelectBeen = null;
            for (EnumDomain enumDomain : enumDomains) {
                if (enumDomain.f_level == 1) {
                    curSelectBeen = rstSelectBeen;
                } else {
                    // Searches the whole tree built so far; because of the sort, the parent is
                    // present unless no row has that id or the parent was itself dropped.
                    SelectBean curSelsetBean = getAddSelectBeen(rstSelectBeen, enumDomain);
                    if (curSelsetBean != null) {
                        curSelectBeen = curSelsetBean.sonSelectBeans;
                    } else {
                        curSelectBeen = null;
                    }
                }
                if (valueAry != null) {  //多选
                    boolean isChecked = false;
                    for (String chooseValue : valueAry) {
                        if (chooseValue.equals(enumDomain.f_code)) {
                            isChecked = true;
                            break;
                        }
                    }
                    if (curSelectBeen != null) {  //父级节点不存在时跳过
                        // The node id is f_id as text, which is what getAddSelectBeen compares
                        // later f_pid values against, while the checked state comes from f_code.
                        curSelectBeen.add(new SelectBean(String.valueOf(enumDomain.f_id), enumDomain.f_name, isChecked, enumDomain.f_level));
                    }
                } else {  //单选
                    if (curSelectBeen != null) {  //父级节点不存在时跳过
                        curSelectBeen.add(new SelectBean(String.valueOf(enumDomain.f_id), enumDomain.f_name, enumDomain.f_code.equals(value), enumDomain.f_level));
                    }
                }
            }
            return rstSelectBeen;
        } else {
            return null;
        }
    }

    /**
     * Depth-first search for the node whose id equals domain.f_pid, checking each node before its
     * children and returning the first match; returns null when the list is empty or nothing
     * matches.
     */
    private SelectBean getAddSelectBeen(List<SelectBean> rstSelectBeen, EnumDomain domain) {
        if (CollectionUtil.isNotEmpty(rstSelectBeen)) {
            for (SelectBean been : rstSelectBeen) {
                if (String.valueOf(domain.f_pid).equals(been.id)) {
                    return been;
                } else {   //查询孩子
                    if (CollectionUtil.isNotEmpty(been.sonSelectBeans)) {
                        SelectBean sonBeen = getAddSelectBeen(been.sonSelectBeans, domain);
                        if (sonBeen != null) {
                            return sonBeen;
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public void getRegionByLoc(double x, double y) {
        // For example, (10.0, 5.0) becomes (2.07, 4.02).
        if (isLocInWh) {  //偏移定位
            x -= 7.93;
            y -= 0.98;
        }
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ReportApi.class)
                .getVillageInfoByPoint2(x, y)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        String status = responseJson.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            JSONObject dataObj = responseJson.getJSONObject("data");
                            if (dataObj != null) {
                                String regionJson = dataObj.getString("region");
                                regionJson = StringUtil.getString(regionJson, "null", "");
                                String regionTownJson = dataObj.getString("regionTown");
                                regionTownJson = StringUtil.getString(regionTownJson, "null", "");
                                String regionVillageJson = dataObj.getString("regionVillage");
                                regionVillageJson = StringUtil.getString(regionVillageJson, "null", "");
                                RegionBean regionBean = com.alibaba.fastjson.JSONObject.parseObject(regionJson, RegionBean.class);
                                RegionBean regionTownBean = com.alibaba.fastjson.JSONObject.parseObject(regionTownJson, RegionBean.class);
                                RegionBean regionVillageBean = com.alibaba.fastjson.JSONObject.parseObject(regionVillageJson, RegionBean.class);

                                getView().showRegionInfo(regionBean, regionTownBean, regionVillageBean);
                            }
                        } else {
                            // A non-ok reply throws into the empty error consumer below, so the
                            // view gets no region update and no message.
                            throw new Exception(responseJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Uploads the media one at a time, chained through the listener. Each onSuccess starts the
     * next item. With media, the report is submitted only from the last item's onSuccess; without
     * media, it is submitted at once.
     */
    @Override
    public void addReport(ReportBean report, final List<Media> medias) {
        // The loading state is cleared only by a failure message or by the outcome of
        // addReportJson.
        getView().stateLoading();
        if (com.garralin.core.util.CollectionUtil.isNotEmpty(medias)) {
            //上传媒体并记录地址
            OOSConfig config = new OOSConfig(CommonArgs.OssInfo.TYPE, CommonArgs.OssInfo.ACCESSKEYID,
                    CommonArgs.OssInfo.ACCESSKEYSECRET, CommonArgs.OssInfo.TOKEN, CommonArgs.OssInfo.ENDPOINT,
                    CommonArgs.OssInfo.BUCKET);
            // One client and one listener serve the whole chain, and the listener closes over
            // medias and report.
            final OOSClient oosClient = new OOSClient(getView().getContxt(), config);
            oosClient.setOnOOSClientListener(new OOSClient.OnOOSClientListener() {
                @Override
                public void onSuccess() {
                    Log.i("oos", "onSuccess: " + curUploadMediaIndex + ", " + medias.size());
                    // With three items, success at index 0 starts item 1 and success at index 1
                    // starts item 2; success at index 2 is not below 2, so the report is
                    // submitted.
                    if (curUploadMediaIndex < medias.size() - 1) {  //上传下一个
                        curUploadMediaIndex++;
                        StringBuilder errMsg = new StringBuilder();
                        // A false return means the item was rejected before any transfer began;
                        // the chain stops here and the report is not submitted.
                        if (!uploadMedia(oosClient, medias.get(curUploadMediaIndex), errMsg)) {
                            getView().stateMain();
                            getView().showErrorMsg("上传多媒体失败: " + errMsg);
                        }
                    } else {
                        addReportJson(report, medias);
                    }
                }

                @Override
                public void onProgress(long cur) {
                    Log.i("oos", "onProgress: " + cur);
                }

                @Override
                public void onFailure(String errMsg) {
                    Log.i("oos", "onFailure: ");
                    // A failed transfer ends the chain: no later item is uploaded and the report
                    // is not submitted.
                    getView().stateMain();
                    getView().showErrorMsg("上传多媒体失败：" + errMsg);
                }
            });
            StringBuilder errMsg = new StringBuilder();
            // The index is reset before the first upload so that the listener's comparison starts
            // from the first item.
            curUploadMediaIndex = 0;
            if (!uploadMedia(oosClient, medias.get(0), errMsg)) {
                getView().stateMain();
                getView().showErrorMsg("上传多媒体失败: " + errMsg);
            }
        } else {
            // Without media, addReportJson gets the empty or null list, and getMediasJson turns it
            // into null.
            addReportJson(report, medias);
        }
    }

    private boolean uploadMedia(OOSClient client, Media media, StringBuilder errMsg) {
        // Clearing errMsg leaves only this call's reason in it.
        errMsg.setLength(0);
        // Validity is judged by getValidLocalPath, while the transfer below uses getLocalPath and
        // getServerpath.
        if (client == null || media == null || TextUtils.isEmpty(media.getValidLocalPath())) {    //当前文件路径无效
            if (client == null) {
                errMsg.append("oosclient is null");
            } else if (media == null) {
                errMsg.append("media is null");
            } else {
                Log.i("oos", "uploadMedia media path is invalid: " + curUploadMediaIndex + ", " + media.getLocalPath() + ", " + media.getServerpath());
                errMsg.append("media path is invalid : " + media.getLocalPath());
            }
            return false;
        }
        Log.i("oos", "uploadMedia media path is valid: " + media.getLocalPath() + ", " + media.getServerpath());
        // Video and audio map to their own client types; every other media type is sent as a
        // photo.
        final int mediaType = (media.getType() == Media.TYPE_VIDEO ? OOSClient.MEDIA_TYPE_VIDEO : (media.getType() == Media.TYPE_AUDIO ? OOSClient.MEDIA_TYPE_AUDIO : OOSClient.MEDIA_TYPE_PHOTO));
        // The transfer runs on a worker thread and this method returns true at once; the outcome
        // arrives through the client's listener.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                client.putOOSFile(media.getLocalPath(), media.getServerpath(), mediaType);
            }
        });
        return true;
    }

    private void addReportJson(ReportBean report, List<Media> mediaRsts) {
        String medias = getMediasJson(mediaRsts);
        Log.i("haha", "addReportJson: " + report.toString());
        // If getArea yields 1333.32 square metres, area is 2.0; an empty wkt sends 0 without
        // calling getArea.
        double area = TextUtils.isEmpty(report.getWkt()) ? 0.00 : MapUtil.getArea(report.getWkt()) / 666.66;    //平方米 -> 亩
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ReportApi.class)
                .addReport(report.getWkt(), area, report.getPattern(), report.getType(),
                        report.getUsername(), report.getPhone(), report.getTime(), report.getLocation(),
                        report.getXzqdm(), report.getDesc(), medias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        JSONObject responseJson = new JSONObject(jsonObject.toString());
                        String status = responseJson.getString("status");
                        if ("ok".equalsIgnoreCase(status)) {
                            // Only an ok reply clears the loading state and reports success; a
                            // non-ok reply throws into the consumer below with the server message.
                            getView().stateMain();
                            getView().reportSuccess();
                        } else {
                            throw new Exception(responseJson.getString("message"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().stateMain();
                        getView().showErrorMsg("提交失败：" + throwable.getMessage());
                    }
                }));
    }

    // 将各媒体的 JSON 拼接成 JSON 数组
    private String getMediasJson(List<Media> medias) {
        // A null result is sent as the medias argument of addReport when there are no media.
        if (com.garralin.core.util.CollectionUtil.isEmpty(medias)) {
            return null;
        }
        StringBuilder mediaBuilder = new StringBuilder();
        for (Media media : medias) {
            String operjson = media.getOperJsonString();
            // Items with no operation JSON are skipped, so the texts X, empty and Y give [X,Y]; if
            // every item is empty, the result is an empty string, not null.
            if (!TextUtils.isEmpty(operjson)) {
                if (mediaBuilder.length() == 0) {
                    mediaBuilder.append("[");
                } else {
                    mediaBuilder.append(",");
                }
                mediaBuilder.append(operjson);
            }
        }
        if (mediaBuilder.length() > 0) {
            mediaBuilder.append("]");
        }
        return mediaBuilder.toString();
    }
}
