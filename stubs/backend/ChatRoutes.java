/*
 * Stand-in for the NetEase IM server behind the app's chat (the IM SDK stand-in in
 * stubs/com/netease/nimlib calls it): messages sent to an account or to a work group's team,
 * the files attached to them, commands (video-call invitations) sent to an account, and who is in
 * which video-call room.
 * State lives in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    /** A stored message: the sender's form fields, a sequence number, its attachment's URL. */
    static final class Message {
        long seq;
        String uuid, from, to, sessionType, msgType, content, ext, displayName, url;
        long time, size, duration;
    }

    static final class Command {
        long seq;
        String from, to, content;
    }

    private final BackendServer server;
    private final ContactsRoutes contacts;
    private final List<Message> messages = new ArrayList<>();
    private final List<Command> commands = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Video-call rooms: name -> the accounts in it. */
    private final Map<String, List<String>> rooms = new LinkedHashMap<>();
    private long seq;

    ChatRoutes(BackendServer server, ContactsRoutes contacts) {
        this.server = server;
        this.contacts = contacts;
    }

    void register(Map<String, BackendServer.Handler> routes, Map<String, BackendServer.FileHandler> fileRoutes) {
        routes.put("POST /nim/message/send", this::send);
        routes.put("POST /nim/notification/send", this::command);
        routes.put("POST /nim/message/history", this::history);
        routes.put("POST /nim/message/byUuid", this::byUuid);
        routes.put("POST /nim/message/recent", this::recent);
        routes.put("POST /nim/message/inbox", this::inbox);
        routes.put("POST /nim/room/join", r -> room(r, true));
        routes.put("POST /nim/room/leave", r -> room(r, false));
        routes.put("POST /nim/room/members", this::roomMembers);
        fileRoutes.put("/nim/file/", r -> file(r.path.substring("/nim/file/".length())));
    }

    private static JsonObject reply(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private synchronized byte[] file(String name) {
        return files.get(name);
    }

    private synchronized JsonObject send(BackendServer.Request r) {
        if (r.param("from").isEmpty() || r.param("to").isEmpty()) return reply(414);
        Message m = new Message();
        m.seq = ++seq;
        m.uuid = r.param("uuid");
        m.from = r.param("from");
        m.to = r.param("to");
        m.sessionType = r.param("sessionType");
        m.msgType = r.param("msgType");
        m.content = r.param("content");
        m.ext = r.params.get("ext");
        m.time = Long.parseLong(r.param("time"));
        m.displayName = r.params.get("displayName");
        m.size = r.param("size").isEmpty() ? 0 : Long.parseLong(r.param("size"));
        m.duration = r.param("duration").isEmpty() ? 0 : Long.parseLong(r.param("duration"));
        if (r.params.containsKey("data")) {
            String name = r.param("fileName");
            int dot = name.lastIndexOf('.');
            String key = m.uuid + (dot < 0 ? "" : name.substring(dot));
            files.put(key, Base64.getDecoder().decode(r.param("data")));
            m.url = server.url() + "nim/file/" + key;
        } else if (r.params.containsKey("url")) {
            m.url = r.param("url");
        }
        messages.add(m);
        JsonObject o = reply(200);
        if (m.url != null) o.addProperty("url", m.url);
        return o;
    }

    private synchronized JsonObject command(BackendServer.Request r) {
        Command c = new Command();
        c.seq = ++seq;
        c.from = r.param("from");
        c.to = r.param("to");
        c.content = r.param("content");
        commands.add(c);
        return reply(200);
    }

    /** Whether account sees m: its sender, its P2P receiver, or a member of its team. */
    private boolean sees(String account, Message m) {
        if (m.from.equals(account)) return true;
        if ("Team".equals(m.sessionType)) return contacts.teamAccounts(m.to).contains(account);
        return m.to.equals(account);
    }

    /** The session m belongs to, seen from account: the team, or the other person. */
    private static String session(String account, Message m) {
        if ("Team".equals(m.sessionType)) return m.to;
        return m.from.equals(account) ? m.to : m.from;
    }

    private static JsonObject json(String account, Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", m.uuid);
        o.addProperty("from", m.from);
        o.addProperty("sessionId", session(account, m));
        o.addProperty("sessionType", m.sessionType);
        o.addProperty("msgType", m.msgType);
        o.addProperty("content", m.content);
        o.addProperty("time", m.time);
        if (m.ext != null) o.add("ext", JsonParser.parseString(m.ext));
        if (m.url != null) {
            o.addProperty("url", m.url);
            o.addProperty("size", m.size);
            o.addProperty("duration", m.duration);
            if (m.displayName != null) o.addProperty("displayName", m.displayName);
        }
        return o;
    }

    private static JsonObject list(String account, List<Message> found) {
        JsonObject o = reply(200);
        JsonArray a = new JsonArray();
        for (Message m : found) a.add(json(account, m));
        o.add("messages", a);
        return o;
    }

    /** account, session, sessionType, from, to, limit: the session's messages in [from, to], newest first. */
    private synchronized JsonObject history(BackendServer.Request r) {
        String account = r.param("account");
        long from = Long.parseLong(r.param("from"));
        long to = Long.parseLong(r.param("to"));
        int limit = Integer.parseInt(r.param("limit"));
        List<Message> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && found.size() < limit; i--) {
            Message m = messages.get(i);
            if (sees(account, m) && m.sessionType.equals(r.param("sessionType")) && session(account, m).equals(r.param("session"))
                    && m.time >= from && m.time <= to) {
                found.add(m);
            }
        }
        return list(account, found);
    }

    private synchronized JsonObject byUuid(BackendServer.Request r) {
        List<String> uuids = Arrays.asList(r.param("uuids").split(","));
        List<Message> found = new ArrayList<>();
        for (Message m : messages) if (uuids.contains(m.uuid) && sees(r.param("account"), m)) found.add(m);
        return list(r.param("account"), found);
    }

    /** account: the latest message of each of its sessions, newest session first, with the sender's name. */
    private synchronized JsonObject recent(BackendServer.Request r) {
        String account = r.param("account");
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message m : messages) {
            if (!sees(account, m)) continue;
            String key = m.sessionType + "/" + session(account, m);
            latest.remove(key);
            latest.put(key, m);
        }
        List<Message> found = new ArrayList<>(latest.values());
        java.util.Collections.reverse(found);
        JsonObject o = list(account, found);
        JsonArray nicks = new JsonArray();
        for (Message m : found) nicks.add(contacts.nick(m.from));
        o.add("nicks", nicks);
        return o;
    }

    /** account, after: what others sent it since sequence number after, and the current number. */
    private synchronized JsonObject inbox(BackendServer.Request r) {
        String account = r.param("account");
        long after = Long.parseLong(r.param("after"));
        List<Message> found = new ArrayList<>();
        JsonArray notes = new JsonArray();
        if (after >= 0) {
            for (Message m : messages) if (m.seq > after && !m.from.equals(account) && sees(account, m)) found.add(m);
            for (Command c : commands) {
                if (c.seq > after && c.to.equals(account)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("from", c.from);
                    n.addProperty("to", c.to);
                    n.addProperty("content", c.content);
                    notes.add(n);
                }
            }
        }
        JsonObject o = list(account, found);
        o.add("notifications", notes);
        o.addProperty("seq", seq);
        return o;
    }

    /** room, account: joins or leaves the video-call room. */
    private synchronized JsonObject room(BackendServer.Request r, boolean join) {
        if (r.param("room").isEmpty() || r.param("account").isEmpty()) return reply(414);
        List<String> in = rooms.computeIfAbsent(r.param("room"), k -> new ArrayList<>());
        in.remove(r.param("account"));
        if (join) in.add(r.param("account"));
        return reply(200);
    }

    private synchronized JsonObject roomMembers(BackendServer.Request r) {
        JsonObject o = reply(200);
        JsonArray a = new JsonArray();
        for (String account : rooms.getOrDefault(r.param("room"), new ArrayList<>())) a.add(account);
        o.add("members", a);
        return o;
    }
}
