/*
 * Shows a paged list of government service items that match a name given when the fragment is
 * created, fetched by POST ten at a time into a RecyclerView. initView sets up three triggers and
 * then requests the first page: retry on the state view, pull-to-refresh, and loading more on
 * scroll to the end. All three call loadData. Its callback updates the shared list, the page
 * counter and the hasMore flag. It also switches the MultiStateView between loading, content,
 * empty and error. page counts the pages already shown. Refresh sets it back to zero, so the next
 * successful response replaces the list instead of appending to it.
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
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.ycgov.discover.adapter.MatterAdapter;
import com.qualavel.loveyinchuan.ycgov.discover.model.MatterInfo;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MatterFragment extends BaseFragment {

    /**
     * This same list instance is handed to the adapter. It must therefore be changed in place with
     * clear and addAll, and never reassigned.
     */
    private List<MatterInfo.GovItemListBean> list = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.msv)
    MultiStateView multiStateView;


    private MatterAdapter adapter;
    /**
     * The number of pages appended so far. The request sends page + 1, so after the first success
     * page is 1 and the next request asks for page 2.
     */
    private int page = 0;
    private String itemName;
    /**
     * True when the last page came back full (10 items), which suggests more may follow.
     * Scroll-to-end loading is skipped while it is false.
     */
    private boolean hasMore;
    /**
     * True while a scroll-to-end page request is pending; further scroll-to-end loads wait for it.
     */
    private boolean loading;

    /**
     * The name is stored in the arguments, and initView reads it back from there. initView
     * therefore expects the fragment to have been built through this method.
     */
    public static MatterFragment newInstance(String itemName) {
        Bundle args = new Bundle();
        MatterFragment fragment = new MatterFragment();
        args.putString("itemName", itemName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void initView() {
        itemName = getArguments().getString("itemName");
        // Acts as a retry. A tap while loading is ignored, a tap once content is showing removes
        // this listener, and a tap in any other state (error or empty) shows loading and fetches
        // again.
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
        // The adapter must be set before loadData runs, because the callback notifies it.
        adapter = new MatterAdapter(getContext(), list);

        recycler.setAdapter(adapter);

        initPullRefresh();
        initLoadMoreListener();

        loadData();
    }

    private void initPullRefresh() {
        // Sets hasMore to false and page to 0, which blocks scroll-to-end loads. The next success
        // then clears and replaces the current items rather than appending to them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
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
                // A load is skipped when there is no further page or when one is already pending.
                if (!hasMore || loading) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This fires when the last item is visible as scrolling stops. For example,
                    // with 10 items, a last visible position of 9 gives 9 + 1 == 10, and the next
                    // page is requested.
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        loading = true;
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is recorded on every scroll so that the idle check can
                // use it. The cast requires the RecyclerView to use a LinearLayoutManager; any
                // other layout manager throws a ClassCastException here.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        OkHttpUtils
                .post()
                .url("http://gov-services.example/CitizensHall-web/app/getGovItemList")
                .addParams("pageNo", String.valueOf(page + 1))
                .addParams("pageSize", String.valueOf(10))
                .addParams("itemName", itemName)
                .build()
                .execute(new ResponseCallback<Result<MatterInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full-screen loading view is shown only for a first load into an
                        // empty list. A refresh keeps the existing items visible under the swipe
                        // spinner.
                        if (page == 0 && list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // This runs after success and failure alike, so the pending flag and the
                        // refresh spinner are always reset.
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
                    public void onResponse(Result<MatterInfo> response, int id) {
                        if (!response.success()) {
                            // On the first page with nothing shown, the error view is displayed.
                            // Otherwise the items stay on screen and a toast shows the server
                            // message, or a fixed fallback text when that message is empty.
                            if (page <= 0 && list.isEmpty()) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            } else {
                                ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            }
                            return;
                        }

                        if (response.data.getGovItemList().isEmpty()) {
                            // An empty later page leaves the list and page unchanged. An empty
                            // first page shows the empty state.
                            if (page > 0) {
                                //数据完成加载，不用作处理
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }

                        hasMore = response.data.getGovItemList().size() < 10 ? false : true;

                        // After a refresh (page 0 with old items present), the whole list is
                        // replaced. Otherwise the new items are appended. For example, with 10
                        // items present, 10 new ones are inserted at positions 10 to 19.
                        if (page == 0 && !list.isEmpty()) {
                            list.clear();
                            list.addAll(response.data.getGovItemList());
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(response.data.getGovItemList());
                            adapter.notifyItemRangeInserted(list.size() - response.data.getGovItemList().size(), response.data.getGovItemList().size());
                        }

                        // page is advanced only after the items have been added, so a failed or
                        // empty response asks for the same page again next time.
                        page++;
                    }
                });
    }
}
