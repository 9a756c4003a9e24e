package com.qualavel.loveyinchuan.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import java.util.function.BooleanSupplier;

/** 我的模块测试的共用步骤：登录测试用户，等请求在主线程回来 */
public final class MyScreens {
    private MyScreens() {
    }

    /** 以 users 仓库里的用户登录（令牌为 token-of-user-N），并等个人资料取回 */
    public static void login(int userId, String phone) throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(userId, "token-of-user-" + userId, phone);
        // An empty permanent observer keeps the live data active without a lifecycle owner, so its
        // value is updated during tests.
        UserInfoLiveData.get().observeForever(u -> { });
        waitFor(() -> UserInfoLiveData.get().getValue() != null && UserInfoLiveData.get().getValue().userId == userId);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit; each round idles the main looper, so callbacks posted from request
        // threads run before the check.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The sleep gives background request threads time to finish.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
