/*
 * Stand-in for the app's backend endpoints (update host, regional app server, IM account check):
 * the handlers BackendServer dispatches to, answering in the JSON shapes the app's presenters read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Routes {
    private static final String SESSION_COOKIE = "JSESSIONID";

    private final BackendServer server;
    private final Store store;
    /** IM account -> the session of its online client (the last IM login). */
    private final Map<String, String> nimSessions = new ConcurrentHashMap<>();

    Routes(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, BackendServer.Handler> routes) {
        // update / server-lookup host
        routes.put("GET /t/app/publish/findUpdate", this::findUpdate);
        routes.put("GET /t/appconfig/findByRegionAndProId", this::findAppServer);
        // login
        routes.put("POST /security/loginMobileOther.action", this::loginByPassword);
        routes.put("POST /security/loginMobileImei.action", this::loginByToken);
        routes.put("GET /sts/applyOSSWritePermission.action", this::applyOss);
        routes.put("POST /nim/login", this::nimLogin);
        // what MainActivity asks for when it opens
        routes.put("GET /taskManager/getRolePrevillage.json", this::rolePrivilege);
        routes.put("GET /appConfig/checkUpdate1.action", this::enumDb);
        routes.put("GET /apk/findRegion.action", this::regionDb);
        routes.put("GET /tempUrl/getUrl.action", this::signUrl);
        routes.put("GET /supervise/hasSupervision.action", this::supervisions);
        routes.put("POST /track/reportLocation.action", this::reportLocation);
        routes.put("GET /fractiondetail/getfraction", this::fraction);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    private Store.User sessionUser(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get(SESSION_COOKIE));
    }

    private static JsonObject notLoggedIn() {
        return error("未登录或登录已过期");
    }

    /** version, proId -> data: the newer published version, or null when there is none. */
    private JsonObject findUpdate(BackendServer.Request request) {
        Store.Publish latest = store.latestPublish(request.param("proId"));
        JsonObject reply = ok();
        reply.addProperty("code", 200);
        if (latest != null && Store.compareVersions(latest.version, request.param("version")) > 0) {
            JsonObject data = new JsonObject();
            data.addProperty("vname", latest.vname);
            data.addProperty("path", absolute(latest.path));
            data.addProperty("createTime", latest.createTime);
            data.addProperty("version", latest.version);
            data.addProperty("log", latest.log);
            data.addProperty("isForce", latest.isForce);
            reply.add("data", data);
        } else {
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    /** region, proId -> data.fServerurl: the app server for that region (this one unless seeded). */
    private JsonObject findAppServer(BackendServer.Request request) {
        Store.AppServer appServer = store.appServer(request.param("region"), request.param("proId"));
        if (appServer == null) {
            return error("该地区未配置应用服务");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fRegion", appServer.region);
        data.addProperty("fProid", appServer.proId);
        data.addProperty("fServerurl", appServer.serverUrl == null || appServer.serverUrl.isEmpty()
                ? server.url() : appServer.serverUrl);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * username, password (MD5 hex) -> the user record. Refusals carry the codes the login screens
     * map: "1" no such user, "2" wrong user name or password, "6" account under review.
     */
    private JsonObject loginByPassword(BackendServer.Request request) {
        Store.User user = store.userByName(request.param("username"));
        if (user == null) {
            return error("1");
        }
        if (!user.password.equalsIgnoreCase(request.param("password"))) {
            return error("2");
        }
        return login(user, request);
    }

    /** phoneNumber, token (the one a login issued) -> the user record. */
    private JsonObject loginByToken(BackendServer.Request request) {
        Store.User user = store.userByTel(request.param("phoneNumber"));
        if (user == null) {
            return error("1");
        }
        if (user.token == null || !user.token.equals(request.param("token"))) {
            return error("token已过期");
        }
        return login(user, request);
    }

    private JsonObject login(Store.User user, BackendServer.Request request) {
        if (!"active".equals(user.state)) {
            return error("6");
        }
        String sid = store.openSession(user);
        request.setCookies.add(SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");

        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("userId", user.userId);
        reply.addProperty("username", user.username);
        reply.addProperty("rname", user.rname);
        reply.addProperty("tel", user.tel);
        reply.addProperty("token", user.token);
        reply.addProperty("accid", user.accid);
        reply.addProperty("accessToken", sid);
        reply.addProperty("uistoken", sid);
        reply.addProperty("imgUrl", user.imgUrl);
        reply.addProperty("dept", user.dept);
        reply.addProperty("orgId", user.orgId);
        reply.addProperty("qqNumber", user.qqNumber);
        reply.addProperty("wxCode", user.wxCode);
        reply.addProperty("desc", user.desc);
        reply.addProperty("userLevel", String.valueOf(user.userLevel));
        reply.addProperty("outTime", false);

        Store.Region region = store.region(user.regionCode);
        reply.addProperty("regionCode", user.regionCode);
        reply.addProperty("regionName", region == null ? "" : region.name);
        if (region != null) {
            JsonObject center = new JsonObject();
            center.addProperty("centerX", region.centerX);
            center.addProperty("centerY", region.centerY);
            reply.add("centerPoint", center);
        }

        JsonArray roles = new JsonArray();
        for (Store.Role role : user.roles) {
            JsonObject r = new JsonObject();
            r.addProperty("id", role.id);
            r.addProperty("name", role.name);
            roles.add(r);
        }
        reply.add("roles", roles);

        JsonArray communities = new JsonArray();
        for (String code : user.communities) {
            Store.Region community = store.region(code);
            JsonObject c = new JsonObject();
            c.addProperty("regionCode", code);
            c.addProperty("regionName", community == null ? "" : community.name);
            communities.add(c);
        }
        reply.add("userCommunityList", communities);
        return reply;
    }

    /** -> identify: a storage token for the logged-in user (OBS or OSS, as seeded). */
    private JsonObject applyOss(BackendServer.Request request) {
        if (sessionUser(request) == null) {
            return notLoggedIn();
        }
        Store.Oss oss = store.oss();
        URI self = URI.create(server.url());
        JsonObject identify = new JsonObject();
        identify.addProperty("ossType", oss.ossType);
        identify.addProperty("accessKeyId", oss.accessKeyId);
        identify.addProperty("accessKeySecret", oss.accessKeySecret);
        identify.addProperty("token", store.newToken());
        // the storage stand-in (StorageRoutes) speaks plain HTTP: the scheme tells the OBS/OSS clients so
        identify.addProperty("endPoint", "http://" + self.getHost() + ":" + self.getPort());
        identify.addProperty("bucket", oss.bucket);
        JsonObject reply = ok();
        reply.add("identify", identify);
        return reply;
    }

    /**
     * accid, token -> code 200 when they are the pair an app login handed out, else 302; with 200 a new
     * IM session that is now the account's online one (a later login elsewhere replaces it).
     * accid, token, session (a client asking whether it is still online) -> code, and the account's
     * current session: a client whose session is no longer it was kicked out by another login.
     */
    private JsonObject nimLogin(BackendServer.Request request) {
        String accid = request.param("accid");
        boolean valid = store.imTokenValid(accid, request.param("token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", valid ? 200 : 302);
        if (valid) {
            if (request.param("session").isEmpty()) {
                nimSessions.put(accid, store.newToken());
            }
            reply.addProperty("session", nimSessions.get(accid));
        }
        return reply;
    }

    /** -> data: the user's patrol / approval privileges. */
    private JsonObject rolePrivilege(BackendServer.Request request) {
        Store.User user = sessionUser(request);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject reply = ok();
        reply.add("data", user.privileges.deepCopy());
        return reply;
    }

    /** version (local enum db) -> data {path, version} when a newer one is seeded, else null. */
    private JsonObject enumDb(BackendServer.Request request) {
        Store.DbInfo db = store.enumDb();
        JsonObject reply = ok();
        if (db != null && Store.compareVersions(db.version, request.param("version")) > 0) {
            JsonObject data = new JsonObject();
            data.addProperty("path", db.path);
            data.addProperty("version", Integer.parseInt(db.version));
            reply.add("data", data);
        } else {
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    /** -> data {version, path} of the region db when one is seeded, else null. */
    private JsonObject regionDb(BackendServer.Request request) {
        Store.DbInfo db = store.regionDb();
        JsonObject reply = ok();
        if (db != null) {
            JsonObject data = new JsonObject();
            data.addProperty("version", db.version);
            data.addProperty("path", db.path);
            reply.add("data", data);
        } else {
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    /** sourceUrl -> data: a URL the file can be fetched from. */
    private JsonObject signUrl(BackendServer.Request request) {
        JsonObject reply = ok();
        reply.addProperty("data", absolute(request.param("sourceUrl")));
        return reply;
    }

    /** -> data: ids of the supervision notices for the user (empty: no dialog). */
    private JsonObject supervisions(BackendServer.Request request) {
        Store.User user = sessionUser(request);
        if (user == null) {
            return notLoggedIn();
        }
        JsonArray ids = new JsonArray();
        for (String id : user.supervisions) {
            ids.add(id);
        }
        JsonObject reply = ok();
        reply.add("data", ids);
        return reply;
    }

    /** deviceId, lon, lat, firstFlag -> stored on the user's track. */
    private JsonObject reportLocation(BackendServer.Request request) {
        Store.User user = sessionUser(request);
        if (user == null) {
            return notLoggedIn();
        }
        try {
            store.addTrackPoint(user, Double.parseDouble(request.param("lon")),
                    Double.parseDouble(request.param("lat")), Integer.parseInt(request.param("firstFlag")));
        } catch (NumberFormatException e) {
            return error("坐标格式错误");
        }
        return ok();
    }

    /** -> data: the user's points. */
    private JsonObject fraction(BackendServer.Request request) {
        Store.User user = sessionUser(request);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject reply = ok();
        reply.addProperty("data", user.fraction);
        return reply;
    }

    /** A path relative to this server made absolute; absolute URLs and "" stay as they are. */
    private String absolute(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return server.url() + (path.startsWith("/") ? path.substring(1) : path);
    }
}
