package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.EtcBookingActivity;
import com.qualavel.loveyinchuan.home.view.activity.ShowSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EtcBookingActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void bookingNeedsPlateAndBranchAndIsSent() {
        EtcBookingActivity activity = Robolectric.buildActivity(EtcBookingActivity.class).setup().get();
        // The checks run in order: the plate first, then the branch, each with its own toast.
        activity.findViewById(R.id.btn_affirm).performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        // Clicks are debounced; one 25 ms step of the main looper lets the next click through.
        HomeAWait.until(() -> true);
        ((EditText) activity.findViewById(R.id.et_plate_numbe)).setText("a12345");
        activity.findViewById(R.id.btn_affirm).performClick();
        assertEquals("请选择办理网点", ShadowToast.getTextOfLatestToast());
        HomeAWait.until(() -> true);

        activity.findViewById(R.id.tv_branch).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second branch in the dialog; choosing it writes its name into tv_branch.
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("金凤区网点", ((TextView) activity.findViewById(R.id.tv_branch)).getText().toString());
        HomeAWait.until(() -> true);

        // With both the plate and the branch set, this click sends the booking.
        activity.findViewById(R.id.btn_affirm).performClick();
        // 预约保存后进入结果页并关闭本页
        HomeAWait.until(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // 结果页：标题与两段文字由调用方给出
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ShowSuccessActivity.class).putExtra("title", "预约成功")
                .putExtra("resultResID", R.string.home_a_etc_success).putExtra("descResID", R.string.home_a_etc_success_desc);
        // The result page is built from its extras alone: the title text and two string resource
        // ids.
        ShowSuccessActivity shown = Robolectric.buildActivity(ShowSuccessActivity.class, result).setup().get();
        assertEquals("预约成功", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        // The resultResID string, R.string.home_a_etc_success, is what tvResult shows.
        assertEquals("ETC预约成功", ((TextView) shown.findViewById(R.id.tvResult)).getText().toString());
    }
}
