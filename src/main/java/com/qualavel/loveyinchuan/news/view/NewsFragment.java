/*
 * Shows one news category as a paged list with pull-to-refresh and a load-more footer row. The
 * category arrives through the arguments set by newInstance. Pages come from an activity-scoped
 * NewsViewModel, whose LiveData results loadData and onRefresh observe. Both build items, the list
 * the MultiTypeAdapter renders, as news beans followed by the single loadMore marker when another
 * page may exist. They also keep page pointing at the next page to request. The root
 * MultiStateView shows loading, error, empty or content for the first page.
 */
package com.qualavel.loveyinchuan.news.view;

import android.annotation.SuppressLint;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.news.model.NewsBean;
import com.qualavel.loveyinchuan.news.vm.NewsViewModel;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.recyclerview.LineDivider;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreBinder.LoadMoreCallback {

    private static final String TYPE = "type";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * The list given to adapter; each change to it below is followed by the matching notify call
     * so RecyclerView positions stay in step.
     */
    private List<Object> items = new ArrayList<>();
    private NewsViewModel viewModel;
    private String mType;
    /**
     * Set when a page came back with 10 or more entries, which is taken to mean another page may
     * exist.
     */
    private boolean hasMore;
    /**
     * Next page to request: starts at 1, loadData adds one after each page it appends, and
     * onRefresh sets it to 2 after reloading page 1.
     */
    private int page = 1;
    private LoadMoreBinder.LoadMore loadMore;
    private MultiStateView msv;

    public static NewsFragment newInstance(String type) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        if (getArguments() == null) {
            return;
        }
        mType = getArguments().getString(TYPE);
        // Scoped to the activity, so every NewsFragment in it shares one NewsViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(NewsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initView() {
        loadMore = new LoadMoreBinder.LoadMore();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LineDivider divider = new LineDivider(getActivity(), 0,
                getResources().getDimensionPixelSize(R.dimen.common_divider_h),
                getResources().getColor(R.color.bg_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new MultiTypeAdapter(items);
        // Rows are picked by item class: NewsBean goes to NewsBinder and the loadMore marker goes
        // to LoadMoreBinder, which gets this fragment as its load-more callback.
        adapter.register(NewsBean.class, new NewsBinder(this));
        adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msv = (MultiStateView) view;
        // Tapping the state view retries from the error or empty state, and taps during loading
        // are ignored. Once content shows, the listener removes itself, so later taps do nothing.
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
        // When items still holds rows from an earlier view of this fragment, those rows are shown
        // again instead of being fetched.
        if (items.isEmpty()) {
            loadData();
        } else {
            msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * Requests the current page of mType and applies the result. It stops the refresh spinner,
     * clears the loading flag and drops the old footer first, so new beans follow the old ones. It
     * then handles a null reply (error state on page 1 only), an empty first page (empty state) or
     * a page of beans. Example: with 10 beans plus footer shown and page at 2, a 4-item reply
     * removes the footer at 10 and appends beans at 10 to 13. No footer is added, since 4 is under
     * 10, 4 insertions from 10 are notified, and page becomes 3.
     */
    private void loadData() {
        viewModel.getNews(mType, page).observe(this, list -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            loadMore.loading = false;
            if (items.contains(loadMore)) {
                int pos = items.indexOf(loadMore);
                items.remove(pos);
                adapter.notifyItemRemoved(pos);
            }
            if (list == null) {
                if (page == 1) {
                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                return;
            }
            if (page == 1 && list.isEmpty()) {
                msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                return;
            }
            msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            hasMore = list.size() >= 10;
            int curSize = items.size();
            items.addAll(list);
            int changeSize = list.size();
            if (hasMore) {
                items.add(loadMore);
                changeSize = changeSize + 1;
            }
            // curSize was taken before addAll, so the range starts at the first new bean, and its
            // count includes the footer when one was added.
            adapter.notifyItemRangeInserted(curSize, changeSize);
            page++;
        });
    }

    @Override
    public void onRefresh() {
        if (loadMore.loading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Always asks for page 1; a null or empty reply only stops the spinner and leaves the
        // current list as it is.
        viewModel.getNews(mType, 1).observe(this, newsBeans -> {
            swipeRefreshLayout.setRefreshing(false);
            if (newsBeans == null || newsBeans.isEmpty()) {
                return;
            }
            hasMore = newsBeans.size() >= 10;
            // The whole list is replaced, so a full-change notify is used. page becomes 2 so the
            // next load-more fetches the second page.
            items.clear();
            items.addAll(newsBeans);
            if (hasMore) {
                items.add(loadMore);
            }
            adapter.notifyDataSetChanged();
            page = 2;
        });
    }

    @Override
    public void onLoadMore() {
        if (loadMore.loading || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        loadData();
    }

    /**
     * Binds NewsBean rows. One Glide request builder, tied to the fragment's lifecycle, serves
     * every row's image. This binder is also every row's click listener and reads the bean back
     * from the row's tag.
     */
    static class NewsBinder extends ItemViewBinder<NewsBean, NewsBinder.NewsHolder> implements View.OnClickListener {

        private final RequestBuilder<Drawable> builder;

        NewsBinder(Fragment fragment) {
            builder = Glide.with(fragment).asDrawable().apply(GlideUtils.getInstance().defaultOption().clone());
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
        protected void onBindViewHolder(@NonNull NewsHolder holder, @NonNull NewsBean item) {
            // The tag is reset on every bind, so a recycled row opens the bean it currently shows.
            holder.itemView.setTag(item);
            holder.tvTitle.setText(item.title);
            holder.tvOther.setText(item.source);
            holder.tvTime.setText(item.publishTime);
            // Any pictureFlag other than 1 hides both image areas, which also hides images a
            // recycled row showed for an earlier bean.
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
            NewsBean newsBean = (NewsBean) v.getTag();
            Navigator.instance().intoBrowser(newsBean.title, newsBean.pagePath);
        }

        static class NewsHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.whSmallImage)
            View whSmallImage;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.tvOther)
            TextView tvOther;
            @BindView(R.id.tvTime)
            TextView tvTime;
            @BindView(R.id.ivSmallImage)
            ImageView ivSmallImage;
            @BindView(R.id.ivBigImage)
            ImageView ivBigImage;

            NewsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
