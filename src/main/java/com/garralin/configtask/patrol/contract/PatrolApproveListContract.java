/*
 * The presenter fetches a page of approval items, the three counts and one item's detail, and
 * answers through setApproveList, setCount and showApproveDetailFragment. Region filter data is
 * also served here: one method works on a chosen province, city and town list and returns nothing,
 * while the two list-returning methods give the regions to show for a start region or a clicked
 * filter level.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean;
import com.garralin.configtask.patrol.bean.ApproveItemBean;
import com.garralin.configtask.patrol.bean.ApproveRecordBean;
import com.garralin.configtask.patrol.bean.ApproveResultBean;
import com.garralin.configtasklib.config.bean.RegionEntity;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

import java.util.List;

public interface PatrolApproveListContract {
    interface PatrolApproveListModelContract extends IModel<PatrolApproveListPresenterContract> {
    }

    interface PatrolApproveListViewContract extends BaseView {
        void setApproveList(List<ApproveItemBean> itemBeans);
        /**
         * The three totals arrive in one call, split into all, waiting and done.
         */
        void setCount(int allCount, int waitCount, int doneCount);
        /**
         * approveState is passed through unchanged with the detail data.
         */
        void showApproveDetailFragment(String tbId, ApproveBaseInfoBean baseInfoBean, List<Media> medias, List<ApproveRecordBean> recordBeans, List<ApproveResultBean> resultBeans, int approveState);
    }

    interface PatrolApproveListPresenterContract extends BasePresenter<PatrolApproveListViewContract> {
        /**
         * The list query carries the page, page size, user role and page type plus an optional
         * region code and keyword.
         */
        void getApproveList(String patrolBizId, int currentPage, int pageSize, int userRole, int pageType, String regionCode, String keyWord);
        void getApproveDetail(String taskId, String tbId, int approveState);
        /**
         * Counts are asked for with the same patrolBizId that the list query takes.
         */
        void getCount(String patrolBizId);

        /**
         * 根据选择的省 初始化其下级的区域数据
         */
        void initRegionData(RegionEntity province, RegionEntity city, List<RegionEntity> towns);

        /**
         * 初始化筛选的区域数据（省）
         */
        List<RegionEntity> initRegionData(RegionEntity region);

        /**
         * 点击某级筛选的区域数据
         */
        List<RegionEntity> getSecondFilterData(RegionEntity region);
    }
}
