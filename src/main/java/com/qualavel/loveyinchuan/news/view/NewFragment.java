/*
 * Shows article categories as scrollable tabs over a ViewPager, fetching the category list from
 * the server and giving each tab its own NewsFragment keyed by the category code. initView ties
 * the tabs to the pager and starts loadData. The response callback fills a per-request list
 * through loadNewsType, and onAfter builds the pager adapter from that list once the request ends.
 * The MultiStateView shows loading, error, empty or content, and tapping it in the error or empty
 * state retries. needRefresh records whether the last load produced no categories, and
 * onHiddenChanged reloads when the fragment is shown again in that case.
 */
package com.qualavel.loveyinchuan.news.view;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseLazyFragment;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.news.model.NewsType;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewFragment extends BaseLazyFragment {
    @BindView(R.id.tab)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager vpContent;

    @BindView(R.id.ivBack)
    View ivBack;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Starts true and becomes false only after a load that yields at least one category, so the
     * fragment keeps retrying on show until the tabs exist.
     */
    private boolean needRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_new;
    }



    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps while a request is in flight, so repeated taps cannot start overlapping
            // loads.
            if(multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;

            if(multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT){
                //正常不会执行
                multiStateView.setOnClickListener(null);
            }else{
                // Switching to loading first makes any further tap hit the early return above
                // until this request settles.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadData();
            }
        }
    };

    @Override
    public void initView() {
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("都市圈头条"));

        // The exact class is compared, so a subclass of MainActivity as host keeps the back button
        // visible.
        if(getActivity() != null && getActivity().getClass() == MainActivity.class){
            ivBack.setVisibility(View.GONE);
        }

        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not recreate their fragments.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs take their titles from the pager adapter's page titles; the adapter is set only in
        // onAfter, so the tabs stay empty until a load succeeds.
        tabLayout.setupWithViewPager(vpContent);

        multiStateView.setOnClickListener(msvListener);

        loadData();
    }

    private void loadData() {
        showDialog();

        // A fresh list for each request: onResponse fills it and onAfter reads it, which relies on
        // onAfter running after onResponse or onError.
        final List<NewsType> newsTypes = new ArrayList<>();

        OkHttpUtils.postString()
                .url("https://news-server.example:5000/loveyc-web/app/articleTypeList")
                .addParams("1", "")
                .build()
                .execute(new CommonResponseCallback<Result<List<NewsType>>>() {
                    @Override
                    public void onResponse(Result<List<NewsType>> response, int id) {
                        super.onResponse(response, id);
                        // multiStateView becomes null once the view bindings are cleared, so a
                        // response that arrives after the view is torn down is dropped here.
                        if (multiStateView == null) return;
                        // On an unsuccessful result nothing is added to newsTypes, so onAfter
                        // leaves the pager alone and sets needRefresh back to true.
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        loadNewsType(response,newsTypes);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                        if (multiStateView == null) return;
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();
                        // Only a non-empty result replaces the adapter. An empty or failed load
                        // sets needRefresh, so the next time the fragment is shown it tries again.
                        if (!newsTypes.isEmpty()){
                            needRefresh = false;
                            NewsType[] types = newsTypes.toArray(new NewsType[newsTypes
                                    .size()]);
                            vpContent.setAdapter(new NewsTypeAdapter(getChildFragmentManager(), types));
                        }else{
                            needRefresh = true;
                        }
                    }
                });
    }

    /**
     * An empty list switches to the empty state and adds nothing, so onAfter treats it like a
     * failure. Otherwise the view shows content and every category is copied into the caller's
     * list. For example, three categories give three tabs.
     */
    private void loadNewsType(Result<List<NewsType>> response,List<NewsType> newsTypes) {
        List<NewsType> newsTypeList = response.data;
        if (newsTypeList.isEmpty()){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        newsTypes.addAll(newsTypeList);
    }

    //判断当前fragment是否显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // For example, if the first load failed, hiding and then showing the fragment triggers one
        // new load. After a load that returned categories, showing it again does nothing.
        if(!hidden && needRefresh){
            loadData();
        }
    }

    /**
     * One page per category: the tab title is articleTypeName and the page is a NewsFragment
     * created from idCode. It is static, so it holds no reference to the enclosing fragment.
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
            // FragmentPagerAdapter calls this only when the manager has no fragment for the
            // position yet, so each position's fragment is normally created once and then reused.
            return NewsFragment.newInstance(types[position].idCode);
        }
    }

}
