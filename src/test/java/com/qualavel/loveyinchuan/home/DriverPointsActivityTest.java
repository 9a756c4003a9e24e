package com.qualavel.loveyinchuan.home;

import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.DriverPointsActivity;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.qualavel.loveyinchuan.home.HomeScreens.shown;
import static com.qualavel.loveyinchuan.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DriverPointsActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @After
    public void tearDown() {
        // Logs out so the login made here does not carry over into later tests.
        PreferenceUtils.getInstance().logout();
    }

    /** 驾驶证：证号、累计记分、准驾车型和状态；查不到时显示出错状态，点它重试 */
    @Test
    public void showsTheLicence() throws Exception {
        PreferenceUtils.getInstance().login(1, "token-of-user-1");
        DriverPointsActivity page = Robolectric.buildActivity(DriverPointsActivity.class).setup().get();
        // The licence number appears only after the backend answers, so it marks the end of
        // loading.
        waitFor(() -> shown(page).contains("640104199005200011"));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) page.findViewById(R.id.multiStateView)).getViewState());
        String text = shown(page);
        // Texts are joined by "|", so number, points 3 and class C1 must sit in adjacent views in
        // this order.
        assertTrue(text, text.contains("640104199005200011|3|C1|"));
        assertTrue(text, text.contains("正常"));

        // User 2 has no licence record, so this page ends in the error state.
        PreferenceUtils.getInstance().login(2, "token-of-user-2");
        DriverPointsActivity none = Robolectric.buildActivity(DriverPointsActivity.class).setup().get();
        MultiStateView noneState = none.findViewById(R.id.multiStateView);
        waitFor(() -> noneState.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        HomeScreens.tap(none, "加载失败，点击重试");
        // A tap on the error text starts a new request, which puts the view back to loading.
        assertEquals(MultiStateView.VIEW_STATE_LOADING, noneState.getViewState());
    }
}
