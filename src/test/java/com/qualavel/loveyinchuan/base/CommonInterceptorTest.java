package com.qualavel.loveyinchuan.base;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.immovables.view.ImmovableRecordActivity;
import com.qualavel.loveyinchuan.login.LoginActivity;
import com.qualavel.loveyinchuan.my.view.activity.MyGovernmentActivity;
import com.qualavel.loveyinchuan.news.view.NewsActivity;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.ycgov.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonInterceptorTest {

    @After
    public void tearDown() {
        // Logs out after each test so a logged-in user does not carry into the next one.
        PreferenceUtils.getInstance().logout();
    }

    /** 路由打开它的页面；需登录的路由未登录时转登录页，登录后打开；需实名的路由为实名用户打开，对未实名的用户拦下 */
    @Test
    public void routesOpenTheirScreensBehindTheLoginAndRealNameChecks() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ARouter.getInstance().build("/news/list").navigation();
        assertEquals(NewsActivity.class.getName(), next().getComponent().getClassName());

        ARouter.getInstance().build("/my/government").navigation();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The toast is compared with the string resource, so a change in wording does not break
        // the test.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.authority_login_frist), ShadowToast.getTextOfLatestToast());

        login(1);
        ARouter.getInstance().build("/my/government").navigation();
        assertEquals(MyGovernmentActivity.class.getName(), next().getComponent().getClassName());
        // 实名用户打开每个需实名的路由
        for (String path : new String[]{"/immovable/order", "/immovable/my_order", "/imm/record", "/home/driver_points",
                "/home/meidcal_list", "/home/fund_details", "/home/record_query", "/home/record_query_details",
                "/home/property_query", "/home/etc_booking", "/app/browser_gov", "/my/papers_list", "/home/yc_fund_details"}) {
            Postcard card = ARouter.getInstance().build(path);
            card.navigation();
            assertEquals(path, card.getDestination().getName(), next().getComponent().getClassName());
        }

        // User 5 is not real-name verified. The toast comes from the interceptor thread, so the
        // loop waits up to 100 rounds for it.
        login(5);
        ARouter.getInstance().build("/imm/record").navigation();
        for (int i = 0; i < 100 && !RuntimeEnvironment.getApplication().getString(R.string.authority_real_name_first).equals(ShadowToast.getTextOfLatestToast()); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.authority_real_name_first), ShadowToast.getTextOfLatestToast());
        // 拦下后转去核验身份（先要存储和电话权限），不打开查档记录
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(next != null && next.getComponent() != null
                && ImmovableRecordActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /**
     * The observer keeps the live data active so the user is loaded, and it is never removed. The
     * wait ends when the value holds this userId, or after 200 rounds.
     */
    private static void login(int userId) {
        PreferenceUtils.getInstance().login(userId, "token-of-user-" + userId);
        UserInfoLiveData.get().observeForever(u -> { });
        for (int i = 0; i < 200 && (UserInfoLiveData.get().getValue() == null || UserInfoLiveData.get().getValue().userId != userId); i++) {
            SplashActivityTest.idleReal();
        }
    }

    /** 拦截器在 ARouter 的线程上运行：等到页面被打开 */
    private static Intent next() {
        // Peeks first so the intent stays queued until it appears, then takes it, so the next call
        // sees only later starts.
        for (int i = 0; i < 200 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            SplashActivityTest.idleReal();
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
