package com.qualavel.loveyinchuan.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    /** 旧版首页打开时取回首页轮播（homeAreaList）：仓库里每条一页，标题是图片的说明 */
    @Test
    public void theHomeTabShowsTheStoredBanners() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner's first child is its ViewPager, which holds the pages.
        ViewPager pager = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        // The adapter is set only once the answer arrives, so null is allowed while waiting; 3
        // stored banners give 3 pages.
        HomeScreens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        View first = (View) pager.getAdapter().instantiateItem(pager, 0);
        // Each page's content description is its image's caption.
        assertEquals("便民服务一站办", first.getContentDescription());
    }
}
