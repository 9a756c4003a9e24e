/*
 * Implements MessageDao on a RoomDatabase by binding method arguments to SQLite statements and
 * mapping cursor rows back into Message objects. The insert adapter and the delete statement are
 * built once in the constructor and reused, while each read call acquires a pooled query and
 * releases it when done. Writes run inside a transaction that commits only if every step
 * completes. getLatestSync reads on the caller's thread, whereas getAllByPage hands back LiveData
 * that reruns its query whenever the Message table changes.
 */
package com.qualavel.loveyinchuan.message.model.dao;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.annotation.NonNull;

import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.utils.room.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class MessageDao_Impl implements MessageDao {
  /**
   * Database shared by every method; all statements, transactions and the invalidation tracker
   * come from it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for each Message passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Pooled DELETE statement; delAll acquires it and must release it afterwards so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder indexes that bind uses, 1 for id through 13 for
        // linkFlag, so adding a column means updating both together. OR REPLACE lets a row whose
        // key already exists overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `Message`(`id`,`userId`,`sessionIdCode`,`title`,`picturePath`,`pagePath`,`summary`,`content`,`pictureFlag`,`createTime`,`simpleFlag`,`linkParam`,`linkFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Each nullable object field binds SQL NULL when absent instead of passing null to
        // bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getSessionIdCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionIdCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicturePath());
        }
        if (value.getPagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPagePath());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummary());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        // Primitive int flags always have a value, so they are bound without a null check.
        stmt.bindLong(9, value.getPictureFlag());
        final Long _tmp;
        // The Date is turned into a Long through Converters, and a null result is stored as NULL;
        // fromTimestamp reverses this on read.
        _tmp = Converters.dateToTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        stmt.bindLong(11, value.getSimpleFlag());
        if (value.getLinkParam() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLinkParam());
        }
        stmt.bindLong(13, value.getLinkFlag());
      }
    };
    this.__preparedStmtOfDelAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message where userID = ? and sessionIdCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Message... message) {
    // All messages of one varargs call share a transaction: if any bind or insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back, so the call is
    // all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAll(long userID, String sessionIdCode) {
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userID);
      _argIndex = 2;
      // A null sessionIdCode binds NULL, and since sessionIdCode = NULL is never true in SQL, no
      // row is deleted in that case.
      if (sessionIdCode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sessionIdCode);
      }

      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Message>> getAllByPage(long userID, String sessionIdCode, int page) {
    // userID in the SQL matches the userId column because SQLite column names ignore case. SQLite
    // computes the offset from the third placeholder, so page 2 yields rows 11 to 20 by descending
    // id.
    final String _sql = "SELECT * FROM Message where userID = ? and sessionIdCode = ? order by id desc limit (? - 1) * 10, 10";
    // Bound once here and reused by every recompute; it is released only in finalize, when the
    // LiveData wrapper is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    _argIndex = 2;
    if (sessionIdCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionIdCode);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    return new ComputableLiveData<List<Message>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Message> compute() {
        // The observer is created and registered on the first compute only, so later recomputes
        // add no duplicates. Any change to the Message table calls invalidate, which schedules
        // compute again and pushes a fresh list to the LiveData's observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Message") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer weakly; the _observer field keeps it alive for as long
          // as this wrapper lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with the same bound arguments every time, so the page never shifts unless a new
        // LiveData is requested.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query rather than per row;
          // getColumnIndexOrThrow throws if the result lacks a column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfSessionIdCode = _cursor.getColumnIndexOrThrow("sessionIdCode");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
          final int _cursorIndexOfPagePath = _cursor.getColumnIndexOrThrow("pagePath");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfPictureFlag = _cursor.getColumnIndexOrThrow("pictureFlag");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfSimpleFlag = _cursor.getColumnIndexOrThrow("simpleFlag");
          final int _cursorIndexOfLinkParam = _cursor.getColumnIndexOrThrow("linkParam");
          final int _cursorIndexOfLinkFlag = _cursor.getColumnIndexOrThrow("linkFlag");
          // Sized to the row count, at most ten for one page.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            final Long _tmpId;
            // NULL is checked explicitly so a missing id becomes a null Long rather than whatever
            // getLong yields for NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSessionIdCode;
            _tmpSessionIdCode = _cursor.getString(_cursorIndexOfSessionIdCode);
            _item.setSessionIdCode(_tmpSessionIdCode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpPicturePath;
            _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
            _item.setPicturePath(_tmpPicturePath);
            final String _tmpPagePath;
            _tmpPagePath = _cursor.getString(_cursorIndexOfPagePath);
            _item.setPagePath(_tmpPagePath);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            _item.setSummary(_tmpSummary);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final int _tmpPictureFlag;
            _tmpPictureFlag = _cursor.getInt(_cursorIndexOfPictureFlag);
            _item.setPictureFlag(_tmpPictureFlag);
            final Long _tmp;
            // createTime is read as a nullable Long and then turned into a Date by Converters,
            // mirroring the conversion used when binding.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime;
            _tmpCreateTime = Converters.fromTimestamp(_tmp);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpSimpleFlag;
            _tmpSimpleFlag = _cursor.getInt(_cursorIndexOfSimpleFlag);
            _item.setSimpleFlag(_tmpSimpleFlag);
            final String _tmpLinkParam;
            _tmpLinkParam = _cursor.getString(_cursorIndexOfLinkParam);
            _item.setLinkParam(_tmpLinkParam);
            final int _tmpLinkFlag;
            _tmpLinkFlag = _cursor.getInt(_cursorIndexOfLinkFlag);
            _item.setLinkFlag(_tmpLinkFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping throws; the statement stays bound
          // for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to the pool once the wrapper is garbage collected, since
        // compute keeps reusing it until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Message getLatestSync(long userID, String sessionIdCode) {
    // Same filter as getAllByPage but with limit 0,1, so at most the single highest-id message is
    // read, synchronously on the calling thread.
    final String _sql = "SELECT * FROM Message where userID = ? and sessionIdCode = ? order by id desc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    _argIndex = 2;
    if (sessionIdCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionIdCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfSessionIdCode = _cursor.getColumnIndexOrThrow("sessionIdCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfPagePath = _cursor.getColumnIndexOrThrow("pagePath");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfPictureFlag = _cursor.getColumnIndexOrThrow("pictureFlag");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfSimpleFlag = _cursor.getColumnIndexOrThrow("simpleFlag");
      final int _cursorIndexOfLinkParam = _cursor.getColumnIndexOrThrow("linkParam");
      final int _cursorIndexOfLinkFlag = _cursor.getColumnIndexOrThrow("linkFlag");
      final Message _result;
      // moveToFirst is false when the user and session have no messages, and the method then
      // returns null rather than an empty Message.
      if(_cursor.moveToFirst()) {
        _result = new Message();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpSessionIdCode;
        _tmpSessionIdCode = _cursor.getString(_cursorIndexOfSessionIdCode);
        _result.setSessionIdCode(_tmpSessionIdCode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _result.setPicturePath(_tmpPicturePath);
        final String _tmpPagePath;
        _tmpPagePath = _cursor.getString(_cursorIndexOfPagePath);
        _result.setPagePath(_tmpPagePath);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _result.setSummary(_tmpSummary);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpPictureFlag;
        _tmpPictureFlag = _cursor.getInt(_cursorIndexOfPictureFlag);
        _result.setPictureFlag(_tmpPictureFlag);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Date _tmpCreateTime;
        _tmpCreateTime = Converters.fromTimestamp(_tmp);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpSimpleFlag;
        _tmpSimpleFlag = _cursor.getInt(_cursorIndexOfSimpleFlag);
        _result.setSimpleFlag(_tmpSimpleFlag);
        final String _tmpLinkParam;
        _tmpLinkParam = _cursor.getString(_cursorIndexOfLinkParam);
        _result.setLinkParam(_tmpLinkParam);
        final int _tmpLinkFlag;
        _tmpLinkFlag = _cursor.getInt(_cursorIndexOfLinkFlag);
        _result.setLinkFlag(_tmpLinkFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both released here, unlike the LiveData query, because this
      // statement serves one call only.
      _cursor.close();
      _statement.release();
    }
  }
}
