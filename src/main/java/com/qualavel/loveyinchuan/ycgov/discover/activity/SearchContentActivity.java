/*
 * Search results screen: it reads the search term from its route extras, then shows two tabbed
 * pages, "事项" and "文章", in a ViewPager. The field bindings must be in place before initView runs.
 * ARouter injection fills itemName, and the inner adapter then passes that term to each page
 * fragment as it is created.
 */
package com.qualavel.loveyinchuan.ycgov.discover.activity;

import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.ycgov.discover.fragment.ArticleFragment;
import com.qualavel.loveyinchuan.ycgov.discover.fragment.MatterFragment;

/**
 * @Description: 搜索内容
 */
@Route(path = "/dis/search_content")
public class SearchContentActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpContent;
    @Autowired
    String itemName;

    @Override
    protected void initView() {
        // Runs before the adapter is set, so itemName is already filled when getItem builds the
        // fragments.
        ARouter.getInstance().inject(this);
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // switches tabs.
        vpContent.setOffscreenPageLimit(2);
        // Links the tabs to the pager before it has an adapter; the tabs are built from
        // getPageTitle once the adapter is attached.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_content;
    }

    class MyAdapter extends FragmentPagerAdapter {

        String[] titles = { "事项", "文章" };

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the matter list and any other position gives the article list, so a
            // third title would add another article page.
            return position == 0 ? MatterFragment.newInstance(itemName) : ArticleFragment.newInstance(itemName);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so the titles array alone decides how many pages
            // exist.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
