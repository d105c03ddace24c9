/*
 * Stand-in for the app's backend endpoints of the contacts part: the unit's special-team members
 * and sub-units, work groups, friend requests, the QR codes (web login, joining a group, a tool's
 * activation code), and the user's own name and QQ.
 * State lives in memory, seeded from stubs/backend/contacts.json and the users of Store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ContactsRoutes {
    static class Member {
        int userId;
        String rname, tel, regionCode, org, post, role, accid;
    }

    static class WorkGroup {
        String id, name, accid;
        int owner;
        List<Integer> members = new ArrayList<>();
        List<Integer> admins = new ArrayList<>();
        /** Mass SMS sent to the members: "userId:text". */
        List<String> sms = new ArrayList<>();
    }

    static class FriendRequest {
        String id, applyReason, refuseReason = "";
        int from, to, status;
    }

    static class Seed {
        List<Member> members = new ArrayList<>();
        List<WorkGroup> workGroups = new ArrayList<>();
        List<FriendRequest> friendRequests = new ArrayList<>();
        /** Face-to-face rooms already entered by others: code -> user ids. */
        Map<String, List<Integer>> faceRooms = new HashMap<>();
    }

    private final Store store;
    private final Seed state;
    /** Face-to-face rooms: the 4-digit code -> the people who entered it, in order; then the group made. */
    private final Map<String, List<Integer>> faceRooms = new HashMap<>();
    private final Map<String, String> faceGroups = new HashMap<>();
    /** Web-login QR keys: key -> user id that confirmed it (0 while waiting). */
    private final Map<String, Integer> loginKeys = new HashMap<>();
    /** Tools authorised by scanning: "appkey/machinecode" -> its activation code. */
    private final Map<String, String> activations = new HashMap<>();

    ContactsRoutes(Store store) throws IOException {
        this.store = store;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("backend.contactsSeed", "stubs/backend/contacts.json")), StandardCharsets.UTF_8)) {
            state = new Gson().fromJson(r, Seed.class);
        }
        faceRooms.putAll(state.faceRooms);
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> files) {
        routes.put("POST /friends/apply.action", this::apply);
        routes.put("POST /friends/delete.action", this::deleteFriend);
        routes.put("GET /friends/ignoreApply.action", this::ignoreApply);
        routes.put("GET /security/getUserInfo.action", this::userInfo);
        files.put("/security/getQRCodeById.action", r -> qrPng(r.param("userId")));
        files.put("/workGroup/getQRCodeOfWorkGroup.action", r -> qrPng("workGroup:" + r.param("workGroupId")));
        routes.put("GET /workGroup/getWorkGroupById.action", this::workGroupById);
        routes.put("POST /workGroup/rename.action", this::rename);
        routes.put("GET /workGroup/quitFromWorkGroup.action", this::quit);
        routes.put("GET /workGroup/deleteWorkGroup.action", this::deleteWorkGroup);
        routes.put("POST /workGroup/addUsers.action", r -> changeMembers(r, true));
        routes.put("POST /workGroup/removeUsers.action", r -> changeMembers(r, false));
        routes.put("GET /workGroup/addAdmins.action", r -> changeAdmins(r, true));
        routes.put("GET /workGroup/removeAdmins.action", r -> changeAdmins(r, false));
        routes.put("POST /workGroup/create.action", this::create);
        routes.put("GET /workGroup/WorkGroupsICreate.action", this::workGroupsICreate);
        routes.put("POST /workGroup/sendMsgToGroupMembers.action", this::sendMsg);
        routes.put("GET /friends/getMyColleagues1.action", this::colleagues);
        routes.put("GET /workGroup/getWorkGroupUserOrderByLetter.action", this::friends);
        routes.put("GET /organization/getAppUsersByRegionCode.action", this::usersByRegion);
        routes.put("GET /workGroup/face2face.action", this::faceToFace);
        routes.put("GET /workGroup/face2faceJoin.action", this::faceToFaceJoin);
        routes.put("GET /friends/getToBeAgreedFriends.action", this::toBeAgreed);
        routes.put("POST /friends/agreeOrRefuseApply.action", this::agreeOrRefuse);
        routes.put("GET /zhuanbanGroup/getAppRegionTreeAndUsersByRegionCode.action", this::regionTreeAndUsers);
        routes.put("GET /region/backToLastRegion.json", this::backToLastRegion);
        routes.put("GET /region/queryAppByPcode.json", this::regionsByPcode);
        routes.put("GET /region/initRegion.json", this::initRegion);
        routes.put("GET /zhuanbanGroup/userOrgRelation.json", this::userOrgRelation);
        routes.put("GET /workGroup/WorkGroupsIHave.action", this::workGroupsIHave);
        routes.put("GET /workGroup/applyWorkGroupByQRCode.action", this::applyByQRCode);
        routes.put("GET /login/newQRCode.do", this::newLoginKey);
        routes.put("GET /login/loginQRCode.do", this::loginQRCode);
        routes.put("GET /login/QRCodeState.do", this::loginKeyState);
        routes.put("GET /taskApp/oauthApp.action", this::oauthApp);
        routes.put("GET /user/modifyUserRname.do", this::modifyRname);
        routes.put("POST /security/updateUserInfo.action", this::updateUserInfo);
    }

    private Store.User user(BackendServer.Request request) {
        return store.sessionUser(request.cookies.get("JSESSIONID"));
    }

    private static JsonObject notLoggedIn() {
        return Routes.error("未登录或登录已过期");
    }

    /** Store users and contacts.json members as one list of people. */
    private synchronized List<Member> people() {
        List<Member> list = new ArrayList<>();
        for (Store.User u : store.users()) {
            Member m = new Member();
            m.userId = u.userId;
            m.rname = u.rname;
            m.tel = u.tel;
            m.regionCode = u.regionCode;
            m.org = u.dept;
            m.post = "";
            m.role = "专班成员";
            m.accid = u.accid;
            list.add(m);
        }
        list.addAll(state.members);
        return list;
    }

    private Member person(int userId) {
        for (Member m : people()) if (m.userId == userId) return m;
        return null;
    }

    private JsonObject personJson(Member m) {
        JsonObject o = obj(
                "id", String.valueOf(m.userId),
                "rname", m.rname,
                "accid", m.accid,
                "fZhuanBanName", m.role,
                "post", m.post,
                "organizationName", m.org,
                "phone", m.tel);
        Store.Region region = store.region(m.regionCode);
        o.addProperty("regionFullName", region == null ? "" : region.name);
        o.addProperty("imgUrl", "");
        return o;
    }

    private JsonObject regionJson(Store.Region r) {
        return obj(
                "code", r.code,
                "name", r.name,
                "level", r.level);
    }

    /** area -> data.rows: the members of that unit; data.regionList: its sub-units. */
    private JsonObject regionTreeAndUsers(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        String area = request.param("area");
        JsonArray rows = new JsonArray();
        for (Member m : people()) if (m.regionCode != null && m.regionCode.equals(area)) rows.add(personJson(m));
        JsonArray regions = new JsonArray();
        for (Store.Region r : store.children(area)) regions.add(regionJson(r));
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.add("regionList", regions);
        return okWith("data", data);
    }

    /** nowRegionCode -> data.treeList: the unit's parents from the top; data.showList: the unit and its siblings. */
    private JsonObject backToLastRegion(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        Store.Region now = store.region(request.param("nowRegionCode"));
        List<Store.Region> chain = new ArrayList<>();
        for (Store.Region r = now == null ? null : store.region(now.pcode); r != null; r = store.region(r.pcode)) chain.add(0, r);
        JsonArray tree = new JsonArray();
        for (Store.Region r : chain) tree.add(regionJson(r));
        JsonArray show = new JsonArray();
        if (now != null) for (Store.Region r : store.children(now.pcode)) show.add(regionJson(r));
        JsonObject data = new JsonObject();
        data.add("showList", show);
        data.add("treeList", tree);
        return okWith("data", data);
    }

    /** pCode -> data: the sub-units of that unit ("-1": the top units). */
    private JsonObject regionsByPcode(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        String pcode = request.param("pCode");
        JsonArray data = new JsonArray();
        for (Store.Region r : store.children("-1".equals(pcode) ? "" : pcode)) data.add(regionJson(r));
        return okWith("data", data);
    }

    /** data: the logged-in user's own unit, the top of what they may pick. */
    private JsonObject initRegion(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        Store.Region own = store.region(me.regionCode);
        return own == null ? Routes.error("未找到所属政区") : okWith("data", regionJson(own));
    }

    /** keyword (name or phone) -> data: the matching people. */
    private JsonObject userOrgRelation(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
        JsonArray data = new JsonArray();
        for (Member m : people()) {
            if (keyword.isEmpty() || !(m.rname.contains(keyword) || (m.tel != null && m.tel.contains(keyword)))) continue;
            data.add(obj(
                    "userId", String.valueOf(m.userId),
                    "userRefName", m.rname,
                    "accId", m.accid,
                    "zhuanBanRole", m.role,
                    "post", m.post,
                    "company", m.org,
                    "phone", m.tel));
        }
        return okWith("data", data);
    }

    private JsonObject workGroupJson(WorkGroup g) {
        JsonObject o = obj(
                "id", g.id,
                "name", g.name,
                "accid", g.accid);
        Member owner = person(g.owner);
        o.addProperty("owner", String.valueOf(g.owner));
        o.addProperty("ownerName", owner == null ? "" : owner.rname);
        o.addProperty("orgNameOfOwner", owner == null ? "" : owner.org);
        StringBuilder names = new StringBuilder();
        for (int id : g.members) {
            Member m = person(id);
            if (m != null) names.append(names.length() == 0 ? "" : ",").append(m.rname);
        }
        o.addProperty("someOfmembers", names.toString());
        o.addProperty("picNum", g.members.size());
        return o;
    }

    /** keyword -> rows: the user's work groups whose name contains it. */
    private synchronized JsonObject workGroupsIHave(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String keyword = request.param("keyword") == null ? "" : request.param("keyword");
        JsonArray rows = new JsonArray();
        for (WorkGroup g : state.workGroups) {
            if (g.members.contains(me.userId) && g.name.contains(keyword)) rows.add(workGroupJson(g));
        }
        return okWith("rows", rows);
    }

    /** QRCode "workGroup:<id>" -> the user joins that work group. */
    private synchronized JsonObject applyByQRCode(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String code = request.param("QRCode") == null ? "" : request.param("QRCode");
        String id = code.startsWith("workGroup:") ? code.substring("workGroup:".length()) : code;
        for (WorkGroup g : state.workGroups) {
            if (g.id.equals(id)) {
                if (!g.members.contains(me.userId)) g.members.add(me.userId);
                JsonObject reply = new JsonObject();
                reply.addProperty("status", "OK");
                return reply;
            }
        }
        return Routes.error("工作组不存在");
    }

    /** The web page asks for a key to show as "login:<key>". */
    private synchronized JsonObject newLoginKey(BackendServer.Request request) {
        String key = store.newToken();
        loginKeys.put(key, 0);
        JsonObject reply = ok();
        reply.addProperty("data", "login:" + key);
        return reply;
    }

    /** key -> the logged-in app user confirms the web login of that key. */
    private synchronized JsonObject loginQRCode(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String key = request.param("key");
        if (key == null || !loginKeys.containsKey(key) || loginKeys.get(key) != 0) return Routes.error("二维码已失效");
        loginKeys.put(key, me.userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        return reply;
    }

    /** key -> data: the user id that confirmed it, 0 while waiting. */
    private synchronized JsonObject loginKeyState(BackendServer.Request request) {
        Integer userId = loginKeys.get(request.param("key"));
        if (userId == null) return Routes.error("二维码已失效");
        JsonObject reply = ok();
        reply.addProperty("data", userId);
        return reply;
    }

    /** appkey, machinecode -> data: the activation code of that tool on that machine (the same on every ask). */
    private synchronized JsonObject oauthApp(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String appkey = request.param("appkey"), machine = request.param("machinecode");
        if (appkey.isEmpty() || machine.isEmpty()) return Routes.error("授权参数不完整");
        String code = activations.computeIfAbsent(appkey + "/" + machine,
                k -> store.newToken().substring(0, 16).toUpperCase().replaceAll("(.{4})(?!$)", "$1-"));
        JsonObject reply = ok();
        reply.addProperty("data", code);
        return reply;
    }

    /** id, rname -> the user's real name. */
    private JsonObject modifyRname(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        if (!String.valueOf(me.userId).equals(request.param("id"))) return Routes.error("只能修改本人的姓名");
        me.rname = request.param("rname").trim();
        return ok();
    }

    /** rname, qqNumber, desc (those sent) -> kept on the user. */
    private JsonObject updateUserInfo(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        if (request.params.containsKey("rname")) me.rname = request.param("rname");
        if (request.params.containsKey("qqNumber")) me.qqNumber = request.param("qqNumber");
        if (request.params.containsKey("desc")) me.desc = request.param("desc");
        return ok();
    }

    /** rows: the friend requests sent to the user. */
    private synchronized JsonObject toBeAgreed(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        JsonArray rows = new JsonArray();
        for (FriendRequest fr : state.friendRequests) {
            if (fr.to != me.userId) continue;
            Member from = person(fr.from);
            JsonObject o = obj(
                    "id", fr.id,
                    "ownerid", String.valueOf(fr.from),
                    "ownerName", from == null ? "" : from.rname,
                    "status", String.valueOf(fr.status),
                    "applyReason", fr.applyReason,
                    "refuseReason", fr.refuseReason);
            JsonObject info = obj(
                    "post", from == null ? "" : from.post,
                    "company", from == null ? "" : from.org,
                    "phoneNumber", from == null ? "" : from.tel,
                    "accid", from == null ? "" : from.accid,
                    "myFriend", String.valueOf(fr.status == 1),
                    "imgUrl", "");
            o.add("ownerInfo", info);
            rows.add(o);
        }
        return okWith("rows", rows);
    }

    /** id, agree (1 accept / 2 refuse), refuseReason -> the request's new status. */
    private synchronized JsonObject agreeOrRefuse(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        for (FriendRequest fr : state.friendRequests) {
            if (fr.id.equals(request.param("id")) && fr.to == me.userId) {
                fr.status = "1".equals(request.param("status")) ? 1 : 2;
                fr.refuseReason = request.param("refuseReason");
                return ok();
            }
        }
        return Routes.error("好友申请不存在");
    }

    /** A JSON object of key, value pairs (numbers stay numbers, other values become text). */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else o.addProperty((String) keyValues[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    /** The replies of these endpoints carry status "OK" (the app compares it exactly). */
    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        return o;
    }

    private static JsonObject okWith(String key, com.google.gson.JsonElement value) {
        JsonObject reply = ok();
        reply.add(key, value);
        return reply;
    }

    private static int intParam(BackendServer.Request request, String name) {
        try {
            return Integer.parseInt(request.param(name).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    private synchronized boolean friends(int a, int b) {
        for (FriendRequest fr : state.friendRequests) {
            if (fr.status == 1 && ((fr.from == a && fr.to == b) || (fr.from == b && fr.to == a))) return true;
        }
        return false;
    }

    /** userid, applyReason -> a pending request from the user to that person. */
    private synchronized JsonObject apply(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        int to = intParam(request, "userid");
        if (person(to) == null || to == me.userId) return Routes.error("用户不存在");
        if (friends(me.userId, to)) return Routes.error("对方已是您的联络人");
        FriendRequest fr = new FriendRequest();
        fr.id = "fr" + store.newToken();
        fr.from = me.userId;
        fr.to = to;
        fr.applyReason = request.param("applyReason");
        state.friendRequests.add(fr);
        return ok();
    }

    /** userid -> the friendship between the user and that person ends. */
    private synchronized JsonObject deleteFriend(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        int other = intParam(request, "userid");
        if (!friends(me.userId, other)) return Routes.error("对方不是您的联络人");
        state.friendRequests.removeIf(fr -> fr.status == 1 && ((fr.from == me.userId && fr.to == other) || (fr.from == other && fr.to == me.userId)));
        return ok();
    }

    /** id -> the request sent to the user is dropped. */
    private synchronized JsonObject ignoreApply(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        boolean removed = state.friendRequests.removeIf(fr -> fr.id.equals(request.param("id")) && fr.to == me.userId);
        return removed ? ok() : Routes.error("好友申请不存在");
    }

    /** userId (a user id or a phone number) -> data: that person, or null when none matches. */
    private JsonObject userInfo(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String key = request.param("userId").trim();
        JsonObject reply = ok();
        reply.add("data", com.google.gson.JsonNull.INSTANCE);
        for (Member m : people()) {
            if (!key.isEmpty() && (key.equals(String.valueOf(m.userId)) || key.equals(m.tel))) {
                JsonObject o = obj(
                        "userId", String.valueOf(m.userId),
                        "userRefName", m.rname,
                        "post", m.post,
                        "company", m.org,
                        "phoneNumber", m.tel,
                        "hidePhone4", m.tel,
                        "desc", "",
                        "gender", "",
                        "myFriend", String.valueOf(friends(me.userId, m.userId)),
                        "business", "",
                        "accid", m.accid == null ? "" : m.accid);
                Store.Region region = store.region(m.regionCode);
                o.addProperty("regionName", region == null ? "" : region.name);
                o.addProperty("imgUrl", "");
                reply.add("data", o);
                break;
            }
        }
        return reply;
    }

    /** A PNG QR code of the text (a user's card carries the user id, a group's "workGroup:<id>"). */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized WorkGroup group(String id) {
        for (WorkGroup g : state.workGroups) if (g.id.equals(id)) return g;
        return null;
    }

    /** workGroupId -> data: the group with its members (workGroupRole 2 owner, 1 admin, 0 member). */
    private synchronized JsonObject workGroupById(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        WorkGroup g = group(request.param("workGroupId"));
        if (g == null) return Routes.error("工作组不存在");
        JsonObject data = workGroupJson(g);
        data.addProperty("state", 1);
        JsonArray members = new JsonArray();
        for (int id : g.members) {
            Member m = person(id);
            if (m == null) continue;
            members.add(obj(
                    "id", String.valueOf(m.userId),
                    "rname", m.rname,
                    "post", m.post,
                    "phone", m.tel,
                    "accid", m.accid,
                    "workGroupRole", id == g.owner ? 2 : g.admins.contains(id) ? 1 : 0,
                    "createTime", "2026-01-01 08:00:00"));
        }
        data.add("members", members);
        return okWith("data", data);
    }

    private synchronized WorkGroup managed(Store.User me, String id, boolean ownerOnly) {
        WorkGroup g = group(id);
        if (g == null) return null;
        return me.userId == g.owner || (!ownerOnly && g.admins.contains(me.userId)) ? g : null;
    }

    /** workGroupId, newName -> the group's new name (owner or admin). */
    private synchronized JsonObject rename(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = managed(me, request.param("workGroupId"), false);
        if (g == null) return Routes.error("无权修改工作组名称");
        if (request.param("newName").trim().isEmpty()) return Routes.error("名称不能为空");
        g.name = request.param("newName").trim();
        return ok();
    }

    /** workGroupId, nextGroupOwner -> the user leaves; an owner hands the group to the next owner. */
    private synchronized JsonObject quit(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = group(request.param("workGroupId"));
        if (g == null || !g.members.contains(me.userId)) return Routes.error("您不在该工作组中");
        g.members.remove(Integer.valueOf(me.userId));
        g.admins.remove(Integer.valueOf(me.userId));
        if (g.owner == me.userId) {
            int next = intParam(request, "nextGroupOwner");
            if (!g.members.contains(next)) next = g.members.isEmpty() ? 0 : g.members.get(0);
            g.owner = next;
        }
        if (g.members.isEmpty()) state.workGroups.remove(g);
        return ok();
    }

    /** id -> the owner dismisses the group. */
    private synchronized JsonObject deleteWorkGroup(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = managed(me, request.param("id"), true);
        if (g == null) return Routes.error("只有群主可以解散工作组");
        state.workGroups.remove(g);
        return ok();
    }

    /** userIds, workGroupId -> members added (any member) or removed (owner or admin). */
    private synchronized JsonObject changeMembers(BackendServer.Request request, boolean add) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = add ? group(request.param("workGroupId")) : managed(me, request.param("workGroupId"), false);
        if (g == null || !g.members.contains(me.userId)) return Routes.error(add ? "工作组不存在" : "无权移除成员");
        for (int id : ids(request.param("userIds"))) {
            if (add && person(id) != null && !g.members.contains(id)) g.members.add(id);
            if (!add && id != g.owner) {
                g.members.remove(Integer.valueOf(id));
                g.admins.remove(Integer.valueOf(id));
            }
        }
        return ok();
    }

    /** workGroupId, userIds -> admins set or unset by the owner. */
    private synchronized JsonObject changeAdmins(BackendServer.Request request, boolean add) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = managed(me, request.param("workGroupId"), true);
        if (g == null) return Routes.error("只有群主可以设置管理员");
        for (int id : ids(request.param("userIds"))) {
            g.admins.remove(Integer.valueOf(id));
            if (add && g.members.contains(id)) g.admins.add(id);
        }
        return ok();
    }

    /** ids, groupName -> data: the new group, owned by the user, with the user and those people. */
    private synchronized JsonObject create(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = new WorkGroup();
        g.id = "wg" + (state.workGroups.size() + 1) + store.newToken().substring(0, 4);
        g.name = request.param("groupName").trim().isEmpty() ? me.rname + "的工作组" : request.param("groupName").trim();
        g.accid = "team_" + g.id;
        g.owner = me.userId;
        g.members.add(me.userId);
        for (int id : ids(request.param("ids"))) if (person(id) != null && !g.members.contains(id)) g.members.add(id);
        state.workGroups.add(g);
        JsonObject data = workGroupJson(g);
        data.addProperty("createTime", System.currentTimeMillis());
        data.addProperty("state", 1);
        return okWith("data", data);
    }

    /** total: how many groups the user owns. */
    private synchronized JsonObject workGroupsICreate(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        int total = 0;
        for (WorkGroup g : state.workGroups) if (g.owner == me.userId) total++;
        JsonObject reply = ok();
        reply.addProperty("total", total);
        return reply;
    }

    /** userIdListStr, contentInfo, groupId -> the text is queued for each named member. */
    private synchronized JsonObject sendMsg(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        WorkGroup g = group(request.param("groupId"));
        if (g == null || !g.members.contains(me.userId)) return Routes.error("工作组不存在");
        if (request.param("contentInfo").trim().isEmpty()) return Routes.error("短信内容不能为空");
        int n = 0;
        for (int id : ids(request.param("userIdListStr"))) {
            if (g.members.contains(id)) {
                g.sms.add(id + ":" + request.param("contentInfo"));
                n++;
            }
        }
        JsonObject reply = ok();
        reply.addProperty("message", "已向" + n + "人发送短信");
        return reply;
    }

    private JsonObject rowJson(Member m) {
        return obj(
                "id", String.valueOf(m.userId),
                "rname", m.rname,
                "depId", m.org,
                "post", m.post,
                "phone", m.tel,
                "accid", m.accid,
                "roleIds", "",
                "imgUrl", "");
    }

    /** rows: the people of the user's unit. */
    private JsonObject colleagues(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        JsonArray rows = new JsonArray();
        for (Member m : people()) if (m.userId != me.userId && me.regionCode.equals(m.regionCode)) rows.add(rowJson(m));
        return okWith("rows", rows);
    }

    /** data: the user's friends. */
    private JsonObject friends(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        JsonArray data = new JsonArray();
        for (Member m : people()) if (friends(me.userId, m.userId)) data.add(rowJson(m));
        return okWith("data", data);
    }

    /** area -> rows: the people of that unit. */
    private JsonObject usersByRegion(BackendServer.Request request) {
        if (user(request) == null) return notLoggedIn();
        JsonArray rows = new JsonArray();
        for (Member m : people()) if (request.param("area").equals(m.regionCode)) rows.add(rowJson(m));
        return okWith("rows", rows);
    }

    /** lon, lat, code -> the user enters the code's room; data: the people in it. */
    private synchronized JsonObject faceToFace(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String code = request.param("code");
        if (!code.matches("\\d{4}")) return Routes.error("请输入4位数字");
        List<Integer> room = faceRooms.computeIfAbsent(code, k -> new ArrayList<>());
        if (!room.contains(me.userId)) room.add(me.userId);
        JsonArray data = new JsonArray();
        for (int id : room) {
            Member m = person(id);
            JsonObject o = rowJson(m);
            o.addProperty("username", m.rname);
            data.add(o);
        }
        return okWith("data", data);
    }

    /** code -> the user joins the room's group, made at the first join with the room's people. */
    private synchronized JsonObject faceToFaceJoin(BackendServer.Request request) {
        Store.User me = user(request);
        if (me == null) return notLoggedIn();
        String code = request.param("code");
        List<Integer> room = faceRooms.get(code);
        if (room == null || !room.contains(me.userId)) return Routes.error("请先输入面对面建群的数字");
        WorkGroup g = faceGroups.containsKey(code) ? group(faceGroups.get(code)) : null;
        if (g == null) {
            g = new WorkGroup();
            g.id = "wg" + (state.workGroups.size() + 1) + store.newToken().substring(0, 4);
            g.owner = room.get(0);
            StringBuilder name = new StringBuilder();
            for (int id : room) name.append(name.length() == 0 ? "" : "、").append(person(id).rname);
            g.name = name.toString();
            g.accid = "team_" + g.id;
            state.workGroups.add(g);
            faceGroups.put(code, g.id);
        }
        for (int id : room) if (!g.members.contains(id)) g.members.add(id);
        JsonObject data = workGroupJson(g);
        data.addProperty("createTime", System.currentTimeMillis());
        data.addProperty("state", 1);
        return okWith("data", data);
    }

    /** IM accounts of the members of the work group whose team account is teamAccid (for the IM stand-in, ChatRoutes). */
    synchronized List<String> teamAccounts(String teamAccid) {
        List<String> out = new ArrayList<>();
        for (WorkGroup g : state.workGroups) {
            if (!g.accid.equals(teamAccid)) continue;
            for (Member m : people()) if (g.members.contains(m.userId)) out.add(m.accid);
        }
        return out;
    }

    /** The name of the person with IM account accid, or accid itself. */
    String nick(String accid) {
        for (Member m : people()) if (accid.equals(m.accid)) return m.rname;
        return accid;
    }
}
