/*
 * Reads and updates rows of the "analyze" table. Reads build a partial LocalAnalyze as the filter
 * for the inherited query, and writes put status and report-path columns directly through the
 * inherited database handle. Writes match on cloudId and reads on isSuccess and requestId. Both
 * update methods return false without writing when no database is attached.
 */
package com.garralin.cloudlib.db.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.cloudlib.db.dao.BaseDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;

import java.util.List;

public class LocalAnalyzeDao extends BaseDao<LocalAnalyze> {

    private static final String tableName = "analyze";

    /*
     * 根据cloudID修改分析状态
     * */
    public boolean updateSuccess(String cloudId, int isSuccess) {
        // Without an open database nothing is written and the caller gets false;
        // updateSuccessAndPath uses the same guard.
        if (database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSuccess", isSuccess);
        // The cloudId is bound as a selection argument rather than spliced into the SQL, and every
        // row carrying that cloudId receives the new isSuccess value.
        int result = database.update(tableName, contentValues, "cloudId = ?", new String[]{cloudId});
        return result != -1;
    }

    /*
     * 根据cloudID修改分析状态和PDF报告路径
     * */
    public boolean updateSuccessAndPath(String cloudId, String pdfPath, int isSuccess) {
        if (database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSuccess", isSuccess);
        contentValues.put("pdfPath", pdfPath);
        int result = database.update(tableName, contentValues, "cloudId = ?", new String[]{cloudId});
        return result != -1;
    }

    /*
     * 获取未分析成功的功能
     * */
    public List<LocalAnalyze> getUnsuccessAnalysisLocalAnalyze() {
        LocalAnalyze cloud = new LocalAnalyze();
        // The filter object carries only the status value set here, so the result is whatever the
        // inherited query returns for ANALYSIS.
        cloud.isSuccess = LocalAnalyze.ANALYSIS;
        return query(cloud);
    }

    /*
     * 获取分析成功的功能
     * */
    public List<LocalAnalyze> getSuccessAnalysisLocalAnalyze() {
        LocalAnalyze cloud = new LocalAnalyze();
        cloud.isSuccess = LocalAnalyze.SUCCESS;
        return query(cloud);
    }

    /*
     * 获取分析成功的功能
     * */
    public List<LocalAnalyze> getSuccessAnalysisLocalAnalyze(String requestId) {
        // A null or empty requestId falls back to the overload without a request filter, so
        // callers get every successful row rather than none.
        if (TextUtils.isEmpty(requestId)) {
            return getSuccessAnalysisLocalAnalyze();
        }
        LocalAnalyze cloud = new LocalAnalyze();
        cloud.isSuccess = LocalAnalyze.SUCCESS;
        cloud.requestId = requestId;
        return query(cloud);
    }

    /*
     * 根据分析报告ID查询所有分析功能
     * */
    public List<LocalAnalyze> getLocalAnalyzeByRequestId(String resultsId) {
        LocalAnalyze cloud = new LocalAnalyze();
        cloud.requestId = resultsId;
        return query(cloud);
    }
}
