/*
 * Serves a map screen's TaskTuban records. It reads, counts, searches, creates and deletes them in
 * a task database chosen by bizid, and runs an online claim with a server. Each read resolves a
 * TaskDataManager, takes the record table name from a TableInfo row and the column list from
 * TaskFields, then lets the manager's DAO factory fill a list or an AtomicInteger; a failed query
 * becomes null or -1. Some methods get the manager straight from TaskDataManagerFactory, others
 * through getCurrentTaskDataManager, which needs Common.getConfigTaskDbPath set and reads
 * lowertask.db to find the task's folder. The claim runs checkRecordByTbIds and then addRecords
 * when nothing is claimed yet, while receiveTbsInDb marks claimed records as mine in the local
 * database.
 */
package com.garralin.configtasklib.presenter;

import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.dao.BaseDao;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.api.ConfigApi;
import com.garralin.configtasklib.config.bean.GroupCode;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.dao.TableInfoDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TableInfo;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TaskTubanMapContract;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.NetworkUtils;
import com.garralin.configtasklib.util.RxUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Presenter whose network calls are handed to RxPresenter's addSubscribe and whose results go to
 * the view from getView(); it has no model object, so data access goes straight to the DAOs.
 */
public class TaskTubanMapFragPresenter extends RxPresenter<TaskTubanMapContract.TaskTubanMapViewContract, TaskTubanMapContract.TaskTubanMapModelContract, TaskTubanMapContract.TaskTubanMapPresenterContract> implements TaskTubanMapContract.TaskTubanMapPresenterContract {


