/*
 * Keeps one process-wide instance bound to the chat database path of the logged-in account.
 * getInstance rereads Common.getChatDbPath on every call and runs recycler when the path differs
 * from the stored one. The constructor makes sure the file exists before it obtains ChatDbManager.
 * The inner DAO classes keep no state: they forward to the manager, usually with a fresh
 * StringBuffer whose error text is dropped, and turn its fill-this-object style into return
 * values.
 */
package com.garralin.cq_contacts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garralin.core.Common;
import com.garralin.core.util.FileUtil;
import com.garralin.cq_contacts.bean.ChatBasic;
import com.garralin.cq_contacts.bean.ChatMessage;
import com.garralin.cq_contacts.bean.WorkGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地聊天库 chat.db（当前用户目录下，换账号登录后打开该账号的库）：会话表 basic 与消息表 Message，读写交给 ChatDbManager。
 * 库文件不存在时先建出两张表的基本列，其余列由 ChatDbManager 补齐。
 */
public class ChatDatabase {
    /**
     * Read and replaced only inside static synchronized methods, so the path check and the swap
     * happen under one lock.
     */
    private static ChatDatabase instance;
    private final String path;
    private final ChatDbManager manager;
    private final ChatBasicDao chatBasicDao;
    private final ChatMessageDao chatMessageDao;

    private ChatDatabase(Context context) {
        path = Common.getChatDbPath();
        // Runs before ChatDbManager.getInstance, so the file and both base tables exist when the
        // manager is obtained.
        createIfMissing(path);
        manager = ChatDbManager.getInstance(context);
        chatBasicDao = new ChatBasicDao();
        chatMessageDao = new ChatMessageDao();
    }

