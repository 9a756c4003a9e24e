/*
 * Stores and reads MessageSession rows through Room, scoped to one user: the list query and the
 * bulk delete filter by userID, while single-row delete and update match the pair of idCode and
 * userID. The constructor builds one reusable statement adapter per write operation. Each public
 * write method runs its adapter inside its own transaction on the shared __db. getAll returns
 * LiveData that re-runs its SELECT whenever the MessageSession table is reported changed, so
 * observers get fresh lists without polling.
 */
package com.qualavel.loveyinchuan.message.model.dao;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.annotation.NonNull;

import com.qualavel.loveyinchuan.message.model.MessageSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class MessageSessionDao_Impl implements MessageSessionDao {
  /**
   * Database handle shared by every adapter and method; transactions, queries and invalidation
   * tracking all go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessageSession;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageSession;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageSession;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven values in the same order as the INSERT column list; nullable wrapper fields
    // get an explicit bindNull, while the primitives unreadCount and latestMessageID are bound
    // directly. With OR REPLACE, a row that conflicts on a unique or primary key is replaced
    // instead of raising an error.
    this.__insertionAdapterOfMessageSession = new EntityInsertionAdapter<MessageSession>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessageSession`(`id`,`idCode`,`userID`,`name`,`iconUrl`,`unreadCount`,`latestMessageID`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSession value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCode());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        stmt.bindLong(6, value.unreadCount);
        stmt.bindLong(7, value.latestMessageID);
      }
    };
    // Deletes by idCode and userID only, so the other fields of the passed session are ignored; if
    // either is null, the bound NULL never compares equal in SQL and no row is deleted.
    this.__deletionAdapterOfMessageSession = new EntityDeletionOrUpdateAdapter<MessageSession>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MessageSession` WHERE `idCode` = ? AND `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSession value) {
        if (value.getIdCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdCode());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserID());
        }
      }
    };
    // The WHERE clause takes the session's current idCode and userID, so all seven columns are
    // written onto the row already holding that pair; changing idCode on the object changes the
    // lookup key too, not the stored key of the old row.
    this.__updateAdapterOfMessageSession = new EntityDeletionOrUpdateAdapter<MessageSession>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MessageSession` SET `id` = ?,`idCode` = ?,`userID` = ?,`name` = ?,`iconUrl` = ?,`unreadCount` = ?,`latestMessageID` = ? WHERE `idCode` = ? AND `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSession value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdCode());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        stmt.bindLong(6, value.unreadCount);
        stmt.bindLong(7, value.latestMessageID);
        // Parameters 8 and 9 repeat idCode and userID for the WHERE clause and must come after the
        // seven SET values, because binding is positional.
        if (value.getIdCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdCode());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserID());
        }
      }
    };
    // One compiled DELETE reused by clear; each acquire must be paired with a release so the
    // statement can be handed out again.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageSession where userID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(MessageSession... session) {
    // All rows passed in one call share this transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MessageSession session) {
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded, so a session with no matching
      // row is a silent no-op.
      __deletionAdapterOfMessageSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MessageSession session) {
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT throws on a constraint violation, which skips setTransactionSuccessful so
      // nothing is committed.
      __updateAdapterOfMessageSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(long userId) {
    // Acquired before the transaction and released last in finally, after endTransaction, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MessageSession>> getAll(long userId) {
    final String _sql = "SELECT * FROM MessageSession where userID = ?";
    // The bound query is created once per getAll call and reused by every recompute, so it cannot
    // be released after one read; it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return new ComputableLiveData<List<MessageSession>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MessageSession> compute() {
        // The observer is registered lazily on the first compute, and weakly, so the tracker does
        // not keep this LiveData reachable once nothing else references it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("MessageSession") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the list stale; ComputableLiveData then calls compute again while it has
              // active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name once per query, so the loop does not depend on column
          // order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdCode = _cursor.getColumnIndexOrThrow("idCode");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIconUrl = _cursor.getColumnIndexOrThrow("iconUrl");
          final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
          final int _cursorIndexOfLatestMessageID = _cursor.getColumnIndexOrThrow("latestMessageID");
          final List<MessageSession> _result = new ArrayList<MessageSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageSession _item;
            _item = new MessageSession();
            final Long _tmpId;
            // Nullable Long columns are tested with isNull first because getLong cannot return
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpIdCode;
            _tmpIdCode = _cursor.getString(_cursorIndexOfIdCode);
            _item.setIdCode(_tmpIdCode);
            final Long _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            }
            _item.setUserID(_tmpUserID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _item.setIconUrl(_tmpIconUrl);
            // The primitive fields are read without null handling, matching how they are bound on
            // insert.
            _item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            _item.latestMessageID = _cursor.getLong(_cursorIndexOfLatestMessageID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