    /**
     * Loads every row of the record table with no where clause or limit. Null comes back for
     * several reasons: no manager for bizid, no TableInfo row for bizid, no SEARCH group, or a
     * failed query. An empty list means the query ran and matched nothing.
     */
    @Override
    public List<TaskTuban> getAllTaskTubans(String bizid) throws Exception {

        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        List<TaskTuban> taskTubanList = null;
        if (taskDataManager != null) {
            // Here the SEARCH groups only act as a gate: with none configured the method returns
            // null even when the table has rows.
            List<TbTaskGroup> groups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizid;
            List<TableInfo> tbTableInfoList = tbTableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tbTableInfoList) && CollectionUtil.isNotEmpty(groups)) {
                // Only the first TableInfo row matching bizid names the table.
                TableInfo tb = tbTableInfoList.get(0);
                // queryAll returns the full column list, so each filled TaskTuban carries every
                // field.
                BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

                taskTubanList = new ArrayList<>();
                // query fills the passed list in place and reports success as a boolean; by its
                // use in the other methods, the fourth and fifth arguments are the where clause
                // and its args and the last is the limit, all left null here.
                boolean queryRes = taskDataManager.getDaoFactory().query(
                        taskTubanList, tb.f_tablename, tbFields, null, null, null, null, null, null);

                if (queryRes) {
                    return taskTubanList;
                } else {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same lookups and gates as getAllTaskTubans, but queryCount writes the row count instead of
     * loading rows; -1 marks every failure, so callers must tell -1 apart from a real 0.
     */
    @Override
    public int getAllTaskTubanNum(String bizid) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            List<TbTaskGroup> groups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizid;
            List<TableInfo> tbTableInfoList = tbTableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tbTableInfoList) && CollectionUtil.isNotEmpty(groups)) {
                TableInfo tb = tbTableInfoList.get(0);
                BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

                // The AtomicInteger serves as an out-parameter that queryCount can write, since an
                // int argument is passed by value; it starts at 0.
                AtomicInteger count = new AtomicInteger();
                boolean queryRes = taskDataManager.getDaoFactory().queryCount(
                        count, tb.f_tablename, tbFields, null, null, null, null, null, null);
                if (queryRes) {
                    return count.get();
                } else {
                    return -1;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Same path as getAllTaskTubans with a where clause on the two ownership columns. A record
     * made by createNewTuban, which sets fismycreate to 1, matches even when fismy is not 1.
     */
    @Override
    public List<TaskTuban> getMyTaskTubans(String bizid) throws Exception {

        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        List<TaskTuban> taskTubanList = null;
        if (taskDataManager != null) {
            List<TbTaskGroup> groups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizid;
            List<TableInfo> tbTableInfoList = tbTableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tbTableInfoList) && CollectionUtil.isNotEmpty(groups)) {
                TableInfo tb = tbTableInfoList.get(0);
                BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

                taskTubanList = new ArrayList<>();
                // Rows with fismy or fismycreate equal to "1" are returned, as getMyTaskTubanNum counts.
                boolean queryRes = taskDataManager.getDaoFactory().query(
                        taskTubanList, tb.f_tablename, tbFields, BaseField.fismy + " = " + "? or " +
                                BaseField.fismycreate + " = ?",
                        new String[]{"1", "1"}, null, null, null, null
                );

                if (queryRes) {
                    return taskTubanList;
                } else {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Its where clause and args match getMyTaskTubans, so the count agrees with that list; a
     * change to one must be made to both.
     */
    @Override
    public int getMyTaskTubanNum(String bizid) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            List<TbTaskGroup> groups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizid;
            List<TableInfo> tbTableInfoList = tbTableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tbTableInfoList) && CollectionUtil.isNotEmpty(groups)) {
                TableInfo tb = tbTableInfoList.get(0);
                BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

                AtomicInteger count = new AtomicInteger();
                boolean queryRes = taskDataManager.getDaoFactory().queryCount(
                        count, tb.f_tablename, tbFields, BaseField.fismy + " = " + "? or " +
                                BaseField.fismycreate + " = ?",
                        new String[]{"1", "1"}, null, null, null, null
                );
                if (queryRes) {
                    return count.get();
                } else {
                    return -1;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Substring search over every SEARCH field of the record table, with the same null gates as
     * getAllTaskTubans. Because the key sits between % signs inside a LIKE pattern, any % or _
     * typed in the key also works as an SQL wildcard.
     */
    @Override
    public List<TaskTuban> search(String bizid, String key) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            List<TbTaskGroup> groups = taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            TableInfo tableInfo = new TableInfo();
            tableInfo.f_bizid = bizid;
            List<TableInfo> tbTableInfoList = tbTableInfoDao.query(tableInfo);
            if (CollectionUtil.isNotEmpty(tbTableInfoList) && CollectionUtil.isNotEmpty(groups)) {
                TableInfo tb = tbTableInfoList.get(0);
                BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
                List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

                List<TaskTuban> taskTubans = new ArrayList<>();

                // Every SEARCH field gets its own LIKE clause, and the clauses are joined with
                // "or" (as the list's search does), so a row matches when any field contains the
                // key. With fields A and B and key "12", the clause is "A like ? or B like ?" and
                // the args are {"%12%", "%12%"}.
                StringBuffer sb = new StringBuffer();
                // One argument per group keeps the number of ? placeholders equal to the array
                // length, which the query needs to bind them.
                String[] searchKeys = new String[groups.size()];
                for (int i = 0; i < groups.size(); i++) {
                    TbTaskGroup group = groups.get(i);
                    // Testing for the last index keeps a trailing " or " off the clause, since
                    // that would leave the SQL incomplete.
                    if (i == groups.size() - 1) {
                        sb.append(group.f_fieldname + " like" + " ?");
                    } else {
                        sb.append(group.f_fieldname + " like" + " ? or ");
                    }
                    searchKeys[i] = "%" + key + "%";
                }

                boolean queryRes = taskDataManager.getDaoFactory().query(
                        taskTubans, tb.f_tablename, tbFields, sb.toString(),
                        searchKeys,
                        null, null, null, null);

                if (queryRes) {
                    return taskTubans;
                } else {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Deletes the records one at a time through deleteTb and stops at the first failure, returning
     * false. This method does no undo, so records deleted before the failure stay deleted. An
     * empty list returns true, and a missing manager returns false.
     */
    @Override
    public boolean deleteTbs(String bizid, List<TaskTuban> tbs) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            for (TaskTuban tb : tbs) {
                boolean deleteSuc = taskDataManager.deleteTb(bizid, tb);
                if (!deleteSuc) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the same SEARCH groups that search turns into LIKE clauses, or null when no manager
     * exists for bizid.
     */
    @Override
    public List<TbTaskGroup> getSearchTbTaskGroups(String bizid) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.SEARCH);
        }
        return null;
    }

    /**
     * Builds an unsaved record holding the full column list with starting values; nothing is
     * written to the database here. Name checks run before type checks, so fid gets a UUID string
     * whatever its declared type. Other fields get 0 for double and int types and "" for string
     * types, and a field of any other type keeps the value queryAll gave it. Null comes back when
     * no manager exists or the column list is empty.
     */
    @Override
    public TaskTuban createNewTuban(String bizid) throws Exception {
        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizid);
        if (taskDataManager != null) {
            BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
            List<TaskFields> tbFields = tbTableFieldsDao.queryAll();
            if (CollectionUtil.isNotEmpty(tbFields)) {
                TaskTuban newTuban = new TaskTuban();
                for (TaskFields taskField : tbFields) {
                    if (taskField.f_fieldname.equals(BaseField.fid)) {
                        taskField.value = UUID.randomUUID().toString();
                    } else if (taskField.f_fieldname.equals(BaseField.fismycreate)) {
                        // A value of 1 here is what lets getMyTaskTubans and getMyTaskTubanNum
                        // find the new record once it is saved.
                        taskField.value = 1;
                    } else if (taskField.f_fieldname.equals(BaseField.fstatus)) {
                        taskField.value = 2;
                    } else if (taskField.f_fieldname.equals(BaseField.fcreatetime)) {
                        // The creation time is stored as the decimal text of epoch milliseconds,
                        // not as a number.
                        taskField.value = System.currentTimeMillis() + "";
                    } else if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(taskField.f_fieldtype)) {
                        taskField.value = 0;
                    } else if (Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(taskField.f_fieldtype)) {
                        taskField.value = 0;
                    } else if (Arrays.asList(TaskFieldTypeEnum.STRINGTYPES).contains(taskField.f_fieldtype)) {
                        taskField.value = "";
                    }
                }
                // The record takes over the TaskFields objects loaded above, now holding the
                // values just set.
                newTuban.tbFields = tbFields;
                return newTuban;
            }
        }
        return null;
    }

    /**
     * Goes through getCurrentTaskDataManager, so it throws IllegalAccessException when the config
     * path is unset; otherwise it returns the LIST groups, or null.
     */
    @Override
    public List<TbTaskGroup> getListTbGroups(String bizid) throws Exception {
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizid);
        if (taskDataManager != null) {
            return taskDataManager.getTbTaskGroupsByGroupCode(GroupCode.LIST);
        }
        return null;
    }

    // 获取TaskTuban数据(多个)
    @Override
    public List<TaskTuban> getTaskTubans(String bizid, String sql, String[] args, String limit) throws Exception {
        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizid);
        List<TaskTuban> taskTubanList = null;
        if (taskDataManager != null) {
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            List<TableInfo> tbTableInfoList = tbTableInfoDao.queryAll();
            BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
            List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

            taskTubanList = new ArrayList<>();
            boolean queryRes = taskDataManager.getDaoFactory().query(
                    taskTubanList, tbTableInfoList.get(0).f_tablename, tbFields, sql, args, null, null, null, limit);

            if (queryRes) {
                return taskTubanList;
            } else {
                return null;
            }
        }
        return null;
    }

