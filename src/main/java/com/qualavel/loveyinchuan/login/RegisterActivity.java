/*
 * Drives the registration screen: it checks the phone, SMS code, password pair and agreement
 * checkbox, then posts the registration. Typing into the phone field turns the get-code button on
 * or off. Tapping it, when the phone passes the local check, posts a send-code request, and the
 * 60-second countdown starts only after a zero result code. Two separate flags control whether
 * each password field shows its text. The register button runs the checks in a fixed order, and
 * only the first failing check shows a message. A zero result from the register request opens the
 * login screen and closes this one.
 */
package com.qualavel.loveyinchuan.login;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.ResponseCallback;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.qualavel.loveyinchuan.base.BaseInfo;
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.my.model.RegisterModel;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

/**
 * description：用户注册界面
 */

@Route(path = "/app/register")
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.et_register_code)
    EditText et_register_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_register_pwd)
    EditText et_register_pwd;
    @BindView(R.id.et_affirm_pwd)
    EditText et_affirm_pwd;
    @BindView(R.id.iv_register_eye)
    ImageView iv_register_eye;
    @BindView(R.id.iv_affirm_eye)
    ImageView iv_affirm_eye;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    /**
     * False means the password field shows masked text, so the first tap on its eye icon reveals
     * the text; affirmEyeFlag plays the same role for the confirm field.
     */
    private boolean eyeFlag = false;
    private boolean affirmEyeFlag = false;

    //验证码定时器
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("注册", true);
        // Only afterTextChanged does any work; the other two callbacks are required by the
        // TextWatcher interface.
        et_register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A phone value made only of spaces trims to empty, so it disables the button just
                // as an empty field does. Until the first edit, the button keeps whatever state
                // the layout gives it.
                if (TextUtils.isEmpty(et_register_phone.getText().toString().trim())) {
                    tv_get_code.setEnabled(false);
                    tv_get_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_C3C3C3));
                    tv_get_code.setBackground(getResources().getDrawable(R.drawable.text_gray_bg));
                } else {
                    tv_get_code.setEnabled(true);
                    tv_get_code.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_FFFFFF));
                    tv_get_code.setBackground(getResources().getDrawable(R.drawable.text_blue_bg));
                }
            }
        });
        // The countdown is built once here and bound to tv_get_code. It runs 60000 ms with a 1000
        // ms tick, which is 60 ticks.
        countDownTimer = new CountDownTimerUtils(tv_get_code, 60000, 1000);
    }

    /**
     * 改变输入框的输入类型
     */
    @OnClick(R.id.iv_register_eye)
    void chageEyeStatus() {
        // The icon and the input type change together, so the icon always matches whether the
        // password is shown or masked.
        if (!eyeFlag) {
            iv_register_eye.setBackgroundResource(R.mipmap.eye_open);
            et_register_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_register_eye.setBackgroundResource(R.mipmap.eye_close);
            et_register_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        eyeFlag = !eyeFlag;

        // This moves the cursor to the end after the input type changes. It uses the trimmed
        // length, so with "abc  " the cursor lands after "abc", before the trailing spaces.
        if (!TextUtils.isEmpty(et_register_pwd.getText().toString().trim())) {
            et_register_pwd.setSelection(et_register_pwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.iv_affirm_eye)
    void chageAffirmEyeStatus() {
        // This works the same way as the first toggle, but for the confirm field and its own flag,
        // so the two fields toggle independently.
        if (!affirmEyeFlag) {
            iv_affirm_eye.setBackgroundResource(R.mipmap.eye_open);
            et_affirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_affirm_eye.setBackgroundResource(R.mipmap.eye_close);
            et_affirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        affirmEyeFlag = !affirmEyeFlag;
        if (!TextUtils.isEmpty(et_affirm_pwd.getText().toString().trim())) {
            et_affirm_pwd.setSelection(et_affirm_pwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // A true result from verifyMobile is treated as a failed check and shows the phone error
        // toast; only a false result sends the code request.
        if (CommonUtils.verifyMobile(et_register_phone.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
        } else {
            getCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String mobile = et_register_phone.getText().toString().trim();
        // The send-code request posts the phone number and a fixed funcType; the number is read
        // again at call time.
        OkHttpUtils.postString()
                .url("https://api.example:5000/loveyc-web/app/sendMsgCode")
                .addParams("phone", mobile)
                .addParams("funcType","1")
                .build()
                .execute(new ResponseCallback<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        // A code of 0 counts as success and starts the countdown; any other code
                        // just shows the server message, and the countdown does not start.
                        if (response.getCode() == 0){
                            ToastUtils.showToast("发送成功");
                            countDownTimer.start();
                        }else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 注册按钮
     */
    @OnClick(R.id.btn_register)
    void clickRegister() {

        // Each check is tried in turn, and the first failure shows its toast and stops, so at most
        // one message appears per tap.
        if (CommonUtils.verifyMobile(et_register_phone.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_mobile_error_notice));
        } else if (et_register_code.getText().toString().trim().length() != 4){
            ToastUtils.showToast(getApplicationContext(), getString(R.string.register_code_error_notice));
        } else if (!et_affirm_pwd.getText().toString().trim().equals(et_register_pwd.getText().toString().trim())) {
            ToastUtils.showToast("两次输入的密码不一致,请重新输入");
        } else if (CommonUtils.verifyLoginPwd(et_register_pwd.getText().toString().trim())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.login_pwd_error_notice));
        } else if (!checkbox.isChecked()){
            ToastUtils.showToast("请阅读并勾选《i银川用户服务协议》");
        }else {
            register();
        }
    }

    /**
     * 用户服务协议
     */
    @OnClick(R.id.tv_agreement)
    public void clickUserAgreement() {
        // This opens the service agreement page in the app's browser screen, with the title shown.
        Navigator.instance().intoBrowser("用户服务协议",
                "https://api.example:5000/loveyc-web/view/agreement/serviceAgreement.html");
    }


    /**
     * 提交注册请求
     */
    private void register() {
        // The values are read again here instead of being passed in from clickRegister, so they
        // are the trimmed field contents at submit time.
        String phone = et_register_phone.getText().toString().trim();
        String pwd = et_register_pwd.getText().toString().trim();
        String code = et_register_code.getText().toString().trim();
        //对密码进行md5加密
        String realPwd = Md5Util.encrypt(pwd);

        // Only the MD5 result goes into the request; the plain password is not added to the
        // params.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("userPwd", realPwd);
        params.put("code", code);
        OkHttpUtils.postString()
                .url("https://api.example:5000/loveyc-web/app/register")
                .content(params)
                .build()
                .execute(new ResponseCallback<RegisterModel>() {
                    @Override
                    public void onResponse(RegisterModel response, int id) {
                        // Codes 110 and 9 get fixed messages, 0 is success, and any other code
                        // shows the server's own message.
                        if (response.getCode() == 110) {
                            ToastUtils.showToast("该账号已注册");
                        } else if (response.getCode() == 9) {
                            ToastUtils.showToast("验证码错误或已经失效，请重新输入或重新获取验证码");
                        }else if (response.getCode() == 0){
                            // The login screen opens first and this activity then finishes, so
                            // going back does not return to the filled-in form.
                            Navigator.instance().intoLogin();
                            ToastUtils.showToast("注册成功");
                           finish();
                        }else {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_login)
    void login() {
        // Unlike a successful registration, this does not call finish, so this screen stays on the
        // back stack.
        Navigator.instance().intoLogin();
    }
}
