package com.nx.nxapp.libLogin.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.nx.nxapp.libLogin.AppConstants;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.base.BaseActivity;
import com.nx.nxapp.libLogin.base.BasePresenter;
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
 * 个人实名认证: the logged-in user's name and ID-card number, checked by the platform. The result
 * goes where the page was started from: the host's Authentication callback ("from" =
 * AUTHENTICATION_FLAG_THIRD), or the login screen by EventBus (cache "fromType": login_person_auth
 * after a legal login, login_people_auth after registering).
 */
public class VerificationIDActivity extends BaseActivity<BasePresenter> {
    private EditText nameEdt;
    private EditText idEdt;
    private String from;
    private String fromType;
    /**
     * True once the starter has heard an outcome. Failures reported to the login screens leave it
     * false.
     */
    private boolean reported = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_activity_verification_id);
        invoke();
    }

    @Override
    protected void initView() {
        nameEdt = findViewById(R.id.verification_name_edt);
        idEdt = findViewById(R.id.verification_id_edt);
        findViewById(R.id.verification_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.verification_submit).setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // Read once and removed, so a later start without it is not taken for a login flow.
        fromType = ContextUtils.mCache.getAsString("fromType");
        ContextUtils.mCache.remove("fromType");
    }

    private void submit() {
        String name = nameEdt.getText().toString().trim();
        // Upper-cased so a lower-case x is sent as X. It must then be 18 characters.
        String idNo = idEdt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.myShow("请输入姓名");
            return;
        }
        if (idNo.length() != 18) {
            ToastUtil.myShow("请输入18位身份证号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("custName", name);
        params.put("idNo", idNo);
        params.put("clientId", ContextUtils.mClientId);
        DialogUtils.showLoading(this, "认证中...");
        AuthHelper.send(this, params, body -> Net.getAppUrl().personAuth(body), new AuthHelper.Result() {
            @Override
            public void success(String json) {
                DialogUtils.closeLoadingDialog();
                try {
                    // The answer's result object replaces the cached userInfo. A failed encode
                    // still reports success.
                    ContextUtils.mCache.put("userInfo", AndroidDes3Util.encode(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.myShow("实名认证成功");
                // reported is set before finish(), so no back-press failure follows.
                report(true, "200", json);
                finish();
            }

            @Override
            public void fail(String retCode, String msg) {
                DialogUtils.closeLoadingDialog();
                ToastUtil.myShow(msg);
                report(false, retCode, msg);
            }
        });
    }

    /** Tells the starter; a failed try from the host ends the page, the login screens may try again. */
    private void report(boolean success, String code, String msg) {
        if (AppConstants.AUTHENTICATION_FLAG_THIRD.equals(from)) {
            Authentication.AuthenticationCallback callback = Authentication.getAuthenticationCallback();
            // Without a registered callback nothing is told and reported stays false.
            if (callback != null && !reported) {
                reported = true;
                if (success) {
                    callback.AuthenticationSuccess(msg);
                } else {
                    callback.AuthenticationFaild(code, msg);
                }
            }
            // A host-started page closes on any failure, whether or not the callback was told.
            if (!success) {
                finish();
            }
        } else if (success) {
            reported = true;
            // "login_people_auth" (after registering) posts the register message. Any other login
            // start gets "person_authen_success".
            EventBus.getDefault().post("login_people_auth".equals(fromType) ? "register_authen_success_person" : "person_authen_success");
        }
    }

    @Override
    public void onBackPressed() {
        if (!reported) {
            if (AppConstants.AUTHENTICATION_FLAG_THIRD.equals(from)) {
                report(false, "1000", "用户离开认证页面");
            } else if ("login_person_auth".equals(fromType)) {
                reported = true;
                EventBus.getDefault().post("person_authen_fail");
            }
        }
        super.onBackPressed();
    }
}
