/*
 * Implements AppDatabase by supplying the SQLite open helper, the invalidation tracker, a full
 * table wipe and one lazily built DAO per table. Room asks for the open helper while initialising;
 * its delegate creates the five tables and the master row on a new file, and after RoomUtil's
 * migrations run on an old file it checks that each table matches the expected layout. onOpen
 * keeps the live connection and starts invalidation tracking on it. The DAO accessors share one
 * lock, the database object, so each database holds at most one instance of each DAO.
 */
package com.qualavel.loveyinchuan.utils.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.qualavel.loveyinchuan.authority.model.AuthorityConfigDao;
import com.qualavel.loveyinchuan.authority.model.AuthorityConfigDao_Impl;
import com.qualavel.loveyinchuan.base.model.dao.UserInfoDao;
import com.qualavel.loveyinchuan.base.model.dao.UserInfoDao_Impl;
import com.qualavel.loveyinchuan.home.model.dao.AppFunDao;
import com.qualavel.loveyinchuan.home.model.dao.AppFunDao_Impl;
import com.qualavel.loveyinchuan.message.model.dao.MessageDao;
import com.qualavel.loveyinchuan.message.model.dao.MessageDao_Impl;
import com.qualavel.loveyinchuan.message.model.dao.MessageSessionDao;
import com.qualavel.loveyinchuan.message.model.dao.MessageSessionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its accessor first runs. It is volatile so the unlocked first
   * read in the accessor sees an instance another thread fully built and published.
   */
  private volatile MessageSessionDao _messageSessionDao;

  private volatile MessageDao _messageDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile AuthorityConfigDao _authorityConfigDao;

  private volatile AppFunDao _appFunDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 given to the delegate must equal the version on AppDatabase. On a new file,
    // createAllTables runs and then onCreate. On an older file, Room runs the Migration chain and
    // then validateMigration. The two strings passed after the delegate are checked against the
    // value stored in room_master_table, and the open fails if neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A session is keyed by idCode and userID together, so each user has one row per code; id
        // is nullable and is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageSession` (`id` INTEGER, `idCode` TEXT NOT NULL, `userID` INTEGER NOT NULL, `name` TEXT, `iconUrl` TEXT, `unreadCount` INTEGER NOT NULL, `latestMessageID` INTEGER NOT NULL, PRIMARY KEY(`idCode`, `userID`))");
        // A message is unique only by the triple of id, userId and sessionIdCode, so the same id
        // can recur under another user or session.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sessionIdCode` TEXT NOT NULL, `title` TEXT, `picturePath` TEXT, `pagePath` TEXT, `summary` TEXT, `content` TEXT, `pictureFlag` INTEGER NOT NULL, `createTime` INTEGER, `simpleFlag` INTEGER NOT NULL, `linkParam` TEXT, `linkFlag` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`, `sessionIdCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userId` INTEGER NOT NULL, `userName` TEXT, `name` TEXT, `nickName` TEXT, `phone` TEXT, `userAvatar` TEXT, `gender` TEXT, `userSignature` TEXT, `email` TEXT, `birthday` TEXT, `residence` TEXT, `driverLicence` TEXT, `identification` TEXT, `token` TEXT, `points` INTEGER NOT NULL, `authorized` INTEGER NOT NULL, `roleIDCode` TEXT, `userSignFlag` INTEGER NOT NULL, `userSignDays` INTEGER NOT NULL, `faceAuthorized` INTEGER NOT NULL, `faceFeature` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorityConfig` (`key` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppFun` (`appConfigId` INTEGER NOT NULL, `label` TEXT, `linkType` INTEGER NOT NULL, PRIMARY KEY(`appConfigId`))");
        // Row 42 of room_master_table records the schema identity string. It must agree with the
        // strings given to RoomOpenHelper, or the next open throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22b7e2b6ef7ebdcba54f4b71154b372b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table and any other tables in the
        // file stay.
        _db.execSQL("DROP TABLE IF EXISTS `MessageSession`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthorityConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `AppFun`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder run after the tables exist; mCallbacks is null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised on this connection,
        // and both happen before user callbacks, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected description of each table and compares it with what TableInfo.read
        // finds in the file. The first mismatch throws IllegalStateException with both
        // descriptions, aborting the open. Column arguments are name, type, not-null, and
        // primary-key position, where 0 means outside the key; idCode at 1 and userID at 2 give
        // PRIMARY KEY(idCode, userID). Only these five tables are inspected, so the tables
        // RoomUtil's early migrations create stay in upgraded files unchecked.
        final HashMap<String, TableInfo.Column> _columnsMessageSession = new HashMap<String, TableInfo.Column>(7);
        // false and 0 match the bare `id` INTEGER used when the table is created: nullable and
        // outside the key.
        _columnsMessageSession.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsMessageSession.put("idCode", new TableInfo.Column("idCode", "TEXT", true, 1));
        _columnsMessageSession.put("userID", new TableInfo.Column("userID", "INTEGER", true, 2));
        _columnsMessageSession.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMessageSession.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsMessageSession.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0));
        _columnsMessageSession.put("latestMessageID", new TableInfo.Column("latestMessageID", "INTEGER", true, 0));
        // No foreign keys or indices are declared for any of the five tables, so each expected
        // description carries empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSession = new TableInfo("MessageSession", _columnsMessageSession, _foreignKeysMessageSession, _indicesMessageSession);
        final TableInfo _existingMessageSession = TableInfo.read(_db, "MessageSession");
        if (! _infoMessageSession.equals(_existingMessageSession)) {
          throw new IllegalStateException("Migration didn't properly handle MessageSession(com.qualavel.loveyinchuan.message.model.MessageSession).\n"
                  + " Expected:\n" + _infoMessageSession + "\n"
                  + " Found:\n" + _existingMessageSession);
        }
        // Key positions 1, 2 and 3 follow the PRIMARY KEY order id, userId, sessionIdCode.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsMessage.put("sessionIdCode", new TableInfo.Column("sessionIdCode", "TEXT", true, 3));
        _columnsMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMessage.put("picturePath", new TableInfo.Column("picturePath", "TEXT", false, 0));
        _columnsMessage.put("pagePath", new TableInfo.Column("pagePath", "TEXT", false, 0));
        _columnsMessage.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessage.put("pictureFlag", new TableInfo.Column("pictureFlag", "INTEGER", true, 0));
        _columnsMessage.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        _columnsMessage.put("simpleFlag", new TableInfo.Column("simpleFlag", "INTEGER", true, 0));
        _columnsMessage.put("linkParam", new TableInfo.Column("linkParam", "TEXT", false, 0));
        _columnsMessage.put("linkFlag", new TableInfo.Column("linkFlag", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(com.qualavel.loveyinchuan.message.model.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // The map is keyed by name, so column order in the file does not matter. Traced through
        // RoomUtil, MIGRATION_3_4 creates 17 columns, MIGRATION_5_6 adds two and MIGRATION_6_7
        // adds two, giving the 21 checked here. faceAuthorized, userSignFlag and userSignDays must
        // come out NOT NULL, which the ALTER statements achieve by giving defaults.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(21);
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserInfo.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", false, 0));
        _columnsUserInfo.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserInfo.put("userSignature", new TableInfo.Column("userSignature", "TEXT", false, 0));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUserInfo.put("residence", new TableInfo.Column("residence", "TEXT", false, 0));
        _columnsUserInfo.put("driverLicence", new TableInfo.Column("driverLicence", "TEXT", false, 0));
        _columnsUserInfo.put("identification", new TableInfo.Column("identification", "TEXT", false, 0));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUserInfo.put("points", new TableInfo.Column("points", "INTEGER", true, 0));
        _columnsUserInfo.put("authorized", new TableInfo.Column("authorized", "INTEGER", true, 0));
        _columnsUserInfo.put("roleIDCode", new TableInfo.Column("roleIDCode", "TEXT", false, 0));
        _columnsUserInfo.put("userSignFlag", new TableInfo.Column("userSignFlag", "INTEGER", true, 0));
        _columnsUserInfo.put("userSignDays", new TableInfo.Column("userSignDays", "INTEGER", true, 0));
        _columnsUserInfo.put("faceAuthorized", new TableInfo.Column("faceAuthorized", "INTEGER", true, 0));
        _columnsUserInfo.put("faceFeature", new TableInfo.Column("faceFeature", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle UserInfo(com.qualavel.loveyinchuan.base.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Matches the AuthorityConfig table that MIGRATION_3_4 creates.
        final HashMap<String, TableInfo.Column> _columnsAuthorityConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsAuthorityConfig.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsAuthorityConfig.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorityConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorityConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorityConfig = new TableInfo("AuthorityConfig", _columnsAuthorityConfig, _foreignKeysAuthorityConfig, _indicesAuthorityConfig);
        final TableInfo _existingAuthorityConfig = TableInfo.read(_db, "AuthorityConfig");
        if (! _infoAuthorityConfig.equals(_existingAuthorityConfig)) {
          throw new IllegalStateException("Migration didn't properly handle AuthorityConfig(com.qualavel.loveyinchuan.authority.model.AuthorityConfig).\n"
                  + " Expected:\n" + _infoAuthorityConfig + "\n"
                  + " Found:\n" + _existingAuthorityConfig);
        }
        // MIGRATION_7_8 drops and recreates AppFun with exactly this layout, so an upgraded file
        // passes even if its earlier AppFun differed.
        final HashMap<String, TableInfo.Column> _columnsAppFun = new HashMap<String, TableInfo.Column>(3);
        _columnsAppFun.put("appConfigId", new TableInfo.Column("appConfigId", "INTEGER", true, 1));
        _columnsAppFun.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsAppFun.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppFun = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppFun = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppFun = new TableInfo("AppFun", _columnsAppFun, _foreignKeysAppFun, _indicesAppFun);
        final TableInfo _existingAppFun = TableInfo.read(_db, "AppFun");
        if (! _infoAppFun.equals(_existingAppFun)) {
          throw new IllegalStateException("Migration didn't properly handle AppFun(com.qualavel.loveyinchuan.home.model.AppFun).\n"
                  + " Expected:\n" + _infoAppFun + "\n"
                  + " Found:\n" + _existingAppFun);
        }
      }
    }, "22b7e2b6ef7ebdcba54f4b71154b372b", "50ce5ace62cda207d18e098f38f12906");
    // The file name comes from the builder, "app" in RoomUtil. The configured factory creates the
    // helper, and the file opens only when a connection is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers and observable queries are notified only on writes to the tables listed here, so a
    // new entity table must be added to this list to be tracked.
    return new InvalidationTracker(this, "MessageSession","Message","UserInfo","AuthorityConfig","AppFun");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part-way rolls every table back;
      // room_master_table is not touched, so the schema identity survives.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageSession`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `AuthorityConfig`");
      _db.execSQL("DELETE FROM `AppFun`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes into the main file
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped when
      // the caller still holds an outer one. The cursor is closed at once because only the
      // checkpoint's side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageSessionDao sessionDao() {
    // The fast path reads the volatile field without locking. Inside the lock the field is checked
    // again, so two threads racing on the first call still share one MessageSessionDao_Impl.
    if (_messageSessionDao != null) {
      return _messageSessionDao;
    } else {
      synchronized(this) {
        if(_messageSessionDao == null) {
          _messageSessionDao = new MessageSessionDao_Impl(this);
        }
        return _messageSessionDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same locked lazy pattern as sessionDao, giving one MessageDao_Impl per database.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Same locked lazy pattern, giving one UserInfoDao_Impl per database.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public AuthorityConfigDao authorityConfigDao() {
    // Same locked lazy pattern, giving one AuthorityConfigDao_Impl per database.
    if (_authorityConfigDao != null) {
      return _authorityConfigDao;
    } else {
      synchronized(this) {
        if(_authorityConfigDao == null) {
          _authorityConfigDao = new AuthorityConfigDao_Impl(this);
        }
        return _authorityConfigDao;
      }
    }
  }

  @Override
  public AppFunDao appFunDao() {
    // Same locked lazy pattern, giving one AppFunDao_Impl per database.
    if (_appFunDao != null) {
      return _appFunDao;
    } else {
      synchronized(this) {
        if(_appFunDao == null) {
          _appFunDao = new AppFunDao_Impl(this);
        }
        return _appFunDao;
      }
    }
  }
}
