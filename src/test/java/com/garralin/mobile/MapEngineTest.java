/*
 * Exercises the map engine under Robolectric with a plain Application: a MapView with its layers,
 * data sources and the conversion of taps to map positions, the visibility of a classification
 * layer, and the TestActivity demo that moves its map between two containers. It also checks
 * EPSG3857 conversions, distances and areas from Spatialcalculate, and MapHelper's offline imagery
 * read from the offline maps folder. Each test builds its own activity and MapView. The offline
 * test writes a package file and calls MapHelper.onDestroy both before init and at the end, so no
 * MapHelper instance is carried over from or into other code.
 */
package com.garralin.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garralin.mobile.core.MapPos;
import com.garralin.mobile.core.ScreenPos;
import com.garralin.mobile.datasources.HTTPTileDataSource;
import com.garralin.mobile.datasources.LocalSpatialIndexType;
import com.garralin.mobile.datasources.LocalVectorDataSource;
import com.garralin.mobile.layers.ClassificationType;
import com.garralin.mobile.layers.ClassificationVectorLayer;
import com.garralin.mobile.layers.TileLayer;
import com.garralin.mobile.layers.VectorElementEventListener;
import com.garralin.mobile.layers.VectorLayer;
import com.garralin.mobile.projections.EPSG3857;
import com.garralin.mobile.projections.EPSG4326;
import com.garralin.mobile.projections.Projection;
import com.garralin.mobile.styles.MarkerStyleBuilder;
import com.garralin.mobile.ui.ClickType;
import com.garralin.mobile.ui.MapClickInfo;
import com.garralin.mobile.ui.MapEventListener;
import com.garralin.mobile.ui.MapView;
import com.garralin.mobile.ui.VectorElementClickInfo;
import com.garralin.mobile.vectorelements.Marker;
import com.garralin.mobile.vectorelements.VectorElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garralin.tdtlibrary.util.Spatialcalculate;

