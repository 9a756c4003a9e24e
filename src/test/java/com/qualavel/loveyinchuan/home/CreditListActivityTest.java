package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.home.view.activity.CreditListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditListActivityTest {

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
    }

    @Test
    public void searchShowsReportsOfTheNameOrTheEmptyView() {
        CreditListActivity activity = Robolectric.buildActivity(CreditListActivity.class).setup().get();
        EditText keyword = activity.findViewById(R.id.etKeyword);
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);

        // An empty keyword is refused with a toast before any search.
        activity.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // 点击有防抖：等主线程放开下一次点击
        HomeAWait.until(() -> true);

        keyword.setText("张三");
        activity.findViewById(R.id.tvSearch).performClick();
        // The backend holds one report for this name; the list fills once the answer is posted to
        // the main thread.
        HomeAWait.until(() -> recycler.getAdapter().getItemCount() == 1);

        keyword.setText("无此人");
        activity.findViewById(R.id.tvSearch).performClick();
        // A name with no reports shows the empty view, not an empty list.
        HomeAWait.until(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }
}
