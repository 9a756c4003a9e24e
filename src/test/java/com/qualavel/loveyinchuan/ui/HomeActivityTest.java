package com.qualavel.loveyinchuan.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.RInterface;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.fragment.BaseFragment;
import com.qualavel.loveyinchuan.fragment.CommunityFragment;
import com.qualavel.loveyinchuan.fragment.GovFragment;
import com.qualavel.loveyinchuan.fragment.HomeFragment;
import com.qualavel.loveyinchuan.fragment.PersonalFragmentV3;
import com.qualavel.loveyinchuan.fragment.ZoneFragment;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** 3、4、5 条导航对应的栏目显示并可切换 */
    @Test
    public void storedRowsGiveTheTabs() {
        List<List<Class<?>>> expected = Arrays.asList(
                Arrays.asList(HomeFragment.class, GovFragment.class, PersonalFragmentV3.class),
                Arrays.asList(HomeFragment.class, GovFragment.class, CommunityFragment.class, PersonalFragmentV3.class),
                Arrays.asList(HomeFragment.class, GovFragment.class, ZoneFragment.class, CommunityFragment.class, PersonalFragmentV3.class));
        for (List<Class<?>> tabs : expected) {
            HomeActivity home = home(tabs.size());
            LinearLayout bar = home.findViewById(R.id.home_tab_bar);
            assertEquals(tabs.size(), bar.getChildCount());
            for (int i = tabs.size() - 1; i >= 0; i--) {
                bar.getChildAt(i).performClick();
                assertTrue(bar.getChildAt(i).isSelected());
                assertTrue(tabs.get(i).isInstance(shown(home)));
            }
        }
    }

    /** 没有存储的导航时显示五个默认栏目，中间一栏之后的标题与图标对应 */
    @Test
    public void withoutStoredRowsTheFiveDefaultTabsShow() {
        LinearLayout bar = home(0).findViewById(R.id.home_tab_bar);
        assertEquals(5, bar.getChildCount());
        assertEquals("社区", ((TextView) bar.getChildAt(3).findViewById(R.id.tab_text)).getText().toString());
        assertEquals("我的", ((TextView) bar.getChildAt(4).findViewById(R.id.tab_text)).getText().toString());
    }

    /** 页面重建（如旋转屏幕）后只显示一个栏目，系统恢复的栏目不与新建的叠在一起 */
    @Test
    public void recreatedHomeShowsOneTab() {
        home(3);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    /** 栏目页面加载导航给出的地址；返回键先交给栏目；页面调用桥接：校验存储的用户、定位、打开它指定的页面 */
    @Test
    public void tabPageLoadsItsUrlAndAnswersItsBridge() {
        UserInfoLocalUtil.setOurToken(RuntimeEnvironment.getApplication(), "token-of-user-1");
        HomeActivity home = home(3);
        ((LinearLayout) home.findViewById(R.id.home_tab_bar)).getChildAt(1).performClick();
        WebView web = shown(home).getView().findViewById(R.id.web_view);
        assertEquals(RInterface.getPageBase() + "tab2/home", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).setCanGoBack(true);
        home.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(home.isFinishing());

        IycWebExchange bridge = (IycWebExchange) shadowOf(web).getJavascriptInterface("IycWebExchange");
        bridge.callCheckNxToken("{\"nextMethod\":\"openMatter\"}");
        for (int i = 0; i < 200 && shadowOf(web).getLastEvaluatedJavascript() == null; i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals("javascript:setCheckNxTokenCallback(\"openMatter\")", shadowOf(web).getLastEvaluatedJavascript());

        // 定位经定位替身回给页面
        TencentLocationManager.setTrack(Collections.singletonList(new double[]{38.4872, 106.2309}), 0);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.sendH5MessageAndroid("{\"name\":\"startLocation\",\"param\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:getMessageAndroid('{\"name\":\"startLocation\""));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("38.4872"));

        bridge.holdAndOpenNew("https://iyc.yinchuan.gov.cn/web/#/matter/list");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://iyc.yinchuan.gov.cn/web/#/matter/list", ((WebInfoEntity) next.getSerializableExtra("entity")).getOpenUrl());
    }

    /** HomeActivity with this many navigation rows stored, as the splash leaves them. */
    public static HomeActivity home(int tabs) {
        DaoManager.getNavBarBeanDao().deleteAll();
        for (int i = 1; i <= tabs; i++) {
            NavBarBean bean = new NavBarBean();
            bean.setIfId("nav" + i);
            bean.setIfName("栏目" + i);
            bean.setIfSort(i);
            bean.setIfUrl("tab" + i + "/home");
            DaoManager.getNavBarBeanDao().insert(bean);
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Fragment shown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) return f;
        }
        throw new AssertionError("no tab shown");
    }
}
