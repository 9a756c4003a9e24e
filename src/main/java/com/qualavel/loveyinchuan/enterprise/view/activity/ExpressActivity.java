/*
 * Shows two tabbed pages in a ViewPager, each an ExpressFragment built with a different argument.
 * initView() records a function access, builds the fragment list, and links the TabLayout to the
 * pager before setting the inner adapter. The adapter takes its titles and count from tabs and its
 * pages from the outer fragments list, so the two arrays must stay the same length and in the same
 * order.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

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
import com.qualavel.loveyinchuan.utils.StatisticsUtils;

import java.util.ArrayList;

@Route(path = "/home/express_list", extras = 1)
public class ExpressActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpContent;

    /**
     * Titles by position: index 0 labels the fragment created with 2, and index 1 labels the one
     * created with 1.
     */
    private String tabs[] = {"企业", "个人"};
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void initView() {
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("证照寄递"));
        fragments = new ArrayList<>();
        fragments.add(ExpressFragment.newInstance(2));
        fragments.add(ExpressFragment.newInstance(1));
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Linking before setAdapter still works, because TabLayout watches for the pager's adapter
        // change and builds its tabs then.
        tabLayout.setupWithViewPager(vpContent);
        ExpressTabAdapter adapter = new ExpressTabAdapter(getSupportFragmentManager(), tabs);
        vpContent.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    /**
     * An inner class, so getItem() can read the activity's fragments list; that list must be
     * filled before the adapter is set.
     */
    class ExpressTabAdapter extends FragmentPagerAdapter {

        private String tabs[];

        ExpressTabAdapter(FragmentManager fm, String tabs[]) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so a third title without a third fragment makes
            // getItem(2) throw IndexOutOfBoundsException.
            return tabs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
