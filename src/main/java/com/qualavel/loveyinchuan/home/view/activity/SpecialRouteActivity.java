/*
 * Shows the special-routes screen as three swipeable pages under scrollable tabs, one
 * Special1Fragment per tab. initView records the access, builds the fragment list, links the
 * TabLayout to the ViewPager and only then sets the adapter. The adapter takes its count and
 * titles from the tabs array and its pages from the fragments list, reading both by the same
 * index, so the two must stay the same length and order.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.view.fragment.Special1Fragment;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;

import java.util.ArrayList;

@Route(path = "/special/route")
public class SpecialRouteActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpContent;
    /**
     * Tab titles in page order: train station, airport, scenic spots; position 0 pairs with the
     * fragment created with 1.
     */
    private String[] tabs = {"火车站", "飞机场", "景点"};
    private ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("特色路线"));
        fragments = new ArrayList<>();
        fragments.add(Special1Fragment.newInstance(1));
        fragments.add(Special1Fragment.newInstance(2));
        fragments.add(Special1Fragment.newInstance(3));
        // With three pages a limit of 2 keeps every other page alive from any position; from page
        // 0, pages 1 and 2 both stay loaded.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(vpContent);
        // setupWithViewPager ran first, so setting this adapter makes the TabLayout build its tabs
        // from getPageTitle.
        SpecialRouteAdapter adapter = new SpecialRouteAdapter(getSupportFragmentManager(), tabs);
        vpContent.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_route;
    }

    class SpecialRouteAdapter extends FragmentPagerAdapter {
        private String[] tabs;

        SpecialRouteAdapter(FragmentManager fm, String[] tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        /**
         * Returns a prebuilt fragment; FragmentPagerAdapter calls getItem only for a position
         * whose fragment the fragment manager does not already hold.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
