/*
 * Static facade for login, logout, password setting and fetching user info. Each operation stores
 * its callback in its own static field, and the screens and network handlers fetch it back through
 * the getters. Login state means a non-empty "token" entry in ContextUtils.mCache. Fetching user
 * info runs a fixed chain: getUserInfo checks the login, getSalt fetches a salt and uuid, and
 * getUserInfoMsg posts the uuid. The encrypted reply is then decoded with that same salt, cached,
 * and passed to the callback.
 */
package com.nx.nxapp.libLogin.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.activity.LoginActivity;
import com.nx.nxapp.libLogin.activity.PasswordActivity;
import com.nx.nxapp.libLogin.authentication.VerificationIDActivity;
import com.nx.nxapp.libLogin.base.BaseModel;
import com.nx.nxapp.libLogin.bean.SaltBean;
import com.nx.nxapp.libLogin.bean.UserInfoBean;
import com.nx.nxapp.libLogin.net.Net;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;
import com.nx.nxapp.libLogin.util.AndroidDes3Util;
import com.nx.nxapp.libLogin.util.ContextUtils;
import com.nx.nxapp.libLogin.util.DialogUtils;
import com.nx.nxapp.libLogin.util.LogUtil;
import com.nx.nxapp.libLogin.util.SaltUtils;
import com.nx.nxapp.libLogin.util.ToastUtil;
import com.nx.nxapp.libLogin.util.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class Login {
    private static LoginCallback loginCallback;
    private static LogoutCallback logoutCallback;
    private static setNewPawCallback setNewPawCallback;
    private static GetUserInfoCallback getUserInfoCallback;

    /**
     * Only the static members are used; no instances are created.
     */
    private Login() {
    }

    public interface LoginCallback {
        void loginSuccess(String json);

        void loginFaild(String code, String msg);
    }

    /**
     * Lets LoginActivity and other classes report the login result to the caller registered in
     * startLogin.
     */
    public static LoginCallback getCallback() {
        return loginCallback;
    }

    public interface LogoutCallback {
        void LogoutSuccess(String msg);

        void LogoutFaild(String code, String msg);
    }

    public static LogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public interface setNewPawCallback {
        void setNewPawSuccess(String msg);

        void setNewPawFaild(String code, String msg);
    }

    public static setNewPawCallback getSetNewPawCallback() {
        return setNewPawCallback;
    }

    public interface GetUserInfoCallback {
        void getUserInfoSuccess(String json);

        void getUserInfoFailEd(String code, String msg);
    }

    public static GetUserInfoCallback getUserInfoCallback() {
        return getUserInfoCallback;
    }

    /**
     * 开启登录
     */
    public static void startLogin(Context context, LoginCallback callback) {
        // No login check is made here, so the login screen opens even if a token is already
        // cached.
        loginCallback = callback;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开启个人认证
     */
    public static void startAuthentication(Context context) {
        // Unlike Authentication.startAuthentication, no callback is stored and no "from" extra is
        // passed.
        context.startActivity(new Intent(context, VerificationIDActivity.class));
    }

    /**
     * 开启/设置密码
     */
    public static void setNewPaw(Context context, setNewPawCallback callback) {
        setNewPawCallback = callback;
        if (isLogin(context)) {
            Intent intent = new Intent(context, PasswordActivity.class);
            // The "from" extra tells PasswordActivity which password flow to run.
            intent.putExtra("from", "set_new");
            context.startActivity(intent);
        } else {
            ToastUtil.myShow("请先登录");
        }

    }

    /**
     * 退出登录
     */
    public static void logout(LogoutCallback callback) {
        // Stored before the request, because both result handlers read it back through
        // getLogoutCallback.
        logoutCallback = callback;
        appLogOut();
    }


    /**
     * 判断是否登录
     */
    public static boolean isLogin(Context context) {
        // A null or empty token both count as logged out.
        String token = ContextUtils.mCache.getAsString("token");
        if (!TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 退出登录
     */
    private static void appLogOut() {

        new RxHelper().load(Net.getAppUrl().logOut())
                .callBack(new RxHelper.CallBackAdapter() {
                    @Override
                    public void onSuccess(List list, Object object) {
                        // On success the cached user data is cleared before the caller is told. On
                        // error the cache is left as it was.
                        UserInfoUtils.clearCache();
                        Login.getLogoutCallback().LogoutSuccess("退出登录成功");
                        ToastUtil.myShow("退出登录成功");
                    }

                    @Override
                    public void onError(String code, String msg) {
                        LogUtil.e(" logout retCode=" + code);
                        LogUtil.e(" logout retMessage=" + msg);
                        Login.getLogoutCallback().LogoutFaild(code, msg);
                        ToastUtil.myShow(msg);

                    }
                }).start();
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Context context, GetUserInfoCallback callback) {
        getUserInfoCallback = callback;
        if (isLogin(context)) {
            getSalt(context);
        } else {
            ToastUtil.myShow("请先登录");
        }
    }

    private static void getSalt(Context context) {
        // Both results are needed later: the uuid goes into the request, and the salt decodes the
        // reply.
        ContextUtils.getSaltAndUuid(new ContextUtils.SaltAndUuidCallBack() {
            @Override
            public void success(SaltBean params) {
                String salt = params.salt;
                String uuid = params.uuid;
                getUserInfoMsg(context, salt, uuid);
            }

            // An error here ends the chain and is reported to getUserInfoCallback.
            @Override
            public void error(String msg) {
                Login.getUserInfoCallback().getUserInfoFailEd("", msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private static void getUserInfoMsg(Context context, String salt, String uuid) {
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("encStr", "");
        params.put("isEncode", "true");
        params.put("clientId", ContextUtils.mClientId);
        RequestBody body = RequestBodyUtil.creat(params);
        // The loading dialog is closed in both the success and error handlers.
        DialogUtils.showLoading(context, "");
        new RxHelper().load(BaseModel.get().getRemote().getUserInfo(body))
                .callBack(new RxHelper.CallBackAdapter<String>() {
                    @Override
                    public void onSuccess(List list, String encryString) {
                        DialogUtils.closeLoadingDialog();
                        // An empty reply closes the dialog but invokes no callback.
                        if (!TextUtils.isEmpty(encryString)) {
                            Gson gson = new Gson();
                            try {
                                // Uses the salt captured by this chain's getSalt call, so the
                                // reply must come from the matching uuid.
                                String decryptStr = SaltUtils.decodeString(encryString, salt);
                                UserInfoBean loginBean = gson.fromJson(decryptStr, UserInfoBean.class);
                                // Re-serializing through UserInfoBean keeps only the fields the
                                // bean declares. The callback still receives the full decrypted
                                // string.
                                String jsonStr = new Gson().toJson(loginBean);
                                // The profile is stored encoded with AndroidDes3Util under
                                // "userInfo", which UserInfoUtils.getUserInfo reads for
                                // Authentication.isAuthentication.
                                ContextUtils.mCache.put("userInfo", AndroidDes3Util.encode(jsonStr));
                                //得到用户信息 回调
                                Login.getUserInfoCallback().getUserInfoSuccess(decryptStr);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while decoding, parsing or caching is reported as
                                // one fixed error, and the cause is only printed.
                                Login.getUserInfoCallback().getUserInfoFailEd("token错误", "获取异常");

                            }

                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        DialogUtils.closeLoadingDialog();
                        // Server errors are passed to the caller unchanged and also shown as a
                        // toast.
                        Login.getUserInfoCallback().getUserInfoFailEd(code, msg);
                        ToastUtil.myShow(msg);
                    }
                }).start();

    }
}
