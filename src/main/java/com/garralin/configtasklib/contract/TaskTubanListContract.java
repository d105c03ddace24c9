/*
 * Declares the contract for a list screen of TaskTuban items. The view has paging, loading, region
 * and work-area callbacks, and the presenter queries, counts, filters, shares, creates and deletes
 * items, while the model is an empty interface typed to the presenter. Many presenter methods
 * declare throws Exception, so callers must catch or propagate it. Queries and searches return
 * void, and the view's showTbs and loadMoreTbs each take a list plus a hasMore flag. Region
 * handling passes RegionEntity lists and String xzqdm codes between the init, form and select
 * methods.
 */
package com.garralin.configtasklib.contract;

import com.garralin.configtasklib.config.bean.ConfigFilterGroup;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.garralin.configtasklib.ui.base.BaseView;
import com.garralin.configtasklib.ui.base.IModel;

import java.util.List;

public interface TaskTubanListContract {
    interface TaskTubanListViewContract extends BaseView{

        /**
         * Takes the same list-and-flag pair as loadMoreTbs, and the two differ only by name.
         */
        void showTbs(List<TaskTuban> tubans, boolean hasMore);

        void leaveSelMode();

        /**
         * showLoading takes a message while hideLoading takes none, so the two are matched only by
         * call order.
         */
        void showLoading(String msg);

        void hideLoading();

        void refreshData();

        void refreshChosenRegion(RegionEntity chosen);

        void refreshFirstRegionList(List<RegionEntity> list);

        void refreshSecondRegionList(List<RegionEntity> list);

        void regWorkAreaState(boolean hasStatedWorkArea);

        void refreshWorkAreaList(List<RegionEntity> list);

        /**
         * 按传入的地址定位工作区域
         */
        void checkWorkAreaByLocation(RegionEntity regionEntity);

        void receiveTaskState(List<TaskTuban> tubanList);

        /**
         * This is the only view method here that returns a value, so the presenter side can read
         * the work-area list back from the view.
         */
        List<RegionEntity> getWorkAreaList();

        void loadMoreTbs(List<TaskTuban> tubans, boolean hasMore);

        void hasReceivedTask(List<TaskTuban> tubanList);

        /**
         * Seven String parameters in a row mean their order is checked by nothing but position.
         */
        void sendShareTuban(String shareId, String shareJson, String type,String accId, String userId, String userName,String iconUrl);
    }

    interface TaskTubanListModelContract extends IModel<TaskTubanListPresenterContract> {

    }

    interface TaskTubanListPresenterContract extends BasePresenter<TaskTubanListViewContract>{
        String getTaskName(String taskId);

        /**
         * These three group lookups share one signature, including the throws clause, and differ
         * only by name.
         */
        List<TbTaskGroup> getListTbGroups(String taskId) throws Exception;

        List<TbTaskGroup> getSearchTbGroups(String taskId) throws Exception;

        List<TbTaskGroup> getFilterTbGroups(String taskId) throws Exception;

        /**
         * Takes only a task id, while getTubansByFilter adds three filter strings, two flags and
         * an int offset.
         */
        void getTubans(String taskId) throws Exception;

        /**
         * The filters are passed as strings and paging as an int offset, while findBizArea2
         * takes the location as long lon and lat.
         */
        void getTubansByFilter(String taskId, String regionFilterStr, String  filterSql, String  searchSql, boolean onlyMy, boolean sortDesc, int offset) throws Exception;

        void getFilters(String taskId) throws Exception;

        /**
         * Returns a String and declares throws Exception, whereas getTaskName returns a String
         * without a throws clause.
         */
        String getSearchHind(String taskId) throws Exception;

        /**
         * These three counts take a task id and a region filter, whereas the map contract counts by
         * task id alone.
         */
        int getUploadedTubanNum(String taskId, String regionFilterStr) throws Exception;

        int getMyTaskTubanNum(String taskId, String regionFilterStr) throws Exception;

        int getAllTaskTubanNum(String taskId, String regionFilterStr) throws Exception;

        void searchTbsByStr(String taskId, String keyword) throws Exception;

        /**
         * Returns a boolean and may also throw, so callers must handle both a false result and an
         * exception.
         */
        boolean deleteTbs(String taskId, List<TaskTuban> selectedTb) throws Exception;

