/*
 * Describes one queryable cloud analysis item, mapped from JSON with fastjson, including its
 * nested table layout. Its main derived value is the exchange text. That text is the item's name
 * alone, or the name plus "_" and the time formatted as yyyyMMdd. getExchangeText computes it
 * lazily and caches it, and setExchangetext recomputes it and also sets formatedTime. Because the
 * cache is never cleared on its own, callers that change name or time must call setExchangetext
 * again to refresh both derived strings.
 */
package com.garralin.cloudlib.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.garralin.cloudlib.manager.StringUtil;

import java.util.Date;
import java.util.List;

public class CloudQueryItem {

    //远感云专用标志
    public final static String REMOTE_NAME = "遥感影像分析";


    private String name;
    private String nodeid;
    private String tag;
    private String time;
    private String displayformat;
    private String tablename;
    private String oid;
    private String displayname;
    private String displaytext;
    /**
     * When parsing, either the "order" or the "sort" key fills this field, and it is written back
     * out as "sort".
     */
    @JSONField(alternateNames = {"order", "sort"}, name = "sort")
    private int sort;
    /**
     * Read from and written to the JSON key "tableContentApp" rather than "tableContent".
     */
    @JSONField(name = "tableContentApp")
    private TableContentBean tableContent;


    private String id;
    private String datasource;



    private String displayAnalyzeType;
    private String exchangeText;
    private String formatedTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNodeId() {
        return nodeid;
    }

    public void setNodeId(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDisplayformat() {
        return displayformat;
    }

    public void setDisplayformat(String displayformat) {
        this.displayformat = displayformat;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tableName) {
        this.tablename = tableName;
    }


    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDisplaytext() {
        return displaytext;
    }

    public void setDisplaytext(String displaytext) {
        this.displaytext = displaytext;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    /**
     * Builds the text only while it is still null. An empty result such as a null name gives
     * "null" or empty text and is still cached.
     */
    public String getExchangeText() {
        if (exchangeText == null) {
            setExchangetext();
        }
        return exchangeText;
    }

    /**
     * Writes both exchangeText and formatedTime, so it is the one place that keeps the two in
     * step.
     */
    public void setExchangetext() {
        // With no time, the exchange text is the bare name and formatedTime is empty.
        if (TextUtils.isEmpty(getTime())) {
            formatedTime = "";
            exchangeText = getName();
        } else {
            StringBuilder result = new StringBuilder().append(getName()).append("_");
            String dateText = "";
            try {
                // The time string is read as epoch milliseconds and formatted as yyyyMMdd in the
                // device's default time zone.
                Date date = new Date(StringUtil.getLong(getTime(), 0L));
                dateText = Common.SDF_TEMPORAL_EXCHANGE.format(date);
                formatedTime = Common.SDF_TEMPORAL_EXCHANGE.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                dateText = getTime();
            }
            result.append(dateText);
            exchangeText = result.toString();
        }
    }

    /**
     * Null until getExchangeText or setExchangetext has run.
     */
    public String getFormatedTime() {
        return formatedTime;
    }

    public TableContentBean getTableContent() {
        return tableContent;
    }

    public void setTableContent(TableContentBean tableContent) {
        this.tableContent = tableContent;
    }


    /**
     * Groups the image table and vector table descriptions parsed from tableContentApp.
     */
    public static class TableContentBean {
        private ImageTableBean imageTable;
        private VectorTableBean vectorTable;

        public ImageTableBean getImageTable() {
            return imageTable;
        }

        public void setImageTable(ImageTableBean imageTable) {
            this.imageTable = imageTable;
        }

        public VectorTableBean getVectorTable() {
            return vectorTable;
        }

        public void setVectorTable(VectorTableBean vectorTable) {
            this.vectorTable = vectorTable;
        }

        public static class ImageTableBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Vector table name, two display flags and the list of fields to show.
         */
        public static class VectorTableBean {


            private String name;
            private boolean summery;
            private boolean showothers;
            private List<FieldsBean> fields;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSummery() {
                return summery;
            }

            public void setSummery(boolean summery) {
                this.summery = summery;
            }

            public boolean isShowothers() {
                return showothers;
            }

            public void setShowothers(boolean showothers) {
                this.showothers = showothers;
            }

            public List<FieldsBean> getFields() {
                return fields;
            }

            public void setFields(List<FieldsBean> fields) {
                this.fields = fields;
            }
        }
    }
}