    // 获取TaskTuban数据(单个)
    @Override
    public TaskTuban getTaskTuban(String bizid) throws Exception {

        TaskDataManager taskDataManager = getCurrentTaskDataManager(bizid);
        if (taskDataManager != null) {
            TableInfoDao tbTableInfoDao = taskDataManager.getDaoFactory().getBaseDao(TableInfoDao.class, TableInfo.class);
            List<TableInfo> tbTableInfoList = tbTableInfoDao.queryAll();
            BaseDao<TaskFields> tbTableFieldsDao = taskDataManager.getDaoFactory().getBaseDao(BaseDao.class, TaskFields.class);
            List<TaskFields> tbFields = tbTableFieldsDao.queryAll();

            List<TaskTuban> taskTubanList = new ArrayList<>();
            boolean queryRes = taskDataManager.getDaoFactory().query(
                    taskTubanList, tbTableInfoList.get(0).f_tablename, tbFields, null, null, null, null, null, " 20 offset 0");

            if (queryRes) {
                if (CollectionUtil.isNotEmpty(taskTubanList)) {
                    for (TaskTuban tuban : taskTubanList) {
                        if (TextUtils.isEmpty(tuban.getShape1()) && TextUtils.isEmpty(tuban.getShape())) {
                            continue;
                        }
                        return tuban;
                    }
                }
            } else {
                // The error message is shown only when the query fails, not when it returns no
                // usable record.
                getView().showErrorMsg("获取的数据为NULL!");
                return null;
            }
        }
        return null;
    }

