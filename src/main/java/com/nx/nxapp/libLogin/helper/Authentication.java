/*
 * Static entry points that open the personal and organization authentication screens. Each call
 * stores the caller's callback in a static field, which the opened screens read back through the
 * getters. Personal authentication requires a login. Organization authentication also requires
 * that the cached user info already shows level L3 or L4.
 */
package com.nx.nxapp.libLogin.helper;

import android.content.Context;
import android.content.Intent;

import com.nx.nxapp.libLogin.AppConstants;
import com.nx.nxapp.libLogin.authentication.AuthenticationActivity;
import com.nx.nxapp.libLogin.authentication.VerificationIDActivity;
import com.nx.nxapp.libLogin.bean.UserInfoBean;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.util.UserInfoUtils;

public class Authentication {
    /**
     * A new start call replaces the stored callback, so only the most recent caller is notified.
     */
    private static AuthenticationCallback authenticationCallback;
    private static LegalAuthenticationCallback legalAuthenticationCallback;

    public interface AuthenticationCallback {
        void AuthenticationSuccess(String msg);
        void AuthenticationFaild(String code, String msg);
    }

    public interface LegalAuthenticationCallback {
        void LegalAuthenticationSuccess(String json);
        void LegalAuthenticationFaild(String code, String msg);
    }

    public static AuthenticationCallback getAuthenticationCallback() {
        return authenticationCallback;
    }

    public static LegalAuthenticationCallback getLegalAuthenticationCallback() {
        return legalAuthenticationCallback;
    }

    /**
     * 开启个人认证
     */
    public static void startAuthentication(Context context, AuthenticationCallback callback) {
        // The callback is stored before the login check, so it is kept even when no screen is
        // opened.
        authenticationCallback = callback;
        if (Login.isLogin(context)) {
            Intent intent = new Intent(context, VerificationIDActivity.class);
            // The opened activity reads AppConstants.AUTHENTICATION_FLAG_THIRD under the key
            // "from".
            intent.putExtra("from", AppConstants.AUTHENTICATION_FLAG_THIRD);
            context.startActivity(intent);
        } else {
            ToastUtil.myShow("请先登录");
        }

    }

    /**
     * 开启机构认证
     */
    public static void startLegalAuthentication(Context context, LegalAuthenticationCallback callback) {
        legalAuthenticationCallback = callback;
        if (Login.isLogin(context)) {
            // Checked only after the login check passes, and reads the locally cached profile
            // rather than the server.
            if (isAuthentication()) {
                Intent intent = new Intent(context, AuthenticationActivity.class);
                intent.putExtra("from", AppConstants.AUTHENTICATION_LEGAL_FLAG_THIRD);
                context.startActivity(intent);
            } else {
                ToastUtil.myShow("请先进行个人认证");
            }

        } else {
            ToastUtil.myShow("请先登录");
        }
    }


    /**实名身份认证信息
     * L3 已实名认证（身份证识别&人脸识别）
     *L4 已实名认证（银行卡识别）
     */
    public static boolean isAuthentication() {
        // With no cached user info the method returns false.
        UserInfoBean userInfo = UserInfoUtils.getUserInfo();
        if (userInfo != null) {
            String idenLevel = userInfo.idenLevel;//实名身份认证信息
            // Calling equals on the literals also covers a null idenLevel. The match is exact, so
            // any other spelling counts as not authenticated.
            if ("L3".equals(idenLevel) || "L4".equals(idenLevel)) {
                return true;
            }
        }
        return false;
    }
}
