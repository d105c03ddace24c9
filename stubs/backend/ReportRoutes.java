/*
 * Stand-in for the report (举报) endpoints of the app server: a user's violation reports with their
 * media records, the region of a point, and the media list of a report. Reports live in memory;
 * their media must already be in the storage stand-in (StorageRoutes). Earlier reports, already
 * handled by the back office (status 1 不属实 / 2 已核实), are seeded from stubs/backend/reports.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps reports in one map keyed by gallery id, loaded from the seed file in the constructor. A
 * missing or unreadable seed file fails construction with an UncheckedIOException. A new report
 * takes its id from the first posted media record that carries f_galleryid, or a random UUID when
 * that is absent, empty or already taken. It is numbered with today's date plus a four-digit
 * counter that starts at zero for each instance, so seeded numbers are not consulted. The add,
 * page, delete and media-list handlers are synchronized on the instance and filter by the
 * session's user. The media-list route captures whichever handler was already registered under
 * that path when register runs, and passes it the gallery ids that are not reports.
 */
final class ReportRoutes {
    private static final String SESSION_COOKIE = "JSESSIONID";

    static final class Report {
        String id, number, reporttime, shape, reporttype, type, reportuser, phone, reportlocation, xzqdm, reportclue;
        double area;
        int userId, reportstatus;
        List<JsonObject> medias = new ArrayList<>();
    }

    private static final class Seed {
        List<Report> reports = new ArrayList<>();
    }

    private final BackendServer server;
    private final Store store;
    private final StorageRoutes storage;
    private final Map<String, Report> reports = new LinkedHashMap<>();
    private int lastNumber;

    ReportRoutes(BackendServer server, Store store, StorageRoutes storage) {
        this.server = server;
        this.store = store;
        this.storage = storage;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/reports.json"), StandardCharsets.UTF_8)) {
            for (Report r : new Gson().fromJson(reader, Seed.class).reports) reports.put(r.id, r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("POST /report/addReport.action", this::addReport);
        routes.put("GET /report/getPageList.json", this::pageList);
        routes.put("GET /report/deleteById.do", this::delete);
        // one media list for all galleries: a report's here, others' (e.g. a patrol clue's) where they were registered
        BackendServer.Handler others = routes.get("GET /appMedia/getMediaList.action");
        routes.put("GET /appMedia/getMediaList.action",
                r -> others == null || reports.containsKey(r.param("galleryId")) ? mediaList(r) : others.handle(r));
        routes.put("GET /region/getVillageCode.action", this::villageCode);
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get(SESSION_COOKIE));
    }

