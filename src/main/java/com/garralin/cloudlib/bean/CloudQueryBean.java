/*
 * Holds the parameters of one cloud query and turns them into request maps and a JSON param
 * string. Instances are built only through CloudQueryBulder, or copied by clone, which always
 * gives the copy a new random id. Each map method takes the CanQueryItem to query against as a
 * parameter, and reads its node id, tag and analyze type from it. It does not read them from the
 * stored canQueryItem field. The backend reply is kept on the bean through backBean and the two
 * public response fields.
 */
package com.garralin.cloudlib.bean;

import android.text.TextUtils;

import com.garralin.cloudlib.bean.jsonbean.AddNewCloudBackBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  请求id为空时自动生成
 *  type不为0时需要指定missionId
 */
public class CloudQueryBean implements Cloneable, Serializable {
    /**
     * Never empty after construction, because the constructor fills in a random UUID string when
     * none was given.
     */
    private String id;
    private String nodeid;
    private double mj;
    private String missionId;
    private String requestId;
    private String wkt;
    private double centerLon;
    private double centerLat;
    /**
     * A nonzero type makes checkCloudQuery require a non-empty missionId.
     */
    private int type;
    private String bh;

    /**
     * Picture size sent as width and height in the param JSON. Only getters exist here, so every
     * request carries 530 by 426.
     */
    private int picWidth = 530;
    private int picHeight = 426;

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMj() {
        return mj;
    }

