package com.qualavel.loveyinchuan.news;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.widget.browser.BrowserActivity;
import com.qualavel.loveyinchuan.news.view.NewFragment;
import com.qualavel.loveyinchuan.news.view.NewsActivity;
import com.qualavel.loveyinchuan.news.view.NewsFragment;
import com.qualavel.loveyinchuan.news.view.NewsSingleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    private static View row(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 都市圈头条：栏目来自后台，每个栏目列出它的新闻；点一条打开全文页 */
    @Test
    public void columnsFromTheServerListTheirNewsAndOpenAnArticle() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        Routes.until(() -> tabs.getTabCount() == 3);
        assertEquals("银川要闻", tabs.getTabAt(0).getText().toString());
        assertEquals("政务公告", tabs.getTabAt(1).getText().toString());

        RecyclerView[] list = new RecyclerView[1];
        Routes.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && "yc_news".equals(f.getArguments().getString("type")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == 2;
        });
        assertEquals(2, list[0].getAdapter().getItemCount());
        View first = row(list[0], 0);
        assertEquals("银川市启动冬季城市环境整治行动", text(first, R.id.tvTitle));

        Routes.click(first);
        Intent article = Routes.opened(activity);
        assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://app-server.example:5000/loveyc-web/article/101.html", article.getStringExtra("url"));
    }

    private static NewsSingleActivity single(String title, String typeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsSingleActivity.class)
                .putExtra("title", title).putExtra("publicityTypeID", typeId);
        return Robolectric.buildActivity(NewsSingleActivity.class, intent).setup().get();
    }

    /** 单栏目列表（环保宣传）只列该类的宣传，点一条打开全文；没有内容的栏目显示空状态 */
    @Test
    public void singleColumnListsItsTypeOnlyAndAnEmptyTypeShowsEmpty() throws Exception {
        NewsSingleActivity activity = single("环保宣传", "1");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        Routes.until(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("环保宣传", text(activity.getWindow().getDecorView(), R.id.tv_title));
        View second = row(recycler, 1);
        assertEquals("冬季燃煤污染防治宣传", text(second, R.id.tvTitle));
        Routes.click(second);
        assertEquals("https://app-server.example:5000/loveyc-web/publicity/2.html", Routes.opened(activity).getStringExtra("url"));

        NewsSingleActivity empty = single("福利宝典", "9");
        MultiStateView msv = empty.findViewById(R.id.multiStateView);
        Routes.until(() -> msv.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, msv.getViewState());
    }

    /** 旧版首页：先看随手拍，再看资讯，资讯的栏目页显示在资讯自己的页面里 */
    @Test
    public void theNewsTabShowsItsPagesAfterThePhotoTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Routes.click(main.findViewById(R.id.rb_discover));
        Routes.click(main.findViewById(R.id.rb_server));
        NewFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFragment) news = (NewFragment) f;
        }
        NewFragment tab = news;
        RecyclerView[] list = new RecyclerView[1];
        Routes.until(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && "yc_news".equals(f.getArguments().getString("type")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == 2;
        });
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertEquals("银川市启动冬季城市环境整治行动", text(row(list[0], 0), R.id.tvTitle));
    }

    /** 资讯页在栏目返回前就被关掉：返回的栏目不再碰已经拆掉的视图 */
    @Test
    public void theNewsTabClosedBeforeItsColumnsArriveDoesNotCrash() throws Exception {
        NewsActivity host = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Routes.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        NewFragment news = new NewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(true, loading.isShowing());
        host.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
        Routes.until(() -> !loading.isShowing());
        assertEquals(false, loading.isShowing());
    }
}
