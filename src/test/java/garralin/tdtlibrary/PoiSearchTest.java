package garralin.tdtlibrary;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import garralin.tdtlibrary.search.support.PoiSearch;
import garralin.tdtlibrary.search.support.SearchParam;
import garralin.tdtlibrary.search.support.SearchRequest;
import garralin.tdtlibrary.util.GeoPoint;
import garralin.tdtlibrary.util.JTSUtil;
import garralin.tdtlibrary.util.MeasureUtil;
import garralin.tdtlibrary.util.PoiInfo;

import static com.garralin.landprotect_cq.AppTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Tianditu library's place search (PoiSearch) with each of its services, and its search requests (SearchRequest),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiSearchTest {
    /** A box over Horqin district: two of the seed's town halls are in it, Kailu county's lies west of it. */
    private static final GeoPoint MIN = new GeoPoint(43500000, 122100000);
    private static final GeoPoint MAX = new GeoPoint(43900000, 122600000);
    private static final List<String> IN_BOX = Arrays.asList("B0FFH1R6X1 通辽市人民政府 科尔沁区建国路",
            "B0FFH1R6X4 钱家店镇人民政府 钱家店镇");
    /** Tongliao station. */
    private static final GeoPoint STATION = new GeoPoint(43640600, 122280200);

    private final List<PoiInfo> found = new ArrayList<>();
    private final StringBuffer msg = new StringBuffer();
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts the backend stand-in and sets up as in README's example: the IME place service is the stand-in's. */
    private PoiSearch poiSearch() throws Exception {
        server = startBackend();
        URL backend = new URL(server.url());
        PoiSearch search = new PoiSearch(RuntimeEnvironment.getApplication());
        search.setImeIpPort(backend.getHost(), String.valueOf(backend.getPort()), "ime", "poi");
        search.setSearchCount(10);
        return search;
    }

    private List<String> found() {
        return found.stream().map(p -> p.mId + " " + p.mStrName + " " + p.mStrAdd).collect(Collectors.toList());
    }

    @Test
    public void tiandituFindsTheKeywordsPlacesInTheBoxOnly() throws Exception {
        assertTrue(poiSearch().search(0, "人民政府", MIN, MAX, found, msg));
        assertEquals(IN_BOX, found());
        // "lon lat" becomes degrees times 1e6 (the cast may drop the last unit).
        assertEquals(122268700, found.get(0).mPoint.mLon, 1);
        assertEquals(43614800, found.get(0).mPoint.mLat, 1);
    }

    @Test
    public void imeServiceFindsTheKeywordsPlacesInTheBoxOnly() throws Exception {
        assertTrue(poiSearch().search(1, "人民政府", MIN, MAX, found, msg));
        assertEquals(IN_BOX, found());
        assertEquals(43614800, found.get(0).mPoint.mLat, 1);
    }

    @Test
    public void thirdServiceFindsTheKeywordsPlacesInTheBoxOnly() throws Exception {
        assertTrue(poiSearch().search(2, "人民政府", MIN, MAX, found, msg));
        assertEquals(IN_BOX, found());
        assertEquals(122268700, found.get(0).mPoint.mLon, 1);
    }

    @Test
    public void aroundAPointTiandituTakesTheRadiusTheImeServiceABoxOfAHundredthDegree() throws Exception {
        PoiSearch search = poiSearch();
        // The land resources bureau is 2 km west of the station, the city hall 3 km south.
        assertTrue(search.search(0, "通辽", STATION, 2500, found, msg));
        assertEquals(Arrays.asList("B0FFH1R6X2 通辽站 科尔沁区永清大街", "B0FFH1R6X3 通辽市自然资源局 科尔沁区民主路"), found());
        assertTrue(search.search(1, "通辽", STATION, 2500, found, msg));
        assertEquals(Collections.singletonList("B0FFH1R6X2 通辽站 科尔沁区永清大街"), found());
    }

    @Test
    public void aStartOffsetPagesThroughTheResults() throws Exception {
        PoiSearch search = poiSearch();
        search.setSearchCount(1);
        search.setStartNum(1);
        assertTrue(search.search(0, "人民政府", MIN, MAX, found, msg));
        assertEquals(IN_BOX.subList(1, 2), found());
        assertTrue(search.search(1, "人民政府", MIN, MAX, found, msg));
        assertEquals(IN_BOX.subList(1, 2), found());
        assertTrue(search.search(0, "通辽", STATION, 2500, found, msg));
        assertEquals(Collections.singletonList("B0FFH1R6X3 通辽市自然资源局 科尔沁区民主路"), found());
    }

    @Test
    public void aReplyItCannotParseGivesItsErrorMessage() throws Exception {
        // The third service refuses a search without a keyword; its refusal has no total.
        assertFalse(poiSearch().search(2, "", MIN, MAX, found, msg));
        assertEquals("No value for total", msg.toString());
        assertTrue(found.isEmpty());
    }

    /** Each line of a bus reply as its name and its stations' names in order. */
    private static List<String> lines(String reply) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray lines = new JSONObject(reply).getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            StringBuilder line = new StringBuilder(lines.getJSONObject(i).getString("lineName"));
            JSONArray stations = lines.getJSONObject(i).getJSONArray("stations");
            for (int j = 0; j < stations.length(); j++) line.append(' ').append(stations.getJSONObject(j).getString("name"));
            out.add(line.toString());
        }
        return out;
    }

    @Test
    public void searchRequestFindsPlacesALineAndTheLinesFromOnePointToAnother() throws Exception {
        server = startBackend();
        SearchRequest request = new SearchRequest();
        SearchParam param = new SearchParam();
        param.mStrSeachName = "人民政府";
        param.mMapbound = "122.1,43.5,122.6,43.9";
        assertEquals(IN_BOX.size(), new JSONObject(request.searchRequest(param, SearchRequest.REQUEST_POI)).getInt("count"));
        param.mUuid = "bus-0475-1";
        assertEquals(Collections.singletonList("1路 北市场 通辽站 永清大街 建国路 市政府 南郊"),
                lines(request.searchRequest(param, SearchRequest.REQUEST_SINGLE_LINE)));
        // From the station to the city hall only line 1 goes: line 3 stops at the station, but nowhere near the hall.
        param.mStartPosition = STATION;
        param.mEndPosition = new GeoPoint(43614800, 122268700);
        List<String> route = Collections.singletonList("1路 通辽站 永清大街 建国路 市政府");
        assertEquals(route, lines(request.searchRequest(param, SearchRequest.REQUEST_BUS_ROUTE)));
        param.mServiceType = 1;
        param.mCity = "通辽市";
        assertEquals(route, lines(request.searchRequest(param, SearchRequest.REQUEST_BUS_ROUTE)));
        // No line reaches Kailu county.
        param.mEndPosition = new GeoPoint(43601400, 121319100);
        assertEquals(Collections.emptyList(), lines(request.searchRequest(param, SearchRequest.REQUEST_BUS_ROUTE)));
    }

    /** A closed ring, as getPointList reads a polygon, measures as the same ring left open. */
    @Test
    public void aClosedRingHasTheAreaOfTheOpenOne() throws Exception {
        List<GeoPoint> ring = JTSUtil.getPointList("POLYGON ((122.2 43.6, 122.3 43.6, 122.3 43.7, 122.2 43.7, 122.2 43.6))");
        String open = MeasureUtil.getArea(ring.subList(0, 4));
        assertEquals(open, MeasureUtil.getArea(ring));
        assertEquals(90.0, Double.parseDouble(open), 5);
    }

    /** A polygon's WKT from points: too few for a ring gives null; three corners close into a ring. */
    @Test
    public void aPolygonNeedsThreeCornersForItsWkt() {
        assertNull(JTSUtil.createPolygonWKT(new ArrayList<>(Arrays.asList(STATION, MIN))));
        assertNull(JTSUtil.createPolygonWKT(new ArrayList<>(Arrays.asList(STATION, MIN, STATION))));
        assertEquals("POLYGON ((122.2802 43.6406, 122.1 43.5, 122.6 43.9, 122.2802 43.6406))",
                JTSUtil.createPolygonWKT(new ArrayList<>(Arrays.asList(STATION, MIN, MAX))));
    }
}
