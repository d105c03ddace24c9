/*
 * Stand-in for the cloud query service of the app's backend, which can't be had, in both modes the
 * app has: user-service (relative paths under the app server, session cookie) and appkey (node list
 * by appkey, /cloudQuery/v3/...). A query is one record per tag of the submitted shape; the server
 * works it out from the shape and its own land-class patches (stubs/backend/cloud.json, or
 * -Dbackend.cloud): each patch is intersected with the shape (JTS), and the result is a SQLite
 * database with a table per query item (land class, code, area in mu) and its picture, which the
 * app downloads. Analysis records (analyzeType 1) give a PDF summary instead.
 * Also the map services' coordinate conversion that navigation to a parcel asks before it opens
 * the map app (AMap convert: GPS to GCJ-02; Baidu geoconv: to BD-09), which can't be had either.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class CloudRoutes {

    static final class Patch {
        String dlbm, dlmc, dlbm2020, dlmc2020, wkt;
        transient Geometry geometry;
    }

    static final class Seed {
        String appkey;
        JsonObject node;
        List<String> farmland;
        JsonArray query, analyse;
        List<Patch> patches;
    }

    /** One cloud query record: one tag of one submitted shape. */
    static final class Record {
        String id, requestId, tag, nodeId, num, param, wkt, owner;
        int analyzeType;
        long querytime;
        boolean deleted;
        volatile boolean done;
        volatile byte[] result;
    }

    private final BackendServer server;
    private final Store store;
    private final Seed seed;
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cloud-query");
        t.setDaemon(true);
        return t;
    });

    CloudRoutes(BackendServer server, Store store) throws IOException {
        this.server = server;
        this.store = store;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.cloud", "stubs/backend/cloud.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        WKTReader wktReader = new WKTReader();
        for (Patch p : seed.patches) {
            try {
                p.geometry = wktReader.read(p.wkt);
            } catch (ParseException e) {
                throw new IOException(e);
            }
        }
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        // user-service mode
        routes.put("GET /cloudQuery/queryMyCloudItem.json", this::myItems);
        routes.put("POST /cloudQuery/addOne.action", this::addOne);
        routes.put("POST /cloudQuery/queryById.action", this::queryById);
        routes.put("GET /cloudQuery/getCloudQueryDbUrl.action", this::dbUrl);
        routes.put("GET /cloudQuery/listByUser.action", this::listByUser);
        routes.put("POST /cloudQuery/deleteByRequestId.action", this::deleteByRequestId);
        routes.put("POST /cloudQuery/getCloudQuerysByRequestId.action", this::byRequestId);
        // appkey mode
        routes.put("GET /cloudQuery/node/listByAppkey", this::nodesByAppkey);
        routes.put("GET /cloudQuery/app/getCloudQueryItemByAppKey", this::itemsByAppkey);
        routes.put("POST /cloudQuery/v3/add", this::addV3);
        routes.put("GET /cloudQuery/v3/getRecordById", this::recordById);
        routes.put("GET /cloudQuery/v3/getRecordByRequestId", this::byRequestId);
        files.put("/cloud/result/", this::resultFile);
        routes.put("GET /v3/assistant/coordinate/convert", this::amapConvert);
        routes.put("GET /geoconv/v1/", this::baiduConvert);
        files.put("/export/pdfAnalyze.action", this::analysePdf);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = Routes.ok();
        o.addProperty("status", "OK");
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("data", data);
        return o;
    }

    /** The records' owner: the session's user, or the appkey caller. */
    private String owner(BackendServer.Request request) {
        Store.User user = store.sessionUser(request.cookies.get("JSESSIONID"));
        return user == null ? "appkey" : String.valueOf(user.userId);
    }

    private JsonObject node(JsonArray items) {
        JsonObject node = seed.node.deepCopy();
        node.add("items", items);
        return node;
    }

    /** -> data: the nodes with their query items (analyzeType 0) or analysis items (1). */
    private JsonObject myItems(BackendServer.Request request) {
        if (store.sessionUser(request.cookies.get("JSESSIONID")) == null) {
            return Routes.error("未登录或登录已过期");
        }
        JsonArray nodes = new JsonArray();
        nodes.add(node("1".equals(request.param("analyzeType")) ? seed.analyse : seed.query));
        return ok(nodes);
    }

    private JsonObject nodesByAppkey(BackendServer.Request request) {
        if (!seed.appkey.equals(request.param("appkey"))) {
            JsonObject o = Routes.error("appkey无效");
            o.addProperty("code", 403);
            return o;
        }
        JsonArray nodes = new JsonArray();
        nodes.add(seed.node.deepCopy());
        return ok(nodes);
    }

    private JsonObject itemsByAppkey(BackendServer.Request request) {
        if (!seed.appkey.equals(request.param("appkey"))) {
            return Routes.error("appkey无效");
        }
        if (!seed.node.get("id").getAsString().equals(request.param("nodeid"))) {
            return Routes.error("节点不存在");
        }
        return ok(seed.query.deepCopy());
    }

    private JsonObject addOne(BackendServer.Request request) {
        return add(request, request.param("cloudTag"), request.param("num"), "1".equals(request.param("analyzeType")) ? 1 : 0);
    }

    /** The appkey mode's add: always a query (its fixed analyzeType field is not the analysis flag). */
    private JsonObject addV3(BackendServer.Request request) {
        return add(request, request.param("tag"), request.param("num"), 0);
    }

    /** Stores the record of one tag of a shape and starts working it out; -> data: {id, name}. */
    private JsonObject add(BackendServer.Request request, String tag, String num, int analyzeType) {
        JsonObject param;
        Geometry shape;
        try {
            param = JsonParser.parseString(request.param("param")).getAsJsonObject();
            shape = new WKTReader().read(param.get("range").getAsString());
        } catch (RuntimeException | ParseException e) {
            return Routes.error("查询范围无效");
        }
        if (!shape.isValid() || shape.getArea() <= 0) {
            return Routes.error("查询范围无效");
        }
        if (items(tag, analyzeType).isEmpty()) {
            return Routes.error("无此查询项：" + tag);
        }
        Record r = new Record();
        r.id = param.has("id") && !param.get("id").getAsString().isEmpty()
                ? param.get("id").getAsString() : UUID.randomUUID().toString();
        r.requestId = request.param("requestId");
        r.tag = tag;
        r.nodeId = seed.node.get("id").getAsString();
        r.num = num;
        r.param = param.toString();
        r.wkt = param.get("range").getAsString();
        r.owner = owner(request);
        r.analyzeType = analyzeType;
        r.querytime = System.currentTimeMillis();
        synchronized (records) {
            records.put(r.id, r);
        }
        if (analyzeType == 1) {
            work(r, shape);
        } else {
            worker.execute(() -> work(r, shape));
        }
        JsonObject back = new JsonObject();
        back.addProperty("id", r.id);
        back.addProperty("name", num + "-" + tag);
        return ok(back);
    }

    private List<JsonObject> items(String tag, int analyzeType) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : analyzeType == 1 ? seed.analyse : seed.query) {
            if (e.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private void work(Record r, Geometry shape) {
        try {
            r.result = r.analyzeType == 1 ? analysisPdf(r, shape) : resultDb(r, shape);
        } catch (Exception e) {
            r.result = null;
        }
        r.done = true;
    }

    /** One row of a land-class result: the patch's class (now or in a past year) and area in mu. */
    private static final class Hit {
        String dlbm, dlmc;
        double mu;
        Geometry part;
    }

    private List<Hit> hits(Geometry shape, boolean in2020, boolean farmlandOnly) {
        List<Hit> hits = new ArrayList<>();
        double lat = shape.getCentroid().getY();
        // square degrees -> square metres at this latitude, then mu (666.67 m2)
        double m2PerDeg2 = 111320 * Math.cos(Math.toRadians(lat)) * 110574;
        for (Patch p : seed.patches) {
            if (!p.geometry.intersects(shape)) continue;
            Hit h = new Hit();
            h.dlbm = in2020 ? p.dlbm2020 : p.dlbm;
            h.dlmc = in2020 ? p.dlmc2020 : p.dlmc;
            if (farmlandOnly && !seed.farmland.contains(h.dlbm)) continue;
            h.part = p.geometry.intersection(shape);
            h.mu = Math.round(h.part.getArea() * m2PerDeg2 / 666.67 * 100) / 100.0;
            if (h.mu > 0) hits.add(h);
        }
        return hits;
    }

    private byte[] resultDb(Record r, Geometry shape) throws Exception {
        Path file = Files.createTempFile("cloud", ".db");
        try {
            Driver driver = (Driver) Class.forName("org.sqlite.JDBC").getDeclaredConstructor().newInstance();
            try (Connection c = driver.connect("jdbc:sqlite:" + file, new Properties())) {
                for (JsonObject item : items(r.tag, 0)) {
                    JsonObject content = item.getAsJsonObject("tableContentApp");
                    String table = content.getAsJsonObject("vectorTable").get("name").getAsString();
                    String image = content.getAsJsonObject("imageTable").get("name").getAsString();
                    String time = item.get("time").getAsString();
                    String date = time.isEmpty() ? "" : new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Long.parseLong(time));
                    boolean in2020 = date.startsWith("2020");
                    List<Hit> hits = hits(shape, in2020, "gd".equals(table));
                    try (Statement s = c.createStatement()) {
                        s.execute("create table if not exists " + table + "(dlbm TEXT, dlmc TEXT, mj REAL, date TEXT)");
                        s.execute("create table if not exists " + image + "(layer_pic BLOB, image_wkt TEXT, image_type INTEGER, date TEXT)");
                    }
                    try (PreparedStatement ps = c.prepareStatement("insert into " + table + " values(?,?,?,?)")) {
                        for (Hit h : hits) {
                            ps.setString(1, h.dlbm);
                            ps.setString(2, h.dlmc);
                            ps.setDouble(3, h.mu);
                            ps.setString(4, date);
                            ps.executeUpdate();
                        }
                    }
                    try (PreparedStatement ps = c.prepareStatement("insert into " + image + " values(?,?,?,?)")) {
                        // image_type 0: the shape over the patches; 1: the thematic map of land classes
                        for (int type = 0; type < 2; type++) {
                            ps.setBytes(1, picture(shape, hits, type == 1));
                            ps.setString(2, shape.getEnvelope().toText());
                            ps.setInt(3, type);
                            ps.setString(4, date);
                            ps.executeUpdate();
                        }
                    }
                }
            }
            return Files.readAllBytes(file);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** A 256 px picture of the shape's envelope: land classes coloured by code, the shape outlined. */
    private static byte[] picture(Geometry shape, List<Hit> hits, boolean thematic) throws IOException {
        int size = 256;
        Envelope env = shape.getEnvelopeInternal();
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(thematic ? Color.WHITE : new Color(0x55, 0x66, 0x44));
        g.fillRect(0, 0, size, size);
        for (Hit h : hits) {
            g.setColor(thematic ? new Color(h.dlbm.hashCode() & 0xFFFFFF) : new Color(0x88, 0x99, 0x66));
            fill(g, h.part, env, size);
        }
        g.setColor(Color.RED);
        Coordinate[] cs = shape.getCoordinates();
        for (int i = 1; i < cs.length; i++) {
            g.drawLine(px(cs[i - 1].x, env.getMinX(), env.getWidth(), size), py(cs[i - 1].y, env, size),
                    px(cs[i].x, env.getMinX(), env.getWidth(), size), py(cs[i].y, env, size));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void fill(Graphics2D g, Geometry part, Envelope env, int size) {
        for (int n = 0; n < part.getNumGeometries(); n++) {
            Coordinate[] cs = part.getGeometryN(n).getCoordinates();
            int[] xs = new int[cs.length];
            int[] ys = new int[cs.length];
            for (int i = 0; i < cs.length; i++) {
                xs[i] = px(cs[i].x, env.getMinX(), env.getWidth(), size);
                ys[i] = py(cs[i].y, env, size);
            }
            g.fillPolygon(xs, ys, cs.length);
        }
    }

    private static int px(double x, double min, double width, int size) {
        return (int) Math.round((x - min) / width * (size - 1));
    }

    private static int py(double y, Envelope env, int size) {
        return (int) Math.round((env.getMaxY() - y) / env.getHeight() * (size - 1));
    }

    /** A one-page PDF: the analysis of the shape, farmland inside it by class. */
    private byte[] analysisPdf(Record r, Geometry shape) {
        List<String> lines = new ArrayList<>();
        lines.add("Cloud analysis, request " + r.requestId);
        double farmland = 0;
        for (Hit h : hits(shape, false, false)) {
            lines.add(h.dlbm + "  " + h.mu + " mu" + (seed.farmland.contains(h.dlbm) ? "  farmland" : ""));
            if (seed.farmland.contains(h.dlbm)) farmland += h.mu;
        }
        lines.add("farmland total " + Math.round(farmland * 100) / 100.0 + " mu");
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replace("(", "").replace(")", "")).append(") '\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private Record record(String id) {
        synchronized (records) {
            Record r = records.get(id);
            return r == null || r.deleted ? null : r;
        }
    }

    private String resultUrl(Record r) {
        return r.done && r.result != null ? server.url() + "cloud/result/" + r.id + ".db" : "";
    }

    private JsonObject bean(Record r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("requestId", r.requestId);
        o.addProperty("tag", r.tag);
        o.addProperty("result", resultUrl(r));
        return o;
    }

    /** -> data: [the record], its result empty while it is being worked out. */
    private JsonObject queryById(BackendServer.Request request) {
        Record r = record(request.param("cloudId"));
        JsonArray list = new JsonArray();
        if (r != null) list.add(bean(r));
        return ok(list);
    }

    private JsonObject recordById(BackendServer.Request request) {
        Record r = record(request.param("id"));
        return r == null ? Routes.error("后台未获取到该记录") : ok(bean(r));
    }

    private JsonObject dbUrl(BackendServer.Request request) {
        JsonArray list = new JsonArray();
        for (String id : request.param("cloudids").split(",")) {
            Record r = record(id);
            if (r == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("dburl", resultUrl(r).isEmpty() ? "null" : resultUrl(r));
            list.add(o);
        }
        return ok(list);
    }

    /** -> data: the caller's query records of the analyze type, deleted ones flagged. */
    private JsonObject listByUser(BackendServer.Request request) {
        String owner = owner(request);
        int analyzeType = "1".equals(request.param("analyzeType")) ? 1 : 0;
        JsonArray list = new JsonArray();
        synchronized (records) {
            for (Record r : records.values()) {
                if (!r.owner.equals(owner) || r.analyzeType != analyzeType) continue;
                JsonObject o = bean(r);
                o.addProperty("type", 0);
                o.addProperty("isDeleted", r.deleted ? 1 : 0);
                o.addProperty("name", r.num + "-" + r.tag);
                o.addProperty("num", r.num);
                o.addProperty("querytime", r.querytime);
                o.addProperty("relId", "-1");
                o.addProperty("nodeId", r.nodeId);
                o.addProperty("param", r.param);
                list.add(o);
            }
        }
        return ok(list);
    }

    private JsonObject deleteByRequestId(BackendServer.Request request) {
        String owner = owner(request);
        int analyzeType = "1".equals(request.param("analyzeType")) ? 1 : 0;
        int n = 0;
        synchronized (records) {
            for (Record r : records.values()) {
                if (r.owner.equals(owner) && r.analyzeType == analyzeType && !r.deleted
                        && r.requestId.equals(request.param("requestId"))) {
                    r.deleted = true;
                    n++;
                }
            }
        }
        return n == 0 ? Routes.error("没有该查询记录") : ok(null);
    }

    /** -> data: the records of a request as the sync reads them (tag, area code, time, param). */
    private JsonObject byRequestId(BackendServer.Request request) {
        JsonArray list = new JsonArray();
        synchronized (records) {
            for (Record r : records.values()) {
                if (r.deleted || r.analyzeType != 0 || !r.requestId.equals(request.param("requestId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("xzqdm", seed.node.get("regioncode").getAsString());
                o.addProperty("tag", r.tag);
                o.addProperty("querytime", r.querytime);
                o.addProperty("param", r.param);
                list.add(o);
            }
        }
        return ok(list);
    }

    private byte[] resultFile(BackendServer.Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        Record r = record(name.endsWith(".db") ? name.substring(0, name.length() - 3) : name);
        return r == null || !r.done || r.analyzeType != 0 ? null : r.result;
    }

    private byte[] analysePdf(BackendServer.Request request) {
        synchronized (records) {
            for (Record r : records.values()) {
                if (!r.deleted && r.analyzeType == 1 && r.done && r.requestId.equals(request.param("requestId"))
                        && r.tag.equals(request.param("tag"))) {
                    return r.result;
                }
            }
        }
        return null;
    }

    /** WGS-84 to GCJ-02 (the published offset formula); {lon, lat}. */
    static double[] gcj02(double lon, double lat) {
        double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    /** locations "lon,lat;..." in GPS -> info ok, locations in GCJ-02. */
    private JsonObject amapConvert(BackendServer.Request request) {
        JsonObject o = new JsonObject();
        StringBuilder out = new StringBuilder();
        try {
            // Every pair is converted from GPS, whatever the request's coordsys says, and no key
            // is checked. The AMap service reads coordsys, where the default autonavi is returned
            // unconverted. It also refuses a call without a valid key and takes at most 40 pairs.
            for (String pair : request.param("locations").split(";")) {
                String[] p = pair.split(",");
                double[] g = gcj02(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
                if (out.length() > 0) out.append(';');
                out.append(String.format(Locale.US, "%.6f,%.6f", g[0], g[1]));
            }
        } catch (RuntimeException e) {
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_PARAMS");
            return o;
        }
        o.addProperty("status", "1");
        o.addProperty("info", "ok");
        o.addProperty("locations", out.toString());
        return o;
    }

    /** coords "lon,lat;..." in GPS -> status 0, result [{x, y}] in BD-09. */
    private JsonObject baiduConvert(BackendServer.Request request) {
        JsonObject o = new JsonObject();
        JsonArray result = new JsonArray();
        try {
            // The from, to and ak parameters are ignored, so every pair goes from GPS to BD-09.
            // That pair is the Baidu service's default (from=1, to=5), but the real service also
            // converts the other pairs it is asked for. It also refuses a call without a valid ak.
            for (String pair : request.param("coords").split(";")) {
                String[] p = pair.split(",");
                double[] g = gcj02(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
                double z = Math.sqrt(g[0] * g[0] + g[1] * g[1]) + 0.00002 * Math.sin(g[1] * Math.PI * 3000.0 / 180.0);
                double theta = Math.atan2(g[1], g[0]) + 0.000003 * Math.cos(g[0] * Math.PI * 3000.0 / 180.0);
                JsonObject xy = new JsonObject();
                xy.addProperty("x", z * Math.cos(theta) + 0.0065);
                xy.addProperty("y", z * Math.sin(theta) + 0.006);
                result.add(xy);
            }
        } catch (RuntimeException e) {
            o.addProperty("status", 1);
            return o;
        }
        o.addProperty("status", 0);
        o.add("result", result);
        return o;
    }
}
