/*
 * Stand-in for the AMap web search service the AMap search SDK talks to (input tips, keyword place
 * search, reverse geocoding, districts), which can't be had, and for the app backend's parcel lookup
 * by point (cloudQuery/queryByPoint.action). Places, districts and parcels live in memory, seeded from
 * stubs/backend/places.json (or -Dbackend.places); answers are computed from them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

    static final class Seed {
        List<Place> places = new ArrayList<>();
        List<District> districts = new ArrayList<>();
        List<Patch> patches = new ArrayList<>();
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
