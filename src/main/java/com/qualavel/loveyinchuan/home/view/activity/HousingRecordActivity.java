/*
 * Lets a user look up a housing record by contract number and phone. The phone field starts with
 * the phone saved in preferences, and a text watcher shows the clear icon only while the field
 * holds non-blank text. Tapping query checks both inputs. loadData then posts them to the server
 * and passes the first returned RecordInfo to Navigator.intoRecordDetails.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.home.model.DefaultFunctionConfig;
import com.qualavel.loveyinchuan.home.model.RecordInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.StatisticsUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

/**
 * 房屋备案查询
 */
@Route(path = "/home/record_query", extras = 2)
public class HousingRecordActivity extends BaseActivity {

    @BindView(R.id.et_contract_num)
    EditText etContractNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_record;
    }

    @Override
    protected void initView() {
        setTitle("房屋备案查询", true);
        // Records one access of the "房屋备案" function for usage statistics each time the screen is
        // set up.
        StatisticsUtils.instance().addFunAccess(DefaultFunctionConfig.getAddFunKey("房屋备案"));
        // The prefill runs before the watcher is attached, so it does not change the clear icon's
        // visibility. The icon keeps the state the layout gives it until the user edits the phone.
        etPhone.setText(PreferenceUtils.getInstance().getUserPhone());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is tested, so a field of only spaces counts as empty and hides the
                // icon.
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()))
                    ivDelete.setVisibility(View.VISIBLE);
                else
                    ivDelete.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_delete)
    void onDelete() {
        // Clearing the text fires afterTextChanged, which hides the icon.
        etPhone.setText("");
    }

    private CountDownTimerUtils countDownTimer;

    private void getCode() {
        OkHttpUtils
                .postString()
                .url("https://app-server.example:5000/loveyc-web/app/sendPhoneCode")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("phone", etPhone.getText().toString().trim())
                .addParams("contractNo", etContractNum.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onResponse(Result<Void> response, int id) {
                        super.onResponse(response, id);
                        if (response.success()) {
                            ToastUtils.showToast("发送成功");
                            countDownTimer.start();
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_query)
    void onQuery() {
        // A blank contract number stops the query with a prompt, before the phone is checked.
        if (TextUtils.isEmpty(etContractNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入合同编号");
            return;
        }

        // When verifyMobile returns true for the trimmed phone, the mobile-number error string is
        // shown and no request is sent.
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
            return;
        }

        loadData();
    }

    /**
     * Posts the user ID, the trimmed phone and the contract number, with verCodeFlag set to the
     * text "false" and no code. A loading dialog shows from onBefore until onAfter.
     */
    private void loadData() {
        OkHttpUtils
                .postString()
                .url("https://app-server.example:5000/loveyc-web/app/getBuildingRecord")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .addParams("phone", etPhone.getText().toString().trim())
                .addParams("contractNo", etContractNum.getText().toString().trim())
                .addParams("verCodeFlag", "false")
                .build()
                .execute(new CommonResponseCallback<Result<List<RecordInfo>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<List<RecordInfo>> response, int id) {
                        super.onResponse(response, id);
                        if (!response.success()) {
                            ToastUtils.showToast(response.msg);
                            return;
                        }
                        // An empty result list ends the call with no message and no navigation.
                        if (response.data.isEmpty())
                            return;
                        // Only the first record is opened, and any further records in the list are
                        // ignored.
                        RecordInfo bean = response.data.get(0);
                        Navigator.instance().intoRecordDetails(bean);
                    }
                });
    }
}
