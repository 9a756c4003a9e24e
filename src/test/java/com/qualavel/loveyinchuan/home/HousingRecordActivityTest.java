package com.qualavel.loveyinchuan.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.HousingRecordActivity;
import com.qualavel.loveyinchuan.home.view.activity.HousingRecordDetailsActivity;
import com.qualavel.loveyinchuan.my.MyScreens;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities in the JVM, so toasts, started intents and the main looper can
 * be read and driven from the test.
 */
@RunWith(RobolectricTestRunner.class)
public class HousingRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        // Logs in as user 1 with the same phone number the successful query below types in.
        MyScreens.login(1, "13800000001");
    }

    @After
    public void tearDown() {
        // Logs out so the next test does not start with this login.
        PreferenceUtils.getInstance().logout();
    }

    /** 查询：空合同号、错误手机号不发请求；合同号和手机号都对时查到备案，详情页显示它 */
    @Test
    public void queryChecksItsFields() throws Exception {
        HousingRecordActivity page = Robolectric.buildActivity(HousingRecordActivity.class).setup().get();
        // With the contract field empty the click only shows this toast and sends no query.
        page.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入合同编号", ShadowToast.getTextOfLatestToast());

        // Runs pending main-looper work first, so the toast read after the next click comes from
        // that click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_contract_num)).setText("YC2026-0001");
        ((EditText) page.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit phone number fails the mobile-number check, so this click also stops at a
        // toast.
        page.findViewById(R.id.btn_query).performClick();
        assertEquals(page.getString(R.string.login_mobile_error_notice), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000001");
        page.findViewById(R.id.btn_query).performClick();
        // 实名用户：查到的备案在详情页打开（合同号、买受人、坐落、面积、状态）
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The query answers asynchronously, so the wait above must see a started intent first.
        // getNextStartedActivity also removes it from the queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HousingRecordDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is built from the intent the query started, so it shows exactly what
        // the query handed over.
        String text = shown(Robolectric.buildActivity(HousingRecordDetailsActivity.class, next).setup().get());
        for (String s : new String[]{"YC2026-0001", "张银川", "金凤区北京中路88号3-2-501", "118.6", "已备案"}) {
            assertTrue(text, text.contains(s));
        }
    }
}
