package com.symetor.common.sqlite;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * 框架数据库的查询结果
 */
public class CcbCursor extends CursorWrapper {

    public CcbCursor(Cursor cursor) {
        super(cursor);
    }

    /** 按列名取字符串，没有该列时为 null */
    public String getString(String column) {
        int index = getColumnIndex(column);
        // getColumnIndex gives -1 for an unknown column, which maps to null instead of an
        // exception.
        return index < 0 ? null : getString(index);
    }
}
