/* Stand-in for the NetEase NIM (IM / AVChat) SDK: only the members the app calls; see NIMClient. */
package com.netease.nimlib.sdk.msg;

import android.util.Base64;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How the IM stand-in hands messages to its server (the backend stand-in) and back: a sent
 * message becomes form fields, its attachment's file goes along (base64) and is served again at
 * the URL the server answers; a stored message comes back as JSON, seen from the asking account.
 */
public final class MsgWire {
    private MsgWire() {
    }

    public static Map<String, String> form(IMMessage m) throws Exception {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uuid", m.getUuid());
        f.put("from", m.getFromAccount());
        f.put("to", m.getSessionId());
        f.put("sessionType", m.getSessionType().name());
        f.put("msgType", m.getMsgType().name());
        f.put("content", m.getContent());
        f.put("time", String.valueOf(m.getTime()));
        if (m.getRemoteExtension() != null) f.put("ext", new JSONObject(m.getRemoteExtension()).toString());
        MsgAttachment a = m.getAttachment();
        if (a instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) a;
            f.put("displayName", file.getDisplayName());
            f.put("size", String.valueOf(file.getSize()));
            if (a instanceof AudioAttachment) f.put("duration", String.valueOf(((AudioAttachment) a).getDuration()));
            if (a instanceof VideoAttachment) f.put("duration", String.valueOf(((VideoAttachment) a).getDuration()));
            if (file.getPath() != null) {
                f.put("fileName", new File(file.getPath()).getName());
                f.put("data", Base64.encodeToString(Files.readAllBytes(new File(file.getPath()).toPath()), Base64.NO_WRAP));
            } else {
                f.put("url", file.getUrl()); // forwarding a received file: the server has it already
            }
        }
        return f;
    }

    /** The URL the server gave a sent attachment. */
    public static void served(IMMessage m, String url) {
        if (url != null && !url.isEmpty() && m.getAttachment() instanceof FileAttachment) {
            ((FileAttachment) m.getAttachment()).setUrl(url);
        }
    }

    public static IMMessage fromJson(JSONObject o) {
        MsgTypeEnum type = MsgTypeEnum.valueOf(o.optString("msgType", "text"));
        String url = o.optString("url", null);
        long size = o.optLong("size");
        long duration = o.optLong("duration");
        String name = o.optString("displayName", null);
        MsgAttachment a = null;
        if (url != null) {
            if (type == MsgTypeEnum.image) a = new ImageAttachment(url, size, name);
            else if (type == MsgTypeEnum.video) a = new VideoAttachment(url, size, duration, name);
            else if (type == MsgTypeEnum.audio) a = new AudioAttachment(url, size, duration);
            else a = new FileAttachment(url, size, name);
        }
        MessageBuilder.Message m = new MessageBuilder.Message(o.optString("uuid"), o.optString("from"), o.optString("sessionId"),
                SessionTypeEnum.valueOf(o.optString("sessionType", "P2P")), type, o.optString("content"), a, o.optLong("time"));
        JSONObject ext = o.optJSONObject("ext");
        if (ext != null) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String k = keys.next();
                Object v = ext.opt(k);
                // Senders put longs (timeLength); JSON gives small numbers back as Integer.
                map.put(k, v instanceof Integer ? Long.valueOf((Integer) v) : v == JSONObject.NULL ? null : v);
            }
            m.setRemoteExtension(map);
        }
        return m;
    }
}
