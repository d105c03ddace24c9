/*
 * Manages the "cloud" table of tasks, where each row has a cloudId and several rows share a
 * requestId that groups them into one report. Finders set fields on a LocalCloud and pass it as
 * the filter to the inherited query. Paged listings group by requestId and then query each group
 * again to count finished, failed and total rows. insert is overridden into an upsert on cloudId,
 * and getNewBhOrName produces the next "NO.n" label. Image and table-value reads are forwarded to
 * the CloudDataManager singleton after their arguments are checked.
 */
package com.garralin.cloudlib.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.garralin.cloudlib.SortType;
import com.garralin.cloudlib.bean.ListCloudBean;
import com.garralin.cloudlib.db.ContentValue;
import com.garralin.cloudlib.db.dao.BaseDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalCloudDao extends BaseDao<LocalCloud> {

    private static final String tableName = "cloud";

    /*
     * 根据cloudID修改分析状态
     * */
    public boolean updateSuccess(String cloudId, int isSuccess) {
        if (database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("isSuccess", isSuccess);
        int result = database.update(tableName, contentValues, "cloudId = ?", new String[]{cloudId});
        return result != -1;
    }

    /*
     * 获取未分析成功的云端任务
     * */
    public List<LocalCloud> getUnsuccessAnalysisLocalCloud() {
        LocalCloud cloud = new LocalCloud();
        cloud.isSuccess = LocalCloud.ANALYSIS;
        return query(cloud);
    }

    /*
     * 获取分析成功的云端任务
     * */
    public List<LocalCloud> getSuccessAnalysisLocalCloud() {
        LocalCloud cloud = new LocalCloud();
        cloud.isSuccess = LocalCloud.SUCCESS;
        return query(cloud);
    }

    /*
     * 获取分析成功的云端任务
     * */
    public List<LocalCloud> getSuccessAnalysisLocalCloud(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return getSuccessAnalysisLocalCloud();
        }
        LocalCloud cloud = new LocalCloud();
        cloud.isSuccess = LocalCloud.SUCCESS;
        cloud.requestId = requestId;
        return query(cloud);
    }

    /*
     * 检测评价单元是否全部完成
     * */
    public boolean checkAllSuccessByRequestId(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }
        LocalCloud cloud = new LocalCloud();
        cloud.isSuccess = LocalCloud.SUCCESS;
        cloud.requestId = requestId;
        // Two result sizes are compared: rows of the request marked SUCCESS against all rows of
        // the request. For example, 4 rows with 4 successes gives true and 4 rows with 3 successes
        // gives false. A requestId matching no rows gives 0 == 0 and so also returns true.
        List<LocalCloud> resultList = query(cloud);
        LocalCloud allWhere = new LocalCloud();
        allWhere.requestId = requestId;
        List<LocalCloud> allList = query(allWhere);
        if (resultList.size() == allList.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the requestId of the first row found for the cloudId, or null for an empty id or no
     * match.
     */
    public String getRequestIdByCloudId(String cloudId) {
        if (TextUtils.isEmpty(cloudId)) {
            return null;
        }
        LocalCloud cloud = new LocalCloud();
        cloud.cloudId = cloudId;
        List<LocalCloud> result = query(cloud);
        if (CollectionUtil.isNotEmpty(result)) {
            return result.get(0).requestId;
        } else {
            return null;
        }
    }

    /*
     * 获取失败的任务
     * */
    public List<LocalCloud> getFailedLocalCLoud() {
        LocalCloud cloud = new LocalCloud();
        cloud.isSuccess = LocalCloud.FAIL;
        return query(cloud);
    }

    /*
     * 根据cloudId和表名从CloudDataManager获取影像数据byte数组
     * */
    public byte[] getImage(String cloudId, String tableName, String LevelName, int type) {
        // The tableName parameter shadows the class constant, so the table read is whichever one
        // the caller names, not "cloud". LevelName and type are passed on without checks.
        if (TextUtils.isEmpty(cloudId) || TextUtils.isEmpty(tableName)) {
            return null;
        }
        return CloudDataManager.getInstance().getImage(cloudId, tableName, LevelName, type);
    }

    /*
     * 根据结果修改收藏状态
     * */
    public boolean updateFav(ListCloudBean cloud) {
        if (cloud == null || TextUtils.isEmpty(cloud.requestId)) {
            return false;
        }
        try {
            // The statement is formatted rather than bound, so the requestId is escaped by
            // doubling each single quote; for example, a'b ends up as 'a''b' in the SQL. Locale.US
            // keeps the %d digit ASCII whatever the device locale.
            String sqlFormat = "update %s set isFavorite = %d where requestId = '%s'";
            //转义单引号，防止SQL注入
            String sql = String.format(Locale.US, sqlFormat, tableName, (cloud.isFavorite ? 1 : 0), cloud.requestId.replace("'", "''"));
            execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /*
     * 根据requestId删除任务
     * */
    public boolean delete(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }
        LocalCloud cloud = new LocalCloud();
        cloud.requestId = requestId;
        // Every row sharing the requestId is removed through the inherited delete with this filter
        // object, and only a -1 result counts as failure.
        long res = delete(cloud);
        return res != -1;
    }

    /*
     * 按创建时间排序分页获取任务列表（按requestId分组）
     * */
    public List<LocalCloud> getLocalCloudList(int startIndex, int pageSize, SortType sort) {
        // A null sort defaults to ascending and a zero pageSize to 20. The query groups by
        // requestId and orders by createTime, so a page steps through requests rather than
        // individual rows.
        if (sort == null) {
            sort = SortType.Asc;
        }
        if (pageSize == 0) {
            pageSize = 20;
        }
        return query(new LocalCloud(), "requestId", sort == SortType.Asc ? "createTime ASC" : "createTime DESC", startIndex, pageSize);
    }

    /*
     * 按条件分页获取任务列表，并统计每个requestId下的完成、失败和总数
     * */
    public List<ListCloudBean> getListCloudBeans(int startIndex, int pageSize, SortType sort, String name, boolean isFavoriteOnly) {
        if (sort == null) {
            //默认按照创建时间升序
            sort = SortType.Asc;
        }
        if (pageSize == 0) {
            //默认一页为20条
            pageSize = 20;
        }
        //查询条件拼写
        StringBuilder stringBuilder = new StringBuilder();
        // The clause always starts with the cloudType condition (1 or 4), so the length checks
        // below always prepend " and " to any further condition.
        stringBuilder.append("(cloudType = 1 or cloudType = 4)");
        if (!TextUtils.isEmpty(name)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" and ");
            }
            //转义单引号，防止SQL注入
            String escapedName = name.replace("'", "''");
            // The search text is matched as a substring of either bhOrName or localName after its
            // single quotes are doubled; for example, name 2'b becomes like '%2''b%'.
            stringBuilder.append("(bhOrName like '%" + escapedName + "%' or localName like '%" + escapedName + "%')");
        }
        if (isFavoriteOnly) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" and ");
            }
            stringBuilder.append("isFavorite = 1");
        }
        // Grouping by requestId makes each returned row stand for one request, and startIndex and
        // pageSize page over those requests in createTime order.
        List<LocalCloud> localClouds = query(stringBuilder.toString(), null, "requestId", sort == SortType.Asc ? "createTime ASC" : "createTime DESC", startIndex, pageSize);
        if (CollectionUtil.isNotEmpty(localClouds)) {
            List<ListCloudBean> beans = new ArrayList<>();
            //根据requestID
            for (LocalCloud localCloud : localClouds) {
                ListCloudBean bean = new ListCloudBean();
                bean.requestId = localCloud.requestId;
                bean.bhOrName = localCloud.bhOrName;
                bean.address = localCloud.localName;
                bean.createTime = localCloud.createTime;
                bean.wkt = localCloud.wkt;
                bean.isFavorite = localCloud.isFavorite == 1;
                LocalCloud requestWhere = new LocalCloud();
                requestWhere.requestId = localCloud.requestId;
                // The filter here holds only the requestId, not the name, favorite or cloudType
                // conditions of the listing. For 5 rows with 3 SUCCESS, 1 FAIL and 1 in any other
                // state, the bean gets finishNum 3, failNum 1 and totalNum 5.
                List<LocalCloud> requestClouds = query(requestWhere);
                if (CollectionUtil.isNotEmpty(requestClouds)) {
                    for (LocalCloud cloudi : requestClouds) {
                        if (cloudi.isSuccess == LocalCloud.SUCCESS) {
                            bean.finishNum++;
                        } else if (cloudi.isSuccess == LocalCloud.FAIL) {
                            bean.failNum++;
                        }
                        bean.totalNum++;

                    }
                }
                beans.add(bean);
            }
            return beans;
        }
        // A page with no matching rows returns null rather than an empty list, so callers must
        // check for null.
        return null;
    }

    /*
     * 根据requestId获取最早创建的任务信息
     * */
    public ListCloudBean getListCloudBean(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        LocalCloud localCloud = new LocalCloud();
        localCloud.requestId = requestId;
        List<LocalCloud> localClouds = query(localCloud, "requestId", "createTime ASC", 0, 1);
        if (CollectionUtil.isEmpty(localClouds)) {
            return null;
        }
        // Only the first row of the one-row page is read. The bean gets its descriptive fields but
        // none of the counts or the favorite flag that getListCloudBeans fills in.
        ListCloudBean bean = new ListCloudBean();
        LocalCloud cloud = localClouds.get(0);
        bean.requestId = cloud.requestId;
        bean.bhOrName = cloud.bhOrName;
        bean.address = cloud.localName;
        bean.createTime = cloud.createTime;
        bean.wkt = cloud.wkt;

        return bean;
    }

    /*
     * 从CloudDataManager获取指定表和cloudId对应的字段值
     * */
    public List<List<ContentValue>> getTableContentValue(List<String> columns, String cloudType, String cloudId) {
        // All three arguments must be non-empty before the CloudDataManager lookup runs; otherwise
        // null is returned at once.
        if (CollectionUtil.isEmpty(columns) || TextUtils.isEmpty(cloudType) || TextUtils.isEmpty(cloudId)) {
            return null;
        }
        return CloudDataManager.getInstance().getTableContentValueFormat(columns, cloudType, cloudId);
    }

    /*
     * 从CloudDataManager获取指定表、cloudId和时相对应的字段值
     * */
    public List<List<ContentValue>> getTableContentValue(List<String> columns, String cloudType, String cloudId, String levelName) {
        // levelName is not checked here, unlike the other three arguments, and goes straight to
        // the temporal lookup.
        if (CollectionUtil.isEmpty(columns) || TextUtils.isEmpty(cloudType) || TextUtils.isEmpty(cloudId)) {
            return null;
        }
        return CloudDataManager.getInstance().getItelligentTemporalTableContentValue(columns, cloudType, cloudId, levelName);

    }

    /*
     * 根据分析报告ID查询所有分析功能
     * */
    public List<LocalCloud> getLocalCloudByRequestId(String resultsId) {
        LocalCloud cloud = new LocalCloud();
        cloud.requestId = resultsId;
        return query(cloud);
    }

    /**
     * Turns insert into an upsert keyed on cloudId. When a row with that cloudId exists, it is
     * overwritten through update and that result is returned; otherwise a new row is added. A null
     * cloud returns -1 without touching the database.
     */
    @Override
    public long insert(LocalCloud cloud) {
        if (cloud == null) {
            return -1;
        }
        LocalCloud where = new LocalCloud();
        where.cloudId = cloud.cloudId;
        List<LocalCloud> clouds = query(where);
        if (CollectionUtil.isNotEmpty(clouds)) {
            return update(cloud, where);
        } else {
            return super.insert(cloud);
        }
    }

    /*
     * 获取最大的地块名称或编号
     * 1、从localCloud表中进行distinct查询
     * 2、对查询结果进行判断，格式是否符合规范：NO.+i
     * 3、取出i最大值，+1
     * return NO.x
     * */
    public String getNewBhOrName() {
        if (database == null) {
            return null;
        }
        // Distinct labels come back in descending string order, which puts "NO.9" ahead of
        // "NO.10". The loop below therefore scans every label instead of trusting the first.
        String sql = "select DISTINCT bhOrName from cloud order by bhOrName desc";
        Cursor cursor = database.rawQuery(sql, null);
        List<String> keys = new ArrayList<>();
        while (cursor.moveToNext()) {
            String bhOrName = cursor.getString(cursor.getColumnIndex("bhOrName"));
            keys.add(bhOrName);
        }
        //查询完毕，关闭数据库查询
        cursor.close();
        // A table with no labels starts numbering at NO.1.
        if (CollectionUtil.isEmpty(keys)) {
            return "NO.1";
        }
        //遍历所有key
        int maxindex = 0;
        for (String iKey : keys) {
            if (!iKey.startsWith("NO.")) {
                continue;
            }
            int index = 0;
            // A suffix that is not an integer, such as in "NO.x", leaves index at 0 and so never
            // raises the maximum.
            try {
                //取"NO."之后的数值大小
                index = Integer.parseInt(iKey.substring(3));
            } catch (Exception e) {
            }
            if (maxindex == 0 || maxindex < index) {
                maxindex = index;
            }
        }
        // With labels NO.9, NO.12 and draft, the maximum is 12 and the method returns NO.13. If no
        // label parses, maxindex stays 0 and the result is NO.1.
        maxindex++;
        return "NO." + maxindex;
    }
}
