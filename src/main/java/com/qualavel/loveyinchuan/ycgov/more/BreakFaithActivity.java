/*
 * Shows a paged list of blacklist records, fetched ten at a time, with pull-to-refresh, loading of
 * further pages on scroll, and a state view you can tap to retry. initView wires the listeners and
 * makes the first loadData call. The refresh listener resets page to 1, and the scroll listener
 * calls loadData only while hasMore is true. All paths share list, page and hasMore: a successful
 * response appends rows to list or replaces them, sets hasMore from the number of rows returned,
 * and advances page. Tapping the search label opens the credit search screen.
 */
package com.qualavel.loveyinchuan.ycgov.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.adapter.BreakFaithAdapter;
import com.qualavel.loveyinchuan.home.model.BlacklistInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.RowsBean;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/home/yc_break_faith")
public class BreakFaithActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * The adapter wraps this same list instance, so every change to list must be followed by a
     * notify call on the adapter.
     */
    private BreakFaithAdapter adapter;
    private List<RowsBean> list = new ArrayList<>();
    /**
     * The next page number to request. It starts at 1 and advances only after a successful,
     * non-empty response, so a page that failed is requested again on the next trigger.
     */
    private int page = 1;
    /**
     * True only when the last page returned at least ten rows. While it is false, scrolling never
     * loads more until a refresh succeeds.
     */
    private boolean hasMore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yc_break_faith;
    }

    @Override
    protected void initView() {
        setTitle("失信列表", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("失信查询"));

        // Tapping the state view retries loading from the error or empty state.
        multiStateView.setOnClickListener(msvListener);
        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Navigator.instance().intoCreditList();
            }
        });
        adapter = new BreakFaithAdapter(this, list);
        recycler.setAdapter(adapter);

        initPullRefresh();
        initLoadMoreListener();
        loadData();
    }

    /**
     * Ignores taps while loading. In any state other than content it shows loading and reloads the
     * current page. Once content is shown it detaches itself, so later taps do nothing.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING)
                return;
            if (multiStateView.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadData();
            } else {
                multiStateView.setOnClickListener(null);
            }
        }
    };

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 1 makes the next success take the clear-and-replace branch instead
            // of appending.
            hasMore = false;
            page = 1;
            loadData();
        });
    }

    private void initLoadMoreListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so the idle check sees the position where scrolling
            // stopped.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page only when the last adapter position is visible. For
                    // example, with 20 items, lastVisibleItem must be 19.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs a LinearLayoutManager; any other manager type would throw
                // ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        LogUtils.e("http", "page==" + page);
        OkHttpUtils.get().url("http://gov-api.example/YCCitizensHall-web/app/queryBlackList")
                .addParams("pageSize", "10")
                .addParams("pageNo", String.valueOf(page))
                .build()
                .execute(new ResponseCallback<Result<BlacklistInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // Later pages use the base class loading dialog, and a first load with
                        // nothing shown uses the full-screen loading state. A refresh with rows
                        // already shown uses neither and relies on the swipe spinner.
                        if (page > 1) {
                            showLoading();
                        }
                        if (page == 1 && list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (page > 1) {
                            dismissDialog();
                        }
                        // Stops the pull-to-refresh spinner after every request, whatever the
                        // outcome.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                        // Only a first load with no rows switches to the error view; otherwise the
                        // rows already shown stay visible.
                        if (page == 1 && list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(Result<BlacklistInfo> response, int id) {
                        if (!response.success()) {
                            // With rows already on screen, a failure only shows a toast with the
                            // server message, or fallback text when msg is empty, and leaves the
                            // list intact.
                            if (page > 1 || !list.isEmpty()) {
                                ToastUtils.showToast(BreakFaithActivity.this,
                                        TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            } else {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                            return;
                        }
                        if (response.data.rows.isEmpty()) {
                            if (page > 1) return;   //当页数大于1时，返回的集合为空则不提示
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A full page of ten suggests more may follow; for example, 7 rows sets
                        // hasMore to false. With exactly ten rows left, one more request comes
                        // back empty and is ignored by the page > 1 check.
                        hasMore = response.data.rows.size() >= 10;

                        // A refresh (page 1 with rows present) replaces all contents. Otherwise
                        // the new rows are appended and only the inserted range is notified,
                        // starting at the old size: 10 existing rows plus 10 new ones inserts
                        // positions 10 to 19.
                        if (page == 1 && !list.isEmpty()) {
                            list.clear();
                            list.addAll(response.data.rows);
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(response.data.rows);
                            adapter.notifyItemRangeInserted(list.size() - response.data.rows.size(), response.data.rows.size());
                        }
                        page++;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the paging state shared by the callbacks.
        list.clear();
        page = 1;
        hasMore = false;
    }
}
