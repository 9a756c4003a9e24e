package com.qualavel.loveyinchuan.utils.livedata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.Base64Utils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoLiveDataTest {

    @Test
    public void offlineTheStoredUserFollowsLoginAndLogout() throws Exception {
        // With no active network the user is read from the local database, not the backend.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserInfo stored = new UserInfo();
        stored.userId = 42;
        stored.nickName = "小银";
        stored.authorized = true;
        stored.faceFeature = Base64Utils.encode(new byte[]{1, 2});
        // get() waits for the insert, so the row exists before login triggers the read.
        ThreadM.io().submit(() -> RoomUtil.db().userInfoDao().insert(stored)).get();

        // An observer keeps the LiveData active so it reacts to login.
        UserInfoLiveData.get().observeForever(u -> { });
        assertEquals(UserStateLiveData.UserState.OffLine, UserStateLiveData.get().getValue());

        PreferenceUtils.getInstance().login(42, "token");
        ThreadM.io().submit(() -> { }).get();           // 离线：从本地库读取
        // The loaded user is posted to the main thread; idle to deliver it.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfo user = UserInfoLiveData.get().getValue();
        assertEquals("小银", user.nickName);
        assertFalse(user.online);
        // faceFeature, stored as Base64 text, is decoded into face and then cleared.
        assertArrayEquals(new byte[]{1, 2}, user.face);
        assertNull(user.faceFeature);

        PreferenceUtils.getInstance().logout();
        assertEquals(UserStateLiveData.UserState.OffLine, UserStateLiveData.get().getValue());
        assertNull(UserInfoLiveData.get().getValue());
    }
}
