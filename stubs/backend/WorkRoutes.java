/*
 * Stand-in for the land-use (办事 / 选址复核查询) endpoints of the app server: a user's site-check
 * requests, the result PDF the server generates for each, the formal application that follows (its
 * media must already be in the storage stand-in, StorageRoutes), revoking it, and the module's own
 * demo login (security/loginMobile.action). A new request is "generating" (status 0) for
 * backend.workGenerateMillis (default 2000 ms), then its PDF exists and it is ready to apply for
 * (status 1). Earlier requests and the demo user are seeded from stubs/backend/work.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves a user's site-check requests from an in-memory map keyed by request id. The handlers that
 * read or change requests are synchronized on this object, and those that need the caller find it
 * from the JSESSIONID cookie through Store. A request moves from status 0 to 1 lazily, inside
 * status(). That method is called by sum, by pageList (through json), by apply and by pdf, and it
 * also builds the result PDF the first time one is needed. apply turns a ready request into 2 once
 * each media path exists in StorageRoutes, and revoke turns 2 into 4. register sends galleries
 * that are not application ids only to a getMediaList handler already registered when it runs.
 */
final class WorkRoutes {
    /** The fields of a formal application (apply.action), kept as posted. */
    private static final String[] FORM = {"applyUser", "phone", "startTime", "endTime", "landUse", "jflx", "xmjb",
            "landUsearea", "xmmc", "fwztmj", "ybdfsmj", "sfyhdz", "fwwzcd", "cbdmj", "lyzk", "bz"};
    /** Request types that can be asked for: 3 (我有复垦意愿) is not online. */
    private static final List<Integer> TYPES = java.util.Arrays.asList(0, 1, 2, 4, 5);

    static final class Apply {
        String id, requestid, busiNumber, shape, landLocation, xzqdm, feedback;
        int userId, busiType, status;
        long createTime, applyTime, updatetime, readyAt;
        Map<String, String> form = new HashMap<>();
        List<JsonObject> medias = new ArrayList<>();
        transient byte[] pdf;
    }

    private static final class Seed {
        List<Store.User> users = new ArrayList<>();
        List<Apply> applies = new ArrayList<>();
    }

    private final Store store;
    private final StorageRoutes storage;
    private final Map<String, Apply> applies = new LinkedHashMap<>();
    private final long generateMillis = Long.getLong("backend.workGenerateMillis", 2000L);
    private int lastNumber;

