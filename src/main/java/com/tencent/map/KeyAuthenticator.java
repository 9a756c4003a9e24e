/*
 * Checks the app's map API key against a remote check service in the background and records the
 * outcome. authenticate() starts an AuthTask. Its onPreExecute rebuilds the query string in the
 * shared params buffer, doInBackground sends it and times the call, and onPostExecute either
 * parses the JSON reply or, when no usable body came back, schedules another authenticate() on the
 * main thread five seconds later. authStatus, errorCode, retryCount, statusCode and requestTime
 * are shared between these steps and are reported through BeaconHelper and NetEventReport after an
 * attempt. The parsed result lands in keyValid and is saved in NaviPrefs under IsKeyValid.
 */
package com.tencent.map;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.beacon.NetEventReport;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.SimpleNetCallback;
import com.tencent.map.search.NavUrls;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.NaviPrefs;
import com.tencent.map.util.NaviUtil;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyAuthenticator {
    // 上下文
    private Context mContext;

    // 服务端校验接口参数.
    private StringBuffer params = new StringBuffer(300);

    // 验证请求发送时间
    private long startTime = 0;

    // 验证请求回来更新时间
    private long requestTime = 0;

    // 签权结果. 1：SUCCESS，0：FAIL
    private int authStatus = 1;

    /**
     * HTTP status of the latest reply, set in sendRequest; when no response object comes back it
     * keeps its previous value, starting at 200, and that value is what gets reported.
     */
    private int statusCode = 200;

    // 验证接口请求重试次数
    private int retryCount = 0;
    // 验证接口请求失败时 返回的错误码
    private int errorCode = 0;
    /**
     * Written only by parseResponse: true when the reply has error 0 and nav_sdk.enable equals 1,
     * false on any non-zero error, and false until a reply has been parsed.
     */
    private boolean keyValid;


    public KeyAuthenticator(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * execute() runs the task asynchronously, so the returned value is whatever keyValid held
     * before this call, from an earlier parsed reply or false on the first call. A new AuthTask is
     * built each time because an AsyncTask instance can be executed only once.
     */
    public boolean authenticate() {
        AuthTask task = new AuthTask();
        task.execute();
        return keyValid;
    }

    /*
     * 获取手机网络状态
     */
    private String getNetworkTypeName() {
        // Returns the active network's type name, or an empty string when either the connectivity
        // service or an active network is absent, so nt is then sent with no value.
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr != null) {
            NetworkInfo localNetworkInfo = conMgr.getActiveNetworkInfo();
            if (localNetworkInfo != null) {
                return localNetworkInfo.getTypeName();
            }
        } else {
            TLog.e("[navisdk_auth]", 1, "conMgr null");
            return ""; // 直接 return
        }

        return "";
    }

    /**
     * 生成签权请求参数
     */
    private void buildRequestParams() {
        // Only appends to params, so it must start from an empty buffer; AuthTask.onPreExecute
        // swaps in a new one first. Each group of parameters has its own try block, so a failed
        // encode or lookup drops only that piece and the rest of the query is still built.
        String key = NaviUtil.getApiKey(mContext);

        try {
            String keyEncode = URLEncoder.encode(key, "UTF-8");
            params.append("key=");
            params.append(keyEncode);
        } catch (Exception e) {
            TLog.e("[navisdk_auth]", 1, e);
        }

        // output：输出数据格式 JSON
        params.append("&output=json");

        // 统计数据来源
        params.append("&pf=android_navi_sdk");

        // client 平台和版本标识
        params.append("&ver=");
        try {
            params.append(URLEncoder.encode("5.4.5.0", "UTF-8"));
        } catch (Exception e1) {
            TLog.e("[navisdk_auth]", 1, e1);
        }

        try {
            params.append("&hm=");
            // 用户的设备型号
            params.append(URLEncoder.encode("", "UTF-8"));

            // 用户操作系统版本
            params.append("&os=");
            params.append(URLEncoder.encode(android.os.Build.VERSION.RELEASE, "UTF-8"));
            // SDK_INT follows the encoded release string with no separator, e.g. release 11 and
            // SDK 30 give os=1130.
            params.append(android.os.Build.VERSION.SDK_INT);

            // 包名标识
            params.append("&pid=");
            params.append(URLEncoder.encode(mContext.getPackageName(), "UTF-8"));

            // 设备网络环境
            params.append("&nt=");
            params.append(URLEncoder.encode(getNetworkTypeName()));
        } catch (Exception e) {
            TLog.e("[navisdk_auth]", 1, e);
        }

        params.append("&suid=");
        params.append(TencentNavi.getDeviceId(mContext));

        // Both stay null if the package lookup throws, and versionCode is also set back to null
        // when versionName is empty; the ref and psv parameters below are then left out entirely.
        String referer = null;
        String versionCode = null;
        try {
            // 获取包管理器
            PackageManager pm = mContext.getPackageManager();
            // 获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            referer = packageInfo.applicationInfo.loadLabel(pm).toString();

            versionCode = packageInfo.versionName;
            if (TextUtils.isEmpty(versionCode)) {
                versionCode = null;
            }
        } catch (Exception e) {
            TLog.e("[navisdk_auth]", 1, e);
        }

        // ref, 应用名称
        if (referer != null) {
            params.append("&ref=");
            try {
                params.append(URLEncoder.encode(referer, "UTF-8"));
            } catch (Exception e) {
                TLog.e("[navisdk_auth]", 1, e);
            }
        }

        // psv,client版本标识
        if (versionCode != null) {
            params.append("&psv=");
            try {
                params.append(URLEncoder.encode(versionCode, "UTF-8"));
            } catch (Exception e) {
                TLog.e("[navisdk_auth]", 1, e);
            }
        }
        try {
            // Screen size is sent as width*height in pixels, e.g. scrn=1080*2340, next to the
            // density in dpi.
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int dpi = dm.densityDpi;
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            params.append("&dpi=");
            params.append(dpi);
            params.append("&scrn=");
            params.append(screenWidth);
            params.append("*");
            params.append(screenHeight);
        } catch (Exception e) {
            TLog.e("[navisdk_auth]", 1, e);
        }
    }

    /**
     * Runs on the task's worker thread and blocks on execute(). It returns the body as a string
     * only for status 200 with a non-empty body; a missing response, another status or an empty
     * body all give null, which the task treats as a failed attempt.
     */
    private String sendRequest(StringBuffer params) {
        if (params == null) {
            return null;
        }

        String url = NavUrls.mkeyCheckUrl + "?" + params.toString();
        NetResponse response = (NetResponse) NetRequestFactory.get(url, new SimpleNetCallback() {

            @Override
            public void onError(Exception e) {
                super.onError(e);
                TLog.e("[navisdk_auth]", 1, e.toString());
            }
        }).build().execute();

        if (response == null) {
            return null;
        }

        // Recorded before the 200 check, so a failing status such as 403 is still reported by
        // requestAuth.
        statusCode = response.getStatusCode();


        if (response.statusCode == 200) {
            if (response.data != null && response.data.length > 0) {
                return new String(response.data);
            }
        }

        return null;
    }

    /**
     * Expects info.error at the top level and, when it is 0, detail.user_id plus
     * detail.cfg.nav_sdk with enable and local_cache_expire. A missing key or malformed body
     * throws JSONException, which is logged and skips the reports and the IsKeyValid write; values
     * written before the failing key keep their new contents.
     */
    private void parseResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            JSONObject info = json.getJSONObject("info");
            int error = info.getInt("error");
            if (error == 0) {
                JSONObject detail = json.getJSONObject("detail");
                String userId = detail.getString("user_id");
                NaviPrefs.putValue(mContext, "UserId", userId);
                JSONObject cfg = detail.getJSONObject("cfg");
                JSONObject nav_sdk = cfg.getJSONObject("nav_sdk");
                int enable = nav_sdk.getInt("enable");
                keyValid = enable == 1;
                // Read as an int and widened to long, then stored together with EditTime set to
                // the current wall-clock time in milliseconds.
                long cacheExpire = nav_sdk.getInt("local_cache_expire");
                NaviPrefs.putValue(mContext, "CacheExpire", cacheExpire);
                NaviPrefs.putValue(mContext, "EditTime", System.currentTimeMillis());
                // Clears the failure values an earlier null response left behind, so a success
                // after failed attempts is reported as status 1 with error 0.
                authStatus = 1;
                retryCount = 0;
                errorCode = 0;
                TLog.i("[navisdk_auth]", 1, "KeyValid_cacheExpire:" + cacheExpire + ",mIsKeyValid:" +
                        keyValid);
            } else {
                // 失败时候除了0以外的所有数值
                TLog.e("[navisdk_auth]", 1, "KeyValid_error:" + error);
                // A non-zero error marks the key invalid but leaves authStatus unchanged, so it is
                // reported as 1 unless an earlier failed send set it to 0.
                keyValid = false;
                errorCode = error;
            }
            TLog.d("[navisdk_auth]", 1, "KeyValid_statusCode:" + statusCode);
            // 统计签权信息
            BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_AUTHENT, authStatus, errorCode, retryCount, statusCode,
                    requestTime, "");
            NetEventReport
                            .create(authStatus, retryCount, errorCode, statusCode, requestTime, "")
                            .report();

            // 记录上次签权结果
            NaviPrefs.putValue(mContext, "IsKeyValid", keyValid);
        } catch (JSONException e) {
            TLog.e("[navisdk_auth]", 1, e);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker;
     * AsyncTask runs them in that order, so params is fully built before requestAuth reads it.
     */
    class AuthTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 清空旧的签权参数后重新生成
            if (params.length() != 0) {
                // A buffer left from an earlier run is replaced, since appending again would send
                // every parameter twice.
                params = new StringBuffer(300);
            }
            buildRequestParams();
        }

        @Override
        protected String doInBackground(Void... params) {
            return requestAuth(params);
        }

        /**
         * The varargs parameter shadows the outer params field, hence the explicit
         * KeyAuthenticator.this.params below. Only failed sends are reported here; a received body
         * is reported from parseResponse, so each attempt produces one report unless parsing
         * throws.
         */
        protected String requestAuth(Void... params) {
            startTime = System.currentTimeMillis();
            // 开始签权接口
            String response = sendRequest(KeyAuthenticator.this.params);
            // Elapsed wall-clock time: a start of 1000 and an end of 1350 give 350.
            requestTime = System.currentTimeMillis() - startTime;

            // 发送签权请求失败时 记录签权信息
            if (response == null) {
                retryCount = 0;
                errorCode = 0;
                authStatus = 0;
                BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_AUTHENT, authStatus, errorCode, retryCount,
                        statusCode, requestTime, "");
                NetEventReport
                                .create(authStatus, retryCount, errorCode, statusCode, requestTime, "")
                                .report();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Runs on the main thread. A null result posts a fresh authenticate() to the main looper
         * after 5000 ms, so each failure schedules one more attempt; a non-null body is parsed.
         */
        protected void handleResult(String result) {
            super.onPostExecute(result);
            if (result == null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        authenticate();
                        TLog.i("[navisdk_auth]", 1, "authentication retry");
                    }
                }, 5000L);
            } else {
                parseResponse(result);
            }
        }
    }

}
