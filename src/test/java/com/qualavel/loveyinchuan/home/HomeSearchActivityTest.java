package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.HomeSearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void searchFindsFunctionsByNameAndKeepsTheWordAsHistory() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // With nothing in the history the history row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tab).getVisibility());
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        HomeAWait.until(() -> true);

        ((EditText) activity.findViewById(R.id.et_search_contnet)).setText("查询");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        // "查询" matches four functions by name.
        HomeAWait.until(() -> results.getAdapter().getItemCount() == 4);

        // 再进来：搜索历史里有这个词，可清空
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        TagFlowLayout tags = again.findViewById(R.id.flowlayout);
        assertEquals(1, tags.getChildCount());
        assertEquals("查询", ((TextView) tags.getChildAt(0)).getText().toString());
        again.findViewById(R.id.iv_delete).performClick();
        // Clearing empties the tags at once and hides the history row again.
        assertEquals(0, tags.getChildCount());
        assertEquals(View.GONE, again.findViewById(R.id.rl_tab).getVisibility());
        // 防抖的点击在主线程上放开，留给后面的测试
        HomeAWait.until(() -> true);
    }
}
