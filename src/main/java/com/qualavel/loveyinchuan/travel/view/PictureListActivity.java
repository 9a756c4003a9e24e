/*
 * Shows a scenic spot's pictures in a two-column staggered grid, fetching them from the server ten
 * per page and opening the image previewer on tap. initView reads spotID, starts the first load
 * and routes three triggers into loadData: a tap on the error or empty state, pull-to-refresh, and
 * an idle scroll at the last item. The triggers and the response callback share the fields page,
 * hasMore and loading. A successful non-empty response either replaces or extends list, which the
 * adapter reads directly.
 */
package com.qualavel.loveyinchuan.travel.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import static androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.travel.adapter.PictureAdapter;
import com.qualavel.loveyinchuan.travel.listener.OnItemClickListener;
import com.qualavel.loveyinchuan.travel.model.PictureInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/travel/pic_list")
public class PictureListActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.msv)
    MultiStateView msv;
    /**
     * Filled by ARouter.inject in initView; it stays 0 if the extra is absent, and every request
     * sends it.
     */
    @Autowired
    int spotID;
    private PictureAdapter adapter;
    /**
     * Number of pages already appended; the request asks for page + 1, so 0 means the next success
     * starts the list over.
     */
    private int page = 0;
    private List<PictureInfo> list = new ArrayList<>();
    /**
     * True when the last successful page returned at least 10 items; it starts false, so no scroll
     * load runs before the first response.
     */
    private boolean hasMore;
    /**
     * Guards only scroll-triggered loads: it is set just before that loadData call and cleared in
     * onAfter.
     */
    private boolean loading;
    private OnItemClickListener itemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (list.isEmpty()) {
                return;
            }
            // The previewer gets every loaded picture, so the tapped index maps straight into it;
            // tapping the third of 15 opens index 2 of 15.
            ArrayList<Image> imageList = new ArrayList<>(list.size());
            for (PictureInfo data : list) {
                imageList.add(new Image(data.getMediaPath()));
            }
            Navigator.instance().intoImagePreviewer(null, imageList, position);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_list;
    }

    @Override
    protected void initView() {
        // Must run before loadData, because the request sends spotID.
        ARouter.getInstance().inject(this);
        setTitle("景点图片", true);
        loadData();
        // Acts as a retry control: a tap while loading is ignored, and once content shows the
        // listener removes itself. From the error or empty state it re-requests the same page,
        // because page only advances on success.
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
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        // With gap handling off, items keep their first column until invalidateSpanAssignments is
        // called.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Re-layout spans when scrolling stops so gaps are filled
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recycler.setLayoutManager(layoutManager);
        adapter = new PictureAdapter(this, list);
        adapter.setOnItemClickListener(itemListener);
        recycler.setAdapter(adapter);
        // Load the next page once the last item is visible in either column
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // One slot per column, filled by findLastVisibleItemPositions.
            int[] lastVisiblePositions = new int[2];

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // hasMore is false both after the last page and while a refresh is waiting for its
                // response.
                if (!hasMore || loading) {
                    return;
                }
                if (newState == SCROLL_STATE_IDLE) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    manager.findLastVisibleItemPositions(lastVisiblePositions);
                    // Loads only when a column's last visible item is the final one, e.g. with 20
                    // items, position 19. No second load starts while one is still in flight.
                    int last = adapter.getItemCount() - 1;
                    if (lastVisiblePositions[0] == last || lastVisiblePositions[1] == last) {
                        loading = true;
                        loadData();
                    }
                }
            }
        });
    }

    /**
     * Resetting page to 0 makes the next success replace the list instead of appending to it,
     * while the old pictures stay on screen until then.
     */
    private void refreshData() {
        page = 0;
        hasMore = false;
        loadData();
    }

    private void loadData() {
        // Sends pageNum as page + 1 with a fixed size of 10; with 2 pages loaded it asks for
        // pageNum 3.
        OkHttpUtils.postString().url("https://app-server.example:5000/loveyc-web/app/getScenicSpotMediaList")
                .addParams("spotID", String.valueOf(spotID))
                .addParams("pageNum", String.valueOf(page + 1))
                .addParams("pageSize", String.valueOf(10))
                .build()
                .execute(new CommonResponseCallback<Result<List<PictureInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full loading state appears only for the very first load; refreshes
                        // and later pages keep the current list visible.
                        if (page == 0 && list.isEmpty()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Clearing the guard lets the next idle scroll at the end request again.
                        loading = false;
                        // swipeRefreshLayout is null once the view bindings have been cleared.
                        if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // msv is null once the view bindings have been cleared, so nothing is
                        // shown.
                        if (msv == null) {
                            return;
                        }
                        // With nothing listed yet, the error state offers a tap retry; otherwise a
                        // toast appears and page is unchanged, so the next load asks for the same
                        // page.
                        if (page <= 0 && list.isEmpty()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        ToastUtils.showToast(msv.getContext(), "网络异常");
                    }

                    @Override
                    public void onResponse(Result<List<PictureInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (msv == null) {
                            return;
                        }
                        if (!response.success()) {
                            if (page <= 0 && list.isEmpty()) {
                                msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                return;
                            }
                            // Shows the server's message, or a fixed fallback text when that
                            // message is empty.
                            ToastUtils.showToast(msv.getContext(), TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                            return;
                        }
                        // An empty later page changes nothing, while an empty first page shows the
                        // empty state.
                        if (response.data.isEmpty()) {
                            if (page > 0) {
                                return;
                            }
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // Fewer than 10 items marks the last page, so 7 items set hasMore false,
                        // while exactly 10 keep paging.
                        hasMore = response.data.size() >= 10;
                        // page 0 with pictures already listed means a refresh, so the list is
                        // replaced; otherwise the items are appended and only the new range is
                        // announced, so 20 existing plus 10 new inserts 10 items at index 20.
                        if (page == 0 && !list.isEmpty()) {
                            list.clear();
                            list.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(response.data);
                            adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
                        }
                        // Advances only after a successful, non-empty page.
                        page++;
                    }
                });
    }
}
