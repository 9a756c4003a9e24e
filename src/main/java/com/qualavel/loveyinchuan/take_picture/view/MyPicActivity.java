/*
 * Lists the current user's own pictures from a POST endpoint, ten per page, with a load-more row
 * at the end. initView registers the row binders, passes this activity to LoadMoreBinder as its
 * callback and starts the first load. onLoadMore runs loadData again only when another page may
 * exist and no request is in flight, using the footer's loading flag as that marker. Each
 * non-empty response drops the footer, appends the new pictures and adds the footer back if the
 * page was full. Tapping a row opens the detail screen.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.model.PicMedia;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.kennyc.view.MultiStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

@Route(path = "/take_pic/my", extras = 1)
public class MyPicActivity extends BaseActivity implements LoadMoreBinder.LoadMoreCallback {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.multiStateView) MultiStateView multiStateView;
    private MultiTypeAdapter adapter;
    /**
     * Holds Pic rows and at most one LoadMore footer, which is always last because it is only
     * re-added after new items.
     */
    List<Object> pics = new ArrayList<Object>();
    /**
     * The 1-based pageNum to request next; it advances after each non-empty success.
     */
    private int page = 1;
    /**
     * The single footer instance; its loading flag is set while a request is in flight.
     */
    private LoadMoreBinder.LoadMore loadMore = new LoadMoreBinder.LoadMore();
    /**
     * True when the last page was full, so another one may follow.
     */
    private boolean hasMore;
    private String userId;

    @Override
    protected void initView() {
        setTitle("我的随手拍", true);
        adapter = new MultiTypeAdapter(pics);
        adapter.register(Pic.class, new PicBinder());
        adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));
        recyclerView.setAdapter(adapter);

        userId = String.valueOf(CommonUtils.getUserId());

        loadData();

        // Taps are ignored while loading and remove the listener once content or the empty state
        // is shown; any other state shows loading and retries.
        multiStateView.setOnClickListener(v -> {
            // 多次点击防止重复刷新
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            } else if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }else if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_EMPTY) {
                multiStateView.setOnClickListener(null);
                return;
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        });
    }

    private void loadData() {
        loadMore.loading = true;
        OkHttpUtils.postString()
                .url("https://app-server.example:5000/loveyc-web/app/v2/myPictures")
                .addParams("userId", userId)
                .addParams("pageSize",  String.valueOf(10))
                .addParams("pageNum", String.valueOf(page))
                .build()
                .execute(new ResponseCallback<Result<List<Pic>>>() {
                    @Override
                    public void onResponse(Result<List<Pic>> response, int id) {
                        // Responses that arrive after the activity starts finishing are dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // The footer comes out first so new rows go before it; after removal
                        // pics.size() is its old index, for example 10 pictures plus footer is
                        // size 11 and the footer sat at 10.
                        if (pics.remove(loadMore)) {
                            adapter.notifyItemRemoved(pics.size());
                        }
                        if (response.success() && !response.data.isEmpty()) {
                            int start = pics.size();
                            int count = response.data.size();
                            pics.addAll(response.data);
                            // 设置是否还有下一页
                            hasMore = response.data.size() >= 10;
                            if (hasMore) {
                                pics.add(loadMore);
                                count++;
                            }
                            // count includes the footer, so 10 new pictures after 10 old ones
                            // insert 11 rows starting at 10.
                            adapter.notifyItemRangeInserted(start, count);
                            page++;
                        }
                        // Only the first response decides between empty and content; after that
                        // the state is left alone.
                        if (multiStateView.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                            multiStateView.setViewState(pics.isEmpty() ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView
                                    .VIEW_STATE_CONTENT);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                            // With content already shown, the error goes to ResponseCallback's own
                            // onError; otherwise the error state is shown for the tap-to-retry
                            // handler.
                            super.onError(call, e, id);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // 加载结束后恢复加载标识
                        loadMore.loading = false;
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Skips when the last page was short or a request is already running.
        if (!hasMore || loadMore.loading) {
            return;
        }
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_pic_my;
    }

    static class PicBinder extends ItemViewBinder<Pic, PicBinder.PicHolder> implements View.OnClickListener {

        @SuppressLint("SimpleDateFormat")
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        @NonNull
        @Override
        protected PicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            PicHolder holder = new PicHolder(inflater.inflate(R.layout.item_pic_my_pic_list, parent, false));
            holder.itemView.setOnClickListener(this);
            return holder;
        }

        @Override
        protected void onBindViewHolder(@NonNull PicHolder holder, @NonNull Pic item) {
            // The tag carries the item to onClick, which all rows share.
            holder.itemView.setTag(item);

            String text = CommonUtils.decodeSpecialByte(item.getContent());
            holder.tvDesc.setText(text);
            String date = format.format(item.getCreateTime());
            holder.tvDate.setText(date);
            holder.tvState.setText("暂无");
            int size = item.getMediaList().size();

            Context context = holder.itemView.getContext();
            // The first media entry is always shown, so each Pic needs at least one.
            GlideUtils.getInstance().loadImage(context, holder.ivImage1, item.getMediaList()
                    .get(0).getMediaUrl());

            // A video shows only its first image with a play icon over it.
            if (item.isVideo()) {
                holder.ivImage2.setVisibility(View.GONE);
                holder.ivImage3.setVisibility(View.GONE);
                holder.tvImageCount.setVisibility(View.GONE);
                holder.ivPlayIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ivImage2.setVisibility(View.VISIBLE);
                holder.ivImage3.setVisibility(View.VISIBLE);
                holder.tvImageCount.setVisibility(View.VISIBLE);
                holder.ivPlayIcon.setVisibility(View.GONE);
                // For example 5 media items show images two and three plus the count "5"; 2 items
                // hide the third frame and the count.
                if (size > 1) {
                    holder.ivImage2.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(context, holder.ivImage2, item.getMediaList().get(1).getMediaUrl());
                } else {
                    holder.ivImage2.setVisibility(View.GONE);
                }
                if (size > 2) {
                    holder.flImage3.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(context, holder.ivImage3, item.getMediaList().get(2).getMediaUrl());
                } else {
                    holder.flImage3.setVisibility(View.GONE);
                }
                if (size > 3) {
                    holder.tvImageCount.setVisibility(View.VISIBLE);
                    holder.tvImageCount.setText(String.valueOf(size));
                } else {
                    holder.tvImageCount.setVisibility(View.GONE);
                }
            }
            // 审核状态文字和颜色
            holder.tvState.setText(item.approveStateText());
            // approveStateTextColor gives a color resource id, which is resolved against the row's
            // resources here.
            holder.tvState.setTextColor(holder.itemView.getResources().getColor(item.approveStateTextColor()));
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            Pic item = (Pic) v.getTag();
            Navigator.instance().intoTakePicDetail("我的随手拍", item);
        }

        static class PicHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvDesc) TextView tvDesc;
            @BindView(R.id.tvImageCount) TextView tvImageCount;
            @BindView(R.id.tvDate) TextView tvDate;
            @BindView(R.id.tvState) TextView tvState;
            @BindView(R.id.ivImage1) ImageView ivImage1;
            @BindView(R.id.ivImage2) ImageView ivImage2;
            @BindView(R.id.flImage3) View flImage3;
            @BindView(R.id.ivImage3) ImageView ivImage3;
            @BindView(R.id.ivPlay_icon) ImageView ivPlayIcon;

            PicHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the fields below from itemView through the generated
                // binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
