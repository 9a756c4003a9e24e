package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.qualavel.loveyinchuan.home.view.activity.BreakFaithActivity;
import com.qualavel.loveyinchuan.home.view.activity.BrokenListActivity;
import com.qualavel.loveyinchuan.home.view.activity.NameListDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric tests of the blacklist screens against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakFaithActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void blacklistShowsTheStoredNameListAndADetailShowsOneEntry() {
        BreakFaithActivity activity = Robolectric.buildActivity(BreakFaithActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        MultiStateView msv = activity.findViewById(R.id.multiStateView);
        // The adapter is read only after the view switches to content, which happens once the list
        // has loaded.
        HomeAWait.until(() -> msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        // type 1 名单：三条
        assertEquals(3, recycler.getAdapter().getItemCount());
        recycler.measure(0, 0);
        // Rows become child views only after measure and layout, so getChildAt(0) is the first
        // entry.
        recycler.layout(0, 0, 1080, 1920);
        assertEquals("银川市某某商贸有限公司", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // 黑名单列表（BrokenListActivity）读同一张名单
        BrokenListActivity broken = Robolectric.buildActivity(BrokenListActivity.class).setup().get();
        RecyclerView brokenRows = broken.findViewById(R.id.recycler);
        // The blacklist screen reads the same list, so it also has three rows.
        HomeAWait.until(() -> brokenRows.getAdapter().getItemCount() == 3);

        // The detail screen gets its record through the intent, with no request.
        BreakCreditListInfo info = new BreakCreditListInfo();
        info.setZtmc("银川市某某商贸有限公司");
        info.setLrsy("拒不履行法院生效判决");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameListDetailActivity.class)
                .putExtra("companyName", "银川市某某商贸有限公司").putExtra("type", 4).putExtra("breakListInfo", info);
        // Type 4 gives the title 黑名单.
        NameListDetailActivity detail = Robolectric.buildActivity(NameListDetailActivity.class, intent).setup().get();
        assertEquals("黑名单", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("拒不履行法院生效判决", ((TextView) detail.findViewById(R.id.tv_reason)).getText().toString());
    }
}
