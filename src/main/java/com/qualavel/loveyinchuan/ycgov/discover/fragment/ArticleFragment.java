/*
 * Shows a keyword-filtered news list that loads 10 items per page and opens a tapped item's target
 * URL in the in-app browser. The keyword comes from the fragment arguments that newInstance sets.
 * loadData runs on first setup, on pull-to-refresh (which resets paging) and when scrolling
 * reaches the last row while more pages may exist. The shared page, hasMore and loading fields tie
 * these together, so paging only moves forward after a successful response that is not empty.
 */
package com.qualavel.loveyinchuan.ycgov.discover.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.ycgov.discover.adapter.ArticleAdapter;
import com.qualavel.loveyinchuan.ycgov.discover.model.NewsInfo;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ArticleFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView         recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout   swipeRefreshLayout;
    @BindView(R.id.msv)
    MultiStateView       multiStateView;
    private ArticleAdapter          adapter;
    /**
     * Only changed in place with clear and addAll, each followed by an adapter notification, so
     * the click lambda's position indexes the rows on screen.
     */
    private List<NewsInfo.NewsConsultListBean> list = new ArrayList<>();
    private String keyword;

    /**
     * The argument key must match the one initView reads; if the fragment is created any other
     * way, getArguments() returns null and initView fails.
     */
    public static ArticleFragment newInstance(String keyword) {
        Bundle          bundle   = new Bundle();
        ArticleFragment fragment = new ArticleFragment();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        keyword = getArguments().getString("keyword");

        // Tap-to-retry: ignored while loading; once content shows, the listener removes itself so
        // taps on the list don't reload; from the error or empty view it refetches.
        multiStateView.setOnClickListener(v -> {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });

        adapter = new ArticleAdapter(getContext(), list, position -> Navigator.instance().intoBrowser("新闻详情", list.get(position).getTargetUrl()));
        recycler.setAdapter(adapter);
        initPullRefresh();
        initLoadMoreListener();
        loadData();
    }

    /**
     * page counts loaded non-empty pages, so requests ask for pageNo page + 1; loading blocks a
     * second request while one is running.
     */
    private int     page;
    private boolean hasMore;
    private boolean loading;

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Setting page to 0 makes the next success replace the list instead of appending to
            // it; clearing hasMore stops load-more during the refresh.
            hasMore = false;
            page = 0;
            loadData();
        });
    }

    private void initLoadMoreListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling settles with the last row visible, e.g. with 20 rows
                // lastVisibleItem must be 19.
                if (hasMore && !loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        // Cleared in onAfter, so the scroll listener can't start a duplicate page request.
        loading = true;
        OkHttpUtils.get().url("http://citizen-hall.example/YCCitizensHall-web/app/getNewsList?")
                   .addParams("type", String.valueOf(5))
                   .addParams("pageNo", String.valueOf(page + 1))
                   .addParams("pageSize", String.valueOf(10))
                   .addParams("keyword", keyword)
                   .build()
                   .execute(new ResponseCallback<Result<NewsInfo>>() {

                       @Override
                       public void onBefore(Request request, int id) {
                           // The full-screen loading view appears only on the very first load;
                           // refreshes and load-more keep the current list visible.
                           if (page == 0 && list.isEmpty()) {
                               multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                           }
                       }

                       @Override
                       public void onAfter(int id) {
                           super.onAfter(id);
                           loading = false;
                           if (swipeRefreshLayout.isRefreshing()) {
                               swipeRefreshLayout.setRefreshing(false);
                           }
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           super.onError(call, e, id);
                           multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                       }

                       @Override
                       public void onResponse(Result<NewsInfo> response, int id) {
                           // If rows are already shown, a failure only toasts the server message
                           // or a fallback; with nothing shown it switches to the error view.
                           if (!response.success()) {
                               if (page > 0 || !list.isEmpty()) {
                                   ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                               } else {
                                   multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                               }
                               return;
                           }
                           // An empty later page changes nothing; only an empty first page shows
                           // the empty view.
                           if (response.data.getNewsConsultList().isEmpty()) {
                               if (page > 0) {
                                   return;
                               }
                               multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                               return;
                           }
                           multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                           // A full page means more may follow: 10 items set hasMore true, while 7
                           // set it false.
                           hasMore = response.data.getNewsConsultList().size() >= 10;

                           // After a refresh, page is 0 but rows exist, so the list is replaced;
                           // otherwise rows are appended, e.g. 20 rows plus 10 new ones insert 10
                           // items starting at 20.
                           if (page == 0 && !list.isEmpty()) {
                               list.clear();
                               list.addAll(response.data.getNewsConsultList());
                               adapter.notifyDataSetChanged();
                           } else {
                               list.addAll(response.data.getNewsConsultList());
                               adapter.notifyItemRangeInserted(list.size() - response.data.getNewsConsultList().size(),
                                                               response.data.getNewsConsultList().size());
                           }

                           // Advanced only here, so a failed or empty request retries the same
                           // pageNo.
                           page++;
                       }
                   });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_content;
    }
}
