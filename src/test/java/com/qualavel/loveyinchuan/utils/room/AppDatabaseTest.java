package com.qualavel.loveyinchuan.utils.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.message.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** Room refuses queries on the main thread, as in the app (ThreadM.io()). */
    static <T> T io(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void userInfoAndMessagesRoundTripThroughRoomUtil() throws Exception {
        UserInfo user = new UserInfo();
        user.userId = 42;
        user.nickName = "小银";
        user.authorized = true;
        user.points = 7;
        user.online = true;
        UserInfo read = io(() -> {
            RoomUtil.db().userInfoDao().insert(user);
            user.nickName = "改名";
            RoomUtil.db().userInfoDao().insert(user);   // REPLACE by userId
            return RoomUtil.db().userInfoDao().get(42);
        });
        assertEquals("改名", read.nickName);
        assertTrue(read.authorized && !read.faceAuthorized && !read.online);
        assertEquals(7, read.points);
        assertNull(io(() -> RoomUtil.db().userInfoDao().get(43)));

        Message m = message(5L, new Date(1_600_000_000_000L));
        Message other = message(9L, null);
        other.setSessionIdCode("other");
        Message latest = io(() -> {
            RoomUtil.db().messageDao().insert(message(3L, null), m, other);
            return RoomUtil.db().messageDao().getLatestSync(42, "sys");
        });
        assertEquals(Long.valueOf(5), latest.getId());
        assertEquals(1_600_000_000_000L, latest.getCreateTime().getTime());
        assertNull(io(() -> {
            RoomUtil.db().messageDao().delAll(42, "sys");
            return RoomUtil.db().messageDao().getLatestSync(42, "sys");
        }));
    }

    /** An install whose database is at version 6 (the tables as MIGRATION_1_2 to MIGRATION_5_6 left them) opens it at 8, its user kept. */
    @Test
    public void aVersion6DatabaseIsUpgradedKeepingItsUser() throws Exception {
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("app", 0, null);
        old.execSQL("CREATE TABLE `MessageSession` (`id` INTEGER, `idCode` TEXT NOT NULL, `userID` INTEGER NOT NULL, `name` TEXT, `iconUrl` TEXT, `unreadCount` INTEGER NOT NULL, `latestMessageID` INTEGER NOT NULL, PRIMARY KEY(`idCode`, `userID`))");
        old.execSQL("CREATE TABLE `Message` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sessionIdCode` TEXT NOT NULL, `title` TEXT, `picturePath` TEXT, `pagePath` TEXT, `summary` TEXT, `content` TEXT, `pictureFlag` INTEGER NOT NULL, `createTime` INTEGER, `simpleFlag` INTEGER NOT NULL, `linkParam` TEXT, `linkFlag` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`, `sessionIdCode`))");
        old.execSQL("CREATE TABLE `UserInfo` (`userId` INTEGER NOT NULL, `userName` TEXT, `name` TEXT, `nickName` TEXT, `phone` TEXT, `userAvatar` TEXT, `gender` TEXT, `userSignature` TEXT, `email` TEXT, `birthday` TEXT, `residence` TEXT, `driverLicence` TEXT, `identification` TEXT, `token` TEXT, `points` INTEGER NOT NULL, `authorized` INTEGER NOT NULL, `roleIDCode` TEXT, `faceAuthorized` INTEGER NOT NULL DEFAULT 0, `faceFeature` TEXT, PRIMARY KEY(`userId`))");
        old.execSQL("CREATE TABLE `AuthorityConfig` (`key` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        old.execSQL("INSERT INTO `UserInfo` (`userId`, `nickName`, `points`, `authorized`) VALUES (42, '小银', 7, 1)");
        old.setVersion(6);
        old.close();

        // a RoomUtil of its own: the process-wide one may have opened another file already
        Constructor<RoomUtil> make = RoomUtil.class.getDeclaredConstructor();
        make.setAccessible(true);
        Field database = RoomUtil.class.getDeclaredField("database");
        database.setAccessible(true);
        AppDatabase db = (AppDatabase) database.get(make.newInstance());
        UserInfo read = io(() -> db.userInfoDao().get(42));
        db.close();
        assertEquals("小银", read.nickName);
        assertTrue(read.authorized && !read.userSignFlag && read.userSignDays == 0);
    }

    private static Message message(long id, Date time) {
        Message m = new Message();
        m.setId(id);
        m.setUserId(42L);
        m.setSessionIdCode("sys");
        m.setTitle("通知" + id);
        m.setCreateTime(time);
        return m;
    }
}
