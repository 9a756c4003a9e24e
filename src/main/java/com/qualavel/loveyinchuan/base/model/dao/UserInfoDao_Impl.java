package com.qualavel.loveyinchuan.base.model.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.qualavel.loveyinchuan.base.model.UserInfo;

@SuppressWarnings("unchecked")
public class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This adapter is built once and reused for every insert on this DAO.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The 21 columns are listed in the same order as the bind indices 1 to 21 below. The
        // @Ignore fields (online, face, faceChecked) have no column.
        return "INSERT OR REPLACE INTO `UserInfo`(`userId`,`userName`,`name`,`nickName`,`phone`,`userAvatar`,`gender`,`userSignature`,`email`,`birthday`,`residence`,`driverLicence`,`identification`,`token`,`points`,`authorized`,`roleIDCode`,`userSignFlag`,`userSignDays`,`faceAuthorized`,`faceFeature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Bind indices start at 1, not 0.
        stmt.bindLong(1, value.userId);
        // A null string is bound with bindNull, because the platform's bindString rejects null.
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.nickName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickName);
        }
        if (value.phone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phone);
        }
        if (value.userAvatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userAvatar);
        }
        if (value.gender == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.gender);
        }
        if (value.userSignature == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userSignature);
        }
        if (value.email == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.email);
        }
        if (value.birthday == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.birthday);
        }
        if (value.residence == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.residence);
        }
        if (value.driverLicence == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.driverLicence);
        }
        if (value.identification == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.identification);
        }
        if (value.token == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.token);
        }
        stmt.bindLong(15, value.points);
        final int _tmp;
        // Booleans are stored as integers 1 or 0.
        _tmp = value.authorized ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.roleIDCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.roleIDCode);
        }
        final int _tmp_1;
        _tmp_1 = value.userSignFlag ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.userSignDays);
        final int _tmp_2;
        _tmp_2 = value.faceAuthorized ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.faceFeature == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.faceFeature);
        }
      }
    };
  }

  @Override
  public void insert(UserInfo userInfo) {
    // The insert runs inside a transaction. setTransactionSuccessful must run before
    // endTransaction for the row to be committed; if insert throws, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo get(int userId) {
    final String _sql = "SELECT * FROM UserInfo where userId = ?";
    // The statement comes from a shared pool and must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing, for example when the
      // table does not match this entity.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfUserAvatar = _cursor.getColumnIndexOrThrow("userAvatar");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfUserSignature = _cursor.getColumnIndexOrThrow("userSignature");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfResidence = _cursor.getColumnIndexOrThrow("residence");
      final int _cursorIndexOfDriverLicence = _cursor.getColumnIndexOrThrow("driverLicence");
      final int _cursorIndexOfIdentification = _cursor.getColumnIndexOrThrow("identification");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
      final int _cursorIndexOfAuthorized = _cursor.getColumnIndexOrThrow("authorized");
      final int _cursorIndexOfRoleIDCode = _cursor.getColumnIndexOrThrow("roleIDCode");
      final int _cursorIndexOfUserSignFlag = _cursor.getColumnIndexOrThrow("userSignFlag");
      final int _cursorIndexOfUserSignDays = _cursor.getColumnIndexOrThrow("userSignDays");
      final int _cursorIndexOfFaceAuthorized = _cursor.getColumnIndexOrThrow("faceAuthorized");
      final int _cursorIndexOfFaceFeature = _cursor.getColumnIndexOrThrow("faceFeature");
      final UserInfo _result;
      // Only the first row is read. userId is the primary key, so there is at most one match.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.userName = _cursor.getString(_cursorIndexOfUserName);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.nickName = _cursor.getString(_cursorIndexOfNickName);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.userAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.userSignature = _cursor.getString(_cursorIndexOfUserSignature);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.residence = _cursor.getString(_cursorIndexOfResidence);
        _result.driverLicence = _cursor.getString(_cursorIndexOfDriverLicence);
        _result.identification = _cursor.getString(_cursorIndexOfIdentification);
        _result.token = _cursor.getString(_cursorIndexOfToken);
        _result.points = _cursor.getInt(_cursorIndexOfPoints);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAuthorized);
        // Any value other than 0 is read as true.
        _result.authorized = _tmp != 0;
        _result.roleIDCode = _cursor.getString(_cursorIndexOfRoleIDCode);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserSignFlag);
        _result.userSignFlag = _tmp_1 != 0;
        _result.userSignDays = _cursor.getInt(_cursorIndexOfUserSignDays);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFaceAuthorized);
        _result.faceAuthorized = _tmp_2 != 0;
        _result.faceFeature = _cursor.getString(_cursorIndexOfFaceFeature);
      } else {
        // No matching row gives null, not an empty UserInfo.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement goes back, on success and on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
