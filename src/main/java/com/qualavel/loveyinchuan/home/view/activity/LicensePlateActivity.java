package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.home.model.PlateOwnerInfo;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import okhttp3.Request;

/**
 * 车牌挪车（登录用户）：选省份简称、填车牌号，按车牌查到车主（queryUserByPlateNumber）后进入挪车页联系车主
 */
@Route(path = "/moveCar/plateNumber")
public class LicensePlateActivity extends BaseActivity {

    EditText etPlateNumbe;
    TextView tvProvincialName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_plate;
    }

    @Override
    protected void initView() {
        setTitle("车牌挪车", true);
    }

    /**
     * 车牌省份简称
     */
    public void numberSelect() {
        String[] provinces = getResources().getStringArray(R.array.home_a_plate_provinces);
        new AlertDialog.Builder(this)
                .setItems(provinces, (dialog, which) -> tvProvincialName.setText(provinces[which]))
                .show();
    }

    /**
     * Looks up the owner of the entered plate and opens the move-car page for that owner.
     */
    public void onViewClicked() {
        // Trimmed and upper-cased before the blank check, so input of only spaces counts as empty.
        String number = etPlateNumbe.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入车牌号");
            return;
        }
        // The province prefix and the number are joined with nothing between, e.g. "宁" + "A12345"
        // gives "宁A12345". Whatever tvProvincialName shows is used, even if no province was
        // picked.
        String plateNumber = tvProvincialName.getText().toString() + number;
        OkHttpUtils.postString()
                .url(ApiConfig.QUERY_VIR_PHONE)
                .addParams("plateNumber", plateNumber)
                .build()
                .execute(new CommonResponseCallback<Result<PlateOwnerInfo>>() {
                    // The loading dialog opens before the request and is closed only in onAfter.
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<PlateOwnerInfo> response, int id) {
                        if (!response.success() || response.data == null) {
                            // Any server message takes priority over the fixed text.
                            ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "未查询到该车牌的车主" : response.msg);
                            return;
                        }
                        // Uses the plate number returned by the server, not the one typed.
                        ScanResultActivity.startActivity(LicensePlateActivity.this, response.data.plateNumber, response.data.userId);
                    }
                });
    }
}
