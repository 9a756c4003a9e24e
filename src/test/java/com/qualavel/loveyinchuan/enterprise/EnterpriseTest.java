package com.qualavel.loveyinchuan.enterprise;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.enterprise.view.activity.EntDataActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.EnterpriseLoginActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.EnterpriseRegisterActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.ExpressActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.ExpressDetailsActivity;
import com.qualavel.loveyinchuan.enterprise.view.activity.ExpressFragment;
import com.qualavel.loveyinchuan.enterprise.view.activity.ModifyEntPwdActivity;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.EntMattersHandler;

import static com.qualavel.loveyinchuan.home.HomeScreens.tap;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.click;
import static com.qualavel.loveyinchuan.matters.EntMattersTests.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** The user and enterprise states are kept by singletons that later tests share: log out. */
    @After
    public void tearDown() {
        PreferenceUtils.getInstance().entLogout();
        PreferenceUtils.getInstance().logout();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code in the last text message the backend sent to this phone. */
    private static String codeSentTo(String phone) throws InterruptedException {
        waitFor(() -> EntMattersHandler.inbox(phone) != null);
        Matcher m = Pattern.compile("\\d{6}").matcher(EntMattersHandler.inbox(phone));
        m.find();
        return m.group();
    }

    /** The enterprise bound to the logged-in user, as the app loads it (getBindEnt). */
    private static void waitForBoundEnt(String name) throws Exception {
        EntInfoLiveData.get().notifyEntInfoChanged();
        waitFor(() -> EntInfoLiveData.get().getValue() != null && name.equals(EntInfoLiveData.get().getValue().entName));
    }

    /** 注册企业：验证码发到用户手机，注册后企业绑定在该用户名下 */
    @Test
    public void registeringAnEnterpriseBindsItToTheUser() throws Exception {
        PreferenceUtils.getInstance().login(3, "token-of-user-3", "13800000003");
        EnterpriseRegisterActivity activity = Robolectric.buildActivity(EnterpriseRegisterActivity.class).setup().get();
        assertEquals("13800000003", text(activity, R.id.tv_user_phone));
        type(activity, R.id.et_org_name, "银川市新华书店有限公司");
        type(activity, R.id.et_account, "91640100MA76000013");
        type(activity, R.id.et_lp_name, "刘洋");
        type(activity, R.id.et_ID, "64010419900101123X");
        type(activity, R.id.et_lp_phone, "13900000003");
        type(activity, R.id.et_pwd, "book2026");
        type(activity, R.id.et_aff_pwd, "book2026");
        type(activity, R.id.et_email, "book@example.com");
        type(activity, R.id.et_company_address, "银川市兴庆区新华东街2号");
        type(activity, R.id.et_code, "000000");
        click(activity, R.id.btn_register);
        waitFor(() -> ShadowToast.showedToast("验证码错误或已失效"));

        click(activity, R.id.tv_get_code);
        type(activity, R.id.et_code, codeSentTo("13800000003"));
        click(activity, R.id.btn_register);
        waitFor(() -> ShadowToast.showedToast("注册并绑定成功"));
        waitForBoundEnt("银川市新华书店有限公司");
    }

    /** 绑定企业：信用代码与密码对上才绑定；找回密码后用新密码绑定 */
    @Test
    public void bindingChecksThePasswordAndAFoundPasswordWorks() throws Exception {
        PreferenceUtils.getInstance().login(1, "token-of-user-1", "13800000001");
        EnterpriseLoginActivity login = Robolectric.buildActivity(EnterpriseLoginActivity.class).setup().get();
        type(login, R.id.et_license, "91640000MA76654321");
        type(login, R.id.et_pwd, "wrong99");
        click(login, R.id.btn_login);
        waitFor(() -> ShadowToast.showedToast("统一社会信用代码或密码错误"));

        ModifyEntPwdActivity modify = Robolectric.buildActivity(ModifyEntPwdActivity.class).setup().get();
        type(modify, R.id.et_ID, "91640000MA76654321");
        type(modify, R.id.et_phone, "13900000002");
        click(modify, R.id.tv_get_code);
        type(modify, R.id.et_code, codeSentTo("13900000002"));
        type(modify, R.id.et_new_pwd, "newwine1");
        type(modify, R.id.et_affirm_pwd, "newwine1");
        click(modify, R.id.btn_aff);
        waitFor(() -> ShadowToast.showedToast("修改成功"));

        type(login, R.id.et_pwd, "newwine1");
        click(login, R.id.btn_login);
        waitFor(() -> ShadowToast.showedToast("绑定企业成功"));
        waitForBoundEnt("宁夏贺兰山葡萄酒业有限公司");
    }

    /** 企业资料：显示绑定的企业与认证状态；解除绑定后该用户不再有企业 */
    @Test
    public void entDataShowsTheBoundEnterpriseAndUnbinds() throws Exception {
        PreferenceUtils.getInstance().login(2, "token-of-user-2", "13800000002");
        PreferenceUtils.getInstance().entLogin();
        EntDataActivity activity = Robolectric.buildActivity(EntDataActivity.class).setup().get();
        waitFor(() -> "去认证".equals(text(activity, R.id.tvState)));
        waitFor(() -> "银川市凤城商贸有限公司".equals(text(activity, R.id.tvCompanyName)));

        click(activity, R.id.tvUnbundling);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("解除绑定成功"));
        waitFor(activity::isFinishing);
        assertEquals(null, EntInfoLiveData.get().getValue());
    }

    /** 证照寄递：企业与个人两栏各列自己的邮件；点一件打开详情，列出物流轨迹 */
    @Test
    public void expressListsAndTrail() throws Exception {
        PreferenceUtils.getInstance().login(1, "token-of-user-1", "13800000001");
        PreferenceUtils.getInstance().setEntId("E1");
        ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        // the enterprise's tab, then the user's
        waitFor(() -> count(activity, 0) == 1 && count(activity, 1) == 2);

        tap(activity, "快递单号：1188000012345");
        ExpressDetailsActivity details = Robolectric.buildActivity(ExpressDetailsActivity.class, Routes.opened(activity)).setup().get();
        RecyclerView trail = details.findViewById(R.id.recyclerView);
        waitFor(() -> trail.getAdapter() != null && trail.getAdapter().getItemCount() == 3);
        // newest first
        trail.measure(0, 0);
        trail.layout(0, 0, 1080, 1920);
        assertEquals("已签收", ((TextView) trail.getChildAt(0).findViewById(R.id.tvState)).getText().toString());
    }

    /** 证照寄递：满十件的第一页滑到底，接着列出第二页的两件，不再重复第一页 */
    @Test
    public void expressScrolledToTheEndListsTheNextPage() throws Exception {
        PreferenceUtils.getInstance().login(5, "token-of-user-5", "13800000005");
        JsonArray express = backend.BackendServer.store("express").getAsJsonArray();
        int seeded = express.size();
        for (int i = 1; i <= 12; i++) {
            JsonObject mail = express.get(0).getAsJsonObject().deepCopy();
            mail.addProperty("id", "u5-" + i);
            mail.addProperty("userID", "5");
            mail.addProperty("txLogisticID", "99000000" + i);
            express.add(mail);
        }
        try {
            ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class).setup().get();
            waitFor(() -> count(activity, 1) == 10);
            RecyclerView list = list(activity, 1);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 100000);
            // the user's scroll: its end, then the list coming to rest
            java.lang.reflect.Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
            listeners.setAccessible(true);
            for (RecyclerView.OnScrollListener l : new ArrayList<>((List<RecyclerView.OnScrollListener>) listeners.get(list))) {
                l.onScrolled(list, 0, 1);
                l.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
            }
            waitFor(() -> count(activity, 1) != 10);
            assertEquals(12, count(activity, 1));
        } finally {
            while (express.size() > seeded) express.remove(express.size() - 1);
        }
    }

    /** 证照寄递：列表返回前就退出页面，返回的结果不再碰已经拆掉的视图 */
    @Test
    public void expressClosedBeforeItsListArrivesDoesNotCrash() throws Exception {
        PreferenceUtils.getInstance().login(1, "token-of-user-1", "13800000001");
        ExpressActivity host = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        ExpressFragment express = ExpressFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, express).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(express).commitNow();
        // the main looper runs on while the list's answer arrives
        Routes.until(() -> false);
    }

    private static RecyclerView list(ExpressActivity activity, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpressFragment && f.getView() != null) tabs.add(f);
        }
        return tabs.size() != 2 ? null : tabs.get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static int count(ExpressActivity activity, int tab) {
        RecyclerView list = list(activity, tab);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
