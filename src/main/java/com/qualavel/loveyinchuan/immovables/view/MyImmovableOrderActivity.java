/*
 * Lists the user's property-business appointments and lets each one be cancelled. initView records
 * a statistic, sets up tap-to-retry on the state view and loads the list. loadData posts the user
 * id, shows error, empty or content, and sorts the rows before redrawing. The adapter reports a
 * cancel tap through listener, which asks for confirmation before calling cancel. cancel posts the
 * appointment id behind a loading dialog and closes the screen on success.
 */
package com.qualavel.loveyinchuan.immovables.view;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.immovables.adapter.MyImmovableOrderAdapter;
import com.qualavel.loveyinchuan.immovables.model.AppointmentRecord;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(extras = 2, path = "/immovable/my_order")
public class MyImmovableOrderActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Shared with the adapter, so loadData must refill this instance rather than replace it.
     */
    private List<AppointmentRecord> list = new ArrayList<>();
    private MyImmovableOrderAdapter adapter;
    /**
     * Handed to the adapter in initView; the field initializer guarantees it exists by then. The
     * negative button has no action, so cancel runs only after the user explicitly confirms.
     */
    private MyImmovableOrderAdapter.OnCancelClickListener listener = new MyImmovableOrderAdapter.OnCancelClickListener() {
        @Override
        public void onCancel(final String activeId) {
            new AlertDialog.Builder(MyImmovableOrderActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("是否确定取消预约？")
                    .setPositiveButton("确定", (dialog, which) -> {
                            MyImmovableOrderActivity.this.cancel(activeId);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_immovable_order;
    }

    @Override
    protected void initView() {
        setTitle("已预约业务", true);

        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("已预约业务"));

        // Same retry rules as the record screen: ignore taps while loading, detach once content is
        // shown, and otherwise reload.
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

        adapter = new MyImmovableOrderAdapter(this, list, listener);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    /**
     * Posts only the appointment id; no user id is sent with it.
     */
    final void cancel(final String activeId) {
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/deleteAppointment")
                .addParams("activeId", activeId)
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // showLoading here pairs with dismissDialog in onAfter, so the dialog
                        // opened for this request is closed by the same callback.
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);
                        // On failure the server's message is shown and the screen stays open so
                        // the user can try again.
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        ToastUtils.showToast("取消预约成功");

                        // On success the screen closes instead of reloading the list, so the
                        // cancelled row is not removed here.
                        MyImmovableOrderActivity.this.finish();
                    }
                });
    }

    private void loadData() {
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/getAppointmentList")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<List<AppointmentRecord>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onResponse(Result<List<AppointmentRecord>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            return;
                        }
                        if (response.data.isEmpty()) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            return;
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                        list.clear();
                        list.addAll(response.data);
                        // The order comes from AppointmentRecord's own compareTo. It is applied
                        // after the copy, so the adapter sees the sorted rows.
                        Collections.sort(list);

                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
