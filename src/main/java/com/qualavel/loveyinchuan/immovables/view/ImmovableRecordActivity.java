/*
 * Shows the signed-in user's property-record query history as a list. initView records a
 * function-access statistic, wires a tap-to-retry handler on the state view, attaches the adapter
 * to the shared list and starts the first load. loadData posts the user id, and its callback
 * switches the state view between error, empty and content. On content it refills the list in
 * place, so the adapter, which holds the same list instance, only has to be told to redraw.
 */
package com.qualavel.loveyinchuan.immovables.view;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.immovables.adapter.ImmovableRecordAdapter;
import com.qualavel.loveyinchuan.immovables.model.QueryRecord;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Route(extras = 2, path = "/imm/record")
public class ImmovableRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The same instance is handed to the adapter, so it must be changed in place with clear and
     * addAll rather than reassigned, or the adapter would keep drawing the old list.
     */
    private List<QueryRecord> list = new ArrayList<>();
    private ImmovableRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immovable_record;
    }

    @Override
    protected void initView() {
        setTitle("不动产查档记录", true);

        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("不动产查档记录"));

        // Retry handler: taps are ignored while a load runs. Once content is shown the handler
        // removes itself, so taps on the list area no longer reload. In the error or empty state a
        // tap shows loading and requests again.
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

        adapter = new ImmovableRecordAdapter(this, list);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        OkHttpUtils
                .postString()
                .url("https://server.example:5000/loveyc-web/app/checkingHistoryList")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<List<QueryRecord>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<QueryRecord>> response, int id) {
                        super.onResponse(response, id);

                        // A reply the server marks as failed is shown the same way as a network
                        // error, so the tap-to-retry path covers both.
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }

                        if (response.data.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        // Old rows are replaced, not appended, so repeated retries never duplicate
                        // entries.
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        list.clear();
                        list.addAll(response.data);

                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
