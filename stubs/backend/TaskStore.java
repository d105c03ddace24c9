/*
 * Stand-in for the app's backend data behind the config tasks (task, parcel, work-area and
 * task-message tables, which can't be had): kept in memory, seeded from stubs/backend/tasks.json
 * (or -Dbackend.tasks). Changes made here (assign, delete, send back, revoke, new version) leave
 * task messages that the app pulls when it opens the task.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskStore {

    /** One parcel (tuban) row of a task table. */
    public static class Row {
        public String id, bh, name, xzqdm, createtime;
        public int status = 2;
        /** Users the parcel is assigned to (f_ismy for them). */
        public List<Integer> owners = new ArrayList<>();
        /** Users who claimed it (myDailyTask/addRecords). */
        public List<Integer> claimedBy = new ArrayList<>();
        /** Form values submitted from the detail screen (myDailyTask/upload), by column. */
        public Map<String, String> values = new LinkedHashMap<>();
        /** Media submitted with the parcel: their Media rows, column -> value. */
        public List<Map<String, String>> media = new ArrayList<>();
        /** Drone results for the parcel (drone/getResult). */
        public List<Drone> drone = new ArrayList<>();
    }

    /** One drone result: format jpg / mp4 (media) or osgb (3D tiles, served zipped). */
    public static class Drone {
        public String id, format, pssj;
        public double latitude, longitude;
    }

    /** One form field of a task's detail tab (task_fields + tbtsk_group 202). */
    public static class FormField {
        public String field, alias, type = "varchar", dicno, tip, regexp, connection;
        public int control, diclevel, precision = -1, edit = 1, required, visible = 1;
    }

    public static class Area {
        public String code, name;
        public double x, y;
    }

    /** One task message (taskNoticeNew): action as Message.getType reads it. */
    public static class Msg {
        public String id, bizId, title, content, senddate, data, xzqdmsys;
        public int action, count = 1, taskmode = 1;
    }

    /** One config task: its table, version, users, work areas and parcels. */
    public static class Task {
        public String id, name, remark, classId, table;
        public int mode = 1, version = 1;
        /** The region level work areas are applied for at (f_granularity: 3 county, 4 town, 5 village); 0 when unset. */
        public int granularity;
        public String allowNew = "1";
        public List<Integer> users = new ArrayList<>();
        public List<Area> areas = new ArrayList<>();
        public List<Row> rows = new ArrayList<>();
        public List<Msg> messages = new ArrayList<>();
        /** The detail tab's form fields beyond the base columns, and the photo slots (f_pic_config). */
        public List<FormField> form = new ArrayList<>();
        public String picConfig;
        /** Work-area applications awaiting review: "userId:codes". */
        public transient List<String> applications = new ArrayList<>();
    }

    /** A notice pulled by MessageService: system notices (type 1) or work-group ones (type 2). */
    public static class Notice {
        public String id, title, content, sendDate, data = "";
        public int type = 1, action = 18;
        public List<Integer> users = new ArrayList<>();
        public List<Integer> repliedBy = new ArrayList<>();
    }

    /** A message pushed to a device alias (the user id), which the Getui stand-in asks for. */
    public static class Push {
        public long seq;
        public String alias, title, content;
    }

    /** A tuban share (share/launchShare). */
    public static class Share {
        public String id, tbId, targetUsers, appBasicInfo, sharetype;
        public int from;
    }

    private static class Seed {
        List<Task> tasks = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
    }

    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<Notice> notices;
    private final List<Share> shares = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private long clock = 1_700_000_000_000L;
    private int nextId = 1;

    private TaskStore(Seed seed) {
        for (Task t : seed.tasks) {
            tasks.put(t.id, t);
        }
        notices = seed.notices;
    }

    public static TaskStore load() throws IOException {
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("backend.tasks", "stubs/backend/tasks.json")), StandardCharsets.UTF_8)) {
            return new TaskStore(new Gson().fromJson(reader, Seed.class));
        }
    }

    public synchronized List<Task> tasksOf(int userId) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.users.contains(userId)) list.add(t);
        }
        return list;
    }

    public synchronized Task task(String id) {
        return tasks.get(id);
    }

    public synchronized Row row(Task task, String id) {
        for (Row r : task.rows) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    /** Messages of the task in the area, sent after time, oldest first. */
    public synchronized List<Msg> messages(Task task, String areaCode, long after) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : task.messages) {
            if (m.xzqdmsys.equals(areaCode) && Long.parseLong(m.senddate) > after) list.add(m);
        }
        return list;
    }

    // ---- changes made on the server side; each leaves the message the app applies ----

    /** New parcels for the task: the message carries a package with just these rows. */
    public synchronized Msg assign(String bizId, Row... rows) {
        Task t = tasks.get(bizId);
        StringBuilder ids = new StringBuilder();
        for (Row r : rows) {
            t.rows.add(r);
            ids.append(ids.length() == 0 ? "" : ",").append(r.id);
        }
        return message(t, 1, "新的图斑下发", "files/taskdb/" + bizId + "/" + t.version + "/" + ids + ".db", rows[0].xzqdm);
    }

    /** A new table version (e.g. renamed parcels): the message carries the whole new package. */
    public synchronized Msg newVersion(String bizId, String rowId, String newName) {
        Task t = tasks.get(bizId);
        t.version++;
        Row r = row(t, rowId);
        r.name = newName;
        return message(t, 0, "任务数据更新", "files/taskdb/" + bizId + "/" + t.version + "/all.db", r.xzqdm);
    }

    public synchronized Msg delete(String bizId, String... ids) {
        Task t = tasks.get(bizId);
        String area = row(t, ids[0]).xzqdm;
        for (String id : ids) t.rows.remove(row(t, id));
        return message(t, 5, "图斑删除", String.join(",", ids), area);
    }

    /** Send back (退回): the parcels go to status 7. */
    public synchronized Msg sendBack(String bizId, String... ids) {
        Task t = tasks.get(bizId);
        for (String id : ids) row(t, id).status = 7;
        return message(t, 11, "图斑被退回", String.join(",", ids), row(t, ids[0]).xzqdm);
    }

    /** The work area is taken back from the user: the task leaves the device. */
    public synchronized Msg revoke(String bizId, int userId) {
        Task t = tasks.get(bizId);
        Msg m = message(t, 2, "任务片区收回", t.areas.get(0).code, t.areas.get(0).code);
        t.users.remove(Integer.valueOf(userId));
        return m;
    }

    private Msg message(Task t, int action, String title, String data, String area) {
        Msg m = new Msg();
        m.id = "msg" + nextId++;
        m.bizId = t.id;
        m.title = title;
        m.content = t.name + "：" + title;
        m.senddate = String.valueOf(clock += 1000);
        m.data = data;
        m.xzqdmsys = area;
        m.action = action;
        t.messages.add(m);
        return m;
    }

    /** Returns those of the ids whose rows someone has claimed already; claims nothing. */
    public synchronized List<String> claimed(Task task, List<String> ids) {
        List<String> taken = new ArrayList<>();
        for (String id : ids) {
            Row r = row(task, id);
            if (r != null && !r.claimedBy.isEmpty()) taken.add(id);
        }
        return taken;
    }

    public synchronized void claim(Task task, List<String> ids, int userId) {
        for (String id : ids) {
            Row r = row(task, id);
            if (r != null && !r.claimedBy.contains(userId)) r.claimedBy.add(userId);
        }
    }

    public synchronized List<Notice> notices(int type, int userId) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.type == type && n.users.contains(userId) && !n.repliedBy.contains(userId)) list.add(n);
        }
        return list;
    }

    public synchronized Notice addNotice(int type, String title, String content, int userId) {
        Notice n = new Notice();
        n.id = "notice" + nextId++;
        n.type = type;
        n.title = title;
        n.content = content;
        n.sendDate = String.valueOf(clock += 1000);
        n.users.add(userId);
        notices.add(n);
        // the user's device is told to pull: ConfigTask starts MessageService on these words
        Push p = new Push();
        p.seq = pushes.size() + 1;
        p.alias = String.valueOf(userId);
        p.title = title;
        p.content = type == 1 ? "您有新的系统消息" : "您有新的工作组消息";
        pushes.add(p);
        return n;
    }

    /** The pushes to the alias after seq, oldest first. */
    public synchronized List<Push> pushes(String alias, long after) {
        List<Push> list = new ArrayList<>();
        for (Push p : pushes) {
            if (p.seq > after && p.alias.equals(alias)) list.add(p);
        }
        return list;
    }

    public synchronized long lastPush() {
        return pushes.size();
    }

    public synchronized void reply(String ids, int userId) {
        for (String id : ids.split(",")) {
            for (Notice n : notices) {
                if (n.id.equals(id) && !n.repliedBy.contains(userId)) n.repliedBy.add(userId);
            }
        }
    }

    public synchronized Share share(int from, String tbId, String targetUsers, String appBasicInfo, String sharetype) {
        Share s = new Share();
        s.id = "share" + nextId++;
        s.from = from;
        s.tbId = tbId;
        s.targetUsers = targetUsers;
        s.appBasicInfo = appBasicInfo;
        s.sharetype = sharetype;
        shares.add(s);
        return s;
    }

    public synchronized List<Share> shares() {
        return new ArrayList<>(shares);
    }
}