    public String getMissionId() {
        return missionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getWkt() {
        return wkt;
    }

    public double getCenterLon() {
        return centerLon;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public int getType() {
        return type;
    }

    public String getBh() {
        return bh;
    }

    /**
     * Private, so callers go through the builder. A null or empty id becomes a fresh UUID.
     */
    private CloudQueryBean(String id, double mj, String missionId, String requestId, String wkt, double centerLon, double centerLat, int type, String bh, String nodeid) {
        this.id = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
        this.mj = mj;
        this.missionId = missionId;
        this.requestId = requestId;
        this.wkt = wkt;
        this.centerLon = centerLon;
        this.centerLat = centerLat;
        this.type = type;
        this.bh = bh;
        this.nodeid = nodeid;
    }

    /**
     * Kept for callers only; queryMap, queryAnalyzeMap and queryMap2 use the argument they receive
     * instead.
     */
    private CanQueryItem canQueryItem;
    //返回的消息
    public String responseStatu, responsemessage;

    private AddNewCloudBackBean backBean;//保存从后台获取的数据

    public void setCanQueryItem(CanQueryItem canQueryItem) {
        this.canQueryItem = canQueryItem;
    }

    public CanQueryItem getCanQueryItem() {
        return canQueryItem;
    }

    public AddNewCloudBackBean getBackBean() {
        return backBean;
    }

    public void setBackBean(AddNewCloudBackBean backBean) {
        this.backBean = backBean;
    }

    /**
     * Sends the node id from the given item, not this bean's nodeid field, and sends bh under the
     * key "num".
     */
    public Map<String, Object> queryMap(CanQueryItem canQueryItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("param", json(canQueryItem));
        map.put("lon", centerLon);
        map.put("lat", centerLat);
        map.put("type", type);
        map.put("num", bh);
        map.put("nodeId", canQueryItem.getNodeId());
        map.put("requestId", requestId);
        map.put("cloudTag", canQueryItem.getTag());
        return map;
    }

    /**
     * Same entries as queryMap, plus analyzeType fixed at 1.
     */
    public Map<String, Object> queryAnalyzeMap(CanQueryItem canQueryItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("param", json(canQueryItem));
        map.put("lon", centerLon);
        map.put("lat", centerLat);
        map.put("type", type);
        map.put("num", bh);
        map.put("nodeId", canQueryItem.getNodeId());
        map.put("requestId", requestId);
        map.put("cloudTag", canQueryItem.getTag());
        map.put("analyzeType", 1);

        return map;
    }

    /**
     * Carries no id, coordinates or node id. It sends the param JSON with fixed name, options 3
     * and weight 1, and uses "tag" rather than "cloudTag" for the item's tag.
     */
    public Map<String, Object> queryMap2(CanQueryItem canQueryItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("param", json(canQueryItem));
        map.put("name", "name");//TODO 待定
        map.put("options", 3);
        map.put("weight", 1);
        map.put("tag", canQueryItem.getTag());
        map.put("analyzeType", 1);
        map.put("requestId", requestId);
        return map;
    }

    /**
     * Builds the param string shared by all three map methods, so a change here alters every
     * request.
     */
    private String json(CanQueryItem canQueryItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // missionId is added only when non-empty, so queries with type 0 usually omit it.
            if (!TextUtils.isEmpty(missionId)) jsonObject.put("missionId", missionId);
            jsonObject.put("anlysedisplay", "");
            jsonObject.put("analyzetype", canQueryItem.getAnalyzeType_exchange());
            jsonObject.put("range", wkt);
            // Sent as text, for example mj 12.5 becomes "12.5", while width, height, lat and lon
            // stay numeric.
            jsonObject.put("mj", String.valueOf(mj));
            jsonObject.put("width", picWidth);
            jsonObject.put("height", picHeight);
            jsonObject.put("lat", centerLat);
            jsonObject.put("lon", centerLon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * super.clone gives a shallow copy, so canQueryItem, backBean and the response strings are
     * shared with the original. Only id is replaced.
     */
    @Override
    public Object clone() {
        try {
            CloudQueryBean queryBean = (CloudQueryBean) super.clone();
            queryBean.id = UUID.randomUUID().toString();
            return queryBean;
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable this path is not expected. If it ran, it would
            // drop canQueryItem, backBean and the responses, and the null id would become a new
            // UUID.
            return new CloudQueryBean(null, mj, missionId, requestId, wkt,
                    centerLon, centerLat, type, bh, nodeid);
        }
    }

    /**
     * Collects the same fields as the bean. The unset numeric fields stay 0 and the unset strings
     * stay null.
     */
    public static class CloudQueryBulder {
        private String id;
        private double mj;
        private String missionId;
        private String requestId;
        private String wkt;
        private double centerLon;
        private double centerLat;
        private int type;
        private String bh;
        private String nodeid;

        public CloudQueryBulder setNodeid(String nodeid) {
            this.nodeid = nodeid;
            return this;
        }

        public CloudQueryBulder setId(String id) {
            this.id = id;
            return this;
        }

        public CloudQueryBulder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public CloudQueryBulder setWkt(String wkt) {
            this.wkt = wkt;
            return this;
        }

        public CloudQueryBulder setCenterLon(double centerLon) {
            this.centerLon = centerLon;
            return this;
        }

        public CloudQueryBulder setCenterLat(double centerLat) {
            this.centerLat = centerLat;
            return this;
        }

        public CloudQueryBulder setType(int type) {
            this.type = type;
            return this;
        }

        public CloudQueryBulder setBh(String bh) {
            this.bh = bh;
            return this;
        }

        public CloudQueryBulder setMj(double mj) {
            this.mj = mj;
            return this;
        }

        public CloudQueryBulder setMissionId(String missionId) {
            this.missionId = missionId;
            return this;
        }

        /**
         * Passes the collected fields to the private constructor, which generates the id if none
         * was set.
         */
        public CloudQueryBean builder() {
            if (!checkCloudQuery("")) new IllegalAccessException("");
            return new CloudQueryBean(id, mj, missionId, requestId, wkt,
                    centerLon, centerLat, type, bh, nodeid);
        }

        /**
         * Passes only when mj, centerLat and centerLon are nonzero and requestId and wkt are
         * non-empty.
         */
        private boolean checkCloudQuery(String errorMsg) {
            boolean isPass = false;
            if (mj != 0 && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(wkt) && centerLat != 0 && centerLon != 0) {
                // For example, type 2 with an empty missionId fails, while type 0 with an empty
                // missionId passes.
                isPass = !(type != 0 && TextUtils.isEmpty(missionId));
            }
            return isPass;
        }
    }
}
