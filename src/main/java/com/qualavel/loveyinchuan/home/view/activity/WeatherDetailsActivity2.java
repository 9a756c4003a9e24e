/*
 * Shows a tabbed pager of city weather pages, one WeatherDetailsFragment per city, keyed by its
 * English name and titled by its Chinese name. initView records the access, links the tabs to the
 * pager, adds the selection listener and starts loadData. The pager gets its adapter only in the
 * request's onAfter callback. Cities come from the server when its result succeeds with entries,
 * and otherwise from five built-in cities.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.City;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.view.fragment.WeatherDetailsFragment;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Route(path = "/weather/details")
public class WeatherDetailsActivity2 extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager vpContent;
    /**
     * Replaces the selected tab's content with a tab_title TextView carrying the same text;
     * onTabUnselected removes it, so only the current tab uses the custom view.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView view = (TextView) LayoutInflater.from(WeatherDetailsActivity2.this).inflate(R.layout.tab_title, null);
            view.setText(tab.getText());
            tab.setCustomView(view);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("都市圈气象"));
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vpContent);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        vpContent.setCurrentItem(0);
        loadData();
    }

    private void loadData() {
        // Shared by the callbacks: onResponse fills it and onAfter reads it, so server cities are
        // used only if onResponse has run first.
        final List<City> cityList = new ArrayList<>();
        OkHttpUtils.get()
                .url("https://backend.example:5000/loveyc-web/app/getWeatherCityList")
                .build()
                .execute(new ResponseCallback<Result<List<City>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // A finishing activity gets no adapter, so no fragments are created for a
                        // screen that is closing.
                        if (WeatherDetailsActivity2.this.isFinishing()) {
                            return;
                        }
                        City[] citys;
                        // An empty list, from an unsuccessful result or one with no cities, falls
                        // back to the built-in cities below.
                        if (!cityList.isEmpty()) {
                            citys = cityList.toArray(new City[cityList.size()]);
                        } else {
                            // No cities from the server: use the built-in list
                            citys = new City[]{new City(1, "银川", "yinchuan"),
                                    new City(2, "石嘴山", "shizuishan"),
                                    new City(3, "吴忠", "wuzhong"),
                                    new City(4, "固原", "guyuan"),
                                    new City(5, "中卫", "zhongwei")};
                        }
                        // Setting the adapter makes the linked TabLayout build one tab per city
                        // from getPageTitle, and setCurrentItem(0) then shows the first city.
                        vpContent.setAdapter(new CityTypeAdapter(getSupportFragmentManager(), citys));
                        vpContent.setCurrentItem(0);
                    }

                    @Override
                    public void onResponse(Result<List<City>> response, int id) {
                        // Only a successful result adds its data; otherwise the list stays empty
                        // and the fallback applies.
                        if (response.success()) {
                            cityList.addAll(response.data);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_details2;
    }

    /**
     * Being static, the adapter holds no reference to the activity, only the city array that fixes
     * the page count.
     */
    private static class CityTypeAdapter extends FragmentPagerAdapter {
        private City[] citys;

        CityTypeAdapter(FragmentManager fm, City[] citys) {
            super(fm);
            this.citys = citys;
        }

        @Override
        public int getCount() {
            return citys.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return citys[position].cityCN;
        }

        /**
         * A fresh fragment is made only when FragmentPagerAdapter asks for a position its fragment
         * manager does not hold yet.
         */
        @Override
        public Fragment getItem(int position) {
            return WeatherDetailsFragment.newInstance(citys[position].cityEN);
        }
    }
}
