/*
 * Stand-in for the app's parcel-detail endpoints, which can't be had: the submit of one or more
 * parcels (myDailyTask/upload.action: the trimmed task database, read with the SQLite JDBC
 * driver into TaskStore), the media the server holds for a parcel (getTaskAttahchInfo: what was
 * submitted, fetched back from the storage stand-in) and its drone results (drone/getResult:
 * pictures and zipped 3D tiles served from /files/drone/ and /files/tiles/).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DetailRoutes {
    private final BackendServer server;
    private final Store store;
    private final TaskStore tasks;
    private final StorageRoutes storage;

    DetailRoutes(BackendServer server, Store store, TaskStore tasks, StorageRoutes storage) {
        this.server = server;
        this.store = store;
        this.tasks = tasks;
        this.storage = storage;
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        routes.put("POST /myDailyTask/upload.action", this::upload);
        routes.put("GET /myDailyTask/getTaskAttahchInfo.action", this::attachments);
        routes.put("POST /drone/getResult.action", this::droneResults);
        files.put("/files/drone/", this::dronePicture);
        files.put("/files/tiles/", this::tiles);
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get("JSESSIONID"));
    }

    /**
     * multipart bizId + file (the task database trimmed to the submitted parcels): each parcel's
     * row is stored as submitted (status 4) with its column values, and its Media rows are kept.
     */
    private JsonObject upload(BackendServer.Request request) {
        if (user(request) == null) return Routes.error("未登录或登录已过期");
        byte[] bizId = PatrolRoutes.multipartFile(request.body, request.contentType, "bizId");
        byte[] db = PatrolRoutes.multipartFile(request.body, request.contentType, "file");
        TaskStore.Task t = bizId == null ? null : tasks.task(new String(bizId, StandardCharsets.UTF_8).trim());
        if (t == null || db == null) return Routes.error("参数错误");
        try {
            File file = File.createTempFile("upload", ".db");
            try {
                Files.write(file.toPath(), db);
                Driver driver = (Driver) Class.forName("org.sqlite.JDBC").getDeclaredConstructor().newInstance();
                try (Connection c = driver.connect("jdbc:sqlite:" + file.getAbsolutePath(), new Properties());
                     Statement st = c.createStatement()) {
                    synchronized (tasks) {
                        try (ResultSet rs = st.executeQuery("select * from " + t.table)) {
                            while (rs.next()) {
                                Map<String, String> values = values(rs);
                                TaskStore.Row r = tasks.row(t, values.get("f_id"));
                                if (r == null) {
                                    r = new TaskStore.Row();
                                    r.id = values.get("f_id");
                                    r.xzqdm = values.get("f_xzqdm");
                                    r.createtime = values.get("f_createtime");
                                    t.rows.add(r);
                                }
                                r.bh = values.get("f_tbbh");
                                r.name = values.get("f_tbmc");
                                r.status = 4;
                                for (TaskStore.FormField f : t.form) {
                                    if (values.containsKey(f.field)) r.values.put(f.field, values.get(f.field));
                                }
                            }
                        }
                        boolean hasMedia;
                        try (ResultSet rs = st.executeQuery("select name from sqlite_master where type = 'table' and name = 'Media'")) {
                            hasMedia = rs.next();
                        }
                        if (hasMedia) {
                            try (ResultSet rs = st.executeQuery("select * from Media")) {
                                while (rs.next()) {
                                    Map<String, String> m = values(rs);
                                    TaskStore.Row r = tasks.row(t, m.get("f_galleryid"));
                                    if (r == null) continue;
                                    r.media.removeIf(old -> old.get("f_id").equals(m.get("f_id")));
                                    r.media.add(m);
                                }
                            }
                        }
                    }
                }
            } finally {
                file.delete();
            }
        } catch (Exception e) {
            return Routes.error("数据库解析失败：" + e.getMessage());
        }
        return Routes.ok();
    }

    private static Map<String, String> values(ResultSet rs) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        ResultSetMetaData meta = rs.getMetaData();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            values.put(meta.getColumnName(i), rs.getString(i));
        }
        return values;
    }

    /** tbId, clueId (the task) -> data: the media submitted for the parcel, with fetchable URLs. */
    private JsonObject attachments(BackendServer.Request request) {
        if (user(request) == null) return Routes.error("未登录或登录已过期");
        TaskStore.Task t = tasks.task(request.param("clueId"));
        TaskStore.Row r = t == null ? null : tasks.row(t, request.param("tbId"));
        JsonArray data = new JsonArray();
        if (r != null) {
            for (Map<String, String> m : r.media) {
                String key = m.get("f_serverpath");
                if (key == null || storage.object(key) == null) continue; // never reached the store
                JsonObject o = new JsonObject();
                o.addProperty("id", m.get("f_id"));
                o.addProperty("galleryid", r.id);
                o.addProperty("type", Integer.parseInt(m.get("f_type")));
                o.addProperty("time", m.get("f_time"));
                o.addProperty("lon", m.get("f_lon") == null ? 0 : Double.parseDouble(m.get("f_lon")));
                o.addProperty("lat", m.get("f_lat") == null ? 0 : Double.parseDouble(m.get("f_lat")));
                o.addProperty("azimuth", m.get("f_azimuth"));
                o.addProperty("fileId", m.get("f_fileid"));
                o.addProperty("pitch", m.get("f_pitch"));
                o.addProperty("shape", m.get("f_shape"));
                o.addProperty("videorecord", m.get("f_videorecord"));
                o.addProperty("serverpath", key);
                o.addProperty("downloadUrl", storage.signedUrl(server.url(), key));
                o.addProperty("mediasize", storage.object(key).length);
                o.addProperty("mediatimelength", m.get("f_mediatimelength") == null ? 0 : Integer.parseInt(m.get("f_mediatimelength")));
                if (m.get("f_typetype") != null) o.addProperty("typetype", Integer.parseInt(m.get("f_typetype")));
                data.add(o);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** jctbid -> data: the parcel's drone results (FlyResult). */
    private JsonObject droneResults(BackendServer.Request request) {
        if (user(request) == null) return Routes.error("未登录或登录已过期");
        String tbId = request.param("jctbid");
        JsonArray data = new JsonArray();
        synchronized (tasks) {
            for (TaskStore.Task t : tasks.tasksOf(store.sessionUser(request.cookies.get("JSESSIONID")).userId)) {
                TaskStore.Row r = tasks.row(t, tbId);
                if (r == null) continue;
                for (TaskStore.Drone d : r.drone) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", d.id);
                    o.addProperty("jctbid", r.id);
                    o.addProperty("format", d.format);
                    o.addProperty("pssj", d.pssj);
                    o.addProperty("latitude", d.latitude);
                    o.addProperty("longitude", d.longitude);
                    if ("osgb".equals(d.format)) {
                        o.addProperty("tilestate", 2);
                        o.addProperty("tileurl", server.url() + "files/tiles/" + d.id + ".zip");
                    } else {
                        o.addProperty("viewurl", server.url() + "files/drone/" + d.id + "." + d.format);
                    }
                    data.add(o);
                }
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** /files/drone/{id}.jpg: the drone picture (a plain field-green frame). */
    private byte[] dronePicture(BackendServer.Request request) {
        try {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x4a7c3a);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** /files/tiles/{id}.zip: the 3D tiles of a drone result, a tileset and its one tile. */
    private byte[] tiles(BackendServer.Request request) {
        String name = request.path.substring("/files/tiles/".length());
        if (!name.endsWith(".zip")) return null;
        String id = name.substring(0, name.length() - 4);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry(id + "/tileset.json"));
                zip.write(("{\"asset\":{\"version\":\"1.0\"},\"geometricError\":100,\"root\":{\"content\":{\"uri\":\"Data/tile_0.b3dm\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry(id + "/Data/tile_0.b3dm"));
                zip.write("b3dm".getBytes(StandardCharsets.US_ASCII));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
