/*
 * Shows an enterprise's record and lets the user submit contact and delivery details for it.
 * initView observes EntInfoLiveData and copies each non-null record into the read-only text views.
 * It also prefills the delivery address with the company address. A tap on confirm runs
 * commitData, which checks the editable fields in a fixed order and stops with a toast at the
 * first failure. Only when every check passes does editData post the form. On a successful
 * response the shared live data is told the record changed and the screen closes.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.HashMap;

@Route(path = "/my/yv/ent_data")
public class EntDataActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_deliveryAddress)
    EditText etDeliveryAddress;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_receiverTel)
    EditText etReceiverTel;
    @BindView(R.id.tv_unique_code)
    TextView tvUniqueCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yc_ent_data;
    }

    @Override
    protected void initView() {
        setTitle("企业信息",true);
        // Observing with this activity as owner ties updates to its lifecycle; a null value leaves
        // the views as they were.
        EntInfoLiveData.get().observe(this, entInfo -> {
            if(entInfo!=null) {
                tvName.setText(entInfo.entName);
                tvUniqueCode.setText(entInfo.uniqueCode);
                tvPhone.setText(entInfo.legalPhone);
                tvID.setText(entInfo.legalNumber);
                tvAddress.setText(entInfo.companyAddress);
                // The delivery address starts as the company address but stays editable, so a
                // later record delivery overwrites whatever the user typed there.
                etDeliveryAddress.setText(entInfo.companyAddress);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    void commitData(){
        // Checks run in the order email, receiver, delivery address, postcode, receiver phone.
        // Each failure shows its own string resource and returns, so only the first problem is
        // reported and nothing is sent.
        boolean isEmail = CommonUtils.verifyEmail(etEmail.getText().toString().trim());
        if(!isEmail) {
            ToastUtils.showToast(getString(R.string.edit_data_email_error_notice));
            return;
        }
        if(TextUtils.isEmpty(etReceiver.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_error_notice));
            return;
        }
        if(TextUtils.isEmpty(etDeliveryAddress.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_data_delivery_address_error_notice));
            return;
        }
        boolean isPostcode = CommonUtils.verifyPostcode(etPostcode.getText().toString().trim());
        if(!isPostcode) {
            ToastUtils.showToast(getString(R.string.edit_data_postcode_error_notice));
            return;
        }
        boolean isMobile = !CommonUtils.verifyMobile(etReceiverTel.getText().toString().trim());
        if(!isMobile) {
            ToastUtils.showToast(getString(R.string.edit_data_receiver_tel_error_notice));
            return;
        }
        editData();
    }

    private void editData() {
        // The payload mixes the displayed, non-editable unique code and company address with the
        // trimmed editable fields, plus the enterprise ID taken from CommonUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entID", CommonUtils.getEntId());
        map.put("uniqueCode",   tvUniqueCode.getText().toString().trim());
        map.put("address",  tvAddress.getText().toString().trim());
        map.put("email",   etEmail.getText().toString().trim());
        map.put("receiver",   etReceiver.getText().toString().trim());
        map.put("deliveryAddress",   etDeliveryAddress.getText().toString().trim());
        map.put("postcode",   etPostcode.getText().toString().trim());
        map.put("receiverTel",   etReceiverTel.getText().toString().trim());
        OkHttpUtils
                .postString()
                .url("https://citizens-hall.example/YCCitizensHall-web/app/editEntInfo")
                .content(map)
                .build()
                .execute(new CommonResponseCallback<Result>() {
                    @SuppressLint("MissingSuperCall")
                    @Override
                    public void onResponse(Result response, int id) {
                        super.onResponse(response, id);
                        // On success the live data is notified before the screen is left, so its
                        // observers can reload the record. The server message is toasted whether
                        // or not the call succeeded.
                        if(response.success()){
                            EntInfoLiveData.get().notifyEntInfoChanged();
                            onBackPressed();
                        }
                        ToastUtils.showToast(response.msg);
                    }
                });
    }
}
