/*
 * Carries native network requests to the download manager and returns each result to native code.
 * After init registers this object with RmJni, native code calls request. The request goes to
 * NetDownloadMgr, and its callback reports the outcome through RmJni.setNetResponse together with
 * a status code. mLock serializes callback registration, result delivery, changes to the destroy
 * flag and shutdown of the manager. After setNpdDestroy(true), results that arrive later are
 * dropped.
 */
package com.tencent.map.geolocation.routematch.impl;

import location.core.LocationLog;

import com.tencent.map.geolocation.routematch.jni.RmJni;
import com.tencent.map.geolocation.routematch.net.NetDownloadMgr;
import com.tencent.map.geolocation.routematch.net.NetResponse;
import com.tencent.map.geolocation.routematch.net.NetResultCallback;

public class PosMatchNetImpl implements RmJni.NativeNetCallback {
    private static final String TAG = "PosMatchNetImpl";
    /**
     * An empty array used only as a monitor for synchronized blocks.
     */
    private final byte[] mLock = new byte[0];
    private volatile boolean mIsDestroy;

    /**
     * Status codes sent to RmJni.setNetResponse: 1 carries the response bytes, -1 carries null for
     * a null or empty response, and -2 carries the failure reason as bytes.
     */
    private final int CODE_SUCCESS   = 1;
    private final int CODE_SIZE_ZERO = -1;//response 为空 或者 获取data字段长度为0
    private final int CODE_OTHER     = -2;//其他错误原因，具体原因可以参考onFail的message

    /**
     * Defaults to true; it is neither volatile nor guarded by mLock, and it is read once at the
     * start of each request.
     */
    private boolean isUseNetwork = true;

    public void init(){
        LocationLog.log(TAG, "init");
        synchronized (mLock) {
            RmJni.setNetCallback(this);
        }
    }

    public void setUseNetwork(boolean useNetwork) {
        isUseNetwork = useNetwork;
    }

    @Override
    public void request(String url, byte[] body) {
        // A null body throws at body.length here, before the network switch is checked.
        LocationLog.log(TAG, "request url =  " + url + " body len = " + body.length);
        // When the network is disabled the method returns without calling setNetResponse, so
        // native code gets no reply for this request.
        if (!isUseNetwork) {
            LocationLog.log(TAG, "user config not allow npd use network");
            return;
        }
        NetDownloadMgr.getInstance().downloadRouteData(url, body, new NetResultCallback<NetResponse>() {
            @Override
            public void onSuccess(NetResponse response) {
                synchronized (mLock) {
                    // Checked under the same lock that setNpdDestroy uses, so a result either
                    // reaches native code before destruction is flagged or is dropped.
                    if (mIsDestroy) {
                        return;
                    }
                    if (response != null && response.responseData.length > 0) {
                        LocationLog.log(TAG,  "native request onSuccess, data length: " + response.responseData.length);
                        RmJni.setNetResponse(CODE_SUCCESS, response.responseData);
                    } else {
                        LocationLog.log(TAG,  "native request onSuccess, data length: zero");
                        RmJni.setNetResponse(CODE_SIZE_ZERO, null);
                    }
                }
            }

            @Override
            public void onFail(String reason) {
                synchronized (mLock) {
                    if (mIsDestroy) {
                        return;
                    }
                    LocationLog.log(TAG, "native request onFail reason " + reason);
                    // getBytes() encodes the reason with the platform default charset.
                    RmJni.setNetResponse(CODE_OTHER, reason.getBytes());
                }
            }
        });
    }

    /**
     * Only controls whether pending callbacks deliver their results; it does not cancel downloads
     * or call destroy.
     */
    public void setNpdDestroy(boolean isDestroy) {
        synchronized (mLock) {
            mIsDestroy = isDestroy;
        }
    }

    /**
     * Shuts down the shared NetDownloadMgr instance but does not set mIsDestroy, so
     * setNpdDestroy(true) must be called separately to suppress late callbacks.
     */
    public void destroy() {
        LocationLog.log(TAG, "destroy");
        synchronized (mLock) {
            NetDownloadMgr.getInstance().destroy();
        }
    }
}
