package com.garralin.cq_contacts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.core.Common;
import com.garralin.core.bean.SortType;
import com.garralin.core.util.DbUtil;
import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.PubDef;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.CloudFilterBean;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.log.LogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Singleton access to the chat database, which has two tables: basic, with one row per chat, and
 * Message, whose rows point to a chat through basicId. Most methods clear err first and return
 * false (or 0) on failure, with the reason left in err.
 */
public class ChatDbManager {
    /**
     * Rows per page for getMessageListFromDb. Page n starts at row n * 10, so page 2 returns rows
     * 20 to 29.
     */
    public static final int PageSize = 10;
    private final static String Table_basic = "basic";
    private final static String Table_Message = "Message";
    private static ChatDbManager chatDbManager;
    /**
     * Static and shared by every instance. getInstance builds a new manager when either this or
     * chatDbManager is null.
     */
    private static SQLiteDatabase m_DbChat;
    private Context m_context;

    //字段名
    Map<String, String> columnMap = new HashMap<>();
    //NVARCHAR2  INT  DOUBLE
    private final static String COLUMN_NVARCHAR2 = "NVARCHAR2";
    private final static String COLUMN_INT = "INT";
    private final static String COLUMN_DOUBLE = "DOUBLE";

    private Map<String, String> basicColumnMap = new HashMap<>();

    /**
     * The order matters: the file must be open before columns are added, and topTime must exist
     * before its empty values are set to 0. Each step clears sb, so only the last step's message
     * stays in it.
     */
    private ChatDbManager(Context ctx) {
        m_context = ctx;
        StringBuffer sb = new StringBuffer();
        boolean result = initDb(ctx, Common.getChatDbPath(), sb);
        if (!result) {
            chatDbManager = null;
        }
        result = initDbMessageTableColumn(sb);
        if (!result) {
            chatDbManager = null;
        }
        result = initDbBasicTableColumn(sb);
        if (!result) {
            chatDbManager = null;
        }
        //置顶时间字段 默认为0未置顶 大于0 为置顶时间，为空的置为0
        updateBasicTopTimeIsNullToDb(sb);
    }

    /**
     * Adds the Message columns that chat.db may lack. The map is a HashMap, so columns are added
     * in no fixed order. It stops at the first failure, and columns already added stay in place.
     */
    private boolean initDbMessageTableColumn(StringBuffer err) {
        columnMap.put("f_shareId", COLUMN_NVARCHAR2);
        columnMap.put("isSaveShare", COLUMN_INT);
        columnMap.put("shareAcceptedId", COLUMN_NVARCHAR2);
        columnMap.put("f_contentType", COLUMN_INT);
        columnMap.put("f_imageUrl", COLUMN_NVARCHAR2);
        columnMap.put("f_timeLength", COLUMN_NVARCHAR2);
        columnMap.put("f_localPath", COLUMN_NVARCHAR2);
        columnMap.put("f_fileMD5", COLUMN_NVARCHAR2);
        columnMap.put("widthHeight", COLUMN_NVARCHAR2);
        columnMap.put("iconUrl", COLUMN_NVARCHAR2);
        columnMap.put("isRead", COLUMN_INT);
        for (Map.Entry<String, String> entry : columnMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            boolean result = addMessageTableColumn(key, value, err);
            if (!result) {
                return false;
            }
        }
        return true;
    }

