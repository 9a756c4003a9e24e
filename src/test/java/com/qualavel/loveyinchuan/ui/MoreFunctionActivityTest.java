package com.qualavel.loveyinchuan.ui;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFunctionActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    /** 更多功能：左侧为存储的服务分类，右侧为各分类下的功能；点选分类换副标题 */
    @Test
    public void showsStoredCategoriesAndTheirFunctions() {
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        ListView tabs = more.findViewById(R.id.vt_tab);
        // The category adapter is set from a network callback, so poll until it arrives.
        for (int i = 0; i < 200 && tabs.getAdapter() == null; i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(3, tabs.getAdapter().getCount());
        View first = tabs.getAdapter().getView(0, null, tabs);
        assertEquals("政务服务", ((TextView) first.findViewById(R.id.indicator_text)).getText().toString());

        RecyclerView children = more.findViewById(R.id.more_child);
        // The list has no window to lay it out, so it is measured and laid out by hand at
        // 800×3000. Without this step findViewHolderForAdapterPosition returns null.
        children.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        children.layout(0, 0, 800, 3000);
        assertEquals(3, children.getAdapter().getItemCount());
        // Each category row holds its own grid of functions; the first category has 3.
        RecyclerView grid = children.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_child_view);
        assertEquals(3, grid.getAdapter().getItemCount());

        tabs.performItemClick(tabs.getAdapter().getView(1, null, tabs), 1, 1);
        // The subtitle change is posted, so idle before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("生活缴费 · 水电气暖", ((TextView) more.findViewById(R.id.sub_title)).getText().toString());
    }
}
