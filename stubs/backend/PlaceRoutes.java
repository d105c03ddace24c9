/*
 * Stand-in for the AMap web search service the AMap search SDK talks to (input tips, keyword place
 * search, reverse geocoding, districts), which can't be had, and for the app backend's parcel lookup
 * by point (cloudQuery/queryByPoint.action); also for the three place search services of the Tianditu
 * library's PoiSearch (Tianditu's search, an IME place service, the third service's RECT search) and of
 * its SearchRequest (Tianditu's transit service, the other bus service), which can't be had either. Places,
 * districts, parcels and bus lines live in memory, seeded from stubs/backend/places.json (or
 * -Dbackend.places); answers are computed from them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class PlaceRoutes {

    static final class Place {
        String id, name, address, district, adcode, citycode, typecode, location;

        double lon() {
            return Double.parseDouble(location.split(",")[0]);
        }

        double lat() {
            return Double.parseDouble(location.split(",")[1]);
        }
    }

    static final class District {
        String name, adcode, citycode, polyline;
    }

    static final class Patch {
        String tbbh, wkt;
    }

    /** A bus line of a city; its stations in order, each with a name and a location. */
    static final class Line {
        String uuid, name, city;
        List<Place> stations = new ArrayList<>();
    }

    static final class Seed {
        List<Place> places = new ArrayList<>();
        List<District> districts = new ArrayList<>();
        List<Patch> patches = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
    }

    private final Seed seed;

    PlaceRoutes() throws IOException {
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.places", "stubs/backend/places.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("GET /v3/assistant/inputtips", this::inputTips);
        routes.put("GET /v3/place/text", this::placeText);
        routes.put("GET /v3/place/detail", this::placeDetail);
        routes.put("GET /v3/geocode/regeo", this::regeo);
        routes.put("GET /v3/config/district", this::district);
        routes.put("GET /cloudQuery/queryByPoint.action", this::queryByPoint);
        routes.put("GET /search", this::search);
        // The IME place service here has root path "ime" and service name "poi" (PoiSearch.setImeIpPort).
        routes.put("GET /ime/rest/poi/place/search", this::imeSearch);
        routes.put("GET /transit", this::transit);
        routes.put("GET /bus/getBusBigCity.json", this::busBigCity);
    }

    /** Places holding the keyword inside the box {minLon, minLat, maxLon, maxLat}. */
    private List<Place> inBox(String keyword, double[] box) {
        List<Place> found = new ArrayList<>();
        for (Place p : match(keyword, "")) {
            if (p.lon() >= box[0] && p.lat() >= box[1] && p.lon() <= box[2] && p.lat() <= box[3]) found.add(p);
        }
        return found;
    }

    /** The numbers in a text such as "122.1,43.5,122.6,43.9" or "RECT(122.1 43.5,122.6 43.9)". */
    private static double[] numbers(String text) {
        return Arrays.stream(text.replaceAll("[^0-9.\\-]+", " ").trim().split(" ")).mapToDouble(Double::parseDouble).toArray();
    }

    /** Tianditu's search (its request is in postStr) and, on the same path, the third service's. */
    private JsonObject search(BackendServer.Request request) {
        return request.params.containsKey("postStr")
                ? tianditu(JsonParser.parseString(request.param("postStr")).getAsJsonObject()) : rectSearch(request);
    }

    /** The third service: keyword, area "RECT(minLon minLat,maxLon maxLat)"; a search without a keyword is refused. */
    private JsonObject rectSearch(BackendServer.Request request) {
        JsonObject o = new JsonObject();
        if (request.param("keyword").trim().isEmpty()) {
            o.addProperty("status", 1);
            o.addProperty("message", "关键字不能为空");
            return o;
        }
        JsonArray poi = new JsonArray();
        for (Place p : inBox(request.param("keyword"), numbers(request.param("area")))) {
            JsonObject t = new JsonObject();
            t.addProperty("id", p.id);
            t.addProperty("name", p.name);
            t.addProperty("address", p.address);
            JsonObject geo = new JsonObject();
            geo.addProperty("value", "POINT(" + p.lon() + " " + p.lat() + ")");
            t.add("geo", geo);
            poi.add(t);
        }
        JsonObject pois = new JsonObject();
        pois.add("poi", poi);
        o.addProperty("status", 0);
        o.addProperty("total", poi.size());
        o.add("pois", pois);
        return o;
    }

    /**
     * Tianditu: keyWord, mapBound "minLon,minLat,maxLon,maxLat", start (the offset of the first place) and count;
     * queryType 3 finds the places within queryRadius metres of pointLonlat instead of the bound.
     */
    private JsonObject tianditu(JsonObject post) {
        String keyword = post.get("keyWord").getAsString();
        List<Place> found;
        if ("3".equals(post.get("queryType").getAsString())) {
            double[] at = numbers(post.get("pointLonlat").getAsString());
            found = new ArrayList<>();
            for (Place p : match(keyword, "")) {
                if (PatrolRoutes.meters(at, new double[]{p.lon(), p.lat()}) <= post.get("queryRadius").getAsDouble()) found.add(p);
            }
        } else {
            found = inBox(keyword, numbers(post.get("mapBound").getAsString()));
        }
        JsonArray pois = new JsonArray();
        int start = Math.min(found.size(), post.has("start") ? post.get("start").getAsInt() : 0);
        for (Place p : found.subList(start, Math.min(found.size(), start + post.get("count").getAsInt()))) {
            JsonObject t = new JsonObject();
            t.addProperty("hotPointID", p.id);
            t.addProperty("name", p.name);
            t.addProperty("address", p.address);
            t.addProperty("lonlat", p.lon() + " " + p.lat());
            pois.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultType", 1);
        o.addProperty("count", found.size());
        o.add("pois", pois);
        return o;
    }

    /** The IME place search: q, page_num (from 0), page_size, bounds "minLat,minLon,maxLat,maxLon". */
    private JsonObject imeSearch(BackendServer.Request request) {
        double[] b = numbers(request.param("bounds"));
        List<Place> found = inBox(request.param("q"), new double[]{b[1], b[0], b[3], b[2]});
        JsonArray results = new JsonArray();
        int size = parse(request.param("page_size"), 10), start = Math.min(found.size(), parse(request.param("page_num"), 0) * size);
        for (Place p : found.subList(start, Math.min(found.size(), start + size))) {
            JsonObject t = new JsonObject();
            t.addProperty("oid", p.id);
            t.addProperty("name", p.name);
            t.addProperty("address", p.address);
            JsonObject location = new JsonObject();
            location.addProperty("lat", p.lat());
            location.addProperty("lon", p.lon());
            t.add("location", location);
            results.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        o.addProperty("total", found.size());
        o.add("results", results);
        return o;
    }

    /**
     * Tianditu's transit service (SearchRequest's service type 0), its request in postStr: type=query is its
     * place search; type=busline gives the line of a uuid, or the lines from startposition to endposition.
     */
    private JsonObject transit(BackendServer.Request request) {
        JsonObject post = JsonParser.parseString(request.param("postStr")).getAsJsonObject();
        if ("query".equals(request.param("type"))) return tianditu(post);
        JsonArray lines = new JsonArray();
        if (post.has("uuid")) {
            for (Line line : seed.lines) if (line.uuid.equals(post.get("uuid").getAsString())) lines.add(json(line, line.stations));
        } else {
            lines = lines(null, numbers(post.get("startposition").getAsString()), numbers(post.get("endposition").getAsString()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 0);
        o.addProperty("count", lines.size());
        o.add("lines", lines);
        return o;
    }

    /** The other bus service: the lines of the city from orig to dest ("lon,lat"). */
    private JsonObject busBigCity(BackendServer.Request request) {
        JsonArray lines = lines(request.param("city"), numbers(request.param("orig")), numbers(request.param("dest")));
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("total", lines.size());
        o.add("lines", lines);
        return o;
    }

    /**
     * The lines (of the city, or all when it is null) that serve both points in that order: each with the station
     * where one boards (nearest the start), where one alights (nearest the end) and the stations from one to the other.
     */
    private JsonArray lines(String city, double[] from, double[] to) {
        JsonArray found = new JsonArray();
        for (Line line : seed.lines) {
            int board = nearest(line, from), alight = nearest(line, to);
            if ((city != null && !city.equals(line.city)) || board < 0 || board >= alight) continue;
            JsonObject t = json(line, line.stations.subList(board, alight + 1));
            t.addProperty("board", line.stations.get(board).name);
            t.addProperty("alight", line.stations.get(alight).name);
            found.add(t);
        }
        return found;
    }

    /** The index of the line's station nearest the point, or -1 when none is within a walk of a kilometre. */
    private static int nearest(Line line, double[] at) {
        int best = -1;
        double least = 1000;
        for (int i = 0; i < line.stations.size(); i++) {
            Place s = line.stations.get(i);
            double d = PatrolRoutes.meters(at, new double[]{s.lon(), s.lat()});
            if (d <= least) {
                least = d;
                best = i;
            }
        }
        return best;
    }

    /** A bus line with the given stations, each as its name and "lon,lat". */
    private static JsonObject json(Line line, List<Place> stations) {
        JsonArray list = new JsonArray();
        for (Place s : stations) {
            JsonObject t = new JsonObject();
            t.addProperty("name", s.name);
            t.addProperty("lonlat", s.location);
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", line.uuid);
        o.addProperty("lineName", line.name);
        o.add("stations", list);
        return o;
    }

    /** Places whose name or address holds the keywords; those of the given city (code or adcode) first. */
    private List<Place> match(String keywords, String city) {
        List<Place> inCity = new ArrayList<>();
        List<Place> others = new ArrayList<>();
        String key = keywords.trim();
        if (key.isEmpty()) return inCity;
        for (Place p : seed.places) {
            if (!p.name.contains(key) && !p.address.contains(key)) continue;
            boolean local = !city.isEmpty() && (city.equals(p.citycode) || city.equals(p.adcode));
            (local ? inCity : others).add(p);
        }
        inCity.addAll(others);
        return inCity;
    }

    /** A place as the service's tips and pois carry it. */
    private static JsonObject json(Place p) {
        JsonObject t = new JsonObject();
        t.addProperty("id", p.id);
        t.addProperty("name", p.name);
        t.addProperty("district", p.district);
        t.addProperty("adcode", p.adcode);
        t.addProperty("citycode", p.citycode);
        t.addProperty("location", p.location);
        t.addProperty("address", p.address);
        t.addProperty("typecode", p.typecode);
        return t;
    }

    private static JsonObject amapOk() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    private JsonObject inputTips(BackendServer.Request request) {
        List<Place> found = match(request.param("keywords"), request.param("city"));
        JsonArray tips = new JsonArray();
        for (Place p : found) tips.add(json(p));
        JsonObject o = amapOk();
        o.addProperty("count", String.valueOf(tips.size()));
        o.add("tips", tips);
        return o;
    }

    private JsonObject placeText(BackendServer.Request request) {
        List<Place> found = match(request.param("keywords"), request.param("city"));
        int size = parse(request.param("offset"), 20);
        int page = Math.max(1, parse(request.param("page"), 1));
        return pois(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)), found.size());
    }

    private JsonObject placeDetail(BackendServer.Request request) {
        List<Place> found = new ArrayList<>();
        for (Place p : seed.places) if (p.id.equals(request.param("id"))) found.add(p);
        return pois(found, found.size());
    }

    private static JsonObject pois(List<Place> page, int count) {
        JsonArray pois = new JsonArray();
        for (Place p : page) pois.add(json(p));
        JsonObject o = amapOk();
        o.addProperty("count", String.valueOf(count));
        o.add("pois", pois);
        return o;
    }

    /** The nearest place's city and area codes stand for the address at the point. */
    private JsonObject regeo(BackendServer.Request request) {
        String[] at = request.param("location").split(",");
        if (at.length != 2) return error("INVALID_PARAMS");
        double lon = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place p : seed.places) {
            double d = Math.hypot(p.lon() - lon, p.lat() - lat);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        JsonObject component = new JsonObject();
        component.addProperty("citycode", nearest == null ? "" : nearest.citycode);
        component.addProperty("adcode", nearest == null ? "" : nearest.adcode);
        JsonObject regeocode = new JsonObject();
        regeocode.addProperty("formatted_address", nearest == null ? "" : nearest.district + nearest.address);
        regeocode.add("addressComponent", component);
        JsonObject o = amapOk();
        o.add("regeocode", regeocode);
        return o;
    }

    private JsonObject district(BackendServer.Request request) {
        String key = request.param("keywords");
        JsonArray list = new JsonArray();
        for (District d : seed.districts) {
            if (!d.name.contains(key) && !d.adcode.equals(key)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("name", d.name);
            t.addProperty("adcode", d.adcode);
            t.addProperty("citycode", d.citycode);
            if ("all".equals(request.param("extensions"))) t.addProperty("polyline", d.polyline);
            list.add(t);
        }
        JsonObject o = amapOk();
        o.add("districts", list);
        return o;
    }

    /** The parcel that holds the point, with a simplified outline for drawing; data is empty when none does. */
    private JsonObject queryByPoint(BackendServer.Request request) {
        double lat = parseDouble(request.param("lat")), lon = parseDouble(request.param("lon"));
        JsonObject data = new JsonObject();
        Geometry point = new GeometryFactory().createPoint(new Coordinate(lon, lat));
        for (Patch patch : seed.patches) {
            try {
                Geometry shape = new WKTReader().read(patch.wkt);
                if (!shape.contains(point)) continue;
                data.addProperty("tbbh", patch.tbbh);
                data.addProperty("wkt", patch.wkt);
                data.addProperty("wktSimplify", DouglasPeuckerSimplifier.simplify(shape, 0.0002).toText());
                break;
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject o = Routes.ok();
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("info", info);
        return o;
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
