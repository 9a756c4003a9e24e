/*
 * Shows the user's vehicles and lets them add a vehicle (at most five), edit one, delete one, mark
 * one as the common vehicle, or, in pick mode, return a plate number to the caller. initView
 * registers the listeners and calls loadData. loadData posts the user id, switches the
 * MultiStateView between loading, error, empty and content, and passes the returned list to
 * CarMessageAdapter. The list field is shared by the response handler and every click handler, so
 * positions always refer to the last successful load. Setting the common vehicle, deleting, and
 * returning from a child screen with request code 1 each trigger another loadData.
 */
package com.qualavel.loveyinchuan.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.my.adapter.CarMessageAdapter;
import com.qualavel.loveyinchuan.my.listener.CarListListener;
import com.qualavel.loveyinchuan.my.model.QueryCarInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.widget.list.NestListView;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

@Route(path = "/my/car", extras = 1)
public class MyCarActivity extends BaseActivity {
    /**
     * Holds the cars from the last successful load and is replaced rather than mutated. It starts
     * empty so the loading and error checks and the five-car limit work before any response
     * arrives.
     */
    List<QueryCarInfo> list = new ArrayList<>();

    /**
     * Filled from the "jumpCode" extra; a value of 1 turns item clicks into "pick a plate and
     * return", and any other value makes item clicks do nothing.
     */
    @Autowired
    int jumpCode;

    @BindView(R.id.listView)
    NestListView listView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;


    private CarMessageAdapter mAdapter;

    /**
     * Retry handler for taps on the state view. It ignores taps while loading so requests are not
     * duplicated, and it detaches itself once content is shown. From the error or empty state it
     * switches to loading and reloads.
     */
    private View.OnClickListener msvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                return;
            }
            if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                multiStateView.setOnClickListener(null);
                return;
            }

            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadData();
        }
    };

    /**
     * Allows adding only while fewer than five cars are loaded: with 4 cars it opens
     * CarMessageActivity titled "添加车辆", and with 5 it only shows a toast.
     */
    private View.OnClickListener RightListener = v -> {
        if (list.size() < 5) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "添加车辆");
            CarMessageActivity.startActivity(MyCarActivity.this, bundle);
        } else {
            ToastUtils.showToast("最多添加5辆车哦！");
        }
    };
    private CarListListener listener = new CarListListener() {
        @Override
        public void onItemClick(int position) {
            // In pick mode, returns the tapped car's plate number under "plateNumber" with
            // RESULT_OK, then closes this screen.
            if (jumpCode == 1) {
                String plateNumber = list.get(position).getPlateNumber();
                Intent intent = new Intent();
                intent.putExtra("plateNumber", plateNumber);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }

        @Override
        public void onDeleteClick(int position) {
            // DeleteCar runs only from the positive button; cancelling does nothing.
            new AlertDialog.Builder(MyCarActivity.this).setTitle("确定删除车辆信息吗？").
                    setPositiveButton("确定", (dialog, which) -> {
                        DeleteCar(position);
                    }).setNegativeButton("取消", null).show();

        }

        @Override
        public void onEditClick(int position) {
            // Passes the tapped QueryCarInfo as "info" so the edit screen can start from the
            // current values.
            QueryCarInfo carInfo = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", "车辆信息");
            bundle.putSerializable("info", carInfo);
            CarMessageActivity.startActivity(MyCarActivity.this, bundle);
        }
    };

    @Override
    protected void initView() {
        // Must run before any click handler reads jumpCode.
        ARouter.getInstance().inject(this);
        setTitle("我的车辆", true);
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("我的车辆"));
        setRightView("添加", RightListener);
        loadData();
        multiStateView.setOnClickListener(msvListener);
        mAdapter = new CarMessageAdapter(this, listener);
        listView.setAdapter(mAdapter);
        // Tapping the state control of a car that is not already checked sends commonVehicle;
        // tapping the checked car is ignored.
        mAdapter.setOnCarStateListener(position -> {
            if (!list.get(position).ischeck()) {
                commonVehicle(list.get(position));
            }
        });
    }

    /**
     * Posts userId and vehicleId while a blocking dialog is shown, and dismisses the dialog on
     * both the error and the response paths. On success it reloads so the checked state matches
     * the server.
     */
    private void commonVehicle(QueryCarInfo queryCarInfo) {
        int vehicleId = queryCarInfo.getVehicleId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtils.getUserId());
        params.put("vehicleId", vehicleId);
        showDialog(this);
        OkHttpUtils.postString().url("https://api.service.example:5000/loveyc-web/app/setCommonVehicle")
                .content(params).build().execute(new CommonResponseCallback<Result>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissDialog();
            }

            @Override
            public void onResponse(Result result, int id) {
                super.onResponse(result, id);
                dismissDialog();
                if (result.success()) {
                    loadData();
                    ToastUtils.showToast("设置成功");
                } else {
                    ToastUtils.showToast(result.msg);
                }

            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonUtils.getUserId() + "");
        OkHttpUtils.postString().url("https://api.service.example:5000/loveyc-web/app/queryUserVehicle")
                .content(params).build().execute(new CommonResponseCallback<Result<List<QueryCarInfo>>>() {

            @Override
            public void onBefore(Request request, int id) {
                // The full-screen loading state appears only when nothing is shown yet, so a
                // reload after an edit keeps the current list visible.
                if (list.isEmpty()) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onResponse(Result<List<QueryCarInfo>> result, int id) {
                super.onResponse(result, id);
                if (result.success()) {
                    if (result.data.isEmpty()) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // The adapter receives the same list reference that the click handlers
                        // index into.
                        list = result.data;
                        mAdapter.setList(list);
                    }
                } else {
                    // On a server-side failure, existing content stays on screen, and the error
                    // state is shown only when nothing has loaded yet.
                    if (list.isEmpty()) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    /**
     * Position of the pending deletion, stored here because DeleteCarCallBack receives no position
     * and needs it to remove the row.
     */
    private int modifyPosition;

    final void DeleteCar(int position) {
        modifyPosition = position;
        QueryCarInfo queryCarInfo = list.get(position);
        HashMap<String, Object> params = new HashMap<>();
        // vehicleId is sent as a string, unlike commonVehicle, which sends it as an int.
        params.put("vehicleId", String.valueOf(queryCarInfo.getVehicleId()));
        showDialog(this);
        OkHttpUtils.postString().url("https://api.service.example:5000/loveyc-web/app/deleteVehicle?")
                .content(params).build().execute(new DeleteCarCallBack());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when a child screen started with request code 1 reports RESULT_OK, so added or
        // edited cars appear.
        if (requestCode ==1 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Dismisses the progress dialog on both outcomes. On success it removes the row at
     * modifyPosition at once and then reloads to resync with the server.
     */
    class DeleteCarCallBack extends CommonResponseCallback<Result> {
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            dismissDialog();
        }

        @Override
        public void onResponse(Result result, int id) {
            dismissDialog();
            super.onResponse(result, id);
            if (result.success()) {
                mAdapter.remove(modifyPosition);
                loadData();
                ToastUtils.showToast("删除成功");
            } else
                ToastUtils.showToast("删除失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car;
    }
}
