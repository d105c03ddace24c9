/*
 * Drives a task's record list screen for one bizId. It finds the task's own database through the
 * index in lowertask.db and builds SQL against the first TableInfo table for paged lists, counts,
 * filters, search and regions, then pushes the results to the view. Region pickers are built from
 * region codes in the data, the local region database and server work-area replies, and the chosen
 * region is kept in shared preferences per user and bizId. Sharing uploads each record's media to
 * object storage before posting the share, so getOOSinfo must fill OOSConfig first.
 */
package com.garralin.configtasklib.presenter;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskArgsParser;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.api.ConfigShareApi;
import com.garralin.configtasklib.config.api.ConfigUploadApi;
import com.garralin.configtasklib.config.bean.ConfigFilterGroup;
import com.garralin.configtasklib.config.bean.DefaultValueBean;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.dao.RegionDbManager;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskTubanListContract;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.net.OOSConfig;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.SharedPrefrencesUtil;
import com.garralin.configtasklib.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obs.services.ObsClient;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Apart from RxBus, the view is the only output; getModel returns null, so every query goes
 * straight to TaskDataManager, the DAO factories and raw SQL. Many methods re-initialise the
 * BaseDaoFactory singleton on lowertask.db as a side effect.
 */
public class TaskTubanListPresenter extends RxPresenter<TaskTubanListContract.TaskTubanListViewContract, TaskTubanListContract.TaskTubanListModelContract, TaskTubanListContract.TaskTubanListPresenterContract>
        implements TaskTubanListContract.TaskTubanListPresenterContract {
    /**
     * Rows per list page. Both list queries report more pages whenever a full page comes back, so
     * a table of exactly 40 matching rows leads to one further request that returns nothing.
     */
    private final int PAGESIZE = 40;


    /**
     * Loads the first page of records with no filter or ordering. The task database is found
     * through the lowertask.db index rather than a cached manager. Nothing is shown when no note
     * exists for bizId, its locapath is empty, or that file is gone.
     */
    @Override
    public void getTubans(String bizId) throws Exception {
        // A missing config path means no user is set up; the exception goes to the caller, not to
        // a view message.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }

        //初始化lowertask数据库
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        // The singleton was just re-initialised on lowertask.db, so this DAO reads that index; it
        // queries with a LowerTaskNote carrying bizId and uses only the first note returned.
        LowerTaskNoteDao tableInfoDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizId;
        List<LowerTaskNote> lowerTaskNotes = tableInfoDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
            LowerTaskNote note = lowerTaskNotes.get(0);
            // The note must name an existing file; a stale path shows nothing rather than an
            // error.
            if (note != null && !TextUtils.isEmpty(note.locapath) && new File(note.locapath).exists()) {
                // Gets the TaskDataManager for bizId and the note's database path; a null result
                // leaves the view untouched.
                TaskDataManager newTaskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId, note.locapath);
                if (newTaskDataManager != null) {
                    List<TableInfo> tableInfo = newTaskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
                    List<TaskFields> taskFields = newTaskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
                    List<TaskTuban> tbs = new ArrayList<>();
                    // The table name comes from the first TableInfo row and the page size is
                    // passed as the final argument; records are collected into tbs, while the
                    // return value only tells whether the query worked.
                    boolean gettbRes = newTaskDataManager.getDaoFactory().query(tbs, tableInfo.get(0).f_tablename, taskFields, null, null, null, null, null, String.valueOf(PAGESIZE));
                    if (gettbRes) {
                        // hasMore is true when the page came back full, e.g. 40 rows give true and
                        // 39 give false.
                        getView().showTbs(tbs, tbs.size() >= PAGESIZE);
                    } else {
                        getView().showErrorMsg("获取的数据为NULL!");
                    }
                }
            }
        }

    }

    /**
     * Runs one page of the filtered list. Fragments from getFilterSql, getSearchFilterSQL and
     * getRegionFilterSQL, plus an optional 'mine' clause, are joined with where/and, ordered by
     * f_createtime and paged. Example: filterSql "(A)", no search, region "(R)", onlyMy, sortDesc
     * and offset 40 give "select * from T where (A) and (R)  and (f_ismy = 1  or f_ismycreate = 1)
     * order by f_createtime desc  Limit 40 offset 40", and those rows go to loadMoreTbs.
     */
    @Override
    public void getTubansByFilter(String bizId, String regionFilterStr, String filterSql, String searchSql, boolean onlyMy, boolean sortDesc, int offset) throws Exception {
        // Uses the cached manager or opens one from the lowertask index; when neither works, or
        // TableInfo is empty, the view gets no call at all.
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            List<TaskFields> taskFields = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(tableInfo)) {
                // Fragments are pasted into this string verbatim, so any quoting must already be
                // done by whoever built them.
                String baseSql = "select * from " + tableInfo.get(0).f_tablename;
                //where开始拼接
                if (!TextUtils.isEmpty(filterSql)) {
                    baseSql = baseSql + " where " + filterSql;
                }

                if (!TextUtils.isEmpty(searchSql)) {
                    // Choosing between where and and is a plain substring test on the SQL built so
                    // far: the first non-empty fragment opens the where clause and each later one
                    // is joined with and.
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + " and " + searchSql;
                    } else {
                        baseSql = baseSql + " where " + searchSql;
                    }
                }

                if (!TextUtils.isEmpty(regionFilterStr)) {
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + " and " + regionFilterStr;
                    } else {
                        baseSql = baseSql + " where " + regionFilterStr;
                    }
                }

                // 'Mine' means claimed (f_ismy) or created on this device (f_ismycreate, which
                // createNewTuban sets to 1).
                if (onlyMy) {
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + "  and (f_ismy = 1  or f_ismycreate = 1) ";
                    } else {
                        baseSql = baseSql + " where (f_ismy = 1  or f_ismycreate = 1) ";
                    }
                }

                //排序
                if (sortDesc) {
                    baseSql = baseSql + " order by f_createtime desc ";
                } else {
                    baseSql = baseSql + " order by f_createtime asc ";
                }

                //限制条目加偏移量
                baseSql = baseSql + " Limit " + PAGESIZE + " offset " + offset;

                Log.d("haha", "getTubansByFilter sql: " + baseSql);
                // offset is a row count, so page n counted from 0 needs offset n × 40.
                Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery(baseSql, null);
                List<TaskTuban> gisInfoList = taskDataManager.getDaoFactory().getTubanResult(cursor, taskFields);
                boolean hasMore = false;
                if (gisInfoList != null && gisInfoList.size() >= PAGESIZE) {
                    hasMore = true;
                }
                // Offset 0 replaces the list through showTbs and any other offset appends through
                // loadMoreTbs, so a changed filter has to start again from 0.
                if (offset == 0) {
                    getView().showTbs(gisInfoList, hasMore);
                } else {
                    getView().loadMoreTbs(gisInfoList, hasMore);
                }
            }
        }
    }

    /**
     * Counts all rows of the task table, narrowed only by the region fragment; search, filter and
     * 'mine' clauses are not applied. Returns 0 when no manager or TableInfo is found.
     */
    @Override
    public int getAllTaskTubanNum(String bizId, String regionFilterStr) throws Exception {
        int allNum = 0;
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(tableInfo)) {
                String baseSql = "select count(*) from " + tableInfo.get(0).f_tablename;

                if (!TextUtils.isEmpty(regionFilterStr)) {
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + " and " + regionFilterStr;
                    } else {
                        baseSql = baseSql + " where " + regionFilterStr;
                    }
                }

                Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery(baseSql, null);
                // count(*) always yields one row, so the total is read from its single column.
                if (cursor.moveToNext()) {
                    allNum = cursor.getInt(0);
                }

                if (cursor != null) {
                    cursor.close();
                }

            }
        }
        return allNum;
    }

    /**
     * The same count as getAllTaskTubanNum plus the 'mine' clause from getTubansByFilter, matching
     * the list with onlyMy on and no other filter.
     */
    @Override
    public int getMyTaskTubanNum(String bizId, String regionFilterStr) throws Exception {
        int myNum = 0;
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(tableInfo)) {
                String baseSql = "select count(*) from " + tableInfo.get(0).f_tablename;

                if (!TextUtils.isEmpty(regionFilterStr)) {
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + " and " + regionFilterStr;
                    } else {
                        baseSql = baseSql + " where " + regionFilterStr;
                    }
                }

                if (baseSql.contains("where")) {
                    baseSql = baseSql + "  and (f_ismy = 1  or f_ismycreate = 1) ";
                } else {
                    baseSql = baseSql + " where (f_ismy = 1  or f_ismycreate = 1) ";
                }

                Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery(baseSql, null);
                if (cursor.moveToNext()) {
                    myNum = cursor.getInt(0);
                }

                if (cursor != null) {
                    cursor.close();
                }

            }
        }
        return myNum;
    }

    /**
     * Counts rows with f_status 4, the value getFilters attaches to its '已提交' entry, again
     * narrowed only by region.
     */
    @Override
    public int getUploadedTubanNum(String bizId, String regionFilterStr) throws Exception {
        int num = 0;
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(tableInfo)) {
                String baseSql = "select count(*) from " + tableInfo.get(0).f_tablename;

                if (!TextUtils.isEmpty(regionFilterStr)) {
                    if (baseSql.contains("where")) {
                        baseSql = baseSql + " and " + regionFilterStr;
                    } else {
                        baseSql = baseSql + " where " + regionFilterStr;
                    }
                }

                if (baseSql.contains("where")) {
                    baseSql = baseSql + "  and ( f_status =4 ) ";
                } else {
                    baseSql = baseSql + " where ( f_status =4 ) ";
                }

                Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery(baseSql, null);
                if (cursor.moveToNext()) {
                    num = cursor.getInt(0);
                }

                if (cursor != null) {
                    cursor.close();
                }

            }
        }
        return num;
    }

    /**
     * Reads the first TableInfo row's f_allownew; only the string "1" allows new records. No
     * manager or an empty TableInfo list gives false.
     */
    @Override
    public boolean isAllowNew(String bizId) throws Exception {
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            if (tableInfo.size() > 0 && "1".equals(tableInfo.get(0).f_allownew)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true by default: when no manager is found, opening it throws, or TableInfo is empty.
     * Otherwise TaskArgsParser decides from the first TableInfo row. getOfflineWorkArea reads
     * cached work areas only when this is true.
     */
    @Override
    public boolean configWorkArea(String bizId) {
        TaskDataManager taskDataManager;
        try {
            taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager == null) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
        if (tableInfo.size() > 0) {
            return TaskArgsParser.configWorkArea(tableInfo.get(0));
        }
        return true;
    }



    /**
     * Builds an unsaved record template from every field definition, giving system fields fixed
     * values and the rest their defaults; storing it is left to the caller. The TaskFields objects
     * from queryAll are filled in place and become taskTuban.tbFields. Returns null when there is
     * no manager or no field definition.
     */
    @Override
    public TaskTuban createNewTuban(String bizId) throws Exception {
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TaskFields> tbFields = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(tbFields)) {
                TaskTuban taskTuban = new TaskTuban();
                for (TaskFields bean : tbFields) {
                    // System fields are matched by name before any type test, so a system field
                    // never takes a type default even when its type is listed.
                    if (bean.f_fieldname.equals(BaseField.fid)) {
                        // A random UUID string becomes the record id, so no server call is needed
                        // to create a record.
                        String uuid = UUID.randomUUID().toString();
                        bean.value = uuid;
                    } else if (bean.f_fieldname.equals(BaseField.fismycreate)) {
                        bean.value = 1;
                    } else if (bean.f_fieldname.equals(BaseField.fstatus)) {
                        // New records start at status 2, the value getFilters lists first under
                        // '调查状态'.
                        bean.value = 2;
                    } else if (bean.f_fieldname.equals(BaseField.fcreatetime)) {
                        // Creation time is stored as a string of epoch milliseconds;
                        // getTubansByFilter orders by this column.
                        bean.value = System.currentTimeMillis() + "";
                    } else if (bean.f_fieldname.equals(BaseField.fxzqdm)) {
                        // Reads the region that initChosenRegion and updateRegion save as JSON
                        // under file 'file_task_chosen_region'+USERID, key bizId; its code fills
                        // the region field. With no stored region, or one without a code, the
                        // field ends up as an empty string.
                        String data = (String) SharedPrefrencesUtil.getData(getView().getContxt(), "file_task_chosen_region" + CommonArgs.USERID, bizId, "");
                        if (!TextUtils.isEmpty(data)) {
                            RegionEntity regionEntity = JSONObject.parseObject(data, RegionEntity.class);
                            if (regionEntity != null && !TextUtils.isEmpty(regionEntity.getCode())) {
                                bean.value = regionEntity.getCode();
                            }
                        }
                        if (bean.value == null) {
                            bean.value = "";
                        }
                        //double 类型
                    } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(bean.f_fieldtype)) {
                        DefaultValueBean bean1 = bean.getDefaultValue();
                        // A DefaultValueBean is used only when getFields() is empty; one that
                        // names fields falls back to 0 here, and to "" for text types below.
                        if (bean1 != null && TextUtils.isEmpty(bean1.getFields())) {
                            bean.value = bean1.getValue();
                        } else {
                            bean.value = 0;
                        }
                        //int 类型
                    } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(bean.f_fieldtype)) {
                        DefaultValueBean bean1 = bean.getDefaultValue();
                        if (bean1 != null && TextUtils.isEmpty(bean1.getFields())) {
                            bean.value = bean1.getValue();
                        } else {
                            bean.value = 0;
                        }
                        //text 类型
                    } else if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(bean.f_fieldtype)) {
                        DefaultValueBean bean1 = bean.getDefaultValue();
                        if (bean1 != null && TextUtils.isEmpty(bean1.getFields())) {
                            bean.value = bean1.getValue();
                        } else {
                            bean.value = "";
                        }
                    }
                }
                // Fields that match none of the name or type branches keep whatever value queryAll
                // gave them.
                taskTuban.tbFields = tbFields;
                return taskTuban;
            }
        }
        return null;
    }

    /**
     * LIST groups of the task; shareTaskTbs takes the first group's f_fieldname as the share title
     * field. Null when no manager is found.
     */
    @Override
    public List<TbTaskGroup> getListTbGroups(String bizId) throws Exception {
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
        }
        return null;
    }


    /**
     * Unlike getListTbGroups, this asks TaskDataManagerFactory for bizId alone and skips the
     * lowertask fallback of getCurrentTaskDataManager, so it returns null whenever the factory has
     * nothing for bizId.
     */
    @Override
    public List<TbTaskGroup> getSearchTbGroups(String bizId) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
        }
        return null;
    }

    @Override
    public void searchTbsByStr(String bizId, String searchStr) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            getView().showErrorMsg("该方法需要进一步实现!");
        }
    }

    /**
     * Joins the SEARCH group aliases into one hint, the first after '请输入' and each later one after
     * '或'; e.g. aliases A, B and C give "请输入A或B或C". Null when there are no search groups.
     */
    @Override
    public String getSearchHind(String bizId) throws Exception {
        List<TbTaskGroup> tbTaskGroups = getSearchTbGroups(bizId);
        if (CollectionUtil.isNotEmpty(tbTaskGroups)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < tbTaskGroups.size(); i++) {
                TbTaskGroup group = tbTaskGroups.get(i);
                if (i == 0) {
                    buffer.append("请输入").append(group.f_alias);
                } else {
                    buffer.append("或").append(group.f_alias);
                }
            }
            return buffer.toString();
        }
        return null;
    }

    /**
     * FILTER groups choose which enum fields getFilters turns into extra filter sections; the same
     * direct factory lookup as getSearchTbGroups applies.
     */
    @Override
    public List<TbTaskGroup> getFilterTbGroups(String bizId) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.FILTER);
        }
        return null;
    }

    /**
     * Deletes records one by one and returns false at the first failed delete; records deleted
     * before it stay deleted. An empty list, or no manager for bizId, returns true without
     * deleting anything.
     */
    @Override
    public boolean deleteTbs(String bizId, List<TaskTuban> tbs) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            for (TaskTuban tb : tbs) {
                boolean res = taskDataManager.deleteTb(bizId, tb);
                if (!res) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the work areas cached by initOnlineWorkArea without using the network. The cache is
     * read only when configWorkArea is true; otherwise, or when nothing is cached,
     * initFirstRegionList still runs with a null list and builds the tree from the task data
     * alone.
     */
    @Override
    public void getOfflineWorkArea(String bizId) {
        List<RegionEntity> firstRegionList = null;
        if (configWorkArea(bizId)) {
            String data = (String) SharedPrefrencesUtil.getData(getView().getContxt(), "file_task_region" + CommonArgs.USERID, bizId, "");
            // A stored literal "null" is treated the same as no cache.
            if (!TextUtils.isEmpty(data) && !data.equals("null")) {
                firstRegionList = new Gson().fromJson(data, new TypeToken<ArrayList<RegionEntity>>() {
                }.getType());
            }
        }
        initFirstRegionList(bizId, firstRegionList);
    }

    /**
     * Fetches the user's work areas for bizId and passes them to initOnlineWorkArea. Offline,
     * nothing happens and no message is shown. A non-OK status is thrown inside onNext, which
     * RxJava routes to the error consumer, so the view shows '获取作业区失败：' plus the server message.
     */
    @Override
    public void getOnlineWorkArea(String bizId) {
        if (TextUtils.isEmpty(bizId)) {
            getView().showErrorMsg("findBizArea传入的BIZID为NULL");
            return;
        }
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigApi.class)
                    .findBizArea(bizId)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject res) throws Exception {
                            // The reply is checked through the Gson object with has/isJsonNull,
                            // while values are read from this org.json copy.
                            org.json.JSONObject object1 = new org.json.JSONObject(res.toString());
                            String status = object1.getString("status");
                            if ("OK".equals(status)) {
                                List<RegionEntity> list = new ArrayList<>();
                                if (res.has("data") && !res.get("data").isJsonNull()) {
                                    JSONArray data = object1.getJSONArray("data");
                                    if (data != null && data.length() > 0) {
                                        for (int i = 0; i < data.length(); i++) {
                                            RegionEntity regionEntity = new RegionEntity();
                                            org.json.JSONObject object = data.getJSONObject(i);
                                            if (object.has("code")) {
                                                regionEntity.setCode(object.getString("code"));
                                            }
                                            if (object.has("name")) {
                                                regionEntity.setName(object.getString("name"));
                                            }
                                            if (object.has("x")) {
                                                // Coordinates are parsed with StringUtil.getDouble,
                                                // with 0.0 as the fallback; absent keys leave the
                                                // entity's own defaults.
                                                regionEntity.setLon(StringUtil.getDouble(object.getString("x"), 0.0));
                                            }
                                            if (object.has("y")) {
                                                regionEntity.setLat(StringUtil.getDouble(object.getString("y"), 0.0));
                                            }
                                            if (object.has("xmin")) {
                                                regionEntity.setXmin(StringUtil.getDouble(object.getString("xmin"), 0.0));
                                            }
                                            if (object.has("ymin")) {
                                                regionEntity.setYmin(StringUtil.getDouble(object.getString("ymin"), 0.0));
                                            }
                                            if (object.has("xmax")) {
                                                regionEntity.setXmax(StringUtil.getDouble(object.getString("xmax"), 0.0));
                                            }
                                            if (object.has("ymax")) {
                                                regionEntity.setYmax(StringUtil.getDouble(object.getString("ymax"), 0.0));
                                            }
                                            // Entries lacking a code or a name are dropped, so the
                                            // view never gets an unnamed area.
                                            if (!TextUtils.isEmpty(regionEntity.getCode()) && !TextUtils.isEmpty(regionEntity.getName())) {
                                                list.add(regionEntity);
                                            }
                                        }
                                    }
                                }
                                // An empty list still reaches initOnlineWorkArea, which refreshes
                                // the pickers when the view currently holds any areas.
                                initOnlineWorkArea(bizId, list);
                            } else {
                                String message = "";
                                if (res.has("message") && !res.get("message").isJsonNull()) {
                                    message = res.get("message").getAsString();
                                }
                                if (TextUtils.isEmpty(message)) {
                                    throw new Exception("");
                                } else {
                                    throw new Exception(message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().showErrorMsg("获取作业区失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        }
    }

    /**
     * Caches a non-empty server list under file 'file_task_region'+USERID, key bizId; an empty
     * list leaves the old cache. The pickers are rebuilt only when the server codes differ from
     * the view's current work areas.
     */
    @Override
    public void initOnlineWorkArea(String bizId, List<RegionEntity> onlineRegionEntityList) {
        if (CollectionUtil.isNotEmpty(onlineRegionEntityList)) {
            String data = new Gson().toJson(onlineRegionEntityList);
            SharedPrefrencesUtil.saveData(getView().getContxt(),
                    "file_task_region" + CommonArgs.USERID,
                    bizId,
                    data);
        }

        List<String> onlineStrings = getStrsFromRegionList(onlineRegionEntityList);
        List<String> dbStrings = getStrsFromRegionList(getView().getWorkAreaList());

        boolean needUpdate = false;
        // Change test: the sizes differ, or some server code is missing from the view's codes.
        // Order does not matter and duplicates are not counted, e.g. server [A, B] against view
        // [B, A] gives no update, and server [A, A] against view [A, B] also gives none because
        // both A entries are found.
        if (onlineStrings.size() != dbStrings.size()) {
            needUpdate = true;
        } else {
            for (String string : onlineStrings) {
                boolean exist = false;
                for (String s : dbStrings) {
                    if (string.equals(s)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    needUpdate = true;
                    break;
                }
            }
        }

        if (needUpdate) {
            initFirstRegionList(bizId, onlineRegionEntityList);
        }

    }

    /**
     * Rebuilds the first-level region tree for the given work areas and sends both lists to the
     * view. Any exception from formFirstRegionList, including the one selectXzqdmList throws
     * without an open database, is printed and leaves the view with an empty tree instead of an
     * error.
     */
    @Override
    public void initFirstRegionList(String bizId, List<RegionEntity> workAreaList) {
        List<String> strings = getStrsFromRegionList(workAreaList);
        List<RegionEntity> firstRegionList;
        try {
            firstRegionList = formFirstRegionList(bizId, strings);
        } catch (Exception e) {
            e.printStackTrace();
            firstRegionList = null;
        }

        // Both a null result and an exception become an empty list, so refreshFirstRegionList
        // never receives null.
        if (firstRegionList == null) {
            firstRegionList = new ArrayList<>();
        }
        getView().refreshWorkAreaList(workAreaList);
        getView().refreshFirstRegionList(firstRegionList);
    }

    /**
     * Builds the first-level region tree. Distinct 6-character code prefixes from the task data,
     * plus the work-area codes, are looked up in the local region database. Each match brings in
     * its ancestors and, for levels 1 and 2, its lower levels, and parseRegionTree links the
     * result. Returns null when TableInfo is empty or no region is found.
     */
    @Override
    public List<RegionEntity> formFirstRegionList(String bizId, List<String> dbRegionCodes) throws Exception {
        StringBuffer buffer = new StringBuffer();
        // The region column is f_xzqdmsys when a field of that name exists; without a manager,
        // field list or such a field, f_xzqdm is used.
        String xzqdmFieldName = "f_xzqdmsys";
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TaskFields> taskFields = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            if (CollectionUtil.isNotEmpty(taskFields)) {
                boolean xzqdmSysExist = false;
                for (TaskFields taskField : taskFields) {
                    if (taskField.f_fieldname.equals("f_xzqdmsys")) {
                        xzqdmSysExist = true;
                        xzqdmFieldName = taskField.f_fieldname;
                        break;
                    }
                }

                if (!xzqdmSysExist) {
                    xzqdmFieldName = "f_xzqdm";
                }
            } else {
                xzqdmFieldName = "f_xzqdm";
            }
        } else {
            xzqdmFieldName = "f_xzqdm";
        }
        // Null here means TableInfo is empty; an empty list only means no codes yet, and the
        // work-area codes can still fill it.
        List<String> codes = selectXzqdmList(bizId, xzqdmFieldName);
        if (codes == null) {
            return null;
        } else {
            if (CollectionUtil.isNotEmpty(dbRegionCodes)) {
                for (int i = 0; i < dbRegionCodes.size(); i++) {
                    String s = dbRegionCodes.get(i);
                    // Work-area codes are cut to 6 characters to match the substr(...,1,6)
                    // prefixes from selectXzqdmList; e.g. a 9-character code keeps its first 6 and
                    // is added only when that prefix is not already present.
                    if (s.length() > 6) {
                        s = s.substring(0, 6);
                    }
                    if (!codes.contains(s)) {
                        codes.add(s);
                    }
                }
            }

            if (CollectionUtil.isNotEmpty(codes)) {
                List<RegionEntity> headCodes = new ArrayList<>();
                List<RegionEntity> showRegionEntities = new ArrayList<>();
                for (String code : codes) {
                    if (!TextUtils.isEmpty(code)) {
                        // Codes the region database does not know are skipped without notice.
                        RegionEntity entity = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionByCode(code, buffer);
                        if (entity != null) {
                            headCodes.add(entity);
                        }
                    }
                }

                //区域排序
                Collections.sort(headCodes, new Comparator<RegionEntity>() {
                    @Override
                    public int compare(RegionEntity t1, RegionEntity t2) {
                        // Sorted ascending by level, so entries with lower level numbers are
                        // expanded first; regions they pull in are already in showRegionEntities
                        // when a deeper code comes up, and the duplicate checks skip them.
                        return t1.getLevel() - t2.getLevel();
                    }
                });
                //去重
                for (RegionEntity entity : headCodes) {
                    // Every duplicate check is a linear scan by code over the list built so far,
                    // so the work grows with the square of the region count.
                    boolean exist = false;
                    for (RegionEntity locEntity : showRegionEntities) {
                        if (locEntity.getCode().equals(entity.getCode())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        showRegionEntities.add(entity);
                        String finalCode = entity.getPcode();
                        // Walks up the parent chain by pcode, adding each ancestor not yet
                        // present. On reaching an ancestor already added, the next code becomes
                        // "0"; the loop ends as soon as a lookup returns null.
                        while (true) {
                            String code = finalCode;
                            RegionEntity regionEntity = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionByCode(code, buffer);
                            if (regionEntity != null) {
                                boolean exist1 = false;
                                for (RegionEntity showRegionEntity : showRegionEntities) {
                                    if (showRegionEntity.getCode().equals(regionEntity.getCode())) {
                                        exist1 = true;
                                        break;
                                    }
                                }
                                if (!exist1) {
                                    showRegionEntities.add(regionEntity);
                                    finalCode = regionEntity.getPcode();
                                } else {
                                    finalCode = "0";
                                }
                            }

                            if (regionEntity == null) {
                                break;
                            }
                        }
                        // Level 1 entries also bring in their children and, for each newly added
                        // level-2 child, that child's children; level 2 entries bring in only
                        // their children. Level 3 and deeper add nothing below themselves.
                        if (entity.getLevel() < 3) {
                            if (entity.getLevel() == 1) {
                                List<RegionEntity> entities = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(entity.getCode(), buffer);
                                if (CollectionUtil.isNotEmpty(entities)) {
                                    for (RegionEntity entity1 : entities) {
                                        if (entity1 != null) {
                                            boolean exist1 = false;
                                            for (RegionEntity entity2 : showRegionEntities) {
                                                if (entity2.getCode().equals(entity1.getCode())) {
                                                    exist1 = true;
                                                    break;
                                                }
                                            }
                                            if (!exist1) {
                                                showRegionEntities.add(entity1);
                                                if (entity1.getLevel() == 2) {
                                                    List<RegionEntity> entities1 = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(entity1.getCode(), buffer);
                                                    if (CollectionUtil.isNotEmpty(entities1)) {
                                                        for (RegionEntity entity3 : entities1) {
                                                            if (entity3 != null) {
                                                                boolean exist2 = false;
                                                                for (RegionEntity finalEntity : showRegionEntities) {
                                                                    if (finalEntity.getCode().equals(entity3.getCode())) {
                                                                        exist2 = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (!exist2) {
                                                                    showRegionEntities.add(entity3);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (entity.getLevel() == 2) {
                                List<RegionEntity> entities = RegionDbManager.getInstance(getView().getContxt().getApplicationContext()).getRegionListByPCode(entity.getCode(), buffer);
                                if (CollectionUtil.isNotEmpty(entities)) {
                                    for (RegionEntity entity1 : entities) {
                                        if (entity1 != null) {
                                            boolean exist1 = false;
                                            for (RegionEntity entity2 : showRegionEntities) {
                                                if (entity2.getCode().equals(entity1.getCode())) {
                                                    exist1 = true;
                                                    break;
                                                }
                                            }
                                            if (!exist1) {
                                                showRegionEntities.add(entity1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // parseRegionTree keeps only nodes linked by pcode to a "-1" root, so entries
                // whose parents were not found are absent from the returned tree.
                if (CollectionUtil.isNotEmpty(showRegionEntities)) {
                    return parseRegionTree(showRegionEntities);
                }
            }
        }
        return null;
    }


    //按编码排序后构建区域树
    public static List<RegionEntity> parseRegionTree(List<RegionEntity> list) {
        // Codes are compared as numbers via Long.parseLong, so every code must be numeric, and "9"
        // sorts before "10", unlike a string sort. Sorting first makes recursiveTree attach
        // children in ascending code order.
        Collections.sort(list, new Comparator<RegionEntity>() {
            @Override
            public int compare(RegionEntity o1, RegionEntity o2) {
                if (Long.parseLong(o1.getCode()) > Long.parseLong(o2.getCode())) {
                    return 1;
                } else if (Long.parseLong(o1.getCode()) == Long.parseLong(o2.getCode())) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        List<RegionEntity> treeList = new ArrayList();

        // Roots are entries whose pcode is "-1"; e.g. 100 (pcode -1), 110 (pcode 100) and 111
        // (pcode 110) give one root 100 holding 110, which holds 111.
        for (RegionEntity treeNode : list) {
            if ("-1".equals(treeNode.getPcode())) {
                treeList.add(treeNode);
            }
        }

        for (RegionEntity treeNode : treeList) {
            recursiveTree(treeNode, list);
        }

        return treeList;
    }

    /**
     * Depth-first: for each entry whose pcode equals the parent's code, builds that entry's
     * subtree first, then appends it to the parent's getRegionEntityList. Every call scans the
     * whole list, and children are attached to the same objects that remain in the flat list.
     */
    public static RegionEntity recursiveTree(RegionEntity parent, List<RegionEntity> list) {
        for (RegionEntity treeNode : list) {
            if (parent.getCode().equals(treeNode.getPcode())) {
                RegionEntity entity = recursiveTree(treeNode, list);
                parent.getRegionEntityList().add(entity);
            }
        }
        return parent;
    }


    /**
     * Collects non-empty codes in list order; null or empty input gives an empty list, never null,
     * which the size comparison in initOnlineWorkArea relies on.
     */
    @Override
    public List<String> getStrsFromRegionList(List<RegionEntity> workAreaList) {
        List<String> onlineStrings = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(workAreaList)) {
            for (RegionEntity entity : workAreaList) {
                if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                    onlineStrings.add(entity.getCode());
                }
            }
        }
        return onlineStrings;
    }

    /**
     * Picks the chosen third-level region in the first-level tree and marks it and its two
     * ancestors as chosen. A stored choice for bizId wins over chosenRegionEntity. If no
     * third-level match is found, the first leaf of the first branch is chosen instead. The choice
     * is saved as JSON and sent to the view.
     */
    @Override
    public void initChosenRegion(String bizId, RegionEntity chosenRegionEntity, List<RegionEntity> firstRegionList) {
        // With no tree, the stored choice is cleared to an empty string and the view gets null.
        if (CollectionUtil.isEmpty(firstRegionList)) {
            SharedPrefrencesUtil.saveData(getView().getContxt(), "file_task_chosen_region" + CommonArgs.USERID, bizId, "");
            //初始化lowertask数据库
            BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
            getView().refreshChosenRegion(null);
            return;
        }
        RegionEntity region = chosenRegionEntity;
        // Any stored JSON replaces the passed-in region, so the parameter only matters when
        // nothing is stored yet.
        String data = (String) SharedPrefrencesUtil.getData(getView().getContxt(), "file_task_chosen_region" + CommonArgs.USERID, bizId, "");
        if (!TextUtils.isEmpty(data)) {
            region = JSONObject.parseObject(data, RegionEntity.class);
        }

        boolean findold = false;
        // Only the third level is matched. Every node on the way is reset to not chosen, and a
        // match also sets its parent and root. region then points to the tree node, not the parsed
        // copy.
        if (region != null && !TextUtils.isEmpty(region.getCode()) && !TextUtils.isEmpty(region.getName())) {
            for (RegionEntity entity : firstRegionList) {
                entity.setChosen(false);
                if (!CollectionUtil.isEmpty(entity.getRegionEntityList())) {
                    for (RegionEntity entity1 : entity.getRegionEntityList()) {
                        entity1.setChosen(false);
                        if (!CollectionUtil.isEmpty(entity1.getRegionEntityList())) {
                            for (RegionEntity finalEntity : entity1.getRegionEntityList()) {
                                finalEntity.setChosen(false);
                                if (region.getCode().equals(finalEntity.getCode())) {
                                    finalEntity.setChosen(true);
                                    entity1.setChosen(true);
                                    entity.setChosen(true);
                                    findold = true;
                                    region = finalEntity;
                                }
                            }
                        }
                    }
                }
            }
        }

        // 如果没有找到之前选中的区域，那么默认选定第一个区域，并且将选定的值传出
        if (!findold && CollectionUtil.isNotEmpty(firstRegionList.get(0).getRegionEntityList())
                && CollectionUtil.isNotEmpty(firstRegionList.get(0).getRegionEntityList().get(0).getRegionEntityList())) {
            // The fallback needs a first root whose first child has children. Otherwise region
            // stays as loaded or passed in, and is still saved below even though nothing in the
            // tree is marked.
            firstRegionList.get(0).setChosen(true);
            firstRegionList.get(0).getRegionEntityList().get(0).setChosen(true);
            firstRegionList.get(0).getRegionEntityList().get(0)
                    .getRegionEntityList().get(0).setChosen(true);
            region = firstRegionList.get(0).getRegionEntityList().get(0)
                    .getRegionEntityList().get(0);
        }

        // 保存并换库
        if (region != null) {
            SharedPrefrencesUtil.saveData(getView().getContxt(), "file_task_chosen_region" + CommonArgs.USERID, bizId, JSONObject.toJSONString(region));
            //初始化lowertask数据库
            BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        }
        // refreshChosenRegion receives null when there is neither a stored nor a passed region and
        // the fallback path is missing.
        getView().refreshChosenRegion(region);
    }

    /**
     * Asks the server which region holds the point lon/lat for bizId and sends it to
     * checkWorkAreaByLocation. If the reply carries a non-empty childrens array, its first child
     * replaces the region, so the lowest level returned is used. With no data the view gets null;
     * offline, nothing happens.
     */
    @Override
    public void findBizArea2(String bizId, long lon, long lat) {
        if (TextUtils.isEmpty(bizId)) {
            getView().showErrorMsg("findBizArea2传入的BIZID或者xzqdm为NULL");
            return;
        }
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigApi.class)
                    .findBizArea2(bizId, lon, lat)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject res) throws Exception {
                            String status = res.get("status").getAsString();
                            if ("OK".equals(status)) {
                                RegionEntity regionEntity = null;
                                if (res.has("data") && !res.get("data").isJsonNull()) {
                                    JsonObject data = res.getAsJsonObject("data");
                                    regionEntity = new RegionEntity();
                                    if (data.has("code")) {
                                        regionEntity.setCode(data.get("code").getAsString());
                                    }
                                    if (data.has("name")) {
                                        regionEntity.setName(data.get("name").getAsString());
                                    }
                                    if (data.has("x") && !data.get("x").isJsonNull()) {
                                        regionEntity.setLon(data.get("x").getAsDouble());
                                    }
                                    if (data.has("y") && !data.get("y").isJsonNull()) {
                                        regionEntity.setLat(data.get("y").getAsDouble());
                                    }
                                    if (data.has("xmin") && !data.get("xmin").isJsonNull()) {
                                        regionEntity.setXmin(data.get("xmin").getAsDouble());
                                    }
                                    if (data.has("ymin") && !data.get("ymin").isJsonNull()) {
                                        regionEntity.setYmin(data.get("ymin").getAsDouble());
                                    }
                                    if (data.has("xmax") && !data.get("xmax").isJsonNull()) {
                                        regionEntity.setXmax(data.get("xmax").getAsDouble());
                                    }
                                    if (data.has("ymax") && !data.get("ymax").isJsonNull()) {
                                        regionEntity.setYmax(data.get("ymax").getAsDouble());
                                    }
                                    if (data.has("hasPermission")) {
                                        regionEntity.setPermission(data.get("hasPermission").getAsInt());
                                    }

                                    //下一层级的child为空的时候，则选择当前层级的区划信息
                                    if (data.has("childrens") && !data.get("childrens").isJsonNull()) {
                                        JsonArray childrens = data.getAsJsonArray("childrens");
                                        if (childrens != null && childrens.size() > 0) {
                                            if (childrens.size() > 0) {
                                                // The child's code and name are read without has()
                                                // checks, so a child lacking either throws and the
                                                // error consumer shows 'findBizArea2失败：'.
                                                data = childrens.get(0).getAsJsonObject();
                                                regionEntity = new RegionEntity();
                                                regionEntity.setCode(data.get("code").getAsString());
                                                regionEntity.setName(data.get("name").getAsString());
                                                if (data.has("x") && !data.get("x").isJsonNull()) {
                                                    regionEntity.setLon(data.get("x").getAsDouble());
                                                }
                                                if (data.has("y") && !data.get("y").isJsonNull()) {
                                                    regionEntity.setLat(data.get("y").getAsDouble());
                                                }
                                                if (data.has("xmin") && !data.get("xmin").isJsonNull()) {
                                                    regionEntity.setXmin(data.get("xmin").getAsDouble());
                                                }
                                                if (data.has("ymin") && !data.get("ymin").isJsonNull()) {
                                                    regionEntity.setYmin(data.get("ymin").getAsDouble());
                                                }
                                                if (data.has("xmax") && !data.get("xmax").isJsonNull()) {
                                                    regionEntity.setXmax(data.get("xmax").getAsDouble());
                                                }
                                                if (data.has("ymax") && !data.get("ymax").isJsonNull()) {
                                                    regionEntity.setYmax(data.get("ymax").getAsDouble());
                                                }
                                                if (data.has("hasPermission")) {
                                                    regionEntity.setPermission(data.get("hasPermission").getAsInt());
                                                }
                                            }
                                        }
                                    }
                                }
                                getView().checkWorkAreaByLocation(regionEntity);
                            } else {
                                String message = "";
                                if (res.has("message") && !res.get("message").isJsonNull()) {
                                    message = res.get("message").getAsString();
                                }
                                if (TextUtils.isEmpty(message)) {
                                    throw new Exception("");
                                } else {
                                    throw new Exception(message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().showErrorMsg("findBizArea2失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        }
    }

    /**
     * Registers xzqdm as a work area of the task on the server and reports success through
     * regWorkAreaState(true); a failure only shows '申请作业区失败：' with the server message. Both
     * arguments must be non-empty, and nothing happens offline.
     */
    @Override
    public void regTaskZyq(String bizId, String xzqdm) {
        if (TextUtils.isEmpty(bizId) || TextUtils.isEmpty(xzqdm)) {
            getView().showErrorMsg("regTaskZyq传入的BIZID或者xzqdm为NULL");
            return;
        }
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigApi.class)
                    .regTaskZyq(bizId, xzqdm)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject res) throws Exception {
                            String status = res.get("status").getAsString();
                            if ("OK".equals(status)) {
                                getView().regWorkAreaState(true);
                            } else {
                                String message = "";
                                if (res.has("message") && !res.get("message").isJsonNull()) {
                                    message = res.get("message").getAsString();
                                }
                                if (TextUtils.isEmpty(message)) {
                                    throw new Exception("");
                                } else {
                                    throw new Exception(message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().showErrorMsg("申请作业区失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        }
    }

    /**
     * Claims the records on the server, passing their fids as a JSON array string, and on OK hands
     * the same list to receiveTaskState. Every exit hides the loading indicator, including the
     * offline branch, which shows an empty message.
     */
    @Override
    public void addRecords(String bizId, List<TaskTuban> tbList) {
        // getTbIds skips records without a fid; a list in which every record lacks one still
        // yields "[]", which passes the empty check below.
        String tbIds = getTbIds(tbList);
        if (TextUtils.isEmpty(bizId) || TextUtils.isEmpty(tbIds)) {
            getView().hideLoading();
            getView().showErrorMsg("addRecords传入的BIZID或者TBIDS为NULL");
            return;
        }
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showLoading("正在领取中");
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigApi.class)
                    .addRecords(bizId, tbIds)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject res) throws Exception {
                            String status = res.get("status").getAsString();
                            if ("OK".equals(status)) {
                                getView().hideLoading();
                                getView().receiveTaskState(tbList);
                            } else {
                                String message = "";
                                if (res.has("message") && !res.get("message").isJsonNull()) {
                                    message = res.get("message").getAsString();
                                }
                                if (TextUtils.isEmpty(message)) {
                                    throw new Exception("");
                                } else {
                                    throw new Exception(message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().hideLoading();
                            getView().showErrorMsg("addRecords失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        } else {
            getView().hideLoading();
            getView().showErrorMsg("");
        }

    }

    /**
     * Asks the server whether any of the records were already claimed. A non-empty data array
     * sends the whole list to hasReceivedTask. An empty one goes straight on to addRecords, which
     * replaces the loading text and hides it when done.
     */
    @Override
    public void checkRecordByTbIds(String bizId, List<TaskTuban> tbList) {
        String tbIds = getTbIds(tbList);
        if (TextUtils.isEmpty(bizId) || TextUtils.isEmpty(tbIds)) {
            getView().showErrorMsg("checkRecordByTbIds传入的BIZID或者TBIDS为NULL");
            return;
        }
        if (NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showLoading("检测领取状态中");
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                    .create(ConfigApi.class)
                    .checkRecordByTbIds(bizId, tbIds)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject res) throws Exception {
                            String status = res.get("status").getAsString();
                            if ("OK".equals(status)) {
                                JsonArray data = null;
                                if (res.has("data") && !res.get("data").isJsonNull()) {
                                    data = res.getAsJsonArray("data");
                                }
                                boolean hasReceive = false;
                                // Any element in data counts, so one claimed record marks the
                                // whole selection as claimed.
                                if (data != null && data.size() > 0) {
                                    hasReceive = true;
                                }
                                if (hasReceive) {
                                    getView().hideLoading();
                                    getView().hasReceivedTask(tbList);
                                } else {
                                    // Nothing claimed yet, so claiming starts right away while the
                                    // loading indicator stays up.
                                    addRecords(bizId, tbList);
                                }
                            } else {
                                String message = "";
                                if (res.has("message") && !res.get("message").isJsonNull()) {
                                    message = res.get("message").getAsString();
                                }
                                if (TextUtils.isEmpty(message)) {
                                    throw new Exception("");
                                } else {
                                    throw new Exception(message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getView().hideLoading();
                            getView().showErrorMsg("checkRecordByTbIds 失败：" + throwable.getLocalizedMessage());
                        }
                    }));
        } else {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
        }

    }

    /**
     * Returns the first TableInfo row's f_granularity. Without a manager or TableInfo, or after an
     * exception, it returns 3, the same default formSecondRegionList uses.
     */
    @Override
    public int getTaskGranularity(String bizId) {
        try {
            TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager != null) {
                List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
                if (CollectionUtil.isNotEmpty(tableInfo)) {
                    return tableInfo.get(0).f_granularity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 3;
    }

    /**
     * Builds the second-level picker under the chosen region. With no chosen code the view
     * receives null; after a failure or a null result it receives an empty list.
     */
    @Override
    public void initSecondRegionList(String bizId, RegionEntity chosenRegionEntity, List<RegionEntity> workAreaList) {
        List<RegionEntity> secondRegionList = null;
        if (chosenRegionEntity != null && !TextUtils.isEmpty(chosenRegionEntity.getCode())) {
            try {
                secondRegionList = formSecondRegionList(bizId, chosenRegionEntity.getCode(), workAreaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (secondRegionList == null) {
                secondRegionList = new ArrayList<>();
            }
        }
        getView().refreshSecondRegionList(secondRegionList);
    }

    /**
     * Groups the distinct f_xzqdmsys values containing regionEntityCode under their parent codes,
     * giving parent entries whose getRegionEntityList holds the leaf entries. Every entry starts
     * chosen, which getRegionFilterSQL treats as no region restriction. Granularity 5 adds
     * matching work-area codes as leaves; granularity 4 adds each matching work-area code as an
     * empty parent group.
     */
    @Override
    public List<RegionEntity> formSecondRegionList(String bizId, String regionEntityCode, List<RegionEntity> dbRegionEntityList) throws Exception {
        List<RegionEntity> list = new ArrayList<>();
        int granularity = 3;
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager != null) {
            List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
            if (CollectionUtil.isNotEmpty(tableInfo)) {
                granularity = tableInfo.get(0).f_granularity;
            }
        }
        Map<String, List<RegionEntity>> extra = new HashMap<>();
        // Leaf codes come from the data table, not the region database, so only areas that already
        // have records appear, plus work areas at granularity 5.
        List<String> codes = selectXzqdmSysList(bizId, regionEntityCode);
        StringBuffer buffer = new StringBuffer();
        // null means no manager or no TableInfo, and gives an empty picker.
        if (codes == null) {
            return list;
        } else {
            // Work-area entries match by substring, so a code containing regionEntityCode anywhere
            // counts, not only codes that start with it. dbRegionEntityList is read only when
            // granularity is above 3.
            if (granularity > 3) {
                for (RegionEntity entity : dbRegionEntityList) {
                    if (!TextUtils.isEmpty(entity.getCode()) && entity.getCode().contains(regionEntityCode)) {
                        if (granularity == 5) {
                            if (!codes.contains(entity.getCode())) {
                                codes.add(entity.getCode());
                            }
                        } else if (granularity == 4) {
                            List<RegionEntity> villages = new ArrayList<>();
                            extra.put(entity.getCode(), villages);
                        }
                    }
                }
            }
            if (CollectionUtil.isNotEmpty(codes)) {
                int unknownVillageIndex = 1; // 不认识的村
                // 获取地址信息
                for (String villageCode : codes) {
                    RegionEntity villageEntity = new RegionEntity();
                    villageEntity.setChosen(true);
                    villageEntity.setCode(villageCode);
                    // Empty or "null" codes become '其他村', '其他村2' and so on in input order, all
                    // grouped under key "0".
                    if (TextUtils.isEmpty(villageCode) || "null".equals(villageCode)) {
                        //未知村
                        String regionName = "其他村";
                        if (unknownVillageIndex > 1) {
                            regionName = regionName + unknownVillageIndex;
                        }
                        unknownVillageIndex++;
                        villageEntity.setName(regionName);
                        if (extra.containsKey("0")) {
                            extra.get("0").add(villageEntity);
                        } else {
                            List<RegionEntity> villages = new ArrayList<>();
                            villages.add(villageEntity);
                            extra.put("0", villages);
                        }
                        continue;
                    }

                    // An unknown code keeps the code itself as its name; a missing parent code
                    // puts the leaf under "0".
                    String regionName = RegionDbManager.getInstance(getView().getContxt()).getRegionNameByCode(villageCode, buffer);
                    if (TextUtils.isEmpty(regionName)) {
                        regionName = villageCode;
                    }
                    villageEntity.setName(regionName);

                    String pcode = RegionDbManager.getInstance(getView().getContxt()).getPCode(villageCode, buffer);
                    if (TextUtils.isEmpty(pcode)) {
                        pcode = "0";
                    }
                    // Example: leaves X1 and X2 with parent P, plus one empty code, give groups
                    // {P: [X1, X2], "0": [其他村]}.
                    if (extra.containsKey(pcode)) {
                        extra.get(pcode).add(villageEntity);
                    } else {
                        List<RegionEntity> regionEntities = new ArrayList<>();
                        regionEntities.add(villageEntity);
                        extra.put(pcode, regionEntities);
                    }
                }

                // Each map key becomes a parent entry; keys with no name in the region database
                // get '其他乡镇', '其他乡镇2' and so on. HashMap iteration decides the order of the
                // parents, so they are not sorted.
                int unknownTownIndex = 1;
                for (Map.Entry<String, List<RegionEntity>> entry : extra.entrySet()) {
                    String key = entry.getKey();
                    RegionEntity entity = new RegionEntity();
                    entity.setChosen(true);
                    entity.setCode(key);

                    String regionName = RegionDbManager.getInstance(getView().getContxt()).getRegionNameByCode(key, buffer);
                    if (TextUtils.isEmpty(regionName)) {
                        regionName = "其他乡镇";
                        if (unknownTownIndex > 1) {
                            regionName = regionName + unknownTownIndex;
                        }
                        unknownTownIndex++;
                    }
                    entity.setName(regionName);
                    entity.setRegionEntityList(entry.getValue());
                    list.add(entity);
                }

                return list;
            } else {
                return list;
            }
        }
    }

    /**
     * Returns the distinct first 6 characters of column uidOrXzqdm across the task table, as a
     * mutable list that formFirstRegionList appends to. Throws when there is no manager and
     * returns null when TableInfo is empty. The column name is concatenated into the SQL, so only
     * known column names such as f_xzqdm or f_xzqdmsys belong here.
     */
    @Override
    public List<String> selectXzqdmList(String bizId, String uidOrXzqdm) throws Exception {
        List<String> strings = new ArrayList<>();
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager == null) {
            throw new IllegalAccessException("当前数据库还未打开,请先打开!");
        }

        List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
        if (CollectionUtil.isNotEmpty(tableInfo)) {
            Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery("select distinct(substr("
                    + uidOrXzqdm + ",1,6)) as k from " + tableInfo.get(0).f_tablename, null);
            while (cursor.moveToNext()) {
                // Values that come back empty from StringUtil.getString are dropped.
                String string = StringUtil.getString(cursor.getString(0), "null", "");
                if (!TextUtils.isEmpty(string)) {
                    strings.add(string);
                }
            }
            cursor.close();
        } else {
            return null;
        }
        return strings;
    }

    /**
     * Distinct full f_xzqdmsys values containing uidOrXzqdm anywhere. The like pattern is bound as
     * a parameter rather than pasted into the SQL. Unlike selectXzqdmList, a missing manager gives
     * null instead of an exception.
     */
    @Override
    public List<String> selectXzqdmSysList(String bizId, String uidOrXzqdm) throws Exception {
        List<String> strings = new ArrayList<>();
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
        if (taskDataManager == null) {
            return null;
        }

        List<TableInfo> tableInfo = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
        if (CollectionUtil.isNotEmpty(tableInfo)) {
            Cursor cursor = taskDataManager.getDaoFactory().getSqLiteDatabase().rawQuery("select distinct(f_xzqdmsys) as k from "
                    + tableInfo.get(0).f_tablename + " where f_xzqdmsys like ?", new String[]{"%" + uidOrXzqdm + "%"});
            while (cursor.moveToNext()) {
                String string = StringUtil.getString(cursor.getString(0), "null", "");
                if (!TextUtils.isEmpty(string)) {
                    strings.add(string);
                }
            }
            cursor.close();
        } else {
            return null;
        }
        return strings;
    }

    /**
     * 更新作业区
     */
    @Override
    public void updateRegion(String bizId, RegionEntity chosenRegionEntity, int allNum, int myNum, int uploadedNum) throws Exception {
        // Needs an initialised config path and a non-null region; a null region returns without
        // touching any storage.
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }

        if (chosenRegionEntity == null) {
            return;
        }
        //初始化lowertask数据库
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao tableInfoDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        // Writes the chosen region and the three counts into the lowertask note for bizId. A
        // failed write shows an error but does not stop the preference from being saved below.
        boolean res = tableInfoDao.updateRegion(bizId, chosenRegionEntity, allNum, myNum, uploadedNum);
        if (!res) {
            if (getView() != null) {
                getView().showErrorMsg("更新作业区错误!");
            }
        }
        if (getView() != null) {
            // The saved JSON is what initChosenRegion and createNewTuban read back for this bizId.
            SharedPrefrencesUtil.saveData(getView().getContxt(), "file_task_chosen_region" + CommonArgs.USERID, bizId, JSONObject.toJSONString(chosenRegionEntity));
        }
    }

    /**
     * Builds the filter panel groups and posts them on RxBus as 'showFilterAdapterDatas' instead
     * of calling the view. Fixed groups cover survey and submit status, and return status when
     * canApprove is true. Each FILTER group whose field has a dictionary with at least one enum
     * becomes an ENUM group with a '查看更多' entry placed as below.
     */
    @Override
    public void getFilters(String bizId) throws Exception {
        List<ConfigFilterGroup> groups = new ArrayList<>();
        // 调查状态
        ConfigFilterGroup research = new ConfigFilterGroup();
        research.type = ConfigFilterGroup.FilterType.DCZT;
        research.open = true;
        research.groupName = "调查状态";
        List<ConfigFilterGroup.Bean> beans = new ArrayList<>();
        research.beans = beans;
        // Bean values are status numbers that getFilterSql reads back; '已调查' is matched there by
        // name and also covers status 4.
        beans.add(new ConfigFilterGroup.Bean(com.garralin.configtasklib.R.color.wdc_tv_selector, "未调查：未勾绘或未拍照", String.valueOf(2)));
        beans.add(new ConfigFilterGroup.Bean(com.garralin.configtasklib.R.color.ydc_tv_selector, "已调查：范围确定且已拍照", String.valueOf(3)));
        beans.add(new ConfigFilterGroup.Bean(com.garralin.configtasklib.R.color.bcdc_tv_selector, "补充调查：调范围或补拍照", String.valueOf(5)));
        groups.add(research);

        // 提交状态
        ConfigFilterGroup commit = new ConfigFilterGroup();
        commit.type = ConfigFilterGroup.FilterType.TJZT;
        commit.open = true;
        commit.groupName = "提交状态";
        List<ConfigFilterGroup.Bean> commitBeans = new ArrayList<>();
        commit.beans = commitBeans;
        // Both submit entries carry value 4; getFilterSql tells them apart by name, turning '未提交'
        // into status not 4 and not 8.
        commitBeans.add(new ConfigFilterGroup.Bean(-1, "已提交", String.valueOf(4)));
        commitBeans.add(new ConfigFilterGroup.Bean(-1, "未提交", String.valueOf(4)));
        // '已提报' with status 8, and the whole '是否打回' group, appear only for tasks whose first
        // TableInfo row has f_isapprove 1.
        if (canApprove(bizId)) {
            commitBeans.add(new ConfigFilterGroup.Bean(-1, "已提报", String.valueOf(8)));
        }
        groups.add(commit);

        // 是否打回
        if (canApprove(bizId)) {
            ConfigFilterGroup approve = new ConfigFilterGroup();
            approve.type = ConfigFilterGroup.FilterType.SFDH;
            approve.open = true;
            approve.groupName = "是否打回";
            List<ConfigFilterGroup.Bean> approveBeans = new ArrayList<>();
            approveBeans.add(new ConfigFilterGroup.Bean(-1, "否", String.valueOf(7)));
            approveBeans.add(new ConfigFilterGroup.Bean(-1, "是", String.valueOf(7)));
            approve.beans = approveBeans;
            groups.add(approve);
        }

        List<TbTaskGroup> filterTbGroups = getFilterTbGroups(bizId);
        if (CollectionUtil.isNotEmpty(filterTbGroups)) {
            // f_dicno is parsed with Integer.valueOf, so a non-numeric dictionary number throws
            // out of getFilters.
            List<TaskFields> taskFields = getCurrentTaskDataManager(bizId).getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class).queryAll();
            //其他字段分类查询
            for (TbTaskGroup tbTaskGroup : filterTbGroups) {
                TaskFields taskField = getTaskFieldByName(tbTaskGroup.f_fieldname, taskFields);
                if (taskField != null) {
                    if (!TextUtils.isEmpty(taskField.f_dicno)) {
                        List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomainTrees(Integer.valueOf(taskField.f_dicno));
                        if (enumDomains != null && enumDomains.size() != 0) {
                            int maxLevel = EnumDataManager.getInstance().getEnumMaxLevel(Integer.valueOf(taskField.f_dicno));
                            List<SelectEnumDomain> selectEnumDomains = new ArrayList<>();
                            for (EnumDomain enumDomain : enumDomains) {
                                selectEnumDomains.add(enumDomain.toSelectBean());
                            }

                            // Placement of '查看更多': it goes to index 3 whenever there are more than
                            // 4 enums, e.g. 6 enums give A, B, C, 查看更多, D, E, F. With 4 or fewer
                            // it is appended for f_diclevel 0 with a dictionary depth of at least
                            // 2 and for levels other than 0 and 1, and left out otherwise.
                            if (taskField.f_diclevel == 0) {
                                if (maxLevel >= 2) {
                                    if (enumDomains.size() > 4) {
                                        selectEnumDomains.add(3, getMoreSelectEnumDomain());
                                    } else {
                                        selectEnumDomains.add(getMoreSelectEnumDomain());
                                    }
                                } else {
                                    if (enumDomains.size() > 4) {
                                        selectEnumDomains.add(3, getMoreSelectEnumDomain());
                                    }
                                }
                            } else if (taskField.f_diclevel == 1) {
                                if (enumDomains.size() > 4) {
                                    selectEnumDomains.add(3, getMoreSelectEnumDomain());
                                }
                            } else {
                                if (enumDomains.size() > 4) {
                                    selectEnumDomains.add(3, getMoreSelectEnumDomain());
                                } else {
                                    selectEnumDomains.add(getMoreSelectEnumDomain());
                                }
                            }

                            ConfigFilterGroup filterFieldEntity = new ConfigFilterGroup();
                            filterFieldEntity.open = true;
                            filterFieldEntity.type = ConfigFilterGroup.FilterType.ENUM;
                            filterFieldEntity.taskField = taskField;
                            filterFieldEntity.groupName = tbTaskGroup.f_alias;
                            filterFieldEntity.domains = selectEnumDomains;
                            groups.add(filterFieldEntity);
                        }
                    }
                }
            }
        }

        // Subscribers to 'showFilterAdapterDatas' receive the list; nothing is returned to the
        // caller.
        RxBus.getInstance().sendDataActoin("showFilterAdapterDatas", groups);
    }

    /**
     * Turns the filter panel state into a where fragment for getTubansByFilter: choices within a
     * group are joined with or, groups with and. With S the column name in BaseField.fstatus,
     * choosing 未调查 and 已调查 plus only 已提交 gives "((S=2) or (S=3 or S=4)) and ((S=4))". An empty
     * list gives null, and nothing selected gives an empty string.
     */
    @Override
    public String getFilterSql(List<ConfigFilterGroup> filterBeans) {
        if (CollectionUtil.isEmpty(filterBeans)) {
            return null;
        }

        StringBuffer totalBuffer = new StringBuffer();
        StringBuilder dczt = new StringBuilder();
        StringBuilder tjzt = new StringBuilder();
        StringBuilder sfdh = new StringBuilder();
        StringBuilder others = new StringBuilder();
        for (int i = 0; i < filterBeans.size(); i++) {
            ConfigFilterGroup filterFieldEntity = filterBeans.get(i);
            //调查状态
            if (filterFieldEntity.type == ConfigFilterGroup.FilterType.DCZT) {
                for (ConfigFilterGroup.Bean bean : filterFieldEntity.beans) {
                    if (bean.select) {
                        if (dczt.length() > 0) {
                            dczt.append(" or ");
                        }
                        dczt.append("(");
                        // Survey status has no all-selected shortcut, so ticking every entry still
                        // adds a condition.
                        if (bean.name.contains("已调查")) {
                            dczt
                                    .append(BaseField.fstatus)
                                    .append("=")
                                    .append(3)
                                    .append(" or ")
                                    .append(BaseField.fstatus)
                                    .append("=")
                                    .append(4);
                        } else {
                            dczt
                                    .append(BaseField.fstatus)
                                    .append("=")
                                    .append(bean.value);
                        }
                        dczt.append(")");
                    }
                }
                Log.i("haha", "getFilterSql: dczt  " + dczt.toString());

            } else if (filterFieldEntity.type == ConfigFilterGroup.FilterType.TJZT) {
                // Selecting every submit entry means no restriction, so the group adds nothing;
                // '是否打回' follows the same rule.
                boolean allSelected = true;
                for (ConfigFilterGroup.Bean bean : filterFieldEntity.beans) {
                    if (!bean.select) {
                        allSelected = false;
                        break;
                    }
                }

                if (!allSelected) {
                    for (ConfigFilterGroup.Bean bean : filterFieldEntity.beans) {
                        if (bean.select) {
                            if (tjzt.length() > 0) {
                                tjzt.append(" or ");
                            }
                            tjzt.append("(");
                            // '未提交' excludes both 4 and 8 instead of using its own stored value.
                            if (bean.name.equals("未提交")) {
                                tjzt
                                        .append(BaseField.fstatus)
                                        .append("!=")
                                        .append(4)
                                        .append(" and ")
                                        .append(BaseField.fstatus)
                                        .append("!=")
                                        .append(8);
                            } else {
                                tjzt
                                        .append(BaseField.fstatus)
                                        .append("=")
                                        .append(bean.value);
                            }
                            tjzt.append(")");
                        }
                    }
                }
                Log.i("haha", "getFilterSql: tjzt " + tjzt.toString());

            } else if (filterFieldEntity.type == ConfigFilterGroup.FilterType.SFDH) {
                boolean allSelected = true;
                for (ConfigFilterGroup.Bean bean : filterFieldEntity.beans) {
                    if (!bean.select) {
                        allSelected = false;
                        break;
                    }
                }
                if (!allSelected) {
                    for (ConfigFilterGroup.Bean bean : filterFieldEntity.beans) {
                        if (bean.select) {
                            if (sfdh.length() > 0) {
                                sfdh.append(" or ");
                            }
                            sfdh.append("(");
                            // '否' turns the stored value 7 into an inequality, and '是' requires
                            // it.
                            if (bean.name.equals("否")) {
                                sfdh
                                        .append(BaseField.fstatus)
                                        .append("!=")
                                        .append(bean.value);
                            } else {
                                sfdh.append(BaseField.fstatus).append("=").append(bean.value);
                            }
                            sfdh.append(")");
                        }
                    }
                }
                Log.i("haha", "getFilterSql: sfdh " + sfdh.toString());
            } else {
                String token = "";
                String f_name = ""; //字段名
                String f_code = ""; //选择结果
                // Text fields get quoted values with single quotes doubled, e.g. O'K becomes
                // 'O''K'; numeric fields get the code unquoted.
                if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(filterFieldEntity.taskField.f_fieldtype)) {
                    token = "'";
                }
                f_name = filterFieldEntity.taskField.f_fieldname;

                StringBuilder importSelBuffer = new StringBuilder();
                for (SelectEnumDomain domain : filterFieldEntity.domains) {
                    // The '查看更多' marker and enums without a usable f_code are skipped, so a group
                    // holding only those adds nothing.
                    if (domain.isSel() && !"查看更多".equals(domain.getEnumDomain().f_name)) {
                        f_code = domain.getEnumDomain().f_code;
                        if (!TextUtils.isEmpty(f_code) && !"null".equalsIgnoreCase(f_code)) {
                            //无需判断diclevel级别，因为已经任意选中，那么就将值拿出来判断即可
                            if (importSelBuffer.length() > 0) {
                                importSelBuffer.append(" or ");
                            }
                            importSelBuffer.append("(");
                            if (TextUtils.isEmpty(token)) {
                                importSelBuffer.append(f_name).append("=").append(f_code);
                            } else {
                                importSelBuffer.append(f_name).append("=").append("'").append(f_code.replace("'", "''")).append("'");
                            }
                            importSelBuffer.append(")");
                        }
                    }
                }

                Log.i("haha", "getFilterSql: other " + importSelBuffer.toString());

                // Each enum group is wrapped in its own parentheses and joined with and, e.g.
                // "((a=1) or (a=2)) and ((b='x'))".
                if (importSelBuffer.length() > 0) {
                    if (others.length() > 0) {
                        others.append(" and ");
                    }
                    others.append("(");
                    others.append(importSelBuffer);
                    others.append(")");
                }

                Log.i("haha", "getFilterSql222: others " + others.toString());
            }
        }

        // Groups are combined in a fixed order: survey, submit, return status, then enum fields.
        if (dczt.length() > 0) {
            if (totalBuffer.length() > 0) {
                totalBuffer.append(" and ");
            }
            totalBuffer.append("(");
            totalBuffer.append(dczt);
            totalBuffer.append(")");
        }

        if (tjzt.length() > 0) {
            if (totalBuffer.length() > 0) {
                totalBuffer.append(" and ");
            }
            totalBuffer.append("(");
            totalBuffer.append(tjzt);
            totalBuffer.append(")");
        }

        if (sfdh.length() > 0) {
            if (totalBuffer.length() > 0) {
                totalBuffer.append(" and ");
            }
            totalBuffer.append("(");
            totalBuffer.append(sfdh);
            totalBuffer.append(")");
        }

        if (others.length() > 0) {
            if (totalBuffer.length() > 0) {
                totalBuffer.append(" and ");
            }
            totalBuffer.append(others);
        }

        Log.i("haha", "getFilterSql: " + totalBuffer.toString());

        return totalBuffer.toString();
    }

    /**
     * Builds an or-joined like clause over every SEARCH group field; e.g. fields f_a and f_b with
     * input O'k give "( f_a like '%O''k%' or  f_b like '%O''k%' )". Returns null for empty input
     * or when there are no search groups. Percent and underscore in the input still act as like
     * wildcards.
     */
    @Override
    public String getSearchFilterSQL(String bizId, String searchSql) throws Exception {
        List<TbTaskGroup> tbTaskGroups = getSearchTbGroups(bizId);
        if (!TextUtils.isEmpty(searchSql) && !CollectionUtil.isEmpty(tbTaskGroups) && CollectionUtil.isNotEmpty(tbTaskGroups)) {
            // 转义单引号，避免输入内容破坏sql语句
            String escapedSearch = searchSql.replace("'", "''");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < tbTaskGroups.size(); i++) {
                TbTaskGroup tbTaskGroup = tbTaskGroups.get(i);
                if (i == 0) {
                    stringBuffer.append("(");
                }
                stringBuffer.append(" " + tbTaskGroup.f_fieldname + " like '%" + escapedSearch + "%' or ");

                // On the last field, the trailing "or " is cut off before the closing parenthesis.
                if (i == tbTaskGroups.size() - 1) {
                    if (stringBuffer.toString().endsWith("or ")) {
                        String s = stringBuffer.toString().substring(0, stringBuffer.length() - 3);
                        stringBuffer.setLength(0);
                        stringBuffer.append(s);
                    }
                    stringBuffer.append(")");
                }
            }

            return stringBuffer.toString();
        }
        return null;
    }

    /**
     * Builds the region condition for the list. With a second-level list, chosen leaves (entries
     * without children, or the children of entries) become f_xzqdmsys prefix matches, but only
     * when some leaf is chosen and some is not. When all or none are chosen, the result is null,
     * meaning no restriction. Without a second-level list, the first-level region becomes an
     * f_xzqdm prefix match.
     */
    @Override
    public String getRegionFilterSQL(RegionEntity firstRegionEntity, List<RegionEntity> secondRegionEntityList) {
        //存在第二层级区域时，使用secondRegionList的最后一级
        if (CollectionUtil.isNotEmpty(secondRegionEntityList)) {
            List<RegionEntity> queryRegion = new ArrayList<>();
            boolean allChosen = true;

            for (RegionEntity entity : secondRegionEntityList) {
                if (CollectionUtil.isEmpty(entity.getRegionEntityList())) {
                    if (entity.isChosen()) {
                        queryRegion.add(entity);
                    } else {
                        allChosen = false;
                    }
                } else {
                    for (RegionEntity entity1 : entity.getRegionEntityList()) {
                        if (entity1.isChosen()) {
                            queryRegion.add(entity1);
                        } else {
                            allChosen = false;
                        }
                    }
                }
            }

            //部分区域选中时拼接满足条件的sql语句
            if (queryRegion.size() > 0 && !allChosen) {
                StringBuffer buffer = new StringBuffer("(");
                StringBuilder regionBuffer = new StringBuilder();
                for (RegionEntity finalRegionEntity : queryRegion) {
                    regionBuffer.append(" f_xzqdmsys like ");
                    regionBuffer.append("'" + String.valueOf(finalRegionEntity.getCode()).replace("'", "''") + "%' ").append(" or");
                }

                // Drops the trailing "or", so one chosen leaf A gives "( f_xzqdmsys like 'A%'  )".
                regionBuffer.delete(regionBuffer.length() - 2, regionBuffer.length());

                buffer.append(regionBuffer).append(")");
                return buffer.toString();
            }
        } else {
            //没有第二层级区域，使用第一层级的
            if (firstRegionEntity != null) {
                // Example: first-level code 12 gives "( f_xzqdm like '12%' )".
                StringBuilder regionBuffer = new StringBuilder();
                regionBuffer.append("(");
                regionBuffer.append(" f_xzqdm");
                regionBuffer.append(" like ");
                regionBuffer.append("'" + String.valueOf(firstRegionEntity.getCode()).replace("'", "''") + "%' )");

                return regionBuffer.toString();
            }
        }

        return null;
    }

    /**
     * Counterpart of removeMoreFromFilter: puts a fresh '查看更多' entry back after the list was
     * edited. Which f_diclevel and dictionary depth get it is decided below. Whenever it goes to
     * index 3, its selected flag mirrors whether any entry from index 3 on is selected or has
     * selected sub-domains, so hidden selections still show on it.
     */
    @Override
    public void addMoreToFilter(ConfigFilterGroup filterFieldEntity) {
        /**
         * 根据枚举级别和数量判断是否添加查看更多，数量不少于4时插入到第4个位置，
         * 并根据其后是否有选中的枚举值设置sel字段
         */
        if (filterFieldEntity == null) {
            return;
        }

        List<SelectEnumDomain> selectEnumDomainList = filterFieldEntity.domains;
        if (selectEnumDomainList == null) {
            return;
        }

        // Level 0 with a dictionary depth of at least 2, and any level other than 0 and 1, always
        // get the entry: at index 3 from 4 entries up, otherwise at the end. Level 0 with depth
        // below 2, and level 1, get it only from 4 entries up.
        if (filterFieldEntity.taskField.f_diclevel == 0) {
            // Integer.valueOf on f_dicno throws for a non-numeric value, as in getFilters.
            if (EnumDataManager.getInstance().getEnumMaxLevel(Integer.valueOf(filterFieldEntity.taskField.f_dicno)) >= 2) {
                SelectEnumDomain moreSelectEnumDomain = getMoreSelectEnumDomain();
                if (selectEnumDomainList.size() >= 4) {
                    boolean hasSel = false;
                    for (int i = 3; i < selectEnumDomainList.size(); i++) {
                        SelectEnumDomain domain = selectEnumDomainList.get(i);
                        if (domain.isSel() || domain.getSeledEnumDomains() != null && domain.getSeledEnumDomains().size() > 0) {
                            hasSel = true;
                            break;
                        }
                    }
                    moreSelectEnumDomain.setSel(hasSel);
                    selectEnumDomainList.add(3, moreSelectEnumDomain);
                } else {
                    selectEnumDomainList.add(moreSelectEnumDomain);
                }
            } else {
                if (selectEnumDomainList.size() >= 4) {
                    SelectEnumDomain moreSelectEnumDomain = getMoreSelectEnumDomain();
                    boolean hasSel = false;
                    for (int i = 3; i < selectEnumDomainList.size(); i++) {
                        SelectEnumDomain domain = selectEnumDomainList.get(i);
                        if (domain.isSel() || domain.getSeledEnumDomains() != null && domain.getSeledEnumDomains().size() > 0) {
                            hasSel = true;
                            break;
                        }
                    }
                    moreSelectEnumDomain.setSel(hasSel);
                    selectEnumDomainList.add(3, moreSelectEnumDomain);
                }
            }
        } else if (filterFieldEntity.taskField.f_diclevel == 1) {
            if (selectEnumDomainList.size() >= 4) {
                SelectEnumDomain moreSelectEnumDomain = getMoreSelectEnumDomain();
                boolean hasSel = false;
                for (int i = 3; i < selectEnumDomainList.size(); i++) {
                    SelectEnumDomain domain = selectEnumDomainList.get(i);
                    if (domain.isSel() || domain.getSeledEnumDomains() != null && domain.getSeledEnumDomains().size() > 0) {
                        hasSel = true;
                        break;
                    }
                }
                moreSelectEnumDomain.setSel(hasSel);
                selectEnumDomainList.add(3, moreSelectEnumDomain);
            }
        } else {
            SelectEnumDomain moreSelectEnumDomain = getMoreSelectEnumDomain();
            if (selectEnumDomainList.size() >= 4) {
                boolean hasSel = false;
                for (int i = 3; i < selectEnumDomainList.size(); i++) {
                    SelectEnumDomain domain = selectEnumDomainList.get(i);
                    if (domain.isSel() || domain.getSeledEnumDomains() != null && domain.getSeledEnumDomains().size() > 0) {
                        hasSel = true;
                        break;
                    }
                }
                moreSelectEnumDomain.setSel(hasSel);
                selectEnumDomainList.add(3, moreSelectEnumDomain);
            } else {
                selectEnumDomainList.add(moreSelectEnumDomain);
            }
        }
    }

    /**
     * Removes every '查看更多' entry, scanning from the last index down to 1 so each removal leaves
     * the indexes still to visit unchanged.
     */
    @Override
    public void removeMoreFromFilter(List<SelectEnumDomain> domains) {
        if (domains == null || domains.size() == 0) {
            return;
        }

        for (int i = domains.size() - 1; i > 0; i--) {
            if (domains.get(i).getEnumDomain().f_name.equals("查看更多")) {
                domains.remove(i);
            }
        }
    }

    /**
     * getFilterSql and removeMoreFromFilter recognise this marker by its f_name alone; it carries
     * no f_code.
     */
    private SelectEnumDomain getMoreSelectEnumDomain() {
        EnumDomain enumDomain = new EnumDomain();
        enumDomain.f_name = "查看更多";
        enumDomain.f_pid = -1;
        enumDomain.f_level = 1;
        return new SelectEnumDomain(enumDomain);
    }

    /**
     * First definition whose f_fieldname equals name; null for an empty name, no definitions or no
     * match.
     */
    private TaskFields getTaskFieldByName(String name, List<TaskFields> taskFields) {
        if (TextUtils.isEmpty(name) || CollectionUtil.isEmpty(taskFields)) {
            return null;
        }
        for (TaskFields fields : taskFields) {
            if (fields.f_fieldname.equals(name)) {
                return fields;
            }
        }
        return null;
    }

    /**
     * Resolution order: the manager TaskDataManagerFactory already has for bizId; otherwise one
     * built from the lowertask note's locapath when that file exists; otherwise null. Throws when
     * no config path is set. The fallback leaves BaseDaoFactory pointed at lowertask.db.
     */
    private TaskDataManager getCurrentTaskDataManager(String bizId) throws Exception {
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            throw new IllegalAccessException("未初始化用户!");
        }

        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
        if (taskDataManager != null) {
            return taskDataManager;
        }

        //初始化lowertask数据库
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao tableInfoDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizId;
        List<LowerTaskNote> lowerTaskNotes = tableInfoDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
            LowerTaskNote note = lowerTaskNotes.get(0);
            if (note != null && !TextUtils.isEmpty(note.locapath) && new File(note.locapath).exists()) {
                TaskDataManager newTaskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId, note.locapath);
                if (newTaskDataManager != null) {
                    return newTaskDataManager;
                }
            }
        }

        return null;
    }

    /**
     * Reads taskName from the first lowertask note for bizID, returning null instead of throwing
     * when no config path is set; BaseDaoFactory is re-initialised on lowertask.db.
     */
    @Override
    public String getTaskName(String bizID) {
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            return null;
        }

        //初始化lowertask数据库
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao tableInfoDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizID;
        List<LowerTaskNote> lowerTaskNotes = tableInfoDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
            return lowerTaskNotes.get(0).taskName;
        }
        return null;
    }

    /**
     * Same lookup as getTaskName, but returns the whole first note.
     */
    @Override
    public LowerTaskNote getTaskNoteByBizId(String bizID) {
        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) {
            return null;
        }

        //初始化lowertask数据库
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        LowerTaskNoteDao tableInfoDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizID;
        List<LowerTaskNote> lowerTaskNotes = tableInfoDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
            return lowerTaskNotes.get(0);
        }
        return null;
    }

    /**
     * Looks a record up by fid in the manager the factory already holds, with no lowertask
     * fallback; any exception is printed and null returned.
     */
    @Override
    public TaskTuban getTubanDetailById(String bizId, String tbfid) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                return taskDataManager.getTaskTubanById(tbfid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Records a successful online claim locally. Each record is updated in the task database with
     * f_ismy 1, then the view shows success, reloads and leaves selection mode. An empty bizId or
     * list returns at once; exceptions are printed without a message.
     */
    @Override
    public void receiveTbsInDb(String bizId, List<TaskTuban> tbList) {
        if (TextUtils.isEmpty(bizId) || CollectionUtil.isEmpty(tbList)) {
            return;
        }
        try {
            TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager != null) {
                for (TaskTuban taskTuban : tbList) {
                    boolean hasIsMy = taskTuban.hasIsMy();
                    boolean isMy = taskTuban.isMy();
                    boolean isMyCreate = taskTuban.isMyCreate();
                    // The in-memory flag changes only for records that have the field and are
                    // neither claimed nor created by the user; the database update below runs for
                    // every record.
                    if (hasIsMy && !isMy && !isMyCreate) {
                        taskTuban.setIsMy(true);
                    }
                    taskDataManager.updataIsMy(bizId, taskTuban.getFid(), 1);
                }
                getView().showSuccessMsg("在线领取成功");
                getView().refreshData();
                getView().leaveSelMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the first TableInfo row has f_isapprove 1; no manager, no rows or an
     * exception give false.
     */
    @Override
    public boolean canApprove(String bizId) {
        TaskDataManager taskDataManager;
        try {
            taskDataManager = getCurrentTaskDataManager(bizId);
            if (taskDataManager != null) {
                List<TableInfo> tableInfoList = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class).queryAll();
                if (CollectionUtil.isNotEmpty(tableInfoList)) {
                    if (tableInfoList.get(0).f_isapprove == 1) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public TaskTubanListContract.TaskTubanListPresenterContract getAction() {
        return this;
    }

    @Override
    protected TaskTubanListContract.TaskTubanListModelContract getModel() {
        return null;
    }

    /**
     * Serialises the fids as a JSON array string, e.g. records a and b give ["a","b"]; null only
     * for a null or empty list.
     */
    private String getTbIds(List<TaskTuban> tbList) {
        if (CollectionUtil.isEmpty(tbList)) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (TaskTuban taskTuban : tbList) {
            if (!TextUtils.isEmpty(taskTuban.getFid())) {
                jsonArray.put(taskTuban.getFid());
            }
        }

        return jsonArray.toString();
    }

    /**
     * Progress bookkeeping for the current upload: dexSize is the bytes sent since the previous
     * callback, transformTotalSize the bytes sent so far. Both are reset before each file and
     * shared by every record's upload thread.
     */
    private long dexSize = 0; //byte
    private long transformTotalSize = 0; //byte

    /**
     * Shares each record with targetUser. On an io thread the record's media list is read and
     * files not yet uploaded go to object storage, then the record and media JSON is posted with
     * launchShare. On the main thread the returned share id goes to sendShareTuban. The view
     * leaves the loading state once every record succeeds, or at the first failure, which calls
     * unSubscribe.
     */
    @Override
    public void shareTaskTbs(final List<TaskTuban> taskTbs, final String bizId, final String targetUser, final String type, final String accId, final String toId, final String toName, final String toHead) {
        getView().stateLoading();
        currentNum = 0;
        // 'tbmc' is the title field when the task has no LIST groups or reading them fails.
        String titleFieldName = "tbmc";
        try {
            List<TbTaskGroup> listTbGroups = getListTbGroups(bizId);
            if (CollectionUtil.isNotEmpty(listTbGroups)) {
                titleFieldName = listTbGroups.get(0).f_fieldname;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalTitleFieldName = titleFieldName;
        // The Consumer subscriber requests all items, so every record is emitted at once and each
        // starts its own chain on the io scheduler; records are processed in parallel and may
        // finish in any order.
        addSubscribe(Flowable.fromIterable(taskTbs).onBackpressureDrop().subscribe(new Consumer<TaskTuban>() {
            @Override
            public void accept(final TaskTuban taskTuban) throws Exception {
                addSubscribe(Observable.just(taskTuban).subscribeOn(Schedulers.io()).map(new Function<TaskTuban, List<Media>>() {
                            @Override
                            public List<Media> apply(TaskTuban taskTuban) throws Exception {
                                // Without a manager this returns null, which RxJava 2's map
                                // rejects, so the chain ends in the error consumer with '发起分享失败：'.
                                TaskDataManager taskDataManager = getCurrentTaskDataManager(bizId);
                                if (taskDataManager != null) {
                                    MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                    Media media = new Media();
                                    media.f_galleryid = taskTuban.getFid();
                                    List<Media> mediaList = mediaDao.query(media);
                                    List<Media> externalMediaList = new ArrayList<>();
                                    if (mediaList != null) {
                                        for (Media media1 : mediaList) {
                                            // Media with f_type 3 or 6 are neither uploaded nor
                                            // included in the share payload.
                                            if (media1.f_type != 3 && media1.f_type != 6) {
                                                externalMediaList.add(media1);
                                            }
                                        }
                                    }
                                    return externalMediaList;
                                }
                                return null;
                            }
                        }).observeOn(Schedulers.io()).map(new Function<List<Media>, List<Media>>() {
                            @Override
                            public List<Media> apply(List<Media> list) throws Exception {
                                if (CollectionUtil.isNotEmpty(list)) {
                                    // getOOSinfo sets OOSConfig.type; A_LI selects the OSS client,
                                    // and any other value the OBS client.
                                    if (OOSConfig.type == OOSConfig.A_LI) {
                                        OSS oss = initOOS();
                                        for (final Media media : list) {
                                            // Files already marked f_isApply 1 are skipped, so
                                            // sharing the same record again uploads only new
                                            // files.
                                            if (media.f_isApply == 1) {
                                                continue;
                                            }
                                            dexSize = 0;
                                            transformTotalSize = 0;
                                            // The object key is f_serverpath and the source is the
                                            // local file at f_localpath.
                                            PutObjectRequest put = new PutObjectRequest(OOSConfig.bucket, media.f_serverpath, media.f_localpath);
                                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                                @Override
                                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                                    dexSize = currentSize - transformTotalSize;
                                                    transformTotalSize = currentSize;
                                                }
                                            });

                                            // waitUntilFinished blocks this io thread, so one
                                            // record's files upload one after another, and the
                                            // next map runs only after the last one.
                                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                                @Override
                                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                    // The in-memory media is marked first, so the
                                                    // payload built next reports it as uploaded; the
                                                    // database update gets a second Media carrying only
                                                    // f_id.
                                                    media.f_isApply = 1;
                                                    try {
                                                        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                                        if (taskDataManager != null) {
                                                            MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                                            Media updateMedia = new Media();
                                                            updateMedia.f_id = media.f_id;
                                                            mediaDao.update(media, updateMedia);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                    // Called on the SDK's thread: the share is
                                                    // stopped here at once, and the view is told on
                                                    // the main thread.
                                                    unSubscribe();
                                                    addSubscribe(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // serviceException is used only when clientException
                                                            // is null.
                                                            if (clientException != null) {
                                                                getView().showErrorMsg("客户端异常" + clientException.getMessage());
                                                            } else {
                                                                getView().showErrorMsg("服务器端异常" + serviceException.getErrorCode() + serviceException.getLocalizedMessage());
                                                            }
                                                            getView().stateMain();
                                                        }
                                                    }));
                                                }
                                            }).waitUntilFinished();//阻塞
                                        }
                                    } else {
                                        // One OBS client per record, closed in the finally even
                                        // when putObject throws; such an exception leaves the map
                                        // and reaches the error consumer.
                                        ObsClient obsClient = initObs();
                                        try {
                                        for (final Media media : list) {
                                            if (media.f_isApply == 1) {
                                                continue;
                                            }
                                            dexSize = 0;
                                            transformTotalSize = 0;
                                            com.obs.services.model.PutObjectRequest put = new com.obs.services.model.PutObjectRequest(OOSConfig.bucket, media.f_serverpath);
                                            put.setFile(new File(media.f_localpath));
                                            put.setObjectKey(media.f_serverpath);
                                            put.setProgressListener(new ProgressListener() {
                                                @Override
                                                public void progressChanged(ProgressStatus status) {
                                                    dexSize = status.getTransferredBytes() - transformTotalSize;
                                                    transformTotalSize = status.getTransferredBytes();
                                                }
                                            });
                                            obsClient.putObject(put);
                                            // Marked uploaded only after putObject returns, then
                                            // saved the same way as in the OSS branch.
                                            media.f_isApply = 1;
                                            try {
                                                TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                                                if (taskDataManager != null) {
                                                    MediaDao mediaDao = taskDataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                                    Media updateMedia = new Media();
                                                    updateMedia.f_id = media.f_id;
                                                    mediaDao.update(media, updateMedia);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        } finally {
                                            obsClient.close();
                                        }
                                    }
                                }
                                return list;
                            }
                        }).map(new Function<List<Media>, String>() {
                            @Override
                            public String apply(List<Media> list) throws Exception {
                                // Payload: "list" holds the media, with an empty list put as the
                                // string "[]", and "tb" holds the record serialised with fastjson.
                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                if (CollectionUtil.isEmpty(list)) {
                                    jsonObject.put("list", new JSONArray().toString());
                                } else {
                                    jsonObject.put("list", JSON.toJSON(list));
                                }
                                jsonObject.put("tb", JSON.toJSON(taskTuban));
                                return jsonObject.toString();
                            }
                        })
                        .flatMap(new Function<String, ObservableSource<JsonObject>>() {
                            @Override
                            public ObservableSource<JsonObject> apply(String jsonObject) throws Exception {
                                // Posts the payload under this record's fid; the response moves to
                                // the main thread for the subscriber below.
                                return NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                                        .create(ConfigShareApi.class)
                                        .launchShare(taskTuban.getFid(), targetUser, jsonObject, "1");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonObject>() {

                            @Override
                            public void accept(JsonObject response) throws Exception {
                                // Status is compared ignoring case. On success, the id and image
                                // of the first data element are used, and a JSON null image is
                                // read as an empty string.
                                if ("ok".equalsIgnoreCase(response.get("status").getAsString())) {
                                    //返回分享的id
                                    String imageUrl = null;
                                    String id = null;
                                    if (!response.get("data").isJsonNull()) {
                                        JsonArray array = response.get("data").getAsJsonArray();
                                        if (array != null && array.size() > 0) {
                                            JsonObject shareObj = array.get(0).getAsJsonObject();
                                            id = shareObj.get("id").getAsString();
                                            imageUrl = shareObj.get("image").isJsonNull() ? "" : shareObj.get("image").getAsString();
                                        }
                                    }
                                    // A missing id stops the whole share; records already sent
                                    // stay shared.
                                    if (id == null || TextUtils.isEmpty(id)) {
                                        getView().stateMain();
                                        getView().showErrorMsg("发起分享失败");
                                        unSubscribe();
                                        return;
                                    }

                                    String heading = "";
                                    String loc = "";
                                    String tbid = "";
                                    // Field names are matched by containment: heading from fields
                                    // containing the title field name, loc from fields containing
                                    // "xzqmc", tbid from names ending in "f_id". A later match
                                    // overwrites an earlier one, and "null" values are ignored for
                                    // heading and loc only.
                                    for (TaskFields tbField : taskTuban.tbFields) {
                                        if (tbField.f_fieldname.contains(finalTitleFieldName)) {
                                            String v = String.valueOf(tbField.value);
                                            if (!TextUtils.isEmpty(v) && !"null".equalsIgnoreCase(v)) {
                                                heading = v;
                                            }
                                        }
                                        if (tbField.f_fieldname.contains("xzqmc")) {
                                            String v = String.valueOf(tbField.value);
                                            if (!TextUtils.isEmpty(v) && !"null".equalsIgnoreCase(v)) {
                                                loc = v;
                                            }
                                        }
                                        if (tbField.f_fieldname.endsWith("f_id")) {
                                            tbid = String.valueOf(tbField.value);
                                        }
                                    }
                                    // Card data for sendShareTuban; every value is forced to a
                                    // string with "" +.
                                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                                    jsonObject.put("id", "" + tbid);
                                    jsonObject.put("bizId", "" + bizId);
                                    jsonObject.put("heading", "" + heading);
                                    jsonObject.put("loc", "" + loc);
                                    jsonObject.put("username_from", "" + CommonArgs.USERNAME);
                                    jsonObject.put("image_url", "" + imageUrl);

                                    getView().sendShareTuban(id, jsonObject.toString(), type, accId, toId, toName, toHead);
                                    // currentNum counts successful records on the main thread, and
                                    // the loading state ends only when it reaches taskTbs.size().
                                    currentNum++;
                                    if (currentNum == taskTbs.size()) {
                                        getView().stateMain();
                                    }
                                } else {
                                    getView().stateMain();
                                    getView().showErrorMsg("发起分享失败：" + response.get("message").getAsString());
                                    unSubscribe();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                getView().stateMain();
                                getView().showErrorMsg("发起分享失败：" + throwable.getMessage());
                                unSubscribe();
                            }
                        }));
            }
        }, new Consumer<Throwable>() {
            // Handles errors from iterating the record list itself, not from a record's upload or
            // post.
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().stateMain();
                getView().showErrorMsg(throwable.getMessage());
                unSubscribe();
            }
        }));
    }

    /**
     * Success counter for shareTaskTbs, reset at the start of each call, so overlapping share
     * calls share one count.
     */
    private int currentNum = 0;

    /**
     * OSS client built from the STS credentials and endpoint that getOOSinfo stored in OOSConfig;
     * a new client is made for each record.
     */
    private OSS initOOS() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // 使用STS临时凭证
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.token);

        return new OSSClient(getView().getContxt(), OOSConfig.endpoint, credentialProvider, conf);
    }

    /**
     * OBS client from the key id, secret and endpoint only; OOSConfig.token is not passed.
     */
    private ObsClient initObs() {
        return new ObsClient(OOSConfig.accessKeyId, OOSConfig.accessKeySecret, OOSConfig.endpoint);
    }

    /**
     * Fetches storage credentials into the static OOSConfig, but only when OOSConfig.isValid() is
     * false and a connection exists; otherwise it returns at once. Errors, including a missing key
     * in the reply, are swallowed, so fields assigned before the failing key keep their new
     * values.
     */
    @Override
    public void getOOSinfo() {
        if (!OOSConfig.isValid()) {
            if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
                return;
            }
            // Subscribed on io and observed on the main thread, so OOSConfig is written on the
            // main thread.
            addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).
                    create(ConfigUploadApi.class).
                    getOOSinfo().
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<JsonObject>() {
                                @Override
                                public void accept(JsonObject res) throws Exception {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(res.toString());
                                    // Credentials sit under the "identify" object; getJSONObject
                                    // throws when it is absent.
                                    jsonObject = jsonObject.getJSONObject("identify");

                                    // One specific ossType string sets type 1; any other value, or
                                    // no ossType at all, sets 2.
                                    if (jsonObject.has("ossType")) {
                                        if (jsonObject.getString("ossType").equals("huawei")) {
                                            OOSConfig.type = 1;
                                        } else {
                                            OOSConfig.type = 2;
                                        }
                                    } else {
                                        OOSConfig.type = 2;
                                    }

                                    OOSConfig.accessKeyId = jsonObject.getString("accessKeyId");
                                    OOSConfig.accessKeySecret = jsonObject.getString("accessKeySecret");
                                    OOSConfig.token = jsonObject.getString("token");
                                    OOSConfig.endpoint = jsonObject.getString("endPoint");
                                    OOSConfig.bucket = jsonObject.getString("bucket");
                                }
                            }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            }));
        }

    }


}
