package com.qualavel.loveyinchuan.ycgov.more;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.home.view.activity.WeatherDetailsActivity;
import com.qualavel.loveyinchuan.news.Routes;
import com.qualavel.loveyinchuan.ycgov.HomeActivity;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YcMoreTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 更多页面按分组列出功能：政务服务一组七项，公共服务一组各项带图标 */
    @Test
    public void moreFunctionsOfAGroup() {
        // The group shown follows locateGroup. 111 must title the page 政务服务 with seven rows.
        Intent gov = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class).putExtra("locateGroup", 111);
        HomeMoreActivity activity = Robolectric.buildActivity(HomeMoreActivity.class, gov).setup().get();
        assertEquals("政务服务", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.rv_more);
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        // A 5000 px height leaves room for every row to get a view, not just one screen's worth.
        rows.layout(0, 0, 1080, 5000);
        assertEquals("银E通", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_function_name)).getText().toString());

        Intent com = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class).putExtra("locateGroup", 222);
        rows = Robolectric.buildActivity(HomeMoreActivity.class, com).setup().get().findViewById(R.id.rv_more);
        // The 222 group must list exactly the entries of
        // DefaultFunctionConfig.getHomeMoreComData().
        assertEquals(DefaultFunctionConfig.getHomeMoreComData().size(), rows.getAdapter().getItemCount());
    }

    /** 失信列表只列失信名单；信用报告按名称搜索，空的搜索框不搜 */
    @Test
    public void blacklistAndCreditReports() {
        BreakFaithActivity faith = Robolectric.buildActivity(BreakFaithActivity.class).setup().get();
        RecyclerView rows = faith.findViewById(R.id.recycler);
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(3, rows.getAdapter().getItemCount());

        CreditListActivity credit = Robolectric.buildActivity(CreditListActivity.class).setup().get();
        // An empty keyword must toast before any request is made.
        credit.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Drains pending main-thread tasks before typing the keyword.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) credit.findViewById(R.id.etKeyword)).setText("银川市某某商贸有限公司");
        credit.findViewById(R.id.tvSearch).performClick();
        RecyclerView reports = credit.findViewById(R.id.recyclerView);
        // The adapter may be null until the first results arrive, so it is checked before
        // counting.
        for (int i = 0; i < 200 && (reports.getAdapter() == null || reports.getAdapter().getItemCount() == 0); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(View.VISIBLE, reports.getVisibility());
        assertEquals(View.GONE, credit.findViewById(R.id.emptyView).getVisibility());
    }

    /** 政务版首页取回天气交给生活服务一组：其中的天气预报显示该城市的天气 */
    @Test
    public void theForecastOfTheLifeGroupShowsTheWeatherOfTheHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the shared OkHttp client has no running calls, so the home's weather has
        // been fetched before the life group opens.
        Routes.until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Routes.click(home.findViewById(R.id.yc_group_life));
        // Routes.opened(home) replays the intent the click started, which carries the weather to
        // the more page.
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class, Routes.opened(home)).setup().get();
        RecyclerView rows = more.findViewById(R.id.rv_more);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("天气预报", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        Routes.click(rows.getChildAt(0).findViewById(R.id.rl_home_more_content));
        // The forecast row's click must pass the weather on again. The city name and temperature
        // shown come from the home's fetch.
        WeatherDetailsActivity weather = Robolectric.buildActivity(WeatherDetailsActivity.class, Routes.opened(more)).setup().get();
        assertEquals("yinchuan", ((TextView) weather.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("26℃", ((TextView) weather.findViewById(R.id.tv_current_tmp)).getText().toString());
    }
}
