/*
 * Loads the signed-in user's profile from the server and shows it in read-only fields. initView
 * sends a GET request with the user id. The callback shows a loading dialog before the request and
 * dismisses it afterwards. The fields are filled only when the result reports success and carries
 * data; otherwise the views keep their layout defaults.
 */
package com.qualavel.loveyinchuan.ycgov.my.view.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.glide.GlideUtils;
import com.qualavel.loveyinchuan.ycgov.my.model.UserInfo;

import okhttp3.Request;

@Route(path = "/my/person_data", extras = 1)
public class PersonDataActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.et_receiver)
    TextView etReceiver;
    @BindView(R.id.et_deliveryAddress)
    TextView etDeliveryAddress;
    @BindView(R.id.et_postcode)
    TextView etPostcode;
    @BindView(R.id.et_receiverTel)
    TextView etReceiverTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    protected void initView() {
        setTitle("个人信息", true);

        // The userId comes from CommonUtils.getUserId, converted to a string as the only query
        // parameter.
        OkHttpUtils.get()
                .url("https://service.example:5000/loveyc-web/app/getPersonInfo")
                .addParams("userId", String.valueOf(CommonUtils.getUserId()))
                .build()
                .execute(new CommonResponseCallback<Result<UserInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // Paired with dismissDialog in onAfter, so the dialog closes once the
                        // request finishes.
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(Result<UserInfo> response, int id) {
                        // Calls the base callback first; the fields below are filled after it
                        // returns.
                        super.onResponse(response, id);
                        // A failed result or missing data leaves every field unchanged, with no
                        // message shown.
                        if (response.success() && response.data != null){
                            UserInfo info = response.data;
                            tvName.setText(info.realName);
                            tvPhone.setText(info.receiverTel);
                            tvID.setText(info.IDCard);
                            tvAddress.setText(info.address);
                            etEmail.setText(info.email);
                            etReceiver.setText(info.receiver);
                            etDeliveryAddress.setText(info.deliveryAddress);
                            // An empty or null postcode shows the fixed value "750000"; for
                            // example, "" displays "750000", and "750001" displays as is.
                            etPostcode.setText(TextUtils.isEmpty(info.postcode) || info.postcode == null ? "750000" : info.postcode);
                            etReceiverTel.setText(info.receiverTel);

                            // Loads the photo with loadHead rather than loadImage, as it is the
                            // profile head image.
                            GlideUtils.getInstance().loadHead(PersonDataActivity.this,ivHead,info.photo);
                        }
                    }
                });
    }
}
