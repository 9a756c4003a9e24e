package com.qualavel.loveyinchuan.ycgov.discover;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.qualavel.loveyinchuan.ycgov.discover.activity.DiscoverActivity;
import com.qualavel.loveyinchuan.ycgov.discover.activity.SearchContentActivity;
import com.qualavel.loveyinchuan.ycgov.discover.fragment.ArticleFragment;
import com.qualavel.loveyinchuan.ycgov.discover.fragment.MatterFragment;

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
public class DiscoverTest {

    @Before
    public void setUp() throws Exception {
        // Both activities request their lists on creation, so the backend must be up first.
        backend.BackendServer.start();
    }

    /** 发现页列出市民大厅新闻；空的搜索框不搜索 */
    @Test
    public void discoverListsTheHallNews() {
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        ListView list = discover.findViewById(R.id.listView);
        // Polls until the adapter has rows. 200 rounds bound the wait.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a new row, so its text is readable without
        // laying out the ListView.
        assertEquals("市民大厅延长周末办事时间", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)).getText().toString());

        // The search field is still empty, so tapping search must only toast.
        discover.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    /** 搜索结果：事项页和文章页按关键词列出 */
    @Test
    public void searchShowsMattersAndArticlesOfTheKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentActivity.class).putExtra("itemName", "社保");
        SearchContentActivity search = Robolectric.buildActivity(SearchContentActivity.class, intent).setup().get();
        ViewPager pager = search.findViewById(R.id.viewPager);
        RecyclerView matters = waitRows(search, MatterFragment.class, 2);
        assertEquals("社保卡补领", ((TextView) matters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        // Page 1 of the pager holds ArticleFragment.
        pager.setCurrentItem(1);
        RecyclerView articles = waitRows(search, ArticleFragment.class, 1);
        assertEquals("社保缴费基数调整说明", ((TextView) articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Picks the attached fragment of the given class, and the last one wins if several match. With
     * no match, rows stays null and the loop throws NullPointerException.
     */
    private static RecyclerView waitRows(SearchContentActivity search, Class<? extends Fragment> page, int count) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) rows = f.getView().findViewById(R.id.recycler);
        }
        for (int i = 0; i < 200 && (rows.getAdapter().getItemCount() != count); i++) {
            SplashActivityTest.idleReal();
        }
        assertEquals(count, rows.getAdapter().getItemCount());
        // measure(0, 0) is UNSPECIFIED in both directions. The layout pass creates view holders,
        // so findViewHolderForAdapterPosition(0) is non-null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }
}
