package com.qualavel.loveyinchuan.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.adapter.DropChildAdapter;
import com.qualavel.loveyinchuan.adapter.ViewHolder;
import com.qualavel.loveyinchuan.api.entity.Child;
import com.qualavel.loveyinchuan.utils.UserInfoLocalUtil;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityPayAcTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        // Clears the stored user so a token set in one test does not carry into the next.
        UserInfoLocalUtil.clear(RuntimeEnvironment.getApplication());
    }

    /** 功能列表的测试项打开支付页和视频页 */
    @Test
    public void dropChildItemsOpenPaymentAndVideo() {
        // A plain Activity hosts the adapter so the intents it starts can be read back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Key "test7" leads to the payment page and "test9" to the video page.
        DropChildAdapter adapter = new DropChildAdapter(host, Arrays.asList(child("test7"), child("test9")), false);
        FrameLayout parent = new FrameLayout(host);
        for (int position = 0; position < 2; position++) {
            // A fresh holder is bound for each position, so each click opens exactly one page.
            ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, position);
            holder.getView(R.id.function).performClick();
            assertEquals(position == 0 ? UnityPayAc.class.getName() : VideoPlayAc.class.getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 银联支付：为登录用户下单取得订单号，交给银联控件；控件答复未支付，页面提示支付失败；工行支付不开任何页面 */
    @Test
    public void unionPayOrderAnswersUnpaid() {
        UserInfoLocalUtil.setOurToken(RuntimeEnvironment.getApplication(), "token-of-user-1");
        UnityPayAc pay = Robolectric.buildActivity(UnityPayAc.class).setup().get();

        pay.findViewById(R.id.icbc_pay).performClick();
        assertNull(shadowOf(pay).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();        // 防连点的按钮重新可点

        pay.findViewById(R.id.upp_pay).performClick();
        ShadowActivity.IntentForResult started = null;
        // The order is placed over the network before the plugin is started for a result, so poll
        // for it.
        for (int i = 0; i < 200 && started == null; i++) {
            SplashActivityTest.idleReal();
            started = shadowOf(pay).getNextStartedActivityForResult();
        }
        assertEquals(PayActivity.class.getName(), started.intent.getComponent().getClassName());
        // tn carries the order number from the backend and must not be empty.
        assertFalse(started.intent.getStringExtra("tn").isEmpty());

        // Running the plugin gives the result code and intent it answers with. Passing them back
        // drives the failure toast.
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        shadowOf(pay).receiveResult(started.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    private static Child child(String key) {
        Child child = new Child();
        child.setKey(key);
        child.setName(key);
        return child;
    }
}
