/*
 * Stand-in for the app backend's patrol endpoints (sign-in, track upload, patrol tasks, clues and
 * their approval, grid managers, statistics, the parcel layer's point query, the ranking page the
 * patrol overview links to), which can't be had.
 * State lives in memory, seeded from stubs/backend/patrol.json (or -Dbackend.patrol); what one call stores the next reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PatrolRoutes {

    static final class Task {
        String id, taskname, starttime, endtime;
        List<Integer> users = new ArrayList<>();
        transient List<Integer> zeroReports = new ArrayList<>();
    }

    static final class GridManager {
        String regionCode, shape;
        List<Integer> users = new ArrayList<>();
    }

    static final class Staff {
        String userid, username, phonemobile, fpost, organizationname, accid;
        List<String> communities = new ArrayList<>();
    }

    static final class Parcel {
        String tbbh, dlmc, tbmj, zldwdm, zldwmc;
        double xmin, ymin, xmax, ymax;
    }

    static final class Clue {
        String id, taskId, xsbh, xsmc, wfdd, regionCode, createtime, shape, area, dlmc;
        int status, reviewStage, sjlx, option;
        List<JsonObject> media = new ArrayList<>();
        transient List<JsonObject> records = new ArrayList<>();
        transient List<JsonObject> results = new ArrayList<>();
    }

    static final class SignIn {
        int id, userId;
        long time;
        double lon, lat;
    }

    static final class Seed {
        /** Yearly patrol rounds: one task a year for its users, this year and the two before. */
        List<Task> rounds = new ArrayList<>();
        transient List<Task> tasks = new ArrayList<>();
        List<GridManager> gridManagers = new ArrayList<>();
        List<Staff> staff = new ArrayList<>();
        List<Parcel> parcels = new ArrayList<>();
        List<Clue> clues = new ArrayList<>();
        /** Parcels of other businesses (taskId is their bizId) that the related-parcel list opens. */
        List<Clue> related = new ArrayList<>();
    }

    private final BackendServer server;
    private final Store store;
    private final Seed seed;
    private final List<SignIn> signIns = new ArrayList<>();
    /** Uploaded track points per user: {lon, lat, createtime, batch}, one point id once. */
    private final Map<Integer, Map<String, double[]>> tracks = new LinkedHashMap<>();
    private int xsbhSeq;

    PatrolRoutes(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
        try (Reader in = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.patrol", "stubs/backend/patrol.json")), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("patrol seed unreadable", e);
        }
        seed.tasks = new ArrayList<>();
        int year = Integer.parseInt(format(System.currentTimeMillis(), "yyyy"));
        for (int y = year; y > year - 3; y--) {
            for (Task round : seed.rounds) {
                Task t = new Task();
                t.id = round.taskname + y;
                t.taskname = y + round.taskname;
                t.starttime = y + "-01-01 00:00:00";
                t.endtime = y + "-12-31 23:59:59";
                t.users = round.users;
                t.zeroReports = new ArrayList<>();
                seed.tasks.add(t);
            }
        }
        for (Clue c : seed.clues) {
            c.records = new ArrayList<>();
            c.results = new ArrayList<>();
        }
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        // the parcel layer's feature query answers with a bare array
        files.put("/query", r -> parcels(r.param("spatialFilter")).toString().getBytes(StandardCharsets.UTF_8));
        routes.put("GET /grid/userClockIn.do", this::signIn);
        routes.put("POST /grid/saveUserTracks.do", this::saveTracks);
        routes.put("GET /grid/findUserClockInDatas.do", this::signInList);
        routes.put("GET /InspectRound/getTask.action", this::tasks);
        routes.put("GET /grid/submitInspection.do", this::zeroReport);
        routes.put("GET /clue/getUserInspectionOverview.action", this::overview);
        routes.put("GET /grid/findGridManagerByCode.json", this::gridManagers);
        routes.put("GET /region/getUserListByCommunityCode.json", this::communityUsers);
        routes.put("GET /grid/generateXsbh", this::newXsbh);
        routes.put("GET /grid/generateXsbhNew", this::newXsbh);
        routes.put("GET /screen/getOverallDatas.json", this::overall);
        routes.put("GET /taskManager/queryTaskDataForListCount", this::clueCounts);
        routes.put("POST /taskManager/queryTaskDataForListDisplay", this::clueList);
        routes.put("GET /myDailyTask/findAppTbInfo.json", this::clueInfo);
        routes.put("GET /appMedia/getMediaList.action", this::clueMedia);
        routes.put("GET /review/queryApproveRecord.json", this::clueRecords);
        routes.put("GET /grid/findExternalInterfaceRecord", this::clueResults);
        routes.put("POST /review/submitApproveRecord.do", this::approve);
        routes.put("POST /review/reject.do", this::reject);
        routes.put("GET /grid/batchPushDatas.do", this::push);
        files.put("/h5/ranking.html", this::ranking);
    }

    // ---- helpers

    private Store.User user(BackendServer.Request r) {
        return store.sessionUser(r.cookies.get("JSESSIONID"));
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = Routes.ok();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private synchronized Clue clue(String id) {
        for (Clue c : seed.clues) if (c.id.equals(id)) return c;
        return null;
    }

    /** A parcel of another business by its id, and its bizId when given. */
    private synchronized Clue related(String bizId, String id) {
        for (Clue c : seed.related) if (c.id.equals(id) && (bizId == null || c.taskId.equals(bizId))) return c;
        return null;
    }

    private Task taskAt(Store.User user, long time) {
        for (Task t : seed.tasks) {
            if (t.users.contains(user.userId) && time(t.starttime) <= time && time <= time(t.endtime)) return t;
        }
        return null;
    }

    // ---- sign-in and track

    /** lon, lat -> data: the new sign-in id. */
    private synchronized JsonObject signIn(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        SignIn s = new SignIn();
        s.id = signIns.size() + 1;
        s.userId = user.userId;
        s.time = System.currentTimeMillis();
        try {
            s.lon = Double.parseDouble(r.param("lon"));
            s.lat = Double.parseDouble(r.param("lat"));
        } catch (NumberFormatException e) {
            return Routes.error("坐标格式错误");
        }
        signIns.add(s);
        JsonObject o = Routes.ok();
        o.addProperty("data", s.id);
        return o;
    }

    /** multipart "file": a SQLite db with table track(f_id, f_lon, f_lat, f_createtime, f_batch). */
    private JsonObject saveTracks(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        byte[] db = multipartFile(r.body, r.contentType, "file");
        if (db == null) return Routes.error("没有上传文件");
        File tmp = null;
        try {
            tmp = File.createTempFile("track", ".db");
            Files.write(tmp.toPath(), db);
            Map<String, double[]> points = new LinkedHashMap<>();
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + tmp);
                 Statement st = c.createStatement();
                 ResultSet rs = st.executeQuery("select f_id, f_lon, f_lat, f_createtime, f_batch from track")) {
                while (rs.next()) {
                    points.put(rs.getString(1), new double[]{rs.getDouble(2), rs.getDouble(3), rs.getLong(4), rs.getLong(5)});
                }
            }
            synchronized (this) {
                tracks.computeIfAbsent(user.userId, k -> new LinkedHashMap<>()).putAll(points);
            }
            return Routes.ok();
        } catch (IOException | SQLException e) {
            return Routes.error("轨迹文件无法读取：" + e.getMessage());
        } finally {
            if (tmp != null) tmp.delete();
        }
    }

    /** The uploaded track points of a user, in upload order: {lon, lat, createtime, batch}. */
    synchronized List<double[]> tracks(int userId) {
        Map<String, double[]> points = tracks.get(userId);
        return points == null ? new ArrayList<>() : new ArrayList<>(points.values());
    }

    /** startTime, endTime (yyyy-MM-dd HH:mm:ss), pageIndex, pageSize -> data: sign-ins by day, newest first. */
    private synchronized JsonObject signInList(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        long start = time(r.param("startTime")), end = time(r.param("endTime"));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (int i = signIns.size() - 1; i >= 0; i--) {
            SignIn s = signIns.get(i);
            if (s.userId != user.userId || s.time < start || (end > 0 && s.time > end)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("f_createtime", s.time);
            o.addProperty("f_lon", s.lon);
            o.addProperty("f_lat", s.lat);
            o.addProperty("f_addr", "");
            o.addProperty("f_regioncode", user.regionCode);
            days.computeIfAbsent(format(s.time, "yyyy-MM-dd"), k -> new JsonArray()).add(o);
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day.getKey());
            o.addProperty("count", day.getValue().size());
            o.add("signs", day.getValue());
            all.add(o);
        }
        return data(page(all, r));
    }

    private static JsonArray page(JsonArray all, BackendServer.Request r) {
        int index = parse(r.param("pageIndex"), 1), size = parse(r.param("pageSize"), all.size());
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) page.add(all.get(i));
        return page;
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- patrol tasks

    /** page, rows, year -> rows: the user's patrol rounds of that year with sign-ins, clues and zero reports. */
    private synchronized JsonObject tasks(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        JsonArray all = new JsonArray();
        for (Task t : seed.tasks) {
            if (!t.users.contains(user.userId) || !t.starttime.startsWith(r.param("year"))) continue;
            long start = time(t.starttime), end = time(t.endtime);
            int signs = 0, clues = 0, rejected = 0;
            for (SignIn s : signIns) if (s.userId == user.userId && s.time >= start && s.time <= end) signs++;
            for (Clue c : seed.clues) {
                long created = time(c.createtime);
                if (created >= start && created <= end) {
                    clues++;
                    if (c.status == -1) rejected++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskname", t.taskname);
            o.addProperty("starttime", t.starttime);
            o.addProperty("endtime", t.endtime);
            o.addProperty("progress", signs > 0 || t.zeroReports.contains(user.userId) ? 100 : 0);
            o.addProperty("taskNum", clues);
            o.addProperty("reject", rejected);
            o.addProperty("signIn", signs > 0);
            o.addProperty("signNum", signs);
            o.addProperty("zeroReport", t.zeroReports.contains(user.userId) ? 1 : 0);
            all.add(o);
        }
        int page = parse(r.param("page"), 1), rows = parse(r.param("rows"), all.size());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) out.add(all.get(i));
        JsonObject o = Routes.ok();
        o.addProperty("total", all.size());
        o.add("rows", out);
        return o;
    }

    /** regionCode -> the current round is reported as having no findings. */
    private synchronized JsonObject zeroReport(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        Task t = taskAt(user, System.currentTimeMillis());
        if (t == null) return Routes.error("当前没有巡查任务");
        if (!t.zeroReports.contains(user.userId)) t.zeroReports.add(user.userId);
        return Routes.ok();
    }

    /** -> data: this year's sign-ins, clues and approvals of the user, and the distance patrolled. */
    private synchronized JsonObject overview(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        String year = format(System.currentTimeMillis(), "yyyy");
        int total = 0, wait = 0, complete = 0;
        double area = 0;
        for (Clue c : seed.clues) {
            total++;
            area += Double.parseDouble(c.area) / 666.67;
            if (c.status == 0) wait++;
            else complete++;
        }
        double km = km(user.userId);
        JsonObject d = new JsonObject();
        d.addProperty("userType", 1);
        d.addProperty("timePeriod", year + "-01-01至" + year + "-12-31");
        d.addProperty("totalNum", String.valueOf(total));
        d.addProperty("totalArea", String.format(Locale.US, "%.2f", area));
        d.addProperty("coveredArea", "0");
        d.addProperty("progress", String.valueOf(total == 0 ? 0 : complete * 100 / total));
        d.addProperty("waitNum", String.valueOf(wait));
        d.addProperty("completeNum", String.valueOf(complete));
        d.addProperty("percent", String.format(Locale.US, "%.1f", total == 0 ? 0.0 : complete * 100.0 / total));
        d.addProperty("distance", String.format(Locale.US, "%.2f", km));
        d.addProperty("url", server.url() + "h5/ranking.html");
        return data(d);
    }

    /** The distance a user patrolled, in km: the uploaded track, batch by batch. */
    private double km(int userId) {
        double km = 0;
        double[] last = null;
        for (double[] p : tracks(userId)) {
            if (last != null && last[3] == p[3]) km += meters(last, p) / 1000;
            last = p;
        }
        return km;
    }

    /** The user's sign-ins this year, oldest first. */
    private List<SignIn> signInsThisYear(int userId) {
        long start = time(format(System.currentTimeMillis(), "yyyy") + "-01-01 00:00:00");
        List<SignIn> out = new ArrayList<>();
        for (SignIn s : signIns) if (s.userId == userId && s.time >= start) out.add(s);
        return out;
    }

    /**
     * accessToken (the session), code, label [, userId] -> the page: this year's ranking of the users of
     * region code by sign-ins, then distance; or one user's sign-ins, opened through the page's bridge.
     */
    private synchronized byte[] ranking(BackendServer.Request r) {
        if (store.sessionUser(r.param("accessToken")) == null) return MainRoutes.page("巡查排行榜", "未登录或登录已过期");
        StringBuilder html = new StringBuilder("<a href=\"javascript:window.landprotect.close()\">关闭</a>");
        Store.User one = r.param("userId").isEmpty() ? null : store.userById(parse(r.param("userId"), 0));
        if (one != null) {
            html.append("<p>").append(one.rname).append(String.format(Locale.US, "：签到%d次，巡查%.2f公里</p><ol>",
                    signInsThisYear(one.userId).size(), km(one.userId)));
            for (SignIn s : signInsThisYear(one.userId)) html.append("<li>").append(format(s.time, "yyyy-MM-dd HH:mm:ss")).append("</li>");
            return MainRoutes.page("巡查排行榜", html.append("</ol>").toString());
        }
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : store.users()) if (within(u.regionCode, r.param("code"))) users.add(u);
        users.sort(java.util.Comparator.comparingInt((Store.User u) -> -signInsThisYear(u.userId).size()).thenComparingDouble(u -> -km(u.userId)));
        html.append("<p>").append(r.param("label")).append("</p><table><tr><th>名次</th><th>姓名</th><th>签到次数</th><th>巡查里程(公里)</th></tr>");
        String details = "ranking.html?accessToken=" + r.param("accessToken") + "&code=" + r.param("code") + "&userId=";
        for (int i = 0; i < users.size(); i++) {
            Store.User u = users.get(i);
            html.append(String.format(Locale.US, "<tr><td>%d</td><td><a href=\"%s%d\" onclick=\"window.landprotect.toDetails()\">%s</a></td><td>%d</td><td>%.2f</td></tr>",
                    i + 1, details, u.userId, u.rname, signInsThisYear(u.userId).size(), km(u.userId)));
        }
        return MainRoutes.page("巡查排行榜", html.append("</table>").toString());
    }

    /** Great-circle distance in metres between two {lon, lat} points. */
    static double meters(double[] a, double[] b) {
        double rad = Math.PI / 180, dLat = (b[1] - a[1]) * rad, dLon = (b[0] - a[0]) * rad;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(a[1] * rad) * Math.cos(b[1] * rad) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- grid managers, people, parcels

    private JsonObject landUser(Staff s) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", s.userid);
        o.addProperty("username", s.username);
        o.addProperty("rname", s.username);
        o.addProperty("initphone", s.phonemobile);
        o.addProperty("userPost", s.fpost);
        o.addProperty("organizationname", s.organizationname);
        o.addProperty("accid", s.accid);
        return o;
    }

    private Staff staff(int userId) {
        for (Staff s : seed.staff) if (s.userid.equals(String.valueOf(userId))) return s;
        Store.User u = store.userById(userId);
        if (u == null) return null;
        Staff s = new Staff();
        s.userid = String.valueOf(u.userId);
        s.username = u.rname;
        s.phonemobile = u.tel;
        s.fpost = u.roles.isEmpty() ? "" : u.roles.get(0).name;
        s.organizationname = u.dept;
        s.accid = u.accid;
        s.communities = u.communities;
        return s;
    }

    /** regionCode -> data {shape, landUsers}, or null when the region has no grid. */
    private JsonObject gridManagers(BackendServer.Request r) {
        for (GridManager g : seed.gridManagers) {
            if (!g.regionCode.equals(r.param("regionCode"))) continue;
            JsonArray users = new JsonArray();
            for (int id : g.users) {
                Staff s = staff(id);
                if (s != null) users.add(landUser(s));
            }
            JsonObject d = new JsonObject();
            d.addProperty("shape", g.shape);
            d.add("landUsers", users);
            return data(d);
        }
        return data(null);
    }

    /** code (a community) -> data: the people answering for it. */
    private JsonObject communityUsers(BackendServer.Request r) {
        List<Staff> all = new ArrayList<>(seed.staff);
        for (Store.User u : store.users()) all.add(staff(u.userId));
        JsonArray out = new JsonArray();
        for (Staff s : all) {
            if (!s.communities.contains(r.param("code"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userid", s.userid);
            o.addProperty("username", s.username);
            o.addProperty("phonemobile", s.phonemobile);
            o.addProperty("fpost", s.fpost);
            o.addProperty("organizationname", s.organizationname);
            o.addProperty("accid", s.accid);
            out.add(o);
        }
        return data(out);
    }

    /** spatialFilter "POINT(lon lat)" -> the parcels of the land layer holding that point (a bare array). */
    JsonArray parcels(String spatialFilter) {
        JsonArray out = new JsonArray();
        String[] xy = spatialFilter.replaceAll("[^0-9. \\-]", " ").trim().split("\\s+");
        if (xy.length < 2) return out;
        double x = Double.parseDouble(xy[0]), y = Double.parseDouble(xy[1]);
        for (Parcel p : seed.parcels) {
            if (x >= p.xmin && x <= p.xmax && y >= p.ymin && y <= p.ymax) {
                JsonObject o = new JsonObject();
                o.addProperty("tbbh", p.tbbh);
                o.addProperty("dlmc", p.dlmc);
                o.addProperty("tbmj", p.tbmj);
                o.addProperty("zldwdm", p.zldwdm);
                o.addProperty("zldwmc", p.zldwmc);
                out.add(o);
            }
        }
        return out;
    }

    /** lon, lat -> data {xsbh}: the next clue number of the day. */
    private synchronized JsonObject newXsbh(BackendServer.Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("xsbh", "XS" + format(System.currentTimeMillis(), "yyyyMMdd") + String.format(Locale.US, "%03d", ++xsbhSeq));
        return data(d);
    }

    // ---- clues and their approval

    /** regionCode -> data: clue counts of the region, by approval state and finding. */
    private synchronized JsonObject overall(BackendServer.Request r) {
        int all = 0, wait = 0, done = 0, illegal = 0, legal = 0, unproven = 0;
        for (Clue c : seed.clues) {
            if (!within(c.regionCode, r.param("regionCode"))) continue;
            all++;
            if (c.status == 0) wait++;
            else done++;
            if (c.option == 1) illegal++;
            if (c.option == 2) legal++;
            if (c.option == 3) unproven++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("inspectedCaseTotalNum", all);
        d.addProperty("ytsCaseTotalNum", wait);
        d.addProperty("yxhCaseTotalNum", done);
        d.addProperty("yzzCaseTotalNum", illegal);
        d.addProperty("dxhCaseTotalNum", legal);
        d.addProperty("yczCaseTotalNum", unproven);
        return data(d);
    }

    /** taskId -> data {allCount, waitCount, overCount}. */
    private synchronized JsonObject clueCounts(BackendServer.Request r) {
        int all = 0, wait = 0;
        for (Clue c : seed.clues) {
            if (!c.taskId.equals(r.param("taskId"))) continue;
            all++;
            if (c.status == 0) wait++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("allCount", all);
        d.addProperty("waitCount", wait);
        d.addProperty("overCount", all - wait);
        return data(d);
    }

    /** JSON {taskId, page, rows, pageType (1 all, 2 waiting, 3 done), regionCode, keyWord} -> rows. */
    private synchronized JsonObject clueList(BackendServer.Request r) {
        JsonObject q = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        String taskId = str(q, "taskId"), region = str(q, "regionCode"), key = str(q, "keyWord");
        int pageType = q.has("pageType") ? q.get("pageType").getAsInt() : 1;
        JsonArray all = new JsonArray();
        for (Clue c : seed.clues) {
            if (!c.taskId.equals(taskId) || !within(c.regionCode, region)) continue;
            if ((pageType == 2 && c.status != 0) || (pageType == 3 && c.status == 0)) continue;
            if (!key.isEmpty() && !(c.xsmc.contains(key) || c.xsbh.contains(key) || c.wfdd.contains(key))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("f_id", c.id);
            o.addProperty("f_tbbh", c.xsbh);
            o.addProperty("f_tbmc", c.xsmc);
            o.addProperty("f_szqy", c.wfdd);
            o.addProperty("f_createtime", String.valueOf(time(c.createtime))); // the list reads milliseconds
            // The list reads 10/90 as awaiting review, 10/101 as finished and 2/90 as sent back.
            o.addProperty("f_status", c.status == -1 ? 2 : 10);
            o.addProperty("f_review_stage", c.status == 1 ? 101 : 90);
            o.addProperty("f_sjlx", c.sjlx);
            // The list shows pushStatus as a label: none before the push, then the enforcement system's latest state.
            if (!c.results.isEmpty()) o.add("pushStatus", c.results.get(c.results.size() - 1).get("status"));
            o.addProperty("resultStatus", c.results.isEmpty() ? "-1" : "0");
            all.add(o);
        }
        int page = q.has("page") ? q.get("page").getAsInt() : 1, rows = q.has("rows") ? q.get("rows").getAsInt() : 20;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) out.add(all.get(i));
        JsonObject o = Routes.ok();
        o.addProperty("total", all.size());
        o.add("rows", out);
        return o;
    }

    /** Whether code lies in region: a city or province code ends in "00" pairs, which are no part of its prefix. */
    private static boolean within(String code, String region) {
        String prefix = region == null ? "" : region;
        while (prefix.length() > 2 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        return code.startsWith(prefix);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** bizId, tbId -> data {shape, jbxx, wyxx, tbInfo}. */
    private synchronized JsonObject clueInfo(BackendServer.Request r) {
        Clue c = clue(r.param("tbId"));
        if (c == null) c = related(r.param("bizId"), r.param("tbId"));
        if (c == null) return Routes.error("线索不存在");
        JsonObject jbxx = new JsonObject();
        jbxx.addProperty("线索编号", c.xsbh);
        jbxx.addProperty("线索名称", c.xsmc);
        jbxx.addProperty("发现地点", c.wfdd);
        jbxx.addProperty("发现时间", c.createtime);
        JsonObject wyxx = new JsonObject();
        wyxx.addProperty("面积(平方米)", c.area);
        JsonObject tbInfo = new JsonObject();
        tbInfo.addProperty("地类名称", c.dlmc);
        JsonObject d = new JsonObject();
        d.addProperty("shape", c.shape);
        d.add("jbxx", jbxx);
        d.add("wyxx", wyxx);
        d.add("tbInfo", tbInfo);
        return data(d);
    }

    /** galleryId (the clue id) -> data: its photos as stored. */
    private synchronized JsonObject clueMedia(BackendServer.Request r) {
        Clue c = clue(r.param("galleryId"));
        if (c == null) c = related(null, r.param("galleryId"));
        JsonArray out = new JsonArray();
        if (c != null) {
            for (JsonObject m : c.media) {
                JsonObject o = m.deepCopy();
                o.addProperty("galleryid", c.id);
                o.addProperty("shape", "");
                o.addProperty("videorecord", "");
                o.addProperty("downloadUrl", server.url() + o.get("serverpath").getAsString());
                o.addProperty("mediasize", 0);
                o.addProperty("mediatimelength", 0);
                o.addProperty("fileId", o.get("id").getAsString());
                o.addProperty("mark", 0);
                o.addProperty("typetype", 0);
                out.add(o);
            }
        }
        return data(out);
    }

    /** taskId, tbId -> data: the approval steps so far, newest first. */
    private synchronized JsonObject clueRecords(BackendServer.Request r) {
        Clue c = clue(r.param("tbId"));
        JsonArray out = new JsonArray();
        if (c != null) for (int i = c.records.size() - 1; i >= 0; i--) out.add(c.records.get(i));
        return data(out);
    }

    /** taskId, tbId -> data: what the enforcement system reported back after a push. */
    private synchronized JsonObject clueResults(BackendServer.Request r) {
        Clue c = clue(r.param("tbId"));
        JsonArray out = new JsonArray();
        if (c != null) for (JsonObject o : c.results) out.add(o);
        return data(out);
    }

    private JsonObject record(Clue c, Store.User user, String stepname, int option, String description, String remark,
                              int nextstep, int status, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id + "-" + (c.records.size() + 1));
        o.addProperty("taskid", c.taskId);
        o.addProperty("tbid", c.id);
        o.addProperty("stepindex", c.records.size());
        o.addProperty("stepname", stepname);
        o.addProperty("option", option);
        o.addProperty("approveUserId", user.userId);
        o.addProperty("approveUser", user.rname);
        o.addProperty("approveTime", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("description", description);
        o.addProperty("remark", remark);
        o.addProperty("nextstep", nextstep);
        o.addProperty("status", status);
        o.addProperty("type", type);
        return o;
    }

    /** JSON {taskid, tbid, option, description, remark, sjlx, nextstep, stepname, ...}: the clue is decided. */
    private synchronized JsonObject approve(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        JsonObject q = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        Clue c = clue(str(q, "tbid"));
        if (c == null) return Routes.error("线索不存在");
        if (c.status != 0) return Routes.error("该线索已审核");
        c.option = q.get("option").getAsInt();
        c.sjlx = q.has("sjlx") ? q.get("sjlx").getAsInt() : 0;
        // A town review (userRole 2) passing the clue on (sjlx 1) leaves it awaiting the county's review.
        boolean forwarded = c.sjlx == 1 && q.has("userRole") && q.get("userRole").getAsInt() == 2;
        c.status = forwarded ? 0 : 1;
        c.records.add(record(c, user, str(q, "stepname"), c.option, str(q, "description"), str(q, "remark"),
                q.has("nextstep") ? q.get("nextstep").getAsInt() : 0, 1, 1));
        return Routes.ok();
    }

    /** taskId, tbId, remark, userName, stepName (form): the clue is sent back. */
    private synchronized JsonObject reject(BackendServer.Request r) {
        Store.User user = user(r);
        if (user == null) return Routes.error("未登录或登录已过期");
        Clue c = clue(r.param("tbId"));
        if (c == null) return Routes.error("线索不存在");
        if (c.status != 0) return Routes.error("该线索已审核");
        c.status = -1;
        c.records.add(record(c, user, r.param("stepName"), 0, "", r.param("remark"), 0, -1, 2));
        return Routes.ok();
    }

    /** taskId, tbIds (comma-separated): decided clues go to the enforcement system. */
    private synchronized JsonObject push(BackendServer.Request r) {
        for (String id : r.param("tbIds").split(",")) {
            Clue c = clue(id.trim());
            if (c == null || c.status != 1) return Routes.error("线索未审核，不能推送");
            JsonObject o = new JsonObject();
            o.addProperty("status", "已受理");
            o.addProperty("handler", "执法监察大队");
            o.addProperty("handleTime", System.currentTimeMillis());
            c.results.add(o);
        }
        return Routes.ok();
    }

    synchronized Clue clueById(String id) {
        return clue(id);
    }

    /** The bytes of the multipart part named name, or null. */
    static byte[] multipartFile(byte[] body, String contentType, String name) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(sep); start >= 0; ) {
            int next = text.indexOf(sep, start + sep.length());
            if (next < 0) break;
            String part = text.substring(start + sep.length(), next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2); // drop the CRLF before the boundary
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }
}
