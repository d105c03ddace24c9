/*
 * Builds and submits a new cloud query from a drawn geometry. Both sendCloudQuery overloads show
 * the progress dialog, generate a random request id, and derive an area and a type code. They take
 * a new number from the model and the center from the given point, then hand the bean to the
 * client. On success they post the getCloudResults4 bus action so the main presenter re-sends
 * pending queries, then report to the view; on failure the view gets the error text.
 * getStandPointWkt builds a circular WKT around a location.
 */
package com.garralin.cloudquery2.presenter;

import com.garralin.cloudlib.bean.CloudQueryBean;
import com.garralin.cloudlib.callback.OnAddCloudQueryCallback;
import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudquery2.contract.NewAddCloudFragContract;
import com.garralin.cloudquery2.model.NewAddCloudModel;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.bean.GeoPoint;
import com.garralin.core.bean.GeoPointEx;
import com.garralin.core.databus.RxBus;
import com.garralin.core.location.LocationRefreshBean;
import com.garralin.core.map.DrawType;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.MapUtil;
import com.garralin.core.util.Spatialcalculate;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.projections.EPSG3857;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewAddCloudPresenter extends RxPresenter<NewAddCloudFragContract.NewAddCloudViewContract, NewAddCloudFragContract.NewAddCloudModelContract, NewAddCloudFragContract.NewAddCloudPresenterContract>

        implements NewAddCloudFragContract.NewAddCloudPresenterContract {
    public static final int CLOUD_POINT_LENGTH = 400;
    private Client cloudClient;

    public NewAddCloudPresenter() {
        cloudClient = ClientFactory.getClient();
    }

    @Override
    protected NewAddCloudFragContract.NewAddCloudModelContract getModel() {
        return new NewAddCloudModel(this);
    }

    /**
     * @Description 跨度造云点
     */
    public void sendCloudQuery(DrawType type, String[] wkts, MapPos cloudPoint) {
        // Null or empty input is reported through the view and returns before the progress dialog
        // appears.
        if (wkts == null || wkts.length < 1) {
            getView().showErrorMsg("传入的WKT为NULL!");
            return;
        }
        getView().showProgressDialog();
        String requestId = UUID.randomUUID().toString();
        // With exactly two WKTs the second is used, otherwise the first, so three WKTs still use
        // index 0. The area is divided by 666.66 and narrowed to float: an area of 1333.32 gives
        // 2.0.
        double dMj = MapUtil.getArea(wkts.length==2?wkts[1]:wkts[0]) / 666.66;
        float mj = (float) dMj;
        // Code 2 for TYPE_POLYGON, 1 for every other type.
        int drawTypeInt = 1;
        if (type == DrawType.TYPE_POLYGON) {
            drawTypeInt = 2;
        }
        // cloudPoint's Y is stored as latitude and X as longitude, so the point must be in lon/lat
        // order.
        CloudQueryBean cloudQueryBean = new CloudQueryBean.CloudQueryBulder()
                .setBh(model.getBh())
                .setRequestId(requestId)
                .setType(drawTypeInt)
                .setWkt(wkts.length==2?wkts[1]:wkts[0])
                .setCenterLat(cloudPoint.getY())
                .setCenterLon(cloudPoint.getX())
                .setMj(mj)
                .builder();
        cloudClient.addNewCloudQuery(cloudQueryBean, new OnAddCloudQueryCallback() {
            @Override
            public void onSuccess(List<CloudQueryBean> cloudQueryBeanList) {
                // "NEWCLOUD" is the payload and getCloudResults4 the action name, matching the
                // RegisterRxBus annotation on CloudQuery2MainPresenter; it is sent before the view
                // hears of success.
                RxBus.getInstance().sendDataActoin("NEWCLOUD", "getCloudResults4");
                getView().sendCloudResult(true,null);
            }

            @Override
            public void onFail(String errorMsg) {
                getView().sendCloudResult(false,errorMsg);
            }
        });

    }

    /**
     * @Description 造云点
     */
    @Override
    public void sendCloudQuery(DrawType type, String wkt, MapPos cloudPoint) {
        // Same steps as the array overload for one WKT, without the null or empty check.
        getView().showProgressDialog();
        String requestId = UUID.randomUUID().toString();
        double dMj = MapUtil.getArea(wkt) / 666.66;
        float mj = (float) dMj;
        int drawTypeInt = 1;
        if (type == DrawType.TYPE_POLYGON) {
            drawTypeInt = 2;
        }
        CloudQueryBean cloudQueryBean = new CloudQueryBean.CloudQueryBulder()
                .setBh(model.getBh())
                .setRequestId(requestId)
                .setType(drawTypeInt)
                .setWkt(wkt)
                .setCenterLat(cloudPoint.getY())
                .setCenterLon(cloudPoint.getX())
                .setMj(mj)
                .builder();
        cloudClient.addNewCloudQuery(cloudQueryBean, new OnAddCloudQueryCallback() {
            @Override
            public void onSuccess(List<CloudQueryBean> cloudQueryBeanList) {
                RxBus.getInstance().sendDataActoin("NEWCLOUD", "getCloudResults4");
                getView().sendCloudResult(true,null);
            }

            @Override
            public void onFail(String errorMsg) {
                getView().sendCloudResult(false,errorMsg);
            }
        });
    }

    /****
     *
     * 获取WKT：以当前位置为圆心、200米为半径的圆
     * @param pos
     * @return
     */
    @Override
    public String getStandPointWkt(LocationRefreshBean pos) {
        // Radius in meters, converted to map units at the current point in the EPSG3857
        // projection.
        double METER_TO_NORMAL_DEFAULT = 200;
        //当前位置点
        GeoPoint cPoint = GeoPointEx.Double2GeoPoint(pos.getLon(), pos.getLat());
        float circleRadius = Spatialcalculate.getDistOnMap(new EPSG3857(), cPoint, (float) METER_TO_NORMAL_DEFAULT);
        // The center is projected to Web Mercator so the converted radius can be applied as planar
        // offsets.
        MapPos currentGoogleMap = new EPSG3857().fromWgs84(new MapPos(pos.getLon(), pos.getLat()));
        List<MapPos> list = new ArrayList<>();
        // Steps in π/20 radians (9 degrees), giving up to 40 points. Sin drives x and cos drives
        // y, so the first point lies 9 degrees clockwise from north; each point is converted back
        // to WGS84.
        for (double i = (Math.PI / 20); i <= Math.PI * 2; i += (Math.PI / 20)) {
            double circleX = currentGoogleMap.getX() + circleRadius * Math.sin(i);
            double circleY = currentGoogleMap.getY() + circleRadius * Math.cos(i);
            MapPos circlePos = new MapPos(circleX, circleY);
            list.add(new EPSG3857().toWgs84(circlePos));
        }
        if (CollectionUtil.isNotEmpty(list)) {
            // JTS prints the polygon as WKT, with the first point repeated to close the ring.
            return getWktPolygonByPos(list).toString();
        }
        return null;
    }

    /**
     * @Description MapPos to Wkt
     */
    private Polygon getWktPolygonByPos(List<MapPos> list) {

        // Closes the ring by repeating the first point, as in the measure presenter; fewer than
        // three points are rejected by JTS.
        Coordinate[] coors = new Coordinate[list.size() + 1];

        for (int i = 0; i < list.size(); i++) {
            coors[i] = new Coordinate((list.get(i)).getX(), (list.get(i)).getY());
        }
        coors[list.size()] = coors[0];
        GeometryFactory gf = new GeometryFactory();
        LinearRing ring = gf.createLinearRing(coors);
        return gf.createPolygon(ring,
                null);
    }

    @Override
    public NewAddCloudFragContract.NewAddCloudPresenterContract getAction() {
        return this;
    }

}