        /**
         * createNewTuban returns the new item and declares throws Exception, while addRecords and
         * checkRecordByTbIds return void and declare no checked exception.
         */
        TaskTuban createNewTuban(String taskId) throws Exception;

        void addRecords(String taskId, List<TaskTuban> selectedItems);

        void checkRecordByTbIds(String taskId, List<TaskTuban> tubanList);

        /**
         * canApprove and configWorkArea return booleans with no throws clause, unlike the count
         * and lookup methods.
         */
        boolean canApprove(String taskId);

        /**
         * getOfflineWorkArea and getOnlineWorkArea share one signature and both return void.
         */
        void getOfflineWorkArea(String taskId);

        void getOnlineWorkArea(String taskId);

        /**
         * lon and lat are longs, passed on unchanged as the request's lon and lat.
         */
        void findBizArea2(String taskId, long lon, long lat);

        /**
         * These four init methods return void and declare nothing thrown, while the form methods
         * below return the built lists and may throw.
         */
        void initOnlineWorkArea(String taskId, List<RegionEntity> regionList);

        void initSecondRegionList(String taskId, RegionEntity regionEntity, List<RegionEntity> list);

        void initFirstRegionList(String taskId, List<RegionEntity> regionEntities);

        void initChosenRegion(String taskId, RegionEntity region, List<RegionEntity> sourceDate);

        /**
         * Takes a single xzqdm string and a source list, whereas formFirstRegionList takes a whole
         * list of xzqdm strings.
         */
        List<RegionEntity> formSecondRegionList(String taskId, String xzqdm, List<RegionEntity> sourceDate) throws Exception;

        List<RegionEntity> formFirstRegionList(String taskId, List<String> selectXzqdmList) throws Exception;

        /**
         * selectXzqdmSysList and selectXzqdmList share a signature, down to the ditsrictCode
         * parameter name, and differ only by name.
         */
        List<String> selectXzqdmSysList(String taskId, String ditsrictCode) throws Exception;

        /**
         * Three int counts sit side by side, so passing them in the wrong order still compiles.
         */
        void updateRegion(String taskId, RegionEntity regionEntity, int allNum,int myNum, int uploadedNum) throws Exception;

        /**
         * This is the only region helper with no task id and no throws clause.
         */
        List<String> getStrsFromRegionList(List<RegionEntity> sourceDate);

        List<String> selectXzqdmList(String taskId, String ditsrictCode) throws Exception;

        /**
         * Takes an xzqdm string rather than a RegionEntity.
         */
        void regTaskZyq(String taskId,String xzqdm);

        boolean configWorkArea(String taskID);

        /**
         * Has eight parameters, seven of them Strings after the list, so swapped arguments still
         * compile. The select contract's shareTaskTbs takes only three.
         */
        void shareTaskTbs(List<TaskTuban> taskTbs, String taskId, String targetUser,String type, String accId, String toId, String toName, String toHead);

        /**
         * Takes the same chosen region and source list that initChosenRegion takes beside a task
         * id, and returns a String.
         */
        String getRegionFilterSQL(RegionEntity chosen, List<RegionEntity> sourceDate);

        /**
         * The granularity comes back as a plain int, so the type does not fix its range.
         */
        int getTaskGranularity(String taskId);

        LowerTaskNote getTaskNoteByBizId(String taskId);

        void receiveTbsInDb(String taskId,List<TaskTuban> tubans);

        /**
         * Adding takes one ConfigFilterGroup while removing takes a list of SelectEnumDomain, so
         * the two calls are not symmetric in type.
         */
        void addMoreToFilter(ConfigFilterGroup configFilterGroup);

        void removeMoreFromFilter(List<SelectEnumDomain> selectEnumDomainList);

        TaskTuban getTubanDetailById(String taskId, String tubanId);
        /**
         * 获取用于过滤查询的sql
         */
        String getFilterSql(List<ConfigFilterGroup> configFilterGroups);
        /**
         * Unlike getFilterSql, this takes a task id and a keyword and declares throws Exception.
         */
        String getSearchFilterSQL(String taskId, String keyword) throws Exception;

        /**
         * The same no-argument void getOOSinfo also appears in the detail, select and upload
         * contracts.
         */
        void getOOSinfo();

        /**
         * Returns a boolean and declares throws Exception, so callers must handle both.
         */
        boolean isAllowNew(String taskid) throws Exception;

    }
}
