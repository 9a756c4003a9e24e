/*
 * Screen for binding a phone number. A text watcher enables and colours the code button only while
 * the phone field holds non-blank text. Tapping that button starts a 60-second countdown on it and
 * asks the server to send an SMS code. The bind button refuses to continue until the agreement box
 * is ticked.
 */
package com.qualavel.loveyinchuan.login;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

/**
 * 绑定手机界面
 */
@Route(path = "/login/bind_phone")
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created in initView on tvGetCode with 60000 ms in total and 1000 ms ticks, so it must exist
     * before any click reaches clickGetCode.
     */
    private CountDownTimerUtils countDownTimer;

    private boolean eyeFlag = false;
    private boolean affirmEyeFlag = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        setTitle("", true);

        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a field of spaces counts as empty. The disabled state
                // also switches the button to grey text and a grey background.
                if (!TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFFFFF));
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.text_blue_bg));
                } else {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_C3C3C3));
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.text_gray_bg));
                }
            }
        });
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    //获取验证码
    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // A true result from verifyMobile stops here with a toast, before the timer starts.
        if (CommonUtils.verifyMobile(etRegisterPhone.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
            return;
        }
        // The countdown starts before the request is sent and nothing stops it if sending fails,
        // so the user waits the full 60 seconds either way.
        countDownTimer.start();
        getCode();
    }

    private void getCode() {

        String phone = etRegisterPhone.getText().toString().trim();
        // Sends the phone and funcType "6" as request parameters. Only response code 0 counts as
        // sent; any other code shows the failure toast.
        OkHttpUtils
                .postString()
                .url("https://api.backend.example:5000/loveyc-web/app/sendMsgCode")
                .addParams("phone",phone)
                .addParams("funcType","6")
                .build()
                .execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        if(response.getCode()==0){
                            ToastUtils.showToast("发送成功");
                        }else{
                            ToastUtils.showToast("发送失败");
                        }
                    }
                });
    }


    //绑定手机
    @OnClick(R.id.btn_bind)
    public void onViewClicked() {
        if (!checkbox.isChecked()) {
            ToastUtils.showToast("您必须同意《i银川用户服务协议》,才能注册账号");
            return;
        }
    }
}