    public static synchronized ChatDatabase getInstance(Context context) {
        // Another account logged in: its own chat.db is opened instead.
        if (instance != null && !instance.path.equals(Common.getChatDbPath())) {
            // recycler clears the manager and nulls the field, so the check below builds a new
            // instance for the new path.
            recycler();
        }
        if (instance == null) {
            instance = new ChatDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /** 关闭库；下次 getInstance 重新打开。 */
    public static synchronized void recycler() {
        if (instance != null) {
            // ChatDbManager.clearInstance runs before the field is nulled; the next constructor
            // then calls ChatDbManager.getInstance afresh.
            instance.manager.clearInstance();
            instance = null;
        }
    }

    public ChatBasicDao chatBasicDao() {
        return chatBasicDao;
    }

    public ChatMessageDao chatMessageDao() {
        return chatMessageDao;
    }

    private static void createIfMissing(String path) {
        File file = new File(path);
        // An existing file is left as it is: its tables are neither checked nor altered here.
        if (file.exists()) {
            return;
        }
        // Parent folders are made first because openOrCreateDatabase creates the file but not any
        // missing directories.
        FileUtil.mkDirs(file.getParent());
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            // Both tables key rows by a text id, so saving an id that already exists hits the
            // primary key instead of adding a duplicate.
            db.execSQL("create table if not exists basic(id NVARCHAR2 PRIMARY KEY, chatid NVARCHAR2, name NVARCHAR2, time NVARCHAR2, type INT)");
            db.execSQL("create table if not exists Message(id NVARCHAR2 PRIMARY KEY, basicId NVARCHAR2, userid NVARCHAR2, username NVARCHAR2, content NVARCHAR2, usertype INT, type INT, time NVARCHAR2, isshowtime INT, shareType INT, shareJson NVARCHAR2, isNew INT DEFAULT 0)");
        } finally {
            // This connection is closed at once; all later reads and writes go through
            // ChatDbManager.
            db.close();
        }
    }

    /** 会话表。 */
    public class ChatBasicDao {
        public List<ChatBasic> getBasicListFromDb() {
            List<ChatBasic> list = new ArrayList<>();
            // The manager fills the list and the error text is dropped, so a failure shows only as
            // a shorter or empty list.
            manager.getBasicListFromDb(list, new StringBuffer());
            return list;
        }

        public ChatBasic getChatBasicById(String id) {
            return manager.getChatBasicById(id);
        }

        public int getChatBasicCountById(String id) {
            return manager.checkBasicExists(id) ? 1 : 0;
        }

        public boolean saveAndUpdateBasicFromDb(ChatBasic chatBasic) {
            return manager.saveAndUpdateBasicFromDb(chatBasic, new StringBuffer());
        }

        public boolean deleteChatBasic(ChatBasic chatBasic) {
            return manager.deleteBasicByID(chatBasic.getId(), new StringBuffer());
        }

        public int isIgnoreNotifyFromDb(String id) {
            return manager.isIgnoreNotifyFromDb(id, new StringBuffer());
        }

        public boolean updateIsIgnoreNotifyToDb(WorkGroup workGroup, int isIgnoreNotify) {
            return manager.updateIsIgnoreNotifyToDb(workGroup, isIgnoreNotify, new StringBuffer());
        }
    }

    /** 消息表。 */
    public class ChatMessageDao {
        /** basicId 会话从 offset 起的一页（每页 ChatDbManager.PageSize 条），新的在前。 */
        public List<ChatMessage> getMessageListFromDb(String basicId, int offset) {
            List<ChatMessage> list = new ArrayList<>();
            // The manager takes a page number, not an offset, and integer division makes the
            // conversion. If PageSize were 20, offset 45 would map to page 2, so an offset off a
            // page boundary loads the whole page that contains it.
            manager.getMessageListFromDb(list, basicId, offset / ChatDbManager.PageSize, new StringBuffer());
            return list;
        }

        public ChatMessage getLastMessageFromDb(String basicId) {
            // A fresh ChatMessage is returned even if nothing was found, so the result is never
            // null and callers must check its fields.
            ChatMessage chatMessage = new ChatMessage();
            manager.getLastMessageFromDb(chatMessage, basicId, new StringBuffer());
            return chatMessage;
        }

        public int getMessageNumFromDb(String basicId) {
            return manager.getMessageNumFromDb(basicId);
        }

        public int getAllMessageNumFromDb() {
            return manager.getAllMessageNumFromDb();
        }

        public int getMessageCountById(String messageId) {
            return manager.getMessageCountById(messageId);
        }

        public List<ChatMessage> getAllMediaMessageByBasicId(String basicId) {
            List<ChatMessage> list = new ArrayList<>();
            manager.getAllMediaMessageByBasicId(basicId, list, new StringBuffer());
            return list;
        }

        public List<String> getLocalPathByBasicId(String basicId) {
            return manager.getLocalPathByBasicId(basicId);
        }

        public boolean saveOrUpdateMessage(ChatMessage chatMessage) {
            return manager.saveOrUpdateMessage(chatMessage, new StringBuffer());
        }

        public boolean deleteMessageByBasicId(String basicId) {
            return manager.deleteAllMessageByID(basicId, new StringBuffer());
        }

        public boolean updateAllMessageIsNew() {
            return manager.updateAllMessageIsNew(new StringBuffer());
        }

        public boolean updateMessageIsNewByBasicID(String basicId) {
            return manager.updateMessageIsNewByBasicID(basicId, new StringBuffer());
        }

        public boolean updateMessageLocalPath(String path, String msgId) {
            // A scratch ChatMessage carrying just the id and the new localPath is the manager's
            // input.
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setId(msgId);
            chatMessage.setLocalPath(path);
            return manager.updateMessageLocalPath(chatMessage, new StringBuffer());
        }

        public boolean updateMessageIsSaveShareByID(int isSaveShare, String acceptShareId, String msgId) {
            return manager.updateMessageIsSaveShareByID(isSaveShare, acceptShareId, msgId, new StringBuffer());
        }

        public boolean updateIsReadToDb(String messageId) {
            return manager.updateIsReadToDb(messageId, new StringBuffer());
        }

        public boolean updateIsReadByNoticeId(String noticeId) {
            return manager.updateIsReadByNoticeId(noticeId, new StringBuffer());
        }

        public boolean updateMyMessageIcon(String iconUrl) {
            // The 1 with a null user id here, against 0 with a userId in
            // updateOtherMessageIconByUserId, is what tells the manager call which messages to
            // update.
            return manager.updateAllMessageIconByUserId(iconUrl, 1, null, new StringBuffer());
        }

        public boolean updateOtherMessageIconByUserId(String iconUrl, String userId) {
            return manager.updateAllMessageIconByUserId(iconUrl, 0, userId, new StringBuffer());
        }
    }
}
