/*
 * Shows pictures from a paged HTTP API in a two-column staggered grid, loading more at the bottom
 * and reloading on pull-to-refresh. onCreateView wires the state container, refresh gesture,
 * adapter and scroll listener, and onViewCreated starts the first load. Every load goes through
 * loadData, whose callbacks switch the container state and append to or replace the shared list
 * the adapter reads. page counts the pages loaded so far and picks the next one to request, while
 * loading stops the scroll listener from starting overlapping fetches. Tapping a cell turns its
 * item into a Pic and opens the detail screen.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.model.PicMedia;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;
import okhttp3.Request;

public class GankPicFragment extends Fragment {
    private MultiStateView msv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Number of pages loaded successfully; the request asks for page + 1, so 0 means nothing is
     * loaded yet or a refresh is pending.
     */
    private int page = 0;
    /**
     * Set when a request starts and cleared in onAfter on success or failure; only the scroll
     * listener checks it, so a tap or a refresh can still start a second request.
     */
    private boolean loading = false;
    /**
     * The same instance is handed to the adapter, so each change here must be followed by a notify
     * call on the adapter.
     */
    private List<GankPic> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        msv = (MultiStateView) inflater.inflate(R.layout.frag_pic_list, container, false);

        swipeRefreshLayout = msv.findViewById(R.id.swipeRefreshLayout);
        recyclerView = msv.findViewById(R.id.recycler);

        // Tapping the container retries from the error or empty state; once content is shown the
        // listener removes itself so taps on the list are no longer caught here.
        msv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 多次点击防止重复刷新
                if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                    return;
                } else if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                    msv.setOnClickListener(null);
                    return;
                }
                loadData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the request fetch the first page again, and makes
                // onResponse replace the current items instead of appending.
                page = 0;
                loadData();
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        adapter = new MultiTypeAdapter(list);
        adapter.register(GankPic.class, new PicViewBinder());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // One slot per span; findLastVisibleItemPositions fills one last-visible index for
            // each of the two columns.
            int[] lastPositions = new int[2];

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 找出每列最后一个可见 item 的位置
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.findLastVisibleItemPositions(lastPositions);
                        // 滚动到底部时加载下一页
                        int lastPosition = adapter.getItemCount() - 1;
                        // Checked only when scrolling settles; for example with 20 items the last
                        // index is 19, and if either column ends at 19 the next page is fetched.
                        if (!loading && (lastPositions[0] == lastPosition || lastPositions[1] == lastPosition)) {
                            loadData();
                        }
                        break;
                }
            }
        });
        return msv;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the list and page lets a new view start again at the first page with the
        // full-screen loading state.
        page = 0;
        list.clear();
    }

    private void loadData() {
        // The page in the URL is 1-based, so page 0 requests page 1.
        String url = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/10/" + (page + 1);
        loading = true;
        OkHttpUtils.get().url(url).build().execute(new ResponseCallback<GankResp>() {
            @Override
            public void onBefore(Request request, int id) {
                // 第一次拉第一页才全屏loading
                if (page == 0 && list.isEmpty()) {
                    msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loading = false;
                // Stops the pull-to-refresh spinner after either success or failure.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (msv == null) {
                    return;
                }
                // 第一次或者刷新报错
                if (page <= 0 && list.isEmpty()) {
                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                } else {
                    ToastUtils.showToast(msv.getContext(), "网络异常");
                }
            }

            @Override
            public void onResponse(GankResp resp, int id) {
                if (msv == null) {
                    return;
                }
                // A response whose error flag is set is handled like a network failure.
                if (resp.error) {
                    if (page <= 0 && list.isEmpty()) {
                        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    } else {
                        ToastUtils.showToast(msv.getContext(), "服务异常");
                    }
                } else {
                    if (resp.results.isEmpty()) {
                        // An empty later page changes nothing and page is not advanced, so
                        // reaching the bottom again asks for the same page.
                        if (page <= 0) {
                            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                    } else {
                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // 刷新时已有数据则整体替换
                        if (page == 0 && !list.isEmpty()) {
                            list.clear();
                            list.addAll(resp.results);
                            adapter.notifyDataSetChanged();
                        } else {
                            list.addAll(resp.results);
                            // The new rows start where the old list ended; for example 10 items
                            // plus 10 new gives size 20 and inserts 10 rows at index 10.
                            adapter.notifyItemRangeInserted(list.size() - resp.results.size(), resp.results.size());
                        }
                        // page advances only after a non-empty successful response.
                        page++;
                    }
                }
            }

        });
    }

    /**
     * One listener instance serves every cell, so each cell finds its item through the view tag
     * set in onBindViewHolder.
     */
    private static class PicViewBinder extends ItemViewBinder<GankPic, PicViewBinder.PicHolder> implements View.OnClickListener {
        @Override
        @NonNull
        protected PicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            PicHolder holder = new PicHolder(inflater.inflate(R.layout.item_pic_list, parent, false));
            holder.itemView.setOnClickListener(this);
            return holder;
        }

        @Override
        protected void onBindViewHolder(@NonNull PicHolder holder, @NonNull GankPic item) {
            holder.gankPic = item;
            holder.itemView.setTag(item);

            // The adapter position is appended to the caption text.
            String text = item.desc + "测试文字长度大点好不好你说了算可惜在工在地在人在地地在" + holder.getAdapterPosition();

            holder.tvDesc.setText(text);
            GlideUtils.getInstance().loadImage(holder.ivImage.getContext(), holder.ivImage, item.url);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            // Builds a Pic for the detail screen with the item's caption and one media entry for
            // its URL; the counts are fixed and the like flag is random.
            GankPic item = (GankPic) v.getTag();
            Pic pic = new Pic();
            String text = item.desc + "测试内容dddddaaaaaaaaaddddddddddddddddddddddddddddddddddddddfffffssssssssssssssss";
            pic.setContent(text);
            // The media list must exist before getMediaList().add below.
            pic.setMediaList(new ArrayList<PicMedia>());
            PicMedia media = new PicMedia();
            media.setMediaUrl(item.url);
            pic.setCreateTime(new Date());
            pic.setCommentCount(10);
            pic.setLikeCount(1000022);
            // Math.random() >= 0.5 gives 1 or 0 with about equal chance.
            pic.setIsLike(Math.random() >= 0.5 ? 1 : 0);
            pic.getMediaList().add(media);

            Navigator.instance().intoTakePicDetail("福利", pic);
        }

        static class PicHolder extends RecyclerView.ViewHolder {
            @NonNull
            private final ImageView ivImage;
            @NonNull
            private final TextView tvDesc;
            private GankPic gankPic;

            private PicHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                tvDesc = itemView.findViewById(R.id.tvDesc);
            }

        }
    }

    /**
     * error marks a failed response and results holds the items of one page; onResponse reads
     * both.
     */
    private static class GankResp {
        public boolean error;
        public List<GankPic> results;
    }

    /**
     * The Parcel constructor must read fields in the order writeToParcel writes them: url, then
     * desc.
     */
    public static class GankPic implements Parcelable {
        public String url;
        public String desc;

        protected GankPic() {
        }

        protected GankPic(Parcel in) {
            url = in.readString();
            desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a GankPic from a Parcel; Parcelable needs this static CREATOR field.
         */
        public static final Creator<GankPic> CREATOR = new Creator<GankPic>() {
            @Override
            public GankPic createFromParcel(Parcel in) {
                return new GankPic(in);
            }

            @Override
            public GankPic[] newArray(int size) {
                return new GankPic[size];
            }
        };
    }
}
