/*
 * Lists news for one publicity type, with pull-to-refresh and a load-more footer, fetching pages
 * over HTTP. initView injects title and publicityTypeID from the router, sets the screen title,
 * records a function access, wires the list and starts the first load. loadData posts
 * publicityTypeID, a page size of 10 and the current page. Its callback updates items (the
 * adapter's backing list), the footer, hasMore and page. Refresh resets page to 1 and reuses
 * loadData, and load-more calls it for the next page.
 */
package com.qualavel.loveyinchuan.news.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.news.model.NewsSingleBean;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.recyclerview.LineDivider;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

/**
 * Reached at this route path; callers pass title and publicityTypeID as string extras, which
 * inject copies into the Autowired fields.
 */
@Route(path = "/news/single_list")
public class NewsSingleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreBinder.LoadMoreCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView msv;

    private MultiTypeAdapter adapter;
    private List<Object> items = new ArrayList<>();
    private boolean hasMore;
    /**
     * Page number the next loadData requests. onResponse advances it after each non-empty page,
     * and onRefresh resets it to 1.
     */
    private int page = 1;
    private LoadMoreBinder.LoadMore loadMore;
    @Autowired
    String title;
    @Autowired
    String publicityTypeID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_single;
    }

    @Override
    protected void initView() {
        // Must run before title and publicityTypeID are read below and in loadData; until then
        // both are null.
        ARouter.getInstance().inject(this);
        // The statistics call after this also uses the injected title as its lookup key.
        setTitle(title, true);
        //统计
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey(title));

        loadMore = new LoadMoreBinder.LoadMore();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Taps retry from the error or empty state and are ignored while loading. Once content
        // shows, the listener removes itself.
        msv.setOnClickListener(view1 -> {
            if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }
            if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                msv.setOnClickListener(null);
            } else {
                msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LineDivider divider = new LineDivider(this, 0,
                getResources().getDimensionPixelSize(R.dimen.common_divider_h),
                getResources().getColor(R.color.bg_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new MultiTypeAdapter(items);
        adapter.register(NewsSingleBean.class, new NewsBinder(this));
        adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));
        recyclerView.setAdapter(adapter);
        // The first request goes out here with page still at 1.
        loadData();
    }

    @Override
    public void onRefresh() {
        // loadData sets loading on every request (first load, load-more or retry), so a pull
        // during any of them just stops the spinner.
        if (loadMore.loading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // With page back at 1, onResponse replaces items instead of appending to them.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // hasMore false means the last page was short, so no further request is made.
        if (loadMore.loading || !hasMore || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        loadData();
    }

    /**
     * Marks a load in progress before posting. The flag stays set until onAfter clears it, which
     * keeps refresh and load-more from starting a second request meanwhile.
     */
    private void loadData() {
        loadMore.loading = true;
        //渲染数据
        final String url = "https://api.example:5000/loveyc-web/app/getPublicityList";
        // pageSize is fixed at 10, the same threshold onResponse uses to decide hasMore.
        OkHttpUtils
                .postString()
                .url(url)
                .addParams(
                        "publicityTypeID",
                        publicityTypeID
                )
                .addParams("pageSize", "10")
                .addParams("pageNum", String.valueOf(page))
                .build()
                .execute(new CommonResponseCallback<Result<List<NewsSingleBean>>>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        loadMore.loading = false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Any transport failure shows the error state. Because page is not
                        // advanced, tapping it retries the same page.
                        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<NewsSingleBean>> response, int id) {
                        super.onResponse(response, id);
                        // A reply that the server marks unsuccessful is handled like a transport
                        // failure.
                        if (!response.success()) {
                            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }

                        // drop the previous page's load-more footer before appending
                        if (items.contains(loadMore)) {
                            int pos = items.indexOf(loadMore);
                            items.remove(pos);
                            adapter.notifyItemRemoved(pos);
                        }

                        // An empty later page leaves the list as it is, now without its footer;
                        // only an empty first page shows the empty state.
                        if (response.data.isEmpty()) {
                            //没有数据
                            if (page > 1) {
                                return;
                            }
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }

                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        List<NewsSingleBean> newsBeans = response.data;
                        // A full page of 10 is taken to mean another may exist.
                        hasMore = newsBeans.size() >= 10;
                        // Example: a refresh returning 10 beans clears items, adds the 10,
                        // notifies a full change, and the footer is then appended at position 10.
                        if (page == 1 && !newsBeans.isEmpty()) {//防止获取的数据list和adapter持有同一个list对象导致异常
                            items.clear();
                            items.addAll(newsBeans);
                            adapter.notifyDataSetChanged();
                        } else {
                            items.addAll(newsBeans);
                            // The range starts at the old size. For example, with 10 beans shown
                            // and 7 new, size becomes 17 and 7 insertions from 10 are notified.
                            adapter.notifyItemRangeInserted(items.size() - newsBeans.size(), newsBeans.size());
                        }

                        // The footer is re-added after the beans each time, since it was removed
                        // above.
                        if (hasMore) {
                            items.add(loadMore);
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                        // Advanced only after a successful non-empty page, so errors repeat the
                        // same page number.
                        page++;
                    }
                });
    }

    /**
     * Binds NewsSingleBean rows. One Glide builder, tied to the activity's lifecycle, loads every
     * row's image. This binder is every row's click listener and finds the bean through the row's
     * tag.
     */
    static class NewsBinder extends ItemViewBinder<NewsSingleBean, NewsBinder.NewsHolder> implements View.OnClickListener {

        private final RequestBuilder<Drawable> builder;

        NewsBinder(Activity activity) {
            builder = Glide.with(activity).asDrawable().apply(GlideUtils.getInstance().defaultOption().clone());
        }

        @NonNull
        @Override
        protected NewsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            NewsHolder vh = new NewsHolder(inflater.inflate(R.layout.item_news_list, parent, false));
            vh.itemView.setOnClickListener(this);
            return vh;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBindViewHolder(@NonNull NewsHolder holder, @NonNull NewsSingleBean item) {
            // Re-tagging on each bind makes a recycled row open the bean it now shows.
            holder.itemView.setTag(item);
            holder.tvTitle.setText(item.title);
            holder.tvOther.setText(item.source);
            // Keeps only the first 10 characters of the label; a shorter label is shown whole.
            holder.tvTime.setText(item.publishTimeLabel.length() > 10 ? item.publishTimeLabel.substring(0, 10) : item.publishTimeLabel);
            // Any pictureFlag other than 1 hides both image areas, undoing what a recycled row
            // showed before.
            if (item.pictureFlag != 1) {
                holder.whSmallImage.setVisibility(View.GONE);
                holder.ivBigImage.setVisibility(View.GONE);
            } else {
                switch (0) {
                    case 0:
                        holder.whSmallImage.setVisibility(View.VISIBLE);
                        builder.load(item.img).into(holder.ivSmallImage);
                        holder.ivBigImage.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.whSmallImage.setVisibility(View.GONE);
                        holder.ivBigImage.setVisibility(View.VISIBLE);
                        builder.load(item.img).into(holder.ivBigImage);
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            NewsSingleBean newsBean = (NewsSingleBean) v.getTag();
            Navigator.instance().intoBrowser(newsBean.title, newsBean.pagePath);
        }

        static class NewsHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.whSmallImage)
            View whSmallImage;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.tvOther)
            TextView tvOther;
            @BindView(R.id.ivSmallImage)
            ImageView ivSmallImage;
            @BindView(R.id.ivBigImage)
            ImageView ivBigImage;
            @BindView(R.id.tvTime)
            TextView tvTime;

            NewsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
