/*
 * Three methods pass their arguments and result straight through to core's DbUtil. Only
 * getTableAllFields copies each core column's name, type and notnull into a new cloudlib Column,
 * reporting errors through the caller's StringBuffer.
 */
package com.garralin.cloudlib.util;

import android.database.sqlite.SQLiteDatabase;

import com.garralin.cloudlib.db.Column;

import java.util.ArrayList;
import java.util.List;

/**
 * Table and column lookups of the cloud databases. The queries are core's DbUtil; this class
 * hands the columns over as cloudlib Column.
 */
public class DbUtil {

    public static boolean sqlTableIsExist(SQLiteDatabase db, String tableName, StringBuffer strErr) {
        return com.garralin.core.util.DbUtil.sqlTableIsExist(db, tableName, strErr);
    }

    public static boolean checkColumnExists2(SQLiteDatabase db, String tableName, String columnName, StringBuffer strErr) {
        return com.garralin.core.util.DbUtil.checkColumnExists2(db, tableName, columnName, strErr);
    }

    public static boolean getTableAllFieldName(SQLiteDatabase db, String tableName, List<String> fieldNames, StringBuffer strErr) {
        return com.garralin.core.util.DbUtil.getTableAllFieldName(db, tableName, fieldNames, strErr);
    }

    public static boolean getTableAllFields(SQLiteDatabase db, String tableName, List<Column> fields, StringBuffer strErr) {
        if (fields == null) {
            // strErr is cleared first so only this message remains, and no lookup is made.
            strErr.setLength(0);
            strErr.append("TableField集合未初始化！");
            return false;
        }
        // The caller's list is emptied first, so it never keeps columns from an earlier call. On a
        // failed lookup it gets whatever core left in coreColumns, possibly nothing, and ok is
        // false.
        fields.clear();
        List<com.garralin.core.basedb.Column> coreColumns = new ArrayList<>();
        boolean ok = com.garralin.core.util.DbUtil.getTableAllFields(db, tableName, coreColumns, strErr);
        for (com.garralin.core.basedb.Column c : coreColumns) {
            Column column = new Column();
            column.name = c.name;
            column.type = c.type;
            column.notnull = c.notnull;
            fields.add(column);
        }
        return ok;
    }
}
