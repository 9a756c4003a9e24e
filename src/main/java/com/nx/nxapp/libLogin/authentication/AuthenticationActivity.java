package com.nx.nxapp.libLogin.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.AppConstants;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.base.BasePresenter;
import com.nx.nxapp.libLogin.bean.ChosenLegalPersonBean;
import com.nx.nxapp.libLogin.helper.Authentication;
import com.nx.nxapp.libLogin.net.Net;
import com.nx.nxapp.libLogin.util.AndroidDes3Util;
import com.nx.nxapp.libLogin.util.ClickUtil;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DialogUtils;
import com.nx.nxapp.libLogin.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 法人认证: the company's name and unified social credit code, checked by the platform for the
 * logged-in (personally verified) user. The entity becomes the session's ("legal_person_msg"); the
 * host's LegalAuthenticationCallback hears the result ("from" = AUTHENTICATION_LEGAL_FLAG_THIRD), or
 * the login screen ("from" = "Login": a result and "legal_authen_success" / "legal_authen_fail").
 */
public class AuthenticationActivity extends BaseActivity<BasePresenter> {
    private EditText corpEdt;
    private EditText codeEdt;
    private String from;
    private boolean reported = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_activity_authentication);
        invoke();
    }

    @Override
    protected void initView() {
        corpEdt = findViewById(R.id.authentication_corp_edt);
        codeEdt = findViewById(R.id.authentication_code_edt);
        findViewById(R.id.authentication_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.authentication_submit).setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
    }

    private void submit() {
        final String corpName = corpEdt.getText().toString().trim();
        final String code = codeEdt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(corpName) || code.length() != 18) {
            ToastUtil.myShow("请输入企业名称和18位统一社会信用代码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("corpName", corpName);
        params.put("certificateSno", code);
        params.put("clientId", ContextUtils.mClientId);
        DialogUtils.showLoading(this, "认证中...");
        AuthHelper.send(this, params, body -> Net.getAppUrl().legalAuth(body), new AuthHelper.Result() {
            @Override
            public void success(String json) {
                DialogUtils.closeLoadingDialog();
                ChosenLegalPersonBean legal = new Gson().fromJson(json, ChosenLegalPersonBean.class);
                try {
                    ContextUtils.mCache.put("legal_person_msg", AndroidDes3Util.encode(new Gson().toJson(legal)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reported = true;
                if (AppConstants.AUTHENTICATION_LEGAL_FLAG_THIRD.equals(from)) {
                    if (Authentication.getLegalAuthenticationCallback() != null) {
                        Authentication.getLegalAuthenticationCallback().LegalAuthenticationSuccess(json);
                    }
                } else {
                    EventBus.getDefault().post("legal_authen_success");
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void fail(String retCode, String msg) {
                DialogUtils.closeLoadingDialog();
                ToastUtil.myShow(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!reported) {
            reported = true;
            if (AppConstants.AUTHENTICATION_LEGAL_FLAG_THIRD.equals(from)) {
                if (Authentication.getLegalAuthenticationCallback() != null) {
                    Authentication.getLegalAuthenticationCallback().LegalAuthenticationFaild("1000", "用户离开认证页面");
                }
            } else {
                EventBus.getDefault().post("legal_authen_fail");
            }
        }
        super.onBackPressed();
    }
}
