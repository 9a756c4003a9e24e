package com.qualavel.loveyinchuan.ui;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.entity.WebInfoEntity;
import com.qualavel.loveyinchuan.dao.DaoManager;
import com.qualavel.loveyinchuan.utils.SharedUtil;
import com.qualavel.loveyinchuan.widget.DocDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 启动页：备案链接在应用内打开；动画结束后签名校验不通过，提示后关闭 */
    @Test
    public void launcherRefusesTheSignature() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        splash.findViewById(R.id.query_bei_msg).performClick();
        assertEquals("https://beian.miit.gov.cn/#/recordQuery",
                ((WebInfoEntity) shadowOf(splash).getNextStartedActivity().getSerializableExtra("entity")).getOpenUrl());
        // Three seconds covers the splash animation. The signature check then fails and shows its
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("签名校验不通过，请前往官方渠道下载正版", ((TextView) dialog.findViewById(R.id.tv_pop_content)).getText().toString());
        dialog.findViewById(R.id.btn_left).performClick();
        assertTrue(splash.isFinishing());
    }

    /** 校验之后：本地菜单与导航存库，首次启动弹出协议，不同意关闭，同意记下 readFlag 并进入首页 */
    @Test
    public void navigationIsStoredAndTheDocumentDialogDecides() {
        SplashActivity declined = postCheck();
        DocDialog doc = waitForDialog(DocDialog.class);
        // The 5 navigation rows come from the backend and the 8 child rows from the bundled asset.
        assertEquals(5, DaoManager.getNavBarBeanDao().count());
        assertEquals(8, DaoManager.getChildDao().count()); // assets/front_set.json
        doc.findViewById(R.id.un_agree).performClick();
        assertTrue(declined.isFinishing());

        SplashActivity accepted = postCheck();
        waitForDialog(DocDialog.class).findViewById(R.id.agree).performClick();
        // The move to HomeActivity after agreeing is delayed; one second covers it.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(SharedUtil.getBoolean(accepted, "readFlag", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());
    }

    /** 导航请求失败：提示服务异常 */
    @Test
    public void failedNavigationShowsTheServiceDialog() {
        // 代理指向无人监听的端口：请求连不上
        String port = System.getProperty("https.proxyPort");
        // The old value is put back in finally; otherwise later tests in the same run could not
        // reach the backend.
        System.setProperty("https.proxyPort", "1");
        try {
            SplashActivity splash = postCheck();
            waitForText("服务开小差了，请稍后再试").findViewById(R.id.btn_left).performClick();
            assertTrue(splash.isFinishing());
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    /**
     * Skips the animation and the signature check by calling getNavigation, the step that follows
     * the check.
     */
    private static SplashActivity postCheck() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.getNavigation();
        return splash;
    }

    /**
     * Searches all shown dialogs, not only the latest, since another dialog may have opened after
     * the one wanted. Gives up after 200 rounds, about 10 seconds.
     */
    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        for (int i = 0; i < 200; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) return type.cast(d);
            }
            idleReal();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Matches on the text of tv_pop_content; dialogs without that view are skipped.
     */
    private static Dialog waitForText(String text) {
        for (int i = 0; i < 200; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.tv_pop_content);
                if (d.isShowing() && content != null && text.contentEquals(content.getText())) return d;
            }
            idleReal();
        }
        throw new AssertionError("no dialog: " + text);
    }

    /** 等网络线程把回调投到主线程 */
    public static void idleReal() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
