package com.symetor.common.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 框架数据库的建库/升级帮助类
 */
public abstract class CcbSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;

    public CcbSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Forwards the platform callbacks with the database wrapped, so subclasses only see
        // CcbSQLiteDatabase.
        helper = new SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created.
                CcbSQLiteOpenHelper.this.onCreate(new CcbSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Runs when the stored version is lower than version; both numbers come from the
                // platform helper.
                CcbSQLiteOpenHelper.this.onUpgrade(new CcbSQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(CcbSQLiteDatabase db);

    public abstract void onUpgrade(CcbSQLiteDatabase db, int oldVersion, int newVersion);

    public CcbSQLiteDatabase getWritableDatabase() {
        // Each call returns a new wrapper, while the platform helper keeps reusing its open
        // database.
        return new CcbSQLiteDatabase(helper.getWritableDatabase());
    }

    public CcbSQLiteDatabase getReadableDatabase() {
        return new CcbSQLiteDatabase(helper.getReadableDatabase());
    }
}
