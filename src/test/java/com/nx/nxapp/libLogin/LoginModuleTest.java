package com.nx.nxapp.libLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nx.nxapp.libLogin.activity.LoginActivity;
import com.nx.nxapp.libLogin.activity.RegisterActivity;
import com.nx.nxapp.libLogin.authentication.VerificationIDActivity;
import com.nx.nxapp.libLogin.example.LoginExampleActivity;
import com.nx.nxapp.libLogin.helper.Authentication;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.NxLoginHandler;

/** 登录模块：宿主（LoginExampleActivity）发起登录、注册、实名认证，结果回到宿主的回调 */
@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {
    private LoginExampleActivity host;

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        ShadowToast.reset();
        host = Robolectric.buildActivity(LoginExampleActivity.class).setup().get();
    }

    /** 模块的会话缓存在进程内的偏好里：后面的测试从未登录开始 */
    @After
    public void tearDown() {
        UserInfoUtils.clearCache();
        ContextUtils.mCache.remove("loginType");
    }

    @Test
    public void logInWithPasswordAfterAWrongOneIsRefused() {
        LoginActivity login = startLogin();
        type(login, R.id.login_phone_edt, "13900000001");
        waitFor(() -> login.findViewById(R.id.login_head_four_btn_layout).getVisibility() == View.VISIBLE);
        click(login.findViewById(R.id.login_type_paw_layout));

        type(login, R.id.login_paw_edt, "Nx@00000000");
        click(login.findViewById(R.id.login_tv));
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.login_paw_edt, "Nx@12345678");
        click(login.findViewById(R.id.login_tv));
        waitForToast("登陆成功");
        assertTrue(login.isFinishing());
        String result = result();
        assertTrue(result, result.startsWith("登录成功：") && result.contains("\"phoneNo\":\"13900000001\"")
                && result.contains("\"idenLevel\":\"L3\""));
        assertTrue(Authentication.isAuthentication());
    }

    @Test
    public void registerAnUnknownNumberFromTheLoginScreenThenItIsLoggedIn() {
        String phone = "13900000050";
        LoginActivity login = startLogin();
        type(login, R.id.login_phone_edt, phone);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_message) != null);
        assertEquals("该用户不存在,是否前往注册", text(ShadowDialog.getLatestDialog(), R.id.login_dialog_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_right));

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        click(register.findViewById(R.id.register_get_verification_code));
        waitForToast("验证码已发送");
        type(register, R.id.register_verification_code_edt, code(phone));
        click(register.findViewById(R.id.register_checkbox));
        click(register.findViewById(R.id.register_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "注册成功！请前往实名认证。".equals(
                text(ShadowDialog.getLatestDialog(), R.id.login_dialog_message)));

        // 暂不认证：登录页用注册得到的会话取回用户并告诉宿主
        click(ShadowDialog.getLatestDialog().findViewById(R.id.login_dialog_left));
        assertTrue(register.isFinishing());
        waitFor(() -> result().startsWith("登录成功："));
        assertTrue(result().contains("\"phoneNo\":\"" + phone + "\""));
        assertTrue(login.isFinishing());
    }

    /** 上次以法人登录：去注册按法人注册；换成刷脸登录再换回账号密码登录，密码框重新出现 */
    @Test
    public void legalTabRegistersAsLegalAndThePasswordFieldComesBackAfterFaceLogin() {
        ContextUtils.mCache.put("loginType", "2");
        LoginActivity login = startLogin();
        click(login.findViewById(R.id.login_to_register));
        assertEquals("legal_person", shadowOf(login).getNextStartedActivity().getStringExtra("registerType"));

        type(login, R.id.login_phone_edt, "13900000001");
        waitFor(() -> login.findViewById(R.id.login_head_four_btn_layout).getVisibility() == View.VISIBLE);
        click(login.findViewById(R.id.login_type_paw_layout));
        click(login.findViewById(R.id.login_face_tv));
        click(login.findViewById(R.id.login_by_paw_tv));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_paw_edt).getVisibility());
    }

    @Test
    public void authenticationResultGoesToTheCaller() {
        // 未登录：只提示，不打开认证页
        click(host.findViewById(R.id.example_authentication));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // 用户 3（已注册、未实名）的会话
        ContextUtils.mCache.put("token", "nx-token-of-user-3");
        VerificationIDActivity page = startVerification();
        type(page, R.id.verification_name_edt, "银小川");
        type(page, R.id.verification_id_edt, "640102199503050034");
        click(page.findViewById(R.id.verification_submit));
        waitFor(() -> result().startsWith("认证失败："));
        assertTrue(result(), result().startsWith("认证失败：13001"));
        assertTrue(page.isFinishing());

        page = startVerification();
        type(page, R.id.verification_name_edt, "银小川");
        type(page, R.id.verification_id_edt, "640102199503050033");
        click(page.findViewById(R.id.verification_submit));
        waitFor(() -> result().startsWith("认证成功："));
        assertTrue(result(), result().contains("\"idenLevel\":\"L3\"") && result().contains("\"custName\":\"银小川\""));
        assertTrue(Authentication.isAuthentication());
    }

    private LoginActivity startLogin() {
        click(host.findViewById(R.id.example_login));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private VerificationIDActivity startVerification() {
        click(host.findViewById(R.id.example_authentication));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VerificationIDActivity.class, intent).setup().get();
    }

    private String result() {
        return ((TextView) host.findViewById(R.id.example_result)).getText().toString();
    }

    /** The text of a view of the dialog ("" while the latest dialog is another one, such as the loading one). */
    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** 点击后让主线程跑完，并让时钟走过模块的防连点间隔 */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 后台替身发到这个手机号的短信里的验证码 */
    private static String code(String phone) {
        Matcher m = Pattern.compile("\\d{6}").matcher(String.valueOf(NxLoginHandler.inbox(phone)));
        return m.find() ? m.group() : null;
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
