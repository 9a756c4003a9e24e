/*
 * Shows the first-run guide: three layouts are inflated into ViewPager pages, and only the last
 * page's login button leaves it. Leaving sets the jump-status preference, opens home and finishes
 * this activity. The page-change listener takes no action.
 */
package com.qualavel.loveyinchuan.base;

import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router at this path rather than by explicit class.
 */
@Route(path = "/base/guide")
public class GuidePageActivity extends BaseActivity {


    // 装载待显示界面的容器
    private List<View> views = new ArrayList<View>();

    // 引导页布局
    private final int[] guideImages = new int[]{
            R.layout.guid_view1,
            R.layout.guid_view2,
            R.layout.guid_view3
    };

    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @BindView(R.id.vp_guide)
    ViewPager viewPager;

    @Override
    protected void initView() {

        for (int i = 0; i < guideImages.length; i++) {
            // Passing viewPager as parent with attachToRoot false gives the page its layout
            // params, while the adapter attaches the view itself.
            View view = LayoutInflater.from(this).inflate(guideImages[i], viewPager, false);
            // Only the last layout is searched for btn_login, so that layout must contain it.
            if (i == guideImages.length - 1) {
                view.findViewById(R.id.btn_login).setOnClickListener(v -> enterMainActivity());
            }
            views.add(view);
        }

        // 创建适配器
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(views);
        // 设置适配器
        viewPager.setAdapter(adapter);
        // 设置事件监听
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Sets the flag before navigating, then finish removes the guide from the back stack.
     */
    private void enterMainActivity() {
        PreferenceUtils.getInstance().setJumpStatus(true);
        Navigator.instance().intoHome();
        finish();
    }

    /**
     * 监听页面切换事件
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

}
