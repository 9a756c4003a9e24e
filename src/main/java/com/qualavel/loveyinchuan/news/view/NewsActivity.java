/*
 * Activity routed at /news/list that shows article categories as tabs over a ViewPager, each page
 * a NewsFragment for one category code. initView ties the tabs to the pager and calls loadData. In
 * demo mode loadData uses four built-in categories; otherwise it asks the server for the list.
 * Server results collect in a local list during onResponse, and onAfter turns them into the
 * adapter. When nothing arrives, because of a failed response, an empty list or an error, onAfter
 * falls back to the same four built-in categories. The activity-scoped NewsViewModel is told
 * through setTestData whether that fallback is in use.
 */
package com.qualavel.loveyinchuan.news.view;

import androidx.lifecycle.ViewModelProviders;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.news.model.NewsType;
import com.qualavel.loveyinchuan.news.vm.NewsViewModel;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/list")
public class NewsActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager vpContent;

    /**
     * Static, so it is shared by every instance, and false unless changed elsewhere; when true, no
     * request is made at all.
     */
    static boolean demo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_new2;

    }

    @Override
    public void initView() {


        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("都市圈头条"));
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(vpContent);

        loadData();
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }


    private void loadData() {
        //demo 模式下使用假数据
        if (demo) {
            // ViewModelProviders.of(this) returns the same instance to any caller that uses this
            // activity as scope, so the flag set here is visible to them.
            ViewModelProviders.of(this).get(NewsViewModel.class).setTestData(true);

            NewsType[] types = new NewsType[]{
                    new NewsType("社会新闻", "social"),
                    new NewsType("国内新闻", "guonei"),
                    new NewsType("体育新闻", "tiyu"),
                    new NewsType("军事新闻", "military")
            };
            vpContent.setAdapter(new NewsTypeAdapter(getSupportFragmentManager(), types));
            return;
        }

        // The progress dialog is shown only on the network path; demo mode returns before this
        // point.
        showDialog(this);

        final List<NewsType> newsTypes = new ArrayList<>();
        OkHttpUtils.postString()
                .url("https://news-server.example:5000/loveyc-web/app/articleTypeList")
                .addParams("1", "")
                .build()
                .execute(new CommonResponseCallback<Result<List<NewsType>>>() {

                    @Override
                    public void onResponse(Result<List<NewsType>> response, int id) {
                        super.onResponse(response, id);

                        // An unsuccessful result leaves the list empty, which onAfter handles with
                        // the built-in fallback, just like an error.
                        if (!response.success()) return;

                        newsTypes.addAll(response.data);
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();

                        // If the activity is already closing, it skips touching its fragment
                        // manager and adapter.
                        if (NewsActivity.this.isFinishing()) return;

                        NewsType[] types;
                        if (!newsTypes.isEmpty()) {
                            types = newsTypes.toArray(new NewsType[newsTypes.size()]);
                        } else {
                            types = new NewsType[]{
                                    new NewsType("社会新闻", "social"),
                                    new NewsType("国内新闻", "guonei"),
                                    new NewsType("体育新闻", "tiyu"),
                                    new NewsType("军事新闻", "military")
                            };
                        }
                        // True exactly when the fallback array is used. For example, a server list
                        // of three categories gives three tabs and false; an error gives the four
                        // built-in tabs and true.
                        ViewModelProviders.of(NewsActivity.this).get(NewsViewModel.class).setTestData(newsTypes.isEmpty());
                        vpContent.setAdapter(new NewsTypeAdapter(getSupportFragmentManager(), types));
                    }
                });
    }

    /**
     * Same mapping as the fragment's adapter: the tab title comes from articleTypeName and the
     * page from idCode. It is static, so it holds no reference to the activity.
     */
    private static class NewsTypeAdapter extends FragmentPagerAdapter {

        private NewsType[] types;

        NewsTypeAdapter(FragmentManager fm, NewsType[] types) {
            super(fm);
            this.types = types;
        }

        @Override
        public int getCount() {
            return types.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types[position].articleTypeName;
        }

        @Override
        public Fragment getItem(int position) {
            return NewsFragment.newInstance(types[position].idCode);
        }
    }

}
