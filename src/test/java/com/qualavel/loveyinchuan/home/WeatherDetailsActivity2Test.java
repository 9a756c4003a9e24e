package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.WeatherDetailsActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsActivity2Test {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void cityTabsComeFromTheStoreAndEachPageShowsItsWeather() {
        WeatherDetailsActivity2 activity = Robolectric.buildActivity(WeatherDetailsActivity2.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        // Tabs come from the stored cities asynchronously, so the count is read only once some
        // exist.
        HomeAWait.until(() -> tabs.getTabCount() > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals("银川", tabs.getTabAt(0).getText().toString());
        // The view is looked up on each poll with a null check, because the page holding it may
        // not exist yet.
        HomeAWait.until(() -> {
            TextView tmp = activity.findViewById(R.id.tv_current_tmp);
            return tmp != null && "26".contentEquals(tmp.getText());
        });
    }
}
