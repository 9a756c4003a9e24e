package com.qualavel.loveyinchuan.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.ScanResultActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.location.Address;
import com.qualavel.loveyinchuan.utils.location.LocationLiveData;
import com.qualavel.loveyinchuan.utils.location.MyLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        // 每个测试从还没有定位结果开始
        Field instance = LocationLiveData.class.getDeclaredField("sInstance");
        // sInstance is private, so it is cleared through reflection. No location from an earlier
        // test then carries over, and each test starts without one.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        PreferenceUtils.getInstance().logout();
    }

    /** 联系车主：显示今日剩余次数；有定位时推送消息（次数减一）；确认后取虚拟号码并打开拨号 */
    @Test
    public void contactsTheOwner() throws Exception {
        // Plate 宁A12345 with owner 2 is a code that exists.
        ScanResultActivity page = start("宁A12345", "2");
        TextView hint = page.findViewById(R.id.tv_residual_time);
        // The remaining counts load asynchronously, so the wait comes before the exact text is
        // checked.
        waitFor(() -> hint.getText().toString().contains("发送短信"));
        assertTrue(hint.getText().toString().contains("今日还有5次 发送短信"));

        // Pushing needs a location; without one it stops at the location-failure toast, as
        // refusals shows.
        locate();
        page.findViewById(R.id.tv_push).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        // One push lowers the SMS count from 5 to 4.
        waitFor(() -> hint.getText().toString().contains("今日还有4次 发送短信"));

        // The call count is separate and still shows 3.
        assertTrue(hint.getText().toString().contains("今日还有3次 打电话"));
        HomeScreens.tap(page, "打电话");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = waitForNext(page);
        // The dialer opens with a virtual number that the toast says expires after 5 minutes.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000002", dial.getDataString());
        assertEquals("请在5分钟内拨打，否则号码失效", ShadowToast.getTextOfLatestToast());
        // Taking a number lowers the call count from 3 to 2.
        waitFor(() -> hint.getText().toString().contains("还有2次 打电话"));
    }

    /** 出错：没有定位不发送；挪车码不存在时推送和拨号都提示查不到车主 */
    @Test
    public void refusals() throws Exception {
        // Plate 宁A00000 has no code, so every owner lookup below fails.
        ScanResultActivity page = start("宁A00000", "2");
        page.findViewById(R.id.tv_push).performClick();
        // With no location yet, the push is refused at once, before any request.
        assertEquals("获取位置信息失败", ShadowToast.getTextOfLatestToast());

        locate();
        shadowOf(Looper.getMainLooper()).idle();
        // With a location set, SMS gets past the location check and fails on the missing owner
        // instead.
        page.findViewById(R.id.tv_sms).performClick();
        waitFor(() -> "未查询到车主号码，该挪车码可能已经被删除".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idle();
        HomeScreens.tap(page, "打电话");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "未查询到车主号码，挪车码可能已经被删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ScanResultActivity start(String plate, String owner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class);
        intent.putExtra("plateNumber", plate);
        intent.putExtra("userId", owner);
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    /** 定位服务给出一次带地址的定位 */
    private static void locate() throws Exception {
        Address address = new Address("中国", "0", "宁夏回族自治区", "银川市", "360", "兴庆区", "解放东街", "1号",
                "宁夏回族自治区银川市兴庆区解放东街1号", "640104");
        // LiveData.setValue is protected, so reflection is used to set a location synchronously on
        // the test's main thread.
        Method setValue = LiveData.class.getDeclaredMethod("setValue", Object.class);
        setValue.setAccessible(true);
        setValue.invoke(LocationLiveData.get(), new MyLocation(38.4680, 106.2900, 0, 0, 30, "", address));
    }

    /**
     * Skips any started intent that is not a dial, and gives up with null after 200 rounds of
     * about 30 ms.
     */
    private static Intent waitForNext(ScanResultActivity page) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null && Intent.ACTION_DIAL.equals(next.getAction())) return next;
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }
}
