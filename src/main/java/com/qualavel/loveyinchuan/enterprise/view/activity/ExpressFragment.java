/*
 * Shows a paged list of ExpressInfo records fetched from the server, filtered by user or by
 * enterprise depending on the type argument. initView reads the type, wires a tap-to-retry
 * handler, the adapter, pull-to-refresh and scroll-to-end loading, then starts the first load.
 * loadData posts the page number with a page size of 10, and its callback switches the
 * MultiStateView between loading, content, empty and error. The page, hasMore and list fields are
 * shared by the refresh listener, the scroll listener and the response callback.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.builder.PostStringBuilder;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.enterprise.adapter.ExpressAdapter;
import com.qualavel.loveyinchuan.enterprise.model.ExpressInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ExpressFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Bundle key under which newInstance stores the type that initView reads back.
     */
    private static final String TYPE = "type";
    /**
     * One-based number of the next page to request; it only advances after a successful, non-empty
     * response.
     */
    private int page = 1;
    private List<ExpressInfo> list = new ArrayList<>();
    private ExpressAdapter adapter;
    /**
     * True when the last page came back full, which lets scrolling to the end request the next
     * page.
     */
    private boolean hasMore;
    /**
     * 1 sends the user id and 2 sends the enterprise id; any other value sends neither filter.
     */
    private int mType;

    public static ExpressFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        final ExpressFragment expressFragment = new ExpressFragment();
        expressFragment.setArguments(bundle);
        // The value goes into the same Bundle object already attached as arguments.
        bundle.putInt(TYPE, type);
        expressFragment.setArguments(bundle);
        return expressFragment;

    }

    @Override
    protected void initView() {
        // Falls back to 0 when no type was supplied, which requests without a filter.
        mType = getArguments().getInt(TYPE, 0);

        // A tap retries loading. It is ignored while loading, and once content is visible the
        // listener removes itself so taps on the list do not reload.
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

        adapter = new ExpressAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initPullRefresh();
        initLoadMoreListener();
        loadData();
    }


    /**
     * 下拉刷新
     */
    private void initPullRefresh() {
        // Resetting page to 1 makes the response replace the list. Clearing hasMore stops
        // scrolling from starting a second load during the refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasMore = false;
            page = 1;
            loadData();
        });

    }

    /**
     * 加载下一页
     */
    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore) {
                    return;
                }
                // Loads only when scrolling has stopped on the last row. For example, with 10 rows
                // the last visible position 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs the RecyclerView to use a LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 加载快递信息
     */
    private void loadData() {
        final PostStringBuilder params = OkHttpUtils.postString().url("https://api.server.example:5000/loveyc-web/app/getUserExpress");
        if (mType == 1) {
            params.addParams("userID", String.valueOf(CommonUtils.getUserId()));
        }
        if (mType == 2) {
            params.addParams("entID", CommonUtils.getEntId());
        }
        // Must agree with the 10 used to compute hasMore.
        params.addParams("pageSize", String.valueOf(10));
        params.addParams("pageNum", String.valueOf(page));
        params.build().execute(new CommonResponseCallback<Result<List<ExpressInfo>>>() {
            @Override
            public void onBefore(Request request, int id) {
                // The full-screen loading state appears only for a first load with nothing shown,
                // so refreshes and next pages keep the list visible.
                if (page == 1 && list.isEmpty()) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Stops the pull-to-refresh spinner after the request finishes.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (multiStateView == null) return;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onResponse(Result<List<ExpressInfo>> response, int id) {
                super.onResponse(response, id);
                if (multiStateView == null) return;
                if (!response.success()) {
                    // With nothing on screen, a failure fills the view. Type 2 without an
                    // enterprise id shows a toast and the empty state. Otherwise only a toast
                    // appears, using the server message or a fallback.
                    if (page <= 1 && list.isEmpty()) {
                        if (mType == 2 && TextUtils.isEmpty(CommonUtils.getEntId())) {
                            ToastUtils.showToast("您暂未绑定企业"+",无法查询到快递邮件");
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    } else {
                        ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                    }
                    return;
                }

                if (response.data.isEmpty()) {
                    // An empty later page leaves the list and page unchanged.
                    if (page > 1) {
                        return;
                    }
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    return;
                }
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // For example, 10 rows gives true and 7 gives false.
                hasMore = response.data.size() >= 10 ? true : false;
                // Page 1 with existing rows is a refresh, so the rows are replaced. Otherwise they
                // are appended. With 10 rows already shown plus 10 new ones, the insert starts at
                // 20 - 10 = 10 and covers 10 rows.
                if (page == 1 && !list.isEmpty()) {
                    list.clear();
                    list.addAll(response.data);
                    adapter.notifyDataSetChanged();
                } else {
                    list.addAll(response.data);
                    adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
                }
                page++;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express;
    }
}
