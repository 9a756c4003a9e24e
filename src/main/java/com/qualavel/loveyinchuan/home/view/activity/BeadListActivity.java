/*
 * Shows a paged list of bead house entries fetched from the backend, with pull-to-refresh and a
 * trailing load-more row. initView builds the adapter and starts the first load. onRefresh resets
 * page to 1 and onLoadMore asks for the next page, and both go through loadData. page, hasMore and
 * loadMore.loading are shared between these paths. loading is set before each request and cleared
 * in onAfter, and it keeps a refresh from starting while a request is in flight. The loadMore
 * marker sits at the end of items only while another page is expected.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.BeadHouseBinder;
import com.qualavel.loveyinchuan.home.model.BeadHouseInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.widget.recyclerview.LineDivider;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

@Route(path = "/bead/house/list")
public class BeadListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreBinder.LoadMoreCallback {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Adapter data: BeadHouseInfo entries, optionally followed by the single loadMore marker
     * object.
     */
    private List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;

    /**
     * Next page to request. It starts at 1 and advances only after a successful, non-empty page.
     */
    private int page = 1;
    private LoadMoreBinder.LoadMore loadMore;
    /**
     * True when the last page returned at least the page size of 10 entries.
     */
    private boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bead_list;
    }

    @Override
    protected void initView() {
        setTitle("智慧养老", true);

        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("智慧养老"));
        loadMore = new LoadMoreBinder.LoadMore();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Tapping the state view retries loading unless it is already loading or showing content
        multiStateView.setOnClickListener(v -> {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                // Once content shows, the listener removes itself, so later taps on the state view
                // do nothing.
                multiStateView.setOnClickListener(null);
                return;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });

        RecyclerView.ItemDecoration divider = new LineDivider(this, Color.TRANSPARENT,
                getResources().getDimensionPixelSize(R.dimen.common_divider_h), getResources().getColor(R.color.bg_divider));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recycler.addItemDecoration(divider);
        adapter = new MultiTypeAdapter(items);
        adapter.register(BeadHouseInfo.class, new BeadHouseBinder(this));
        // LoadMoreBinder receives this activity as its LoadMoreCallback, which is how onLoadMore
        // gets called.
        adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);

        loadData();
    }

    @Override
    public void onRefresh() {
        // A request already in flight wins. The spinner is hidden and the refresh is dropped,
        // because resetting page mid-request would mix pages.
        if (loadMore.loading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Skipped while a pull-to-refresh runs, or when the last page came back short.
        if (hasMore && !swipeRefreshLayout.isRefreshing())
            loadData();
    }

    private void loadData() {
        // Set before the request and cleared in onAfter, whatever the outcome.
        loadMore.loading = true;
        // The page size is fixed at 10 and must match the 10 in the hasMore check below.
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/getBeadHouseListApp")
                .addParams("pageSize", String.valueOf(10))
                .addParams("pageNum", String.valueOf(page))
                .build()
                .execute(new CommonResponseCallback<Result<List<BeadHouseInfo>>>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The null check covers the field having been cleared by the view
                        // binding's unbind before the response arrived.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        loadMore.loading = false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<BeadHouseInfo>> response, int id) {
                        super.onResponse(response, id);
                        // A failed result shows the error state even if earlier pages are already
                        // on screen.
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        // Suppose page 3 held exactly 10 entries and page 4 comes back empty. Past
                        // page 1, only the marker is removed and the rows stay. On page 1, the
                        // empty state shows instead.
                        if (response.data.isEmpty()) {
                            if (page > 1) {
                                if (items.contains(loadMore)) {
                                    items.remove(loadMore);
                                    adapter.notifyDataSetChanged();
                                }
                            } else multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // For example, 10 entries give hasMore true and the marker is appended
                        // again. 7 entries give false and no marker.
                        hasMore = response.data.size() >= 10;
                        // Page 1, the refresh case, replaces everything. Later pages drop the
                        // marker, append their rows, and the marker is added back below them.
                        if (page == 1 && !response.data.isEmpty()) {
                            items.clear();
                            items.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            items.remove(loadMore);
                            items.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                        if (hasMore) items.add(loadMore);
                        // Advanced only here, so a failed or empty load retries the same page
                        // number next time.
                        page++;
                    }
                });
    }
}
