/*
 * Shows the top-ten points ranking, with the current user's level and points in a list header.
 * initView inflates that header, which holds the title, back button and score texts, and sets up
 * pull-to-refresh and the retry tap on msv before the first load. loadData requests the ranking
 * for the current user id. Its callback switches msv between the loading, empty, error and content
 * states, stops the refresh spinner once the request finishes, and on success hands the new list
 * to the adapter.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.annotation.SuppressLint;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.adapter.PointsAdapter;
import com.qualavel.loveyinchuan.my.model.PointsInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/ranking")
public class RankingListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These live in the header inflated in initView, not in the bound layout, so they are looked
     * up by hand. Their text is replaced only when a load returns a non-empty ranking.
     */
    private TextView tvIntegral, tvGrade;

    private PointsAdapter adapter;
    /**
     * Starts empty so the first load shows the full-screen loading state. After each non-empty
     * response it is replaced by the server's list.
     */
    private List<PointsInfo.TopTenListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initStatusBar() {
        translucentStatusBar();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        View header = View.inflate(this, R.layout.head_ranking_list, null);
        tvIntegral = header.findViewById(R.id.tv_integral);
        tvGrade = header.findViewById(R.id.tv_grade);
        TextView tvTitle = header.findViewById(R.id.tv_title);
        ImageView ivBack = header.findViewById(R.id.iv_back);
        tvTitle.setText("排行榜");
        ivBack.setOnClickListener(view -> onBackPressed());
        msv.setOnClickListener(msvListener);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        // The header is added before setAdapter, which older platform versions require of a
        // ListView.
        listView.addHeaderView(header);
        adapter = new PointsAdapter(this);
        listView.setAdapter(adapter);
        loadData();
    }

    /**
     * Retry handler for tapping msv. Taps are ignored while loading. Once content is showing, the
     * listener removes itself, so later taps do nothing. From the error or empty state, a tap
     * shows loading and reloads.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (msv.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;
            if (msv.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                msv.setOnClickListener(null);
                return;
            }
            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };

    private void loadData() {
        OkHttpUtils.postString().url("https://backend.example:5000/loveyc-web/app/getTopTenOfUserPoints")
                .addParams("userID", "" + CommonUtils.getUserId()).build().execute(new ResponseCallback<Result<PointsInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                // The full-screen loading state appears only when no rows are shown yet. A
                // pull-to-refresh over existing rows keeps them visible and relies on the swipe
                // spinner instead.
                if (list.isEmpty()) {
                    msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Clears the pull-to-refresh spinner once the request finishes, so it does not
                // keep spinning after a reload.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast("请求失败 Error==" + e.getMessage());
                msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Result<PointsInfo> result, int id) {
                if (result.success()) {
                    // A null data object or an empty top-ten list both show the empty state. In
                    // that case the header texts and the adapter keep whatever the previous load
                    // set.
                    if (result.data == null || result.data.getTopTenList().isEmpty()) {
                        msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        tvGrade.setText("等级：" + result.data.getUserLevel());
                        tvIntegral.setText("目前积分：" + result.data.getPoint());
                        // The field is replaced rather than filled, so the next onBefore finds it
                        // non-empty and skips the full-screen loading state.
                        list = result.data.getTopTenList();
                        adapter.setList(list);
                    }
                } else {
                    // When the server reports failure, its own message is shown, and the error
                    // state lets the user tap msv to retry.
                    ToastUtils.showToast(result.msg);
                    msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }
        });
    }

}
