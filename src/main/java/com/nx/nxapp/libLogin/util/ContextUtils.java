package com.nx.nxapp.libLogin.util;

import android.content.Context;

import com.nx.nxapp.libLogin.bean.SaltBean;
import com.nx.nxapp.libLogin.net.Net;
import com.nx.nxapp.libLogin.net.RequestBodyUtil;
import com.nx.nxapp.libLogin.net.RxHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The login module's set-up and shared state: the host calls init with its Application and the
 * clientId the login platform gave it, before Login / Authentication are used.
 */
public class ContextUtils {
    /** How long a fetched salt is used again before a new one is asked for. */
    private static final long SALT_LIFE_MS = 5 * 60 * 1000L;

    public static Context mContext;
    public static LoginCache mCache;
    public static String mClientId;
    /** When the cached salt was fetched; 0 makes the next getSaltAndUuid ask for a new one. */
    public static long firstSaltTime = 0L;
    private static SaltBean saltBean;

    public interface SaltAndUuidCallBack {
        void success(SaltBean saltBean);

        void error(String msg);
    }

    public static void init(Context context, String clientId) {
        mContext = context.getApplicationContext();
        mCache = new LoginCache(mContext);
        mClientId = clientId;
    }

    /**
     * The salt and uuid to encode the next request with: the cached ones while they are fresh,
     * else new ones from the platform.
     */
    public static void getSaltAndUuid(final SaltAndUuidCallBack callBack) {
        long now = System.currentTimeMillis();
        if (saltBean != null && firstSaltTime != 0L && now - firstSaltTime < SALT_LIFE_MS) {
            callBack.success(saltBean);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("clientId", mClientId);
        new RxHelper().load(Net.getAppUrl().getSalt(RequestBodyUtil.creat(params)))
                .callBack(new RxHelper.CallBackAdapter<SaltBean>() {
                    @Override
                    public void onSuccess(List<SaltBean> list, SaltBean data) {
                        saltBean = data;
                        firstSaltTime = System.currentTimeMillis();
                        callBack.success(data);
                    }

                    @Override
                    public void onError(String retCode, String retMsg) {
                        callBack.error(retMsg);
                    }
                }).start();
    }
}
