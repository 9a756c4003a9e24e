/*
 * Reads and writes AppFun rows (appConfigId, label, linkType) through the RoomDatabase passed to
 * the constructor. The constructor builds two statements: an insert that uses INSERT OR REPLACE,
 * so a row that clashes on a key is overwritten, and a reusable delete-all statement. insert and
 * delAll each run their write inside their own transaction. getAll copies every row from a cursor
 * into a new list.
 */
package com.qualavel.loveyinchuan.home.model.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.qualavel.loveyinchuan.home.model.AppFun;

import java.util.ArrayList;
import java.util.List;

public class AppFunDao_Impl implements AppFunDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfAppFun;

  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public AppFunDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfAppFun = new EntityInsertionAdapter<AppFun>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppFun`(`appConfigId`,`label`,`linkType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppFun value) {
        stmt.bindLong(1, value.appConfigId);
        // bindString does not accept null, so a null label is bound as SQL NULL instead.
        if (value.label == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.label);
        }
        stmt.bindLong(3, value.linkType);
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppFun";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppFun lessonEntry) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppFun.insert(lessonEntry);
      // This must run before endTransaction for the write to commit; if insert throws,
      // endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAll() {
    // The statement comes from a shared pool and goes back to it in the finally block, after the
    // transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public List<AppFun> getAll() {
    final String _sql = "SELECT * FROM AppFun";
    // The query has no placeholders, so zero bind arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAppConfigId = _cursor.getColumnIndexOrThrow("appConfigId");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfLinkType = _cursor.getColumnIndexOrThrow("linkType");
      // The list is sized from the row count; an empty table gives an empty list, not null.
      final List<AppFun> _result = new ArrayList<AppFun>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppFun _item;
        _item = new AppFun();
        _item.appConfigId = _cursor.getInt(_cursorIndexOfAppConfigId);
        // A NULL label comes back as null here, matching how insert binds it.
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.linkType = _cursor.getInt(_cursorIndexOfLinkType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
