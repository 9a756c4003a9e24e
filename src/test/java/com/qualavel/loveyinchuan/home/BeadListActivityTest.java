package com.qualavel.loveyinchuan.home;

import android.content.Intent;

import com.qualavel.loveyinchuan.home.view.activity.BeadDetailActivity;
import com.qualavel.loveyinchuan.home.view.activity.BeadListActivity;
import com.qualavel.loveyinchuan.news.Routes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric test of the nursing-home list and details against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BeadListActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 养老院：列表显示名称、床位、收费和地址；点一家打开详情，“查看更多”展开机构信息；不存在的养老院提示 */
    @Test
    public void listsHousesAndDetails() throws Exception {
        BeadListActivity list = Robolectric.buildActivity(BeadListActivity.class).setup().get();
        // The list is done loading once this house shows.
        waitFor(() -> shown(list).contains("金凤区康乐养老院"));
        String text = shown(list);
        assertTrue(text, text.contains("银川市社会福利院|床位300|￥2800/月|兴庆区丽景南街"));

        HomeScreens.tap(list, "银川市社会福利院");
        // The intent the tap started is kept and reused below for the missing record.
        Intent intent = Routes.opened(list);
        BeadDetailActivity detail = Robolectric.buildActivity(BeadDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail).contains("0951-5012345"));
        HomeScreens.tap(detail, "查看更多");
        assertTrue(shown(detail), shown(detail).contains("尊老敬老，用心服务"));
        assertTrue(shown(detail), shown(detail).contains("民养字第001号"));

        // The backend has no house 99, so the detail screen reports the record missing.
        intent.putExtra("houseId", 99);
        // The screen itself is not kept; only its toast is checked.
        Robolectric.buildActivity(BeadDetailActivity.class, intent).setup();
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
