package com.symetor.framework.sqladdress.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.sqladdress.tableBean.CcbTableBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 应急数据库（ccb_native_emergency.db）：地址、配置与提示各表的行，表名为行类的类名
 */
public class CcbSqlEmergencyManager {
    private static final String DB_NAME = "ccb_native_emergency.db";
    private static CcbSqlEmergencyManager instance;
    private SQLiteDatabase db;

    public static synchronized CcbSqlEmergencyManager getInstance() {
        if (instance == null) {
            instance = new CcbSqlEmergencyManager();
        }
        return instance;
    }

    private synchronized SQLiteDatabase db() {
        String path = CcbApplication.getInstance().getDatabasePath(DB_NAME).getPath();
        if (db == null || !db.isOpen() || !path.equals(db.getPath())) {
            CcbApplication.getInstance().getDatabasePath(DB_NAME).getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(path, null);
        }
        return db;
    }

    private void ensureTable(SQLiteDatabase db, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName()).append(" (");
        List<Field> columns = CcbTableBean.columns(type);
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(columns.get(i).getName()).append(" TEXT");
        }
        db.execSQL(sql.append(')').toString());
    }

    /** 插入一行 */
    public synchronized long insert(Object row) {
        SQLiteDatabase db = db();
        ensureTable(db, row.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : CcbTableBean.columns(row.getClass())) {
                values.put(f.getName(), (String) f.get(row));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return db.insert(row.getClass().getSimpleName(), null, values);
    }

    /** 各字段等于给定值的行 */
    public synchronized <T> List<T> getQueryByWhereAnd(Class<T> type, String[] fieldNames, String[] fieldValues) {
        SQLiteDatabase db = db();
        ensureTable(db, type);
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < fieldNames.length; i++) {
            where.append(i == 0 ? "" : " AND ").append(fieldNames[i]).append("=?");
        }
        List<T> rows = new ArrayList<>();
        try (Cursor c = db.query(type.getSimpleName(), null, fieldNames.length == 0 ? null : where.toString(), fieldValues,
                null, null, null)) {
            while (c.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : CcbTableBean.columns(type)) {
                    int index = c.getColumnIndex(f.getName());
                    f.set(row, index < 0 ? null : c.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
