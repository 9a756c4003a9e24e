package com.qualavel.loveyinchuan.utils.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.message.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // The same userId is inserted twice with a nickname change in between. Only one row should
        // remain, and it should carry the second nickname.
        UserInfo read = io(() -> {
            RoomUtil.db().userInfoDao().insert(user);
            user.nickName = "改名";
            RoomUtil.db().userInfoDao().insert(user);   // REPLACE by userId
            return RoomUtil.db().userInfoDao().get(42);
        });
        assertEquals("改名", read.nickName);
        // faceAuthorized was never set. online was set true yet is expected back false, so the
        // round trip must not keep it.
        assertTrue(read.authorized && !read.faceAuthorized && !read.online);
        assertEquals(7, read.points);
        // An unknown userId yields null, not an exception.
        assertNull(io(() -> RoomUtil.db().userInfoDao().get(43)));

        Message m = message(5L, new Date(1_600_000_000_000L));
        Message other = message(9L, null);
        other.setSessionIdCode("other");
        // Session "sys" gets ids 3 and 5, and only id 5 has a create time. Id 9 is moved to
        // "other", so it must be ignored despite its higher id.
        Message latest = io(() -> {
            RoomUtil.db().messageDao().insert(message(3L, null), m, other);
            return RoomUtil.db().messageDao().getLatestSync(42, "sys");
        });
        assertEquals(Long.valueOf(5), latest.getId());
        assertEquals(1_600_000_000_000L, latest.getCreateTime().getTime());
        // After delAll for that user and session, the latest query must return null.
        assertNull(io(() -> {
            RoomUtil.db().messageDao().delAll(42, "sys");
            return RoomUtil.db().messageDao().getLatestSync(42, "sys");
        }));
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
