package com.qualavel.loveyinchuan.authority;

import static com.qualavel.loveyinchuan.authority.AuthorityUtil.LEVEL_LOGIN;
import static com.qualavel.loveyinchuan.authority.AuthorityUtil.LEVEL_NONE;
import static com.qualavel.loveyinchuan.authority.AuthorityUtil.LEVEL_REAL_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.ShadowDexFile;
import com.qualavel.loveyinchuan.authority.model.AuthorityConfig;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ThreadM;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.room.RoomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class AuthorityUtilTest {

    @Test
    public void storedLevelsAskForLoginThenRealName() throws Exception {
        // With no active network, the levels checked below are those of the rows inserted into the
        // local table.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ARouter.init(RuntimeEnvironment.getApplication());
        // The rows are inserted on the io executor and awaited with get(), so they exist before
        // init reads them.
        ThreadM.io().submit(() -> RoomUtil.db().authorityConfigDao().insert(Arrays.asList(
                new AuthorityConfig("/my/integral", LEVEL_LOGIN),
                new AuthorityConfig("/home/driver_points", LEVEL_REAL_NAME)))).get();
        AuthorityUtil.init();
        ThreadM.io().submit(() -> { }).get();           // 本地缓存的权限配置已载入

        // A stored path returns its stored level; the second argument is used only for a path that
        // has no row.
        assertEquals(LEVEL_REAL_NAME, AuthorityUtil.getLevel("/home/driver_points", LEVEL_NONE));
        // A path with no row, checked at LEVEL_NONE, passes with nobody logged in.
        assertTrue(AuthorityUtil.checkAuthority("/home/weather", LEVEL_NONE));
        assertFalse(AuthorityUtil.checkAuthority("/my/integral"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        PreferenceUtils.getInstance().login(42, "token");
        assertTrue(AuthorityUtil.checkAuthority("/my/integral"));
        // A new UserInfo leaves authorized unset, which counts as not real-name verified. The
        // check reads the live data each time, so setting the field on the same object below is
        // enough.
        UserInfo user = new UserInfo();
        UserInfoLiveData.get().setValue(user);
        assertFalse(AuthorityUtil.checkAuthority("/home/driver_points"));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        user.authorized = true;
        assertTrue(AuthorityUtil.checkAuthority("/home/driver_points"));
        // Logs out so the next test starts with no user.
        PreferenceUtils.getInstance().logout();
    }
}
