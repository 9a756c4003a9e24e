package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.enterprise.view.activity.EntDataActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.EnterpriseLoginActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @After
    public void tearDown() {
        // Each test logs in itself; logging out afterwards keeps one user from leaking into the
        // next test.
        PreferenceUtils.getInstance().logout();
    }

    /** 旧版首页的“我的”页 */
    private static MainActivity myTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_my).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** 下一个打开的页面（ARouter 从 Application 打开；权限请求不算） */
    private static String nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Started intents with no component, such as permission requests, are taken off the queue
        // and skipped; polling goes on until one names an activity.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0].getComponent().getClassName();
    }

    /** 我的企业（checkUserBindEnt）：绑定了企业的用户进企业资料，未绑定的进企业登录 */
    @Test
    public void myEnterpriseOpensTheBoundEnterpriseOrTheEnterpriseLogin() throws Exception {
        // User 4 is bound to an enterprise, user 5 is not.
        MyScreens.login(4, "13800000004");
        myTab().findViewById(R.id.tvMyEnt).performClick();
        assertEquals(EntDataActivity.class.getName(), nextScreen());

        MyScreens.login(5, "13800000005");
        // A new MainActivity is built after the second login, so the tab acts for user 5.
        myTab().findViewById(R.id.tvMyEnt).performClick();
        assertEquals(EnterpriseLoginActivity.class.getName(), nextScreen());
    }

    /** 签到（insertUserSign）：服务器记下当天已签到，重新取回的资料里已签到，图标不再能点 */
    @Test
    public void signingInMarksTheDay() throws Exception {
        // Granted before the tab is built, so the sign-in runs with this permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MyScreens.login(5, "13800000005");
        MainActivity activity = myTab();
        // The icon gets its listener only after the tab has loaded; clicking earlier would do
        // nothing.
        waitFor(() -> activity.findViewById(R.id.ivSignIn).hasOnClickListeners());
        activity.findViewById(R.id.ivSignIn).performClick();
        waitFor(() -> UserInfoLiveData.get().getValue().userSignFlag);
        // Once the day is signed the listener is removed, so the same day cannot be signed twice.
        assertFalse(activity.findViewById(R.id.ivSignIn).hasOnClickListeners());
    }
}
