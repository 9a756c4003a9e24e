/*
 * Shows the first page of one news type in a list, next to a search box and five quick-search
 * labels. loadData always requests pageNo 1 without paging, and pull-to-refresh and tap-to-retry
 * both simply repeat it. Tapping a row opens its target URL in the in-app browser. The search
 * button or any label opens the search screen with the chosen text.
 */
package com.qualavel.loveyinchuan.ycgov.discover.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseFragment;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.widget.list.NestListView;
import com.qualavel.loveyinchuan.ycgov.discover.adapter.ContentAdapter;
import com.qualavel.loveyinchuan.ycgov.discover.model.NewsInfo;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText           etSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    NestListView       listView;
    @BindView(R.id.msv)
    MultiStateView     multiStateView;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;

    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_label4)
    TextView tvLabel4;
    @BindView(R.id.tv_label5)
    TextView tvLabel5;

    private ContentAdapter adapter;

    /**
     * Each successful response replaces this list outright and hands it to the adapter through
     * setList; the item click lambda indexes whichever list is current.
     */
    private List<NewsInfo.NewsConsultListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {
        // Same tap-to-retry rule as the article list: ignored while loading, removes itself once
        // content shows, otherwise reloads from the error or empty view.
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
        // A refresh reruns the same single-page request; onAfter stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        adapter = new ContentAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> Navigator.instance().intoBrowser("新闻详情", list.get(position).getTargetUrl()));
        loadData();
    }

    private void loadData() {
        OkHttpUtils.get().url("http://citizen-hall.example/YCCitizensHall-web/app/getNewsList?")
                   .addParams("type", String.valueOf(4))
                   .addParams("pageNo", String.valueOf(1))
                   .build()
                   .execute(new ResponseCallback<Result<NewsInfo>>() {

                       @Override
                       public void onBefore(Request request, int id) {
                           // The loading view shows only while nothing is listed, e.g. on the
                           // first load or after an earlier error or empty result left the list
                           // empty.
                           if (list.isEmpty()) {
                               multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                           }
                       }

                       @Override
                       public void onAfter(int id) {
                           super.onAfter(id);
                           // The null checks here and in onError and onResponse keep the callback
                           // from touching bound view fields that are null when it runs.
                           if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                               swipeRefreshLayout.setRefreshing(false);
                           }
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           super.onError(call, e, id);
                           if (multiStateView == null) {
                               return;
                           }
                           multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                       }

                       @Override
                       public void onResponse(Result<NewsInfo> response, int id) {
                           if (multiStateView == null) {
                               return;
                           }
                           // Unlike the paged article list, any failure switches to the error
                           // view, even when rows were already shown.
                           if (!response.success()) {
                               multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                               return;
                           }
                           // An empty result also switches to the empty view, while the old list
                           // is kept in the adapter.
                           if (response.data.getNewsConsultList().isEmpty()) {
                               multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                               return;
                           }
                           multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                           list = response.data.getNewsConsultList();
                           adapter.setList(list);
                       }
                   });
    }

    /**
     * Holds the last chosen search text; every bound click id sets it before navigating, and an
     * empty search returns early without navigating.
     */
    private String itemName;

    @OnClick({ R.id.iv_search, R.id.tv_label1, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4, R.id.tv_label5 })
    void intoContent(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Input that is blank or only whitespace shows a prompt toast and does not
                // navigate.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                itemName = etSearch.getText().toString().trim();
                break;
            // Each label passes its own trimmed display text as the search term.
            case R.id.tv_label1:
                itemName = tvLabel1.getText().toString().trim();
                break;
            case R.id.tv_label2:
                itemName = tvLabel2.getText().toString().trim();
                break;
            case R.id.tv_label3:
                itemName = tvLabel3.getText().toString().trim();
                break;
            case R.id.tv_label4:
                itemName = tvLabel4.getText().toString().trim();
                break;
            case R.id.tv_label5:
                itemName = tvLabel5.getText().toString().trim();
                break;
        }
        Navigator.instance().intoSearchContent(itemName);
    }
}