    /** The report form; its id is the gallery id its media were taken under. */
    private synchronized JsonObject addReport(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        for (String field : new String[]{"reporttype", "type", "reportclue"}) {
            if (request.param(field).isEmpty()) return Routes.error("缺少参数：" + field);
        }
        JsonArray medias;
        try {
            JsonElement parsed = JsonParser.parseString(request.param("medias"));
            medias = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return Routes.error("媒体格式错误");
        }
        Report r = new Report();
        for (JsonElement m : medias) {
            JsonObject media = m.getAsJsonObject();
            String path = media.has("f_serverpath") ? media.get("f_serverpath").getAsString() : "";
            if (storage.object(path) == null) return Routes.error("媒体文件未上传：" + path);
            if (r.id == null && media.has("f_galleryid")) r.id = media.get("f_galleryid").getAsString();
            r.medias.add(media);
        }
        if (r.id == null || r.id.isEmpty() || reports.containsKey(r.id)) r.id = UUID.randomUUID().toString();
        r.userId = user.userId;
        r.number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++lastNumber);
        r.reporttime = request.param("reporttime");
        r.shape = request.param("wkt");
        r.area = parse(request.param("area"));
        r.reporttype = request.param("reporttype");
        r.type = request.param("type");
        r.reportuser = request.param("reportuser");
        r.phone = request.param("phone");
        r.reportlocation = request.param("reportlocation");
        r.xzqdm = request.param("xzqdm");
        r.reportclue = request.param("reportclue");
        reports.put(r.id, r);
        return Routes.ok();
    }

    /** filterParam "(Q_number_S_LK=k;QOR_reportlocation_S_LK=k);Q_reportstatus_S_EQ=n", sortParam SORT_reporttime_ASC|DESC. */
    private synchronized JsonObject pageList(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        String filter = request.param("filterParam");
        String key = match(filter, "Q_number_S_LK=([^;)]*)");
        String status = match(filter, "Q_reportstatus_S_EQ=(\\d+)");
        List<Report> found = new ArrayList<>();
        for (Report r : reports.values()) {
            if (r.userId != user.userId) continue;
            if (key != null && !key.isEmpty() && !r.number.contains(key) && !r.reportlocation.contains(key)) continue;
            if (status != null && r.reportstatus != Integer.parseInt(status)) continue;
            found.add(r);
        }
        String sort = request.param("sortParam");
        if (sort.startsWith("SORT_reporttime_")) {
            Comparator<Report> byTime = Comparator.comparingLong(r -> (long) parse(r.reporttime));
            found.sort(sort.endsWith("_DESC") ? byTime.reversed() : byTime);
        }
        int page = Math.max(1, (int) parse(request.param("page")));
        int rows = Math.max(1, (int) parse(request.param("rows")));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) {
            content.add(json(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("total", found.size());
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** Revokes one of the user's reports that is still being handled (status 0). */
    private synchronized JsonObject delete(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        Report r = reports.get(request.param("id"));
        if (r == null || r.userId != user.userId) return Routes.error("举报不存在");
        if (r.reportstatus != 0) return Routes.error("该举报已处理，不能撤销");
        reports.remove(r.id);
        return Routes.ok();
    }

    /** galleryId -> data: the report's media records. */
    private synchronized JsonObject mediaList(BackendServer.Request request) {
        Report r = reports.get(request.param("galleryId"));
        JsonArray list = new JsonArray();
        if (r != null) {
            for (JsonObject m : r.medias) list.add(plain(m));
        }
        JsonObject reply = Routes.ok();
        reply.add("data", list);
        return reply;
    }

    /** lon, lat -> data {region, regionTown, regionVillage}: the nearest county, town and village. */
    private JsonObject villageCode(BackendServer.Request request) {
        double lon = parse(request.param("lon")), lat = parse(request.param("lat"));
        JsonObject data = new JsonObject();
        data.add("region", nearest(3, lon, lat));
        data.add("regionTown", nearest(4, lon, lat));
        data.add("regionVillage", nearest(5, lon, lat));
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private JsonElement nearest(int level, double lon, double lat) {
        Store.Region best = null;
        double bestD = Double.MAX_VALUE;
        for (Store.Region region : store.regions()) {
            if (region.level != level) continue;
            double d = Math.hypot(region.centerX - lon, region.centerY - lat);
            if (d < bestD) {
                bestD = d;
                best = region;
            }
        }
        if (best == null || bestD > 1.0) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("code", best.code);
        o.addProperty("name", best.name);
        o.addProperty("level", best.level);
        return o;
    }

    private JsonObject json(Report r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("number", r.number);
        o.addProperty("reporttime", r.reporttime);
        o.addProperty("shape", r.shape);
        o.addProperty("area", r.area);
        o.addProperty("reporttype", r.reporttype);
        o.addProperty("type", r.type);
        o.addProperty("reportuser", r.reportuser);
        o.addProperty("phone", r.phone);
        o.addProperty("reportlocation", r.reportlocation);
        o.addProperty("xzqdm", r.xzqdm);
        o.addProperty("reportclue", r.reportclue);
        o.addProperty("reportstatus", r.reportstatus);
        for (JsonObject m : r.medias) {
            if (m.has("f_type") && m.get("f_type").getAsInt() == 1) {
                JsonObject media = plain(m);
                media.addProperty("serverpath", storage.signedUrl(server.url(), media.get("serverpath").getAsString()));
                o.add("media", media);
                break;
            }
        }
        return o;
    }

    /** A media record as the app posts it (f_ names) in the names it reads back. */
    static JsonObject plain(JsonObject m) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            o.add(e.getKey().startsWith("f_") ? e.getKey().substring(2) : e.getKey(), e.getValue());
        }
        return o;
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
