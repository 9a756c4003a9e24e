package com.qualavel.loveyinchuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.LoginHandler;

/** 注册、找回密码、重设密码、绑定手机：验证码由后台替身发到手机（LoginHandler.inbox），改动后用新密码登录 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        ShadowToast.reset();
    }

    /** 登出：账号状态是进程内的单例，后面的测试从未登录开始 */
    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        String phone = "13900000021";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, phone);
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        type(register, R.id.et_register_code, code(phone));
        type(register, R.id.et_register_pwd, "abc123");
        type(register, R.id.et_affirm_pwd, "abc123");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.btn_register));
        waitForToast("注册成功");
        assertTrue(register.isFinishing());

        UserInfo user = logIn(phone, "abc123");
        assertEquals(phone, user.phone);
    }

    @Test
    public void findPasswordWithTheSentCode() {
        String phone = "13800000003";
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_find_phone, phone);
        click(modify.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        type(modify, R.id.et_find_code, code(phone));
        type(modify, R.id.et_new_pwd, "newpw1");
        type(modify, R.id.et_confirm_pwd, "newpw1");
        click(modify.findViewById(R.id.btn_next));
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());

        assertEquals(3, logIn(phone, "newpw1").userId);
    }

    @Test
    public void newPasswordScreenSetsThePasswordWithTheCodeItIsGiven() {
        String phone = "13800000004";
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_find_phone, phone);
        click(modify.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        // 与 Navigator.intoNewPwd(phone, code) 相同的参数
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPawActivity.class)
                .putExtra("phone", phone).putExtra("code", code(phone));
        NewPawActivity reset = Robolectric.buildActivity(NewPawActivity.class, intent).setup().get();
        click(reset.findViewById(R.id.btn_confirm));        // 新密码空着时拦下
        idleFor(1000);
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_new_pwd, "reset9");
        type(reset, R.id.et_confirm_pwd, "reset9");
        click(reset.findViewById(R.id.btn_confirm));
        waitForToast("修改成功");
        assertTrue(reset.isFinishing());

        assertEquals(4, logIn(phone, "reset9").userId);
    }

    @Test
    public void smsLoginTabLogsInWithTheSentCode() {
        String phone = "13800000003";
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        View page = page(login, RapidLoginFragment.class);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        click(page.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        ((EditText) page.findViewById(R.id.et_code)).setText(code(phone));
        click(page.findViewById(R.id.btn_login));
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(3, UserStateLiveData.get().getUserID());
    }

    @Test
    public void bindPhoneSendsACodeAndAsksForTheAgreement() {
        String phone = "13900000022";
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertFalse(bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind, R.id.et_register_phone, phone);
        assertTrue(bind.findViewById(R.id.tv_get_code).isEnabled());
        click(bind.findViewById(R.id.tv_get_code));
        waitForToast("发送成功");
        assertNotNull(code(phone));
        click(bind.findViewById(R.id.btn_bind));
        assertEquals("您必须同意《i银川用户服务协议》,才能注册账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // 已注册的手机号拿不到注册验证码
        type(register, R.id.et_register_phone, "13800000002");
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("该账号已注册");
        // 未发过的验证码
        type(register, R.id.et_register_phone, "13900000023");
        type(register, R.id.et_register_code, "1234");
        type(register, R.id.et_register_pwd, "abc123");
        type(register, R.id.et_affirm_pwd, "abc124");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.btn_register));
        assertEquals("两次输入的密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_affirm_pwd, "abc123");
        click(register.findViewById(R.id.btn_register));
        waitForToast("验证码错误或已经失效，请重新输入或重新获取验证码");
        assertFalse(register.isFinishing());

        // 找回密码：未注册的手机号、错误的验证码
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(modify, R.id.et_find_phone, "13900000024");
        click(modify.findViewById(R.id.tv_get_code));
        waitForToast("该用户不存在");
        type(modify, R.id.et_find_phone, "13800000002");
        type(modify, R.id.et_find_code, "0000");
        type(modify, R.id.et_new_pwd, "other1");
        type(modify, R.id.et_confirm_pwd, "other1");
        click(modify.findViewById(R.id.btn_next));
        waitForToast("验证码错误或已失效");
        assertFalse(modify.isFinishing());
    }

    /** 从登录页的账号登录页签登录，返回登录后读到的用户 */
    private static UserInfo logIn(String phone, String pwd) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        View page = page(login, AccountLoginFragment.class);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(pwd);
        click(page.findViewById(R.id.btn_login));
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // 系统随后销毁已结束的页面，它对用户信息的观察随之解除（否则后面测试的登录会再次触发）
        controller.pause().stop().destroy();
        // 登录后按新用户 id 取回的用户信息（前一个测试的用户可能还在）
        int id = UserStateLiveData.get().getUserID();
        for (int i = 0; i < 100 && UserInfoLiveData.get().getValue().userId != id; i++) {
            idleFor(50);
        }
        return UserInfoLiveData.get().getValue();
    }

    /** 登录页的一个页签 */
    private static View page(LoginActivity login, Class<? extends Fragment> tab) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** 点击后让主线程跑完（ButterKnife 的防连点在下一轮主线程才放开） */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 后台替身发到这个手机号的短信里的验证码 */
    private static String code(String phone) {
        Matcher m = Pattern.compile("\\d{4}").matcher(String.valueOf(LoginHandler.inbox(phone)));
        return m.find() ? m.group() : null;
    }

    private static void waitForToast(String text) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (text.equals(ShadowToast.getTextOfLatestToast())) return;
            idleFor(50);
        }
        throw new AssertionError("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast());
    }

    /** 等网络线程把回调投到主线程 */
    private static void idleFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
