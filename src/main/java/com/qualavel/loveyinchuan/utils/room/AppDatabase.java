/*
 * Declares the Room database of message sessions, messages, user info, authority settings and app
 * functions at schema version 8, with Converters handling field types Room cannot store directly;
 * each abstract accessor hands out the DAO for one of these tables.
 */
package com.qualavel.loveyinchuan.utils.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.qualavel.loveyinchuan.authority.model.AuthorityConfig;
import com.qualavel.loveyinchuan.authority.model.AuthorityConfigDao;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.base.model.dao.UserInfoDao;
import com.qualavel.loveyinchuan.home.model.AppFun;
import com.qualavel.loveyinchuan.home.model.dao.AppFunDao;
import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.message.model.dao.MessageDao;
import com.qualavel.loveyinchuan.message.model.dao.MessageSessionDao;

/**
 * Changing version requires RoomUtil to register a Migration that reaches the new number, because
 * its builder sets no other way to upgrade an existing file.
 */
@Database(entities = {MessageSession.class, Message.class, UserInfo.class, AuthorityConfig.class, AppFun.class}, version = 8)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    public abstract MessageSessionDao sessionDao();

    public abstract MessageDao messageDao();

    public abstract UserInfoDao userInfoDao();

    public abstract AuthorityConfigDao authorityConfigDao();

    public abstract AppFunDao appFunDao();
}
