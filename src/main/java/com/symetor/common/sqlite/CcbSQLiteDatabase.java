package com.symetor.common.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * 框架的SQLite数据库（平台SQLite）
 */
public class CcbSQLiteDatabase {
    /**
     * Package-private so the open helper can wrap the platform database it receives.
     */
    final SQLiteDatabase db;

    CcbSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public static CcbSQLiteDatabase openOrCreateDatabase(String path, SQLiteDatabase.CursorFactory factory) {
        return new CcbSQLiteDatabase(SQLiteDatabase.openOrCreateDatabase(path, factory));
    }

    public CcbCursor rawQuery(String sql, String[] selectionArgs) {
        // Closing the returned CcbCursor also closes the wrapped platform cursor.
        return new CcbCursor(db.rawQuery(sql, selectionArgs));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Returns -1 when the row could not be inserted.
        return db.insert(table, nullColumnHack, values);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
