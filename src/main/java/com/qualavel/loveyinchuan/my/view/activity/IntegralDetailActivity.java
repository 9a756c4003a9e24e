/*
 * Shows the user's points total and a paged list of point records. The total comes from
 * UserInfoLiveData. loadData requests 10 rows per page, with page counting the pages already
 * merged into list. Pull-to-refresh resets page and hasMore and reloads. Scrolling to the last row
 * loads the next page while more may follow and no request is running. MultiStateView switches
 * between loading, empty, error and content, and tapping it outside content retries.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.adapter.IntegralListAdapter;
import com.qualavel.loveyinchuan.my.model.IntegralListInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/integral/detail", extras = 1)
public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private IntegralListAdapter adapter;
    /**
     * True only after a page returns 10 or more rows; scroll loading depends on it.
     */
    private boolean hasMore;
    /**
     * Set when a request starts and cleared in onAfter, so scrolling does not start a second
     * request.
     */
    private boolean loading;
    /**
     * Number of pages already merged; the request sends page + 1 as pageNum.
     */
    private int page = 0; // start from 0
    /**
     * Backing list handed to the adapter; it grows across pages and is replaced on refresh.
     */
    private List<IntegralListInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        View.inflate(this, R.layout.head_integral_detail, null);
        tvTitle.setText("积分明细");
        ivBack.setOnClickListener((v) -> {
            onBackPressed();
        });
        UserInfoLiveData.get().observe(this, info -> {
            if (info != null) {
                tvIntegral.setText(String.valueOf(info.points));
            }
        });
        adapter = new IntegralListAdapter(this);
        listView.setAdapter(adapter);

        // In the empty or error state, a tap on this view reloads.
        multiStateView.setOnClickListener(msvListener);
        initPullRefresh();
        initLoadMoreListener();

        loadData();
    }

    private void initPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // hasMore false blocks scroll loads during the refresh. page 0 makes the response
            // replace the rows instead of adding to them.
            hasMore = false;
            page = 0;
            loadData();
        });
    }

    private void initLoadMoreListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (hasMore) {
                    if (scrollState == SCROLL_STATE_IDLE) {

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItem = listView.getLastVisiblePosition();
                // Fires whenever the last row is visible; a request starts only when more pages
                // may follow and no request is in flight.
                if (hasMore && !loading && visibleItemCount > 0 && lastVisibleItem == totalItemCount - 1) {
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // Only the scroll path checks this flag; refresh and the retry tap start requests
        // regardless of it.
        loading = true;
        OkHttpUtils.postString()
                .url("https://api.server.example:5000/loveyc-web/app/getMyPointsDetail")
                .addParams("userId", "" + CommonUtils.getUserId())
                .addParams("pageSize", "10")
                .addParams("pageNum", String.valueOf(page + 1))
                .build()
                .execute(new CommonResponseCallback<Result<List<IntegralListInfo>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading view appears only while no rows are listed, so refreshes and
                        // later pages keep the list visible.
                        if (list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loading = false;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Rows already listed stay, with only the network toast of super.
                        if (multiStateView != null && page == 0 && list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onResponse(Result<List<IntegralListInfo>> response, int id) {
                        super.onResponse(response, id);
                        // Guards against a response that arrives after the views were unbound.
                        if (multiStateView == null) return;
                        if (response.success()) {
                            // An empty page after the first ends paging. An empty first page shows
                            // the empty state.
                            if (response.data.isEmpty()) {
                                if (page > 0) {
                                    hasMore = false;
                                    return;
                                }
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            // Example: 10 rows gives hasMore true, 7 rows gives false. If the last
                            // page held exactly 10 rows, the next request comes back empty and the
                            // page > 0 branch clears hasMore.
                            hasMore = response.data.size() >= 10;

                            // A refresh replaces the old rows. With an empty list, appending gives
                            // the same result.
                            if (page == 0 && !list.isEmpty()) {
                                list.clear();
                                list.addAll(response.data);
                                adapter.setList(list);
                            } else {
                                list.addAll(response.data);
                                adapter.setList(list);
                            }
                            // page advances only on a non-empty success, so a failed request
                            // retries the same pageNum.
                            page += 1;
                        } else {
                            // The error view appears only when nothing is loaded yet. Otherwise
                            // the server message, or a fallback text, shows as a toast.
                            if (page > 0 || !list.isEmpty()) {
                                ToastUtils.showToast(multiStateView.getContext(), TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            } else {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Tap handler for MultiStateView. It ignores taps while loading and removes itself once the
     * content is shown. Otherwise it shows loading and calls loadData with the current page.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };
}
