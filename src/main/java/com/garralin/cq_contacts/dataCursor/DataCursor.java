/*
 * Reads the rows of a message query into GwMessage objects, looking each column up by name so that
 * a partial projection still parses. The method owns the cursor it is given.
 */
package com.garralin.cq_contacts.dataCursor;

import android.database.Cursor;

import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.bean.GwMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 把消息提供者（GwMessageProvider，表Message）查询到的行读成 GwMessage。
 */
public class DataCursor {

    /**
     * 按列名读取：id、action、title、content、senddate、taskBizId、data、isHandle；没有的列跳过。
     * cursor 为 null 时返回空列表；读完后关闭 cursor。
     */
    public static List<GwMessage> parsesSysMessages(Cursor cursor) {
        List<GwMessage> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        try {
            // moveToNext starts from the cursor's current position, so a fresh cursor is read from
            // its first row.
            while (cursor.moveToNext()) {
                GwMessage msg = new GwMessage();
                msg.id = get(cursor, "id");
                msg.action = StringUtil.getInt(get(cursor, "action"), 0);
                msg.title = get(cursor, "title");
                msg.content = get(cursor, "content");
                msg.time = get(cursor, "senddate");
                msg.bizId = get(cursor, "taskBizId");
                msg.data = get(cursor, "data");
                // isHandled is true only when the converted value is exactly 1; any other value,
                // such as 2, gives false.
                msg.isHandled = StringUtil.getInt(get(cursor, "isHandle"), 0) == 1;
                list.add(msg);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String get(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex returns -1 for an unknown column, and that maps to null instead of an
        // exception.
        return index < 0 ? null : cursor.getString(index);
    }
}
