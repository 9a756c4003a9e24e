/*
 * Screen for applying for a move-car code. The user picks a plate from the car list, and the
 * choice returns through onActivityResult under JUMP_CODE. The user also types a phone number,
 * asks for a message code and then submits. The send-code button is enabled only while the trimmed
 * phone field is non-empty, and sending starts a countdown on it. On submit the plate, phone and
 * code are checked, the user id and plate are turned into a JSON string kept in qrCodeStr, and
 * that string is posted with the other fields. On success SaveMoveCodeCallback opens
 * GetMoveCodeActivity with the same string and closes this screen.
 */
package com.qualavel.loveyinchuan.home.view.activity;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.Result;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

@Route(path = "/home/applyFor", extras = ApplyForActivity.JUMP_CODE)
public class ApplyForActivity extends BaseActivity {

    /**
     * Used both as the route extras and as the request code for the car picker; onActivityResult
     * only accepts results that carry this code.
     */
    public final static int JUMP_CODE = 0x01;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_message_code)
    EditText etMessageCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    /**
     * Created in initView and started by getCode, so initView must run before the send-code button
     * is used.
     */
    private CountDownTimerUtils countDownTimer;

    /**
     * Set in getMoveCode before the request goes out and read by the success callback, so the next
     * screen gets exactly the string that was sent.
     */
    private String qrCodeStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for;
    }

    @Override
    protected void initView() {
        setTitle("申请挪车码", true);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, a field holding only spaces counts as empty and leaves the
                // button disabled.
                String phone = etPhoneNumber.getText().toString().trim();

                if (!TextUtils.isEmpty(phone)) {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFFFFF));
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.text_blue_bg));
                } else {
                    tvSendCode.setEnabled(false);
                    tvSendCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_C3C3C3));
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.text_gray_bg));
                }
            }
        });

        // Runs 60000 ms in 1000 ms steps, which is 60 ticks on tvSendCode.
        countDownTimer = new CountDownTimerUtils(tvSendCode, 60000, 1000);
    }

    @OnClick({R.id.btn_move_code, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Both the submit button and the send-code text are wired here; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.btn_move_code:
                getMoveCode();
                break;
            case R.id.tv_send_code:
                getCode();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_plate_number)
    void numberSelect() {
        Navigator.instance().intoMyCar(this, JUMP_CODE);
    }

    /**
     * 挪车码内容：用户 ID 与车牌号
     */
    public JSONObject getJson() {
        JSONObject jsonObject = new JSONObject();
        // Concatenating with "" turns the user id into a string, whatever its type.
        jsonObject.put("userId", CommonUtils.getUserId() + "");
        jsonObject.put("plateNumber", tvPlateNumber.getText().toString().trim());
        return jsonObject;
    }

    /**
     * 获取挪车码
     */
    private void getMoveCode() {
        String userCar = tvPlateNumber.getText().toString().trim();

        // The checks run in order: plate, then phone, then code. The first one that fails shows
        // its toast and returns, so no request is sent.
        if (CommonUtils.isCarnumberNO(userCar)) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.car_select_error_notice));
            return;
        }
        if (CommonUtils.verifyMobile(etPhoneNumber.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
            return;
        }
        // Only a length of exactly four after trimming passes: "123" and "12345" are both
        // rejected. The content itself is not checked here.
        if (etMessageCode.getText().toString().trim().length() != 4) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.register_code_error_notice));
            return;
        }
        // The same user id and plate are also sent as separate fields below.
        qrCodeStr = getJson().toString();

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", CommonUtils.getUserId() + "");
        map.put("qrCodeStr", qrCodeStr);
        map.put("phone", etPhoneNumber.getText().toString().trim());
        map.put("plateNumber", userCar);
        map.put("code", etMessageCode.getText().toString().trim());

        String getApplyForUrl = "https://backend.example:5000/loveyc-web/app/saveCarQRCodestr";

        OkHttpUtils.postString()
                .url(getApplyForUrl)
                .content(map)
                .build()
                .execute(new SaveMoveCodeCallback());
    }

    private void getCode() {
        if (CommonUtils.verifyMobile(etPhoneNumber.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
            return;
        }

        // The countdown starts before any reply arrives, so it keeps running even if sending
        // fails.
        countDownTimer.start();
        String phone = etPhoneNumber.getText().toString().trim();
        String verifyCodeUrl = "https://backend.example:5000/loveyc-web/app/sendMsgCode";
        OkHttpUtils.postString()
                .url(verifyCodeUrl)
                .addParams("phone", phone)
                .addParams("funcType", "4")
                .build()
                .execute(new CommonResponseCallback<Result>() {
                    @Override
                    public void onResponse(Result result, int id) {
                        super.onResponse(result, id);
                        // The toast reports only whether the server accepted the send request.
                        if (result.success()) {
                            ToastUtils.showToast(ApplyForActivity.this, "发送成功");
                        } else {
                            ToastUtils.showToast(ApplyForActivity.this, "发送失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_CODE && resultCode == RESULT_OK) {
            String carNumber = data.getStringExtra("plateNumber");
            // The picked plate arrives in the "plateNumber" extra; the text colour switches to
            // font_light_color once a plate is shown.
            tvPlateNumber.setTextColor(getResources().getColor(R.color.font_light_color));
            tvPlateNumber.setText(carNumber);
        }
    }

    /**
     * Handles the reply to the save request. On failure it shows the server's msg and leaves the
     * form in place so the user can try again.
     */
    private class SaveMoveCodeCallback extends CommonResponseCallback<Result> {
        @Override
        public void onResponse(Result result, int id) {
            super.onResponse(result, id);
            if (result.success()) {
                ToastUtils.showToast("挪车码申请成功!");
                GetMoveCodeActivity.startActivity(ApplyForActivity.this, qrCodeStr);
                // Finishing right after starting the next screen means Back does not return to the
                // filled-in form.
                finish();
            } else {
                ToastUtils.showToast(ApplyForActivity.this, result.msg);
            }
        }
    }
}
