package com.qualavel.loveyinchuan.widget.browser;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String GUIDE = "https://portal.example:5000/loveyc-web/view/guide/guideToHome.html";

    @Before
    public void setUp() throws Exception {
        // The face page fetches a token from the test backend, so the server runs before every
        // test.
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        // Login state lives in shared preferences and would leak into later tests without this
        // logout.
        PreferenceUtils.getInstance().logout();
    }

    /** 打开网页：标题栏、页面地址；页内链接在本页打开、电话交给系统；JS 桥接；返回先退页面历史 */
    @Test
    public void opensPageWithTitleBridgeAndHistory() {
        BrowserActivity page = open(BrowserActivity.class, new Intent().putExtra("title", "办事指南").putExtra("url", GUIDE));
        WebView web = page.findViewById(R.id.x5WebView);
        assertEquals("办事指南", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(GUIDE, shadowOf(web).getLastLoadedUrl());

        // true means the client handled the load itself. An in-page link is loaded into the same
        // WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, GUIDE + "#step2"));
        assertEquals(GUIDE + "#step2", shadowOf(web).getLastLoadedUrl());
        // A tel: link is also consumed, but it is handed to the system as ACTION_VIEW instead of
        // being loaded.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12345"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());

        ((BrowserActivity.WebAndroidExchange) shadowOf(web).getJavascriptInterface("WebAndroidExchange")).loginSuccess("{}");
        // The toast comes from the object registered under the JS name WebAndroidExchange, called
        // here with an empty JSON object.
        assertEquals("登陆成功啦！！！！！！", ShadowToast.getTextOfLatestToast());

        // While canGoBack is true, back steps through web history and the activity stays open.
        // Once it is false, back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** 路由目标：无标题栏页显示给定的返回图标；缴费页带上缴费项目；人脸认证页先为用户取 token */
    @Test
    public void routeTargetsOpenTheirPages() {
        // img supplies the back icon. The no-bar page hides the toolbar and shows iv_back instead.
        BrowserNoBarActivity noBar = open(BrowserNoBarActivity.class, new Intent().putExtra("title", "车的一生")
                .putExtra("url", GUIDE).putExtra("img", R.mipmap.back_white));
        assertEquals(View.GONE, noBar.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, noBar.findViewById(R.id.iv_back).getVisibility());
        assertEquals(GUIDE, shadowOf((WebView) noBar.findViewById(R.id.x5WebView)).getLastLoadedUrl());

        String pay = "https://portal.example:5000/loveyc-web/app/paymentIndex";
        BrowserPayActivity payPage = open(BrowserPayActivity.class, new Intent().putExtra("title", "中铁水务")
                .putExtra("url", pay).putExtra("jumpPosotion", 1).putExtra("payItemCode", "806573996"));
        // payItemCode must be appended to the given URL as a query parameter.
        assertEquals(pay + "?payItemCode=806573996", shadowOf((WebView) payPage.findViewById(R.id.x5WebView)).getLastLoadedUrl());

        // Logs in as user 1 so the face page can request a token for that user.
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        BrowserFaceActivity face = open(BrowserFaceActivity.class, new Intent());
        WebView web = face.findViewById(R.id.x5WebView);
        // The token arrives asynchronously. Up to 200 rounds of 50 ms (about 10 s) are polled for
        // the first page load.
        for (int i = 0; i < 200 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            idleReal();
        }
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the failure message. It must be the AUTHENCATION prefix followed by exactly
        // 32 more characters.
        assertTrue(url, url.startsWith(ApiConfig.AUTHENCATION) && url.length() == ApiConfig.AUTHENCATION.length() + 32);
        assertEquals("人脸认证", ((TextView) face.findViewById(R.id.tv_title)).getText().toString());

        // 没有这个用户：提示并关闭
        PreferenceUtils.getInstance().login(999, "token-of-nobody");
        // User 999 is unknown to the backend. The page must toast and finish, and is polled the
        // same way.
        BrowserFaceActivity refused = open(BrowserFaceActivity.class, new Intent());
        for (int i = 0; i < 200 && !refused.isFinishing(); i++) {
            idleReal();
        }
        assertTrue(refused.isFinishing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the component on the caller's intent and runs the activity through setup(). It then
     * drains the main looper so startup tasks have run.
     */
    private static <T extends BrowserActivity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** 等网络线程把回调投到主线程 */
    private static void idleReal() {
        // Interruption becomes an unchecked failure, so callers need no throws clause.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
