package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.HotlineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotlineActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void governmentAndEnterpriseLinesAreListedAndATapDials() {
        HotlineActivity activity = Robolectric.buildActivity(HotlineActivity.class).setup().get();
        RecyclerView gov = activity.findViewById(R.id.recycler1);
        RecyclerView ent = activity.findViewById(R.id.recycler2);
        // Only the government list is waited for; the enterprise list must be filled by then.
        HomeAWait.until(() -> gov.getAdapter().getItemCount() == 3);
        assertEquals(2, ent.getAdapter().getItemCount());
        // No child views exist until the list is measured and laid out.
        gov.measure(0, 0);
        gov.layout(0, 0, 1080, 1920);
        gov.getChildAt(0).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }
}
