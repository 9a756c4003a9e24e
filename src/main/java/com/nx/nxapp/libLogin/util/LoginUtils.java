package com.nx.nxapp.libLogin.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.R;
import com.nx.nxapp.libLogin.base.BaseModel;
import com.nx.nxapp.libLogin.bean.LoginSuccessBean;
import com.nx.nxapp.libLogin.bean.UserInfoBean;
import com.nx.nxapp.libLogin.helper.Login;
import com.nx.nxapp.libLogin.loginInterface.LoginInterFace;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps the login screens share: fetching and caching the user info, and the "换个方式登录" pop-up.
 */
public class LoginUtils {

    /**
     * Fetches the logged-in user (encoded with the salt of uuid) and caches it, for the
     * verification pages that follow (from: "person_auth", "legal_auth", "register_success_person").
     * With an empty from the login is complete, and the host hears loginSuccess.
     */
    public static void getUserInfo(Context context, final String salt, String uuid, final String from) {
        // The server picks the salt by uuid, so the same uuid's salt must decode the reply.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("encStr", "");
        params.put("isEncode", "true");
        params.put("clientId", ContextUtils.mClientId);
        // Success and failure both arrive through the callback below; this method returns before
        // either.
        new RxHelper().load(BaseModel.get().getRemote().getUserInfo(RequestBodyUtil.creat(params)))
                .callBack(new RxHelper.CallBackAdapter<String>() {
                    @Override
                    public void onSuccess(List<String> list, String encryString) {
                        // An empty reply leaves the cache as it was, and no callback reaches the
                        // host.
                        if (TextUtils.isEmpty(encryString)) {
                            return;
                        }
                        try {
                            // A salt that doesn't match the reply makes decoding throw. The catch
                            // below only logs it, so the host hears nothing.
                            UserInfoBean userInfo = new Gson().fromJson(SaltUtils.decodeString(encryString, salt), UserInfoBean.class);
                            // Stored re-encoded with AndroidDes3Util; UserInfoUtils.getUserInfo
                            // reverses the same step.
                            ContextUtils.mCache.put("userInfo", AndroidDes3Util.encode(new Gson().toJson(userInfo)));
                            LogUtil.e("getUserInfo for " + from + ": " + userInfo);
                            // Only a plain login (null or empty from) reports success. The
                            // verification flows only refresh the cached user.
                            if (TextUtils.isEmpty(from) && Login.getCallback() != null) {
                                // The cached loginType and the bean's loginType are both "1" and
                                // should stay equal.
                                ContextUtils.mCache.put("loginType", "1");
                                LoginSuccessBean bean = new LoginSuccessBean();
                                // Null if no token was cached before this reply arrived.
                                bean.token = ContextUtils.mCache.getAsString("token");
                                bean.userInfoBean = userInfo;
                                bean.loginType = "1";
                                bean.certificateSno = "";
                                bean.corpName = "";
                                Login.getCallback().loginSuccess(new Gson().toJson(bean));
                            }
                        } catch (Exception e) {
                            LogUtil.e("getUserInfo " + e);
                        }
                    }

                    @Override
                    public void onError(String retCode, String retMsg) {
                        LogUtil.e("getUserInfo " + retCode + ":" + retMsg);
                    }
                }).start();
    }

    /**
     * A pop-up at the bottom with a title and up to three choices (empty ones are hidden) and
     * 取消; the chosen label goes to the listener.
     */
    public static void showLoginBottomPopWindow(Activity activity, String title, String first, String second,
                                                String third, final LoginInterFace loginInterFace) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.nx_pop_login_type);
        ((TextView) dialog.findViewById(R.id.login_pop_title)).setText(title);
        // ids and labels are parallel: slot i of the layout shows choice i.
        int[] ids = {R.id.login_pop_first, R.id.login_pop_second, R.id.login_pop_third};
        String[] labels = {first, second, third};
        for (int i = 0; i < ids.length; i++) {
            TextView item = dialog.findViewById(ids[i]);
            final String label = labels[i];
            // Null or empty choices are hidden and get no click listener.
            if (TextUtils.isEmpty(label)) {
                item.setVisibility(android.view.View.GONE);
            } else {
                item.setText(label);
                item.setOnClickListener(v -> {
                    // The dialog closes before the listener runs, so the listener can open another
                    // screen or dialog.
                    dialog.dismiss();
                    loginInterFace.changeLoginType(label);
                });
            }
        }
        // 取消 only closes the dialog; the listener is not told.
        dialog.findViewById(R.id.login_pop_cancel).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        // getWindow can be null, and then the default placement stays.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its content, anchored at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
