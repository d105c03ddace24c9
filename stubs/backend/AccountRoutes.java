/*
 * Stand-in for the account endpoints of the app's backend (SMS codes, phone login, registration,
 * password reset, regions and roles to register under) and for WeChat's sign-in service
 * (api.weixin.qq.com: code -> access token -> user info), which can't be had. The codes it "sends"
 * are kept in Store and checked; WeChat codes and tokens are kept here. Seeded from
 * stubs/backend/accounts.json (roles, the registered WeChat app and accounts, a WeChat-bound user).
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

final class AccountRoutes {
    private static final String PASSWORD_LOGIN = "POST /security/loginMobileOther.action";

    static class Role {
        String id, name, roleType;
    }

    static class WxApp {
        String appid, secret;
    }

    static class WxAccount {
        String openid, unionid, nickname;
    }

    private static class Seed {
        List<Role> roles = new ArrayList<>();
        List<WxApp> wechatApps = new ArrayList<>();
        List<WxAccount> wechatAccounts = new ArrayList<>();
        List<Store.User> users = new ArrayList<>();
    }

    private final Store store;
    private final Seed seed;
    /** WeChat authorization codes (single use) and access tokens -> the account they stand for. */
    private final Map<String, WxAccount> wxCodes = new HashMap<>();
    private final Map<String, WxAccount> wxTokens = new HashMap<>();
    private BackendServer.Handler passwordLogin;

    AccountRoutes(Store store) throws IOException {
        this.store = store;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/accounts.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        for (Store.User user : seed.users) {
            store.addUser(user);
        }
    }

    /** Registers after Routes: WeChat logins (type "1") go through here to its password login. */
    void register(Map<String, BackendServer.Handler> routes) {
        passwordLogin = routes.get(PASSWORD_LOGIN);
        routes.put(PASSWORD_LOGIN, this::loginOther);
        routes.put("GET /login/sendsmscode", r -> sendCode(r.param("phoneNumber"), true));
        routes.put("POST /security/loginMobilePhoneSthx.action", this::loginByPhone);
        routes.put("POST /security/sendVertifyCode2.action", r -> sendCode(r.param("phone"), false));
        routes.put("POST /security/sendVertifyCode.action", r -> sendCode(r.param("phone"), true));
        routes.put("POST /security/resetPassWord.action", this::resetPassword);
        routes.put("POST /security/register1.action", this::registerUser);
        routes.put("GET /region/queryByPcode.json", this::regionChildren);
        routes.put("GET /role/getRoleInfoListByRoleType.json", this::rolesByType);
        // WeChat: what its app asks its sign-in service for, then the app's two calls
        routes.put("GET /wx/authorize", this::wxAuthorize);
        routes.put("GET /sns/oauth2/access_token", this::wxAccessToken);
        routes.put("GET /sns/userinfo", this::wxUserInfo);
    }

    /** A code for a phone: login and reset need a user with that phone, registration none. */
    private JsonObject sendCode(String phone, boolean mustExist) {
        if (!phone.matches("1\\d{10}")) {
            return Routes.error("手机号码不合法");
        }
        if (mustExist && store.userByTel(phone) == null) {
            return Routes.error("该手机号未注册");
        }
        if (!mustExist && store.userByTel(phone) != null) {
            return Routes.error("该手机号已注册");
        }
        store.sendSms(phone);
        return Routes.ok();
    }

    /** Logs the user in through the password login, as if their name and password had been sent. */
    private JsonObject loginAs(Store.User user, BackendServer.Request request) {
        request.params.put("username", user.username);
        request.params.put("password", user.password);
        return passwordLogin.handle(request);
    }

    /** phoneNumber, verifyCode -> the user with that phone, when the code is the one sent to it. */
    private JsonObject loginByPhone(BackendServer.Request request) {
        Store.User user = store.userByTel(request.param("phoneNumber"));
        if (user == null) {
            return Routes.error("1");
        }
        if (!store.useSms(user.tel, request.param("verifyCode"))) {
            return Routes.error("验证码错误或已失效");
        }
        return loginAs(user, request);
    }

    /**
     * type "1": password is MD5(unionid) of a WeChat account bound to a user (wxCode); a WeChat
     * access token sent with it must be live and the openid's. Other types: the password login.
     */
    private JsonObject loginOther(BackendServer.Request request) {
        if (!"1".equals(request.param("type"))) {
            return passwordLogin.handle(request);
        }
        String token = request.param("wx_access_token");
        if (!token.isEmpty()) {
            WxAccount account;
            synchronized (this) {
                account = wxTokens.get(token);
            }
            if (account == null || !account.openid.equals(request.param("openid"))) {
                return Routes.error("微信授权已失效");
            }
        }
        Store.User user = store.userByWxCode(request.param("password"));
        return user == null ? Routes.error("该微信未绑定账号") : loginAs(user, request);
    }

    /** phone, code, passWord (MD5 hex) -> the user's new password, when the code is the one sent. */
    private JsonObject resetPassword(BackendServer.Request request) {
        Store.User user = store.userByTel(request.param("phone"));
        if (user == null) {
            return Routes.error("该手机号未注册");
        }
        if (request.param("passWord").isEmpty()) {
            return Routes.error("新密码不能为空");
        }
        if (!store.useSms(user.tel, request.param("code"))) {
            return Routes.error("验证码错误或已失效");
        }
        synchronized (store) {
            user.password = request.param("passWord");
        }
        return Routes.ok();
    }

    /** name, password (MD5 hex), phone, vertify, rname, sjsf (region), roleIds -> a new active user. */
    private JsonObject registerUser(BackendServer.Request request) {
        String name = request.param("name");
        String phone = request.param("phone");
        Store.Region region = store.region(request.param("sjsf"));
        Role role = role(request.param("roleIds"));
        if (name.isEmpty() || request.param("password").isEmpty()) {
            return Routes.error("用户名和密码不能为空");
        }
        if (store.userByName(name) != null) {
            return Routes.error("用户名已存在");
        }
        if (store.userByTel(phone) != null) {
            return Routes.error("该手机号已注册");
        }
        if (region == null || role == null) {
            return Routes.error("请选择所在政区和角色");
        }
        if (!store.useSms(phone, request.param("vertify"))) {
            return Routes.error("验证码错误或已失效");
        }
        Store.User user = new Store.User();
        user.username = name;
        user.password = request.param("password");
        user.rname = request.param("rname");
        user.tel = phone;
        user.regionCode = region.code;
        user.userLevel = region.level;
        user.dept = "";
        user.orgId = "";
        user.state = "active";
        Store.Role userRole = new Store.Role();
        userRole.id = role.id;
        userRole.name = role.name;
        user.roles.add(userRole);
        for (String key : new String[]{"xunchaPrevillage", "shenhePrevillage", "hasOperate", "traceRecordPrevillage"}) {
            user.privileges.addProperty(key, false);
        }
        store.addUser(user);
        user.accid = name + "_" + user.userId;
        return Routes.ok();
    }

    /** pCode -> data: the regions under it {code, name, level}. */
    private JsonObject regionChildren(BackendServer.Request request) {
        JsonArray data = new JsonArray();
        String pCode = request.param("pCode");
        // "-1" is the pickers' root when the caller names none: the top regions
        for (Store.Region region : store.children("-1".equals(pCode) ? "" : pCode)) {
            JsonObject r = new JsonObject();
            r.addProperty("code", region.code);
            r.addProperty("name", region.name);
            r.addProperty("level", region.level);
            data.add(r);
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    /** roleType (shi, xian, xiang, cun, or all) -> data: the roles {id, name}. */
    private JsonObject rolesByType(BackendServer.Request request) {
        String type = request.param("roleType");
        JsonArray data = new JsonArray();
        for (Role role : seed.roles) {
            if ("all".equals(type) || role.roleType.equals(type)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", role.id);
                r.addProperty("name", role.name);
                data.add(r);
            }
        }
        JsonObject reply = Routes.ok();
        reply.add("data", data);
        return reply;
    }

    private Role role(String id) {
        for (Role role : seed.roles) {
            if (role.id.equals(id)) {
                return role;
            }
        }
        return null;
    }

    private WxApp wxApp(String appid) {
        for (WxApp app : seed.wechatApps) {
            if (app.appid.equals(appid)) {
                return app;
            }
        }
        return null;
    }

    private static JsonObject wxError(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    /** appid, openid (the account signed in to WeChat) -> code: what WeChat hands the app. */
    private synchronized JsonObject wxAuthorize(BackendServer.Request request) {
        if (wxApp(request.param("appid")) == null) {
            return wxError(40013, "invalid appid");
        }
        for (WxAccount account : seed.wechatAccounts) {
            if (account.openid.equals(request.param("openid"))) {
                String code = store.newToken();
                wxCodes.put(code, account);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", code);
                return reply;
            }
        }
        return wxError(40003, "invalid openid");
    }

    /** appid, secret, code, grant_type -> access_token and openid; each code serves once. */
    private synchronized JsonObject wxAccessToken(BackendServer.Request request) {
        WxApp app = wxApp(request.param("appid"));
        if (app == null || !app.secret.equals(request.param("secret"))) {
            return wxError(40125, "invalid appsecret");
        }
        if (!"authorization_code".equals(request.param("grant_type"))) {
            return wxError(40002, "invalid grant_type");
        }
        WxAccount account = wxCodes.remove(request.param("code"));
        if (account == null) {
            return wxError(40029, "invalid code");
        }
        String token = store.newToken();
        wxTokens.put(token, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 7200);
        reply.addProperty("refresh_token", store.newToken());
        reply.addProperty("openid", account.openid);
        reply.addProperty("scope", "snsapi_userinfo");
        reply.addProperty("unionid", account.unionid);
        return reply;
    }

    /** access_token, openid -> the account's nickname and unionid. */
    private synchronized JsonObject wxUserInfo(BackendServer.Request request) {
        WxAccount account = wxTokens.get(request.param("access_token"));
        if (account == null || !account.openid.equals(request.param("openid"))) {
            return wxError(40001, "invalid credential, access_token is invalid or not latest");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("openid", account.openid);
        reply.addProperty("nickname", account.nickname);
        reply.addProperty("unionid", account.unionid);
        reply.add("privilege", new JsonArray());
        return reply;
    }
}
