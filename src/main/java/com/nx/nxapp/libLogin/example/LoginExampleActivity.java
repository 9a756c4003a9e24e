package com.nx.nxapp.libLogin.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.helper.Authentication;
import com.nx.nxapp.libLogin.helper.Login;
import com.nx.nxapp.libLogin.util.ContextUtils;

/**
 * A host of the login module, as an app uses it (nothing in this app calls the module): set it up
 * with the clientId, then log in, verify the user's identity, log out; each result is shown.
 */
public class LoginExampleActivity extends Activity {
    /** The clientId the login platform gives a host app. */
    public static final String CLIENT_ID = "loveyinchuan";

    private TextView resultTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextUtils.init(getApplication(), CLIENT_ID);
        setContentView(R.layout.nx_activity_login_example);
        resultTv = findViewById(R.id.example_result);
        findViewById(R.id.example_login).setOnClickListener(v -> Login.startLogin(this, new Login.LoginCallback() {
            @Override
            public void loginSuccess(String json) {
                resultTv.setText("登录成功：" + json);
            }

            @Override
            public void loginFaild(String code, String msg) {
                resultTv.setText("登录失败：" + code + " " + msg);
            }
        }));
        findViewById(R.id.example_authentication).setOnClickListener(v -> Authentication.startAuthentication(this,
                new Authentication.AuthenticationCallback() {
                    @Override
                    public void AuthenticationSuccess(String msg) {
                        resultTv.setText("认证成功：" + msg);
                    }

                    @Override
                    public void AuthenticationFaild(String code, String msg) {
                        resultTv.setText("认证失败：" + code + " " + msg);
                    }
                }));
        findViewById(R.id.example_logout).setOnClickListener(v -> Login.logout(new Login.LogoutCallback() {
            @Override
            public void LogoutSuccess(String msg) {
                resultTv.setText(msg);
            }

            @Override
            public void LogoutFaild(String code, String msg) {
                resultTv.setText("退出失败：" + code + " " + msg);
            }
        }));
    }
}
