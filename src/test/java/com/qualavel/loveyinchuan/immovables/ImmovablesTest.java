package com.qualavel.loveyinchuan.immovables;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.immovables.view.ImmovableOrderActivity;
import com.qualavel.loveyinchuan.immovables.view.ImmovableRecordActivity;
import com.qualavel.loveyinchuan.immovables.view.MyImmovableOrderActivity;
import com.qualavel.loveyinchuan.immovables.view.OrderAttentionActivity;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImmovablesTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
    }

    /** 预约：选事项、日期、时段，确认后提交；已预约业务里多出这条预约，排在最前 */
    @Test
    public void bookAnAppointmentThenSeeItInMyAppointments() {
        PreferenceUtils.getInstance().login(5, "token-of-user-5");
        ImmovableOrderActivity order = Robolectric.buildActivity(ImmovableOrderActivity.class).setup().get();
        order.findViewById(R.id.tvAppointment).performClick();
        assertEquals("请选择预约事项", ShadowToast.getTextOfLatestToast());

        pick(order, R.id.tvMatter, 1);
        pick(order, R.id.tvDate, 2);
        pick(order, R.id.tvTime, 0);
        assertEquals("不动产转移登记", ((TextView) order.findViewById(R.id.tvMatter)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.tvAppointment).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !order.isFinishing(); i++) {
            SplashActivityTest.idleReal();
        }
        assertTrue(order.isFinishing());

        MyImmovableOrderActivity mine = Robolectric.buildActivity(MyImmovableOrderActivity.class).setup().get();
        RecyclerView rows = rows(mine, 1);
        assertEquals("不动产转移登记", text(rows.getChildAt(0), R.id.tvMatter));
        assertEquals("2026-12-17", text(rows.getChildAt(0), R.id.tvDate));
        assertEquals("09:00-10:00", text(rows.getChildAt(0), R.id.tvTime));
        assertEquals("已预约", text(rows.getChildAt(0), R.id.tvState));
    }

    /** 已预约的排在前面且可取消；确认取消后变为已取消，取消键不再显示 */
    @Test
    public void cancelABooking() {
        MyImmovableOrderActivity mine = Robolectric.buildActivity(MyImmovableOrderActivity.class).setup().get();
        RecyclerView rows = rows(mine, 2);
        assertEquals("抵押登记", text(rows.getChildAt(0), R.id.tvMatter));
        assertEquals("已取号", text(rows.getChildAt(1), R.id.tvState));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ivCancel).getVisibility());
        rows.getChildAt(0).findViewById(R.id.ivCancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !mine.isFinishing(); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());

        rows = rows(Robolectric.buildActivity(MyImmovableOrderActivity.class).setup().get(), 2);
        assertEquals("已取消", text(rows.getChildAt(0), R.id.tvState));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ivCancel).getVisibility());
    }

    /** 查档记录列出用户的记录；注意事项页读满15秒后才能开始预约 */
    @Test
    public void recordsAndTheNoticeCountdown() {
        RecyclerView rows = rows(Robolectric.buildActivity(ImmovableRecordActivity.class).setup().get(), 2);
        assertEquals("2026-11-20 10:12", text(rows.getChildAt(0), R.id.tvDate));

        OrderAttentionActivity notice = Robolectric.buildActivity(OrderAttentionActivity.class).setup().get();
        TextView start = notice.findViewById(R.id.tvStart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(start.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(start.isEnabled());
        assertEquals("接受并开始预约", start.getText().toString());
    }

    private static void pick(Activity activity, int view, int item) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(view).performClick();
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog)); i++) {
            SplashActivityTest.idleReal();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rows(Activity activity, int count) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() != count; i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(count, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
