package com.qualavel.loveyinchuan.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.ApplyForActivity;
import com.qualavel.loveyinchuan.home.view.activity.GetMoveCodeActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.LoginHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric test of the move-code application against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyForActivityTest {

    @After
    public void tearDown() {
        // Logs out so later tests start with no user.
        PreferenceUtils.getInstance().logout();
    }

    /** 申请挪车码：选车、收验证码后提交，打开挪车码页；没选车先被拦下 */
    @Test
    public void applyWithTheSentCodeOpensTheMoveCode() throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(5, "token-of-user-5");
        ApplyForActivity page = Robolectric.buildActivity(ApplyForActivity.class).setup().get();
        page.findViewById(R.id.btn_move_code).performClick();
        // With no car chosen, the submit is refused before any request.
        assertEquals(page.getString(R.string.car_select_error_notice), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_plate_number).performClick();
        HomeScreens.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent cars = shadowOf(page).getNextStartedActivityForResult().intent;
        // The car picker is not run; its result is handed back directly with a plate number.
        shadowOf(page).receiveResult(cars, Activity.RESULT_OK, new Intent().putExtra("plateNumber", "宁A88888"));
        ((EditText) page.findViewById(R.id.et_phone_number)).setText("13800000005");
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_send_code).performClick();
        HomeScreens.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_message_code)).setText(LoginHandler.inbox("13800000005").replaceAll("\\D", "").substring(0, 4));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_move_code).performClick();
        // After a successful submit the page finishes and opens the move-code page.
        HomeScreens.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GetMoveCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
