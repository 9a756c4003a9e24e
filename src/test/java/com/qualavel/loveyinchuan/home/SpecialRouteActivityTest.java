package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.SpecialRouteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialRouteActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 三个类型的标签；第一个列出该类型存的全部路线和班次时间 */
    @Test
    public void threeRouteTypesAndTheFirstListsItsStoredRoutes() {
        SpecialRouteActivity activity = Robolectric.buildActivity(SpecialRouteActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        // There are always three type tabs, with 火车站 first.
        assertEquals(3, tabs.getTabCount());
        assertEquals("火车站", tabs.getTabAt(0).getText().toString());
        RecyclerView first = activity.findViewById(R.id.recyclerView);
        // Routes load asynchronously. The exact count is checked only after the adapter exists and
        // is non-empty.
        HomeAWait.until(() -> first.getAdapter() != null && first.getAdapter().getItemCount() > 0);
        assertEquals(2, first.getAdapter().getItemCount());
        // The timetable text can appear after the rows do, so it gets its own wait.
        HomeAWait.until(() -> HomeScreens.shown(activity).contains("定班车：08:00、14:00"));
        String shown = HomeScreens.shown(activity);
        assertTrue(shown, shown.contains("火车站1线|2|火车站-南门广场|首末班：06:30-22:00|"));
    }
}
