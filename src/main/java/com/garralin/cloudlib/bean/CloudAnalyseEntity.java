/*
 * Wraps one CloudQueryItem with the list state shown for it: selection, display mode, analysis
 * state, cloud id and sort direction. Both display names are copied from the item once, in the
 * constructor, so later changes to the item do not reach them. A null item is allowed and leaves
 * both names empty. The state field uses the same codes as CloudAnalyzeState, starting at -1.
 */
package com.garralin.cloudlib.bean;

import com.garralin.cloudlib.SortType;

public class CloudAnalyseEntity{
    public CloudQueryItem cloudQueryItem;
    public String analyseName = "";
    public String showAnalyseName = "";//显示的名字
    public boolean isSel = false;
    /**
     * When true, the list shows every cloud within the time factor.
     */
    public boolean isShowListData = false;//是否显示在列表(时间因子内的所有云)

    public int mode;//显示的模式

    /*
    * 分析状态：
    *   None = -1; 未分析/未知
    *   Fail = 0; 失败
    *   Success = 1; 成功
    *   Partial_Success = 2; 部分成功
    *
    * */
    public int state = -1;//分析状态
    public String cloudId = "";
    public SortType mjSortType = SortType.Desc;

    public CloudAnalyseEntity(CloudQueryItem cloudQueryItem) {

        // Delegates with isSel false, which leaves cloudId as the empty string.
        this(cloudQueryItem, false);
    }

    public CloudAnalyseEntity(CloudQueryItem cloudQueryItem,  String cloudId) {
        this(cloudQueryItem, false, cloudId);
    }

    public CloudAnalyseEntity(CloudQueryItem cloudQueryItem, boolean isSel) {
        this.cloudQueryItem = cloudQueryItem;
        // getExchangeText computes and caches the name on first call, so the value copied here is
        // the item's cached text. An item whose name or time changes afterwards keeps its old
        // text.
        this.analyseName = cloudQueryItem!=null?cloudQueryItem.getExchangeText():"";
        this.showAnalyseName = cloudQueryItem!=null?cloudQueryItem.getDisplayname():"";
        this.isSel = isSel;
    }


    public CloudAnalyseEntity(CloudQueryItem cloudQueryItem, boolean isSel, String cloudId) {
        this.cloudQueryItem = cloudQueryItem;
        this.analyseName = cloudQueryItem!=null?cloudQueryItem.getExchangeText():"";
        this.showAnalyseName = cloudQueryItem!=null?cloudQueryItem.getDisplayname():"";
        this.isSel = isSel;
        this.cloudId = cloudId;
    }

    /**
     * Includes the nested item's own toString output.
     */
    @Override
    public String toString() {
        return "CloudAnalyseEntity{" +
                "cloudQueryItem=" + cloudQueryItem +
                ", analyseName='" + analyseName + '\'' +
                ", showAnalyseName='" + showAnalyseName + '\'' +
                ", isSel=" + isSel +
                ", isShowListData=" + isShowListData +
                ", mode=" + mode +
                ", state=" + state +
                ", cloudId='" + cloudId + '\'' +
                ", mjSortType=" + mjSortType +
                '}';
    }
}
