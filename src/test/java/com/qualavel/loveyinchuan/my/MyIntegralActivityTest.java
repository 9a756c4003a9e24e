package com.qualavel.loveyinchuan.my;

import static com.qualavel.loveyinchuan.my.MyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.my.model.IntegralListInfo;
import com.qualavel.loveyinchuan.my.model.PointsInfo;
import com.qualavel.loveyinchuan.my.view.activity.IntegralDetailActivity;
import com.qualavel.loveyinchuan.my.view.activity.IntegralRuleActivity;
import com.qualavel.loveyinchuan.my.view.activity.MyIntegralActivity;
import com.qualavel.loveyinchuan.my.view.activity.RankingListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * User 1 has 120 points, a three-day sign-in streak and completed real-name authentication.
 */
@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

    @Before
    public void setUp() throws Exception {
        MyScreens.login(1, "13800000001");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsTasksDetailsRulesAndRanking() throws Exception {
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // These are read right after setup with no wait, so they must already be filled; the
        // invite status below needs a wait.
        assertEquals("120", text(points, R.id.tv_integral));
        assertEquals("连续签到3天", text(points, R.id.tv_continuous_sign_in));
        assertEquals("今日已签到+3!", text(points, R.id.tv_today_sign_in));
        // 用户1 已实名认证
        assertEquals("已完成", text(points, R.id.tv_setting_identity));
        // 用户2 以用户1 的手机号为邀请人注册过
        waitFor(() -> "已完成".equals(text(points, R.id.tv_invite_register)));
        // Clicking a task that is already done still starts a share, which ends cancelled here.
        points.findViewById(R.id.tv_invite_register).performClick();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        IntegralDetailActivity details = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        ListView rows = details.findViewById(R.id.listView);
        // The adapter is set only once the data arrives, so null is checked first; the last of the
        // five rows is a spend, shown with a minus sign.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        IntegralListInfo last = (IntegralListInfo) rows.getAdapter().getItem(4);
        assertEquals("积分兑换", last.getPointsTypeName());
        assertEquals("-5", ((TextView) rows.getAdapter().getView(4, null, rows).findViewById(R.id.tv_score)).getText().toString());

        IntegralRuleActivity rule = Robolectric.buildActivity(IntegralRuleActivity.class).setup().get();
        assertEquals("积分规则", text(rule, R.id.tv_title));

        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        ListView top = ranking.findViewById(R.id.listView);
        // Item 0 is not a ranking entry; more than two items means a ranked user is at item 1,
        // which is first place.
        waitFor(() -> top.getAdapter().getCount() > 1 + 1);
        assertEquals("目前积分：120", text(ranking, R.id.tv_integral));
        PointsInfo.TopTenListBean first = (PointsInfo.TopTenListBean) top.getAdapter().getItem(1);
        assertEquals(1, first.getRanking());
        assertEquals(120, first.getPoints());
    }
}