    WorkRoutes(Store store, StorageRoutes storage) {
        this.store = store;
        this.storage = storage;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/work.json"), StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            for (Store.User u : seed.users) {
                if (store.userByName(u.username) == null) store.addUser(u);
            }
            for (Apply a : seed.applies) applies.put(a.id, a);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        routes.put("POST /security/loginMobile.action", this::login);
        routes.put("GET /landuseapply/addLandUseApply.action", this::add);
        routes.put("GET /landuseapply/getSum", this::sum);
        routes.put("GET /landuseapply/getPageList.json", this::pageList);
        routes.put("POST /landuseapply/apply.action", this::apply);
        routes.put("GET /landuseapply/revoke.do", this::revoke);
        // one media list for all galleries: an application's here, the others where they were registered
        BackendServer.Handler others = routes.get("GET /appMedia/getMediaList.action");
        routes.put("GET /appMedia/getMediaList.action",
                r -> others == null || applies.containsKey(r.param("galleryId")) ? mediaList(r) : others.handle(r));
        files.put("/gbcloud/pdfAnalyze.action", this::pdf);
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get("JSESSIONID"));
    }

    /** username, password (MD5) -> status "OK" and a session. */
    private JsonObject login(BackendServer.Request request) {
        Store.User user = store.userByName(request.param("username"));
        if (user == null || !user.password.equalsIgnoreCase(request.param("password"))) {
            return Routes.error("用户名或密码错误");
        }
        if (!"active".equals(user.state)) return Routes.error("账号未启用");
        request.setCookies.add("JSESSIONID=" + store.openSession(user) + "; Path=/; HttpOnly");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("userId", user.userId);
        reply.addProperty("rname", user.rname);
        return reply;
    }

    /** wkt, type -> a new request, generating its result. */
    private synchronized JsonObject add(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        int type = (int) parse(request.param("type"), -1);
        if (!TYPES.contains(type)) return Routes.error("不支持的业务类型：" + request.param("type"));
        Geometry shape;
        try {
            shape = new WKTReader().read(request.param("wkt"));
        } catch (ParseException | IllegalArgumentException e) {
            return Routes.error("图形格式错误");
        }
        if (shape.getArea() <= 0 || !shape.isValid()) return Routes.error("图形无效");
        Apply a = new Apply();
        a.id = UUID.randomUUID().toString();
        a.requestid = UUID.randomUUID().toString().replace("-", "");
        a.userId = user.userId;
        a.busiType = type;
        a.shape = request.param("wkt");
        a.createTime = System.currentTimeMillis();
        a.readyAt = a.createTime + generateMillis;
        a.busiNumber = new SimpleDateFormat("yyyyMMdd").format(new Date(a.createTime)) + String.format("%04d", ++lastNumber);
        Store.Region village = village(shape.getCentroid().getX(), shape.getCentroid().getY());
        a.xzqdm = village == null ? "" : village.code;
        a.landLocation = location(village);
        applies.put(a.id, a);
        return Routes.ok();
    }

    /** -> data.unsubmitted: the user's requests not yet applied for (generating or generated). */
    private synchronized JsonObject sum(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        int n = 0;
        for (Apply a : applies.values()) {
            if (a.userId == user.userId && status(a) <= 1) n++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("unsubmitted", n);
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * filterParam: terms "Q_<field>_S_<EQ|LE|LK>=v" joined by ";" (a QOR_ term is or-ed with what
     * comes before it), sortParam SORT_<time field>_ASC|DESC, page (from 1), rows -> rows[].
     */
    private synchronized JsonObject pageList(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        List<Apply> found = new ArrayList<>();
        for (Apply a : applies.values()) {
            if (a.userId == user.userId && matches(json(a), request.param("filterParam"))) found.add(a);
        }
        Matcher sort = Pattern.compile("SORT_(\\w+)_(ASC|DESC)").matcher(request.param("sortParam"));
        Comparator<Apply> order = Comparator.comparingLong(a -> -a.createTime);
        if (sort.matches()) {
            String field = sort.group(1);
            Comparator<Apply> byTime = Comparator.comparingLong(a -> {
                JsonElement time = json(a).get(field);
                return time == null || time.isJsonNull() ? 0L : (long) parse(time.getAsString(), 0);
            });
            order = "DESC".equals(sort.group(2)) ? byTime.reversed() : byTime;
        }
        found.sort(order);
        int page = Math.max(1, (int) parse(request.param("page"), 1));
        int rows = Math.max(1, (int) parse(request.param("rows"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) list.add(json(found.get(i)));
        JsonObject reply = Routes.ok();
        reply.add("rows", list);
        reply.addProperty("total", found.size());
        return reply;
    }

    private static boolean matches(JsonObject row, String filter) {
        boolean result = true;
        for (String term : filter.split(";")) {
            Matcher m = Pattern.compile("(Q|QOR)_(\\w+?)_S_(EQ|LE|LK)=(.*)").matcher(term.trim());
            if (!m.matches()) continue;
            JsonElement v = row.get(m.group(2));
            String value = v == null || v.isJsonNull() ? "" : v.getAsString();
            boolean hit;
            if ("LK".equals(m.group(3))) hit = value.contains(m.group(4));
            else if ("LE".equals(m.group(3))) hit = parse(value, 0) <= parse(m.group(4), 0);
            else hit = value.equals(m.group(4));
            result = "QOR".equals(m.group(1)) ? result || hit : result && hit;
        }
        return result;
    }

    /** The formal application of a generated request: the form, and at least 3 uploaded media. */
    private synchronized JsonObject apply(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        Apply a = applies.get(request.param("id"));
        if (a == null || a.userId != user.userId) return Routes.error("业务不存在");
        if (status(a) != 1) return Routes.error("该业务当前不能申请");
        if (request.param("applyUser").isEmpty() || request.param("phone").isEmpty()) return Routes.error("请填写申请人和联系方式");
        JsonArray medias;
        try {
            JsonElement parsed = JsonParser.parseString(request.param("medias"));
            medias = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return Routes.error("媒体格式错误");
        }
        if (medias.size() < 3) return Routes.error("实地照片或视频不能少于3张");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement m : medias) {
            JsonObject media = m.getAsJsonObject();
            String path = media.has("f_serverpath") ? media.get("f_serverpath").getAsString() : "";
            if (storage.object(path) == null) return Routes.error("媒体文件未上传：" + path);
            kept.add(media);
        }
        for (String field : FORM) a.form.put(field, request.param(field));
        a.medias = kept;
        a.status = 2;
        a.applyTime = System.currentTimeMillis();
        a.updatetime = a.applyTime;
        return Routes.ok();
    }

    /** A pending (status 2) application goes back to revoked (status 4). */
    private synchronized JsonObject revoke(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return Routes.error("未登录或登录已过期");
        Apply a = applies.get(request.param("id"));
        if (a == null || a.userId != user.userId) return Routes.error("业务不存在");
        if (a.status != 2) return Routes.error("该业务当前不能撤销");
        a.status = 4;
        a.updatetime = System.currentTimeMillis();
        return Routes.ok();
    }

    /** galleryId -> data: the application's media records (in the names the app reads). */
    private synchronized JsonObject mediaList(BackendServer.Request request) {
        Apply a = applies.get(request.param("galleryId"));
        JsonArray list = new JsonArray();
        if (a != null) {
            for (JsonObject m : a.medias) list.add(ReportRoutes.plain(m));
        }
        JsonObject reply = Routes.ok();
        reply.add("data", list);
        return reply;
    }

    /** requestId, type -> the generated result PDF (404 while generating or when unknown). */
    private synchronized byte[] pdf(BackendServer.Request request) {
        for (Apply a : applies.values()) {
            if (a.requestid.equals(request.param("requestId")) && String.valueOf(a.busiType).equals(request.param("type"))) {
                return status(a) == 0 ? null : a.pdf;
            }
        }
        return null;
    }

    /** The request's status; a generating one whose time has come gets its PDF and is ready. */
    private int status(Apply a) {
        if (a.status == 0 && System.currentTimeMillis() >= a.readyAt) {
            a.status = 1;
        }
        if (a.status != 0 && a.pdf == null) a.pdf = resultPdf(a);
        return a.status;
    }

    private JsonObject json(Apply a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("requestid", a.requestid);
        o.addProperty("busiNumber", a.busiNumber);
        o.addProperty("landLocation", a.landLocation);
        o.addProperty("createTime", String.valueOf(a.createTime));
        o.addProperty("applyTime", a.applyTime == 0 ? null : String.valueOf(a.applyTime));
        o.addProperty("updatetime", a.updatetime == 0 ? null : String.valueOf(a.updatetime));
        o.addProperty("busiType", a.busiType);
        o.addProperty("status", status(a));
        o.addProperty("shape", a.shape);
        o.addProperty("xzqdm", a.xzqdm);
        o.addProperty("feedback", a.feedback);
        for (String field : FORM) {
            String v = a.form.get(field);
            o.add(field, v == null || v.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(v));
        }
        return o;
    }

    /** The village nearest to a point, within a degree. */
    private Store.Region village(double lon, double lat) {
        Store.Region best = null;
        for (Store.Region r : store.regions()) {
            if (r.level == 5 && Math.hypot(r.centerX - lon, r.centerY - lat) < 1
                    && (best == null || Math.hypot(r.centerX - lon, r.centerY - lat) < Math.hypot(best.centerX - lon, best.centerY - lat))) {
                best = r;
            }
        }
        return best;
    }

    /** County, town and village names of a village, e.g. 科尔沁区科尔沁街道西顺社区. */
    private String location(Store.Region village) {
        StringBuilder name = new StringBuilder();
        for (Store.Region r = village; r != null && r.level >= 3; ) {
            name.insert(0, r.name);
            Store.Region parent = null;
            for (Store.Region p : store.regions()) {
                if (p.code.equals(r.pcode)) parent = p;
            }
            r = parent;
        }
        return name.toString();
    }

    /** A one-page PDF of the result: number, type and area of the drawn plot (in mu). */
    private static byte[] resultPdf(Apply a) {
        double mu;
        try {
            mu = squareMetres(new WKTReader().read(a.shape)) / 666.67;
        } catch (ParseException e) {
            mu = 0;
        }
        String text = "BT /F1 16 Tf 72 760 Td (Site check result) Tj 0 -28 Td /F1 12 Tf (Business number: " + a.busiNumber
                + ") Tj 0 -20 Td (Business type: " + a.busiType + ") Tj 0 -20 Td (Area: " + String.format("%.2f", mu)
                + " mu) Tj 0 -20 Td (Region code: " + a.xzqdm + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Area of a lon/lat geometry in square metres (local equirectangular projection). */
    private static double squareMetres(Geometry g) {
        double lat0 = Math.toRadians(g.getCentroid().getY());
        Geometry projected = (Geometry) g.clone();
        for (Coordinate c : projected.getCoordinates()) {
            c.x = Math.toRadians(c.x) * 6371008.8 * Math.cos(lat0);
            c.y = Math.toRadians(c.y) * 6371008.8;
        }
        projected.geometryChanged();
        return projected.getArea();
    }

    private static double parse(String s, double otherwise) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }
}
