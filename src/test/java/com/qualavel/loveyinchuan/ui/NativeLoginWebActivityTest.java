package com.qualavel.loveyinchuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.LoginHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeLoginWebActivityTest {

    /** 登录页经桥接交来地区账号的 token：不认识的被拒；认识的换得本应用 token，取回用户信息，短信二次验证后保存登录 */
    @Test
    public void regionLoginThroughTheBridgeStoresTheUser() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        UserInfoLocalUtil.clear(app);
        NativeLoginWebActivity page = Robolectric.buildActivity(NativeLoginWebActivity.class,
                new Intent().putExtra("type", "user_login")).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        IycWebExchange bridge = (IycWebExchange) shadowOf(web).getJavascriptInterface("IycWebExchange");

        bridge.sendH5Message("{\"type\":\"我的宁夏登录\",\"data\":\"no-such-token\"}");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("iyc登录出错:登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserInfoLocalUtil.getOurToken(app));

        bridge.sendH5Message("{\"type\":\"我的宁夏登录\",\"data\":\"nx-token-of-user-2\"}");
        waitUntil(() -> LoginHandler.inbox("13900000002") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.code_edit) != null);
        assertFalse(UserInfoLocalUtil.getOurToken(app).isEmpty());
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        String code = LoginHandler.inbox("13900000002").replaceAll("\\D*(\\d{4}).*", "$1");
        ((EditText) codeDialog.findViewById(R.id.code_edit)).setText(code);
        codeDialog.findViewById(R.id.btn_verify).performClick();
        waitUntil(page::isFinishing);
        assertEquals("nx-token-of-user-2", UserInfoLocalUtil.getToken(app));
        assertEquals("贺兰山", UserInfoLocalUtil.getCustName(app));
        assertEquals("L4", UserInfoLocalUtil.getIdenLevel(app));
    }

    /** 页面转到其他站点时交给系统浏览器打开，不在带桥接的本页加载；登录站点内的地址仍在本页加载 */
    @Test
    public void otherSiteOpensInTheBrowserNotInThePage() {
        NativeLoginWebActivity page = Robolectric.buildActivity(NativeLoginWebActivity.class,
                new Intent().putExtra("type", "user_login")).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String login = shadowOf(web).getLastLoadedUrl();

        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/"));
        assertEquals(login, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/", browser.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://app.zwfw.nx.gov.cn/uias/#/register"));
        assertEquals("https://app.zwfw.nx.gov.cn/uias/#/register", shadowOf(web).getLastLoadedUrl());
    }

    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            SplashActivityTest.idleReal();
        }
        assertTrue(condition.getAsBoolean());
    }
}
