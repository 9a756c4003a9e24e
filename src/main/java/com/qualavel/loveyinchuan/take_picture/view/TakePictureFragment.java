/*
 * Shows a two-tab photo feed: a pager with one PicFragment per fixed PicType, plus a back button
 * and a floating button that opens the report screen. Each PicFragment pages its list from the
 * server ten items at a time into a two-column staggered grid. It loads the next page when either
 * column scrolls to the last item, and reloads from page one on pull-to-refresh or when a detail
 * screen returns RESULT_OK. The outer fragment records a visit statistic on creation and each time
 * it is shown again. It remembers the selected tab index so the report screen opens with that
 * index.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.MainActivity;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseLazyFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.model.PicMedia;
import com.qualavel.loveyinchuan.take_picture.model.PicType;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.kennyc.view.MultiStateView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;
import okhttp3.Request;

public class TakePictureFragment extends BaseLazyFragment {

    private static final int CODE_PIC_DETAIL = 1024;

    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String pictureType = "0";

    @Override
    protected void initView() {
        //埋点
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("随手拍")); //访问人次

        // The back arrow is hidden only when the host's exact class is MainActivity; a subclass
        // would still show it.
        if (getActivity() != null && getActivity().getClass() == MainActivity.class) ivBack.setVisibility(View.GONE);

        // With only two pages, a limit of 2 keeps both tab fragments alive, so switching tabs does
        // not reload their lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PicAdapter(getChildFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the tab index as a string ("0" or "1"), not the PicType id; the field
                // starts at "0" to match the first tab before any page change fires.
                pictureType = position + "";
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Counts a visit only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            //埋点
            StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("随手拍"));//访问人次
        }
    }

    @OnClick(R.id.ivBack)
    public void back() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    @OnClick(R.id.fab)
    public void report() {
        // Passes the index of the currently selected tab.
        Navigator.instance().intoTakePicReport(pictureType);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_picture;
    }

    /**
     * Supplies the fixed list of picture types, and with it the tab titles and one PicFragment per
     * type.
     */
    private static class PicAdapter extends FragmentPagerAdapter {

        private PicType[] types = new PicType[]{new PicType("最美银川", "beauty"),
                new PicType("文明银川", "warning")};

        PicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return types.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types[position].typeName;
        }

        @Override
        public Fragment getItem(int position) {

            PicFragment fragment = new PicFragment();
            Bundle args = new Bundle();
            // The child reads this PicType back in onCreate under the same "type" key; without it,
            // onCreate would fail on a null argument.
            args.putParcelable("type", types[position]);
            fragment.setArguments(args);
            return fragment;
        }

    }


    public static class PicFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener {

        private PicType type;
        private MultiStateView msv;
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        private PullToRefreshLayout pullToRefreshLayout;

        /**
         * Set true when the last page came back full (10 items) and reset on refresh; the scroll
         * listener loads more only while it is true.
         */
        private boolean hasMore;
        /**
         * Stays true from the start of a request until onAfter, so the scroll listener cannot
         * start a second overlapping request.
         */
        private boolean loading;
        /**
         * Number of pages already added to list; the next request asks for page + 1, and a
         * successful non-empty response increments it.
         */
        private int page = 0;
        private List<Pic> list = new ArrayList<>();
        private String userID;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            type = getArguments().getParcelable("type");
            // The user id is read once, when the fragment is created; a later login change is not
            // seen until the fragment is recreated.
            userID = String.valueOf(UserStateLiveData.get().getUserID());
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            msv = (MultiStateView) inflater.inflate(R.layout.frag_pic_list, container, false);

            pullToRefreshLayout = msv.findViewById(R.id.layout_refresh);
            pullToRefreshLayout.setOnRefreshListener(this);
            recyclerView = msv.findViewById(R.id.recycler);

            // Tapping the state view retries from the error or empty state, is ignored while
            // loading, and once content is shown removes this listener for good.
            msv.setOnClickListener(v -> {
                if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                    return;
                } else if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                    msv.setOnClickListener(null);
                    return;
                }
                msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadData();
            });

            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the grid from moving items on its own, so the idle listener
            // below calls invalidateSpanAssignments to redo the column layout once scrolling
            // stops.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);

            adapter = new MultiTypeAdapter(list);
            adapter.register(Pic.class, new PicViewBinder(this, type));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Holds one last-visible position per column; its size of 2 matches the grid's
                // span count.
                int[] lastPositions = new int[2];

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!hasMore || loading || newState != RecyclerView.SCROLL_STATE_IDLE) return;

                    StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    lm.findLastVisibleItemPositions(lastPositions);
                    int lastPosition = adapter.getItemCount() - 1;
                    // Example: with 20 items, lastPosition is 19, and a load starts as soon as
                    // either column's last visible item is index 19.
                    if (lastPositions[0] == lastPosition || lastPositions[1] == lastPosition)
                        loadData();
                }
            });
            return msv;
        }

        @Override
        public void onRefresh() {
            // Resets paging so the next request asks for page 1; the response handler then
            // replaces the list instead of appending to it.
            page = 0;
            hasMore = false;
            loadData();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            loadData();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the items and paging so that a recreated view starts again from page 1, which
            // onViewCreated requests.
            list.clear();
            page = 0;
            hasMore = false;
        }

        private void loadData() {
            loading = true;
            OkHttpUtils.postString().url("https://server.example:5000/loveyc-web/app/v2/getPictureList")
                    .addParams("pageNum", String.valueOf(page + 1))
                    .addParams("pageSize", String.valueOf(10))
                    .addParams("userId", userID)
                    .addParams("pictureType", type.typeID)
                    .build()
                    .execute(new CommonResponseCallback<Result<List<Pic>>>() {

                        @Override
                        public void onBefore(Request request, int id) {
                            // Shows the full-screen loading state only on a first load; during a
                            // refresh the old content stays visible.
                            if (page == 0 && list.isEmpty()) msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }

                        @Override
                        public void onAfter(int id) {
                            super.onAfter(id);
                            // Runs on both success and failure, so the pull-to-refresh header is
                            // always retracted and the loading guard is released.
                            pullToRefreshLayout.returnView();
                            loading = false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // msv is only assigned in onCreateView; this check skips UI work while
                            // it is still unset.
                            if (msv == null) return;
                            // The error screen is used only when nothing is on screen yet;
                            // otherwise a toast is shown and the loaded items stay.
                            if (page <= 0 && list.isEmpty()) {
                                msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            } else {
                                ToastUtils.showToast(msv.getContext(), "网络异常");
                            }
                        }

                        @Override
                        public void onResponse(Result<List<Pic>> response, int id) {
                            super.onResponse(response, id);
                            if (msv == null) return;
                            if (!response.success()) {
                                if (page <= 0 && list.isEmpty()) {
                                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                } else {
                                    ToastUtils.showToast(msv.getContext(), TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                                }
                            } else if (response.data.isEmpty()) {
                                // An empty later page leaves the list and view state as they are;
                                // only an empty first page shows the empty state.
                                if (page > 0) return;
                                msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);

                            } else {
                                msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                // A short page (fewer than 10 items) marks the end of the feed and
                                // stops scroll-triggered loading.
                                hasMore = response.data.size() >= 10;
                                // A first page that arrives while items are shown comes from a
                                // refresh, so it replaces the list; otherwise the items are
                                // appended.
                                if (page == 0 && !list.isEmpty()) {
                                    list.clear();
                                    list.addAll(response.data);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    list.addAll(response.data);
                                    // Example: with 10 items already shown and 10 new ones added,
                                    // the list holds 20 and the insert is reported from index 10
                                    // with a count of 10.
                                    adapter.notifyItemRangeInserted(list.size() - response.data.size(), response.data.size());
                                }
                                page++;
                            }

                        }
                    });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a detail screen that reports RESULT_OK reloads the list from page 1; a
            // cancelled one keeps the current items.
            if (resultCode != Activity.RESULT_OK) return;
            onRefresh();
        }

        /**
         * Binds each Pic to a grid cell, and one shared click listener opens the detail screen for
         * whichever cell is tapped.
         */
        private static class PicViewBinder extends ItemViewBinder<Pic, PicViewBinder.PicHolder>
                implements View.OnClickListener {

            private final PicType type;
            /**
             * Held weakly so that the binder, which the adapter keeps, does not keep a destroyed
             * fragment alive; clicks are ignored once it is gone.
             */
            private final WeakReference<Fragment> frag;

            PicViewBinder(Fragment frag, PicType type) {
                this.type = type;
                this.frag = new WeakReference<>(frag);
            }

            @NonNull
            @Override
            protected PicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                PicHolder holder = new PicHolder(inflater.inflate(R.layout.item_pic_list, parent, false));
                holder.itemView.setOnClickListener(this);
                return holder;
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void onBindViewHolder(@NonNull PicHolder holder, @NonNull Pic pic) {
                holder.pic = pic;
                // The holder is stored as the view's tag so the shared onClick can find out which
                // Pic was tapped.
                holder.itemView.setTag(holder);
                holder.tvDesc.setText(CommonUtils.decodeSpecialByte(pic.getContent()));

                List<PicMedia> medias = pic.getMediaList();
                if (medias != null && medias.size() > 0) {
                    PicMedia media = medias.get(0);

                    // The first media item's height-to-width ratio, times the view's minimum
                    // width, sets the minimum height, so each cell roughly follows that image's
                    // shape.
                    float percent = media.getMediaHeight() / media.getMediaWidth();
                    holder.ivImage.setMinimumHeight((int) (percent * holder.ivImage.getMinimumWidth()));
                    GlideUtils.getInstance().loadImage(holder.ivImage.getContext(), holder.ivImage, media.getMediaUrl());

                    holder.tvImageCount.setText(Integer.toString(medias.size()));
                    if (holder.pic.isVideo()) {
                        holder.ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivPlay.setVisibility(View.GONE);
                    }
                } else {
                    // Items without media show the app logo and a count of 0.
                    GlideUtils.getInstance().loadImage(holder.ivImage.getContext(), holder.ivImage, R.mipmap.logo);
                    holder.tvImageCount.setText(Integer.toString(0));
                }

                // Problem items hide the like and comment row entirely, and tapping them opens the
                // detail screen without waiting for a result.
                if (pic.isProblem()) {
                    holder.llActions.setVisibility(View.GONE);
                } else {
                    holder.llActions.setVisibility(View.VISIBLE);
                    holder.ivLike.setSelected(pic.isLike());
                    holder.tvLikeCount.setText(Integer.toString(pic.getLikeCount()));
                    holder.tvCommentCount.setText(Integer.toString(pic.getCommentCount()));
                }
            }

            @Override
            public void onClick(View v) {
                if (v.getTag() == null || frag.get() == null) return;
                PicHolder holder = (PicHolder) v.getTag();

                if (holder.pic.isProblem()) {
                    Navigator.instance().intoTakePicDetail(type.typeName, holder.pic);
                } else {
                    // The detail screen scales up from the tapped image's current bounds.
                    ActivityOptionsCompat transition = ActivityOptionsCompat.makeScaleUpAnimation(holder.ivImage, 0, 0,
                            holder.ivImage.getWidth(), holder.ivImage.getHeight());
                    // Started for a result through the fragment, so the PicFragment's
                    // onActivityResult can refresh the list when the detail screen returns
                    // RESULT_OK.
                    Navigator.instance().intoTakePicDetailWithResult(type.typeName, holder.pic, frag.get(), CODE_PIC_DETAIL, transition);
                }
            }

            static class PicHolder extends RecyclerView.ViewHolder {

                /**
                 * Replaced on every bind, because recycled holders are reused for other items.
                 */
                private Pic pic;
                @NonNull
                private final ImageView ivImage;
                @NonNull
                private final TextView tvDesc;
                @NonNull
                private final ImageView ivLike;
                @NonNull
                private final View llActions;
                @NonNull
                private final TextView tvLikeCount;
                @NonNull
                private final TextView tvCommentCount;
                @NonNull
                private final TextView tvImageCount;

                @NonNull
                private final ImageView ivPlay;

                private PicHolder(@NonNull View itemView) {
                    super(itemView);
                    ivImage = itemView.findViewById(R.id.ivImage);
                    tvDesc = itemView.findViewById(R.id.tvDesc);
                    ivLike = itemView.findViewById(R.id.ivLike);
                    llActions = itemView.findViewById(R.id.llActions);
                    tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
                    tvCommentCount = itemView.findViewById(R.id.tvCommentCount);
                    tvImageCount = itemView.findViewById(R.id.tvImageCount);
                    ivPlay = itemView.findViewById(R.id.ivPlay);
                }
            }
        }
    }


}
