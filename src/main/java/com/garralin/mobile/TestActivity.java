/*
 * A demo screen that builds a MapView in the EPSG4326 projection with two HTTP raster tile layers
 * for imagery and labels, plus two vector layers, and draws a dashed line. A button moves the map
 * view between two containers. Its first press also starts a background thread that every 500 ms
 * replaces a square polygon at a shifted longitude and, while the map sits in the small container,
 * centres the map on it. The click handler and that thread share m_isMainMap, _tick and m_polygon.
 */
package com.garralin.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garralin.mobile.core.FloatVector;
import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.MapPosVector;
import com.garralin.mobile.core.MapPosVectorVector;
import com.garralin.mobile.core.Variant;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.graphics.Color;
import com.garralin.mobile.layers.RasterTileLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.LineEndType;
import com.garralin.mobile.styles.LineStyle;
import com.garralin.mobile.styles.LineStyleBuilder;
import com.garralin.mobile.styles.PolygonStyleBuilder;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.vectorelements.Line;
import com.garralin.mobile.vectorelements.Polygon;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity {
    /**
     * The key is inserted with String.format into both tile URL templates, while {x}, {y} and {z}
     * are left for the tile data source to fill for each tile.
     */
    public static final String KEY_TIANDITU = "YOUR_TIANDITU_KEY";
    public static final String Url_Satellite_Wgs84 = String.format(
            "https://t6.tianditu.gov.cn/DataServer?T=img_c&x={x}&y={y}&l={z}&tk=%s",
            TestActivity.KEY_TIANDITU);
    public static final String Url_Satellite_Label_Wgs84 = String.format(
            "https://t6.tianditu.gov.cn/DataServer?T=cia_c&x={x}&y={y}&l={z}&tk=%s",
            TestActivity.KEY_TIANDITU);
    Button btSwitch = null;
    /**
     * Makes the first button press the only one that starts the animation thread.
     */
    boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        // The map view is built in code rather than in the layout, and is placed in m_rlMain
        // further down.
        mapView = new MapView(this);
        mapView.getOptions().setBaseProjection(new EPSG4326());

        // Both sources cover zoom levels 1 to 18 in the map's base projection.
        mSatelliteDataSource = new HTTPTileDataSource(1, 18, Url_Satellite_Wgs84, mapView.getOptions().getBaseProjection());
        mSatelliteLabelDataSource = new HTTPTileDataSource(1, 18, Url_Satellite_Label_Wgs84, mapView.getOptions().getBaseProjection());

        mSatelliteLayer = new RasterTileLayer(mSatelliteDataSource);
        mSatelliteLabelLayer = new RasterTileLayer(mSatelliteLabelDataSource);
        mapView.getLayers().add(mSatelliteLayer);
        mapView.getLayers().add(mSatelliteLabelLayer);

        // This is the initial focus point, converted from WGS84 longitude/latitude into the base
        // projection and applied below.
        MapPos pos = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2, 30.2));
        _localVectorDataSource = new LocalVectorDataSource(mapView.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_vectorLayer = new VectorLayer(_localVectorDataSource);
        mapView.getLayers().add(m_vectorLayer);

        _localVectorDataSource1 = new LocalVectorDataSource(mapView.getOptions().getBaseProjection(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        m_vectorLayer1 = new VectorLayer(_localVectorDataSource1);
        mapView.getLayers().add(m_vectorLayer1);

        MapPos posPolygon = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2, 30.225));
        MapPos posPolygon2 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.21, 30.225));
        MapPos posPolygon3 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.21, 30.21));
        MapPos posPolygon4 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2, 30.21));
        List<MapPos> listPos = new ArrayList<>();
        listPos.add(posPolygon);
        listPos.add(posPolygon2);
        listPos.add(posPolygon3);
        listPos.add(posPolygon4);

        MapPos posLine = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2, 30.22));
        MapPos posLine2 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.24, 30.22));
        // Draws a dashed line along latitude 30.22 from longitude 120.2 to 120.24. Its ends are
        // converted above because addLine uses positions as given.
        Line line = addLine(_localVectorDataSource, posLine, posLine2);

        //m_rlMain设置为显示
        m_rlMain = findViewById(R.id.activity_test_rl_main);
        m_rlSmall = findViewById(R.id.activity_test_rl_small);
        m_rlMain.addView(mapView);

        // A duration of 0 applies zoom and focus at once, without animation.
        mapView.setZoom(14, 0);
        mapView.setFocusPos(pos, 0);

        btSwitch = findViewById(R.id.activity_test_bt_switch);
        btSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (first) {
                    first = false;
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            while (true) {
                                try {
                                    sleep(500);
                                } catch (Exception e) {
                                }

                                _tick+=1;
                                // index runs from -20 to 19 and then wraps, so the square moves
                                // east by 0.003 degrees per tick and then jumps back. For example,
                                // _tick 1 gives index -19 and offset -0.057, _tick 20 gives 0, and
                                // _tick 40 gives -20 again.
                                int index = _tick % 40 - 20;

                                // The break comes on the 301st tick, about 150.5 s after the first
                                // press.
                                if (_tick > 300) break;  // 超过150秒，退出

                                double offset = index * 0.003;
                                // Each tick rebuilds the four corners of a 0.01 by 0.01 degree
                                // square between latitudes 30.2 and 30.21, shifted by offset.
                                MapPos pos1 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2 + offset, 30.2));
                                MapPos pos2 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.21 + offset, 30.2));
                                MapPos pos3 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.21 + offset, 30.21));
                                MapPos pos4 = mapView.getOptions().getBaseProjection().fromWgs84(new MapPos(120.2 + offset, 30.21));
                                MapPosVector vectorPoses = new MapPosVector();
                                List<MapPos> listPosNew = new ArrayList<>();
                                vectorPoses.add(pos1);
                                vectorPoses.add(pos2);
                                vectorPoses.add(pos3);
                                vectorPoses.add(pos4);
                                listPosNew.add(pos1);
                                listPosNew.add(pos2);
                                listPosNew.add(pos3);
                                listPosNew.add(pos4);

                                //remove old,add new
                                if (m_polygon != null)
                                    _localVectorDataSource.remove(m_polygon);
                                // Removing the previous polygon just above keeps a single moving
                                // square in the source.
                                m_polygon = addPolygon(_localVectorDataSource, listPosNew);

                                // The map follows the square only while it is in the small
                                // container.
                                if (!m_isMainMap) {
                                    mapView.setFocusPos(m_polygon.getGeometry().getCenterPos(), 0);
                                }

                                Log.i("thread", "index=" + index + " X=" + m_polygon.getPoses().get(0).getX());
                            }
                        }
                    };
                    thread.start();
                }

                // The toggle runs on every press after the thread check, so the first press moves
                // the map into m_rlSmall.
                m_isMainMap = !m_isMainMap;
                //切换地图所在的容器
                if (m_isMainMap) {
                    // A view can have only one parent, so it is removed from one container before
                    // being added to the other; adding it while still attached throws.
                    m_rlSmall.removeView(mapView);
                    m_rlMain.addView(mapView);

                } else {
                    m_rlMain.removeView(mapView);
                    m_rlSmall.addView(mapView);
                }
            }
        });
    }

    /**
     * Builds a filled polygon with a width-1 outline style and no holes, tags it with ClickText
     * metadata, and adds it to source. It returns the polygon so the caller can remove it later.
     */
    private Polygon addPolygon(LocalVectorDataSource source, List<MapPos> listPos) {
        Projection proj = mapView.getOptions().getBaseProjection();

        // Build styles for polygons
        PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
        polygonStyleBuilder.setColor(new Color(0xffff0000));

        // Line style
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(0xff0000ff));
        lineStyleBuilder.setWidth(1);
        polygonStyleBuilder.setLineStyle(lineStyleBuilder.buildStyle());

        // Coordinates for the exterior ring of the polygon
        MapPosVector polygonPoses = new MapPosVector();
        for (int i = 0; i < listPos.size(); i++) {
            // Each input position passes through the base projection's fromWgs84 before entering
            // the exterior ring.
            polygonPoses.add(proj.fromWgs84(listPos.get(i)));
        }

        // Holes of the polygon (none)
        MapPosVectorVector holePoses = new MapPosVectorVector();

        // Create the polygon

        com.garralin.mobile.vectorelements.Polygon polygon = new com.garralin.mobile.vectorelements.Polygon(polygonPoses, holePoses, polygonStyleBuilder.buildStyle());

        polygon.setMetaDataElement("ClickText", new Variant("Polygon"));
        polygon.autoNotifyElementChanged(false);
        source.add(polygon);
        return polygon;
    }

    /**
     * Adds a dashed two-point line to source. Unlike addPolygon, it uses pos1 and pos2 as given,
     * so they must already be in the base projection.
     */
    private Line addLine(LocalVectorDataSource source, MapPos pos1, MapPos pos2) {
        Projection proj = mapView.getOptions().getBaseProjection();

        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color(0xffff0000));
        lineStyleBuilder.setWidth(2);
        lineStyleBuilder.setLineEndType(LineEndType.LINE_END_TYPE_NONE);

        // The dash pattern is 3 drawn and 5 gap, repeated along the line.
        FloatVector dashArray = new FloatVector();
        float dash1 = (float) 3.0;
        float gap1 = (float) 5.0;
        dashArray.add(dash1);
        dashArray.add(gap1);

        LineStyle lineStyle = lineStyleBuilder.buildStyle();
        // The dash array is set on the built LineStyle, not on the builder.
        lineStyle.setLineDasharray(dashArray);

        MapPosVector linePoses = new MapPosVector();
        linePoses.add(pos1);
        linePoses.add(pos2);

        Line line = new Line(linePoses, lineStyle);

        source.add(line);
        return line;
    }

    /**
     * _tick and m_polygon are written by the animation thread; m_isMainMap is written by the click
     * handler and read by that thread.
     */
    int _tick = 0;
    boolean m_isMainMap = true;
    Polygon m_polygon = null;
    RelativeLayout m_rlSmall = null;
    RelativeLayout m_rlMain = null;
    LocalVectorDataSource _localVectorDataSource = null;
    LocalVectorDataSource _localVectorDataSource1 = null;
    VectorLayer m_vectorLayer = null;
    VectorLayer m_vectorLayer1 = null;
    MapView mapView = null;

    private HTTPTileDataSource mSatelliteDataSource = null;
    private HTTPTileDataSource mSatelliteLabelDataSource = null;

    private TileLayer mSatelliteLayer = null;
    private TileLayer mSatelliteLabelLayer = null;
}
