package com.qualavel.loveyinchuan.home.view.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.ApiConfig;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.base.model.UserInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.UserInfoLiveData;

import okhttp3.Request;

/**
 * ETC 预约（实名用户）：姓名、电话取自用户信息，选车牌省份简称、填车牌号、选办理网点，提交 etcAppointment，成功后显示结果页
 */
@Route(path = "/home/etc_booking")
public class EtcBookingActivity extends BaseActivity {

    TextView tvName;
    TextView tvPhone;
    TextView tvProvincialName;
    EditText etPlateNumbe;
    ImageView ivProvincialSelect;
    TextView tvBranch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_booking;
    }

    @Override
    protected void initView() {
        setTitle("ETC预约", true);
        // With no user info loaded, name and phone keep whatever the layout shows, and that text
        // is what gets submitted.
        UserInfo user = UserInfoLiveData.get().getValue();
        if (user != null) {
            tvName.setText(user.name);
            tvPhone.setText(user.phone);
        }
    }

    /**
     * 车牌省份简称
     */
    public void numberSelect() {
        // The picked abbreviation is later put in front of the typed plate number.
        String[] provinces = getResources().getStringArray(R.array.home_a_plate_provinces);
        new AlertDialog.Builder(this)
                .setItems(provinces, (dialog, which) -> tvProvincialName.setText(provinces[which]))
                .show();
    }

    /**
     * 办理网点
     */
    public void onBranchSelect() {
        String[] branches = getResources().getStringArray(R.array.home_a_etc_branches);
        new AlertDialog.Builder(this)
                .setTitle("选择办理网点")
                .setItems(branches, (dialog, which) -> tvBranch.setText(branches[which]))
                .show();
    }

    public void onViewClicked() {
        // The plate is trimmed and upper-cased, so " a12345 " becomes "A12345".
        String plate = etPlateNumbe.getText().toString().trim().toUpperCase();
        String branch = tvBranch.getText().toString();
        if (TextUtils.isEmpty(plate)) {
            ToastUtils.showToast("请输入车牌号");
            return;
        }
        // Submitting is blocked while tvBranch holds no text, i.e. until a branch is picked.
        if (TextUtils.isEmpty(branch)) {
            ToastUtils.showToast("请选择办理网点");
            return;
        }
        OkHttpUtils.postString()
                .url(ApiConfig.ETC_APPOINTMENT)
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("name", tvName.getText().toString())
                .addParams("phone", tvPhone.getText().toString())
                .addParams("plateNumber", tvProvincialName.getText().toString() + plate)
                .addParams("branch", branch)
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // A loading dialog covers the request. onAfter closes it.
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        if (!response.success()) {
                            // The server message is shown when there is one, otherwise a generic
                            // failure text.
                            ToastUtils.showToast(TextUtils.isEmpty(response.msg) ? "预约失败" : response.msg);
                            return;
                        }
                        // The result page opens and this form is finished, so going back does not
                        // return to the filled form.
                        Navigator.instance().intoShowSuccess("预约成功", R.string.home_a_etc_success, R.string.home_a_etc_success_desc);
                        finish();
                    }
                });
    }
}
