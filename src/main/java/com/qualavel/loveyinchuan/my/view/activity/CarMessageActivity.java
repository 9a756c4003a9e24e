package com.qualavel.loveyinchuan.my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.my.model.QueryCarInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 添加/修改车辆：类型、品牌、颜色由三个选择页返回（请求码 1、2、3），车牌由省份简称加号码组成；
 * 带 "info" 时修改该车（updateVehicle），否则添加（addVehicle）。保存成功后以 RESULT_OK 返回我的车辆。
 */
public class CarMessageActivity extends BaseActivity {

    private static final String[] PROVINCES = {"宁", "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "琼"};

    TextView tvType;
    TextView tvBrand;
    TextView tvColor;
    EditText etNumber;
    EditText etEngine;
    TextView tvProvincialName;

    /** 修改时的原车辆，添加时为 null */
    private QueryCarInfo info;

    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, CarMessageActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_message;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        String title = bundle != null ? bundle.getString("title", "添加车辆") : "添加车辆";
        info = bundle != null ? (QueryCarInfo) bundle.getSerializable("info") : null;
        setTitle(title, true);
        setRightView("保存", v -> save());
        if (info != null) {
            String plate = info.getPlateNumber() == null ? "" : info.getPlateNumber();
            if (plate.length() > 1) {
                tvProvincialName.setText(plate.substring(0, 1));
                etNumber.setText(plate.substring(1));
            }
            tvType.setText(info.getVehicleType());
            tvBrand.setText(info.getVehicleBrand());
            tvColor.setText(info.getVehicleColour());
            etEngine.setText(info.getEngineNumber());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                SetCarTypeActivity.startActivity(this);
                break;
            case R.id.tv_brand:
                SetCarBrandActivity.startActivity(this);
                break;
            case R.id.tv_color:
                SetCarColorActivity.startActivity(this);
                break;
        }
    }

    public void numberSelect() {
        new AlertDialog.Builder(this).setItems(PROVINCES, (dialog, which) -> tvProvincialName.setText(PROVINCES[which])).show();
    }

    private void save() {
        String type = tvType.getText().toString().trim();
        String brand = tvBrand.getText().toString().trim();
        String colour = tvColor.getText().toString().trim();
        String plate = tvProvincialName.getText().toString().trim() + etNumber.getText().toString().trim().toUpperCase(Locale.ROOT);
        String engine = etEngine.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("请选择车辆类型");
            return;
        }
        if (CommonUtils.isCarnumberNO(plate)) {
            ToastUtils.showToast("请输入正确的车牌号");
            return;
        }
        if (TextUtils.isEmpty(brand)) {
            ToastUtils.showToast("请选择车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(colour)) {
            ToastUtils.showToast("请选择车辆颜色");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonUtils.getUserId());
        params.put("plateNumber", plate);
        params.put("vehicleType", type);
        params.put("vehicleBrand", brand);
        params.put("vehicleColour", colour);
        params.put("engineNumber", engine);
        if (info != null) {
            params.put("vehicleId", info.getVehicleId());
        }
        OkHttpUtils.postString().url(info != null ? ApiConfig.UPDATE_CAR : ApiConfig.ADD_CAR)
                .content(params).build().execute(new CommonResponseCallback<Result>() {
            @Override
            public void onBefore(Request request, int id) {
                showLoading();
            }

            @Override
            public void onAfter(int id) {
                dismissLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(Result result, int id) {
                if (result.success()) {
                    ToastUtils.showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(TextUtils.isEmpty(result.msg) ? "保存失败" : result.msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String value = data.getStringExtra("return_data");
        if (requestCode == 1) {
            tvType.setText(value);
        } else if (requestCode == 2) {
            tvBrand.setText(value);
        } else if (requestCode == 3) {
            tvColor.setText(value);
        }
    }
}
