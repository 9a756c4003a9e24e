package com.qualavel.loveyinchuan.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.NavBarBean;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.ui.HomeActivity;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceUtilsTest {

    /** 首页栏目的页面检查实名授权是否过期：检查用页面所在的界面发出，结果经页面的回调交回 */
    @Test
    public void theFaceExpiryCheckOfAPageAnswersThePage() throws Exception {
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
        UserInfoLocalUtil.setOurToken(RuntimeEnvironment.getApplication(), "token-of-user-1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView web = home.findViewById(R.id.home_web);

        IycWebExchange bridge = (IycWebExchange) shadowOf(web).getJavascriptInterface("IycWebExchange");
        bridge.callIycAuthFaceCheckExpired("{\"type\":\"cert-1\"}");
        for (int i = 0; i < 200 && shadowOf(web).getLastEvaluatedJavascript() == null; i++) {
            SplashActivityTest.idleReal();
        }
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:setIycRealFaceId(") || answer.equals("javascript:setIycRealFaceExpired()"));
    }
}