    /**
     * Safe to run on every start: an existing column returns true with no change. The name and
     * type are formatted into the SQL text because ALTER TABLE cannot bind identifiers, so only
     * the constants above should be passed.
     */
    private boolean addMessageTableColumn(String columnName, String columnType, StringBuffer err) {
        err.setLength(0);
        boolean exist = DbUtil.checkColumnExists2(m_DbChat, Table_Message, columnName, err);
        if (exist) return true;
        try {
            String insertSql = String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s ", Table_Message, columnName, columnType);
            m_DbChat.execSQL(insertSql);
        } catch (Exception e) {
            err.append("addBasicTableColumn error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * topTime is stored as text. A new column is NULL for old rows, which is why
     * updateBasicTopTimeIsNullToDb runs after this.
     */
    private boolean initDbBasicTableColumn(StringBuffer err) {
        basicColumnMap.put("topTime", COLUMN_NVARCHAR2);//置顶时间 值为0 表示未置顶
        basicColumnMap.put("isIgnoreNotify", COLUMN_INT);//0 默认 1 提醒 2 免打扰
        basicColumnMap.put("iconUrl", COLUMN_NVARCHAR2);
        for (Map.Entry<String, String> entry : basicColumnMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            boolean result = addBasicTableColumn(key, value, err);
            if (!result) {
                return false;
            }
        }
        return true;
    }

    private boolean addBasicTableColumn(String columnName, String columnType, StringBuffer err) {
        err.setLength(0);
        boolean exist = DbUtil.checkColumnExists2(m_DbChat, Table_basic, columnName, err);
        if (exist) return true;
        try {
            String insertSql = String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s ", Table_basic, columnName, columnType);
            m_DbChat.execSQL(insertSql);
        } catch (Exception e) {
            err.append("addBasicTableColumn error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * Creates the manager on first use, and again after clearInstance has closed the database.
     */
    public static ChatDbManager getInstance(Context ctx) {
        if (chatDbManager == null || m_DbChat == null) {
            chatDbManager = new ChatDbManager(ctx);
        }
        return chatDbManager;
    }

    /**
     * Closes the shared database and drops the singleton. Calls on an instance kept from before
     * will fail until getInstance is called again.
     */
    public void clearInstance() {
        if (m_DbChat != null) {
            m_DbChat.close();
            m_DbChat = null;
        }
        if (chatDbManager != null) {
            chatDbManager = null;
        }
    }

    /**
     * Opens the file only when no database is open yet. If one is already open it returns true and
     * ignores stringDbPath.
     */
    private boolean initDb(Context context, String stringDbPath, StringBuffer err) {
        err.setLength(0);
        if (m_DbChat == null) {
            if (stringDbPath == null) {
                return false;
            }

            File dbFile = new File(stringDbPath);
            if (!dbFile.exists()) {
                // openDatabase is called without CREATE_IF_NECESSARY, so a missing file would fail
                // to open. The chat.db asset is copied into the chat directory first, and the file
                // is checked again after the copy.
                PubDef.exportAssetFile(context, Common.getChatDirPath(), "chat.db");
            }

            if (!dbFile.exists()) {
                return false;
            }

            // 0 is SQLiteDatabase.OPEN_READWRITE, so the file is opened read-write and is never
            // created here.
            int mode = 0;
            try {
                m_DbChat = SQLiteDatabase.openDatabase(stringDbPath, null, mode);
            } catch (Exception ex) {
                err.append("initDb: " + ex.getMessage());
                LogManager.saveErrLog(context, "initDb: " + ex.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Pinned chats come first (topTime desc), then the newest (time desc). Each chat runs two more
     * queries, one for its last message and one for its unread count.
     */
    public boolean getBasicListFromDb(List<ChatBasic> list, StringBuffer err) {
        err.setLength(0);
        list.clear();

        String selectSql = String.format("select id, chatid, name, time, type, topTime, isIgnoreNotify, iconUrl from %s order by  topTime desc, time desc ", Table_basic);

        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, null);
            while (cursor.moveToNext()) {
                ChatBasic chatBasic = new ChatBasic();
                chatBasic.setId(cursor.getString(0));
                chatBasic.setChatid(cursor.getString(1));
                chatBasic.setName(cursor.getString(2));
                chatBasic.setTime(cursor.getString(3));
                chatBasic.setType(cursor.getInt(4));
                chatBasic.setTopTime(StringUtil.getLong(cursor.getString(5), 0L));
                chatBasic.setIsIgnoreNotify(cursor.getInt(6));
                chatBasic.setIconUrl(StringUtil.getString(cursor.getString(7), "null", ""));
                ChatMessage chatMessage = new ChatMessage();
                // If the last message fails to load, the whole call returns false. The list keeps
                // the chats read before the failing one.
                if (!getLastMessageFromDb(chatMessage, chatBasic.getId(), err)) {
                    cursor.close();
                    return false;
                }
                chatBasic.setLastChatMessage(chatMessage);
                chatBasic.setRedNum(getMessageNumFromDb(chatBasic.getId()));

                list.add(chatBasic);
            }

            cursor.close();
        } catch (Exception ex) {
            err.append("getBasicListFromDb error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        return true;
    }

    /**
     * Newest first. A negative page returns every message of the chat. Otherwise it returns up to
     * PageSize rows; page 1 skips 10.
     */
    public boolean getMessageListFromDb(List<ChatMessage> list, String basicId, int page, StringBuffer err) {
        err.setLength(0);
        list.clear();

        String selectSql = String.format("select id, basicId, userid,username, content, usertype, type, time, isshowtime,shareType,shareJson ,isSaveShare,f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl, isRead   from %s where basicId = ? order by  time desc ", Table_Message);

        if (page >= 0) {
            selectSql += "  Limit " + String.valueOf(PageSize) + " Offset " + String.valueOf(page * PageSize);
        }

        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicId});
            while (cursor.moveToNext()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(cursor.getString(0));
                chatMessage.setUserid(cursor.getString(2));
                chatMessage.setUsername(cursor.getString(3));
                chatMessage.setContent(cursor.getString(4));
                chatMessage.setUserType(cursor.getInt(5));
                chatMessage.setType(cursor.getInt(6));
                // A time value that is not a decimal number throws, and the whole call returns
                // false.
                chatMessage.setTime(Long.parseLong(cursor.getString(7)));
                chatMessage.setShowTime(cursor.getInt(8) == 1 ? true : false);


                chatMessage.setShareType(cursor.getInt(9));
                chatMessage.setShareJson(cursor.getString(10));
                chatMessage.setIsSaveShare(cursor.getInt(11));
                chatMessage.setShareId(cursor.getString(12));
                chatMessage.setShareAcceptedId(cursor.getString(13));
                chatMessage.setMsgContentType(cursor.getInt(14));
                chatMessage.setImageUrl(cursor.getString(15));
                String f_time_length = cursor.getString(16);
                // f_timeLength was added by a later ALTER TABLE, so older rows hold NULL here.
                // NULL is read as 0.
                if (f_time_length == null) {
                    f_time_length = "0";
                }
                chatMessage.setTimeLength(Long.parseLong(f_time_length));
                chatMessage.setLocalPath(cursor.getString(17));
                chatMessage.setFileMD5(cursor.getString(18));
                chatMessage.setWidthHeight(cursor.getDouble(19));
                chatMessage.setIconUrl(StringUtil.getString(cursor.getString(20), "null", ""));
                chatMessage.setIsRead(cursor.getInt(21));


                list.add(chatMessage);
            }

            cursor.close();
        } catch (Exception ex) {
            err.append("getMessageListFromDb error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        return true;
    }

    /**
     * Fills the caller's object with the newest message of the chat only. If the chat has no
     * messages, it returns true and leaves chatMessage unchanged.
     */
    public boolean getLastMessageFromDb(ChatMessage chatMessage, String basicId, StringBuffer err) {
        err.setLength(0);

        String selectSql = String.format("select id, basicId,userid, username, content, usertype, type, time, isshowtime ,shareType,shareJson ,isSaveShare,f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl, isRead  from %s where basicId = ? order by  time desc ", Table_Message);


        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicId});
            if (cursor.moveToNext()) {

                chatMessage.setId(cursor.getString(0));
                chatMessage.setUserid(cursor.getString(2));
                chatMessage.setUsername(cursor.getString(3));
                chatMessage.setContent(cursor.getString(4));
                chatMessage.setUserType(cursor.getInt(5));
                chatMessage.setType(cursor.getInt(6));
                chatMessage.setTime(Long.parseLong(cursor.getString(7)));
                chatMessage.setShowTime(cursor.getInt(8) == 1 ? true : false);
                chatMessage.setShareType(cursor.getInt(9));
                chatMessage.setShareJson(cursor.getString(10));
                chatMessage.setIsSaveShare(cursor.getInt(11));
                chatMessage.setShareId(cursor.getString(12));
                chatMessage.setShareAcceptedId(cursor.getString(13));
                chatMessage.setMsgContentType(cursor.getInt(14));
                chatMessage.setImageUrl(cursor.getString(15));
                String f_time_length = cursor.getString(16);
                if (f_time_length == null) {
                    f_time_length = "0";
                }
                chatMessage.setTimeLength(Long.parseLong(f_time_length));
                chatMessage.setLocalPath(cursor.getString(17));
                chatMessage.setFileMD5(cursor.getString(18));
                chatMessage.setWidthHeight(cursor.getDouble(19));
                chatMessage.setIconUrl(StringUtil.getString(cursor.getString(20), "null", ""));
                chatMessage.setIsRead(cursor.getInt(21));

            }
        } catch (Exception ex) {
            err.append("getLastMessageFromDb error: ");
            err.append(ex.toString());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return true;
    }

    /**
     * Inserts or updates by id. A new row starts with topTime "0", meaning not pinned. An update
     * changes only time, name and iconUrl, so the pinned and notify settings are kept.
     */
    public boolean saveAndUpdateBasicFromDb(ChatBasic chatBasic, StringBuffer err) {
        err.setLength(0);

        Cursor cursor = null;
        try {
            String insertSql = "";
            String selectSql = String.format("select * from %s where id = ?", Table_basic);
            cursor = m_DbChat.rawQuery(selectSql, new String[]{chatBasic.getId()});
            boolean isExit = false;
            while (cursor.moveToNext()) {
                isExit = true;
                break;
            }
            cursor.close();
            if (!isExit) {
                insertSql = String.format(Locale.getDefault(), "insert into %s(id, chatid, name, time, type, iconUrl, topTime )values(?, ?, ?, ?, ?, ?, ? ) ", Table_basic);
                m_DbChat.execSQL(insertSql, new Object[]{chatBasic.getId(), chatBasic.getChatid(), chatBasic.getName(), chatBasic.getTime(), chatBasic.getType(), chatBasic.getIconUrl(), "0"});
            } else {
                insertSql = String.format(Locale.getDefault(), "update %s set  time=?, name = ? , iconUrl=? where  id = ? ", Table_basic);
                m_DbChat.execSQL(insertSql, new Object[]{chatBasic.getTime(), chatBasic.getName(), chatBasic.getIconUrl(), chatBasic.getId()});
            }

            if (!saveMessageFromDb(chatBasic.getLastChatMessage(), err)) {
                return false;
            }
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
            err.append("saveAndUpdateBasicFromDb error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    public boolean updateMessageLocalPath(ChatMessage chatMessage, StringBuffer err) {
        err.setLength(0);
        String insertSql = "";
        try {
            insertSql = String.format("update %s set f_localPath = ? where id = ?", Table_Message);
            m_DbChat.execSQL(insertSql, new Object[]{chatMessage.getLocalPath(), chatMessage.getId()});
        } catch (Exception ex) {
            err.append("updateMessageLocalPath error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    public boolean updateMessageLocalPathAndContentType(ChatMessage chatMessage, StringBuffer err) {
        err.setLength(0);
        String insertSql = "";
        try {
            insertSql = String.format("update %s set f_localPath = ?, f_contentType = ? where id = ?", Table_Message);
            m_DbChat.execSQL(insertSql, new Object[]{chatMessage.getLocalPath(), chatMessage.getMsgContentType(), chatMessage.getId()});
        } catch (Exception ex) {
            err.append("updateMessageLocalPath error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Marks every message of one chat as read (isNew = 1). The unread counts only look at isNew =
     * 0.
     */
    public boolean updateMessageIsNewByBasicID(String basicID, StringBuffer err) {
        err.setLength(0);
        String insertSql = "";
        try {
            insertSql = String.format("update %s set isNew=1 where basicId = ?", Table_Message);
            m_DbChat.execSQL(insertSql, new Object[]{basicID});
        } catch (Exception ex) {
            err.append("updateMessageIsNewByBasicID error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * isSaveShare is written into the SQL as an integer. The cloud filter queries for the values
     * 0, 1 and 2.
     */
    public boolean updateMessageIsSaveShareByID(int isSaveShare, String acceptShareID, String messageId, StringBuffer err) {
        err.setLength(0);
        String insertSql = "";
        try {
            insertSql = String.format(Locale.US, "update %s set isSaveShare=%d, shareAcceptedId = ? where id = ?", Table_Message, isSaveShare);
            m_DbChat.execSQL(insertSql, new Object[]{acceptShareID, messageId});
        } catch (Exception ex) {
            err.append("updateMessageIsSaveShareByID error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Unread count for one chat. Any failure also returns 0, so it looks the same as "no unread".
     */
    public int getMessageNumFromDb(String basicID) {
        int nCount = 0;


        Cursor cursor = null;
        try {
            String selectSql = String.format(Locale.getDefault(), "select count(*) from %s where isNew=0 AND basicId = ?", Table_Message);
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicID});
            cursor.moveToFirst();
            nCount += cursor.getInt(0);
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nCount;
    }

    /**
     * Total unread count, leaving out chats whose isIgnoreNotify is 2 (do not disturb).
     */
    public int getAllMessageNumFromDb() {
        int nCount = 0;


        Cursor cursor = null;
        try {
            String selectSql = String.format(Locale.getDefault(), "select count(*) from %s where isNew=0 and basicId not in (select id from %s where isIgnoreNotify = 2)", Table_Message, Table_basic);
            cursor = m_DbChat.rawQuery(selectSql, null);
            cursor.moveToFirst();
            nCount += cursor.getInt(0);
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nCount;
    }

    /**
     * Marks every message in every chat as read.
     */
    public boolean updateAllMessageIsNew(StringBuffer err) {
        err.setLength(0);
        String insertSql = "";
        try {
            //1 代表为已读
            insertSql = String.format("update %s set isNew=1 where 1=1", Table_Message);
            m_DbChat.execSQL(insertSql);
        } catch (Exception ex) {
            err.append("updateMessageIsNewByBasicID error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Deletes the chat row, then its messages. These are two separate statements, so if the second
     * fails the messages stay without a chat row.
     */
    public boolean deleteBasicByID(String basicID, StringBuffer err) {
        err.setLength(0);
        try {
            String deleteSql = String.format("delete from %s where id = ?", Table_basic);
            m_DbChat.execSQL(deleteSql, new Object[]{basicID});
            deleteSql = String.format("delete from %s where basicId = ?", Table_Message);
            m_DbChat.execSQL(deleteSql, new Object[]{basicID});
        } catch (Exception e) {
            err.append("deleteBasicByID error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    public boolean deleteAllMessageByID(String basicID, StringBuffer err) {
        err.setLength(0);
        try {
            String deleteSql = String.format("delete from %s where basicId = ?", Table_Message);
            m_DbChat.execSQL(deleteSql, new Object[]{basicID});
        } catch (Exception e) {
            err.append("deleteAllMessageByID error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * Deletes the local files of one chat's messages but keeps the rows. Because it reads the
     * paths from Message, it must run before deleteAllMessageByID or deleteBasicByID. A file that
     * cannot be deleted is skipped, and the call still returns true.
     */
    public boolean deleteMediaLocalPath(String basicID, StringBuffer err) {
        err.setLength(0);
        List<String> localPathList = new ArrayList<>();
        String selectSql = String.format("select f_localPath from %s where basicId = ?", Table_Message);
        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicID});
            while (cursor.moveToNext()) {
                String localPath = StringUtil.getString(cursor.getString(0), "null", "");
                if (!TextUtils.isEmpty(localPath)) {
                    localPathList.add(localPath);
                }
            }
            if (localPathList.size() > 0) {
                for (String localPath : localPathList) {
                    File file = new File(localPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            err.append("deleteMediaLocalPath error: ");
            err.append(e.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        return true;
    }

    public boolean deleteMessageByID(String messageID, StringBuffer err) {
        err.setLength(0);
        try {
            String deleteSql = String.format("delete from %s where id = ?", Table_Message);
            m_DbChat.execSQL(deleteSql, new Object[]{messageID});
        } catch (Exception e) {
            err.append("deleteMessageByID error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * accid is compared with the basic row's id.
     */
    public boolean updateBasicNameFromDb(String accid, String name, StringBuffer err) {
        err.setLength(0);
        try {
            String updateSql = String.format("update %s set name = ? where id = ?", Table_basic);
            m_DbChat.execSQL(updateSql, new Object[]{name, accid});
        } catch (Exception e) {
            err.append("updateBasicNameFromDb error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * True only when a row with this id has a non-zero topTime. A missing row and an error both
     * return false; only err tells them apart.
     */
    public boolean isBasicTopFromDb(String accid, StringBuffer err) {
        err.setLength(0);
        String queryString = "select topTime from %s where id = ? ";
        queryString = String.format(queryString, Table_basic);

        Cursor cursor = null;
        Long topTime = null;
        try {
            cursor = m_DbChat.rawQuery(queryString, new String[]{accid});
            while (cursor.moveToNext()) {
                topTime = StringUtil.getLong(cursor.getString(0), 0L);
                if (topTime != 0) {
                    cursor.close();
                    return true;
                }
            }
            cursor.close();
        } catch (Exception ex) {
            err.append("isBasicTopFromDb error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        return false;
    }

    /**
     * Returns 0 when no message has this id or the query fails.
     */
    public int getChatTypeByMsgId(String msgId, StringBuffer err) {
        err.setLength(0);
        Cursor cursor = null;
        int result = 0;
        try {
            String selectSql = String.format(Locale.getDefault(), "select type from %s where id = ?", Table_Message);
            cursor = m_DbChat.rawQuery(selectSql, new String[]{msgId});
            if (cursor.moveToNext()) {
                result = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            err.append("getChatTypeByMsgId error: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 0 is the default, 1 means remind and 2 means do not disturb. A missing chat and an error
     * both give 0.
     */
    public int isIgnoreNotifyFromDb(String basicID, StringBuffer err) {
        err.setLength(0);
        String queryString = "select isIgnoreNotify from %s where id = ? ";
        queryString = String.format(queryString, Table_basic);

        Cursor cursor = null;
        int result = 0;
        try {
            cursor = m_DbChat.rawQuery(queryString, new String[]{basicID});
            while (cursor.moveToNext()) {
                result = StringUtil.getInt(cursor.getString(0), 0);
                cursor.close();
                return result;
            }
            cursor.close();
        } catch (Exception ex) {
            err.append("isIgnoreNotifyFromDb error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Messages with f_contentType 1 or 3, oldest first. isRead is not selected, so it keeps the
     * ChatMessage default.
     */
    public boolean getAllMediaMessageByBasicId(String basicId, List<ChatMessage> list, StringBuffer err) {
        err.setLength(0);
        list.clear();

        String selectSql = String.format("select id, basicId,userid, username, content, usertype, type, time, isshowtime ,shareType,shareJson ,isSaveShare,f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl  from %s where basicId = ? and (f_contentType = 1 or f_contentType = 3) order by  time asc ", Table_Message);


        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicId});
            while (cursor.moveToNext()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(cursor.getString(0));
                chatMessage.setUserid(cursor.getString(2));
                chatMessage.setUsername(cursor.getString(3));
                chatMessage.setContent(cursor.getString(4));
                chatMessage.setUserType(cursor.getInt(5));
                chatMessage.setType(cursor.getInt(6));
                chatMessage.setTime(Long.parseLong(cursor.getString(7)));
                chatMessage.setShowTime(cursor.getInt(8) == 1 ? true : false);


                chatMessage.setShareType(cursor.getInt(9));
                chatMessage.setShareJson(cursor.getString(10));
                chatMessage.setIsSaveShare(cursor.getInt(11));
                chatMessage.setShareId(cursor.getString(12));
                chatMessage.setShareAcceptedId(cursor.getString(13));
                chatMessage.setMsgContentType(cursor.getInt(14));
                chatMessage.setImageUrl(cursor.getString(15));
                String f_time_length = cursor.getString(16);
                if (f_time_length == null) {
                    f_time_length = "0";
                }
                chatMessage.setTimeLength(Long.parseLong(f_time_length));
                chatMessage.setLocalPath(cursor.getString(17));
                chatMessage.setFileMD5(cursor.getString(18));
                chatMessage.setWidthHeight(cursor.getDouble(19));
                chatMessage.setIconUrl(StringUtil.getString(cursor.getString(20), "null", ""));


                list.add(chatMessage);
            }

            cursor.close();
        } catch (Exception ex) {
            err.append("getAllMediaMessageByBasicId error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        return true;
    }

    /**
     * Messages with shareType = 1, oldest first. isRead is not selected.
     */
    public boolean getAllSnapMessageByBasicId(String basicId, List<ChatMessage> list, StringBuffer err) {
        err.setLength(0);
        list.clear();

        String selectSql = String.format("select id, basicId,userid, username, content, usertype, type, time, isshowtime ,shareType,shareJson ,isSaveShare,f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl  from %s where basicId = ? and shareType = 1  order by  time asc ", Table_Message);


        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicId});
            while (cursor.moveToNext()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(cursor.getString(0));
                chatMessage.setUserid(cursor.getString(2));
                chatMessage.setUsername(cursor.getString(3));
                chatMessage.setContent(cursor.getString(4));
                chatMessage.setUserType(cursor.getInt(5));
                chatMessage.setType(cursor.getInt(6));
                chatMessage.setTime(Long.parseLong(cursor.getString(7)));
                chatMessage.setShowTime(cursor.getInt(8) == 1 ? true : false);


                chatMessage.setShareType(cursor.getInt(9));
                chatMessage.setShareJson(cursor.getString(10));
                chatMessage.setIsSaveShare(cursor.getInt(11));
                chatMessage.setShareId(cursor.getString(12));
                chatMessage.setShareAcceptedId(cursor.getString(13));
                chatMessage.setMsgContentType(cursor.getInt(14));
                chatMessage.setImageUrl(cursor.getString(15));
                String f_time_length = cursor.getString(16);
                if (f_time_length == null) {
                    f_time_length = "0";
                }
                chatMessage.setTimeLength(Long.parseLong(f_time_length));
                chatMessage.setLocalPath(cursor.getString(17));
                chatMessage.setFileMD5(cursor.getString(18));
                chatMessage.setWidthHeight(cursor.getDouble(19));
                chatMessage.setIconUrl(StringUtil.getString(cursor.getString(20), "null", ""));


                list.add(chatMessage);
            }

            cursor.close();
        } catch (Exception ex) {
            err.append("getAllSnapMessageByBasicId error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        return true;
    }

    /**
     * Cloud-share messages (shareType = 2) of one chat, with optional filters. Only basicId is
     * bound. The other values are ints or fixed text written into the SQL.
     */
    public boolean getAllCloudServiceMessageByBasicId(String basicId, List<ChatMessage> list, CloudFilterBean queryBean, int page, int pageSize, StringBuffer err) {
        err.setLength(0);
        list.clear();
        String selectSql = String.format("select id, basicId,userid, username, content, usertype, type, time, isshowtime ,shareType,shareJson ,isSaveShare,f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl  from %s where basicId = ? and shareType = 2 ", Table_Message);
        // Any userType other than 0 or 1 adds no sender filter.
        if (queryBean.getUserType() == 1 || queryBean.getUserType() == 0) {
            selectSql += " and usertype = " + String.valueOf(queryBean.getUserType()) + " ";
        }
        // The selected status flags are ORed together. With none selected, every status is
        // returned. Example: saved and canceled give " and  (  isSaveShare = 1 or isSaveShare = 2
        // ) ".
        if (queryBean.isNonw() || queryBean.isSaved() || queryBean.isCaceled()) {
            StringBuilder statusStr = new StringBuilder();
            statusStr.append(" and  ( ");
            if (queryBean.isNonw()) {
                statusStr.append(" isSaveShare = 0 or");
            }
            if (queryBean.isSaved()) {
                statusStr.append(" isSaveShare = 1 or");
            }
            if (queryBean.isCaceled()) {
                statusStr.append(" isSaveShare = 2 or");
            }
            // 去掉末尾多余的 "or"
            statusStr.delete(statusStr.length() - 2, statusStr.length());
            statusStr.append(" ) ");
            selectSql += statusStr.toString();
        }
        if (queryBean.getTimeSort() == SortType.Desc) {
            selectSql += " order by  time desc ";
        } else {
            selectSql += " order by  time asc ";
        }

        // A negative page returns every match. Otherwise the offset is page * pageSize; for
        // example, page 3 with pageSize 20 skips 60 rows.
        if (page >= 0) {
            selectSql += "  Limit " + String.valueOf(pageSize) + " Offset " + String.valueOf(page * pageSize);
        }

        Cursor cursor = null;
        try {
            cursor = m_DbChat.rawQuery(selectSql, new String[]{basicId});
            while (cursor.moveToNext()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(cursor.getString(0));
                chatMessage.setUserid(cursor.getString(2));
                chatMessage.setUsername(cursor.getString(3));
                chatMessage.setContent(cursor.getString(4));
                chatMessage.setUserType(cursor.getInt(5));
                chatMessage.setType(cursor.getInt(6));
                chatMessage.setTime(Long.parseLong(cursor.getString(7)));
                chatMessage.setShowTime(cursor.getInt(8) == 1 ? true : false);


                chatMessage.setShareType(cursor.getInt(9));
                chatMessage.setShareJson(cursor.getString(10));
                chatMessage.setIsSaveShare(cursor.getInt(11));
                chatMessage.setShareId(cursor.getString(12));
                chatMessage.setShareAcceptedId(cursor.getString(13));
                chatMessage.setMsgContentType(cursor.getInt(14));
                chatMessage.setImageUrl(cursor.getString(15));
                String f_time_length = cursor.getString(16);
                if (f_time_length == null) {
                    f_time_length = "0";
                }
                chatMessage.setTimeLength(Long.parseLong(f_time_length));
                chatMessage.setLocalPath(cursor.getString(17));
                chatMessage.setFileMD5(cursor.getString(18));
                chatMessage.setWidthHeight(cursor.getDouble(19));
                chatMessage.setIconUrl(StringUtil.getString(cursor.getString(20), "null", ""));
                list.add(chatMessage);
            }

            cursor.close();
        } catch (Exception ex) {
            err.append("getAllCloudQueryMessageByBasicId error: ");
            err.append(ex.toString());
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        return true;
    }

    /**
     * Matches rows by chatid, not by id, so every basic row with that chatid is updated.
     */
    public boolean updateBasicIconToDb(ChatBasic chatBasic, StringBuffer err) {
        err.setLength(0);
        try {
            String updateSql = String.format("update %s set iconUrl = ? where chatid = ?", Table_basic);
            m_DbChat.execSQL(updateSql, new Object[]{chatBasic.getIconUrl(), chatBasic.getChatid()});
        } catch (Exception e) {
            err.append("updateBasicIconToDb error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * userType 0 updates the messages of one other user, found by userid. userType 1 updates all
     * messages with usertype 1, the user's own.
     */
    public boolean updateAllMessageIconByUserId(String iconUrl, int userType, String userId, StringBuffer err) {
        err.setLength(0);
        try {
            String updateSql = "";
            Object[] bindArgs = new Object[0];
            if (userType == 0) {//更新单个人
                updateSql = String.format("update %s set iconUrl = ? where userid = ? and usertype = 0", Table_Message);
                bindArgs = new Object[]{iconUrl, userId};
            } else if (userType == 1) {//更新自己
                updateSql = String.format("update %s set iconUrl = ? where usertype = 1", Table_Message);
                bindArgs = new Object[]{iconUrl};
            }
            m_DbChat.execSQL(updateSql, bindArgs);
        } catch (Exception e) {
            err.append("updateAllMessageIconByUserId error: ");
            err.append(e.toString());
            return false;
        }
        return true;
    }

    /**
     * Plain insert that does not check for an existing row, unlike saveAndUpdateBasicFromDb.
     * topTime starts as "0".
     */
    public boolean saveBasic(ChatBasic chatBasic, StringBuffer err) {
        err.setLength(0);

        try {
            String insertSql = String.format(Locale.getDefault(), "insert into %s(id, chatid, name, time, type, iconUrl, topTime )values(?, ?, ?, ?, ?, ?, ? ) ", Table_basic);
            m_DbChat.execSQL(insertSql, new Object[]{chatBasic.getId(), chatBasic.getChatid(), chatBasic.getName(), chatBasic.getTime(), chatBasic.getType(), chatBasic.getIconUrl(), "0"});
        } catch (Exception ex) {
            err.append("saveBasic error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    public boolean saveMessageFromDb(ChatMessage chatMessage, StringBuffer err) {
        return true;
    }

    public boolean updateBasicTopToDb(WorkGroup workGroup, boolean isTop, StringBuffer err) {
        return true;
    }

    public boolean updateIsReadToDb(String messageId, StringBuffer err) {
        err.setLength(0);
        String updateSql = "";
        try {
            updateSql = String.format("update %s set isRead = 1 where id = ? ", Table_Message);
            m_DbChat.execSQL(updateSql, new Object[]{messageId});
        } catch (Exception ex) {
            err.append("updateIsReadToDb error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Finds notices by substring: any shareType 8 message whose shareJson contains noticeId is
     * marked read. % or _ in noticeId act as LIKE wildcards. The table name is written out and
     * must stay equal to Table_Message.
     */
    public boolean updateIsReadByNoticeId(String noticeId, StringBuffer err) {
        err.setLength(0);
        String updateSql = "";
        try {
            updateSql = "update Message set isRead = 1 where shareType = 8 and shareJson like ?";
            m_DbChat.execSQL(updateSql, new Object[]{"%" + noticeId + "%"});
        } catch (Exception ex) {
            err.append("updateIsReadToDb error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Sets NULL or empty topTime values to '0'. This lets the "topTime desc" sort and
     * isBasicTopFromDb treat these rows as not pinned.
     */
    public boolean updateBasicTopTimeIsNullToDb(StringBuffer err) {
        err.setLength(0);
        String updateSql = "";
        try {

            updateSql = String.format("update %s set topTime = '0' where topTime is NULL or topTime = ''", Table_basic);
            m_DbChat.execSQL(updateSql);
        } catch (Exception ex) {
            err.append("updateBasicTopTimeIsNullToDb error: ");
            err.append(ex.toString());
            return false;
        }

        return true;
    }

    /**
     * True when a basic row with this id exists. Errors return false.
     */
    public boolean checkBasicExists(String id) {
        Cursor cursor = null;
        try {
            String selectSql = String.format("select * from %s where id = ?", Table_basic);
            cursor = m_DbChat.rawQuery(selectSql, new String[]{id});
            if (cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * True when a message with this id exists. Errors return false.
     */
    public boolean checkMessageExists(String id) {
        Cursor cursor = null;
        try {
            String selectSql = String.format("select * from %s where id = ?", Table_Message);
            cursor = m_DbChat.rawQuery(selectSql, new String[]{id});
            if (cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public boolean updateIsIgnoreNotifyToDb(WorkGroup workGroup, int isIgnoreNotify, StringBuffer err) {
        err.setLength(0);
        try {
            String updateSql = String.format("update %s set isIgnoreNotify = ? where id = ? ", Table_basic);
            m_DbChat.execSQL(updateSql, new Object[]{isIgnoreNotify, workGroup.getAccid()});
        } catch (Exception ex) {
            err.append("updateIsIgnoreNotifyToDb error: ");
            err.append(ex.toString());
            return false;
        }
        return true;
    }
    /**
     * Inserts the message, or replaces the row with the same id. A null message is ignored.
     */
    public boolean saveOrUpdateMessage(ChatMessage m, StringBuffer err) {
        err.setLength(0);
        if (m == null || m.getId() == null) {
            return true;
        }
        try {
            String sql = String.format("insert or replace into %s(id, basicId, userid, username, content, usertype, type, time, isshowtime, shareType, shareJson, isSaveShare, f_shareId, shareAcceptedId, f_contentType, f_imageUrl, f_timeLength, f_localPath, f_fileMD5, widthHeight, iconUrl, isRead, isNew) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Table_Message);
            m_DbChat.execSQL(sql, new Object[]{m.getId(), m.getBasicId(), m.getUserid(), m.getUsername(), m.getContent(), m.getUserType(), m.getType(),
                    String.valueOf(m.getTime() == null ? 0L : m.getTime()), m.isShowTime() ? 1 : 0, m.getShareType(), m.getShareJson(), m.getIsSaveShare(), m.getShareId(),
                    m.getShareAcceptedId(), m.getMsgContentType(), m.getImageUrl(), String.valueOf(m.getTimeLength()), m.getLocalPath(), m.getFileMD5(),
                    String.valueOf(m.getWidthHeight()), m.getIconUrl(), m.getIsRead(), m.getIsNew()});
        } catch (Exception ex) {
            err.append("saveOrUpdateMessage error: ");
            err.append(ex.toString());
            return false;
        }
        return true;
    }

    /**
     * The basic row with this id, or null.
     */
    public ChatBasic getChatBasicById(String id) {
        List<ChatBasic> list = new ArrayList<>();
        StringBuffer err = new StringBuffer();
        if (getBasicListFromDb(list, err)) {
            for (ChatBasic chatBasic : list) {
                if (chatBasic.getId() != null && chatBasic.getId().equals(id)) {
                    return chatBasic;
                }
            }
        }
        return null;
    }

    /**
     * Non-empty local file paths of one chat's messages.
     */
    public List<String> getLocalPathByBasicId(String basicID) {
        List<String> list = new ArrayList<>();
        String selectSql = String.format("select f_localPath from %s where basicId = ?", Table_Message);
        try (Cursor cursor = m_DbChat.rawQuery(selectSql, new String[]{basicID})) {
            while (cursor.moveToNext()) {
                String localPath = StringUtil.getString(cursor.getString(0), "null", "");
                if (!TextUtils.isEmpty(localPath)) {
                    list.add(localPath);
                }
            }
        } catch (Exception ex) {
            LogManager.saveErrLog(m_context, "getLocalPathByBasicId: " + ex.getMessage());
        }
        return list;
    }

    /**
     * Number of messages with this id (0 or 1).
     */
    public int getMessageCountById(String messageId) {
        return checkMessageExists(messageId) ? 1 : 0;
    }
}
