/*
 * Implements AuthorityConfigDao against a RoomDatabase using Room's support classes. insert binds
 * each AuthorityConfig into an INSERT OR REPLACE statement, clear runs a shared DELETE statement,
 * and all maps each cursor row back to an AuthorityConfig. Each write opens its own transaction;
 * when nested inside AuthorityUtil's runInTransaction, it joins that outer transaction.
 */
package com.qualavel.loveyinchuan.authority.model;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AuthorityConfigDao_Impl implements AuthorityConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAuthorityConfig;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AuthorityConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorityConfig = new EntityInsertionAdapter<AuthorityConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AuthorityConfig`(`key`,`level`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorityConfig value) {
        // A null key is bound with bindNull rather than bindString, so it is stored as SQL NULL.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }
        // level is bound to the second placeholder as a long, matching the column order in
        // createQuery.
        stmt.bindLong(2, value.level);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuthorityConfig";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AuthorityConfig> authorityConfig) {
    // Success is marked only after every row is inserted; an exception skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorityConfig.insert(authorityConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<AuthorityConfig> all() {
    final String _sql = "SELECT * FROM AuthorityConfig";
    // The count of zero bind arguments matches a query with no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      // The list is sized to the row count; an empty table yields an empty list, so this method
      // never returns null.
      final List<AuthorityConfig> _result = new ArrayList<AuthorityConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AuthorityConfig _item;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item = new AuthorityConfig(_tmpKey,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released whether row mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
