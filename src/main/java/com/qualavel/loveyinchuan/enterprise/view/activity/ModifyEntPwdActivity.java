/*
 * Resets an enterprise account password. `btnAffClick` validates the ID, phone, six-character code
 * and matching new passwords, then calls `getKey`. That method posts the ID to the `getMD5`
 * endpoint, and `verifyCode` DES-encrypts the new password with the returned string before posting
 * everything to `forgetEntPwd`. The SMS code is requested separately through `clickGetCode`, which
 * starts a countdown on the button. Two eye icons toggle whether each password field is masked.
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
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.CountDownTimerUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;

import java.util.HashMap;

@Route(path = "/ent/modify_pwd")
public class ModifyEntPwdActivity extends BaseActivity {

    @BindView(R.id.et_ID)
    EditText etID;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.iv_mod_eye)
    ImageView ivModeye;
    @BindView(R.id.et_affirm_pwd)
    EditText etAffirmPwd;
    @BindView(R.id.iv_aff_eye)
    ImageView ivAffeye;
    private int args;
    /**
     * True while the new-password field shows plain text; `affEyeFlag` does the same for the
     * confirmation field.
     */
    private boolean eyeFlag = false;
    private boolean affEyeFlag = false;
    private CountDownTimerUtils countDownTimer;

    @Override
    protected void initView() {
        setTitle("企业找回", true);
        // A 60-second countdown that ticks every second and is tied to the get-code button.
        countDownTimer = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);

    }

    @OnClick(R.id.iv_mod_eye)
    void chageEyeStatus() {
        // When the field is currently visible, it is masked again; otherwise it is switched to a
        // visible-password input type.
        if (eyeFlag) {
            ivModeye.setImageResource(R.mipmap.eye_close);
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivModeye.setImageResource(R.mipmap.eye_open);
            etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        eyeFlag = !eyeFlag;
        // Moves the cursor to the end of the trimmed text, so "abc" leaves the cursor after "c".
        // An empty field is skipped.
        if (!TextUtils.isEmpty(etNewPwd.getText().toString().trim())){
            etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.iv_aff_eye)
    void chageAffirmEyeStatus() {
        if (affEyeFlag) {
            ivAffeye.setImageResource(R.mipmap.eye_close);
            etAffirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivAffeye.setImageResource(R.mipmap.eye_open);
            etAffirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        affEyeFlag = !affEyeFlag;
        if (!TextUtils.isEmpty(etAffirmPwd.getText().toString().trim())){
            etAffirmPwd.setSelection(etAffirmPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // A true result from `verifyMobile` is treated as an invalid number here, and no code is
        // requested.
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_phone_error_notice));
            return;
        }

        // The countdown starts before the request is sent and runs whether or not sending
        // succeeds.
        countDownTimer.start();
        getCode();
    }

    private void getCode() {
        OkHttpUtils
                .get()
                .url("https://api.server.example:5000/loveyc-web/app/sendVerCode")
                .addParams("usage", String.valueOf(3))
                .addParams("phone", etPhone.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<Void>>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        super.onResponse(response, id);
                        if (response.success()) {
                            ToastUtils.showToast("发送成功");
                        } else {
                            ToastUtils.showToast("发送失败");
                        }
                    }
                });
    }

    @OnClick(R.id.btn_aff)
    void btnAffClick() {
        // Each check toasts its message and stops at the first failure, so later fields are not
        // checked.
        if (!CommonUtils.isLicense18(etID.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_license_error_notice));
            return;
        }
        if (CommonUtils.verifyMobile(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_phone_error_notice));
            return;
        }
        // The code must be exactly six characters after trimming; for example, "12345" is
        // rejected.
        if (etCode.getText().toString().trim().length() != 6) {
            ToastUtils.showToast(getString(R.string.register_code_error_notice));
            return;
        }

        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_pwd_empty_notice));
            return;
        }

        // As with the phone check, a true result from `verifyLoginPwd` means the password is
        // rejected.
        if (CommonUtils.verifyLoginPwd(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_pwd_error_notice));
            return;
        }
        // The trimmed confirmation must equal the trimmed new password exactly.
        if (!etAffirmPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.register_pwd_com_error_notice));
            return;
        }
        getKey();
    }

    public void getKey() {
        // The response's data string becomes the encryption key for the new password. An empty key
        // stops the flow with a toast, and a failed result shows the server message.
        OkHttpUtils.postString()
                .url("https://api.server.example:5000/loveyc-web/app/getMD5")
                .addParams("plainText", etID.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<String>>() {
                    @Override
                    public void onResponse(Result<String> response, int id) {
                        super.onResponse(response, id);
                        if (response.success()) {
                            if (TextUtils.isEmpty(response.data)) {
                                ToastUtils.showToast("获取公钥为空");
                            } else {
                                verifyCode(response.data);
                            }
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }

    private void verifyCode(String key) {
        try {
            // Encrypts the trimmed new password's bytes with the key string's bytes; both
            // conversions use the platform default charset.
            String encrypt = DesUtils.encrypt(etNewPwd.getText().toString().trim().getBytes(),key.getBytes());

            // The body sends the ID as `uniqueCode`, along with the phone, the code and the
            // encrypted password.
            HashMap<String, Object> map = new HashMap<>();
            map.put("uniqueCode", etID.getText().toString().trim());
            map.put("phone", etPhone.getText().toString().trim());
            map.put("verCode", etCode.getText().toString().trim());
            map.put("newPwd", encrypt);

            OkHttpUtils.postString()
                    .url("https://api.server.example:5000/loveyc-web/app/forgetEntPwd")
                    .content(map)
                   .build()
                   .execute(new CommonResponseCallback<Result<Void>>() {
                       @Override
                       public void onResponse(Result response, int id) {
                           super.onResponse(response, id);
                           // On failure the server message is shown and the screen stays open. On
                           // success the screen shows a toast and closes through `onBackPressed`.
                           if (!response.success()) {
                               ToastUtils.showToast(response.msg);
                               return;
                           }
                           ToastUtils.showToast("修改成功");
                           onBackPressed();
                       }
                   });
        } catch (Exception e) {
            // Any exception from encryption or building the request is only printed, and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the views bound by the `@BindView` fields above.
        return R.layout.activity_ent_modify;
    }
}
