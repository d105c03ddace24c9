/*
 * Serves the patrol track screen. Besides loading user zones for the view, the presenter returns
 * task groups, one tuban, filtered tubans and media for a bizId directly to the caller. Most of
 * these data methods declare Exception, leaving failures to the caller.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

import java.util.List;

public interface PatrolTrackContract {
    interface PatrolTrackModelContract extends IModel<PatrolTrackPresenterContract> {
    }

    interface PatrolTrackViewContract extends BaseView {
        void showUserZone(GridManagerBean gridManagerBean, String zoneCode, String zoneName, int level);
        void showGridMangerLayout(List<GridManagerBean.LandUser> landUsers, String zoneCode, String zoneName);
    }

    interface PatrolTrackPresenterContract extends BasePresenter<PatrolTrackViewContract> {
        String getPatrolBizId();
        List<TbTaskGroup> getListTbGroups(String bizId) throws Exception;
        TaskTuban getTaskTuban(String bizId) throws Exception;
        /**
         * Filters by an SQL where clause with its arguments, and a limit clause.
         */
        List<TaskTuban> getTaskTubans(String bizId, String filterSql, String[] args,
                                          String limit) throws Exception;
        /**
         * Media are looked up by task bizId and tuban id.
         */
        List<Media> getTbPicAndVideos(String bizId, String tbId);

        // 获取用户区划信息
        void getUserZone(String zoneCode, String zoneName, int level);
    }
}
