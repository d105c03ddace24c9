/*
 * Splits the patrol map screen into presenter work and view display. The presenter resolves the
 * patrol bizId, loads tasks and plans, queries layers and land users at a map point, loads user
 * zones, signs in, uploads the track and creates new tubans. The view shows tuban lists, the
 * inspection overview, patrol start and stop, zone and land-user panels and layer info.
 */
package com.garralin.configtask.patrol.contract;

import com.garralin.core.mapload.config.ConfigLayer;
import com.garralin.configtask.patrol.bean.GridManagerBean;
import com.garralin.configtask.patrol.bean.LayerInfoBean;
import com.garralin.configtask.patrol.bean.PatrolTaskNetBean;
import com.garralin.configtask.patrol.bean.UserInspectionOverview;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.core.base.BasePresenter;
import com.garralin.core.base.BaseView;
import com.garralin.core.base.IModel;

import java.util.List;

public interface PatrolMapContract {
    interface PatrolMapModelContract extends IModel<PatrolMapPresenterContract> {

    }

    interface PatrolMapViewContract extends BaseView {

        void showPatrolTubanList(LowerTaskNote task, PatrolTaskNetBean patrolTaskNetBean);

        void ShowUserInspectionOverview(UserInspectionOverview userInspectionOverview);

        void startPatrol();

        void stopPatrol();

        /**
         * The view receives an xsbh together with the bizId it was issued for.
         */
        void newTuban(String xsbh, String bizId);

        void showApproveList(String patrolBizId);

        /**
         * The land user list is shown together with the code and name of the zone it was loaded for.
         */
        void showGridMangerLayout(List<GridManagerBean.LandUser> landUsers, String zoneCode, String zoneName);

        void showUserZone(GridManagerBean gridManagerBean, String zoneCode, String zoneName, int level);

        void showGridLandUsersLayout(List<GridManagerBean.LandUser> landUsers);

        /**
         * 显示图层信息 包含用户信息
         */
        void showLayerUserInfo(LayerInfoBean layerInfoBean, GridManagerBean.LandUser user);
    }

    interface PatrolMapPresenterContract extends BasePresenter<PatrolMapViewContract> {
        void getPatrolBizIdFromServer();

        String getPatrolBizId();

        /**
         * 获取当前负责人的巡检计划
         */
        void getPatrolTask(boolean isList);

        /**
         * 获取当前负责人的巡检计划
         */
        void getPatrolPlan(LowerTaskNote task);

        /**
         * A map point is passed as two doubles, x then y; signIn and findGridLandUsersByLoc take a
         * point the same way.
         */
        void spatialFilterLayerInfo(double x, double y);

        // 获取用户区划信息
        void getUserZone(String zoneCode, String zoneName, int level);

        void getPatrolXsbh(String bizId);

        void uploadTack();

        void getUserInspectionOverview();

        /**
         * Declared to throw Exception, so callers must catch or pass on a failed creation.
         */
        TaskTuban createNewTuban(String bizId) throws Exception;

        void signIn(double x, double y);

        void getUserListByCommunityCode(LayerInfoBean selectedLayerInfo);

        void findGridLandUsersByLoc(double x, double y);

        /**
         * Returns the layer list directly to the caller rather than through a view callback.
         */
        List<ConfigLayer> initChongqingLayerData();
    }
}
