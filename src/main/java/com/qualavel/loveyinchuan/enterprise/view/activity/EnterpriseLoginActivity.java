/*
 * Binds an enterprise account to the current user. The licence code and password are checked
 * locally, then the licence is sent to the getMD5 endpoint, and the string it returns becomes the
 * key used to DES-encrypt the password. The licence, encrypted password and user id are then
 * posted to bindEnt. On success the enterprise login flag is stored, EntInfoLiveData observers are
 * notified, the enterprise data screen opens and this one closes. The register link starts
 * registration for a result, and a RESULT_OK return also finishes this screen.
 */
package com.qualavel.loveyinchuan.enterprise.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.PreferenceUtils;
import com.qualavel.loveyinchuan.utils.ToastUtils;
import com.qualavel.loveyinchuan.utils.livedata.EntInfoLiveData;

import java.util.HashMap;

import okhttp3.Call;

@Route(path = "/ent/login", extras = 1)
public class EnterpriseLoginActivity extends BaseActivity {


    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_login_eye)
    ImageView ivLoginEye;
    /**
     * True while the password is shown in plain text; it starts false, so the field starts masked.
     */
    private boolean eyeFlag = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_login;
    }

    @Override
    protected void initView() {
        setTitle("绑定企业", true);
    }

    @OnClick(R.id.iv_login_eye)
    void clickPwdEye() {
        // Swaps the icon and input type, then flips eyeFlag, so each tap alternates between masked
        // and visible.
        if (eyeFlag) {//隐藏密码
            ivLoginEye.setImageResource(R.mipmap.eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {//显示密码
            ivLoginEye.setImageResource(R.mipmap.eye_open);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        eyeFlag = !eyeFlag;
        // Puts the cursor after the trimmed text; for "abc " it goes to position 3. Using the
        // trimmed length keeps it within the text's length.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setSelection(etPwd.getText().toString().trim().length());
        }
    }

    @OnClick(R.id.tvRegister)
    void intoRegister() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请确认是否注册银E通企业账号，并绑定。");
        // Registration starts with requestCode, so onActivityResult can tell its result apart from
        // others.
        builder.setPositiveButton("确定", (dialog, which) -> Navigator.instance().intoEntRegister(EnterpriseLoginActivity.this, requestCode));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Request code for the registration screen; it is declared here but is a field, so the dialog
     * lambda above can use it.
     */
    private int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful registration makes a separate bind step needless, so this screen closes.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


    @OnClick(R.id.tv_login)
    public void login() {
        // Licence and password checks stop the flow with a toast before any network call is made.
        if (!CommonUtils.isLicense18(etLicense.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.login_license_error_notice));
            return;
        }
        if (CommonUtils.verifyLoginPwd(etPwd.getText().toString().trim())) {
            ToastUtils.showToast(this, getString(R.string.register_pwd_error_notice));
            return;
        }
        getKey();
    }

    /**
     * First step of the two-request chain: the server turns the trimmed licence text into the key
     * for the next step. getLoginData runs only when the reply succeeds with non-empty data.
     */
    public void getKey() {
        OkHttpUtils.postString()
                .url("https://backend.example:5000/loveyc-web/app/getMD5")
                .addParams("plainText", etLicense.getText().toString().trim())
                .build()
                .execute(new CommonResponseCallback<Result<String>>() {

                    @Override
                    public void onResponse(Result<String> response, int id) {
                        super.onResponse(response, id);
                        if(response.success()){
                            // An empty key would give an unusable encryption key, so the flow
                            // stops here with a toast.
                            if(TextUtils.isEmpty(response.data)){
                                ToastUtils.showToast("获取公钥为空");
                                return ;
                            }
                            getLoginData(response.data);
                        }else{
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
    }

    /**
     * Second step: md5 is the key string returned by getKey.
     */
    private void getLoginData(String md5) {
        try {
            String uniqueCode = etLicense.getText().toString().trim();
                // The trimmed password bytes are encrypted with the key's bytes, so the server
                // must derive the same key from the licence to decrypt it.
                String entPwd = DesUtils.encrypt(etPwd.getText().toString().trim().getBytes(), md5.getBytes());
            HashMap<String, Object> map = new HashMap<>();
            // The request body carries the current user id, so the enterprise is bound to whoever
            // is logged in now.
            map.put("userId", CommonUtils.getUserId());
            map.put("uniqueCode", uniqueCode);
            map.put("entPwd", entPwd);
            OkHttpUtils.postString()
                    .url("https://backend.example:5000/loveyc-web/app/bindEnt")
                    .content(map)
                    .build()
                    .execute(new CommonResponseCallback<Result<Void>>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);

                        }

                        @Override
                        public void onResponse(Result<Void> response, int id) {
                            super.onResponse(response, id);

                            // On failure the server message is shown and no local state changes.
                            if (!response.success()) {
                                ToastUtils.showToast(response.msg);
                                return;
                            }
                            // The order matters: the flag is saved before observers are notified,
                            // so anything that re-reads the enterprise state sees it as logged in.
                            // The data screen opens before this one finishes.
                            PreferenceUtils.getInstance().entLogin();
                            ToastUtils.showToast("绑定企业成功");
                           EntInfoLiveData.get().notifyEntInfoChanged();
                            Navigator.instance().intoEntData();
                            finish();
                        }
                    });

        } catch (Exception e) {
            // Failures while encrypting or building the request are only printed, so the user sees
            // no message and the screen stays open.
            e.printStackTrace();
        }
    }
}