    // 通过TbIds查询已领取的数据,领取
    @Override
    public void checkRecordByTbIds(final String bizid, final List<TaskTuban> tubanList) {

        String tbIds = getTbIds(tubanList);
        if (TextUtils.isEmpty(bizid) || TextUtils.isEmpty(tbIds)) {
            getView().showErrorMsg("checkRecordByTbIds传入的BIZID或者TBIDS为NULL");
            return;
        }

        // The network check runs before showLoading, so a missing connection never leaves an
        // indicator on screen.
        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().showErrorMsg("当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        getView().showLoading("检测领取状态中");
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class).checkRecordByTbIds(bizid, tbIds)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The request succeeds only when status is "OK". A missing, null or empty
                        // data array means nothing is claimed yet.
                        if ("OK".equals(jsonObject.get("status").getAsString())) {

                            JsonArray data = null;
                            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                                data = jsonObject.getAsJsonArray("data");
                            }

                            boolean hasReceivedTubans = false;
                            if (data != null && data.size() > 0) {
                                hasReceivedTubans = true;
                            }

                            // If any record is already claimed, the whole list goes back to the
                            // view and nothing is claimed. Otherwise the loading indicator stays
                            // up and addRecords takes it over, showing its own text and hiding it
                            // when it ends.
                            if (hasReceivedTubans) {
                                getView().hideLoading();
                                getView().hasReceivedTask(tubanList);
                            } else {
                                addRecords(bizid, tubanList);
                            }
                        } else {

                            String message = "";
                            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                                message = jsonObject.get("message").getAsString();
                            }
                            // In RxJava an exception thrown by the success consumer is routed to
                            // the error consumer below, so a server failure ends up in the same
                            // hideLoading and error path as a network error.
                            throw new Exception(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoading();
                        getView().showErrorMsg("checkRecordByTbIds" + " 失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    // 向服务器上传领取的数据
    @Override
    public void addRecords(String bizid, final List<TaskTuban> tbList) {

        final String tbIds = getTbIds(tbList);
        if (TextUtils.isEmpty(bizid) || TextUtils.isEmpty(tbIds)) {
            getView().hideLoading();
            getView().showErrorMsg("addRecords传入的BIZID或者TBIDS为NULL");
            return;
        }

        if (!NetworkUtils.isConnectInternet(getView().getContxt())) {
            getView().hideLoading();
            getView().showErrorMsg("");
            return;
        }

        getView().showLoading("正在领取中");
        addSubscribe(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                .create(ConfigApi.class).addRecords(bizid,
                        tbIds)
                .compose(RxUtil.<JsonObject>transToMain())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if ("OK".equals(jsonObject.get("status").getAsString())) {
                            getView().hideLoading();
                            getView().receiveTaskState(tbList);
                        } else {
                            String message = "";
                            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                                message = jsonObject.get("message").getAsString();
                            }
                            // As in checkRecordByTbIds, this throw reaches the error consumer,
                            // which hides the indicator and shows the server's message.
                            throw new Exception(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoading();
                        getView().showErrorMsg("addRecords" + "失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    // 将领取的图斑在本地库中标记为我的
    @Override
    public void receiveTbsInDb(String bizid, List<TaskTuban> tbList) {

        if (TextUtils.isEmpty(bizid) || CollectionUtil.isEmpty(tbList)) {
            return;
        }
        try {
            TaskDataManager taskDataManager = getCurrentTaskDataManager(bizid);
            if (taskDataManager != null) {
                for (TaskTuban tuban : tbList) {

                    // All three flags are read from the in-memory record, not from the database.
                    boolean hasIsMy = tuban.hasIsMy();
                    boolean isMy = tuban.isMy();
                    boolean isMyCreate = tuban.isMyCreate();

                    // 既不是我的也不是我创建的图斑，标记为我的
                    if (hasIsMy && !isMy && !isMyCreate) {
                        tuban.setIsMy(true);
                    }

                    // 更新isMy
                    taskDataManager.updataIsMy(bizid, tuban.getFid(), 1);
                }
                getView().showSuccessMsg("在线领取成功");
                // 刷新界面
                getView().refreshData();

                getView().leaveSelMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取LowerTaskNote
    @Override
    public LowerTaskNote getLowerTaskNote(String bizid) {
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        BaseDao<LowerTaskNote> baseDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);

        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizid;
        List<LowerTaskNote> lowerTaskNoteList = baseDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNoteList)) {
            return lowerTaskNoteList.get(0);
        }

        return null;
    }

    // 获取taskName
    @Override
    public String getTaskName(String bizid) {

        if (TextUtils.isEmpty(Common.getConfigTaskDbPath())) return null;
        BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");
        BaseDao<LowerTaskNote> baseDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
        LowerTaskNote lowerTaskNote = new LowerTaskNote();
        lowerTaskNote.bizId = bizid;
        List<LowerTaskNote> lowerTaskNoteList = baseDao.query(lowerTaskNote);
        if (CollectionUtil.isNotEmpty(lowerTaskNoteList)) {
            return lowerTaskNoteList.get(0).taskName;
        }
        return null;
    }


    // 获取当前bizid对应的taskDataManager
    private TaskDataManager getCurrentTaskDataManager(String bizid) throws Exception {

        if (!TextUtils.isEmpty(Common.getConfigTaskDbPath())) {

            BaseDaoFactory.getInstance().init(Common.getConfigTaskDbPath() + File.separator + "lowertask.db");

            BaseDao<LowerTaskNote> baseDao = BaseDaoFactory.getInstance().getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            LowerTaskNote lowerTaskNote = new LowerTaskNote();
            lowerTaskNote.bizId = bizid;

            List<LowerTaskNote> lowerTaskNotes = baseDao.query(lowerTaskNote);
            if (CollectionUtil.isNotEmpty(lowerTaskNotes)) {
                LowerTaskNote curTaskNote = lowerTaskNotes.get(0);
                // 判断进入哪个task
                String curTaskPath = "";
                if (curTaskNote != null) {
                    if (!TextUtils.isEmpty(curTaskNote.locapath) &&
                            new File(curTaskNote.locapath).exists()) {

                        curTaskPath = curTaskNote.locapath;
                        TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(
                                bizid, curTaskPath);

                        if (taskDataManager != null) {
                            return taskDataManager;
                        } else {
                            return null;
                        }
                    }
                }
            }
        } else {
            throw new IllegalAccessException("未初始化用户!");
        }
        return null;
    }

    /**
     * Builds the JSON array text sent to the server from the fids in list order, skipping empty
     * ones. Fids "a", "" and "b" give ["a","b"]. An empty list gives null, which both claim
     * methods reject.
     */
    private String getTbIds(List<TaskTuban> tuban) {
        if (CollectionUtil.isEmpty(tuban)) return null;
        JSONArray array = new JSONArray();
        for (TaskTuban tb : tuban) {
            if (!TextUtils.isEmpty(tb.getFid())) {
                array.put(tb.getFid());
            }
        }
        return array.toString();
    }

    /**
     * Returns this presenter as its own contract, so callers reach these methods through
     * getAction.
     */
    @Override
    public TaskTubanMapContract.TaskTubanMapPresenterContract getAction() {
        return this;
    }

    /**
     * No model is supplied, so the model contract is null for this presenter.
     */
    @Override
    protected TaskTubanMapContract.TaskTubanMapModelContract getModel() {
        return null;
    }
}
