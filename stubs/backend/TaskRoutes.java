/*
 * Stand-in for the app's config-task endpoints (task list, task databases, work areas, task
 * messages, claims, shares, notices), which can't be had: answers from TaskStore in the JSON
 * shapes configtasklib parses, and builds each task database (SQLite, in the tables and columns
 * configtasklib's DAOs read: table_info, task_fields, tbtsk_group and the task's own table) from
 * the task's current rows, through the SQLite JDBC driver (org.xerial:sqlite-jdbc).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class TaskRoutes {
    /** Columns of every task table: name, type code (TaskFieldTypeEnum), alias. */
    private static final String[][] FIELDS = {
            {"f_id", "varchar", "标识"}, {"f_tbbh", "varchar", "图斑编号"}, {"f_tbmc", "varchar", "图斑名称"},
            {"f_xzqdm", "varchar", "行政区代码"}, {"f_xzqdmsys", "varchar", "所在区域"}, {"f_status", "int", "状态"},
            {"f_ismy", "int", "我的"}, {"f_ismycreate", "int", "我创建的"}, {"f_createtime", "varchar", "创建时间"},
            {"f_shape", "geometry", "图形"}, {"f_shape1", "geometry", "核实图形"},
            {"f_lon", "double", "经度"}, {"f_lat", "double", "纬度"}};

    private final BackendServer server;
    private final Store store;
    private final TaskStore tasks;

    TaskRoutes(BackendServer server, Store store, TaskStore tasks) {
        this.server = server;
        this.store = store;
        this.tasks = tasks;
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        routes.put("POST /taskManager/getMyBizList.action", this::myTasks);
        routes.put("GET /taskManager/getTaskDbUrl.action", this::taskDbUrl);
        routes.put("GET /myDailyTask/findBizArea.action", this::workAreas);
        routes.put("POST /taskApp/regTaskZyq.action", this::applyWorkAreas);
        routes.put("GET /taskNoticeNew/syncBizByOperAreas.json", this::messages);
        routes.put("POST /myDailyTask/checkRecordByTbIds.action", this::checkClaims);
        routes.put("POST /myDailyTask/addRecords.action", this::claim);
        routes.put("POST /share/launchShare.action", this::share);
        routes.put("POST /share/previewShareTask.action", this::previewShare);
        routes.put("POST /notice/findSysNotices.action", r -> notices(r, 1, "sendDate"));
        routes.put("POST /taskNotice/getNoticeByTypeForApp.json", r -> notices(r, 2, "sendTime"));
        routes.put("GET /notice/reply.action", this::reply);
        routes.put("GET /getui/pushes", this::pushes);
        files.put("/files/taskdb/", this::taskDb);
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get("JSESSIONID"));
    }

    private static JsonObject notLoggedIn() {
        return Routes.error("未登录或登录已过期");
    }

    /** -> data: the user's tasks {id, name, mode, structDbUrl, classId, remark}. */
    private JsonObject myTasks(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        JsonArray data = new JsonArray();
        for (TaskStore.Task t : tasks.tasksOf(user.userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("mode", t.mode);
            o.addProperty("structDbUrl", dbPath(t, "all"));
            if (t.classId != null) o.addProperty("classId", t.classId);
            if (t.remark != null) o.addProperty("remark", t.remark);
            data.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** bizId -> data {version, dburl} of the task's current database. */
    private JsonObject taskDbUrl(BackendServer.Request request) {
        TaskStore.Task t = tasks.task(request.param("bizId"));
        if (user(request) == null) return notLoggedIn();
        if (t == null) return Routes.error("任务不存在");
        JsonObject data = new JsonObject();
        data.addProperty("version", t.version);
        data.addProperty("dburl", dbPath(t, "all"));
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** taskId -> data: the task's work areas {code, name, x, y}. */
    private JsonObject workAreas(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        TaskStore.Task t = tasks.task(request.param("taskId"));
        if (t == null) return Routes.error("任务不存在");
        JsonArray data = new JsonArray();
        for (TaskStore.Area a : t.areas) {
            JsonObject o = new JsonObject();
            o.addProperty("code", a.code);
            o.addProperty("name", a.name);
            o.addProperty("x", String.valueOf(a.x));
            o.addProperty("y", String.valueOf(a.y));
            o.addProperty("hasPermission", 1);
            data.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK"); // upper case, as the parcel lists' presenter compares it exactly
        reply.add("data", data);
        return reply;
    }

    /** taskId, xzqdm (region codes, comma-separated) -> the user's application for those work areas, awaiting review. */
    private JsonObject applyWorkAreas(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        TaskStore.Task t = tasks.task(request.param("taskId"));
        if (t == null) return Routes.error("任务不存在");
        for (String code : request.param("xzqdm").split(",")) {
            if (store.region(code) == null) return Routes.error("区域不存在：" + code);
        }
        synchronized (t) {
            t.applications.add(user.userId + ":" + request.param("xzqdm"));
        }
        return Routes.ok();
    }

    /** bizId, operAreas [{regionCode, time}] -> data: the task messages sent after each time. */
    private JsonObject messages(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        TaskStore.Task t = tasks.task(request.param("bizId"));
        if (t == null) return Routes.error("任务不存在");
        JsonArray data = new JsonArray();
        for (com.google.gson.JsonElement e : JsonParser.parseString(request.param("operAreas")).getAsJsonArray()) {
            JsonObject area = e.getAsJsonObject();
            for (TaskStore.Msg m : tasks.messages(t, area.get("regionCode").getAsString(), area.get("time").getAsLong())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("bizId", m.bizId);
                o.addProperty("title", m.title);
                o.addProperty("content", m.content);
                o.addProperty("senddate", m.senddate);
                o.addProperty("data", m.data);
                o.addProperty("xzqdmsys", m.xzqdmsys);
                o.addProperty("action", m.action);
                o.addProperty("count", m.count);
                o.addProperty("taskmode", m.taskmode);
                data.add(o);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        for (com.google.gson.JsonElement e : JsonParser.parseString(json).getAsJsonArray()) ids.add(e.getAsString());
        return ids;
    }

    /** bizId, tbIds (JSON array) -> data: the claim records that exist already. */
    private JsonObject checkClaims(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        TaskStore.Task t = tasks.task(request.param("bizId"));
        if (t == null) return Routes.error("任务不存在");
        JsonArray data = new JsonArray();
        for (String id : tasks.claimed(t, ids(request.param("tbIds")))) data.add(id);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("data", data);
        return reply;
    }

    /** bizId, tbIds (JSON array) -> the parcels are claimed by the user. */
    private JsonObject claim(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        TaskStore.Task t = tasks.task(request.param("bizId"));
        if (t == null) return Routes.error("任务不存在");
        tasks.claim(t, ids(request.param("tbIds")), user.userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        return reply;
    }

    /** id, targetUsers, appBasicInfo, sharetype -> data [{id, image}] of the stored share. */
    private JsonObject share(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        TaskStore.Share s = tasks.share(user.userId, request.param("id"), request.param("targetUsers"),
                request.param("appBasicInfo"), request.param("sharetype"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("image", "");
        JsonArray data = new JsonArray();
        data.add(o);
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * shareId -> data {tb, list}: the parcel and its media as the sender's launchShare stored them
     * (appBasicInfo), for the sender and the users the share names.
     */
    private JsonObject previewShare(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        for (TaskStore.Share s : tasks.shares()) {
            if (!s.id.equals(request.param("shareId"))) continue;
            if (s.from != user.userId && !Arrays.asList(s.targetUsers.split(",")).contains(String.valueOf(user.userId))) {
                return Routes.error("无权限查看该分享");
            }
            JsonObject info = JsonParser.parseString(s.appBasicInfo).getAsJsonObject();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"tb", "list"}) {
                com.google.gson.JsonElement e = info.get(key);
                if (e == null || e.isJsonNull()) data.add(key, com.google.gson.JsonNull.INSTANCE);
                else data.addProperty(key, e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            JsonObject reply = Routes.ok();
            reply.add("data", data);
            return reply;
        }
        return Routes.error("分享已被删除");
    }

    /** -> data: the user's unreplied notices of the type. */
    private JsonObject notices(BackendServer.Request request, int type, String timeKey) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        JsonArray data = new JsonArray();
        for (TaskStore.Notice n : tasks.notices(type, user.userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("title", n.title);
            o.addProperty("content", n.content);
            o.addProperty(timeKey, n.sendDate);
            o.addProperty("data", n.data);
            o.addProperty("action", n.action);
            data.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * Getui's push server: alias, after -> seq (the last push), data: the notifications pushed to the
     * alias after seq {taskId, messageId, title, content} (a pass-through message would carry payload).
     */
    private JsonObject pushes(BackendServer.Request request) {
        long last = tasks.lastPush();
        JsonArray data = new JsonArray();
        for (TaskStore.Push p : tasks.pushes(request.param("alias"), Long.parseLong(request.param("after")))) {
            if (p.seq > last) break;
            JsonObject o = new JsonObject();
            o.addProperty("taskId", "push" + p.seq);
            o.addProperty("messageId", "push" + p.seq);
            o.addProperty("title", p.title);
            o.addProperty("content", p.content);
            data.add(o);
        }
        JsonObject reply = Routes.ok();
        reply.addProperty("seq", last);
        reply.add("data", data);
        return reply;
    }

    /** replyIds -> the notices count as read for the user. */
    private JsonObject reply(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) return notLoggedIn();
        tasks.reply(request.param("replyIds"), user.userId);
        return Routes.ok();
    }

    private static String dbPath(TaskStore.Task t, String rows) {
        return "files/taskdb/" + t.id + "/" + t.version + "/" + rows + ".db";
    }

    /**
     * /files/taskdb/{bizId}/{version}/{all | id,id,...}.db -> a SQLite database of the task at that
     * table version with all its current rows or the named ones; f_ismy marks the parcels assigned
     * to or claimed by the user asking.
     */
    private byte[] taskDb(BackendServer.Request request) {
        String[] parts = request.path.substring("/files/taskdb/".length()).split("/");
        if (parts.length != 3 || !parts[2].endsWith(".db")) return null;
        TaskStore.Task t = tasks.task(parts[0]);
        Store.User user = user(request);
        if (t == null || user == null) return null;
        String which = parts[2].substring(0, parts[2].length() - 3);
        List<String> only = "all".equals(which) ? null : Arrays.asList(which.split(","));
        try {
            File file = File.createTempFile("taskdb", ".db");
            file.delete();
            try {
                synchronized (tasks) {
                    build(file, t, Integer.parseInt(parts[1]), only, user.userId);
                }
                return Files.readAllBytes(file.toPath());
            } finally {
                file.delete();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Connection open(File file) throws Exception {
        Driver driver = (Driver) Class.forName("org.sqlite.JDBC").getDeclaredConstructor().newInstance();
        return driver.connect("jdbc:sqlite:" + file.getAbsolutePath(), new Properties());
    }

    private static void build(File file, TaskStore.Task t, int version, List<String> only, int userId) throws Exception {
        try (Connection c = open(file); Statement st = c.createStatement()) {
            // every column the app's table_info / task_fields / tbtsk_group classes map
            st.execute("create table table_info (f_bizid TEXT, f_bizname TEXT, f_classid TEXT, f_tablename TEXT,"
                    + " f_tableversion INTEGER, f_mode INTEGER, f_allownew TEXT, f_allownedit TEXT, f_needsign TEXT,"
                    + " f_granularity INTEGER, f_configinfo INTEGER, f_remark TEXT, f_configargs TEXT,"
                    + " f_pic_isdefault INTEGER, f_pic_config TEXT, f_isapprove INTEGER default 0)");
            st.execute("create table task_fields (f_fieldname TEXT, f_alias TEXT, f_fieldtype TEXT, f_length INTEGER,"
                    + " f_precision INTEGER, f_dicno TEXT, f_defaultvalue TEXT, f_ischopredic INTEGER, f_metainfo TEXT,"
                    + " f_nullable INTEGER, f_tablename TEXT, f_order INTEGER, f_isbase INTEGER, f_isoutwork INTEGER,"
                    + " f_isedit INTEGER, f_displaytype INTEGER, f_unit TEXT, f_fieldinneroutersys INTEGER,"
                    + " f_diclevel INTEGER, f_ismust INTEGER)");
            st.execute("create table tbtsk_group (f_id TEXT, f_fieldname TEXT, f_alias TEXT, f_groupcode TEXT,"
                    + " f_grouporder INTEGER, f_connection TEXT, f_tablename TEXT, f_biztype INTEGER, f_syscode TEXT,"
                    + " f_allowsort INTEGER, f_fieldid TEXT, f_fieldtype TEXT, f_casevalue TEXT, f_fieldorder INTEGER,"
                    + " f_controltype INTEGER, f_visible INTEGER, f_code INTEGER, f_regexp TEXT, f_notnull INTEGER,"
                    + " f_tip TEXT, f_subgroupname TEXT, f_subgroupcode TEXT)");
            StringBuilder columns = new StringBuilder();
            for (String[] f : FIELDS) {
                columns.append(columns.length() == 0 ? "" : ", ").append(f[0])
                        .append("int".equals(f[1]) ? " INTEGER" : "double".equals(f[1]) ? " REAL" : " TEXT").append("f_id".equals(f[0]) ? " UNIQUE" : "");
            }
            st.execute("create table " + t.table + " (" + columns + ")");

            try (PreparedStatement ps = c.prepareStatement("insert into table_info (f_bizid, f_bizname, f_classid, f_tablename, f_tableversion,"
                    + " f_mode, f_allownew, f_remark, f_granularity) values (?,?,?,?,?,?,?,?,?)")) {
                ps.setString(1, t.id);
                ps.setString(2, t.name);
                ps.setString(3, t.classId);
                ps.setString(4, t.table);
                ps.setInt(5, version);
                ps.setInt(6, t.mode);
                ps.setString(7, t.allowNew);
                ps.setString(8, t.remark);
                ps.setInt(9, t.granularity);
                ps.execute();
            }
            try (PreparedStatement ps = c.prepareStatement("insert into task_fields (f_fieldname, f_alias, f_fieldtype, f_tablename, f_order,"
                    + " f_isedit, f_nullable) values (?,?,?,?,?,1,1)")) {
                for (int i = 0; i < FIELDS.length; i++) {
                    ps.setString(1, FIELDS[i][0]);
                    ps.setString(2, FIELDS[i][2]);
                    ps.setString(3, FIELDS[i][1]);
                    ps.setString(4, t.table);
                    ps.setInt(5, i);
                    ps.execute();
                }
            }
            // list titles (100), search fields (102) and the detail tab (202), whose fields are edit boxes (control 1)
            String[][] groups = {{"100", "f_tbmc", "1"}, {"100", "f_tbbh", "2"}, {"102", "f_tbmc", "1"},
                    {"102", "f_tbbh", "2"}, {"202", "f_tbbh", "1"}, {"202", "f_tbmc", "2"}, {"202", "f_xzqdm", "3"}};
            try (PreparedStatement ps = c.prepareStatement("insert into tbtsk_group (f_id, f_fieldname, f_alias, f_groupcode, f_grouporder,"
                    + " f_tablename, f_subgroupname, f_fieldorder, f_visible, f_fieldtype, f_controltype) values (?,?,?,?,?,?,?,?,1,?,?)")) {
                for (int i = 0; i < groups.length; i++) {
                    String[] f = field(groups[i][1]);
                    ps.setString(1, "g" + i);
                    ps.setString(2, f[0]);
                    ps.setString(3, f[2]);
                    ps.setString(4, groups[i][0]);
                    ps.setInt(5, 1);
                    ps.setString(6, t.table);
                    ps.setString(7, "基本信息");
                    ps.setInt(8, Integer.parseInt(groups[i][2]));
                    ps.setString(9, f[1]);
                    ps.setInt(10, "202".equals(groups[i][0]) ? 1 : 0);
                    ps.execute();
                }
            }
            try (PreparedStatement ps = c.prepareStatement("insert into " + t.table
                    + " values (?,?,?,?,?,?,?,0,?,?,null,?,?)")) {
                for (TaskStore.Row r : t.rows) {
                    if (only != null && !only.contains(r.id)) continue;
                    ps.setString(1, r.id);
                    ps.setString(2, r.bh);
                    ps.setString(3, r.name);
                    ps.setString(4, r.xzqdm);
                    ps.setString(5, r.xzqdm);
                    ps.setInt(6, r.status);
                    ps.setInt(7, r.owners.contains(userId) || r.claimedBy.contains(userId) ? 1 : 0);
                    ps.setString(8, r.createtime);
                    ps.setString(9, shape(t, r));
                    double[] corner = corner(t, r);
                    ps.setDouble(10, corner[0] + 0.0005);
                    ps.setDouble(11, corner[1] + 0.0005);
                    ps.execute();
                }
            }
            form(c, t, only);
        }
    }

    /** The task's own form (a second detail tab), its photo slots and the values submitted so far. */
    private static void form(Connection c, TaskStore.Task t, List<String> only) throws Exception {
        try (PreparedStatement ps = c.prepareStatement("update table_info set f_pic_config = ?")) {
            ps.setString(1, t.picConfig);
            ps.execute();
        }
        int order = FIELDS.length;
        for (TaskStore.FormField f : t.form) {
            order++;
            if (!"f_speak".equals(f.field) && !"f_spot".equals(f.field)) {
                try (Statement st = c.createStatement()) {
                    st.execute("alter table " + t.table + " add column " + f.field
                            + ("int".equals(f.type) ? " INTEGER" : "double".equals(f.type) ? " REAL" : " TEXT"));
                }
                try (PreparedStatement ps = c.prepareStatement("insert into task_fields (f_fieldname, f_alias, f_fieldtype, f_tablename,"
                        + " f_order, f_isedit, f_nullable, f_dicno, f_precision, f_diclevel) values (?,?,?,?,?,1,?,?,?,?)")) {
                    ps.setString(1, f.field);
                    ps.setString(2, f.alias);
                    ps.setString(3, f.type);
                    ps.setString(4, t.table);
                    ps.setInt(5, order);
                    ps.setInt(6, f.required == 1 ? 0 : 1);
                    ps.setString(7, f.dicno);
                    ps.setInt(8, f.precision);
                    ps.setInt(9, f.diclevel);
                    ps.execute();
                }
            }
            try (PreparedStatement ps = c.prepareStatement("insert into tbtsk_group (f_id, f_fieldname, f_alias, f_groupcode, f_grouporder,"
                    + " f_tablename, f_subgroupname, f_fieldorder, f_visible, f_fieldtype, f_controltype, f_code, f_notnull, f_connection,"
                    + " f_tip, f_regexp) values (?,?,?,'202',2,?,'核实信息',?,?,?,?,?,?,?,?,?)")) {
                ps.setString(1, "f" + order);
                ps.setString(2, f.field);
                ps.setString(3, f.alias);
                ps.setString(4, t.table);
                ps.setInt(5, order);
                ps.setInt(6, f.visible);
                ps.setString(7, f.type);
                ps.setInt(8, f.control);
                ps.setInt(9, f.edit);
                ps.setInt(10, f.required == 1 ? 0 : 1);
                ps.setString(11, f.connection);
                ps.setString(12, f.tip);
                ps.setString(13, f.regexp);
                ps.execute();
            }
        }
        for (TaskStore.Row r : t.rows) {
            if (only != null && !only.contains(r.id)) continue;
            for (Map.Entry<String, String> v : r.values.entrySet()) {
                try (PreparedStatement ps = c.prepareStatement("update " + t.table + " set " + v.getKey() + " = ? where f_id = ?")) {
                    ps.setString(1, v.getValue());
                    ps.setString(2, r.id);
                    ps.execute();
                }
            }
        }
    }

    private static String[] field(String name) {
        for (String[] f : FIELDS) {
            if (f[0].equals(name)) return f;
        }
        throw new IllegalArgumentException(name);
    }

    /** A small square near the centre of the row's work area. */
    private static String shape(TaskStore.Task t, TaskStore.Row r) {
        double[] c = corner(t, r);
        double x = c[0], y = c[1];
        return String.format(java.util.Locale.ROOT, "POLYGON((%.6f %.6f,%.6f %.6f,%.6f %.6f,%.6f %.6f,%.6f %.6f))",
                x, y, x + 0.001, y, x + 0.001, y + 0.001, x, y + 0.001, x, y);
    }

    /** The lower left corner of the row's square (its centre, f_lon/f_lat, is 0.0005 further). */
    private static double[] corner(TaskStore.Task t, TaskStore.Row r) {
        double x = 0, y = 0;
        for (TaskStore.Area a : t.areas) {
            if (a.code.equals(r.xzqdm)) {
                x = a.x;
                y = a.y;
            }
        }
        double d = 0.001 * (1 + t.rows.indexOf(r));
        return new double[]{x + d, y + d};
    }
}
