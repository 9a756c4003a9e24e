package com.qualavel.loveyinchuan.ycgov.my;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.base.model.EntInfo;
import com.qualavel.loveyinchuan.my.MyScreens;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.EntDataActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.FundDetailsActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.MyActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.PapersActivity;
import com.qualavel.loveyinchuan.ycgov.my.view.activity.PersonDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tests share the user, enterprise and HTTP client singletons, so each test resets them in setUp
 * and tearDown.
 */
@RunWith(RobolectricTestRunner.class)
public class YcMyTest {

    /** The user and enterprise states are kept by singletons that tests share: none bound at the start. */
    @Before
    public void setUp() {
        // A value left by an earlier test would satisfy the entId wait in the enterprise test at
        // once, before any fresh load.
        EntInfoLiveData.get().setValue(null);
    }

    /** A screen's requests still under way end here, not in a later test. */
    @After
    public void tearDown() throws InterruptedException {
        // Waits until the shared OkHttp client has no call running before logging out, so a late
        // response cannot write user or enterprise state after it has been cleared.
        Routes.until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        PreferenceUtils.getInstance().entLogout();
        PreferenceUtils.getInstance().logout();
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen a route opens (ARouter starts it from the application). */
    private static Intent route(String path) throws InterruptedException {
        ARouter.getInstance().build(path).navigation();
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the start, then takes the intent off the queue, so the next route or tap does
        // not see it again.
        Routes.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the class name of the screen the click started from this activity.
     */
    private static String tap(Activity activity, int id) throws InterruptedException {
        Routes.click(activity.findViewById(id));
        return Routes.opened(activity).getComponent().getClassName();
    }

    /** /my/main 是政务版的“我的”页：实名用户看到公积金，各行打开它们的页面 */
    @Test
    public void myMainIsTheYcPageAndItsRowsOpenTheirScreens() throws Exception {
        MyScreens.login(1, "13800000001");
        // Built from the intent the route started, so any extras the route adds reach the screen.
        MyActivity my = Robolectric.buildActivity(MyActivity.class, route("/my/main")).setup().get();
        assertEquals("已认证", text(my, R.id.tv_aut_state));
        assertEquals(View.VISIBLE, my.findViewById(R.id.rl_my_fund).getVisibility());

        assertEquals(FundDetailsActivity.class.getName(), tap(my, R.id.rl_my_fund));
        assertEquals(PapersActivity.class.getName(), tap(my, R.id.rl_my_papers));
        assertEquals(PersonDataActivity.class.getName(), tap(my, R.id.iv_head));
        // For a user already shown as authenticated, this row opens a dialog instead of a screen;
        // with no dialog the next line fails on null.
        Routes.click(my.findViewById(R.id.rl_real_name));
        assertEquals("您已经完成实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** 企业用户点头像打开企业信息；保存的收件地址再打开时显示 */
    @Test
    @SuppressWarnings("unchecked")
    public void theEnterpriseProfileSavesTheDeliveryAddressAndShowsItAgain() throws Exception {
        MyScreens.login(4, "13800000004");
        // Enterprise login follows user login; the avatar then opens the enterprise screen.
        PreferenceUtils.getInstance().entLogin();
        // screens earlier tests left open (their windows gone) still observe the enterprise: they stop
        java.lang.reflect.Field observers = LiveData.class.getDeclaredField("mObservers");
        // The observer map is private to LiveData, so it is reached by reflection.
        observers.setAccessible(true);
        // Keys are copied out first, so removeObserver never runs while the map is being walked.
        List<Observer<? super EntInfo>> left = new ArrayList<>();
        for (Map.Entry<Observer<? super EntInfo>, ?> e : (Iterable<Map.Entry<Observer<? super EntInfo>, ?>>) observers.get(EntInfoLiveData.get())) {
            left.add(e.getKey());
        }
        left.forEach(EntInfoLiveData.get()::removeObserver);
        // Keeps one active observer once the stale ones are gone, while no screen observes yet.
        EntInfoLiveData.get().observeForever(e -> { });
        EntInfoLiveData.get().notifyEntInfoChanged();
        // setUp cleared the value, so only a fresh load can pass this wait.
        waitFor(() -> EntInfoLiveData.get().getValue() != null && "E3".equals(EntInfoLiveData.get().getValue().entId));

        MyActivity my = Robolectric.buildActivity(MyActivity.class, route("/my/main")).setup().get();
        Routes.click(my.findViewById(R.id.iv_head));
        EntDataActivity ent = Robolectric.buildActivity(EntDataActivity.class, Routes.opened(my)).setup().get();
        assertEquals("银川市唐徕渠餐饮管理有限公司", text(ent, R.id.tv_name));
        ((EditText) ent.findViewById(R.id.et_email)).setText("tanglai@example.com");
        ((EditText) ent.findViewById(R.id.et_receiver)).setText("丁海");
        ((EditText) ent.findViewById(R.id.et_deliveryAddress)).setText("银川市金凤区北京中路9号");
        ((EditText) ent.findViewById(R.id.et_postcode)).setText("750002");
        ((EditText) ent.findViewById(R.id.et_receiverTel)).setText("13900000004");
        Routes.click(ent.findViewById(R.id.btn_confirm));
        waitFor(() -> ent.isFinishing() && "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The saved delivery address comes back as companyAddress on the shared enterprise value.
        waitFor(() -> "银川市金凤区北京中路9号".equals(EntInfoLiveData.get().getValue().companyAddress));
        // Built with no intent, so the field can only come from the shared enterprise value, not
        // from extras.
        EntDataActivity again = Robolectric.buildActivity(EntDataActivity.class).setup().get();
        assertEquals("银川市金凤区北京中路9号", text(again, R.id.et_deliveryAddress));
    }

    /** 公积金：请求在用户送到后发出，带着身份证号，显示实名用户的账户 */
    @Test
    public void theFundOfTheRealNameUserIsShown() throws Exception {
        MyScreens.login(1, "13800000001");
        ActivityController<FundDetailsActivity> controller = Robolectric.buildActivity(FundDetailsActivity.class).setup();
        FundDetailsActivity fund = controller.get();
        // Polls because the request goes out only after the user is delivered.
        waitFor(() -> "35600元".equals(text(fund, R.id.tv_balance)));
        assertEquals("张银川的账户", text(fund, R.id.tv_title));
        controller.pause().stop().destroy(); // the screen sends nothing more when the user is delivered again
    }
}
