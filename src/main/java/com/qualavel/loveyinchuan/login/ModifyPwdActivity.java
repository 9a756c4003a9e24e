/*
 * Resets a forgotten password in two network steps. Typing a phone number enables the get-code
 * button, and tapping it posts the number to sendMsgCode; a zero result code starts a sixty-second
 * countdown on that button. The next button checks the phone, a four-character code and that both
 * password fields match, then MD5-hashes the new password and posts phone, code and hash to
 * resetPassword, closing the screen on success. Two eye icons each keep their own boolean to
 * switch their password field between masked and visible input.
 */
package com.qualavel.loveyinchuan.login;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

@Route(path = "/app/modify_pwd")
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_find_phone)
    EditText etFindPhone;
    @BindView(R.id.et_find_code)
    EditText etFindCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.iv_new_eye)
    ImageView ivNewEye;
    @BindView(R.id.iv_confirm_eye)
    ImageView ivConfirmEye;
    /**
     * Created in initView and started only from getCode's success callback, so initView must have
     * run before any send response arrives.
     */
    private CountDownTimerUtils countDownTimer;
    @Autowired
    String phone;
    @Autowired
    String code;
    /**
     * True while the new password is visible; starting false means the first tap reveals it.
     */
    private boolean eyeFlag = false;
    private boolean confiemFlag = false;
    @OnClick(R.id.iv_back)
    void onBack(){
     onBackPressed();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initView() {
        setTitle("找回密码", true);
        etFindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty, so "   " keeps the get-code
                // button disabled and grey.
                if (!TextUtils.isEmpty(etFindPhone.getText().toString().trim())) {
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
        // 60000 ms in 1000 ms steps gives 60 ticks on tvGetCode.
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);

    }

    @OnClick(R.id.btn_next)
    void btnNextClick() {
        // Checks run in order and the first failing one shows its toast and stops: a true result
        // from CommonUtils.verifyMobile shows the mobile error, a code whose trimmed length is not
        // exactly 4 shows the code error, and differing trimmed passwords show the mismatch
        // message. Only when all pass is the request built.
        if (CommonUtils.verifyMobile(etFindPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.login_mobile_error_notice));
        } else if (etFindCode.getText().toString().trim().length() != 4) {
            ToastUtils.showToast(getString(R.string.register_code_error_notice));
        } else if (!etConfirmPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast("两次密码输入不一致，请重新输入！");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone",etFindPhone.getText().toString().trim());
            map.put("code",etFindCode.getText().toString().trim());
            // Only the MD5 of the trimmed password is sent, so surrounding spaces never reach the
            // server; " abc " and "abc" produce the same hash.
            map.put("newPassword",Md5Util.encrypt(etNewPwd.getText().toString().trim()));
            OkHttpUtils.postString()
                    .url("https://server.example:5000/loveyc-web/app/resetPassword")
                    .content(map)
                    .build()
                    .execute(new ResponseCallback<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo response, int id) {
                            // Result code 111 gives a user-not-found toast, 0 closes the screen
                            // with a success toast, and any other code shows the server's own msg
                            // text.
                            if (response.getCode()==111){
                                ToastUtils.showToast("该用户不存在");
                            }else {
                                if (response.getCode()==0){
                                    finish();
                                    ToastUtils.showToast("密码修改成功");
                                }else ToastUtils.showToast(response.getMsg());
                            }

                        }
                    });
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Uses the same verifyMobile test as btnNextClick, so a number that would block the reset
        // also blocks sending a code.
        if (CommonUtils.verifyMobile(etFindPhone.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
        } else {
            getCode();
        }
    }

    private void getCode() {
        // The phone and funcType go as request parameters; the countdown starts only on result
        // code 0, and any other code just shows the server's msg.
        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/sendMsgCode")
                .addParams("phone", etFindPhone.getText().toString().trim())
                .addParams("funcType", "2")
                .build()
                .execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        if (response.getCode()==0){
                            ToastUtils.showToast("发送成功");
                            countDownTimer.start();
                        }else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }
    @OnClick(R.id.iv_new_eye)
    void chageEyeStatus(){
        // Each tap switches the input type and icon, flips eyeFlag, then moves the cursor to the
        // end of the trimmed text. For "ab  " the cursor lands at position 2, before the trailing
        // spaces. The move is skipped when the field is empty or whitespace-only.
        if (eyeFlag) {
            ivNewEye.setBackgroundResource(R.mipmap.eye_close);
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
        } else {
            ivNewEye.setBackgroundResource(R.mipmap.eye_open);
            etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
        }

        eyeFlag = !eyeFlag;
        if (!TextUtils.isEmpty(etNewPwd.getText().toString().trim()))
            etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
    }
    @OnClick(R.id.iv_confirm_eye)
    void chageAffirmEyeStatus(){
        // Works like chageEyeStatus but on the confirm field with its own confiemFlag, so the two
        // fields can be shown or hidden independently.
        if (confiemFlag) {
            ivConfirmEye.setBackgroundResource(R.mipmap.eye_close);
            etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 隐藏密码
        } else {
            ivConfirmEye.setBackgroundResource(R.mipmap.eye_open);
            etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 显示密码
        }

        confiemFlag = !confiemFlag;
        if (!TextUtils.isEmpty(etConfirmPwd.getText().toString().trim()))
            etConfirmPwd.setSelection(etConfirmPwd.getText().toString().trim().length());
    }
}
