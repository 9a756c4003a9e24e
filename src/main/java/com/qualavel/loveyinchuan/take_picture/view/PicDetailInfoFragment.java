/*
 * Shows one Pic, taken from the host activity's intent, as a RecyclerView list: its text, its
 * media as a video preview or images, an action row with date and approval state, and, for
 * approved pics only, a paged comment list with a like toggle and a comment box. onCreate reads
 * the pic and, when it is approved, observes user info so that posted comments can carry a name
 * and avatar. onViewCreated builds the item list and registers one binder per item class.
 * loadComments, clickLike and comment each post to the server and update the shared items,
 * comments, pic and counters from the response, using a view's enabled flag to block overlapping
 * requests.
 */
package com.qualavel.loveyinchuan.take_picture.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.take_picture.LoadMoreBinder;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.take_picture.model.PicComment;
import com.qualavel.loveyinchuan.take_picture.model.PicMedia;
import com.qualavel.loveyinchuan.utils.Base64Utils;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;
import com.qualavel.loveyinchuan.utils.livedata.UserStateLiveData;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;

public class PicDetailInfoFragment extends BaseFragment implements LoadMoreBinder.LoadMoreCallback {

    /**
     * The adapter picks a binder by each item's class; items is ordered as content string, media,
     * the Pic, then either the Integer placeholder or the loaded comments followed by the optional
     * loadMore marker.
     */
    MultiTypeAdapter adapter;
    List<Object> items;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sbLike)
    ShineButton sbLike;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.btnComment)
    Button btnComment;

    @BindView(R.id.etComment)
    EditText etComment;

    @BindView(R.id.llActions)
    View llActions;

    @BindView(R.id.llComment)
    View llComment;

    /**
     * Read from the intent's "pic" extra; its like and comment counts and like flag are updated
     * locally after successful requests so the header can redraw without a reload.
     */
    private Pic pic;
    /**
     * Latest value from UserInfoLiveData, or null if none was delivered; a posted comment is then
     * labelled "我" with no avatar.
     */
    private UserInfo userInfo;

    /**
     * Next page to request: starts at 1, goes up after each non-empty page, and is set back to 1
     * after posting so the list reloads from the top.
     */
    private int commentPage = 1;
    /**
     * True only when the last page came back full (10 items); while false, onLoadMore does
     * nothing.
     */
    private boolean hasMoreComment;
    /**
     * One marker item appended after a full page; its loading flag is also checked by onLoadMore
     * to skip requests while one runs.
     */
    private LoadMoreBinder.LoadMore loadMore = new LoadMoreBinder.LoadMore();
    /**
     * Mirrors the comments currently in items, so a page-1 reload can remove exactly those rows.
     */
    List<PicComment> comments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity or intent, pic stays null; the rest of the fragment reads pic without
        // checking, so the intent has to carry a Pic under "pic".
        if (getActivity() == null || getActivity().getIntent() == null) return;
        pic = getActivity().getIntent().getParcelableExtra("pic");

        if (pic.approved()) {
            // 获取用户信息，以便发表评论时作为昵称和头像显示
            UserInfoLiveData.get().observe(this, u -> {
                // Observation stops once an online user arrives; null or offline values keep the
                // observer attached and are still stored, so userInfo may hold an offline user.
                if (u != null && u.online) {
                    UserInfoLiveData.get().removeObservers(this);
                }
                userInfo = u;
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_detail_info;
    }

    @Override
    protected void initView() {

    }

    @SuppressLint({"SimpleDateFormat", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items and adapter are rebuilt on every view creation; the content string is always the
        // first row.
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(String.class, new ContentBinder());
        items.add(CommonUtils.decodeSpecialByte(pic.getContent()));
        if (pic.isVideo()) {
            // For a video only the second media entry is shown; e.g. a list with a single entry
            // adds no media row, and one with three adds just the middle one.
            if (pic.getMediaList().size() > 1) {
                adapter.register(PicMedia.class, new VideoBinder());
                items.add(pic.getMediaList().get(1));
            }
        } else {
            adapter.register(PicMedia.class, new ImageBinder());
            items.addAll(pic.getMediaList());
        }
        // The Pic itself is the action row item, placed after all media.
        adapter.register(Pic.class, new ActionBinder());
        items.add(pic);
        if (pic.approved()) {// 浏览审核通过的照片
            // A touch-down outside etComment's rectangle hides the keyboard and clears focus,
            // which triggers the focus listener and brings back the action row; returning false
            // lets the list keep scrolling.
            recyclerView.setOnTouchListener((v, event) -> {
                if (getActivity() == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                int[] location = {0, 0};
                etComment.getLocationInWindow(location);
                // The bounds are etComment's window position plus its width and height; the
                // comparisons are strict, so a touch exactly on an edge counts as outside.
                int left = location[0],
                        top = location[1],
                        bottom = top + etComment.getHeight(),
                        right = left + etComment.getWidth();
                if (event.getX() > left
                        && event.getX() < right
                        && event.getY() > top
                        && event.getY() < bottom) {
                    // 触摸评论框，不隐藏软键盘
                } else { // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    }
                    etComment.clearFocus();
                }
                return false;
            });

            // Gaining focus swaps the action row for the send button and opens the keyboard only
            // if the comment authority check passes; losing focus always swaps them back.
            etComment.setOnFocusChangeListener((v, hasFocus) -> {
                if (getActivity() == null) {
                    return;
                }
                if (hasFocus) {
                    // 获取焦点时，检查发表评论权限
                    if (AuthorityUtil.checkAuthority("/take_pic/comment")) {
                        llActions.setVisibility(View.GONE);
                        btnComment.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.showSoftInput(v, 0);
                        }
                    }
                } else {
                    llActions.setVisibility(View.VISIBLE);
                    btnComment.setVisibility(View.GONE);
                }
            });

            // 初始化评论量
            initCommentState();
            // false shows the current like state without the shine animation.
            initLikeState(false);
            adapter.register(Integer.class, new EmptyCommentBinder());
            // The Integer placeholder shows the empty-comment row and sits last in items, which is
            // where loadComments removes it from when the first non-empty page arrives.
            items.add(1);// 先添加一个占位项，请求评论列表后再释放它
            adapter.register(LoadMoreBinder.LoadMore.class, new LoadMoreBinder(this));// 注册加载更多视图
            adapter.register(PicComment.class, new CommentBinder(this));// 注册评论
        } else {
            // 隐藏评论框
            llComment.setVisibility(View.GONE);
        }

        // The first page is requested only after the adapter is attached, because the response
        // handler sends insert and remove notifications to it.
        recyclerView.setAdapter(adapter);
        if (pic.approved()) {// 浏览审核通过的照片
            // 请求第一页评论
            loadComments();
        }
        // The send button is wired for every pic, but it only becomes visible when the comment box
        // gains focus.
        btnComment.setOnClickListener(this::comment);
    }

    private void initCommentState() {
        // Counts above 1000 are shown as "999+"; e.g. 1500 gives "999+" and 42 gives "42".
        tvCommentCount.setText(pic.getCommentCount() > 1000 ? "999+" : Integer.toString(pic.getCommentCount()));
    }

    /**
     * A liked pic shows the checked ShineButton, animated only when anim is true, and hides the
     * plain icon; an unliked pic shows only the plain icon.
     */
    private void initLikeState(boolean anim) {
        tvLikeCount.setText(pic.getLikeCount() > 1000 ? "999+" : Integer.toString(pic.getLikeCount()));
        if (pic.isLike()) {
            ivLike.setVisibility(View.GONE);
            sbLike.setVisibility(View.VISIBLE);
            sbLike.setChecked(true, anim);
        } else {
            ivLike.setVisibility(View.VISIBLE);
            sbLike.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.sbLike, R.id.tvLikeCount, R.id.ivLike})
    public void clickLike() {
        // tvLikeCount's enabled flag blocks overlapping requests: it is cleared before the request
        // and set again in onAfter, so taps in between are ignored.
        if (!tvLikeCount.isEnabled()) {
            return;
        }
        // 检查点赞权限
        if (!AuthorityUtil.checkAuthority("/take_pic/like")) {
            return;
        }
        tvLikeCount.setEnabled(false);
        // The state before the request decides which way the toggle goes, since the same endpoint
        // and parameters serve both like and unlike.
        final boolean isLike = pic.isLike();
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/pictureLike")
                .addParams("userId", String.valueOf(UserStateLiveData.get().getUserID()))
                .addParams("takeAPictureId", String.valueOf(pic.getTakeAPictureId()))
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        if (response.success()) {
                            // On success the like flag flips and the count moves by one; e.g.
                            // liked with 10 becomes unliked with 9, then the icons redraw with the
                            // animation.
                            pic.setIsLike(isLike ? 0 : 1);
                            pic.setLikeCount(pic.getLikeCount() + (isLike ? -1 : 1));
                            initLikeState(true);
                            // RESULT_OK lets the activity's caller know the pic changed.
                            getActivity().setResult(Activity.RESULT_OK);
                        } else {
                            ToastUtils.showToast(response.msg == null ? "请求失败" : response.msg);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        if (!isAdded()) {
                            return;
                        }
                        tvLikeCount.setEnabled(true);
                    }
                });
    }

    @OnClick({R.id.ivComment, R.id.tvCommentCount})
    public void clickComment() {
        // Focusing the box fires the focus listener, which runs the permission check and shows the
        // send button.
        etComment.requestFocus();
    }

    private void loadComments() {
        // recyclerView's enabled flag blocks overlapping page requests until onAfter sets it
        // again, so a reload asked for while a page is loading is dropped.
        if (!recyclerView.isEnabled()) {
            return;
        }
        recyclerView.setEnabled(false);
        //显示加载更多
        loadMore.loading = true;
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/pictureCommentList")
                .addParams("takeAPictureId", String.valueOf(pic.getTakeAPictureId()))
                .addParams("pageNum", String.valueOf(commentPage))
                .addParams("pageSize", String.valueOf(10))
                .build()
                .execute(new CommonResponseCallback<Result<List<PicComment>>>() {

                    @Override
                    public void onResponse(Result<List<PicComment>> response, int id) {
                        super.onResponse(response, id);
                        // 移除加载更多
                        if (items.remove(loadMore)) {
                            adapter.notifyItemRemoved(items.size());
                        }
                        // A failed or empty page changes nothing else: commentPage stays and
                        // hasMoreComment keeps its old value.
                        if (!response.success() || response.data.isEmpty()) {
                            return;
                        }
                        // No comments loaded yet means the last item is still the Integer
                        // placeholder, so it goes before the page is added.
                        if (comments.isEmpty()) {
                            int pos = items.size() - 1;
                            items.remove(pos);
                            adapter.notifyItemRemoved(pos);
                        } else if (commentPage == 1) {
                            final int size = comments.size();
                            items.removeAll(comments);
                            comments.clear();
                            adapter.notifyItemRangeRemoved(items.size(), size);
                        }
                        int pos = items.size();
                        items.addAll(response.data);
                        comments.addAll(response.data);
                        // A full page may have more after it; e.g. 10 comments append the marker
                        // and report 11 inserted rows, while 7 report 7 and paging stops.
                        hasMoreComment = response.data.size() >= 10;
                        if (hasMoreComment) {
                            items.add(loadMore);
                        }
                        adapter.notifyItemRangeInserted(pos, hasMoreComment ? response.data.size() + 1 : response.data.size());

                        commentPage++;
                        // The displayed count only grows to match what has been loaded; it is
                        // never lowered here.
                        if (pic.getCommentCount() < comments.size()) {
                            pic.setCommentCount(comments.size());
                            initCommentState();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("评论加载失败");
                    }

                    @Override
                    public void onAfter(int id) {
                        // loading is cleared in every case; the null check covers the callback
                        // arriving after the view binding has cleared recyclerView.
                        loadMore.loading = false;
                        if (recyclerView == null) {
                            return;
                        }
                        recyclerView.setEnabled(true);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Called by LoadMoreBinder when the marker row is reached; skipped when the last page was
        // short or a request is running.
        if (!hasMoreComment || loadMore.loading) {
            return;
        }
        loadComments();
    }

    /**
     * Sends the trimmed text as Base64 of its bytes in the platform default charset; blank input
     * only shows a toast.
     */
    public void comment(View view) {
        String comment = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("请输入评论…");
            return;
        }
        // 发送期间禁用按钮
        view.setEnabled(false);
        OkHttpUtils
                .postString()
                .url("https://api.example:5000/loveyc-web/app/pictureComment")
                .addParams("userId", String.valueOf(UserStateLiveData.get().getUserID()))
                .addParams("takeAPictureId", String.valueOf(pic.getTakeAPictureId()))
                .addParams("commentContent", Base64Utils.encode(comment.getBytes()))
                .build()
                .execute(new CommonResponseCallback<Result<PicComment>>() {
                    @Override
                    public void onResponse(Result<PicComment> response, int id) {
                        super.onResponse(response, id);
                        if (!isAdded() || getActivity() == null) {
                            return;
                        }
                        // Code 902 is checked before success and keeps the typed text so the user
                        // can edit it and resend.
                        if (response.code == 902) {
                            ToastUtils.showToast("你输入的内容包含敏感词，请编辑后重新发送。");
                            return;
                        }

                        if (response.success()) {
                            // On success the box is cleared, the action row is rebound, the
                            // comments reload from page 1 and the local count goes up by one.
                            etComment.setText("");
                            ToastUtils.showToast("发送成功");
                            adapter.notifyItemChanged(items.indexOf(pic));
                            // The returned comment is labelled with the observed user's name and
                            // avatar, falling back to "我" and no avatar.
                            response.data.setName(userInfo == null ? "我" : userInfo.name);
                            response.data.setUserAvatar(userInfo == null ? null : userInfo.userAvatar);
                            // Resetting the page makes loadComments take the branch that replaces
                            // all shown comments with the fresh first page.
                            commentPage = 1;
                            // 重新拉取评论
                            loadComments();
                            pic.setCommentCount(pic.getCommentCount() + 1);
                            initCommentState();
                            getActivity().setResult(Activity.RESULT_OK);
                        } else {
                            ToastUtils.showToast(response.msg == null ? "发送失败" : response.msg);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // The button is re-enabled whenever the fragment is not detached, even if
                        // the send failed.
                        if (isDetached()) {
                            return;
                        }
                        view.setEnabled(true);
                    }
                });
    }

    /**
     * Casts the host to PicDetailActivity to toggle its toolbar, and shows or hides the comment
     * bar to match.
     */
    private void switchTitleBar(boolean isShow) {
        ((PicDetailActivity) getActivity()).showToolBar(isShow);
        llComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The content row's layout root must itself be a TextView, since ContentHolder casts it
     * directly.
     */
    private static class ContentBinder extends ItemViewBinder<String, ContentBinder.ContentHolder> {

        @NonNull
        @Override
        protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ContentHolder(inflater.inflate(R.layout.item_pic_detail_content, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull String content) {
            holder.tvContent.setText(content);
        }

        static class ContentHolder extends RecyclerView.ViewHolder {
            private final TextView tvContent;

            ContentHolder(View itemView) {
                super(itemView);
                tvContent = (TextView) itemView;
            }
        }
    }

    /**
     * Not static because its click handler uses the fragment's activity to open VideoActivity with
     * the media URL; an empty URL makes the tap do nothing.
     */
    private class VideoBinder extends ItemViewBinder<PicMedia, VideoBinder.VideoHolder> {

        @NonNull
        @Override
        protected VideoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new VideoHolder(inflater.inflate(R.layout.item_pic_detail_video, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull VideoHolder holder, @NonNull final PicMedia media) {
            ImageView ivImage = holder.ivImage;
            // With both sizes positive, the minimum height is the minimum width times the
            // height-to-width ratio, so the row keeps the media's shape before Glide loads; e.g.
            // width 300 with ratio 2 gives 600.
            if (media.getMediaWidth() > 0 && media.getMediaHeight() > 0) {
                int newh = (int) (ivImage.getMinimumWidth() * (media.getMediaHeight() / media.getMediaWidth()));
                ivImage.setMinimumHeight(newh);
            }
            GlideUtils.getInstance().loadImage(ivImage.getContext(), ivImage, media.getMediaUrl());
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(media.getMediaUrl())) {
                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("videoUrl", media.getMediaUrl());
                        getActivity().startActivity(intent);
                    }
                }
            });
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            private final ImageView ivImage;

            private VideoHolder(View itemView) {
                super(itemView);
                ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            }
        }
    }

    /**
     * Sizes images the same way as the video row, but the layout root itself must be the ImageView
     * and taps do nothing.
     */
    private static class ImageBinder extends ItemViewBinder<PicMedia, ImageBinder.ImageHolder> {

        @NonNull
        @Override
        protected ImageHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ImageHolder(inflater.inflate(R.layout.item_pic_detail_image, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ImageHolder holder, @NonNull PicMedia media) {
            ImageView ivImage = holder.ivImage;
            if (media.getMediaWidth() > 0 && media.getMediaHeight() > 0) {
                int newh = (int) (ivImage.getMinimumWidth() * (media.getMediaHeight() / media.getMediaWidth()));
                ivImage.setMinimumHeight(newh);
            }
            GlideUtils.getInstance().loadImage(ivImage.getContext(), ivImage, media.getMediaUrl());
        }

        static class ImageHolder extends RecyclerView.ViewHolder {
            private final ImageView ivImage;

            private ImageHolder(View itemView) {
                super(itemView);
                ivImage = (ImageView) itemView;
            }
        }
    }

    static class ActionBinder extends ItemViewBinder<Pic, ActionBinder.ActionHolder> {

        @NonNull
        @Override
        protected ActionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ActionHolder(inflater.inflate(R.layout.item_pic_detail_actions, parent, false));
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onBindViewHolder(@NonNull ActionHolder holder, @NonNull Pic pic) {
            holder.pic = pic;
            // The date is written as year-month-day with a trailing space; tvState is made visible
            // with the approval text only for a pic that is not approved.
            holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd ").format(pic.getCreateTime()));
            if (!pic.approved()) {
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(pic.approveStateText());
            }
        }

        static class ActionHolder extends RecyclerView.ViewHolder {

            /**
             * The last pic bound to this holder.
             */
            Pic pic;
            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvState)
            TextView tvState;

            private ActionHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    static class CommentBinder extends ItemViewBinder<PicComment, CommentBinder.CommentHolder> {
        /**
         * Passed to GlideUtils.loadHead when an avatar URL is present; an empty URL shows the
         * default avatar.
         */
        private Fragment fragment;

        private CommentBinder(Fragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        protected CommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new CommentHolder(inflater.inflate(R.layout.item_pic_detail_comment, parent, false));
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void onBindViewHolder(@NonNull CommentHolder holder, @NonNull PicComment comment) {
            // 头像
            if (TextUtils.isEmpty(comment.getUserAvatar())) {
                holder.ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            } else {
                GlideUtils.getInstance().loadHead(fragment, holder.ivAvatar, comment.getUserAvatar());
            }
            // 昵称
            holder.tvUserName.setText(TextUtils.isEmpty(comment.getName()) ? "用户" + comment.getUserId() : comment.getName());
            // 评论内容
            holder.tvComment.setText(CommonUtils.decodeSpecialByte(comment.getCommentContent()));
            // 评论时间：当天只显示时刻，否则只显示日期
            String commentTime = comment.getCommentTime();
            // The time is split at the space: for today only the part after it is shown, otherwise
            // the part before it; an empty value or one without a space shows nothing.
            String shownTime = "";
            if (!TextUtils.isEmpty(commentTime) && commentTime != null) {
                if (commentTime.contains(" ")) {
                    String[] parts = commentTime.split(" ");
                    if (CommonUtils.isToday(commentTime)) {
                        shownTime = parts[1];
                    } else {
                        shownTime = parts[0];
                    }
                }
            }
            holder.tvCommentDate.setText(shownTime);
        }

        static class CommentHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvCommentDate)
            TextView tvCommentDate;
            @BindView(R.id.ivAvatar)
            ImageView ivAvatar;
            @BindView(R.id.tvUserName)
            TextView tvUserName;
            @BindView(R.id.tvComment)
            TextView tvComment;

            private CommentHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows the placeholder row for the Integer item until the first comments arrive; there is
     * nothing to bind.
     */
    private static class EmptyCommentBinder extends ItemViewBinder<Integer, EmptyCommentBinder.EmptyCommentHolder> {

        @NonNull
        @Override
        protected EmptyCommentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new EmptyCommentHolder(inflater.inflate(R.layout.item_pic_detail_empty_comment, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull EmptyCommentHolder holder, @NonNull Integer i) {
        }

        static class EmptyCommentHolder extends RecyclerView.ViewHolder {
            EmptyCommentHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Inflates a divider row for Double items; the value itself is not read.
     */
    private static class DividerBinder extends ItemViewBinder<Double, DividerBinder.DividerHolder> {

        @NonNull
        @Override
        protected DividerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new DividerHolder(inflater.inflate(R.layout.item_pic_detail_divider, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull DividerHolder holder, @NonNull Double height) {
        }

        static class DividerHolder extends RecyclerView.ViewHolder {

            DividerHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
