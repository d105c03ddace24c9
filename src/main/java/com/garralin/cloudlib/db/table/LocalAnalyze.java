/*
 * Maps one row of the analyze table onto public fields that the annotation-driven DAO layer reads
 * and writes. Each @TableField names its column, cloudId is the one field flagged isQue, and
 * several fields are flagged isNotNull. Numeric fields start at BaseDao.DEFAULTNUM rather than
 * Java's zero.
 */
package com.garralin.cloudlib.db.table;

import com.garralin.cloudlib.db.annotation.Table;
import com.garralin.cloudlib.db.annotation.TableField;
import com.garralin.cloudlib.db.dao.BaseDao;

@Table(value = "analyze")
public class LocalAnalyze {
    /**
     * ANALYSIS, SUCCESS and FAIL are the values stored in isSuccess.
     */
    public static final int ANALYSIS = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    @TableField(fieldName = "pdfPath")
    public String pdfPath;
    @TableField(fieldName = "lon")
    public double lon = BaseDao.DEFAULTNUM;
    @TableField(fieldName = "lat")
    public double lat = BaseDao.DEFAULTNUM;
    @TableField(fieldName = "cloudId", isQue = true, isNotNull = true)
    public String cloudId;
    @TableField(fieldName = "requestId", isNotNull = true)
    public String requestId;
    @TableField(fieldName = "isSuccess", isNotNull = true)
    public int isSuccess = BaseDao.DEFAULTNUM;//0 分析中 1 分析成功 2 分析失败
    @TableField(fieldName = "tag", isNotNull = true)
    public String tag;
    @TableField(fieldName = "localName")
    public String localName;
    @TableField(fieldName = "bhOrName", isNotNull = true)
    public String bhOrName;
    @TableField(fieldName = "noteId", isNotNull = true)
    public String noteId;
    @TableField(fieldName = "analyzeType_exchange")
    public String analyzeType_exchange;
    @TableField(fieldName = "wkt")
    public String wkt;
    @TableField(fieldName = "createTime")
    public long createTime = BaseDao.DEFAULTNUM;
    @TableField(fieldName = "mark")
    public String mark;
    @TableField(fieldName = "mj")
    public double mj = BaseDao.DEFAULTNUM; //面积
    /**
     * The annotation declares an integer default of 0 for the column, while the Java field itself
     * starts at BaseDao.DEFAULTNUM.
     */
    @TableField(fieldName = "isFavorite",defaultIntValue = 0)
    public int isFavorite = BaseDao.DEFAULTNUM;

    public boolean isSelected;

    public String url;

}
