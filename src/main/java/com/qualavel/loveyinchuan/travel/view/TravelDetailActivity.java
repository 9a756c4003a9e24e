/*
 * Shows one scenic spot's details and a paged list of its comments, and lets the user post a
 * comment. initView injects spotID from the intent, then starts two requests: the detail request
 * and the first comment page. The swipe refresh resets paging and repeats both requests. The
 * comment list is driven by shared state: page counts loaded pages, list holds every loaded
 * comment, hasMore and loadingMore gate the scroll-triggered next-page load, and refreshCount
 * keeps the refresh spinner running until both requests finish. A successful post resets page to 0
 * and reloads, which replaces the list with the first page.
 */
package com.qualavel.loveyinchuan.travel.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.authority.AuthorityUtil;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.travel.adapter.TravelCommentAdapter;
import com.qualavel.loveyinchuan.travel.model.RideGuideInfo;
import com.qualavel.loveyinchuan.travel.model.TravelCommentInfo;
import com.qualavel.loveyinchuan.travel.model.TravelDetailInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/travel/detail")
public class TravelDetailActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_opening_hours)
    TextView tvOpeningHours;
    @BindView(R.id.tv_to_guide)
    TextView tvToGuide;
    @BindView(R.id.lv_comment)
    NestListView lvComment;
    @BindView(R.id.msv)
    MultiStateView msv;

    /**
     * Filled from the launch intent's "spotID" extra by the inject call in initView; it stays 0
     * when the extra is absent, and it is sent as the spot id in all three requests.
     */
    @Autowired
    int spotID;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Number of request completions to skip before the refresh spinner is stopped. It starts at 1
     * with two requests in flight, so the first completion drops it to 0 and the second turns the
     * spinner off.
     */
    private int refreshCount = 1;
    private TravelCommentAdapter adapter;
    /**
     * Pages loaded so far. The next request asks for pageNum page + 1, and 0 marks a fresh load
     * that replaces the list.
     */
    private int page = 0;
    private List<TravelCommentInfo> list = new ArrayList<>();
    /**
     * True when the last page came back full (10 items), which lets the scroll listener fetch
     * another page.
     */
    private boolean hasMore;
    /**
     * Set while a scroll-triggered page load runs and cleared in that request's onAfter, so
     * repeated scroll events start only one load.
     */
    private boolean loadingMore;

    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.llActions)
    LinearLayout llActions;
    @BindView(R.id.btnComment)
    Button btnComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_detail;
    }

    @Override
    protected void initView() {
        // Must run before the loads below, since both read spotID for their request parameters.
        ARouter.getInstance().inject(this);

        adapter = new TravelCommentAdapter(this);
        lvComment.setAdapter(adapter);

        loadDetailData();
        loadCommentList();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Reset to 1 so the spinner waits for both reloads below; page 0 makes the comment
            // response replace the current list.
            refreshCount = 1;
            hasMore = false;
            page = 0;
            loadDetailData();
            loadCommentList();
        });

        msv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state view doubles as a retry button: clicks during loading are ignored, and
                // once content is shown the listener removes itself, so only the error or empty
                // state triggers a reload.
                if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING)
                    return;
                if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                    msv.setOnClickListener(null);
                    return;
                }
                msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadCommentList();
            }
        });
        initLoadMoreListener();

        // While the input has focus, the action row is swapped for the send button and the soft
        // keyboard is requested; losing focus swaps them back.
        etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llActions.setVisibility(View.GONE);
                btnComment.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (imm.isActive())
                        imm.showSoftInput(v, 0);
                }
            } else {
                llActions.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called as requests finish. The first call after a refresh only uses up refreshCount, and
     * later calls stop the spinner if it is still running.
     */
    private void setRefreshStatus() {
        if (refreshCount > 0)
            refreshCount--;
        else if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    private void initLoadMoreListener() {
        lvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollType) {
                if (hasMore && scrollType == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page when the last row is visible, more pages exist and no
                // page load is already running.
                int lastVI = lvComment.getLastVisiblePosition();
                // With no rows shown, the last visible position and totalItemCount - 1 can both be
                // -1, so this check keeps an empty list from counting as scrolled to the end.
                if (visibleItemCount > 0) {
                    if (hasMore && !loadingMore && lastVI == totalItemCount - 1) {
                        loadingMore = true;
                        loadCommentList();
                    }
                }
            }
        });
    }

    /**
     * Fetches the spot's details and fills the header views. A failed call only updates the
     * refresh status and leaves the views as they were.
     */
    private void loadDetailData() {
        Map<String, Object> params = new HashMap<>();
        params.put("spotID", spotID);
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/getScenicSpotById")
                .content(params).build().execute(new ResponseCallback<Result<TravelDetailInfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                setRefreshStatus();
            }

            @Override
            public void onResponse(Result<TravelDetailInfo> response, int id) {
                setRefreshStatus();
                if (response.success() && response.data != null) {
                    List<RideGuideInfo> rideGuideInfos = response.data.getRideGuideList();
                    StringBuilder builder = new StringBuilder();
                    // A null route list shows a fixed placeholder. Otherwise each entry adds its
                    // route, then its style, then two spaces, so routes A and B with styles x and
                    // y give "Ax  By  ".
                    if (rideGuideInfos == null) {
                        builder.append("暂无乘车路线！");
                    } else {
                        for (RideGuideInfo info : rideGuideInfos) {
                            builder.append(info.getRoute());
                            builder.append(info.getStyle());
                            builder.append("  ");
                        }
                    }
                    tvName.setText(response.data.getSpotName());
                    tvIntro.setText(response.data.getIntroduction());
                    tvSite.setText(response.data.getAddress());
                    tvToGuide.setText(builder.toString());
                    tvOpeningHours.setText(response.data.getBusinessHours());
                    GlideUtils.getInstance().loadImage(TravelDetailActivity.this, ivCover, response.data.getFirstPicture());
                    // Counts above 1000 show as "999+", so 1200 gives "999+" and 37 gives "37".
                    tvCommentCount.setText(response.data.getCommentNum() > 1000 ? "999+" : Integer.toString(response.data.getCommentNum()));
                }
            }
        });
    }

    /**
     * Requests page page + 1 with 10 items per page. The same method serves the first load,
     * refresh, retry, scroll paging and the reload after posting.
     */
    private void loadCommentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("spotID", spotID);
        params.put("pageNum", page + 1);
        params.put("pageSize", 10);
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/getScenicSpotCommentList")
                .content(params).build().execute(new ResponseCallback<Result<List<TravelCommentInfo>>>() {
            @Override
            public void onBefore(Request request, int id) {
                // The loading view is shown only for an empty list, so paging and refresh keep
                // existing comments on screen.
                if (list.isEmpty()) {
                    msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after success and failure alike, so loadingMore is cleared here to
                // let the next page load start.
                setRefreshStatus();
                loadingMore = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                setRefreshStatus();
                msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onResponse(Result<List<TravelCommentInfo>> response, int id) {
                // Unbinding nulls the bound views, so a response that arrives after that is
                // dropped here.
                if (msv == null) return;
                if (response.success()) {//成功
                    if (response.data.isEmpty()) {//数据为空
                        // An empty later page keeps the current list and state; only an empty
                        // first page shows the empty view. hasMore is cleared on this path.
                        hasMore = false;
                        if (page > 0) return;
                        msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        return;
                    }
                    msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // A full page means more may follow. If 10 items arrive, hasMore is set and
                    // page goes from 0 to 1, so the next request asks for pageNum 2. If 7 items
                    // arrive, hasMore is cleared and scrolling loads no more pages.
                    hasMore = response.data.size() >= 10;
                    // Page 0 with comments already in the list is a refresh or the reload after
                    // posting, so the old list is replaced; otherwise the new items are appended.
                    if (page == 0 && !list.isEmpty()) {//刷新数据
                        list.clear();
                        list.addAll(response.data);
                        adapter.setList(list);
                    } else {//加载下一页数据+第一页数据
                        list.addAll(response.data);
                        adapter.setList(list);
                    }
                    page++;
                } else {//失败
                    // When comments are already shown, the failure is only toasted, with a fixed
                    // message if the server sent none. With nothing loaded, the error view is
                    // shown so the user can tap to retry.
                    if (page > 0 || !list.isEmpty()) {
                        ToastUtils.showToast(msv.getContext(), TextUtils.isEmpty(response.msg) ? "服务异常" : response.msg);
                    } else msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.tvCommentCount, R.id.ivComment})
    public void clickComment() {
        etComment.requestFocus();
    }

    @OnClick(R.id.btnComment)
    public void comment(View view) {
        // Posting needs the "/travel/comment" authority check to pass and non-blank input; the
        // text is trimmed both here and when it is sent.
        if (AuthorityUtil.checkAuthority("/travel/comment")) {
            if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            commitData(view);
        }

    }

    private void commitData(View view) {
        // The button stays disabled until onAfter re-enables it, so a second post cannot be sent
        // while one is in flight.
        view.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("spotID", spotID);
        params.put("userID", CommonUtils.getUserId());
        params.put("content", etComment.getText().toString().trim());
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/insertScenicSpotComment")
                .content(params).build().execute(new ResponseCallback<BaseInfo>() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                view.setEnabled(true);
            }

            @Override
            public void onResponse(BaseInfo response, int id) {
                // Success needs both the success flag and code 0. The input is then cleared, and
                // page is reset to 0 so the reload replaces the list with a fresh first page.
                if (response.isSuccess() && response.getCode() == 0) {
                    etComment.setText("");
                    page = 0;
                    loadCommentList();
                    ToastUtils.showToast("评论成功");
                } else ToastUtils.showToast(response.getMsg() == null ? "评论失败" : response.getMsg());
            }
        });
    }

    @OnClick(R.id.iv_cover)
    void intoPicture() {
        // Opens the picture list for this spot.
        Navigator.instance().intoPicList(spotID);
    }
}
