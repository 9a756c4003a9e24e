package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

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

    @Test
    public void threeRouteTypesAndTheFirstListsItsStoredRoutes() {
        SpecialRouteActivity activity = Robolectric.buildActivity(SpecialRouteActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("火车站", tabs.getTabAt(0).getText().toString());
        RecyclerView first = activity.findViewById(R.id.recyclerView);
        HomeAWait.until(() -> first.getAdapter() != null && first.getAdapter().getItemCount() > 0);
        assertEquals(1, first.getAdapter().getItemCount());
    }
}
