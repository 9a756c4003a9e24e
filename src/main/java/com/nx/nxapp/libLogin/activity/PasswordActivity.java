package com.nx.nxapp.libLogin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.base.BasePresenter;
import com.nx.nxapp.libLogin.helper.Login;
import com.nx.nxapp.libLogin.net.Net;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;
import com.nx.nxapp.libLogin.util.ClickUtil;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.SaltUtils;
import com.nx.nxapp.libLogin.util.Sha256Util;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.view.CustomCountDownTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置密码 ("from" = "set_new": the logged-in user's new password, reported to
 * Login.setNewPawCallback) and 忘记密码 ("forgot_pwd": a code sent to "phone", then the new
 * password). Passwords are sent as SHA-256, encoded with a fresh salt.
 */
public class PasswordActivity extends BaseActivity<BasePresenter> {
    private String from;
    private String phone;
    private EditText codeEdt, pawEdt, pawAgainEdt;
    private Button getCodeBtn;
    private CustomCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_activity_password);
        invoke();
    }

    @Override
    protected void initView() {
        codeEdt = findViewById(R.id.password_code_edt);
        pawEdt = findViewById(R.id.password_paw_edt);
        pawAgainEdt = findViewById(R.id.password_paw_again_edt);
        getCodeBtn = findViewById(R.id.password_get_code);
        findViewById(R.id.password_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        phone = getIntent().getStringExtra("phone");
        boolean forgot = "forgot_pwd".equals(from);
        findViewById(R.id.password_code_layout).setVisibility(forgot ? View.VISIBLE : View.GONE);
        getCodeBtn.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                Map<String, String> params = new HashMap<>();
                params.put("mobileNo", phone);
                send(params, true);
            }
        });
        findViewById(R.id.password_submit).setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            String paw = pawEdt.getText().toString().trim();
            if (paw.length() < 8) {
                ToastUtil.myShow("密码至少8位");
                return;
            }
            if (!paw.equals(pawAgainEdt.getText().toString().trim())) {
                ToastUtil.myShow("两次输入的密码不一致");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("password", Sha256Util.getSHA256(paw));
            if ("forgot_pwd".equals(from)) {
                String code = codeEdt.getText().toString().trim();
                if (code.length() != 6) {
                    ToastUtil.myShow("请输入6位验证码");
                    return;
                }
                params.put("mobileNo", phone);
                params.put("verifyCode", code);
            }
            send(params, false);
        });
    }

    private void send(final Map<String, String> params, final boolean code) {
        params.put("clientId", ContextUtils.mClientId);
        ContextUtils.firstSaltTime = 0L;
        ContextUtils.getSaltAndUuid(new ContextUtils.SaltAndUuidCallBack() {
            @Override
            public void success(com.nx.nxapp.libLogin.bean.SaltBean saltBean) {
                Map<String, String> data = SaltUtils.desEncode(new Gson().toJson(params), saltBean.salt, saltBean.uuid);
                new RxHelper().view(PasswordActivity.this)
                        .load(code ? Net.getAppUrl().getVerificationCode(RequestBodyUtil.creat(data))
                                : Net.getAppUrl().setPassword(RequestBodyUtil.creat(data)))
                        .callBack(new RxHelper.CallBackAdapter<String>() {
                            @Override
                            public void onSuccess(List<String> list, String result) {
                                if (code) {
                                    if (countDownTimer == null) {
                                        countDownTimer = new CustomCountDownTimer(PasswordActivity.this, 60 * 1000L, 1000L, getCodeBtn);
                                    }
                                    countDownTimer.onStart();
                                    ToastUtil.myShow("验证码已发送");
                                    return;
                                }
                                ToastUtil.myShow("密码设置成功");
                                if ("set_new".equals(from) && Login.getSetNewPawCallback() != null) {
                                    Login.getSetNewPawCallback().setNewPawSuccess("密码设置成功");
                                }
                                finish();
                            }

                            @Override
                            public void onError(String retCode, String retMsg) {
                                ToastUtil.myShow(retMsg);
                                if (!code && "set_new".equals(from) && Login.getSetNewPawCallback() != null) {
                                    Login.getSetNewPawCallback().setNewPawFaild(retCode, retMsg);
                                }
                            }
                        }).start();
            }

            @Override
            public void error(String msg) {
                ToastUtil.myShow(msg);
            }
        });
    }
}
