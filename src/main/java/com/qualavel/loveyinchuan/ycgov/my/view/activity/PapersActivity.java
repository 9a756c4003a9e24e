/*
 * Shows two tabs, each backed by a PapersFragment built with a different number. initView builds
 * both fragments first, links the tab strip to the pager, and then sets PapersTabAdapter. The
 * adapter takes titles from tabs and fragments from the activity's list by the same position. The
 * back icon leaves the screen.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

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
import com.qualavel.loveyinchuan.ycgov.my.view.fragment.PapersFragment;

import java.util.ArrayList;

@Route(extras = 2,path = "/my/papers_list")
public class PapersActivity extends BaseActivity{
    private ArrayList<Fragment> fragments;
    private String[] tabs = {"企业", "个人"};
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpContent;
    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        // The pager picks a fragment from this list and a title from tabs by the same position, so
        // the two must stay in step. Position 0 pairs the first title with the fragment built from
        // 2, and position 1 pairs the second title with the one built from 1.
        fragments.add(PapersFragment.newInstance(2));
        fragments.add(PapersFragment.newInstance(1));
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(vpContent);
        PapersTabAdapter adapter = new PapersTabAdapter(getSupportFragmentManager(), tabs);
        vpContent.setAdapter(adapter);
    }
    @OnClick(R.id.ivBack)
    public void back(){
        onBackPressed();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_papers;
    }


    class PapersTabAdapter extends FragmentPagerAdapter {
        private String[] tabs;

        PapersTabAdapter(FragmentManager fm, String[] tabs) {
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

        @Override
        public Fragment getItem(int position) {
            // Returns the activity's prebuilt instances rather than new ones, so the list must be
            // filled before the adapter is set.
            return fragments.get(position);
        }

    }
}
