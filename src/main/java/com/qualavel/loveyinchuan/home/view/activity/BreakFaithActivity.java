/*
 * Lists roster entries page by page. loadData posts type 1 with a page size of 10 and the current
 * page number, and each successful reply goes into list, which BreakFaithAdapter shows in the
 * RecyclerView. page and hasMore are shared by two callers. Pull-to-refresh resets them to 0 and
 * false before reloading, and the scroll listener loads the next page when scrolling stops on the
 * last item while hasMore is true. MultiStateView shows loading, empty or error for the first
 * page, and tapping it in those states retries.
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

/**
 * 失信列表
 */
@Route(path = "/home/break_faith")
public class BreakFaithActivity extends BaseActivity {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backs the adapter directly, so each change to it is followed by a notify call on adapter.
     */
    private List<RowsBean> list = new ArrayList<>();
    private BreakFaithAdapter adapter;
    /**
     * 页码
     */
    private int page = 0;
    /**
     * 是否有更多
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_faith;
    }

    @Override
    protected void initView() {
        setTitle("失信列表", true);

        // Attached before the first load so that an error or empty screen can be tapped to retry.
        multiStateView.setOnClickListener(msvListener);

        adapter = new BreakFaithAdapter(this, list);
        recycler.setAdapter(adapter);

        initPullRefresh();
        initLoadMoreListener();

        loadData();
    }

    /**
     * Ignores taps while loading, detaches itself once content is showing, and otherwise switches
     * to loading and calls loadData with the current page.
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
     * 下拉刷新
     */

    private void initPullRefresh() {
        // With page back at 0, the reply replaces the list instead of appending, and hasMore set
        // to false keeps the scroll listener from starting another load while the refresh runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasMore = false;
            page = 0;

            loadData();
        });
    }

    private void initLoadMoreListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only once scrolling has settled and the last reply was a full page.
                if (!hasMore || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // lastVisibleItem is a position, so with 20 items the last row is 19, and 19 + 1
                // equals the count of 20.
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the recycler's layout manager to be a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        // page goes out as pageNum, so the first request asks for page 0 with pageSize 10.
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/rosterListByType")
                .addParams("type", "1")
                .addParams("pageSize", String.valueOf(10))
                .addParams("pageNum", String.valueOf(page))
                .build()
                .execute(new CommonResponseCallback<Result<BlacklistInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // A later page shows the dialog, and a first page on an empty list uses
                        // the loading state instead. A refresh over a filled list shows neither
                        // and leaves only the swipe indicator.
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
                        // Matches onBefore: the dialog is dismissed here only for pages after the
                        // first.
                        if (page > 0) {
                            dismissDialog();
                        }
                        // Stops the pull-to-refresh spinner whatever the outcome of the call.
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
                    public void onResponse(Result<BlacklistInfo> response, int id) {
                        super.onResponse(response, id);
                        // When rows are already shown or a later page was asked for, a failure
                        // only toasts, with a fallback text if msg is empty; a first-page failure
                        // with nothing listed switches to the error state.
                        if (!response.success()) {
                            if (page > 0 || !list.isEmpty()) {
                                ToastUtils.showToast(BreakFaithActivity.this, TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            } else {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                            return;
                        }

                        // An empty later page returns with page and hasMore unchanged, while an
                        // empty first page shows the empty state.
                        if (response.data.rows.isEmpty()) {
                            if (page > 0) {
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A full page of 10 rows means more may follow, while a reply of 7 rows
                        // sets hasMore false and stops loading on scroll.
                        hasMore = response.data.rows.size() >= 10;

                        // A page-0 reply over an existing list comes from a refresh and replaces
                        // everything; otherwise the rows are appended and only the new range is
                        // announced.
                        if (page == 0 && !list.isEmpty()) {
                            list.clear();
                            list.addAll(response.data.rows);
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(response.data.rows);
                            // With 10 rows already listed and 10 new ones, list.size() is 20, so
                            // the inserted range starts at 10 and spans 10.
                            adapter.notifyItemRangeInserted(list.size() - response.data.rows.size(), response.data.rows.size());
                        }

                        // page advances only after rows arrived, so a failed or empty reply is
                        // requested again with the same page number.
                        page++;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the paging state together with the list contents.
        list.clear();
        page = 0;
        hasMore = false;
    }
}
