/*
 * Shows a paged list of blacklist entries, fetched ten at a time from the roster endpoint with
 * type 1. The page counter, the hasMore flag and the shared row list tie together three triggers:
 * the first display, pull-to-refresh (which resets page to 0), and scrolling to the last row while
 * more may exist. Each loadData call sends the current page. A successful non-empty response
 * either replaces the list (page 0 with rows already present) or appends to it, and then advances
 * page by one.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.BreakFaithAdapter;
import com.qualavel.loveyinchuan.home.model.BlacklistInfo;
import com.qualavel.loveyinchuan.home.model.RowsBean;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/broken_list")
public class BrokenListActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Shared with the adapter, so rows are added and cleared in place.
     */
    private List<RowsBean> list = new ArrayList<>();
    private BreakFaithAdapter adapter;
    /**
     * Zero-based page index sent as pageNum; it moves forward only after a successful non-empty
     * response.
     */
    private int page = 0;
    /**
     * True only when the last page came back full, and it is the only condition that allows
     * scroll-triggered loading.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_faith;
    }

    @Override
    protected void initView() {
        setTitle("失信列表", true);

        multiStateView.setOnClickListener(msvListener);

        adapter = new BreakFaithAdapter(this, list);
        recycler.setAdapter(adapter);

        initPullRefresh();
        initLoadMoreListener();

        loadData();
    }

    /**
     * 下拉刷新
     */
    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing hasMore first stops the scroll listener from requesting another page while
            // the refresh of page 0 is in flight.
            hasMore = false;
            page = 0;

            loadData();
        });
    }

    /**
     * 加载更多-> 监听事件
     */
    private void initLoadMoreListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check below knows the last row on screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!hasMore) return;

                // 停止滚动时才加载
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;

                // 判断是否滚动到底部
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast requires the recycler to use a LinearLayoutManager or a subclass of
                // it; any other manager throws a ClassCastException while scrolling.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * Tapping the state container retries only from the error or empty state; once content is
     * shown, the listener removes itself.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }

            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }

            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };

    /**
     * 加载 数据
     */
    private void loadData() {
        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/rosterListByType")
                .addParams("type", "1")
                .addParams("pageSize", String.valueOf(10))
                .addParams("pageNum", String.valueOf(page))
                .build()
                .execute(new CommonResponseCallback<Result<BlacklistInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Later pages show a progress dialog over the visible list, while the very
                        // first load uses the container's loading state instead.
                        if (page > 0) {
                            showLoading();
                        }

                        if (page == 0 && list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (page > 0) {
                            dismissDialog();
                        }

                        // Stops the pull-to-refresh spinner after a refresh-triggered call,
                        // whether it succeeded or failed.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);

                        dismissDialog();

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<BlacklistInfo> result, int id) {
                        super.onResponse(result, id);
                        if (result.success()) {
                            // An empty later page changes nothing on screen; only an empty first
                            // page shows the empty state.
                            if (result.data.rows.isEmpty()) {
                                if (page > 0) return;

                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            // A page shorter than 10 rows marks the end: 7 rows gives false, while
                            // exactly 10 gives true and allows one more request.
                            hasMore = result.data.rows.size() >= 10;
                            // On a refresh the old rows are dropped and replaced; otherwise,
                            // including the first load into an empty list, rows are appended.
                            if (page == 0 && !list.isEmpty()) {
                                list.clear();
                                list.addAll(result.data.rows);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(result.data.rows);
                                // The insert range starts at the old size: with 10 rows already
                                // shown and 10 new ones, this notifies 10 inserted items at
                                // position 10.
                                adapter.notifyItemRangeInserted(list.size() - result.data.rows.size(), result.data.rows.size());

                            }
                            // Because page advances only here, a failed or empty request is
                            // retried with the same page number.
                            page++;
                        } else {
                            // When rows are already shown, a failure appears as a toast instead,
                            // so the list stays visible. The toast uses the server message, or a
                            // generic text when that message is empty.
                            if (page > 0 || !list.isEmpty()) {
                                ToastUtils.showToast(BrokenListActivity.this,
                                        TextUtils.isEmpty(result.msg) ? "服务异常" : result.msg);
                                return;
                            }

                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    /**
     * Resets the paging state along with the rows when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        list.clear();
        page = 0;
        hasMore = false;
    }


}
