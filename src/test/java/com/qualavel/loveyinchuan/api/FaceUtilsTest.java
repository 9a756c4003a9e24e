package com.qualavel.loveyinchuan.api;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.ui.HomeActivity;
import com.qualavel.loveyinchuan.ui.HomeActivityTest;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.utils.IycWebExchange;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the face check through the JavaScript bridge of the home screen's WebView, as a page
 * would, and reads the result from the popup and from the script the bridge evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceUtilsTest {

    /** 栏目页面调起人脸核身：没有有效认证的用户经授权渠道到核身引擎，引擎未通过时显示失败；过期的认证告诉页面已失效 */
    @Test
    public void faceCheckFromATabReachesTheEngineAndShowsItsFailure() throws Exception {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        DaoManager.getInstance().init(app);
        UserInfoLocalUtil.setOurToken(app, "token-of-user-5");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = HomeActivityTest.home(3);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = home.findViewById(R.id.home_web);
        // The bridge is the object registered on the WebView under "IycWebExchange", so these
        // calls take the same path as calls from the page.
        IycWebExchange bridge = (IycWebExchange) shadowOf(web).getJavascriptInterface("IycWebExchange");

        bridge.callIycAuthFace("{\"type\":\"实名认证\",\"data\":{\"eventType\":\"\"}}");
        TextView content = null;
        // The popup appears only after the check has run, so real time is pumped until a showing
        // dialog holds the text view; after 200 rounds content stays null and the assertion below
        // fails.
        for (int i = 0; i < 200 && content == null; i++) {
            SplashActivityTest.idleReal();
            Dialog dialog = ShadowDialog.getLatestDialog();
            content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_pop_content);
        }
        assertEquals("人脸识别未成功", content.getText().toString());

        bridge.callIycAuthFaceCheckExpired("{\"type\":\"fc-2\"}");
        // The loop stops when the expiry script is the last one evaluated; a later evaluation
        // would hide it.
        for (int i = 0; i < 200 && !"javascript:setIycRealFaceExpired()".equals(shadowOf(web).getLastEvaluatedJavascript()); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals("javascript:setIycRealFaceExpired()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
