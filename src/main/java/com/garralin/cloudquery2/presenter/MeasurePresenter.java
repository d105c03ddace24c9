/*
 * Presenter for the measure screen. It obtains the cloud client at construction and creates a
 * fresh MeasureModel each time getModel is called. A private helper turns a list of map points
 * into a closed JTS polygon.
 */
package com.garralin.cloudquery2.presenter;

import com.garralin.cloudlib.manager.Client;
import com.garralin.cloudlib.manager.ClientFactory;
import com.garralin.cloudquery2.contract.MeasureFragContract;
import com.garralin.cloudquery2.model.MeasureModel;
import com.garralin.core.base.RxPresenter;
import com.garralin.mobile.core.MapPos;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.Polygon;

import java.util.List;

public class MeasurePresenter extends RxPresenter<MeasureFragContract.MeasureViewContract,MeasureFragContract.MeasureModelContract,MeasureFragContract.MeasurePresenterContract> implements MeasureFragContract.MeasurePresenterContract {

    public static final int CLOUD_POINT_LENGTH = 400;
    private Client cloudClient;

    public MeasurePresenter() {
        cloudClient = ClientFactory.getClient();
    }

    @Override
    protected MeasureFragContract.MeasureModelContract getModel() {
        return new MeasureModel(this);
    }


    /**
     * @Description MapPos to Wkt
     */
    private Polygon getWktPolygonByPos(List<MapPos> list) {

        // One extra slot holds a copy of the first point so the ring closes: points A, B, C become
        // A, B, C, A. JTS needs a closed ring of at least four coordinates, so fewer than three
        // points are rejected.
        Coordinate[] coors = new Coordinate[list.size() + 1];

        for (int i = 0; i < list.size(); i++) {
            coors[i] = new Coordinate((list.get(i)).getX(), (list.get(i)).getY());
        }
        coors[list.size()] = coors[0];
        GeometryFactory gf = new GeometryFactory();
        LinearRing ring = gf.createLinearRing(coors);
        // Null means the polygon has no holes.
        return gf.createPolygon(ring,
                null);
    }

    @Override
    public MeasureFragContract.MeasurePresenterContract getAction() {
        return this;
    }
}