import static com.garralin.landprotect_cq.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map view, coordinates, distance and area, the demo screen, through the map engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapEngineTest {

    @Test
    public void mapViewKeepsLayersAndTurnsTapsIntoMapPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        // A 400 by 600 layout puts the view centre at (200, 300), which the tap arithmetic below
        // depends on.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 600);
        // Here registerLicense returns false for any key, and the test asserts exactly that.
        assertFalse(MapView.registerLicense("any-key", activity));

        Projection proj = new EPSG4326();
        mapView.getOptions().setBaseProjection(proj);
        assertSame(proj, mapView.getOptions().getBaseProjection());
        // The projection set through the options must also be the very object seen through the
        // base map view's options.
        assertSame(proj, mapView.getBaseMapView().getOptions().getBaseProjection());

        LocalVectorDataSource vds = new LocalVectorDataSource(proj, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        VectorLayer layer = new VectorLayer(vds);
        mapView.getLayers().add(layer);
        // The marker sits at the point the map is later focused on, in EPSG4326 degrees (x is
        // longitude, y is latitude).
        Marker marker = new Marker(new MapPos(106.55, 29.57), new MarkerStyleBuilder().buildStyle());
        vds.add(marker);
        assertEquals(1, mapView.getLayers().count());
        assertSame(layer, mapView.getLayers().get(0));
        assertEquals(1, vds.getAll().size());
        assertSame(marker, vds.getAll().get(0));

        mapView.setFocusPos(new MapPos(106.55, 29.57), 0.5f);
        // Zoom 10 gives the scale of 256 * 2^10 = 262144 px per 360 degrees that the expected tap
        // position uses.
        mapView.setZoom(10, 0.5f);
        List<MapPos> clicks = new ArrayList<>();
        mapView.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(MapClickInfo clickInfo) {
                super.onMapClicked(clickInfo);
                // Only single clicks are recorded, so the clicks list counts taps that reach the
                // map listener as single clicks.
                if (clickInfo.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
                    clicks.add(clickInfo.getClickPos());
                }
            }
        });
        List<VectorElement> picked = new ArrayList<>();
        layer.setVectorElementEventListener(new VectorElementEventListener() {
            @Override
            public boolean onVectorElementClicked(VectorElementClickInfo info) {
                picked.add(info.getVectorElement());
                // Returning true consumes the click, which is why the map listener's count stays
                // at 1 after the marker tap.
                return true;
            }
        });

        // 100 px right of and 100 px above the centre (200, 300): 360 degrees span 256 * 2^10 px.
        tap(mapView, 300, 200);
        // 360 / 262144 is about 0.0013733 degrees per pixel, so 100 px moves the point by about
        // 0.13733: x about 106.68733 and y about 29.70733, with y rising because screen y 200 is
        // above the centre's 300.
        double degPerPx = 360.0 / (256 * 1024);
        assertEquals(1, clicks.size());
        assertEquals(106.55 + 100 * degPerPx, clicks.get(0).getX(), 1e-9);
        assertEquals(29.57 + 100 * degPerPx, clicks.get(0).getY(), 1e-9);
        // Converting the same screen point directly must give the same x as the click listener
        // received, and converting back must land within 1e-3 px.
        MapPos viaScreen = mapView.screenToMap(new ScreenPos(300, 200));
        assertEquals(clicks.get(0).getX(), viaScreen.getX(), 1e-9);
        ScreenPos back = mapView.mapToScreen(viaScreen);
        assertEquals(300, back.getX(), 1e-3);
        assertEquals(200, back.getY(), 1e-3);

        // A tap on the marker goes to the layer's listener, which takes it.
        ScreenPos onMarker = mapView.mapToScreen(marker.getPos());
        // Tapping the marker's own screen position must reach the layer listener with exactly that
        // marker.
        tap(mapView, onMarker.getX(), onMarker.getY());
        assertEquals(Arrays.asList((VectorElement) marker), picked);
        assertEquals(1, clicks.size());

        // remove returns true when the item was present, both for the data source and for the
        // layer list.
        assertTrue(vds.remove(marker));
        assertEquals(0, vds.getAll().size());
        assertTrue(mapView.getLayers().remove(layer));
        // Runs anything still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClassificationLayerIsShownAndHiddenLikeAnyLayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        LocalVectorDataSource vds = new LocalVectorDataSource(new EPSG4326(), LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_KDTREE);
        ClassificationVectorLayer layer = new ClassificationVectorLayer(vds, ClassificationType.Classification_Terrain);
        mapView.getLayers().add(layer);
        // A new layer starts visible; after hiding it, the same hidden layer must be the one read
        // back from the map's layer list.
        assertTrue(layer.isVisible());
        layer.setVisible(false);
        assertFalse(layer.isVisible());
        assertEquals(1, mapView.getLayers().count());
        assertFalse(mapView.getLayers().get(0).isVisible());
    }

    @Test
    public void demoScreenOpensWithItsSatelliteMapAndItsButtonSwitchesTheMapsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TestActivity.class);
        // resolveActivity must find TestActivity, so the activity is declared and can be built
        // from the intent.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        TestActivity demo = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        ViewGroup main = demo.findViewById(R.id.activity_test_rl_main);
        ViewGroup small = demo.findViewById(R.id.activity_test_rl_small);
        // The demo puts its MapView first in the main container, with satellite imagery as layer 0
        // and labels as layer 1.
        MapView map = (MapView) main.getChildAt(0);
        assertEquals(TestActivity.Url_Satellite_Wgs84,
                ((HTTPTileDataSource) ((TileLayer) map.getLayers().get(0)).getDataSource()).getBaseURL());
        assertEquals(TestActivity.Url_Satellite_Label_Wgs84,
                ((HTTPTileDataSource) ((TileLayer) map.getLayers().get(1)).getDataSource()).getBaseURL());
        assertEquals(0, small.getChildCount());

        // Each press of the switch button moves the same MapView to the other container: the first
        // to the small one, the second back to the main one.
        demo.findViewById(R.id.activity_test_bt_switch).performClick();
        assertEquals(0, main.getChildCount());
        assertSame(map, small.getChildAt(0));
        demo.findViewById(R.id.activity_test_bt_switch).performClick();
        assertSame(map, main.getChildAt(0));
        assertEquals(0, small.getChildCount());
        // The first tap also set off the demo's moving polygon, which stops after 300 ticks: end it.
        demo._tick = 300;
    }

    @Test
    public void mercatorConversionsDistanceAndArea() {
        EPSG3857 proj = new EPSG3857();
        assertEquals(6378137, EPSG3857.EARTH_RADIUS);
        MapPos edge = proj.fromWgs84(new MapPos(180, 0));
        // The map edge at longitude 180 is pi * 6378137, about 20037508.34 m, and the equator maps
        // to y = 0.
        assertEquals(20037508.342789244, edge.getX(), 1e-6);
        assertEquals(0, edge.getY(), 1e-6);
        MapPos beijing = proj.fromWgs84(new MapPos(116.391, 39.907));
        assertEquals(12956586.8529, beijing.getX(), 1e-3);
        assertEquals(4852436.9620, beijing.getY(), 1e-3);
        // Converting back must recover the input degrees to within 1e-9.
        MapPos wgs = proj.toWgs84(beijing);
        assertEquals(116.391, wgs.getX(), 1e-9);
        assertEquals(39.907, wgs.getY(), 1e-9);

        // One degree of latitude on the 6378137 m sphere.
        assertEquals(111319.4908, Spatialcalculate.toMetersMapPos(new MapPos(0, 0), new MapPos(0, 1)), 0.01);
        // A 0.01 degree square at the equator: about 1113.2 m by 1105.7 m.
        List<MapPos> square = Arrays.asList(new MapPos(0, 0), new MapPos(0.01, 0), new MapPos(0.01, 0.01),
                new MapPos(0, 0.01));
        // Expected area 1113.2 * 1105.7 = about 1,230,865 m², with a 0.5 % tolerance of about
        // 6,154 m².
        assertEquals(1113.2 * 1105.7, Spatialcalculate.toAreaMapPos(square), 1113.2 * 1105.7 * 0.005);
    }

    @Test
    public void choosingOfflineImageryShowsTheOfflinePackagesInTheOfflineMapsFolder() throws Exception {
        // An offline package where the app keeps its offline maps (configtask puts offline.xml there).
        java.io.File dir = new java.io.File(com.garralin.base.PathConstant.OFFLINE_MAPS);
        // Passes whether the folder already existed or was just created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The package file holds three bytes; only its path is compared, not its contents.
        java.io.File pkg = new java.io.File(dir, "tongliao.tdt");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pkg)) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        // onDestroy before init clears any MapHelper instance left from earlier, so init binds to
        // this MapView.
        com.garralin.core.mapload.MapHelper.onDestroy();
        com.garralin.core.mapload.MapHelper.init(activity, mapView);
        com.garralin.core.mapload.MapHelper.getInstance().showOffline();

        List<com.garralin.mobile.layers.Layer> offline = new ArrayList<>();
        for (int i = 0; i < mapView.getLayers().count(); i++) {
            com.garralin.mobile.layers.Layer layer = mapView.getLayers().get(i);
            // Every offline tile layer must list exactly this package path and be visible, while
            // every other layer must be hidden.
            if (layer instanceof com.garralin.mobile.layers.CustomOfflineTdtTileLayer) {
                offline.add(layer);
                assertEquals(Arrays.asList(pkg.getPath()), ((com.garralin.mobile.datasources.CustomOfflineTdtTileDataSource)
                        ((TileLayer) layer).getDataSource()).getPackagePaths());
                assertTrue(layer.isVisible());
            } else {
                assertFalse(layer.isVisible()); // the online street and satellite maps and labels
            }
        }
        // Exactly two offline layers must have been found.
        assertEquals(2, offline.size()); // imagery and labels
        // Clears MapHelper again so no later code sees this test's MapView.
        com.garralin.core.mapload.MapHelper.onDestroy();
    }
}
