package com.qualavel.loveyinchuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.ui.HomeActivity;
import com.qualavel.loveyinchuan.ui.NativeWebActivity;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the personal tab of the home screen, reached through the tab bar and fed by
 * the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentV3Test {

    /** 个人页下拉：SmartRefreshLayout 的刷新回调重新向后台请求栏目并显示 */
    @Test
    public void pullRefreshesTheMenusFromTheServer() throws Exception {
        Fragment personal = personal();
        RecyclerView menus = personal.getView().findViewById(R.id.person_top_grid);
        RecyclerView workbench = personal.getView().findViewById(R.id.top_workbench);
        waitFor(menus);
        assertEquals(3, menus.getAdapter().getItemCount());

        // Clearing both adapters and the name lets the waits below see only what the refresh sets
        // again.
        menus.setAdapter(null);
        workbench.setAdapter(null);
        ((TextView) personal.getView().findViewById(R.id.user_name)).setText("");
        SmartRefreshLayout refresh = personal.getView().findViewById(R.id.person_refresh);
        // A delay of 0 starts the refresh at once.
        refresh.autoRefresh(0);
        waitFor(menus);
        waitFor(workbench);
        assertEquals(3, menus.getAdapter().getItemCount());
        assertEquals(2, workbench.getAdapter().getItemCount());
        // No user is logged in here, so the refresh writes the logged-out greeting.
        assertEquals("您好，请登录", ((TextView) personal.getView().findViewById(R.id.user_name)).getText().toString());
    }

    /** 已登录：工作引擎按地区账号显示服务区；存的社区 token 失效时重新登录社区，显示社区平台的功能和待办数 */
    @Test
    public void loggedInUserSeesTheServiceAreaAndTheCommunityGrid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The user token and the regional token are valid; the stale community token makes the tab
        // log in to the community again.
        UserInfoLocalUtil.setOurToken(app, "token-of-user-1");
        UserInfoLocalUtil.setToken(app, "nx-token-of-user-2");
        UserInfoLocalUtil.putString(app, "community_token", "stale-token");
        Fragment personal = personal();
        RecyclerView grid = personal.getView().findViewById(R.id.community_list);
        waitFor(grid);
        assertEquals(4, grid.getAdapter().getItemCount());
        View services = personal.getView().findViewById(R.id.rs_container);
        TextView dot = grid.getChildAt(0).findViewById(R.id.dot_num);
        // The service area and the badge load separately, so both are polled, up to 300 rounds.
        for (int i = 0; i < 300 && (services.getVisibility() != View.VISIBLE || dot.getVisibility() != View.VISIBLE); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(View.VISIBLE, services.getVisibility());
        assertEquals("1", dot.getText().toString());
    }

    /** 我的栏目的网页行：点开在应用内网页打开它的地址 */
    @Test
    public void aMenuRowOpensItsPage() throws Exception {
        Fragment personal = personal();
        RecyclerView menus = personal.getView().findViewById(R.id.person_top_grid);
        waitFor(menus);
        tap(personal.getView(), "办件查询");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://iyc.yinchuan.gov.cn/web/#/matter/list",
                ((WebInfoEntity) next.getSerializableExtra("entity")).getOpenUrl());
    }

    /** 首页切到个人页 */
    private static Fragment personal() throws Exception {
        // Seeds three navigation rows so the home tab bar can be built; the old rows are deleted
        // first so a previous test's rows do not add to them.
        backend.BackendServer.start();
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoManager.getNavBarBeanDao().deleteAll();
        for (int i = 1; i <= 3; i++) {
            NavBarBean bean = new NavBarBean();
            bean.setIfId("nav" + i);
            bean.setIfName("栏目" + i);
            bean.setIfSort(i);
            bean.setIfUrl("tab" + i + "/home");
            DaoManager.getNavBarBeanDao().insert(bean);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((LinearLayout) home.findViewById(R.id.home_tab_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragmentV3) return f;
        }
        // Fails the test if no personal fragment was attached.
        throw new AssertionError("no personal tab");
    }

    /**
     * Polls up to 300 rounds for an adapter, then asserts one is set, so a timeout fails with a
     * plain assertion.
     */
    private static void waitFor(RecyclerView list) {
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
            SplashActivityTest.idleReal();
        }
        assertNotNull(list.getAdapter());
    }
}
