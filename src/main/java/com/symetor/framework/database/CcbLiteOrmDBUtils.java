package com.symetor.framework.database;

import com.symetor.common.sqlite.CcbSQLiteDatabase;

/**
 * 框架ORM数据库的连接
 */
public class CcbLiteOrmDBUtils {
    private final CcbSQLiteDatabase db;

    public CcbLiteOrmDBUtils(CcbSQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Closes the database given to the constructor; this class cannot reopen it.
     */
    public void close() {
        db.close();
    }
}
