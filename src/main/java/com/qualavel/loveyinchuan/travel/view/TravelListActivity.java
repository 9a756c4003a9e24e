package com.qualavel.loveyinchuan.travel.view;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kennyc.view.MultiStateView;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.travel.adapter.TravelAdapter;
import com.qualavel.loveyinchuan.travel.model.TravelInfo;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 景区介绍：景点列表，每页 10 条，下拉刷新、滑到底加载下一页，点一行进入景点详情
 */
@Route(path = "/travel/list")
public class TravelListActivity extends BaseActivity {
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MultiStateView msv;

    private TravelAdapter adapter;
    /** 已加载的页数；请求第 page + 1 页 */
    private int page = 0;
    /**
     * Passed to TravelAdapter and only ever cleared or appended in place, never reassigned. Each
     * change is followed by an adapter notify call.
     */
    private final List<TravelInfo> list = new ArrayList<>();
    /**
     * hasMore gates the scroll-to-end load. loading stops a second scroll load while one is in
     * flight.
     */
    private boolean hasMore;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_list;
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        msv = findViewById(R.id.msv);
        setTitle("景区介绍", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("景区介绍"));

        // Tapping the state view retries only in the error or empty state. Once content is shown,
        // the listener removes itself.
        msv.setOnClickListener(view -> {
            if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }
            if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                msv.setOnClickListener(null);
                return;
            }
            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Going back to page 0 makes the response replace the rows rather than append them.
            // hasMore is false so scroll loads stop until that response arrives.
            page = 0;
            hasMore = false;
            loadData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new TravelAdapter(this, list);
        adapter.setOnItemClickListener(position -> {
            // The position is checked again because the list may have changed since the row was
            // bound.
            if (position >= 0 && position < list.size()) {
                Navigator.instance().intoTravelDetail(list.get(position).getSpotID());
            }
        });
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested only after scrolling stops with the last item
                // visible.
                if (hasMore && !loading && newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadData();
                }
            }
        });
        loadData();
    }

    /**
     * Asks for page + 1 with 10 rows per page. page only advances on a non-empty successful
     * response, so a failed request asks for the same page again.
     */
    private void loadData() {
        loading = true;
        OkHttpUtils.postString().url(ApiConfig.TRAVEL_LIST)
                .addParams("pageNum", String.valueOf(page + 1))
                .addParams("pageSize", String.valueOf(10))
                .build()
                .execute(new CommonResponseCallback<Result<List<TravelInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full-screen loading state is shown only when nothing has been shown
                        // yet. A refresh over existing rows keeps them visible.
                        if (page == 0 && list.isEmpty()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // loading is cleared only here.
                        loading = false;
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error replaces the screen only when no rows exist. Otherwise the rows
                        // stay and a toast is shown.
                        if (page <= 0 && list.isEmpty()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        ToastUtils.showToast(msv.getContext(), "网络异常");
                    }

                    @Override
                    public void onResponse(Result<List<TravelInfo>> response, int id) {
                        if (!response.success() || response.data == null) {
                            if (page <= 0 && list.isEmpty()) {
                                msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                return;
                            }
                            ToastUtils.showToast(msv.getContext(), TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            return;
                        }
                        // An empty page after page 0 just ends paging. On the first page it clears
                        // old rows, e.g. after a refresh, and shows the empty state.
                        if (response.data.isEmpty()) {
                            hasMore = false;
                            if (page > 0) {
                                return;
                            }
                            list.clear();
                            adapter.notifyDataSetChanged();
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // A full page of 10 means more may follow; e.g. 7 rows ends paging. A last
                        // page of exactly 10 costs one more request, which comes back empty.
                        hasMore = response.data.size() >= 10;
                        if (page == 0) {
                            list.clear();
                            list.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(response.data);
                            // Inserted rows start at the old size; e.g. 10 shown plus 10 new gives
                            // positions 10 to 19.
                            adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
                        }
                        page++;
                    }
                });
    }
}
