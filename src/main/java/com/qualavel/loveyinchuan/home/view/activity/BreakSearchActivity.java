/*
 * Shows a company credit search screen made of a text field, a result list and a multi-state
 * container for loading, empty, error and content views. The first display, every non-empty edit
 * of the search text, and a tap on the container in its error or empty state each call loadData.
 * loadData sends the trimmed text to the credit endpoint. The response callback switches the
 * container's state and, on success with rows, replaces the contents of the list the adapter reads
 * before notifying it.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.adapter.BreakSearchAdapter;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Registered under this path so ARouter can open the screen; breakInfo is filled by the generated
 * injector from the intent extra of the same name.
 */
@Route(path = "/home/break/search")
public class BreakSearchActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @Autowired
    BreakSearchInfo breakInfo;

    /**
     * The adapter holds this same list object, so results are changed in place here rather than
     * swapped for a new list.
     */
    private List<BreakSearchInfo> list = new ArrayList<>();
    private BreakSearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_search;
    }

    @Override
    protected void initView() {
        setTitle("信用查询", true);
        // Counts a visit to this feature under the key derived from its title.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("信用查询"));

        multiStateView.setOnClickListener(msvListener);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each change that leaves text in the field, so typing a name sends one
                // request per keystroke; clearing the field sends none and keeps the last results.
                if(!TextUtils.isEmpty(s)){
                    loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new BreakSearchAdapter(this, list);
        recycler.setAdapter(adapter);

        // The first request runs with whatever the field holds at this point, which may be empty.
        loadData();
    }

    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps during loading are ignored so a request is not doubled.
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }

            // In the content state the listener removes itself, so later taps on the results do
            // nothing here.
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }

            // Any other state, such as error or empty, is treated as a retry.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };

    /**
     * 加载 数据
     */
    private void loadData() {
        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/credit")
                .addParams("key", "qyInfo")
                .addParams("qyname", etSearch.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<List<BreakSearchInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The full-screen loading state shows only when nothing is listed yet;
                        // later searches keep the old results visible until the response arrives.
                        if (list.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Closes any progress dialog once the call ends, whether it succeeded or
                        // failed.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dismissDialog();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<BreakSearchInfo>> result, int id) {
                        super.onResponse(result, id);
                        if (result.success()) {
                            // An empty result shows the empty state but leaves the list untouched,
                            // so the old rows stay in the adapter behind it.
                            if (result.data.isEmpty()) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                return;
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            // Clearing then adding replaces the previous search's rows; the full
                            // notify is used because the row count may change.
                            list.clear();
                            list.addAll(result.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A response the server marks as unsuccessful shows the same error
                            // state as a network failure, and a tap then retries.
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
