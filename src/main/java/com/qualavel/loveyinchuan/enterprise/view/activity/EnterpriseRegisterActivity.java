/*
 * Drives a form that registers an enterprise and binds it to the signed-in user, whose phone
 * number comes from preferences and is shown read-only. Two eye icons switch the password fields
 * between hidden and plain text. The code button starts a countdown on itself and asks the server
 * to text a verification code to that phone. The register button runs field checks in a fixed
 * order and stops at the first failure. Only when all checks pass does it fetch a key, DES-encrypt
 * the password with it and post the whole form.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import android.text.InputType;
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
import com.qualavel.loveyinchuan.base.Navigator;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

/**
 * The ARouter Route annotation lets other screens open this activity by path rather than by class.
 */
@Route(path = "/ent/register")
public class EnterpriseRegisterActivity extends BaseActivity {

    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_lp_name)
    EditText etLpName;
    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.et_lp_phone)
    EditText etLpPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.et_aff_pwd)
    EditText etAffPwd;
    @BindView(R.id.iv_aff_eye)
    ImageView ivAffEye;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    /**
     * Created in initView, so clickGetCode relies on initView having run first.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * True while the password is shown as plain text; it starts false, so the first tap takes the
     * reveal branch.
     */
    private boolean eyeFlag = false;
    /**
     * Same meaning as eyeFlag, but for the confirmation field, so the two fields toggle
     * independently.
     */
    private boolean affEyeFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_register;
    }

    @Override
    protected void initView() {
        setTitle("注册并绑定企业", true);
        tvUserPhone.setText(PreferenceUtils.getInstance().getUserPhone());
        // 60000 ms total in 1000 ms steps gives a sixty-step countdown on the get-code view.
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
    }

    /**
     * 密码修改可视状态
     */
    @OnClick(R.id.iv_eye)
    void chageEyeStatus() {
        if (eyeFlag) {//如果当前是可视状态，切换为隐藏
            ivEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        eyeFlag = !eyeFlag;
        // Resetting the input type moves the cursor, so it is put back after the trimmed text. For
        // "abc  " (length 5) the trimmed length is 3, which places the cursor before the trailing
        // spaces.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setSelection(etPwd.getText().toString().trim().length());
        }
    }

    /**
     * 确认密码修改可视状态
     */
    @OnClick(R.id.iv_aff_eye)
    void chageAffirmEyeStatus() {
        if (affEyeFlag) {//如果当前是可视状态，切换为隐藏
            ivAffEye.setImageResource(R.mipmap.eye_close);
            etAffPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivAffEye.setImageResource(R.mipmap.eye_open);
            etAffPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Flipped after the branch, so the branch tests the state before this tap.
        affEyeFlag = !affEyeFlag;
        if (!TextUtils.isEmpty(etAffPwd.getText().toString().trim())) {
            etAffPwd.setSelection(etAffPwd.getText().toString().trim().length());
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // When CommonUtils.verifyMobile returns true for the displayed phone, the handler returns
        // at once, with no countdown and no request.
        if (CommonUtils.verifyMobile(tvUserPhone.getText().toString().trim())) {
            return;
        }
        // The countdown starts before the request, and neither callback branch stops it, so it
        // runs to the end even when sending fails.
        countDownTimer.start();
        getCode();
    }

    /**
     * Sends usage 2 and the displayed phone as query parameters; the only result is a toast, and
     * nothing else waits on this call.
     */
    private void getCode() {
        OkHttpUtils
                .get()
                .url("https://server.example:5000/loveyc-web/app/sendVerCode")
                .addParams("usage", String.valueOf(2))
                .addParams("phone", tvUserPhone.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {

                    @Override
                    public void onResponse(Result result, int id) {
                        // super.onResponse runs before the branch, so the shared callback's
                        // handling happens on both outcomes.
                        super.onResponse(result, id);
                        if (result.success()) {
                            ToastUtils.showToast("发送成功");
                        } else {
                            ToastUtils.showToast("发送失败");
                        }
                    }

                });

    }

    /**
     * 注册
     */
    @OnClick(R.id.btn_register)
    void clickRegister() {
        // Each field is trimmed, and the first failing check shows its own message and returns, so
        // only one error is shown per tap.
        if (TextUtils.isEmpty(etOrgName.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_org_name_error_notice));
            return;
        }
        if (!CommonUtils.isLicense18(etAccount.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_license_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etLpName.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_lp_name_error_notice));
            return;
        }
        if (!CommonUtils.verifyId(etID.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_id_error_notice));
            return;
        }
        // As in clickGetCode, a true result from verifyMobile rejects the input, here for the
        // legal person's phone.
        if (CommonUtils.verifyMobile(etLpPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_faren_phone_error_notice));
            return;
        }
        // A true result from verifyLoginPwd rejects the password.
        if (CommonUtils.verifyLoginPwd(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_pwd_error_notice));
            return;
        }
        // Both sides are trimmed before comparing, so " abc" and "abc" count as a match.
        if (!etAffPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_pwd_com_error_notice));
            return;
        }
        if (!CommonUtils.verifyEmail(etEmail.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_email_error_notice));
            return;
        }
        // Only the length is tested: "12345" and "1234567" are rejected, while any six characters
        // pass.
        if (etCode.getText().toString().trim().length() != 6) {
            ToastUtils.showToast(this, getString(R.string.register_code_error_notice));
            return;
        }
        if (TextUtils.isEmpty(etCompanyAddress.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_company_address_error_notice));
            return;
        }
        // Registration always goes through getKey, because register needs the server's key before
        // it can encrypt.
        getKey();
    }

    /**
     * Posts the trimmed account as plainText and passes the returned string to register as the
     * encryption key. A success with empty data ends here with a toast, so no registration is
     * sent.
     */
    public void getKey() {

        OkHttpUtils.postString()
                .url("https://server.example:5000/loveyc-web/app/getMD5")
                .addParams("plainText", etAccount.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<String>>() {

                    @Override
                    public void onResponse(Result<String> result, int id) {
                        super.onResponse(result, id);
                        if (result.success()) {
                            if (TextUtils.isEmpty(result.data)) {
                                ToastUtils.showToast("获取公钥为空");
                                return;
                            }
                            register(result.data);
                        } else {
                            // On failure the server's own msg is shown, and register is never
                            // called.
                            ToastUtils.showToast(result.msg);
                        }
                    }

                });

    }

    private void register(String key) {
        try {
            String account = etAccount.getText().toString().trim();
            // The trimmed password and the key are turned into bytes with the platform default
            // charset. Only the encrypted result is sent, as entPwd.
            String pwd = DesUtils.encrypt(etPwd.getText().toString().trim().getBytes(), key.getBytes());
            HashMap<String, Object> map = new HashMap<>();
            map.put("entName", etOrgName.getText().toString().trim());
            map.put("uniqueCode", account);
            map.put("legalName", etLpName.getText().toString().trim());
            map.put("userId", CommonUtils.getUserId());
            map.put("legalIDCard", etID.getText().toString().trim());
            map.put("legalPhone", etLpPhone.getText().toString().trim());
            map.put("entPwd", pwd);
            map.put("email", etEmail.getText().toString().trim());
            // This is the signed-in user's phone from the read-only view, separate from
            // legalPhone, which is typed in.
            map.put("phone", tvUserPhone.getText().toString().trim());
            map.put("verCode", etCode.getText().toString().trim());
            map.put("companyAddress", etCompanyAddress.getText().toString().trim());
            OkHttpUtils.postString()
                    .url("https://server.example:5000/loveyc-web/app/entRegister")
                    .content(map)
                    .build()
                    .execute(new CommonResponseCallback<Result>() {

                        @Override
                        public void onResponse(Result result, int id) {
                            super.onResponse(result, id);
                            if (!result.success()) {
                                ToastUtils.showToast(result.msg);
                                return;
                            }
                            // The result is set before the screen is left, so the caller can
                            // receive RESULT_OK. The enterprise data screen is opened first, and
                            // onBackPressed then leaves this one.
                            setResult(RESULT_OK);
                            Navigator.instance().intoEntData();
                            EnterpriseRegisterActivity.this.onBackPressed();
                            ToastUtils.showToast("注册并绑定成功");
                        }

                    });
        } catch (Exception e) {
            // Any exception thrown in the try block is only printed. If it happens before the
            // post, for example in DES encryption, no request is sent and the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
