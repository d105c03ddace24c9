/*
 * Stand-in for the app's backend behind the main screen (points, news search, the "mine" page,
 * account settings, joining a patrol group, the enum and region databases, the policy pages): the handlers answer in the JSON shapes the
 * app's presenters read, the databases are built with SQLite (JDBC) from this server's state; the
 * avatar is looked up in the object storage stand-in (StorageRoutes). Seeded from
 * stubs/backend/main-seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MainRoutes {

    static class News {
        String id, title, content;
    }

    static class WebInfo {
        String name, aliasname, page;
    }

    static class JfTask {
        String id, name, description, buttonname, icon = "";
        int tasknum, fraction;
    }

    static class Organization {
        String id, name, regionCode;
    }

    static class Role {
        String id, name;
        int level;
    }

    static class EnumRow {
        int f_id, f_pid, f_corder, f_dicno, f_level;
        String f_code, f_name, f_remark;
    }

    private static class Seed {
        List<String> hotSearch = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<WebInfo> webInfos = new ArrayList<>();
        List<JfTask> jfTasks = new ArrayList<>();
        List<Organization> organizations = new ArrayList<>();
        List<Role> roles = new ArrayList<>();
        List<EnumRow> enums = new ArrayList<>();
        List<String> policies = new ArrayList<>();
    }

    /** One points record of a user: +fraction for a finished task. */
    static class JfRecord {
        int fraction;
        String description, time, taskId, day;
    }

    private final BackendServer server;
    private final Store store;
    private final Seed seed;
    private final Map<Integer, List<JfRecord>> jfRecords = new HashMap<>();
    /** Applications to join a group, as posted (field name -> value), per user id. */
    final Map<Integer, List<Map<String, String>>> applications = new HashMap<>();
    private final StorageRoutes storage;

    MainRoutes(BackendServer server, Store store, StorageRoutes storage) throws IOException {
        this.server = server;
        this.store = store;
        this.storage = storage;
        Path file = Paths.get(System.getProperty("backend.mainSeed", "stubs/backend/main-seed.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
    }

    void register(Map<String, BackendServer.Handler> routes) {
        routes.put("GET /gbhot/hotdata.json", this::hotSearch);
        routes.put("GET /search/search", this::search);
        routes.put("GET /application/getAppWebInfos.json", this::webInfos);
        routes.put("GET /fractiondetail/getPageList", this::jfDetail);
        routes.put("GET /taskrule/findtask", this::jfTasks);
        routes.put("GET /fractiondetail/add", this::finishJfTask);
        routes.put("POST /user/uploadUserImgUrl.action", this::headImg);
        routes.put("GET /userManager/unregister.json", this::unregister);
        routes.put("GET /userManager/bindWechatCode.action", this::bindWechat);
        routes.put("GET /security/changeWxcode.action", this::unbindWechat);
        routes.put("GET /zhuanbanGroup/getOrganizationByRegionWithOutPublicOrg.json", this::organizations);
        routes.put("GET /role/getRoleInfoListByLevel.json", this::rolesByLevel);
        routes.put("GET /region/queryCommunityByVillageCode.json", this::communities);
        routes.put("POST /userManager/applyToGridMember.json", this::applyToGroup);
        // databases and pages are files, not JSON
        server.rawContext("/mainfiles/", this::file);
        // the policy web app (LowActivity): its page; the route after "#" is the page's own
        server.rawContext("/nmYtj/", exchange -> send(exchange, page("政策法规", String.join("</p><p>", seed.policies)), "text/html;charset=UTF-8"));
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get("JSESSIONID"));
    }

    private static JsonObject notLoggedIn() {
        return Routes.error("未登录或登录已过期");
    }

    private JsonObject hotSearch(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        for (String title : seed.hotSearch) {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            data.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** title -> data.news: the news whose title or text holds the words. */
    private JsonObject search(BackendServer.Request request) {
        if (user(request) == null) {
            return notLoggedIn();
        }
        String key = request.param("title").trim();
        JsonArray news = new JsonArray();
        for (News n : seed.news) {
            if (!key.isEmpty() && (n.title.contains(key) || n.content.contains(key))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", n.title);
                o.addProperty("url", server.url() + "mainfiles/news/" + n.id + ".html");
                news.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("news", news);
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject webInfos(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        for (WebInfo w : seed.webInfos) {
            JsonObject o = new JsonObject();
            o.addProperty("name", w.name);
            o.addProperty("aliasname", w.aliasname);
            o.addProperty("url", server.url() + "mainfiles/web/" + w.page + ".html");
            data.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("data", data);
        return reply;
    }

    private synchronized List<JfRecord> records(Store.User user) {
        return jfRecords.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** filterParam Q_fraction_N_GT=0 (income) or Q_fraction_N_LT=0 (spent), page, rows -> rows. */
    private JsonObject jfDetail(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        boolean income = !request.param("filterParam").contains("_LT=");
        List<JfRecord> matching = new ArrayList<>();
        synchronized (this) {
            for (JfRecord r : records(user)) {
                if (income == r.fraction > 0) {
                    matching.add(0, r);
                }
            }
        }
        int page = Math.max(1, parseInt(request.param("page"), 1));
        int rows = Math.max(1, parseInt(request.param("rows"), 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(matching.size(), page * rows); i++) {
            JfRecord r = matching.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("fraction", r.fraction);
            o.addProperty("description", r.description);
            o.addProperty("time", r.time);
            out.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.addProperty("total", matching.size());
        reply.add("rows", out);
        return reply;
    }

    private synchronized int finishedToday(Store.User user, String taskId) {
        int n = 0;
        for (JfRecord r : records(user)) {
            if (taskId.equals(r.taskId) && today().equals(r.day)) {
                n++;
            }
        }
        return n;
    }

    /** -> data: the point tasks with how often the user finished each today. */
    private JsonObject jfTasks(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray data = new JsonArray();
        for (JfTask t : seed.jfTasks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("description", t.description);
            o.addProperty("icon", t.icon);
            o.addProperty("tasknum", t.tasknum);
            o.addProperty("finishnum", finishedToday(user, t.id));
            o.addProperty("buttonname", t.buttonname);
            o.addProperty("fraction", t.fraction);
            data.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** taskId -> the task's points are added, up to its daily count. */
    private JsonObject finishJfTask(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        for (JfTask t : seed.jfTasks) {
            if (t.id.equals(request.param("taskId"))) {
                synchronized (this) {
                    if (t.tasknum != -1 && finishedToday(user, t.id) >= t.tasknum) {
                        return Routes.error("今日该任务积分已达上限");
                    }
                    JfRecord r = new JfRecord();
                    r.fraction = t.fraction;
                    r.description = t.name;
                    r.taskId = t.id;
                    r.day = today();
                    r.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                    records(user).add(r);
                    user.fraction += t.fraction;
                }
                JsonObject reply = Routes.ok();
                reply.addProperty("message", "获得" + t.fraction + "积分");
                return reply;
            }
        }
        return Routes.error("没有该任务");
    }

    /** url (object key) -> the user's avatar, once the object is stored. */
    private JsonObject headImg(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        if (storage.object(request.param("url")) == null) {
            return Routes.error("头像文件不存在");
        }
        user.imgUrl = request.param("url");
        return Routes.ok();
    }

    private JsonObject unregister(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        user.state = "cancelled";
        return Routes.ok();
    }

    private JsonObject bindWechat(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        if (request.param("wXcode").isEmpty()) {
            return Routes.error("微信标识为空");
        }
        user.wxCode = request.param("wXcode");
        return Routes.ok();
    }

    private JsonObject unbindWechat(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        user.wxCode = "";
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        return reply;
    }

    /** regionCode -> data: the groups of that region. */
    private JsonObject organizations(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        for (Organization o : seed.organizations) {
            if (o.regionCode.equals(request.param("regionCode"))) {
                JsonObject j = new JsonObject();
                j.addProperty("id", o.id);
                j.addProperty("name", o.name);
                j.add("children", new JsonArray());
                data.add(j);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject rolesByLevel(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        for (Role r : seed.roles) {
            if (String.valueOf(r.level).equals(request.param("level"))) {
                JsonObject j = new JsonObject();
                j.addProperty("id", r.id);
                j.addProperty("name", r.name);
                data.add(j);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** pCode (a village / street) -> data: its grids (communities). */
    private JsonObject communities(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        for (Store.Region r : store.regions()) {
            if (r.pcode.equals(request.param("pCode"))) {
                JsonObject j = new JsonObject();
                j.addProperty("xzqdm", r.code);
                j.addProperty("xzqmc", r.name);
                data.add(j);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject applyToGroup(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return notLoggedIn();
        }
        if (store.region(request.param("fRegioncode")) == null) {
            return Routes.error("请选择行政区");
        }
        if (request.param("fOrganizationid").isEmpty()) {
            return Routes.error("请选择单位");
        }
        synchronized (this) {
            applications.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(new HashMap<>(request.params));
        }
        return Routes.ok();
    }

    // ---- files: /mainfiles/EUMN.DB, /mainfiles/Region.db, /mainfiles/news/<id>.html, /mainfiles/web/<page>.html

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").substring("/mainfiles/".length());
        byte[] body = null;
        String type = "text/html;charset=UTF-8";
        try {
            if (path.equals("EUMN.DB")) {
                body = enumDb();
                type = "application/octet-stream";
            } else if (path.equals("Region.db")) {
                body = regionDb();
                type = "application/octet-stream";
            } else if (path.startsWith("news/")) {
                for (News n : seed.news) {
                    if (path.equals("news/" + n.id + ".html")) {
                        body = page(n.title, n.content);
                    }
                }
            } else if (path.startsWith("web/")) {
                for (WebInfo w : seed.webInfos) {
                    if (path.equals("web/" + w.page + ".html")) {
                        body = page(w.name, w.name);
                    }
                }
            }
        } catch (SQLException e) {
            throw new IOException(e);
        }
        send(exchange, body, type);
    }

    static byte[] page(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The dictionary table EnumDataManager reads (tbdm_enumeratordomain). */
    private byte[] enumDb() throws SQLException, IOException {
        Path file = Files.createTempFile("EUMN", ".DB");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            try (Statement s = c.createStatement()) {
                s.execute("create table tbdm_enumeratordomain(f_id INTEGER, f_pid INTEGER, f_code TEXT, f_name TEXT,"
                        + " f_corder INTEGER, f_dicno INTEGER, f_level INTEGER, f_remark TEXT)");
            }
            try (PreparedStatement p = c.prepareStatement("insert into tbdm_enumeratordomain values(?,?,?,?,?,?,?,?)")) {
                for (EnumRow e : seed.enums) {
                    p.setInt(1, e.f_id);
                    p.setInt(2, e.f_pid);
                    p.setString(3, e.f_code);
                    p.setString(4, e.f_name);
                    p.setInt(5, e.f_corder);
                    p.setInt(6, e.f_dicno);
                    p.setInt(7, e.f_level);
                    p.setString(8, e.f_remark);
                    p.executeUpdate();
                }
            }
        }
        return readAndDelete(file);
    }

    /**
     * The region table RegionDbManager reads (xj): code, name, level, parent and a box around the
     * centre, smaller for lower levels. A root's parent is "-1".
     */
    private byte[] regionDb() throws SQLException, IOException {
        Path file = Files.createTempFile("Region", ".db");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            try (Statement s = c.createStatement()) {
                s.execute("create table xj(xzqdm TEXT, xzqmc TEXT, level INTEGER, pcode TEXT,"
                        + " f_xmin REAL, f_xmax REAL, f_ymin REAL, f_ymax REAL)");
            }
            try (PreparedStatement p = c.prepareStatement("insert into xj values(?,?,?,?,?,?,?,?)")) {
                for (Store.Region r : store.regions()) {
                    double half = 2.0 / (1 << r.level);
                    p.setString(1, r.code);
                    p.setString(2, r.name);
                    p.setInt(3, r.level);
                    p.setString(4, r.pcode.isEmpty() ? "-1" : r.pcode);
                    p.setDouble(5, r.centerX - half);
                    p.setDouble(6, r.centerX + half);
                    p.setDouble(7, r.centerY - half);
                    p.setDouble(8, r.centerY + half);
                    p.executeUpdate();
                }
            }
        }
        return readAndDelete(file);
    }

    private static byte[] readAndDelete(Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        Files.deleteIfExists(file);
        return bytes;
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
        exchange.close();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
