package com.nx.nxapp.libLogin.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nx.nxapp.libLogin.bean.UserInfoBean;

/**
 * The cached user info (DES3 JSON under "userInfo") and the session's cache entries.
 */
public class UserInfoUtils {

    /** The cached user, or null when there is none or it cannot be read. */
    public static UserInfoBean getUserInfo() {
        // Null before the module has created its cache.
        if (ContextUtils.mCache == null) {
            return null;
        }
        String userInfo = ContextUtils.mCache.getAsString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        try {
            return new Gson().fromJson(AndroidDes3Util.decode(userInfo), UserInfoBean.class);
        } catch (Exception e) {
            LogUtil.e("getUserInfo " + e);
            return null;
        }
    }

    /** Ends the cached session: token, user info, third-party answer and chosen legal entity. */
    public static void clearCache() {
        // Unlike getUserInfo, this needs ContextUtils.mCache to be set. loginType and the salt
        // stay; only these four keys are cleared.
        ContextUtils.mCache.remove("token");
        ContextUtils.mCache.remove("userInfo");
        ContextUtils.mCache.remove("h5Back");
        ContextUtils.mCache.remove("legal_person_msg");
    }
}
