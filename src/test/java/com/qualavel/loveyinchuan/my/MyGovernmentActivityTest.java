package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.view.activity.CallPoliceDetailsActivity;
import com.qualavel.loveyinchuan.my.view.activity.CensusDetailsActivity;
import com.qualavel.loveyinchuan.my.view.activity.DetentionDetailsActivity;
import com.qualavel.loveyinchuan.my.view.activity.EntryExitDetailsActivity;
import com.qualavel.loveyinchuan.my.view.activity.MyGovernmentActivity;
import com.qualavel.loveyinchuan.my.view.activity.OpticalVerifyDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * User 1 owns the appointment records read below.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGovernmentActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(1, "13800000001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each details page takes the record id as the int extra "value" and starts its request during
     * setup.
     */
    private static <T extends Activity> T details(Class<T> type, int value) {
        return Robolectric.buildActivity(type, new Intent().putExtra("value", value)).setup().get();
    }

    @Test
    public void appointmentsAreListedAndEachKindShowsItsRecord() throws Exception {
        MyGovernmentActivity list = Robolectric.buildActivity(MyGovernmentActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_government);
        // User 1 has five appointments; 8 is the view type the adapter gives the first row.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(8, rows.getAdapter().getItemViewType(0));

        CensusDetailsActivity census = details(CensusDetailsActivity.class, 1);
        // Details arrive asynchronously, so each page waits on one field and then reads its other
        // fields at once.
        waitFor(() -> "预约成功".equals(text(census, R.id.tv_result)));
        assertEquals("兴庆区公安分局户政大厅", text(census, R.id.tv_site));

        EntryExitDetailsActivity entryExit = details(EntryExitDetailsActivity.class, 1);
        waitFor(() -> "银川市出入境管理局".equals(text(entryExit, R.id.tv_site)));

        DetentionDetailsActivity detention = details(DetentionDetailsActivity.class, 1);
        waitFor(() -> "审核中".equals(text(detention, R.id.tv_result)));
        assertEquals("银川市看守所", text(detention, R.id.tv_detention));

        CallPoliceDetailsActivity police = details(CallPoliceDetailsActivity.class, 1);
        waitFor(() -> "已登记，请保持电话畅通".equals(text(police, R.id.tv_content)));
        assertEquals("姓名: 张银川", text(police, R.id.tv_name));

        OpticalVerifyDetailsActivity optical = details(OpticalVerifyDetailsActivity.class, 1);
        waitFor(() -> "审核结果：通过".equals(text(optical, R.id.tv_result)));
        assertEquals("审核详情：材料齐全，准予备案", text(optical, R.id.tv_details));

        // 没有的记录：服务端答“记录不存在”
        details(CensusDetailsActivity.class, 99);
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
