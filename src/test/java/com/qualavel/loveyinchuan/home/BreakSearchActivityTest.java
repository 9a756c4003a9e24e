package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;
import com.qualavel.loveyinchuan.home.view.activity.BreakCreditListActivity;
import com.qualavel.loveyinchuan.home.view.activity.BreakDetailActivity;
import com.qualavel.loveyinchuan.home.view.activity.BreakSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric tests of the credit search and its detail screens against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void searchNarrowsCompaniesAndDetailShowsCountsAndRecords() {
        BreakSearchActivity activity = Robolectric.buildActivity(BreakSearchActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Two companies are listed before any filter.
        HomeAWait.until(() -> recycler.getAdapter().getItemCount() == 2);
        ((TextView) activity.findViewById(R.id.etSearch)).setText("物业");
        // Typing alone narrows the list, with no button press; one company matches.
        HomeAWait.until(() -> recycler.getAdapter().getItemCount() == 1);

        BreakSearchInfo company = new BreakSearchInfo();
        company.setQymc("银川市某某商贸有限公司");
        // The detail screen asks for its counts by this enterprise id.
        company.setEnterprise_id("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreakDetailActivity.class).putExtra("breakInfo", company);
        BreakDetailActivity detail = Robolectric.buildActivity(BreakDetailActivity.class, intent).setup().get();
        TextView permits = detail.findViewById(R.id.tv_break1);
        HomeAWait.until(() -> permits.getText().length() > 0);
        // The text holds the count in parentheses.
        assertEquals("行政许可(1)", permits.getText().toString());
        assertEquals("黑名单(1)", ((TextView) detail.findViewById(R.id.tv_break4)).getText().toString());
        // 无红名单：点击只提示
        detail.findViewById(R.id.rl_break3).performClick();
        // With no red-list entries, the click only shows a toast, read at once.
        assertEquals("暂无守信红名单信息", ShadowToast.getTextOfLatestToast());

        Intent list = new Intent(RuntimeEnvironment.getApplication(), BreakCreditListActivity.class)
                .putExtra("companyName", "银川市某某商贸有限公司").putExtra("type", 2).putExtra("creditUser", "张三");
        // Type 2 is the penalty list, as its title shows.
        BreakCreditListActivity punish = Robolectric.buildActivity(BreakCreditListActivity.class, list).setup().get();
        RecyclerView rows = punish.findViewById(R.id.recycler);
        HomeAWait.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("行政处罚列表", ((TextView) punish.findViewById(R.id.tv_title)).getText().toString());
    }
}
