/*
 * Stand-in for the app's backend data (the user, region and app-publishing tables behind the
 * update host and CommonArgs.BASEURL, which can't be had): the state BackendServer serves, kept in
 * memory and seeded from stubs/backend/seed.json (or the file named by -Dbackend.seed).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** One published app version (t_app_publish). */
    public static class Publish {
        public String proId, version, vname, path, createTime, log, isForce;
    }

    /** Which server answers an app in a region (t_appconfig). An empty serverUrl means this server. */
    public static class AppServer {
        public String region, proId, serverUrl;
    }

    public static class Region {
        public String code, name, pcode;
        public int level;
        public double centerX, centerY;
    }

    public static class Role {
        public String id, name;
    }

    public static class User {
        public int userId, userLevel, fraction;
        public String username, password, rname, tel, regionCode, dept, orgId, accid, state;
        public String imgUrl = "", qqNumber = "", wxCode = "", desc = "";
        public List<Role> roles = new ArrayList<>();
        public List<String> communities = new ArrayList<>();
        public List<String> supervisions = new ArrayList<>();
        public JsonObject privileges = new JsonObject();
        /** Login / IM token, issued at the first login and kept until the server stops. */
        public transient String token;
        /** Reported positions: {lon, lat, firstFlag}. */
        public transient List<double[]> track = new ArrayList<>();
    }

    /** An SMS code the stand-in "sent" to a phone, and when. */
    public static class Sms {
        public final String code;
        public final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** A downloadable database (enum or region db): version and path. */
    public static class DbInfo {
        public String version, path;
    }

    public static class Oss {
        public String ossType, bucket, accessKeyId, accessKeySecret;
    }

    private static class Seed {
        List<Publish> publish = new ArrayList<>();
        List<AppServer> appServers = new ArrayList<>();
        List<Region> regions = new ArrayList<>();
        List<User> users = new ArrayList<>();
        Oss oss = new Oss();
        DbInfo enumDb, regionDb;
    }

    private final Seed seed;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(Seed seed) {
        this.seed = seed;
    }

    /** Reads -Dbackend.seed if set, else stubs/backend/seed.json under the working directory. */
    public static Store load() throws IOException {
        Path file = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(reader, Seed.class));
        }
    }

    public synchronized Publish latestPublish(String proId) {
        Publish latest = null;
        for (Publish p : seed.publish) {
            if (p.proId.equals(proId) && (latest == null || compareVersions(p.version, latest.version) > 0)) {
                latest = p;
            }
        }
        return latest;
    }

    public synchronized AppServer appServer(String region, String proId) {
        for (AppServer s : seed.appServers) {
            if (s.region.equals(region) && s.proId.equals(proId)) {
                return s;
            }
        }
        return null;
    }

    public synchronized Region region(String code) {
        for (Region r : seed.regions) {
            if (r.code.equals(code)) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<Region> regions() {
        return new ArrayList<>(seed.regions);
    }

    public synchronized User userByName(String username) {
        for (User u : seed.users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByTel(String tel) {
        for (User u : seed.users) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(seed.users);
    }

    public synchronized User userById(int userId) {
        for (User u : seed.users) {
            if (u.userId == userId) {
                return u;
            }
        }
        return null;
    }

    /** The regions whose parent is pcode, in seed order. */
    public synchronized List<Region> children(String pcode) {
        List<Region> children = new ArrayList<>();
        for (Region r : seed.regions) {
            if (pcode.equals(r.pcode)) {
                children.add(r);
            }
        }
        return children;
    }

    /** The user whose bound WeChat code (MD5 of the unionid) is wxCode, or null. */
    public synchronized User userByWxCode(String wxCode) {
        for (User u : seed.users) {
            if (!wxCode.isEmpty() && wxCode.equalsIgnoreCase(u.wxCode)) {
                return u;
            }
        }
        return null;
    }

    /** Adds a user (a registration: under the next free id when it has none). */
    public synchronized User addUser(User user) {
        int max = 0;
        for (User u : seed.users) {
            max = Math.max(max, u.userId);
        }
        if (user.userId == 0) {
            user.userId = max + 1;
        }
        seed.users.add(user);
        return user;
    }

    /** "Sends" a new 6-digit code to the phone; it replaces the code sent before. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new Sms(code, System.currentTimeMillis()));
        return code;
    }

    /** The phone's last code not yet used, or null: what its owner reads on the phone. */
    public synchronized Sms lastSms(String phone) {
        return sms.get(phone);
    }

    /** True when code is the phone's last code, unused and under 5 minutes old; it is then used up. */
    public synchronized boolean useSms(String phone, String code) {
        Sms last = sms.get(phone);
        if (last == null || !last.code.equals(code) || System.currentTimeMillis() - last.sentAt > 5 * 60 * 1000) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    /** Gives the user a token on first login and opens a session; returns the session id. */
    public synchronized String openSession(User user) {
        if (user.token == null) {
            user.token = newToken();
        }
        String sid = newToken();
        sessions.put(sid, user.userId);
        return sid;
    }

    public synchronized User sessionUser(String sid) {
        Integer userId = sid == null ? null : sessions.get(sid);
        return userId == null ? null : userById(userId);
    }

    /** True when accid/token is the pair handed out at an app login (what the IM stand-in asks). */
    public synchronized boolean imTokenValid(String accid, String token) {
        for (User u : seed.users) {
            if (u.accid.equals(accid)) {
                return u.token != null && u.token.equals(token);
            }
        }
        return false;
    }

    public synchronized void addTrackPoint(User user, double lon, double lat, int firstFlag) {
        user.track.add(new double[]{lon, lat, firstFlag});
    }

    public synchronized List<double[]> track(User user) {
        return new ArrayList<>(user.track);
    }

    public Oss oss() {
        return seed.oss;
    }

    public DbInfo enumDb() {
        return seed.enumDb;
    }

    public DbInfo regionDb() {
        return seed.regionDb;
    }

    public String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part is 0. */
    public static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Long.compare(part(pa, i), part(pb, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
